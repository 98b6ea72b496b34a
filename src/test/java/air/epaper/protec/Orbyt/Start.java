package air.epaper.protec.Orbyt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import air.epaper.protec.Orbyt.utils.ClientProvider;

import androidx.startup.InitializationProvider;

import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start: launches the manifest's launcher activity against the back-end stand-in,
 * follows each activity it starts until the app settles and prints the screen it reached.
 * -Dstart.qualifiers=normal starts it as a phone (default xlarge, a tablet).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		RuntimeEnvironment.setQualifiers(System.getProperty("start.qualifiers", "xlarge"));
		TestUtils.startServer();
		// The platform creates the manifest's providers at start; Robolectric does not.
		Robolectric.setupContentProvider(InitializationProvider.class, "air.epaper.protec.Orbyt.androidx-startup");
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = null;
		while (intent != null) {
			activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
			intent = settle(activity);
		}
		System.out.println("Screen: " + activity.getClass().getName());
		print(activity.getWindow().getDecorView());
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				System.out.println("Dialog:");
				print(dialog.getWindow().getDecorView());
			}
		}
	}

	/** Idles until the app's requests are done and the looper is quiet; returns the next activity's intent, if any. */
	private static Intent settle(Activity activity) throws InterruptedException {
		long quietSince = System.currentTimeMillis();
		while (System.currentTimeMillis() - quietSince < 1000) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				return next;
			}
			if (((ThreadPoolExecutor) ClientProvider.getInstance(activity).getThreadPool()).getActiveCount() > 0
					|| !shadowOf(Looper.getMainLooper()).isIdle()) {
				quietSince = System.currentTimeMillis();
			}
			Thread.sleep(50);
		}
		return null;
	}

	/** Prints the TextViews that are on screen (shown and not paged, scrolled or clipped out). */
	private static void print(View view) {
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
