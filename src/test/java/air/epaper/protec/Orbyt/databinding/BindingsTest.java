/*
 * Inflates every binding class found in the source databinding folder under four configurations
 * (tablet and phone, portrait and landscape) and collects the failures instead of stopping at the
 * first. Extra checks pin layout differences the code relies on: which container holds the kiosk's
 * second button row, and whether the sections list is a ListView or an HListView.
 */
package air.epaper.protec.Orbyt.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import air.epaper.protec.Orbyt.R;
import it.sephiroth.android.library.widget.HListView;

/** Every binding class inflates its layout with all its required views, in both orientations. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

	@Test
	@Config(qualifiers = "xlarge-port")
	public void everyBindingInflatesOnATabletInPortrait() throws Exception {
		// Comparing against an empty list makes a failure print every failing binding with its
		// cause.
		assertEquals(new ArrayList<String>(), inflateAll());
		DiarioFragmentBinding diario = DiarioFragmentBinding.inflate(inflater());
		// In portrait the second button row lives inside parentBotonesPort.
		assertTrue(isInside(diario.llContenedorBotones2, diario.parentBotonesPort));
		assertTrue(VisorSubViewBinding.inflate(inflater()).lvSeccionesSubview instanceof ListView);
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void everyBindingInflatesOnATabletInLandscape() throws Exception {
		assertEquals(new ArrayList<String>(), inflateAll());
		// DiarioFragment shows the second button row by making parentBotonesLand visible.
		DiarioFragmentBinding diario = DiarioFragmentBinding.inflate(inflater());
		assertNull(diario.parentBotonesPort);
		assertTrue(isInside(diario.llContenedorBotones2, diario.parentBotonesLand));
		// Visor casts the sections list to an HListView in landscape.
		assertTrue(VisorSubViewBinding.inflate(inflater()).lvSeccionesSubview instanceof HListView);
	}

	@Test
	@Config(qualifiers = "normal-port")
	public void everyBindingInflatesOnAPhoneInPortrait() throws Exception {
		assertEquals(new ArrayList<String>(), inflateAll());
	}

	@Test
	@Config(qualifiers = "normal-land")
	public void everyBindingInflatesOnAPhoneInLandscape() throws Exception {
		assertEquals(new ArrayList<String>(), inflateAll());
		assertTrue(VisorSubViewBinding.inflate(inflater()).lvSeccionesSubview instanceof HListView);
	}

	private static LayoutInflater inflater() {
		return LayoutInflater.from(RuntimeEnvironment.getApplication());
	}

	/**
	 * Walks up the parents from view. The assertNotNull turns a missing container into a failed
	 * assertion rather than a plain false.
	 */
	private static boolean isInside(View view, View ancestor) {
		assertNotNull(ancestor);
		for (ViewParent p = view.getParent(); p != null; p = p.getParent()) {
			if (p == ancestor) {
				return true;
			}
		}
		return false;
	}

	/** The failures of inflate(LayoutInflater) over every class in databinding/, as "Class: error". */
	private static List<String> inflateAll() throws Exception {
		// The folder path is relative to the working directory, so the test must run from the
		// module folder.
		String[] files = new File("src/main/java/air/epaper/protec/Orbyt/databinding").list();
		// Sorting fixes the order of the failure list, because File.list returns names in no set
		// order.
		Arrays.sort(files);
		List<String> failures = new ArrayList<>();
		int count = 0;
		for (String file : files) {
			String name = file.replace(".java", "");
			// Each file name without .java is loaded as a class in this package; a name that does
			// not load throws and ends the test.
			Class<?> binding = Class.forName(BindingsTest.class.getPackage().getName() + "." + name);
			try {
				Object result = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater());
				assertNotNull(binding.getMethod("getRoot").invoke(result));
				count++;
			} catch (InvocationTargetException e) {
				failures.add(name + ": " + e.getCause());
			}
		}
		// More than 170 classes must be seen, so an empty or wrong folder cannot pass just by
		// having no failures.
		assertTrue(count + failures.size() > 170);
		return failures;
	}
}
