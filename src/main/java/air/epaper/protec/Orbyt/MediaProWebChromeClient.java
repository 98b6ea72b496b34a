/*
 * Places a WebView's fullscreen video view over the host activity's whole window, takes it down
 * again, and filters the page's console output. onShowCustomView stores the view, its callback and
 * the activity's requested orientation, then adds the view to the decor FrameLayout in immersive
 * mode. onHideCustomView undoes each of those steps from the stored fields, so at most one custom
 * view is shown at a time.
 */
package air.epaper.protec.Orbyt;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

public class MediaProWebChromeClient extends WebChromeClient {

    Handler handler;
    Runnable mRunnableFullscreen;

    private View mCustomView;
    private Activity mActivity;
    private CustomViewCallback mCustomViewCallback;
    private int mOriginalOrientation;

    public MediaProWebChromeClient(Activity activity) {
        mActivity = activity;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // An error that starts with "Unsafe attempt to load URL" only logs a note that the
        // downloaded version is used, and returns true so the message goes no further; every other
        // message is logged with its line and source before the default handling.
        if (consoleMessage.messageLevel().equals(ConsoleMessage.MessageLevel.ERROR)
                && consoleMessage.message().startsWith("Unsafe attempt to load URL")) {
            Log.d("MediaProWebChromeClient", "No se pudo cargar la versi\u00f3n online. Cargamos la versi\u00f3n descargada");
            return true;
        } else {
            Log.d("MediaProWebChromeClient", "onConsoleMessage: Line:" + consoleMessage.lineNumber() + " | " + consoleMessage.message() + " | " + consoleMessage.sourceId());
            return super.onConsoleMessage(consoleMessage);
        }
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        // The requested orientation is ignored: both overloads share one path, which always
        // switches to sensor orientation.
        onShowCustomView(view, callback);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {

        // Si ya hay una vista a pantalla completa, se oculta
        if (mCustomView != null) {
            // A second show request while a view is already up hides the current view and discards
            // the new one, telling its callback that it is hidden.
            onHideCustomView();
            // The new callback is told right away, so the WebView does not wait on a view that is
            // never shown.
            callback.onCustomViewHidden();
            return;
        }
        //Evitamos que cierre el fullscreen
        if (handler != null && mRunnableFullscreen != null) {
            handler.removeCallbacks(mRunnableFullscreen);
        }
        mCustomView = view;
        // Saved so that onHideCustomView can restore the orientation that was in force before
        // fullscreen.
        mOriginalOrientation = mActivity.getRequestedOrientation();
        mCustomViewCallback = callback;

        // The decor view is cast to FrameLayout so that the custom view can cover the activity's
        // whole window with MATCH_PARENT params.
        FrameLayout decor = (FrameLayout) mActivity.getWindow().getDecorView();
        decor.addView(mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mActivity.getWindow().getDecorView().setSystemUiVisibility(

                View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_IMMERSIVE);
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public void onHideCustomView() {
        // Must only run while a custom view is shown, since it uses the stored callback; it
        // restores orientation, removes the view, resets the UI flags and notifies the callback in
        // that order.
        mActivity.setRequestedOrientation(mOriginalOrientation);
        FrameLayout decor = (FrameLayout) mActivity.getWindow().getDecorView();
        decor.removeView(mCustomView);
        mCustomView = null;
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        mCustomViewCallback.onCustomViewHidden();
        mCustomViewCallback = null;
    }

}
