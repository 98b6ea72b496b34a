/*
 * Checks the kiosk's button bar. Signed in, the first row holds the fixed buttons and the kiosk's
 * own buttons; HEMEROTECA opens the archive page, MAS swaps to a second row whose PASATIEMPOS
 * opens the puzzles page, and the close button swaps back. Signed out, Duty Free still opens, but
 * kiosk buttons show a sign-in dialog. In landscape the second row is reached after opening the
 * kiosk from the side menu. tocar clicks a button by its label.
 */
package air.epaper.protec.Orbyt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.TestUtils;
import air.epaper.protec.Orbyt.WebViewActivity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Date;

import stubs.server.Server;

/** Job 21: the kiosk's button bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge")
public class BotoneraKioskoTest extends KioskoTestBase {

	@Test
	public void buttonBarOpensPagesAndASecondLevel() throws Exception {
		// The contract is added before signing in so that the signed-in user holds one.
		Server.addContract("ana", "1001");
		iniciarSesion("ana", "ana123");
		View v = abrirKiosko("PRENSA", "El Diario", domingoPasado().getTime(), DiarioFragment.class);
		View barra = v.findViewById(R.id.llContenedorBotones1);

		// Duty free, photos and videos from the kiosk, then the buttons of its button list.
		assertEquals(Arrays.asList("Duty Free", "Fotos", "Vídeos", "HEMEROTECA", "MAS"), textos(barra));

		tocar(barra, "HEMEROTECA");
		Intent web = shadowOf(home).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://eldiario.orbyt.es/hemeroteca.html", web.getStringExtra("url"));

		tocar(barra, "MAS");
		View segundo = v.findViewById(R.id.llContenedorBotones2);
		TestUtils.waitFor(() -> segundo.getVisibility() == View.VISIBLE);
		assertEquals(Arrays.asList("FIN DE SEMANA", "PASATIEMPOS"), textos(segundo));
		// Opening the second row hides the first.
		assertEquals(View.GONE, barra.getVisibility());
		tocar(segundo, "PASATIEMPOS");
		assertEquals("http://quiosco.example/pasatiempos.html?kiosko=ElDiario", shadowOf(home).getNextStartedActivity().getStringExtra("url"));

		v.findViewById(R.id.ivCerrarBotones).performClick();
		assertEquals(View.VISIBLE, barra.getVisibility());
		assertEquals(View.GONE, segundo.getVisibility());
	}

	@Test
	public void dutyFreeIsOpenToAllButTheKioskButtonsNeedSignIn() throws Exception {
		View v = abrirKiosko("PRENSA", "El Diario", domingoPasado().getTime(), DiarioFragment.class);
		View barra = v.findViewById(R.id.llContenedorBotones1);

		tocar(barra, "Duty Free");
		assertEquals("http://quiosco.example/dutyfree.html", shadowOf(home).getNextStartedActivity().getStringExtra("url"));
		tocar(barra, "HEMEROTECA");
		// Signed out, a kiosk button starts no activity.
		assertNull(shadowOf(home).getNextStartedActivity());
		assertTrue(textos(dialogo().getWindow().getDecorView()).contains(home.getString(R.string.iniciar_sesion_botones)));

		// Telva has no button list: only its duty free button.
		home.getFragmentManager().popBackStackImmediate();
		home.getFragmentManager().popBackStackImmediate();
		View telva = abrirKiosko("REVISTAS", "Telva", new Date(), DiarioFragment.class);
		assertEquals(Arrays.asList("Duty Free"), textos(telva.findViewById(R.id.llContenedorBotones1)));
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void inLandscapeTheSecondLevelShowsBesideTheKiosk() throws Exception {
		Server.addContract("ana", "1001");
		iniciarSesion("ana", "ana123");
		// Through the side menu: PRENSA, then its only publication.
		((ListView) home.findViewById(R.id.lvMenu1)).performItemClick(null, 2, 2);
		ListView publicaciones = home.findViewById(R.id.lvMenu2);
		// Unlike the first menu's click, this one passes a real item view built from the list's
		// adapter.
		publicaciones.performItemClick(publicaciones.getAdapter().getView(0, null, publicaciones), 0, 0);
		View v = pantalla(DiarioFragment.class);

		tocar(v.findViewById(R.id.llContenedorBotones1), "MAS");
		View segundo = v.findViewById(R.id.llContenedorBotones2);
		// isShown also requires every ancestor to be visible, so this waits for the whole
		// container beside the kiosk.
		TestUtils.waitFor(segundo::isShown);
		assertEquals(Arrays.asList("FIN DE SEMANA", "PASATIEMPOS"), textos(segundo));
	}

	private static void tocar(View barra, String boton) {
		((View) conTexto(barra, boton).getParent()).performClick();
		animar();
	}
}
