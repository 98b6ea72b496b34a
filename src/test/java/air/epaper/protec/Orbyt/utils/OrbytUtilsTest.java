/*
 * Covers OrbytUtils helpers against real app storage under Robolectric. The first test checks
 * which edition a newspaper kiosk opens on, before and after SDefaultEditionDialogFragment records
 * a choice. The second checks that a session cookie from a Set-Cookie header ends up in the
 * persistent cookie store. The third checks that deleting saved pages, saved articles and
 * downloaded issues removes database rows and files. Its data is built step by step: descargar
 * stores a one-page issue through GestorPDF, then VisorAPI saves the page and an article, and each
 * delete is checked against GestorSD's lists for the user read from preferences.
 */
package air.epaper.protec.Orbyt.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

import com.loopj.android.http.PersistentCookieStore;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.GestorPDF;
import air.epaper.protec.Orbyt.database.GestorSD;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.contratos.Usuario;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.pdf.PaginaPlanillo;
import air.epaper.protec.Orbyt.modelo.pdf.Planillo;
import air.epaper.protec.Orbyt.modelo.pdf.Region;
import air.epaper.protec.Orbyt.modelo.pdf.sd.ArticuloGuardado;
import air.epaper.protec.Orbyt.modelo.pdf.sd.PaginaGuardada;
import air.epaper.protec.Orbyt.modelo.publicacion.Edicion;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionPeriodico;
import air.epaper.protec.Orbyt.smartphone.fragment.dialog.SDefaultEditionDialogFragment;
import air.epaper.protec.Orbyt.visor.VisorAPI;

/** The edition a kiosk opens on, and the deletes of "Mi carpeta". */
@RunWith(RobolectricTestRunner.class)
public class OrbytUtilsTest {

	@Test
	@Config(qualifiers = "normal")
	public void editionChosenAsDefaultIsTheOneTheKioskShows() {
		// The kiosk has editions Madrid and Gran Canaria, with Madrid as its default.
		Kiosko kiosko = new Kiosko("Diario", "diario", new ArrayList<>(Arrays.asList("Madrid", "Gran Canaria")), "/diario/",
				"", "", "", "Madrid", false, "", false, "", "", "", "", "P", false);
		// The issue lists three editions in mixed case, and the kiosk's Gran Canaria must match
		// the issue's GRAN CANARIA.
		PublicacionPeriodico numero = numero("Sevilla", "Madrid", "GRAN CANARIA");
		Context context = RuntimeEnvironment.getApplication();

		// Nothing chosen yet: the kiosk's own default.
		assertEquals("Madrid", OrbytUtils.getEdicionPeriodico(context, kiosko, numero));

		// The user picks Gran Canaria in the default-edition dialog.
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// The dialog reads its names, values, preselected position and kiosk from these argument
		// keys. Position 0 preselects Madrid.
		SDefaultEditionDialogFragment dialog = new SDefaultEditionDialogFragment();
		Bundle args = new Bundle();
		args.putStringArray("Nombres", new String[] { "Madrid", "Gran Canaria" });
		args.putStringArray("Values", new String[] { "Madrid", "Gran Canaria" });
		args.putInt("Posicion", 0);
		args.putParcelable(Kiosko.class.getName(), kiosko);
		dialog.setArguments(args);
		dialog.show(activity.getSupportFragmentManager(), "ediciones");
		shadowOf(Looper.getMainLooper()).idle();
		ListView lista = dialog.getView().findViewById(R.id.lvEdiciones);
		// Tapping row 1 picks Gran Canaria, which stores the choice and dismisses the dialog, as
		// isAdded confirms.
		lista.performItemClick(null, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isAdded());

		// The kiosk shows it, named as in the issue, marked in the list, and found by DiarioFragment's
		// upper-case comparison.
		String edicion = OrbytUtils.getEdicionPeriodico(context, kiosko, numero);
		assertEquals("GRAN CANARIA", edicion);
		// 2 is GRAN CANARIA's index in the issue's editions, not in the kiosk's list, where it
		// would be 1.
		assertEquals(2, OrbytUtils.getPosicionEdicionPorDefecto(kiosko, numero, edicion));
		assertEquals(Arrays.asList("SEVILLA", "MADRID", "GRAN CANARIA"), OrbytUtils.getListaNombreEdiciones(numero));
		assertTrue(OrbytUtils.getListaNombreEdiciones(numero).contains(edicion.toUpperCase()));
		assertEquals("http://portadas/GRAN CANARIA.jpg", OrbytUtils.getPortadaEdicion(edicion, numero));

		// An issue without the chosen edition opens on its first one; an unknown selection marks the
		// kiosk's default.
		PublicacionPeriodico otro = numero("Sevilla", "Madrid");
		// The stored Gran Canaria is missing from this issue, so its first edition Sevilla is
		// returned, not the kiosk's Madrid.
		assertEquals("Sevilla", OrbytUtils.getEdicionPeriodico(context, kiosko, otro));
		// Madrid is at index 1 of this issue's editions, Sevilla and Madrid.
		assertEquals(1, OrbytUtils.getPosicionEdicionPorDefecto(kiosko, otro, "Bilbao"));
	}

	@Test
	public void aSessionCookieFromSignInIsStored() {
		Context context = RuntimeEnvironment.getApplication();
		ClientProvider.getInstance(context);
		// Without Max-Age the cookie lasts the session, so the store keeps it.
		ClientProvider.updateCookieStore(context, new Header[] {new BasicHeader("Set-Cookie", "sesion=abc; Domain=.orbyt.es; Path=/")});
		// A fresh PersistentCookieStore reads the cookies back from storage, so the count shows
		// the cookie was persisted, not just held by the client.
		assertEquals(1, new PersistentCookieStore(context).getCookies().size());
	}

	@Test
	public void deletesRemoveRowsAndFiles() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The user is written to the default preferences so that GeneralAPI.getUsuario returns
		// luis, whose rows and folders follow.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("user_nick_preference_key", "luis")
				.putString("user_email_preference_key", "luis@correo.example").putString("password_preference_key", "x").commit();
		Usuario usuario = GeneralAPI.getUsuario(context);
		GestorSD gestor = GestorSD.getInstance(context);

		// A downloaded issue as the download service leaves it, with one page and one article.
		DatosPDF datos = new DatosPDF("El Diario", "Madrid", new GregorianCalendar(2024, 1, 1).getTime(), "luis");
		// Every file of this issue goes in the folder AppUtils derives for it, which
		// deletePublicaciones must later remove whole.
		File carpeta = new File(AppUtils.generateNamePublicacionDirectory(datos, context, "type1"));
		File pdf = escribir(new File(carpeta, "ElDiario_01_02_2024_0.pdf"), "%PDF-1.4");
		File miniatura = escribir(new File(carpeta, "min_ElDiario_Madrid01_02_2024_0"), "jpg");
		File articulo = escribir(new File(carpeta, "art_1.xml"),
				"<ARTICULO><PARRAFO TIPCON=\"Título\"><CARACTER>Titular</CARACTER></PARRAFO></ARTICULO>");
		// The article has a second file, art_1.xml2, beside it. Saving the page must copy both, as
		// the check on copiaArticulo + 2 shows.
		escribir(new File(carpeta, "art_1.xml2"), "<html>Titular</html>");
		// descargar records the page as downloaded, with its thumbnail and PDF paths.
		PaginaPlanillo pagina = descargar(context, datos, 1, miniatura, pdf);

		// The reader saves the page and the article into Mi carpeta.
		HashMap<Integer, ArrayList<Region>> regiones = new HashMap<>();
		// Regions are keyed by page index, and key 0 holds the single article region.
		regiones.put(0, new ArrayList<>(Arrays.asList(region(articulo))));
		VisorAPI.savePage(context, regiones, datos, pagina, "Portada");
		VisorAPI.saveArticulo(context, region(articulo), datos, "Portada");

		PaginaGuardada paginaGuardada = gestor.getPaginasGuardadas(usuario).get(0);
		String copiaArticulo = paginaGuardada.getListaRegiones().get(0).getFileArt();
		// The saved page keeps its own copy of the article under the user's paginas folder,
		// together with the xml2 file.
		assertTrue(copiaArticulo.contains("/luis/paginas/") && new File(copiaArticulo + "2").exists());
		assertTrue(new File(paginaGuardada.getPathPDF()).exists() && new File(paginaGuardada.getPathMiniatura()).exists());
		OrbytUtils.deletePaginas(context, gestor.getPaginasGuardadas(usuario));
		assertTrue(gestor.getPaginasGuardadas(usuario).isEmpty());
		for (String fichero : new String[] { paginaGuardada.getPathPDF(), paginaGuardada.getPathMiniatura(), copiaArticulo,
				copiaArticulo + "2" }) {
			assertFalse(fichero, new File(fichero).exists());
		}
		// The issue's own PDF and article survive, since only the page's copies are deleted.
		assertTrue(pdf.exists() && articulo.exists());

		ArticuloGuardado articuloGuardado = gestor.getArticulosGuardados(usuario).get(0);
		assertTrue(new File(articuloGuardado.getPathXML()).exists());
		// Articles are deleted on their own, and the XML copy goes together with the row.
		OrbytUtils.deleteArticulos(context, gestor.getArticulosGuardados(usuario));
		assertTrue(gestor.getArticulosGuardados(usuario).isEmpty());
		assertFalse(new File(articuloGuardado.getPathXML()).exists());

		// A second issue whose thumbnail lies outside the app's folder: its rows go, that folder stays.
		DatosPDF fuera = new DatosPDF("El Diario", "Madrid", new GregorianCalendar(2024, 1, 2).getTime(), "luis");
		File ajena = escribir(new File(context.getCacheDir(), "ajena/min.jpg"), "jpg");
		// Id 2 keeps this issue's planillo apart from the first one.
		descargar(context, fuera, 2, ajena, escribir(new File(context.getCacheDir(), "ajena/p.pdf"), "%PDF-1.4"));

		// Both issues count as downloaded for luis.
		assertEquals(2, gestor.getPublicacionesDescargadas(usuario).size());
		OrbytUtils.deletePublicaciones(context, gestor.getPublicacionesDescargadas(usuario), "luis");
		assertTrue(gestor.getPublicacionesDescargadas(usuario).isEmpty());
		// The first issue's whole folder, with its PDF, article and xml2 file, is gone.
		assertFalse(carpeta.exists());
		assertTrue(ajena.exists());
	}

	private static PublicacionPeriodico numero(String... ediciones) {
		ArrayList<Edicion> lista = new ArrayList<>();
		for (String nombre : ediciones) {
			lista.add(new Edicion(nombre, nombre + ".jpg", nombre, nombre, 1, 1, 0, false));
		}
		return new PublicacionPeriodico("Diario", new Date(), "http://portadas", "", "", "", "", "", "", lista,
				new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
	}

	/** Stores a one-page issue as fully downloaded, as DescargaPDFIntentService does. */
	private static PaginaPlanillo descargar(Context context, DatosPDF datos, int id, File miniatura, File pdf) {
		// The single page of a planillo with the given id holds the thumbnail and PDF paths, with
		// the PDF's length as its size.
		PaginaPlanillo pagina = new PaginaPlanillo(100, 80, "#FFFFFF", "", "", "", "", "", id, 0, 1, 1, "Portada", "",
				0, 0, 0, miniatura.getPath(), pdf.getPath(), pdf.length());
		GestorPDF gestorPDF = GestorPDF.getInstance(context);
		// insertarPlanillo returns a long row id, narrowed to int for setPaginaAsDownloaded.
		long planillo = gestorPDF.insertarPlanillo(new Planillo(id, "", datos.getEdicion(), "",
				new ArrayList<>(Arrays.asList(pagina)), new ArrayList<>()), datos, System.currentTimeMillis());
		gestorPDF.setPaginaAsDownloaded(pagina, datos.getUsuario(), (int) planillo, pdf.length());
		return pagina;
	}

	/**
	 * A region whose file is the article XML. The same region is used for the saved page and for
	 * the saved article.
	 */
	private static Region region(File articulo) {
		return new Region(articulo.getPath(), "", "r1", "art_1", "", 1, "Titular", "", 0, 0, 0, 0, 10, 10, 0, 0, 0, 0, 0, 0, 0,
				"", 0, 1, 1, 1, true);
	}

	/**
	 * Creates the parent folders, then writes the text as UTF-8, replacing any existing file. It
	 * returns the file so that calls can be nested.
	 */
	private static File escribir(File fichero, String texto) throws Exception {
		fichero.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(fichero)) {
			out.write(texto.getBytes("UTF-8"));
		}
		return fichero;
	}
}
