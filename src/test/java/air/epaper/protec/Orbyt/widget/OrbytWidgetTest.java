package air.epaper.protec.Orbyt.widget;

import static air.epaper.protec.Orbyt.smartphone.SHomeActivityTest.waitForFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.SplashActivity;
import air.epaper.protec.Orbyt.TestUtils;
import air.epaper.protec.Orbyt.smartphone.SHomeActivity;
import air.epaper.protec.Orbyt.smartphone.fragment.SRevistasFragment;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal")
public class OrbytWidgetTest {

	@Test
	public void widgetShowsTheNewsNextStepsThemAndTheImageOpensTheShownKiosk() throws Exception {
		TestUtils.startServer();
		Application app = RuntimeEnvironment.getApplication();
		AppWidgetManager manager = AppWidgetManager.getInstance(app);
		int id = shadowOf(manager).createWidget(OrbytWidget.class, R.layout.widget_layout);
		View widget = shadowOf(manager).getViewFor(id);
		TestUtils.waitFor(() -> "El Diario".equals(((TextView) widget.findViewById(R.id.tvTitulo)).getText().toString()));

		// Refresh: the spinner stays until the task's WIDGET_UPDATED reaches the widget.
		widget.findViewById(R.id.bt_widget_refresh).performClick();
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals(View.VISIBLE, widget.findViewById(R.id.pbIndeterminate_refresh).getVisibility());
		TestUtils.waitFor(() -> widget.findViewById(R.id.bt_widget_refresh).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, widget.findViewById(R.id.pbIndeterminate_refresh).getVisibility());
		// A receiver declared in the manifest only gets explicit broadcasts (API 26+), which
		// Robolectric does not enforce.
		for (Intent enviado : shadowOf(app).getBroadcastIntents()) {
			if (OrbytWidget.WIDGET_UPDATED.equals(enviado.getAction())) {
				assertEquals(OrbytWidget.class.getName(), enviado.getComponent().getClassName());
			}
		}

		// Next, shown once the news' image is in, steps through the three news and wraps to the
		// first; the rotation is stopped first, as removing the last widget does, so only the taps
		// move it.
		new OrbytWidget().onDisabled(app);
		View siguiente = widget.findViewById(R.id.bt_widget_next);
		TestUtils.waitFor(() -> siguiente.getVisibility() == View.VISIBLE);
		// The news' image is drawn in colour.
		Bitmap imagen = ((BitmapDrawable) ((ImageView) widget.findViewById(R.id.ivImagen)).getDrawable()).getBitmap();
		assertNotEquals(Bitmap.Config.ALPHA_8, imagen.getConfig());
		for (String esperado : new String[] {"La Revista", "Telva", "El Diario", "La Revista"}) {
			siguiente.performClick();
			TestUtils.waitFor(() -> esperado.equals(((TextView) widget.findViewById(R.id.tvTitulo)).getText().toString())
					&& siguiente.getVisibility() == View.VISIBLE);
		}

		// The image opens the app at the kiosk of the news shown.
		widget.findViewById(R.id.ivImagen).performClick();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, siguiente(app, SplashActivity.class)).setup().get();
		SHomeActivity home = Robolectric.buildActivity(SHomeActivity.class, siguiente(splash, SHomeActivity.class)).setup().get();
		waitForFragment(home, SRevistasFragment.class);
		assertEquals("LAREVISTA", ((TextView) home.findViewById(R.id.tvTitleSmartphone)).getText().toString());
	}

	private static Intent siguiente(ContextWrapper context, Class<?> clase) throws InterruptedException {
		TestUtils.waitFor(() -> shadowOf(context).peekNextStartedActivity() != null);
		Intent intent = shadowOf(context).getNextStartedActivity();
		assertEquals(clase.getName(), intent.getComponent().getClassName());
		return intent;
	}
}
