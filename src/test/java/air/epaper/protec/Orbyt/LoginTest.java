/*
 * Exercises sign-in from the tablet home under Robolectric. startHome sets up the androidx.startup
 * provider, starts the server, lets SplashActivity finish and builds HomeActivity from the intent
 * it started. The test then runs three sign-ins in sequence on one activity and one preferences
 * file: a valid account with a contract, renewed after its stored login time is pushed back; an
 * account sent to email validation; and a wrong password. It checks the visible name, stored user,
 * contracts and dialogs after each.
 */
package air.epaper.protec.Orbyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import air.epaper.protec.Orbyt.database.GestorContratos;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import stubs.server.Server;

/** Sign-in from the tablet home (the worker path of API 31+), against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class LoginTest {

	/**
	 * Robolectric (4.18.1) does not install the manifest's content providers, so the androidx.startup
	 * provider that runs WorkManagerInitializer is set up here as the platform would.
	 */
	public static void startManifestProviders() {
		Robolectric.setupContentProvider(InitializationProvider.class, "air.epaper.protec.Orbyt.androidx-startup");
	}

	/** The launcher with the feeds served, then the tablet home it starts. */
	public static ActivityController<HomeActivity> startHome() throws Exception {
		// The provider is set up before any activity is built, so its initializers have run by the
		// time the splash starts.
		startManifestProviders();
		TestUtils.startServer();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		TestUtils.waitFor(splash::isFinishing);
		// The controller, not just the activity, is returned so the test can drive pause and
		// resume.
		return Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
	}

	/** The message of a message dialog; "" for another dialog. */
	public static String dialogText(Dialog dialog) {
		TextView pregunta = dialog.findViewById(R.id.pregunta);
		// A dialog whose layout has no R.id.pregunta yields "".
		return pregunta == null ? "" : pregunta.getText().toString();
	}

	@Test
	public void signInStoresUserAndContractsIsRenewedAfterTwelveHoursAndRefusesAWrongPassword() throws Exception {
		ActivityController<HomeActivity> controller = startHome();
		HomeActivity home = controller.get();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(home);
		TextView nombre = home.findViewById(R.id.tvNombreUsuario);
		Server.addContract("ana", "1001");

		home.login("ana", "ana123");
		// Login completes in the background, so the test waits for the name view to become visible
		// before reading it.
		TestUtils.waitFor(() -> nombre.getVisibility() == View.VISIBLE);
		assertEquals("ana", nombre.getText().toString());
		assertEquals("ana@correo.example", GeneralAPI.getUsuario(home).getEmail());
		assertEquals(1001, GestorContratos.getInstance(home).getContratos().get(0).getIdProducto());

		// 13 × 3600 × 1000 ms = 46,800,000 ms, past the twelve-hour limit. commit() writes
		// synchronously, so the resume below already sees the old time.
		long antes = System.currentTimeMillis() - 13 * 3600 * 1000L;
		prefs.edit().putLong("last_time_logged", antes).commit();
		controller.pause().resume();
		// Renewal is proven by the stored login time moving past the value written above.
		TestUtils.waitFor(() -> prefs.getLong("last_time_logged", 0) > antes);

		home.login("marta", "marta789");
		TestUtils.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		// This account is sent to WebViewActivity with a validation URL carrying its user name,
		// and its name is still stored.
		Intent validar = shadowOf(home).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), validar.getComponent().getClassName());
		assertEquals("http://quiosco.example/validar.html?usuario=marta", validar.getStringExtra("url"));
		assertEquals("Valida tu email", ShadowToast.getTextOfLatestToast());
		assertEquals("marta", GeneralAPI.getUserName(home));

		home.login("ana", "mala");
		// A refused password hides the name, clears the logged-in state and empties the contracts
		// stored by the first sign-in.
		TestUtils.waitFor(() -> nombre.getVisibility() == View.GONE);
		assertEquals("Usuario o clave incorrectos", dialogText(ShadowDialog.getLatestDialog()));
		assertFalse(GeneralAPI.isUserLogged(home));
		assertTrue(GestorContratos.getInstance(home).getContratos().isEmpty());
	}
}
