/*
 * Hands every link a WebView tries to follow to AppUtils.lanzarWeb instead of loading it in place.
 */
package air.epaper.protec.Orbyt.view;

import air.epaper.protec.Orbyt.utils.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BannerWebView extends WebViewClient {
    private Context context;

    public BannerWebView(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // This cast requires an Activity context.
        AppUtils.lanzarWeb((Activity)context, url, null, 0);
        // Returning true stops the WebView loading the URL itself.
        return true;
    }
}
