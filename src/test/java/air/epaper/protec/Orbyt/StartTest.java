/*
 * Runs the launcher splash with chosen extras and checks the intent it hands to the home. Online,
 * that intent carries a version, and kiosks and archive dates are loaded from the server. Offline,
 * it flags offline mode and the home shows the offline folder dialog. Widget and reader extras are
 * passed on so that the home opens the reader. launch builds the splash and returns its next
 * started activity; visibleTexts collects what a user could read on screen.
 */
package air.epaper.protec.Orbyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.epaper.protec.Orbyt.database.GestorHemeroteca;
import air.epaper.protec.Orbyt.database.GestorKioskos;
import air.epaper.protec.Orbyt.fragment.DiarioFragment;
import air.epaper.protec.Orbyt.fragment.GrupoFragment;
import air.epaper.protec.Orbyt.fragment.dialog.MiCarpetaDialogFragment;
import air.epaper.protec.Orbyt.modelo.VersionMejora;
import air.epaper.protec.Orbyt.modelo.publicacion.Publicacion;
import air.epaper.protec.Orbyt.visor.Visor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class StartTest {

	/** Starts the manifest's launcher with the given extras and returns the intent it hands on. */
	static Intent launch(Intent extras) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The manifest's launcher must be the splash; otherwise the returned intent would not be
		// the splash's hand-off.
		assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
		Activity splash = Robolectric.buildActivity(SplashActivity.class, intent.putExtras(extras)).setup().get();
		// The splash does its work asynchronously, so the test waits for it to finish before
		// reading the activity it started.
		TestUtils.waitFor(splash::isFinishing);
		return shadowOf(splash).getNextStartedActivity();
	}

	/** The texts on screen: TextViews that are shown and not scrolled, paged or clipped out of sight. */
	static List<String> visibleTexts(View view) {
		List<String> texts = new ArrayList<>();
		// A hidden view, or one with no visible rectangle on screen, adds nothing and its children
		// are not visited, so texts on other pages or clipped away are left out.
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
			return texts;
		}
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		// The instanceof test in the loop condition ends the loop at once for a plain view.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
		}
		return texts;
	}

	@Test
	public void launcherReachesTabletHomeWithGroups() throws Exception {
		TestUtils.startServer();
		Intent home = launch(new Intent());

		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		// The default of true makes the assertion fail if the extra is missing, not only if it is
		// set.
		assertFalse(home.getBooleanExtra("modo_sin_conexion", true));
		assertEquals("7.3.14", home.<VersionMejora>getParcelableExtra(VersionMejora.class.getName()).getVersion());
		Context app = RuntimeEnvironment.getApplication();
		// Three kiosks and the 01/01/2020 archive start are the server data loaded during the
		// splash.
		assertEquals(3, GestorKioskos.getInstance(app).getKioskos().size());
		assertEquals("01/01/2020", GestorHemeroteca.getInstance(app).getFechaByQuiosco("http://eldiario.orbyt.es/"));

		HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
		View grupos = activity.getFragmentManager().findFragmentByTag(GrupoFragment.class.getName()).getView();
		// The groups arrive after the fragment is shown, so the test waits until one group title
		// is visible before checking another.
		TestUtils.waitFor(() -> visibleTexts(grupos).contains("PRENSA"));
		assertTrue(visibleTexts(grupos).contains("DIARIOS Y SUPLEMENTOS"));
	}

	@Test
	public void withoutConnectionTheStartOpensMiCarpetaOffline() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// A null active network makes the app see no connection; no server is started in this
		// test.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Intent home = launch(new Intent());

		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		// The default of false makes the assertion fail if the extra is missing.
		assertTrue(home.getBooleanExtra("modo_sin_conexion", false));
		HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
		MiCarpetaDialogFragment miCarpeta = (MiCarpetaDialogFragment) activity.getFragmentManager().findFragmentByTag("modo_sin_conexion");
		assertTrue(miCarpeta.getDialog().isShowing());
		// In offline mode the groups fragment is never added to the home.
		assertNull(activity.getFragmentManager().findFragmentByTag(GrupoFragment.class.getName()));
	}

	/**
	 * The widget's tapped title (sent under Publicacion's class name) and the reader's extras reach
	 * the home, which opens the reader and the tapped publication's kiosk.
	 */
	@Test
	public void splashHandsOnTheWidgetAndReaderExtras() throws Exception {
		TestUtils.startServer();
		Intent home = launch(new Intent().putExtra(Publicacion.class.getName(), "El Diario")
				.putExtra("goToVisor", true).putExtra("tipo_publicacion", "type1"));

		// The widget title, sent under Publicacion's class name, reaches the home under a
		// different key.
		assertEquals("El Diario", home.getStringExtra("PUBLICACION_FROM_WIDGET_NAME"));
		assertTrue(home.getBooleanExtra("goToVisor", false));
		assertEquals("type1", home.getStringExtra("tipo_publicacion"));
		assertNotNull(home.getParcelableExtra(VersionMejora.class.getName()));
		HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
		// Setting up the home starts the reader straight away and passes the publication type on.
		Intent visor = shadowOf(activity).getNextStartedActivity();
		assertEquals(Visor.class.getName(), visor.getComponent().getClassName());
		assertEquals("type1", visor.getStringExtra("tipo_publicacion"));
		// The tapped publication's kiosk appears later than the reader, so the test waits for its
		// fragment.
		TestUtils.waitFor(() -> activity.getFragmentManager().findFragmentByTag(DiarioFragment.class.getName()) != null);
	}
}
