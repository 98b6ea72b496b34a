/*
 * Shows the user's saved content (downloaded publications, saved pages and saved articles) in one
 * ListView whose adapter is swapped by three tab buttons. Each adapter gets this fragment as its
 * IMiCarpetaEvent listener and calls back into borrarArchivos or abrirVisor with a position in
 * whichever list is showing. A local broadcast receiver, registered in onCreateView and
 * unregistered in onDestroyView, rebuilds the matching adapter whenever new content is saved.
 * Deletion runs on an AsyncTask after a confirmation dialog, then removes the row on the main
 * thread. The dialog's tag selects an offline mode in which closing asks before finishing the host
 * activity.
 */
package air.epaper.protec.Orbyt.fragment.dialog;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.adapter.micarpeta.MCArticulosAdapter;
import air.epaper.protec.Orbyt.adapter.micarpeta.MCPaginasAdapter;
import air.epaper.protec.Orbyt.adapter.micarpeta.MCPublicacionesAdapter;
import air.epaper.protec.Orbyt.dialog.DialogEliminacion;
import air.epaper.protec.Orbyt.dialog.DialogMensaje2Button;
import air.epaper.protec.Orbyt.interfaz.IMiCarpetaEvent;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.pdf.sd.ArticuloGuardado;
import air.epaper.protec.Orbyt.modelo.pdf.sd.PaginaGuardada;
import air.epaper.protec.Orbyt.modelo.pdf.sd.PublicacionDescargada;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.OrbytUtils;
import air.epaper.protec.Orbyt.visor.VisorPagina;
import air.epaper.protec.Orbyt.visor.Visor;

import android.app.DialogFragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanrelor.utils.logmanager.LogManager;

/**
 * Clase que muestra las publicaciones guardadas en el dispositivo asi como las paginas y los articulos marcados por
 * el usuario
 */
public class MiCarpetaDialogFragment extends DialogFragment implements IMiCarpetaEvent {

    /**
     * btSeleccionado points at the tab currently highlighted; changeView uses it both to skip a
     * repeated press and to restyle the previous tab.
     */
    private Button btArticulos, btPaginas, btPublicaciones, btSeleccionado;
    private ImageView ivCerrar;

    /**
     * Read once in onCreateView and passed to the publication delete, so it is the user at the
     * time the dialog opened.
     */
    private String usuario; // nombre de usuario
    /**
     * The single list shared by all three tabs; the class of its current adapter is what
     * borrarArchivos, abrirVisor and the receiver test to know which tab is active.
     */
    private ListView listaActual; // lista de elementos que se muestra

    /**
     * Each adapter field is replaced by a fresh instance when the receiver gets its broadcast, so
     * a reference taken earlier may no longer be the object held here.
     */
    private MCPublicacionesAdapter mcPublicacionesAdapter;
    private MCPaginasAdapter mcPaginasAdapter;
    private MCArticulosAdapter mcArticulosAdapter;

    private DialogEliminacion dialogEliminacion; // dialogo que informa que un archivo se esta eliminando
    private DialogMensaje2Button dialogMensaje;

    /**
     * Created in the constructor so the same instance is both registered and unregistered.
     */
    private PublicacionDescargadaReceiver receiver;
    /**
     * When true the dialog cannot be cancelled by the system, and closing asks whether to leave
     * before finishing the activity.
     */
    private boolean modoSinConexion = false; // indica si el kiosko esta en modo sin conexion
    private final LogManager logManager = new LogManager(MiCarpetaDialogFragment.class.getName());

    public MiCarpetaDialogFragment() {
        receiver = new PublicacionDescargadaReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        logManager.onFragmentCreateView();

        // Clears the window's default background so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(R.layout.mi_carpeta_dialog_fragment, container, false);
        getDialog().setCanceledOnTouchOutside(false);

        // The tag passed when the fragment is shown must be non-null; only the exact value
        // "modo_sin_conexion" turns on offline mode, and this assignment replaces any value set
        // earlier through setModoSinConexion.
        modoSinConexion = getTag().equals("modo_sin_conexion");
        getDialog().setCancelable(!modoSinConexion);

        // Solo se atienden las pulsaciones; el boton back cierra el dialog a traves de cerrar()
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Every non-press event is consumed, including the back key's release, so the
                // dialog's default back handling never runs and back is acted on once, on the
                // press.
                if (event.getAction() != KeyEvent.ACTION_DOWN)
                    return true;

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    cerrar();
                    return true;
                }
                // Other keys on press fall through to the dialog's normal handling.
                return false;
            }
        });

        // Nos registramos para recibir las publicaciones que vayan descargando y guardando
        // los distintos servicios
        IntentFilter filter = new IntentFilter("com.lanrelor.orbyt.DISPONIBLE_PUBLICACION");
        filter.addAction("com.lanrelor.orbyt.PAGINA_GUARDADA");
        filter.addAction("com.lanrelor.orbyt.ARTICULO_GUARDADO");
        // Registered against the activity here and removed in onDestroyView, so broadcasts are
        // handled only while this view exists.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);

        btPublicaciones = (Button) v.findViewById(R.id.bt_publicaciones);
        btPaginas = (Button) v.findViewById(R.id.bt_paginas);
        btArticulos = (Button) v.findViewById(R.id.bt_articulos);
        listaActual = (ListView) v.findViewById(R.id.lv_mi_carpeta);
        ivCerrar = (ImageView) v.findViewById(R.id.iv_cerrar);

        // marcamos el boton de Publicaciones por ser este el seleccionado al iniciar el dialog
        btPublicaciones.setBackgroundResource(R.drawable.botones_mi_carpeta);
        btSeleccionado = btPublicaciones;

        usuario = GeneralAPI.getUserName(getActivity());

        // All three adapters are built up front so switching tabs reuses them instead of
        // reloading; each receives this fragment to report delete and open requests.
        mcPublicacionesAdapter = new MCPublicacionesAdapter(getActivity(), this);
        mcPaginasAdapter = new MCPaginasAdapter(getActivity(), this);
        mcArticulosAdapter = new MCArticulosAdapter(getActivity(), this);

        listaActual.setAdapter(mcPublicacionesAdapter);
        listaActual.setItemsCanFocus(true);

        btPublicaciones.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                changeView(mcPublicacionesAdapter, btPublicaciones);
            }
        });

        btPaginas.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                changeView(mcPaginasAdapter, btPaginas);
            }
        });
        btArticulos.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                changeView(mcArticulosAdapter, btArticulos);
            }
        });
        ivCerrar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cerrar();
            }
        });

        return v;
    }

    /**
     * Cerrar el dialog. Si esta en sin conexion muestra un dialog
     */
    private void cerrar() {
        // Outside offline mode the dialog simply closes; in offline mode the first button only
        // hides the question, and the second also dismisses this dialog and finishes the host
        // activity.
        if (!modoSinConexion)
            dismiss();
        else {
            dialogMensaje = new DialogMensaje2Button(getActivity(), getString(R.string.salir_app), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogMensaje.cerrar();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogMensaje.cerrar();
                    dismiss();
                    getActivity().finish();
                }
            });
            dialogMensaje.show();
        }
    }


    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so each create and destroy cycle of the
        // view registers and unregisters exactly once.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        super.onDestroyView();
    }

    /**
     * Does nothing when the pressed tab is already selected; otherwise clears the old tab's
     * background, gives the new tab the highlight drawable and swaps the list's adapter, which
     * rebuilds the rows from that adapter's data.
     */
    private void changeView(ListAdapter adapter, Button button) {
        if (btSeleccionado != button) {
            btSeleccionado.setBackgroundColor(getResources().getColor(
                    android.R.color.transparent));
            button.setBackground(getActivity().getResources().getDrawable(R.drawable.botones_mi_carpeta));
            btSeleccionado = button;

            listaActual.invalidateViews();
            listaActual.setAdapter(adapter);
        }
    }


    /**
     * onCreateView reassigns the flag from the tag, so a value set here lasts only if it is set
     * after the view has been created.
     */
    public void setModoSinConexion(boolean modoSinConexion) {
        this.modoSinConexion = modoSinConexion;
    }

    /**
     * Pide confirmacion y borra los archivos de la publicación, página o articulo
     *
     * @param posicion - posicion en el Adapter
     */
    @Override
    public void borrarArchivos(final int posicion, TipoPublicacion tipoPublicacion) {

        // Picks the confirmation text from the type the adapter reports, starting from the
        // publication message.
        String mensaje = getString(R.string.mensaje_eliminar_publicacion);
        switch (tipoPublicacion) {
            case PUBLICACION:
                mensaje = getString(R.string.mensaje_eliminar_publicacion);
                break;
            case PAGINA:
                mensaje = getString(R.string.mensaje_eliminar_pagina);
                break;
            case ARTICULO:
                mensaje = getString(R.string.mensaje_eliminar_articulo);
        }

        // The first button only closes the question; the second shows a progress dialog and starts
        // the delete for the list currently shown, reading the item by position before the
        // background work starts.
        dialogMensaje = new DialogMensaje2Button(getActivity(), mensaje, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogMensaje.cerrar();
            }
        }, new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialogEliminacion = new DialogEliminacion(getActivity());
                dialogEliminacion.show();

                dialogMensaje.cerrar();

                // The kind of item is taken from the visible adapter rather than from
                // tipoPublicacion, so the task matches the list whose row was pressed.
                if (listaActual.getAdapter() instanceof MCPublicacionesAdapter) {

                    AsyncDeleteArchivo deleteAsyncTask = new AsyncDeleteArchivo(mcPublicacionesAdapter.getItem(posicion), posicion, TipoPublicacion.PUBLICACION);
                    deleteAsyncTask.execute();

                } else if (listaActual.getAdapter() instanceof MCPaginasAdapter) {
                    AsyncDeleteArchivo deleteAsyncTask = new AsyncDeleteArchivo(mcPaginasAdapter.getItem(posicion), posicion, TipoPublicacion.PAGINA);
                    deleteAsyncTask.execute();

                } else if (listaActual.getAdapter() instanceof MCArticulosAdapter) {

                    AsyncDeleteArchivo deleteAsyncTask = new AsyncDeleteArchivo(mcArticulosAdapter.getItem(posicion), posicion, TipoPublicacion.ARTICULO);
                    deleteAsyncTask.execute();
                }
                dialogMensaje.cerrar();
            }
        });
        dialogMensaje.show();
    }

    /**
     * Abre el visor de publicaciones, paginas o articulos dependiendo del tipo al que se haya pulsado
     *
     * @param posicion - posicion en el Adapter
     */
    @Override
    public void abrirVisor(int posicion) {

        // Each branch opens a different viewer for the active tab and then dismisses this dialog.
        if (listaActual.getAdapter() instanceof MCPublicacionesAdapter) {
            PublicacionDescargada pd = mcPublicacionesAdapter.getItem(posicion);

            DatosPDF datos = pd.getDatos();
            // Maps the saved flag to the viewer's state constants so the viewer knows whether the
            // content is already on disk.
            int descargado = pd.isDescargado() == true ? Visor.EstadoPublicacion.DESCARGADA : Visor.EstadoPublicacion.NO_DESCARGADA;

            // The kind is inferred from the thumbnail path: one containing "type3" wins first,
            // then "type1", and anything else is treated as "type2"; for example a path ending in
            // "/type1/cover.jpg" yields "type1" and the title "Prensa".
            String tipo_publicacion = pd.getMiniatura().contains("type3") ? "type3" : pd.getMiniatura().contains("type1") ? "type1" : "type2";

            String titulo_app;

            if (tipo_publicacion.equalsIgnoreCase("type3")) {
                titulo_app = "Libro";
            } else if (tipo_publicacion.equalsIgnoreCase("type1")) {
                titulo_app = "Prensa";
            } else {
                titulo_app = "Revista";
            }
            GeneralAPI.openVisor(getActivity(), datos, tipo_publicacion, null, descargado, titulo_app, "", 0);
            dismiss();

        } else if (listaActual.getAdapter() instanceof MCPaginasAdapter) {

            // Pages open in VisorPagina with the whole PaginaGuardada as an extra keyed by its
            // class name.
            Intent intent = new Intent(getActivity(), VisorPagina.class);
            intent.putExtra(PaginaGuardada.class.getName(), mcPaginasAdapter.getItem(posicion));
            startActivity(intent);
            dismiss();
        } else if (listaActual.getAdapter() instanceof MCArticulosAdapter) {

            // Articles are opened as a local file URL built from their saved XML path.
            AppUtils.lanzarWeb(getActivity(), "file://" + mcArticulosAdapter.getItem(posicion).getPathXML(), "", 505);
            dismiss();
        }
    }

    /**
     * Enumerado para saber si el contenido actual es una {@link PublicacionDescargada}, {@link PaginaGuardada}
     * o {@link ArticuloGuardado}
     */
    public enum TipoPublicacion {
        PUBLICACION, PAGINA, ARTICULO
    }

    /**
     * Clase que sirve para actualizar las listas cada vez que se descarga una publicacion o se guarda una pagina o un articulo
     */
    private class PublicacionDescargadaReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Only the adapter matching the broadcast action is rebuilt, reloading its content; it
            // is attached to the list only when that tab is showing, otherwise the new instance is
            // used the next time its tab is chosen.
            if ("com.lanrelor.orbyt.DISPONIBLE_PUBLICACION".equals(intent.getAction())) {
                mcPublicacionesAdapter = new MCPublicacionesAdapter(getActivity(), MiCarpetaDialogFragment.this);
                if (listaActual.getAdapter() instanceof MCPublicacionesAdapter)
                    listaActual.setAdapter(mcPublicacionesAdapter);

            } else if ("com.lanrelor.orbyt.PAGINA_GUARDADA".equals(intent.getAction())) {
                mcPaginasAdapter = new MCPaginasAdapter(getActivity(), MiCarpetaDialogFragment.this);
                if (listaActual.getAdapter() instanceof MCPaginasAdapter)
                    listaActual.setAdapter(mcPaginasAdapter);
            } else if ("com.lanrelor.orbyt.ARTICULO_GUARDADO".equals(intent.getAction())) {

                mcArticulosAdapter = new MCArticulosAdapter(getActivity(), MiCarpetaDialogFragment.this);
                if (listaActual.getAdapter() instanceof MCArticulosAdapter)
                    listaActual.setAdapter(mcArticulosAdapter);
            }
        }
    }

    /**
     * Deletes one item's files off the main thread, then removes its row by the position captured
     * at confirmation time. Each constructor sets one of the three item fields, and
     * tipoPublicacion selects which one is used.
     */
    private class AsyncDeleteArchivo extends AsyncTask<Void, Void, Void> {

        private PublicacionDescargada publicacionDescargada;
        private PaginaGuardada pagina;
        private ArticuloGuardado articulo;
        private int position;
        private TipoPublicacion tipoPublicacion;
        /**
         * Snapshot of the publications adapter taken when the task is built, compared after the
         * delete to detect a rebuild by the receiver.
         */
        private final MCPublicacionesAdapter adaptadorPublicaciones = mcPublicacionesAdapter;

        public AsyncDeleteArchivo(ArticuloGuardado articulo, int position, TipoPublicacion tipoPublicacion) {
            this.articulo = articulo;
            this.position = position;
            this.tipoPublicacion = tipoPublicacion;
        }

        public AsyncDeleteArchivo(PaginaGuardada pagina, int position, TipoPublicacion tipoPublicacion) {
            this.pagina = pagina;
            this.position = position;
            this.tipoPublicacion = tipoPublicacion;
        }

        public AsyncDeleteArchivo(PublicacionDescargada publicacionDescargada, int position, TipoPublicacion tipoPublicacion) {
            this.publicacionDescargada = publicacionDescargada;
            this.position = position;
            this.tipoPublicacion = tipoPublicacion;
        }


        @Override
        protected Void doInBackground(Void... voids) {
            // Each delete helper receives the activity as context; only publications also need the
            // user name.
            logManager.info("Eliminando archivo...");
            switch (tipoPublicacion) {
                case PUBLICACION:
                    OrbytUtils.deletePublicacion(getActivity(), publicacionDescargada, usuario);
                    break;
                case PAGINA:
                    OrbytUtils.deletePagina(getActivity(), pagina);
                    break;
                case ARTICULO:
                    OrbytUtils.deleteArticulo(getActivity(), articulo);
                    break;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Back on the main thread, the row is removed from the adapter and
            // notifyDataSetChanged redraws the list.
            listaActual.invalidateViews();
            switch (tipoPublicacion) {
                case PUBLICACION:
                    // Removes by position only if the adapter is the one the task was created with.
                    // If the receiver replaced it meanwhile, the list is rebuilt from disk instead.
                    if (adaptadorPublicaciones == mcPublicacionesAdapter) {
                        mcPublicacionesAdapter.remove(position);
                        mcPublicacionesAdapter.notifyDataSetChanged();
                    } else {
                        mcPublicacionesAdapter = new MCPublicacionesAdapter(getActivity(), MiCarpetaDialogFragment.this);
                        if (listaActual.getAdapter() instanceof MCPublicacionesAdapter) {
                            listaActual.setAdapter(mcPublicacionesAdapter);
                        }
                    }
                    break;
                case PAGINA:
                    // Pages and articles are removed by position from whichever adapter the fields
                    // hold at this point.
                    mcPaginasAdapter.remove(position);
                    mcPaginasAdapter.notifyDataSetChanged();
                    break;
                case ARTICULO:
                    mcArticulosAdapter.remove(position);
                    mcArticulosAdapter.notifyDataSetChanged();
                    break;
            }

            // Closes the progress dialog opened when the delete was confirmed.
            dialogEliminacion.cerrar();
        }
    }
}
