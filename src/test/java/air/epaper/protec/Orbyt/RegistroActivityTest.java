/*
 * Fills the registration form and submits it three times. Without a chosen promotion it shows a
 * prompt. With a promotion and an email the server already holds, the verification service answers
 * with the already-exists message. With a new email, verification and then the sign-up service
 * run, and the activity finishes with the new credentials. Robolectric only records the services
 * the app starts, so runStartedService takes each recorded intent and runs that service.
 */
package air.epaper.protec.Orbyt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import air.epaper.protec.Orbyt.modelo.promocion.Promocion;
import air.epaper.protec.Orbyt.modelo.promocion.PromocionEntry;
import air.epaper.protec.Orbyt.services.registro.AltaUsuarioIntentService;
import air.epaper.protec.Orbyt.services.registro.VerificacionIntentService;

/** The native registration form, its two SOAP calls answered by the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class RegistroActivityTest {

	/** Runs the next service the app started, which must be of the class given, as the platform would. */
	@SuppressWarnings("unchecked")
	public static void runStartedService(Class<? extends Service> clase) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = shadowOf(app).getNextStartedService();
		// Fails at once if the app started a different service than this step expects, so the
		// steps cannot silently run out of order.
		assertEquals(clase.getName(), intent.getComponent().getClassName());
		// startCommand with flags 0 and start id 1 delivers the recorded intent as a single first
		// start.
		Robolectric.buildService(clase, intent).create().startCommand(0, 1);
	}

	private static void escribir(Activity activity, int id, String texto) {
		((EditText) activity.findViewById(id)).setText(texto);
	}

	private static void enviar(Activity activity) {
		activity.findViewById(R.id.btEnviar).performClick();
	}

	@Test
	public void aFilledFormRegistersTheUserAndATakenEmailOrNoPromotionIsRefused() throws Exception {
		TestUtils.startServer();
		ArrayList<PromocionEntry> entries = new ArrayList<>();
		entries.add(new PromocionEntry(1, "Mes gratis", "Un mes de El Diario sin coste", "http://quiosco.example/promo/promo_1.png"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistroActivity.class)
				.putExtra(Promocion.class.getName(), new Promocion(200, false, "Elige tu regalo", "", entries));
		RegistroActivity registro = Robolectric.buildActivity(RegistroActivity.class, intent).setup().get();
		escribir(registro, R.id.etRegistroNombre, "Nuria");
		escribir(registro, R.id.etRegistro1Apellido, "Gomez");
		escribir(registro, R.id.etRegistroEmail, "ana@correo.example");
		escribir(registro, R.id.etRegistroPassword, "nuria1");
		for (int id : new int[] {R.id.cb1Condicion, R.id.cb2Condicion, R.id.cb3Condicion}) {
			((CheckBox) registro.findViewById(id)).setChecked(true);
		}

		enviar(registro);
		// Submitting with every field filled but no promotion chosen stops at the
		// select-a-promotion prompt.
		assertEquals(registro.getString(R.string.seleccione_promocion), LoginTest.dialogText(ShadowDialog.getLatestDialog()));

		registro.findViewById(R.id.ivPromocion).performClick();
		enviar(registro);
		runStartedService(VerificacionIntentService.class);
		TestUtils.waitFor(() -> LoginTest.dialogText(ShadowDialog.getLatestDialog()).equals(registro.getString(R.string.ya_existe_email)));

		escribir(registro, R.id.etRegistroEmail, "nuria@correo.example");
		enviar(registro);
		runStartedService(VerificacionIntentService.class);
		// The sign-up service is queued only after the verification reply is handled, so the test
		// peeks without popping until a service is waiting.
		TestUtils.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
		runStartedService(AltaUsuarioIntentService.class);
		TestUtils.waitFor(registro::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(registro).getResultCode());
		// The result is expected to carry nuria, the local part of the email, as username,
		// together with the typed password.
		assertEquals("nuria", shadowOf(registro).getResultIntent().getStringExtra("username"));
		assertEquals("nuria1", shadowOf(registro).getResultIntent().getStringExtra("password"));
	}
}
