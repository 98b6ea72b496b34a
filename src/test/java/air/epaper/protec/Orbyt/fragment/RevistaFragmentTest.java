/*
 * Opens the magazine kiosk from the tablet home and checks its single-issue view, the switch to a
 * paged grid of issues, and that reopening the kiosk shows the stored magazine data. A separate
 * test checks that a green kiosk gets the green multi-page icon.
 */
package air.epaper.protec.Orbyt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.TestUtils;
import air.epaper.protec.Orbyt.utils.ResourcesUtils;
import air.epaper.protec.Orbyt.view.JazzyViewPager;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Date;

/** Job 7: the tablet's magazine kiosk. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge")
public class RevistaFragmentTest extends KioskoTestBase {

	@Test
	public void magazineKioskShowsTheLastIssueAndAPagerOfIssues() throws Exception {
		// The date passed is one hour after now; the subtitle below is still expected to show
		// today.
		View v = abrirKiosko("REVISTAS", "La Revista", new Date(System.currentTimeMillis() + 3600000L), RevistaFragment.class);

		assertEquals("REVISTAS / LAREVISTA", texto(v, R.id.tvTitulo));
		assertEquals(dia(Calendar.getInstance()), texto(v, R.id.tvSubtitulo));
		// The cover loads off the main thread, so wait for its drawable before checking what is
		// shown.
		TestUtils.waitFor(() -> ((ImageView) v.findViewById(R.id.ivModeSinglePage)).getDrawable() != null);
		assertTrue(v.findViewById(R.id.ivModeSinglePage).isShown());
		assertTrue(v.findViewById(R.id.ivMode).isShown());
		assertFalse(v.findViewById(R.id.viewPager).isShown());

		// La Revista comes out on the 1st: twelve issues, six to a page, the newest first.
		String ultimo = String.format("%1$tY/%1$tm/01", Calendar.getInstance());
		// The mode button hides the single-issue view and shows the pager of issues.
		v.findViewById(R.id.ivMode).performClick();
		assertFalse(v.findViewById(R.id.ivModeSinglePage).isShown());
		assertTrue(v.findViewById(R.id.viewPager).isShown());
		// Twelve issues at six per page give two pager pages.
		assertEquals(2, ((JazzyViewPager) v.findViewById(R.id.viewPager)).getAdapter().getCount());
		// The newest issue's label, the current year and month with day 01, must appear among the
		// grid's visible texts.
		TestUtils.waitFor(() -> textos(v.findViewById(R.id.rlModeMultiPage)).contains(ultimo));

		// Opened again, the stored magazine is shown.
		home.getFragmentManager().popBackStackImmediate();
		// A new kiosk fragment after the pop must show the same newest issue from what the first
		// visit stored.
		home.publicacionGHTap(grupo("REVISTAS"), publicacion("REVISTAS", "La Revista"), new Date());
		View otra = pantalla(RevistaFragment.class);
		otra.findViewById(R.id.ivMode).performClick();
		TestUtils.waitFor(() -> textos(otra.findViewById(R.id.rlModeMultiPage)).contains(ultimo));
	}

	@Test
	public void aGreenKioskHasAGreenMultiPageIcon() {
		Drawable icono = ResourcesUtils.getRevistasModeSelector(RuntimeEnvironment.getApplication(), "verde", false);
		// getCreatedFromResId tells which drawable resource the shadow was loaded from.
		assertEquals(R.drawable.ic_multi_mode_verde, shadowOf(icono).getCreatedFromResId());
	}
}
