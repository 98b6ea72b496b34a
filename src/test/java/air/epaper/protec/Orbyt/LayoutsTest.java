/*
 * Checks under Robolectric that layouts the app inflates by id hold views of the types the app
 * casts them to. It walks a table of rows, each a layout, its expected root class and id/class
 * pairs, and gathers every mismatch into one list so a single assertion reports them all. The
 * portrait test also checks the calendar grids and month labels. It then fills a publications page
 * through PublicacionGrupoHomeAPI and counts its cells, and the landscape test repeats that count.
 * The test's resource qualifiers choose which layout variant is inflated, so each orientation
 * passes its own row ids.
 */
package air.epaper.protec.Orbyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import air.epaper.protec.Orbyt.modelo.grupo.Grupo;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.modelo.grupo.api.PublicacionGrupoHomeAPI;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

/**
 * The layouts that code inflates without a binding class hold the views it looks up, with the types
 * it casts them to.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

	/**
	 * Expected month labels in calendar order; mesesTelva must read them back in exactly this
	 * sequence, so a swapped or renamed cell fails the comparison.
	 */
	private static final List<String> MESES = Arrays.asList("ENERO", "FEBRERO", "MARZO", "ABRIL", "MAYO", "JUNIO",
			"JULIO", "AGOSTO", "SEPTIEMBRE", "OCTUBRE", "NOVIEMBRE", "DICIEMBRE");

	/** Layout, root type (or null when the code does not cast it), then id and type pairs. */
	private static final Object[][] LAYOUTS = {
			{ R.layout.calendario, RelativeLayout.class, R.id.semanas, LinearLayout.class,
					R.id.bt_seleccionar_mes, Button.class, R.id.bt_seleccionar_year, Button.class, R.id.iv_hoy, ImageView.class },
			{ R.layout.calendario_telva, RelativeLayout.class, R.id.iv_modo_calendario, ImageView.class,
					R.id.bt_seleccionar_year, Button.class, R.id.ll_meses, LinearLayout.class, R.id.ll_portadas, LinearLayout.class },
			{ R.layout.carpeta_menu_row, null },
			{ R.layout.seccion_row_edge, null, R.id.tv_seccion, TextView.class },
			{ R.layout.simple_webview, null, R.id.webview, WebView.class, R.id.pbWebview, ProgressBar.class },
			{ R.layout.smart_configurar_edicion_row, null, R.id.tv_nombre_publicacion, TextView.class,
					R.id.tv_elegir_edicion, TextView.class },
			{ R.layout.smart_kiosko_level2_adjunta_row, null, R.id.iv_imagen_level2, ImageView.class, R.id.progressBar, ProgressBar.class },
			{ R.layout.smart_kiosko_level2_row, null, R.id.iv_imagen_level2, ImageView.class, R.id.progressBar, ProgressBar.class },
			{ R.layout.smart_revistas_viewpager_row, null, R.id.tv_numero, TextView.class, R.id.tv_fecha, TextView.class,
					R.id.iv_portada, ImageView.class, R.id.progressBar, ProgressBar.class },
			{ R.layout.smartphone_acerca_de, null, R.id.tv_numero_version, TextView.class, R.id.tv_serial, TextView.class,
					R.id.tv_android_id, TextView.class },
			{ R.layout.smartphone_calendario_telva, null, R.id.iv_modo_calendario, ImageView.class, R.id.tvModo, TextView.class,
					R.id.sp_year_telva, Spinner.class, R.id.ll_meses, LinearLayout.class, R.id.ll_portadas, LinearLayout.class },
			{ R.layout.smartphone_descarga_automatica_row, null, R.id.cb_descarga_automatica, CheckBox.class },
			{ R.layout.smartphone_descargas, null, R.id.tvPublicaciones, MTextView.class, R.id.tvPaginas, MTextView.class,
					R.id.tvArticulos, MTextView.class, R.id.viewPublicaciones, View.class, R.id.viewPaginas, View.class,
					R.id.viewArticulos, View.class, R.id.lv_lista_descargas, ListView.class },
			{ R.layout.smartphone_ediciones_diario, null, R.id.lvEdiciones, ListView.class },
			{ R.layout.smartphone_ediciones_quiosco_row, null, R.id.tv_icon_text, TextView.class, R.id.iv_tick, ImageView.class },
			{ R.layout.smartphone_elemento_publicacion, null, R.id.ll_principal, LinearLayout.class, R.id.pb_elemento, ProgressBar.class,
					R.id.iv_element_publicacion, ImageView.class, R.id.ll_contenedor_texto, LinearLayout.class,
					R.id.ll_cuota_anual, LinearLayout.class, R.id.tv_cuota_mensual, TextView.class, R.id.tv_cuota_anual, TextView.class,
					R.id.tv_precio_cuota_mensual, TextView.class, R.id.tv_precio_cuota_anual, TextView.class, R.id.tv_ver, TextView.class },
	};

	/**
	 * The tablet portrait qualifiers make resources resolve to the portrait publications page,
	 * whose rows are ll_fila1 to ll_fila3.
	 */
	@Test
	@Config(qualifiers = "xlarge-port")
	public void layoutsHoldTheViewsTheirCodeLooksUp() {
		// A plain Activity only serves as a themed context for inflation; setup() takes it through
		// resume first.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LayoutInflater inflater = LayoutInflater.from(activity);
		List<String> faults = new ArrayList<>();
		// Rows with only a layout and null, such as carpeta_menu_row, run no pair loop, so for
		// them the test only checks that they inflate.
		for (Object[] layout : LAYOUTS) {
			String name = activity.getResources().getResourceEntryName((Integer) layout[0]);
			// Inflating with no parent builds the tree on its own; a layout that cannot inflate
			// throws here and fails the test outright instead of adding a fault.
			View root = inflater.inflate((Integer) layout[0], null);
			// A null root class skips the root check, for layouts whose root the code never casts.
			if (layout[1] != null && !((Class<?>) layout[1]).isInstance(root)) {
				faults.add(name + ": root is " + root.getClass().getName());
			}
			// Pairs start at index 2 and step by two, so a row must have an odd length or layout[i
			// + 1] runs past its end.
			for (int i = 2; i < layout.length; i += 2) {
				View view = root.findViewById((Integer) layout[i]);
				// isInstance is false for null, so an absent id is a fault reported as "missing".
				// Subclasses pass, so an MTextView would satisfy TextView.
				if (!((Class<?>) layout[i + 1]).isInstance(view)) {
					faults.add(name + "/" + activity.getResources().getResourceEntryName((Integer) layout[i]) + ": "
							+ (view == null ? "missing" : view.getClass().getName()));
				}
			}
		}
		// Comparing with an empty list makes a failure print every collected fault at once rather
		// than stopping at the first.
		assertEquals(new ArrayList<String>(), faults);

		// DiarioFragment's month grid: six weeks of seven day buttons.
		LinearLayout semanas = inflater.inflate(R.layout.calendario, null).findViewById(R.id.semanas);
		// Each child of semanas is cast to ViewGroup, and only its first seven children are
		// checked; a week row with extra children still passes.
		assertEquals(6, semanas.getChildCount());
		for (int j = 0; j < 6; j++) {
			for (int i = 0; i < 7; i++) {
				assertTrue(((ViewGroup) semanas.getChildAt(j)).getChildAt(i) instanceof Button);
			}
		}
		// Both Telva calendars find a month's issues by the month cell's text.
		assertEquals(MESES, mesesTelva(inflater.inflate(R.layout.calendario_telva, null)));
		// The phone variant must list the same twelve months in the same order as the tablet one.
		assertEquals(MESES, mesesTelva(inflater.inflate(R.layout.smartphone_calendario_telva, null)));

		// Portrait pages show three rows of three publications.
		assertEquals(9, fillPublicacionesPage(activity, R.id.ll_fila1, R.id.ll_fila2, R.id.ll_fila3));
	}

	/**
	 * The landscape page uses different row ids, ll_fila_1 and ll_fila_2, so the portrait ids
	 * would find nothing here.
	 */
	@Test
	@Config(qualifiers = "xlarge-land")
	public void landscapePublicationsPageHasTwoRowsOfFour() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Ten publications go in, but only the eight cells of two rows of four exist on this page.
		assertEquals(8, fillPublicacionesPage(activity, R.id.ll_fila_1, R.id.ll_fila_2));
	}

	/**
	 * Reads ll_meses row by row, then cell by cell, casting each cell to TextView. Any grid shape
	 * that keeps calendar order, such as four rows of three, yields the same list.
	 */
	private static List<String> mesesTelva(View calendario) {
		List<String> meses = new ArrayList<>();
		ViewGroup filas = calendario.findViewById(R.id.ll_meses);
		for (int i = 0; i < filas.getChildCount(); i++) {
			ViewGroup fila = (ViewGroup) filas.getChildAt(i);
			for (int j = 0; j < fila.getChildCount(); j++) {
				meses.add(((TextView) fila.getChildAt(j)).getText().toString());
			}
		}
		return meses;
	}

	/**
	 * Fills the first page of PublicacionGHFragment's pager with ten publications through the app's
	 * code, and returns how many cells show theirs, checking that each row holds the next ones in order.
	 */
	private static int fillPublicacionesPage(Activity activity, int... filas) {
		View page = LayoutInflater.from(activity).inflate(R.layout.publicacion_fragment_distribution, null);
		ArrayList<PublicacionGrupoHome> publicaciones = new ArrayList<>();
		// Ten publications is more than either page has cells for, so the count comes from the
		// page's cells, not from the list size.
		for (int i = 0; i < 10; i++) {
			publicaciones.add(new PublicacionGrupoHome("p" + i, "azul", "p" + i + ".jpg", 0, "mes" + i, "anual", "9",
					"90", "/p" + i, "/p" + i, true, true, "id_" + i, ""));
		}
		Grupo grupo = new Grupo("azul", "g.png", "Prensa", "", 1, 1, false, "http://quiosco.example/prensa", "");
		PublicacionGrupoHomeAPI.setPublicacionGrupoHomeData(activity, grupo, page, publicaciones, 0);

		int shown = 0;
		for (int fila : filas) {
			ViewGroup row = page.findViewById(fila);
			for (int c = 0; c < row.getChildCount(); c++) {
				View cell = row.getChildAt(c);
				// The cell's ll_principal must have received a click listener from the API call.
				assertTrue(cell.findViewById(R.id.ll_principal).hasOnClickListeners());
				// The cell's position is checked against its publication's monthly field, shown in
				// capitals. For example, the first cell of the second portrait row has shown = 3
				// and must read "MES3", taken from "mes3".
				assertEquals("MES" + shown, ((TextView) cell.findViewById(R.id.tv_cuota_mensual)).getText().toString());
				shown++;
			}
		}
		return shown;
	}
}
