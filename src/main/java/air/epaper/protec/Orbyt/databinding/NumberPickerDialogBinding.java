/*
 * Binds the number_picker_dialog layout: a LinearLayout root with two Buttons, two plain divider
 * Views and a NumberPicker from the betterpickers library. inflate creates the root and hands it
 * to bind. bind finds the five ids in order and builds the binding, or throws naming the first id
 * not found.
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

import com.codetroopers.betterpickers.numberpicker.NumberPicker;

public final class NumberPickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * Typed as plain View, so a view of any class with id divider_1 is accepted.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final Button setButton;

  private NumberPickerDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull View divider1, @NonNull View divider2, @NonNull NumberPicker numberPicker,
      @NonNull Button setButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.numberPicker = numberPicker;
    this.setButton = setButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the picker layout is returned detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. With attachToParent true the addView below does, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.number_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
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

      id = R.id.number_picker;
      // The view with id number_picker must be the betterpickers NumberPicker class, not
      // android.widget.NumberPicker; otherwise the assignment throws ClassCastException.
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.set_button;
      Button setButton = ViewBindings.findChildViewById(rootView, id);
      if (setButton == null) {
        break missingId;
      }

      // Runs only when all five views exist. cancelButton and setButton share a type, as do the
      // two dividers, so argument order must follow the constructor.
      return new NumberPickerDialogBinding((LinearLayout) rootView, cancelButton, divider1,
          divider2, numberPicker, setButton);
    }
    // If divider_2 is missing, id still holds R.id.divider_2 from the step before the break, and
    // that resource's name closes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
