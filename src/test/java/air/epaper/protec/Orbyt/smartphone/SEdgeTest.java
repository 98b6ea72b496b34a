/*
 * Turns on the edge-panel system feature before the smartphone home starts, so that the home shows
 * its swipe strip. A synthetic down, move and up sequence on that strip must place the
 * publications panel fragment in frame_edge. Tapping the panel's only icon must then replace it
 * with the detail fragment for Telva.
 */
package air.epaper.protec.Orbyt.smartphone;

import static air.epaper.protec.Orbyt.smartphone.SHomeActivityTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.TestUtils;
import air.epaper.protec.Orbyt.smartphone.fragment.edge6.SDetallePublicacionEdge6Fragment;
import air.epaper.protec.Orbyt.smartphone.fragment.edge6.SPublicacionesEdge6Fragment;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal")
public class SEdgeTest {

	@Test
	public void edgePanelShowsThePublicationsAndOpensTheirDetail() throws Exception {
		// The feature is set before startHome because the strip's visibility is checked right
		// after the home starts.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("com.sec.feature.cocktailpanel", true);
		SHomeActivity home = startHome();
		View swipe = home.findViewById(R.id.viewSwipe);
		assertEquals(View.VISIBLE, swipe.getVisibility());

		// A swipe to the left from the screen's edge brings the panel in.
		long t = SystemClock.uptimeMillis();
		// The finger moves from x=10 to x=-150, 160 pixels to the left, within 100 ms of event
		// time, with y held at 300 and meta state 0.
		swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
		swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, -150, 300, 0));
		swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, -150, 300, 0));
		// Idling the main looper runs the fragment change the swipe posted.
		shadowOf(Looper.getMainLooper()).idle();
		Fragment panel = home.getSupportFragmentManager().findFragmentById(R.id.frame_edge);
		assertTrue(panel instanceof SPublicacionesEdge6Fragment);
		// Of the panel's publications the catalogue has only Telva.
		ViewGroup iconos = panel.getView().findViewById(R.id.llEdge6);
		assertEquals(1, iconos.getChildCount());

		iconos.getChildAt(0).findViewById(R.id.ivIcono).performClick();
		// Waits for both the detail fragment's type and its resumed state, so its view exists
		// before it is read.
		TestUtils.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.frame_edge) instanceof SDetallePublicacionEdge6Fragment
				&& home.getSupportFragmentManager().findFragmentById(R.id.frame_edge).isResumed());
		View detalle = home.getSupportFragmentManager().findFragmentById(R.id.frame_edge).getView();
		assertEquals("Telva", ((TextView) detalle.findViewById(R.id.tvNombrePublicacion)).getText().toString());
	}
}
