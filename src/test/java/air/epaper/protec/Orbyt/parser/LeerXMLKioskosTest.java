/*
 * Parses a fixed kiosk feed with LeerXMLKioskos.parseaXMLQuioscos and checks what comes back. It
 * returns three lists in a fixed order (kiosks, categories, the version with its improvements),
 * and it also writes the two ad URLs to the default shared preferences. The parsed kiosks are then
 * stored through GestorKioskos.insertAllKioskos and read back as a whole list, by URL and by
 * edition count. A second test feeds cut-off XML and expects three empty lists rather than an
 * exception or null.
 */
package air.epaper.protec.Orbyt.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcelable;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import air.epaper.protec.Orbyt.database.GestorKioskos;
import air.epaper.protec.Orbyt.modelo.VersionMejora;
import air.epaper.protec.Orbyt.modelo.grupo.CategoriaPublicidadGrupos;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;

/** The start-up kiosk feed, as SplashActivity stores it: parsed, then written to and read from TKiosko. */
@RunWith(RobolectricTestRunner.class)
public class LeerXMLKioskosTest {

	/**
	 * The first kiosk's name has spaces on both sides, which must come back trimmed as "Diario".
	 * Both kiosks carry the same otrosBotones value, so a different result for each can only
	 * depend on the kiosk. Only the first kiosk lists two editions.
	 */
	private static final String XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><orbyt><quioscos>"
			+ "<quiosco nombre=\" Diario \" tpu=\"diario\" url=\"/diario/\" tipo=\"P\" ediciones=\"Madrid,Barcelona\""
			+ " edicionPorDefecto=\"Madrid\" selector=\"si\" botonera=\"NO\" fotos=\"http://f\" videos=\"http://v\""
			+ " otrosBotones=\"http://quiosco.laley/b.xml\" edicionesIndividuales=\"1\"/>"
			+ "<quiosco nombre=\"LaLey\" tpu=\"laley\" url=\"/laley/\" tipo=\"R\" ediciones=\"LaLey\""
			+ " otrosBotones=\"http://quiosco.laley/b.xml\"/>"
			+ "</quioscos><categorias><categoria nombre=\"Prensa\" url=\"u\" dutyFreeVertical=\"v\" dutyFreeHorizontal=\"h\"/>"
			+ "</categorias><publi_externa><horizontal url=\"http://ad/h\"/><vertical url=\"http://ad/v\"/></publi_externa>"
			+ "<version><nombre>2.1</nombre><mejoras><mejora>Uno</mejora><mejora>Dos</mejora></mejoras></version></orbyt>";

	@Test
	@SuppressWarnings("unchecked")
	public void kiosksAreParsedStoredAndFound() {
		Context context = RuntimeEnvironment.getApplication();
		// The outer list is read by position (0 kiosks, 1 categories, 2 version), and the
		// unchecked casts below depend on that order.
		ArrayList<ArrayList<? extends Parcelable>> listas = LeerXMLKioskos.parseaXMLQuioscos(context, XML);

		ArrayList<Kiosko> kioskos = (ArrayList<Kiosko>) listas.get(0);
		assertEquals(2, kioskos.size());
		Kiosko diario = kioskos.get(0);
		assertEquals("Diario", diario.getNombre());
		assertEquals(Arrays.asList("Madrid", "Barcelona"), diario.getEdiciones());
		// Both flags must come out true from the first kiosk's attributes, where selector is "si".
		assertTrue(diario.isSelector() && diario.isEpi());
		// Only the LaLey kiosk's buttons move to the quiosco.diariolaley host.
		assertEquals("http://quiosco.laley/b.xml", diario.getOtrosBotones());
		assertEquals("http://quiosco.diariolaley/b.xml", kioskos.get(1).getOtrosBotones());
		assertEquals("Prensa", ((CategoriaPublicidadGrupos) listas.get(1).get(0)).getNombre());
		VersionMejora version = (VersionMejora) listas.get(2).get(0);
		assertEquals("2.1", version.getVersion());
		assertEquals(Arrays.asList("Uno", "Dos"), version.getMejoras());
		// The publi_externa block is not part of the returned lists; its horizontal and vertical
		// URLs end up in the default shared preferences under these two keys instead.
		assertEquals("http://ad/h", PreferenceManager.getDefaultSharedPreferences(context).getString("publicidad_horizontal", null));
		assertEquals("http://ad/v", PreferenceManager.getDefaultSharedPreferences(context).getString("publicidad_vertical", null));

		GestorKioskos gestor = GestorKioskos.getInstance(context);
		// Stores the list just parsed, so the reads below cover storage and not the parser.
		gestor.insertAllKioskos(kioskos);
		ArrayList<Kiosko> guardados = gestor.getKioskos();
		assertEquals(2, guardados.size());
		// Comparing toString output means every field that toString prints must survive the
		// TKiosko round trip unchanged.
		assertEquals(diario.toString(), guardados.get(0).toString());
		assertTrue(guardados.get(0).isSelector() && guardados.get(0).isEpi());
		assertEquals("diario", guardados.get(0).getTpu());
		// A link's query string and slashes do not matter; an unknown one finds nothing.
		assertEquals("LaLey", gestor.getKioskoByURL("/laley?from=menu").getNombre());
		assertNull(gestor.getKioskoByURL("/otro/"));
		// Only newspapers with more than one edition get a default-edition choice.
		assertEquals(1, gestor.getKioskosWithEdiciones().size());
		assertEquals(Arrays.asList("Madrid", "Barcelona"), gestor.getEdicionesByKiosko(diario));
	}

	@Test
	public void brokenFeedGivesThreeEmptyLists() {
		// The input stops inside an attribute, so parsing fails, yet the method still hands back
		// exactly three lists.
		ArrayList<ArrayList<? extends Parcelable>> listas = LeerXMLKioskos.parseaXMLQuioscos(RuntimeEnvironment.getApplication(),
				"<orbyt><quioscos><quiosco nombre=\"x\"");
		assertEquals(3, listas.size());
		assertTrue(listas.get(0).isEmpty() && listas.get(1).isEmpty() && listas.get(2).isEmpty());
	}
}
