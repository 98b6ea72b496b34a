/*
 * Opens a tapped publication in the viewer: a newspaper edition, an attached publication
 * (supplement, document or attached magazine) or a magazine issue. Each entry point checks login
 * and connectivity, then looks up a stored planillo through GestorPDF under a DatosPDF key. If one
 * is stored, it opens VisorAPI.llamarVisor with a download state worked out from the database and
 * the download service. If none is stored, it fetches the planillo XML asynchronously (for
 * attachments and magazines, first an init_pub.xml that names it), parses it, stores it, reads it
 * back and opens the viewer. Receivers for download-failure and download-finished broadcasts are
 * registered through IBroadcastable under the same key, and the error dialogs unregister them.
 */
package air.epaper.protec.Orbyt.smartphone.api;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.GestorPDF;
import air.epaper.protec.Orbyt.dialog.DialogMensaje1Button;
import air.epaper.protec.Orbyt.dialog.DialogMensaje2Button;
import air.epaper.protec.Orbyt.interfaz.IMostrarProgress;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.pdf.Planillo;
import air.epaper.protec.Orbyt.modelo.publicacion.Documento;
import air.epaper.protec.Orbyt.modelo.publicacion.Edicion;
import air.epaper.protec.Orbyt.modelo.publicacion.NumeroRevista;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionAdjunta;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionPeriodico;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionRevista;
import air.epaper.protec.Orbyt.modelo.publicacion.RevistaAdjunta;
import air.epaper.protec.Orbyt.modelo.publicacion.Suplemento;
import air.epaper.protec.Orbyt.parser.LeerXMLAdjuntos;
import air.epaper.protec.Orbyt.parser.LeerXMLPlanillo;
import air.epaper.protec.Orbyt.services.DescargaPDFIntentService;
import air.epaper.protec.Orbyt.smartphone.fragment.dialog.SIniciarSesionDialogFragment;
import air.epaper.protec.Orbyt.smartphone.interfaz.IAccionesEdge;
import air.epaper.protec.Orbyt.smartphone.interfaz.IBroadcastable;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.ClientProvider;
import air.epaper.protec.Orbyt.utils.DateUtils;
import air.epaper.protec.Orbyt.utils.OrbytUtils;
import air.epaper.protec.Orbyt.visor.Visor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lanrelor.utils.logmanager.LogManager;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpStatus;
import cz.msebera.android.httpclient.client.CircularRedirectException;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Holds only static state and methods. The dialog fields below are shared by every call from every
 * screen, so a later call replaces the dialog an earlier one stored.
 */
public class SPublicacionesAPI {

    /**
     * A single logger shared by all entry points and all of their asynchronous callbacks.
     */
    private static LogManager logManager = new LogManager(SPublicacionesAPI.class.getName());

    /**
     * The one-button dialog most recently built by showErrorDialog or showDialogContratos. The
     * listener in showDialogContratos dismisses through this field, so it acts on whatever dialog
     * was assigned last.
     */
    private static DialogMensaje1Button dialogError;
    private static DialogMensaje2Button dialogMensaje2Button;

    /**
     * Opens the newspaper edition whose name matches nombre, ignoring case and accents. The
     * planillo XML is always downloaded, even when a copy is stored, because the DatosPDF key
     * needs the edition name parsed from that XML. iMostrarProgress must be non-null.
     * iBroadcastable and iAccionesEdge may be null. The method returns before any callback runs,
     * so all outcomes (viewer, purchase dialog, error dialog) happen later on the handler's
     * thread.
     */
    public static void portadaPeriodicoClicked(final FragmentActivity context,
                                               final String nombre,
                                               final Kiosko kiosko,
                                               final PublicacionPeriodico publicacionPeriodico,
                                               final PublicacionGrupoHome publicacionGrupoHome,
                                               final IMostrarProgress iMostrarProgress,
                                               final IBroadcastable iBroadcastable,
                                               final IAccionesEdge iAccionesEdge) {
        // A user who is not logged in gets the login dialog at the end of the method, and nothing
        // is downloaded.
        if (GeneralAPI.isUserLogged(context)) {
            final String user = GeneralAPI.getUserName(context);
            // If no edition matches, this empty Edicion is used as it stands, so the calls to
            // getCarpeta and getNombre below run on a default object.
            Edicion edicion_aux = new Edicion();
            for (Edicion edicionitera : publicacionPeriodico.getListaEdiciones()) {
                // The stored edition name is lowercased, then every character sequence held in the
                // tilde_a to tilde_u string resources is replaced by the matching plain vowel, so
                // accented and unaccented spellings compare equal.
                String nombre_edicion = edicionitera.getNombre().toLowerCase().replace(context.getString(R.string.tilde_a), "a")
                        .replace(context.getString(R.string.tilde_e), "e")
                        .replace(context.getString(R.string.tilde_i), "i")
                        .replace(context.getString(R.string.tilde_o), "o")
                        .replace(context.getString(R.string.tilde_u), "u");
                // The tapped name gets the same vowel replacement but no lowercasing. The
                // comparison below is case-insensitive, so only the accent handling has to line
                // up.
                String nombre_enviado = nombre.replace(context.getString(R.string.tilde_a), "a")
                        .replace(context.getString(R.string.tilde_e), "e")
                        .replace(context.getString(R.string.tilde_i), "i")
                        .replace(context.getString(R.string.tilde_o), "o")
                        .replace(context.getString(R.string.tilde_u), "u");
                // The first matching edition wins. Any later editions with the same normalized
                // name are never considered.
                if (nombre_edicion.equalsIgnoreCase(nombre_enviado)) {
                    edicion_aux = edicionitera;
                    break;
                }
            }
            // Final copy so the anonymous response handler below can capture the chosen edition.
            final Edicion edicion = edicion_aux;
            // Offline, nothing is requested and the no-connection dialog is shown instead.
            if (AppUtils.isConnected(context)) {
                String url_planillo_aux = "";
                String tpu_aux = "";
                if (edicion.getCarpeta().contains("http://")) {
                    String edicion_split[] = edicion.getCarpeta().concat(".xml").replace(" ", "%20").replace("+", "%20").split("/");
                    tpu_aux = edicion_split[edicion_split.length - 3];
                    if (edicion.getNombre().equals(tpu_aux)) {
                        tpu_aux = edicion.getNombre();
                    }
                    url_planillo_aux = edicion.getCarpeta().concat(".xml").replace(" ", "%20").replace("+", "%20");
                } else {
                    // Otherwise the URL is built from the kiosk: base URL, "/epaper/xml_epaper/",
                    // the kiosk tpu with spaces as %20, the date folder from
                    // DateUtils.getFechaDescargaPDF, then the edition folder with spaces turned
                    // into underscores plus ".xml". The kiosk's own tpu is used.
                    url_planillo_aux = kiosko.getUrl() + "/epaper/xml_epaper/" + kiosko.getTpu().replace(" ", "%20") + "/"
                            + DateUtils.getFechaDescargaPDF(publicacionPeriodico.getFecha()) + "/"
                            + edicion.getCarpeta().replace(" ", "_") + ".xml";
                    tpu_aux = kiosko.getTpu();
                }
                // Final copies so the handler callbacks can read the URL and tpu after this method
                // has returned.
                final String url_planillo = url_planillo_aux;
                final String tpu = tpu_aux;
                // The request runs asynchronously through the shared client from ClientProvider.
                // Every branch that follows happens inside these callbacks.
                ClientProvider.getInstance(context).get(url_planillo, new AsyncHttpResponseHandler() { //Para poder insertar el planillo en BBDD y que lo encuentre la actividad "Visor"
                    @Override
                    public void onStart() {
                        logManager.info("Start downloading " + url_planillo);
                        // The progress indicator is switched on when the request starts. It is
                        // switched off again in onFinish, onFailure and at the top of onSuccess.
                        iMostrarProgress.mostrarProgress(true);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        iMostrarProgress.mostrarProgress(false);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBytesPlanillo) {
                        iMostrarProgress.mostrarProgress(false);
                        // Only HTTP 200 with a body counts as success. Any other status, or a
                        // missing body, ends at the generic access error dialog.
                        if (statusCode == HttpStatus.SC_OK && responseBytesPlanillo != null) {
                            // The bytes are decoded with the platform default charset, because no
                            // charset is given to the String constructor.
                            String response = new String(responseBytesPlanillo);
                            logManager.info("SUCCESS DOWNLOADING PLANILLO!!!");

                            // The edition name in the key comes from the downloaded XML, not from
                            // the tapped name. Kiosk name, parsed edition name, publication date
                            // and user together identify this publication for broadcasts and
                            // database lookups.
                            String nombreEdicion = LeerXMLPlanillo.parseaNombreEdicion(response);
                            DatosPDF pdf = new DatosPDF(publicacionPeriodico.getNombreKiosko(), nombreEdicion, publicacionPeriodico.getFecha(), user);

                            if (iBroadcastable != null) {
                                // The broadcast actions are suffixed with
                                // OrbytUtils.getDatosBroadcast(pdf), so these receivers match only
                                // the broadcasts for this publication. They are registered before
                                // the viewer is opened.
                                iBroadcastable.registerFalloDescargaReceiver(new IntentFilter("com.lanrelor.orbyt.FALLO_DESCARGA" + OrbytUtils.getDatosBroadcast(pdf)));
                                iBroadcastable.registerDescargaCompletaReceiver(new IntentFilter("com.lanrelor.orbyt.SERVICE_FINISH" + OrbytUtils.getDatosBroadcast(pdf)));
                            }

                            // A stored planillo under this key means the publication was opened
                            // before, and the freshly downloaded XML is not parsed again.
                            Planillo planillo_bbdd = GestorPDF.getInstance(context).getPlanillo(pdf);
                            if (planillo_bbdd == null) { //Se la primera vez que se abre el periódico
                                System.out.println(response);
                                // The XML is parsed with the tpu worked out above. A null result
                                // is treated as "product not bought", and the purchase message is
                                // shown instead of the viewer.
                                Planillo planillo_aux = LeerXMLPlanillo.parsearPlanillo(response, kiosko, tpu);
                                if (planillo_aux == null) {
                                    goToComprarProducto(context, publicacionGrupoHome == null ? "" : publicacionGrupoHome.getIdPublicacion());
                                } else {
                                    // The parsed planillo is stored with the current time in
                                    // milliseconds, then read back under the same key. The viewer
                                    // therefore receives the stored record rather than the freshly
                                    // parsed object.
                                    GestorPDF.getInstance(context).insertarPlanillo(planillo_aux, pdf, System.currentTimeMillis());
                                    Planillo planillo = GestorPDF.getInstance(context).getPlanillo(pdf);
                                    // Only this first-open path passes "type1". Every path that
                                    // reuses a stored planillo passes "type2", and the state here
                                    // is always NO_DESCARGADA.
                                    VisorAPI.llamarVisor(context, planillo, pdf, kiosko, "Prensa", "type1", Visor.EstadoPublicacion.NO_DESCARGADA, tpu);
                                }
                            } else { //Si no es la primera vez que se abre la app
                                // Progress is turned back on, after the call at the top of
                                // onSuccess turned it off, while the stored publication is
                                // prepared for the viewer.
                                iMostrarProgress.mostrarProgress(true);
                                // 0: no empezada, 1: finalizada, 2: en curso
                                int estadoDescarga = Visor.EstadoPublicacion.NO_DESCARGADA;
                                // Fully downloaded takes priority. Otherwise, if the download
                                // service is running, the state becomes DESCARGANDO. The service
                                // check uses only the service class name, so any running download
                                // counts, whichever publication it serves.
                                if (GestorPDF.getInstance(context).isPublicationFullyDownloaded(planillo_bbdd)) {
                                    estadoDescarga = Visor.EstadoPublicacion.DESCARGADA;
                                } else if (OrbytUtils.isServiceRunning(context, DescargaPDFIntentService.class.getName())) {
                                    estadoDescarga = Visor.EstadoPublicacion.DESCARGANDO;
                                }
                                // en_curso is worked out exactly as tpu was above, so it ends up
                                // with the same value.
                                String en_curso = "";
                                if (edicion.getCarpeta().contains("http://")) {
                                    String edicion_split[] = edicion.getCarpeta().concat(".xml").replace(" ", "%20").replace("+", "%20").split("/");
                                    en_curso = edicion_split[edicion_split.length - 3];
                                    if (edicion.getNombre().equals(en_curso)) {
                                        en_curso = edicion.getNombre();
                                    }
                                } else {
                                    en_curso = kiosko.getTpu();
                                }
                                // A publication that is not complete needs a connection to go on
                                // downloading. A complete one opens even offline.
                                if (estadoDescarga != 1) { //Si no se ha descargado todo
                                    if (AppUtils.isConnected(context)) {
                                        VisorAPI.llamarVisor(context, planillo_bbdd, pdf, kiosko, "Prensa", "type2", estadoDescarga, en_curso);
                                    } else { //Mostramos Dialog de que no hay conexión
                                        // No connection means an error dialog, which also
                                        // unregisters the receivers registered above, and the
                                        // progress indicator is cleared.
                                        showErrorDialog(context, context.getString(R.string.no_conexion), iBroadcastable);
                                        iMostrarProgress.mostrarProgress(false);
                                    }
                                } else {//Lo tenéis todo descargado.
                                    // For a complete publication, the edge screen's progress
                                    // indicator for this key is removed before the viewer opens.
                                    if (iAccionesEdge != null) {
                                        iAccionesEdge.quitarProgressPublicacion(pdf);
                                    }
                                    VisorAPI.llamarVisor(context, planillo_bbdd, pdf, kiosko, "Prensa", "type2", estadoDescarga, en_curso);
                                }
                            }
                        } else {
                            showErrorDialog(context, context.getString(R.string.ocurrio_error_accediendo_publicacion), iBroadcastable);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBytesContrato, Throwable error) {
                        // The failure path assumes error is non-null, because getMessage is called
                        // on it directly.
                        logManager.error("Failed to download " + url_planillo + ": " + error.getMessage());

                        iMostrarProgress.mostrarProgress(false);
                        // The cause is inspected two levels deep. A CircularRedirectException
                        // there is treated as the user having no subscription: the purchase
                        // message is shown and the receivers are dropped. Every other failure
                        // shape shows the generic access error.
                        Throwable throwable = error.getCause();
                        if (throwable != null) {
                            Throwable rootCause = throwable.getCause();
                            if (rootCause != null) {
                                logManager.error("FALLO EN LOS CONTRATOS");
                                if (rootCause instanceof CircularRedirectException) {
                                    goToComprarProducto(context, publicacionGrupoHome == null ? "" : publicacionGrupoHome.getIdPublicacion());
                                    if (iBroadcastable != null) {
                                        iBroadcastable.unregisterReceiver();
                                    }
                                } else {
                                    showErrorDialog(context, context.getString(R.string.ocurrio_error_accediendo_publicacion), iBroadcastable);
                                }
                            } else {
                                showErrorDialog(context, context.getString(R.string.ocurrio_error_accediendo_publicacion), iBroadcastable);
                            }
                        } else {
                            showErrorDialog(context, context.getString(R.string.ocurrio_error_accediendo_publicacion), iBroadcastable);
                        }
                    }
                });
            } else {
                // Reached only for a logged-in user with no connection. No request is made.
                showErrorDialog(context, context.getString(R.string.no_conexion), iBroadcastable);
            }

        } else {
            // An empty string is passed when there is no home group, so mostrarDialogLogin always
            // attaches some value as additional data.
            mostrarDialogLogin(context.getString(R.string.iniciar_sesion), context, publicacionGrupoHome == null ? "" : publicacionGrupoHome.getIdPublicacion());
            logManager.warn("¡¡¡PERO LOGUÉATE PRIMERO!!!");
        }
    }

    /**
     * Opens a supplement, document or attached magazine. Unlike the newspaper path, the database
     * is checked before login, so a stored planillo opens without checking the login. Login is
     * required only when the planillo has to be fetched. Fetching takes two requests: init_pub.xml
     * under a date folder gives a path relative to URL_BASE, and that path is then downloaded and
     * parsed.
     */
    public static void publicacionAdjuntaClick(final FragmentActivity context,
                                               final PublicacionAdjunta publicacionAdjunta,
                                               final Kiosko kiosko,
                                               final PublicacionGrupoHome publicacionGrupoHome,
                                               final IMostrarProgress iMostrarProgress,
                                               final IBroadcastable iBroadcastable) {

        // The key uses an empty edition name. The user name is read even when nobody is logged in,
        // because this happens before any login check.
        DatosPDF datosPDF = new DatosPDF(publicacionAdjunta.getNombre(), "", publicacionAdjunta.getFecha(), GeneralAPI.getUserName(context));
        // Receivers are registered before any branch is taken. Every error dialog shown below
        // unregisters them through showErrorDialog.
        if (iBroadcastable != null) {
            iBroadcastable.registerFalloDescargaReceiver(new IntentFilter("com.lanrelor.orbyt.FALLO_DESCARGA" + OrbytUtils.getDatosBroadcast(datosPDF)));
            iBroadcastable.registerDescargaCompletaReceiver(new IntentFilter("com.lanrelor.orbyt.SERVICE_FINISH" + OrbytUtils.getDatosBroadcast(datosPDF)));
        }
        // Spaces are encoded after the whole string is built, so spaces in the kiosk URL and in
        // the publication name both become %20.
        final String URL_BASE = (kiosko.getUrl() + "/epaper/xml_epaper/" + publicacionAdjunta.getNombre()).replace(" ", "%20");
        // The date folder uses the pattern dd_MM_yyyy in the default locale. For example, the 5th
        // of March gives "05_03_" followed by the four-digit year.
        final String URL_PRE_PLANILLO = URL_BASE + "/" + new SimpleDateFormat("dd_MM_yyyy", Locale.getDefault()).format(publicacionAdjunta.getFecha()) + "/init_pub.xml";
        // The label handed to the viewer follows the runtime subtype. Any other subtype of
        // PublicacionAdjunta leaves it as "".
        String classPublicacion = "";
        if (publicacionAdjunta instanceof Suplemento) {
            classPublicacion = "Suplemento";
        } else if (publicacionAdjunta instanceof Documento) {
            classPublicacion = "Documento";
        } else if (publicacionAdjunta instanceof RevistaAdjunta) {
            classPublicacion = "Revista";
        }
        // Final copy so the nested handler can pass the label to the viewer.
        final String finalClasePublicacion = classPublicacion;
        // For attachments, the publication name serves as the tpu for parsing and for the viewer.
        final String tpu = publicacionAdjunta.getNombre();
        Planillo planillo_registrado_bbdd = GestorPDF.getInstance(context).getPlanillo(datosPDF);
        if (planillo_registrado_bbdd != null) { //Ya nos hemos descargado el planillo
            // A fully downloaded attachment opens with no connection check.
            if (GestorPDF.getInstance(context).isPublicationFullyDownloaded(planillo_registrado_bbdd)) {//descargado al completo
                VisorAPI.llamarVisor(context, planillo_registrado_bbdd, datosPDF, kiosko, classPublicacion, "type2", Visor.EstadoPublicacion.DESCARGADA, tpu);
            } else { //no descargad al completo
                if (AppUtils.isConnected(context)) {//hay conexión
                    // A partial download opens as DESCARGANDO if the download service is running
                    // and as NO_DESCARGADA otherwise. Both need a connection.
                    if (OrbytUtils.isServiceRunning(context, DescargaPDFIntentService.class.getName())) {
                        VisorAPI.llamarVisor(context, planillo_registrado_bbdd, datosPDF, kiosko, classPublicacion, "type2", Visor.EstadoPublicacion.DESCARGANDO, tpu);
                    } else {
                        VisorAPI.llamarVisor(context, planillo_registrado_bbdd, datosPDF, kiosko, classPublicacion, "type2", Visor.EstadoPublicacion.NO_DESCARGADA, tpu);
                    }
                } else {
                    // Offline with a partial download: the error dialog unregisters the receivers
                    // and the progress indicator is cleared.
                    showErrorDialog(context, context.getString(R.string.no_conexion), iBroadcastable);
                    iMostrarProgress.mostrarProgress(false);
                }
            }
        } else { //No nos hemos descargado el planillo
            if (AppUtils.isConnected(context)) {
                // The login check happens only here, when something has to be fetched. Returning
                // ends the method before any request is made.
                if (!GeneralAPI.isUserLogged(context)) {
                    mostrarDialogLogin(context.getString(R.string.iniciar_sesion), context, publicacionGrupoHome == null ? "" : publicacionGrupoHome.getIdPublicacion());
                    logManager.warn("Debes estar identificado");
                    return;
                }

                // First request: init_pub.xml, which names the planillo file for this date.
                ClientProvider.getInstance(context).get(URL_PRE_PLANILLO, new AsyncHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        logManager.info("Start downloading " + URL_PRE_PLANILLO);
                        iMostrarProgress.mostrarProgress(true);
                    }

                    @Override
                    public void onFinish() {
                        // The progress indicator covers only this first request. The nested
                        // planillo request never switches it on.
                        iMostrarProgress.mostrarProgress(false);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBytesInitPub) {
                        if (statusCode == HttpStatus.SC_OK && responseBytesInitPub != null) {
                            // A null relative path is treated as "product not bought", and the
                            // purchase message is shown instead.
                            String urlPlanillo = LeerXMLAdjuntos.getURLPlanillo(new String(responseBytesInitPub));

                            if (urlPlanillo != null) {
                                // The relative path is joined to URL_BASE, which is already
                                // encoded, to form the second request's URL.
                                final String URL_FINAL = URL_BASE + "/" + urlPlanillo;
                                ClientProvider.getInstance(context).get(URL_FINAL, new AsyncHttpResponseHandler() {
                                    @Override
                                    public void onStart() {
                                        logManager.info("Start downloading " + URL_FINAL);
                                    }

                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBytesPlanillo) {
                                        if (statusCode == HttpStatus.SC_OK && responseBytesPlanillo != null) {
                                            // The planillo is parsed with the publication name as
                                            // its tpu. Only a non-null result is stored.
                                            Planillo planillo_aux = LeerXMLPlanillo.parsearPlanillo(new String(responseBytesPlanillo), kiosko, publicacionAdjunta.getNombre());
                                            if (planillo_aux != null) {

                                                // The planillo is stored and then re-read under the
                                                // same key, so the viewer gets the stored record. A
                                                // newly fetched attachment always opens as
                                                // NO_DESCARGADA.
                                                GestorPDF.getInstance(context).insertarPlanillo(planillo_aux, datosPDF, System.currentTimeMillis());
                                                Planillo planillo_desde_DDBB = GestorPDF.getInstance(context).getPlanillo(datosPDF);

                                                VisorAPI.llamarVisor(context, planillo_desde_DDBB, datosPDF, kiosko, finalClasePublicacion, "type2", Visor.EstadoPublicacion.NO_DESCARGADA, tpu);
                                            } else {
                                                showErrorDialog(context, context.getString(R.string.ocurrio_error_accediendo_publicacion), iBroadcastable);
                                            }
                                        } else {
                                            // A non-200 status, or a missing body, on the second
                                            // request is reported as an information download
                                            // error.
                                            showErrorDialog(context, context.getString(R.string.error_descargando_informacion), iBroadcastable);
                                        }
                                    }

                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, byte[] responseBytesPlanillo, Throwable error) {
                                        // Same two-level cause check as the first request, but a
                                        // CircularRedirectException here leads to the contracts
                                        // dialog rather than the purchase message.
                                        Throwable throwable = error.getCause();
                                        if (throwable != null) {
                                            Throwable rootCause = throwable.getCause();
                                            if (rootCause != null) {
                                                logManager.error("FALLO EN LOS CONTRATOS");
                                                if (rootCause instanceof CircularRedirectException) {
                                                    showDialogContratos(context);
                                                    if (iBroadcastable != null) {
                                                        iBroadcastable.unregisterReceiver();
                                                    }
                                                } else {
                                                    showErrorDialog(context, context.getString(R.string.ocurrio_error_accediendo_publicacion), iBroadcastable);
                                                }
                                            } else {
                                                showErrorDialog(context, context.getString(R.string.error_descargando_informacion), iBroadcastable);
                                            }
                                        } else {
                                            showErrorDialog(context, context.getString(R.string.error_descargando_informacion), iBroadcastable);
                                        }
                                    }

                                    // The nested request has no finish action. Progress was
                                    // already handled by the outer request.
                                    @Override
                                    public void onFinish() {

                                    }
                                });
                            } else {
                                // The init XML named no planillo, so the purchase message is
                                // shown. The receivers stay registered on this path.
                                goToComprarProducto(context, publicacionGrupoHome == null ? "" : publicacionGrupoHome.getIdPublicacion());
                            }
                        } else {
                            // The first request returned a status other than 200, or no body.
                            showErrorDialog(context, context.getString(R.string.error_descargando_informacion), iBroadcastable);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBytesInitPub, Throwable error) {
                        // A CircularRedirectException two causes deep leads to the contracts
                        // dialog. Any other failure shows the information download error.
                        iMostrarProgress.mostrarProgress(false);
                        Throwable throwable = error.getCause();
                        if (throwable != null) {
                            Throwable rootCause = throwable.getCause();
                            if (rootCause != null) {
                                if (rootCause instanceof CircularRedirectException) {
                                    showDialogContratos(context);
                                    if (iBroadcastable != null) {
                                        iBroadcastable.unregisterReceiver();
                                    }
                                } else {
                                    showErrorDialog(context, context.getString(R.string.error_descargando_informacion), iBroadcastable);
                                }
                            } else {
                                showErrorDialog(context, context.getString(R.string.error_descargando_informacion), iBroadcastable);
                            }
                        } else {
                            showErrorDialog(context, context.getString(R.string.error_descargando_informacion), iBroadcastable);
                        }
                    }
                });
            } else {
                showErrorDialog(context, context.getString(R.string.no_conexion), iBroadcastable);
            }
        }
    }

    /**
     * Opens a magazine issue. A folder carrying the WEB_TAG_NO or WEB_TAG_SI marker is treated as
     * a web address: it opens in an external app or through AppUtils.lanzarWeb, and no planillo is
     * used. Any other folder follows the stored-planillo or two-step download flow, with the issue
     * folder used both as a URL segment and as the tpu. A user who is not logged in sees the login
     * dialog only when connected. Offline, nothing happens.
     */
    public static void portadaRevistaClicked(final FragmentActivity contexto,
                                             final PublicacionRevista publicacionRevista,
                                             final NumeroRevista numeroRevista,
                                             final Kiosko kiosko,
                                             final PublicacionGrupoHome publicacionGrupoHome,
                                             final IMostrarProgress iMostrarProgress,
                                             final IBroadcastable iBroadcastable,
                                             final IAccionesEdge iAccionesEdge) {

        if (GeneralAPI.isUserLogged(contexto)) {
            // The marker is removed wherever it appears in the folder, and the remaining text is
            // parsed as a URI for an ACTION_VIEW intent handled outside the app.
            if (numeroRevista.getCarpeta().contains("WEB_TAG_NO")) {
                if (AppUtils.isConnected(contexto)) {
                    String url_adjunta = numeroRevista.getCarpeta().replace("WEB_TAG_NO", "");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_adjunta));
                    contexto.startActivity(intent);
                } else {
                    // Receivers are not registered yet on this branch, so null is passed and the
                    // dialog shows a null message.
                    showErrorDialog(contexto, null, null);
                }
            } else if (numeroRevista.getCarpeta().contains("WEB_TAG_SI")) {
                // The marker is removed and the rest is opened through AppUtils.lanzarWeb with
                // null and 0 as its remaining arguments.
                if (AppUtils.isConnected(contexto)) {
                    String url_adjunta = numeroRevista.getCarpeta().replace("WEB_TAG_SI", "");
                    AppUtils.lanzarWeb(contexto, url_adjunta, null, 0);
                } else {
                    showErrorDialog(contexto, null, null);
                }
            } else {
                final String user = GeneralAPI.getUserName(contexto);
                // The key uses the kiosk name, an empty edition name, the issue date and the user,
                // so each issue date has its own stored planillo.
                DatosPDF datosPDF = new DatosPDF(publicacionRevista.getNombreKiosko(), "", numeroRevista.getFecha(), user);
                if (iBroadcastable != null) {
                    iBroadcastable.registerFalloDescargaReceiver(new IntentFilter("com.lanrelor.orbyt.FALLO_DESCARGA" + OrbytUtils.getDatosBroadcast(datosPDF)));
                    iBroadcastable.registerDescargaCompletaReceiver(new IntentFilter("com.lanrelor.orbyt.SERVICE_FINISH" + OrbytUtils.getDatosBroadcast(datosPDF)));
                }

                // Final so it can be read inside the handlers. The nested success handler declares
                // a local with the same name, which hides this one.
                final Planillo planillo_registrado_bbdd = GestorPDF.getInstance(contexto).getPlanillo(datosPDF);
                if (planillo_registrado_bbdd != null) { //Ya nos hemos descargado el planillo
                    // A fully downloaded issue opens without a connection check, after the edge
                    // progress indicator for the key is cleared.
                    if (GestorPDF.getInstance(contexto).isPublicationFullyDownloaded(planillo_registrado_bbdd)) {
                        if (iAccionesEdge != null) {
                            iAccionesEdge.quitarProgressPublicacion(datosPDF);
                        }
                        VisorAPI.llamarVisor(contexto, planillo_registrado_bbdd, datosPDF, kiosko, "Revista", "type2", Visor.EstadoPublicacion.DESCARGADA, numeroRevista.getCarpeta());
                    } else {
                        if (AppUtils.isConnected(contexto)) {
                            // A partial issue opens as DESCARGANDO if the download service is
                            // running and as NO_DESCARGADA otherwise. The service check is not
                            // tied to this issue.
                            int estadoDescarga = Visor.EstadoPublicacion.NO_DESCARGADA;
                            if (OrbytUtils.isServiceRunning(contexto, DescargaPDFIntentService.class.getName())) {
                                estadoDescarga = Visor.EstadoPublicacion.DESCARGANDO;
                            }
                            VisorAPI.llamarVisor(contexto, planillo_registrado_bbdd, datosPDF, kiosko, "Revista", "type2", estadoDescarga, numeroRevista.getCarpeta());
                        } else {
                            // Offline with a partial issue: progress is cleared and an error
                            // dialog with a null message unregisters the receivers.
                            iMostrarProgress.mostrarProgress(false);
                            showErrorDialog(contexto, null, iBroadcastable);
                        }
                    }
                } else {
                    if (AppUtils.isConnected(contexto)) {
                        // Only the issue folder has its spaces encoded here. The kiosk URL is used
                        // as it stands.
                        final String urlBase = kiosko.getUrl() + "/epaper/xml_epaper/" + numeroRevista.getCarpeta().replace(" ", "%20");
                        // The date folder comes from DateUtils.getFechaDescargaPDF, the same
                        // helper the newspaper path uses for its folder.
                        final String urlFinalPrePlanillo = urlBase + "/" + DateUtils.getFechaDescargaPDF(numeroRevista.getFecha()) + "/init_pub.xml";
                        // The same client instance is kept and reused for the nested planillo
                        // request.
                        final AsyncHttpClient clientPrePlanillo = ClientProvider.getInstance(contexto);
                        clientPrePlanillo.get(urlFinalPrePlanillo, new AsyncHttpResponseHandler() {
                            @Override
                            public void onStart() {
                                iMostrarProgress.mostrarProgress(true);
                                logManager.onStartDownload(urlFinalPrePlanillo);
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytesPrePlanillo) {
                                if (statusCode == HttpStatus.SC_OK && responseBytesPrePlanillo != null) {
                                    // The init XML gives the planillo path relative to urlBase. A
                                    // null path sends the user to the purchase message further
                                    // down.
                                    String url_planillo = LeerXMLAdjuntos.getURLPlanillo(new String(responseBytesPrePlanillo));
                                    if (url_planillo != null) {
                                        final String urlFInalPlanillo = urlBase.concat("/").concat(url_planillo);
                                        clientPrePlanillo.get(urlFInalPlanillo, new AsyncHttpResponseHandler() {
                                            @Override
                                            public void onStart() {
                                                super.onStart();
                                                logManager.onStartDownload(urlFInalPlanillo);
                                            }

                                            @Override
                                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytesPlanillo) {
                                                if (statusCode == HttpStatus.SC_OK && responseBytesPlanillo != null) {
                                                    // The planillo is parsed with the raw issue folder
                                                    // as its tpu. A null result is treated as "product
                                                    // not bought" for this issue's product id.
                                                    Planillo planillo = LeerXMLPlanillo.parsearPlanillo(new String(responseBytesPlanillo), kiosko, numeroRevista.getCarpeta());
                                                    if (planillo != null) {
                                                        // The planillo is stored, re-read and opened as
                                                        // NO_DESCARGADA. The progress indicator switched on
                                                        // in the outer onStart is not cleared on this path.
                                                        GestorPDF.getInstance(contexto).insertarPlanillo(planillo, datosPDF, System.currentTimeMillis());
                                                        Planillo planillo_registrado_bbdd = GestorPDF.getInstance(contexto).getPlanillo(datosPDF);
                                                        VisorAPI.llamarVisor(contexto, planillo_registrado_bbdd, datosPDF, kiosko, "Revista", "type2", Visor.EstadoPublicacion.NO_DESCARGADA, numeroRevista.getCarpeta());
                                                    } else {
                                                        goToComprarProducto(contexto, numeroRevista.getIdProducto());
                                                    }
                                                } else {
                                                    // A non-200 status, or a missing body, for the
                                                    // planillo clears progress and shows the publication
                                                    // download error.
                                                    iMostrarProgress.mostrarProgress(false);
                                                    showErrorDialog(contexto, contexto.getString(R.string.ocurrio_error_descarga_publicacion), iBroadcastable);
                                                }
                                            }

                                            @Override
                                            public void onFailure(int statusCode, Header[] headers, byte[] responseBytesPlanillo, Throwable error) {
                                                // Any failure of the nested request, whatever its
                                                // cause, shows the download error. There is no
                                                // redirect check at this level.
                                                logManager.error("Failed to download " + urlFInalPlanillo + ": " + error.getMessage());
                                                iMostrarProgress.mostrarProgress(false);
                                                showErrorDialog(contexto, contexto.getString(R.string.ocurrio_error_descarga_publicacion), iBroadcastable);
                                            }
                                        });
                                    } else {
                                        // With no planillo path, the purchase message is shown and
                                        // the receivers are dropped by hand, because
                                        // goToComprarProducto does not unregister them.
                                        logManager.error("No se pudo descargar el planillo");
                                        iMostrarProgress.mostrarProgress(false);
                                        goToComprarProducto(contexto, numeroRevista.getIdProducto());
                                        if (iBroadcastable != null) {
                                            iBroadcastable.unregisterReceiver();
                                        }
                                    }
                                } else {
                                    iMostrarProgress.mostrarProgress(false);
                                    showErrorDialog(contexto, contexto.getString(R.string.ocurrio_error_descarga_publicacion), iBroadcastable);
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBytesPrePlanillo, Throwable error) {
                                logManager.error("Failed to download " + urlFinalPrePlanillo + ": " + error.getMessage());
                                iMostrarProgress.mostrarProgress(false);
                                // A CircularRedirectException two causes deep sends the user to
                                // the purchase message for this issue. Every other shape shows the
                                // generic access error.
                                Throwable throwable = error.getCause();
                                if (throwable != null) {
                                    Throwable rootCause = throwable.getCause();
                                    if (rootCause != null) {
                                        logManager.error("FALLO EN LOS CONTRATOS");
                                        if (rootCause instanceof CircularRedirectException) {
                                            goToComprarProducto(contexto, numeroRevista.getIdProducto());
                                            if (iBroadcastable != null) {
                                                iBroadcastable.unregisterReceiver();
                                            }
                                        } else {
                                            showErrorDialog(contexto, contexto.getString(R.string.ocurrio_error_accediendo_publicacion), iBroadcastable);
                                        }
                                    } else {
                                        showErrorDialog(contexto, contexto.getString(R.string.ocurrio_error_accediendo_publicacion), iBroadcastable);
                                    }
                                } else {
                                    showErrorDialog(contexto, contexto.getString(R.string.ocurrio_error_accediendo_publicacion), iBroadcastable);
                                }
                            }
                        });
                    } else {
                        // Offline with no stored planillo: a null-message error dialog, which also
                        // unregisters the receivers just registered.
                        showErrorDialog(contexto, null, iBroadcastable);
                    }
                }
            }
        } else {
            // When the user is not logged in and there is no connection, the tap has no visible
            // effect.
            if (AppUtils.isConnected(contexto)) {
                mostrarDialogLogin(contexto.getString(R.string.iniciar_sesion), contexto, numeroRevista.getIdProducto());
            }
        }
    }


    /**
     * Shows the login dialog fragment, tagged with its class name, on the activity's support
     * fragment manager. A non-null idPublicacionAlerta is attached through setAditionalData. The
     * callers in this class pass either "" or a product id.
     */
    private static void mostrarDialogLogin(String mensaje, FragmentActivity contexto, String idPublicacionAlerta) {
        SIniciarSesionDialogFragment sIniciarSesionDialogFragment = new SIniciarSesionDialogFragment();
        if (idPublicacionAlerta != null) {
            sIniciarSesionDialogFragment.setAditionalData(idPublicacionAlerta);
        }
        sIniciarSesionDialogFragment.show(contexto.getSupportFragmentManager(), SIniciarSesionDialogFragment.class.getName());
    }

    /**
     * Shows the no-contracts message. Its button dismisses the dialog through the shared
     * dialogError field and then opens the payment page with AppUtils.lanzarWeb.
     */
    private static void showDialogContratos(final Activity contexto) {
        //Se muestra el error de que no dispone de contratos
        dialogError = new DialogMensaje1Button(contexto, contexto.getString(R.string.no_dispone_contratos), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogError.dismiss();
                AppUtils.lanzarWeb(contexto, "https://pagos.example/v2.0/paso1.html", "", 503);
            }
        });
        dialogError.show();

    }

    /**
     * Every error path in this class ends here, so it is also where the download receivers are
     * unregistered whenever the caller supplies an IBroadcastable. msg may be null, and a null
     * message is passed straight to the dialog.
     */
    private static void showErrorDialog(Context context, String msg, IBroadcastable iBroadcastable) {
        dialogError = new DialogMensaje1Button(context, msg, null);
        dialogError.show();
        if (iBroadcastable != null) {
            iBroadcastable.unregisterReceiver();
        }
    }

    /**
     * Shows the product-not-bought message in a new one-button dialog that has no listener and is
     * not kept in dialogError. It does not unregister receivers, so the redirect and
     * missing-planillo branches do that themselves.
     */
    private static void goToComprarProducto(Context context, String idProducto) {
        new DialogMensaje1Button(context, context.getString(R.string.producto_no_comprado), null).show();
    }
}
