/*
 * Logs the user out in the background as a foreground service and broadcasts the outcome locally
 * under the action LOGOUT. onHandleIntent clears the stored cookies and posts the form-encoded
 * logout parameters from GeneralAPI to the logout URL, using the client and context shared through
 * ClientProvider. It clears the user preferences only when the server answers 200, and the boolean
 * extra named after the action is true only in that case. onCreate and onStartCommand put the
 * service in the foreground with the notification from getNotif, whose channel on API 26 and up
 * comes from createNotificationChannel.
 */
package air.epaper.protec.Orbyt.services;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.utils.ClientProvider;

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

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.HttpStatus;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.entity.UrlEncodedFormEntity;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.protocol.HttpContext;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.IOException;

public class LogoutIntentService extends IntentService {

    private final LogManager logManager = new LogManager(LogoutIntentService.class.getName());
    private static final String CHANNEL_ID = "logout_service_channel";

    public LogoutIntentService() {
        super(LogoutIntentService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Cookies are removed before the request is made, so they are gone even when the logout
        // call fails.
        GeneralAPI.borrarCookies(this);
        //Definimos el conector
        String url = GeneralAPI.getUrlLogout(this);
        logManager.info("LogoutIntentService - LOGOUT URL: " + url);
		HttpClient client = ClientProvider.getInstance(getApplicationContext()).getHttpClient();
		HttpContext httpContext = ClientProvider.getInstance(getApplicationContext()).getHttpContext();

        android.content.Intent localIntent = new android.content.Intent("com.lanrelor.orbyt.LOGOUT");

        try {
            HttpPost post = new HttpPost(url);
			// UrlEncodedFormEntity can throw UnsupportedEncodingException, which is an IOException
			// and so lands in the catch below.
			post.setEntity(new UrlEncodedFormEntity(GeneralAPI.getLogoutParameters(this)));
            HttpResponse response = client.execute(post,httpContext);
			int statusCode = response.getStatusLine().getStatusCode();
			// Frees the shared client's connection; the answer's body is not used.
			EntityUtils.consume(response.getEntity());

            // Any status other than 200 leaves the user preferences in place and reports false.
            if (statusCode == HttpStatus.SC_OK) {
                logManager.debug("LogoutIntentService - LOGOUT  SUCCESSFUL");
                GeneralAPI.logoutUserPreferences(this);
				localIntent.putExtra("com.lanrelor.orbyt.LOGOUT", true);
            } else {
                logManager.debug("LogoutIntentService - Something went wrong");
                localIntent.putExtra("com.lanrelor.orbyt.LOGOUT", false);
            }

		} catch (IOException e) {
            // A network or encoding failure reports false. Other runtime exceptions are not caught
            // here and skip the broadcast.
            logManager.error("LogoutIntentService - IOException: " + e.getMessage());
			localIntent.putExtra("com.lanrelor.orbyt.LOGOUT", false);
		}

		// Reached after both status branches and after the IOException path, so in those cases
		// callers get exactly one LOGOUT broadcast.
		LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);

	}

	/**
	 * Uses the same foreground start as the login service: the short-service type on API 34 and
	 * up, no type on 26 to 33, and none below. The id 3 is shared with the login notification.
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
     * Promotes the service again on every start, before the base class queues the intent.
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
     * On API 26 and up, uses the platform builder with secret visibility and the logout title.
     * Below 26, uses the compat builder with an empty channel id and minimum priority.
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
                    .setContentTitle(getString(R.string.app_logout))
                    .setSmallIcon(R.drawable.ic_notif_orbyt_solo)
                    .setAutoCancel(true)
                    .build();
        }
        return notificationBuilder.build();
    }

    /**
     * Returns the channel id even when no notification manager is available and nothing was
     * created.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private String createNotificationChannel() {
        NotificationChannel chan = new NotificationChannel(
                CHANNEL_ID,
                "logout_service_orbyt",
                NotificationManager.IMPORTANCE_NONE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        if(manager!= null){
            manager.createNotificationChannel(chan);
        }
        return CHANNEL_ID;
    }

}
