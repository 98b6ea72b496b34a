/*
 * Signs in a user who has a contract, opens the options screen from the home and picks its
 * sign-out item, then checks that the login flag and the stored contracts are both cleared. The
 * options activity is built from the intent the home started, because Robolectric records started
 * activities rather than launching them.
 */
package air.epaper.protec.Orbyt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import air.epaper.protec.Orbyt.database.GestorContratos;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import stubs.server.Server;

/** Sign-out from the tablet's options screen, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class LogoutTest {

	@Test
	public void signOutFromTheOptionsClearsUserAndContracts() throws Exception {
		HomeActivity home = LoginTest.startHome().get();
		Server.addContract("ana", "1001");
		home.login("ana", "ana123");
		// Waiting until the contracts have loaded means the final empty-list check shows they were
		// cleared, not that they never arrived.
		TestUtils.waitFor(() -> !GestorContratos.getInstance(home).getContratos().isEmpty());

		home.findViewById(R.id.viewConfigurar).performClick();
		PreferencesActivity opciones = Robolectric.buildActivity(PreferencesActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		assertTrue(shadowOf(opciones).clickMenuItem(1));
		TestUtils.waitFor(opciones::isFinishing);
		assertFalse(GeneralAPI.isUserLogged(home));
		assertTrue(GestorContratos.getInstance(home).getContratos().isEmpty());
	}
}
