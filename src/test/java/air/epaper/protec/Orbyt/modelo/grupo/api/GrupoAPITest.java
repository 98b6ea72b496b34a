/*
 * Starts the tablet home, taps the press group's tile and checks what the tap stored for that
 * group: one publication with its id and two categories. Then it taps a group built in code whose
 * feed the test server lacks and expects the publications download error once the header's
 * progress bar hides.
 */
package air.epaper.protec.Orbyt.modelo.grupo.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import air.epaper.protec.Orbyt.HomeActivity;
import air.epaper.protec.Orbyt.LoginTest;
import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.TestUtils;
import air.epaper.protec.Orbyt.database.GestorGrupos;
import air.epaper.protec.Orbyt.fragment.PublicacionGHFragment;
import air.epaper.protec.Orbyt.modelo.grupo.Grupo;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;

/** A group tapped on the tablet home: its publications fetched from the stand-in, parsed and stored. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class GrupoAPITest {

	/**
	 * Depth-first search for the view tagged with the group of that title; returns the first match
	 * or null, which lets the wait poll until the tiles exist.
	 */
	private static View tile(View view, String titulo) {
		if (view.getTag() instanceof Grupo && ((Grupo) view.getTag()).getTitulo().equals(titulo)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = tile(((ViewGroup) view).getChildAt(i), titulo);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void aTappedGroupStoresItsPublicationsAndAMissingFeedShowsAnError() throws Exception {
		HomeActivity home = LoginTest.startHome().get();
		View root = home.getWindow().getDecorView();
		TestUtils.waitFor(() -> tile(root, "PRENSA") != null);
		View prensa = tile(root, "PRENSA");

		prensa.performClick();
		// Idles the main looper one second so work the tap posts with a delay runs before waiting
		// for the fragment.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		TestUtils.waitFor(() -> home.getFragmentManager().findFragmentByTag(PublicacionGHFragment.class.getName()) != null);
		// Read from the local store, not the screen, so this proves the parsed feed was saved.
		ArrayList<PublicacionGrupoHome> guardadas = GestorGrupos.getInstance(home).getPublicacionesByGrupo((Grupo) prensa.getTag());
		assertEquals(1, guardadas.size());
		assertEquals("El Diario", guardadas.get(0).getNombre());
		assertEquals("pub_1001", guardadas.get(0).getIdPublicacion());
		assertEquals(2, GestorGrupos.getInstance(home).getCategoriasByGrupo((Grupo) prensa.getTag()).size());

		home.grupoTap(new Grupo("azul", "", "OTRO", "", 3, 1, false, "http://quiosco.example/otro", ""));
		// The progress header going GONE marks the end of the failed download, so the dialog check
		// runs after it.
		TestUtils.waitFor(() -> home.findViewById(R.id.progressHeader).getVisibility() == View.GONE);
		assertNotNull(ShadowDialog.getLatestDialog());
		assertEquals(home.getString(R.string.ocurrio_error_descarga_publicaciones), LoginTest.dialogText(ShadowDialog.getLatestDialog()));
	}
}
