/*
 * Wraps a layout whose LinearLayout root contains two inner LinearLayouts, a SeekBar, a TextView
 * and an ImageView, and exposes each as a final field. inflate creates the tree and defers to
 * bind, which resolves the five ids in declaration order. bind builds the object only if every one
 * of them is present. A missing view stops bind with a NullPointerException carrying its resource
 * name, so callers never see a partly filled binding.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ControlsThumbnailSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is set once from a lookup in bind and is never null afterwards.
   */
  @NonNull
  public final LinearLayout controlsThumbnailSliderScrubberview;

  /**
   * The field is typed as SeekBar, so if the view with this id is some other class, the assignment
   * in bind fails with ClassCastException instead of yielding null.
   */
  @NonNull
  public final SeekBar controlsThumbnailSliderScrubberviewSeekbar;

  @NonNull
  public final LinearLayout controlsThumbnailSliderThumbview;

  @NonNull
  public final TextView controlsThumbnailSliderThumbviewPagenumber;

  @NonNull
  public final ImageView controlsThumbnailSliderThumbviewThumb;

  private ControlsThumbnailSliderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout controlsThumbnailSliderScrubberview,
      @NonNull SeekBar controlsThumbnailSliderScrubberviewSeekbar,
      @NonNull LinearLayout controlsThumbnailSliderThumbview,
      @NonNull TextView controlsThumbnailSliderThumbviewPagenumber,
      @NonNull ImageView controlsThumbnailSliderThumbviewThumb) {
    this.rootView = rootView;
    this.controlsThumbnailSliderScrubberview = controlsThumbnailSliderScrubberview;
    this.controlsThumbnailSliderScrubberviewSeekbar = controlsThumbnailSliderScrubberviewSeekbar;
    this.controlsThumbnailSliderThumbview = controlsThumbnailSliderThumbview;
    this.controlsThumbnailSliderThumbviewPagenumber = controlsThumbnailSliderThumbviewPagenumber;
    this.controlsThumbnailSliderThumbviewThumb = controlsThumbnailSliderThumbviewThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlsThumbnailSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlsThumbnailSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the optional parent only supplies layout params, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.controls_thumbnail_slider, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsThumbnailSliderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in this order: scrubberview, its seekbar, thumbview, page number, thumb. The
    // first null breaks out with id still holding that view's id.
    missingId: {
      id = R.id.controls_thumbnail_slider_scrubberview;
      LinearLayout controlsThumbnailSliderScrubberview = ViewBindings.findChildViewById(rootView, id);
      if (controlsThumbnailSliderScrubberview == null) {
        break missingId;
      }

      id = R.id.controls_thumbnail_slider_scrubberview_seekbar;
      SeekBar controlsThumbnailSliderScrubberviewSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (controlsThumbnailSliderScrubberviewSeekbar == null) {
        break missingId;
      }

      id = R.id.controls_thumbnail_slider_thumbview;
      LinearLayout controlsThumbnailSliderThumbview = ViewBindings.findChildViewById(rootView, id);
      if (controlsThumbnailSliderThumbview == null) {
        break missingId;
      }

      id = R.id.controls_thumbnail_slider_thumbview_pagenumber;
      TextView controlsThumbnailSliderThumbviewPagenumber = ViewBindings.findChildViewById(rootView, id);
      if (controlsThumbnailSliderThumbviewPagenumber == null) {
        break missingId;
      }

      id = R.id.controls_thumbnail_slider_thumbview_thumb;
      ImageView controlsThumbnailSliderThumbviewThumb = ViewBindings.findChildViewById(rootView, id);
      if (controlsThumbnailSliderThumbviewThumb == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout and throws ClassCastException otherwise.
      return new ControlsThumbnailSliderBinding((LinearLayout) rootView,
          controlsThumbnailSliderScrubberview, controlsThumbnailSliderScrubberviewSeekbar,
          controlsThumbnailSliderThumbview, controlsThumbnailSliderThumbviewPagenumber,
          controlsThumbnailSliderThumbviewThumb);
    }
    // Turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
