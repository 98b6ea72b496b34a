package air.epaper.protec.Orbyt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView that layouts name for banners and embedded players; callers configure it as a
 * plain WebView.
 */
public class UEWebView extends WebView {

    public UEWebView(Context context) {
        super(context);
    }

    public UEWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
