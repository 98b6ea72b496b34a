/*
 * Drives the options screen directly in two ways. One test sets the deletion-period spinner and
 * reads the period back through GeneralAPI, then checks the about screen and that no sign-out item
 * exists without a user. The other signs in through the login service and signs out from the first
 * menu item.
 */
package air.epaper.protec.Orbyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;

import android.os.Looper;
import android.widget.Spinner;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class PreferencesActivityTest {

	@Test
	public void changedDeletionPeriodIsTheOneTheCleanUpReads() {
		PreferencesActivity opciones = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
		((Spinner) opciones.findViewById(R.id.sp_borrado)).setSelection(5);
		shadowOf(Looper.getMainLooper()).idle();
		// Spinner position 5 is expected to give thirty days, 30 × 24 × 3600 × 1000 =
		// 2,592,000,000 ms. The looper idle before it lets the selection reach the stored value.
		assertEquals(30 * 24 * 3600 * 1000L, GeneralAPI.getTiempoBorradoPublicaciones(opciones));

		// The tablet's own about screen; no sign-out offered without a user.
		opciones.findViewById(R.id.rl_acerca_de).performClick();
		assertEquals(AcercaDeActivity.class.getName(), shadowOf(opciones).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(opciones).getOptionsMenu().findItem(1));
	}

	@Test
	public void signedInUserSignsOutFromTheOptions() throws Exception {
		TestUtils.startServer();
		// Robolectric does not create the manifest's providers, so the androidx startup provider
		// is set up by hand before the login service is started.
		Robolectric.setupContentProvider(InitializationProvider.class, "air.epaper.protec.Orbyt.androidx-startup");
		PreferencesActivity opciones = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
		GeneralAPI.startLoginService(opciones, "ana", "ana123");
		TestUtils.waitFor(() -> GeneralAPI.isUserLogged(opciones));
		// The menu was built before the login, so it is rebuilt and the looper idled before the
		// sign-out item is looked up as item 0.
		opciones.invalidateOptionsMenu();
		shadowOf(Looper.getMainLooper()).idle();

		shadowOf(opciones).clickMenuItem(shadowOf(opciones).getOptionsMenu().getItem(0).getItemId());
		TestUtils.waitFor(opciones::isFinishing);
		assertFalse(GeneralAPI.isUserLogged(opciones));
	}
}
