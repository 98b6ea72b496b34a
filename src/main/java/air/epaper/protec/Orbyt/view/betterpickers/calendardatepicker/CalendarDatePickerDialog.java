/*
 * Builds a platform DatePicker inside an AlertDialog from fields that newInstance, setYearRange
 * and setFirstDayOfWeek fill before the dialog is shown. onCreate picks up a target-fragment
 * listener and restores saved values. onCreateDialog turns the year range into millisecond bounds
 * and selects the day, and the OK button reads the picker back into the listener. The fields are
 * not put in fragment arguments, so across recreation they travel only through the saved-state
 * bundle.
 */
package air.epaper.protec.Orbyt.view.betterpickers.calendardatepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;

/**
 * A date chooser dialog. The picker starts on the given day, offers only the years of
 * setYearRange and hands the chosen day to the listener when the user confirms.
 */
public class CalendarDatePickerDialog extends DialogFragment {

    /**
     * Called only from the positive button, and only when a listener is set; cancelling or
     * dismissing reports nothing.
     */
    public interface OnDateSetListener {
        /**
         * monthOfYear is zero-based, as in Calendar.
         */
        void onDateSet(CalendarDatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth);
    }

    /**
     * The six keys that onSaveInstanceState writes; onCreate reads every one of them back, but
     * only when a saved bundle exists.
     */
    private static final String KEY_SELECTED_YEAR = "year";
    private static final String KEY_SELECTED_MONTH = "month";
    private static final String KEY_SELECTED_DAY = "day";
    private static final String KEY_YEAR_START = "year_start";
    private static final String KEY_YEAR_END = "year_end";
    private static final String KEY_WEEK_START = "week_start";

    /**
     * Not put in the bundle: after recreation it stays null unless onCreate finds a listening
     * target fragment, so a listener that is not a fragment stops receiving dates.
     */
    private OnDateSetListener callBack;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    /**
     * Used when setYearRange is never called, giving bounds of 1 January 1900 and 31 December
     * 2100.
     */
    private int minYear = 1900;
    private int maxYear = 2100;
    /**
     * Defaults to the default locale's first weekday, for example Calendar.SUNDAY (1) or
     * Calendar.MONDAY (2).
     */
    private int weekStart = Calendar.getInstance().getFirstDayOfWeek();
    private DatePicker datePicker;

    public static CalendarDatePickerDialog newInstance(OnDateSetListener callBack, int year, int monthOfYear,
                                                       int dayOfMonth) {
        CalendarDatePickerDialog dialog = new CalendarDatePickerDialog();
        dialog.callBack = callBack;
        dialog.year = year;
        dialog.monthOfYear = monthOfYear;
        dialog.dayOfMonth = dayOfMonth;
        return dialog;
    }

    /**
     * Equal years are accepted and allow a single year, as in (2020, 2020); only a reversed pair
     * throws. The new range reaches the picker only if it is set before onCreateDialog runs.
     */
    public void setYearRange(int startYear, int endYear) {
        if (endYear < startYear) {
            throw new IllegalArgumentException("Year end must be larger than year start");
        }
        minYear = startYear;
        maxYear = endYear;
    }

    public void setFirstDayOfWeek(int startOfWeek) {
        if (startOfWeek < Calendar.SUNDAY || startOfWeek > Calendar.SATURDAY) {
            throw new IllegalArgumentException("Value must be between Calendar.SUNDAY and Calendar.SATURDAY");
        }
        weekStart = startOfWeek;
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // A fragment listener is kept as target fragment, so a dialog rebuilt after a
        // configuration change still reaches it.
        if (callBack instanceof Fragment && ((Fragment) callBack).getFragmentManager() == manager) {
            setTargetFragment((Fragment) callBack, 0);
        }
        super.show(manager, tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only fills a missing listener; a listener given to newInstance is kept.
        if (callBack == null && getTargetFragment() instanceof OnDateSetListener) {
            callBack = (OnDateSetListener) getTargetFragment();
        }
        if (savedInstanceState != null) {
            year = savedInstanceState.getInt(KEY_SELECTED_YEAR);
            monthOfYear = savedInstanceState.getInt(KEY_SELECTED_MONTH);
            dayOfMonth = savedInstanceState.getInt(KEY_SELECTED_DAY);
            minYear = savedInstanceState.getInt(KEY_YEAR_START);
            maxYear = savedInstanceState.getInt(KEY_YEAR_END);
            weekStart = savedInstanceState.getInt(KEY_WEEK_START);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        datePicker = new DatePicker(requireContext());
        datePicker.setFirstDayOfWeek(weekStart);
        Calendar limit = Calendar.getInstance();
        // clear() zeroes every field, so the lower bound is exactly midnight on 1 January of
        // minYear rather than carrying the current time of day.
        limit.clear();
        limit.set(minYear, Calendar.JANUARY, 1);
        datePicker.setMinDate(limit.getTimeInMillis());
        // Hour, minute and second are set and the milliseconds stay zero from clear(), so with
        // maxYear 2100 the bound is 31 December 2100 at 23:59:59.000.
        limit.set(maxYear, Calendar.DECEMBER, 31, 23, 59, 59);
        datePicker.setMaxDate(limit.getTimeInMillis());
        datePicker.updateDate(year, monthOfYear, dayOfMonth);
        return new AlertDialog.Builder(requireContext())
                .setView(datePicker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Typed spinner values are committed before they are read.
                        datePicker.clearFocus();
                        if (callBack != null) {
                            // Values come from the picker rather than the fields, so the day left
                            // selected on screen is reported.
                            callBack.onDateSet(CalendarDatePickerDialog.this, datePicker.getYear(),
                                    datePicker.getMonth(), datePicker.getDayOfMonth());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The picker is null when state is saved before the dialog was built, and the stored
        // fields are then written back unchanged. Otherwise the day on screen is saved, so a
        // recreated dialog reopens on the user's pending choice.
        if (datePicker != null) {
            year = datePicker.getYear();
            monthOfYear = datePicker.getMonth();
            dayOfMonth = datePicker.getDayOfMonth();
        }
        outState.putInt(KEY_SELECTED_YEAR, year);
        outState.putInt(KEY_SELECTED_MONTH, monthOfYear);
        outState.putInt(KEY_SELECTED_DAY, dayOfMonth);
        outState.putInt(KEY_YEAR_START, minYear);
        outState.putInt(KEY_YEAR_END, maxYear);
        outState.putInt(KEY_WEEK_START, weekStart);
    }
}
