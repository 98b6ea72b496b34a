/*
 * Opens El Diario in the reader for Lectura.miercoles(), listens for that issue's broadcasts and
 * runs the download through Lectura.descargar. The first test checks every stored page against its
 * file on disk: the folder named after the user, kiosk, edition and date, the PDF header, the
 * stored size and a non-empty thumbnail. It then checks one article's HTML file and the order of
 * the broadcasts. The second test drops the active network before downloading and expects the
 * reader's problem dialog and no stored pages.
 */
package air.epaper.protec.Orbyt.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.epaper.protec.Orbyt.HomeActivity;
import air.epaper.protec.Orbyt.Lectura;
import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.GestorPDF;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.pdf.PaginaPlanillo;
import air.epaper.protec.Orbyt.modelo.pdf.Planillo;
import air.epaper.protec.Orbyt.modelo.pdf.Region;
import air.epaper.protec.Orbyt.utils.FileUtils;
import air.epaper.protec.Orbyt.utils.OrbytUtils;
import air.epaper.protec.Orbyt.visor.Visor;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.List;

/** Job 9: the download service the reader starts writes the pages, stores them and reports each. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge")
public class DescargaPDFIntentServiceTest {

	@Test
	public void descargaLasPaginasYLasGuarda() throws Exception {
		HomeActivity home = Lectura.startHome();
		Visor visor = Lectura.abrirDiario(home, Lectura.miercoles());
		Intent abierto = visor.getIntent();
		DatosPDF datos = abierto.getParcelableExtra("datos_pdf");
		// Page and finish broadcasts carry a per-issue suffix from getDatosBroadcast, so the
		// listener only sees this issue's events; the availability broadcast has no suffix.
		String sufijo = OrbytUtils.getDatosBroadcast(datos);
		List<String> avisos = Lectura.escuchar(home, "com.lanrelor.orbyt.NUEVA_PAGINA_RECEIVER" + sufijo,
				"com.lanrelor.orbyt.SERVICE_FINISH" + sufijo, "com.lanrelor.orbyt.DISPONIBLE_PUBLICACION");

		Lectura.descargar();

		Planillo planillo = GestorPDF.getInstance(home).getPlanillo(datos);
		// The expected folder is built from the user, type1, kiosk, edition and dd_MM_yyyy date,
		// and is compared by canonical path so that "." or ".." segments do not matter.
		String carpeta = FileUtils.getMyDirectory(home) + "/ana/type1/ElDiario_MADRID_"
				+ new SimpleDateFormat("dd_MM_yyyy").format(datos.getFecha());
		for (PaginaPlanillo p : planillo.getListaPaginasPlanillo()) {
			File pdf = new File(p.getPathPDF());
			assertEquals(new File(carpeta).getCanonicalPath(), pdf.getParentFile().getCanonicalPath());
			// ISO-8859-1 maps each byte to one char, so the header test works on binary content.
			assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF-"));
			assertEquals(pdf.length(), p.getSize());
			assertTrue(new File(p.getPathMiniatura()).length() > 0);
		}
		assertTrue(GestorPDF.getInstance(home).isPublicationFullyDownloaded(planillo));
		Region articulo = GestorPDF.getInstance(home).getRegionesByPlanillo(planillo).get(1).get(0);
		// The article's HTML sits at getFileArt() with "2" appended, and its h1 must carry the
		// region's title.
		String html = new String(Files.readAllBytes(new File(articulo.getFileArt() + "2").toPath()), "UTF-8");
		assertTrue(html, html.contains("<h1>" + articulo.getTitArt() + "</h1>"));
		// The prefix keeps the double slash after the host, so it is matched literally.
		assertTrue(articulo.getUrlFileArt().startsWith("http://eldiario.orbyt.es//epaper/xml_epaper/ELDIARIO/"));

		// Four page broadcasts must arrive, and the finish broadcast must be the last one heard.
		assertEquals(4, avisos.stream().filter(a -> a.startsWith("com.lanrelor.orbyt.NUEVA_PAGINA_RECEIVER")).count());
		assertEquals("com.lanrelor.orbyt.SERVICE_FINISH" + sufijo, avisos.get(avisos.size() - 1));
		assertTrue(avisos.contains("com.lanrelor.orbyt.DISPONIBLE_PUBLICACION"));
	}

	@Test
	public void sinConexionAvisaAlVisorYNoGuardaNada() throws Exception {
		HomeActivity home = Lectura.startHome();
		Visor visor = Lectura.abrirDiario(home, Lectura.miercoles());
		// A null active network is how the download service is made to see no connection.
		shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

		Lectura.descargar();

		TextView mensaje = ShadowDialog.getLatestDialog().findViewById(R.id.pregunta);
		assertEquals(visor.getString(R.string.problema_descarga), mensaje.getText().toString());
		// Requires that not even part of the issue was stored, which is stricter than checking
		// that it is incomplete.
		assertFalse(GestorPDF.getInstance(home).isPublicationPartiallyDownloaded(
				GestorPDF.getInstance(home).getPlanillo(visor.getIntent().getParcelableExtra("datos_pdf"))));
	}
}
