/*
 * Binds the calendar_date_picker_dialog resource and exposes only its LinearLayout root; bind does
 * a null test and a cast, nothing more.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CalendarDatePickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CalendarDatePickerDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_date_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDatePickerDialogBinding bind(@NonNull View rootView) {
    // No child lookup would dereference a null root first, so this explicit check reports it by
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Needs the inflated root to be a LinearLayout; any other type throws ClassCastException.
    return new CalendarDatePickerDialogBinding((LinearLayout) rootView);
  }
}
