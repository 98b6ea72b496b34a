/*
 * A Robolectric test that saves page 1 of a downloaded issue and then opens it on its own in
 * VisorPagina, the way "Mi carpeta" does. It checks the page number, the section and a single-page
 * reader. It then taps regions by page coordinates: an article opens WebViewActivity with an
 * online URL and a local file copy, and the photo gallery opens GaleriaFotosActivity. With the
 * network removed, the article tap falls back to the local copy as its URL, so the online tap must
 * come first to obtain that copy's path.
 */
package air.epaper.protec.Orbyt.visor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.epaper.protec.Orbyt.GaleriaFotosActivity;
import air.epaper.protec.Orbyt.HomeActivity;
import air.epaper.protec.Orbyt.Lectura;
import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.TestUtils;
import air.epaper.protec.Orbyt.WebViewActivity;
import air.epaper.protec.Orbyt.database.GestorSD;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.GaleriaFotos;
import air.epaper.protec.Orbyt.modelo.pdf.sd.PaginaGuardada;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.artifex.mupdfdemo.MuPDFReaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** Job 14: a page saved in "Mi carpeta" opens on its own and its regions still work. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge")
public class VisorPaginaTest {

	/** Page coordinates (points from the bottom left) inside the photo gallery of page 1. */
	private static final float X_GALERIA = 487.5f, Y_GALERIA = 617.25f;

	@Test
	public void muestraLaPaginaGuardadaYAbreSusRegiones() throws Exception {
		HomeActivity home = Lectura.startHome();
		Visor visor = Lectura.abrirDiario(home, Lectura.miercoles());
		Lectura.descargar();
		// This action saves the page currently shown, page 1, into the user's folder.
		Lectura.accion(visor, R.id.rlPagina);
		// The first saved page of the signed-in user is the one just saved.
		PaginaGuardada guardada = GestorSD.getInstance(home).getPaginasGuardadas(GeneralAPI.getUsuario(home)).get(0);
		// What "Mi carpeta" starts for a tapped page.
		Intent intent = new Intent(home, VisorPagina.class).putExtra(PaginaGuardada.class.getName(), guardada);
		VisorPagina pagina = Robolectric.buildActivity(VisorPagina.class, intent).setup().get();

		assertEquals("1", ((TextView) pagina.findViewById(R.id.tv_numero_pagina)).getText().toString());
		assertEquals("PORTADA", ((TextView) pagina.findViewById(R.id.tv_seccion)).getText().toString());
		MuPDFReaderView lector = (MuPDFReaderView) ((FrameLayout) pagina.findViewById(R.id.flReaderView)).getChildAt(0);
		// The reader holds only the saved page, so its adapter counts 1, not the issue's 4.
		assertEquals(1, lector.getAdapter().getCount());
		assertNotNull(lector.getActualPageView().getCore());

		// These are the article coordinates shared through Lectura. While online, the tap opens
		// the article's web URL and also passes its local copy.
		pagina.onSingleTap(0, 0, 0, Lectura.X_ARTICULO, Lectura.Y_ARTICULO);
		Intent enLinea = shadowOf(pagina).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), enLinea.getComponent().getClassName());
		assertTrue(enLinea.getStringExtra("url").startsWith("http://eldiario.orbyt.es/"));
		String copia = enLinea.getStringExtra("uriLocal");
		assertTrue(copia, copia.startsWith("file://") && copia.contains("/ana/paginas/"));
		assertTrue(new File(copia.substring("file://".length())).length() > 0);

		pagina.onSingleTap(0, 0, 0, X_GALERIA, Y_GALERIA);
		// The gallery start comes later than the article start, so the test waits for it.
		TestUtils.waitFor(() -> shadowOf(pagina).peekNextStartedActivity() != null);
		Intent galeria = shadowOf(pagina).getNextStartedActivity();
		assertEquals(GaleriaFotosActivity.class.getName(), galeria.getComponent().getClassName());
		assertEquals(4, galeria.<GaleriaFotos>getParcelableExtra(GaleriaFotos.class.getName()).getListaFotos().size());

		// A null active network simulates being offline. The same article tap then uses the local
		// copy as the URL, so it must equal the earlier uriLocal.
		shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		pagina.onSingleTap(0, 0, 0, Lectura.X_ARTICULO, Lectura.Y_ARTICULO);
		assertEquals(copia, shadowOf(pagina).getNextStartedActivity().getStringExtra("url"));
	}
}
