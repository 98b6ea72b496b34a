/*
 * Routes a tap on a home-screen publication tile to an external browser, an in-app web view, or a
 * newspaper or magazine screen pushed into the activity's fragment container.
 * elementoPublicacionOnClick picks the route from markers in the smartphone URL. elementoQuiosco
 * resolves the kiosk and looks for a stored publication through the Gestor singletons, falling
 * back to downloadInfoAndGoToFragment to fetch and parse the kiosk XML. The successful paths end
 * in goToFragment, which fills the Bundle and commits the transaction. One shared instance holds
 * the current activity, progress callback and retry counter, so asynchronous callbacks act on
 * whichever activity was registered last through getInstance.
 */
package air.epaper.protec.Orbyt.smartphone.api;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.GestorKioskos;
import air.epaper.protec.Orbyt.database.GestorNumerosTelva;
import air.epaper.protec.Orbyt.database.GestorPublicaciones;
import air.epaper.protec.Orbyt.dialog.DialogMensaje1Button;
import air.epaper.protec.Orbyt.interfaz.IMostrarProgress;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.publicacion.NumeroTelva;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionPeriodico;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionRevista;
import air.epaper.protec.Orbyt.parser.LeerXMLNumerosTelva;
import air.epaper.protec.Orbyt.parser.LeerXMLPeriodicos;
import air.epaper.protec.Orbyt.parser.LeerXMLRevistas;
import air.epaper.protec.Orbyt.smartphone.SHomeActivity;
import air.epaper.protec.Orbyt.smartphone.fragment.SDiariosFragment;
import air.epaper.protec.Orbyt.smartphone.fragment.SPublicacionesGHFragment;
import air.epaper.protec.Orbyt.smartphone.fragment.SRevistasFragment;
import air.epaper.protec.Orbyt.smartphone.fragment.edge6.SDetallePublicacionEdge6Fragment;
import air.epaper.protec.Orbyt.smartphone.modelo.Edge6Publicacion;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.ClientProvider;
import air.epaper.protec.Orbyt.utils.DateUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.transition.TransitionInflater;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lanrelor.utils.logmanager.LogManager;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;

public class SHomeAPI{

    /**
     * One instance for the process: it is built on the first getInstance call and afterwards only
     * re-pointed at new activity and progress objects, never rebuilt.
     */
    private static SHomeAPI instance;
    private LogManager logManager = new LogManager(SHomeAPI.class.getName());

    public void setActivity(SHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Read when a callback runs, not captured when the request starts, so an HTTP response that
     * arrives after getInstance was called again uses the newer activity.
     */
    private SHomeActivity activity;

    public void setiMostrarProgress(IMostrarProgress iMostrarProgress) {
        this.iMostrarProgress = iMostrarProgress;
    }

    /**
     * Shown in downloadInfoAndGoToFragment's onStart, and hidden on each error branch and on the
     * goToFragment paths that do not commit a transaction.
     */
    private IMostrarProgress iMostrarProgress;

    private SHomeAPI(SHomeActivity activity, IMostrarProgress iMostrarProgress) {
        this.activity = activity;
        this.iMostrarProgress = iMostrarProgress;
    }

    /**
     * Later calls overwrite the stored activity and progress callback instead of creating a new
     * object, so the retry counter and logger survive across screens; passing null stores null.
     */
    public static SHomeAPI getInstance(SHomeActivity activity, IMostrarProgress iMostrarProgress){
        if(instance == null){
            instance = new SHomeAPI(activity, iMostrarProgress);
        }else {
            instance.setActivity(activity);
            instance.setiMostrarProgress(iMostrarProgress);
        }

        return instance;
    }

    /**
     * Markers in the smartphone URL choose the route, and WEB_TAG_NO is tested first, so a URL
     * carrying both markers opens in the external browser. The marker is removed with replace
     * before use, so a value made of WEB_TAG_NO followed by an address is sent with only the
     * address.
     */
    public void elementoPublicacionOnClick(PublicacionGrupoHome publicacionGrupoHome, Date date, Edge6Publicacion edge6Publicacion, View view){
        if (publicacionGrupoHome.getUrlSmartphone().contains("WEB_TAG_NO")) {
            logManager.debug("LANZAMOS NAVEGADOR NATIVO : " + publicacionGrupoHome.getUrlSmartphone());
            String url = publicacionGrupoHome.getUrlSmartphone().replace("WEB_TAG_NO", "");
            // ACTION_VIEW with the parsed URI hands the address to whichever installed app handles
            // it, outside this activity.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(browserIntent);
        }
        else if (publicacionGrupoHome.getUrlSmartphone().contains("WEB_TAG_SI")) {
            logManager.debug("LANZAMOS WEBVIEW: " + publicacionGrupoHome.getUrlSmartphone());
            String url = publicacionGrupoHome.getUrlSmartphone().replace("WEB_TAG_SI", "");
            AppUtils.lanzarWeb(activity, url, null,0);
        }else{
            if(publicacionGrupoHome.getUrlSmartphone().endsWith(".xml")){
                logManager.debug("CASO ESPECIAL ACCESO DIRECTO SIN QUIOSCO");
            }else {
                // Any URL without a web marker and not ending in .xml is resolved as a kiosk
                // publication.
                elementoQuiosco(publicacionGrupoHome, date, edge6Publicacion, view);
            }
        }
    }

    /**
     * Counts day-by-day fallbacks for the newspaper download. It is reset to 0 before a fresh
     * newspaper request, on every 200 response with a body, and in goToFragment.
     */
    private int numReintentos = 0;
    /**
     * With 365, a failing request for day D retries D-1, D-2 and so on down to D-365, so at most
     * 366 requests are made before the error dialog appears.
     */
    private int MAX_REINTENTOS = 365;
    /**
     * Kiosk name that sends a kiosk down the newspaper path whatever its type, and switches it to
     * the Telva lookup and the issue-calendar download.
     */
    private final String TELVA = "Telva";

    /**
     * Resolves the tapped tile to a Kiosko and branches on it: type "P" or the Telva name takes
     * the newspaper path, type "R" the magazine path, and anything else shows a toast. Each path
     * prefers the copy stored by GestorPublicaciones and only downloads when none is returned.
     */
    private void elementoQuiosco(final PublicacionGrupoHome pGH, Date date, Edge6Publicacion edge6Publicacion, View view){

        final Kiosko kiosko = GestorKioskos.getInstance(activity).getKioskoByPublicacionGrupoHome(pGH);
        if(kiosko == null){
            // No kiosk matches this tile: a one-button dialog names the publication and nothing is
            // opened.
            new DialogMensaje1Button(activity, activity.getString(R.string.no_disponible_publicacion, pGH.getNombre()), null).show();
        }else{
            if(kiosko.getTipo().equals("P") || kiosko.getNombre().equals(TELVA)){
                final PublicacionPeriodico periodico;
                // Telva is looked up by kiosk alone; other newspapers are looked up by kiosk and
                // the requested date.
                if(kiosko.getNombre().equals(TELVA)){
                    periodico = GestorPublicaciones.getInstance(activity).getPublicacionTelvaByKiosko(kiosko);
                }else {
                    periodico = GestorPublicaciones.getInstance(activity).getPeriodicoByKioskoYFecha(kiosko, date);
                }
                if (periodico != null) {
                    if(kiosko.getNombre().equals(TELVA)) {
                        //tenemos periódico. Toca ver los números de Telva si los tenemos o no.
                        if (GestorNumerosTelva.getInstance(activity).getYears().size() == 0) {
                            //NO hay números de Telva. Los descargamos y lanzamos el fragment
                            String url = "http://kiosk.magazine.example/epaper/xml_epaper/magazine/calendario.xml";
                            // The fragment is opened from both callbacks, so a non-200 or failed
                            // calendar request still shows the stored issue, just without new
                            // issue numbers inserted.
                            ClientProvider.getInstance(activity).get(url, new AsyncHttpResponseHandler() {
                                @Override
                                public void onStart() {
                                    logManager.onStartDownload(url);
                                }

                                @Override
                                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                    if (statusCode == 200 && responseBody != null) {
                                        //hemos descargado los números de Telva correctamente. Los metemos en la db
                                        String string = new String(responseBody);
                                        ArrayList<NumeroTelva> numeroTelvas = LeerXMLNumerosTelva.parsearNumerosTelva(string);
                                        GestorNumerosTelva.getInstance(activity).insertNumeros(numeroTelvas);
                                    }
                                    letsGoToPeriodicoFragment(periodico, date, kiosko, pGH, edge6Publicacion, view);
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                    letsGoToPeriodicoFragment(periodico, date, kiosko, pGH, edge6Publicacion, view);
                                }
                            });
                            //Del if -> Si no hay números de telva, se lanza el fragment desde la descarga de calendario
                        } else {
                            //hay números de telva. A correr!
                            letsGoToPeriodicoFragment(periodico, date, kiosko, pGH, edge6Publicacion, view);
                        }
                    }else {
                        //publicación != > Telva, sin aditamentos. Adelante!
                        letsGoToPeriodicoFragment(periodico, date, kiosko, pGH, edge6Publicacion, view);
                    }
                } else {
                    // No stored issue: build the kiosk URL for the requested day, with
                    // DateUtils.getFecha(date) as the folder name, and start the retry count at 0
                    // so the walk-back gets its full 365 days.
                    String url = pGH.getUrlSmartphone() + "/includes/quiosco/" + DateUtils.getFecha(date) + "/quiosco.xml";
                    logManager.debug("PERIODICO: " + url);
                    numReintentos = 0;
                    downloadInfoAndGoToFragment(url, kiosko, date, pGH, edge6Publicacion, view);
                }
            }else if(kiosko.getTipo().equals("R")){
                PublicacionRevista publicacionRevista = GestorPublicaciones.getInstance(activity).getRevistaByKiosko(kiosko);
                if(publicacionRevista != null){
                    logManager.info("Revista desde base de datos");
                    SRevistasFragment fragment = new SRevistasFragment();
                    String tag = SRevistasFragment.class.getName();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(PublicacionRevista.class.getName(), publicacionRevista);
                    goToFragment(bundle, date, kiosko, pGH, fragment, tag, edge6Publicacion, view);
                }else {
                    // Magazines use one fixed kiosk file with no date in it. numReintentos is not
                    // reset here because magazine failures never retry.
                    String url = pGH.getUrlSmartphone() + "/includes/quioscosR_w8.xml";
                    logManager.debug("REVISTA: " + url);
                    downloadInfoAndGoToFragment(url, kiosko, date, pGH, edge6Publicacion, view);
                }
            }else{
                // A kiosk whose type is neither P nor R and whose name is not Telva ends here with
                // a generic error toast.
                Toast.makeText(activity, activity.getString(R.string.error_lamentable), Toast.LENGTH_LONG).show();
                logManager.wtf("Cómo es posible tener una publicación que no es ni revista ni periódico?");
            }
        }
    }

    /**
     * Used by the stored-newspaper paths. The periodico is keyed by its class name, like every
     * entry goToFragment adds to the same Bundle.
     */
    private void letsGoToPeriodicoFragment(PublicacionPeriodico periodico, Date date, Kiosko kiosko, PublicacionGrupoHome pGH, Edge6Publicacion edge6Publicacion, View view){
        SDiariosFragment fragment = new SDiariosFragment();
        String tag = SDiariosFragment.class.getName();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PublicacionPeriodico.class.getName(), periodico);
        goToFragment(bundle, date, kiosko, pGH, fragment, tag, edge6Publicacion, view);
    }

    /**
     * Fetches a kiosk XML, parses it into a newspaper or magazine, stores it through
     * GestorPublicaciones and opens the matching fragment; a failed newspaper request recurses
     * with the previous day. Without a connection it shows a no-internet dialog and makes no
     * request.
     */
    private void downloadInfoAndGoToFragment(final String url, final Kiosko kiosko, final Date date, final PublicacionGrupoHome pGH, final Edge6Publicacion edge6Publicacion, final View view){
        if(AppUtils.isConnected(activity)) {
            ClientProvider.getInstance(activity).get(url, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    logManager.onStartDownload(url);
                    // Progress goes up here and comes down only in the error branches or
                    // goToFragment's non-committing paths; onFinish only logs.
                    iMostrarProgress.mostrarProgress(true);
                }

                @Override
                public void onFinish() {
                    logManager.onFinishDownload(url);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // Only a 200 with a body is parsed; any other success code shows the error
                    // dialog without trying an earlier day.
                    if (statusCode == 200 && responseBody != null) {
                        String string = new String(responseBody);
                        logManager.info("Success!!");
                        numReintentos = 0;
                        final Bundle bundle = new Bundle();
                        // The type test is repeated from elementoQuiosco because this same handler
                        // also serves magazine downloads.
                        if (kiosko.getTipo().equals("P") || kiosko.getNombre().equals(TELVA)) {
                            final Fragment fragment = new SDiariosFragment();
                            final String tag = SDiariosFragment.class.getName();
                            // After retries, date may be several days before the one tapped: if D
                            // fails and D-1 succeeds, the issue is parsed, and later bundled, with
                            // D-1.
                            PublicacionPeriodico periodico = LeerXMLPeriodicos.parsearPeriodico(string, kiosko, date);
                            if (periodico != null) {
                                logManager.debug("Periodico not null");
                                // Stored before the fragment opens, so a later tap can find the
                                // issue through GestorPublicaciones instead of downloading it
                                // again.
                                GestorPublicaciones.getInstance(activity).insertarPeriodico(periodico);
                                bundle.putParcelable(PublicacionPeriodico.class.getName(), periodico);
                                if (kiosko.getNombre().equals(TELVA)) {
                                    //descargamos el calendario y LUEGO vamos al fragment.
                                    if (!GestorNumerosTelva.getInstance(activity).areTelvaNumbersDownloaded()) {
                                        //Tenemos el número de Telva actual, le añadimos los números y se los enviamos al
                                        //fragment.
                                        String url = "http://kiosk.magazine.example/epaper/xml_epaper/magazine/calendario.xml";
                                        // The Bundle, fragment and tag are final so this nested
                                        // callback can open the already-parsed issue once the
                                        // calendar request ends, whether it succeeded or failed.
                                        ClientProvider.getInstance(activity).get(url, new AsyncHttpResponseHandler() {
                                            @Override
                                            public void onStart() {
                                                logManager.onStartDownload("http://kiosk.magazine.example/epaper/xml_epaper/magazine/calendario.xml");
                                            }

                                            @Override
                                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                                if (statusCode == 200 && responseBody != null) {
                                                    String string = new String(responseBody);
                                                    ArrayList<NumeroTelva> numeroTelvas = LeerXMLNumerosTelva.parsearNumerosTelva(string);
                                                    GestorNumerosTelva.getInstance(activity).insertNumeros(numeroTelvas);
                                                }
                                                goToFragment(bundle, date, kiosko, pGH, fragment, tag, edge6Publicacion, view);
                                            }

                                            @Override
                                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                                goToFragment(bundle, date, kiosko, pGH, fragment, tag, edge6Publicacion, view);
                                            }

                                        });
                                    } else {
                                        //Ya tenemos los números de telva.
                                        goToFragment(bundle, date, kiosko, pGH, fragment, tag, edge6Publicacion, view);
                                    }
                                } else {
                                    logManager.info("Let's go!");
                                    goToFragment(bundle, date, kiosko, pGH, fragment, tag, edge6Publicacion, view);
                                }
                            } else {
                                // The parser returned null: error dialog and progress hidden, with
                                // no retry on an earlier day.
                                new DialogMensaje1Button(activity, activity.getString(R.string.ocurrio_error_accediendo_publicacion), null).show();
                                iMostrarProgress.mostrarProgress(false);
                            }
                        } else {
                            final Fragment fragment = new SRevistasFragment();
                            final String tag = SRevistasFragment.class.getName();
                            PublicacionRevista revista = LeerXMLRevistas.parsearRevista(string, kiosko);
                            if (revista != null) {
                                // Same store-then-open order as the newspaper branch; the magazine
                                // goes into the Bundle under its class name.
                                GestorPublicaciones.getInstance(activity).insertRevista(revista);
                                bundle.putParcelable(PublicacionRevista.class.getName(), revista);
                                goToFragment(bundle, date, kiosko, pGH, fragment, tag, edge6Publicacion, view);
                            } else {
                                new DialogMensaje1Button(activity, activity.getString(R.string.ocurrio_error_accediendo_publicacion), null).show();
                                iMostrarProgress.mostrarProgress(false);
                            }
                        }
                    } else {
                        new DialogMensaje1Button(activity, activity.getString(R.string.ocurrio_error_accediendo_publicacion), null).show();
                        iMostrarProgress.mostrarProgress(false);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // Only newspaper requests walk back. The recursive call passes the earlier day
                    // as date, so each further failure steps one more day back from it.
                    if (kiosko.getTipo().equals("P") || kiosko.getNombre().equals(TELVA)) {
                        if (numReintentos < MAX_REINTENTOS) {
                            numReintentos++;
                            Date diaAntes = DateUtils.getDiaAntes(date);
                            String url = pGH.getUrlSmartphone() + "/includes/quiosco/" + DateUtils.getFecha(diaAntes) + "/quiosco.xml";
                            // Each retry is a new request with its own handler, whose onStart
                            // shows the progress again.
                            downloadInfoAndGoToFragment(url, kiosko, diaAntes, pGH, edge6Publicacion, view);
                        } else {
                            new DialogMensaje1Button(activity, activity.getString(R.string.ocurrio_error_accediendo_publicacion), null).show();
                            iMostrarProgress.mostrarProgress(false);
                        }
                    } else {
                        new DialogMensaje1Button(activity, activity.getString(R.string.ocurrio_error_accediendo_publicacion), null).show();
                        iMostrarProgress.mostrarProgress(false);
                    }
                }
            });
        }else{
            // Offline: no request and no retry, only the no-internet dialog.
            new DialogMensaje1Button(activity, activity.getString(R.string.no_internet), null).show();
            iMostrarProgress.mostrarProgress(false);
        }
    }

    /**
     * Adds the date as epoch milliseconds, and the kiosk and tile under their class names. It then
     * shows either the publication screen in frame_content or, when an Edge6Publicacion is given,
     * the detail screen in frame_edge with a shared-element transition. Resetting numReintentos
     * makes the next newspaper search start from zero.
     */
    private void goToFragment(Bundle bundle, Date date, Kiosko kiosko, PublicacionGrupoHome pGH, Fragment fragment, String tag, Edge6Publicacion edge6Publicacion, View view){
        numReintentos = 0;
        bundle.putLong(Date.class.getName(), date.getTime());
        bundle.putParcelable(Kiosko.class.getName(), kiosko);
        bundle.putParcelable(PublicacionGrupoHome.class.getName(), pGH);

        if(activity != null) {
            if(edge6Publicacion == null) {
                // The tag is the fragment class name, so this finds an SDiariosFragment or
                // SRevistasFragment added earlier. If that fragment is visible and shows the same
                // publication name, nothing is replaced and only the progress is hidden, which
                // avoids a duplicate back-stack entry.
                Fragment fragmentExistente = activity.getSupportFragmentManager().findFragmentByTag(tag);
                if (fragmentExistente != null) {
                    //Aquí ya hay un fragment del tipo que queremos lanzar. Hay que comprobar datos y, si no nos interesa,
                    // actualizar los nuevos datos.
                    if (fragmentExistente instanceof SDiariosFragment) {
                        // Newspapers are compared by the tile's name; magazines below are compared
                        // by the PublicacionRevista name read back from the new Bundle.
                        final String nombrePublicacionDentroFragment = ((SDiariosFragment) fragmentExistente).getPublicacionGrupoHome().getNombre();
                        if (fragmentExistente.isVisible() && nombrePublicacionDentroFragment.equals(pGH.getNombre())) {
                            iMostrarProgress.mostrarProgress(false);
                        } else {
                            fragment.setArguments(bundle);
                            // The commit happens only when isStateLoss() is false; otherwise the
                            // transaction is dropped and the progress hidden so the spinner does
                            // not stay up.
                            if (!activity.isStateLoss()) {
                                // Every publication screen is pushed with a back-stack entry named
                                // after SPublicacionesGHFragment.
                                activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, fragment, tag).addToBackStack(SPublicacionesGHFragment.class.getName()).commit();
                            } else {
                                iMostrarProgress.mostrarProgress(false);
                            }
                        }
                    } else if (fragmentExistente instanceof SRevistasFragment) {
                        PublicacionRevista publicacionRevistaNuevoFragment = bundle.getParcelable(PublicacionRevista.class.getName());
                        final String nombrePublicacionDentroFragment = ((SRevistasFragment) fragmentExistente).getPublicacionRevista().getNombre();
                        if (fragmentExistente.isVisible() && nombrePublicacionDentroFragment.equals(publicacionRevistaNuevoFragment.getNombre())) {
                            iMostrarProgress.mostrarProgress(false);
                        } else {
                            fragment.setArguments(bundle);
                            if (!activity.isStateLoss()) {
                                activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, fragment, tag).addToBackStack(SPublicacionesGHFragment.class.getName()).commit();
                            } else {
                                iMostrarProgress.mostrarProgress(false);
                            }
                        }
                    }
                } else {
                    fragment.setArguments(bundle);
                    if (!activity.isStateLoss()) {
                        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, fragment, tag).addToBackStack(SPublicacionesGHFragment.class.getName()).commit();
                    } else {
                        iMostrarProgress.mostrarProgress(false);
                    }
                }
            }else{
                SDetallePublicacionEdge6Fragment detalleFragment = new SDetallePublicacionEdge6Fragment();
                detalleFragment.setPublicacion(edge6Publicacion);
                // The enter transition is inflated from R.transition.change_image_transform.
                // addSharedElement pairs the tapped view with the view in the detail screen whose
                // transition name equals edge6Publicacion's name.
                detalleFragment.setSharedElementEnterTransition(TransitionInflater.from(activity).inflateTransition(R.transition.change_image_transform));

                detalleFragment.setArguments(bundle);
                if (!activity.isStateLoss()) {
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame_edge, detalleFragment, SDetallePublicacionEdge6Fragment.class.getName())
                            .addToBackStack(SDetallePublicacionEdge6Fragment.class.getName())
                            .addSharedElement(view, edge6Publicacion.getNombre())
                            .commit();
                } else {
                    iMostrarProgress.mostrarProgress(false);
                }
            }
        }else{
            // There is no activity to host a transaction, so the code only logs a warning and
            // hides the progress.
            logManager.warn("activity == null");
            iMostrarProgress.mostrarProgress(false);
        }
    }
}
