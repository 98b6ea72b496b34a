/*
 * Plays one video from a Video parcelable in a VideoView. It starts automatically in "quick" mode,
 * and otherwise shows a still frame and a play button first. Its section, page, date, name and
 * edition context comes from the intent, or from the saved state after recreation. Analytics are
 * sent when the player is prepared, on completion, and at each 25% playback milestone. The
 * milestones are found by a background thread that once a second posts a check to the main thread.
 * A separate tracking event records the start and end of each visible session, guarded by a flag
 * that onResume resets.
 */
package air.epaper.protec.Orbyt;

import air.epaper.protec.Orbyt.metricas.TrackingHelper;
import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.Multimedia;
import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.Video;
import air.epaper.protec.Orbyt.stats.OrbytAnalitica;
import air.epaper.protec.Orbyt.utils.BitmapUtils;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.comscore.instrumentation.InstrumentedActivity;
import com.lanrelor.utils.logmanager.LogManager;

/**
 * Extends the comScore InstrumentedActivity rather than a plain Activity.
 */
public class VideoActivity extends InstrumentedActivity {
    private ImageView ivFotograma;
    private Video video;
    private VideoView vvVideo;
    private ImageView ivPlay;
    private ProgressBar progressBar;

    /**
     * Wall-clock milliseconds when viewPlayVideo last ran; track() reports it as the session
     * start.
     */
    private long horaInicio;

    private String seccion;
    private int pagina;
    private String fecha;
    private String nombre;
    private String edicion;


    private boolean isPaused = false;
    /**
     * Playback offset in milliseconds, captured only by pauseVideo and used by viewPlayVideo's
     * seekTo when isPaused is set.
     */
    private int position = 0;

    private boolean quick;
    /**
     * Ensures track() sends at most once between two onResume calls, although onPause, onDestroy
     * and the close button all call it.
     */
    private boolean tracked = false;
    private final LogManager logManager = new LogManager(VideoActivity.class.getName());

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The Boolean and Integer class names serve as keys here, and onCreate must read them back
        // with the same keys.
        outState.putBoolean(Boolean.class.getName(), isPaused);
        outState.putInt(Integer.class.getName(), position);
        outState.putParcelable(Multimedia.class.getName(), video);
        outState.putString("seccion", seccion);
        outState.putInt("pagina", pagina);
        outState.putString("fecha", fecha);
        outState.putString("nombre", nombre);
        outState.putString("default_edition", edicion);
        outState.putBoolean("quick", quick);
    }

    @Override
    protected void onDestroy() {
        // This is a no-op if onPause has already tracked, which is normally the case.
        track();
        if (thread != null) {
            // Interrupting breaks the milestone loop out of its sleep.
            thread.interrupt();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (vvVideo.isPlaying()) {
            // Pausing here stores the position, so returning to the screen and tapping play
            // resumes from the same offset.
            pauseVideo();
        }

        track();

        super.onPause();
    }

    private void pauseVideo() {
        vvVideo.pause();
        position = vvVideo.getCurrentPosition();
        ivPlay.setVisibility(View.VISIBLE);
        vvVideo.setVisibility(View.INVISIBLE);
        ivFotograma.setVisibility(View.VISIBLE);
        ivFotograma.bringToFront();
        ivPlay.bringToFront();
        progressBar.setVisibility(View.INVISIBLE);
        isPaused = true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.video);

        Intent in = getIntent();

        // With no saved state, every value comes from the intent; after recreation, the saved
        // bundle also restores the pause flag and position. In both cases video must be non-null,
        // because video.getUrl() is dereferenced below.
        if (savedInstanceState == null) {
            video = in.getParcelableExtra(Multimedia.class.getName());
            seccion = in.getStringExtra("seccion");
            pagina = in.getIntExtra("pagina", 0);
            fecha = in.getStringExtra("fecha");
            nombre = in.getStringExtra("nombre");
            edicion = in.getStringExtra("default_edition");
            quick = in.getBooleanExtra("quick", false);
        } else {

            video = savedInstanceState.getParcelable(Multimedia.class.getName());
            seccion = savedInstanceState.getString("seccion");
            pagina = savedInstanceState.getInt("pagina", 0);
            fecha = savedInstanceState.getString("fecha");
            nombre = savedInstanceState.getString("nombre");
            edicion = savedInstanceState.getString("default_edition");
            quick = savedInstanceState.getBoolean("quick", false);
            isPaused = savedInstanceState.getBoolean(Boolean.class.getName(), false);
            position = savedInstanceState.getInt(Integer.class.getName(), 0);
        }

        ivFotograma = (ImageView) findViewById(R.id.iv_fotograma);
        ImageView ivCerrar = (ImageView) findViewById(R.id.iv_cerrar);
        vvVideo = (VideoView) findViewById(R.id.vv_video);
        ivPlay = (ImageView) findViewById(R.id.iv_play);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        Uri vidUri = Uri.parse(video.getUrl());
        vvVideo.setVideoURI(vidUri);
        MediaController vidControl = new MediaController(this);
        vvVideo.setMediaController(vidControl);

        vvVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(final MediaPlayer player) {
                // Duration in milliseconds, kept for the completion and milestone analytics calls.
                mDuration = player.getDuration();

                OrbytAnalitica.Companion.getInstance().sendVideoView(
                        VideoActivity.this,
                        video.getNombre(),
                        String.valueOf(mDuration),
                        getVideoTitle(),
                        "kaltura",
                        seccion,
                        nombre);


                progressBar.setVisibility(View.GONE);


                // Keeps checking while current_percent is at most 100, once a second. An interrupt
                // ends it early, and so does the 100% milestone, which raises current_percent to
                // 125.
                percent_thread = () -> {
                    while (current_percent <= 100) {
                        addObservers();

                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            System.out.println("Hilo principal interrumpido");
                            break;
                        }
                    }
                };

                // A new prepare, such as after a restart, replaces any running checker so only one
                // posts checks. current_percent is a field and is not reset, so milestones already
                // passed are not sent again.
                if (thread != null) {
                    thread.interrupt();
                }
                thread = new Thread(percent_thread);
                thread.start();
            }
        });


        vvVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(final MediaPlayer mp) {
                logManager.info("Vdeo finalizado");

                OrbytAnalitica.Companion.getInstance().sendVideoComplete(
                        VideoActivity.this,
                        video.getNombre(),
                        String.valueOf(mDuration),
                        getVideoTitle(),
                        "kaltura",
                        seccion,
                        nombre);

                vvVideo.setVisibility(View.GONE);

                // The still frame is not shown again in quick mode; only the play button comes
                // back.
                if (!quick) {
                    ivFotograma.setVisibility(View.VISIBLE);
                }
                ivPlay.setVisibility(View.VISIBLE);
            }
        });

        ivCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                track();
                VideoActivity.this.finish();
            }
        });

        ivPlay.setOnClickListener(v -> viewPlayVideo());

        // Quick mode starts playback at once and never loads the still frame.
        if (quick) {
            logManager.debug("VIDEO QUICK");
            viewPlayVideo();
        } else {
            BitmapUtils.loadImagen(getApplicationContext(), ivFotograma, video.getFotograma(), null);
        }

    }

    private void viewPlayVideo() {

        // The start time is reset on every play tap, so a tracked session covers only the latest
        // start.
        horaInicio = System.currentTimeMillis();

        ivPlay.setVisibility(View.INVISIBLE);
        vvVideo.setVisibility(View.VISIBLE);
        ivFotograma.setVisibility(View.GONE);
        vvVideo.bringToFront();
        progressBar.setVisibility(View.VISIBLE);
        progressBar.bringToFront();

        vvVideo.requestFocus();

        // Only a pause sets isPaused, so a first start or a start after completion plays without
        // seeking.
        if (isPaused) {
            vvVideo.seekTo(position);
        }

        vvVideo.start();
        isPaused = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracked = false;
    }

    private void track() {
        if (tracked) {
            return;
        }
        tracked = true;
        // Sends a screen tag and a play event covering horaInicio to now, with quick encoded as 1
        // or 0, then clears the helper's variables.
        TrackingHelper.startActivity(this);

        TrackingHelper.etiquetaPantallaApp(nombre, edicion, fecha, seccion, String.valueOf(pagina));
        TrackingHelper.videoPlayTrackEvent(fecha, nombre, edicion, seccion, String.valueOf(pagina),
                "", horaInicio, System.currentTimeMillis(), quick ? 1 : 0, video.getUrl());
        TrackingHelper.clearVars();

        TrackingHelper.stopActivity();
    }


    private int mDuration;

    Thread thread;

    /**
     * The next milestone percentage, advanced in steps of 25 up to 100.
     */
    int current_percent = 25;

    Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    Runnable percent_thread;

    // Called from the progress thread; checks the playback milestones on the main thread
    private void addObservers() {
        final VideoView vv = vvVideo;

        // This check runs on the worker thread; when playback is paused or stopped, no check is
        // posted.
        if (vv == null || !vv.isPlaying()) {
            return;
        }

        mainThreadHandler.post(() -> {
            long totalDuration = vv.getDuration();

            if (totalDuration > 0) {
                // Converts the milestone to whole seconds. For a 200,000 ms video at 25%, 200000 ×
                // 25 / 100 / 1000 gives 50, so the milestone fires once the position reaches 50 s.
                int next_milestone = Double.valueOf(totalDuration * current_percent).intValue() / 100 / 1000;
                long currentTime = vv.getCurrentPosition() / 1000;

                if (currentTime >= next_milestone) {
                    // At 100% the worker is interrupted, ending the loop after this last
                    // milestone.
                    if (current_percent == 100) {
                        thread.interrupt();
                    }
                    // At most one milestone is sent per post. Reaching the 25% point yields
                    // "0-25", and current_percent moves to 50.
                    String milestone = (current_percent - 25) + "-" + current_percent;
                    current_percent += 25;
                    onMilestone(milestone, String.valueOf(currentTime));
                }
            }
        });
    }

    private void onMilestone(String milestone, String currentTime) {
        if (!milestone.contains("-")) {
            return;
        }
        // Sends only the upper bound as the percentage, so "25-50" is reported as "50".
        String percentage = milestone.split("-")[1];

        OrbytAnalitica.Companion.getInstance().sendVideoRep(
                this,
                percentage,
                video.getNombre(),
                String.valueOf(mDuration),
                getVideoTitle(),
                "kaltura",
                seccion,
                nombre);
    }

    private String getVideoTitle() {
        return "";
    }

}
