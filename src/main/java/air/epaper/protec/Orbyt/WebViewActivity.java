/*
 * Shows a web page or an HTML string in a WebView, and on Samsung devices adds an edge panel: a
 * share strip for an article, a grid of publication shortcuts, or a swipe strip that opens a share
 * fragment. onCreate reads the intent extras, sets the two device flags, picks a panel from the
 * extras, configures the WebView, copies cookies from the HTTP client's persistent store into the
 * WebView's cookie manager, and then loads the content. Choices made in a panel go back to the
 * caller through setResult before the activity finishes. url has to be set before
 * initializeWebview runs, because the WebView client is chosen by looking at it.
 */
package air.epaper.protec.Orbyt;

import air.epaper.protec.Orbyt.dialog.DialogMensaje2Button;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.menu.CategoriaMenu;
import air.epaper.protec.Orbyt.modelo.menu.GrupoMenu;
import air.epaper.protec.Orbyt.modelo.menu.PublicacionMenu;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.pdf.Region;
import air.epaper.protec.Orbyt.services.GetUrlCompartirIntentService;
import air.epaper.protec.Orbyt.smartphone.fragment.dialog.SProgressDialogFragment;
import air.epaper.protec.Orbyt.smartphone.fragment.edge6.SCompartirArticuloEdge6Fragment;
import air.epaper.protec.Orbyt.smartphone.interfaz.ISwipable;
import air.epaper.protec.Orbyt.smartphone.utils.Edge6Utils;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.FileUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.comscore.analytics.comScore;
import com.loopj.android.http.PersistentCookieStore;
import com.lanrelor.utils.logmanager.LogManager;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.look.Slook;
import com.samsung.android.sdk.look.cocktailbar.SlookCocktailSubWindow;

import cz.msebera.android.httpclient.cookie.Cookie;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import net.yscs.android.square_progressbar.SquareProgressBar;

public class WebViewActivity extends FragmentActivity implements ISwipable {
    /**
     * Named after this class, and notified from onCreate before any other work.
     */
    private LogManager logManager = new LogManager(WebViewActivity.class.getName());
    /**
     * Fallback address that the chrome client loads when a console error reports a blocked load.
     * onCreate overwrites the empty default with the "uriLocal" extra, which may be null.
     */
    private String uriLocal = "";
    private WebView mWebView;
    private ProgressBar progressBar;
    private boolean isCocktailSupported;
    /**
     * The true default never survives. checkSamsungCapabilities assigns this flag on every path,
     * including both catch blocks.
     */
    private boolean isEdge6 = true;
    private String url;
    private String clasePublicacion;
    private SProgressDialogFragment progressDialog;
    private SCompartirArticuloEdge6Fragment sCompartirArticuloEdge6Fragment;
    private DialogMensaje2Button dialogMensaje2Button;
    private Region region;
    private DatosPDF datosPDF;
    /**
     * Menu tree passed in by the caller. It is only searched when the home panel is built, and
     * that happens only if this is non-null.
     */
    private ArrayList<GrupoMenu> listaGrupoMenus;
    /**
     * Parallel to posicionesEdge: entry k is a found publication, and posicionesEdge entry k is
     * its index in the names array of initializeEdgePublications.
     */
    private ArrayList<PublicacionMenu> publicacionesEdge = new ArrayList<>();
    private ArrayList<Integer> posicionesEdge = new ArrayList<>();
    /**
     * Filled by getPublicacionEdge so that a tapped shortcut can report the group its publication
     * was found in.
     */
    private HashMap<PublicacionMenu, GrupoMenu> gruposEdge = new HashMap<>();
    /**
     * Registered for the local share action only on the visor and Edge6 paths, and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver compartirReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };
    private boolean isScrolling = false;
    /**
     * Shared with the gesture detector helper created in initEdge6Views. handleScrollFinished asks
     * it for a velocity when a scroll ends.
     */
    private VelocityTracker velocity = VelocityTracker.obtain();
    private GestureDetector gestureDetector;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Runs first, so the activity has taken the new configuration before the panel is rebuilt.
        super.onConfigurationChanged(newConfig);
        // This always installs the visor layout, whichever panel onCreate chose. The visor also
        // reads the current orientation to decide whether its icons rotate.
        if (isCocktailSupported) {
            setContentSubviewVisor();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        logManager.onCreate();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        Intent intent = getIntent();

        // getExtras() is dereferenced without a check, so the activity needs extras containing
        // "url". A missing "url" makes url null, and the contains calls below then fail.
        url = intent.getExtras().getString("url");
        uriLocal = intent.getExtras().getString("uriLocal");

        logManager.info("URL: " + url);
        // Must run before the branch below, because the branch depends on the two flags it sets.
        checkSamsungCapabilities();
        // Binds mWebView and the progress bar. initEdge6Views and initializeWebview both use them,
        // so this has to come first.
        initViews();

        listaGrupoMenus = intent.getParcelableArrayListExtra(GrupoMenu.class.getName());
        region = intent.getParcelableExtra("regiones");
        datosPDF = intent.getParcelableExtra("datos_pdf");
        clasePublicacion = intent.getStringExtra("clase_publicacion");

        // The two flags are never both true. With cocktail support, a region selects the article
        // visor and a menu list selects the shortcut grid; with neither extra, no panel is built.
        // Edge6 is the other case.
        if (isCocktailSupported) {
            if (region != null) {
                setContentSubviewVisor();
                registerShareBroadcast();
            } else if (listaGrupoMenus != null) {
                setContentSubviewHome();
            }
        } else if (isEdge6) {
            registerShareBroadcast();
            initEdge6Views();
        }

        initializeWebview();

        // laliga.tv pages get no cookies from the app's store; every other URL first gets the
        // WebView's cookies replaced by the stored ones.
        if (!url.contains("laliga.tv")) {
            initCookieStore();
        }

        if (intent.getExtras() != null) {
            logManager.debug("url: " + url);
            String data = intent.getExtras().getString("data");

            if (data != null) {
                mWebView.loadDataWithBaseURL(url + "2", data, "text/html", "UTF-8", null);
            } else {
                // The device ANDROID_ID is appended with "&", so the result is a well-formed query
                // only when url already has a query part. For example "…?a=1" becomes
                // "…?a=1&user=<id>".
                if (url.contains("pasatiempos")) {
                    String android_id = Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID);

                    url += "&user=" + android_id;
                    logManager.debug("URL PASATIEMPOS: " + url);
                }

                mWebView.loadUrl(url);
            }
        }
    }

    /**
     * Uses LocalBroadcastManager, so only broadcasts sent inside this app's process reach
     * compartirReceiver.
     */
    private void registerShareBroadcast() {
        IntentFilter filter = new IntentFilter("com.lanrelor.orbyt.COMPARTIR_ARTICULO");
        LocalBroadcastManager.getInstance(this).registerReceiver(compartirReceiver, filter);
    }

    /**
     * Asks the Samsung Look SDK for two feature flags. isEdge6 is true only when its feature is
     * enabled and the cocktail feature is not. Any failure, including an unsupported device or a
     * Throwable from initialize, clears both flags so that only the plain WebView is used.
     */
    private void checkSamsungCapabilities() {
        Slook slook = new Slook();
        try {
            slook.initialize(this);
            isCocktailSupported = slook.isFeatureEnabled(6);
            isEdge6 = slook.isFeatureEnabled(7) && !isCocktailSupported;
        } catch (SsdkUnsupportedException e) {
            isCocktailSupported = false;
            isEdge6 = false;
            logManager.error("EXCEPTION: " + e.getMessage());
        } catch (Throwable e) {
            e.printStackTrace();
            isCocktailSupported = false;
            isEdge6 = false;
        }
    }

    private void initViews() {
        mWebView = (WebView) findViewById(R.id.webview);
        // The WebView is drawn with a software layer rather than hardware acceleration.
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        progressBar = (ProgressBar) findViewById(R.id.pbWebview);
        // Matches the 0–100 range that WebChromeClient.onProgressChanged reports, so progress
        // values can be set directly.
        progressBar.setMax(100);
    }

    private void initializeWebview() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                progressBar.setProgress(progress);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Only error-level messages that start with the blocked-load text cause the switch
                // to uriLocal. Returning true marks the message as handled; every other message
                // goes to the default handler.
                if (consoleMessage.messageLevel().equals(ConsoleMessage.MessageLevel.ERROR)) {
                    if (consoleMessage.message().startsWith("Unsafe attempt to load URL")) {
                        logManager.warn("No se pudo cargar la versi\u00f3n online. Cargamos la versi\u00f3n descargada");
                        mWebView.loadUrl(uriLocal);

                        return true;
                    }
                }

                return super.onConsoleMessage(consoleMessage);
            }
        });
        mWebView.getSettings().setJavaScriptEnabled(true);

        // For laliga.tv every navigation is handed to an external app with ACTION_VIEW, and both
        // overloads return true, so the WebView never follows a link itself. The String overload
        // covers older platform versions and the request overload covers newer ones.
        if (url.contains("laliga.tv")) {
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    String url = request.getUrl().toString();

                    // An empty URL starts nothing, but true is still returned, so the navigation
                    // is cancelled either way.
                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }

                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (!TextUtils.isEmpty(url)) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }

                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Makes the WebView visible again after initEdge6Views has hidden it. The
                    // other client does the same.
                    mWebView.setVisibility(View.VISIBLE);
                }
            });
            mWebView.getSettings().setBuiltInZoomControls(false);
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setAllowContentAccess(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setTextSize(WebSettings.TextSize.NORMAL);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            // Pages are always fetched from the network and never served from the WebView cache.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setBlockNetworkImage(false);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setGeolocationEnabled(false);
            webSettings.setNeedInitialFocus(false);
            webSettings.setSaveFormData(false);
        } else {
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.endsWith(".mp4") || url.endsWith(".wmv") ||
                            url.endsWith(".mp3") || url.endsWith(".avi")) {
                        Uri uri = Uri.parse(url);
                        Intent load = new Intent(Intent.ACTION_VIEW);
                        load.setDataAndType(uri, "video/*");
                        startActivity(load);
                    } else {
                        mWebView.loadUrl(url);
                    }

                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    logManager.info("PAGE STARTED: " + url);
                    // The bar is reset to zero and shown at the start of each page, then hidden in
                    // onPageFinished. Between the two, the chrome client moves it forward.
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(0);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    view.refreshDrawableState();
                    progressBar.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                }
            });
            mWebView.getSettings().setDatabaseEnabled(true);
            // Database storage goes into a "localData" folder inside the app directory returned by
            // FileUtils.
            String databasePath = FileUtils.getMyDirectory(getApplicationContext()) +
                    File.separator + "localData";
            logManager.debug("WEBVIEW DATABASE PATH: " + databasePath);
            mWebView.getSettings().setDatabasePath(databasePath);

            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.getSettings().setLoadWithOverviewMode(true);
            mWebView.getSettings().setUseWideViewPort(true);
            mWebView.getSettings().setSupportZoom(true);
            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
    }

    /**
     * Wipes every cookie in the WebView's CookieManager, then copies in each cookie from the loopj
     * PersistentCookieStore. Each cookie is written as a header-style string under its own domain.
     * Cookies without an expiry are wrapped so that they carry one.
     */
    private void initCookieStore() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();
        PersistentCookieStore persistentCookieStore = new PersistentCookieStore(getApplicationContext());
        List<Cookie> cookies = persistentCookieStore.getCookies();
        // The US locale keeps day and month names in English on any device, and the GMT zone
        // matches the literal 'GMT' suffix in the pattern.
        SimpleDateFormat formatoExpiracion = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        formatoExpiracion.setTimeZone(TimeZone.getTimeZone("GMT"));

        for (Cookie cookie : cookies) {
            if (cookie.getExpiryDate() == null) {
                // Session cookies get a one-hour expiry so the WebView keeps them
                final Cookie original = cookie;
                // Every accessor passes through to the original cookie except the expiry, which is
                // worked out again on each call.
                cookie = new Cookie() {
                    @Override
                    public String getName() {
                        return original.getName();
                    }

                    @Override
                    public String getValue() {
                        return original.getValue();
                    }

                    @Override
                    public String getComment() {
                        return original.getComment();
                    }

                    @Override
                    public String getCommentURL() {
                        return original.getCommentURL();
                    }

                    @Override
                    public Date getExpiryDate() {
                        // Computed on each call, so it is always one hour after the moment of the
                        // call. The date formatted below is therefore the time of formatting plus
                        // 3600000 ms.
                        return new Date(System.currentTimeMillis() + 3600000);
                    }

                    @Override
                    public boolean isPersistent() {
                        return original.isPersistent();
                    }

                    @Override
                    public String getDomain() {
                        return original.getDomain();
                    }

                    @Override
                    public String getPath() {
                        return original.getPath();
                    }

                    @Override
                    public int[] getPorts() {
                        return original.getPorts();
                    }

                    @Override
                    public boolean isSecure() {
                        return original.isSecure();
                    }

                    @Override
                    public int getVersion() {
                        return original.getVersion();
                    }

                    @Override
                    public boolean isExpired(Date date) {
                        // getExpiryDate is recomputed here, so for any date earlier than one hour
                        // from now this returns false.
                        return !getExpiryDate().after(date);
                    }
                };
            }

            // The result has the form "name=value; domain=d", followed by "; expires=date" when
            // the cookie has an expiry, for example "sid=abc;
            // domain=.example.com". It is registered under the cookie's own domain.
            String cookieString = cookie.getName() + "=" + cookie.getValue() + "; domain=" +
                    cookie.getDomain();

            if (cookie.getExpiryDate() != null) {
                cookieString += "; expires=" + formatoExpiracion.format(cookie.getExpiryDate());
            }

            try {
                // The bytes are decoded with the platform default charset, which on Android is
                // UTF-8, so the string normally comes back unchanged.
                cookieString = new String(cookieString.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                logManager.error("UnsupportedEncodingException: " + e.getMessage());
            }

            // The cookie is registered under its domain, for example ".example.com", and the
            // domain is also written inside the string itself.
            cookieManager.setCookie(cookie.getDomain(), cookieString);
        }
    }

    /**
     * Installs the article side panel. In portrait the save and share icons get the rotate_right
     * animation, and in landscape they stay as drawn. Tapping share shows a progress dialog and
     * starts GetUrlCompartirIntentService with the current url. The dialog is kept in
     * progressDialog so it can be dismissed later.
     */
    private void setContentSubviewVisor() {
        SlookCocktailSubWindow.setSubContentView(this, R.layout.webactivity_sub_view);
        View guardarStyle = findViewById(R.id.llGuardarArticulo);
        View compartirArticulo = findViewById(R.id.llCompartirArticulo);

        if (!AppUtils.isLandScape(this)) {
            ImageView ivSave = (ImageView) findViewById(R.id.ivSave);
            ImageView ivCompartir = (ImageView) findViewById(R.id.ivCompartir);

            RotateAnimation rotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(this,
                    R.anim.rotate_right);

            ivSave.startAnimation(rotateAnimation);
            ivCompartir.startAnimation(rotateAnimation);
        }

        // The two containers are null-checked before listeners are attached, but the icons inside
        // the portrait branch are not.
        if (guardarStyle != null) {
            guardarStyle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        if (compartirArticulo != null) {
            compartirArticulo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    progressDialog = new SProgressDialogFragment();
                    progressDialog.setProgressMessage(getString(R.string.consiguiendo_url_compartir));
                    progressDialog.setTitle(getString(R.string.espere_por_favor));
                    progressDialog.show(getSupportFragmentManager(), SProgressDialogFragment.class.getName());

                    Intent intent = new Intent(WebViewActivity.this, GetUrlCompartirIntentService.class);
                    intent.putExtra("url", url);
                    startService(intent);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onExitForeground in onPause, so comScore counts only the time the activity
        // is in the foreground.
        comScore.onEnterForeground();
    }

    @Override
    protected void onPause() {
        super.onPause();
        comScore.onExitForeground();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also runs when no panel registered the receiver, since onCreate registers it only on the
        // visor and Edge6 paths.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(compartirReceiver);
    }

    /**
     * Back presses are handled in this order: an attached share fragment is removed (a press
     * during its removal is ignored), then the WebView goes back one page with a toast, and
     * finally the default handling finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (sCompartirArticuloEdge6Fragment != null && sCompartirArticuloEdge6Fragment.isAdded()) {
            if (!sCompartirArticuloEdge6Fragment.isBeingRemoved()) {
                sCompartirArticuloEdge6Fragment.removeFragment();
            }
        } else {
            if (mWebView.canGoBack()) {
                Toast.makeText(this, getString(R.string.boton_atras_cierra_webview), Toast.LENGTH_SHORT).show();
                mWebView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // A long press on back closes the activity whatever the WebView history or share fragment
        // state. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            setResult(RESULT_CANCELED);
        }

        return super.onKeyLongPress(keyCode, event);
    }

    /**
     * Builds the shortcut panel. It first fills the parallel lists, then adds one inflated item
     * per found publication, using the position recorded in posicionesEdge to pick its image. For
     * example, if only "Marca" and "Telva" are found, posicionesEdge is [1, 3], so the items show
     * edge_marca and edge_telva. The lists are only appended to, and this method is called only
     * from onCreate.
     */
    private void setContentSubviewHome() {
        initializeEdgePublications();
        SlookCocktailSubWindow.setSubContentView(this, R.layout.home_sub_view);
        LinearLayout subViewLayout = (LinearLayout) findViewById(R.id.sub_view_layout);

        // Images are picked by each publication's position in the names array in
        // initializeEdgePublications, so this order must match it. There are eight entries, and
        // the recorded positions are always below eight, so the lookup stays in range.
        int[] imageIds = { R.drawable.edge_el_mundo, R.drawable.edge_marca, R.drawable.edge_expansion,
                R.drawable.edge_telva, R.drawable.edge_historia, R.drawable.edge_actualidad_economica,
                R.drawable.edge_arte, R.drawable.edge_golf_digest };

        if (subViewLayout != null) {
            ImageView ivMiCarpetaEdge = (ImageView) subViewLayout.findViewById(R.id.ivMiCarpetaEdge);
            // The folder shortcut returns RESULT_OK with a Boolean extra of false and no
            // publication. The caller tells the two results apart by which extras are present.
            ivMiCarpetaEdge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra(Boolean.class.getName(), false);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            // INVISIBLE rather than GONE keeps the icon's space when no user is logged in, so the
            // shortcuts below do not shift.
            ivMiCarpetaEdge.setVisibility(GeneralAPI.isUserLogged(this) ? View.VISIBLE : View.INVISIBLE);

            // Steps through posicionesEdge in step with the for-each over publicacionesEdge. Both
            // lists are appended together, so they always have the same length.
            int count = 0;

            for (final PublicacionMenu publicacionMenu : publicacionesEdge) {
                final View view = LayoutInflater.from(this).inflate(R.layout.edge_item, null);
                final SquareProgressBar squareProgressBar = (SquareProgressBar) view.findViewById(R.id.spbImagen);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins are in pixels: 10 left and right, 35 top and bottom.
                params.setMargins(10, 35, 10, 35);
                squareProgressBar.setImage(imageIds[posicionesEdge.get(count)]);
                squareProgressBar.setWidth(3);
                count++;
                squareProgressBar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        publicacionMenuClicked(publicacionMenu, gruposEdge.get(publicacionMenu));
                    }
                });
                String nombrePublucacion = publicacionMenu.getLabel();

                // Only the view tag gets the shorter label. The publication object stored as the
                // progress bar's tag keeps its full label.
                if (nombrePublucacion.equals("Descubrir el Arte")) {
                    nombrePublucacion = "Arte";
                }

                view.setTag(nombrePublucacion);
                squareProgressBar.setTag(publicacionMenu);
                subViewLayout.addView(view, params);
            }
        }
    }

    /**
     * Looks up each fixed name in order and records only those found, so the position stored for a
     * found name is its index here, from 0 to 7. Two names come from string resources, so they
     * follow the device language.
     */
    private void initializeEdgePublications() {
        String[] names = { "El Mundo", "Marca", getString(R.string.expansion), "Telva", "Historia",
                getString(R.string.actualidad_economica), "Descubrir el Arte", "Golf Digest" };

        for (int i = 0; i < names.length; i++) {
            PublicacionMenu publicacionEdge = getPublicacionEdge(names[i]);

            if (publicacionEdge != null) {
                publicacionesEdge.add(publicacionEdge);
                posicionesEdge.add(i);
            }
        }
    }

    /**
     * Searches the groups in order. Within each group it checks the publications in every category
     * before the group's direct publications, and it matches labels without regard to case. The
     * first match is recorded with its group in gruposEdge and returned; null means no group has
     * the name.
     */
    private PublicacionMenu getPublicacionEdge(String name) {
        for (GrupoMenu grupoMenu : listaGrupoMenus) {
            if (grupoMenu.getListaCategorias().size() > 0) {
                for (CategoriaMenu categoriaMenu : grupoMenu.getListaCategorias()) {
                    for (PublicacionMenu publicacionMenu : categoriaMenu.getListaPublicacion()) {
                        if (publicacionMenu.getLabel()
                                .equalsIgnoreCase(name)) {
                            gruposEdge.put(publicacionMenu, grupoMenu);
                            return publicacionMenu;
                        }
                    }
                }
            }

            if (grupoMenu.getListaPublicaciones().size() > 0) {
                for (PublicacionMenu publicacionMenu : grupoMenu.getListaPublicaciones()) {
                    if (publicacionMenu.getLabel()
                            .equalsIgnoreCase(name)) {
                        gruposEdge.put(publicacionMenu, grupoMenu);
                        return publicacionMenu;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns the tapped publication and the group it was found in to the caller, then closes.
     */
    private void publicacionMenuClicked(PublicacionMenu publicacionMenu, GrupoMenu grupoMenu) {
        Intent intent = new Intent();
        intent.putExtra(PublicacionMenu.class.getName(), publicacionMenu);
        intent.putExtra(GrupoMenu.class.getName(), grupoMenu);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Shows the Edge6 strip and hides the WebView. The WebView comes back only when a page
     * finishes loading, through onPageFinished.
     */
    private void initEdge6Views() {
        LinearLayout llEdge6 = (LinearLayout) findViewById(R.id.llEdge6);
        View viewSwipe = llEdge6.findViewById(R.id.viewSwipe);

        llEdge6.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.GONE);

        gestureDetector = new GestureDetector(this, new Edge6Utils.MyGestureDetector(this,
                velocity));
        viewSwipe.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The gesture detector sees every event first. A gesture it consumes ends the
                // handling here, so the scroll-end check below never sees that event.
                if (gestureDetector.onTouchEvent(event)) {
                    return true;
                }

                // When a touch that was marked as scrolling is lifted, the flag is cleared before
                // the velocity is measured, so the next gesture starts unmarked.
                if (event.getAction() == MotionEvent.ACTION_UP && isScrolling) {
                    isScrolling = false;
                    handleScrollFinished();
                }

                // Returning false leaves the event unconsumed.
                return false;
            }
        });
    }

    private void handleScrollFinished() {
        // A units value of 1000 makes the tracker report velocity in pixels per second.
        velocity.computeCurrentVelocity(1000);
    }

    @Override
    public void onRightSwipe() {

    }

    /**
     * Called through the ISwipable interface; a left swipe opens the share fragment.
     */
    @Override
    public void onLeftSwipe() {
        logManager.wtf("ON LEFT SWIPE");
        putEdgeFragment();
    }

    private void putEdgeFragment() {
        // A new fragment is created only when none is attached, so repeated swipes or permission
        // grants do not stack copies.
        if (sCompartirArticuloEdge6Fragment == null || !sCompartirArticuloEdge6Fragment.isAdded()) {
            sCompartirArticuloEdge6Fragment = new SCompartirArticuloEdge6Fragment();
            // Passes the region from the intent, which is null when the caller sent none.
            sCompartirArticuloEdge6Fragment.setRegion(region);

            String tag = SCompartirArticuloEdge6Fragment.class.getName();

            // The fragment replaces the contents of frame_webview_edge and is added to the back
            // stack. commitAllowingStateLoss lets the transaction go through even after the
            // activity state has been saved, for example when a permission result arrives.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_webview_edge, sCompartirArticuloEdge6Fragment, tag)
                    .addToBackStack(tag)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void setIsScrolling(boolean isScrolling) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 200 is handled here. Results for any other code go only to the
        // superclass.
        if (requestCode == 200) {
            // Starts true only when there is at least one result, so an empty results array
            // already counts as not granted.
            boolean todosPermisosConcedidos = grantResults.length > 0;

            // One refusal among the results is enough to show the dialog. An empty results array,
            // as on a cancelled request, clears the flag and shows the dialog.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    todosPermisosConcedidos = false;
                }
            }

            if (!todosPermisosConcedidos) {
                // Both dialog buttons only close it. Refusing the permissions leaves the share
                // fragment unopened, and nothing asks for them again.
                dialogMensaje2Button = new DialogMensaje2Button(this,
                        getString(R.string.permission_message_contact),
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialogMensaje2Button.cerrar();
                            }
                        }, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialogMensaje2Button.cerrar();
                    }
                });

                dialogMensaje2Button.show();
                logManager.warn("Permisos no activados");
            } else {
                // With every permission granted, the share fragment opens as if the user had
                // swiped left.
                putEdgeFragment();
            }
        }
    }
}
