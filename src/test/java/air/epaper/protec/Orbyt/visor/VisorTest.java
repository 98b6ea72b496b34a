package air.epaper.protec.Orbyt.visor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import air.epaper.protec.Orbyt.HomeActivity;
import air.epaper.protec.Orbyt.Lectura;
import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.TestUtils;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ProgressBar;

import com.artifex.mupdfdemo.MuPDFReaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.Server;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge")
public class VisorTest {

	@Test
	public void leeLasPaginasQueLlegan() throws Exception {
		HomeActivity home = Lectura.startHome();
		Server.addContract("ana", "1001");
		Lectura.signIn(home, "ana", "ana123");
		Lectura.tocarPortada(home, Lectura.miercoles());
		TestUtils.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		Visor visor = Robolectric.buildActivity(Visor.class, shadowOf(home).getNextStartedActivity()).setup().get();
		Lectura.descargar();
		ProgressBar progreso = visor.findViewById(R.id.progressBar);
		FrameLayout fl = visor.findViewById(R.id.flReaderView);
		MuPDFReaderView lector = (MuPDFReaderView) fl.getChildAt(0);
		System.out.println("count " + lector.getAdapter().getCount() + " progreso " + progreso.getProgress() + "/" + progreso.getMax() + " vis " + progreso.getVisibility());
		lector.moveToNext();
		Gallery secciones = visor.findViewById(R.id.galeria_secciones);
		Gallery min = visor.findViewById(R.id.galeria);
		System.out.println("pos " + lector.getActualPosition() + " sec " + secciones.getSelectedItemPosition() + " min " + min.getSelectedItemPosition());
	}
}
