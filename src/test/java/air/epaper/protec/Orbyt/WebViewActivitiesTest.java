/*
 * Opens each web-view activity with a url extra and reads what its shadowed WebView last loaded.
 * The URL may be loaded as given, get the device id appended for the puzzles page, be replaced by
 * data when a data extra is present, or gain an events callback for the video player.
 * Robolectric's WebView loads nothing, so the second test calls the purchase page's WebViewClient
 * callbacks by hand.
 */
package air.epaper.protec.Orbyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** The three web views load the URL they are started with. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class WebViewActivitiesTest {

	/**
	 * On a device, building a WebView allows CookieSyncManager.getInstance(), which onResume of two of
	 * these activities calls; Robolectric's shadowed WebView does not, so createInstance stands in.
	 */
	private static <T extends Activity> T abrir(Class<T> clase, String url, String... extras) {
		CookieSyncManager.createInstance(RuntimeEnvironment.getApplication());
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), clase).putExtra("url", url);
		// Extras are read as key, value pairs, so callers pass an even number of strings.
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return Robolectric.buildActivity(clase, intent).setup().get();
	}

	private static ShadowWebView web(Activity activity, int id) {
		return shadowOf((WebView) activity.findViewById(id));
	}

	@Test
	public void eachWebViewLoadsItsUrlExtra() {
		Context context = RuntimeEnvironment.getApplication();
		String ayuda = "https://ayuda.example/";
		assertEquals(ayuda, web(abrir(WebViewActivity.class, ayuda), R.id.webview).getLastLoadedUrl());

		String pasatiempos = "http://quiosco.example/pasatiempos.html?kiosko=ElDiario";
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// The puzzles URL is expected to gain &user= followed by the ANDROID_ID, which is read the
		// same way here so the test does not depend on its value.
		assertEquals(pasatiempos + "&user=" + androidId,
				web(abrir(WebViewActivity.class, pasatiempos), R.id.webview).getLastLoadedUrl());

		ShadowWebView articulo = web(abrir(WebViewActivity.class, "http://quiosco.example/articulo", "data", "<p>Texto</p>"), R.id.webview);
		// With a data extra the page is loaded from that data, and the base URL is expected to be
		// the url extra with 2 appended.
		assertEquals("http://quiosco.example/articulo2", articulo.getLastLoadDataWithBaseURL().baseUrl);
		assertEquals("<p>Texto</p>", articulo.getLastLoadDataWithBaseURL().data);

		String video = "https://playerclipslaliga.tv/embed?id=7";
		// The player activity gets a name and a section as extras; its loaded URL gains the
		// eventscb parameter.
		assertEquals(video + "&eventscb=eventsplayer", web(abrir(MediaProWebViewActivity.class, video,
				"nombre", "El Diario", "seccion", "DEPORTES"), R.id.ue_cms_item_mediapro_webview).getLastLoadedUrl());

		String compra = "https://shop.example/compras/mobilePurchase?env=android&id_product=1001";
		assertEquals(compra, web(abrir(SimpleWebViewActivity.class, compra), R.id.webview).getLastLoadedUrl());
	}

	@Test
	public void thePurchasePageMarksPurchasesLaunchedAndClosesWhenThePurchaseIsOk() {
		String compra = "https://shop.example/compras/mobilePurchase?env=android&id_product=1001";
		SimpleWebViewActivity simple = abrir(SimpleWebViewActivity.class, compra);
		WebView webView = simple.findViewById(R.id.webview);

		// Robolectric's WebView never fires page callbacks, so the test calls onPageFinished
		// itself.
		shadowOf(webView).getWebViewClient().onPageFinished(webView, compra);
		assertTrue(PreferenceManager.getDefaultSharedPreferences(simple).getBoolean("purchases_launched", false));
		// Loading the purchase page only sets the purchases_launched flag; the page stays open.
		assertFalse(simple.isFinishing());

		shadowOf(webView).getWebViewClient().onLoadResource(webView, "https://shop.example/compras/fin?purchaseStatusOk=ok");
		// A loaded resource whose URL carries purchaseStatusOk=ok closes the page.
		assertTrue(simple.isFinishing());
	}
}
