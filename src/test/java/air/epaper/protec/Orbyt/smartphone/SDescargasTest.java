/*
 * Takes a downloaded issue through the smartphone home: sign in, open the first cover and its
 * issue, and run the reader's PDF download. The test then dismisses the open-now dialog, finds the
 * issue in the downloads list, opens it, deletes it and signs out. Navigation and the wait for the
 * reader's intent come from helpers in SHomeActivityTest and SKioskosTest. abrirDescargas opens
 * the downloads fragment and idles the main looper so its list is bound before it is read.
 */
package air.epaper.protec.Orbyt.smartphone;

import static air.epaper.protec.Orbyt.smartphone.SHomeActivityTest.abrirPublicacion;
import static air.epaper.protec.Orbyt.smartphone.SHomeActivityTest.iniciarSesion;
import static air.epaper.protec.Orbyt.smartphone.SHomeActivityTest.startHome;
import static air.epaper.protec.Orbyt.smartphone.SHomeActivityTest.texts;
import static air.epaper.protec.Orbyt.smartphone.SHomeActivityTest.waitForFragment;
import static air.epaper.protec.Orbyt.smartphone.SKioskosTest.esperarVisor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.TestUtils;
import air.epaper.protec.Orbyt.services.DescargaPDFIntentService;
import air.epaper.protec.Orbyt.smartphone.fragment.SDescargasFragment;
import air.epaper.protec.Orbyt.smartphone.fragment.SDiariosFragment;
import air.epaper.protec.Orbyt.visor.Visor;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Server;

/**
 * The normal-size qualifier makes the app use its smartphone layouts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal")
public class SDescargasTest {

	@Test
	public void downloadedIssueIsListedOpensAndIsDeleted() throws Exception {
		SHomeActivity home = startHome();
		Server.addContract("ana", "1001");
		iniciarSesion(home, "ana", "ana123");
		// The reader starts the download of the issue the cover opens.
		abrirPublicacion(home, 0, 0);
		((ListView) waitForFragment(home, SDiariosFragment.class).getView().findViewById(R.id.lv_lista_publicaciones))
				.performItemClick(null, 0, 0);
		// esperarVisor returns the intent the home fired, and building the Visor from it starts
		// the reader, which queues the download.
		Visor visor = Robolectric.buildActivity(Visor.class, esperarVisor(home)).setup().get();
		Intent descarga;
		// The reader may start other services first, so started services are taken until the PDF
		// download appears.
		do {
			descarga = shadowOf(visor).getNextStartedService();
		} while (!DescargaPDFIntentService.class.getName().equals(descarga.getComponent().getClassName()));
		// Hands the download intent to the service; the home's end-of-download dialog is then
		// awaited below.
		Robolectric.buildIntentService(DescargaPDFIntentService.class, descarga).create().startCommand(0, 1);
		visor.finish();
		// The home offers to open it when the download ends.
		TestUtils.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& pregunta().startsWith("ElDiario, edición MADRID"));
		// Cancel turns down opening the issue now, so it just stays downloaded.
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancelar).performClick();

		ListView lista = abrirDescargas(home);
		assertEquals(1, lista.getAdapter().getCount());
		// texts gathers the row's text, where the kiosk and edition appear in capitals.
		assertTrue(texts(lista).containsAll(List.of("ELDIARIO", "MADRID")));

		lista.getChildAt(0).findViewById(R.id.ll_publicacion_descargada).performClick();
		Intent abrir = esperarVisor(home);
		// The open intent marks the issue as a downloaded one with the value 1.
		assertEquals(1, abrir.getIntExtra("publicacion_descargada", 0));

		// Marked and deleted from the toolbar's menu.
		lista.getChildAt(0).findViewById(R.id.cbPublicaciones).performClick();
		shadowOf(home).clickMenuItem(R.id.menu_delete);
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_aceptar).performClick();
		// The list empties after accepting; going back and reopening the downloads then shows that
		// the deletion was stored, not only taken out of the adapter.
		TestUtils.waitFor(() -> lista.getAdapter().getCount() == 0);
		home.onBackPressed();
		assertEquals(0, abrirDescargas(home).getAdapter().getCount());

		// Signing out from the drawer hides the downloads again.
		home.findViewById(R.id.ivLogout).performClick();
		TestUtils.waitFor(() -> home.findViewById(R.id.tvIniciarSesion).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, home.findViewById(R.id.llDescargasMenu).getVisibility());
	}

	private static ListView abrirDescargas(SHomeActivity home) throws InterruptedException {
		home.findViewById(R.id.llDescargasMenu).performClick();
		ListView lista = waitForFragment(home, SDescargasFragment.class).getView().findViewById(R.id.lv_lista_descargas);
		shadowOf(Looper.getMainLooper()).idle();
		return lista;
	}

	private static String pregunta() {
		// Expects a dialog with a question view; the wait that calls it checks for the dialog
		// first.
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.pregunta)).getText().toString();
	}
}
