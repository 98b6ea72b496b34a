/*
 * Drives a home-screen widget that shows one news item at a time from the list that GestorWidget
 * keeps, stepping through the list every seven seconds. onUpdate and the refresh button start an
 * UpdateWidgetAsyncTask to fetch the feed, and the task reports back through onNoticiasLoaded,
 * which redraws the widget and restarts the rotation through updateNoticias. Each drawing from
 * actualizarWidget also wires the refresh, next, logo and image views to broadcasts back to this
 * provider, and onReceive picks the branch by the intent action. The Timer and its task are
 * static, so they are shared by every provider instance, while the rotation position is an
 * instance field.
 */
package air.epaper.protec.Orbyt.widget;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.SplashActivity;
import air.epaper.protec.Orbyt.database.GestorWidget;
import air.epaper.protec.Orbyt.modelo.publicacion.Publicacion;
import air.epaper.protec.Orbyt.modelo.widget.Noticia;
import air.epaper.protec.Orbyt.services.UpdateWidgetAsyncTask;
import air.epaper.protec.Orbyt.utils.BitmapUtils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implementation of App Widget functionality.
 */
public class OrbytWidget extends AppWidgetProvider implements UpdateWidgetAsyncTask.OnNoticiasLoaded {

    /**
     * Action strings placed on the PendingIntents built in actualizarWidget; onReceive compares
     * the incoming action against them to choose what to do.
     */
    private static final String OPEN_ORBYT = "air.epaper.protec.Orbyt.OPEN_ORBYT";
    private static final String OPEN_KIOSKO = "air.epaper.protec.Orbyt.OPEN_KIOSKO";
    private static final String UPDATE_WIDGET = "air.epaper.protec.Orbyt.UPDATE_WIDGET";
    private static final String NEXT_BUTTON_WIDGET = "air.epaper.protec.Orbyt.NEXT_BUTTON_WIDGET";
    /**
     * Carries the position of the item to show when the next button is pressed.
     */
    private static final String EXTRA_CONTADOR_WIDGET = "com.lanrelor.Orbyt.EXTRA_CONTADOR_WIDGET";
    /**
     * Public, unlike the other actions, so code outside this class can send it; onReceive answers
     * by swapping the refresh spinner back to the refresh button.
     */
    public static final String WIDGET_UPDATED = "air.epaper.protec.Orbyt.WIDGET_UPDATED";

    /**
     * Position of the last item drawn; actualizarWidget writes it and the timer task reads it to
     * pick the following item, but only on the instance that created that task.
     */
    private int index = 0;
    AppWidgetManager mAppWidgetManager;
    private static Timer timer;
    private static TimerTask timerTask;

    @Override
    public void onEnabled(final Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onDisabled(final Context context) {
        // Stops the rotation once the provider is disabled; purge drops cancelled tasks from the
        // timer queue before the static references are cleared.
        if (timerTask != null)
            timerTask.cancel();
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        timerTask = null;
        timer = null;
        super.onDisabled(context);
    }

    @Override
    public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] widgetIds) {
        this.mAppWidgetManager = appWidgetManager;
        // Only the first id goes to the task, so widgetIds needs at least one entry.
        new UpdateWidgetAsyncTask(context, widgetIds[0], this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "http://widgets.example/widget/noticias_widget.xml");
        // Draws the stored items at once, without waiting for the download; onNoticiasLoaded
        // redraws when the task finishes.
        updateNoticias(context, appWidgetManager);
        super.onUpdate(context, appWidgetManager, widgetIds);
    }

    /**
     * Redraws every widget of this provider, not just the ids given to onUpdate, with the first
     * stored item and restarts the timer. With an empty list nothing is drawn and any running
     * timer is left as it is.
     */
    private void updateNoticias(final Context context, final AppWidgetManager appWidgetManager) {
        final ArrayList<Noticia> noticias = GestorWidget.getInstance(context).getNoticias();
        ComponentName thisWidget = new ComponentName(context, OrbytWidget.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        setTimer(noticias, context, appWidgetManager, appWidgetIds);
        if (noticias.size() > 0) {
            Noticia noticia = noticias.get(0);
            for (int widgetId : appWidgetIds) {
                actualizarWidget(context, appWidgetManager, widgetId, noticia, 0);
            }
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (OPEN_ORBYT.equals(intent.getAction())) {
            final Intent i = new Intent(context, SplashActivity.class);
            // The receiver context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed to
            // start one; CLEAR_TOP brings back an existing SplashActivity instead of stacking
            // another.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        } else if (OPEN_KIOSKO.equals(intent.getAction())) {
            final String titulo = intent.getStringExtra(Publicacion.class.getName());
            final Intent i = new Intent(context, SplashActivity.class);
            i.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, intent.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID));
            i.putExtra(Boolean.class.getName(), true);
            i.putExtra(Publicacion.class.getName(), titulo);
            // The data is the intent's own URI form, which includes its extras, so launches with
            // different titles or widget ids carry different data.
            i.setData(Uri.parse(i
                    .toUri(Intent.URI_INTENT_SCHEME)));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        } else if (UPDATE_WIDGET.equals(intent.getAction())) {
            // Starts a new fetch for this widget and shows the spinner in place of the refresh
            // button until WIDGET_UPDATED arrives.
            final int appWidgetId = intent.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID);
            new UpdateWidgetAsyncTask(context, appWidgetId, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "http://widgets.example/widget/noticias_widget.xml");
            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
            remoteViews.setViewVisibility(R.id.pbIndeterminate_refresh, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.bt_widget_refresh, View.GONE);
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        } else if (WIDGET_UPDATED.equals(intent.getAction())) {
            final int appWidgetId = intent.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID);
            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
            remoteViews.setViewVisibility(R.id.pbIndeterminate_refresh, View.GONE);
            remoteViews.setViewVisibility(R.id.bt_widget_refresh, View.VISIBLE);
            // partiallyUpdateAppWidget merges just these two visibility changes into the views
            // already on screen, while the UPDATE_WIDGET branch uses updateAppWidget.
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);
        } else if (NEXT_BUTTON_WIDGET.equals(intent.getAction())) {
            final int appWidgetId = intent.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID);
            // The next button carries the shown index plus one; the modulo wraps it, so with 5
            // items and item 4 shown, 5 % 5 gives 0 and the first item is drawn.
            final int contador = intent.getExtras().getInt(EXTRA_CONTADOR_WIDGET);
            final ArrayList<Noticia> noticias = GestorWidget.getInstance(context).getNoticias();
            final int index = contador % noticias.size();
            final Noticia noticia = noticias.get(index);
            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            actualizarWidget(context, appWidgetManager, appWidgetId, noticia, index);
        }
        // Still calls the base class so the standard widget broadcasts reach onUpdate, onEnabled
        // and onDisabled.
        super.onReceive(context, intent);
    }

    private void setTimer(final ArrayList<Noticia> noticias, final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        // Only replaces the schedule when there is something to show, so an empty list leaves any
        // earlier timer running.
        if (noticias.size() > 0) {
            if (timerTask != null)
                timerTask.cancel();
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
            // The task keeps this list and these ids. Each tick reads the index of the instance
            // that created it, and actualizarWidget then stores the new one, so with 3 items the
            // ticks show 1, 2, 0, 1.
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    final int index = (OrbytWidget.this.index + 1) % noticias.size();
                    final Noticia noticia = noticias.get(index);
                    for (int widgetId : appWidgetIds) {
                        actualizarWidget(context, appWidgetManager, widgetId, noticia, index);
                    }
                }
            };
            timer = new Timer();
            // First tick after 7 seconds, then every 7 seconds, on the Timer's own background
            // thread.
            timer.schedule(timerTask, 7000L, 7000L);
        }
    }

    /**
     * Builds the full view for one widget: the text, image and icon downloads handed to
     * BitmapUtils together with the views and manager, the next button hidden behind its spinner,
     * and four click targets.
     */
    private void actualizarWidget(final Context context, final AppWidgetManager appWidgetManager, final int appWidgetId, final Noticia noticia, final int index) {
        this.index = index;
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        BitmapUtils.downloadImageForWidget(context, noticia.getImagen(), remoteViews, appWidgetManager, appWidgetId);
        BitmapUtils.downloadIconoForWidget(context, noticia.getIcono(), remoteViews, appWidgetManager, appWidgetId);
        remoteViews.setTextViewText(R.id.tvTitulo, noticia.getTitulo());
        remoteViews.setTextViewText(R.id.tvDescripcion, noticia.getDescripcion());
        remoteViews.setViewVisibility(R.id.bt_widget_next, View.GONE);
        remoteViews.setViewVisibility(R.id.pbIndeterminate_next, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.pbIndeterminate_refresh, View.GONE);
        remoteViews.setViewVisibility(R.id.bt_widget_refresh, View.VISIBLE);
        Intent intent = new Intent(context, OrbytWidget.class);
        intent.setAction(UPDATE_WIDGET);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // All four PendingIntents share the request code appWidgetId but differ in action, so they
        // stay distinct; FLAG_UPDATE_CURRENT replaces the extras of an existing one, such as a new
        // counter. From Android 12 (S) a mutability flag must be given.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.bt_widget_refresh, pendingIntent);

        intent = new Intent(context, OrbytWidget.class);
        intent.setAction(NEXT_BUTTON_WIDGET);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Not wrapped here; onReceive reduces it modulo the current list size.
        intent.putExtra(EXTRA_CONTADOR_WIDGET, index + 1);
        pendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.bt_widget_next, pendingIntent);

        intent = new Intent(context, OrbytWidget.class);
        intent.setAction(OPEN_ORBYT);
        // No widget id is added, so every widget shares one logo intent that simply opens the app.
        pendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.ivLogoWidget, pendingIntent);

        intent = new Intent(context, OrbytWidget.class);
        intent.setAction(OPEN_KIOSKO);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Sent under the Publicacion class name key, which the OPEN_KIOSKO branch reads back.
        intent.putExtra(Publicacion.class.getName(), noticia.getTitulo());
        pendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.ivImagen, pendingIntent);
        // Failures are printed rather than thrown, so they do not escape the timer thread or the
        // receiver.
        try {
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by UpdateWidgetAsyncTask once the feed is loaded; redraws all widgets from the
     * refreshed list and restarts the rotation.
     */
    @Override
    public void onNoticiasLoaded(Context context) {
        // mAppWidgetManager is set in onUpdate; an instance that never ran onUpdate takes the
        // manager from the context so the loaded noticias are still drawn.
        if (mAppWidgetManager == null)
            mAppWidgetManager = AppWidgetManager.getInstance(context);
        updateNoticias(context, mAppWidgetManager);
    }
}
