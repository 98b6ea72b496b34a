package air.epaper.protec.Orbyt;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.util.function.BooleanSupplier;

import stubs.server.Server;

/** Starts the back-end stand-in and runs the main looper until the app's requests have answered. */
public final class TestUtils {

	private TestUtils() {
	}

	public static void startServer() throws Exception {
		Server.start(new File("stubs/server"));
	}

	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}
}
