package air.epaper.protec.Orbyt.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import air.epaper.protec.Orbyt.PreferencesActivity;
import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.SplashActivity;
import air.epaper.protec.Orbyt.TestUtils;

/** An automatic-download push (n=1) for a kiosk switched on, and for one left off, in the options. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class DescargaAutomaticaPushTest {

	@Test
	public void aPushReachesTheDownloadServiceOnlyForASwitchedOnKiosk() throws Exception {
		TestUtils.startServer();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		TestUtils.waitFor(splash::isFinishing);
		Application app = RuntimeEnvironment.getApplication();
		FCMIntentServiceTest.signedInOnWifi(app);

		PreferencesActivity opciones = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
		opciones.findViewById(R.id.descarga_automatica).performClick();
		TestUtils.waitFor(() -> opciones.findViewById(R.id.lv_ediciones) != null
				&& ((ListView) opciones.findViewById(R.id.lv_ediciones)).getChildCount() == 2);
		ListView kioskos = opciones.findViewById(R.id.lv_ediciones);
		CheckBox elDiario = kioskos.getChildAt(0).findViewById(R.id.cb_descarga_automatica);
		assertEquals("ElDiario (MADRID)", elDiario.getText().toString());
		elDiario.performClick();

		FCMIntentServiceTest.push("message", "Telva", "n", "1", "t", "2",
				"u", "http://quiosco.example/telva/epaper/xml_epaper/TELVA/15_11_2026.xml");
		assertNull(shadowOf(app).getNextStartedService());

		String url = "http://quiosco.example/eldiario/epaper/xml_epaper/ELDIARIO/16_12_2026.xml";
		FCMIntentServiceTest.push("message", "El Diario", "n", "1", "t", "1", "u", url);
		Intent descarga = shadowOf(app).getNextStartedService();
		assertEquals(DescargaAutomaticaIntentService.class.getName(), descarga.getComponent().getClassName());
		assertEquals(url, descarga.getStringExtra("URL"));
		assertEquals(1, descarga.getIntExtra("TipoContenido", 0));
	}
}
