package air.epaper.protec.Orbyt.modelo.promocion;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PromocionAPI {

    /**
     * check promotion & its result
     */
    public static final String CHECK_PROMOTION = "air.epaper.protec.Orbyt.CHECK_PROMOTION";
    public static final String CHECK_PROMOTION_RESULT = "air.epaper.protec.Orbyt.CHECK_PROMOTION_RESULT";

    /**
     * SharedPreferences
     */
    private static final String CHECK_PROMOTION_DONE = "air.epaper.protec.Orbyt.CHECK_PROMOTION_DONE";

    /**
     * Returns false until savePromotionState stores true. The flag lives in the default
     * SharedPreferences, so it survives app restarts.
     */
    public static boolean isCheckPromotionDone(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(CHECK_PROMOTION_DONE, false);
    }

    public static void savePromotionState(Context context, boolean state) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(CHECK_PROMOTION_DONE, state);
        // apply() writes to disk in the background. The new value is visible at once to
        // isCheckPromotionDone.
        editor.apply();
    }

}
