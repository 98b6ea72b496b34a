/*
 * Drives the exit clean-up from end to end. The deletion period is set to "3", two issues on
 * consecutive days are opened and downloaded, and their TPlanillo download dates are rewritten to
 * four and two days ago. The app is then left through its exit dialog, and salir runs the clean-up
 * service on the test thread. Afterwards only the older issue's planillo and folder must be gone,
 * while the newer issue's PDFs, its entry among the downloaded publications and a page saved from
 * the older issue remain.
 */
package air.epaper.protec.Orbyt.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.epaper.protec.Orbyt.HomeActivity;
import air.epaper.protec.Orbyt.Lectura;
import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.DBHelper;
import air.epaper.protec.Orbyt.database.GestorPDF;
import air.epaper.protec.Orbyt.database.GestorSD;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.pdf.Planillo;
import air.epaper.protec.Orbyt.modelo.pdf.sd.PaginaGuardada;
import air.epaper.protec.Orbyt.visor.Visor;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

/** Issue 10: leaving the app removes the issues downloaded longer ago than the chosen period. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge")
public class BorrarPublicacionesAntiguasTest {

	@Test
	public void alSalirBorraLasDescargasAntiguasYGuardaLasRecientes() throws Exception {
		HomeActivity home = Lectura.startHome();
		// "3" lies between the two backdated ages set below, so one issue falls on each side of
		// the period.
		PreferenceManager.getDefaultSharedPreferences(home).edit().putString(home.getString(R.string.borrado_publicaciones), "3").apply();
		Visor antigua = Lectura.abrirDiario(home, Lectura.miercoles());
		Lectura.descargar();
		// Saves a page of the older issue before the newer one opens; the last assertion checks
		// that this copy outlives the deletion.
		Lectura.accion(antigua, R.id.rlPagina);
		Calendar jueves = Calendar.getInstance();
		// The newer issue is dated the day after Lectura.miercoles(), so the two downloads are
		// separate planillos with separate folders.
		jueves.setTime(Lectura.miercoles());
		jueves.add(Calendar.DAY_OF_YEAR, 1);
		Visor reciente = Lectura.abrirDiario(home, jueves.getTime());
		Lectura.descargar();
		Planillo viejo = planillo(home, antigua);
		Planillo nuevo = planillo(home, reciente);
		// Folders are taken from the first page's PDF path before the clean-up, because the
		// planillo rows they come from are deleted by it.
		File carpetaVieja = new File(viejo.getListaPaginasPlanillo().get(0).getPathPDF()).getParentFile();
		File carpetaNueva = new File(nuevo.getListaPaginasPlanillo().get(0).getPathPDF()).getParentFile();
		// The older one was downloaded four days ago, the newer one two days ago.
		descargadoHaceDias(home, viejo, 4);
		descargadoHaceDias(home, nuevo, 2);

		salir(home);

		assertNull(GestorPDF.getInstance(home).getPlanillo(antigua.getIntent().getParcelableExtra("datos_pdf")));
		assertFalse(carpetaVieja.exists());
		assertNotNull(GestorPDF.getInstance(home).getPlanillo(reciente.getIntent().getParcelableExtra("datos_pdf")));
		// Only files ending in .pdf are counted, whatever else the folder holds; four pages must
		// remain.
		assertEquals(4, carpetaNueva.listFiles((d, n) -> n.endsWith(".pdf")).length);
		assertEquals(1, GestorSD.getInstance(home).getPublicacionesDescargadas(GeneralAPI.getUsuario(home)).size());
		// A page saved from the removed issue lives in its own folder and stays.
		PaginaGuardada guardada = GestorSD.getInstance(home).getPaginasGuardadas(GeneralAPI.getUsuario(home)).get(0);
		assertTrue(new File(guardada.getPathPDF()).exists());
	}

	/** Back until the exit question, confirmed, and the clean-up service it starts. */
	private static void salir(HomeActivity home) {
		// Presses Back until the latest dialog shows the exit question, at most five times;
		// pregunta returns "" while there is no dialog, so the loop keeps pressing.
		for (int i = 0; i < 5 && !pregunta().equals(home.getString(R.string.salir_app)); i++) {
			home.onBackPressed();
		}
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_aceptar).performClick();
		Intent servicio;
		// Accepting may start other services too, so started intents are taken one by one until
		// the clean-up intent comes up.
		do {
			servicio = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		} while (!servicio.getComponent().getClassName().equals(BorrarPublicacionesAntiguas.class.getName()));
		// handleIntent runs the service's work on the test thread, so the deletions are finished
		// when the assertions run.
		Robolectric.buildIntentService(BorrarPublicacionesAntiguas.class, servicio).create().handleIntent();
	}

	private static String pregunta() {
		// Guards against both a missing dialog and a dialog without the question view.
		TextView t = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.pregunta);
		return t == null ? "" : t.getText().toString();
	}

	private static Planillo planillo(HomeActivity home, Visor visor) {
		DatosPDF datos = visor.getIntent().getParcelableExtra("datos_pdf");
		return GestorPDF.getInstance(home).getPlanillo(datos);
	}

	private static void descargadoHaceDias(HomeActivity home, Planillo planillo, int dias) {
		// Fecha_Descarga holds epoch milliseconds, so four days back is now minus 4 × 86,400,000 =
		// 345,600,000 ms; the long literal keeps the product in long arithmetic for larger day
		// counts.
		DBHelper.getInstance(home).open(home).execSQL("UPDATE TPlanillo SET Fecha_Descarga=? WHERE _id=?",
				new Object[] {new Date().getTime() - dias * 86400000L, planillo.getIdDatabase()});
	}
}
