/*
 * Turns an article address from the intent extra "url" into a short share link and broadcasts it
 * locally under the action COMPARTIR_ARTICULO. The address is first posted to a sharing endpoint
 * through the client and context held by ClientProvider. A body other than "NO" or empty is taken
 * as the long link and sent to the Bitly shorten API through a separate, short-lived client. Every
 * path ends in one broadcast whose "url" extra is the short link or null. Only a non-200 answer
 * from the first request also adds "error".
 */
package air.epaper.protec.Orbyt.services;

import air.epaper.protec.Orbyt.utils.ClientProvider;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.loopj.android.http.HttpGet;
import com.lanrelor.utils.logmanager.LogManager;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.HttpStatus;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.HttpContext;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.IOException;

import org.json.JSONObject;

public class GetUrlCompartirIntentService extends IntentService {

    private LogManager logManager = new LogManager(GetUrlCompartirIntentService.class.getName());

    public GetUrlCompartirIntentService() {
        super(GetUrlCompartirIntentService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        String url = "http://share.example/epaper/compartir_url.asp?url=" + Uri.encode(intent.getStringExtra("url"), ":/");
        url = url.replace(" ", "%20");

        HttpClient client = ClientProvider.getInstance(getApplicationContext()).getHttpClient();
        HttpPost postRequest = new HttpPost(url);
        HttpResponse response;

        boolean error;
        Intent localIntent = new Intent("com.lanrelor.orbyt.COMPARTIR_ARTICULO");

        try {
            HttpContext httpContext = ClientProvider.getInstance(this).getHttpContext();
            response = client.execute(postRequest, httpContext);
            int statusCode = response.getStatusLine().getStatusCode();
            // Only this branch consumes the body without reading it, which frees the connection of
            // the shared client. It is also the only place "error" is set; the other failure paths
            // send a null "url" without it.
            if (statusCode == HttpStatus.SC_OK) {
                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    String result = EntityUtils.toString(entity);
                    logManager.wtf(result);
                    // The endpoint answers "NO", compared ignoring case, or an empty body when it
                    // has no link to share; both end with a null "url".
                    if (!result.equalsIgnoreCase("NO") && !result.equals("")) {
                        url = "http://api.bitly.com/v3/shorten?login=YOUR_BITLY_LOGIN&apiKey=YOUR_BITLY_API_KEY&longUrl=VALUE&format=json";
                        url = url.replace("VALUE", Uri.encode(result));
                        url = url.replace(" ", "%20");
                        // The regex hides the apiKey value, up to the next '&', before the address
                        // is logged.
                        logManager.wtf("URL: " + url.replaceAll("apiKey=[^&]*", "apiKey=***"));
                        // This client serves this one request rather than the shared one. The
                        // finally block shuts down its connection manager whether the call
                        // succeeds or throws.
                        DefaultHttpClient clientShortener = new DefaultHttpClient();
                        try {
                        HttpGet request = new HttpGet(url);
                        HttpResponse responseShortener = null;
                        responseShortener = clientShortener.execute(request);
                        HttpEntity entityString = responseShortener.getEntity();
                        if (entityString != null) {
                            String responseString = EntityUtils.toString(entityString);
							logManager.warn(responseString);
                            JSONObject reader = new JSONObject(responseString);
                            // The shortener reports success in the JSON field status_code,
                            // separate from the HTTP status, which is not checked here; only 200
                            // leads to reading data.url.
                            int status = reader.getInt("status_code");
                            if (status == 200) {
                                JSONObject data = reader.getJSONObject("data");
                                localIntent.putExtra("url", data.getString("url"));
                            }else{
                                localIntent.putExtra("url",(String)null);
                            }
                        } else {
                            localIntent.putExtra("url",(String)null);
                        }
                        } finally {
                            clientShortener.getConnectionManager().shutdown();
                        }
                    } else {
                        localIntent.putExtra("url",(String)null);
                    }
                } else {
                    localIntent.putExtra("url",(String)null);
                }
            } else {
                EntityUtils.consume(response.getEntity());
                error = true;
                localIntent.putExtra("url",(String)null);
                localIntent.putExtra("error", error);
            }
        } catch (IOException e) {
            logManager.error("IOException: " + e.getMessage());
            e.printStackTrace();
            localIntent.putExtra("url",(String)null);
            e.printStackTrace();
        } catch (Exception e) {
            logManager.error("Exception: " + e.getMessage());
            localIntent.putExtra("url",(String)null);
        }

        // Reached on every path, so a receiver waiting for the share link always gets exactly one
        // answer.
        LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);

    }

}
