// Stands in for com.ue.projects.framework.videos.youtube.YoutubePlayerView (the maker's framework,
// not available here), written from the app's callers: a WebView that plays one YouTube video
// through the IFrame player API and relays the player's events to a YouTubeListener.
package com.ue.projects.framework.videos.youtube;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class YoutubePlayerView extends WebView {

    private static final String BRIDGE = "UEYouTube";

    public enum STATE {
        UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, CUED, NONE
    }

    public interface YouTubeListener {
        void onReady();

        void onStateChange(STATE state);

        void onPlaybackQualityChange(String quality);

        void onPlaybackRateChange(String rate);

        void onError(String error);

        void onApiChange(String arg);

        void onCurrentSecond(double second);

        void onDuration(double duration);

        void logs(String log);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private YouTubeListener listener;

    public YoutubePlayerView(Context context) {
        super(context);
    }

    public YoutubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Makes the view as tall as a 16:9 video as wide as the screen.
     */
    public void setAutoPlayerHeight(Activity activity) {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 9 / 16);
        } else {
            params.height = width * 9 / 16;
        }
        setLayoutParams(params);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initialize(String videoId, UEYTParams params, WebChromeClient webChromeClient, YouTubeListener listener) {
        this.listener = listener;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        setWebChromeClient(webChromeClient);
        addJavascriptInterface(new Bridge(), BRIDGE);
        loadDataWithBaseURL("https://www.youtube.com", page(videoId, params), "text/html", "utf-8", null);
    }

    private static String page(String videoId, UEYTParams params) {
        return "<!DOCTYPE html><html><head><meta name='viewport' content='width=device-width, initial-scale=1'>"
            + "<style>html,body{margin:0;padding:0;width:100%;height:100%;background:#000}</style></head>"
            + "<body><div id='player'></div>"
            + "<script src='https://www.youtube.com/iframe_api'></script><script>"
            + "var player, timer;"
            + "function onYouTubeIframeAPIReady(){player=new YT.Player('player',{width:'100%',height:'100%',"
            + "videoId:'" + (videoId == null ? "" : videoId.replace("'", "")) + "',"
            + "playerVars:{autoplay:" + params.getAutoplay() + ",playsinline:1,fs:1,rel:0},"
            + "events:{onReady:function(e){player.setVolume(" + params.getVolume() + ");"
            + "player.setPlaybackQuality('" + params.getPlaybackQuality().name() + "');"
            + BRIDGE + ".onReady();" + BRIDGE + ".onDuration(player.getDuration());"
            + "timer=setInterval(function(){" + BRIDGE + ".onCurrentSecond(player.getCurrentTime());},1000);},"
            + "onStateChange:function(e){" + BRIDGE + ".onStateChange(e.data);"
            + "if(e.data==1){" + BRIDGE + ".onDuration(player.getDuration());}},"
            + "onPlaybackQualityChange:function(e){" + BRIDGE + ".onPlaybackQualityChange(String(e.data));},"
            + "onPlaybackRateChange:function(e){" + BRIDGE + ".onPlaybackRateChange(String(e.data));},"
            + "onError:function(e){" + BRIDGE + ".onError(String(e.data));},"
            + "onApiChange:function(e){" + BRIDGE + ".onApiChange(String(e.data));}}});}"
            + "</script></body></html>";
    }

    private static STATE state(int code) {
        switch (code) {
            case -1:
                return STATE.UNSTARTED;
            case 0:
                return STATE.ENDED;
            case 1:
                return STATE.PLAYING;
            case 2:
                return STATE.PAUSED;
            case 3:
                return STATE.BUFFERING;
            case 5:
                return STATE.CUED;
            default:
                return STATE.NONE;
        }
    }

    /**
     * Called by the page on the JavaScript thread; each call is passed on on the main thread.
     */
    private class Bridge {

        private void post(Runnable event) {
            if (listener != null) {
                mainHandler.post(event);
            }
        }

        @JavascriptInterface
        public void onReady() {
            post(() -> listener.onReady());
        }

        @JavascriptInterface
        public void onStateChange(final int code) {
            post(() -> listener.onStateChange(state(code)));
        }

        @JavascriptInterface
        public void onPlaybackQualityChange(final String quality) {
            post(() -> listener.onPlaybackQualityChange(quality));
        }

        @JavascriptInterface
        public void onPlaybackRateChange(final String rate) {
            post(() -> listener.onPlaybackRateChange(rate));
        }

        @JavascriptInterface
        public void onError(final String error) {
            post(() -> listener.onError(error));
        }

        @JavascriptInterface
        public void onApiChange(final String arg) {
            post(() -> listener.onApiChange(arg));
        }

        @JavascriptInterface
        public void onCurrentSecond(final double second) {
            post(() -> listener.onCurrentSecond(second));
        }

        @JavascriptInterface
        public void onDuration(final double duration) {
            post(() -> {
                listener.logs("duration " + duration);
                listener.onDuration(duration);
            });
        }
    }
}
