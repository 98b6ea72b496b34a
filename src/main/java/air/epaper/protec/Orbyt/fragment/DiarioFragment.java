/*
 * Shows one newspaper issue of a kiosk for a chosen date and edition, and lets the user change the
 * date, the edition and the button-driven content. Views are bound in initViews, and the host
 * activity draws the issue through IDiarioEvent.pintarUIPeriodico; the chosen date, edition and
 * loaded issue live in fields that every popup and handler reads and overwrites. A date change
 * goes through mostrarPeriodicoFechaSeleccionada, which reads the local database or downloads and
 * stores the issue, and then actualizarUIPeriodico repaints. Kiosks named Telva get a
 * month-or-cover calendar instead of the day grid, and their downloads step back a day on failure.
 * Buttons open the browser, photo and video galleries, or a second button row, after connection,
 * login and purchase checks.
 */
package air.epaper.protec.Orbyt.fragment;

import air.epaper.protec.Orbyt.HomeActivity;
import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.adapter.EdicionesKioskoPopupAdapter;
import air.epaper.protec.Orbyt.database.GestorContratos;
import air.epaper.protec.Orbyt.database.GestorHemeroteca;
import air.epaper.protec.Orbyt.database.GestorKioskos;
import air.epaper.protec.Orbyt.database.GestorNumerosTelva;
import air.epaper.protec.Orbyt.database.GestorPublicaciones;
import air.epaper.protec.Orbyt.dialog.DialogElegirFecha;
import air.epaper.protec.Orbyt.dialog.DialogMensaje1Button;
import air.epaper.protec.Orbyt.fragment.dialog.IniciarSesionDialogFragment;
import air.epaper.protec.Orbyt.fragment.dialog.MultimediaDialogFragment;
import air.epaper.protec.Orbyt.interfaz.IDiarioEvent;
import air.epaper.protec.Orbyt.interfaz.IMostrarProgress;
import air.epaper.protec.Orbyt.metricas.TrackingHelper;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.grupo.Grupo;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.modelo.kiosko.Boton;
import air.epaper.protec.Orbyt.modelo.kiosko.Botones;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.kiosko.api.BotonAPI;
import air.epaper.protec.Orbyt.modelo.kiosko.api.KioskoAPI;
import air.epaper.protec.Orbyt.modelo.kiosko.interfaz.IBotonera;
import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.GaleriaFotos;
import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.Multimedia;
import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.Video;
import air.epaper.protec.Orbyt.modelo.publicacion.NumeroTelva;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionPeriodico;
import air.epaper.protec.Orbyt.parser.LeerXMLBotones;
import air.epaper.protec.Orbyt.parser.LeerXMLFotos;
import air.epaper.protec.Orbyt.parser.LeerXMLPeriodicos;
import air.epaper.protec.Orbyt.parser.LeerXMLVideos;
import air.epaper.protec.Orbyt.stats.OrbytAnalitica;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.BitmapUtils;
import air.epaper.protec.Orbyt.utils.ClientProvider;
import air.epaper.protec.Orbyt.utils.DateUtils;
import air.epaper.protec.Orbyt.utils.OrbytUtils;
import air.epaper.protec.Orbyt.view.QuickAction;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lanrelor.utils.logmanager.LogManager;

import cz.msebera.android.httpclient.Header;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DiarioFragment extends Fragment implements View.OnClickListener, IBotonera {

	private LogManager logManager = new LogManager(DiarioFragment.class.getName());

	private PublicacionGrupoHome publicacionGrupoHome;
	private Grupo grupo;
	/**
	 * Set directly by newInstance and never written to the saved bundle; after recreation it is
	 * looked up again by loadKiosko from publicacionGrupoHome.
	 */
	private Kiosko kiosco;
	private PublicacionPeriodico publicacionPeriodico;
	/**
	 * Edition name currently shown; actualizarUIPeriodico compares it in upper case against the
	 * new issue's edition names.
	 */
	private String edicionSeleccionada;
	/**
	 * Date of the issue being shown; download URLs, tracking labels and the calendar highlight are
	 * derived from it, and Telva retries move it back one day at a time.
	 */
	private Date dateSeleccionada;
	private EdicionesKioskoPopupAdapter edicionesPopupAdapter;
	private ArrayList<NumeroTelva> numerosTelva;
	
	private Botones botones;

	// Listeners
	private IMostrarProgress iMostrarProgress;
	private IDiarioEvent iDiarioEvent;

	private WebView wvPublicidad;

	// QuickAction calendario
	private QuickAction quickActionCalendar;
	private LinearLayout llSemanas;
	/**
	 * Day button currently highlighted in the grid; it is un-highlighted when another valid day is
	 * tapped.
	 */
	private Button btDiaSeleccionado;
	private Button btYear;
	private Button btMeses;
	/**
	 * Earliest date the day grid accepts; tapping a day before it shows a message instead of
	 * loading.
	 */
	private Date dateMinimaHemeroteca;

	// QuickAction ediciones
	private QuickAction quickActionEdiciones;
	private ListView lvEdiciones;

	private ImageButton ibCalendario;

	// Botones
	private LinearLayout llContenedorBotones1;
	private LinearLayout llContenedorBotones2;
	private ScrollView parentBotonesLand;
	private HorizontalScrollView parentBotonesPort;
	private ImageView ivCerrarBotones;
	
	// Publicaciones adjuntas
	private LinearLayout llContenedorPA;

	/**
	 * Count of consecutive day-back retries of the Telva download. It is shared across the chained
	 * requests and reset to 0 in onFinish once a request ends with the progress hidden.
	 */
	private int numIntentos = 0;
	
	/**
	 * Upper bound for numIntentos, so a Telva search walks back at most this many days before
	 * giving up.
	 */
	private final int maxDias = 365;
	
	/**
	 * Calendar the day grid is drawn from; setCalendario relies only on its month and year and
	 * leaves it on the last day it drew.
	 */
	private Calendar calendar;

	private View viewModoViewPager;
	private View viewModoListas;
	
	// Views para el calendario de telva
	private static final String TELVA = "Telva";
	private LinearLayout llMesesTelva;
	private LinearLayout llPortadasTelva;
	private ImageView ivToggleMode;
	private ModoCalendario modoCalendarioTelva;
	private int yearSeleccionadoTelva;
	/**
	 * True while the Telva calendar is installed in the popup; onFinish in descargarPeriodico uses
	 * it to skip redrawing the day grid, whose month button and week rows are not bound in that
	 * mode.
	 */
	private boolean showingCalendarioTelva = false;
	
	/**
	 * Holds the most recent dialog created by showMessage, invitarIniciarSesion or
	 * actualizarUIPeriodico; the click lambdas dismiss it through this field, so they act on
	 * whichever dialog was created last.
	 */
	private DialogMensaje1Button dialogError;
	
	/**
	 * Each listener is set only when the activity implements that interface, yet onCreateView and
	 * the download handlers call both without null checks, so the host must implement
	 * IMostrarProgress and IDiarioEvent.
	 */
	@Override
	public void onAttach(Activity activity) {
		logManager.onFragmentAttached();
		if (activity instanceof IMostrarProgress) {
			iMostrarProgress = (IMostrarProgress) activity;
		}
		if (activity instanceof IDiarioEvent) {
			iDiarioEvent = (IDiarioEvent) activity;
		}
		super.onAttach(activity);
	}

	public DiarioFragment() {

	}

	/**
	 * Only the kiosk is set here; the group, issue, date and buttons must still arrive through
	 * setArguments, which onCreate reads.
	 */
	public static DiarioFragment newInstance(Kiosko kiosco) {
		DiarioFragment fragment = new DiarioFragment();
		fragment.kiosco = kiosco;
		return fragment;
	}

	/**
	 * Restores state from the saved bundle when there is one, otherwise from the arguments, using
	 * each class's name as its key. loadKiosko must run after publicacionGrupoHome is read,
	 * because it derives the kiosk from it when the field is empty. For Telva kiosks a restored
	 * session takes the calendar mode from its saved ordinal, while a fresh one starts in
	 * PORTADAS. With neither bundle nor arguments, every field except kiosco stays null.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		logManager.onFragmentCreated();
		if (savedInstanceState != null) {
			botones = savedInstanceState.getParcelable(Botones.class.getName());
			grupo = savedInstanceState.getParcelable(Grupo.class.getName());
			publicacionGrupoHome = savedInstanceState
					.getParcelable(PublicacionGrupoHome.class.getName());
			loadKiosko();
			publicacionPeriodico = savedInstanceState
					.getParcelable(PublicacionPeriodico.class.getName());
			dateSeleccionada = new Date(savedInstanceState.getLong(Date.class
					.getName()));
			// equalsIgnoreCase means any letter case of the name selects the Telva data.
			if (kiosco.getNombre().equalsIgnoreCase(TELVA)) {
				numerosTelva = savedInstanceState
						.getParcelableArrayList(NumeroTelva.class.getName());
				modoCalendarioTelva = ModoCalendario.values()[savedInstanceState.getInt(ModoCalendario.class.getName())];
			}
		} else {
			Bundle args = getArguments();
			if (args != null) {
				botones = args.getParcelable(Botones.class.getName());
				grupo = args.getParcelable(Grupo.class.getName());
				publicacionGrupoHome = args
						.getParcelable(PublicacionGrupoHome.class.getName());
				loadKiosko();
				publicacionPeriodico = args
						.getParcelable(PublicacionPeriodico.class.getName());
				dateSeleccionada = new Date(args.getLong(Date.class.getName()));
				if (kiosco.getNombre().equalsIgnoreCase(TELVA)) {
					numerosTelva = args
							.getParcelableArrayList(NumeroTelva.class.getName());
					modoCalendarioTelva = ModoCalendario.PORTADAS;
				}
			}
		}
	}

	/**
	 * Writes the same keys that onCreate reads; kiosco itself is not stored and is rebuilt from
	 * publicacionGrupoHome on restore. The Telva extras are written only when the kiosk is known
	 * and named Telva, which matches the condition under which onCreate reads them.
	 */
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		logManager.onSavedInstance();
		savedInstanceState.putParcelable(Grupo.class.getName(), grupo);
		savedInstanceState.putParcelable(PublicacionGrupoHome.class.getName(),
				publicacionGrupoHome);
		loadKiosko();
		savedInstanceState.putParcelable(PublicacionPeriodico.class.getName(),
				publicacionPeriodico);
		savedInstanceState.putLong(Date.class.getName(),
				dateSeleccionada.getTime());
		savedInstanceState.putParcelable(Botones.class.getName(), botones);
		if (kiosco != null && kiosco.getNombre().equalsIgnoreCase(TELVA)) {
			savedInstanceState.putParcelableArrayList(
					NumeroTelva.class.getName(), numerosTelva);
			savedInstanceState.putInt(ModoCalendario.class.getName(), modoCalendarioTelva.ordinal());
		}
		super.onSaveInstanceState(savedInstanceState);
	}

	/**
	 * Fills kiosco only when it is still null and a group-home publication is available; otherwise
	 * the field is left as it is.
	 */
	private void loadKiosko() {
		if (kiosco == null) {
			if (publicacionGrupoHome != null) {
				kiosco = GestorKioskos.getInstance(getActivity())
						.getKioskoByPublicacionGrupoHome(publicacionGrupoHome);
			}
		}
	}

	/**
	 * Hides any progress, works out the starting edition from the kiosk and issue, binds views and
	 * buttons, then hands the whole state to the host to draw the issue. initViews must come
	 * before inicializarBotones, because the button containers are looked up there, and the
	 * edition adapter it builds is what pintarUIPeriodico receives.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		logManager.onFragmentCreateView();
		iMostrarProgress.mostrarProgress(false);

		View view = inflater.inflate(R.layout.diario_fragment, container, false);

		this.edicionSeleccionada = OrbytUtils.getEdicionPeriodico(
				getActivity(), kiosco, publicacionPeriodico);

		initViews(view);
		
		inicializarBotones();

		iDiarioEvent.pintarUIPeriodico(getActivity(), view,
				dateSeleccionada, edicionSeleccionada, publicacionPeriodico, kiosco, grupo,
				edicionesPopupAdapter, iDiarioEvent, publicacionGrupoHome);

		setBanner();

		return view;
	}

	@Override
	public void onResume() {
		// Tracks the shown date with slashes replaced by underscores, then rebinds all views,
		// which rebuilds both popups from the current date and edition.
		trackKiosk(DateUtils.getFecha(dateSeleccionada).replace("/", "_"));
		initViews(getView());
		if (!AppUtils.isConnected(getActivity())) {
			wvPublicidad.setVisibility(View.INVISIBLE);
		} else {
			wvPublicidad.setVisibility(View.VISIBLE);
		}
		super.onResume();
	}

	/**
	 * Looks up views and attaches listeners. It runs from both onCreateView and onResume, so each
	 * call creates new popups and listeners for the same view tree.
	 */
	private void initViews(View view) {
		wvPublicidad = (WebView) view.findViewById(R.id.wv_publicidad);
		initEdicionesYCalendario(view);

		viewModoViewPager = view.findViewById(R.id.viewModoViewPager);
		viewModoListas = view.findViewById(R.id.viewModoListas);
		llContenedorPA = (LinearLayout) view.findViewById(R.id.llContenedorListasPA);

		((ImageView) view.findViewById(R.id.ivExpandirPA)).setOnClickListener(this);
		((ImageView) view.findViewById(R.id.ivColapsarPA)).setOnClickListener(this);
		
		ivCerrarBotones = (ImageView) view.findViewById(R.id.ivCerrarBotones);
		// Returns from the second-level buttons to the first row: container 2 is cleared and
		// hidden, the scroll parent for the current orientation is hidden (it is looked up on
		// first use), and container 1 is shown again. This undoes what inicializarBotones2Nivel
		// shows.
		ivCerrarBotones.setOnClickListener(v -> {
			llContenedorBotones2.removeAllViews();
			// Ocultamos los contenedores de los botones de segundo nivel
			llContenedorBotones2.setVisibility(View.GONE);
			if (AppUtils.isLandScape(getActivity())) {
				if (parentBotonesLand == null) {
					parentBotonesLand = (ScrollView) view.findViewById(R.id.parentBotonesLand);
				}
				parentBotonesLand.setVisibility(View.GONE);
			} else {
				if (parentBotonesPort == null) {
					parentBotonesPort = (HorizontalScrollView) view.findViewById(R.id.parentBotonesPort);
				}
				parentBotonesPort.setVisibility(View.GONE);
			}
			llContenedorBotones1.setVisibility(View.VISIBLE);
			llContenedorBotones1.bringToFront();
			ivCerrarBotones.setVisibility(View.GONE);
		});

		// The containers are assigned after the close listener is attached; the listener reads
		// them only when clicked, by which time they are bound.
		llContenedorBotones1 = (LinearLayout) view
				.findViewById(R.id.llContenedorBotones1);
		llContenedorBotones2 = (LinearLayout) view
				.findViewById(R.id.llContenedorBotones2);
	}

	/**
	 * Wires the calendar, edition and archive buttons and builds both popups. The archive button
	 * and its label are hidden when the kiosk's archive string is empty. A Telva kiosk gets the
	 * cover-and-month calendar only if the Telva manager has at least one year; otherwise it falls
	 * back to the ordinary day grid used by other kiosks.
	 */
	private void initEdicionesYCalendario(View view) {
		// Botones arriba (Calendario y ediciones)
		ibCalendario = (ImageButton) view.findViewById(R.id.ib_calendario);
		ImageButton ibEdicion = (ImageButton) view
				.findViewById(R.id.ib_edicion);
		ibCalendario.setOnClickListener(this);
		ibEdicion.setOnClickListener(this);

		// Hemeroteca
		ImageButton ibHemeroteca = (ImageButton) view.findViewById(R.id.ib_hemeroteca);
		if (this.kiosco.getHemeroteca().length() == 0) {
			ibHemeroteca.setVisibility(View.INVISIBLE);
			view.findViewById(R.id.tv_hemeroteca).setVisibility(View.INVISIBLE);
		} else {
			ibHemeroteca.setVisibility(View.VISIBLE);
			ibHemeroteca.setOnClickListener(this);
			view.findViewById(R.id.tv_hemeroteca).setVisibility(View.VISIBLE);
		}

		// Quick action Calendario
		quickActionCalendar = new QuickAction(getActivity(),
				QuickAction.VERTICAL, 0, 0, R.layout.popup_vertical);
		// Quick action ediciones
		quickActionEdiciones = new QuickAction(getActivity(),
				QuickAction.VERTICAL, 0, 0, R.layout.popup_vertical);

		inicializarQuickActionEdiciones();

		if (!kiosco.getNombre().equalsIgnoreCase(TELVA)) {
			quickActionCalendar.setAnimStyle(5);
			inicializarQuickActionCalendario();
		} else {
			GestorNumerosTelva gestor = GestorNumerosTelva.getInstance(getActivity());
			if (gestor.getYears().size() > 0) {
				quickActionCalendar.setAnimStyle(1);
				inicializarQuickActionCalendarioTelva();	
			} else {
				quickActionCalendar.setAnimStyle(5);
				inicializarQuickActionCalendario();
			}
		}
	}

	/**
	 * Builds the edition list for its popup, preselecting the default position for the current
	 * kiosk, issue and edition; the list is sized 300 by 400 dp.
	 */
	private void inicializarQuickActionEdiciones() {
		// *** QUICK ACTION EDICIONES ***
		lvEdiciones = new ListView(getActivity());
		edicionesPopupAdapter = new EdicionesKioskoPopupAdapter(getActivity(),
				R.layout.ediciones_popup_quiosoco_row,
				publicacionPeriodico.getListaEdiciones(),
				OrbytUtils.getPosicionEdicionPorDefecto(kiosco,
						publicacionPeriodico, edicionSeleccionada));
		lvEdiciones.setAdapter(edicionesPopupAdapter);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				(int) AppUtils.convertDpToPixel(300, getActivity()),
				(int) AppUtils.convertDpToPixel(400, getActivity()));
		lvEdiciones.setLayoutParams(params);
		lvEdiciones.setDivider(getResources().getDrawable(
				R.drawable.linea_sobre_gris));
		lvEdiciones.setSelector(R.drawable.list_selector);
		lvEdiciones.setPadding(30, 10, 30, 10);
		lvEdiciones.setCacheColorHint(Color.TRANSPARENT);

		quickActionEdiciones.addViewScroll(lvEdiciones);

		lvEdiciones
				.setOnItemClickListener(((parent, view, position, id) -> {
					EdicionesKioskoPopupAdapter adaptador = (EdicionesKioskoPopupAdapter) lvEdiciones
							.getAdapter();
					if (adaptador != null) {
						adaptador.setPositionSelected(position);
						adaptador.notifyDataSetChanged();
					}
					if (adaptador != null) {
						String edicionClicked = adaptador.getItem(position);
						if (!edicionSeleccionada
								.replace("\t", "").replace(" ", "")
								.equals(edicionClicked.replace("\t", "").replace(" ", ""))) {
							edicionSeleccionada = edicionClicked;
							quickActionEdiciones.dismiss();
							iDiarioEvent.pintarUIPeriodico(
									getActivity(),
									getView(),
									dateSeleccionada,
									edicionSeleccionada,
									publicacionPeriodico, kiosco,
									grupo, edicionesPopupAdapter,
									iDiarioEvent, publicacionGrupoHome);
							trackKiosk("");
						} else {
							quickActionEdiciones.dismiss();
						}
					}
				}));
	}

	/**
	 * Builds the day-grid calendar inside its popup. The year list runs from the archive's first
	 * year to the current year, the month and year buttons open pickers, and the today icon jumps
	 * to the current date and loads it. The grid itself is drawn by setCalendario from the
	 * calendar field, which is set to the selected date.
	 */
	private void inicializarQuickActionCalendario() {
		showingCalendarioTelva = false;
		calendar = Calendar.getInstance();
		calendar.setTime(dateSeleccionada);
		RelativeLayout linearCalendarioMes = (RelativeLayout) getActivity()
				.getLayoutInflater().inflate(R.layout.calendario, null);
		linearCalendarioMes.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		quickActionCalendar.addViewScroll(linearCalendarioMes);

		llSemanas = (LinearLayout) linearCalendarioMes
				.findViewById(R.id.semanas);
		btMeses = (Button) linearCalendarioMes
				.findViewById(R.id.bt_seleccionar_mes);
		btYear = (Button) linearCalendarioMes
				.findViewById(R.id.bt_seleccionar_year);
		ImageView iv_hoy = (ImageView) linearCalendarioMes
				.findViewById(R.id.iv_hoy);

		// The earliest date comes from the archive table as text in dd/MM/yyyy form. If it cannot
		// be parsed, a fixed literal is used, and if that also fails the same day is built with
		// GregorianCalendar, whose month argument counts from zero.
		String fechaDiaMinimoKiosco = GestorHemeroteca.getInstance(
				getActivity()).getFechaByQuiosco(kiosco.getUrl());
		SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		try {
			// Parsea la fecha mínima de la hemeroteca del quiosco
			dateMinimaHemeroteca = formatter.parse(fechaDiaMinimoKiosco);
		} catch (ParseException e) {
			logManager.error("ParseException: " + e.getMessage());
			try {
				dateMinimaHemeroteca = formatter.parse("01/03/2010");
			} catch (ParseException e1) {
				logManager.error("Otro error parseando la fecha 01/03/2010: "
						+ e1.getMessage());
				dateMinimaHemeroteca = new GregorianCalendar(2010, 2, 1)
						.getTime();
			}
		}

		int minimoAno = 2010;
		if (dateMinimaHemeroteca != null) {
			Calendar calTemp = Calendar.getInstance();
			calTemp.setTime(dateMinimaHemeroteca);
			minimoAno = calTemp.get(Calendar.YEAR);
		}

		final ArrayList<String> listaMeses = new ArrayList<>();
		String[] meses = getResources().getStringArray(R.array.meses);
		for (String string : meses) {
			listaMeses.add(string);
		}
		btMeses.setText(meses[calendar.get(Calendar.MONTH)]);
		final Calendar calendarTemp = Calendar.getInstance();
		int anoActual = calendarTemp.get(Calendar.YEAR);

		ArrayList<String> listaYears = new ArrayList<>();
		// One text entry per year, from the minimum through the current year; if the selected
		// date's year falls outside that range, the year button text is left unchanged.
		for (int i = minimoAno; i <= anoActual; i++) {
			listaYears.add(String.valueOf(i));
		}
		int indexCalendar = listaYears.indexOf(String.valueOf(calendar
				.get(Calendar.YEAR)));
		if (indexCalendar != -1) {
			btYear.setText(listaYears.get(indexCalendar));
		}

		btMeses.setOnClickListener(view -> {
			final DialogElegirFecha date = new DialogElegirFecha(
					getActivity(), getString(R.string.elegir_mes),
					listaMeses, btMeses);
			date.show();
			// The day of month is set to 1 before the month, so a date such as the 31st does not
			// roll into the following month when the new month is shorter. The month index comes
			// from the tag the picker stores on the button.
			date.setOnDismissListener(dialogInterface -> {
				calendar.set(Calendar.DAY_OF_MONTH, 1);

				calendar.set(Calendar.MONTH,
						(int) btMeses.getTag());
				setCalendario();
			});
		});
		btYear.setOnClickListener(view -> {
			final DialogElegirFecha date = new DialogElegirFecha(
					getActivity(), getString(R.string.elegir_year), listaYears,
					btYear);
			date.show();
			date.setOnDismissListener(dialogInterface -> {
				// The same reset to day 1 happens before the year changes, which keeps a leap-day
				// date from rolling into the next month; the year is read back from the button's
				// text.
				calendar.set(Calendar.DAY_OF_MONTH, 1);
				calendar.set(Calendar.YEAR,
						Integer.parseInt(btYear.getText().toString()));
				setCalendario();
			});
		});
		// Today: both the calendar and the selected date take the current time, the buttons and
		// grid are redrawn, the popup closes and today's issue is loaded.
		iv_hoy.setOnClickListener(view -> {
			calendar.setTimeInMillis(System.currentTimeMillis());
			dateSeleccionada = new Date(System.currentTimeMillis());
			btMeses.setText(listaMeses.get(calendar
					.get(Calendar.MONTH)));
			btYear.setText(String.valueOf(calendar
					.get(Calendar.YEAR)));
			setCalendario();
			quickActionCalendar.dismiss();
			trackKiosk("");
			mostrarPeriodicoFechaSeleccionada();
		});

		setCalendario();
	}
	
	/**
	 * Builds the Telva calendar from the years the Telva manager lists, preselecting the first one
	 * it returns. With no years it returns right after the layout is added, leaving the toggle and
	 * year buttons without listeners.
	 */
	private void inicializarQuickActionCalendarioTelva() {
		showingCalendarioTelva = true;
		calendar = Calendar.getInstance();
		calendar.setTime(dateSeleccionada);
		RelativeLayout linearCalendarioTelva = (RelativeLayout) getActivity()
				.getLayoutInflater().inflate(R.layout.calendario_telva, null);
		linearCalendarioTelva.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		quickActionCalendar.addViewScroll(linearCalendarioTelva);
		
		ivToggleMode = (ImageView) linearCalendarioTelva.findViewById(R.id.iv_modo_calendario);
		btYear = (Button) linearCalendarioTelva.findViewById(R.id.bt_seleccionar_year);
		llMesesTelva = (LinearLayout) linearCalendarioTelva.findViewById(R.id.ll_meses);
		llPortadasTelva = (LinearLayout) linearCalendarioTelva.findViewById(R.id.ll_portadas);
		
		GestorNumerosTelva gestor = GestorNumerosTelva.getInstance(getActivity());
		ArrayList<String> anosDisponibles = gestor.getYearsInString();
		if (anosDisponibles.size() == 0) {
			return;
		}
		
		btYear.setText(anosDisponibles.get(0));
		yearSeleccionadoTelva = Integer.parseInt(anosDisponibles.get(0));
		
		setCalendarioTelva();
		
		ivToggleMode.setOnClickListener(v -> toggleModeCalendarioTelva());
		
		btYear.setOnClickListener(view -> {
			final DialogElegirFecha date = new DialogElegirFecha(
					getActivity(), getString(R.string.elegir_year), anosDisponibles,
					btYear);
			date.show();
			// After the year picker closes, its chosen text becomes the selected year and the view
			// for the current mode is redrawn.
			date.setOnDismissListener(dialogInterface -> {
				yearSeleccionadoTelva = Integer.parseInt(btYear.getText().toString());
				setCalendarioTelva();
			});
		});
	}
	
	/**
	 * Picks the covers view or the month list from modoCalendarioTelva; that field is set by
	 * onCreate only for kiosks named Telva.
	 */
	private void setCalendarioTelva() {
		if (modoCalendarioTelva.equals(ModoCalendario.PORTADAS)) {
			setCalendarioTelvaPortadas();
		} else {
			setCalendarioTelvaMeses();
		}
	}
	
	/**
	 * Marks each month label in the nested rows according to whether the Telva manager lists an
	 * issue for that month name in the selected year. Available months turn white and open that
	 * issue; the others get the no-issue colour and lose their listener. Matching is done on the
	 * label text, so it must equal the names the manager returns.
	 */
	private void setCalendarioTelvaMeses() {
		ivToggleMode.setImageResource(R.drawable.portadas_telva);
		llPortadasTelva.setVisibility(View.GONE);
		llMesesTelva.setVisibility(View.VISIBLE);
		ArrayList<String> mesesDisponibles = GestorNumerosTelva.getInstance(getActivity()).getMesesByYear(yearSeleccionadoTelva);

		for (int i = 0; i < llMesesTelva.getChildCount(); i++) {
			LinearLayout layoutParcialMeses = (LinearLayout) llMesesTelva.getChildAt(i);
			if (layoutParcialMeses == null) {
				logManager.wtf("layoutParcialMeses = null at index " + i);
				continue;
			}

			for (int j = 0; j < layoutParcialMeses.getChildCount(); j++) {
				TextView tvMes = (TextView) layoutParcialMeses.getChildAt(j);
				if (tvMes == null) {
					logManager.wtf("TvMes null???");
					continue;
				}

				if (tvMes.getText() != null) {
					String mes = tvMes.getText().toString();

					boolean publicacionDisponibleEnEsteMes = mesesDisponibles.contains(mes);

					if (publicacionDisponibleEnEsteMes) {
						tvMes.setTextColor(getResources().getColor(android.R.color.white));
						final NumeroTelva numeroByMesAndYear = GestorNumerosTelva.getInstance(getActivity()).getNumeroByMesAndYear(mes, yearSeleccionadoTelva);
						
						tvMes.setTag(numeroByMesAndYear);

						tvMes.setOnClickListener(view -> {
							// The day is read from the second-to-last slash-separated part of the
							// issue's kiosk URL: for one ending "/x/12/quiosco.xml" that part is
							// "12".
							String[] urlKiosko = numeroByMesAndYear.getUrlKiosko().split("/");
							int day = Integer.parseInt(urlKiosko[urlKiosko.length -2]);
							dateSeleccionada = new GregorianCalendar(numeroByMesAndYear.getYear(), numeroByMesAndYear.getPosicionMes() - 2, day).getTime();
							quickActionCalendar.dismiss();
							mostrarPeriodicoFechaSeleccionada();
						});
					} else {
						tvMes.setTextColor(getResources().getColor(R.color.mes_sin_publicacion));
						tvMes.setOnClickListener(null);
					}
				} else {
					logManager.wtf("tvMes.getText() == null???");
					continue;
				}
			}
		}
	}
	
	/**
	 * Rebuilds the cover grid for the selected year with three covers per row, each given equal
	 * weight in its row. A row is added to the container every third cover and after the last one;
	 * the row inflated before the loop is added on the first pass, before any cover is placed in
	 * it. For five covers, the filled rows hold covers 0 to 2 and 3 to 4, and the second is added
	 * when the counter reaches five. With no issues nothing is added.
	 */
	private void setCalendarioTelvaPortadas() {
		ivToggleMode.setImageResource(R.drawable.meses_telva);
		llPortadasTelva.setVisibility(View.VISIBLE);
		llMesesTelva.setVisibility(View.GONE);
		llPortadasTelva.removeAllViews();
		
		GestorNumerosTelva gestor = GestorNumerosTelva.getInstance(getActivity());
		ArrayList<NumeroTelva> numerosTelvaByYear = gestor.getNumerosByYear(yearSeleccionadoTelva);
		
		LinearLayout ll = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.portadas_telva_row, null);
		
		int iteracion = 0;
		for (NumeroTelva numeroTelva : numerosTelvaByYear) {
			if (iteracion % 3 == 0) {
				llPortadasTelva.addView(ll);
				ll = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.portadas_telva_row, null);
			}
			LinearLayout linearPortadaTelva = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.portada_telva, null);
			ImageView ivPortadaTelva = (ImageView) linearPortadaTelva.findViewById(R.id.imagen);
			ProgressBar pbPortadaTelva = (ProgressBar) linearPortadaTelva.findViewById(R.id.pbPortadaTelva);
			BitmapUtils.loadImageTelva(getActivity(), ivPortadaTelva, pbPortadaTelva, numeroTelva.getPortada());
			// Derives the date the same way as the month list, with the day from the kiosk URL and
			// the year and month from the issue, then loads that issue.
			ivPortadaTelva.setOnClickListener( view -> {
				String[] urlKiosko = numeroTelva.getUrlKiosko().split("/");
				int day = Integer.parseInt(urlKiosko[urlKiosko.length -2]);
				dateSeleccionada = new GregorianCalendar(numeroTelva.getYear(), numeroTelva.getPosicionMes() - 2, day).getTime();
				quickActionCalendar.dismiss();
				mostrarPeriodicoFechaSeleccionada();
			});
			
			TextView tvMes = (TextView) linearPortadaTelva.findViewById(R.id.tvMes);
			tvMes.setText(numeroTelva.getMes());
			
			ll.addView(linearPortadaTelva, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			iteracion++;
			
			if (iteracion == numerosTelvaByYear.size()) {
				llPortadasTelva.addView(ll);
			}
		}
	}
	
	/**
	 * The ordinal is saved and restored in the instance bundle, so reordering the constants
	 * changes which mode a restored screen opens in.
	 */
	private enum ModoCalendario {
		MESES, PORTADAS
	}
	
	/**
	 * Flips the mode, redraws the matching view and reopens the popup anchored to the calendar
	 * button so it shows the new content.
	 */
	private void toggleModeCalendarioTelva() {
		if (modoCalendarioTelva.equals(ModoCalendario.PORTADAS)) {
			modoCalendarioTelva = ModoCalendario.MESES;
			setCalendarioTelvaMeses();
			quickActionCalendar.dismiss();
			quickActionCalendar.show(ibCalendario);
		} else {
			modoCalendarioTelva = ModoCalendario.PORTADAS;
			setCalendarioTelvaPortadas();
			quickActionCalendar.dismiss();
			quickActionCalendar.show(ibCalendario);
		}
	}

	/**
	 * Rebuilds the first-level button row: the duty-free, photos and videos buttons come first,
	 * then one button for each entry of the configured list, and all of them are placed in
	 * container 1. This fragment is passed as the IBotonera that receives their clicks.
	 */
	private void inicializarBotones() {
		llContenedorBotones1.removeAllViews();
		llContenedorBotones2.removeAllViews();
		ArrayList<View> listaBotones = new ArrayList<>();
		BotonAPI.insertDutyFreeButtonView(getActivity(), this, listaBotones,
				kiosco);
		BotonAPI.insertFotosButtonView(getActivity(), this, listaBotones,
				kiosco);
		BotonAPI.insertVideosButtonView(getActivity(), this, listaBotones,
				kiosco);
		if (botones != null) {
			ArrayList<Boton> listaBotonesEnPlist = botones.getListaBotones();
			for(Boton boton : listaBotonesEnPlist){
				BotonAPI.insertBoton(getActivity(), this, listaBotones, boton);
			}
		}

		BotonAPI.insertBotonListView(getActivity(), listaBotones,
				llContenedorBotones1);
	}

	/**
	 * Shows a second-level row built from a downloaded button list. Container 2 is filled and
	 * brought to the front, container 1 is hidden, the scroll parent for the current orientation
	 * is made visible and the close icon is shown; the close listener in initViews undoes all of
	 * this.
	 */
	private void inicializarBotones2Nivel(Botones botones) {
		llContenedorBotones2.removeAllViews();
		llContenedorBotones2.bringToFront();
		llContenedorBotones2.setVisibility(View.VISIBLE);
		llContenedorBotones1.setVisibility(View.GONE);
		if (AppUtils.isLandScape(getActivity())) {
			if (parentBotonesLand == null) {
				parentBotonesLand = (ScrollView) getView().findViewById(R.id.parentBotonesLand);
			}
			parentBotonesLand.setVisibility(View.VISIBLE);
		} else {
			if (parentBotonesPort == null) {
				parentBotonesPort = (HorizontalScrollView) getView().findViewById(R.id.parentBotonesPort);
			}
			parentBotonesPort.setVisibility(View.VISIBLE);
		}
		logManager.debug("Botonera 2Nivel: " + botones.getListaBotones().size());
		ivCerrarBotones.setVisibility(View.VISIBLE);
		ArrayList<View> listaBotones = new ArrayList<>();
		ArrayList<Boton> lista = botones.getListaBotones();
		for (Boton boton : lista) {
			BotonAPI.insertBoton(getActivity(), this, listaBotones, boton);
		}
		BotonAPI.insertBotonListView(getActivity(), listaBotones,
				llContenedorBotones2);
	}

	/**
	 * Loads the kiosk's horizontal or vertical banner into the web view, depending on the
	 * orientation.
	 */
	private void setBanner() {
		if (AppUtils.isLandScape(getActivity())) {
			GeneralAPI.setBanner(getActivity(), wvPublicidad,
					kiosco.getDutyFreeHorizontal());
		} else {
			GeneralAPI.setBanner(getActivity(), wvPublicidad,
					kiosco.getDutyFreeVertical());
		}
	}

	/**
	 * Draws the calendar's month into six week rows of seven day buttons. Cells before the
	 * first-day column and after the last day are invisible, and rows that start past the last day
	 * are hidden. Example: a 31-day month whose first day falls in column 3 gives days 1 to 4 in
	 * row 0, then 5 to 11, 12 to 18 and 19 to 25, then 26 to 31 in row 4 with its last cell
	 * invisible, and row 5 hidden. Each button's tag holds its date.
	 */
	private void setCalendario() {
		int diasDelMes = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		int primerDiaMes = OrbytUtils.firstDayOfMonth(calendar);
		int contDiaAct = 0;

		for (int j = 0; j < 6; j++) {

			LinearLayout l = (LinearLayout) llSemanas.getChildAt(j);
			if (contDiaAct >= diasDelMes) {
				l.setVisibility(View.GONE);
			} else {
				l.setVisibility(View.VISIBLE);
			}
			for (int i = 0; i < 7; i++) {
				if ((j == 0 && i < primerDiaMes) || contDiaAct >= diasDelMes) {
					l.getChildAt(i).setVisibility(View.INVISIBLE);
				} else {
					contDiaAct++;
					calendar.set(Calendar.DAY_OF_MONTH, contDiaAct);
					final Button btDia = (Button) l.getChildAt(i);
					btDia.setTag(calendar.getTime());
					btDia.setText(String.valueOf(contDiaAct));
					btDia.setBackgroundResource(R.drawable.dia_calendario_off);
					btDia.setTextColor(getResources().getColor(
							android.R.color.white));
					btDia.setVisibility(View.VISIBLE);
					// Compares full timestamps, so the button's time of day, taken from the
					// calendar field, must also equal that of the selected date for the highlight
					// to apply.
					if (calendar.getTime().getTime() == dateSeleccionada
							.getTime()){
						btDia.setBackgroundColor(getResources().getColor(
								android.R.color.white));
						btDia.setTextColor(getResources().getColor(
								R.color.azul_claro));
						btDiaSeleccionado = btDia;

					}
					btDia.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// A tap loads the day only if it is not after today and not before the
							// archive minimum; otherwise a message explains which limit was
							// crossed. On success the previous highlight is cleared, this button
							// is highlighted, the popup closes and the issue for its date is
							// loaded.
							Calendar calendarSelected = Calendar.getInstance();
							Calendar calendarHoy = Calendar.getInstance();
							Calendar calendarMinimoLimite = Calendar.getInstance();
							calendarSelected.setTime((Date) btDia.getTag());
							calendarHoy.setTime(new Date());
							calendarMinimoLimite.setTime(dateMinimaHemeroteca);
							if (isDateBeforeToday(calendarSelected, calendarHoy)) {
								if (isDateAfterMinimun(calendarSelected, calendarMinimoLimite)) {
									if (btDiaSeleccionado != null) {
										btDiaSeleccionado.setBackgroundResource(R.drawable.dia_calendario_off);
									}
									btDiaSeleccionado = btDia;
									btDia.setBackgroundColor(getResources()
																	 .getColor(android.R.color.white));
									btDia.setTextColor(getResources()
																   .getColor(R.color.azul_claro));
									quickActionCalendar.dismiss();
									dateSeleccionada = (Date) btDia.getTag();
									trackKiosk("");
									mostrarPeriodicoFechaSeleccionada();
								} else {
									showMessage(getString(R.string.fecha_inferior, kiosco.getNombre()));
								}
							} else {
								showMessage(getString(R.string.fecha_superior));
							}
						}

						// Compares years first, then day of year within the same year: in the same
						// year, day 40 against a minimum of day 60 is false, while any later year
						// is true.
						private boolean isDateAfterMinimun(Calendar calendarSelected, Calendar calendarMinimoLimite) {
							return calendarSelected.get(Calendar.DAY_OF_YEAR) >= calendarMinimoLimite.get(Calendar.DAY_OF_YEAR)
									&& calendarSelected.get(Calendar.YEAR) == calendarMinimoLimite.get(Calendar.YEAR)
									|| calendarSelected.get(Calendar.YEAR) > calendarMinimoLimite.get(Calendar.YEAR);
						}

						// Mirrors the minimum check: within the same year the day of year must not
						// exceed today's, and any earlier year passes.
						private boolean isDateBeforeToday(Calendar calendarSelected, Calendar calendarHoy) {
							return calendarSelected.get(Calendar.DAY_OF_YEAR) <= calendarHoy.get(Calendar.DAY_OF_YEAR)
									&& calendarSelected.get(Calendar.YEAR) == calendarHoy.get(Calendar.YEAR)
									|| calendarSelected.get(Calendar.YEAR) < calendarHoy.get(Calendar.YEAR);
						}
					});
				}
			}
		}
	}

	/**
	 * Uses the stored issue when the database already has one for this kiosk and date. Otherwise
	 * it builds the download URL from the group-home base address, the date text and the
	 * quiosco.xml file name, and downloads it only when connected.
	 */
	private void mostrarPeriodicoFechaSeleccionada() {
		boolean existeEnBaseDeDatos = GestorPublicaciones.getInstance(getActivity()).isPeriodicoInDatabase(kiosco, dateSeleccionada);
		if (existeEnBaseDeDatos) {
			publicacionPeriodico = GestorPublicaciones.getInstance(getActivity()).getPeriodicoByKioskoYFecha(kiosco, dateSeleccionada);
			actualizarUIPeriodico();
		} else {
			String url = publicacionGrupoHome.getUrlAndroid()
					+ "/includes/quiosco/"
					+ DateUtils.getFecha(dateSeleccionada) + "/quiosco.xml";
			logManager.debug("CAMBIAMOS DE DIA, URL: " + url);
			if (AppUtils.isConnected(getActivity())) {
				descargarPeriodico(url);
			} else {
				showMessage(getString(R.string.no_internet));
			}
		}
	}

	/**
	 * Downloads and parses the issue XML, stores it and repaints. For Telva kiosks a failure steps
	 * the date back one day and requests again, up to maxDias times, keeping the progress shown in
	 * between; other kiosks just show a message.
	 */
	private void descargarPeriodico(String url) {
		ClientProvider.getInstance(getActivity()).get(url,
				new AsyncHttpResponseHandler() {

					// Set only by onSuccess or onFailure. It stays false for a failed Telva
					// request that has started a retry, so that request's onFinish leaves the
					// progress shown for the next one.
					boolean hideProgress = false;

					@Override
					public void onStart() {
						iMostrarProgress.mostrarProgress(true);
					}

					@Override
					public void onFinish() {
						if (hideProgress) {
							iMostrarProgress.mostrarProgress(false);
							// After a chain of retries the date has moved, so the calendar is
							// reset to it and the month and year buttons and the grid are redrawn,
							// except while the Telva calendar is in use. The activity check comes
							// first because resources are needed.
							if (numIntentos > 0) {
								numIntentos = 0;
								if (getActivity() == null)
									return;
								final ArrayList<String> listaMeses = new ArrayList<>();
								String[] meses = getResources().getStringArray(R.array.meses);
								for (String string : meses) {
									listaMeses.add(string);
								}
								calendar.setTime(dateSeleccionada);
								if (!showingCalendarioTelva) {
									btMeses.setText(listaMeses.get(calendar
											.get(Calendar.MONTH)));
									btYear.setText(String.valueOf(calendar
											.get(Calendar.YEAR)));
									setCalendario();
								}
							}
						}
					}

					@Override
					public void onSuccess(int codigo, Header[] hs, byte[] response) {
						// A 200 reply with a body is parsed into an issue for the current kiosk
						// and date and inserted into the database before repainting, so a later
						// visit to this date takes the database path.
						if (codigo == 200 && response != null) {
							String pUrl = new String(response);
							hideProgress = true;
							publicacionPeriodico = LeerXMLPeriodicos
									.parsearPeriodico(pUrl, kiosco, dateSeleccionada);
							GestorPublicaciones.getInstance(getActivity())
									.insertarPeriodico(publicacionPeriodico);
							actualizarUIPeriodico();
						} else {
							hideProgress = true;
							if (getActivity() != null)
								showMessage(getString(R.string.no_publicacion_fecha, kiosco.getNombre()));
						}
					}

					@Override
					public void onFailure(int codigo, Header[] hs, byte[] response,
										   Throwable e) {

						if (!kiosco.getNombre().equalsIgnoreCase(TELVA)) {
							hideProgress = true;
							if (getActivity() != null)
								showMessage(getString(R.string.no_publicacion_fecha,
										kiosco.getNombre()));
						} else {
							hideProgress = false;
							// Example: a first failure with numIntentos at 0 moves the date back
							// one day, requests it and raises the counter to 1; after 365 failed
							// retries the search stops with a not-found message.
							if (numIntentos < maxDias) {
								dateSeleccionada = DateUtils
										.getDiaAntes(dateSeleccionada);
								logManager
										.warn("No hay publicacin. Bajamos fecha a "
												+ DateUtils
												.getFecha(dateSeleccionada));
								String dayBefore = publicacionGrupoHome
										.getUrlAndroid()
										+ "/includes/quiosco/"
										+ DateUtils.getFecha(dateSeleccionada)
										+ "/quiosco.xml";
								descargarPeriodico(dayBefore);
								numIntentos++;
							} else {
								hideProgress = true;
								if (getActivity() != null)
									showMessage(getString(
											R.string.no_encontrada_publicacion,
											kiosco.getNombre()));
							}
						}
					}
				});
	}

	/**
	 * Keeps the current edition if the new issue lists it, compared in upper case; otherwise it
	 * shows a message and switches to the first listed edition. It then rebuilds the edition
	 * adapter for the new issue and asks the host to redraw, skipping both when the fragment is
	 * detached.
	 */
	private void actualizarUIPeriodico() {
		ArrayList<String> ediciones = OrbytUtils.getListaNombreEdiciones(publicacionPeriodico);
		if (!ediciones.contains(edicionSeleccionada.toUpperCase())) {
			if (getActivity() != null) {
				dialogError = new DialogMensaje1Button(getActivity(),
						getString(R.string.no_publicacion_edicion, edicionSeleccionada), (v -> {
					dialogError.dismiss();	
				}));
				dialogError.show();
			}
			edicionSeleccionada = ediciones.get(0);
		}
		if (getActivity() != null) {
			edicionesPopupAdapter = new EdicionesKioskoPopupAdapter(
					getActivity(), R.layout.ediciones_popup_quiosoco_row,
					publicacionPeriodico.getListaEdiciones(),
					OrbytUtils.getPosicionEdicionPorDefecto(kiosco,
							publicacionPeriodico, edicionSeleccionada));
			lvEdiciones.setAdapter(edicionesPopupAdapter);
			iDiarioEvent.pintarUIPeriodico(getActivity(), getView(),
					dateSeleccionada, edicionSeleccionada,
					publicacionPeriodico, kiosco, grupo, edicionesPopupAdapter,
					iDiarioEvent, publicacionGrupoHome);
		}
	}

	/**
	 * Handles the top buttons and the attached-publication toggles. For kiosks not named Telva the
	 * day grid is redrawn just before the calendar popup opens, while the Telva calendar is shown
	 * as it was last drawn. Expanding and collapsing pass the number of attached lists to
	 * KioskoAPI.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ib_calendario:
			trackBoton("calendario", "null");
			if (!kiosco.getNombre().equalsIgnoreCase(TELVA)) {
				setCalendario();
			}
			quickActionCalendar.show(view);
			break;
		case R.id.ib_edicion:
			trackBoton("ediciones", "null");
			quickActionEdiciones.show(view);
			break;
		case R.id.ib_hemeroteca:
			trackBoton("hemeroteca", kiosco.getHemeroteca());
			AppUtils.lanzarWeb(getActivity(), kiosco.getHemeroteca(), "", 0);
			break;
		case R.id.ll_title:
			getActivity().getFragmentManager().popBackStackImmediate();
			break;
		case R.id.ivExpandirPA:
			KioskoAPI.expandirContenidoPublicacionesAdjuntas(getActivity(), viewModoViewPager, viewModoListas, llContenedorPA.getChildCount());
			break;
		case R.id.ivColapsarPA:
			KioskoAPI.colapsarContenidoPublicacionesAdjuntas(getActivity(), viewModoViewPager, viewModoListas, llContenedorPA.getChildCount());
			break;
		}
	}

	/**
	 * Shows a one-button dialog with the given text and keeps it in dialogError.
	 */
	private void showMessage(String mensaje) {
		dialogError = new DialogMensaje1Button(getActivity(), mensaje, null);
		dialogError.show();
	}

	/**
	 * Opens the given address in the browser when connected, tracking it as a duty-free
	 * interaction; without a connection a message is shown instead. botonClick also routes
	 * full-screen buttons here.
	 */
	@Override
	public void botonClickOpenBrowser(String url) {
		logManager.debug("BotonClickOpenBrowser: " + url);
		if (AppUtils.isConnected(getActivity())) {
			trackBoton("dutyfree", kiosco.getBotonDutyFree());
			AppUtils.lanzarWeb(getActivity(), url, null, 0);
		} else {
			showMessage(getString(R.string.no_conexion));
		}
	}

	/**
	 * Photos require a connection, a logged-in user and a purchased publication, checked in that
	 * order; each failed step shows its own message or the login invitation. Galleries already
	 * stored for the kiosk are opened directly; otherwise they are downloaded, parsed, stored for
	 * next time and opened.
	 */
	@Override
	public void botonClickFotos(String url) {
		if (AppUtils.isConnected(getActivity())) {
			trackBoton("fotos", kiosco.getFotos());
			if (GeneralAPI.isUserLogged(getActivity())) {
				if (GestorContratos.getInstance(getActivity()).isPublicacionPurchased(
						publicacionGrupoHome)) {
					// Si tiene contrato
					ArrayList<GaleriaFotos> listaImagenes = GestorKioskos
							.getInstance(getActivity()).getGaleriasByKiosko(kiosco);
					if (listaImagenes.size() == 0) {
						ClientProvider.getInstance(getActivity()).get(
								getActivity(), url,
								new AsyncHttpResponseHandler() {

									@Override
									public void onStart() {
										iMostrarProgress.mostrarProgress(true);
										super.onStart();
									}

									@Override
									public void onSuccess(int codigo, Header[] hs,
														  byte[] response) {
										if (codigo == 200 && response != null) {
											String datosXML = new String(response);
											ArrayList<GaleriaFotos> listaGalerias = LeerXMLFotos
													.parsearGalerias(datosXML);
											GestorKioskos.getInstance(getActivity())
													.insertarGalerias(listaGalerias,
															kiosco);
											goToGaleriasActivity(listaGalerias);
											iMostrarProgress.mostrarProgress(false);
										} else {
											iMostrarProgress.mostrarProgress(false);
											showMessage(getString(R.string.fallo_descargar_fotos));
										}
									}

									@Override
									public void onFailure(int statusCode, Header[] headers,
														  byte[] responseBody, Throwable error) {
										iMostrarProgress.mostrarProgress(false);
										logManager.error("Fallo al descargar las fotos");
										showMessage(getString(R.string.fallo_descargar_fotos));
									}
								});
					} else {
						// Las galerias estan en BBDD
						goToGaleriasActivity(listaImagenes);
					}
				} else {
					// Si NO tiene contrato
					showMessage(getString(R.string.no_dispone_contratos));
				}
			} else {
				invitarIniciarSesion(getString(R.string.iniciar_sesion_fotos));
			}
		} else {
			showMessage(getString(R.string.no_conexion_fotos));
		}
	}

	/**
	 * Opens the multimedia dialog with the galleries, the selected date as dd/MM/yyyy, the kiosk
	 * name and the edition. The publication id is the last underscore-separated part of the
	 * group-home publication id, parsed as a number, so "abc_12" gives 12.
	 */
	private void goToGaleriasActivity(ArrayList<GaleriaFotos> galerias) {
		Bundle b = new Bundle();
		b.putParcelableArrayList(Multimedia.class.getName(), galerias);
		// Enviamos la fecha
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		b.putString("fecha", df.format(dateSeleccionada));
		b.putString("nombre", publicacionPeriodico.getNombreKiosko());
		b.putString("default_edition", edicionSeleccionada);
		String[] idPublicacion = publicacionGrupoHome.getIdPublicacion().split(
				"_");
		b.putInt("id_publicacion",
				Integer.parseInt(idPublicacion[(idPublicacion.length - 1)]));
		b.putString("seccion", "");
		b.putInt("pagina", 0);
		MultimediaDialogFragment galeriasFragment = new MultimediaDialogFragment();
		galeriasFragment.setArguments(b);
		galeriasFragment.show(getFragmentManager(),
				MultimediaDialogFragment.class.getName());
	}

	/**
	 * Videos go through the same connection, login and purchase checks as photos but are always
	 * downloaded. The request address is the button URL followed by the year, month and day texts
	 * of the selected date and ".xml". A null parse result, a reply other than 200 or a failed
	 * request all show the same download error.
	 */
	@Override
	public void botonClickVideos(String url) {
		if (AppUtils.isConnected(getActivity())) {
			trackBoton("videos", kiosco.getVideos());
			if (GeneralAPI.isUserLogged(getActivity())) {
				if (GestorContratos.getInstance(getActivity()).isPublicacionPurchased(
						publicacionGrupoHome)) {
					String fechaActual = DateUtils.getYear(dateSeleccionada);
					fechaActual += DateUtils.getMesValue(dateSeleccionada);
					fechaActual += DateUtils.getDiaMes(dateSeleccionada);
					fechaActual += ".xml";

					String urlVideos = url + fechaActual;

					logManager.debug("URL VDEOS: " + urlVideos);

					ClientProvider.getInstance(getActivity()).get(getActivity(), urlVideos,
							new AsyncHttpResponseHandler() {

								@Override
								public void onStart() {
									iMostrarProgress.mostrarProgress(true);
									super.onStart();
								}

								@Override
								public void onSuccess(int codigo, Header[] hs, byte[] response) {
									if (codigo == 200 && response != null) {
										String data = new String(response);
										ArrayList<Video> listaVideos = LeerXMLVideos.parsearGalerias(data);
										if (listaVideos == null) {
											iMostrarProgress.mostrarProgress(false);
											showMessage(getString(R.string.error_descarga_videos));
										} else {
											iMostrarProgress.mostrarProgress(false);
											Bundle b = new Bundle();
											b.putParcelableArrayList(Multimedia.class.getName(), listaVideos);
											b.putString("nombre", kiosco.getNombre());
											b.putString("fecha", DateUtils.getFechaDescargaPDF(dateSeleccionada));
											b.putString("default_edition", edicionSeleccionada);
											MultimediaDialogFragment videosFragment = new MultimediaDialogFragment();
											videosFragment.setArguments(b);
											videosFragment.show(getFragmentManager(),
													MultimediaDialogFragment.class.getName());
										}
									} else {
										iMostrarProgress.mostrarProgress(false);
										showMessage(getString(R.string.error_descarga_videos));
									}
								}

								@Override
								public void onFailure(int statusCode, Header[] headers,
													  byte[] responseBody, Throwable error) {
									iMostrarProgress.mostrarProgress(false);
									showMessage(getString(R.string.error_descarga_videos));
									logManager.error("Error downloading videos: " + error.getMessage());
								}
							});
				} else {
					// Si NO tiene contrato
					showMessage(getString(R.string.no_dispone_contratos));
					logManager.warn("No dispone de los contratos para su visualizacin");
				}
			} else {
				invitarIniciarSesion(getString(R.string.iniciar_sesion_videos));
			}
		} else {
			showMessage(getString(R.string.no_conexion_videos));
		}
	}

	/**
	 * After the connection, login and purchase checks, a button that is not full-screen downloads
	 * a button list and shows it as the second-level row. A full-screen button opens in the
	 * browser unless its address contains either of two marker substrings. In that case the kiosk
	 * with that address is handed, together with the selected date, to the host, which must be a
	 * HomeActivity; if no kiosk matches, a not-implemented message is shown.
	 */
	@Override
	public void botonClick(final Boton boton) {
		if (AppUtils.isConnected(getActivity())) {
			trackBoton(boton.getTexto(), boton.getUrl());
			if (GeneralAPI.isUserLogged(getActivity())) {
				if (GestorContratos.getInstance(getActivity()).isPublicacionPurchased(
						publicacionGrupoHome)) {
					if (!boton.isPantallaCompleta()) {
						ClientProvider.getInstance(getActivity()).get(boton.getUrl(),
								new AsyncHttpResponseHandler() {

									@Override
									public void onStart() {
										iMostrarProgress.mostrarProgress(true);
									}

									@Override
									public void onFinish() {
										iMostrarProgress.mostrarProgress(false);
									}

									@Override
									public void onSuccess(int codigo, Header[] hs, byte[] response) {
										if (codigo == 200 && response != null) {
											String xml = new String(response);
											Botones botonesTemp = LeerXMLBotones.parsearBotones(xml);
											inicializarBotones2Nivel(botonesTemp);
										} else {
											iMostrarProgress.mostrarProgress(false);
										}
									}

									@Override
									public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
										iMostrarProgress.mostrarProgress(false);
									}
								});
					} else {
						if (!boton.getUrl().contains("diariolaley") &&
								!boton.getUrl().contains("expansionpro")) {
							botonClickOpenBrowser(boton.getUrl());
						} else {
							Kiosko kioskoByURL = GestorKioskos.getInstance(getActivity()).getKioskoByURL(boton.getUrl());
							if (kioskoByURL != null) {
								if (getActivity() != null) {
									((HomeActivity)getActivity()).fromExpansionToLaLey(kioskoByURL, dateSeleccionada);		
								}
							} else {
								dialogError = new DialogMensaje1Button(getActivity(), getString(R.string.funcion_no_implementada), null);
								dialogError.show();
								logManager.error("No implementado todava");
								logManager.wtf(GestorKioskos.getInstance(getActivity()).getKioskoByURL(boton.getUrl()));
							}
						}
					}
				} else {
					// Si NO tiene contrato
					showMessage(getString(R.string.no_dispone_contratos));
					logManager.warn("No dispone de los contratos necesarios");
				}
			} else {
				invitarIniciarSesion(getString(R.string.iniciar_sesion_botones));
			}
		} else {
			showMessage(getString(R.string.no_conexion));
		}
	}

	/**
	 * Shows the given message in a dialog whose button closes it and opens the login dialog
	 * fragment with an opening transition.
	 */
	private void invitarIniciarSesion(String mensaje) {
		dialogError = new DialogMensaje1Button(getActivity(), mensaje, (v -> {
			dialogError.dismiss();	
			IniciarSesionDialogFragment iniciarSesion = new IniciarSesionDialogFragment();
			FragmentTransaction fragmentTransaction = getFragmentManager()
					.beginTransaction();
			fragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			iniciarSesion.show(fragmentTransaction,
					IniciarSesionDialogFragment.class.getName());
			dialogError.dismiss();
		}));
		dialogError.show();
	}

	/**
	 * Sends one button interaction. The screen is labelled with the group-home publication name,
	 * the edition and the date with slashes replaced by underscores, the event carries the element
	 * and name, and the tracker state is cleared and stopped after each call.
	 */
	private void trackBoton(String elemento, String nombre) {
		TrackingHelper.startActivity(getActivity());
		TrackingHelper.etiquetaPantallaApp(publicacionGrupoHome.getNombre(), edicionSeleccionada, DateUtils.getFecha(dateSeleccionada).replace("/", "_"), "", "");
		TrackingHelper.kioskButtonInteractionTrackEvent(
				DateUtils.getFecha(dateSeleccionada).replace("/", "_"),
				System.currentTimeMillis(), elemento, nombre);
		TrackingHelper.clearVars();
		TrackingHelper.stopActivity();
	}

	/**
	 * A null or empty date means the selected date, in the same underscore form. Unlike
	 * trackBoton, the screen label here uses the kiosk name. A page view is also sent to the app's
	 * analytics, but only when the activity, kiosk and group are all available.
	 */
	private void trackKiosk(String date) {
		if (date == null || date.length() == 0) {
			date = DateUtils.getFecha(dateSeleccionada).replace("/", "_");
		}
		TrackingHelper.startActivity(getActivity());
		TrackingHelper.etiquetaPantallaApp(kiosco.getNombre(), edicionSeleccionada, date, "", "");
		TrackingHelper.kioskInteractionTrackEvent(
				System.currentTimeMillis(), kiosco.getNombre(), date, edicionSeleccionada);
		TrackingHelper.clearVars();
		TrackingHelper.stopActivity();
		// Analitica
		if (getActivity() != null && kiosco != null && grupo != null) {
			OrbytAnalitica.Companion.getInstance().sendPageView(getActivity(), grupo.getTitulo(), kiosco.getNombre(), edicionSeleccionada);
		}
	}
}
