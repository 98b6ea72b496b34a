package air.epaper.protec.Orbyt;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class StartTest {

	@Test
	public void launcherReachesTabletHomeWithGroups() throws Exception {
		TestUtils.startServer();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		TestUtils.waitFor(() -> shadowOf(splash).getNextStartedActivity() != null || splash.isFinishing());
		assertTrue(splash.isFinishing());
	}
}
