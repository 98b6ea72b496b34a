/*
 * Formats Date values and breaks them into parts using the device's default calendar and time
 * zone. It produces slash- and underscore-separated date strings, a 24-hour time, zero-padded day
 * and month numbers, the year, and localized weekday and month names read from string resources.
 * Each method builds its own SimpleDateFormat or Calendar, so calls share no state.
 * getFechaDescargaPDF produces the day_month_year form that DescargaAutomaticaUtils later splits
 * back into a Date.
 */
package air.epaper.protec.Orbyt.utils;

import air.epaper.protec.Orbyt.R;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static final String FIREBASE_DATE_SEPARATOR = "-";

    public static String getFecha() {
        // Uses the device's current time, with a four-digit year and a two-digit month and day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(new java.util.Date());
    }

    public static String getFecha(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(date);
    }

    /**
     * A null date returns an empty string instead of failing; otherwise the order is
     * day/month/year.
     */
    public static String getAnalyticFormat(Date singleDate) {
        if(singleDate != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            return sdf.format(singleDate);
        }else
            return "";
    }

    public static Date getDiaAntes(Date fecha) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(fecha);
        // Subtracting one from day-of-year relies on the lenient default Calendar. On the first
        // day of a year the value becomes 0, which rolls back to the last day of the previous
        // year. The time of day is kept.
        cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) - 1 );
        return cal.getTime();
    }

    public static String getDiaSemana(Context c, Date fecha) {
        String day_week = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(fecha);
        // DAY_OF_WEEK runs from Calendar.SUNDAY (1) to Calendar.SATURDAY (7), and each value maps
        // to a string resource, so the text follows the app's language resources.
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Generar el string del día de la semana
        switch (day) {
            case Calendar.SUNDAY:
                day_week = c.getString(R.string.domingo);
                break;
            case Calendar.MONDAY:
                day_week = c.getString(R.string.lunes);
                break;
            case Calendar.TUESDAY:
                day_week = c.getString(R.string.martes);
                break;
            case Calendar.WEDNESDAY:
                day_week = c.getString(R.string.miercoles);
                break;
            case Calendar.THURSDAY:
                day_week = c.getString(R.string.jueves);
                break;
            case Calendar.FRIDAY:
                day_week = c.getString(R.string.viernes);
                break;
            case Calendar.SATURDAY:
                day_week = c.getString(R.string.sabado);
                break;
        }
        return day_week;
    }

    public static String getDiaMes(Date fecha) {
        String diaMesString;
        Calendar cal = Calendar.getInstance();
        cal.setTime(fecha);
        diaMesString = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));

        // Pads single digits so that the result is always two characters; for example, day 5
        // becomes "05".
        if(diaMesString.length() == 1) {
            diaMesString = "0" + diaMesString;
        }

        return diaMesString;
    }

    public static String getMes(Context context, Date fecha) {
        String mesString = "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(fecha);
        int mes = cal.get(Calendar.MONTH); // Calendar.JANUARY = 0
        switch (mes) {
            case Calendar.JANUARY:
                mesString = context.getString(R.string.enero);
                break;
            case Calendar.FEBRUARY:
                mesString = context.getString(R.string.febrero);
                break;
            case Calendar.MARCH:
                mesString = context.getString(R.string.marzo);
                break;
            case Calendar.APRIL:
                mesString = context.getString(R.string.abril);
                break;
            case Calendar.MAY:
                mesString = context.getString(R.string.mayo);
                break;
            case Calendar.JUNE:
                mesString = context.getString(R.string.junio);
                break;
            case Calendar.JULY:
                mesString = context.getString(R.string.julio);
                break;
            case Calendar.AUGUST:
                mesString = context.getString(R.string.agosto);
                break;
            case Calendar.SEPTEMBER:
                mesString = context.getString(R.string.septiembre);
                break;
            case Calendar.OCTOBER:
                mesString = context.getString(R.string.octubre);
                break;
            case Calendar.NOVEMBER:
                mesString = context.getString(R.string.noviembre);
                break;
            case Calendar.DECEMBER:
                mesString = context.getString(R.string.diciembre);
                break;
        }

        return mesString;
    }

    public static String getYear(Date fecha) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(fecha);
        return String.valueOf(cal.get(Calendar.YEAR));
    }

    public static String getMesValue(Date fecha) {
        String mesValue;
        Calendar cal = Calendar.getInstance();
        cal.setTime(fecha);
        int mes = cal.get(Calendar.MONTH);
        // MONTH is zero-based, so adding one turns 0 into "1" and then, after padding, "01", and
        // turns 11 into "12".
        mesValue = String.valueOf(mes+1);

        if(mesValue.length() == 1) {
            mesValue = "0" + mesValue;
        }

        return mesValue;
    }

    public static String getHora(Date fecha) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(fecha);
        // HH gives a 24-hour clock, so three in the afternoon renders as 15:00.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(cal.getTime());
    }

    public static String getFechaDescargaPDF(Date calendar) {
        // Uses underscores instead of slashes. DescargaAutomaticaUtils.getDateByUrl parses this
        // same day_month_year layout.
        SimpleDateFormat sdf = new SimpleDateFormat("dd_MM_yyyy");
        return sdf.format(calendar);
    }
}
