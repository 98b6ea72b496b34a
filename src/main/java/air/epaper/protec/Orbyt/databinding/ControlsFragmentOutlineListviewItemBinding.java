/*
 * Binds the outline list row layout R.layout.controls_fragment_outline_listview_item and exposes
 * its image view and text view as final fields. inflate builds the row and passes it to bind,
 * which requires both children and throws otherwise.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ControlsFragmentOutlineListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView controlOutlineListviewItemImageview;

  @NonNull
  public final TextView controlOutlineListviewItemTextview;

  /**
   * The constructor is private so that every instance has passed bind's lookups and holds non-null
   * views.
   */
  private ControlsFragmentOutlineListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView controlOutlineListviewItemImageview,
      @NonNull TextView controlOutlineListviewItemTextview) {
    this.rootView = rootView;
    this.controlOutlineListviewItemImageview = controlOutlineListviewItemImageview;
    this.controlOutlineListviewItemTextview = controlOutlineListviewItemTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlsFragmentOutlineListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent supplies layout parameters for the row's root without attaching it. The row is added
   * only when attachToParent is true, and parent must not be null then.
   */
  @NonNull
  public static ControlsFragmentOutlineListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controls_fragment_outline_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsFragmentOutlineListviewItemBinding bind(@NonNull View rootView) {
    int id;
    // The image view is looked up first, so when both children are missing the error names the
    // image view's ID.
    missingId: {
      id = R.id.control_outline_listview_item_imageview;
      ImageView controlOutlineListviewItemImageview = ViewBindings.findChildViewById(rootView, id);
      if (controlOutlineListviewItemImageview == null) {
        break missingId;
      }

      id = R.id.control_outline_listview_item_textview;
      TextView controlOutlineListviewItemTextview = ViewBindings.findChildViewById(rootView, id);
      if (controlOutlineListviewItemTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ControlsFragmentOutlineListviewItemBinding((LinearLayout) rootView,
          controlOutlineListviewItemImageview, controlOutlineListviewItemTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
