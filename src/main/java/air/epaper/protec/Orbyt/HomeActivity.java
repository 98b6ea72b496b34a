/*
 * Main reader screen. onCreate rebuilds the side menu and home groups from XML cached in the
 * default SharedPreferences and registers a connectivity receiver for the activity's lifetime. It
 * then either shows the offline folder dialog or installs the groups fragment, and may jump
 * straight to the PDF viewer or to a publication chosen in a widget. Each onResume re-checks
 * login, roaming and network, registers local receivers for publication and login/logout
 * broadcasts (onPause removes them), and switches the header between its logged-in and logged-out
 * layouts. Drawer taps walk three menu levels and end in publicacionMenuClicked, which downloads a
 * group's publications XML when the link is not stored. stateLoss makes receivers defer dialog
 * work until onResume.
 */
package air.epaper.protec.Orbyt;

import air.epaper.protec.Orbyt.adapter.EdicionesKioskoPopupAdapter;
import air.epaper.protec.Orbyt.adapter.menu.MenuLevel1Adapter;
import air.epaper.protec.Orbyt.adapter.menu.MenuLevel2Adapter;
import air.epaper.protec.Orbyt.adapter.menu.MenuLevel3Adapter;
import air.epaper.protec.Orbyt.database.GestorGrupos;
import air.epaper.protec.Orbyt.dialog.DialogMensaje1Button;
import air.epaper.protec.Orbyt.dialog.DialogMensaje2Button;
import air.epaper.protec.Orbyt.dialog.ProgressDialog;
import air.epaper.protec.Orbyt.fragment.GrupoFragment;
import air.epaper.protec.Orbyt.fragment.PublicacionGHFragment;
import air.epaper.protec.Orbyt.fragment.dialog.IniciarSesionDialogFragment;
import air.epaper.protec.Orbyt.fragment.dialog.MiCarpetaDialogFragment;
import air.epaper.protec.Orbyt.fragment.dialog.NuevaVersionDialogFragment;
import air.epaper.protec.Orbyt.interfaz.IDiarioEvent;
import air.epaper.protec.Orbyt.interfaz.IExecuteOverShootAction;
import air.epaper.protec.Orbyt.interfaz.IGrupoEvent;
import air.epaper.protec.Orbyt.interfaz.IHomeAction;
import air.epaper.protec.Orbyt.interfaz.IMostrarProgress;
import air.epaper.protec.Orbyt.interfaz.IPublicacionGHEvent;
import air.epaper.protec.Orbyt.modelo.ValidacionLogin;
import air.epaper.protec.Orbyt.modelo.VersionMejora;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.contratos.ResultadoLogin;
import air.epaper.protec.Orbyt.modelo.contratos.Usuario;
import air.epaper.protec.Orbyt.modelo.grupo.Grupo;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.modelo.grupo.api.GrupoAPI;
import air.epaper.protec.Orbyt.modelo.grupo.api.PublicacionGrupoHomeAPI;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.menu.CategoriaMenu;
import air.epaper.protec.Orbyt.modelo.menu.GrupoMenu;
import air.epaper.protec.Orbyt.modelo.menu.PublicacionMenu;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.promocion.PromocionAPI;
import air.epaper.protec.Orbyt.modelo.publicacion.Edicion;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionPeriodico;
import air.epaper.protec.Orbyt.modelo.publicacion.api.PeriodicoAPI;
import air.epaper.protec.Orbyt.parser.LeerMenu;
import air.epaper.protec.Orbyt.parser.LeerXMLHome;
import air.epaper.protec.Orbyt.parser.LeerXMLPublicaciones;
import air.epaper.protec.Orbyt.services.BorrarPublicacionesAntiguas;
import air.epaper.protec.Orbyt.services.LoginIntentService;
import air.epaper.protec.Orbyt.services.LogoutIntentService;
import air.epaper.protec.Orbyt.stats.OrbytAnalitica;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.ClientProvider;
import air.epaper.protec.Orbyt.utils.DateUtils;
import air.epaper.protec.Orbyt.utils.OrbytUtils;
import air.epaper.protec.Orbyt.visor.Visor;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.comscore.instrumentation.InstrumentedActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lanrelor.utils.logmanager.LogManager;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.multiwindow.SMultiWindow;
import com.samsung.android.sdk.multiwindow.SMultiWindowActivity;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class HomeActivity extends InstrumentedActivity implements IGrupoEvent, IPublicacionGHEvent, IExecuteOverShootAction, IHomeAction, IMostrarProgress, IDiarioEvent, SMultiWindowActivity.StateChangeListener {
    private LogManager logManager = new LogManager(HomeActivity.class.getName());

    /**
     * True while the screen runs offline. It comes from the launch intent or saved state, is
     * forced on by roaming without permission, and is cleared by ConnectivityReceiver only when
     * the menus were loaded. When true in onCreate, menu, fragment, version and multi-window setup
     * are all skipped.
     */
    private boolean modoSinConexion = false;
    /**
     * Limits the new-version dialog to one showing. It is saved under the Boolean class name key
     * so that a rotation does not show the dialog again.
     */
    private boolean dialogVersionShowed = false;
    /**
     * Holds the folder dialog that was shown last. mostrarMiCarpetaSinConexion reuses it, and the
     * receivers call isAdded on it to decide whether to update the open dialog or show it again.
     */
    private MiCarpetaDialogFragment miCarpetaDialogFragment;
    /**
     * The login and publication receivers go through LocalBroadcastManager and are active only
     * from onResume to onPause. The connectivity receiver is a system receiver that lives from
     * onCreate to onDestroy.
     */
    private LoginReceiver loginReceiver = new LoginReceiver();
    private PublicacionesReceiver publicacionesReceiver = new PublicacionesReceiver();
    private ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
    /**
     * Shared by the login, the logout wait and LoginReceiver. Each new dialog overwrites this
     * field, and loginFailureOrSessionClosed and LoginReceiver dismiss whichever one is current.
     */
    private ProgressDialog progressDialog;
    /**
     * True from onSaveInstanceState until the next onResume. While it is set, fragment dialogs
     * cannot be committed, so ConnectivityReceiver records modoSinConexion or restartNeeded
     * instead of touching the UI.
     */
    private boolean stateLoss = false;
    /**
     * Set when the network returns to an activity that started without menus but whose state was
     * already saved. The next onResume then closes the folder dialog and relaunches
     * SplashActivity.
     */
    private boolean restartNeeded = false;
    /**
     * Stays null when the multi-window SDK is unsupported on the device. Every use of this field
     * is guarded by a null check.
     */
    private SMultiWindowActivity mMultiWindowActivity;
    private VersionMejora versionMejora;
    /**
     * Read from the launch intent or from onNewIntent. When true, the viewer opens with the PDF
     * extras carried by that same intent.
     */
    private boolean goToVisor = false;
    /**
     * Home groups parsed from cached XML. When a menu publication is not stored locally, this list
     * is searched by title to find the group whose publications XML must be downloaded.
     */
    private ArrayList<Grupo> listaGrupos;
    private View shadowView;
    private DrawerLayout mDrawerLayout;
    private View menu;
    private ListView listViewLevel1;
    private ListView listViewLevel2;
    private ListView listViewLevel3;
    private ProgressBar topProgressBar;

    /**
     * Drawer menu parsed from cached XML. It is set to null in offline mode, and
     * ConnectivityReceiver reads null as a menu that was never set up, answering with a restart
     * through SplashActivity.
     */
    private ArrayList<GrupoMenu> listaGrupoMenus;

    //Botonera
    private ImageView ivLogo;
    private Button btIniciarSesion;
    private Button btMenu;
    private Button btRegistro;
    private TextView tvFecha;
    private TextView tvNombreUsuario;

    private TextView tvLinkPromocionConLogin;
    private TextView tvLinkPromocionSinLogin;
    private TextView tvFAQConLogin;
    private TextView tvFAQSinLogin;
    private LinearLayout viewMiCarpeta;
    private LinearLayout viewConfigurar;

    //Fragment Iniciar Sesion
    private IniciarSesionDialogFragment iniciarSesionDialogFragment;
    /**
     * Most recent two-button dialog, either the exit confirmation or a publication notice. The
     * exit dialog's click listeners read this field when they run.
     */
    private DialogMensaje2Button dialogMensaje2Button;
    //flag para ignorar la primera difusion de conectividad tras registrar el receptor
    private boolean justRegistered;

    /**
     * The cached menu and home XML are parsed first because setupMenu, the widget lookup and the
     * download fallback all need them. A fresh launch takes its options from the intent; a
     * recreated activity takes them from the saved bundle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        logManager.onCreate();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        GrupoMenu grupoWidget = null;
        PublicacionMenu publicacionWidget = null;

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        // The menu XML and the home XML are cached under the class names of GrupoMenu and Grupo as
        // preference keys.
        String menuXML = sharedPreferences.getString(GrupoMenu.class.getName(), "");
        listaGrupoMenus = LeerMenu.parseaXMLMenu(menuXML);

        String homeXML = sharedPreferences
                .getString(Grupo.class.getName(), "");
        listaGrupos = LeerXMLHome.parseaXMLHome(homeXML, HomeActivity.this);

        if (savedInstanceState == null) {
            modoSinConexion = getIntent().getBooleanExtra("modo_sin_conexion", false);
            // An intent relaunched from the recent-apps list carries
            // FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY. Skipping it keeps an old viewer or widget
            // request from running again when the user only reopens the app.
            if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
                goToVisor = getIntent().getBooleanExtra("goToVisor", false);

                String publicacionName = getIntent().getStringExtra("PUBLICACION_FROM_WIDGET_NAME");

                // The widget publication is resolved here but opened only at the end of onCreate.
                // A null pair leaves both widget values null, and then nothing opens.
                if (publicacionName != null && listaGrupoMenus != null) {
                    Pair<GrupoMenu, PublicacionMenu> widgetData = AppUtils.getPublicacionClickedFromWidget(publicacionName, listaGrupoMenus);
                    if (widgetData != null) {
                        grupoWidget = widgetData.first;
                        publicacionWidget = widgetData.second;
                    }
                }
            }
            // versionMejora is restored on both branches, so checkNewVersion compares against the
            // same target after recreation.
            versionMejora = getIntent().getParcelableExtra(VersionMejora.class.getName());
        } else {
            modoSinConexion = savedInstanceState.getBoolean("modo_sin_conexion");
            versionMejora = savedInstanceState.getParcelable(VersionMejora.class.getName());
            dialogVersionShowed = savedInstanceState.getBoolean(Boolean.class.getName());
        }

        // Views must be bound before setListeners runs and before the receiver below can fire,
        // because both use the header views.
        initViews();
        setListeners();

        // Set just before registering because the connectivity broadcast is sticky, so the current
        // state is delivered at once. Without this flag the receiver would react to a state
        // onCreate already handles.
        justRegistered = true;
        // From TIRAMISU on, the flagged overload marks the receiver as not exported. Earlier
        // releases use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ApiCompatHelper.registerReceiver(this, connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
        // In an offline start the menu list is dropped and only the folder dialog is shown. The
        // method returns before menu, fragment, version and multi-window setup, and
        // ConnectivityReceiver later restarts through SplashActivity once a usable network
        // appears.
        if (modoSinConexion) {
            listaGrupoMenus = null;
            mostrarMiCarpetaSinConexion();
            return;
        } else {
            setupMenu();
            setupFragment();
            if (goToVisor) {
                DatosPDF datosPDF = getIntent().getParcelableExtra("datos_pdf");
                String claseAEjecutar = getIntent().getStringExtra("clase_publicacion");
                String tipoPublicacion = getIntent().getStringExtra("tipo_publicacion");
                // Defaults to DESCARGADA when the intent does not state the publication's download
                // state.
                int publicacionDescargada = getIntent().getIntExtra("publicacion_descargada", Visor.EstadoPublicacion.DESCARGADA);
                GeneralAPI.openVisor(HomeActivity.this, datosPDF, tipoPublicacion, null, publicacionDescargada, claseAEjecutar, "", 0);
            }
            checkNewVersion();
            PromocionAPI.checkPromotion(this);
        }
        // If initialization throws SsdkUnsupportedException, mMultiWindowActivity stays null and
        // onResume skips all multi-window handling.
        SMultiWindow multiWindow = new SMultiWindow();
        try {
            multiWindow.initialize(this);

            mMultiWindowActivity = new SMultiWindowActivity(this);
        } catch (SsdkUnsupportedException e) {
            e.printStackTrace();
            logManager.error(e.getMessage());
        }

        // Runs last so the menu listeners and the groups fragment exist before the widget's
        // publication is opened.
        if (publicacionWidget != null && grupoWidget != null) {
            publicacionMenuClicked(publicacionWidget, grupoWidget);
        }
    }

    /**
     * Turns each version into one integer by stripping dots and hyphens. For example, "2.1.0"
     * becomes 210 and "2.0.9" becomes 209, so 209 < 210 shows the dialog. A NumberFormatException
     * is only printed, and no dialog appears.
     */
    private void checkNewVersion() {
        String version2 = AppUtils.getAppVersion(this);

        // Nothing happens when the intent brought no target version or the installed version could
        // not be read.
        if (versionMejora != null && version2 != null) {
            int version1Value = 0;
            int version2Value = 0;
            String version1 = versionMejora.getVersion();

            try {
                version1Value = Integer.parseInt(version1.replace(".", "").replace("-", "").trim());
                version2Value = Integer.parseInt(version2.replace(".", "").replace("-", "").trim());
                //Comprobamos si la version instalada es anterior a la versionMejora
                if (version2Value < version1Value && !dialogVersionShowed) {
                    Bundle argumentos = new Bundle();
                    argumentos.putParcelable(VersionMejora.class.getName(), versionMejora);
                    NuevaVersionDialogFragment nuevaVersionDialogFragment = new NuevaVersionDialogFragment();
                    nuevaVersionDialogFragment.setArguments(argumentos);
                    nuevaVersionDialogFragment.show(getFragmentManager(), NuevaVersionDialogFragment.class.getName());
                    // Saved in onSaveInstanceState, so a recreated activity does not show the
                    // dialog a second time.
                    dialogVersionShowed = true;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on every return to the screen. It clears stateLoss, applies any deferred restart and
     * registers the local receivers. It then chooses between offline mode and the logged-in or
     * logged-out header from the login, roaming and connectivity state.
     */
    @Override
    protected void onResume() {
        logManager.onResume();
        super.onResume();
        stateLoss = false;

        GeneralAPI.checkUserAndPassword(this, this);
        // This restart was deferred by ConnectivityReceiver while state was saved. The folder
        // dialog is dismissed before finishing, and the splash screen then loads everything again.
        if (restartNeeded) {
            if (miCarpetaDialogFragment != null) {
                if (miCarpetaDialogFragment.isAdded()) {
                    miCarpetaDialogFragment.dismiss();
                }
            }
            finish();
            startActivity(new Intent(HomeActivity.this, SplashActivity.class));
        }
        // Registered here and removed in onPause, so publication and login broadcasts are handled
        // only while the screen is in the foreground.
        LocalBroadcastManager.getInstance(HomeActivity.this).registerReceiver(publicacionesReceiver, new IntentFilter("com.lanrelor.orbyt.DISPONIBLE_PUBLICACION"));
        IntentFilter intentFilter = new IntentFilter("com.lanrelor.orbyt.LOGIN");
        intentFilter.addAction("com.lanrelor.orbyt.LOGOUT");
        LocalBroadcastManager.getInstance(HomeActivity.this).registerReceiver(loginReceiver, intentFilter);
        if (GeneralAPI.isUserLogged(this)) {
            // Already offline: the folder dialog is shown again only when it is missing, for
            // instance after the activity was recreated.
            if (modoSinConexion) {
                if (miCarpetaDialogFragment == null || !miCarpetaDialogFragment.isAdded()) {
                    logManager.info("Volvemos a mostrar dialog");
                    mostrarMiCarpetaSinConexion();
                }
            } else {
                // Roaming without permission forces offline mode and returns early. Having no
                // connection at all also returns early. Both returns skip the logout-progress and
                // multi-window checks below.
                if (AppUtils.isRoamingConnected(this)) {
                    if (!GeneralAPI.isRoamingAllowed(this)) {
                        modoSinConexion = true;
                        mostrarMiCarpetaSinConexion();
                        return;
                    } else {
                        // The purchases flag is reset before each new start of the login service,
                        // and the service starts only when GeneralAPI reports that a login is
                        // needed.
                        if (GeneralAPI.isLoginNeeded(this)) {
                            GeneralAPI.setPurchasesLaunched(this, false);
                            GeneralAPI.startLoginService(this);
                        }
                    }
                } else {
                    if (!AppUtils.isConnected(this)) {
                        mostrarMiCarpetaSinConexion();
                        return;
                    } else {
                        if (GeneralAPI.isLoginNeeded(this)) {
                            GeneralAPI.setPurchasesLaunched(this, false);
                            GeneralAPI.startLoginService(this);
                        }
                    }
                }
                // The header follows the stored user immediately instead of waiting for the LOGIN
                // broadcast. A null user gets the logged-out layout.
                Usuario usuario = GeneralAPI.getUsuario(this);
                if (usuario != null) {
                    loginSuccess(usuario.getNick());
                } else {
                    loginFailureOrSessionClosed();
                }
            }
        } else {
            // A pending one-shot request to open the login dialog is consumed by clearing its flag
            // before the dialog is shown.
            if (GeneralAPI.shouldShowLoginDialog(this)) {
                GeneralAPI.setShouldOpenLoginDialog(this, false);
                IniciarSesionDialogFragment dialog = new IniciarSesionDialogFragment();
                dialog.show(getFragmentManager(), IniciarSesionDialogFragment.class.getName());
            }
            loginFailureOrSessionClosed();
        }

        // A logout service that is still running means the screen was left in the middle of a
        // logout. A fresh progress dialog replaces any old one, and LoginReceiver dismisses it
        // when the LOGOUT broadcast arrives.
        if (OrbytUtils.isServiceRunning(this, LogoutIntentService.class.getName())) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = new ProgressDialog(this, getString(R.string.espere), getString(R.string.deslogear));
            progressDialog.show();
        }

        // If the activity is already in multi-window mode, it hands off to the folder or login
        // multi-window screen, depending on login, and finishes. onModeChanged does the same on a
        // later switch.
        if (mMultiWindowActivity != null) {
            if (mMultiWindowActivity.setStateChangeListener(this)) {
            } else {
                logManager.warn("NO FUNCIONA EL LISTENER DEL MULTIWINDOW");
            }
            if (mMultiWindowActivity.isMultiWindow()) {
                if (GeneralAPI.isUserLogged(this)) {
                    startActivity(new Intent(HomeActivity.this, MiCarpetaMultiWindowActivity.class));
                } else {
                    startActivity(new Intent(HomeActivity.this, LoginMultiWindowActivity.class));
                }
                finish();
            }
        }
    }

    /**
     * Unregisters exactly the receivers that onResume registered and clears the multi-window
     * listener, so no callbacks arrive while the activity is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(HomeActivity.this).unregisterReceiver(publicacionesReceiver);
        LocalBroadcastManager.getInstance(HomeActivity.this).unregisterReceiver(loginReceiver);
        if (mMultiWindowActivity != null) {
            mMultiWindowActivity.setStateChangeListener(null);
        }
    }

    /**
     * Matches the registration in onCreate. Unlike the local receivers, this one keeps running
     * while the activity is paused or stopped.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    /**
     * Saves the three values that onCreate restores and raises stateLoss. After this point
     * fragment commits would throw, so the receivers defer their UI changes until onResume.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        logManager.onSavedInstance();
        outState.putBoolean("modo_sin_conexion", modoSinConexion);
        outState.putParcelable(VersionMejora.class.getName(), versionMejora);
        outState.putBoolean(Boolean.class.getName(), dialogVersionShowed);
        stateLoss = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onModeChanged(boolean multiWindowMode) {
        if (multiWindowMode) {
            if (GeneralAPI.isUserLogged(this)) {
                startActivity(new Intent(HomeActivity.this, MiCarpetaMultiWindowActivity.class));
            } else {
                startActivity(new Intent(HomeActivity.this, LoginMultiWindowActivity.class));
            }
            finish();
        }
    }

    /**
     * Handles viewer requests delivered to the existing instance. Only the viewer extras are read
     * here; widget and offline extras are ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        goToVisor = intent.getBooleanExtra("goToVisor", false);
        if (goToVisor) {
            logManager.onNewIntent();
            //AQUI VA EL QUE EJECUTA EL VISOR DE PDF
            DatosPDF datosPDF = intent.getParcelableExtra("datos_pdf");
            String claseAEjecutar = intent.getStringExtra("clase_publicacion");
            String tipoPublicacion = intent.getStringExtra("tipo_publicacion");
            int publicacionDescargada = intent.getIntExtra("publicacion_descargada", Visor.EstadoPublicacion.DESCARGADA);
            GeneralAPI.openVisor(HomeActivity.this, datosPDF, tipoPublicacion, null, publicacionDescargada, claseAEjecutar, "", 0);
        }
    }

    /**
     * Mostramos Mi Carpeta en modo sin conexion
     */
    private void mostrarMiCarpetaSinConexion() {
        // The existing folder dialog is reused and shown only when it is not already added.
        // Repeated offline signals therefore never stack two copies under the same tag.
        if (miCarpetaDialogFragment == null) {
            miCarpetaDialogFragment = new MiCarpetaDialogFragment();
            miCarpetaDialogFragment.show(getFragmentManager(), "modo_sin_conexion");
        } else {
            if (!miCarpetaDialogFragment.isAdded()) {
                miCarpetaDialogFragment.show(getFragmentManager(), "modo_sin_conexion");
            }
        }
    }

    /**
     * Public view of stateLoss, which is true from onSaveInstanceState until the next onResume.
     */
    public boolean isStateLoss() {
        return stateLoss;
    }

    /**
     * The three menu level lists are looked up inside the menu view rather than the whole layout.
     */
    private void initViews() {

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        menu = findViewById(R.id.viewMenu);

        btMenu = (Button) findViewById(R.id.btMenu);

        listViewLevel1 = menu.findViewById(R.id.lvMenu1);
        listViewLevel2 = menu.findViewById(R.id.lvMenu2);
        listViewLevel3 = menu.findViewById(R.id.lvMenu3);

        topProgressBar = findViewById(R.id.progressHeader);

        ivLogo = findViewById(R.id.ivLogo);
        btIniciarSesion = findViewById(R.id.btIniciarSesion);
        btRegistro = findViewById(R.id.btRegistro);
        tvFecha = findViewById(R.id.tvFecha);
        tvNombreUsuario = findViewById(R.id.tvNombreUsuario);

        tvLinkPromocionConLogin = findViewById(R.id.tvLinkPromocionConLogin);
        tvLinkPromocionSinLogin = findViewById(R.id.tvLinkPromocionSinLogin);
        tvFAQConLogin = findViewById(R.id.tvNecesitasAyudaConLogin);
        tvFAQSinLogin = findViewById(R.id.tvNecesitasAyudaSinLogin);
        viewMiCarpeta = findViewById(R.id.viewMiCarpeta);
        viewConfigurar = findViewById(R.id.viewConfigurar);
        shadowView = findViewById(R.id.shadow);

        // The date line is built from DateUtils parts in this order: weekday, day, month, then a
        // period and the year.
        Date fecha = new Date();
        tvFecha.setText(DateUtils.getDiaSemana(this, fecha) + ", " + DateUtils.getDiaMes(fecha) + ", " + DateUtils.getMes(this, fecha) + ". " + DateUtils.getYear(fecha));

        GeneralAPI.checkUserAndPassword(this, this);
    }

    private void setListeners() {
        // Only the close event matters. Hiding levels 2 and 3 makes the drawer reopen at the first
        // level.
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                //Reestablecermos listas
                listViewLevel2.setVisibility(View.GONE);
                listViewLevel3.setVisibility(View.GONE);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        // The logo clears the whole fragment back stack, which returns to the groups fragment.
        ivLogo.setOnClickListener(view -> {
            sendAnalytic("logo orbyt");
            goToHome();
        });
        btIniciarSesion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendAnalytic("iniciar sesion");
                // The login dialog opens only when there is a network; otherwise a one-button
                // message explains why.
                if (AppUtils.isConnected(HomeActivity.this)) {
                    iniciarSesionDialogFragment = new IniciarSesionDialogFragment();
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    iniciarSesionDialogFragment.show(ft, IniciarSesionDialogFragment.class.getName());
                } else {
                    showDialog(getString(R.string.no_conexion_login));
                }
            }
        });
        btRegistro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isConnected(HomeActivity.this)) {
                    AppUtils.lanzarWeb(HomeActivity.this, "http://quiosco.example/redireccionseguro.aspx", null, 501);
                } else {
                    showDialog(getString(R.string.no_conexion));
                }
            }
        });
        viewConfigurar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, PreferencesActivity.class);
                startActivity(intent);
            }
        });

        viewMiCarpeta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap creates a new folder dialog and stores it in the field, so the
                // receivers and onResume track the latest one.
                miCarpetaDialogFragment = new MiCarpetaDialogFragment();
                miCarpetaDialogFragment.show(getFragmentManager(), MiCarpetaDialogFragment.class.getName());
            }
        });

        // The logged-in and logged-out versions of the promo link and the help link share
        // handlers. loginSuccess and loginFailureOrSessionClosed show only one of each pair.
        tvLinkPromocionConLogin.setOnClickListener(view -> {
            sendAnalytic("tienes un codigo promocional");
            abrirURLCodigo();
        });
        tvLinkPromocionSinLogin.setOnClickListener(view -> {
            sendAnalytic("tienes un codigo promocional");
            abrirURLCodigo();
        });

        tvFAQConLogin.setOnClickListener(view -> {
            sendAnalytic("necesitas ayuda menu");
            abrirPaginaAyuda();
        });
        tvFAQSinLogin.setOnClickListener(v -> {
            sendAnalytic("necesitas ayuda menu");
            abrirPaginaAyuda();
        });
    }

    private void sendAnalytic(String text) {
        OrbytAnalitica analitica = OrbytAnalitica.Companion.getInstance();
        analitica.sendOnClick(this, text);
    }

    /**
     * With no connection the help link does nothing, whereas abrirURLCodigo shows a message.
     */
    private void abrirPaginaAyuda() {
        if (AppUtils.isConnected(this)) {
            AppUtils.lanzarWeb(this, "https://ayuda.example/", null, 511);
        }
    }

    private void abrirURLCodigo() {
        if (AppUtils.isConnected(this)) {
            AppUtils.lanzarWeb(this, "http://www.quiosco.example/codigo", null, 504);
        } else {
            showDialog(getString(R.string.no_conexion));
        }
    }

    /**
     * Back is ignored while the top progress bar is visible during a publications download.
     * Otherwise it pops one fragment, and only with an empty back stack does it ask to exit;
     * confirming starts BorrarPublicacionesAntiguas before finishing.
     */
    @Override
    public void onBackPressed() {
        if (topProgressBar.getVisibility() != View.VISIBLE) {
            if (!this.getFragmentManager().popBackStackImmediate()) {
                dialogMensaje2Button = new DialogMensaje2Button(
                        HomeActivity.this,
                        getString(R.string.salir_app),
                        view -> dialogMensaje2Button.cerrar(),
                        view -> {
                            dialogMensaje2Button.cerrar();

                            Intent intent = new Intent(HomeActivity.this, BorrarPublicacionesAntiguas.class);
                            startService(intent);

                            HomeActivity.this.finish();
                        });

                dialogMensaje2Button.show();
            }

        }
    }

    /**
     * popBackStack only queues a pop, so the count read on each iteration stays at its starting
     * value. With 3 entries, the loop queues 3 pops and the stack empties.
     */
    private void goToHome() {
        for (int i = 0; i < getFragmentManager().getBackStackEntryCount(); i++) {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * The groups fragment is added only when no fragment with its tag exists, so a recreated
     * activity keeps the fragment the system restored instead of stacking a second one.
     */
    private void setupFragment() {
        GrupoFragment fragmentGrupos = null;
        Bundle fragmentBundle = new Bundle();

        String currentTag = GrupoFragment.class.getName();

        if (getFragmentManager().findFragmentByTag(currentTag) == null) {
            fragmentGrupos = new GrupoFragment();
            fragmentGrupos.setArguments(fragmentBundle);
            getFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_NONE).replace(R.id.frame_container, fragmentGrupos, currentTag).commit();
        }
    }

    /**
     * Level 1 rows are laid out as follows: position 0 is home, position 1 is the folder, and the
     * remaining rows map to listaGrupoMenus shifted by two. For example, row 4 is
     * listaGrupoMenus.get(2).
     */
    private void setupMenu() {
        listViewLevel1.setAdapter(new MenuLevel1Adapter(this, listaGrupoMenus));

        btMenu.setOnClickListener(v -> mDrawerLayout.openDrawer(menu));

        listViewLevel1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (position == 0) {
                    sendAnalytic("menu");
                    goToHome();
                    mDrawerLayout.closeDrawer(menu);
                } else if (position == 1) {
                    sendAnalytic("menu");
                    miCarpetaDialogFragment = new MiCarpetaDialogFragment();
                    miCarpetaDialogFragment.show(getFragmentManager(), MiCarpetaDialogFragment.class.getName());
                    mDrawerLayout.closeDrawer(menu);
                } else {
                    int pos = position - 2;
                    GrupoMenu grupoMenu = listaGrupoMenus.get(pos);
                    // A group with no categories and no publications but a non-empty link is a web
                    // entry. WEB_TAG_NO opens the link through an ACTION_VIEW intent and
                    // WEB_TAG_SI through AppUtils.lanzarWeb, with the marker removed from the URL.
                    // A link with neither marker only closes the drawer.
                    if (grupoHasLink(grupoMenu)) {
                        if (AppUtils.isConnected(HomeActivity.this)) {
                            if (grupoMenu.getLink().contains("WEB_TAG_NO")) {
                                String url = grupoMenu.getLink().replace("WEB_TAG_NO", "");
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(i);
                            } else if (grupoMenu.getLink().contains("WEB_TAG_SI")) {
                                String url = grupoMenu.getLink().replace("WEB_TAG_SI", "");
                                AppUtils.lanzarWeb(HomeActivity.this, url, null, 0);
                            }
                        } else {
                            showDialog(getString(R.string.no_conexion));
                        }
                        mDrawerLayout.closeDrawer(menu);
                    } else {
                        // Any other group fills level 2 with its categories, or, when it has none,
                        // directly with its publications through a MenuLevel3Adapter without a
                        // category. Level 3 is hidden because it belonged to the previous choice.
                        listViewLevel3.setVisibility(View.GONE);
                        if (grupoMenu.getListaCategorias().size() > 0) {
                            listViewLevel2.setAdapter(new MenuLevel2Adapter(HomeActivity.this, grupoMenu));
                        } else {
                            listViewLevel2.setAdapter(new MenuLevel3Adapter(HomeActivity.this, grupoMenu, null));
                        }
                        listViewLevel2.setVisibility(View.VISIBLE);
                    }
                }
            }

            private boolean grupoHasLink(GrupoMenu grupoMenu) {
                return grupoMenu.getListaCategorias().size() == 0
                        && grupoMenu.getListaPublicaciones().size() == 0
                        && !grupoMenu.getLink().equals("");
            }
        });
        // Rows tagged with a GrupoMenu come from MenuLevel2Adapter; untagged rows mean the adapter
        // is a MenuLevel3Adapter, which holds the group. When the group has categories, the tap
        // fills level 3; otherwise the position indexes the group's publications directly.
        listViewLevel2.setOnItemClickListener((parent, view, position, id) -> {
            Object objectTag = view.getTag(R.id.tag_grupo);
            GrupoMenu grupoMenu;
            if (objectTag instanceof GrupoMenu) {
                grupoMenu = (GrupoMenu) objectTag;
            } else {
                grupoMenu = ((MenuLevel3Adapter) listViewLevel2.getAdapter()).getGrupoMenu();
            }
            ArrayList<CategoriaMenu> categorias = grupoMenu.getListaCategorias();
            if (categorias.size() > 0) {
                CategoriaMenu categoriaMenu = categorias.get(position);
                listViewLevel3.setAdapter(new MenuLevel3Adapter(HomeActivity.this, grupoMenu, categoriaMenu));
                listViewLevel3.setVisibility(View.VISIBLE);
            } else {
                PublicacionMenu publicacionMenu = grupoMenu.getListaPublicaciones().get(position);
                publicacionMenuClicked(publicacionMenu, grupoMenu);
                mDrawerLayout.closeDrawer(menu);
            }
        });
        listViewLevel3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Level 3 always holds a MenuLevel3Adapter, which supplies both the group and the
                // tapped publication.
                MenuLevel3Adapter adapter = (MenuLevel3Adapter) listViewLevel3.getAdapter();
                GrupoMenu grupoMenu = adapter.getGrupoMenu();
                PublicacionMenu publicacionMenu = adapter.getItem(position);
                publicacionMenuClicked(publicacionMenu, grupoMenu);

                mDrawerLayout.closeDrawer(menu);

            }
        });
    }

    /**
     * The link's marker decides the route: WEB_TAG_NO goes to an ACTION_VIEW intent and WEB_TAG_SI
     * to AppUtils.lanzarWeb, each only when connected. Any other link is treated as a publication
     * link and looked up in GestorGrupos.
     */
    private void publicacionMenuClicked(PublicacionMenu publicacionMenu, GrupoMenu grupoMenu) {
        if (publicacionMenu.getLink().contains("WEB_TAG_NO")) {
            if (AppUtils.isConnected(HomeActivity.this)) {
                String url = publicacionMenu.getLink().replace("WEB_TAG_NO", "");
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
            } else {
                showDialog(getString(R.string.no_conexion));
            }
        } else if (publicacionMenu.getLink().contains("WEB_TAG_SI")) {
            if (AppUtils.isConnected(HomeActivity.this)) {
                String url = publicacionMenu.getLink().replace("WEB_TAG_SI", "");
                AppUtils.lanzarWeb(HomeActivity.this, url, null, 0);
            } else {
                showDialog(getString(R.string.no_conexion));
            }

        } else {
            GestorGrupos gestorGrupos = GestorGrupos.getInstance(this);
            String link = publicacionMenu.getLink();
            PublicacionGrupoHome publicacion = gestorGrupos.getPublicacionByLink(link);
            if (publicacion != null) {
                logManager.verbose(publicacion);
                // A stored publication opens at once, with a Grupo built from the menu entry's
                // color, label and link rather than the home group.
                PublicacionGrupoHomeAPI.publicacionSelected(this, new Grupo(grupoMenu.getColor(), "", grupoMenu.getLabel(), "", 1, 1, false, grupoMenu.getLink(), ""), publicacion, new Date(System.currentTimeMillis()));
            } else {
                if (AppUtils.isConnected(HomeActivity.this)) {
                    logManager.warn("NO HEMOS ENCONTRADO LA PUBLICACION");
                    Grupo grupo = null;
                    // The menu label is matched to a home group title, ignoring case. When no
                    // group matches, nothing further happens and no message is shown.
                    for (Grupo g :
                            listaGrupos) {
                        if (grupoMenu.getLabel().equalsIgnoreCase(g.getTitulo())) {
                            grupo = g;
                            break;
                        }
                    }

                    if (grupo != null) {
                        // The group's publications XML lives under its Android URL. After parsing,
                        // every entry is stored for that group and the link is looked up again.
                        String xmlPublicacionesGH = grupo.getUrlAndroid().concat("/includes/xml/publicaciones.xml");
                        Grupo finalGrupo = grupo;
                        ClientProvider.getInstance(this).get(xmlPublicacionesGH, new AsyncHttpResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                logManager.error("Failed to download " + xmlPublicacionesGH);
                                mostrarProgress(false);
                            }

                            @Override
                            public void onStart() {
                                mostrarProgress(true);
                                logManager.info("Start Downloading: " + xmlPublicacionesGH);
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                // A non-200 status or an empty body hides the progress bar without
                                // showing a message, unlike the same path in
                                // goToKioskoFromOutsideHome.
                                if (statusCode == 200 && responseBody != null) {
                                    String respuestaPublicaciones = new String(responseBody);
                                    ArrayList<PublicacionGrupoHome> listaNuevasPublicaciones = LeerXMLPublicaciones.leerPublicacionesGH(respuestaPublicaciones);
                                    GestorGrupos.getInstance(HomeActivity.this).insertarAllPublicacionesGrupoHome(listaNuevasPublicaciones, finalGrupo);
                                    PublicacionGrupoHome publicacion2 = GestorGrupos.getInstance(HomeActivity.this).getPublicacionByLink(link);
                                    if (publicacion2 != null) {
                                        // Opens with the home Grupo found above rather than one
                                        // built from the menu entry, and with the current time as
                                        // the date.
                                        PublicacionGrupoHomeAPI.publicacionSelected(HomeActivity.this, finalGrupo, publicacion2, new Date(System.currentTimeMillis()));
                                    } else {
                                        logManager.wtf("Pero cmo no va a haber publicacin ahora?");
                                    }

                                } else {
                                    mostrarProgress(false);
                                }

                            }
                        });
                    }

                } else {
                    showDialog(getString(R.string.no_conexion));
                }
            }

        }
    }

    @Override
    public void grupoTap(Grupo grupoSelected) {
        // The analytics label is the group's title in lower case followed by " seccion".
        sendAnalytic(grupoSelected.getTitulo().toLowerCase() + " seccion");
        GrupoAPI.grupoSelected(this, grupoSelected);
    }

    @Override
    public void publicacionGHTap(Grupo grupo, PublicacionGrupoHome publicacionGH, Date fecha) {
        PublicacionGrupoHomeAPI.publicacionSelected(this, grupo, publicacionGH, fecha);
    }

    @Override
    public void executeOverShootAction(View view) {
        int idView = view.getId();
        switch (idView) {
            // Only the ivConoceOrbyt view is handled. Its URL comes from the publicidad_url
            // preference and is null when that preference was never stored.
            case R.id.ivConoceOrbyt:
                SharedPreferences sharedPreferences = PreferenceManager
                        .getDefaultSharedPreferences(this);
                String publicidadURL = sharedPreferences.getString("publicidad_url", null);
                AppUtils.lanzarWeb(this, publicidadURL, "", 0);
                break;
        }
    }

    @Override
    public void login(String user, String password) {
        // The checking-credentials dialog stays up until LoginReceiver dismisses it when the login
        // service broadcasts its LOGIN result.
        progressDialog = new ProgressDialog(this, getString(R.string.espere), getString(R.string.comprobando_usuario_pass));
        progressDialog.show();
        GeneralAPI.startLoginService(this, user, password);
    }

    @Override
    public void loginSuccess(String usuario) {
        logManager.info("Execute Login Success With: " + usuario);
        // Logged-in header: settings, folder, the logged-in promo and help links and the user's
        // nick are shown, while the login and register buttons are hidden.
        // loginFailureOrSessionClosed sets the opposite state.
        viewConfigurar.setVisibility(View.VISIBLE);
        viewMiCarpeta.setVisibility(View.VISIBLE);
        tvLinkPromocionConLogin.setVisibility(View.VISIBLE);
        tvLinkPromocionSinLogin.setVisibility(View.GONE);
        btIniciarSesion.setVisibility(View.GONE);
        btRegistro.setVisibility(View.GONE);
        tvNombreUsuario.setVisibility(View.VISIBLE);
        tvNombreUsuario.setText(usuario);
        tvFAQConLogin.setVisibility(View.VISIBLE);
        tvFAQSinLogin.setVisibility(View.GONE);

    }

    @Override
    public void loginFailureOrSessionClosed() {
        logManager.info("Execute Login Failure Or SessionClosed");
        //Vista para el usuario sin login valido o sin registrar
        viewConfigurar.setVisibility(View.GONE);
        viewMiCarpeta.setVisibility(View.GONE);
        tvLinkPromocionConLogin.setVisibility(View.GONE);
        tvLinkPromocionSinLogin.setVisibility(View.VISIBLE);
        btIniciarSesion.setVisibility(View.VISIBLE);
        btRegistro.setVisibility(View.VISIBLE);
        tvNombreUsuario.setVisibility(View.GONE);
        tvNombreUsuario.setText("");
        tvFAQConLogin.setVisibility(View.GONE);
        tvFAQSinLogin.setVisibility(View.VISIBLE);

        // Also dismisses any pending progress dialog, so a failed login or a finished logout
        // leaves no spinner behind.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        logManager.onActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void mostrarProgress(boolean visible) {
        // The shadow view is toggled together with the bar, and onBackPressed ignores back while
        // the bar is visible.
        if (visible) {
            topProgressBar.setVisibility(View.VISIBLE);
            shadowView.setVisibility(View.VISIBLE);
        } else {
            topProgressBar.setVisibility(View.GONE);
            shadowView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPortadaClicked(Activity acti, PublicacionPeriodico publicacionPeriodico, Edicion edicion, Kiosko kiosko, PublicacionGrupoHome publicacionGH) {
        // Both IDiarioEvent callbacks pass straight through to PeriodicoAPI without using any
        // activity state.
        PeriodicoAPI.portadaClicked(acti, publicacionPeriodico, edicion, kiosko, publicacionGH);
    }

    @Override
    public void pintarUIPeriodico(Activity acti, View contentView, Date fecha, String tipoEdicion, PublicacionPeriodico publicacionPeriodico, Kiosko kiosko, Grupo grupo, EdicionesKioskoPopupAdapter edicionesKioskoPopupAdapter, IDiarioEvent listener, PublicacionGrupoHome publicacionGH) {
        PeriodicoAPI.pintarUIPeriodico(acti, contentView, fecha, tipoEdicion, publicacionPeriodico, kiosko, grupo, edicionesKioskoPopupAdapter, listener, publicacionGH);
    }

    /**
     * Size and zone changes in multi-window need no handling; only onModeChanged acts.
     */
    @Override
    public void onSizeChanged(Rect mRect) {

    }

    @Override
    public void onZoneChanged(int i) {

    }

    /**
     * Offers to open a newly available publication, but only when no folder dialog is on screen.
     * The message includes the edition only when it is non-empty and differs from the publication
     * name, ignoring case. The date is shown as dd/MM/yyyy.
     */
    private class PublicacionesReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            logManager.onBroadcastReceived();
            if (miCarpetaDialogFragment == null || !miCarpetaDialogFragment.isAdded()) {
                final DatosPDF datosPDF = intent.getParcelableExtra("datos_pdf");
                final String claseAEjecutar = intent.getStringExtra("clase_publicacion");
                final String tipoPublicacion = intent.getStringExtra("tipo_publicacion");

                // A value of -1 means there is no notification to cancel. Otherwise, accepting the
                // dialog opens the viewer and then cancels that notification.
                final int notificationID = intent.getIntExtra("notificationID", -1);
                String nombrePublicacion = datosPDF.getNombrePublicacion();
                String edicion = datosPDF.getEdicion();
                String fecha = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(datosPDF.getFecha());
                String mensaje;

                if (!nombrePublicacion.equalsIgnoreCase(edicion) && !edicion.equals("")) {
                    mensaje = getString(R.string.dialog_publicacion_disponible, nombrePublicacion, edicion, fecha);
                } else {
                    mensaje = getString(R.string.dialog_publicacion_disponible_no_edicion, nombrePublicacion, fecha);
                }
                // Each dialog's buttons close that dialog, even when a later one took the field.
                final DialogMensaje2Button[] dialog = new DialogMensaje2Button[1];
                dialog[0] = new DialogMensaje2Button(HomeActivity.this, mensaje,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog[0].dismiss();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GeneralAPI.openVisor(HomeActivity.this, datosPDF, tipoPublicacion, null, Visor.EstadoPublicacion.DESCARGADA, claseAEjecutar, "", 0);
                                dialog[0].dismiss();
                                if (notificationID != -1) {
                                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                                    notificationManager.cancel(notificationID);
                                }
                            }
                        });
                // The field still receives the newest dialog, while the listeners above keep
                // closing their own dialog.
                dialogMensaje2Button = dialog[0];
                dialogMensaje2Button.show();
            }

        }
    }

    /**
     * Handles both login results and logout completion. For either action, the current progress
     * dialog is dismissed at the end.
     */
    private class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            logManager.onBroadcastReceived();
            if ("com.lanrelor.orbyt.LOGIN".equals(intent.getAction())) {
                ResultadoLogin resultadoLogin = intent.getParcelableExtra(ResultadoLogin.class.getName());
                String usuario = intent.getStringExtra("<usuario>");
                // A valid login updates the header and rebroadcasts locally under an action built
                // from the PublicacionGHFragment and LoginIntentService class names. When the
                // validation's usuarioValidado is 0, ValidacionLogin then runs its behaviour for
                // that result.
                if (resultadoLogin.isLoginValid()) {
                    logManager.debug("Login Success");
                    loginSuccess(usuario);
                    String action = PublicacionGHFragment.class.getName() + LoginIntentService.class.getName();
                    LocalBroadcastManager.getInstance(HomeActivity.this).sendBroadcast(new Intent(action));
                    if (resultadoLogin.getValidacionLogin().getUsuarioValidado() == 0) {
                        ValidacionLogin.lanzaComportamiento(resultadoLogin.getValidacionLogin(), HomeActivity.this);
                    }
                } else {
                    // A failed login restores the logged-out header and shows the result text in a
                    // one-button dialog.
                    logManager.debug("Login Failed");
                    loginFailureOrSessionClosed();
                    new DialogMensaje1Button(HomeActivity.this, resultadoLogin.getResultado(), null).show();

                }
            } else if ("com.lanrelor.orbyt.LOGOUT".equals(intent.getAction())) {
                // The LOGOUT extra defaults to true when it is missing. True shows the logged-out
                // header; false shows the logout_error message.
                boolean error = intent.getBooleanExtra("com.lanrelor.orbyt.LOGOUT", true);
                mostrarProgress(false);
                if (error) {
                    loginFailureOrSessionClosed();
                } else {
                    showDialog(getString(R.string.logout_error));
                }
            }
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

        }
    }

    /**
     * Reacts to connectivity changes after skipping the first sticky delivery. Losing the network
     * switches an open folder dialog to offline mode, shows the dialog otherwise, or, when state
     * is saved, only records modoSinConexion for onCreate or onResume to use.
     */
    private class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(justRegistered){
                //Ignoramos la primera difusion tras registrar el receptor
                justRegistered = false;
                return;
            }

            if (!AppUtils.isConnected(context)) {
                if (miCarpetaDialogFragment != null && miCarpetaDialogFragment.isAdded()) {
                    miCarpetaDialogFragment.setModoSinConexion(true);
                } else {
                    if (!stateLoss) {
                        mostrarMiCarpetaSinConexion();
                    } else {
                        modoSinConexion = true;
                    }
                }
            } else {
                // On reconnection with the menus loaded, the folder dialog simply leaves offline
                // mode. If the activity started offline (menus null), it restarts through
                // SplashActivity to load everything, or sets restartNeeded when state is already
                // saved.
                if (miCarpetaDialogFragment != null) {
                    if (miCarpetaDialogFragment.isAdded()) {
                        if (listaGrupoMenus != null) {
                            miCarpetaDialogFragment.setModoSinConexion(false);
                        } else {
                            // True when roaming is allowed or when there is no roaming. Roaming
                            // without permission keeps the offline dialog as it is.
                            if ((AppUtils.isRoamingConnected(context) && GeneralAPI.isRoamingAllowed(context)) || !AppUtils.isRoamingConnected(context)) {
                                if (!stateLoss) {
                                    miCarpetaDialogFragment.dismiss();
                                    finish();
                                    startActivity(new Intent(HomeActivity.this, SplashActivity.class));
                                } else {
                                    restartNeeded = true;
                                }
                            }
                        }
                    } else {
                        miCarpetaDialogFragment.setModoSinConexion(false);
                    }
                } else {
                    // No folder dialog was ever created, so offline mode ends only if the menus
                    // exist.
                    if (listaGrupoMenus != null) {
                        modoSinConexion = false;
                    }
                }
            }
        }
    }

    /**
     * One-button message with no click handler, used for the offline and error notices in this
     * class.
     */
    private void showDialog(String mensaje) {
        DialogMensaje1Button dialogMensaje1 = new DialogMensaje1Button(this, mensaje, null);
        dialogMensaje1.show();
    }

    public void fromExpansionToLaLey(final Kiosko k, final Date fecha) {
        // Finds the menu group that holds a publication whose link equals the kiosk URL once every
        // slash is removed, ignoring case; for example, "/diario/" matches "diario". Groups with
        // categories are searched through those categories, other groups through their direct
        // publications. The first match wins, and without a match nothing happens.
        GrupoMenu menuADesplegar = null;
        for (GrupoMenu grupoMenu :
                listaGrupoMenus) {
            if (grupoMenu.getListaCategorias() != null && grupoMenu.getListaCategorias().size() > 0) {
                for (CategoriaMenu categoriaMenu :
                        grupoMenu.getListaCategorias()) {
                    for (PublicacionMenu publicacionMenu :
                            categoriaMenu.getListaPublicacion()) {
                        if (k.getUrl().replace("/", "").equalsIgnoreCase(publicacionMenu.getLink().replace("/", ""))) {
                            menuADesplegar = grupoMenu;
                            break;
                        }
                    }
                    if (menuADesplegar != null) {
                        break;
                    }
                }
                if (menuADesplegar != null) {
                    break;
                }
            } else {
                if (grupoMenu.getListaPublicaciones() != null && grupoMenu.getListaPublicaciones().size() > 0) {
                    for (PublicacionMenu publicacionMenu :
                            grupoMenu.getListaPublicaciones()) {
                        if (k.getUrl().replace("/", "").equalsIgnoreCase(publicacionMenu.getLink().replace("/", ""))) {
                            menuADesplegar = grupoMenu;
                            break;
                        }
                    }
                    if (menuADesplegar != null) {
                        break;
                    }
                }
            }
        }
        if (menuADesplegar != null) {
            goToKioskoFromOutsideHome(menuADesplegar, k.getUrl(), fecha);
        }
    }

    /**
     * Follows the same lookup-then-download path as publicacionMenuClicked. It opens the
     * publication with the supplied date, and a non-200 status or an empty body also shows a
     * download-error message.
     */
    private void goToKioskoFromOutsideHome(GrupoMenu grupoMenu, final String link, final Date fecha) {
        PublicacionGrupoHome publi = null;
        publi = GestorGrupos.getInstance(this).getPublicacionByLink(link);
        if (publi != null) {
            //Si la publicacion existe la abrimos
            PublicacionGrupoHomeAPI.publicacionSelected(this, new Grupo(grupoMenu.getColor(), "", grupoMenu.getLabel(), "", 1, 1, false, grupoMenu.getLink(), ""), publi, fecha);

        } else {
            if (AppUtils.isConnected(this)) {
                //Descargamos las publicaciones del grupo
                Grupo grupo = null;
                for (Grupo g :
                        listaGrupos) {
                    if (grupoMenu.getLabel().equalsIgnoreCase(g.getTitulo())) {
                        grupo = g;
                        break;
                    }
                }
                // Copied to a final local variable so the download callbacks can use it.
                final Grupo newGrupo = grupo;
                if (grupo != null) {
                    final String xmlPublicacionesGH = grupo.getUrlAndroid().concat("/includes/xml/publicaciones.xml");
                    ClientProvider.getInstance(this).get(xmlPublicacionesGH, new AsyncHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            mostrarProgress(true);
                            logManager.info("Start Downloading: " + xmlPublicacionesGH);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            if (statusCode == 200 && responseBody != null) {
                                String respuestaPublicaciones = new String(responseBody);
                                ArrayList<PublicacionGrupoHome> listaNuevasPublicaciones = LeerXMLPublicaciones.leerPublicacionesGH(respuestaPublicaciones);
                                GestorGrupos.getInstance(HomeActivity.this).insertarAllPublicacionesGrupoHome(listaNuevasPublicaciones, newGrupo);
                                PublicacionGrupoHome publicacionGrupoHome = null;
                                publicacionGrupoHome = GestorGrupos.getInstance(HomeActivity.this).getPublicacionByLink(link);
                                if (publicacionGrupoHome != null) {
                                    //Si la publicacion existe la abrimos
                                    PublicacionGrupoHomeAPI.publicacionSelected(HomeActivity.this, newGrupo, publicacionGrupoHome, fecha);

                                } else {
                                    logManager.wtf("Pero cmo no va a haber publicacin ahora?");
                                }

                            } else {
                                showDialog(getString(R.string.ocurrio_error_descarga_publicacion));
                                mostrarProgress(false);
                            }

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            logManager.error("Failed to download " + xmlPublicacionesGH);
                            mostrarProgress(false);
                        }
                    });
                }
            } else {
                showDialog(getString(R.string.no_conexion));
            }
        }
    }
}
