package air.epaper.protec.Orbyt.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.epaper.protec.Orbyt.HomeActivity;
import air.epaper.protec.Orbyt.SplashActivity;
import air.epaper.protec.Orbyt.TestUtils;
import air.epaper.protec.Orbyt.database.DBHelper;
import air.epaper.protec.Orbyt.database.GestorContratos;
import air.epaper.protec.Orbyt.database.GestorGrupos;
import air.epaper.protec.Orbyt.database.GestorHemeroteca;
import air.epaper.protec.Orbyt.database.GestorKioskos;
import air.epaper.protec.Orbyt.database.GestorNumerosTelva;
import air.epaper.protec.Orbyt.database.GestorPDF;
import air.epaper.protec.Orbyt.database.GestorPublicaciones;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.contratos.ResultadoLogin;
import air.epaper.protec.Orbyt.modelo.grupo.Grupo;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.parser.LeerXMLHome;
import air.epaper.protec.Orbyt.parser.LeerXMLLogin;
import air.epaper.protec.Orbyt.utils.ClientProvider;

import android.app.Dialog;
import android.app.Fragment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The tablet's start as the app makes it (SplashActivity, then HomeActivity) and the steps to a kiosk. */
abstract class KioskoTestBase {

	protected HomeActivity home;

	/** Each test runs in a new application: the app's singletons must not keep the previous test's database. */
	@Before
	public void procesoNuevo() throws Exception {
		for (Class<?> c : new Class<?>[] {DBHelper.class, GestorContratos.class, GestorGrupos.class, GestorHemeroteca.class,
				GestorKioskos.class, GestorNumerosTelva.class, GestorPDF.class, GestorPublicaciones.class, ClientProvider.class}) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && !f.getType().isPrimitive()) {
					f.setAccessible(true);
					f.set(null, null);
				}
			}
		}
		TestUtils.startServer();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		TestUtils.waitFor(splash::isFinishing);
		home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
	}

	/** Opens a group of the home as a tap does and returns the publication with that name. */
	protected PublicacionGrupoHome publicacion(String grupo, String nombre) throws Exception {
		Grupo g = grupo(grupo);
		home.grupoTap(g);
		TestUtils.waitFor(() -> home.getFragmentManager().findFragmentByTag(PublicacionGHFragment.class.getName()) != null);
		return GestorGrupos.getInstance(home).getPublicacionesByGrupo(g).stream()
				.filter(p -> p.getNombre().equals(nombre)).findFirst().get();
	}

	protected Grupo grupo(String titulo) {
		ArrayList<Grupo> grupos = LeerXMLHome.parseaXMLHome(PreferenceManager.getDefaultSharedPreferences(home)
				.getString(Grupo.class.getName(), ""), home);
		return grupos.stream().filter(g -> g.getTitulo().equals(titulo)).findFirst().get();
	}

	/** Taps a publication of the group's grid on the given day and waits for its kiosk screen. */
	protected View abrirKiosko(String grupo, String nombre, Date fecha, Class<? extends Fragment> pantalla) throws Exception {
		PublicacionGrupoHome p = publicacion(grupo, nombre);
		home.publicacionGHTap(grupo(grupo), p, fecha);
		return pantalla(pantalla);
	}

	protected View pantalla(Class<? extends Fragment> pantalla) throws Exception {
		TestUtils.waitFor(() -> {
			Fragment f = home.getFragmentManager().findFragmentByTag(pantalla.getName());
			return f != null && f.getView() != null;
		});
		return home.getFragmentManager().findFragmentByTag(pantalla.getName()).getView();
	}

	/** Signs in as the app's login service does: the same request and parser, then the same stored login. */
	protected void iniciarSesion(String usuario, String clave) {
		ResultadoLogin r = LeerXMLLogin.leerRespuestaLogin(GeneralAPI.getUrlLogin(home, usuario, clave), home, usuario, clave);
		assertTrue(r.isLoginValid());
		GeneralAPI.saveLogin(home, r.getUsuario(), clave, r.getToken());
	}

	/** Lets animations (button taps) run to their end. */
	protected static void animar() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	protected static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	protected static Dialog dialogo() {
		return ShadowDialog.getLatestDialog();
	}

	protected static String texto(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** The visible texts below a view, in order. */
	protected static List<String> textos(View v) {
		List<String> l = new ArrayList<>();
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
			l.add(((TextView) v).getText().toString());
		} else if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				l.addAll(textos(((ViewGroup) v).getChildAt(i)));
			}
		}
		return l;
	}

	/** The view that holds a visible text: a button of the bar, a day of the calendar. */
	protected static View conTexto(View v, String t) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(t) && v.getVisibility() == View.VISIBLE) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View r = conTexto(((ViewGroup) v).getChildAt(i), t);
				if (r != null) {
					return r;
				}
			}
		}
		return null;
	}

	/** How the kiosk writes a day, e.g. "SÁBADO 05 DE DICIEMBRE, 2026". */
	protected static String dia(Calendar c) {
		return String.format(new Locale("es"), "%1$tA %1$td DE %1$tB, %1$tY", c).toUpperCase(new Locale("es"));
	}

	/** The last Sunday before today (ElDiario has no issue on Sundays). */
	protected static Calendar domingoPasado() {
		Calendar c = Calendar.getInstance();
		do {
			c.add(Calendar.DAY_OF_MONTH, -1);
		} while (c.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY);
		return c;
	}
}
