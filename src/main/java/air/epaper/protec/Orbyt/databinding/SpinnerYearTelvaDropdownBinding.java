/*
 * Binds the spinner_year_telva_dropdown layout, whose root view is a TextView and is exposed again
 * as textYear. Both inflate overloads inflate unattached, optionally add the view to a parent,
 * then call bind, which only null-checks and casts.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SpinnerYearTelvaDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same instance as the root; the layout has no separate child to look up.
   */
  @NonNull
  public final TextView textYear;

  private SpinnerYearTelvaDropdownBinding(@NonNull TextView rootView, @NonNull TextView textYear) {
    this.rootView = rootView;
    this.textYear = textYear;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerYearTelvaDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerYearTelvaDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so bind always receives the TextView
    // and not the parent.
    View root = inflater.inflate(R.layout.spinner_year_telva_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerYearTelvaDropdownBinding bind(@NonNull View rootView) {
    // Rejects null with a message naming the argument, since no lookup follows that could report
    // it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView textYear = (TextView) rootView;

    return new SpinnerYearTelvaDropdownBinding((TextView) rootView, textYear);
  }
}
