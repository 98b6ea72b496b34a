/*
 * Performs the same logout as LogoutIntentService from a WorkManager worker. It clears cookies and
 * posts the logout parameters to the logout URL with the shared ClientProvider client and context.
 * It clears user preferences only on a 200 answer, then broadcasts LOGOUT with a boolean extra
 * telling whether the logout worked.
 */
package air.epaper.protec.Orbyt.services;

import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.utils.ClientProvider;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lanrelor.utils.logmanager.LogManager;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.HttpStatus;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.entity.UrlEncodedFormEntity;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.protocol.HttpContext;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.IOException;

public class LogoutIntentWorker extends Worker {

    private final LogManager logManager = new LogManager(LogoutIntentWorker.class.getName());
    /**
     * The context supplied by WorkManager, used for the GeneralAPI calls and the broadcast.
     */
    private final Context mContext;

    public LogoutIntentWorker(@NonNull Context context, @NonNull WorkerParameters workerParams){
        super(context, workerParams);
        mContext = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        GeneralAPI.borrarCookies(mContext);
        //Definimos el conector
        String urlWSLogout = GeneralAPI.getUrlLogout(mContext);
        logManager.info("LogoutIntentWorker - LOGOUT URL: " + urlWSLogout);
        HttpClient client = ClientProvider.getInstance(getApplicationContext()).getHttpClient();
        HttpContext httpContext = ClientProvider.getInstance(getApplicationContext()).getHttpContext();

        Intent responseIntent = new Intent("com.lanrelor.orbyt.LOGOUT");

        try {
            HttpPost post = new HttpPost(urlWSLogout);
            // An encoding failure here is an IOException and so ends in the catch, which reports
            // false.
            post.setEntity(new UrlEncodedFormEntity(GeneralAPI.getLogoutParameters(mContext)));
            HttpResponse response = client.execute(post,httpContext);
            int statusCode = response.getStatusLine().getStatusCode();
            // Frees the shared client's connection; the answer's body is not used.
            EntityUtils.consume(response.getEntity());

            // Only a 200 answer clears the stored user; any other status keeps it and reports
            // false.
            if (statusCode == HttpStatus.SC_OK) {
                logManager.debug("LogoutIntentWorker - LOGOUT  SUCCESSFUL");
                GeneralAPI.logoutUserPreferences(mContext);
                responseIntent.putExtra("com.lanrelor.orbyt.LOGOUT", true);
            } else {
                logManager.debug("LogoutIntentWorker - Something went wrong");
                responseIntent.putExtra("com.lanrelor.orbyt.LOGOUT", false);
            }

        } catch (IOException e) {
            logManager.error("LogoutIntentWorker - IOException: " + e.getMessage());
            responseIntent.putExtra("com.lanrelor.orbyt.LOGOUT", false);
        }

        LocalBroadcastManager.getInstance(mContext).sendBroadcast(responseIntent);

        // Always returns success, so WorkManager never retries a failed logout; a failure shows
        // only in the broadcast extra.
        return Result.success();
    }

}
