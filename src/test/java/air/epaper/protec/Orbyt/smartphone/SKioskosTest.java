/*
 * Checks that a signed-in user with contracts reaches the reader from both kiosk types: the
 * newspaper kiosk's list and the magazine kiosk's cover. The test reuses the home helpers from
 * SHomeActivityTest. esperarVisor catches the intent that starts Visor, so the extras the reader
 * would receive can be checked.
 */
package air.epaper.protec.Orbyt.smartphone;

import static air.epaper.protec.Orbyt.smartphone.SHomeActivityTest.abrirPublicacion;
import static air.epaper.protec.Orbyt.smartphone.SHomeActivityTest.iniciarSesion;
import static air.epaper.protec.Orbyt.smartphone.SHomeActivityTest.startHome;
import static air.epaper.protec.Orbyt.smartphone.SHomeActivityTest.waitForFragment;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.TestUtils;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.smartphone.fragment.SDiariosFragment;
import air.epaper.protec.Orbyt.smartphone.fragment.SRevistasFragment;
import air.epaper.protec.Orbyt.visor.Visor;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.Server;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal")
public class SKioskosTest {

	@Test
	public void publicationsOpenTheirKioskAndTheCoverOpensTheReader() throws Exception {
		SHomeActivity home = startHome();
		// Both contracts are registered for ana on the stub server before sign-in.
		Server.addContract("ana", "1001");
		Server.addContract("ana", "2001");
		iniciarSesion(home, "ana", "ana123");

		// Newspaper: cover first, then the attachments of the edition.
		abrirPublicacion(home, 0, 0);
		SDiariosFragment diario = waitForFragment(home, SDiariosFragment.class);
		assertEquals("ELDIARIO", ((TextView) home.findViewById(R.id.tvTitleSmartphone)).getText().toString());
		ListView lista = diario.getView().findViewById(R.id.lv_lista_publicaciones);
		// The list's first row is the cover, and tapping it starts the reader.
		lista.performItemClick(null, 0, 0);
		Intent visor = esperarVisor(home);
		DatosPDF datos = visor.getParcelableExtra("datos_pdf");
		// The reader's DatosPDF carries the publication name and the edition, here MADRID.
		assertEquals("ElDiario MADRID", datos.getNombrePublicacion() + " " + datos.getEdicion());
		assertEquals("type1", visor.getStringExtra("tipo_publicacion"));

		// Magazine: its issues in a pager; a cover opens that issue.
		home.onBackPressed();
		home.onBackPressed();
		abrirPublicacion(home, 1, 0);
		SRevistasFragment revista = waitForFragment(home, SRevistasFragment.class);
		assertEquals("LAREVISTA", ((TextView) home.findViewById(R.id.tvTitleSmartphone)).getText().toString());
		revista.getView().findViewById(R.id.iv_portada).performClick();
		visor = esperarVisor(home);
		assertEquals("Revista", visor.getStringExtra("clase_publicacion"));
	}

	/**
	 * Peeks while waiting so that no intent is taken before it is the reader's. Once it is, the
	 * intent is taken off the queue, so a later call sees only newer starts.
	 */
	static Intent esperarVisor(SHomeActivity home) throws InterruptedException {
		TestUtils.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null
				&& Visor.class.getName().equals(shadowOf(home).peekNextStartedActivity().getComponent().getClassName()));
		return shadowOf(home).getNextStartedActivity();
	}
}
