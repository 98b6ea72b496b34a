/*
 * Static helpers behind the newspaper kiosk screen. pintarUIPeriodico fills the cover, date and
 * title views, starts KioskoAdjuntosAT, wires the cover click to IDiarioEvent, and stores the
 * newspaper locally if that kiosk and date are not yet stored. portadaClicked checks login and
 * connectivity, builds the URL of an edition's XML planillo and downloads it. It then reuses the
 * stored planillo or parses and stores a new one, and opens the viewer with a download state. The
 * activity passed in must implement IMostrarProgress, because the HTTP callbacks cast it to show
 * and hide progress.
 */
package air.epaper.protec.Orbyt.modelo.publicacion.api;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.adapter.EdicionesKioskoPopupAdapter;
import air.epaper.protec.Orbyt.adapter.inflater.KioskoAdjuntosAT;
import air.epaper.protec.Orbyt.database.GestorPDF;
import air.epaper.protec.Orbyt.database.GestorPublicaciones;
import air.epaper.protec.Orbyt.dialog.DialogMensaje1Button;
import air.epaper.protec.Orbyt.fragment.dialog.IniciarSesionDialogFragment;
import air.epaper.protec.Orbyt.interfaz.IDiarioEvent;
import air.epaper.protec.Orbyt.interfaz.IMostrarProgress;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.grupo.Grupo;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.pdf.Planillo;
import air.epaper.protec.Orbyt.modelo.publicacion.Edicion;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionPeriodico;
import air.epaper.protec.Orbyt.parser.LeerXMLPlanillo;
import air.epaper.protec.Orbyt.services.DescargaPDFIntentService;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.BitmapUtils;
import air.epaper.protec.Orbyt.utils.ClientProvider;
import air.epaper.protec.Orbyt.utils.DateUtils;
import air.epaper.protec.Orbyt.utils.OrbytUtils;
import air.epaper.protec.Orbyt.utils.ResourcesUtils;
import air.epaper.protec.Orbyt.visor.Visor;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lanrelor.utils.logmanager.LogManager;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpStatus;
import cz.msebera.android.httpclient.client.CircularRedirectException;

import java.util.ArrayList;
import java.util.Date;

public class PeriodicoAPI {

    private static final LogManager logManager = new LogManager(PeriodicoAPI.class.getName());
    private static DialogMensaje1Button dialog;
    /**
     * Kept static so that showErrorDialog can tell whether an error dialog from an earlier call is
     * still on screen.
     */
    private static DialogMensaje1Button dialogError;

    /**
     * Each outcome ends in exactly one of these: the login dialog, a no-connection or error
     * dialog, the not-purchased dialog, or the viewer. The last three are reached asynchronously
     * from the HTTP callbacks.
     */
    public static void portadaClicked(final Activity activity, final PublicacionPeriodico periodico, final Edicion edicion, final Kiosko kiosko, final PublicacionGrupoHome publicacionGrupoHome) {

        if (GeneralAPI.isUserLogged(activity)) {

            final String user = GeneralAPI.getUserName(activity);

            if (AppUtils.isConnected(activity)) {

                final String urlPlanillo;
                final String tpu;

                if (edicion.getCarpeta().contains("http://")) {
                    urlPlanillo = edicion.getCarpeta().concat(".xml").replace(" ", "%20").replace("+", "%20");
                    String[] array = urlPlanillo.split("/");
                    String tpuCarpeta = array[array.length - 3];

                    if (edicion.getNombre().equals(tpuCarpeta))
                        tpuCarpeta = edicion.getNombre();
                    tpu = tpuCarpeta;
                } else {
                    // Otherwise the URL is assembled from the kiosk base URL, the kiosk tpu with
                    // spaces encoded, the newspaper date in the format from getFechaDescargaPDF,
                    // and the edition folder with spaces turned into underscores.
                    urlPlanillo = kiosko.getUrl() + "/epaper/xml_epaper/" + kiosko.getTpu().replace(" ", "%20") + "/" + DateUtils.getFechaDescargaPDF(periodico.getFecha()) + "/" + edicion.getCarpeta().replace(" ", "_") + ".xml";
                    tpu = kiosko.getTpu();
                }


                ClientProvider.getInstance(activity).get(urlPlanillo, new AsyncHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        logManager.info("Start downloading " + urlPlanillo);
                        ((IMostrarProgress) activity).mostrarProgress(true);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        // Only a 200 status with a body counts. Any other status reaching
                        // onSuccess, or a null body, falls to the generic error dialog below.
                        if (statusCode == HttpStatus.SC_OK && responseBody != null) {
                            String respuesta = new String(responseBody);// Pillamos la respuesta en String
                            ((IMostrarProgress) activity).mostrarProgress(false);

                            logManager.info("SUCCESS DOWNLOADING PLANILLO!!!");

                            // 0 = no descargado, 1 = descarga completa, 2 = descargando
                            int estadoDescarga;

                            // The edition name comes from the downloaded XML, not from edicion.
                            // With kiosk, date and user it forms the DatosPDF key used for the
                            // database lookups.
                            String nombreEdicion = LeerXMLPlanillo.parseaNombreEdicion(respuesta);

                            DatosPDF datosPDF = new DatosPDF(periodico.getNombreKiosko(), nombreEdicion, periodico.getFecha(), user);

                            Planillo planillo = GestorPDF.getInstance(activity).getPlanillo(datosPDF);

                            // Si el planillo no existe en la base de datos.
                            if (planillo == null) {

                                // Parsing needs the kiosk and the tpu worked out above.
                                Planillo planilloNuevo = LeerXMLPlanillo.parsearPlanillo(respuesta, kiosko, tpu);

                                // EN EL CASO DE QUE EL PLANILLO SEA NULL ES QUE EL PRODUCTO NO ESTA COMPRADO --> MOSTRAR POPUP INFORMATIVO.
                                if (planilloNuevo == null) {
                                    goToComprarProducto(activity, publicacionGrupoHome == null ? "" : publicacionGrupoHome.getIdPublicacion());

                                } else {

                                    // The new planillo is stored with the current time and then
                                    // read back through the same key, so the viewer opens from the
                                    // database copy.
                                    GestorPDF.getInstance(activity).insertarPlanillo(planilloNuevo, datosPDF, System.currentTimeMillis());

                                    planilloNuevo = GestorPDF.getInstance(activity).getPlanillo(datosPDF);

                                    // A newly stored planillo always opens as not downloaded, with
                                    // publication id 0.
                                    startVisor(activity, 0 , Visor.EstadoPublicacion.NO_DESCARGADA, datosPDF, kiosko, planilloNuevo, tpu);

                                }


                            } else {

                                // The download state is chosen in this order: fully downloaded
                                // gives DESCARGADA. Otherwise a running DescargaPDFIntentService
                                // gives DESCARGANDO, and anything else gives NO_DESCARGADA. The
                                // service check uses only the class name, so a running download of
                                // any publication counts.
                                if (GestorPDF.getInstance(activity).isPublicationFullyDownloaded(planillo)) {
                                    estadoDescarga = Visor.EstadoPublicacion.DESCARGADA;
                                } else {
                                    if (OrbytUtils.isServiceRunning(activity, DescargaPDFIntentService.class.getName())) {
                                        estadoDescarga = Visor.EstadoPublicacion.DESCARGANDO;
                                    } else {
                                        estadoDescarga = Visor.EstadoPublicacion.NO_DESCARGADA;
                                    }
                                }

                                // Worked out the same way as tpu above, from the edition folder
                                // URL or from the kiosk.
                                String tpuVisor;
                                if (edicion.getCarpeta().contains("http://")) {
                                    String urlVisor = edicion.getCarpeta().concat(".xml").replace(" ", "%20").replace("+", "%20");
                                    String[] arrayTpuVisor = urlVisor.split("/");
                                    tpuVisor = arrayTpuVisor[arrayTpuVisor.length - 3];

                                    if (edicion.getNombre().equals(tpuVisor))
                                        tpuVisor = edicion.getNombre();
                                } else {
                                    tpuVisor = kiosko.getTpu();
                                }

                                // 1 is the fully downloaded state, which opens without a network.
                                // Any other state needs one, so connectivity is checked again,
                                // since it may have dropped while the request was running.
                                if (estadoDescarga != 1) {

                                    if (!AppUtils.isConnected(activity)) {
                                        showErrorDialog(activity, activity.getString(R.string.no_conexion));
                                        return;
                                    }

                                    startVisor(activity, 0, estadoDescarga, datosPDF, kiosko, planillo, tpuVisor);
                                } else {
                                    startVisor(activity, 0, estadoDescarga, datosPDF, kiosko, planillo, tpuVisor);
                                }
                            }
                        } else {
                            ((IMostrarProgress) activity).mostrarProgress(false);
                            showErrorDialog(activity, activity.getString(R.string.ocurrio_error_accediendo_publicacion));
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // The failure is classified by walking two levels down the cause chain.
                        // Only a CircularRedirectException at the second level is treated as a
                        // product the user has not bought; every other failure shows the generic
                        // error.
                        logManager.error("Failed to download " + urlPlanillo + ": " + error.getMessage());
                        ((IMostrarProgress) activity).mostrarProgress(false);

                        Throwable ex = error.getCause();

                        if (ex != null) {
                            ex = ex.getCause();
                            if (ex != null) {
                                logManager.error("FALLO EN LOS CONTRATOS");
                                if (ex instanceof CircularRedirectException) {
                                    goToComprarProducto(activity, publicacionGrupoHome == null ? "" : publicacionGrupoHome.getIdPublicacion());
                                } else {
                                    showErrorDialog(activity, activity.getString(R.string.ocurrio_error_accediendo_publicacion));
                                }
                            } else {
                                showErrorDialog(activity, activity.getString(R.string.ocurrio_error_accediendo_publicacion));
                            }
                        } else {
                            showErrorDialog(activity, activity.getString(R.string.ocurrio_error_accediendo_publicacion));
                        }
                    }
                });


            } else {
                showErrorDialog(activity, activity.getString(R.string.no_conexion));
            }
        } else {
            // Not logged in: the user is invited to log in, with the group's publication id, or ""
            // when there is no group item.
            invitarIniciarSesion(activity, publicacionGrupoHome == null ? "" : publicacionGrupoHome.getIdPublicacion());
            logManager.warn("PERO LOGUATE PRIMERO!!!");
        }
    }

    /**
     * Only one error dialog at a time: while the previous one is showing, a new message is dropped
     * rather than stacked.
     */
    private static void showErrorDialog(Activity activity, String mensaje) {
        if (dialogError == null || !dialogError.isShowing()) {
            dialogError = new DialogMensaje1Button(activity, mensaje, null);
            dialogError.show();

        }
    }

    /**
     * Opens the viewer through GeneralAPI.openVisor with fixed arguments "type1" and "Prensa",
     * passing the key, kiosk, download state, tpu and id.
     */
    private static void startVisor(Context c, int idPublicacion, int estadoDescarga, DatosPDF datosPDF, Kiosko kiosko, Planillo planillo, String tpuVisor)
    {
        GeneralAPI.openVisor(c, datosPDF, "type1", kiosko, estadoDescarga, "Prensa", tpuVisor, idPublicacion);
    }

    public static void pintarUIPeriodico(final Activity activity, View rootView, Date date, String nombreEdicion, final PublicacionPeriodico periodico, final Kiosko kiosko, Grupo grupo, final EdicionesKioskoPopupAdapter edicionesPopupAdapter, final IDiarioEvent iDiarioEvent, final PublicacionGrupoHome publicacionGrupoHome) {
        TextView tvEdicion = rootView.findViewById(R.id.tv_edicion);
        TextView tvCalendario = rootView.findViewById(R.id.tv_calendario);
        ImageView ivPortada = rootView.findViewById(R.id.ivPortada);
        final ProgressBar progressBarPortada = rootView.findViewById(R.id.pbCargaPortada);

        // Runs of whitespace collapse to one space and the text is uppercased, e.g. "  madrid
        // sur " becomes "MADRID SUR".
        tvEdicion.setText(nombreEdicion.toUpperCase().replaceAll("\\s+", " ").trim());
        // Shows the weekday, the day of the month and the month, joined by " DE ", without the
        // year; the subtitle in setTitulo adds the year.
        tvCalendario.setText(DateUtils.getDiaSemana(activity, date).toUpperCase() + " " + DateUtils.getDiaMes(date) + " DE " + DateUtils.getMes(activity, date).toUpperCase());


        setImagenPortada(activity, nombreEdicion, periodico, progressBarPortada, ivPortada);




        setTitulo(activity, rootView, grupo, kiosko, date, nombreEdicion);
        ArrayList<LinearLayout> linearLayoutsAdjuntos = new ArrayList<>();

        // Attachments are loaded by an asynchronous task that receives a new empty list of
        // layouts.
        KioskoAdjuntosAT adjuntosAT = new KioskoAdjuntosAT(activity, rootView, grupo, kiosko, periodico, nombreEdicion, linearLayoutsAdjuntos, date);
        adjuntosAT.execute();

        ivPortada.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edition is looked up when the cover is clicked, from the popup adapter's
                // current selection, so it follows later changes of selection rather than the
                // edition that was painted.
                iDiarioEvent.onPortadaClicked(activity, periodico, periodico.getListaEdiciones().get(edicionesPopupAdapter.getPositionSelected()), kiosko, publicacionGrupoHome);
            }
        });

        // Insertion is keyed on kiosk and date, so repainting the same day does not store the
        // newspaper twice.
        if(!GestorPublicaciones.getInstance(activity).isPeriodicoInDatabase(kiosko,date))
            GestorPublicaciones.getInstance(activity).insertarPeriodico(periodico);
    }

    /**
     * Matches the edition name case-insensitively against the newspaper's editions and builds the
     * cover URL from the base path and that edition's cover. With no match it uses the first
     * edition, so an empty edition list makes get(0) throw.
     */
    private static void setImagenPortada(Context c, String nombreEdicion, PublicacionPeriodico periodico, final ProgressBar progressBarPortada, ImageView ivPortada) {
        String portada_url = "";
        boolean edicionEncontrada = false;
        int i;

        for (i = 0; i < periodico.getListaEdiciones().size(); i++)
            if (nombreEdicion.equalsIgnoreCase(periodico.getListaEdiciones().get(i).getNombre())) {
                edicionEncontrada = true;
                portada_url = periodico.getPortadaBaseEdiciones() + "/" + periodico.getListaEdiciones().get(i).getPortada();
                break;
            }

        if (!edicionEncontrada)
            portada_url = periodico.getPortadaBaseEdiciones() + "/" + periodico.getListaEdiciones().get(0).getPortada();

        // The progress bar is visible while loading and hidden on each ending: failure, completion
        // or cancellation.
        BitmapUtils.loadImagen(c, ivPortada, portada_url, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                progressBarPortada.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                progressBarPortada.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                progressBarPortada.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                progressBarPortada.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fills the header: the arrow drawable follows the group colour, the title is "GROUP / KIOSK"
     * in upper case, and tapping the title bar pops the fragment back stack immediately.
     */
    private static void setTitulo(final Activity activity, View rootView, Grupo grupo, Kiosko kiosko, Date date, String nombreEdicion) {
        ImageView ivFlecha = rootView.findViewById(R.id.ivFlecha);
        LinearLayout llTitle = rootView.findViewById(R.id.ll_title);
        TextView tvTitulo = rootView.findViewById(R.id.tv_titulo);
        TextView tvSubtitulo = rootView.findViewById(R.id.tv_subtitulo);


        ivFlecha.setImageDrawable(ResourcesUtils.getGrupoFlecha(activity, grupo.getColor()));

        llTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.getFragmentManager().popBackStackImmediate();
            }
        });

        tvTitulo.setText(grupo.getTitulo().toUpperCase() + " / " + kiosko.getNombre().toUpperCase());

        String calendario = DateUtils.getDiaSemana(activity, date).toUpperCase() + " " + DateUtils.getDiaMes(date) + " DE " + DateUtils.getMes(activity, date).toUpperCase() + ", " + DateUtils.getYear(date);

        // The subtitle joins the normalised edition name and the full date, including the year.
        tvSubtitulo.setText(nombreEdicion.toUpperCase().replaceAll("\\s+", " ") + " / " + calendario);
    }

    /**
     * The callers in this class pass "" instead of null, so the publication id is always handed to
     * the login dialog.
     */
    private static void invitarIniciarSesion(Activity activity, String idPublicacion) {
        IniciarSesionDialogFragment dialogFragment = new IniciarSesionDialogFragment();

        if (idPublicacion != null) {
            dialogFragment.setAdtitionalData(idPublicacion);
        }

        FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        dialogFragment.show(ft, IniciarSesionDialogFragment.class.getName());
    }

    /**
     * Shows the not-purchased message in a one-button dialog. Unlike showErrorDialog, it does not
     * check whether a dialog is already open.
     */
    private static void goToComprarProducto(Context c, final String idPublicacion) {
        String mensaje = c.getString(R.string.producto_no_comprado);
        DialogMensaje1Button d = new DialogMensaje1Button(c, mensaje, null);
        d.show();
    }

}
