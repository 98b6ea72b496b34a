/*
 * Drives the phone home screen end to end against the test server. startHome runs the splash
 * screen and starts the activity it hands on to. The other tests of the package reuse the static
 * helpers here to tap a group, open a publication, sign in and wait for fragments. Fragments are
 * found by their class name used as tag, so waitForFragment only finds fragments the activity adds
 * under that tag. The two tests check the group rows and the publication grid, and check that a
 * group feed failing after the home is destroyed shows no message dialog.
 */
package air.epaper.protec.Orbyt.smartphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.SplashActivity;
import air.epaper.protec.Orbyt.TestUtils;
import air.epaper.protec.Orbyt.dialog.DialogMensaje1Button;
import air.epaper.protec.Orbyt.modelo.grupo.Grupo;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.smartphone.fragment.SPublicacionesGHFragment;
import air.epaper.protec.Orbyt.smartphone.fragment.dialog.SIniciarSesionDialogFragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal")
public class SHomeActivityTest {

	@Test
	public void startReachesPhoneHomeAndGroupTapShowsPublications() throws Exception {
		SHomeActivity home = startHome();
		ViewGroup grupos = home.findViewById(R.id.ll_contenedor_home);
		// Two group rows with two visible texts each, which texts collects depth-first: row 0
		// gives PRENSA and DIARIOS Y SUPLEMENTOS, row 1 gives REVISTAS and REVISTAS Y MODA.
		assertEquals(2, grupos.getChildCount());
		assertEquals(List.of("PRENSA", "DIARIOS Y SUPLEMENTOS", "REVISTAS", "REVISTAS Y MODA"), texts(grupos));
		// Without the Edge panel there is no swipe area for it.
		assertEquals(View.GONE, home.findViewById(R.id.viewSwipe).getVisibility());

		// Tapping row 1 opens the REVISTAS group. The fragment arrives asynchronously, so its view
		// is read only after waitForFragment.
		grupos.getChildAt(1).performClick();
		Fragment publicaciones = waitForFragment(home, SPublicacionesGHFragment.class);
		assertEquals("REVISTAS", ((TextView) home.findViewById(R.id.tvTitleSmartphone)).getText().toString());
		GridView grid = publicaciones.getView().findViewById(R.id.gridView1);
		// Names are read from the adapter's PublicacionGrupoHome items, not from the grid's child
		// views, so rows that are not laid out still count.
		List<String> nombres = new ArrayList<>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			nombres.add(((PublicacionGrupoHome) grid.getAdapter().getItem(i)).getNombre());
		}
		assertEquals(List.of("La Revista", "Telva", "El Libro"), nombres);
	}

	@Test
	public void aGroupFeedThatFailsAfterTheHomeClosedShowsNoError() throws Exception {
		SHomeActivity home = startHome();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(home);
		// The group feed XML is kept in the default preferences under Grupo's class name.
		// Appending /falta to the smartphone URL makes the group's request fail. commit() writes
		// synchronously, so the change is in place before the second activity is built.
		String xml = prefs.getString(Grupo.class.getName(), "");
		prefs.edit().putString(Grupo.class.getName(), xml.replace("</URL_Smartphone>", "/falta</URL_Smartphone>")).commit();
		// A second home, built from the same intent, is the one whose request will fail. The first
		// home is left as it is.
		ActivityController<SHomeActivity> otra = Robolectric.buildActivity(SHomeActivity.class, home.getIntent()).setup();
		((ViewGroup) otra.get().findViewById(R.id.ll_contenedor_home)).getChildAt(1).performClick();
		// The request ends after the destroy, and its end hides the progress again.
		View progreso = otra.get().findViewById(R.id.rl_cargando);
		// Progress is forced visible, so the wait below can pass only after the request's end has
		// run and hidden it again.
		progreso.setVisibility(View.VISIBLE);
		// Destroying the activity before the request ends is the case under test.
		otra.pause().stop().destroy();
		TestUtils.waitFor(() -> progreso.getVisibility() == View.GONE);
		// The failure reached an activity that is gone, so no DialogMensaje1Button may be the
		// latest dialog.
		assertFalse(ShadowDialog.getLatestDialog() instanceof DialogMensaje1Button);
	}

	/** Runs the launcher with the feeds served and starts the activity it hands on to. */
	public static SHomeActivity startHome() throws Exception {
		// The server must run before the splash screen starts, since the splash loads the feeds
		// from it.
		TestUtils.startServer();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Once the splash is finishing, it has started its next activity, so the intent can be
		// read from its shadow.
		TestUtils.waitFor(splash::isFinishing);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(SHomeActivity.class.getName(), next.getComponent().getClassName());
		// Building the home from the splash's own intent keeps any extras the splash put in it.
		return Robolectric.buildActivity(SHomeActivity.class, next).setup().get();
	}

	/** Taps the group in the home, then its publication. */
	static void abrirPublicacion(SHomeActivity home, int grupo, int publicacion) throws InterruptedException {
		((ViewGroup) home.findViewById(R.id.ll_contenedor_home)).getChildAt(grupo).performClick();
		// performItemClick with a null view passes the index as both position and id.
		GridView grid = waitForFragment(home, SPublicacionesGHFragment.class).getView().findViewById(R.id.gridView1);
		grid.performItemClick(null, publicacion, publicacion);
	}

	/** Signs in through the drawer's sign-in row and its dialog. */
	static void iniciarSesion(SHomeActivity home, String usuario, String clave) throws InterruptedException {
		// The manifest's start-up provider (WorkManager, which runs the sign-in on API 31+) is not
		// created by Robolectric on its own.
		Robolectric.setupContentProvider(InitializationProvider.class, "air.epaper.protec.Orbyt.androidx-startup");
		home.findViewById(R.id.tvIniciarSesion).performClick();
		// Idling the main looper lets the dialog's fragment transaction commit, so
		// findFragmentByTag below can find it.
		shadowOf(Looper.getMainLooper()).idle();
		Fragment dialogo = home.getSupportFragmentManager().findFragmentByTag(SIniciarSesionDialogFragment.class.getName());
		((EditText) dialogo.getView().findViewById(R.id.et_usuario)).setText(usuario);
		((EditText) dialogo.getView().findViewById(R.id.et_password)).setText(clave);
		dialogo.getView().findViewById(R.id.bt_aceptar).performClick();
		// The user-name row in the drawer turns visible after a successful sign-in, which is what
		// the wait keys on.
		TestUtils.waitFor(() -> home.findViewById(R.id.rlUserName).getVisibility() == View.VISIBLE);
	}

	/**
	 * Waits until the fragment tagged with the class name is resumed, not just added, so its view
	 * exists. It then looks the fragment up again and casts it, and Class.cast throws
	 * ClassCastException if that tag holds a fragment of another class.
	 */
	public static <T extends Fragment> T waitForFragment(SHomeActivity home, Class<T> clase) throws InterruptedException {
		TestUtils.waitFor(() -> {
			Fragment f = home.getSupportFragmentManager().findFragmentByTag(clase.getName());
			return f != null && f.isResumed();
		});
		return clase.cast(home.getSupportFragmentManager().findFragmentByTag(clase.getName()));
	}

	/**
	 * Collects the text of shown TextViews in depth-first order. isShown also checks the
	 * ancestors, so the children of a hidden group add nothing. A TextView that is not shown is
	 * skipped, since TextView is not a ViewGroup.
	 */
	static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		if (view instanceof TextView && view.isShown()) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}
}
