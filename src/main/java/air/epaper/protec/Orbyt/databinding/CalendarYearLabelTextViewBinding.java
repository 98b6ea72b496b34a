/*
 * Binds the calendar_year_label_text_view resource, whose only view is a
 * TextViewWithCircularIndicator root. bind checks the root for null, casts it, and exposes it
 * through getRoot() and as monthTextView.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.betterpickers.calendardatepicker.TextViewWithCircularIndicator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CalendarYearLabelTextViewBinding implements ViewBinding {
  @NonNull
  private final TextViewWithCircularIndicator rootView;

  /**
   * Same instance as rootView; there is no separate child.
   */
  @NonNull
  public final TextViewWithCircularIndicator monthTextView;

  private CalendarYearLabelTextViewBinding(@NonNull TextViewWithCircularIndicator rootView,
      @NonNull TextViewWithCircularIndicator monthTextView) {
    this.rootView = rootView;
    this.monthTextView = monthTextView;
  }

  @Override
  @NonNull
  public TextViewWithCircularIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarYearLabelTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarYearLabelTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the TextViewWithCircularIndicator
    // itself, which bind needs for its cast.
    View root = inflater.inflate(R.layout.calendar_year_label_text_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // unconditionally in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarYearLabelTextViewBinding bind(@NonNull View rootView) {
    // No child lookup would dereference a null root, so this check reports it by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout is this single view; a root of any other class throws ClassCastException.
    TextViewWithCircularIndicator monthTextView = (TextViewWithCircularIndicator) rootView;

    return new CalendarYearLabelTextViewBinding((TextViewWithCircularIndicator) rootView, monthTextView);
  }
}
