/*
 * Binds the calendar_date_picker_selected_date resource. Under its LinearLayout root are day and
 * month TextViews, an AccessibleLinearLayout for month and day, and an AccessibleTextView for the
 * year. bind resolves the four children in order (day, month, month-and-day, year) and stops at
 * the first one missing. Only then does it cast the root, which is also stored as
 * dayPickerSelectedDateLayout.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.betterpickers.widget.AccessibleLinearLayout;
import air.epaper.protec.Orbyt.view.betterpickers.widget.AccessibleTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CalendarDatePickerSelectedDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView datePickerDay;

  @NonNull
  public final TextView datePickerMonth;

  @NonNull
  public final AccessibleLinearLayout datePickerMonthAndDay;

  @NonNull
  public final AccessibleTextView datePickerYear;

  /**
   * Same object as the root; it is not a separate child view.
   */
  @NonNull
  public final LinearLayout dayPickerSelectedDateLayout;

  private CalendarDatePickerSelectedDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView datePickerDay, @NonNull TextView datePickerMonth,
      @NonNull AccessibleLinearLayout datePickerMonthAndDay,
      @NonNull AccessibleTextView datePickerYear,
      @NonNull LinearLayout dayPickerSelectedDateLayout) {
    this.rootView = rootView;
    this.datePickerDay = datePickerDay;
    this.datePickerMonth = datePickerMonth;
    this.datePickerMonthAndDay = datePickerMonthAndDay;
    this.datePickerYear = datePickerYear;
    this.dayPickerSelectedDateLayout = dayPickerSelectedDateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDatePickerSelectedDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDatePickerSelectedDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_date_picker_selected_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDatePickerSelectedDateBinding bind(@NonNull View rootView) {
    // A missing child stores its id and breaks out to the error below.
    int id;
    missingId: {
      // Lookup order sets which id the error names: a root missing both day and year reports
      // date_picker_day.
      TextView datePickerDay = ViewBindings.findChildViewById(rootView, R.id.date_picker_day);
      if (datePickerDay == null) {
        id = R.id.date_picker_day;
        break missingId;
      }

      TextView datePickerMonth = ViewBindings.findChildViewById(rootView, R.id.date_picker_month);
      if (datePickerMonth == null) {
        id = R.id.date_picker_month;
        break missingId;
      }

      // findChildViewById's generic return type means a view with this id but of another class
      // throws ClassCastException here, not the missing-view error.
      AccessibleLinearLayout datePickerMonthAndDay = ViewBindings.findChildViewById(rootView, R.id.date_picker_month_and_day);
      if (datePickerMonthAndDay == null) {
        id = R.id.date_picker_month_and_day;
        break missingId;
      }

      AccessibleTextView datePickerYear = ViewBindings.findChildViewById(rootView, R.id.date_picker_year);
      if (datePickerYear == null) {
        id = R.id.date_picker_year;
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a LinearLayout
      // but has every child throws ClassCastException here.
      LinearLayout dayPickerSelectedDateLayout = (LinearLayout) rootView;

      // rootView and dayPickerSelectedDateLayout end up as the same object, so the binding holds
      // two references to it.
      return new CalendarDatePickerSelectedDateBinding((LinearLayout) rootView, datePickerDay, datePickerMonth, datePickerMonthAndDay, datePickerYear, dayPickerSelectedDateLayout
          );
    }
    // Reached only through a break; id is the first child in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
