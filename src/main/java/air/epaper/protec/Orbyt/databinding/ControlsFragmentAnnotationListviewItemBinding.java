/*
 * Binds one list row layout, R.layout.controls_fragment_annotation_listview_item, exposing an
 * image view and two text views as final fields. inflate builds the row and calls bind, which
 * looks up each child by ID and builds the binding only when all three are present. A caller can
 * also bind an existing row view directly.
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

public final class ControlsFragmentAnnotationListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView controlAnnotationListviewItemImageview;

  /**
   * The separator is a TextView like the text field below it, so both take text through the same
   * API; the binding sets neither.
   */
  @NonNull
  public final TextView controlAnnotationListviewItemSeparator;

  @NonNull
  public final TextView controlAnnotationListviewItemTextview1;

  private ControlsFragmentAnnotationListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView controlAnnotationListviewItemImageview,
      @NonNull TextView controlAnnotationListviewItemSeparator,
      @NonNull TextView controlAnnotationListviewItemTextview1) {
    this.rootView = rootView;
    this.controlAnnotationListviewItemImageview = controlAnnotationListviewItemImageview;
    this.controlAnnotationListviewItemSeparator = controlAnnotationListviewItemSeparator;
    this.controlAnnotationListviewItemTextview1 = controlAnnotationListviewItemTextview1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the row root's layout parameters are not resolved against a list; the
   * three-argument overload can pass the list as parent for that.
   */
  @NonNull
  public static ControlsFragmentAnnotationListviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlsFragmentAnnotationListviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root parent's layout parameters
    // without adding it. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.controls_fragment_annotation_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsFragmentAnnotationListviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imageview, separator, then textview1, and id keeps the last one tried, so the
    // thrown message names the first missing child.
    missingId: {
      id = R.id.control_annotation_listview_item_imageview;
      ImageView controlAnnotationListviewItemImageview = ViewBindings.findChildViewById(rootView, id);
      if (controlAnnotationListviewItemImageview == null) {
        break missingId;
      }

      id = R.id.control_annotation_listview_item_separator;
      TextView controlAnnotationListviewItemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (controlAnnotationListviewItemSeparator == null) {
        break missingId;
      }

      id = R.id.control_annotation_listview_item_textview1;
      TextView controlAnnotationListviewItemTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (controlAnnotationListviewItemTextview1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the row's root is not a LinearLayout.
      return new ControlsFragmentAnnotationListviewItemBinding((LinearLayout) rootView,
          controlAnnotationListviewItemImageview, controlAnnotationListviewItemSeparator,
          controlAnnotationListviewItemTextview1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
