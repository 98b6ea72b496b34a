/*
 * Opens El Diario or Telva in the tablet kiosk on chosen dates and checks the titles, subtitles
 * and edition through the edition popup, the calendar popup and the stored default-edition
 * preference. All dates are computed from today so the tests keep holding as time passes.
 * diaDelMesPasado picks a day of last month and avoids Sunday, on which El Diario is expected to
 * show the Saturday issue. lista finds the list inside a popup.
 */
package air.epaper.protec.Orbyt.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.TestUtils;
import air.epaper.protec.Orbyt.WebViewActivity;
import air.epaper.protec.Orbyt.adapter.EdicionesKioskoPopupAdapter;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;

/** Jobs 5 and 6: the tablet's newspaper kiosk, its date, edition and archive. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge")
public class DiarioFragmentTest extends KioskoTestBase {

	/**
	 * Month labels in Calendar.MONTH order, with 0 for January, matching the calendar's month
	 * buttons.
	 */
	private static final String[] MESES = {"ENERO", "FEBRERO", "MARZO", "ABRIL", "MAYO", "JUNIO", "JULIO", "AGOSTO",
			"SEPTIEMBRE", "OCTUBRE", "NOVIEMBRE", "DICIEMBRE"};

	@Test
	public void aSundayOpensTheSaturdayIssue() throws Exception {
		Calendar domingo = domingoPasado();
		View v = abrirKiosko("PRENSA", "El Diario", domingo.getTime(), DiarioFragment.class);

		Calendar sabado = (Calendar) domingo.clone();
		// A Sunday is expected to show the Saturday before it.
		sabado.add(Calendar.DAY_OF_MONTH, -1);
		assertEquals("PRENSA / ELDIARIO", texto(v, R.id.tv_titulo));
		assertEquals("MADRID / " + dia(sabado), texto(v, R.id.tv_subtitulo));
		TestUtils.waitFor(() -> ((ImageView) v.findViewById(R.id.ivPortada)).getDrawable() != null
				&& v.findViewById(R.id.pbCargaPortada).getVisibility() == View.GONE);
		TestUtils.waitFor(() -> "SUPLEMENTOS".equals(texto(v, R.id.tvTituloPA)));
	}

	@Test
	public void telvaOpensItsLastIssueAndItsCoverCalendarChoosesAnother() throws Exception {
		Calendar ultimo = Calendar.getInstance();
		// Telva's latest issue is expected on the 15th: of this month once today is the 15th or
		// later, otherwise of last month. On 10 March, for example, it is 15 February.
		if (ultimo.get(Calendar.DAY_OF_MONTH) < 15) {
			ultimo.add(Calendar.MONTH, -1);
		}
		ultimo.set(Calendar.DAY_OF_MONTH, 15);
		// The open date is an hour ahead of now, after any issue, so the kiosk falls back to its
		// latest one.
		View v = abrirKiosko("REVISTAS", "Telva", new Date(System.currentTimeMillis() + 3600000L), DiarioFragment.class);
		assertEquals("REVISTAS / TELVA", texto(v, R.id.tv_titulo));
		assertEquals("TELVA / " + dia(ultimo), texto(v, R.id.tv_subtitulo));

		// Each Telva issue is named after the month that follows it: the calendar lists it there.
		Calendar otro = (Calendar) ultimo.clone();
		otro.add(Calendar.MONTH, -2);
		Calendar nombre = (Calendar) otro.clone();
		// With a latest issue of 15 March, otro is 15 January and nombre is February, the month
		// under which the calendar lists it.
		nombre.add(Calendar.MONTH, 1);
		v.findViewById(R.id.ib_calendario).performClick();
		View calendario = popup().getContentView();
		assertEquals(View.VISIBLE, calendario.findViewById(R.id.ll_portadas).getVisibility());
		// The popup opens on covers; this click comes before the year button is used.
		calendario.findViewById(R.id.iv_modo_calendario).performClick();
		calendario.findViewById(R.id.bt_seleccionar_year).performClick();
		ListView years = dialogo().findViewById(R.id.lv_dialog_fecha);
		int i = 0;
		// The year to pick is the naming month's year, which differs from the issue's own year for
		// a December issue.
		while (!years.getAdapter().getItem(i).equals(String.valueOf(nombre.get(Calendar.YEAR)))) {
			i++;
		}
		years.performItemClick(null, i, i);
		animar();
		conTexto(calendario.findViewById(R.id.ll_meses), MESES[nombre.get(Calendar.MONTH)]).performClick();
		TestUtils.waitFor(() -> texto(v, R.id.tv_subtitulo).equals("TELVA / " + dia(otro)));
	}

	@Test
	public void choosingAnEditionAndADayRepaintsTheKiosk() throws Exception {
		// Day 20 of last month, or the 19th if the 20th is a Sunday, is a day expected to have an
		// issue.
		View v = abrirKiosko("PRENSA", "El Diario", diaDelMesPasado(20).getTime(), DiarioFragment.class);

		v.findViewById(R.id.ib_edicion).performClick();
		ListView ediciones = lista(popup().getContentView());
		// The second edition is BARCELONA; choosing it keeps the date and changes the subtitle
		// prefix.
		assertEquals("BARCELONA", ediciones.getAdapter().getItem(1));
		ediciones.performItemClick(null, 1, 1);
		assertEquals("BARCELONA", texto(v, R.id.tv_edicion));
		assertEquals("BARCELONA / " + dia(diaDelMesPasado(20)), texto(v, R.id.tv_subtitulo));

		Calendar otro = diaDelMesPasado(10);
		v.findViewById(R.id.ib_calendario).performClick();
		// Day numbers are found by their text in the week grid.
		conTexto(popup().getContentView().findViewById(R.id.semanas), String.valueOf(otro.get(Calendar.DAY_OF_MONTH))).performClick();
		TestUtils.waitFor(() -> texto(v, R.id.tv_subtitulo).equals("BARCELONA / " + dia(otro)));
		// Changing the day keeps the chosen edition.
		assertEquals("BARCELONA", texto(v, R.id.tv_edicion));
	}

	@Test
	public void calendarRulesAndArchive() throws Exception {
		Calendar abierto = diaDelMesPasado(20);
		View v = abrirKiosko("PRENSA", "El Diario", abierto.getTime(), DiarioFragment.class);
		v.findViewById(R.id.ib_calendario).performClick();
		View calendario = popup().getContentView();
		ViewGroup semanas = calendario.findViewById(R.id.semanas);

		// The month's first day sits under its weekday (the week starts on Monday).
		View uno = conTexto(semanas, "1");
		// Calendar.MONTH counts from 0 and LocalDate months from 1, hence the +1.
		LocalDate primero = LocalDate.of(abierto.get(Calendar.YEAR), abierto.get(Calendar.MONTH) + 1, 1);
		assertEquals(semanas.getChildAt(0), uno.getParent());
		// getDayOfWeek runs from 1 for Monday to 7 for Sunday, so subtracting 1 gives the column:
		// a month starting on a Wednesday puts 1 at index 2 of the first row.
		assertEquals(primero.getDayOfWeek().getValue() - 1, ((ViewGroup) uno.getParent()).indexOfChild(uno));

		// The years offered start at the kiosk's first archived year.
		calendario.findViewById(R.id.bt_seleccionar_year).performClick();
		assertEquals("2020", ((ListView) dialogo().findViewById(R.id.lv_dialog_fecha)).getAdapter().getItem(0));

		// A day without an issue is refused and the shown issue stays.
		int domingo = primero.plusDays(7 - primero.getDayOfWeek().getValue()).getDayOfMonth();
		conTexto(semanas, String.valueOf(domingo)).performClick();
		TestUtils.waitFor(() -> textos(dialogo().getWindow().getDecorView())
				.contains(home.getString(R.string.no_publicacion_fecha, "ElDiario")));
		// The refused date leaves the subtitle on the day that was open.
		assertEquals("MADRID / " + dia(abierto), texto(v, R.id.tv_subtitulo));

		v.findViewById(R.id.ib_hemeroteca).performClick();
		Intent web = shadowOf(home).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://eldiario.orbyt.es/hemeroteca.html", web.getStringExtra("url"));
	}

	@Test
	public void theDefaultEditionComesFromThePreference() throws Exception {
		// Stored as the default-edition screen stores it: key edicion_por_defecto + kiosk URL.
		PreferenceManager.getDefaultSharedPreferences(home).edit()
				.putString(home.getString(R.string.edicion_por_defecto) + "http://eldiario.orbyt.es/", "BARCELONA").commit();
		View v = abrirKiosko("PRENSA", "El Diario", diaDelMesPasado(20).getTime(), DiarioFragment.class);

		assertEquals("BARCELONA", texto(v, R.id.tv_edicion));
		v.findViewById(R.id.ib_edicion).performClick();
		// The popup marks BARCELONA, at position 1, as the selected edition.
		assertEquals(1, ((EdicionesKioskoPopupAdapter) lista(popup().getContentView()).getAdapter()).getPositionSelected());
	}

	/** That day of last month, or the day before when it is a Sunday. */
	private static Calendar diaDelMesPasado(int dia) {
		Calendar c = Calendar.getInstance();
		// The month is moved before the day is set, so on 31 March the add lands on the last day
		// of February and the set then picks the wanted day of February.
		c.add(Calendar.MONTH, -1);
		c.set(Calendar.DAY_OF_MONTH, dia);
		// If the 20th is a Sunday, the 19th is returned; with the days 10 and 20 used here the
		// month never changes.
		if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
			c.add(Calendar.DAY_OF_MONTH, -1);
		}
		return c;
	}

	private static ListView lista(View v) {
		// Depth-first search that returns the first ListView, counting v itself, or null if there
		// is none.
		if (v instanceof ListView) {
			return (ListView) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				ListView l = lista(((ViewGroup) v).getChildAt(i));
				if (l != null) {
					return l;
				}
			}
		}
		return null;
	}
}
