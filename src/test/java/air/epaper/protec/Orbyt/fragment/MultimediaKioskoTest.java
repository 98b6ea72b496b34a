/*
 * Runs the tablet kiosk's photo and video buttons on the daily's kiosk, opened on last Sunday
 * through the base class's fresh start, and checks what each tap leads to. Without a session each
 * button ends in a sign-in prompt. With a session but no contract it ends in a no-contract notice
 * and no list dialog. With a contract added on the test server before sign-in, the dialog lists
 * galleries or videos, and a row tap starts the gallery or player. The test then builds that
 * activity from the recorded intent and checks it keeps its photo or video through a lifecycle
 * round trip or a recreation.
 */
package air.epaper.protec.Orbyt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.epaper.protec.Orbyt.GaleriaFotosActivity;
import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.TestUtils;
import air.epaper.protec.Orbyt.VideoActivity;
import air.epaper.protec.Orbyt.fragment.dialog.MultimediaDialogFragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import stubs.server.Server;

/** Jobs 19 and 20: the kiosk's photo galleries and videos. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge")
public class MultimediaKioskoTest extends KioskoTestBase {

	@Test
	public void photosAndVideosNeedSignInAndAContract() throws Exception {
		// Sunday has no issue, so the kiosk shows the one before it; the video test relies on that
		// being Saturday's.
		View v = abrirKiosko("PRENSA", "El Diario", domingoPasado().getTime(), DiarioFragment.class);

		tocar(v, "Fotos");
		// dialogo() returns the latest dialog shown, so each check reads the dialog of the tap
		// just before it.
		assertTrue(textos(dialogo().getWindow().getDecorView()).contains(home.getString(R.string.iniciar_sesion_fotos)));
		tocar(v, "Vídeos");
		assertTrue(textos(dialogo().getWindow().getDecorView()).contains(home.getString(R.string.iniciar_sesion_videos)));

		// This user gets no contract added, so both buttons now answer with the no-contract text
		// instead of the sign-in prompt.
		iniciarSesion("luis", "luis456");
		tocar(v, "Fotos");
		assertTrue(textos(dialogo().getWindow().getDecorView()).contains(home.getString(R.string.no_dispone_contratos)));
		tocar(v, "Vídeos");
		assertTrue(textos(dialogo().getWindow().getDecorView()).contains(home.getString(R.string.no_dispone_contratos)));
		// Neither refused tap may have added the multimedia list fragment.
		assertEquals(null, home.getFragmentManager().findFragmentByTag(MultimediaDialogFragment.class.getName()));
	}

	@Test
	public void photoGalleryOpensWithItsPhotos() throws Exception {
		// The contract goes in first so the session that sign-in stores already belongs to a user
		// with a contract.
		Server.addContract("ana", "1001");
		iniciarSesion("ana", "ana123");
		View v = abrirKiosko("PRENSA", "El Diario", domingoPasado().getTime(), DiarioFragment.class);

		tocar(v, "Fotos");
		ListView galerias = lista();
		// The galleries of the kiosk's last three issues, the newest first.
		Calendar ultimo = Calendar.getInstance();
		// The newest issue is today's unless today is Sunday, when it is yesterday's; e.g. on a
		// Sunday the 7th the expected title carries the 6th.
		if (ultimo.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
			ultimo.add(Calendar.DAY_OF_MONTH, -1);
		}
		// Day and month take leading zeros, so the 6th of December gives 06/12 followed by the
		// four-digit year.
		String fecha = String.format("%1$td/%1$tm/%1$tY", ultimo);
		assertEquals(3, galerias.getCount());
		assertTrue(textos(galerias.getAdapter().getView(0, null, galerias)).contains("El Diario " + fecha));

		// performItemClick with a null view still calls the list's item-click listener for
		// position 0.
		galerias.performItemClick(null, 0, 0);
		// Robolectric only records the started intent; the activity is built from it by hand on
		// the next lines.
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(GaleriaFotosActivity.class.getName(), intent.getComponent().getClassName());
		ActivityController<GaleriaFotosActivity> controlador = Robolectric.buildActivity(GaleriaFotosActivity.class, intent).setup();
		Activity galeria = controlador.get();
		assertEquals("Portada: El Diario del " + fecha, texto(galeria.getWindow().getDecorView(), R.id.tv_pie_foto));
		// The photo loads off the main thread, so wait until the image view holds a drawable.
		TestUtils.waitFor(() -> ((ImageView) galeria.findViewById(R.id.foto_image)).getDrawable() != null);

		// Leaving and coming back keeps the photo shown, with its caption.
		ViewPager fotos = galeria.findViewById(R.id.viewPager);
		// false skips the scroll animation, so the caption for the second photo is read at once.
		fotos.setCurrentItem(1, false);
		String pie = texto(galeria.getWindow().getDecorView(), R.id.tv_pie_foto);
		// Runs a full stop and restart on the same instance; the asserts below check that the page
		// position and its caption survive it.
		controlador.pause().stop().restart().start().resume();
		assertEquals(1, fotos.getCurrentItem());
		assertEquals(pie, texto(galeria.getWindow().getDecorView(), R.id.tv_pie_foto));
	}

	@Test
	public void videosOfTheShownDayOpenThePlayer() throws Exception {
		Server.addContract("ana", "1001");
		iniciarSesion("ana", "ana123");
		Calendar domingo = domingoPasado();
		View v = abrirKiosko("PRENSA", "El Diario", domingo.getTime(), DiarioFragment.class);
		// Cloned so that moving back one day does not also change the Sunday used to open the
		// kiosk.
		Calendar sabado = (Calendar) domingo.clone();
		sabado.add(Calendar.DAY_OF_MONTH, -1);

		tocar(v, "Vídeos");
		ListView videos = lista();
		// One video per page of the issue shown (Saturday's).
		assertEquals(4, videos.getCount());
		// The first row carries Saturday's date, which shows the list follows the issue on screen
		// and not today.
		assertTrue(textos(videos.getAdapter().getView(0, null, videos))
				.contains(String.format("Portada: El Diario del %1$td/%1$tm/%1$tY", sabado)));

		videos.performItemClick(null, 0, 0);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
		ActivityController<VideoActivity> controlador = Robolectric.buildActivity(VideoActivity.class, intent).setup();
		Activity video = controlador.get();
		// The file name is the year, month and day with leading zeros, then _1 for the first
		// video.
		String direccion = String.format("http://eldiario.orbyt.es/videos/%1$tY%1$tm%1$td_1.mp4", sabado);
		// The VideoView shadow records the URI the activity set, so this compares it without
		// playing anything.
		assertEquals(direccion, shadowOf((VideoView) video.findViewById(R.id.vv_video)).getVideoURIString());
		TestUtils.waitFor(() -> ((ImageView) video.findViewById(R.id.iv_fotograma)).getDrawable() != null);

		// Turning the device rebuilds the player with the same video.
		Activity girado = controlador.recreate().get();
		// recreate() returns a new activity instance, so this reads the rebuilt player's
		// VideoView, not the old one.
		assertEquals(direccion, shadowOf((VideoView) girado.findViewById(R.id.vv_video)).getVideoURIString());
	}

	/** Taps a button of the kiosk's bar and lets its animation end. */
	private void tocar(View kiosko, String boton) {
		((View) conTexto(kiosko.findViewById(R.id.llContenedorBotones1), boton).getParent()).performClick();
		// Idling the main looper lets the tap animation finish before the caller looks for a
		// dialog.
		animar();
	}

	/** The list of the photos or videos dialog, once its download has answered. */
	private ListView lista() throws Exception {
		// The dialog fragment exists before its download answers; waiting for the adapter avoids
		// reading a list with no data.
		TestUtils.waitFor(() -> {
			Fragment f = home.getFragmentManager().findFragmentByTag(MultimediaDialogFragment.class.getName());
			return f != null && f.getView() != null && ((ListView) f.getView().findViewById(R.id.lv_multimedias)).getAdapter() != null;
		});
		// Looked up again after the wait because the polling lambda can only return a boolean.
		return home.getFragmentManager().findFragmentByTag(MultimediaDialogFragment.class.getName()).getView().findViewById(R.id.lv_multimedias);
	}
}
