/*
 * Handles a tap on a home-screen group. The marker text in the group's Android URL decides the
 * action: open an external browser, open an in-app web view, or load the group's publications and
 * categories and show them in a fragment. Publications and then categories are looked up first in
 * the local database through GestorGrupos. Only when a lookup returns an empty list is the
 * matching XML downloaded from a fixed path under the group URL, parsed and stored. Control runs
 * grupoSelected, then comprobarCategoriasAndGoToFragment, then goToPublicacionGHFragment, often
 * across asynchronous HTTP callbacks rather than in one call.
 */
package air.epaper.protec.Orbyt.modelo.grupo.api;

import air.epaper.protec.Orbyt.HomeActivity;
import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.GestorGrupos;
import air.epaper.protec.Orbyt.dialog.DialogMensaje1Button;
import air.epaper.protec.Orbyt.fragment.PublicacionGHFragment;
import air.epaper.protec.Orbyt.modelo.grupo.Categoria;
import air.epaper.protec.Orbyt.modelo.grupo.Grupo;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.parser.LeerXMLCategorias;
import air.epaper.protec.Orbyt.parser.LeerXMLPublicaciones;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.ClientProvider;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lanrelor.utils.logmanager.LogManager;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

public class GrupoAPI {

    /**
     * Shared by every call and overwritten by each no-connection dialog, so the anonymous click
     * listener can reach the dialog it has to close.
     */
    private static DialogMensaje1Button dialog;
    private static final LogManager logManager = new LogManager(GrupoAPI.class.getName());

    /**
     * The markers are checked in order, so a URL holding both markers takes the WEB_TAG_NO branch.
     * Only that marker is stripped, and replace removes each of its occurrences anywhere in the
     * string. For example, "abcWEB_TAG_SI" has no WEB_TAG_NO, so it becomes "abc" and opens in the
     * in-app web view. Any URL with neither marker is treated as a publications group.
     */
    public static void grupoSelected(final HomeActivity context, final Grupo grupo) {
        // Without a connection none of the three actions run, not even the cached-database path,
        // and the user only gets the no-connection dialog.
        if (AppUtils.isConnected(context)) {
            //Comprobar si es WEB
            if (grupo.getUrlAndroid().contains("WEB_TAG_NO")) {
                //External Browser
                String url = grupo.getUrlAndroid().replace("WEB_TAG_NO", "");
                // ACTION_VIEW passes the stripped URL to whichever installed app handles it, so
                // the user leaves this app.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else if (grupo.getUrlAndroid().contains("WEB_TAG_SI")) {
                //Internal Browser
                String url = grupo.getUrlAndroid().replace("WEB_TAG_SI", "");
                AppUtils.lanzarWeb(context, url, null, 0);
            } else {
                //Descargamos las publicaciones
                context.mostrarProgress(true);

                // An empty result is taken to mean the publications were never downloaded. A
                // non-empty one skips the network and goes straight to the category check.
                final ArrayList<PublicacionGrupoHome> publicacionGrupoHomes = GestorGrupos.getInstance(context).getPublicacionesByGrupo(grupo);

                if (publicacionGrupoHomes.size() == 0) {
                    //Descargamos el XMl de publicaciones
                    final String xmlPublicacionesGH = grupo.getUrlAndroid().concat("/includes/xml/publicaciones.xml");

                    // The request is asynchronous: grupoSelected returns at once, and the handlers
                    // below run later with the captured final context and grupo.
                    ClientProvider.getInstance(context).get(xmlPublicacionesGH, new AsyncHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            logManager.info("Start Downloading: " + xmlPublicacionesGH);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            // Only status 200 with a body counts as success, so any other 2xx
                            // status falls into the error dialog. Inside this block the local
                            // xmlPublicacionesGH holds the downloaded text, shadowing the outer
                            // variable that holds the URL.
                            if (statusCode == 200 && responseBody != null) {
                                //Descarga correcta
                                String xmlPublicacionesGH = new String(responseBody);

                                //Leer XML de publicacionesGH
                                ArrayList<PublicacionGrupoHome> listaPublicacionesGH = LeerXMLPublicaciones.leerPublicacionesGH(xmlPublicacionesGH);
                                //Guardar publicacionesGH en DB

                                GestorGrupos.getInstance(context).insertarAllPublicacionesGrupoHome(listaPublicacionesGH, grupo);
                                // The freshly parsed list is passed on directly, so no second
                                // database read is needed before the fragment is built.
                                comprobarCategoriasAndGoToFragment(context, grupo, listaPublicacionesGH);

                            } else {
                                //Error descarga XML publicaciones
                                context.mostrarProgress(false);
                                String mensaje = context.getString(R.string.ocurrio_error_descarga_publicaciones);
                                // The error dialog gets no click listener, and nothing is stored,
                                // so the next selection tries the download again.
                                new DialogMensaje1Button(context, mensaje, null).show();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            //Error descarga XML publicaciones
                            context.mostrarProgress(false);
                            String mensaje = context.getString(R.string.ocurrio_error_descarga_publicaciones);
                            new DialogMensaje1Button(context, mensaje, null).show();

                            // Here xmlPublicacionesGH is the outer variable, so the log shows the
                            // requested URL.
                            logManager.error("Failed to download " + xmlPublicacionesGH);
                        }
                    });
                } else {
                    //Ya estan descargadas las publicaciones en la DB
                    comprobarCategoriasAndGoToFragment(context, grupo, publicacionGrupoHomes);
                }
            }
        } else {
            //SIN conexión a Internet
            dialog = new DialogMensaje1Button(context, context.getString(R.string.no_conexion), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cerrar();
                }
            });
            dialog.show();
        }
    }

    /**
     * Unlike publications, a missing categories file never stops navigation. Every outcome ends in
     * goToPublicacionGHFragment: cached categories, downloaded and stored categories, or an empty
     * list when the download fails.
     */
    private static void comprobarCategoriasAndGoToFragment(final HomeActivity context, final Grupo grupo, final ArrayList<PublicacionGrupoHome> listaPublicacionesGH) {
        //Comprobar si hay categorias
        final ArrayList<Categoria> categorias = GestorGrupos.getInstance(context).getCategoriasByGrupo(grupo);
        if (categorias.size() > 0) {
            //Ir al fragment
            goToPublicacionGHFragment(context, listaPublicacionesGH, grupo, categorias);
        } else {
            //Descargar las categorias
            final String xmlCategorias = grupo.getUrlAndroid().concat("/includes/xml/categorias.xml");
            ClientProvider.getInstance(context).get(xmlCategorias, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    logManager.onStartDownload(xmlCategorias);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // A non-200 status or a null body still opens the fragment, with an empty
                    // category list. Nothing is written to the database, so the download is
                    // retried on the next selection.
                    if (statusCode == 200 && responseBody != null) {
                        //Descarga correcta
                        String xmlCategorias = new String(responseBody);
                        //Leer XML de categorias
                        final ArrayList<Categoria> categorias = LeerXMLCategorias.leerCategorias(xmlCategorias);
                        //Guardar categorias en DB
                        GestorGrupos.getInstance(context).insertarCategoriasPublicacion(categorias, grupo);
                        goToPublicacionGHFragment(context, listaPublicacionesGH, grupo, categorias);

                    } else {
                        goToPublicacionGHFragment(context, listaPublicacionesGH, grupo, new ArrayList<Categoria>());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    goToPublicacionGHFragment(context, listaPublicacionesGH, grupo, new ArrayList<Categoria>());
                    logManager.error("Failed to download " + xmlCategorias);
                }
            });
        }
    }

    /**
     * The fragment's arguments hold the group and the categories, keyed by their fully qualified
     * class names. The fragment must read them back with those same keys.
     */
    private static void goToPublicacionGHFragment(HomeActivity context, ArrayList<PublicacionGrupoHome> listaPublicacionesGH, Grupo grupo, ArrayList<Categoria> categorias) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(Grupo.class.getName(), grupo);
        arguments.putParcelableArrayList(Categoria.class.getName(), categorias);

        PublicacionGHFragment pghFragment = new PublicacionGHFragment();
        pghFragment.setArguments(arguments);

        // When the activity reports state loss, no transaction is attempted. Otherwise the
        // fragment replaces the contents of frame_container and is added to the back stack under
        // its class name, so Back returns to the previous screen.
        if (!context.isStateLoss()) {
            //Reemplazar Fragment
            context.getFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, pghFragment, PublicacionGHFragment.class.getName())
                    .addToBackStack(PublicacionGHFragment.class.getName())
                    .commitAllowingStateLoss();
        } else {
            // No fragment will appear on this path, so the progress indicator turned on in
            // grupoSelected has to be hidden here.
            context.mostrarProgress(false);
        }
    }
}
