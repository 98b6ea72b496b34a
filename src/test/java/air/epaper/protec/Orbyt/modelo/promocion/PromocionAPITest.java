/*
 * Checks the promotion check the homes start as a service. Each test runs the recorded service
 * start itself, waits for the promotion dialog and, on the two Registro tests, follows its cancel
 * button to the registration form, whose intent carries the promotion. Building a second home from
 * the same intent must start no new check, on tablet and on phone. On a home recreated before the
 * answer, the dialog must appear only on the new instance.
 */
package air.epaper.protec.Orbyt.modelo.promocion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import air.epaper.protec.Orbyt.HomeActivity;
import air.epaper.protec.Orbyt.LoginTest;
import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.RegistroActivity;
import air.epaper.protec.Orbyt.RegistroActivityTest;
import air.epaper.protec.Orbyt.TestUtils;
import air.epaper.protec.Orbyt.dialog.PromotionDialog;
import air.epaper.protec.Orbyt.services.promocion.CheckPromocionIntentService;
import air.epaper.protec.Orbyt.smartphone.SHomeActivity;
import air.epaper.protec.Orbyt.smartphone.SHomeActivityTest;

/** The promotion check that the tablet and phone homes run once, answered by the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class PromocionAPITest {

	@Test
	public void thePromotionIsShownOnceAndRegistroOpensTheFormWithIt() throws Exception {
		HomeActivity home = LoginTest.startHome().get();
		// Robolectric records started services without running them; the helper runs this one so
		// the check reaches the server.
		RegistroActivityTest.runStartedService(CheckPromocionIntentService.class);
		TestUtils.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PromotionDialog);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Elige tu regalo", LoginTest.dialogText(dialog));

		// The cancel button both closes the dialog and starts the registration form, as the next
		// lines check.
		dialog.findViewById(R.id.bt_cancelar).performClick();
		assertFalse(dialog.isShowing());
		Intent registro = shadowOf(home).getNextStartedActivity();
		assertEquals(RegistroActivity.class.getName(), registro.getComponent().getClassName());
		Promocion promocion = registro.getParcelableExtra(Promocion.class.getName());
		assertEquals(2, promocion.getPromocionEntries().size());
		// The second of the two entries must have id 2, so the order of entries is kept.
		assertEquals(2, promocion.getPromocionEntries().get(1).getId());

		// The first start was already taken by runStartedService, so any service recorded now
		// would come from this second home.
		Robolectric.buildActivity(HomeActivity.class, home.getIntent()).setup();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}

	@Test
	public void aHomeTurnedBeforeTheAnswerShowsThePromotionOnlyOnTheNewHome() throws Exception {
		ActivityController<HomeActivity> home = LoginTest.startHome();
		// Recreated before the service runs, so the answer arrives while the first instance is
		// already gone.
		home.recreate();
		RegistroActivityTest.runStartedService(CheckPromocionIntentService.class);
		TestUtils.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PromotionDialog);
		// The first home's receiver, left from before the turn, shows nothing on it.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// A dialog's context wraps the activity, so getBaseContext unwraps it; every shown
			// dialog must belong to the new instance.
			assertEquals(home.get(), ((ContextWrapper) dialog.getContext()).getBaseContext());
		}
	}

	/**
	 * The method's own qualifiers replace the class's tablet ones, giving a phone screen for this
	 * test.
	 */
	@Test
	@Config(qualifiers = "normal")
	public void thePhoneHomeShowsThePromotionOnceAndRegistroOpensThePhoneForm() throws Exception {
		SHomeActivity home = SHomeActivityTest.startHome();
		RegistroActivityTest.runStartedService(CheckPromocionIntentService.class);
		TestUtils.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PromotionDialog);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The phone's dialog has no close icon.
		assertNull(dialog.findViewById(R.id.iv_cerrar));

		dialog.findViewById(R.id.bt_cancelar).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		RegistroActivity registro = Robolectric.buildActivity(RegistroActivity.class, intent).setup().get();
		// The phone form lays the two offers in rows of two, then starts an empty row.
		LinearLayout promociones = registro.findViewById(R.id.llPromociones);
		// Two children: a row holding both offers and the empty row started after it.
		assertEquals(2, promociones.getChildCount());
		assertEquals(2, ((LinearLayout) promociones.getChildAt(0)).getChildCount());

		Robolectric.buildActivity(SHomeActivity.class, home.getIntent()).setup();
		Intent servicio;
		// Drains every recorded service start; the loop ends at null and none may be the promotion
		// check.
		while ((servicio = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			assertNotEquals(CheckPromocionIntentService.class.getName(), servicio.getComponent().getClassName());
		}
	}
}
