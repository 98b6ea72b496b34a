/*
 * Runs a login in the background as a foreground service. The intent carries the login web service
 * URL under the key String's class name, the user under "<usuario>" and the password under
 * "<clave>". After a four-second pause the response is read through LeerXMLLogin. A valid result
 * stores user, password and token through GeneralAPI and registers for push; an invalid one clears
 * the stored user preferences. Both outcomes are broadcast locally under the action LOGIN, with
 * the result and the credentials that were sent. onCreate and onStartCommand both promote the
 * service with the notification from getNotif, which on API 26 and up needs the channel from
 * createNotificationChannel.
 */
package air.epaper.protec.Orbyt.services;

import air.epaper.protec.Orbyt.FCMRegistrar;
import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.contratos.ResultadoLogin;
import air.epaper.protec.Orbyt.parser.LeerXMLLogin;
import air.epaper.protec.Orbyt.utils.NotificationHelper;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanrelor.utils.logmanager.LogManager;

import java.util.concurrent.TimeUnit;

public class LoginIntentService extends IntentService {

    private final LogManager logManager = new LogManager(LoginIntentService.class.getName());
    private static final String CHANNEL_ID = "login_service_channel";

    public LoginIntentService() {
        super(LoginIntentService.class.getName());
    }

    /**
     * Promotes the service to the foreground right after creation: with the short-service type on
     * API 34 and up, without a type on API 26 to 33, and not at all below 26. The notification id
     * 3 is the same one the logout service uses.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            startForeground(3, getNotif(), ServiceInfo.FOREGROUND_SERVICE_TYPE_SHORT_SERVICE);
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            startForeground(3, getNotif());
        }
    }

    /**
     * Repeats the foreground call on each start, before the base class queues the intent for
     * onHandleIntent.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            startForeground(3, getNotif(), ServiceInfo.FOREGROUND_SERVICE_TYPE_SHORT_SERVICE);
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            startForeground(3, getNotif());
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * On API 26 and up the notification comes from the platform builder on the login channel, with
     * secret visibility and a title from resources. Below 26 it comes from the compat builder,
     * with an empty channel id and minimum priority.
     */
    private Notification getNotif(){
        String channelID = "";
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            channelID = createNotificationChannel();
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelID)
                .setPriority(NotificationCompat.PRIORITY_MIN);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new Notification.Builder(this, channelID)
                    .setVisibility(Notification.VISIBILITY_SECRET)
                    .setContentTitle(getString(R.string.app_login))
                    .setSmallIcon(R.drawable.ic_notif_orbyt_solo)
                    .setAutoCancel(true)
                    .build();
        }
        return notificationBuilder.build();
    }

    /**
     * Creates the channel with no importance and returns its id, even when the notification
     * manager is unavailable and no channel was created.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private String createNotificationChannel() {
        NotificationChannel chan = new NotificationChannel(
                CHANNEL_ID,
                "login_service_orbyt",
                NotificationManager.IMPORTANCE_NONE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        if(manager!= null){
            manager.createNotificationChannel(chan);
        }
        return CHANNEL_ID;
    }

    @Override
    public boolean stopService(Intent name) {
        return super.stopService(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        logManager.onHandleIntent();
        // A null intent returns at once, and no LOGIN broadcast is sent.
        if(intent == null){
            return;
        }
        String urlWSLogin = intent.getStringExtra(String.class.getName());
        String usuario = intent.getStringExtra("<usuario>");
        String clave = intent.getStringExtra("<clave>");

        logManager.debug("LoginIntentService - Url: " + urlWSLogin);
        logManager.debug("LoginIntentService - Usuario: " + usuario);

        try {
            // Waits four seconds before the request; an interrupt only prints the trace and the
            // login goes on.
            TimeUnit.SECONDS.sleep(4);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        ResultadoLogin resultadoLogin = LeerXMLLogin.leerRespuestaLogin(
                urlWSLogin,
                getApplicationContext(),
                usuario, clave);

        // The stored user name comes from the response, not from the intent, while the stored
        // password is the one from the intent.
        if (resultadoLogin.isLoginValid()){
            GeneralAPI.saveLogin(this,
                    resultadoLogin.getUsuario(),
                    clave,
                    resultadoLogin.getToken());
            pushRegistration();
        }
        else
        {
            GeneralAPI.logoutUserPreferences(this);
        }

        Intent responseIntent = new Intent("com.lanrelor.orbyt.LOGIN");
        // putExtra accepts the result object, so ResultadoLogin is Serializable or Parcelable.
        responseIntent.putExtra(ResultadoLogin.class.getName(), resultadoLogin);
        responseIntent.putExtra("<usuario>", usuario);
        responseIntent.putExtra("<clave>", clave);

        LocalBroadcastManager.getInstance(this).sendBroadcast(responseIntent);
    }

    private void pushRegistration() {
        if (!isKindleFire()) {
            NotificationHelper.createNotificationChannel(getApplicationContext());
            FCMRegistrar.registroFCM(getApplicationContext(), true);
        }
    }

    /**
     * True only for the exact manufacturer and model strings checked here; a model starting with
     * "KF", for example "KFTT", also matches. On those devices pushRegistration creates no
     * notification channel and makes no FCM registration.
     */
    public boolean isKindleFire() {
        return Build.MANUFACTURER.equals("Amazon")
                && (Build.MODEL.equals("Kindle Fire") || Build.MODEL.startsWith("KF"));
    }

}
