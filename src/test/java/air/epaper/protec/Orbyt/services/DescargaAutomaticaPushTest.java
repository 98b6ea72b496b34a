/*
 * The splash runs first and must finish, then the user is signed in with a contract and one kiosk
 * is ticked in the options' automatic-download list. Two pushes follow, and started services are
 * read back from the application's queue after each. The El Diario push must queue
 * DescargaAutomaticaIntentService, which is then run on the test thread. That run must in turn
 * queue the PDF download for the issue's edition and date with its planillo already stored.
 */
package air.epaper.protec.Orbyt.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import air.epaper.protec.Orbyt.FCMIntentServiceTest;
import air.epaper.protec.Orbyt.Lectura;
import air.epaper.protec.Orbyt.PreferencesActivity;
import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.SplashActivity;
import air.epaper.protec.Orbyt.TestUtils;
import air.epaper.protec.Orbyt.database.GestorPDF;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;

import java.text.SimpleDateFormat;

import stubs.server.Server;

/** An automatic-download push (n=1) for a kiosk switched on, and for one left off, in the options: the
 *  first stores the issue's planillo and starts its download. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class DescargaAutomaticaPushTest {

	@Test
	public void aPushDownloadsTheIssueOnlyForASwitchedOnKiosk() throws Exception {
		TestUtils.startServer();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The splash has to finish first, since it fetches and stores the kiosks the options list
		// shows.
		TestUtils.waitFor(splash::isFinishing);
		Application app = RuntimeEnvironment.getApplication();
		// Puts the app in the network and sign-in state that FCMIntentServiceTest uses for its
		// pushes.
		FCMIntentServiceTest.signedInOnWifi(app);
		Server.addContract("ana", "1001");
		Lectura.signIn(app, "ana", "ana123");

		PreferencesActivity opciones = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
		opciones.findViewById(R.id.descarga_automatica).performClick();
		// The kiosk list fills in later; waiting for both rows keeps the click from landing before
		// the adapter has bound them.
		TestUtils.waitFor(() -> opciones.findViewById(R.id.lv_ediciones) != null
				&& ((ListView) opciones.findViewById(R.id.lv_ediciones)).getChildCount() == 2);
		ListView kioskos = opciones.findViewById(R.id.lv_ediciones);
		CheckBox elDiario = kioskos.getChildAt(0).findViewById(R.id.cb_descarga_automatica);
		// The row label pairs the kiosk name with its edition in capitals.
		assertEquals("ElDiario (MADRID)", elDiario.getText().toString());
		elDiario.performClick();

		// Push data goes in as key-value pairs; Telva was never ticked, so nothing may be queued.
		FCMIntentServiceTest.push("message", "Telva", "n", "1", "t", "2",
				"u", "http://telva.orbyt.es/epaper/xml_epaper/TELVA/15_11_2026.xml");
		assertNull(shadowOf(app).getNextStartedService());

		// The issue URL ends in the dd_MM_yyyy date of Lectura.miercoles(), the same date the
		// stored planillo is checked against.
		String fecha = new SimpleDateFormat("dd_MM_yyyy").format(Lectura.miercoles());
		String url = "http://eldiario.orbyt.es/epaper/xml_epaper/ELDIARIO/" + fecha + ".xml";
		FCMIntentServiceTest.push("message", "El Diario", "n", "1", "t", "1", "u", url);
		Intent descarga = shadowOf(app).getNextStartedService();
		assertEquals(DescargaAutomaticaIntentService.class.getName(), descarga.getComponent().getClassName());
		assertEquals(url, descarga.getStringExtra("URL"));
		// The push's t value reaches the service as TipoContenido; 0 is only the default read when
		// the extra is absent.
		assertEquals(1, descarga.getIntExtra("TipoContenido", 0));

		// Running the service inline lets its next started service, the PDF download, be read at
		// once.
		Robolectric.buildIntentService(DescargaAutomaticaIntentService.class, descarga).create().handleIntent();
		Intent pdf = shadowOf(app).getNextStartedService();
		assertEquals(DescargaPDFIntentService.class.getName(), pdf.getComponent().getClassName());
		assertTrue(pdf.getBooleanExtra("FROM_AUTOMATIC_DOWNLOAD_PUSH", false));
		DatosPDF datos = pdf.getParcelableExtra("datos_pdf");
		assertEquals("MADRID", datos.getEdicion());
		assertEquals(fecha, new SimpleDateFormat("dd_MM_yyyy").format(datos.getFecha()));
		assertEquals(4, GestorPDF.getInstance(app).getPlanillo(datos).getListaPaginasPlanillo().size());
	}
}
