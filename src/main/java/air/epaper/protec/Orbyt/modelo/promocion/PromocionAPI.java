/*
 * Runs a one-time promotion check. It listens on a local broadcast for the result, starts the
 * service that performs the check, and on a successful result shows a dialog that can lead to
 * registration. A boolean in the default shared preferences records that the check has finished,
 * so later calls return early.
 */
package air.epaper.protec.Orbyt.modelo.promocion;

import air.epaper.protec.Orbyt.RegistroActivity;
import air.epaper.protec.Orbyt.dialog.PromotionDialog;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.services.promocion.CheckPromocionIntentService;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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

    public static boolean isCheckPromotionDone(Context context) {
        // Defaults to false, so the check runs when no flag has been stored yet.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(CHECK_PROMOTION_DONE, false);
    }

    public static void savePromotionState(Context context, boolean state) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(CHECK_PROMOTION_DONE, state);
        editor.apply();
    }

    /**
     * Comprueba una sola vez si hay promocion para este dispositivo y, si la hay, la muestra; el
     * boton Registro abre RegistroActivity con la promocion.
     */
    public static void checkPromotion(final Activity activity) {
        // Returns without doing anything once a result has been saved or when the user does not
        // want promotions.
        if (isCheckPromotionDone(activity) || !GeneralAPI.checkUsuarioQuierePromocion(activity)) {
            return;
        }
        // The receiver is registered before the service starts, so it is already listening when
        // the result broadcast arrives.
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            // Kept in a field so the button callbacks passed to its own constructor can refer to
            // it when dismissing.
            private PromotionDialog promotionDialog;

            @Override
            public void onReceive(Context context, Intent intent) {
                // Any result, success or failure, unregisters this one-shot receiver and marks the
                // check done, so later calls skip the check until the flag is cleared.
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(this);
                savePromotionState(activity, true);
                final Promocion promocion = intent.getParcelableExtra(Promocion.class.getName());
                // The dialog is shown only when the result flag is true, a Promocion arrived with
                // code 200, and the activity is neither finishing nor destroyed, so the dialog is
                // never attached to a dead window.
                if (intent.getBooleanExtra(CHECK_PROMOTION_RESULT, false) && promocion != null
                        && promocion.getCode() == Promocion.ResultCodes.CODE_OK && !activity.isFinishing()
                        && !activity.isDestroyed()) {
                    promotionDialog = new PromotionDialog(activity, promocion.getMessage(),
                            view -> promotionDialog.dismiss(),
                            view -> {
                                promotionDialog.dismiss();
                                activity.startActivity(new Intent(activity, RegistroActivity.class)
                                        .putExtra(Promocion.class.getName(), promocion));
                            });
                    promotionDialog.show();
                }
            }
        }, new IntentFilter(CHECK_PROMOTION));
        activity.startService(new Intent(activity, CheckPromocionIntentService.class));
    }

}
