/*
 * Opens the PDF viewer activity for a publication. On devices flagged by AppUtils.isShittyDevice,
 * it can first download the publication through DescargaPDFIntentService while a progress dialog
 * is shown. The dialog is held in one static field shared by all callers, and its dismiss listener
 * decides whether to open the viewer; the hide methods let other code close it with or without
 * that listener running.
 */
package air.epaper.protec.Orbyt.smartphone.api;

import air.epaper.protec.Orbyt.database.GestorPDF;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.pdf.Planillo;
import air.epaper.protec.Orbyt.services.DescargaPDFIntentService;
import air.epaper.protec.Orbyt.smartphone.dialog.DialogDescarga;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.OrbytUtils;
import air.epaper.protec.Orbyt.visor.Visor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

public class VisorAPI {

    /**
     * Only one dialog is tracked; each showDialogDescarga call overwrites it, so the hide methods
     * act on the latest one.
     */
    private static DialogDescarga dialogDescarga;

    /**
     * On flagged devices the download state picks the action: NO_DESCARGADA starts the download
     * with its dialog, DESCARGADA opens the viewer, and DESCARGANDO only shows the dialog; any
     * other value does nothing. Other devices open the viewer straight away with the state passed
     * through.
     */
    public static void llamarVisor(Context context, Planillo planillo, DatosPDF datosPDF, Kiosko kiosko, String clasePublicacion, String tipoPublicacion, int publicacionDescargada, String tpu) {
        if (AppUtils.isShittyDevice(context)) {
            switch (publicacionDescargada) {
                case Visor.EstadoPublicacion.NO_DESCARGADA:
                    startServiceDescarga(context, planillo, datosPDF, kiosko, clasePublicacion, tipoPublicacion, tpu);
                    break;
                case Visor.EstadoPublicacion.DESCARGADA:
                    startVisor(context, datosPDF, kiosko, clasePublicacion, tipoPublicacion, publicacionDescargada, tpu);
                    break;
                case Visor.EstadoPublicacion.DESCARGANDO:
                    showDialogDescarga(context, planillo, datosPDF, kiosko, clasePublicacion, tipoPublicacion, tpu);
                    break;
            }
        } else {
            startVisor(context, datosPDF, kiosko, clasePublicacion, tipoPublicacion, publicacionDescargada, tpu);
        }
    }

    private static void showDialogDescarga(final Context context, Planillo planillo, final DatosPDF datosPDF, final Kiosko kiosko, final String clasePublicacion, final String tipoPublicacion, final String tpu) {
        // The dialog is sized by the page count of the given planillo.
        dialogDescarga = new DialogDescarga(context, planillo.getListaPaginasPlanillo().size(), datosPDF);
        dialogDescarga.show();

        dialogDescarga.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Reads the stored planillo again rather than using the one passed in, so the
                // check sees pages downloaded while the dialog was open. If it is neither fully
                // downloaded nor still downloading, the viewer is not opened.
                Planillo planilloGuardado = GestorPDF.getInstance(context).getPlanillo(datosPDF);
                boolean descargada = GestorPDF.getInstance(context).isPublicationFullyDownloaded(planilloGuardado);
                if (descargada) {
                    startVisor(context, datosPDF, kiosko, clasePublicacion, tipoPublicacion, Visor.EstadoPublicacion.DESCARGADA, tpu);
                } else if (OrbytUtils.isServiceRunning(context, DescargaPDFIntentService.class.getName())) {
                    startVisor(context, datosPDF, kiosko, clasePublicacion, tipoPublicacion, Visor.EstadoPublicacion.DESCARGANDO, tpu);
                }
            }
        });
    }

    private static void startServiceDescarga(Context context, Planillo planillo, DatosPDF datosPDF, Kiosko kiosko, String clasePublicacion, String tipoPublicacion, String tpu) {
        showDialogDescarga(context, planillo, datosPDF, kiosko, clasePublicacion, tipoPublicacion, tpu);

        // Carries the same extras as the viewer intent except publicacion_descargada, with id
        // fixed at 0.
        Intent intent = new Intent(context, DescargaPDFIntentService.class);
        intent.putExtra("datos_pdf", datosPDF);
        intent.putExtra("tipo_publicacion", tipoPublicacion);
        intent.putExtra("kiosko-url", kiosko.getUrl());
        intent.putExtra("id", 0);
        intent.putExtra("clase_publicacion", clasePublicacion);
        intent.putExtra("tpu", tpu);
        context.startService(intent);
    }

    private static void startVisor(Context context, DatosPDF datosPDF, Kiosko kiosko, String clasePublicacion, String tipoPublicacion, int publicacionDescargada, String tpu) {
        Intent intent = new Intent(context, Visor.class);
        intent.putExtra("datos_pdf", datosPDF);
        intent.putExtra("tipo_publicacion", tipoPublicacion);
        intent.putExtra("kiosko-url", kiosko.getUrl());
        intent.putExtra("publicacion_descargada", publicacionDescargada);
        intent.putExtra("clase_publicacion", clasePublicacion);
        intent.putExtra("tpu", tpu);
        intent.putExtra("id", 0);
        context.startActivity(intent);
    }

    public static void hideDialogDescarga() {
        if(dialogDescarga != null){
            dialogDescarga.dismiss();
        }
    }

    /**
     * Clearing the listener first means this dismissal never opens the viewer; hideDialogDescarga
     * keeps the listener, so its dismissal can.
     */
    public static void hideDialogDescargaWithoutListener(){
        if(dialogDescarga != null){
            dialogDescarga.setOnDismissListener(null);
            dialogDescarga.dismiss();
        }
    }

    public static boolean isDialogShowing(){
        return dialogDescarga != null && dialogDescarga.isShowing();
    }
}
