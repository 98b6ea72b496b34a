/*
 * Handles a tap on a magazine issue. For a logged-in user it either opens a web page, when the
 * issue folder carries a web marker, or opens the reader with the issue's page layout (planillo).
 * When no local copy of the layout exists, it fetches it from the kiosk server in two chained
 * requests: init_pub.xml names the layout file, and that file is then downloaded, parsed, stored
 * through GestorPDF and read back before the viewer starts. Failures end in a one-button dialog
 * saying there is no connection, a download error, an access error or a product not purchased.
 * Users who are not logged in get a sign-in dialog when online. The activity must implement
 * IMostrarProgress, because progress is toggled by casting it.
 */
package air.epaper.protec.Orbyt.modelo.publicacion.api;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.GestorPDF;
import air.epaper.protec.Orbyt.dialog.DialogMensaje1Button;
import air.epaper.protec.Orbyt.fragment.dialog.IniciarSesionDialogFragment;
import air.epaper.protec.Orbyt.interfaz.IMostrarProgress;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.pdf.Planillo;
import air.epaper.protec.Orbyt.modelo.publicacion.NumeroRevista;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionRevista;
import air.epaper.protec.Orbyt.parser.LeerXMLAdjuntos;
import air.epaper.protec.Orbyt.parser.LeerXMLPlanillo;
import air.epaper.protec.Orbyt.services.DescargaPDFIntentService;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.ClientProvider;
import air.epaper.protec.Orbyt.utils.DateUtils;
import air.epaper.protec.Orbyt.utils.OrbytUtils;
import air.epaper.protec.Orbyt.visor.Visor;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lanrelor.utils.logmanager.LogManager;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.CircularRedirectException;

public class RevistaAPI {

    /**
     * Shared by every call; records the start, finish and failure of the layout downloads.
     */
    private static final LogManager logManager = new LogManager(RevistaAPI.class.getName());

    /**
     * Returns at once on the server path, where the outcome arrives later in the HTTP callbacks.
     * On every other path the dialog or viewer is started before returning.
     */
    public static void revistaClicked(final Activity activity, PublicacionRevista revista,
                                      NumeroRevista numeroRevista, final Kiosko kiosko, final PublicacionGrupoHome publicacionHome) {

        if (GeneralAPI.isUserLogged(activity)) {
            // The NO marker is tested before the SI marker, so a folder holding both takes the
            // external-intent path. The rest of the folder string, with the marker removed, is
            // used as the address.
            if (numeroRevista.getCarpeta().contains("WEB_TAG_NO")) {
                if (AppUtils.isConnected(activity)) {
                    String url = numeroRevista.getCarpeta().replace("WEB_TAG_NO", "");
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    showDialog(activity);
                }
            } else if (numeroRevista.getCarpeta().contains("WEB_TAG_SI")) {
                if (AppUtils.isConnected(activity)) {
                    String url = numeroRevista.getCarpeta().replace("WEB_TAG_SI", "");
                    // The SI marker sends the address to AppUtils.lanzarWeb instead of an
                    // ACTION_VIEW intent, with null and 0 as its extra arguments.
                    AppUtils.lanzarWeb(activity, url, null, 0);
                } else {
                    showDialog(activity);
                }
            } else {

                final String user = GeneralAPI.getUserName(activity);
                // The same key (kiosk name, empty second field, issue date, user) is used for the
                // lookup here and for the insert and re-read after the download, so the stored
                // layout is found under it again.
                final DatosPDF datosPDF = new DatosPDF(revista.getNombreKiosko(), "", numeroRevista.getFecha(), user);

                // A null result means no layout is stored for this user and issue, and the server
                // must be asked.
                Planillo planillo = GestorPDF.getInstance(activity).getPlanillo(datosPDF);

                if (planillo == null) {

                    if (AppUtils.isConnected(activity)) {

                        // Only spaces in the folder are escaped. For example, folder "Mi Revista"
                        // becomes "Mi%20Revista" after kiosk URL + "/epaper/xml_epaper/".
                        final String urlBase = kiosko.getUrl() + "/epaper/xml_epaper/"
                                + numeroRevista.getCarpeta().replace(" ", "%20");
                        // init_pub.xml sits in a subfolder named by the issue date, formatted by
                        // DateUtils.getFechaDescargaPDF.
                        final String urlPrePlanillo = urlBase + "/" + DateUtils.getFechaDescargaPDF(numeroRevista.getFecha()) + "/init_pub.xml";

                        final AsyncHttpClient client = ClientProvider.getInstance(activity);

                        client.get(urlPrePlanillo, new AsyncHttpResponseHandler() {

                            @Override
                            public void onStart() {
                                // The progress shown here stays visible across both requests. It
                                // is hidden only on each terminal path of the outer or inner
                                // handler.
                                logManager.onStartDownload(urlPrePlanillo);
                                ((IMostrarProgress) activity).mostrarProgress(true);
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                if (statusCode == 200 && responseBody != null) {
                                    // Decoded with the platform default charset.
                                    final String adjuntos = new String(responseBody);
                                    // A null layout name is treated as "not purchased", not as a
                                    // download error.
                                    final String urlPlanillo1 = LeerXMLAdjuntos.getURLPlanillo(adjuntos);

                                    if (urlPlanillo1 != null) {

                                        // The layout file is resolved against urlBase, not against
                                        // the date subfolder that held init_pub.xml.
                                        final String urlPlanillo = urlBase.concat("/").concat(urlPlanillo1);

                                        client.get(urlPlanillo, new AsyncHttpResponseHandler() {

                                            @Override
                                            public void onStart() {
                                                super.onStart();
                                                logManager.onStartDownload(urlPlanillo);
                                            }

                                            @Override
                                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                                                if (statusCode == 200 && responseBody != null) {


                                                    String planillo = new String(responseBody);

                                                    logManager.onFinishDownload(urlPlanillo);
                                                    ((IMostrarProgress) activity).mostrarProgress(false);

                                                    // Parsing uses the kiosk and the raw folder, not the
                                                    // escaped one. A null result means no usable layout
                                                    // and leads to the not-purchased dialog.
                                                    Planillo pl = LeerXMLPlanillo.parsearPlanillo(planillo, kiosko, numeroRevista.getCarpeta());

                                                    if (pl != null) {
                                                        // Stored with the current time in milliseconds. The
                                                        // layout is then read back under the same key.
                                                        GestorPDF.getInstance(activity).insertarPlanillo(pl, datosPDF, System.currentTimeMillis());

                                                        Planillo planillo1 = GestorPDF.getInstance(activity).getPlanillo(datosPDF);

                                                        // A freshly fetched layout always opens as
                                                        // NO_DESCARGADA with publication id 0.
                                                        startVisor(activity, 0, Visor.EstadoPublicacion.NO_DESCARGADA, datosPDF, kiosko, planillo1, numeroRevista.getCarpeta());

                                                    } else {
                                                        goToComprarProducto(activity, numeroRevista.getIdProducto());
                                                    }

                                                } else {
                                                    ((IMostrarProgress) activity).mostrarProgress(false);
                                                    // Any status other than 200, or an empty body, ends
                                                    // here with the download error.
                                                    showErrorDialog(activity, activity.getString(R.string.ocurrio_error_descarga_publicacion));
                                                }
                                            }

                                            @Override
                                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                                ((IMostrarProgress) activity).mostrarProgress(false);
                                                logManager.error("Failed to download " + urlPlanillo + ": " + error.getMessage());
                                                // Transport failures of the second request show the
                                                // download error; the cause chain is inspected only
                                                // for the first request.
                                                showErrorDialog(activity, activity.getString(R.string.ocurrio_error_descarga_publicacion));
                                            }
                                        });

                                    } else {
                                        ((IMostrarProgress) activity).mostrarProgress(false);
                                        logManager.error("No se pudo descargar el planillo");
                                        goToComprarProducto(activity, numeroRevista.getIdProducto());
                                    }

                                } else {
                                    ((IMostrarProgress) activity).mostrarProgress(false);
                                    showErrorDialog(activity, activity.getString(R.string.ocurrio_error_descarga_publicacion));
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                ((IMostrarProgress) activity).mostrarProgress(false);
                                logManager.error("Failed to download " + urlPrePlanillo + ": " + error.getMessage());


                                // Only a cause two levels deep counts as a contract failure. It
                                // leads to the "not purchased" dialog only when it is a
                                // CircularRedirectException; any other second-level cause shows
                                // the access error dialog.
                                Throwable throwable = error.getCause();
                                if (throwable != null) {
                                    Throwable throwable1 = error.getCause().getCause();

                                    if (throwable1 != null) {
                                        logManager.error("FALLO EN LOS " + "CONTRATOS");
                                        if (throwable1 instanceof CircularRedirectException) {
                                            goToComprarProducto(activity, numeroRevista.getIdProducto());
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
                        showDialog(activity);
                    }
                } else {
                    // A fully downloaded issue opens without any connectivity check. A partial one
                    // needs a connection.
                    if (GestorPDF.getInstance(activity).isPublicationFullyDownloaded(planillo)) {
                        startVisor(activity, 0, Visor.EstadoPublicacion.DESCARGADA, datosPDF, kiosko, planillo, numeroRevista.getCarpeta());
                    } else {
                        if (AppUtils.isConnected(activity)) {
                            /* Si la descarga del PDF está activa en el servicio abrir el PDF como parcial */
                            int pdfType;
                            // The check is by service class name only, so any running instance
                            // counts, whatever issue it is downloading.
                            if (OrbytUtils.isServiceRunning(activity, DescargaPDFIntentService.class.getName())) {
                                pdfType = Visor.EstadoPublicacion.DESCARGANDO;
                            } else {
                                pdfType = Visor.EstadoPublicacion.NO_DESCARGADA;
                            }
                            startVisor(activity, 0, pdfType, datosPDF, kiosko, planillo, numeroRevista.getCarpeta());
                        } else {
                            showDialog(activity);
                        }
                    }
                }
            }
        } else {
            // When offline, a user who is not logged in gets no dialog, and the tap has no visible
            // effect.
            if (AppUtils.isConnected(activity)) {
                invitarIniciarSesion(activity, numeroRevista.getIdProducto());
                logManager.warn("PERO LOGUATE PRIMERO!!!");
            }
        }
    }

    /**
     * Shows the given message in a one-button dialog with a null third argument.
     */
    private static void showErrorDialog(Context context, String error) {
        new DialogMensaje1Button(context, error, null).show();
    }

    /**
     * Forwards to GeneralAPI.openVisor with fixed "type2" and "Revista" arguments. Only datosPDF,
     * kiosko, tipoPDF, carpeta and idPublicacion are passed on.
     */
    private static void startVisor(Context context, int idPublicacion, int tipoPDF, DatosPDF datosPDF, Kiosko kiosko, Planillo planillo, String carpeta) {
        GeneralAPI.openVisor(context, datosPDF, "type2", kiosko, tipoPDF, "Revista", carpeta, idPublicacion);
    }

    private static void invitarIniciarSesion(Activity activity, String idProducto) {
        IniciarSesionDialogFragment iniciarSesionDialogFragment = new IniciarSesionDialogFragment();

        // The product id is attached only when present, so the dialog can also be shown without
        // one.
        if (idProducto != null) {
            iniciarSesionDialogFragment.setAdtitionalData(idProducto);
        }

        // The dialog is shown through a fragment transaction with an opening transition, tagged
        // with its class name.
        FragmentTransaction fragmentTransaction = activity.getFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        iniciarSesionDialogFragment.show(fragmentTransaction, IniciarSesionDialogFragment.class.getName());
    }

    private static void showDialog(Activity activity) {
        // Used on every branch that needs the network when AppUtils.isConnected is false.
        new DialogMensaje1Button(activity, activity.getString(R.string.no_conexion), null).show();
    }

    private static void goToComprarProducto(Context activity, String idProducto) {
        // Shows only the "product not purchased" message in a one-button dialog.
        new DialogMensaje1Button(activity, activity.getString(R.string.producto_no_comprado), null).show();
    }
}
