/*
 * Robolectric tests for the Visor reader on a downloaded issue. They cover showing all four pages
 * and moving between them, a page's links to a YouTube clip and a video, restarting a download
 * when a book is reopened, saving a page and an article only once, and sharing an article as a
 * link or in full. Each test opens Wednesday's issue through Lectura and, except the book test,
 * runs the download before acting. Taps use page coordinates, and the media test depends on the
 * page changing between taps.
 */
package air.epaper.protec.Orbyt.visor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.epaper.protec.Orbyt.HomeActivity;
import air.epaper.protec.Orbyt.Lectura;
import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.VideoActivity;
import air.epaper.protec.Orbyt.YoutubeFullActivity;
import air.epaper.protec.Orbyt.database.GestorPDF;
import air.epaper.protec.Orbyt.database.GestorSD;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.Multimedia;
import air.epaper.protec.Orbyt.modelo.pdf.Region;
import air.epaper.protec.Orbyt.modelo.pdf.Seccion;
import air.epaper.protec.Orbyt.modelo.pdf.sd.ArticuloGuardado;
import air.epaper.protec.Orbyt.modelo.pdf.sd.PaginaGuardada;
import air.epaper.protec.Orbyt.services.DescargaPDFIntentService;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ProgressBar;

import com.artifex.mupdfdemo.MuPDFReaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Jobs 10 and 11: reading a downloaded issue, saving a page and an article, sharing an article. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge")
public class VisorTest {

	/** Page coordinates (points from the bottom left) inside page 1's link to page 2. */
	private static final float X_ENLACE = 300f, Y_ENLACE = 767.25f;
	/** Inside a page's outside link: a YouTube clip on page 1, a video on page 2. */
	private static final float X_MEDIO = 200f, Y_MEDIO = 617.25f;

	@Test
	public void muestraLasPaginasQueLleganYCambiaDePagina() throws Exception {
		// Opening the issue alone does not fill the reader; the download that follows delivers the
		// pages.
		Visor visor = Lectura.abrirDiario(Lectura.startHome(), Lectura.miercoles());
		Lectura.descargar();
		// The MuPDF reader view is added as the first child of the frame.
		MuPDFReaderView lector = (MuPDFReaderView) ((FrameLayout) visor.findViewById(R.id.flReaderView)).getChildAt(0);
		ProgressBar progreso = visor.findViewById(R.id.progressBar);
		Gallery secciones = visor.findViewById(R.id.galeria_secciones);

		// After all four pages arrive, the progress bar is full and hidden.
		assertEquals(4, lector.getAdapter().getCount());
		assertEquals(progreso.getMax(), progreso.getProgress());
		assertEquals(View.GONE, progreso.getVisibility());

		// The link on page 1 leads to position 1, which is zero-based and so the second page; the
		// section gallery follows it to ESPANA.
		visor.onSingleTap(0, 0, 0, X_ENLACE, Y_ENLACE);
		assertEquals(1, lector.getActualPosition());
		assertEquals("ESPANA", ((Seccion) secciones.getSelectedItem()).getNombre());

		Gallery miniaturas = visor.findViewById(R.id.galeria);
		// Clicking thumbnail 3 jumps to the fourth page, and the section gallery updates to
		// DEPORTES.
		miniaturas.performItemClick(miniaturas, 3, 3);
		assertEquals(3, lector.getActualPosition());
		assertEquals("DEPORTES", ((Seccion) secciones.getSelectedItem()).getNombre());
	}

	@Test
	public void losEnlacesDeLaPaginaAbrenElClipDeYoutubeYElVideo() throws Exception {
		Visor visor = Lectura.abrirDiario(Lectura.startHome(), Lectura.miercoles());
		Lectura.descargar();
		// The regions map is keyed by zero-based page index, so get(0) is page 1.
		Map<Integer, ArrayList<Region>> regiones = GestorPDF.getInstance(visor).getRegionesByPlanillo(
				GestorPDF.getInstance(visor).getPlanillo(visor.getIntent().getParcelableExtra("datos_pdf")));

		visor.onSingleTap(0, 0, 0, X_MEDIO, Y_MEDIO);
		Intent youtube = shadowOf(visor).getNextStartedActivity();
		assertEquals(YoutubeFullActivity.class.getName(), youtube.getComponent().getClassName());
		// The YouTube activity gets only the clip id under String's class name; the watch prefix
		// rebuilds the region's link.
		assertEquals(enlace(regiones.get(0)), "https://www.youtube.com/watch?v=" + youtube.getStringExtra(String.class.getName()));

		// The first tap moves to page 2, and the same media coordinates there hit the video region
		// instead.
		visor.onSingleTap(0, 0, 0, X_ENLACE, Y_ENLACE);
		visor.onSingleTap(0, 0, 0, X_MEDIO, Y_MEDIO);
		Intent video = shadowOf(visor).getNextStartedActivity();
		assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
		String url = ((Multimedia) video.getParcelableExtra(Multimedia.class.getName())).getUrl();
		assertEquals(enlace(regiones.get(1)), url);
		assertTrue(url, url.endsWith(".mp4"));
	}

	private static String enlace(List<Region> pagina) {
		// Returns the first non-empty link among a page's regions; get() throws when a page has
		// none, which fails the test.
		return pagina.stream().map(Region::getLink).filter(l -> !l.isEmpty()).findFirst().get();
	}

	@Test
	public void unLibroReabiertoSinDescargarEmpiezaSuDescarga() throws Exception {
		Visor visor = Lectura.abrirDiario(Lectura.startHome(), Lectura.miercoles());
		// A copy of the current intent, changed into a book with its own kiosk URL, is sent back
		// to the open Visor.
		Intent libro = new Intent(visor.getIntent());
		libro.putExtra("tipo_publicacion", "type3");
		libro.putExtra("clase_publicacion", "Libro");
		libro.putExtra("kiosko-url", "http://quiosco.example/libros/libro.xml");
		// Draining the services started by the first opening ensures the next one read is the one
		// caused by onNewIntent.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
			// the download of the first opening is not wanted here
		}
		// The dialog count is recorded so the test can prove that reopening shows no new dialog.
		int dialogos = ShadowDialog.getShownDialogs().size();

		visor.onNewIntent(libro);

		// The count is unchanged, so the download starts without first asking the user.
		assertEquals(dialogos, ShadowDialog.getShownDialogs().size());
		Intent descarga = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(DescargaPDFIntentService.class.getName(), descarga.getComponent().getClassName());
		assertEquals("http://quiosco.example/libros/libro.xml", descarga.getStringExtra("kiosko-url"));
		assertEquals("Libro", descarga.getStringExtra("clase_publicacion"));
	}

	@Test
	public void guardaElArticuloYLaPaginaUnaSolaVez() throws Exception {
		HomeActivity home = Lectura.startHome();
		Visor visor = Lectura.abrirDiario(home, Lectura.miercoles());
		Lectura.descargar();
		List<String> avisos = Lectura.escuchar(visor, "com.lanrelor.orbyt.PAGINA_GUARDADA", "com.lanrelor.orbyt.ARTICULO_GUARDADO");

		// Each save is triggered twice, and the assertions below expect exactly one stored article
		// and one stored page.
		for (int fila : new int[] {R.id.rlArticulo, R.id.rlArticulo, R.id.rlPagina, R.id.rlPagina}) {
			Lectura.accion(visor, fila);
		}

		ArrayList<PaginaGuardada> paginas = GestorSD.getInstance(home).getPaginasGuardadas(GeneralAPI.getUsuario(home));
		assertEquals(1, paginas.size());
		// Index 0 is the zero-based position of page 1.
		assertEquals(0, paginas.get(0).getIndice());
		assertTrue(paginas.get(0).getPathPDF().contains("/ana/paginas/type1/"));
		assertTrue(new File(paginas.get(0).getPathPDF()).length() > 0);
		assertTrue(new File(paginas.get(0).getPathMiniatura()).length() > 0);
		String articuloDeLaPagina = paginas.get(0).getListaRegiones().get(0).getFileArt();
		// The saved page's first region points to an article file under the page folder, and the
		// file at that path with "2" appended must exist.
		assertTrue(articuloDeLaPagina.contains("/ana/paginas/") && new File(articuloDeLaPagina + "2").exists());

		ArrayList<ArticuloGuardado> articulos = GestorSD.getInstance(home).getArticulosGuardados(GeneralAPI.getUsuario(home));
		assertEquals(1, articulos.size());
		assertTrue(articulos.get(0).getNombreArticulo().startsWith("Portada: El Diario MADRID del "));
		assertTrue(articulos.get(0).getPathXML().contains("/ana/articulos/"));
		assertTrue(new File(articulos.get(0).getPathXML()).length() > 0);
		// Each broadcast is sent once, in the order of the actions: the article before the page.
		assertEquals(List.of("com.lanrelor.orbyt.ARTICULO_GUARDADO", "com.lanrelor.orbyt.PAGINA_GUARDADA"), avisos);
	}

	@Test
	public void compartePorEnlaceOCompleto() throws Exception {
		Visor visor = Lectura.abrirDiario(Lectura.startHome(), Lectura.miercoles());
		Lectura.descargar();

		List<Intent> compartidos = new ArrayList<>();
		// The share dialog is opened twice, once for each button: positive shares by link,
		// negative shares in full.
		for (int boton : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
			Lectura.accion(visor, R.id.rlEnviarArticulo);
			ShadowAlertDialog.getLatestAlertDialog().getButton(boton).performClick();
			// Idling the main looper runs the click's posted work, so the chooser has been started
			// before it is read.
			shadowOf(Looper.getMainLooper()).idle();
			// The started activity is a chooser, and the share intent itself travels as its
			// EXTRA_INTENT.
			compartidos.add(shadowOf(visor).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT));
		}

		assertEquals("text/plain", compartidos.get(0).getType());
		String enlace = compartidos.get(0).getStringExtra(Intent.EXTRA_TEXT);
		// (?s) lets the final .* match across line breaks; the text is the article title, a blank
		// line and the article's XML link.
		assertTrue(enlace, enlace.matches("(?s)Portada: El Diario MADRID del [0-9/]+ \\n\\nhttp://eldiario\\.orbyt\\.es/.*/art/a1\\.xml"));
		assertEquals("message/rfc822", compartidos.get(1).getType());
		assertTrue(compartidos.get(1).getStringExtra(Intent.EXTRA_TEXT).contains("Informacion de la seccion PORTADA en la pagina 1 de 4"));
	}
}
