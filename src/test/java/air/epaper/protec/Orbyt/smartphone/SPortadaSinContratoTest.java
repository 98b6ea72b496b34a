/*
 * Checks the access rule on the newspaper's cover. A user who is not signed in gets the sign-in
 * dialog. A signed-in user without a contract for that newspaper gets the not-purchased message
 * and no reader. Both taps go through the first row of SDiariosFragment's list. The second tap
 * waits for the latest dialog to be showing before its text is read.
 */
package air.epaper.protec.Orbyt.smartphone;

import static air.epaper.protec.Orbyt.smartphone.SHomeActivityTest.abrirPublicacion;
import static air.epaper.protec.Orbyt.smartphone.SHomeActivityTest.iniciarSesion;
import static air.epaper.protec.Orbyt.smartphone.SHomeActivityTest.startHome;
import static air.epaper.protec.Orbyt.smartphone.SHomeActivityTest.waitForFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.TestUtils;
import air.epaper.protec.Orbyt.smartphone.fragment.SDiariosFragment;
import air.epaper.protec.Orbyt.smartphone.fragment.dialog.SIniciarSesionDialogFragment;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The newspaper's cover opens the reader only for a signed-in user with a contract. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal")
public class SPortadaSinContratoTest {

	@Test
	public void theCoverAsksForSignInAndThenForAContract() throws Exception {
		SHomeActivity home = startHome();
		abrirPublicacion(home, 0, 0);
		ListView lista = waitForFragment(home, SDiariosFragment.class).getView().findViewById(R.id.lv_lista_publicaciones);

		// Not signed in yet, so the tap must open the sign-in dialog, found by its class-name tag
		// after idling.
		lista.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(home.getSupportFragmentManager().findFragmentByTag(SIniciarSesionDialogFragment.class.getName()));
		((DialogFragment) home.getSupportFragmentManager().findFragmentByTag(SIniciarSesionDialogFragment.class.getName())).dismiss();

		// Signed in without a contract for the newspaper: the planillo is refused.
		iniciarSesion(home, "luis", "luis456");
		// No contract is registered for luis on the stub server, unlike for ana in SKioskosTest.
		lista.performItemClick(null, 0, 0);
		TestUtils.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		// The message dialog's question view holds the producto_no_comprado string.
		assertEquals(home.getString(R.string.producto_no_comprado),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.pregunta)).getText().toString());
		// No activity was started, so the reader never opened.
		assertNull(shadowOf(home).getNextStartedActivity());
	}
}
