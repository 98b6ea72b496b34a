/*
 * Drives the home's "Mi carpeta" dialog against an issue opened in the reader through the Lectura
 * helpers. The first test downloads the issue and saves a page and an article, then opens each
 * from its tab and checks the started intent: the reader for the issue, the page viewer for the
 * page, a web view on the stored article file. The second test deletes the single entry of each
 * tab in turn and checks that only that entry's files and stored records go. The helpers read rows
 * straight from the dialog's adapter and find the dialog by its class-name tag.
 */
package air.epaper.protec.Orbyt.fragment.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.epaper.protec.Orbyt.HomeActivity;
import air.epaper.protec.Orbyt.Lectura;
import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.TestUtils;
import air.epaper.protec.Orbyt.WebViewActivity;
import air.epaper.protec.Orbyt.database.GestorPDF;
import air.epaper.protec.Orbyt.database.GestorSD;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.pdf.sd.PaginaGuardada;
import air.epaper.protec.Orbyt.visor.Visor;
import air.epaper.protec.Orbyt.visor.VisorPagina;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.artifex.mupdfdemo.MuPDFReaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Jobs 12 and 13: "Mi carpeta" lists what was downloaded and saved, opens it and deletes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge")
public class MiCarpetaDialogFragmentTest {

	@Test
	public void listaLoDescargadoYGuardadoYLoAbre() throws Exception {
		HomeActivity home = Lectura.startHome();
		Visor visor = Lectura.abrirDiario(home, Lectura.miercoles());
		MiCarpetaDialogFragment carpeta = abrirMiCarpeta(home);
		// This same dialog is read again after the download, so its list must pick up the new row
		// without being reopened.
		assertEquals(0, lista(carpeta).getAdapter().getCount());

		Lectura.descargar();
		// These two actions are what give the pages and articles tabs their one row each further
		// down.
		Lectura.accion(visor, R.id.rlPagina);
		Lectura.accion(visor, R.id.rlArticulo);

		View publicacion = fila(carpeta, 0);
		assertEquals("ELDIARIO", texto(publicacion, R.id.tv_nombre_publicacion));
		assertEquals("MADRID", texto(publicacion, R.id.tv_nombre_edicion));
		// The size is shown with a KB suffix; only the suffix is checked.
		assertTrue(texto(publicacion, R.id.tv_size).endsWith("KB"));
		publicacion.findViewById(R.id.ll_publicacion_descargada).performClick();
		Intent abierta = shadowOf(home).getNextStartedActivity();
		assertEquals(Visor.class.getName(), abierta.getComponent().getClassName());
		assertEquals("type1", abierta.getStringExtra("tipo_publicacion"));
		assertEquals(1, abierta.getIntExtra("publicacion_descargada", -1));
		// Both DatosPDF extras must resolve to the same stored issue id, so the row opens the
		// issue that was read.
		assertEquals(GestorPDF.getInstance(home).getPlanillo(visor.getIntent().getParcelableExtra("datos_pdf")).getIdDatabase(),
				GestorPDF.getInstance(home).getPlanillo(abierta.getParcelableExtra("datos_pdf")).getIdDatabase());
		// The reader reads the downloaded issue from the store.
		Visor leida = Robolectric.buildActivity(Visor.class, abierta).setup().get();
		// The reader loads the stored issue off the main thread and adds its view to this frame
		// once done; the store holds four pages.
		TestUtils.waitFor(() -> ((FrameLayout) leida.findViewById(R.id.flReaderView)).getChildCount() > 0);
		assertEquals(4, ((MuPDFReaderView) ((FrameLayout) leida.findViewById(R.id.flReaderView)).getChildAt(0)).getAdapter().getCount());

		// Reopened from the home before each tab, after the previous row tap started another
		// activity.
		carpeta = abrirMiCarpeta(home);
		carpeta.getView().findViewById(R.id.bt_paginas).performClick();
		View pagina = fila(carpeta, 0);
		assertEquals("Página 1", texto(pagina, R.id.tv_nombre_pagina));
		pagina.findViewById(R.id.llFondo).performClick();
		Intent paginaAbierta = shadowOf(home).getNextStartedActivity();
		assertEquals(VisorPagina.class.getName(), paginaAbierta.getComponent().getClassName());
		// The saved page is index 0 even though its label reads "Página 1".
		assertEquals(0, paginaAbierta.<PaginaGuardada>getParcelableExtra(PaginaGuardada.class.getName()).getIndice());

		carpeta = abrirMiCarpeta(home);
		carpeta.getView().findViewById(R.id.bt_articulos).performClick();
		View articulo = fila(carpeta, 0);
		assertTrue(texto(articulo, R.id.tv_nombre_articulo).startsWith("Artículo: Portada: El Diario MADRID del "));
		articulo.findViewById(R.id.llFondo).performClick();
		Intent web = shadowOf(home).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		// Regular expression because the middle of the stored path varies; only the user's article
		// folder and file name are fixed.
		assertTrue(web.getStringExtra("url").matches("file://.*/ana/articulos/.*/art/a1\\.xml2"));
	}

	@Test
	public void borraCadaCosaConSusFicheros() throws Exception {
		HomeActivity home = Lectura.startHome();
		Visor visor = Lectura.abrirDiario(home, Lectura.miercoles());
		Lectura.descargar();
		Lectura.accion(visor, R.id.rlArticulo);
		Lectura.accion(visor, R.id.rlPagina);
		DatosPDF datos = visor.getIntent().getParcelableExtra("datos_pdf");
		// The parent folder of the first page's PDF is the download folder, checked for removal
		// below.
		File carpetaDescarga = new File(GestorPDF.getInstance(home).getPlanillo(datos).getListaPaginasPlanillo().get(0).getPathPDF()).getParentFile();
		// Saved page and article paths are read before any deletion so the files can be checked
		// after it.
		PaginaGuardada pagina = GestorSD.getInstance(home).getPaginasGuardadas(GeneralAPI.getUsuario(home)).get(0);
		String articulo = GestorSD.getInstance(home).getArticulosGuardados(GeneralAPI.getUsuario(home)).get(0).getPathXML();
		MiCarpetaDialogFragment carpeta = abrirMiCarpeta(home);

		// Deleting the issue removes its folder and record but must leave the saved page and
		// article, which live in separate files.
		borrar(carpeta, R.id.bt_publicaciones);
		assertFalse(carpetaDescarga.exists());
		assertNull(GestorPDF.getInstance(home).getPlanillo(datos));
		assertTrue(new File(pagina.getPathPDF()).exists() && new File(articulo).exists());

		borrar(carpeta, R.id.bt_paginas);
		// Page deletion must remove its PDF, its thumbnail and the file of its first region
		// together.
		assertFalse(new File(pagina.getPathPDF()).exists() || new File(pagina.getPathMiniatura()).exists()
				|| new File(pagina.getListaRegiones().get(0).getFileArt()).exists());
		assertTrue(GestorSD.getInstance(home).getPaginasGuardadas(GeneralAPI.getUsuario(home)).isEmpty());

		borrar(carpeta, R.id.bt_articulos);
		assertFalse(new File(articulo).exists());
		assertTrue(GestorSD.getInstance(home).getArticulosGuardados(GeneralAPI.getUsuario(home)).isEmpty());
	}

	/** Deletes the first row of a tab through its delete button and the confirmation. */
	private static void borrar(MiCarpetaDialogFragment carpeta, int pestana) throws InterruptedException {
		// Each tab is expected to hold exactly the one entry made by the test.
		carpeta.getView().findViewById(pestana).performClick();
		// The wait at the end polls this same adapter object, so the deletion has to empty it in
		// place.
		ListAdapter adapter = lista(carpeta).getAdapter();
		assertEquals(1, adapter.getCount());
		fila(carpeta, 0).findViewById(R.id.bt_eliminar).performClick();
		// The delete button only asks; the accept button of the confirmation dialog does the
		// deletion.
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_aceptar).performClick();
		// The deletion notice stays up through a tap outside it.
		Dialog aviso = ShadowDialog.getLatestDialog();
		// An ACTION_OUTSIDE event stands for a tap outside the dialog's window.
		aviso.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
		assertTrue(aviso.isShowing());
		// The deletion finishes off the main thread, so wait for the row to leave the adapter.
		TestUtils.waitFor(() -> adapter.getCount() == 0);
	}

	private static MiCarpetaDialogFragment abrirMiCarpeta(HomeActivity home) {
		home.findViewById(R.id.viewMiCarpeta).performClick();
		// The click only queues the fragment transaction; running it now makes the fragment
		// findable by its tag.
		home.getFragmentManager().executePendingTransactions();
		return (MiCarpetaDialogFragment) home.getFragmentManager().findFragmentByTag(MiCarpetaDialogFragment.class.getName());
	}

	private static ListView lista(MiCarpetaDialogFragment carpeta) {
		return carpeta.getView().findViewById(R.id.lv_mi_carpeta);
	}

	private static View fila(MiCarpetaDialogFragment carpeta, int posicion) {
		ListView lista = lista(carpeta);
		// A null convert view makes the adapter build a fresh row; clicks on it reach the
		// listeners the adapter set while building it.
		return lista.getAdapter().getView(posicion, null, lista);
	}

	private static String texto(View fila, int id) {
		return ((TextView) fila.findViewById(id)).getText().toString();
	}
}
