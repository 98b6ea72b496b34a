/*
 * Binds the dialog layout R.layout.controls_fragment_annotation_dialog and exposes its list view
 * and its empty-state text view as final fields. inflate builds the tree and hands it to bind,
 * which finds both children or throws.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ControlsFragmentAnnotationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView controlAnnotationListview;

  @NonNull
  public final TextView controlAnnotationTextviewEmpty;

  /**
   * The constructor is private so that instances come only from bind, after both children were
   * found.
   */
  private ControlsFragmentAnnotationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ListView controlAnnotationListview,
      @NonNull TextView controlAnnotationTextviewEmpty) {
    this.rootView = rootView;
    this.controlAnnotationListview = controlAnnotationListview;
    this.controlAnnotationTextviewEmpty = controlAnnotationTextviewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlsFragmentAnnotationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlsFragmentAnnotationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to generate the root's layout parameters. The root is added by hand
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.controls_fragment_annotation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsFragmentAnnotationDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets either failed lookup jump straight to the error path while id still
    // holds the missing view's ID. The list view is checked first, so if both children are absent
    // the message names the list view.
    missingId: {
      id = R.id.control_annotation_listview;
      ListView controlAnnotationListview = ViewBindings.findChildViewById(rootView, id);
      if (controlAnnotationListview == null) {
        break missingId;
      }

      id = R.id.control_annotation_textview_empty;
      TextView controlAnnotationTextviewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (controlAnnotationTextviewEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new ControlsFragmentAnnotationDialogBinding((LinearLayout) rootView,
          controlAnnotationListview, controlAnnotationTextviewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
