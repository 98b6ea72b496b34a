/*
 * Shows one newspaper kiosk's issue for a chosen date and edition as a list: the first row is the
 * front page, and the rest are the principal supplements, magazines and documents offered in that
 * edition. onCreateView restores the kiosk, publication, date and edition from the saved bundle or
 * reads them from the arguments. It then builds the views, reads the earliest archive date and
 * fills the list. A date chosen in the generic picker or in the Telva issue dialog goes through
 * mostrarPeriodicoFechaSeleccionada, which reads the issue from the local database or downloads
 * and stores it, then rebuilds the list. The photo and video buttons check connectivity, login and
 * purchase before opening SMultimediaFragment. A local receiver for failed downloads is registered
 * through IBroadcastable and removed in onStop.
 */
package air.epaper.protec.Orbyt.smartphone.fragment;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.adapter.inflater.KioskoAdjuntosAT;
import air.epaper.protec.Orbyt.database.GestorContratos;
import air.epaper.protec.Orbyt.database.GestorHemeroteca;
import air.epaper.protec.Orbyt.database.GestorKioskos;
import air.epaper.protec.Orbyt.database.GestorNumerosTelva;
import air.epaper.protec.Orbyt.database.GestorPublicaciones;
import air.epaper.protec.Orbyt.dialog.DialogMensaje1Button;
import air.epaper.protec.Orbyt.dialog.DialogMensaje2Button;
import air.epaper.protec.Orbyt.interfaz.IMostrarProgress;
import air.epaper.protec.Orbyt.metricas.TrackingHelper;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.grupo.Grupo;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.GaleriaFotos;
import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.Multimedia;
import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.Video;
import air.epaper.protec.Orbyt.modelo.publicacion.Documento;
import air.epaper.protec.Orbyt.modelo.publicacion.Edicion;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionAdjunta;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionPeriodico;
import air.epaper.protec.Orbyt.modelo.publicacion.RevistaAdjunta;
import air.epaper.protec.Orbyt.modelo.publicacion.Suplemento;
import air.epaper.protec.Orbyt.parser.LeerXMLFotos;
import air.epaper.protec.Orbyt.parser.LeerXMLPeriodicos;
import air.epaper.protec.Orbyt.parser.LeerXMLVideos;
import air.epaper.protec.Orbyt.smartphone.adapter.SmartphoneKioskoDiariosAdapter;
import air.epaper.protec.Orbyt.smartphone.api.SPublicacionesAPI;
import air.epaper.protec.Orbyt.smartphone.api.VisorAPI;
import air.epaper.protec.Orbyt.smartphone.fragment.dialog.SEdicionesDialogFragment;
import air.epaper.protec.Orbyt.smartphone.fragment.dialog.SIniciarSesionDialogFragment;
import air.epaper.protec.Orbyt.smartphone.fragment.dialog.SNumerosTelvaDialogFragment;
import air.epaper.protec.Orbyt.smartphone.interfaz.IAccionesEdge;
import air.epaper.protec.Orbyt.smartphone.interfaz.IAccionesMenuSmartphone;
import air.epaper.protec.Orbyt.smartphone.interfaz.IBroadcastable;
import air.epaper.protec.Orbyt.smartphone.interfaz.IDiariosEventSmartphone;
import air.epaper.protec.Orbyt.stats.AnalyticInterface;
import air.epaper.protec.Orbyt.stats.OrbytAnalitica;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.ClientProvider;
import air.epaper.protec.Orbyt.utils.DateUtils;
import air.epaper.protec.Orbyt.utils.OrbytUtils;
import air.epaper.protec.Orbyt.view.betterpickers.calendardatepicker.CalendarDatePickerDialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.melnykov.fab.FloatingActionButton;
import com.melnykov.fab.ScrollDirectionListener;
import com.lanrelor.utils.logmanager.LogManager;

import cz.msebera.android.httpclient.Header;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * Acts as click listener for its own buttons and for the host's calendar and editions menu views,
 * as date callback for CalendarDatePickerDialog, as the IDiariosEventSmartphone target that the
 * editions and Telva dialogs call back, and as the IBroadcastable that registers the
 * download-failure receiver.
 */
public class SDiariosFragment extends Fragment implements View.OnClickListener,
        CalendarDatePickerDialog.OnDateSetListener, IDiariosEventSmartphone, IBroadcastable {

    /**
     * Kiosk name that switches on the Telva behaviour. The calendar-mode save and restore compare
     * it ignoring case, while the retry chain and the calendar button use exact equals.
     */
    private static final String TELVA = "Telva";
    private ListView lvListaPublicaciones;
    private LinearLayout llContenedorPA;
    private ImageView expandCollapseIv;
    /**
     * Date of the issue on screen. It drives the quiosco.xml URL, the video file name, the
     * tracking labels and the multimedia arguments. The Telva retry chain moves it back one day
     * per failed download.
     */
    private Date fechaSeleccionada;
    /**
     * Edition code used to filter the attached publications. It is passed to the adapter, the
     * dialogs and tracking.
     */
    private String edicionSeleccionada;
    /**
     * Kiosk shown by this fragment. It is set by newInstance and is not written to the saved
     * bundle, so after recreation loadKiosko must rebuild it from publicacionGrupoHome.
     */
    private Kiosko kiosko;
    private PublicacionGrupoHome publicacionGrupoHome;
    private PublicacionPeriodico publicacionPeriodico;
    /**
     * Earliest date the archive allows. It sets the picker's first year and the lower bound
     * checked in onDateSet.
     */
    private Date fechaMinimaHemeroteca;
    /**
     * Host callbacks. They are set in onAttach only when the context implements each interface,
     * and later code calls them without null checks, so the hosting activity must implement all
     * three.
     */
    private IAccionesMenuSmartphone iAccionesMenuSmartphone;
    private IMostrarProgress iMostrarProgress;
    private IAccionesEdge iAccionesEdge;
    private DialogMensaje1Button dialogError;
    private DialogMensaje2Button dialogMensaje2Button;
    /**
     * Calendar mode of the Telva issue dialog. It is only set for the Telva kiosk and is saved by
     * ordinal.
     */
    private SNumerosTelvaDialogFragment.ModoCalendario modoCalendarioTelva;
    private Grupo grupo;
    private AnalyticInterface mAnalyticListener;
    private LogManager logManager = new LogManager(SDiariosFragment.class.getName());
    /**
     * Number of retries in the current Telva chain. Each retry asks for the issue one day earlier.
     */
    private int numReintentos = 0;
    /**
     * Caps the Telva chain at this many retries after the first failure, so the search reaches
     * back at most this many days before giving up.
     */
    private static final int MAX_REINTENTOS = 365;

    /**
     * No-argument constructor that the framework uses to recreate the fragment. In that case
     * mAnalyticListener stays null, which is why every sendAnalytic call is guarded.
     */
    public SDiariosFragment() {
    }

    /**
     * Keeps the analytics listener, which receives a label for each button and list tap.
     */
    public SDiariosFragment(AnalyticInterface ai) {
        this.mAnalyticListener = ai;
    }


    public PublicacionGrupoHome getPublicacionGrupoHome() {
        return publicacionGrupoHome;
    }

    /**
     * Takes each host callback the context implements, so they are available before onCreateView
     * runs.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IAccionesMenuSmartphone) {
            iAccionesMenuSmartphone = (IAccionesMenuSmartphone) context;
        }

        if (context instanceof IMostrarProgress) {
            iMostrarProgress = (IMostrarProgress) context;
        }

        if (context instanceof IAccionesEdge) {
            iAccionesEdge = (IAccionesEdge) context;
        }
    }

    /**
     * Stores the kiosk straight in the field rather than in the arguments. The other state
     * (publication, group, date) is expected in the arguments read by onCreateView.
     */
    public static SDiariosFragment newInstance(Kiosko kiosko, AnalyticInterface ai) {
        SDiariosFragment sDiariosFragment = new SDiariosFragment(ai);
        sDiariosFragment.kiosko = kiosko;
        return sDiariosFragment;
    }

    /**
     * Writes the state onCreateView needs, keyed by class name. The date is written only when set.
     * The edition is stored under the String class name as key.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        logManager.onSavedInstance();
        super.onSaveInstanceState(outState);
        if (fechaSeleccionada != null) {
            outState.putLong(Date.class.getName(), fechaSeleccionada.getTime());
        }

        outState.putString(String.class.getName(), edicionSeleccionada);


        outState.putParcelable(Grupo.class.getName(), grupo);
        outState.putParcelable(PublicacionGrupoHome.class.getName(), publicacionGrupoHome);
        outState.putParcelable(PublicacionPeriodico.class.getName(), publicacionPeriodico);

        // For Telva the calendar mode is stored as its ordinal and read back with values()[...] in
        // onCreateView, so the order of ModoCalendario's constants must not change between saving
        // and restoring.
        if (kiosko != null && kiosko.getNombre() != null && kiosko.getNombre().equalsIgnoreCase(TELVA)) {
            outState.putInt(SNumerosTelvaDialogFragment.ModoCalendario.class.getName(), modoCalendarioTelva.ordinal());


        }
    }

    /**
     * Looks up the kiosk from the stored publication only when it is missing, as after recreation.
     * A kiosk set by newInstance is kept.
     */
    private void loadKiosko() {

        if (kiosko == null && publicacionGrupoHome != null) {
            kiosko = GestorKioskos.getInstance(getActivity()).getKioskoByPublicacionGrupoHome(publicacionGrupoHome);
        }

    }

    /**
     * Resolves state before any view code runs. Saved state wins over arguments, and
     * publicacionGrupoHome is read before loadKiosko because the kiosk lookup depends on it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logManager.onFragmentCreateView();
        View rootView = inflater.inflate(R.layout.smartphone_kiosko_diarios, container,
                false);
        if (savedInstanceState != null) {

            publicacionGrupoHome = savedInstanceState.getParcelable(PublicacionGrupoHome.class.getName());
            loadKiosko();
            // getLong returns 0 when no date was saved, which gives the Date at epoch time 0.
            fechaSeleccionada = new Date(savedInstanceState.getLong(Date.class.getName()));
            edicionSeleccionada = savedInstanceState.getString(String.class.getName());
            publicacionPeriodico = savedInstanceState.getParcelable(PublicacionPeriodico.class.getName());
            grupo = savedInstanceState.getParcelable(Grupo.class.getName());

            if (kiosko != null && kiosko.getNombre() != null && kiosko.getNombre().equalsIgnoreCase(TELVA)) {
                modoCalendarioTelva = SNumerosTelvaDialogFragment.ModoCalendario.values()[savedInstanceState
                        .getInt(SNumerosTelvaDialogFragment.ModoCalendario.class.getName())];
            }
        } else {
            Bundle args = getArguments();
            if (args != null) {
                publicacionGrupoHome = args.getParcelable(PublicacionGrupoHome.class.getName());
                loadKiosko();
                grupo = args.getParcelable(Grupo.class.getName());

                // Only fills fields that are still null, so values already held by this instance
                // are kept.
                if (publicacionPeriodico == null) {
                    publicacionPeriodico = (PublicacionPeriodico) args.getParcelable(PublicacionPeriodico.class.getName());
                }
                if (fechaSeleccionada == null) {
                    // With no date argument the current time is used, so the issue defaults to
                    // today.
                    fechaSeleccionada = new Date(args.getLong(Date.class.getName(), new Date().getTime()));
                }

                if (kiosko != null && kiosko.getNombre() != null && kiosko.getNombre().equalsIgnoreCase(TELVA)) {
                    // A fresh Telva screen starts its issue dialog in PORTADAS mode.
                    modoCalendarioTelva = SNumerosTelvaDialogFragment.ModoCalendario.PORTADAS;

                }
            }
            // Computes the edition from the kiosk and publication when none was restored or set
            // earlier.
            if (edicionSeleccionada == null) {
                edicionSeleccionada = OrbytUtils.getEdicionPeriodico(getActivity(),
                        kiosko, publicacionPeriodico);
            }

        }
        // Order matters. initViews needs the kiosk and publication and assigns the list and panel
        // views that inicializarUIPeriodico uses. getFechaMinimaHemeroteca needs the kiosk URL.
        initViews(rootView);
        getFechaMinimaHemeroteca();
        inicializarUIPeriodico();
        return rootView;
    }

    /**
     * Wires the photo and video floating buttons, builds the attachments panel and sets up the
     * action bar. It dereferences kiosko without a check, so the kiosk must be resolved by this
     * point.
     */
    private void initViews(View rootView) {

        FloatingActionButton fabFotos;
        FloatingActionButton fabVideos;

        fabVideos = (FloatingActionButton) rootView.findViewById(R.id.iv_videos);
        fabFotos = (FloatingActionButton) rootView.findViewById(R.id.iv_fotos);

        fabFotos.setOnClickListener(this);
        fabVideos.setOnClickListener(this);

        lvListaPublicaciones = (ListView) rootView
                .findViewById(R.id.lv_lista_publicaciones);
        // The scroll listener is attached through the photo button but shows or hides both buttons
        // together: they are shown when scrolling down and hidden when scrolling up.
        fabFotos.attachToListView(lvListaPublicaciones, new ScrollDirectionListener() {
            @Override
            public void onScrollDown() {
                fabFotos.show(true);
                fabVideos.show(true);
            }

            @Override
            public void onScrollUp() {
                fabFotos.hide(true);
                fabVideos.hide(true);
            }
        });


        // An empty photo or video URL on the kiosk hides the matching button, so those downloads
        // are only reachable when a URL exists.
        if (kiosko.getFotos().length() == 0) {
            rootView.findViewById(R.id.iv_fotos).setVisibility(View.GONE);
        }

        if (kiosko.getVideos().length() == 0) {
            rootView.findViewById(R.id.iv_videos).setVisibility(View.GONE);
        }


        // The panel is only built when the fragment has a context. llContenedorPA and
        // expandCollapseIv stay null otherwise, yet the list's click handler reads them.
        if (getContext() != null) {

            ArrayList<LinearLayout> elementosVistos = new ArrayList<>();
            // Pintamos las capas con las URL de descarga


            new KioskoAdjuntosAT(getContext(), rootView,
                    grupo, kiosko, publicacionPeriodico,
                    edicionSeleccionada, elementosVistos, fechaSeleccionada).execute();

            // Generamos el panel deslizante con las publicaciones adjuntas
            expandCollapseIv = (ImageView) rootView
                    .findViewById(R.id.ivExpandirPA);
            // The attachments panel starts collapsed with the expand icon. The ivExpandirPA click
            // toggles it.
            llContenedorPA = (LinearLayout) rootView.findViewById(R.id.ll);
            llContenedorPA.setVisibility(View.GONE);
            expandCollapseIv.setImageResource(R.drawable.ic_kiosco_slide_expand);
            expandCollapseIv.setOnClickListener(this);

        }

        inicializarActionBarYMenu();
    }


    /**
     * Parses the archive's earliest date for this kiosk as dd/MM/yyyy. If parsing fails it falls
     * back to a fixed date, parsed the same way. If that parse also fails, it builds the same date
     * with GregorianCalendar, where month index 2 is March because Calendar months start at 0.
     */
    private void getFechaMinimaHemeroteca() {
        String minimaFecha = GestorHemeroteca.getInstance(getActivity())
                .getFechaByQuiosco(kiosko.getUrl());
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy",
                Locale.getDefault());
        fechaMinimaHemeroteca = null;
        try {
            fechaMinimaHemeroteca = sdf.parse(minimaFecha);
        } catch (ParseException e) {
            logManager.error("ParseException: " + e.getMessage());
            try {
                fechaMinimaHemeroteca = sdf.parse("01/03/2010");
            } catch (ParseException e1) {
                logManager.error("Otro error parseando la fecha 01/03/2010: " + e1.getMessage());
                fechaMinimaHemeroteca = new GregorianCalendar(2010, 2, 1).getTime();
            }

        }
    }

    /**
     * Sets the action bar title to the kiosk name in upper case, shows the newspaper menu options
     * and shows the user name and downloads only when logged in. It then routes the host's
     * calendar and editions views to this fragment's onClick, which is why onClick handles
     * llCalendarioMenu and llEdicionesMenu.
     */
    private void inicializarActionBarYMenu() {

        iAccionesMenuSmartphone.cambiarTituloActionBar(kiosko.getNombre().toUpperCase());
        iAccionesMenuSmartphone.mostrarOpcionesDiarios(true);
        iAccionesMenuSmartphone.showMenuIndicator(true);
        if (GeneralAPI.isUserLogged(getActivity())) {
            iAccionesMenuSmartphone.ponerUsuario(GeneralAPI.getUserName(getActivity()));
            iAccionesMenuSmartphone.mostrarDescargas(true);
        } else {
            iAccionesMenuSmartphone.ponerUsuario("");
            iAccionesMenuSmartphone.mostrarDescargas(false);
        }

        iAccionesMenuSmartphone.getViewCalendario().setOnClickListener(this);
        iAccionesMenuSmartphone.getViewEdiciones().setOnClickListener(this);

    }

    /**
     * Hides any leftover progress indicator and tracks the kiosk view. The empty string makes
     * trackKiosk derive the date from fechaSeleccionada.
     */
    @Override
    public void onResume() {
        iMostrarProgress.mostrarProgress(false);
        trackKiosk("");
        super.onResume();
    }

    @Override
    public void onStop() {

        // When the download dialog is still showing as the fragment stops, it is hidden without
        // firing its listener, and a local START_NOTIFICATION broadcast is sent.
        if (VisorAPI.isDialogShowing()) {
            VisorAPI.hideDialogDescargaWithoutListener();
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("START_NOTIFICATION"));
        }

        // Para evitar posibles IllegalArgumentExceptions si ya lo hemos
        // desregistrado

        try {
            // Unregistering a receiver that is not registered throws, so the exception is ignored
            // here and in unregisterReceiver.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(falloDescargaReceiver);
        } catch (Exception e) {

        }

        super.onStop();
    }

    /**
     * Rebuilds the list from publicacionPeriodico and edicionSeleccionada. It keeps only principal
     * items whose available editions contain the selected edition, adding supplements first, then
     * magazines, then documents.
     */
    private void inicializarUIPeriodico() {

        ArrayList<PublicacionAdjunta> listaPublicacionesAdjuntas = new ArrayList<>();

        for (Suplemento suplemento : publicacionPeriodico.getListaSuplementos()) {

            if (suplemento.isPrincipal()) {
                if (suplemento.getEdicionesDisponibles().contains(
                        edicionSeleccionada)) {
                    listaPublicacionesAdjuntas.add(suplemento);
                }
            }

        }

        for (RevistaAdjunta revistaAdjunta : publicacionPeriodico
                .getListaRevistas()) {

            if (revistaAdjunta.isPrincipal()) {
                if (revistaAdjunta.getEdicionesDisponibles().contains(
                        edicionSeleccionada)) {
                    listaPublicacionesAdjuntas.add(revistaAdjunta);
                }
            }

        }
        for (Documento documento : publicacionPeriodico
                .getListaDocumentos()) {
            if (documento.isPrincipal()) {
                if (documento.getEdicionesDisponibles().contains(
                        edicionSeleccionada)) {
                    listaPublicacionesAdjuntas.add(documento);
                }
            }
        }

        // The adapter takes the publication itself for row 0, so the attachment list is offset by
        // one from the row positions.
        SmartphoneKioskoDiariosAdapter adapter = new SmartphoneKioskoDiariosAdapter(
                publicacionPeriodico, listaPublicacionesAdjuntas, getActivity(), edicionSeleccionada);
        lvListaPublicaciones.setAdapter(adapter);

        // The lambda captures this build's attachment list. Every rebuild installs a new adapter
        // and a new listener, so rows and list always match.
        lvListaPublicaciones.setOnItemClickListener((adapterView, viewClickada, i, l) -> {

            // While the attachments panel is open, a tap only collapses it and opens nothing.
            if (llContenedorPA.getVisibility() == View.VISIBLE) {
                llContenedorPA.setVisibility(View.GONE);
                expandCollapseIv.setImageResource(R.drawable.ic_kiosco_slide_expand);
            } else {
                if (mAnalyticListener != null) {
                    mAnalyticListener.sendAnalytic("publicación");
                }
                // Row 0 opens the front page. Any other row i opens attachment i - 1; for example
                // tapping row 3 opens listaPublicacionesAdjuntas.get(2).
                if (i == 0) {
                    SPublicacionesAPI.portadaPeriodicoClicked(getActivity(), edicionSeleccionada,
                            kiosko,
                            publicacionPeriodico,
                            publicacionGrupoHome,
                            iMostrarProgress,
                            this,
                            iAccionesEdge);
                } else {
                    PublicacionAdjunta publicacionClickada = listaPublicacionesAdjuntas.get(i - 1);
                    SPublicacionesAPI.publicacionAdjuntaClick(getActivity(),
                            publicacionClickada,
                            kiosko,
                            publicacionGrupoHome,
                            iMostrarProgress,
                            this);


                }
            }
        });
    }

    /**
     * Shows a two-button dialog. The first button only dismisses it. The second opens the login
     * dialog on the activity's fragment manager and then dismisses it.
     */
    private void mostrarDialogLogin(String mensaje) {

        dialogMensaje2Button = new DialogMensaje2Button(getActivity(), mensaje, view ->
                dialogMensaje2Button.dismiss(), view -> {
            SIniciarSesionDialogFragment siniciarSesionDialogFragment;
            siniciarSesionDialogFragment = new SIniciarSesionDialogFragment();
            siniciarSesionDialogFragment.show(getActivity().getSupportFragmentManager(), SIniciarSesionDialogFragment.class.getName());
            dialogMensaje2Button.dismiss();
        });
        dialogMensaje2Button.show();
    }

    /**
     * Tells the user they hold no subscription. Its button dismisses the dialog and opens the
     * purchase page through AppUtils.lanzarWeb.
     */
    private void showDialogContratos() {

        dialogError = new DialogMensaje1Button(getActivity(),
                getString(R.string.no_dispone_contratos),
                view -> {
                    dialogError.dismiss();
                    AppUtils.lanzarWeb(getActivity(), "https://secure.kiosk.example/v2.0/paso1.html", "", 503);
                });

        dialogError.show();
    }

    /**
     * Shows a one-button message with no listener attached.
     */
    private void showErrorDialog(String mensaje) {
        dialogError = new DialogMensaje1Button(getActivity(),
                mensaje, null);
        dialogError.show();
    }

    /**
     * Loads the issue for fechaSeleccionada after tracking the change and closing the drawer. A
     * copy already stored in the local database is shown at once. Otherwise the issue's
     * quiosco.xml is downloaded from the group's smartphone URL and a path built from the date,
     * but only when the device is online.
     */
    private void mostrarPeriodicoFechaSeleccionada() {
        trackKiosk(null);
        iAccionesMenuSmartphone.closeDrawer();
        if (GestorPublicaciones.getInstance(getActivity())
                .isPeriodicoInDatabase(kiosko, fechaSeleccionada)) {

            publicacionPeriodico = GestorPublicaciones.getInstance(getActivity())
                    .getPeriodicoByKioskoYFecha(kiosko, fechaSeleccionada);
            // Llamamos al método inicializarUIPeriodico y se genera la nueva
            // lista
            inicializarUIPeriodico();
        } else {
            String urlPeriodico = publicacionGrupoHome.getUrlSmartphone()
                    + "/includes/quiosco/" + DateUtils.getFecha(fechaSeleccionada)
                    + "/quiosco.xml";
            logManager.debug("CAMBIAMOS DE DIA, URL: " + urlPeriodico);
            if (AppUtils.isConnected(getActivity())) {
                descargarInformacionPeriodico(urlPeriodico);
            } else {
                // Mostramos un dialog informando que no hay conexión a internet
                dialogError = new DialogMensaje1Button(
                        getActivity(), getString(R.string.no_internet),
                        null);
                dialogError.show();
            }
        }
    }

    /**
     * Downloads and parses an issue's XML. On a 200 response with a body it replaces
     * publicacionPeriodico, stores it in the database and rebuilds the list. Any other successful
     * response shows a generic access error.
     */
    private void descargarInformacionPeriodico(final String urlPeriodico) {

        ClientProvider.getInstance(getActivity()).get(urlPeriodico,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        // Runs for every request, including each Telva retry, so the progress
                        // indicator stays on across the whole chain until success or the final
                        // error.
                        iMostrarProgress.mostrarProgress(true);
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          byte[] responseBody) {
                        iMostrarProgress.mostrarProgress(false);
                        if (statusCode == 200) {
                            if (responseBody != null) {
                                String responseString = new String(responseBody);
                                // The retry counter is reset after a 200 response with a body and
                                // when a chain gives up, so a later Telva chain starts again from zero.
                                numReintentos = 0;
                                publicacionPeriodico = LeerXMLPeriodicos
                                        .parsearPeriodico(responseString, kiosko,
                                                fechaSeleccionada);
                                GestorPublicaciones.getInstance(getActivity())
                                        .insertarPeriodico(publicacionPeriodico);
                                // Llamamos al método inicializarUIPeriodico y se
                                // genera la nueva lista
                                inicializarUIPeriodico();
                            } else {
                                // Mostramos un dialog informando del error al
                                // acceder a la publicación
                                dialogError = new DialogMensaje1Button(getActivity(),
                                        getString(R.string.ocurrio_error_accediendo_publicacion), null);
                                dialogError.show();
                            }
                        } else {
                            // Mostramos un dialog informando del error al
                            // acceder a la publicación
                            dialogError = new DialogMensaje1Button(getActivity(),
                                    getString(R.string.ocurrio_error_accediendo_publicacion), null);
                            dialogError.show();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          byte[] errorResponse, Throwable e) {
                        // Telva issues do not appear every day, so a failed request retries with
                        // the previous day. For example, if the chosen day and the two days before
                        // it fail and the third earlier day succeeds, numReintentos reaches 3 and
                        // fechaSeleccionada ends three days earlier, which is the date the screen
                        // then shows.
                        if (kiosko.getNombre().equals(TELVA) && numReintentos < MAX_REINTENTOS) {
                            numReintentos++;
                            fechaSeleccionada = DateUtils.getDiaAntes(fechaSeleccionada);
                            String urlPeriodico = publicacionGrupoHome.getUrlSmartphone()
                                    + "/includes/quiosco/" + DateUtils.getFecha(fechaSeleccionada)
                                    + "/quiosco.xml";
                            descargarInformacionPeriodico(urlPeriodico);
                        } else {
                            numReintentos = 0;
                            iMostrarProgress.mostrarProgress(false);
                            dialogError = new DialogMensaje1Button(getActivity(),
                                    getString(R.string.no_publicacion_fecha, kiosko.getNombre()), null);
                            dialogError.show();
                        }
                    }
                });

    }

    /**
     * Dispatches by view id. Every branch except the panel toggle first sends the analytics label
     * and a tracking event.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llCalendarioMenu:
                if (mAnalyticListener != null) {
                    mAnalyticListener.sendAnalytic("calendario");
                }
                trackBoton("calendario", "");
                // Telva uses its own issue dialog once GestorNumerosTelva has at least one year
                // stored. With no stored years, or for other kiosks, the generic date picker
                // opens.
                if (kiosko.getNombre().equals(TELVA)
                        && GestorNumerosTelva.getInstance(getActivity()).getYears()
                        .size() > 0) {

                    showTelvaCalendar();
                } else {
                    // abrimos el calendario
                    showDatePicker();
                }

                break;
            case R.id.llEdicionesMenu:
                if (mAnalyticListener != null) {
                    mAnalyticListener.sendAnalytic("ediciones");
                }
                trackBoton("ediciones", "");
                showEdicionesDialog();

                break;
            case R.id.iv_videos:
                if (mAnalyticListener != null) {
                    mAnalyticListener.sendAnalytic("logo videos");
                }
                // The kiosk's video URL and, below, its photo URL are sent as the tracking URL for
                // these buttons.
                trackBoton("videos", kiosko.getVideos());

                getVideos();
                break;
            case R.id.iv_fotos:
                if (mAnalyticListener != null) {
                    mAnalyticListener.sendAnalytic("logo fotos");
                }
                trackBoton("fotos", kiosko.getFotos());

                getGalerias();
                break;
            // Toggles the attachments panel and swaps the expand or collapse icon to match.
            case R.id.ivExpandirPA:
                if (llContenedorPA.getVisibility() == View.GONE) {
                    llContenedorPA.setVisibility(View.VISIBLE);
                    expandCollapseIv
                            .setImageResource(R.drawable.ic_kiosco_slide_collapse);
                } else {
                    llContenedorPA.setVisibility(View.GONE);
                    expandCollapseIv.setImageResource(R.drawable.ic_kiosco_slide_expand);
                }
                break;
        }
    }

    /**
     * Opens the Telva issue dialog and passes the mode as 1 for MESES and 0 for any other mode, or
     * when no mode is set. It also passes the year of fechaSeleccionada and the date itself. The
     * dialog reports back through changeDateTelva.
     */
    private void showTelvaCalendar() {
        SNumerosTelvaDialogFragment sNumerosTelvaDialogFragment = new SNumerosTelvaDialogFragment();
        Bundle args = new Bundle();

        if (modoCalendarioTelva != null) {
            args.putInt(
                    SNumerosTelvaDialogFragment.ModoCalendario.class.getName(),
                    modoCalendarioTelva
                            .equals(SNumerosTelvaDialogFragment.ModoCalendario.MESES) ? 1
                            : 0);
        } else {
            args.putInt(
                    SNumerosTelvaDialogFragment.ModoCalendario.class.getName(), 0);
        }

        // Get the selected year from the fechaSeleccionada
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(fechaSeleccionada);
        int selectedYear = calendar.get(GregorianCalendar.YEAR);
        args.putInt(Integer.class.getName(), selectedYear);
        args.putLong(Date.class.getName(), fechaSeleccionada.getTime());

        sNumerosTelvaDialogFragment.setArguments(args);
        sNumerosTelvaDialogFragment.setiDiariosEventSmartphone(this);
        sNumerosTelvaDialogFragment.show(getFragmentManager(),
                SNumerosTelvaDialogFragment.class.getName());
    }

    /**
     * Passes the kiosk, the current publication and the edition to the editions dialog, which
     * reports the choice back through changeEdition.
     */
    private void showEdicionesDialog() {
        SEdicionesDialogFragment sEdicionesDialog = new SEdicionesDialogFragment();

        Bundle args = new Bundle();
        args.putParcelable(Kiosko.class.getName(), kiosko);
        args.putParcelable(PublicacionPeriodico.class.getName(),
                publicacionPeriodico);
        args.putString(Edicion.class.getName(), edicionSeleccionada);

        sEdicionesDialog.setArguments(args);
        sEdicionesDialog.setiDiariosEventSmartphone(this);
        sEdicionesDialog.show(getFragmentManager(),
                SEdicionesDialogFragment.class.getName());
    }

    /**
     * Opens the day's videos only after passing four checks in order: connectivity, login,
     * purchase of the publication, then a download. Each failing check shows its own dialog.
     */
    private void getVideos() {
        if (AppUtils.isConnected(getActivity())) {

            if (GeneralAPI.isUserLogged(getActivity())) {

                logManager.debug("Publicacion id: " + publicacionGrupoHome.getIdPublicacion());

                boolean comprada = GestorContratos.getInstance(getActivity())
                        .isPublicacionPurchased(publicacionGrupoHome);

                if (comprada) {
                    // The file name joins year, month and day from DateUtils and adds .xml. It is
                    // appended to the kiosk's video base URL, so that URL must end where the file
                    // name begins.
                    String nombreFichero = DateUtils.getYear(fechaSeleccionada)
                            + DateUtils.getMesValue(fechaSeleccionada)
                            + DateUtils.getDiaMes(fechaSeleccionada) + ".xml";
                    String urlVideos = kiosko.getVideos().concat(nombreFichero);
                    logManager.debug("URL VÍDEOS: " + urlVideos);
                    ClientProvider.getInstance(getActivity()).get(getActivity(), urlVideos,
                            new AsyncHttpResponseHandler() {
                                @Override
                                public void onStart() {
                                    iMostrarProgress.mostrarProgress(true);
                                    super.onStart();
                                }

                                @Override
                                public void onSuccess(int statusCode,
                                                      Header[] headers, byte[] responseBody) {
                                    // Every path that ends the request hides the progress
                                    // indicator. A null parse result is treated like a failed
                                    // download.
                                    if (statusCode == 200) {
                                        if (responseBody != null) {
                                            String responseString = new String(responseBody);
                                            ArrayList<Video> listaVideos = LeerXMLVideos.parsearGalerias(responseString);
                                            iMostrarProgress.mostrarProgress(false);
                                            if (listaVideos != null) {
                                                goToMultimediaWithVideos(listaVideos);
                                            } else {
                                                showErrorDialog(getString(R.string.error_descarga_videos));
                                            }
                                        } else {
                                            iMostrarProgress.mostrarProgress(false);
                                            showErrorDialog(getString(R.string.error_descarga_videos));
                                        }
                                    } else {
                                        iMostrarProgress.mostrarProgress(false);
                                        showErrorDialog(getString(R.string.error_descarga_videos));
                                    }
                                }

                                @Override
                                public void onFailure(int statusCode,
                                                      Header[] headers, byte[] responseBody,
                                                      Throwable error) {
                                    iMostrarProgress.mostrarProgress(false);
                                    showErrorDialog(getString(R.string.error_descarga_videos));
                                    logManager.error("Error downloading videos: " + error.getMessage());
                                }
                            });
                } else {
                    // Mostramos un dialog indicando que no dispone de los
                    // contratos para poder ver los videos
                    showDialogContratos();
                    logManager.warn("No dispone de los contratos para su visualización");
                }
            } else {
                mostrarDialogLogin(getString(R.string.iniciar_sesion_videos));
            }
        } else {
            showErrorDialog(getString(R.string.no_conexion_videos));
        }
    }

    /**
     * Opens the photo galleries after the same connectivity, login and purchase checks as
     * getVideos. Galleries already stored for the kiosk are used directly. Otherwise they are
     * downloaded from the kiosk's photo URL, stored and shown. The request does not depend on
     * fechaSeleccionada.
     */
    private void getGalerias() {
        if (AppUtils.isConnected(getActivity())) {

            if (GeneralAPI.isUserLogged(getActivity())) {
                boolean comprada = GestorContratos.getInstance(getActivity())
                        .isPublicacionPurchased(publicacionGrupoHome);
                if (comprada) {
                    final ArrayList<GaleriaFotos> galerias = GestorKioskos
                            .getInstance(getActivity())
                            .getGaleriasByKiosko(kiosko);
                    // Comprobamos si hay galerías guardadas en la BBDD
                    if (galerias.size() == 0) {
                        ClientProvider.getInstance(getActivity()).get(getActivity(),
                                kiosko.getFotos(),
                                new AsyncHttpResponseHandler() {
                                    @Override
                                    public void onStart() {
                                        iMostrarProgress.mostrarProgress(true);
                                        super.onStart();
                                    }


                                    @Override
                                    public void onSuccess(int statusCode,
                                                          Header[] headers, byte[] responseBody) {
                                        if (statusCode == 200) {
                                            if (responseBody != null) {
                                                String responseString = new String(
                                                        responseBody);
                                                ArrayList<GaleriaFotos> listaGalerias = LeerXMLFotos
                                                        .parsearGalerias(responseString);
                                                if (listaGalerias != null) {
                                                    GestorKioskos.getInstance(
                                                            getActivity()).insertarGalerias(
                                                            listaGalerias, kiosko);
                                                    goToMultimediaWithFotos(listaGalerias);
                                                } else {
                                                    showErrorDialog(getString(R.string.fallo_descargar_fotos));
                                                }

                                            } else {
                                                showErrorDialog(getString(R.string.fallo_descargar_fotos));
                                            }
                                        } else {
                                            showErrorDialog(getString(R.string.fallo_descargar_fotos));
                                        }
                                        // The progress indicator is hidden only after the success
                                        // or error handling above has run.
                                        iMostrarProgress.mostrarProgress(false);
                                    }

                                    @Override
                                    public void onFailure(int statusCode,
                                                          Header[] headers, byte[] errorResponse, Throwable e) {
                                        iMostrarProgress.mostrarProgress(false);
                                        logManager.error("Fallo al descargar las fotos");
                                        showErrorDialog(getString(R.string.fallo_descargar_fotos));
                                    }
                                });
                    } else {
                        goToMultimediaWithFotos(galerias);
                    }
                } else {
                    // Mostramos un dialog indicando que no dispone de los
                    // contratos para poder ver las fotos
                    showDialogContratos();
                }
            } else {
                mostrarDialogLogin(getString(R.string.iniciar_sesion_fotos));
            }
        } else {
            showErrorDialog(getString(R.string.no_conexion_fotos));
        }
    }

    /**
     * Replaces the main content with the multimedia screen and adds it to the back stack, so Back
     * returns to this fragment. The title comes from the kiosk name.
     */
    private void goToMultimediaWithVideos(ArrayList<Video> listaVideos) {
        SMultimediaFragment sMultimediaFragment = new SMultimediaFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(Multimedia.class.getName(),
                listaVideos);
        args.putString("nombre", kiosko.getNombre());
        args.putString("fecha", DateUtils.getFechaDescargaPDF(fechaSeleccionada));
        args.putString("default_edition", edicionSeleccionada);
        sMultimediaFragment.setArguments(args);
        getFragmentManager().beginTransaction()
                .replace(R.id.frame_content, sMultimediaFragment,
                        SMultimediaFragment.class.getName())
                .addToBackStack(SMultimediaFragment.class.getName()).commit();
    }

    /**
     * Same as goToMultimediaWithVideos, except that the title comes from the publication's kiosk
     * name and an open transition is used.
     */
    private void goToMultimediaWithFotos(
            ArrayList<GaleriaFotos> listaGalerias) {
        SMultimediaFragment sMultimediaFragment = new SMultimediaFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(Multimedia.class.getName(),
                listaGalerias);
        args.putString("fecha", DateUtils.getFechaDescargaPDF(fechaSeleccionada));
        args.putString("nombre", publicacionPeriodico.getNombreKiosko());
        args.putString("default_edition", edicionSeleccionada);
        sMultimediaFragment.setArguments(args);
        getFragmentManager().beginTransaction()
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.frame_content, sMultimediaFragment,
                        SMultimediaFragment.class.getName())
                .addToBackStack(SMultimediaFragment.class.getName()).commit();
    }

    /**
     * Sends one button event, labelled with the publication name, edition and date with slashes
     * replaced by underscores. The helper calls run in a fixed order: start, label, event, clear
     * variables, stop.
     */
    private void trackBoton(String boton, String url) {
        TrackingHelper.startActivity(getActivity());
        TrackingHelper.etiquetaPantallaApp(publicacionGrupoHome.getNombre(),
                edicionSeleccionada, DateUtils.getFecha(fechaSeleccionada)
                        .replace("/", "_"), "", "");

        TrackingHelper.kioskButtonInteractionTrackEvent(
                DateUtils.getFecha(fechaSeleccionada).replace("/", "_"),
                System.currentTimeMillis(), boton, url);
        TrackingHelper.clearVars();
        TrackingHelper.stopActivity();
    }

    /**
     * A null or empty date is replaced by fechaSeleccionada with slashes turned into underscores.
     * The page view is only sent when the activity, kiosk and group are all present.
     */
    private void trackKiosk(String date) {
        if (date == null || date.length() == 0) {
            date = DateUtils.getFecha(fechaSeleccionada).replace("/", "_");
        }
        TrackingHelper.startActivity(getActivity());
        TrackingHelper.etiquetaPantallaApp(kiosko.getNombre(), edicionSeleccionada,
                date, "", "");
        TrackingHelper.kioskInteractionTrackEvent(System.currentTimeMillis(),
                kiosko.getNombre(), date, edicionSeleccionada);
        TrackingHelper.clearVars();
        TrackingHelper.stopActivity();

        if (getActivity() != null && kiosko != null && grupo != null) {
            OrbytAnalitica.Companion.getInstance().sendPageView(getActivity(), grupo.getTitulo(), kiosko.getNombre(),
                    edicionSeleccionada, fechaSeleccionada);
        }
    }

    /**
     * Shows a download error when a failure broadcast arrives. The inner dialogError field hides
     * the fragment's field of the same name.
     */
    private BroadcastReceiver falloDescargaReceiver = new BroadcastReceiver() {
        public DialogMensaje1Button dialogError;

        @Override
        public void onReceive(Context context, Intent intent) {
            iMostrarProgress.mostrarProgress(false);
            dialogError = new DialogMensaje1Button(getActivity(),
                    getString(R.string.error_descarga), view -> {
                // The button hides the download dialog and unregisters this receiver, so later
                // failures are only reported after another registerFalloDescargaReceiver call.
                dialogError.dismiss();
                VisorAPI.hideDialogDescarga();
                if (getActivity() != null) {
                    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(falloDescargaReceiver);
                }
            });
            dialogError.show();
        }
    };

    @Override
    public void registerDescargaCompletaReceiver(IntentFilter intentFilter) {
    }

    /**
     * Registers only while attached to an activity. The matching unregister happens in onStop, in
     * unregisterReceiver or in the error dialog's button.
     */
    @Override
    public void registerFalloDescargaReceiver(IntentFilter intentFilter) {
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(falloDescargaReceiver, intentFilter);
        }
    }

    @Override
    public void unregisterReceiver() {
        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(falloDescargaReceiver);
        } catch (Exception e) {

        }
    }

    /**
     * Opens the date picker on fechaSeleccionada. Joda months run from 1 to 12 and the picker
     * expects 0 to 11, hence the minus one. Years run from the archive's first year to the current
     * year, and weeks start on Monday.
     */
    private void showDatePicker() {
        FragmentManager fragmentManager = getFragmentManager();

        DateTime today = new DateTime(fechaSeleccionada.getTime());

        CalendarDatePickerDialog calendarDatePickerDialog = CalendarDatePickerDialog
                .newInstance(this, today.getYear(), today.getMonthOfYear() - 1,
                        today.getDayOfMonth());

        DateTime minDate = new DateTime(fechaMinimaHemeroteca.getTime());
        calendarDatePickerDialog.setYearRange(minDate.getYear(),
                new DateTime(System.currentTimeMillis()).getYear());
        calendarDatePickerDialog.setFirstDayOfWeek(Calendar.MONDAY);

        calendarDatePickerDialog.show(fragmentManager,
                CalendarDatePickerDialog.class.getName());
    }

    /**
     * monthOfYear is zero-based, matching Calendar.set. A date is accepted only when it is not
     * after today and not before the archive minimum, and then the issue is loaded. Otherwise a
     * dialog explains which limit was broken, showing the minimum as dd/MM/yyyy for a date that is
     * too early.
     */
    @Override
    public void onDateSet(CalendarDatePickerDialog dialog, int year,
                          int monthOfYear, int dayOfMonth) {
        Calendar elegido = Calendar.getInstance();
        Calendar hoy = Calendar.getInstance();
        Calendar minimo = Calendar.getInstance();
        elegido.set(year, monthOfYear, dayOfMonth);
        hoy.setTime(new Date());
        minimo.setTime(fechaMinimaHemeroteca);
        if (isDateBeforeToday(elegido, hoy)) {
            if (isDateAfterMinimun(elegido, minimo)) {
                fechaSeleccionada = new Date(elegido.getTimeInMillis());
                mostrarPeriodicoFechaSeleccionada();
            } else {
                SimpleDateFormat sDf = new SimpleDateFormat(
                        "dd/MM/yyyy");
                String text = sDf.format(fechaMinimaHemeroteca);
                dialogError = new DialogMensaje1Button(
                        getActivity(),
                        getString(R.string.fecha_inferior_smartphone,
                                kiosko.getNombre(), text), null);
                dialogError.show();
            }

        } else {
            dialogError = new DialogMensaje1Button(
                    getActivity(),
                    getString(R.string.fecha_superior), null);
            dialogError.show();
        }
    }

    /**
     * Inclusive check that the chosen date is not before the minimum. It compares years first,
     * then day of year within the same year. For example, in the same year day 41 against a
     * minimum of day 60 gives false, while any later year gives true.
     */
    private boolean isDateAfterMinimun(Calendar elegido, Calendar minimo) {
        return (elegido.get(Calendar.DAY_OF_YEAR) >= minimo
                .get(Calendar.DAY_OF_YEAR) && elegido.get(Calendar.YEAR) == minimo
                .get(Calendar.YEAR))
                || elegido.get(Calendar.YEAR) > minimo.get(Calendar.YEAR);
    }

    /**
     * Inclusive check that the chosen date is not after the second calendar, which receives today
     * despite its name. For example, in the same year day 100 against today's day 120 gives true,
     * and today itself is accepted.
     */
    private boolean isDateBeforeToday(Calendar elegido, Calendar minimo) {
        return (elegido.get(Calendar.DAY_OF_YEAR) <= minimo
                .get(Calendar.DAY_OF_YEAR) && elegido.get(Calendar.YEAR) == minimo
                .get(Calendar.YEAR))
                || elegido.get(Calendar.YEAR) < minimo.get(Calendar.YEAR);
    }

    /**
     * Callback from the editions dialog. It refilters the current publication for the new edition
     * without downloading anything, then tracks the change.
     */
    @Override
    public void changeEdition(String newEdition) {
        edicionSeleccionada = newEdition;
        inicializarUIPeriodico();
        trackKiosk(null);
    }

    /**
     * Callback from the Telva dialog. It keeps the mode it reports so the next opening restores
     * it, then loads the issue for the new date.
     */
    @Override
    public void changeDateTelva(Date date, SNumerosTelvaDialogFragment.ModoCalendario modoCalendarioTelva) {
        this.fechaSeleccionada = date;
        this.modoCalendarioTelva = modoCalendarioTelva;
        mostrarPeriodicoFechaSeleccionada();
    }
}
