package air.epaper.protec.Orbyt.smartphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.SplashActivity;
import air.epaper.protec.Orbyt.TestUtils;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.smartphone.fragment.SPublicacionesGHFragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal")
public class SHomeActivityTest {

	@Test
	public void startReachesPhoneHomeAndGroupTapShowsPublications() throws Exception {
		SHomeActivity home = startHome();
		ViewGroup grupos = home.findViewById(R.id.ll_contenedor_home);
		assertEquals(2, grupos.getChildCount());
		assertEquals(List.of("PRENSA", "DIARIOS Y SUPLEMENTOS", "REVISTAS", "REVISTAS Y MODA"), texts(grupos));

		grupos.getChildAt(1).performClick();
		Fragment publicaciones = waitForFragment(home, SPublicacionesGHFragment.class);
		assertEquals("REVISTAS", ((TextView) home.findViewById(R.id.tvTitleSmartphone)).getText().toString());
		GridView grid = publicaciones.getView().findViewById(R.id.gridView1);
		List<String> nombres = new ArrayList<>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			nombres.add(((PublicacionGrupoHome) grid.getAdapter().getItem(i)).getNombre());
		}
		assertEquals(List.of("La Revista", "Telva"), nombres);
	}

	/** Runs the launcher with the feeds served and starts the activity it hands on to. */
	static SHomeActivity startHome() throws Exception {
		TestUtils.startServer();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		TestUtils.waitFor(splash::isFinishing);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(SHomeActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(SHomeActivity.class, next).setup().get();
	}

	static <T extends Fragment> T waitForFragment(SHomeActivity home, Class<T> clase) throws InterruptedException {
		TestUtils.waitFor(() -> {
			Fragment f = home.getSupportFragmentManager().findFragmentByTag(clase.getName());
			return f != null && f.isResumed();
		});
		return clase.cast(home.getSupportFragmentManager().findFragmentByTag(clase.getName()));
	}

	static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		if (view instanceof TextView && view.isShown()) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}
}
