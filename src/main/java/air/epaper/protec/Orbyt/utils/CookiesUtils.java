/*
 * Converts a java.net cookie list into an HttpClient BasicClientCookie, copying name, value,
 * domain and path and turning max-age into an expiry date, for ClientProvider to store.
 */
package air.epaper.protec.Orbyt.utils;

import com.lanrelor.utils.logmanager.LogManager;

import cz.msebera.android.httpclient.cookie.ClientCookie;
import cz.msebera.android.httpclient.impl.cookie.BasicClientCookie;

import java.net.HttpCookie;
import java.util.Date;
import java.util.List;

public class CookiesUtils {

    private static LogManager logManager = new LogManager(CookiesUtils.class.getName());

    public static BasicClientCookie buildCookie(List<HttpCookie> cookies) {
        BasicClientCookie buildedClientCookie = null;
        try {

            HttpCookie httpCookie = null;
            // Only the first cookie of the list is used, and an empty list returns null.
            if (cookies.size() > 0) {
                httpCookie = cookies.get(0);
            }
            if(httpCookie == null)
                return null;

            // getMaxAge() viene en segundos
            long expiracionMax = System.currentTimeMillis() + httpCookie.getMaxAge() * 1000L;
            // A negative max-age leaves no expiry date, which keeps the cookie as a session
            // cookie.
            Date expirationDate = httpCookie.getMaxAge() < 0 ? null : new Date(expiracionMax);

            logManager.info("BC - httpCookie.name: " + httpCookie.getName());
            logManager.info("BC - httpCookie.domain: " + httpCookie.getDomain());
            logManager.info("BC - httpCookie.path: " + httpCookie.getPath());
            logManager.info("BC - httpCookie.expirationDate: " + expirationDate);


            buildedClientCookie = new BasicClientCookie(httpCookie.getName(), httpCookie.getValue());
            buildedClientCookie.setDomain(httpCookie.getDomain());
            // Records that the domain was given explicitly, alongside the domain value set above.
            buildedClientCookie.setAttribute(ClientCookie.DOMAIN_ATTR, "true");
            buildedClientCookie.setPath(httpCookie.getPath());
            buildedClientCookie.setExpiryDate(expirationDate);

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure is logged, and the method returns null if it happened before the cookie
            // was created.
            logManager.error("BC - Exception: " + e.toString());
        }

        return buildedClientCookie;
    }


    public static class APP_COOKIES {
        /**
         * el identificador dentro del HEADER de la cookie
         */
        public static final String SERVER_HEADER_COOKIE_KEY = "Set-Cookie";
    }

}
