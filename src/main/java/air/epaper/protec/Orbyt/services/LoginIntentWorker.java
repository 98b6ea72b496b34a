/*
 * Performs the same login as LoginIntentService, but as a WorkManager worker that reads the URL,
 * user and password from its input Data under the same keys and shows no notification. It waits
 * four seconds and reads the response through LeerXMLLogin. It then saves or clears the login
 * through GeneralAPI, registers for push on success, and broadcasts the LOGIN action.
 */
package air.epaper.protec.Orbyt.services;

import air.epaper.protec.Orbyt.FCMRegistrar;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.contratos.ResultadoLogin;
import air.epaper.protec.Orbyt.parser.LeerXMLLogin;
import air.epaper.protec.Orbyt.utils.NotificationHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lanrelor.utils.logmanager.LogManager;

import java.util.concurrent.TimeUnit;

public class LoginIntentWorker extends Worker {

    private final LogManager logManager = new LogManager(LoginIntentWorker.class.getName());
    /**
     * The context given by WorkManager, used for preferences and the local broadcast.
     */
    private final Context mContext;

    public LoginIntentWorker(@NonNull Context context, @NonNull WorkerParameters workerParams){
        super(context, workerParams);
        mContext = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        String urlWSLogin = this.getInputData().getString(String.class.getName());
        String usuario = this.getInputData().getString("<usuario>");
        String clave = this.getInputData().getString("<clave>");

        logManager.debug("LoginIntentWorker - Url: " + urlWSLogin);
        logManager.debug("LoginIntentWorker - Usuario: " + usuario);

        try {
            TimeUnit.SECONDS.sleep(4);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        ResultadoLogin resultadoLogin = LeerXMLLogin.leerRespuestaLogin(
                urlWSLogin,
                getApplicationContext(),
                usuario, clave);

        if (resultadoLogin.isLoginValid()){
            GeneralAPI.saveLogin(mContext,
                    resultadoLogin.getUsuario(),
                    clave,
                    resultadoLogin.getToken());
            pushRegistration();
        }
        else
        {
            GeneralAPI.logoutUserPreferences(mContext);
        }

        Intent responseIntent = new Intent("com.lanrelor.orbyt.LOGIN");
        responseIntent.putExtra(ResultadoLogin.class.getName(), resultadoLogin);
        responseIntent.putExtra("<usuario>", usuario);
        responseIntent.putExtra("<clave>", clave);

        LocalBroadcastManager.getInstance(mContext).sendBroadcast(responseIntent);

        // Returns success whatever the login outcome, so WorkManager never retries; the outcome
        // travels only in the broadcast.
        return Result.success();
    }

    private void pushRegistration() {
        if (!isKindleFire()) {
            NotificationHelper.createNotificationChannel(getApplicationContext());
            FCMRegistrar.registroFCM(getApplicationContext(), true);
        }
    }

    /**
     * The same device check as in LoginIntentService; a true result skips channel creation and FCM
     * registration.
     */
    public boolean isKindleFire() {
        return Build.MANUFACTURER.equals("Amazon")
                && (Build.MODEL.equals("Kindle Fire") || Build.MODEL.startsWith("KF"));
    }

}
