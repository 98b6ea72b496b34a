/*
 * Hosts a full-screen WebView that opens the address passed in the launching intent and watches
 * each loaded resource for purchase-result query parameters. onCreate reads the address, then
 * initViews and initializeWebview wire up the view. Chrome-client and view-client callbacks move
 * the progress bar, send media links to an external player and keep other navigation inside the
 * same WebView. A "purchaseStatusOk=ok" or redirect parameter ends the activity, after opening the
 * redirect in a browser where one is given. Helper methods copy cookies from the loopj
 * PersistentCookieStore into the WebView CookieManager, or clear the WebView cookies.
 */
package air.epaper.protec.Orbyt;

import air.epaper.protec.Orbyt.dialog.DialogMensaje2Button;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.loopj.android.http.PersistentCookieStore;
import com.lanrelor.utils.logmanager.LogManager;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.utils.URLEncodedUtils;
import cz.msebera.android.httpclient.cookie.Cookie;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.util.Date;
import java.util.List;

public class SimpleWebViewActivity extends FragmentActivity {

	private LogManager logManager = new LogManager(SimpleWebViewActivity.class.getName());
	private DialogMensaje2Button dialogMensaje2Button;
	private WebView mWebView;
	private ProgressBar progressBar;

	/**
	 * Set once in onCreate from the "url" extra; both the first loadUrl and initCookieStore's
	 * setCookie target it.
	 */
	private String url = "";


	@Override
	public void onCreate(Bundle savedInstanceState) {
		logManager.onCreate();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_webview);

		// The launching intent must carry extras holding a "url" string; getExtras returns null
		// when there are none, and the next line would then throw.
		Bundle extras = getIntent().getExtras();
		url = extras.getString("url");
		logManager.info("URL: " + url);

		// initViews must run first, because initializeWebview dereferences mWebView and
		// progressBar.
		initViews();
		initializeWebview();

		// This runs after initializeWebview has already issued loadUrl.
		if (mWebView != null) {
			mWebView.clearCache(true);
			mWebView.clearHistory();
		}
	}

	private void initViews() {
		mWebView = (WebView) findViewById(R.id.webview);
		// Forces software rendering for this WebView instead of a hardware layer.
		mWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
		progressBar = (ProgressBar) findViewById(R.id.pbWebview);
		// 100 matches the 0–100 range that onProgressChanged reports, so newProgress is passed
		// through without scaling.
		progressBar.setMax(100);
	}



	private void initializeWebview() {
		mWebView.setWebChromeClient(new WebChromeClient() {

			@Override
			public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
				// Errors beginning "Unsafe attempt to load URL" are logged as a warning and
				// consumed by returning true. All other messages are logged at debug level and
				// passed on to the default handler.
				if (consoleMessage.messageLevel().equals(ConsoleMessage.MessageLevel.ERROR)) {
					if (consoleMessage.message().startsWith("Unsafe attempt to load URL")) {
						logManager.warn("No se pudo cargar la versi\u00f3n online. Cargamos la versi\u00f3n descargada");
						return true;
					}
				}
				Log.d("SimpleWebViewActivity", "onConsoleMessage: "
						+ "Line:" + consoleMessage.lineNumber()
						+ " | " + consoleMessage.message()
						+ " | " + consoleMessage.sourceId()
				);
				return super.onConsoleMessage(consoleMessage);
			}

			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				return super.onJsAlert(view, url, message, result);
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				progressBar.setProgress(newProgress);
			}

		});
		mWebView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.endsWith(".mp4") || url.endsWith(".wmv") || url.endsWith(".mp3") || url.endsWith(".avi")) {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(uri, "video/*");
					startActivity(intent);
					return true;
				} else {
					// Loading the address manually and returning true on both branches keeps every
					// non-media link inside this same WebView.
					mWebView.loadUrl(url);
				}
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				logManager.info("PAGE STARTED: " + url);
				// Each new page shows the bar again from zero; onPageFinished hides it.
				progressBar.setVisibility(View.VISIBLE);
				progressBar.setProgress(0);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				mWebView.invalidate();
				view.refreshDrawableState();
				// Runs on every finished page, not only the first, each time passing true to
				// GeneralAPI.setPurchasesLaunched.
				GeneralAPI.setPurchasesLaunched(SimpleWebViewActivity.this, true);
				progressBar.setVisibility(View.GONE);
			}


			@Override
			public void onLoadResource(WebView webView, String url) {

				logManager.debug("URL: " + url);

				//Recuperar datos del portal de compra
				try {

					// Every sub-resource URL is checked, not just page navigations. For example,
					// ".../end?purchaseStatusOk=OK" yields that pair, and the equalsIgnoreCase
					// test below then finishes the activity.
					List<NameValuePair> params = URLEncodedUtils.parse(new URI(url), "UTF-8");

					String purchaseStatusOk = "";
					String urlRedirect = "";

					for (NameValuePair param : params) {
						if (param.getName().equalsIgnoreCase("purchaseStatusOk")) {
							purchaseStatusOk = param.getValue();
						} else if (param.getName().equalsIgnoreCase("availableOffer")) {
							// The availableOffer value is read but not stored.
							param.getValue();
						} else if (param.getName().equalsIgnoreCase("url_redirect")) {
							urlRedirect = param.getValue();
						}
					}

					if (purchaseStatusOk.equalsIgnoreCase("ok")) {
						finish();
					} else { //Si viene con url_redirect lo cargamos
						// The literal text "null" is treated the same as a missing redirect, and
						// the activity just closes.
						if ((urlRedirect == null) || (urlRedirect.equalsIgnoreCase("null"))) {
							finish();
						} else {
							// Opens the redirect through ACTION_VIEW in the browsable category.
							// The component and selector are cleared, so the system resolves the
							// handler and this activity then closes.
							Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urlRedirect));
							i.addCategory(Intent.CATEGORY_BROWSABLE);
							i.setComponent(null);
							i.setSelector(null);
							startActivity(i);
							finish();
						}
					}

				} catch (Exception e) {
					// Any failure, such as a URISyntaxException for a URL with illegal characters
					// or a failed startActivity, is printed, and the resource load still continues
					// to super.
					e.printStackTrace();
				}

				super.onLoadResource(webView, url);
			}

		});

		// The load is issued before the settings below are applied, including JavaScript and DOM
		// storage.
		mWebView.loadUrl(url);
		mWebView.getSettings().setDomStorageEnabled(true);
		mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setSupportZoom(true);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
	}



	@Override
	protected void onResume() {
		super.onResume();
		// CookieSyncManager.getInstance requires createInstance to have been called earlier in the
		// process; otherwise it throws IllegalStateException.
		CookieSyncManager.getInstance().startSync();
	}

	@Override
	protected void onPause() {
		super.onPause();
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onStop() {
		logManager.onStop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		logManager.onDestroy();
		super.onDestroy();
	}

	/**
	 * Metodo para eliminar las cookies
	 */
	public void clearCookies(Context mContext) {

		// From API 22, removeAllCookies with a null callback and flush are used. Below that, the
		// older removeAllCookie/removeSessionCookie pair runs inside a CookieSyncManager
		// start/stop, followed by a sync to persist the change.
		if (Build.VERSION.SDK_INT >= 22) {
			logManager.debug("Using clearCookies code for API >=" + String.valueOf(22));
			CookieManager.getInstance().removeAllCookies(null);
			CookieManager.getInstance().flush();
		} else {
			logManager.debug("Using clearCookies code for API <" + String.valueOf(22));
			CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(mContext);
			cookieSyncMngr.startSync();
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.removeAllCookie();
			cookieManager.removeSessionCookie();
			cookieSyncMngr.stopSync();
			cookieSyncMngr.sync();
		}
	}


	/**
	 * Recuperar las cookies guardadas
	 */
	private void initCookieStore() {

		// Creates the sync manager that onResume and onPause rely on, and enables cookie
		// acceptance before cookies are copied in.
		CookieSyncManager.createInstance(SimpleWebViewActivity.this);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);

		PersistentCookieStore myCookieStore = new PersistentCookieStore(this.getApplicationContext());

		List<Cookie> cookies = myCookieStore.getCookies();
		for (final Cookie cookie : cookies) {

			Cookie cookie2;
			// Cookies with no expiry date are wrapped in a delegate that reports an expiry
			// instead. Every other accessor forwards to the stored cookie.
			if (cookie.getExpiryDate() == null) {

				cookie2 = new Cookie() {

					@Override
					public String getValue() {
						return cookie.getValue();
					}

					@Override
					public String getName() {
						return cookie.getName();
					}

					@Override
					public String getDomain() {
						return cookie.getDomain();
					}

					@Override
					public int[] getPorts() {
						return cookie.getPorts();
					}

					@Override
					public String getPath() {
						return cookie.getPath();
					}

					// session cookies get an expiry date one hour from now
					@Override
					public Date getExpiryDate() {
						// The date is recomputed on every call. A call at time T returns T +
						// 3,600,000 ms, so the wrapper always lies one hour in the future of its
						// caller.
						return new Date(System.currentTimeMillis() + (3600 * 1000));
					}

					@Override
					public boolean isSecure() {
						return cookie.isSecure();
					}

					@Override
					public int getVersion() {
						return cookie.getVersion();
					}

					@Override
					public String getCommentURL() {
						return cookie.getCommentURL();
					}

					@Override
					public String getComment() {
						return cookie.getComment();
					}

					@Override
					public boolean isPersistent() {
						return cookie.isPersistent();
					}

					@Override
					public boolean isExpired(Date now) {
						// Uses the moving expiry above, so the wrapper counts as expired only for
						// a "now" more than an hour after the call.
						return getExpiryDate().before(now);
					}
				};
			} else {
				cookie2 = cookie;
			}

			// The result takes the form "name=value; domain=example.org", with no path or expiry
			// attribute. The value comes straight from the original cookie.
			String cookieString = cookie2.getName() + "=" + cookie.getValue() + "; domain=" + cookie2.getDomain();

			try {
				cookieString = new String(cookieString.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e) {
				logManager.error("UnsupportedEncodingException: " + e.getMessage());
			}

			// Each cookie is registered against the activity's target URL rather than its own
			// domain; the domain attribute in the string scopes it.
			cookieManager.setCookie(url, cookieString);

		}
	}
}
