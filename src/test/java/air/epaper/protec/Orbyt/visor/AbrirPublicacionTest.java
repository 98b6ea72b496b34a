package air.epaper.protec.Orbyt.visor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import air.epaper.protec.Orbyt.HomeActivity;
import air.epaper.protec.Orbyt.Lectura;
import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.TestUtils;
import air.epaper.protec.Orbyt.database.GestorGrupos;
import air.epaper.protec.Orbyt.database.GestorPDF;
import air.epaper.protec.Orbyt.fragment.dialog.IniciarSesionDialogFragment;
import air.epaper.protec.Orbyt.modelo.grupo.Grupo;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.pdf.Planillo;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import stubs.server.Server;

/** Job 8: a cover tap resolves the planillo, stores it and opens the reader. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge")
public class AbrirPublicacionTest {

	@Test
	public void conContratoGuardaElPlanilloYAbreElVisor() throws Exception {
		HomeActivity home = Lectura.startHome();
		Server.addContract("ana", "1001");
		Lectura.signIn(home, "ana", "ana123");
		Fragment diario = Lectura.tocarPortada(home, Lectura.miercoles());
		Intent visor = siguienteActividad(home);

		assertEquals(Visor.class.getName(), visor.getComponent().getClassName());
		assertEquals("type1", visor.getStringExtra("tipo_publicacion"));
		assertEquals("Prensa", visor.getStringExtra("clase_publicacion"));
		assertEquals("ELDIARIO", visor.getStringExtra("tpu"));
		assertEquals(0, visor.getIntExtra("publicacion_descargada", -1));
		DatosPDF datos = visor.getParcelableExtra("datos_pdf");
		assertEquals("MADRID", datos.getEdicion());
		assertEquals("ana", datos.getUsuario());
		Planillo planillo = GestorPDF.getInstance(home).getPlanillo(datos);
		assertEquals(4, planillo.getListaPaginasPlanillo().size());
		assertEquals("ESPANA", planillo.getListaPaginasPlanillo().get(1).getSeccion());

		// Once the reader has downloaded it, the same cover opens the stored copy as downloaded.
		Robolectric.buildActivity(Visor.class, visor).setup();
		Lectura.descargar();
		diario.getView().findViewById(R.id.ivPortada).performClick();
		Intent otraVez = siguienteActividad(home);
		assertEquals(1, otraVez.getIntExtra("publicacion_descargada", -1));
		assertEquals(planillo.getIdDatabase(), GestorPDF.getInstance(home).getPlanillo(otraVez.getParcelableExtra("datos_pdf")).getIdDatabase());
	}

	@Test
	public void sinSesionOSinContratoNoSeAbre() throws Exception {
		HomeActivity home = Lectura.startHome();
		Date fecha = Lectura.miercoles();
		Fragment diario = Lectura.tocarPortada(home, fecha);
		home.getFragmentManager().executePendingTransactions();
		assertNotNull(home.getFragmentManager().findFragmentByTag(IniciarSesionDialogFragment.class.getName()));

		Lectura.signIn(home, "luis", "luis456");
		diario.getView().findViewById(R.id.ivPortada).performClick();
		TestUtils.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& mensaje(ShadowDialog.getLatestDialog()).equals(home.getString(R.string.producto_no_comprado)));
		assertNull(shadowOf(home).getNextStartedActivity());
		assertNull(GestorPDF.getInstance(home).getPlanillo(new DatosPDF("ElDiario", "MADRID", fecha, "luis")));
	}

	/** A book's cell links to a planillo (a URL ending in .xml): it is fetched and stored, and the
	 *  reader opens it as a book. */
	@Test
	public void unLibroConContratoSeAbreEnElVisorComoLibro() throws Exception {
		HomeActivity home = Lectura.startHome();
		Server.addContract("ana", "4001");
		Lectura.signIn(home, "ana", "ana123");
		Grupo revistas = Lectura.abrirGrupo(home, "REVISTAS");
		PublicacionGrupoHome libro = GestorGrupos.getInstance(home).getPublicacionesByGrupo(revistas).get(2);
		assertEquals("El Libro", libro.getNombre());
		home.publicacionGHTap(revistas, libro, new Date());
		Intent visor = siguienteActividad(home);

		assertEquals(Visor.class.getName(), visor.getComponent().getClassName());
		assertEquals("Libro", visor.getStringExtra("clase_publicacion"));
		Planillo planillo = GestorPDF.getInstance(home).getPlanillo(visor.getParcelableExtra("datos_pdf"));
		assertEquals("CAPITULO1", planillo.getListaPaginasPlanillo().get(1).getSeccion());
	}

	private static Intent siguienteActividad(HomeActivity home) throws InterruptedException {
		TestUtils.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		return shadowOf(home).getNextStartedActivity();
	}

	private static String mensaje(Dialog d) {
		TextView t = d.findViewById(R.id.pregunta);
		return t == null ? "" : t.getText().toString();
	}
}
