/*
 * Wraps a layout whose root is a LinearLayout holding seven ImageViews, and gives a typed, final
 * reference to each. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * every id in a fixed order and calls the private constructor only when all seven are found. If
 * any lookup fails, bind throws a NullPointerException naming that view's resource, so a returned
 * binding never holds a null field. The object keeps no state besides these view references.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ControlsSimpleColorPickerDialogTextmarkupBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the six ImageView fields after it are each assigned once from a lookup in bind,
   * so callers can use them without null checks.
   */
  @NonNull
  public final ImageView controlsSimpleColorPickerDialogBtnBlack;

  @NonNull
  public final ImageView controlsSimpleColorPickerDialogBtnBlue;

  @NonNull
  public final ImageView controlsSimpleColorPickerDialogBtnGreen;

  @NonNull
  public final ImageView controlsSimpleColorPickerDialogBtnOrange;

  @NonNull
  public final ImageView controlsSimpleColorPickerDialogBtnRed;

  @NonNull
  public final ImageView controlsSimpleColorPickerDialogBtnViolet;

  @NonNull
  public final ImageView controlsSimpleColorPickerDialogBtnYellow;

  private ControlsSimpleColorPickerDialogTextmarkupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView controlsSimpleColorPickerDialogBtnBlack,
      @NonNull ImageView controlsSimpleColorPickerDialogBtnBlue,
      @NonNull ImageView controlsSimpleColorPickerDialogBtnGreen,
      @NonNull ImageView controlsSimpleColorPickerDialogBtnOrange,
      @NonNull ImageView controlsSimpleColorPickerDialogBtnRed,
      @NonNull ImageView controlsSimpleColorPickerDialogBtnViolet,
      @NonNull ImageView controlsSimpleColorPickerDialogBtnYellow) {
    this.rootView = rootView;
    this.controlsSimpleColorPickerDialogBtnBlack = controlsSimpleColorPickerDialogBtnBlack;
    this.controlsSimpleColorPickerDialogBtnBlue = controlsSimpleColorPickerDialogBtnBlue;
    this.controlsSimpleColorPickerDialogBtnGreen = controlsSimpleColorPickerDialogBtnGreen;
    this.controlsSimpleColorPickerDialogBtnOrange = controlsSimpleColorPickerDialogBtnOrange;
    this.controlsSimpleColorPickerDialogBtnRed = controlsSimpleColorPickerDialogBtnRed;
    this.controlsSimpleColorPickerDialogBtnViolet = controlsSimpleColorPickerDialogBtnViolet;
    this.controlsSimpleColorPickerDialogBtnYellow = controlsSimpleColorPickerDialogBtnYellow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to resolve the root's layout_ attributes against, so
   * those attributes are dropped; use the three-argument form when a container is known.
   */
  @NonNull
  public static ControlsSimpleColorPickerDialogTextmarkupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlsSimpleColorPickerDialogTextmarkupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that attaching happens below; the parent, when given, still
    // lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.controls_simple_color_picker_dialog_textmarkup, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsSimpleColorPickerDialogTextmarkupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup first stores its id in id, so after a break the variable holds the view that
    // failed; for example, if blue and red are both absent, the error names blue.
    missingId: {
      id = R.id.controls_simple_color_picker_dialog_btn_black;
      ImageView controlsSimpleColorPickerDialogBtnBlack = ViewBindings.findChildViewById(rootView, id);
      if (controlsSimpleColorPickerDialogBtnBlack == null) {
        break missingId;
      }

      id = R.id.controls_simple_color_picker_dialog_btn_blue;
      ImageView controlsSimpleColorPickerDialogBtnBlue = ViewBindings.findChildViewById(rootView, id);
      if (controlsSimpleColorPickerDialogBtnBlue == null) {
        break missingId;
      }

      id = R.id.controls_simple_color_picker_dialog_btn_green;
      ImageView controlsSimpleColorPickerDialogBtnGreen = ViewBindings.findChildViewById(rootView, id);
      if (controlsSimpleColorPickerDialogBtnGreen == null) {
        break missingId;
      }

      id = R.id.controls_simple_color_picker_dialog_btn_orange;
      ImageView controlsSimpleColorPickerDialogBtnOrange = ViewBindings.findChildViewById(rootView, id);
      if (controlsSimpleColorPickerDialogBtnOrange == null) {
        break missingId;
      }

      id = R.id.controls_simple_color_picker_dialog_btn_red;
      ImageView controlsSimpleColorPickerDialogBtnRed = ViewBindings.findChildViewById(rootView, id);
      if (controlsSimpleColorPickerDialogBtnRed == null) {
        break missingId;
      }

      id = R.id.controls_simple_color_picker_dialog_btn_violet;
      ImageView controlsSimpleColorPickerDialogBtnViolet = ViewBindings.findChildViewById(rootView, id);
      if (controlsSimpleColorPickerDialogBtnViolet == null) {
        break missingId;
      }

      id = R.id.controls_simple_color_picker_dialog_btn_yellow;
      ImageView controlsSimpleColorPickerDialogBtnYellow = ViewBindings.findChildViewById(rootView, id);
      if (controlsSimpleColorPickerDialogBtnYellow == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeeded; the cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new ControlsSimpleColorPickerDialogTextmarkupBinding((LinearLayout) rootView,
          controlsSimpleColorPickerDialogBtnBlack, controlsSimpleColorPickerDialogBtnBlue,
          controlsSimpleColorPickerDialogBtnGreen, controlsSimpleColorPickerDialogBtnOrange,
          controlsSimpleColorPickerDialogBtnRed, controlsSimpleColorPickerDialogBtnViolet,
          controlsSimpleColorPickerDialogBtnYellow);
    }
    // getResourceName yields the package:type/entry form, so the message ends in something like
    // id/controls_simple_color_picker_dialog_btn_black.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
