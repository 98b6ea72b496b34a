/*
 * Binds the outline dialog layout R.layout.controls_fragment_outline_dialog and exposes five
 * children as final fields: a navigation container, a back image, a title, a list view and an
 * empty-state text view. inflate builds the tree and calls bind, which resolves each child by ID
 * and throws if any is absent. The fields are final, so a different root needs a new binding.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ControlsFragmentOutlineDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The navigation container, back image and title are bound as separate fields. bind does not
   * check that the back image and title sit inside the container, only that they are somewhere
   * below the root.
   */
  @NonNull
  public final RelativeLayout controlOutlineLayoutNavigation;

  @NonNull
  public final ImageView controlOutlineLayoutNavigationBack;

  @NonNull
  public final TextView controlOutlineLayoutNavigationTitle;

  @NonNull
  public final ListView controlOutlineListview;

  @NonNull
  public final TextView controlOutlineTextviewEmpty;

  /**
   * Parameter order must match bind's constructor call. The two TextView parameters, the title and
   * the empty text, could be swapped without a compile error.
   */
  private ControlsFragmentOutlineDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout controlOutlineLayoutNavigation,
      @NonNull ImageView controlOutlineLayoutNavigationBack,
      @NonNull TextView controlOutlineLayoutNavigationTitle,
      @NonNull ListView controlOutlineListview,
      @NonNull TextView controlOutlineTextviewEmpty) {
    this.rootView = rootView;
    this.controlOutlineLayoutNavigation = controlOutlineLayoutNavigation;
    this.controlOutlineLayoutNavigationBack = controlOutlineLayoutNavigationBack;
    this.controlOutlineLayoutNavigationTitle = controlOutlineLayoutNavigationTitle;
    this.controlOutlineListview = controlOutlineListview;
    this.controlOutlineTextviewEmpty = controlOutlineTextviewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout parameters from the layout file are dropped and the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static ControlsFragmentOutlineDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlsFragmentOutlineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The addView below runs only when
    // attachToParent is true, and parent must be non-null then.
    View root = inflater.inflate(R.layout.controls_fragment_outline_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsFragmentOutlineDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that child's ID, so the message names the first
    // missing one in the order navigation, back, title, list, empty text.
    missingId: {
      id = R.id.control_outline_layout_navigation;
      RelativeLayout controlOutlineLayoutNavigation = ViewBindings.findChildViewById(rootView, id);
      if (controlOutlineLayoutNavigation == null) {
        break missingId;
      }

      id = R.id.control_outline_layout_navigation_back;
      ImageView controlOutlineLayoutNavigationBack = ViewBindings.findChildViewById(rootView, id);
      if (controlOutlineLayoutNavigationBack == null) {
        break missingId;
      }

      id = R.id.control_outline_layout_navigation_title;
      TextView controlOutlineLayoutNavigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (controlOutlineLayoutNavigationTitle == null) {
        break missingId;
      }

      id = R.id.control_outline_listview;
      ListView controlOutlineListview = ViewBindings.findChildViewById(rootView, id);
      if (controlOutlineListview == null) {
        break missingId;
      }

      id = R.id.control_outline_textview_empty;
      TextView controlOutlineTextviewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (controlOutlineTextviewEmpty == null) {
        break missingId;
      }

      return new ControlsFragmentOutlineDialogBinding((LinearLayout) rootView,
          controlOutlineLayoutNavigation, controlOutlineLayoutNavigationBack,
          controlOutlineLayoutNavigationTitle, controlOutlineListview, controlOutlineTextviewEmpty);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
