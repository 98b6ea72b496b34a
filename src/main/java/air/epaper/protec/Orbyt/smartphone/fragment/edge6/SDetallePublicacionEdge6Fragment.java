/*
 * Shows the detail screen of one publication with three panels: its current cover, the principal
 * attachments for the current newspaper edition, and the copies the logged-in user has downloaded.
 * The publication data comes from the fragment arguments, or from the saved state after
 * recreation, while transitionName and logo come from setPublicacion. onCreateView loads that data
 * and binds the views, and onViewCreated fills them through setData, which loads the cover and
 * builds the attachment and download adapters. The adapters and SPublicacionesAPI call back
 * through the implemented interfaces to open the viewer, delete marked downloads in a background
 * task, toggle the loading overlay and trash icon, and register download receivers. Local
 * broadcasts for login and completed downloads rebuild the download list.
 */
package air.epaper.protec.Orbyt.smartphone.fragment.edge6;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.GestorSD;
import air.epaper.protec.Orbyt.dialog.DialogEliminacion;
import air.epaper.protec.Orbyt.dialog.DialogMensaje1Button;
import air.epaper.protec.Orbyt.dialog.DialogMensaje2Button;
import air.epaper.protec.Orbyt.interfaz.IMostrarProgress;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.contratos.Usuario;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.pdf.sd.PublicacionDescargada;
import air.epaper.protec.Orbyt.modelo.publicacion.Documento;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionAdjunta;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionPeriodico;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionRevista;
import air.epaper.protec.Orbyt.modelo.publicacion.RevistaAdjunta;
import air.epaper.protec.Orbyt.modelo.publicacion.Suplemento;
import air.epaper.protec.Orbyt.smartphone.adapter.edge6.Edge6DescargasAdapter;
import air.epaper.protec.Orbyt.smartphone.adapter.edge6.Edge6SuplementosAdapter;
import air.epaper.protec.Orbyt.smartphone.api.SPublicacionesAPI;
import air.epaper.protec.Orbyt.smartphone.fragment.SDescargasFragment;
import air.epaper.protec.Orbyt.smartphone.interfaz.IBroadcastable;
import air.epaper.protec.Orbyt.smartphone.interfaz.IDescargasEdge6;
import air.epaper.protec.Orbyt.smartphone.interfaz.IDescargasEvent;
import air.epaper.protec.Orbyt.smartphone.interfaz.IFragmentsTransitionsEdge6;
import air.epaper.protec.Orbyt.smartphone.modelo.Edge6Publicacion;
import air.epaper.protec.Orbyt.smartphone.utils.Edge6Utils;
import air.epaper.protec.Orbyt.utils.BitmapUtils;
import air.epaper.protec.Orbyt.utils.OrbytUtils;
import air.epaper.protec.Orbyt.visor.Visor;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanrelor.utils.logmanager.LogManager;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Smartphone edge 6 publication details
 */
public class SDetallePublicacionEdge6Fragment extends Fragment implements IDescargasEvent, IMostrarProgress,
        IBroadcastable, IDescargasEdge6 {

    /**
     * Replaced by every setDescargas call, including those made from the login and
     * download-complete receivers, so click handlers and the delete task always use whichever
     * instance is current.
     */
    private Edge6DescargasAdapter descargasAdapter;
    private ImageView ivDescargas, ivPapelera, ivPublicacion, ivSuplementos, ivLogo, ivPortada;
    private IFragmentsTransitionsEdge6 iFragmentsTransitionsEdge6;
    /**
     * Filled by setSuplementos in the same order the attachment adapter receives it, so a row
     * position in lvSuplementos indexes straight into this list; it stays null while the
     * publication is a magazine.
     */
    private ArrayList<PublicacionAdjunta> publicacionAdjuntas;
    /**
     * Held in a field so the anonymous button listeners created with it can close it.
     */
    private DialogMensaje2Button dialogMensaje2Button;
    /**
     * Its name sets the title, the empty-downloads text and the key for the downloads lookup, so
     * it must be loaded before initViews runs.
     */
    private PublicacionGrupoHome publicacion;
    private ProgressBar progressPortada;
    /**
     * Used only while publicacionPeriodico is set; it picks the cover URI and filters which
     * attachments are listed.
     */
    private String edicionPeriodico;
    /**
     * Opened by the confirm button of the delete dialog and closed by
     * AsyncDeleteArchivo.onPostExecute once the files are gone.
     */
    private DialogEliminacion dialogEliminacion;
    private TextView tvTitle;
    private RelativeLayout rlDetail, rlPortada, rlSuplementos, rlDescargas, rlCargando;
    /**
     * setData, the cover click and ivLogoClicked branch on which of these two is non-null,
     * checking the newspaper first and treating every other case as a magazine.
     */
    private PublicacionRevista publicacionRevista;
    private PublicacionPeriodico publicacionPeriodico;
    private Kiosko kiosko;
    /**
     * Travels as milliseconds in both the arguments and the saved state, and is handed back as a
     * long when the kiosk view is opened.
     */
    private Date fecha;
    /**
     * Set only through setPublicacion, so apart from that call these two values come back only
     * from the saved state, never from the arguments.
     */
    private String transitionName;
    private int logo;
    private ListView lvSuplementos, lvDescargas;
    private LogManager logManager = new LogManager(SDetallePublicacionEdge6Fragment.class.getName());

    /**
     * Registered on request through registerFalloDescargaReceiver. On a failure broadcast it hides
     * the loading overlay and shows an error dialog whose button also unregisters this receiver,
     * so each later download must register it again.
     */
    private BroadcastReceiver falloDescargaReceiver = new BroadcastReceiver() {
        // Kept as a field so the button listener created inside the same call can dismiss the
        // dialog.
        public DialogMensaje1Button dialogError;

        @Override
        public void onReceive(Context context, Intent intent) {
            mostrarProgress(false);
            dialogError = new DialogMensaje1Button(getActivity(), getString(R.string.error_descarga),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogError.dismiss();
                            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(falloDescargaReceiver);
                        }
                    });
            dialogError.show();
        }
    };

    /**
     * Registered in onCreateView and removed in onDestroyView. Checking the action again means
     * only login broadcasts rebuild the download list for the newly logged-in user.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.lanrelor.orbyt.LOGIN".equals(intent.getAction())) {
                setDescargas();
            }
        }
    };

    /**
     * Rebuilds the download list for any broadcast matching the filter passed to
     * registerDescargaCompletaReceiver.
     */
    private BroadcastReceiver descargaCompletaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setDescargas();
        }
    };

    /**
     * The host is stored as the transitions callback only when it implements the interface;
     * ivLogoClicked relies on this field being set.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof IFragmentsTransitionsEdge6) {
            iFragmentsTransitionsEdge6 = (IFragmentsTransitionsEdge6) activity;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every key here must match the keys read in onCreateView. Both
        // branches there use the same keys, whether the values come from the arguments or from the
        // saved state.
        outState.putParcelable(PublicacionGrupoHome.class.getName(), publicacion);
        outState.putParcelable(PublicacionPeriodico.class.getName(), publicacionPeriodico);
        outState.putParcelable(PublicacionRevista.class.getName(), publicacionRevista);
        outState.putParcelable(Kiosko.class.getName(), kiosko);
        outState.putLong(Date.class.getName(), fecha.getTime());
        // edicionPeriodico is null for magazines; the Bundle stores that null, and onCreateView
        // reads this key back only for newspapers.
        outState.putString(String.class.getName(), edicionPeriodico);
        outState.putString("transitionName", transitionName);
        outState.putInt("logo", logo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.edge6_publication_detail, container, false);
        // The login receiver is registered once per created view and matched by the unregister
        // call in onDestroyView.
        IntentFilter filter = new IntentFilter("com.lanrelor.orbyt.LOGIN");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginReceiver, filter);
        // On first creation the data comes from the arguments. A recreated fragment reads the same
        // keys from its saved state, plus transitionName and logo, which only the saved state
        // carries.
        if (savedInstanceState == null) {
            publicacion = getArguments().getParcelable(PublicacionGrupoHome.class.getName());
            publicacionPeriodico = getArguments().getParcelable(PublicacionPeriodico.class.getName());
            publicacionRevista = getArguments().getParcelable(PublicacionRevista.class.getName());
            kiosko = getArguments().getParcelable(Kiosko.class.getName());
            // If the Date key is absent, getLong returns its default of 0, which makes fecha the
            // epoch.
            fecha = new Date(getArguments().getLong(Date.class.getName()));
            // The edition is derived from the kiosk and the newspaper only when this instance does
            // not already hold one, so a value it already has is kept rather than recomputed.
            if (edicionPeriodico == null && publicacionPeriodico != null) {
                edicionPeriodico = OrbytUtils.getEdicionPeriodico(getActivity(), kiosko, publicacionPeriodico);
            }
        } else {
            publicacion = savedInstanceState.getParcelable(PublicacionGrupoHome.class.getName());
            publicacionPeriodico = savedInstanceState.getParcelable(PublicacionPeriodico.class.getName());
            publicacionRevista = savedInstanceState.getParcelable(PublicacionRevista.class.getName());
            kiosko = savedInstanceState.getParcelable(Kiosko.class.getName());
            fecha = new Date(savedInstanceState.getLong(Date.class.getName()));
            transitionName = savedInstanceState.getString("transitionName");
            logo = savedInstanceState.getInt("logo");
            // The edition is restored only for newspapers; for a magazine the field keeps whatever
            // this instance already held.
            if (publicacionPeriodico != null) {
                edicionPeriodico = savedInstanceState.getString(String.class.getName());
            }
        }
        // initViews must come after the fields are loaded, because it reads publicacion's name,
        // transitionName and logo.
        initViews(v);
        // The activity's mainContent view is used as the source for the blurred background drawn
        // into rlDetail.
        Edge6Utils.setBlurredImage(getActivity(), getActivity().findViewById(R.id.mainContent), rlDetail);
        setListeners();
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setData runs only after onCreateView has bound every view it writes to.
        setData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView, so a view recreated later does not leave two
        // login registrations behind.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This receiver may never have been registered or may already have been removed by its
        // error dialog, so any exception from unregistering is ignored.
        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(falloDescargaReceiver);
        } catch (Exception ignored) {

        }
    }

    private void setData() {
        // For a newspaper the cover URI is built from the edition and the attachments tab is
        // shown. For a magazine the URI is the first issue's cover joined to the base path with
        // File.separator, which is "/" on Android, so base B and name N give "B/N", and the
        // attachments tab is hidden. The download list is built in both cases.
        tvTitle.setText(publicacion.getNombre());
        if (publicacionPeriodico != null) {
            String uri = OrbytUtils.getPortadaEdicion(edicionPeriodico, publicacionPeriodico);
            // The cover spinner is shown when loading starts and hidden on each of the three end
            // callbacks, so it does not stay visible after a failure or a cancellation.
            BitmapUtils.loadImagen(getActivity(), ivPortada, uri, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    progressPortada.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    progressPortada.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    progressPortada.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    progressPortada.setVisibility(View.GONE);
                }
            });
            ivSuplementos.setVisibility(View.VISIBLE);
            setSuplementos();
        } else if (publicacionRevista != null) {
            String uri = publicacionRevista.getPortadaBase() + File.separator
                    + publicacionRevista.getListaNumeros().get(0).getPortada();
            BitmapUtils.loadImagen(getActivity(), ivPortada, uri, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    progressPortada.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    progressPortada.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    progressPortada.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    progressPortada.setVisibility(View.GONE);
                }
            });
            ivSuplementos.setVisibility(View.GONE);
        }
        setDescargas();
    }

    private void setSuplementos() {
        // Adds attachments flagged principal that list the current edition among their available
        // editions, in three groups: supplements, then magazines, then documents. For example,
        // with edition "A", a supplement available in "A" and "B" is added, but a magazine
        // available only in "B" is skipped.
        publicacionAdjuntas = new ArrayList<>();
        for (Suplemento suplemento : publicacionPeriodico.getListaSuplementos()) {
            if (suplemento.isPrincipal() && suplemento.getEdicionesDisponibles().contains(edicionPeriodico)) {
                publicacionAdjuntas.add(suplemento);
            }
        }
        for (RevistaAdjunta revista : publicacionPeriodico.getListaRevistas()) {
            if (revista.isPrincipal() && revista.getEdicionesDisponibles().contains(edicionPeriodico)) {
                publicacionAdjuntas.add(revista);
            }
        }
        for (Documento documento : publicacionPeriodico.getListaDocumentos()) {
            if (documento.isPrincipal() && documento.getEdicionesDisponibles().contains(edicionPeriodico)) {
                publicacionAdjuntas.add(documento);
            }
        }
        Edge6SuplementosAdapter suplementosAdapter = new Edge6SuplementosAdapter(getActivity(), publicacionAdjuntas,
                publicacionPeriodico);
        lvSuplementos.setAdapter(suplementosAdapter);
    }

    private void setDescargas() {
        // With no logged-in user the list stays empty, so lvDescargas shows its no-downloads empty
        // view. Otherwise the stored downloads are looked up by the user and the publication name.
        Usuario usuario = GeneralAPI.getUsuario(getActivity());
        ArrayList<PublicacionDescargada> publicacionesDescargadas = new ArrayList<>();
        if (usuario != null) {
            publicacionesDescargadas = GestorSD.getInstance(getActivity()).getPublicacionesDescargadasByPublicacion(
                    usuario, publicacion.getNombre());
        }
        // This fragment is passed for two callback parameters, so the adapter reaches both the
        // download events and the Edge 6 download methods through it.
        descargasAdapter = new Edge6DescargasAdapter(getActivity(), this, this, publicacionesDescargadas);
        lvDescargas.setAdapter(descargasAdapter);
    }

    /**
     * Call this before the view is created, because initViews applies transitionName and logo to
     * ivLogo. Both values are written to the saved state and read back on restore.
     */
    public void setPublicacion(Edge6Publicacion publicacion) {
        transitionName = publicacion.getNombre();
        logo = publicacion.getIcono();
    }

    private void initViews(View v) {
        // Binds every view the fragment keeps. Each ListView gets an empty view, so an empty list
        // shows its placeholder, and the downloads placeholder text includes the publication name.
        tvTitle = v.findViewById(R.id.tvNombrePublicacion);
        ivPapelera = v.findViewById(R.id.ivPapelera);
        ivLogo = v.findViewById(R.id.ivLogo);
        ivPublicacion = v.findViewById(R.id.ivPublicacionDiaEdge);
        ivSuplementos = v.findViewById(R.id.ivSuplementosEdge);
        ivDescargas = v.findViewById(R.id.ivDescargasPublicacionEdge);
        rlDetail = v.findViewById(R.id.rlDetailPublication);
        rlPortada = v.findViewById(R.id.rlPortadaEdge);
        rlSuplementos = v.findViewById(R.id.rlSuplementosEdge);
        rlDescargas = v.findViewById(R.id.rlMiCarpetaEdge);
        ivPortada = v.findViewById(R.id.ivPortada);
        progressPortada = v.findViewById(R.id.progressPortada);
        lvSuplementos = v.findViewById(R.id.lvSuplementos);
        lvDescargas = v.findViewById(R.id.lvDescargasPublicacion);
        rlCargando = v.findViewById(R.id.rl_cargando);
        View emptyViewSuplementos = v.findViewById(R.id.emptyViewSuplementos);
        TextView emptyViewDescargas = v.findViewById(R.id.emptyViewDescargas);
        emptyViewDescargas.setText(getString(R.string.no_descargas_disponibles, publicacion.getNombre()));
        lvSuplementos.setEmptyView(emptyViewSuplementos);
        lvDescargas.setEmptyView(emptyViewDescargas);
        // transitionName and logo must already be set, either from setPublicacion or from the
        // saved state, before this runs.
        ivLogo.setTransitionName(transitionName);
        ivLogo.setImageResource(logo);
    }

    private void setListeners() {
        // The three tab icons each switch panels. The cover, the attachment rows and the logo
        // start navigation, and the trash icon starts deletion of the marked downloads.
        ivPublicacion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivPublicacionClicked();
            }
        });

        ivSuplementos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivSuplementosClicked();
            }
        });

        ivDescargas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivDescargasClicked();
            }
        });

        ivPortada.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This fragment is passed as both the progress handler and the broadcast handler,
                // so SPublicacionesAPI can show the overlay and register the download receivers
                // here.
                if (publicacionPeriodico != null) {
                    SPublicacionesAPI.portadaPeriodicoClicked(getActivity(), edicionPeriodico, kiosko,
                            publicacionPeriodico, publicacion, SDetallePublicacionEdge6Fragment.this,
                            SDetallePublicacionEdge6Fragment.this, null);
                } else if (publicacionRevista != null) {
                    // The magazine path always opens the first issue, the same one whose cover
                    // setData displayed.
                    SPublicacionesAPI.portadaRevistaClicked(getActivity(), publicacionRevista,
                            publicacionRevista.getListaNumeros().get(0), kiosko, publicacion,
                            SDetallePublicacionEdge6Fragment.this, SDetallePublicacionEdge6Fragment.this, null);
                }
            }
        });

        lvSuplementos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position maps straight into publicacionAdjuntas because the adapter was
                // built from that same list in the same order.
                PublicacionAdjunta adjunta = publicacionAdjuntas.get(position);
                SPublicacionesAPI.publicacionAdjuntaClick(getActivity(), adjunta, kiosko, publicacion,
                        SDetallePublicacionEdge6Fragment.this, SDetallePublicacionEdge6Fragment.this);
            }
        });

        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivLogoClicked();
            }
        });

        ivPapelera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performDelete();
            }
        });
    }

    /**
     * The kiosk view gets the publication, the kiosk and the date in milliseconds, along with
     * whichever typed publication this screen holds.
     */
    private void ivLogoClicked() {
        if (publicacionPeriodico != null) {
            iFragmentsTransitionsEdge6.showKioskoPublicacion(publicacion, kiosko, fecha.getTime(), publicacionPeriodico);
        } else {
            iFragmentsTransitionsEdge6.showKioskoPublicacion(publicacion, kiosko, fecha.getTime(), publicacionRevista);
        }
    }

    /**
     * Each tab method shows its own panel, hides the other two, sets its own pressed icon and
     * resets the other two icons. The trash icon is hidden outside the downloads panel.
     */
    private void ivPublicacionClicked() {
        rlPortada.setVisibility(View.VISIBLE);
        rlSuplementos.setVisibility(View.GONE);
        rlDescargas.setVisibility(View.GONE);
        ivPapelera.setVisibility(View.GONE);
        ivPublicacion.setImageResource(R.drawable.edge6_publicacion_dia_pressed);
        ivSuplementos.setImageResource(R.drawable.edge6_suplementos);
        ivDescargas.setImageResource(R.drawable.edge6_carpeta_publicacion);
    }

    private void ivSuplementosClicked() {
        rlPortada.setVisibility(View.GONE);
        rlSuplementos.setVisibility(View.VISIBLE);
        rlDescargas.setVisibility(View.GONE);
        ivPapelera.setVisibility(View.GONE);
        ivPublicacion.setImageResource(R.drawable.edge6_publicacion_dia);
        ivSuplementos.setImageResource(R.drawable.edge6_suplementos_pressed);
        ivDescargas.setImageResource(R.drawable.edge6_carpeta_publicacion);
    }

    private void ivDescargasClicked() {
        rlPortada.setVisibility(View.GONE);
        rlSuplementos.setVisibility(View.GONE);
        rlDescargas.setVisibility(View.VISIBLE);
        // The trash icon appears only when at least one download is already marked in the adapter.
        mostrarPapelera(descargasAdapter.getPublicacionesMarcadas().size() > 0);
        ivPublicacion.setImageResource(R.drawable.edge6_publicacion_dia);
        ivSuplementos.setImageResource(R.drawable.edge6_suplementos);
        ivDescargas.setImageResource(R.drawable.edge6_carpeta_publicacion_pressed);
    }

    @Override
    public void abrirVisor(int position) {
        // Starts the viewer with the item's PDF data, then reports the opening through
        // GeneralAPI.openVisor. The state is DESCARGADA or NO_DESCARGADA depending on
        // isDescargado.
        PublicacionDescargada item = descargasAdapter.getItem(position);
        DatosPDF datos = item.getDatos();
        Intent visor = new Intent(getActivity(), Visor.class);
        visor.putExtra("datos_pdf", datos);
        int estadoDescarga = item.isDescargado() ? Visor.EstadoPublicacion.DESCARGADA : Visor.EstadoPublicacion.NO_DESCARGADA;
        String tipoPublicacion, mensaje;
        // The type comes from the thumbnail path, checking "type3" before "type1", and any other
        // path counts as "type2". For example, a thumbnail containing "type1" gives "type1" and
        // "Prensa".
        if (item.getMiniatura().contains("type3")) {
            tipoPublicacion = "type3";
            mensaje = "Libro";
        } else if (item.getMiniatura().contains("type1")) {
            tipoPublicacion = "type1";
            mensaje = "Prensa";
        } else {
            tipoPublicacion = "type2";
            mensaje = "Revista";
        }

        visor.putExtra("id", 0);
        startActivity(visor);
        GeneralAPI.openVisor(getActivity(), datos, tipoPublicacion, kiosko, estadoDescarga, mensaje,
                "", 0);
    }

    @Override
    public void borrarArchivos(final List<Integer> posiciones, SDescargasFragment.VistaSeleccionada vista) {
        // The singular message is the default. For the PUBLICACIONES view it becomes singular for
        // one position and plural otherwise, and other views keep the default.
        String textoMostrar = getString(R.string.mensaje_eliminar_publicacion);

        switch (vista) {
            case PUBLICACIONES:
                textoMostrar = getString(posiciones.size() == 1 ? R.string.mensaje_eliminar_publicacion :
                        R.string.mensaje_eliminar_publicaciones);
                break;
        }

        dialogMensaje2Button = new DialogMensaje2Button(getActivity(), textoMostrar,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogMensaje2Button.cerrar();
                    }
                }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogEliminacion = new DialogEliminacion(getActivity());
                dialogEliminacion.show();
                dialogMensaje2Button.cerrar();
                ArrayList<PublicacionDescargada> publicacionDescargadasseleccionadas = new ArrayList<>();
                // Positions are resolved against the adapter that is current when the user
                // confirms.
                for (Integer pos : posiciones) {
                    PublicacionDescargada item = descargasAdapter.getItem(pos);
                    publicacionDescargadasseleccionadas.add(item);
                }
                // The resolved items are handed to the task, which removes them by equals, so an
                // adapter rebuilt meanwhile does not matter.
                new AsyncDeleteArchivo(publicacionDescargadasseleccionadas, posiciones).execute();
            }
        });
        dialogMensaje2Button.show();
    }

    @Override
    public void performDelete() {
        if (descargasAdapter.getPublicacionesMarcadas().size() > 0) {
            borrarArchivos(descargasAdapter.getPublicacionesMarcadas(), SDescargasFragment.VistaSeleccionada.PUBLICACIONES);
        } else {
            Toast.makeText(getActivity(),
                    getString(R.string.selecciona_publicaciones_a_borrar),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void mostrarProgress(boolean show) {
        // The full loading overlay is toggled by SPublicacionesAPI, and falloDescargaReceiver
        // hides it after a failure.
        rlCargando.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void registerFalloDescargaReceiver(IntentFilter filter) {
        // Called once per download request; this receiver is also removed by its own error dialog
        // and in onDestroy.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(falloDescargaReceiver, filter);
    }

    @Override
    public void registerDescargaCompletaReceiver(IntentFilter filter) {
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(descargaCompletaReceiver, filter);
    }

    @Override
    public void unregisterReceiver() {
        // Both receivers are removed together, and an exception from either one is ignored when it
        // was not registered.
        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(falloDescargaReceiver);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(descargaCompletaReceiver);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void mostrarPapelera(boolean mostrar) {
        ivPapelera.setVisibility(mostrar ? View.VISIBLE : View.GONE);
    }

    /**
     * Deletes the confirmed downloads off the main thread, then removes them from the list and
     * closes the progress dialog on the UI thread.
     */
    private class AsyncDeleteArchivo extends AsyncTask<Void, Void, Void> {

        private ArrayList<PublicacionDescargada> publicaciones;
        private final String usuario;
        private List<Integer> positions;

        public AsyncDeleteArchivo(ArrayList<PublicacionDescargada> publicaciones, List<Integer> positions) {
            this.publicaciones = publicaciones;
            this.positions = positions;
            // The user name is read in the constructor, on the UI thread, before the task starts.
            usuario = GeneralAPI.getUserName(getActivity());
        }

        @Override
        protected Void doInBackground(Void... voids) {
            logManager.info("Eliminando archivo...");
            // The file and record deletion runs on the background thread, so the UI stays
            // responsive while it works.
            OrbytUtils.deletePublicaciones(getActivity(), publicaciones, usuario);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            lvDescargas.invalidateViews();
            ArrayList<PublicacionDescargada> pubBorradas = new ArrayList<>();
            // The items collected when the deletion was confirmed are used, since the adapter may
            // have been rebuilt while the task ran.
            for (PublicacionDescargada item : publicaciones) {
                pubBorradas.add(item);
            }
            // Items are removed from the adapter after the files are deleted, and
            // notifyDataSetChanged then redraws the list without them.
            descargasAdapter.remove(pubBorradas);

            descargasAdapter.notifyDataSetChanged();
            // Closes the progress dialog that the confirm button opened before starting this task.
            dialogEliminacion.cerrar();
        }
    }
}
