/*
 * Holds typed references to the views of the hms_picker_dialog layout: a LinearLayout root with a
 * cancel button, a set button, two dividers and an HmsPicker from the betterpickers library.
 * inflate loads the layout and hands its root to bind. bind looks up all five children by id and
 * throws a NullPointerException naming the first one missing, so a returned binding has no null
 * fields.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.codetroopers.betterpickers.hmspicker.HmsPicker;

public final class HmsPickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * Typed as plain View, so a view of any class under divider_1 satisfies the lookup.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final HmsPicker hmsPicker;

  @NonNull
  public final Button setButton;

  private HmsPickerDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull View divider1, @NonNull View divider2, @NonNull HmsPicker hmsPicker,
      @NonNull Button setButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.hmsPicker = hmsPicker;
    this.setButton = setButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmsPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmsPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent. Inflating with false returns the layout's own
    // root, which bind needs; the parent, when given, only shapes the root's layout params until
    // addView attaches it.
    View root = inflater.inflate(R.layout.hms_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmsPickerDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw, with id still set to
    // the id that was missing.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // The generic lookup result is cast to HmsPicker on assignment, so a view of another class
      // under hms_picker fails here with ClassCastException.
      id = R.id.hms_picker;
      HmsPicker hmsPicker = ViewBindings.findChildViewById(rootView, id);
      if (hmsPicker == null) {
        break missingId;
      }

      id = R.id.set_button;
      Button setButton = ViewBindings.findChildViewById(rootView, id);
      if (setButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new HmsPickerDialogBinding((LinearLayout) rootView, cancelButton, divider1, divider2,
          hmsPicker, setButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
