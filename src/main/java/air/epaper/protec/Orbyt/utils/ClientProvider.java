/*
 * Lazily builds one shared AsyncHttpClient whose user agent puts the app's version name in front
 * of the library's default agent, and fills its cookie store from received cookie headers.
 * getInstance must run before updateCookieStore, because updateCookieStore writes into the static
 * client that getInstance creates; if it has not run, the null client raises an exception that is
 * only logged.
 */
package air.epaper.protec.Orbyt.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.lanrelor.utils.logmanager.LogManager;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.params.ClientPNames;
import cz.msebera.android.httpclient.impl.cookie.BasicClientCookie;
import cz.msebera.android.httpclient.params.CoreProtocolPNames;

import java.net.HttpCookie;

public class ClientProvider {
    private static final LogManager logManager = new LogManager(ClientProvider.class.getName());

    private static AsyncHttpClient client;

    public static AsyncHttpClient getInstance(Context context) {

        String userAgent, androidUserAgent;

        // Later calls return the cached client unchanged, so the user agent and settings come from
        // the context passed on the first call only.
        if(client != null)
            return client;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            client = new AsyncHttpClient();
        else
            client = new AsyncHttpClient(false, 80, 443);

        // The library's default agent is read before it is overwritten so that it can be appended,
        // giving "Orbyt Android [versionName] <default agent>".
        androidUserAgent = (String) client.getHttpClient().getParams().getParameter(CoreProtocolPNames.USER_AGENT);

        String aplicationVersion;

        try {
            aplicationVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup leaves the literal text null inside the brackets of the user agent.
            aplicationVersion = null;
            logManager.error("NameNotFoundException: " + e.getMessage());
        }

        userAgent = "Orbyt Android [" + aplicationVersion + "] " + androidUserAgent;


        client.getHttpClient().getParams().setParameter(CoreProtocolPNames.USER_AGENT, userAgent);
        client.getHttpClient().getParams().setParameter(ClientPNames.ALLOW_CIRCULAR_REDIRECTS, true);

        return client;
    }

    public static void updateCookieStore(Context context, Header[] headers) {
        try {
            // Parsed cookies go into a PersistentCookieStore created from the context, and that
            // store then replaces the client's cookie store.
            PersistentCookieStore cookieStore = new PersistentCookieStore(context);

            /** Procesamos las cabeceras de cookie recibidas */
            for (Header header : headers) {

                logManager.info("cookie.name: " + header.getName());

                // HttpCookie.parse accepts the full header text, including a leading Set-Cookie
                // name, and buildCookie keeps only the first cookie parsed. Null results are
                // skipped.
                BasicClientCookie basicClientCookie = CookiesUtils.buildCookie(HttpCookie.parse(header.toString()));
                if(basicClientCookie != null) {
                    cookieStore.addCookie(basicClientCookie);
                }

            }
            client.setCookieStore(cookieStore);
        } catch (Exception e) {
            e.printStackTrace();
            logManager.error("UCS - Exception: " + e.toString());
        }
    }

    private ClientProvider(){
    }
}
