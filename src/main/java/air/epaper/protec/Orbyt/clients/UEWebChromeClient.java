/*
 * Shows a web page's full-screen video by laying the view the WebView hands over on top of the
 * activity's decor view, and removes it when the WebView asks. onShowCustomView saves the
 * requested orientation, the system UI flags and the callback, then applies a fixed set of flags
 * and lets the sensor choose orientation; onHideCustomView puts those saved values back and tells
 * the callback. The listener hears true at once on show, but false only one second after hide,
 * through a Handler runnable that a new show within that second cancels.
 */
package air.epaper.protec.Orbyt.clients;

import air.epaper.protec.Orbyt.interfaz.UEVideoFullscreenListener;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

public class UEWebChromeClient extends WebChromeClient {
    private View mCustomView;
    private Activity mActivity;
    private CustomViewCallback mCustomViewCallback;
    /**
     * Requested orientation of the activity from before showing, restored by onHideCustomView.
     */
    private int mOriginalOrientation;
    /**
     * System UI flags from before showing; if this is zero or less, hide applies
     * SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION instead.
     */
    private int mSystemUiDef;
    private UEVideoFullscreenListener mUEVideoFullscreenListener;
    /**
     * Created lazily on the first hide, on the calling thread's looper, and read by
     * onShowCustomView so a pending false notification can be removed.
     */
    Handler handler;
    Runnable mRunnableFullscreen;

    public UEWebChromeClient(Activity activity, UEVideoFullscreenListener videoFullscreenListener) {
        super();
        mActivity = activity;
        mUEVideoFullscreenListener = videoFullscreenListener;
    }

    /**
     * Hears each switch into and out of full screen.
     */
    public interface JavascriptEventListener {
        void onToggledFullscreen(boolean fullscreen);
    }

    public UEWebChromeClient(Activity activity, JavascriptEventListener javascriptEventListener) {
        // Wraps the listener so each setVideoFullscreen(value) call is forwarded as
        // onToggledFullscreen(value).
        this(activity, (UEVideoFullscreenListener) javascriptEventListener::onToggledFullscreen);
    }

    /**
     * The requested orientation is ignored; this variant behaves exactly like the two-argument
     * one.
     */
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.KITKAT) @Override public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        onShowCustomView(view, callback);
    }

    @Override public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second show request while one is visible hides the current view instead of replacing
        // it, telling the new view's callback that it is hidden.
        if (mCustomView != null) {
            onHideCustomView();
            callback.onCustomViewHidden();
            return;
        }
        // Cancels a false notification still waiting from the last hide, so a quick hide then show
        // leaves the listener at true without a false in between.
        if (handler!=null&&mRunnableFullscreen!=null){
            handler.removeCallbacks(mRunnableFullscreen);
        }
        mCustomView = view;
        mOriginalOrientation = mActivity.getRequestedOrientation();
        mCustomViewCallback = callback;
        mSystemUiDef = mActivity.getWindow().getDecorView().getSystemUiVisibility();

        ((FrameLayout) mActivity.getWindow().getDecorView()).addView(mCustomView, new FrameLayout.LayoutParams(-1, -1));
        mActivity.getWindow().getDecorView().setSystemUiVisibility(3846);

        if (mUEVideoFullscreenListener!=null){
            mUEVideoFullscreenListener.setVideoFullscreen(true);
        }
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override public void onHideCustomView() {
        mActivity.setRequestedOrientation(mOriginalOrientation);
        ((FrameLayout) mActivity.getWindow().getDecorView()).removeView(mCustomView);
        mCustomView = null;
        mActivity.getWindow().getDecorView().setSystemUiVisibility(mSystemUiDef > 0 ? mSystemUiDef : View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        mCustomViewCallback.onCustomViewHidden();
        mCustomViewCallback = null;
        if (handler==null||mRunnableFullscreen==null){
            handler = new Handler();
            mRunnableFullscreen = new Runnable() {
                @Override
                public void run() {
                    if (mUEVideoFullscreenListener!=null){
                        mUEVideoFullscreenListener.setVideoFullscreen(false);
                    }
                }
            };
        }
        handler.postDelayed(mRunnableFullscreen, 1000);
    }
}
