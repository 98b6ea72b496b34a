/*
 * Plays one YouTube video in the embedded YoutubePlayerView, taking the video id and two
 * descriptive strings from the launching Intent. onCreate binds the views, reads the extras and
 * turns on autoplay, then calls initializeYoutube, which builds the player parameters and wires up
 * two listeners. The chrome client's fullscreen callback moves the back button and records the
 * mode. The player listener logs every event and updates a few playback fields (the started flag,
 * the play start time and the duration) as states arrive.
 */
package air.epaper.protec.Orbyt;

import air.epaper.protec.Orbyt.clients.UEWebChromeClient;
import air.epaper.protec.Orbyt.utils.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrelor.utils.logmanager.LogManager;
import com.ue.projects.framework.videos.youtube.PlaybackQuality;
import com.ue.projects.framework.videos.youtube.UEYTParams;
import com.ue.projects.framework.videos.youtube.YoutubePlayerView;

import java.util.Calendar;

public class YoutubeFullActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private final LogManager logManager = new LogManager(YoutubeFullActivity.class.getName());

    private static final String TAG = "YoutubeActivity";

    /**
     * Format patterns whose single %s slot takes a video id.
     */
    public static final String YOUTUBE_THUMBNAIL_URL = "http://img.youtube.com/vi/%s/hqdefault.jpg";
    public static final String YOUTUBE_VIDEO_URL = "https://www.youtube.com/watch?v=%s";

    /**
     * Set on the first PLAYING state, so later PLAYING states count as resumes rather than a fresh
     * start.
     */
    private boolean mStarted;
    /**
     * Wall-clock milliseconds when play last resumed, or 0 while not timing; PAUSED clears it and
     * the next resume sets it again.
     */
    private long startTimeInMillis;
    /**
     * Video length in milliseconds, converted from the seconds the player reports.
     */
    private int mDuration;
    private long mPosition;

    private static final int PORTRAIT_ORIENTATION = 7;
    private boolean mFullscreen;

    private YoutubePlayerView mYoutubePlayerView;
    private boolean mAutoplay;

    private String mPubName;
    private String mCategory;
    private String mYoutubeId;
    private ImageView mBackBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mc_cell_youtube);

        mYoutubePlayerView = findViewById(R.id.youtube_player_view);
        mBackBtn = findViewById(R.id.youtube_back_btn);
        // The button may be absent from the layout, hence the null check; a tap goes through
        // normal back handling, as with the system back key.
        if (mBackBtn != null)
            mBackBtn.setOnClickListener(v -> onBackPressed());

        Intent intent = getIntent();
        if (intent != null) {
            mPubName = intent.getStringExtra("nombre");
            mCategory = intent.getStringExtra("seccion");
            // The id extra is keyed by the fully qualified name of String rather than a literal,
            // so launchers must use the same key; if the extra is missing, mYoutubeId stays null
            // and is still passed on.
            mYoutubeId = intent.getStringExtra(String.class.getName());
        }
        // Must be set before initializeYoutube, because the autoplay parameter is read from it
        // there.
        mAutoplay = true;
        initializeYoutube(mYoutubeId);
    }

    private void initializeYoutube(String youtubeId) {
        mYoutubePlayerView.setAutoPlayerHeight(this);
        final String videoId = youtubeId;
        //youtube url extra params
        final UEYTParams ueytParams = new UEYTParams();
        // The player parameter takes 1 or 0 rather than a boolean.
        ueytParams.setAutoplay(mAutoplay ? 1 : 0);
        ueytParams.setVolume(100);
        ueytParams.setPlaybackQuality(PlaybackQuality.medium);
        UEWebChromeClient webChromeClient = new UEWebChromeClient(this, new UEWebChromeClient.JavascriptEventListener() {
            @Override
            public void onToggledFullscreen(boolean fullscreen) {
                // The 40 dp top margin is set whether the player enters or leaves fullscreen, and
                // only when the button uses margin-based layout params; requestLayout makes the
                // new margin take effect.
                if (null != mBackBtn && mBackBtn.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams buttonLayoutParams = (ViewGroup.MarginLayoutParams) mBackBtn.getLayoutParams();
                    buttonLayoutParams.setMargins(0, AppUtils.dpToPx(40f, getResources()), 0, 0);
                    mBackBtn.requestLayout();
                }
                mFullscreen = fullscreen;
            }
        });
        mYoutubePlayerView.initialize(videoId, ueytParams, webChromeClient, new YoutubePlayerView.YouTubeListener() {
            @Override
            public void onReady() {
                Log.d(TAG, "onReady() idVideo: " + videoId);
            }

            @Override
            public void onStateChange(YoutubePlayerView.STATE state) {
                if (state == YoutubePlayerView.STATE.PLAYING) {
                    // The first PLAYING state marks the start and zeroes the position and start
                    // time, so timing only begins on a later PLAYING event, which finds
                    // startTimeInMillis at 0.
                    if (!mStarted) {
                        mStarted = true;
                        Log.d(TAG, "onVideoStarted:" + videoId);
                        mPosition = 0;
                        startTimeInMillis = 0;
                    } else {
                        Log.d(TAG, "onPlaying: " + videoId);
                        // Only set when 0, so repeated PLAYING callbacks without a pause in
                        // between keep the original resume time.
                        if (startTimeInMillis == 0) {
                            startTimeInMillis = Calendar.getInstance().getTimeInMillis();
                        }
                    }
                } else if (state == YoutubePlayerView.STATE.PAUSED) {
                    Log.d(TAG, "onPaused: " + videoId);
                    startTimeInMillis = 0;
                } else if (state == YoutubePlayerView.STATE.ENDED) {
                    Log.d(TAG, "onVideoEnded: " + videoId);
                } else {
                    Log.d(TAG, "onStateChange(" + state + ") idVideo: " + videoId);
                }
            }

            @Override
            public void onPlaybackQualityChange(String s) {
                Log.d(TAG, "onPlaybackQualityChange(" + s + ") idVideo: " + videoId);
            }

            @Override
            public void onPlaybackRateChange(String s) {
                Log.d(TAG, "onPlaybackRateChange(" + s + ") idVideo: " + videoId);
            }

            @Override
            public void onError(String s) {
                Log.d(TAG, "onError(" + s + ") idVideo: " + videoId);
            }

            @Override
            public void onApiChange(String s) {
                Log.d(TAG, "onApiChange(" + s + ") idVideo: " + videoId);
            }

            @Override
            public void onCurrentSecond(double v) {
                Log.d(TAG, "onCurrentSecond(" + v + ") idVideo: " + videoId);
            }

            @Override
            public void onDuration(double v) {
                String logDuration = "onDuration(" + v + ") idVideo: " + videoId;
                // Seconds to milliseconds, truncated to int: 212.5 becomes 212500.
                mDuration = (int) (v * 1000d);
                Log.d(TAG, logDuration);
            }

            @Override
            public void logs(String s) {
                Log.d(TAG, s);
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void onClick(View v) {

    }
}
