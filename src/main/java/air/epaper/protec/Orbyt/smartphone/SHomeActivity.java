/*
 * Hosts the smartphone home: a toolbar and drawer menu around frame_content, whose fragments it
 * swaps and stacks, plus the callbacks those fragments use to change the title, menu rows and
 * indicator. Offline mode follows connectivity broadcasts and leaves through a restart via the
 * splash screen. Fragment transactions are guarded by stateLoss, which is set in
 * onSaveInstanceState and cleared in onResume; work that arrives in between is deferred to
 * onResume. Menu, widget and Edge taps go through publicacionMenuClicked to SHomeAPI, fetching a
 * group's publication list first when the link is not stored. On Edge devices it drives either a
 * swipe panel or a sub view whose items show download progress from local broadcasts.
 */
package air.epaper.protec.Orbyt.smartphone;

import air.epaper.protec.Orbyt.ApiCompatHelper;
import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.SplashActivity;
import air.epaper.protec.Orbyt.database.GestorGrupos;
import air.epaper.protec.Orbyt.databinding.EdgeItemBinding;
import air.epaper.protec.Orbyt.databinding.MenuSmartphoneBinding;
import air.epaper.protec.Orbyt.databinding.SmartphoneHomeActivityBinding;
import air.epaper.protec.Orbyt.dialog.DialogMensaje1Button;
import air.epaper.protec.Orbyt.dialog.DialogMensaje2Button;
import air.epaper.protec.Orbyt.dialog.ProgressDialog;
import air.epaper.protec.Orbyt.interfaz.IMostrarProgress;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.contratos.ResultadoLogin;
import air.epaper.protec.Orbyt.modelo.grupo.Grupo;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.menu.CategoriaMenu;
import air.epaper.protec.Orbyt.modelo.menu.GrupoMenu;
import air.epaper.protec.Orbyt.modelo.menu.PublicacionMenu;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.promocion.PromocionAPI;
import air.epaper.protec.Orbyt.modelo.publicacion.Publicacion;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionPeriodico;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionRevista;
import air.epaper.protec.Orbyt.parser.LeerMenu;
import air.epaper.protec.Orbyt.parser.LeerXMLHome;
import air.epaper.protec.Orbyt.parser.LeerXMLPublicaciones;
import air.epaper.protec.Orbyt.services.BorrarPublicacionesAntiguas;
import air.epaper.protec.Orbyt.services.DescargaPDFIntentService;
import air.epaper.protec.Orbyt.smartphone.api.SHomeAPI;
import air.epaper.protec.Orbyt.smartphone.fragment.SAcercaDeFragment;
import air.epaper.protec.Orbyt.smartphone.fragment.SDescargasFragment;
import air.epaper.protec.Orbyt.smartphone.fragment.SDiariosFragment;
import air.epaper.protec.Orbyt.smartphone.fragment.SGrupoFragment;
import air.epaper.protec.Orbyt.smartphone.fragment.SOpcionesFragment;
import air.epaper.protec.Orbyt.smartphone.fragment.SPublicacionesGHFragment;
import air.epaper.protec.Orbyt.smartphone.fragment.SRevistasFragment;
import air.epaper.protec.Orbyt.smartphone.fragment.dialog.SIniciarSesionDialogFragment;
import air.epaper.protec.Orbyt.smartphone.fragment.edge6.SPublicacionesEdge6Fragment;
import air.epaper.protec.Orbyt.smartphone.interfaz.IAccionesEdge;
import air.epaper.protec.Orbyt.smartphone.interfaz.IAccionesMenuSmartphone;
import air.epaper.protec.Orbyt.smartphone.interfaz.IDescargasEvent;
import air.epaper.protec.Orbyt.smartphone.interfaz.IFragmentsTransitionsEdge6;
import air.epaper.protec.Orbyt.smartphone.interfaz.IGrupoTappable;
import air.epaper.protec.Orbyt.smartphone.interfaz.ISwipable;
import air.epaper.protec.Orbyt.smartphone.utils.Edge6Utils;
import air.epaper.protec.Orbyt.stats.AnalyticInterface;
import air.epaper.protec.Orbyt.stats.OrbytAnalitica;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.BitmapUtils;
import air.epaper.protec.Orbyt.utils.ClientProvider;
import air.epaper.protec.Orbyt.visor.Visor;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lanrelor.utils.logmanager.LogManager;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.look.Slook;
import com.samsung.android.sdk.look.cocktailbar.SlookCocktailSubWindow;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Home del smartphone: toolbar con título, menú lateral (menu_smartphone) y frame_content con
 * SGrupoFragment como primer contenido. En un Edge con panel (Slook 7) el panel de publicaciones
 * entra en frame_edge; en un Edge con cocktail bar (Slook 6) la subvista muestra las publicaciones
 * y el progreso de sus descargas.
 */
public class SHomeActivity extends AppCompatActivity implements IAccionesMenuSmartphone, IGrupoTappable, IMostrarProgress, IAccionesEdge, IFragmentsTransitionsEdge6, AnalyticInterface, ISwipable {
	private LogManager logManager = new LogManager(SHomeActivity.class.getName());

	private SmartphoneHomeActivityBinding binding;
	private MenuSmartphoneBinding menu;
	private DrawerArrowDrawable drawerArrow;
	/**
	 * True makes the navigation icon open the drawer; false turns it into a back action. Only
	 * showMenuIndicator changes it.
	 */
	private boolean menuIndicator = true;

	/**
	 * Within one activity instance this only goes from false to true; leaving offline mode always
	 * goes through reiniciar, which builds a new activity. It survives recreation through the
	 * saved state.
	 */
	private boolean modoSinConexion = false;
	/**
	 * True from onSaveInstanceState until the next onResume; fragment transactions are skipped
	 * meanwhile (SHomeAPI and SPublicacionesGHFragment read it through isStateLoss).
	 */
	private boolean stateLoss = false;
	/**
	 * Set when the connection returns while the state is saved; onResume then restarts instead of
	 * carrying on.
	 */
	private boolean restartNeeded = false;
	//flag para ignorar la primera difusion de conectividad tras registrar el receptor
	private boolean justRegistered;
	/**
	 * Count of screens stacked on top of the content that hid the menu indicator; it never goes
	 * below zero.
	 */
	private int numeroFragments = 0;

	private ProgressDialog progressDialog;
	private DialogMensaje2Button dialogMensaje2Button;
	private LoginReceiver loginReceiver = new LoginReceiver();
	private PublicacionesReceiver publicacionesReceiver = new PublicacionesReceiver();
	private ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();

	/**
	 * Parsed once in onCreate from the stored menu XML; every reader checks it for null.
	 */
	private ArrayList<GrupoMenu> listaGrupoMenus;

	//Edge
	private boolean isCocktailSupported = false;
	/**
	 * Never true together with isCocktailSupported; checkSamsungCapabilities prefers the sub view.
	 */
	private boolean isEdge6 = false;
	/**
	 * Keeps the Edge receiver from being registered twice and tells onDestroy whether to
	 * unregister it.
	 */
	private boolean edgeReceiversRegistered = false;
	private EdgeReceiver edgeReceiver = new EdgeReceiver();
	private ImageView ivMiCarpetaEdge;
	private IAccionesEdge.ModoIcono modoIcono = IAccionesEdge.ModoIcono.MiCarpeta;
	private IDescargasEvent iDescargasEvent;
	/**
	 * Sub view items keyed by the lowercase publication label, so download broadcasts can find
	 * their item by DatosPDF name.
	 */
	private HashMap<String, EdgeItemBinding> itemsEdge = new HashMap<>();
	private boolean isScrolling = false;
	/**
	 * Obtained once and shared with the gesture detector, which fills it while the user swipes.
	 */
	private VelocityTracker velocity = VelocityTracker.obtain();
	private GestureDetector gestureDetector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		logManager.onCreate();
		// Set before super.onCreate so fragments restored by the system get this activity as
		// their AnalyticInterface (SOpcionesFragment has no no-argument constructor).
		getSupportFragmentManager().setFragmentFactory(new AnalyticFragmentFactory());
		super.onCreate(savedInstanceState);
		// Content is built through view binding; menu is the drawer's included layout inside it.
		binding = SmartphoneHomeActivityBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		menu = binding.smartphoneViewMenu;
		mostrarProgress(false);

		// The menu XML is stored under the GrupoMenu class name; "" is passed when nothing was
		// saved yet.
		listaGrupoMenus = LeerMenu.parseaXMLMenu(PreferenceManager.getDefaultSharedPreferences(this).getString(GrupoMenu.class.getName(), ""));

		// Viewer and widget requests are read only on a fresh launch, so a recreation does not
		// reopen them.
		boolean goToVisor = false;
		String publicacionWidget = null;
		if (savedInstanceState == null) {
			modoSinConexion = getIntent().getBooleanExtra("modo_sin_conexion", false);
			// A launch from recents replays the original intent; its viewer and widget extras are
			// skipped.
			if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
				goToVisor = getIntent().getBooleanExtra("goToVisor", false);
				publicacionWidget = getIntent().getStringExtra("PUBLICACION_FROM_WIDGET_NAME");
			}
		} else {
			modoSinConexion = savedInstanceState.getBoolean("modo_sin_conexion");
		}

		// checkSamsungCapabilities must run before the Edge setup at the end of onCreate, which
		// reads both flags.
		initToolbar();
		initMenu();
		checkSamsungCapabilities();

		// Set before registering, because the receiver gets a delivery right after registration
		// that must not count as a change.
		justRegistered = true;
		// Android 13 and later need an explicit exported flag for runtime receivers; this one
		// stays private to the app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			ApiCompatHelper.registerReceiver(this, connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"), Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
		}

		// After recreation the FragmentManager restores the content and its back stack.
		if (savedInstanceState == null) {
			if (modoSinConexion) {
				mostrarDescargasSinConexion();
			} else {
				// The group fragment is not on the back stack, so it is the base content and back
				// from it leaves the app.
				getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, new SGrupoFragment(this), SGrupoFragment.class.getName()).commit();
				if (goToVisor) {
					// Opened after committing the home, so leaving the viewer returns to it.
					abrirVisor(getIntent());
				}
				// A widget tap needs the parsed menu to find its group and publication; without
				// either, nothing is opened.
				if (publicacionWidget != null && listaGrupoMenus != null) {
					Pair<GrupoMenu, PublicacionMenu> widgetData = AppUtils.getPublicacionClickedFromWidget(publicacionWidget, listaGrupoMenus);
					if (widgetData != null) {
						publicacionMenuClicked(widgetData.second, widgetData.first);
					}
				}
				PromocionAPI.checkPromotion(this);
			}
		}

		// The sub view is built each time; its download receiver is registered now only for a
		// signed-in user, otherwise LoginReceiver registers it after a valid sign-in.
		if (isCocktailSupported) {
			setContentSubviewHome();
			if (GeneralAPI.isUserLogged(this)) {
				registerReceivers();
			}
		} else if (isEdge6) {
			initEdge6Views();
		} else {
			// Without any Edge feature the swipe strip is hidden so it takes no touches.
			binding.viewSwipe.setVisibility(View.GONE);
		}
	}

	/**
	 * Only the viewer request is acted on; setIntent is not called, so getIntent still returns the
	 * launch intent.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getBooleanExtra("goToVisor", false)) {
			logManager.onNewIntent();
			abrirVisor(intent);
		}
	}

	@Override
	protected void onResume() {
		logManager.onResume();
		super.onResume();
		// Cleared first so the fragment work below and in the receivers is allowed again.
		stateLoss = false;
		if (restartNeeded) {
			// A pending restart returns before the local receivers are registered.
			reiniciar();
			return;
		}
		// Both local receivers live only between onResume and onPause, so broadcasts while paused
		// are missed.
		LocalBroadcastManager.getInstance(this).registerReceiver(publicacionesReceiver, new IntentFilter("com.lanrelor.orbyt.DISPONIBLE_PUBLICACION"));
		IntentFilter intentFilter = new IntentFilter("com.lanrelor.orbyt.LOGIN");
		intentFilter.addAction("com.lanrelor.orbyt.LOGOUT");
		LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, intentFilter);

		if (modoSinConexion) {
			// Connection lost while the state was saved: the offline downloads are shown now.
			if (!isDescargasSinConexionAdded()) {
				mostrarDescargasSinConexion();
			}
		} else if (GeneralAPI.isUserLogged(this)) {
			// Roaming without permission is treated as offline, the same as having no connection.
			if (AppUtils.isRoamingConnected(this) && !GeneralAPI.isRoamingAllowed(this)) {
				modoSinConexion = true;
				mostrarDescargasSinConexion();
			} else if (AppUtils.isConnected(this) && GeneralAPI.isLoginNeeded(this)) {
				// LoginReceiver updates the menu when the service ends.
				GeneralAPI.setPurchasesLaunched(this, false);
				GeneralAPI.startLoginService(this);
			}
		} else if (GeneralAPI.shouldShowLoginDialog(this)) {
			GeneralAPI.setShouldOpenLoginDialog(this, false);
			new SIniciarSesionDialogFragment().show(getSupportFragmentManager(), SIniciarSesionDialogFragment.class.getName());
		}
		// Runs on every resume so the menu reflects a sign-in or sign-out done elsewhere.
		actualizarUsuario();
	}

	@Override
	protected void onPause() {
		super.onPause();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(publicacionesReceiver);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate; the Edge receiver is unregistered only if
		// registerReceivers ran.
		unregisterReceiver(connectivityReceiver);
		if (edgeReceiversRegistered) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(edgeReceiver);
		}
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		logManager.onSavedInstance();
		// Restored in onCreate, where it decides between offline downloads and the normal home.
		outState.putBoolean("modo_sin_conexion", modoSinConexion);
		// Set before the super call saves the fragments, so no transaction starts after the state
		// is saved.
		stateLoss = true;
		super.onSaveInstanceState(outState);
	}

	public boolean isStateLoss() {
		return stateLoss;
	}

	@Override
	public void onBackPressed() {
		// Order: open drawer, Edge panel (it pops itself after its slide-out), back stack, exit.
		if (binding.smartphoneDrawerLayout.isDrawerOpen(menu.getRoot())) {
			closeDrawer();
			return;
		}
		Fragment edge = getSupportFragmentManager().findFragmentById(R.id.frame_edge);
		if (edge instanceof SPublicacionesEdge6Fragment && edge.isAdded()) {
			if (!((SPublicacionesEdge6Fragment) edge).isBeingRemoved()) {
				((SPublicacionesEdge6Fragment) edge).removeFragment(false);
			}
			return;
		}
		// An empty back stack means the base content is showing: old publications are cleaned up
		// and the activity finishes.
		if (!getSupportFragmentManager().popBackStackImmediate()) {
			startService(new Intent(this, BorrarPublicacionesAntiguas.class));
			finish();
		}
	}

	private void initToolbar() {
		setSupportActionBar(binding.toolbar);
		// The title goes in tvTitleSmartphone, set through cambiarTituloActionBar, so the
		// toolbar's own title is hidden.
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		// Hamburger while the menu indicator is shown, back arrow otherwise (showMenuIndicator).
		drawerArrow = new DrawerArrowDrawable(binding.toolbar.getContext());
		binding.toolbar.setNavigationIcon(drawerArrow);
		binding.toolbar.setNavigationOnClickListener(v -> {
			if (menuIndicator) {
				binding.smartphoneDrawerLayout.openDrawer(menu.getRoot());
			} else {
				onBackPressed();
			}
		});
		binding.ivLogoSmartphone.setOnClickListener(v -> {
			sendAnalytic("logo orbyt");
			// Returns to the base content by emptying the back stack.
			goToHome();
		});
	}

	private void initMenu() {
		menu.llDescargasMenu.setOnClickListener(v -> {
			sendAnalytic("menu");
			abrirDescargas();
		});
		menu.tvOpcionesMenu.setOnClickListener(v -> {
			sendAnalytic("menu");
			abrirFragment(new SOpcionesFragment(this), SOpcionesFragment.class.getName());
		});
		menu.tvAcercaDeMenu.setOnClickListener(v -> {
			sendAnalytic("acerca de");
			abrirFragment(new SAcercaDeFragment(), SAcercaDeFragment.class.getName());
		});
		menu.tvFAQMenu.setOnClickListener(v -> {
			sendAnalytic("necesitas ayuda menu");
			closeDrawer();
			if (AppUtils.isConnected(this)) {
				// Offline, this entry does nothing instead of showing a dialog.
				AppUtils.lanzarWeb(this, "https://ayuda.example/", null, 511);
			}
		});
		menu.tvCodigoPromocional.setOnClickListener(v -> {
			sendAnalytic("tienes un codigo promocional");
			closeDrawer();
			if (AppUtils.isConnected(this)) {
				AppUtils.lanzarWeb(this, "http://www.quiosco.example/codigo", null, 504);
			} else {
				showDialog(getString(R.string.no_conexion));
			}
		});
		menu.tvIniciarSesion.setOnClickListener(v -> {
			sendAnalytic("iniciar sesion");
			closeDrawer();
			if (AppUtils.isConnected(this)) {
				new SIniciarSesionDialogFragment().show(getSupportFragmentManager(), SIniciarSesionDialogFragment.class.getName());
			} else {
				showDialog(getString(R.string.no_conexion_login));
			}
		});
		menu.ivLogout.setOnClickListener(v -> {
			closeDrawer();
			if (AppUtils.isConnected(this)) {
				// LoginReceiver dismisses it on the LOGOUT broadcast.
				progressDialog = new ProgressDialog(this, getString(R.string.espere), getString(R.string.deslogear));
				progressDialog.show();
				GeneralAPI.logoutUser(this);
			} else {
				showDialog(getString(R.string.no_conexion));
			}
		});

		// "Conoce": image and smartphone URL from the home XML (LeerXMLHome).
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		String imagen = sharedPreferences.getString("publicidad_imagen", null);
		String url = sharedPreferences.getString("publicidad_smartphone", null);
		// Both the image and the URL are needed; if either is missing the entry is hidden.
		if (!TextUtils.isEmpty(imagen) && !TextUtils.isEmpty(url)) {
			BitmapUtils.loadImagen(this, menu.ivConoceOrbyt, "http://kiosk.example/" + imagen, null);
			menu.llConoceOrbyt.setOnClickListener(v -> {
				closeDrawer();
				AppUtils.lanzarWeb(this, url, null, 0);
			});
		} else {
			menu.llConoceOrbyt.setVisibility(View.GONE);
		}
		// Calendar and editions rows stay hidden until a kiosk fragment shows them.
		mostrarOpcionesDiarios(false);
	}

	private void actualizarUsuario() {
		boolean logado = GeneralAPI.isUserLogged(this);
		// An empty name is what ponerUsuario uses to show the sign-in row.
		ponerUsuario(logado ? GeneralAPI.getUserName(this) : "");
		mostrarDescargas(logado);
		if (isCocktailSupported) {
			showMiCarpetaEdge(logado);
		}
	}

	private void abrirVisor(Intent intent) {
		DatosPDF datosPDF = intent.getParcelableExtra("datos_pdf");
		String claseAEjecutar = intent.getStringExtra("clase_publicacion");
		String tipoPublicacion = intent.getStringExtra("tipo_publicacion");
		// Without the extra the publication is treated as already downloaded.
		int publicacionDescargada = intent.getIntExtra("publicacion_descargada", Visor.EstadoPublicacion.DESCARGADA);
		GeneralAPI.openVisor(this, datosPDF, tipoPublicacion, null, publicacionDescargada, claseAEjecutar, "", 0);
	}

	/**
	 * Replaces the content and adds it to the back stack, unless that fragment is already on
	 * screen or the state is saved.
	 */
	private void abrirFragment(Fragment fragment, String tag) {
		closeDrawer();
		Fragment actual = getSupportFragmentManager().findFragmentByTag(tag);
		// Example: tapping Options while it is on screen finds the visible fragment under its tag
		// and commits nothing, so the back stack gets no duplicate entry.
		if ((actual == null || !actual.isVisible()) && !stateLoss) {
			getSupportFragmentManager().beginTransaction()
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
					.replace(R.id.frame_content, fragment, tag)
					.addToBackStack(tag)
					.commit();
		}
	}

	private void abrirDescargas() {
		SDescargasFragment fragment = new SDescargasFragment();
		Bundle bundle = new Bundle();
		// The offline flag comes from the current connection, not from modoSinConexion.
		bundle.putBoolean("modo_sin_conexion", !AppUtils.isConnected(this));
		fragment.setArguments(bundle);
		abrirFragment(fragment, SDescargasFragment.class.getName());
	}

	/**
	 * Offline mode: the back stack is dropped and the downloads become the only content, with the
	 * menu locked (SDescargasFragment hides the indicator).
	 */
	private void mostrarDescargasSinConexion() {
		closeDrawer();
		FragmentManager fragmentManager = getSupportFragmentManager();
		if (fragmentManager.getBackStackEntryCount() > 0) {
			// Popping up to the first entry inclusively empties the whole stack; with two entries
			// both go at once.
			fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
		SDescargasFragment fragment = new SDescargasFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("modo_sin_conexion", true);
		fragment.setArguments(bundle);
		// Not added to the back stack, so back from here finishes the activity. Callers reach this
		// only while stateLoss is false.
		fragmentManager.beginTransaction().replace(R.id.frame_content, fragment, SDescargasFragment.class.getName()).commit();
	}

	private boolean isDescargasSinConexionAdded() {
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(SDescargasFragment.class.getName());
		return fragment instanceof SDescargasFragment && fragment.isAdded() && ((SDescargasFragment) fragment).isModoSinConexion();
	}

	private void reiniciar() {
		// The splash screen rebuilds the home with fresh data; this activity and its fragments are
		// discarded.
		finish();
		startActivity(new Intent(this, SplashActivity.class));
	}

	private void goToHome() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		if (fragmentManager.getBackStackEntryCount() > 0 && !stateLoss) {
			// Skipped while the state is saved; with an empty stack the base content is already
			// shown.
			fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
	}

	private void showDialog(String mensaje) {
		new DialogMensaje1Button(this, mensaje, null).show();
	}

	/**
	 * Same routing as the Edge6 panel: WEB_TAG_NO opens the browser, WEB_TAG_SI the web view;
	 * otherwise the publication is looked up by link, downloading its group's publications first
	 * when it is not stored, and opened through SHomeAPI.
	 */
	private void publicacionMenuClicked(final PublicacionMenu publicacionMenu, GrupoMenu grupoMenu) {
		// Links carrying either marker are web pages, not kiosk publications; the marker is
		// stripped before the link is used.
		if (publicacionMenu.getLink().contains("WEB_TAG_NO") || publicacionMenu.getLink().contains("WEB_TAG_SI")) {
			if (!AppUtils.isConnected(this)) {
				showDialog(getString(R.string.no_conexion));
			} else if (publicacionMenu.getLink().contains("WEB_TAG_NO")) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(publicacionMenu.getLink().replace("WEB_TAG_NO", ""))));
			} else {
				AppUtils.lanzarWeb(this, publicacionMenu.getLink().replace("WEB_TAG_SI", ""), null, 0);
			}
			return;
		}
		// A publication already stored for this link opens at once, even offline.
		PublicacionGrupoHome publicacionGrupoHome = GestorGrupos.getInstance(this).getPublicacionByLink(publicacionMenu.getLink());
		if (publicacionGrupoHome != null) {
			SHomeAPI.getInstance(this, this).elementoPublicacionOnClick(publicacionGrupoHome, new Date(System.currentTimeMillis()), null, null);
			return;
		}
		if (!AppUtils.isConnected(this)) {
			showDialog(getString(R.string.no_conexion));
			return;
		}
		Grupo grupo = null;
		String homeXML = PreferenceManager.getDefaultSharedPreferences(this).getString(Grupo.class.getName(), "");
		// The group is found by comparing the menu group's label with each home group's title,
		// ignoring case; the first match wins.
		for (Grupo g : LeerXMLHome.parseaXMLHome(homeXML, this)) {
			if (grupoMenu.getLabel().equalsIgnoreCase(g.getTitulo())) {
				grupo = g;
				break;
			}
		}
		if (grupo == null) {
			logManager.warn("NO HEMOS ENCONTRADO EL GRUPO DE " + publicacionMenu.getLabel());
			return;
		}
		final Grupo finalGrupo = grupo;
		// The group's publication list is fetched from its smartphone URL, stored, and the link
		// looked up again.
		final String url = grupo.getUrlSmartphone() + "/includes/xml/publicaciones.xml";
		ClientProvider.getInstance(this).get(url, new AsyncHttpResponseHandler() {
			@Override
			public void onStart() {
				logManager.onStartDownload(url);
				mostrarProgress(true);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				PublicacionGrupoHome publicacion = null;
				if (statusCode == 200 && responseBody != null) {
					// The body is decoded with the platform's default charset.
					ArrayList<PublicacionGrupoHome> publicaciones = LeerXMLPublicaciones.leerPublicacionesGH(new String(responseBody));
					GestorGrupos.getInstance(SHomeActivity.this).insertarAllPublicacionesGrupoHome(publicaciones, finalGrupo);
					publicacion = GestorGrupos.getInstance(SHomeActivity.this).getPublicacionByLink(publicacionMenu.getLink());
				}
				// A 200 whose list lacks this link still ends in the error dialog.
				if (publicacion != null) {
					// SHomeAPI hides the progress once the kiosk is on screen.
					SHomeAPI.getInstance(SHomeActivity.this, SHomeActivity.this).elementoPublicacionOnClick(publicacion, new Date(System.currentTimeMillis()), null, null);
				} else {
					mostrarProgress(false);
					showDialog(getString(R.string.ocurrio_error_descarga_publicacion));
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				logManager.error("Failed to download " + url);
				mostrarProgress(false);
				showDialog(getString(R.string.ocurrio_error_descarga_publicacion));
			}
		});
	}

	// =================================================
	// Edge
	// =================================================

	private void checkSamsungCapabilities() {
		// Any failure while checking leaves both flags false, so the plain layout is used.
		Slook slook = new Slook();
		try {
			slook.initialize(this);
			// Feature 6 is the cocktail bar, 7 the Edge panel; at most one of them is used.
			isCocktailSupported = slook.isFeatureEnabled(6);
			// When the device reports both features, only the sub view is used.
			isEdge6 = slook.isFeatureEnabled(7) && !isCocktailSupported;
		} catch (SsdkUnsupportedException e) {
			isCocktailSupported = false;
			isEdge6 = false;
			logManager.error("EXCEPTION: " + e.getMessage());
		} catch (Throwable e) {
			isCocktailSupported = false;
			isEdge6 = false;
		}
	}

	private void initEdge6Views() {
		binding.viewSwipe.setVisibility(View.VISIBLE);
		gestureDetector = new GestureDetector(this, new Edge6Utils.MyGestureDetector(this, velocity));
		binding.viewSwipe.setOnTouchListener((view, event) -> {
			// Events the detector consumes, such as a fling that triggers a swipe, stop here.
			if (gestureDetector.onTouchEvent(event)) {
				return true;
			}
			if (event.getAction() == MotionEvent.ACTION_UP && isScrolling) {
				isScrolling = false;
				// Units of 1000 give the velocity in pixels per second once a scroll ends.
				velocity.computeCurrentVelocity(1000);
			}
			return false;
		});
	}

	/**
	 * The Edge6 panel goes on the back stack under its class name, since it pops itself
	 * (removeFragment) and showKioskoPublicacion pops it with its detail.
	 */
	private void putEdgeFragment() {
		Fragment actual = getSupportFragmentManager().findFragmentById(R.id.frame_edge);
		// Only an empty frame_edge gets a panel, so repeated left swipes do not stack copies; it
		// is skipped while the state is saved.
		if (actual == null && !stateLoss) {
			String tag = SPublicacionesEdge6Fragment.class.getName();
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.frame_edge, new SPublicacionesEdge6Fragment(), tag)
					.addToBackStack(tag)
					.commit();
		}
	}

	@Override
	public void onLeftSwipe() {
		putEdgeFragment();
	}

	@Override
	public void onRightSwipe() {
	}

	@Override
	public void setIsScrolling(boolean isScrolling) {
		this.isScrolling = isScrolling;
	}

	/**
	 * Cocktail bar: one item per home publication (same list and images as WebViewActivity's home
	 * sub view), keyed by the name the download service puts in DatosPDF.
	 */
	private void setContentSubviewHome() {
		SlookCocktailSubWindow.setSubContentView(this, R.layout.home_sub_view);
		LinearLayout subViewLayout = findViewById(R.id.sub_view_layout);
		// Without the sub view layout no items or icon are set up, and ivMiCarpetaEdge stays null.
		if (subViewLayout == null) {
			return;
		}
		ivMiCarpetaEdge = subViewLayout.findViewById(R.id.ivMiCarpetaEdge);
		ivMiCarpetaEdge.setOnClickListener(this::miCarpetaEdgeClicked);
		showMiCarpetaEdge(GeneralAPI.isUserLogged(this));

		// Names and image ids are parallel arrays: the item for nombres[i] shows imageIds[i].
		String[] nombres = {"El Mundo", "Marca", getString(R.string.expansion), "Telva", "Historia",
				getString(R.string.actualidad_economica), "Descubrir el Arte", "Golf Digest"};
		int[] imageIds = {R.drawable.edge_el_mundo, R.drawable.edge_marca, R.drawable.edge_expansion,
				R.drawable.edge_telva, R.drawable.edge_historia, R.drawable.edge_actualidad_economica,
				R.drawable.edge_arte, R.drawable.edge_golf_digest};
		for (int i = 0; i < nombres.length; i++) {
			final Pair<GrupoMenu, PublicacionMenu> edge = getPublicacionEdge(nombres[i]);
			// Names missing from the menu get no item, so the sub view may show fewer than all of
			// them.
			if (edge == null) {
				continue;
			}
			EdgeItemBinding item = EdgeItemBinding.inflate(getLayoutInflater());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Margins are in pixels: 10 left and right, 35 above and below.
			params.setMargins(10, 35, 10, 35);
			item.spbImagen.setImage(imageIds[i]);
			item.spbImagen.setWidth(3);
			item.spbImagen.setOnClickListener(v -> publicacionMenuClicked(edge.second, edge.first));
			item.ivTick.setVisibility(View.GONE);
			String nombre = edge.second.getLabel();
			if (nombre.equals("Descubrir el Arte")) {
				nombre = "Arte";
			}
			// Lowercased because getItemEdge lowercases the DatosPDF name before looking it up;
			// one label is shortened first to match that name.
			itemsEdge.put(nombre.toLowerCase(), item);
			subViewLayout.addView(item.getRoot(), params);
		}
	}

	/**
	 * Categories are searched before each group's own publications; labels match ignoring case.
	 */
	private Pair<GrupoMenu, PublicacionMenu> getPublicacionEdge(String nombre) {
		// Each group is searched in menu order, and the first matching label in any group is
		// returned.
		if (listaGrupoMenus == null) {
			return null;
		}
		for (GrupoMenu grupoMenu : listaGrupoMenus) {
			for (CategoriaMenu categoriaMenu : grupoMenu.getListaCategorias()) {
				for (PublicacionMenu publicacionMenu : categoriaMenu.getListaPublicacion()) {
					if (publicacionMenu.getLabel().equalsIgnoreCase(nombre)) {
						return new Pair<>(grupoMenu, publicacionMenu);
					}
				}
			}
			for (PublicacionMenu publicacionMenu : grupoMenu.getListaPublicaciones()) {
				if (publicacionMenu.getLabel().equalsIgnoreCase(nombre)) {
					return new Pair<>(grupoMenu, publicacionMenu);
				}
			}
		}
		return null;
	}

	/**
	 * MiCarpeta mode opens the downloads; Menu mode (downloads on screen) offers the same delete
	 * action the toolbar offers on other devices.
	 */
	private void miCarpetaEdgeClicked(View view) {
		// Menu mode without a registered listener falls back to opening the downloads.
		if (modoIcono == IAccionesEdge.ModoIcono.Menu && iDescargasEvent != null) {
			PopupMenu popupMenu = new PopupMenu(this, view);
			popupMenu.getMenuInflater().inflate(R.menu.menu_descargas, popupMenu.getMenu());
			popupMenu.setOnMenuItemClickListener(item -> {
				if (item.getItemId() == R.id.menu_delete) {
					iDescargasEvent.performDelete();
					return true;
				}
				return false;
			});
			popupMenu.show();
		} else {
			abrirDescargas();
		}
	}

	@Override
	public void setIconMiCarpeta(IAccionesEdge.ModoIcono modo) {
		modoIcono = modo;
		if (modo == IAccionesEdge.ModoIcono.MiCarpeta) {
			// Returning to MiCarpeta drops the listener, so a later tap cannot reach a downloads
			// screen that has gone.
			iDescargasEvent = null;
		}
		if (ivMiCarpetaEdge != null) {
			ivMiCarpetaEdge.setImageResource(modo == IAccionesEdge.ModoIcono.Menu ? android.R.drawable.ic_menu_more : R.drawable.edge6_carpeta_publicacion);
		}
	}

	@Override
	public void showMiCarpetaEdge(boolean show) {
		// INVISIBLE keeps the place of the icon in the sub view.
		if (ivMiCarpetaEdge != null) {
			ivMiCarpetaEdge.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
		}
	}

	/**
	 * Listens to the service's *_EDGE broadcasts, which are only sent on cocktail devices.
	 * Registered once, for a signed-in user.
	 */
	@Override
	public void registerReceivers() {
		// Called from onCreate and from LoginReceiver; it does nothing off cocktail devices or
		// once registered.
		if (isCocktailSupported && !edgeReceiversRegistered) {
			IntentFilter filter = new IntentFilter(DescargaPDFIntentService.DOWNLOAD_START_EDGE);
			filter.addAction(DescargaPDFIntentService.NUEVA_PAGINA_EDGE);
			filter.addAction(DescargaPDFIntentService.SERVICE_FINISH_EDGE);
			filter.addAction(DescargaPDFIntentService.DOWNLOAD_ERROR_EDGE);
			LocalBroadcastManager.getInstance(this).registerReceiver(edgeReceiver, filter);
			edgeReceiversRegistered = true;
		}
	}

	@Override
	public boolean isCocktailSupported() {
		return isCocktailSupported;
	}

	@Override
	public void quitarProgressPublicacion(DatosPDF datosPDF) {
		EdgeItemBinding item = getItemEdge(datosPDF);
		if (item != null) {
			// Resets the item to no progress and hides its tick; publications without an item are
			// ignored.
			item.spbImagen.setProgress(0);
			item.ivTick.setVisibility(View.GONE);
		}
	}

	@Override
	public void setIDescargasEvent(IDescargasEvent iDescargasEvent) {
		this.iDescargasEvent = iDescargasEvent;
	}

	private EdgeItemBinding getItemEdge(DatosPDF datosPDF) {
		// Unknown or missing names give null, and callers then leave the sub view unchanged.
		if (datosPDF == null || datosPDF.getNombrePublicacion() == null) {
			return null;
		}
		return itemsEdge.get(datosPDF.getNombrePublicacion().toLowerCase());
	}

	private class EdgeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			DatosPDF datosPDF = intent.getParcelableExtra("datos_pdf");
			EdgeItemBinding item = getItemEdge(datosPDF);
			// Broadcasts for publications without an item in the sub view are ignored.
			if (item == null) {
				return;
			}
			String action = intent.getAction();
			if (DescargaPDFIntentService.NUEVA_PAGINA_EDGE.equals(action)) {
				// Percentage 0-100 of the pages downloaded.
				item.spbImagen.setProgress(intent.getFloatExtra("indice_pagina", 0f));
			} else if (DescargaPDFIntentService.SERVICE_FINISH_EDGE.equals(action)) {
				// A finished download shows full progress and the tick.
				item.spbImagen.setProgress(100);
				item.ivTick.setVisibility(View.VISIBLE);
			} else {
				// Start and error broadcasts both reset the item to no progress.
				quitarProgressPublicacion(datosPDF);
			}
		}
	}

	// =================================================
	// IFragmentsTransitionsEdge6
	// =================================================

	/**
	 * Called from the Edge6 detail with the publication's date in millis: the panel and its detail
	 * are popped and the kiosk opens in frame_content with the complete kiosk already set.
	 */
	@Override
	public void showKioskoPublicacion(PublicacionGrupoHome publicacion, Kiosko kioskoCompleto, long fecha, Publicacion publicacionSinGrupo) {
		// Ignored entirely while the state is saved, so the panel stays open.
		if (stateLoss) {
			return;
		}
		if (publicacionSinGrupo == null) {
			showDialog(getString(R.string.ocurrio_error_accediendo_publicacion));
			return;
		}
		// Popping the panel's entry inclusively also removes the detail stacked above it.
		getSupportFragmentManager().popBackStackImmediate(SPublicacionesEdge6Fragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
		Bundle bundle = new Bundle();
		Fragment fragment;
		String tag;
		// Magazines open the magazine kiosk and anything else the newspaper kiosk; each stores the
		// publication under its own class name key.
		if (publicacionSinGrupo instanceof PublicacionRevista) {
			fragment = SRevistasFragment.newInstance(kioskoCompleto);
			tag = SRevistasFragment.class.getName();
			bundle.putParcelable(PublicacionRevista.class.getName(), publicacionSinGrupo);
		} else {
			fragment = SDiariosFragment.newInstance(kioskoCompleto, this);
			tag = SDiariosFragment.class.getName();
			bundle.putParcelable(PublicacionPeriodico.class.getName(), publicacionSinGrupo);
		}
		// The date travels in millis under the Date class name key.
		bundle.putLong(Date.class.getName(), fecha);
		bundle.putParcelable(Kiosko.class.getName(), kioskoCompleto);
		bundle.putParcelable(PublicacionGrupoHome.class.getName(), publicacion);
		fragment.setArguments(bundle);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.frame_content, fragment, tag)
				.addToBackStack(tag)
				.commit();
	}

	// =================================================
	// IGrupoTappable, IMostrarProgress, AnalyticInterface
	// =================================================

	@Override
	public void grupoTap(Grupo grupo) {
		sendAnalytic(grupo.getTitulo().toLowerCase() + " seccion");
		// SGrupoFragment showed the progress; SPublicacionesGHFragment hides it on resume.
		if (stateLoss) {
			// With the state saved nothing is opened, so the progress shown by the group fragment
			// is hidden here.
			mostrarProgress(false);
			return;
		}
		SPublicacionesGHFragment fragment = new SPublicacionesGHFragment(this);
		Bundle bundle = new Bundle();
		bundle.putParcelable(Grupo.class.getName(), grupo);
		fragment.setArguments(bundle);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.frame_content, fragment, SPublicacionesGHFragment.class.getName())
				.addToBackStack(SPublicacionesGHFragment.class.getName())
				.commit();
	}

	@Override
	public void mostrarProgress(boolean show) {
		// A single loading overlay is shared by the whole activity, so any caller can hide
		// another's progress.
		binding.rlCargando.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@Override
	public void sendAnalytic(@NonNull String module) {
		OrbytAnalitica.Companion.getInstance().sendOnClick(this, module);
	}

	// =================================================
	// IAccionesMenuSmartphone
	// =================================================

	@Override
	public void mostrarDescargas(boolean mostrar) {
		menu.llDescargasMenu.setVisibility(mostrar ? View.VISIBLE : View.GONE);
	}

	@Override
	public void mostrarOpcionesDiarios(boolean mostrar) {
		// The kiosk on screen listens to these rows (getViewCalendario/getViewEdiciones).
		menu.llCalendarioMenu.setVisibility(mostrar ? View.VISIBLE : View.GONE);
		menu.llEdicionesMenu.setVisibility(mostrar ? View.VISIBLE : View.GONE);
	}

	@Override
	public void cambiarTituloActionBar(String titulo) {
		binding.tvTitleSmartphone.setText(titulo);
	}

	/**
	 * An empty user shows the sign-in row; otherwise the user name with its sign-out button.
	 */
	@Override
	public void ponerUsuario(String usuario) {
		boolean conUsuario = !TextUtils.isEmpty(usuario);
		menu.tvUserMenu.setText(conUsuario ? usuario : "");
		menu.rlUserName.setVisibility(conUsuario ? View.VISIBLE : View.GONE);
		menu.llOpcionesNoUser.setVisibility(conUsuario ? View.GONE : View.VISIBLE);
		menu.tvIniciarSesion.setVisibility(conUsuario ? View.GONE : View.VISIBLE);
	}

	@Override
	public void closeDrawer() {
		binding.smartphoneDrawerLayout.closeDrawer(menu.getRoot());
	}

	@Override
	public void aumentarNumeroFragments() {
		numeroFragments++;
	}

	/**
	 * Screens opened on top of the content (options, about, multimedia...) hide the menu indicator
	 * and count themselves; when the last one goes the indicator comes back.
	 */
	@Override
	public void disminuirNumeroFragments() {
		// Example: with two stacked screens the count goes 2 to 1 and the indicator stays hidden;
		// the next call reaches 0 and brings it back.
		if (numeroFragments > 0) {
			numeroFragments--;
		}
		// Offline the indicator stays hidden even at 0, keeping the menu locked.
		if (numeroFragments == 0 && !modoSinConexion) {
			showMenuIndicator(true);
		}
	}

	@Override
	public View getViewCalendario() {
		return menu.llCalendarioMenu;
	}

	@Override
	public View getViewEdiciones() {
		return menu.llEdicionesMenu;
	}

	@Override
	public void showMenuIndicator(boolean mostrar) {
		menuIndicator = mostrar;
		// Progress 0 draws the hamburger and 1 the back arrow; hiding the indicator also locks the
		// drawer closed.
		drawerArrow.setProgress(mostrar ? 0f : 1f);
		binding.smartphoneDrawerLayout.setDrawerLockMode(mostrar ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
	}

	// =================================================
	// Receivers
	// =================================================

	/**
	 * Offers to open a publication that has finished downloading, unless the downloads are on
	 * screen.
	 */
	private class PublicacionesReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			logManager.onBroadcastReceived();
			Fragment descargas = getSupportFragmentManager().findFragmentByTag(SDescargasFragment.class.getName());
			// With the downloads on screen, no dialog is offered for the finished publication.
			if (descargas != null && descargas.isVisible()) {
				return;
			}
			final DatosPDF datosPDF = intent.getParcelableExtra("datos_pdf");
			final String claseAEjecutar = intent.getStringExtra("clase_publicacion");
			final String tipoPublicacion = intent.getStringExtra("tipo_publicacion");
			// -1 means there is no notification to cancel.
			final int notificationID = intent.getIntExtra("notificationID", -1);
			String nombrePublicacion = datosPDF.getNombrePublicacion();
			String edicion = datosPDF.getEdicion();
			String fecha = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(datosPDF.getFecha());
			String mensaje;
			// The edition appears only when it is not empty and differs from the name, ignoring
			// case.
			if (!nombrePublicacion.equalsIgnoreCase(edicion) && !edicion.equals("")) {
				mensaje = getString(R.string.dialog_publicacion_disponible, nombrePublicacion, edicion, fecha);
			} else {
				mensaje = getString(R.string.dialog_publicacion_disponible_no_edicion, nombrePublicacion, fecha);
			}
			// A one-element array lets the button lambdas dismiss the dialog created in the same
			// statement.
			final DialogMensaje2Button[] dialog = new DialogMensaje2Button[1];
			dialog[0] = new DialogMensaje2Button(SHomeActivity.this, mensaje,
					v -> dialog[0].dismiss(),
					v -> {
						quitarProgressPublicacion(datosPDF);
						GeneralAPI.openVisor(SHomeActivity.this, datosPDF, tipoPublicacion, null, Visor.EstadoPublicacion.DESCARGADA, claseAEjecutar, "", 0);
						dialog[0].dismiss();
						if (notificationID != -1) {
							NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
							notificationManager.cancel(notificationID);
						}
					});
			// The field always holds the most recently shown dialog.
			dialogMensaje2Button = dialog[0];
			dialogMensaje2Button.show();
		}
	}

	/**
	 * The services store the user before broadcasting, so the menu is rebuilt from GeneralAPI for
	 * both actions. A rejected sign-in is reported here only when the sign-in dialog (which reports
	 * its own) is not open, e.g. for the login started in onResume.
	 */
	private class LoginReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			logManager.onBroadcastReceived();
			if ("com.lanrelor.orbyt.LOGIN".equals(intent.getAction())) {
				ResultadoLogin resultadoLogin = intent.getParcelableExtra(ResultadoLogin.class.getName());
				actualizarUsuario();
				// A valid sign-in registers the Edge receiver, which onCreate skipped for a
				// signed-out user.
				if (resultadoLogin != null && resultadoLogin.isLoginValid()) {
					registerReceivers();
				} else if (resultadoLogin != null && getSupportFragmentManager().findFragmentByTag(SIniciarSesionDialogFragment.class.getName()) == null) {
					showDialog(resultadoLogin.getResultado());
				}
			} else if ("com.lanrelor.orbyt.LOGOUT".equals(intent.getAction())) {
				// The extra has the action's name: true means signed out, false a failed sign-out.
				if (intent.getBooleanExtra("com.lanrelor.orbyt.LOGOUT", true)) {
					actualizarUsuario();
				} else {
					showDialog(getString(R.string.logout_error));
				}
			}
			// Dismissed after either action, including a failed sign-out.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}
	}

	private class ConnectivityReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (justRegistered) {
				//Ignoramos la primera difusion tras registrar el receptor
				justRegistered = false;
				return;
			}
			if (!AppUtils.isConnected(context)) {
				// Offline: only the downloads; with the state saved onResume shows them.
				if (!modoSinConexion) {
					modoSinConexion = true;
					// With the state saved only the flag is set; onResume then shows the
					// downloads.
					if (!stateLoss) {
						mostrarDescargasSinConexion();
					}
				}
			} else if (modoSinConexion) {
				// Back online (roaming only if allowed): the app restarts through Splash to load
				// the home again.
				if (!AppUtils.isRoamingConnected(context) || GeneralAPI.isRoamingAllowed(context)) {
					if (!stateLoss) {
						reiniciar();
					} else {
						// The restart waits for onResume, which checks this flag before anything
						// else.
						restartNeeded = true;
					}
				}
			}
		}
	}

	/**
	 * Fragments that take the AnalyticInterface in their constructor get this activity when the
	 * system recreates them.
	 */
	private class AnalyticFragmentFactory extends FragmentFactory {
		@NonNull
		@Override
		public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
			Class<? extends Fragment> clase = loadFragmentClass(classLoader, className);
			if (clase == SOpcionesFragment.class) {
				return new SOpcionesFragment(SHomeActivity.this);
			} else if (clase == SGrupoFragment.class) {
				return new SGrupoFragment(SHomeActivity.this);
			} else if (clase == SPublicacionesGHFragment.class) {
				return new SPublicacionesGHFragment(SHomeActivity.this);
			} else if (clase == SDiariosFragment.class) {
				return new SDiariosFragment(SHomeActivity.this);
			}
			// Any other fragment class is built by the default factory with its no-argument
			// constructor.
			return super.instantiate(classLoader, className);
		}
	}
}
