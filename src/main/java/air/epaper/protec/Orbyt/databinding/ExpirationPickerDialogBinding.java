/*
 * Binds the expiration_picker_dialog layout. inflate builds the tree under a LinearLayout root,
 * and bind pulls out the cancel and set buttons, two divider views and the ExpirationPicker from
 * the betterpickers library. The lookups run in a fixed order, and the first id not found stops
 * the search and becomes part of the exception message. A binding is therefore only returned with
 * all five views present.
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

import com.codetroopers.betterpickers.expirationpicker.ExpirationPicker;

public final class ExpirationPickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * Typed as plain View, so the lookup accepts any view class carrying the divider_1 id; the same
   * holds for divider2 and divider_2.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ExpirationPicker expirationPicker;

  @NonNull
  public final Button setButton;

  private ExpirationPickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull View divider1, @NonNull View divider2,
      @NonNull ExpirationPicker expirationPicker, @NonNull Button setButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.expirationPicker = expirationPicker;
    this.setButton = setButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpirationPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpirationPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The addView below does
    // the attaching and needs a non-null parent when asked to.
    View root = inflater.inflate(R.layout.expiration_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpirationPickerDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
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

      id = R.id.expiration_picker;
      // The generic result of findChildViewById is cast on assignment. A view with this id but of
      // another class would therefore fail here with a ClassCastException rather than reaching the
      // null check.
      ExpirationPicker expirationPicker = ViewBindings.findChildViewById(rootView, id);
      if (expirationPicker == null) {
        break missingId;
      }

      id = R.id.set_button;
      Button setButton = ViewBindings.findChildViewById(rootView, id);
      if (setButton == null) {
        break missingId;
      }

      return new ExpirationPickerDialogBinding((LinearLayout) rootView, cancelButton, divider1,
          divider2, expirationPicker, setButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
