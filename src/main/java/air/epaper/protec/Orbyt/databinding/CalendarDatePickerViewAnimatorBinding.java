/*
 * Binds the calendar_date_picker_view_animator resource, whose root is an AccessibleDateAnimator
 * with no bound children. bind checks the root for null, casts it, and exposes it both through
 * getRoot() and as animator.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.betterpickers.calendardatepicker.AccessibleDateAnimator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CalendarDatePickerViewAnimatorBinding implements ViewBinding {
  @NonNull
  private final AccessibleDateAnimator rootView;

  @NonNull
  public final AccessibleDateAnimator animator;

  private CalendarDatePickerViewAnimatorBinding(@NonNull AccessibleDateAnimator rootView,
      @NonNull AccessibleDateAnimator animator) {
    this.rootView = rootView;
    this.animator = animator;
  }

  @Override
  @NonNull
  public AccessibleDateAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDatePickerViewAnimatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDatePickerViewAnimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_date_picker_view_animator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDatePickerViewAnimatorBinding bind(@NonNull View rootView) {
    // This check is the only guard against a null root, since no child lookup would touch it
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be an AccessibleDateAnimator, or this cast throws ClassCastException.
    AccessibleDateAnimator animator = (AccessibleDateAnimator) rootView;

    // Casts the same root again; both fields end up pointing at one view.
    return new CalendarDatePickerViewAnimatorBinding((AccessibleDateAnimator) rootView, animator);
  }
}
