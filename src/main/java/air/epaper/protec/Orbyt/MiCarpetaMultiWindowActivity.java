/*
 * Lists the user's saved content (downloaded publications, saved pages and saved articles) in one
 * ListView inside a Samsung multi-window activity. Three tab buttons swap which of three adapters
 * backs the list, and btSeleccionado tracks the highlighted tab. Local broadcasts rebuild the
 * matching adapter when new content arrives, installing it only if its tab is on screen. Deleting
 * goes through a confirmation dialog and then an AsyncTask that deletes in the background and
 * updates the adapter on the UI thread. When the window leaves multi-window mode, the activity
 * starts SplashActivity and finishes.
 */
package air.epaper.protec.Orbyt;

import air.epaper.protec.Orbyt.adapter.micarpeta.MCArticulosAdapter;
import air.epaper.protec.Orbyt.adapter.micarpeta.MCPaginasAdapter;
import air.epaper.protec.Orbyt.adapter.micarpeta.MCPublicacionesAdapter;
import air.epaper.protec.Orbyt.dialog.DialogEliminacion;
import air.epaper.protec.Orbyt.dialog.DialogMensaje2Button;
import air.epaper.protec.Orbyt.fragment.dialog.MiCarpetaDialogFragment;
import air.epaper.protec.Orbyt.interfaz.IMiCarpetaEvent;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.pdf.sd.ArticuloGuardado;
import air.epaper.protec.Orbyt.modelo.pdf.sd.PaginaGuardada;
import air.epaper.protec.Orbyt.modelo.pdf.sd.PublicacionDescargada;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.OrbytUtils;
import air.epaper.protec.Orbyt.visor.Visor;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanrelor.utils.logmanager.LogManager;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.multiwindow.SMultiWindow;
import com.samsung.android.sdk.multiwindow.SMultiWindowActivity;

/**
 * Each adapter is given this activity twice; as IMiCarpetaEvent it supplies borrarArchivos and
 * abrirVisor, which read a row position against whichever adapter the list currently shows.
 */
public class MiCarpetaMultiWindowActivity extends Activity implements IMiCarpetaEvent, SMultiWindowActivity.StateChangeListener {

    /**
     * Stays null when the Samsung SDK reports itself unsupported, so each later use checks for
     * null first.
     */
    private SMultiWindowActivity mMultiWindowActivity;
    private final LogManager logManager = new LogManager(MiCarpetaMultiWindowActivity.class.getName());
    private MCPublicacionesAdapter mcPublicacionesAdapter;
    private MCPaginasAdapter mcPaginasAdapter;
    private MCArticulosAdapter mcArticulosAdapter;
    private Button btPublicaciones;
    private Button btPaginas;
    private Button btArticulos;
    /**
     * Starts as btPublicaciones to match the adapter installed in onCreate; changeView compares
     * against it to skip taps on the tab already shown.
     */
    private Button btSeleccionado;
    /**
     * The adapter set on this list decides what a position means in borrarArchivos, abrirVisor and
     * the receiver.
     */
    private ListView listaActual;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives exactly as long as the
     * activity.
     */
    private PublicacionDescargadaReceiver receiver = new PublicacionDescargadaReceiver();
    /**
     * Read once in onCreate and later passed to deletePublicacion.
     */
    private String usuario;
    private DialogEliminacion dialogEliminacion;
    /**
     * Shared by the exit and delete confirmations; the click listeners close whichever dialog is
     * stored here when they run.
     */
    private DialogMensaje2Button dialogMensaje;
    /**
     * Last zone reported by the SDK, updated by onZoneChanged and read by onModeChanged; it keeps
     * its default if initialisation fails.
     */
    private int zone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mi_carpeta_dialog_fragment);

        // initialize throws SsdkUnsupportedException on devices without support; catching it lets
        // the rest of the screen build with mMultiWindowActivity left null.
        SMultiWindow mSMultiWindow = new SMultiWindow();
        try {
            mSMultiWindow.initialize(this);
            mMultiWindowActivity = new SMultiWindowActivity(this);
            zone = mMultiWindowActivity.getZoneInfo();
        } catch (SsdkUnsupportedException e) {
            e.printStackTrace();
            logManager.error(e.getMessage());
        }

        /**
         * Recepción de intenciones
         */
        IntentFilter filter = new IntentFilter("com.lanrelor.orbyt.DISPONIBLE_PUBLICACION");
        // One receiver handles all three actions; registering through LocalBroadcastManager means
        // only broadcasts sent inside this app reach it.
        filter.addAction("com.lanrelor.orbyt.PAGINA_GUARDADA");
        filter.addAction("com.lanrelor.orbyt.ARTICULO_GUARDADO");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

        btPublicaciones = (Button) findViewById(R.id.bt_publicaciones);
        btPaginas = (Button) findViewById(R.id.bt_paginas);
        btArticulos = (Button) findViewById(R.id.bt_articulos);
        listaActual = (ListView) findViewById(R.id.lv_mi_carpeta);
        ImageView cerrar = (ImageView) findViewById(R.id.iv_cerrar);

        // The highlight is set by hand here because changeView is not called for the first tab.
        btPublicaciones.setBackgroundResource(R.drawable.botones_mi_carpeta);
        btSeleccionado = btPublicaciones;

        usuario = GeneralAPI.getUserName(this);
        // These three adapters are built once here, but the receiver and the delete task may
        // replace the fields later.
        mcPublicacionesAdapter = new MCPublicacionesAdapter(this, this);
        mcPaginasAdapter = new MCPaginasAdapter(this, this);
        mcArticulosAdapter = new MCArticulosAdapter(this, this);
        listaActual.setAdapter(mcPublicacionesAdapter);
        listaActual.setItemsCanFocus(true);

        // The tab listeners read the adapter fields when clicked, so an adapter rebuilt by the
        // receiver is the one a later tab switch installs.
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

        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cerrarAplicacion();
            }
        });
    }

    /**
     * Asks before leaving: the first listener only closes the dialog, the second closes it and
     * finishes the activity.
     */
    private void cerrarAplicacion() {
        dialogMensaje = new DialogMensaje2Button(this,
                getString(R.string.salir_app),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogMensaje.cerrar();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogMensaje.cerrar();
                        finish();
                    }
                });
        dialogMensaje.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        logManager.onResume();
        // The listener is attached only while resumed and cleared in onPause. If the window is not
        // in multi-window mode on resume, the activity hands over to SplashActivity and finishes,
        // so it stays open only inside a split window.
        if (mMultiWindowActivity != null) {
            mMultiWindowActivity.setStateChangeListener(this);
            if (!mMultiWindowActivity.isMultiWindow()) {
                logManager.wtf("WTF");
                startActivity(new Intent(this, SplashActivity.class));
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mMultiWindowActivity != null) {
            mMultiWindowActivity.setStateChangeListener(null);
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before super.onDestroy so no broadcast reaches an activity
        // being torn down.
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);

        // Unregister the listeners.
        lbm.unregisterReceiver(receiver);

        super.onDestroy();
    }

    /**
     * Pide confirmación antes de cerrar la aplicación.
     */
    @Override
    public void onBackPressed() {
        cerrarAplicacion();
    }


    @Override
    public void onModeChanged(boolean mode) {
        // A false mode means the window left multi-window; it redirects only when the last known
        // zone was ZONE_A or ZONE_B, and any other zone value leaves this activity open.
        if (!mode) {
            if (zone == SMultiWindowActivity.ZONE_A || zone == SMultiWindowActivity.ZONE_B) {
                startActivity(new Intent(this, SplashActivity.class));
                finish();
            }
        }
    }

    @Override
    public void onSizeChanged(Rect arg0) {
    }

    @Override
    public void onZoneChanged(int zone) {
        // Keeps the field current so onModeChanged sees the zone in effect when the mode changes.
        this.zone = zone;
    }

    /**
     * Tapping the tab already selected does nothing. Otherwise, for example tapping Páginas while
     * Publicaciones is shown, the old button loses its background, the new one gets the highlight
     * and the list switches to the pages adapter.
     */
    private void changeView(ListAdapter lista, Button boton) {
        if (btSeleccionado != boton) {
            btSeleccionado.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            boton.setBackground(getResources().getDrawable(R.drawable.botones_mi_carpeta));
            btSeleccionado = boton;

            listaActual.invalidateViews();
            listaActual.setAdapter(lista);
        }
    }

    /**
     * Used only by AsyncDeleteArchivo to pick which delete call runs and which adapter is updated
     * afterwards.
     */
    public enum TipoPublicacion {
        PUBLICACION,
        PAGINA,
        ARTICULO
    }

    @Override
    public void borrarArchivos(final int position, MiCarpetaDialogFragment.TipoPublicacion tipo) {
        // The tipo argument, of MiCarpetaDialogFragment's enum, only chooses the message; the
        // publication text also stands as the starting value.
        String mensaje = getString(R.string.mensaje_eliminar_publicacion);
        switch (tipo) {
            case PUBLICACION:
                mensaje = getString(R.string.mensaje_eliminar_publicacion);
                break;
            case PAGINA:
                mensaje = getString(R.string.mensaje_eliminar_pagina);
                break;
            case ARTICULO:
                mensaje = getString(R.string.mensaje_eliminar_articulo);
                break;
        }

        dialogMensaje = new DialogMensaje2Button(this,
                mensaje,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogMensaje.cerrar();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The progress dialog is shown before the task starts and is closed at the
                        // end of onPostExecute.
                        dialogEliminacion = new DialogEliminacion(MiCarpetaMultiWindowActivity.this);
                        dialogEliminacion.show();
                        dialogMensaje.cerrar();

                        // The item to delete is chosen by the adapter showing when the confirm
                        // button is clicked, not by tipo, and position is read against that
                        // adapter.
                        if (listaActual.getAdapter() instanceof MCPublicacionesAdapter) {
                            PublicacionDescargada pub = mcPublicacionesAdapter.getItem(position);
                            AsyncDeleteArchivo delete = new AsyncDeleteArchivo(pub, position, TipoPublicacion.PUBLICACION);
                            delete.execute();
                        } else if (listaActual.getAdapter() instanceof MCPaginasAdapter) {
                            PaginaGuardada pagina = mcPaginasAdapter.getItem(position);
                            AsyncDeleteArchivo delete = new AsyncDeleteArchivo(pagina, position, TipoPublicacion.PAGINA);
                            delete.execute();
                        } else if (listaActual.getAdapter() instanceof MCArticulosAdapter) {
                            ArticuloGuardado articulo = mcArticulosAdapter.getItem(position);
                            AsyncDeleteArchivo delete = new AsyncDeleteArchivo(articulo, position, TipoPublicacion.ARTICULO);
                            delete.execute();
                        }
                        dialogMensaje.cerrar();
                    }
                });
        dialogMensaje.show();
    }

    @Override
    public void abrirVisor(int position) {
        if (listaActual.getAdapter() instanceof MCPublicacionesAdapter) {
            PublicacionDescargada pub = mcPublicacionesAdapter.getItem(position);
            // Publications open in the viewer with their state taken from isDescargado. The type
            // label comes from the thumbnail string, checked in order: one containing "type3"
            // gives "Libro" even if it also contains "type1", one with only "type1" gives
            // "Prensa", and any other gives "Revista".
            GeneralAPI.openVisor(this,
                    pub.getDatos(),
                    "type3",
                    null,
                    pub.isDescargado() ? Visor.EstadoPublicacion.DESCARGADA : Visor.EstadoPublicacion.NO_DESCARGADA,
                    pub.getMiniatura().contains("type3") ? "Libro" : pub.getMiniatura().contains("type1") ? "Prensa" : "Revista",
                    "",
                    0);
        } else if (listaActual.getAdapter() instanceof MCPaginasAdapter) {
            // Las páginas guardadas no se abren desde aquí
        } else if (listaActual.getAdapter() instanceof MCArticulosAdapter) {

            AppUtils.lanzarWeb(
                    this,
                    "file://" + mcArticulosAdapter.getItem(position).getPathXML(),
                    "",
                    505
            );
        }
    }

    /**
     * Each action rebuilds its adapter from scratch and installs it only if that tab is showing;
     * otherwise the new field is picked up the next time its tab is tapped.
     */
    private class PublicacionDescargadaReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.lanrelor.orbyt.DISPONIBLE_PUBLICACION".equals(intent.getAction())) {
                mcPublicacionesAdapter = new MCPublicacionesAdapter(MiCarpetaMultiWindowActivity.this, MiCarpetaMultiWindowActivity.this);

                if (listaActual.getAdapter() instanceof MCPublicacionesAdapter) {
                    listaActual.setAdapter(mcPublicacionesAdapter);
                }

            } else if ("com.lanrelor.orbyt.PAGINA_GUARDADA".equals(intent.getAction())) {

                mcPaginasAdapter = new MCPaginasAdapter(MiCarpetaMultiWindowActivity.this, MiCarpetaMultiWindowActivity.this);

                if (listaActual.getAdapter() instanceof MCPaginasAdapter) {
                    listaActual.setAdapter(mcPaginasAdapter);
                }

            } else if ("com.lanrelor.orbyt.ARTICULO_GUARDADO".equals(intent.getAction())) {

                mcArticulosAdapter = new MCArticulosAdapter(MiCarpetaMultiWindowActivity.this, MiCarpetaMultiWindowActivity.this);

                if (listaActual.getAdapter() instanceof MCArticulosAdapter) {
                    listaActual.setAdapter(mcArticulosAdapter);
                }

            }
        }
    }

    /**
     * Each constructor fills one item field and leaves the other two null, so tipoPublicacion must
     * match the constructor used, since both callbacks switch on it.
     */
    private class AsyncDeleteArchivo extends AsyncTask<Void, Void, Void> {

        private PublicacionDescargada publicacionDescargada;
        private PaginaGuardada pagina;
        private ArticuloGuardado articulo;
        private TipoPublicacion tipoPublicacion;
        private int position;
        /**
         * Captured when the task is created so onPostExecute can tell whether the receiver swapped
         * the publications adapter while the delete ran.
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
        protected Void doInBackground(Void... params) {
            logManager.info("Eliminando archivo...");
            switch (tipoPublicacion) {
                case PUBLICACION:
                    OrbytUtils.deletePublicacion(MiCarpetaMultiWindowActivity.this, publicacionDescargada, usuario);
                    break;
                case PAGINA:
                    OrbytUtils.deletePagina(MiCarpetaMultiWindowActivity.this, pagina);
                    break;
                case ARTICULO:
                    OrbytUtils.deleteArticulo(MiCarpetaMultiWindowActivity.this, articulo);
                    break;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread after the delete finishes, so adapters and dialogs can be
            // touched here.
            listaActual.invalidateViews();
            switch (tipoPublicacion) {
                case PUBLICACION:
                    // Removes by position only if the adapter is the one the task was created with.
                    // If the receiver replaced it meanwhile, the list is rebuilt from disk instead.
                    if (adaptadorPublicaciones == mcPublicacionesAdapter) {
                        mcPublicacionesAdapter.remove(position);
                        mcPublicacionesAdapter.notifyDataSetChanged();
                    } else {
                        mcPublicacionesAdapter = new MCPublicacionesAdapter(MiCarpetaMultiWindowActivity.this, MiCarpetaMultiWindowActivity.this);
                        if (listaActual.getAdapter() instanceof MCPublicacionesAdapter) {
                            listaActual.setAdapter(mcPublicacionesAdapter);
                        }
                    }
                    break;
                case PAGINA:
                    // Pages and articles are removed by position from whichever adapter the field
                    // holds when the task ends.
                    mcPaginasAdapter.remove(position);
                    mcPaginasAdapter.notifyDataSetChanged();
                    break;
                case ARTICULO:
                    mcArticulosAdapter.remove(position);
                    mcArticulosAdapter.notifyDataSetChanged();
                    break;
            }
            // Closes the progress dialog most recently stored in dialogEliminacion by
            // borrarArchivos.
            dialogEliminacion.cerrar();
        }
    }
}
