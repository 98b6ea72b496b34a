package air.epaper.protec.Orbyt;

import static org.robolectric.Shadows.shadowOf;

import air.epaper.protec.Orbyt.database.DBHelper;
import air.epaper.protec.Orbyt.database.GestorContratos;
import air.epaper.protec.Orbyt.database.GestorGrupos;
import air.epaper.protec.Orbyt.database.GestorHemeroteca;
import air.epaper.protec.Orbyt.database.GestorKioskos;
import air.epaper.protec.Orbyt.database.GestorNumerosTelva;
import air.epaper.protec.Orbyt.database.GestorPDF;
import air.epaper.protec.Orbyt.database.GestorPublicaciones;
import air.epaper.protec.Orbyt.database.GestorSD;
import air.epaper.protec.Orbyt.fragment.DiarioFragment;
import air.epaper.protec.Orbyt.fragment.PublicacionGHFragment;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.contratos.ResultadoLogin;
import air.epaper.protec.Orbyt.modelo.grupo.Grupo;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.parser.LeerXMLHome;
import air.epaper.protec.Orbyt.parser.LeerXMLLogin;
import air.epaper.protec.Orbyt.services.DescargaPDFIntentService;
import air.epaper.protec.Orbyt.utils.ClientProvider;
import air.epaper.protec.Orbyt.visor.Visor;

import android.app.Dialog;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import stubs.server.Server;

/**
 * Steps the reader's tests share: the start up to the tablet home, a sign-in as LoginIntentService
 * does it, and an issue of El Diario opened from its kiosk and downloaded by the app's service.
 */
public final class Lectura {

	private Lectura() {
	}

	/** A weekday two weeks back: El Diario has an issue on it. */
	public static Date miercoles() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_YEAR, -14);
		c.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
		return c.getTime();
	}

	/** The start up to the tablet home, on a clean store: the app's singletons keep the database
	 *  and the HTTP client of the test before, so they are dropped first. */
	public static HomeActivity startHome() throws Exception {
		for (Class<?> c : new Class<?>[] {DBHelper.class, GestorPDF.class, GestorSD.class, GestorKioskos.class, GestorGrupos.class,
				GestorContratos.class, GestorPublicaciones.class, GestorHemeroteca.class, GestorNumerosTelva.class, ClientProvider.class}) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
					f.setAccessible(true);
					f.set(null, null);
				}
			}
		}
		TestUtils.startServer();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		TestUtils.waitFor(splash::isFinishing);
		return Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
	}

	/** What LoginIntentService does with a good answer: the user, password, token and contracts. */
	public static void signIn(Context c, String usuario, String clave) {
		ResultadoLogin r = LeerXMLLogin.leerRespuestaLogin(GeneralAPI.getUrlLogin(c, usuario, clave), c, usuario, clave);
		if (!r.isLoginValid()) {
			throw new AssertionError(r.getResultado());
		}
		GeneralAPI.saveLogin(c, r.getUsuario(), clave, r.getToken());
	}

	/** From the home's groups, opens El Diario's kiosk on that day and taps its cover; the kiosk's
	 *  DiarioFragment is returned. */
	public static Fragment tocarPortada(HomeActivity home, Date fecha) throws Exception {
		while (home.getFragmentManager().popBackStackImmediate()) {
			// back to the groups
		}
		Grupo prensa = abrirGrupo(home, "PRENSA");
		PublicacionGrupoHome diario = GestorGrupos.getInstance(home).getPublicacionesByGrupo(prensa).get(0);
		home.publicacionGHTap(prensa, diario, fecha);
		TestUtils.waitFor(() -> {
			Fragment f = home.getFragmentManager().findFragmentByTag(DiarioFragment.class.getName());
			return f != null && f.getView() != null;
		});
		Fragment f = home.getFragmentManager().findFragmentByTag(DiarioFragment.class.getName());
		f.getView().findViewById(R.id.ivPortada).performClick();
		return f;
	}

	/** Taps the home's group of that title and waits for its publications; the group is returned. */
	public static Grupo abrirGrupo(HomeActivity home, String titulo) throws Exception {
		Grupo grupo = LeerXMLHome.parseaXMLHome(PreferenceManager.getDefaultSharedPreferences(home)
				.getString(Grupo.class.getName(), ""), home).stream().filter(g -> g.getTitulo().equals(titulo)).findFirst().get();
		home.grupoTap(grupo);
		TestUtils.waitFor(() -> home.getFragmentManager().findFragmentByTag(PublicacionGHFragment.class.getName()) != null);
		return grupo;
	}

	/** Ana, with a contract for El Diario, taps its cover on that day and the reader it opens starts. */
	public static Visor abrirDiario(HomeActivity home, Date fecha) throws Exception {
		Server.addContract("ana", "1001");
		signIn(home, "ana", "ana123");
		tocarPortada(home, fecha);
		TestUtils.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(Visor.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/** Page coordinates (points from the bottom left) inside the article of a page of El Diario. */
	public static final float X_ARTICULO = 300f, Y_ARTICULO = 317.25f;

	/** A long press on the article of the reader's page opens its actions dialog, which is returned. */
	private static Dialog pulsarLargoElArticulo(Visor visor) {
		MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 400, 400, 0);
		visor.onLongTap(e, 0, 400, 400, X_ARTICULO, Y_ARTICULO);
		return ShadowDialog.getLatestDialog();
	}

	/** Ticks one row of the actions dialog of the article (page, article or send) and accepts. */
	public static void accion(Visor visor, int fila) {
		Dialog acciones = pulsarLargoElArticulo(visor);
		acciones.findViewById(fila).performClick();
		acciones.findViewById(R.id.btAceptar).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Collects, in order, the local broadcasts of those actions that the app sends from now on. */
	public static List<String> escuchar(Context c, String... acciones) {
		List<String> recibidas = new ArrayList<>();
		IntentFilter filtro = new IntentFilter();
		for (String a : acciones) {
			filtro.addAction(a);
		}
		LocalBroadcastManager.getInstance(c).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				recibidas.add(intent.getAction());
			}
		}, filtro);
		return recibidas;
	}

	/** Runs the download that the app has asked for, with the intent it asked for it with. */
	public static void descargar() {
		Intent intent;
		do {
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		} while (intent != null && !intent.getComponent().getClassName().equals(DescargaPDFIntentService.class.getName()));
		if (intent == null) {
			throw new AssertionError("no download started");
		}
		Robolectric.buildIntentService(DescargaPDFIntentService.class, intent).create().handleIntent();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
