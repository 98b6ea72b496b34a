package air.epaper.protec.Orbyt.parser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.TestUtils;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.Video;
import air.epaper.protec.Orbyt.modelo.widget.Noticia;

/** The video list of the Vídeos button, the widget news and the automatic download's planillo choice. */
@RunWith(RobolectricTestRunner.class)
public class NuevosParsersTest {

	@Test
	public void videosWithAnAddressAreListed() {
		ArrayList<Video> videos = LeerXMLVideos.parsearGalerias("<VIDEOS>"
				+ "<VIDEO><NOMBRE> Portada </NOMBRE><SECCION>Deportes</SECCION><PAGINA>12</PAGINA>"
				+ "<FOTOGRAMA>http://v/1.jpg</FOTOGRAMA><URL>http://v/1.mp4</URL></VIDEO>"
				+ "<VIDEO><NOMBRE>Sin enlace</NOMBRE><URL> </URL></VIDEO>"
				+ "<VIDEO><NOMBRE>Otro</NOMBRE><PAGINA>x</PAGINA><URL>http://v/2.mp4</URL></VIDEO></VIDEOS>");
		assertEquals(2, videos.size());
		Video primero = videos.get(0);
		assertEquals("Portada", primero.getNombre());
		assertEquals("http://v/1.mp4", primero.getUrl());
		assertEquals("Deportes", primero.getSeccion());
		assertEquals(12, primero.getPagina());
		assertEquals("http://v/1.jpg", primero.getFotograma());
		assertEquals(0, videos.get(1).getPagina());
		assertEquals("", videos.get(1).getSeccion());

		// The kiosk takes null as a failed download: a list without playable videos, or a broken one.
		assertNull(LeerXMLVideos.parsearGalerias("<VIDEOS><VIDEO><NOMBRE>a</NOMBRE></VIDEO></VIDEOS>"));
		assertNull(LeerXMLVideos.parsearGalerias("<VIDEOS><VIDEO>"));
	}

	@Test
	public void widgetNewsAreFetchedFromTheBackEnd() throws Exception {
		TestUtils.startServer();
		ArrayList<Noticia> noticias = LeerXMLWidget.parsearNoticias("http://widgets.example/widget/noticias_widget.xml");
		assertFalse(noticias.isEmpty());
		Noticia noticia = noticias.get(0);
		assertEquals("El Diario", noticia.getTitulo());
		assertFalse(noticia.getDescripcion().isEmpty());
		assertTrue(noticia.isAbrirAplicacion());
		assertTrue(noticia.getImagen().startsWith("http://") && noticia.getImagen().endsWith(".jpg"));

		// A feed that is not there leaves the widget with the news it had.
		assertNull(LeerXMLWidget.parsearNoticias("http://widgets.example/widget/no_existe.xml"));
	}

	@Test
	public void automaticDownloadTakesTheDefaultEditionsPlanillo() {
		Context context = RuntimeEnvironment.getApplication();
		Kiosko kiosko = new Kiosko("Diario", "diario", new ArrayList<>(Arrays.asList("Madrid", "Gran Canaria")), "/diario/",
				"", "", "", "Madrid", false, "", false, "", "", "", "", "P", false);
		String xml = "<PLANILLOS><PLANILLO NOMBRE=\"Sevilla\" FILE_XML=\"01_02_2024/sevilla.xml\"/>"
				+ "<PLANILLO NOMBRE=\"Madrid\" FILE_XML=\"01_02_2024/madrid.xml\"/>"
				+ "<PLANILLO NOMBRE=\"GRAN CANARIA\" FILE_XML=\"01_02_2024/grancanaria.xml\"/></PLANILLOS>";

		// Without a chosen edition, the kiosk's own default.
		assertArrayEquals(new String[] { "01_02_2024/madrid.xml", "Madrid" }, LeerXMLUrlPlanillo.getURLPlanillo(context, xml, kiosko));
		// The edition chosen in preferences, matched without case or spaces.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(context.getString(R.string.edicion_por_defecto) + kiosko.getUrl(), "Gran Canaria").commit();
		assertArrayEquals(new String[] { "01_02_2024/grancanaria.xml", "GRAN CANARIA" },
				LeerXMLUrlPlanillo.getURLPlanillo(context, xml, kiosko));
		// An edition the issue lacks falls back to its first planillo.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(context.getString(R.string.edicion_por_defecto) + kiosko.getUrl(), "Bilbao").commit();
		assertArrayEquals(new String[] { "01_02_2024/sevilla.xml", "Sevilla" }, LeerXMLUrlPlanillo.getURLPlanillo(context, xml, kiosko));

		// No planillo to download (the user has no contract) or a broken answer: null.
		assertNull(LeerXMLUrlPlanillo.getURLPlanillo(context, "<PLANILLOS><PLANILLO NOMBRE=\"Madrid\"/></PLANILLOS>", kiosko));
		assertNull(LeerXMLUrlPlanillo.getURLPlanillo(context, "<PLANILLOS><PLANILLO", kiosko));
	}
}
