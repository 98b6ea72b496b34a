/*
 * Shows a progress dialog for a publication download that the user cannot cancel, driven by local
 * broadcasts whose action names end with a per-publication suffix from
 * OrbytUtils.getDatosBroadcast. The constructor registers the receiver and records the start time.
 * show() builds the views, sizes the bar to max and sends a start tracking event. Each page
 * broadcast advances the bar. The finish broadcast fills the bar, unregisters, closes the dialog
 * and sends an end tracking event.
 */
package air.epaper.protec.Orbyt.smartphone.dialog;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.metricas.TrackingHelper;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.utils.OrbytUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.text.SimpleDateFormat;

public class DialogDescarga extends Dialog {
    /**
     * Set by onStop; once true, cerrar() unregisters the receiver but skips dismiss().
     */
    private boolean stopped = false;
    private Context context;
    private ProgressBar progressBar;
    /**
     * Total page count, used as the bar maximum and as the second number in the progress text.
     */
    private int max;
    private DatosPDF datosPDF;
    private TextView tvDescargaPaginas;
    /**
     * Reads progressBar and tvDescargaPaginas, which are assigned only in show(), so broadcasts
     * must arrive after show().
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (("com.lanrelor.orbyt.NUEVA_PAGINA_RECEIVER" + OrbytUtils.getDatosBroadcast(datosPDF)).equals(intent.getAction())) {
                // The page index is zero-based and defaults to 0 when the extra is absent.
                int indiceActual = intent.getIntExtra("indice_pagina", 0);
                progressBar.setProgress(indiceActual + 1);
                // For page index i, i+1 pages are done and the next one is i+2. With max 10, index
                // 3 sets progress 4 and shows page 5 of 10. Index 9 gives 11, which exceeds 10, so
                // the downloaded text is shown.
                int siguienteIndice = indiceActual + 2;
                if (siguienteIndice <= max) {
                    tvDescargaPaginas.setText(context.getString(R.string.descargando_pagina, siguienteIndice, max));
                } else {
                    tvDescargaPaginas.setText(context.getString(R.string.publicacion_descargada));
                }
            }
            // The finish action is checked independently of the page action, and it forces the bar
            // to max even if some page broadcasts never arrived.
            if (("com.lanrelor.orbyt.SERVICE_FINISH" + OrbytUtils.getDatosBroadcast(datosPDF)).equals(intent.getAction())) {
                progressBar.setProgress(max);
                tvDescargaPaginas.setText(context.getString(R.string.publicacion_descargada));
                cerrar();
                trackStatisticsFinish();
            }
        }
    };

    /**
     * Start time in milliseconds, taken in the constructor and sent with both the start and end
     * tracking events.
     */
    private long horaInicio;

    public DialogDescarga(Context context, int max, DatosPDF datosPDF) {
        super(context);
        this.context = context;
        this.max = max;
        this.datosPDF = datosPDF;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Both actions use the same suffix as the comparisons in onReceive, so only this
        // publication's broadcasts reach the receiver.
        IntentFilter filter = new IntentFilter("com.lanrelor.orbyt.NUEVA_PAGINA_RECEIVER" + OrbytUtils.getDatosBroadcast(datosPDF));
        filter.addAction("com.lanrelor.orbyt.SERVICE_FINISH" + OrbytUtils.getDatosBroadcast(datosPDF));
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        horaInicio = System.currentTimeMillis();
    }

    @Override
    public void show() {
        // requestWindowFeature must run before setContentView, which is why the layout is set here
        // and not in the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        super.setContentView(inflater.inflate(R.layout.dialog_descarga, null));
        progressBar = (ProgressBar) findViewById(R.id.barra_progreso);
        progressBar.setMax(max);
        tvDescargaPaginas = (TextView) findViewById(R.id.tv_descarga_paginas);
        trackStatisticsStart();
        super.show();
    }

    @Override
    public void onBackPressed() {
        //Do Nothing
    }

    @Override
    protected void onStop() {
        stopped = true;
        super.onStop();
    }

    /**
     * The receiver is unregistered even when the dialog has stopped, so no further broadcasts
     * touch the views.
     */
    public void cerrar() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        if (!stopped) {
            dismiss();
        }
    }

    /**
     * Empieza el tracking de estadisticas de la app
     */
    private void trackStatisticsStart() {
        String fecha = new SimpleDateFormat("dd_MM_yyyy").format(datosPDF.getFecha());
        // The cast requires the constructor's context to be an Activity. Each event is wrapped in
        // startActivity/stopActivity, with clearVars before the stop.
        TrackingHelper.startActivity((Activity) context);
        TrackingHelper.etiquetaPantallaApp(datosPDF.getNombrePublicacion(), datosPDF.getEdicion(), fecha, "", "");
        TrackingHelper.issueDownloadTrackEvent(fecha, datosPDF.getNombrePublicacion(), datosPDF.getEdicion(),
                "0", horaInicio, "vaco");
        TrackingHelper.clearVars();
        TrackingHelper.stopActivity();
    }

    /**
     * Envia los datos de estadisicas de la app
     */
    private void trackStatisticsFinish() {
        String fecha = new SimpleDateFormat("dd_MM_yyyy").format(datosPDF.getFecha());
        TrackingHelper.startActivity((Activity) context);

        TrackingHelper.etiquetaPantallaApp(datosPDF.getNombrePublicacion(), datosPDF.getEdicion(), fecha, "", "");
        // Unlike the start event, this one carries both horaInicio and the current time, bounding
        // the download duration.
        TrackingHelper.issueDownloadEndTrackEvent(fecha, datosPDF.getNombrePublicacion(), datosPDF.getEdicion(),
                "0", horaInicio, System.currentTimeMillis(), "success");

        TrackingHelper.clearVars();
        TrackingHelper.stopActivity();
    }
}
