/*
 * Static helpers that hold the app's account session, navigation and settings logic. Login state
 * lives in the default SharedPreferences. saveLogin writes user fields, the password, the token
 * and a login timestamp, the getters read them back with empty-string defaults, and
 * logoutUserPreferences removes most of them and deletes stored contracts. Login and logout
 * parameter lists and purchase URLs combine those stored values with device details: form factor,
 * model, OS codename, app version and ANDROID_ID. Login and logout run through WorkManager on API
 * 31 and above and through a service below that, while the remaining methods launch activities by
 * intent and wire banner web views and an animated click action.
 */
package air.epaper.protec.Orbyt.modelo.api;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.SimpleWebViewActivity;
import air.epaper.protec.Orbyt.WebViewActivity;
import air.epaper.protec.Orbyt.database.GestorContratos;
import air.epaper.protec.Orbyt.interfaz.IExecuteOverShootAction;
import air.epaper.protec.Orbyt.interfaz.IHomeAction;
import air.epaper.protec.Orbyt.modelo.contratos.Usuario;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.menu.GrupoMenu;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.pdf.Region;
import air.epaper.protec.Orbyt.services.LoginIntentService;
import air.epaper.protec.Orbyt.services.LoginIntentWorker;
import air.epaper.protec.Orbyt.services.LogoutIntentService;
import air.epaper.protec.Orbyt.services.LogoutIntentWorker;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.BitmapUtils;
import air.epaper.protec.Orbyt.view.BannerWebView;
import air.epaper.protec.Orbyt.visor.Visor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.loopj.android.http.PersistentCookieStore;
import com.lanrelor.utils.logmanager.LogManager;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewPropertyAnimator;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GeneralAPI
{
    /**
     * Shared by all the static methods to log caught exceptions and debug flag changes.
     */
    private static LogManager logManager = new LogManager(GeneralAPI.class.getName());

    /**
     * Shows the advertising image only when both "publicidad_imagen" and "publicidad_url" are
     * stored and non-empty. Otherwise the view is set to GONE, so it takes no layout space. The
     * context is cast to IExecuteOverShootAction, so callers must pass a context that implements
     * it or a ClassCastException is thrown.
     */
    public static void setPublicidadXMLGrupo(final Context context, final ImageView imageViewPublicidad)
    {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        String uri = sharedPreferences.getString("publicidad_imagen", null);

        String url = sharedPreferences.getString("publicidad_url", null);

        if(uri != null && url != null && !uri.equals("") && !url.equals(""))
        {

            // The stored relative image path is appended after the base host and File.separator
            // before BitmapUtils loads it into the view.
            BitmapUtils.loadImagen(context, imageViewPublicidad, "http://kiosk.example/" + File.separator + uri, null);

            // A tension of 2.5 sets how far the image bounces past full size. The context's
            // executeOverShootAction runs only after the bounce ends.
            setOverShootTouchListener((IExecuteOverShootAction) context, imageViewPublicidad, 2.5f);

         }else
        {
            imageViewPublicidad.setVisibility(View.GONE);
        }
    }

    /**
     * Opens WebViewActivity with "url", "uriLocal" and "shouldOverrideURLLoading" set to true.
     * When forResult is true, the context must be an Activity because of the cast, and the result
     * returns to its onActivityResult under REQUEST_CODE. When forResult is false, REQUEST_CODE is
     * ignored.
     */
    public static void openWebNavigator(Context context, String url, String localUrl, boolean forResult, int REQUEST_CODE)
    {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("shouldOverrideURLLoading", true);
        intent.putExtra("uriLocal", localUrl);

        if(forResult)
        {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        }else
        {
            context.startActivity(intent);
        }
    }

    /**
     * Hands the URL to whichever installed app handles ACTION_VIEW. If no app does, startActivity
     * throws ActivityNotFoundException.
     */
    public static void openOnWeb(Context context, String url)
    {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        context.startActivity(i);
    }

    /**
     * Same launch as openWebNavigator but with no "uriLocal" extra. The menu groups are passed as
     * a Serializable ArrayList under GrupoMenu's class name, so every element must be serializable
     * when the intent is delivered.
     */
    public static void openWebNavigatorWithPublications(Context context, String url, boolean forResult, int REQUEST_CODE, ArrayList<GrupoMenu> grupoMenus)
    {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("shouldOverrideURLLoading", true);
        intent.putExtra(GrupoMenu.class.getName(), grupoMenus);

        if(forResult)
        {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        }else
        {
            context.startActivity(intent);
        }
    }

    /**
     * Like openWebNavigator, but it also carries the region, the PDF data and the publication
     * class under "regiones", "datos_pdf" and "clase_publicacion" for the web view to read.
     */
    public static void openWebNavigatorWithData(Context context, String url, String localUrl, boolean forResult, int REQUEST_CODE, Region region, DatosPDF datosPDF, String clasePublicacion)
    {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("shouldOverrideURLLoading", true);
        intent.putExtra("uriLocal", localUrl);
        intent.putExtra("regiones", region);
        intent.putExtra("datos_pdf", datosPDF);
        intent.putExtra("clase_publicacion", clasePublicacion);

        if(forResult)
        {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        }else
        {
            context.startActivity(intent);
        }
    }

    /**
     * Launches SimpleWebViewActivity with only the "url" extra and no override flag.
     */
    public static void openSimpleWebView(Context context, String url)
    {
        Intent intent = new Intent(context, SimpleWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Unlike openWebNavigator, this sets no "shouldOverrideURLLoading" extra, so WebViewActivity
     * sees the flag as absent.
     */
    public static void openWebView(Context context, String url)
    {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Prepares a WebView for a banner, switching it to software rendering, enabling JavaScript and
     * installing BannerWebView as its client. When the device is offline, the visibility is left
     * as it was and nothing loads. A null or empty URL makes the view INVISIBLE, so it keeps its
     * space, unlike the GONE used for the advertising image.
     */
    public static void setBanner(Context context, WebView webView, String url)
    {
        try
        {
            // setLayerType is called through reflection. If the lookup or call fails, the
            // exception is only logged and setup goes on with default rendering.
            View.class.getMethod("setLayerType", int.class, Paint.class).invoke(webView, View.LAYER_TYPE_SOFTWARE, new Paint());
        }catch (Exception e)
        {
            logManager.error("Exception: " + e.getMessage());
        }

        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new BannerWebView(context));

        if(AppUtils.isConnected(context))
        {
            if(url != null && url.length() != 0)
            {
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl(url);
            }
            else
            {
                webView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Replaces the view's click listener with a two-stage animation. First the view shrinks to 0.8
     * by 0.85 with a decelerate curve at the default duration. Then it returns to 1 by 1 in 200 ms
     * with the overshoot curve. The callback receives the original view only when the second stage
     * ends. Both interpolators are created once per view and reused by every click.
     */
    public static void setOverShootTouchListener(final IExecuteOverShootAction overShootTouchListener, final View view, float overshootTension)
    {
        final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
        final OvershootInterpolator overshootInterpolator = new OvershootInterpolator(overshootTension);

        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                ViewPropertyAnimator.animate(v).setInterpolator(decelerateInterpolator).scaleX(0.8f).scaleY(0.85f).setListener(new AnimatorListenerAdapter()
                {
                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        ViewPropertyAnimator.animate(v).setInterpolator(overshootInterpolator).setDuration(200).scaleX(1).scaleY(1).setListener(new AnimatorListenerAdapter()
                        {
                            @Override
                            public void onAnimationEnd(Animator animation)
                            {
                                overShootTouchListener.executeOverShootAction(view);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Both overloads delegate to getUrlLoginLimiteDispositivos. This one passes the caller's
     * credentials straight through.
     */
    public static String getUrlLogin(Context context, String userName, String password)
    {
        return getUrlLoginLimiteDispositivos(context, userName, password);
    }

    /**
     * Reads the stored nick and password first, each defaulting to "" when absent.
     */
    public static String getUrlLogin(Context context)
    {
        return getUrlLoginLimiteDispositivos(context, getUserName(context), getPassword(context));
    }

    /**
     * Builds the form fields for the "login" operation: credentials, form factor, model, OS name,
     * app version label and ANDROID_ID, plus the token when one is stored. Any exception is logged
     * and the list built so far is returned, so a caller may receive a partial list.
     */
    public static List<NameValuePair> getLoginParameters(Context context, String userName, String password)
    {
        List <NameValuePair> nameValuePairsLogin = new ArrayList<NameValuePair>();

        try
        {
            nameValuePairsLogin.add(new BasicNameValuePair(ParametrosLogin.USUARIO, userName));

            nameValuePairsLogin.add(new BasicNameValuePair(ParametrosLogin.PASSWORD, password));

            nameValuePairsLogin.add(new BasicNameValuePair(ParametrosLogin.OPERACION, "login"));

            // The form factor sent is "tablet" when AppUtils.isTablet says so, otherwise "phone".
            // The purchase URLs use the same rule.
            nameValuePairsLogin.add(new BasicNameValuePair(ParametrosLogin.TIPO, (AppUtils.isTablet(context)) ? "tablet" : "phone"));

            nameValuePairsLogin.add(new BasicNameValuePair(ParametrosLogin.DISPOSITIVO, Build.MODEL));

            nameValuePairsLogin.add(new BasicNameValuePair(ParametrosLogin.SISTEMA_OPERATIVO, getNombreSistemaOperativo()));

            // The version value is the app version wrapped in square brackets after a fixed label.
            nameValuePairsLogin.add(new BasicNameValuePair(ParametrosLogin.VERSION, "Orbyt Android [" + AppUtils.getAppVersion(context) + "]"));

            // ANDROID_ID identifies this device installation to the server in the login, logout
            // and purchase requests.
            String device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            nameValuePairsLogin.add(new BasicNameValuePair(ParametrosLogin.DEVICE, device_id));

            // getToken defaults to "", so on a first login, before any token is saved, the token
            // field is omitted entirely.
            if(!getToken(context).equals(""))
                nameValuePairsLogin.add(new BasicNameValuePair(ParametrosLogin.TOKEN, getToken(context)));

        }catch (Exception e)
        {
            e.printStackTrace();
            logManager.error("GLP - Exception: " + e.toString());
        }

        return nameValuePairsLogin;
    }

    /**
     * Builds the "logout" form fields entirely from stored values plus ANDROID_ID. Unlike login,
     * the token is always sent, as "" when none is stored. Exceptions leave a partial list in the
     * same way.
     */
    public static List<NameValuePair> getLogoutParameters(Context context)
    {
        List <NameValuePair> nameValuePairsLogin = new ArrayList<>();

        try
        {
            nameValuePairsLogin.add(new BasicNameValuePair(ParametrosLogin.USUARIO, getUserName(context)));

            nameValuePairsLogin.add(new BasicNameValuePair(ParametrosLogin.PASSWORD, getPassword(context)));

            nameValuePairsLogin.add(new BasicNameValuePair(ParametrosLogin.OPERACION, "logout"));

            nameValuePairsLogin.add(new BasicNameValuePair(ParametrosLogin.TOKEN, getToken(context)));

            String device_id = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);

            nameValuePairsLogin.add(new BasicNameValuePair(ParametrosLogin.DEVICE, device_id));

        }catch (Exception e)
        {
            e.printStackTrace();
            logManager.error("GLoP - Exception: " + e.toString());

        }

        return nameValuePairsLogin;
    }

    /**
     * Builds the purchase URL for a user without stored credentials. Uri.Builder percent-encodes
     * each value and keeps insertion order, giving the query
     * env=android&id_product=...&tipo=...&disp=...&so=...&vapp=...&device=....
     */
    public static String getPurchaseAndRegisterURL(Context context, String idProducto)
    {
        Uri.Builder builder = Uri.parse("https://shop.example/compras/mobilePurchase").buildUpon();

        builder.appendQueryParameter("env", "android");

        builder.appendQueryParameter("id_product", idProducto);

        builder.appendQueryParameter(ParametrosLogin.TIPO, (AppUtils.isTablet(context) ? "tablet" : "phone"));

        builder.appendQueryParameter(ParametrosLogin.DISPOSITIVO, Build.MODEL);

        builder.appendQueryParameter(ParametrosLogin.SISTEMA_OPERATIVO, getNombreSistemaOperativo());

        builder.appendQueryParameter(ParametrosLogin.VERSION, "Orbyt Android [" + AppUtils.getAppVersion(context) + "]");

        String device_id = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);

        builder.appendQueryParameter(ParametrosLogin.DEVICE, device_id);

        return builder.build().toString();
    }


    /**
     * Same purchase URL as getPurchaseAndRegisterURL, but it also adds the stored nick and
     * password after id_product. These are "" when nobody is logged in.
     */
    public static String getPurchaseURL(Context context, String idProducto)
    {
        Uri.Builder builder = Uri.parse("https://shop.example/compras/mobilePurchase").buildUpon();

        builder.appendQueryParameter("env", "android");

        builder.appendQueryParameter("id_product", idProducto);

        builder.appendQueryParameter(ParametrosLogin.USUARIO, getUserName(context));

        builder.appendQueryParameter(ParametrosLogin.PASSWORD, getPassword(context));

        builder.appendQueryParameter(ParametrosLogin.TIPO, (AppUtils.isTablet(context)) ? "tablet" : "phone");

        builder.appendQueryParameter(ParametrosLogin.DISPOSITIVO, Build.MODEL);

        builder.appendQueryParameter(ParametrosLogin.SISTEMA_OPERATIVO, getNombreSistemaOperativo());

        builder.appendQueryParameter(ParametrosLogin.VERSION, "Orbyt Android [" + AppUtils.getAppVersion(context) + "]");

        String device_id = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);

        builder.appendQueryParameter(ParametrosLogin.DEVICE, device_id);

        return builder.build().toString();
    }

    //region SHARED PREFERENCES LOGIN

        public static void saveLogin(Context context, Usuario usuario, String password, String token)
        {
            // Saves the user's fields, the password, the token and the current time as
            // "last_time_logged", which isLoginNeeded measures against. apply() writes to disk
            // asynchronously, but later reads in this process see the new values at once.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("user_nick_preference_key", usuario.getNick());
            editor.putString("user_name_preference_key", usuario.getNombre());
            editor.putString("user_email_preference_key", usuario.getEmail());
            editor.putString("user_cod_preference_key", usuario.getCodUsuario());
            editor.putBoolean("user_validated_preference_key", usuario.isValidated());
            editor.putString("password_preference_key", password);
            editor.putString("token_login_preference_key", token);
            editor.putLong("last_time_logged", System.currentTimeMillis());

            editor.apply();
        }


        /**
         * Returns true when a purchase has been flagged or when at least 12 hours have passed
         * since the last saved login. 43200000 ms is 12 × 60 × 60 × 1000. If no login was ever
         * saved, the default of 0 makes the elapsed time the whole epoch time, so the result is
         * true.
         */
        public static boolean isLoginNeeded(Context context)
        {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

            long tiempoUltimoLogin = System.currentTimeMillis() - sharedPreferences.getLong("last_time_logged", 0);
            boolean purchasesLaunched = sharedPreferences.getBoolean("purchases_launched", false);
            logManager.debug("Purchases launched : " + purchasesLaunched);

            // The purchase flag is checked first and keeps forcing a login until
            // setPurchasesLaunched(false) clears it.
            if(purchasesLaunched)
            {
                return true;
            }else if(tiempoUltimoLogin >= 43200000L)
            {
                return true;
            }

            return false;
        }

        /**
         * Defaults to false when setShouldOpenLoginDialog has never been called.
         */
        public static boolean shouldShowLoginDialog(Context context)
        {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("should_open_login_dialog", false);
        }
        public static void setShouldOpenLoginDialog(Context context, boolean shouldShowDialog)
        {
           PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("should_open_login_dialog", shouldShowDialog).apply();
        }

        /**
         * Writes the flag that isLoginNeeded checks first.
         */
        public static void setPurchasesLaunched(Context context, boolean launched)
        {
            logManager.debug("Setting purchases launched to:  " + launched);
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("purchases_launched", launched).apply();
        }

        /**
         * Logs in with the stored email, falling back to the nick when the email is empty,
         * together with the stored password. On API 31 and above, the same URL, user and password
         * go to LoginIntentWorker as input Data. On API 26 to 30, a foreground service is started,
         * which the platform requires to call startForeground promptly. Below 26, a plain service
         * is started. The Intent is built in every case but used only below API 31.
         */
        public static void startLoginService(Context context)
        {
            String urlLogin = GeneralAPI.getUrlLogin(context);
            Intent intent = new Intent(context, LoginIntentService.class);

            String user = GeneralAPI.getEmail(context);

            if(TextUtils.isEmpty(user))
            {
                user = GeneralAPI.getUserName(context);
            }
            intent.putExtra(String.class.getName(),urlLogin);
            intent.putExtra("<usuario>", user);
            intent.putExtra("<clave>", getPassword(context));

            if (Build.VERSION.SDK_INT >= 31)
            {
                Data.Builder builder = new Data.Builder();
                builder.putString(String.class.getName(),urlLogin);
                builder.putString("<usuario>",user);
                builder.putString("<clave>",getPassword(context));

                OneTimeWorkRequest.Builder workBuilder = new OneTimeWorkRequest.Builder(LoginIntentWorker.class).setInputData(builder.build());
                // This tag differs from the "LOGIN_WORKER_TAG" used by the overload below, so
                // WorkManager queries or cancellations by tag treat the two login paths
                // separately.
                workBuilder.addTag("BACKUP_WORKER_TAG");
                OneTimeWorkRequest copyWork = workBuilder.build();
                WorkManager.getInstance(context).enqueue(copyWork);
            }else
            {
                if (Build.VERSION.SDK_INT >= 26)
                {
                    context.startForegroundService(intent);
                }else
                {
                    context.startService(intent);
                }
            }
        }

        /**
         * Same dispatch by API level as the stored-credential overload, but it uses the given user
         * and password as they are, with no email-to-nick fallback.
         */
        public static void startLoginService(Context context, String user, String password)
        {
            String urlLogin = GeneralAPI.getUrlLogin(context, user, password);
            Intent intent = new Intent(context, LoginIntentService.class);
            intent.putExtra(String.class.getName(), urlLogin);
            intent.putExtra("<usuario>", user);
            intent.putExtra("<clave>", password);
            if (Build.VERSION.SDK_INT >= 31)
            {
                Data.Builder builder = new Data.Builder();
                builder.putString(String.class.getName(),urlLogin);
                builder.putString("<usuario>",user);
                builder.putString("<clave>",password);

                OneTimeWorkRequest.Builder workBuilder = new OneTimeWorkRequest.Builder(LoginIntentWorker.class).setInputData(builder.build());
                workBuilder.addTag("LOGIN_WORKER_TAG");
                OneTimeWorkRequest copyWork = workBuilder.build();
                WorkManager.getInstance(context).enqueue(copyWork);

            }else
            {
                if (Build.VERSION.SDK_INT >= 26)
                {
                    context.startForegroundService(intent);
                } else
                {
                    context.startService(intent);
                }
            }
        }

        /**
         * Starts logout with no extras or input data, choosing a WorkManager request on API 31 and
         * above, a foreground service on 26 to 30 and a plain service below.
         */
        public static void logoutUser(Context context)
        {
            if (Build.VERSION.SDK_INT >= 31)
            {

                OneTimeWorkRequest.Builder workBuilder = new OneTimeWorkRequest.Builder(LogoutIntentWorker.class);
                workBuilder.addTag("LOGOUT_WORKER_TAG");
                OneTimeWorkRequest copyWork = workBuilder.build();
                WorkManager.getInstance(context).enqueue(copyWork);

            }else
            {
                Intent intent = new Intent(context, LogoutIntentService.class);
                if (Build.VERSION.SDK_INT >= 26)
                {
                    context.startForegroundService(intent);
                } else
                {
                    context.startService(intent);
                }
            }
        }

        /**
         * Opens the Visor reader with the PDF data and publication details. The "kiosko-url" extra
         * is added only when a kiosk with a non-empty URL is given, so Visor has to cope with its
         * absence.
         */
        public static void openVisor(Context context, DatosPDF datosPDF, String tipoPublicacion, Kiosko kiosko, int publicacionDescargada, String clasePublicacion, String tpu, int id)
        {
            Intent intent = new Intent(context, Visor.class);
            intent.putExtra("datos_pdf", datosPDF);
            intent.putExtra("tipo_publicacion", tipoPublicacion);
            if(kiosko != null && !TextUtils.isEmpty(kiosko.getUrl()))
            {
                intent.putExtra("kiosko-url", kiosko.getUrl());
            }
            intent.putExtra("publicacion_descargada", publicacionDescargada);
            intent.putExtra("clase_publicacion", clasePublicacion);
            intent.putExtra("tpu",tpu);
            intent.putExtra("id", id);
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context. setFlags
            // replaces any flags already on the intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        /**
         * Removes the user fields and the password, then deletes the stored contracts. The token,
         * "last_time_logged" and the registration ID stay. With the password key gone,
         * isUserLogged and getUsuario report no user.
         */
        public static void logoutUserPreferences(Context context)
        {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove("user_nick_preference_key");
            editor.remove("user_name_preference_key");
            editor.remove("user_email_preference_key");
            editor.remove("user_cod_preference_key");
            editor.remove("user_validated_preference_key");
            editor.remove("password_preference_key");

            editor.apply();

            GestorContratos.getInstance(context).deleteContratos();
        }

        /**
         * Clears cookies in three places: the WebView CookieManager, the async-http
         * PersistentCookieStore and the "CookiePrefsFile" preferences file, which is cleared
         * directly. CookieSyncManager.createInstance runs before CookieManager is used, which
         * older Android versions require.
         */
        public static void borrarCookies(Context context)
        {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            PersistentCookieStore cookieStore = new PersistentCookieStore(context);
            cookieStore.clear();
            SharedPreferences pref = context.getSharedPreferences("CookiePrefsFile", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.clear().apply();
        }

        /**
         * Picks the callback only by whether the password key exists, not by its value. The
         * callback receives the email, or the nick when the email is empty. Unlike isUserLogged,
         * an empty name still counts as success here.
         */
        public static void checkUserAndPassword(Context context, IHomeAction homeAction)
        {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

            String userName = GeneralAPI.getEmail(context);

            if(TextUtils.isEmpty(userName))
            {
                userName = GeneralAPI.getUserName(context);
            }

            if(sharedPreferences.contains("password_preference_key"))
            {
                homeAction.loginSuccess(userName);
            }else
            {
                homeAction.loginFailureOrSessionClosed();
            }
        }

        /**
         * True only when the email or the nick is non-empty and a password key is stored. For
         * example, an empty email, a nick "n1" and any stored password give true. A stored
         * password with both names empty gives false.
         */
        public static boolean isUserLogged(Context context)
        {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

            String userName = GeneralAPI.getEmail(context);

            if(TextUtils.isEmpty(userName))
            {
                userName = GeneralAPI.getUserName(context);
            }

            return !TextUtils.isEmpty(userName) && sharedPreferences.contains("password_preference_key");
        }

        /**
         * Returns the stored nick, not the full name, with "" as the default.
         */
        public static String getUserName(Context context)
        {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            return sharedPreferences.getString("user_nick_preference_key", "");
        }

        /**
         * Email is preferred over the nick wherever a login name is chosen. The default is "".
         */
        public static String getEmail(Context context)
        {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            return sharedPreferences.getString("user_email_preference_key", "");
        }

        public static String getUserCode(Context context)
        {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

            return sharedPreferences.getString("user_cod_preference_key", "");
        }

        /**
         * Reads the password that saveLogin stored, with "" as the default.
         */
        public static String getPassword(Context context)
        {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            return sharedPreferences.getString("password_preference_key", "");
        }

        /**
         * The default of "" is what getLoginParameters tests to decide whether to send a token.
         */
        public static String getToken(Context context)
        {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            return sharedPreferences.getString("token_login_preference_key", "");
        }

        /**
         * Returns null when isUserLogged is false. Otherwise it rebuilds the user from the stored
         * fields, where "validated" defaults to true when the key is absent. The constructor takes
         * nombre, email, codUsuario and nick in that order.
         */
        public static Usuario getUsuario(Context app)
        {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(app);

            Usuario usuario = null;

            if(isUserLogged(app))
            {
                String nombre = sharedPreferences.getString("user_name_preference_key", "");
                String nick = sharedPreferences.getString("user_nick_preference_key", "");
                String email = sharedPreferences.getString("user_email_preference_key", "");
                String codUsuario = sharedPreferences.getString("user_cod_preference_key", "");
                boolean validated  = sharedPreferences.getBoolean("user_validated_preference_key", true);

                usuario = new Usuario(nombre, email, codUsuario, nick, validated);
            }

            return usuario;
        }

        public static void saveRegistrationId(Context context, String registrationId)
        {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("registrationId", registrationId);
            editor.apply();
        }

        /**
         * Unlike the login getters, this defaults to null when no registration ID was saved.
         */
        public static String getRegistrationId(Context context)
        {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            return sharedPreferences.getString("registrationId", null);
        }

        /**
         * The retention period is stored as a string of days, defaulting to "15", and converted to
         * milliseconds. For example, 15 × 24 × 60 × 60 × 1000 = 1,296,000,000. The 24L makes the
         * product long, so large day counts do not overflow int. A non-numeric value throws
         * NumberFormatException.
         */
        public static long getTiempoBorradoPublicaciones(Context context)
        {
            String tiempo = PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.borrado_publicaciones),"15");

            return (Integer.parseInt(tiempo) * 24L * 60 * 60 * 1000);
        }

        /**
         * Roaming downloads are off unless a value has been stored.
         */
        public static boolean isRoamingAllowed(Context context)
        {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);

            return settings.getBoolean(context.getString(R.string.roaming), false);
        }

        public static void setRoamingAllowed(Context context, boolean descargaEnRoaming)
        {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

            SharedPreferences.Editor editor = sharedPreferences.edit();

            editor.putBoolean(context.getString(R.string.roaming), descargaEnRoaming);

            editor.apply();
        }

        /**
         * Writes b as given under the no_mostrar_again key, which checkMostrarMensaje reads back.
         */
        public static void setNoMostrarAdvertenciaSDKVisor(Context context, boolean b)
        {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(context.getString(R.string.no_mostrar_again_key), b);
            editor.apply();
        }

        /**
         * Returns the stored value, or true when nothing has been saved yet.
         */
        public static boolean checkMostrarMensaje(Context context)
        {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            return sharedPreferences.getBoolean(context.getString(R.string.no_mostrar_again_key), true);
        }

        /**
         * Writes b as given under the no_quiero_promocion key, which checkUsuarioQuierePromocion
         * reads back.
         */
        public static void setNoQuierePromocion(Context context, boolean b)
        {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

            SharedPreferences.Editor editor = sharedPreferences.edit();

            editor.putBoolean(context.getString(R.string.no_quiero_promocion_key), b);

            editor.apply();
        }

        /**
         * Returns the stored value, or true when nothing has been saved yet.
         */
        public static boolean checkUsuarioQuierePromocion(Context context)
        {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

            return sharedPreferences.getBoolean(context.getString(R.string.no_quiero_promocion_key), true);
        }

    //endregion SHARED PREFERENCES LOGIN

    //region INTERNAL CLASSES

        private static class ParametrosLogin
        {
            /**
             * These names are the request fields used by the login and logout lists and the query
             * parameters of the purchase URLs. Changing one changes what the server receives in
             * every request.
             */
            protected static final String USUARIO = "usuario";
            protected static final String PASSWORD = "clave";
            protected static final String OPERACION = "op";
            protected static final String TOKEN = "token_login";
            protected static final String DEVICE = "device";
            protected static final String TIPO = "tipo";
            protected static final String DISPOSITIVO = "disp";
            protected static final String SISTEMA_OPERATIVO = "so";
            protected static final String VERSION = "vapp";
        }

        /**
         * Scans the public fields of Build.VERSION_CODES for an int constant equal to SDK_INT and
         * returns its name. For example, SDK_INT 33 matches TIRAMISU. When no constant matches, as
         * on a platform newer than the compiled SDK, the number itself is returned as a string.
         * Per-field failures are logged and the scan continues.
         */
        private static String getNombreSistemaOperativo()
        {
            for (Field field : Build.VERSION_CODES.class.getFields())
            {
                try
                {
                    if (field.getType() == int.class && field.getInt(null) == Build.VERSION.SDK_INT)
                        return field.getName();
                }catch (Exception e)
                {
                    logManager.error("GNSO - Exception: " + e.toString());
                }
            }
            return String.valueOf(Build.VERSION.SDK_INT);
        }

        /**
         * Returns the fixed web-service endpoint that both getUrlLogin overloads hand to the login
         * request.
         */
        private static String getUrlLoginLimiteDispositivos(Context context, String userName, String password)
        {
            return "https://secure.example/ws/wso_apps.php";
        }

        /**
         * Returns the same fixed web-service endpoint as the login request.
         */
        public static String getUrlLogout(Context context)
        {
            return "https://secure.example/ws/wso_apps.php";
        }

    //endregion INTERNAL CLASSES

}
