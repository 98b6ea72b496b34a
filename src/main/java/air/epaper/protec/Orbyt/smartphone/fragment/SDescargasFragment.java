/*
 * Lists the user's saved content in one ListView with three tabs (publications, pages, articles)
 * and handles opening and deleting entries. onCreateView reads the arguments, binds the views and
 * picks the publications tab; onResume builds fresh adapters, attaches the one for the selected
 * tab and wires the tab labels to changeView. The adapters receive this fragment as their
 * IDescargasEvent, so they call abrirVisor and borrarArchivos. performDelete and the menu also
 * reach borrarArchivos. After the user confirms, AsyncDeleteArchivo deletes the files in the
 * background, then removes the same items from the adapter on the UI thread.
 */
package air.epaper.protec.Orbyt.smartphone.fragment;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.dialog.DialogEliminacion;
import air.epaper.protec.Orbyt.dialog.DialogMensaje2Button;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.pdf.sd.ArticuloGuardado;
import air.epaper.protec.Orbyt.modelo.pdf.sd.PaginaGuardada;
import air.epaper.protec.Orbyt.modelo.pdf.sd.PublicacionDescargada;
import air.epaper.protec.Orbyt.smartphone.adapter.SMCArticulosAdapter;
import air.epaper.protec.Orbyt.smartphone.adapter.SMCPaginasAdapter;
import air.epaper.protec.Orbyt.smartphone.adapter.SMCPublicacionesAdapter;
import air.epaper.protec.Orbyt.smartphone.adapter.SMiCarpetaAdapter;
import air.epaper.protec.Orbyt.smartphone.interfaz.IAccionesEdge;
import air.epaper.protec.Orbyt.smartphone.interfaz.IAccionesMenuSmartphone;
import air.epaper.protec.Orbyt.smartphone.interfaz.IDescargasEvent;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.OrbytUtils;
import air.epaper.protec.Orbyt.view.fonts.MTextView;
import air.epaper.protec.Orbyt.visor.VisorPagina;
import air.epaper.protec.Orbyt.visor.Visor;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.lanrelor.utils.logmanager.LogManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SDescargasFragment
        extends Fragment
        implements IDescargasEvent {
    /**
     * Logger named after this class; it records view creation, menu creation, the start of a
     * deletion and file read errors when opening an article.
     */
    private LogManager logManager = new LogManager(SDescargasFragment.class.getName());
    /**
     * Which tab is shown. It picks the adapter in onResume and changeView, the open action in
     * abrirVisor, the message in borrarArchivos and which list AsyncDeleteArchivo works on.
     */
    public enum VistaSeleccionada {
        PUBLICACIONES,
        PAGINAS,
        ARTICULOS
    }
    /**
     * Set in onAttach only when the host activity implements the interface. onCreateView calls it
     * without a null check, so the host must implement IAccionesMenuSmartphone.
     */
    private IAccionesMenuSmartphone iAccionesMenuSmartphone;
    /**
     * Optional host interface: every use is guarded by a null check, and when it is absent neither
     * the Edge icon nor the delete menu is set up.
     */
    private IAccionesEdge iAccionesEdge;
    /**
     * Replaced in onCreateView by the "modo_sin_conexion" argument, so a value set earlier through
     * setModoSinConexion does not survive view creation; when true the menu indicator is hidden.
     */
    private boolean modoSinConexion = false;
    /**
     * Refreshed on every onResume and handed to OrbytUtils.deletePublicaciones; page and article
     * deletion does not use it.
     */
    private String usuario;
    /**
     * Set to PUBLICACIONES in onCreateView and changed only by changeView. It is kept across pause
     * and resume, so onResume reattaches the adapter of the tab that was last open.
     */
    private VistaSeleccionada vistaSeleccionada;
    // Vistas
    private ListView listViewDescargas;
    /**
     * Tab labels; changeView paints the selected one azul_orbyt and the other two gris_descargas.
     */
    private MTextView tvPublicaciones, tvPaginas, tvArticulos;
    /**
     * Bars under each tab label, recoloured together with their label in changeView.
     */
    private View viewPublicaciones, viewPaginas, viewArticulos;
    /**
     * Progress dialog shown when deletion is confirmed and closed by
     * AsyncDeleteArchivo.onPostExecute.
     */
    private DialogEliminacion dialogEliminacion;
    /**
     * Kept in a field so the dialog's own button listeners can close it.
     */
    private DialogMensaje2Button dialogMensaje2Button;
    // Adaptadores
    private SMCPublicacionesAdapter mcPublicacionesAdapter;
    /**
     * All three adapters are recreated on each onResume, so changeView, abrirVisor and the delete
     * task always work on the instances from the last resume.
     */
    private SMCPaginasAdapter mcPaginasAdapter;
    private SMCArticulosAdapter mcArticulosAdapter;
    // =================================================
    // Ciclo de vida
    // =================================================
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each host interface is stored only if implemented; otherwise the field stays null.
        if (activity instanceof IAccionesMenuSmartphone) {
            iAccionesMenuSmartphone = (IAccionesMenuSmartphone) activity;
        }
        if (activity instanceof IAccionesEdge) {
            iAccionesEdge = (IAccionesEdge) activity;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment would not receive onCreateOptionsMenu or
        // onOptionsItemSelected, and the delete menu item would never appear.
        setHasOptionsMenu(true);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.smartphone_descargas, container, false);
        logManager.onFragmentCreateView();
        // Obtenemos los argumentos del fragment
        modoSinConexion = getArguments().getBoolean("modo_sin_conexion");
        // Habilitamos el icono del menu y mostramos el titulo dependiendo del modo
        iAccionesMenuSmartphone.cambiarTituloActionBar(getString(R.string.descargas));
        // The navigation indicator is shown only in online mode.
        iAccionesMenuSmartphone.showMenuIndicator(!modoSinConexion);
        iAccionesMenuSmartphone.mostrarOpcionesDiarios(false);
        if (iAccionesEdge != null) {
            // Seteamos el icono se Edge y la interfaz que alguna de sus acciones quiera informar a este fragment
            iAccionesEdge.setIconMiCarpeta(IAccionesEdge.ModoIcono.Menu);
            iAccionesEdge.setIDescargasEvent(this);
        }
        // Obtenemos las vistas
        tvPublicaciones = (MTextView) view.findViewById(R.id.tvPublicaciones);
        tvPaginas       = (MTextView) view.findViewById(R.id.tvPaginas);
        tvArticulos     = (MTextView) view.findViewById(R.id.tvArticulos);
        viewPublicaciones    = view.findViewById(R.id.viewPublicaciones);
        viewPaginas     = view.findViewById(R.id.viewPaginas);
        viewArticulos   = view.findViewById(R.id.viewArticulos);
        listViewDescargas = (ListView) view.findViewById(R.id.lv_lista_descargas);
        // Seleccionamos por defecto la vista Publicaciones
        vistaSeleccionada = VistaSeleccionada.PUBLICACIONES;
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Obtenemos el usuario logueado
        usuario = GeneralAPI.getUserName(getActivity());
        // Instanciamos los adaptadores
        mcPublicacionesAdapter = new SMCPublicacionesAdapter(getActivity(), this);
        mcPaginasAdapter       = new SMCPaginasAdapter(getActivity(), this);
        mcArticulosAdapter     = new SMCArticulosAdapter(getActivity(), this);
        // Seleccionamos la vista correspondiente
        switch (vistaSeleccionada) {
            case PUBLICACIONES:
                listViewDescargas.setAdapter(mcPublicacionesAdapter);
                break;
            case PAGINAS:
                listViewDescargas.setAdapter(mcPaginasAdapter);
                break;
            case ARTICULOS:
                listViewDescargas.setAdapter(mcArticulosAdapter);
                break;
        }
        // Establecemos los listener click
        tvPublicaciones.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeView(mcPublicacionesAdapter, VistaSeleccionada.PUBLICACIONES);
            }
        });
        tvPaginas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeView(mcPaginasAdapter, VistaSeleccionada.PAGINAS);
            }
        });
        tvArticulos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeView(mcArticulosAdapter, VistaSeleccionada.ARTICULOS);
            }
        });
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        logManager.onCreateOptionsMenu();
        // Inflamos el menu
        if (iAccionesEdge != null && !iAccionesEdge.isCocktailSupported()) {
            inflater.inflate(R.menu.menu_descargas, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // Menu deletion uses the same path as the Edge action: performDelete reads the marked
            // rows of the current adapter.
            case R.id.menu_delete:
                performDelete();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
    // =================================================
    // Metodos
    // =================================================
    public void setModoSinConexion(boolean modoSinConexion) { this.modoSinConexion = modoSinConexion; }
    /**
     * Example: on PUBLICACIONES, tapping the pages label colours tvPaginas and viewPaginas
     * azul_orbyt, turns the other four views gris_descargas, stores PAGINAS and attaches
     * mcPaginasAdapter. Tapping the current tab leaves colours and adapter unchanged.
     */
    private void changeView(ListAdapter adapter, VistaSeleccionada vistaSeleccionada) {
        // Cambiamos la vista dependiendo de la opción seleccionada
        if (this.vistaSeleccionada != vistaSeleccionada) {
            switch (vistaSeleccionada) {
                case PUBLICACIONES:
                    tvPublicaciones.setTextColor(getResources().getColor(R.color.azul_orbyt));
                    viewPublicaciones.setBackgroundColor(getResources().getColor(R.color.azul_orbyt));
                    tvPaginas.setTextColor(getResources().getColor(R.color.gris_descargas));
                    tvArticulos.setTextColor(getResources().getColor(R.color.gris_descargas));
                    viewPaginas.setBackgroundColor(getResources().getColor(R.color.gris_descargas));
                    viewArticulos.setBackgroundColor(getResources().getColor(R.color.gris_descargas));
                    break;
                case PAGINAS:
                    tvPaginas.setTextColor(getResources().getColor(R.color.azul_orbyt));
                    viewPaginas.setBackgroundColor(getResources().getColor(R.color.azul_orbyt));
                    tvPublicaciones.setTextColor(getResources().getColor(R.color.gris_descargas));
                    tvArticulos.setTextColor(getResources().getColor(R.color.gris_descargas));
                    viewPublicaciones.setBackgroundColor(getResources().getColor(R.color.gris_descargas));
                    viewArticulos.setBackgroundColor(getResources().getColor(R.color.gris_descargas));
                    break;
                case ARTICULOS:
                    tvArticulos.setTextColor(getResources().getColor(R.color.azul_orbyt));
                    viewArticulos.setBackgroundColor(getResources().getColor(R.color.azul_orbyt));
                    tvPaginas.setTextColor(getResources().getColor(R.color.gris_descargas));
                    tvPublicaciones.setTextColor(getResources().getColor(R.color.gris_descargas));
                    viewPaginas.setBackgroundColor(getResources().getColor(R.color.gris_descargas));
                    viewPublicaciones.setBackgroundColor(getResources().getColor(R.color.gris_descargas));
                    break;
            }
            // Stored before the adapter swap so later positions from abrirVisor or performDelete
            // are read against the newly attached adapter.
            this.vistaSeleccionada = vistaSeleccionada;
            // Mostramos la lista con los datos actualizados
            listViewDescargas.invalidateViews();
            listViewDescargas.setAdapter(adapter);
        }
    }
    @Override
    public void abrirVisor(int pos) {
        switch (vistaSeleccionada){
            case PUBLICACIONES:
                PublicacionDescargada publicacionDescargada = mcPublicacionesAdapter.getItem(pos);
                DatosPDF datosPDF = publicacionDescargada.getDatos();
                boolean modoDescargado = publicacionDescargada.isDescargado();
                String tipo;
                String formato;
                // The viewer format comes from the thumbnail path. "type3" is tested first, so a
                // path containing both "type3" and "type1" opens as Libro/type3. A path with
                // neither opens as Revista/type2.
                if (publicacionDescargada.getMiniatura().contains("type3")) {
                    tipo = "Libro";
                    formato = "type3";
                }else if (publicacionDescargada.getMiniatura().contains("type1")) {
                    tipo = "Prensa";
                    formato = "type1";
                }else {
                    tipo = "Revista";
                    formato = "type2";
                }
                // The publication's progress indicator is removed through the Edge interface
                // before the viewer opens.
                if (iAccionesEdge != null) {
                    iAccionesEdge.quitarProgressPublicacion(datosPDF);
                }
                // The viewer state follows isDescargado(): DESCARGADA when the item is fully
                // downloaded, NO_DESCARGADA otherwise.
                GeneralAPI.openVisor(getActivity(), datosPDF, formato, null, modoDescargado ? Visor.EstadoPublicacion.DESCARGADA : Visor.EstadoPublicacion.NO_DESCARGADA,
                        tipo, "", 0);
                break;
            case PAGINAS:
                // Pages open VisorPagina, with the PaginaGuardada passed as an extra keyed by its
                // class name.
                Intent intent = new Intent(getActivity(), VisorPagina.class);
                intent.putExtra(PaginaGuardada.class.getName(), mcPaginasAdapter.getItem(pos));
                startActivity(intent);
                break;
            case ARTICULOS:
                try {
                    // The article's XML file is read into a buffer sized by file.length() and
                    // decoded with the platform default charset before lanzarWeb shows it.
                    File file = new File(mcArticulosAdapter.getItem(pos).getPathXML());
                    FileInputStream fileInputStream = new FileInputStream(file);
                    byte[] data = new byte[(int) file.length()];
                    try {
                        fileInputStream.read(data);
                    } finally {
                        fileInputStream.close();
                    }
                    AppUtils.lanzarWeb(getActivity(), "", new String(data), 505);
                } catch (FileNotFoundException e) {
                    logManager.error("FileNotFoundException: " + e.getMessage());
                } catch (IOException e) {
                    logManager.error("IOException: " + e.getMessage());
                }
        }
    }
    @Override
    public void borrarArchivos(final List<Integer> posiciones, final VistaSeleccionada vistaSeleccionada) {
        // This default is replaced in every case below. Each case uses the singular text when
        // exactly one position is marked and the plural text otherwise.
        String mensaje = getString(R.string.mensaje_eliminar_publicacion);
        switch (vistaSeleccionada){
            case PUBLICACIONES:
                mensaje = posiciones.size() == 1 ? getString(R.string.mensaje_eliminar_publicacion) :
                        getString(R.string.mensaje_eliminar_publicaciones);
                break;
            case PAGINAS:
                mensaje = posiciones.size() == 1 ? getString(R.string.mensaje_eliminar_pagina) :
                        getString(R.string.mensaje_eliminar_paginas);
                break;
            case ARTICULOS:
                mensaje = posiciones.size() == 1 ? getString(R.string.mensaje_eliminar_articulo) :
                        getString(R.string.mensaje_eliminar_articulos);
        }
        // Two-button confirmation: the first listener only closes the dialog, and the second
        // starts the deletion.
        dialogMensaje2Button = new DialogMensaje2Button(getActivity(),
                mensaje,
                new View.OnClickListener() { @Override public void onClick(View view) { dialogMensaje2Button.cerrar(); } },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The progress dialog is shown before the task starts, and onPostExecute
                        // closes it once the files are deleted.
                        dialogEliminacion = new DialogEliminacion(getActivity());
                        dialogEliminacion.show();
                        dialogMensaje2Button.cerrar();
                        switch (vistaSeleccionada){
                            case PUBLICACIONES:
                                // Items are captured now by position, and onPostExecute removes
                                // these captured items rather than resolving the positions again.
                                ArrayList<PublicacionDescargada> publicaciones = new ArrayList<>();
                                // Positions are resolved against the adapter as it stands when the
                                // user confirms.
                                for (Integer integer : posiciones) {
                                    publicaciones.add(mcPublicacionesAdapter.getItem(integer));
                                }
                                new AsyncDeleteArchivo(publicaciones, posiciones, VistaSeleccionada.PUBLICACIONES)
                                        .execute();
                                break;
                            case PAGINAS:
                                ArrayList<PaginaGuardada> paginas = new ArrayList<>();
                                for (Integer integer : posiciones) {
                                    paginas.add(mcPaginasAdapter.getItem(integer));
                                }
                                new AsyncDeleteArchivo(paginas, posiciones, VistaSeleccionada.PAGINAS)
                                        .execute();
                                break;
                            case ARTICULOS:
                                ArrayList<ArticuloGuardado> articulos = new ArrayList<>();
                                for (Integer integer : posiciones) {
                                    articulos.add(mcArticulosAdapter.getItem(integer));
                                }
                                new AsyncDeleteArchivo(articulos, posiciones, VistaSeleccionada.ARTICULOS)
                                        .execute();
                        }
                    }
                });
        dialogMensaje2Button.show();
    }
    public boolean isModoSinConexion() {
        return modoSinConexion;
    }
    @Override
    public void performDelete() {
        // The current adapter is cast to SMiCarpetaAdapter, so all three adapters must extend it.
        // With no marked rows nothing happens; otherwise the marked positions and the current tab
        // go to borrarArchivos.
        if ((((SMiCarpetaAdapter) listViewDescargas.getAdapter()).getPublicacionesMarcadas()).size() > 0) {
        borrarArchivos(((SMiCarpetaAdapter) listViewDescargas.getAdapter()).getPublicacionesMarcadas(),vistaSeleccionada);
        }
    }
    @Override
    public void onDestroyView() {
        // Restores the MiCarpeta icon that onCreateView switched to Menu.
        super.onDestroyView();
        if (iAccionesEdge != null) {
            iAccionesEdge.setIconMiCarpeta(IAccionesEdge.ModoIcono.MiCarpeta);
        }
    }
    // =================================================
    // AsyncTask publicación para eliminar publicación
    // =================================================
    private class AsyncDeleteArchivo
            extends AsyncTask<Void, Void, Void> {
        private ArrayList<PublicacionDescargada> publicaciones;
        private ArrayList<PaginaGuardada> paginas;
        private ArrayList<ArticuloGuardado> articulos;
        private List<Integer> positions;
        private VistaSeleccionada tipoPublicacion;
        /**
         * The unchecked cast means the caller must pass items whose type matches tipoPublicacion;
         * a mismatch fails only when the list's elements are read later.
         */
        public AsyncDeleteArchivo(ArrayList<?> publicaciones, List<Integer> positions, VistaSeleccionada tipoPublicacion) {
            switch (tipoPublicacion) {
                case PUBLICACIONES:
                    this.publicaciones = (ArrayList<PublicacionDescargada>) publicaciones;
                    break;
                case PAGINAS:
                    this.paginas = (ArrayList<PaginaGuardada>) publicaciones;
                    break;
                case ARTICULOS:
                    this.articulos = (ArrayList<ArticuloGuardado>) publicaciones;
                    break;
            }
            this.positions = positions;
            this.tipoPublicacion = tipoPublicacion;
        }
        @Override
        protected Void doInBackground(Void... voids) {
            logManager.info("Eliminando archivo...");
            switch (tipoPublicacion) {
                case PUBLICACIONES:
                    OrbytUtils.deletePublicaciones(getActivity(), publicaciones, usuario);
                    break;
                case PAGINAS:
                    OrbytUtils.deletePaginas(getActivity(), paginas);
                    break;
                case ARTICULOS:
                    OrbytUtils.deleteArticulos(getActivity(), articulos);
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread after the files are gone. The items are taken from the captured
            // lists and removed together, then the list is notified.
            listViewDescargas.invalidateViews();
            switch (tipoPublicacion) {
                case PUBLICACIONES:
                    // The captured items are copied into a new list, and that list is passed to
                    // the adapter's remove in a single call.
                    ArrayList<PublicacionDescargada> pubADelete = new ArrayList<>();
                    for (PublicacionDescargada publicacion : publicaciones) {
                        pubADelete.add(publicacion);
                    }
                    mcPublicacionesAdapter.remove(pubADelete);
                    mcPublicacionesAdapter.notifyDataSetChanged();
                    break;
                case PAGINAS:
                    ArrayList<PaginaGuardada> pagADelete = new ArrayList<>();
                    for (PaginaGuardada pagina : paginas) {
                        pagADelete.add(pagina);
                    }
                    mcPaginasAdapter.remove(pagADelete);
                    mcPaginasAdapter.notifyDataSetChanged();
                    break;
                case ARTICULOS:
                    ArrayList<ArticuloGuardado> artADelete = new ArrayList<>();
                    for (ArticuloGuardado articulo : articulos) {
                        artADelete.add(articulo);
                    }
                    mcArticulosAdapter.remove(artADelete);
                    mcArticulosAdapter.notifyDataSetChanged();
            }
            // Closes the progress dialog opened by the confirm listener in borrarArchivos.
            dialogEliminacion.cerrar();
        }
    }
}
