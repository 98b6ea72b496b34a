/*
 * Shows a video player page in a WebView and turns the player's event requests into analytics
 * calls. onCreate reads the url, publication name and section from the intent extras, configures
 * the WebView and loads the url with an events callback parameter added. Links the page tries to
 * follow open in an external ACTION_VIEW activity instead. Subresource requests whose last path
 * segment names a player event go to onMediaProEvent, which caches the video data and reports
 * views and completions. The lifecycle methods resume, pause and finally destroy the WebView.
 */
package air.epaper.protec.Orbyt;

import air.epaper.protec.Orbyt.stats.OrbytAnalitica;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.lanrelor.utils.logmanager.LogManager;

public class MediaProWebViewActivity extends FragmentActivity {

    private LogManager logManager = new LogManager(MediaProWebViewActivity.class.getName());
    private String url = "";
    private String pubName = "";
    private String category = "";
    private WebView mWebview;
    protected ProgressBar progressBar;

    private String mTitle;
    private String mIdVideo;
    private String mPlayer;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        logManager.onCreate();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mediapro_webview);

        Intent intent = getIntent();
        // getExtras() is null when the intent carries no extras, so callers must start this
        // activity with the "url", "nombre" and "seccion" string extras.
        url = intent.getExtras().getString("url");
        pubName = intent.getExtras().getString("nombre");
        category = intent.getExtras().getString("seccion");
        logManager.info("URL: " + url);

        initViews();
        initializeWebview();
        load();

        if (mWebview != null) {
            mWebview.clearCache(true);
            mWebview.clearHistory();
        }
    }

    private void initViews() {
        mWebview = findViewById(R.id.ue_cms_item_mediapro_webview);
        progressBar = findViewById(R.id.progressBar);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initializeWebview() {

        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.getSettings().setBuiltInZoomControls(false);
        mWebview.getSettings().setSaveFormData(true);
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes each load fetch the player from the network instead of the local
        // cache.
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setGeolocationEnabled(false);
        webSettings.setNeedInitialFocus(false);
        // This later call overrides the setSaveFormData(true) above, so form data ends up not
        // saved.
        webSettings.setSaveFormData(false);

        mWebview.setBackgroundColor(Color.TRANSPARENT);
        mWebview.setWebChromeClient(new MediaProWebChromeClient(this));

        mWebview.setWebViewClient(new WebViewClient() {
            // Returning true in both overloads stops the WebView from navigating at all. A
            // non-empty link is opened in an external viewer, and an empty one is simply dropped.
            // The request-based overload is used from API 24 and the String one on older systems.
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                String url = request.getUrl().toString();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }

                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (!TextUtils.isEmpty(url)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                logManager.info("PAGE STARTED: " + url);
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // Showing the WebView and hiding the progress bar here, together with
                // onPageStarted, keeps the bar visible only while a page is loading.
                mWebview.setVisibility(View.VISIBLE);

                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                mWebview.performClick();
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                try {

                    // For a request such as ".../events/adStart?contentId=42", the last path
                    // segment is "adStart", which matches an event name.
                    String contentEvent = request.getUrl().getLastPathSegment();
                    if (isValidEventName(contentEvent)) {
                        Log.d("MediaProEvents", "shouldOverrideUrlLoading: " + contentEvent + " - url: " + request.getUrl().getPath());

                        // This checks the activity's url field, not the request's URL, so events
                        // are reported only when the loaded page itself is on the player host.
                        if (url != null && url.contains("https://playerclipslaliga.tv")) {
                            onMediaProEvent(request, contentEvent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The request is only observed, never replaced: the default response lets the
                // WebView load it normally.
                return super.shouldInterceptRequest(view, request);
            }
        });

    }

    /**
     * The match is exact and case-sensitive against nine event names; a null segment matches none
     * of them.
     */
    protected boolean isValidEventName(String contentEvent) {
        return (
                TextUtils.equals(contentEvent, "start") ||
                        TextUtils.equals(contentEvent, "adStart") ||
                        TextUtils.equals(contentEvent, "adQuartile") ||
                        TextUtils.equals(contentEvent, "adStop") ||
                        TextUtils.equals(contentEvent, "joinTime") ||
                        TextUtils.equals(contentEvent, "pause") ||
                        TextUtils.equals(contentEvent, "resume") ||
                        TextUtils.equals(contentEvent, "seek") ||
                        TextUtils.equals(contentEvent, "stop")
        );
    }


    /**
     * Analytics MediaPro
     */
    private void onMediaProEvent(WebResourceRequest request, String event) {

        // Video id, title and player are taken from the first event that carries them and then
        // kept for every later event on this page.
        if (TextUtils.isEmpty(mIdVideo)) {
            mIdVideo = request.getUrl().getQueryParameter("contentId");
        }

        if (TextUtils.isEmpty(mTitle)) {
            mTitle = request.getUrl().getQueryParameter("title2");
        }

        if (TextUtils.isEmpty(mPlayer)) {
            mPlayer = request.getUrl().getQueryParameter("player");
        }

        if (TextUtils.equals(event, "start")) {

            // The duration is sent as the raw query string and may be null if the parameter is
            // missing.
            String duration = request.getUrl().getQueryParameter("mediaDuration");

            OrbytAnalitica.Companion.getInstance().sendVideoView(
                    this,
                    mIdVideo,
                    duration,
                    mTitle,
                    mPlayer,
                    category,
                    pubName
            );

        } else if (TextUtils.equals(event, "stop")) {

            String duration = request.getUrl().getQueryParameter("mediaDuration");
            String currentTime = request.getUrl().getQueryParameter("playhead");

            // A completion is reported only when both values are present and the playhead has
            // reached the duration. For example, playhead "120.0" with duration "120" gives 120.0
            // >= 120 and is reported, while playhead "95.5" sends nothing.
            if (!TextUtils.isEmpty(currentTime) && !TextUtils.isEmpty(duration) && Float.parseFloat(currentTime) >= Float.parseFloat(duration)) {
                OrbytAnalitica.Companion.getInstance().sendVideoComplete(
                        this,
                        mIdVideo,
                        duration,
                        mTitle,
                        mPlayer,
                        category,
                        pubName
                );
            }
        }
    }

    private void load() {
        // The parameter is appended with "&", so the url must already have a query string; for
        // example, "...player?id=1" becomes "...player?id=1&eventscb=eventsplayer".
        mWebview.loadUrl(url + "&eventscb=eventsplayer");
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onResume() {
        super.onResume();
        // Cookie syncing runs only while the activity is in the foreground; it is started here and
        // stopped again in onPause.
        CookieSyncManager.getInstance().startSync();
        if (mWebview != null) {
            mWebview.onResume();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onPause() {
        super.onPause();
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onStop() {
        logManager.onStop();
        if (mWebview != null) {
            // Loading is stopped before the WebView is paused, so the page does not keep fetching
            // while the activity is not visible.
            mWebview.stopLoading();
            mWebview.onPause();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        logManager.onDestroy();
        if (mWebview != null) {
            mWebview.stopLoading();
            // Once destroy() is called the WebView can no longer be used.
            mWebview.destroy();
        }
        super.onDestroy();
    }
}
