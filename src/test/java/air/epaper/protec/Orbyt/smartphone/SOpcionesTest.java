/*
 * Exercises the options screen opened from the home drawer. The deletion period and roaming are
 * stored through GeneralAPI and shown again on reopening. The default edition chosen for the
 * newspaper decides which edition its kiosk marks, and automatic download is stored per newspaper
 * in the default preferences. abrirOpciones and dialogo find fragments by their class-name tags,
 * and marcada reads which edition row shows the tick. Each click is followed by idling the main
 * looper, so handlers and preference writes run before the assertions.
 */
package air.epaper.protec.Orbyt.smartphone;

import static air.epaper.protec.Orbyt.smartphone.SHomeActivityTest.abrirPublicacion;
import static air.epaper.protec.Orbyt.smartphone.SHomeActivityTest.startHome;
import static air.epaper.protec.Orbyt.smartphone.SHomeActivityTest.texts;
import static air.epaper.protec.Orbyt.smartphone.SHomeActivityTest.waitForFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.smartphone.fragment.SAcercaDeFragment;
import air.epaper.protec.Orbyt.smartphone.fragment.SDiariosFragment;
import air.epaper.protec.Orbyt.smartphone.fragment.SOpcionesFragment;
import air.epaper.protec.Orbyt.smartphone.fragment.SPreferencesAutomaticDownloadFragment;
import air.epaper.protec.Orbyt.smartphone.fragment.SPreferencesDefaultEditionFragment;
import air.epaper.protec.Orbyt.smartphone.fragment.dialog.SDefaultEditionDialogFragment;
import air.epaper.protec.Orbyt.smartphone.fragment.dialog.SEdicionesDialogFragment;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "normal")
public class SOpcionesTest {

	@Test
	public void optionsStoreDeletionPeriodAndRoamingAndShowThemAgain() throws Exception {
		SHomeActivity home = startHome();
		View opciones = abrirOpciones(home);
		((Spinner) opciones.findViewById(R.id.sp_borrado)).setSelection(1);
		opciones.findViewById(R.id.rl_permitir_roaming).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// 3 * 24 * 3600 is computed as an int, 259,200, and then multiplied by 1000L as a long,
		// giving 259,200,000 ms.
		assertEquals(3 * 24 * 3600 * 1000L, GeneralAPI.getTiempoBorradoPublicaciones(home));
		assertTrue(GeneralAPI.isRoamingAllowed(home));

		// Going to About and back twice, then opening the options again, checks that the stored
		// values are shown on reopening.
		opciones.findViewById(R.id.rl_acerca_de).performClick();
		waitForFragment(home, SAcercaDeFragment.class);
		home.onBackPressed();
		home.onBackPressed();
		opciones = abrirOpciones(home);
		// The selected spinner view shows the label for index 1.
		assertEquals("3 días", ((TextView) ((Spinner) opciones.findViewById(R.id.sp_borrado)).getSelectedView()).getText().toString());
		assertTrue(((CheckBox) opciones.findViewById(R.id.cb_roaming)).isChecked());
	}

	@Test
	public void defaultEditionIsTheOneTheKioskOpens() throws Exception {
		SHomeActivity home = startHome();
		abrirOpciones(home).findViewById(R.id.rl_edicion_defecto).performClick();
		ListView kioskos = waitForFragment(home, SPreferencesDefaultEditionFragment.class).getView().findViewById(R.id.lv_ediciones);
		shadowOf(Looper.getMainLooper()).idle();
		// Only the newspaper has more than one edition.
		assertEquals(1, kioskos.getAdapter().getCount());
		// The single row is the newspaper, and tapping it opens its edition dialog.
		kioskos.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		ListView ediciones = dialogo(home, SDefaultEditionDialogFragment.class).findViewById(R.id.lvEdiciones);
		// Before any choice the tick is on MADRID, the kiosk's own default.
		assertEquals("MADRID", marcada(ediciones));
		// Row 1 is the edition that the kiosk's own dialog must later mark.
		ediciones.performItemClick(null, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();

		home.onBackPressed();
		home.onBackPressed();
		abrirPublicacion(home, 0, 0);
		waitForFragment(home, SDiariosFragment.class);
		// The kiosk's editions menu opens SEdicionesDialogFragment, whose tick must now be on the
		// edition chosen in the options.
		home.findViewById(R.id.llEdicionesMenu).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("BARCELONA", marcada(dialogo(home, SEdicionesDialogFragment.class).findViewById(R.id.lvEdiciones)));
	}

	@Test
	public void automaticDownloadIsStoredPerNewspaper() throws Exception {
		SHomeActivity home = startHome();
		abrirOpciones(home).findViewById(R.id.rl_descarga_automatica).performClick();
		ListView lista = waitForFragment(home, SPreferencesAutomaticDownloadFragment.class).getView().findViewById(R.id.lv_ediciones);
		shadowOf(Looper.getMainLooper()).idle();
		// Newspapers with their edition and Telva; not the other magazines.
		assertEquals(List.of("ElDiario (MADRID)", "Telva"), texts(lista));
		// Only the first row's box is ticked, the one for ElDiario.
		lista.getChildAt(0).findViewById(R.id.cb_descarga_automatica).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Stored under the kiosk's tpu, which the automatic-download push names.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(home).getBoolean("eldiario", false));
		assertFalse(PreferenceManager.getDefaultSharedPreferences(home).getBoolean("telva", false));
	}

	/**
	 * Opens the options from the drawer's menu entry and returns the fragment's root view. It
	 * idles first, so the spinner and checkbox already show their stored values.
	 */
	private static View abrirOpciones(SHomeActivity home) throws InterruptedException {
		home.findViewById(R.id.tvOpcionesMenu).performClick();
		View opciones = waitForFragment(home, SOpcionesFragment.class).getView();
		shadowOf(Looper.getMainLooper()).idle();
		return opciones;
	}

	private static View dialogo(SHomeActivity home, Class<? extends DialogFragment> clase) {
		// The list is searched in the dialog window's content view, found by android.R.id.content.
		return ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag(clase.getName())).getDialog().findViewById(android.R.id.content);
	}

	/** The text of the edition row that shows the tick. */
	private static String marcada(ListView lista) {
		// Idles first so the adapter has laid out its rows. Only rows attached as children are
		// checked. The first ticked row wins, and null comes back when none shows the tick.
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < lista.getChildCount(); i++) {
			ViewGroup fila = (ViewGroup) lista.getChildAt(i);
			if (fila.findViewById(R.id.iv_tick).getVisibility() == View.VISIBLE) {
				return ((TextView) fila.findViewById(R.id.tv_icon_text)).getText().toString();
			}
		}
		return null;
	}
}
