/*
 * Tests three custom views under Robolectric with native graphics, so drawn pixels can be read.
 * CirclePageIndicator must stay in step with a ViewPager in both directions.
 * CalendarDatePickerDialog must hand the picked day to its listener and limit the years.
 * WrappingSlidingDrawer must size itself to its content and report opening and closing. Paginas
 * supplies empty pages to the pager, buscar finds the DatePicker in the dialog's view tree, and
 * rellena reads the indicator's bitmap to tell which dot is filled.
 */
package air.epaper.protec.Orbyt.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.betterpickers.calendardatepicker.CalendarDatePickerDialog;
import air.epaper.protec.Orbyt.view.visor.WrappingSlidingDrawer;

/** The page dots of the kiosks' pagers, the phone kiosk's date dialog and the reader's drawer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VistasTest {

	@Test
	public void indicatorFollowsThePagersPage() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		ViewPager pager = new ViewPager(activity);
		// Three pages, matching the three dots that rellena samples.
		pager.setAdapter(new Paginas(3));
		CirclePageIndicator indicador = new CirclePageIndicator(activity);
		// Opaque red is the exact colour that rellena compares pixels against.
		indicador.setFillColor(0xFFFF0000);
		LinearLayout raiz = new LinearLayout(activity);
		raiz.setOrientation(LinearLayout.VERTICAL);
		// The pager gets a fixed height inside a real layout, so the indicator gets a width to
		// centre its dots in.
		raiz.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
		raiz.addView(indicador, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		activity.setContentView(raiz);
		indicador.setViewPager(pager);
		List<Integer> elegidas = new ArrayList<>();
		// The listener is set on the indicator, which passes page changes on, as the check on
		// elegidas shows.
		indicador.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				elegidas.add(position);
			}
		});
		shadowOf(Looper.getMainLooper()).idle();
		// Before any change the first dot is filled.
		assertEquals(0, rellena(indicador));

		// A swipe to the third page fills the third dot and reaches the screen's own listener.
		pager.setCurrentItem(2, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, indicador.getmCurrentPage());
		assertEquals(2, rellena(indicador));
		// Only the selection of page 2 was reported, not the initial page 0.
		assertEquals(Arrays.asList(2), elegidas);
		// Moving the indicator moves the pager.
		indicador.setCurrentItem(1);
		// setCurrentItem on the indicator scrolls smoothly, so looper time is advanced before
		// drawing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Two frames: the pager finishes its smooth scroll as it is drawn.
		for (int frame = 0; frame < 2; frame++) {
			// Each frame draws the whole root into a bitmap of the root's size.
			raiz.draw(new Canvas(Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888)));
		}
		assertEquals(1, pager.getCurrentItem());
		assertEquals(1, rellena(indicador));

		try {
			// A new ViewPager has no adapter set and is refused with IllegalStateException.
			indicador.setViewPager(new ViewPager(activity));
			fail("a pager without pages");
		} catch (IllegalStateException expected) {
		}
	}

	@Test
	public void dateDialogHandsTheChosenDayToItsListener() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		List<List<Integer>> fechas = new ArrayList<>();
		CalendarDatePickerDialog dialogo = CalendarDatePickerDialog.newInstance(
				(d, year, month, day) -> fechas.add(Arrays.asList(year, month, day)), 2024, Calendar.FEBRUARY, 10);
		// The range 2020 to 2024 becomes the picker's minimum and maximum dates, which are checked
		// on reopening.
		dialogo.setYearRange(2020, 2024);
		dialogo.setFirstDayOfWeek(Calendar.MONDAY);
		dialogo.show(activity.getSupportFragmentManager(), "fecha");
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog alerta = (AlertDialog) dialogo.getDialog();
		DatePicker picker = buscar(alerta.getWindow().getDecorView(), DatePicker.class);
		// The picker opens on the day given to newInstance.
		assertEquals(Arrays.asList(2024, Calendar.FEBRUARY, 10), Arrays.asList(picker.getYear(), picker.getMonth(), picker.getDayOfMonth()));
		assertEquals(Calendar.MONDAY, picker.getFirstDayOfWeek());

		// updateDate only changes the picker, and the listener hears of it through the positive
		// button.
		picker.updateDate(2023, Calendar.DECEMBER, 24);
		alerta.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(Arrays.asList(2023, Calendar.DECEMBER, 24)), fechas);

		// The calendar offers only the years of the range; cancelling hands nothing on.
		dialogo.show(activity.getSupportFragmentManager(), "fecha");
		shadowOf(Looper.getMainLooper()).idle();
		// Showing the fragment again means its dialog and picker are fetched anew before use.
		alerta = (AlertDialog) dialogo.getDialog();
		picker = buscar(alerta.getWindow().getDecorView(), DatePicker.class);
		// The limits cover whole years, from the first day of the first year to the last day of
		// the last.
		assertEquals(Arrays.asList(2020, Calendar.JANUARY, 1), fecha(picker.getMinDate()));
		assertEquals(Arrays.asList(2024, Calendar.DECEMBER, 31), fecha(picker.getMaxDate()));
		alerta.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Still one entry, since the negative button hands nothing on.
		assertEquals(1, fechas.size());

		try {
			// A start after the end is rejected with IllegalArgumentException.
			dialogo.setYearRange(2024, 2020);
			fail("an empty year range");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void readerDrawerOpensAndClosesAndWrapsItsContent() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// The reader's single-page layout holds the drawer under the id wrappingSlidingDrawer.
		activity.setContentView(R.layout.visor_single_page);
		shadowOf(Looper.getMainLooper()).idle();
		WrappingSlidingDrawer drawer = activity.findViewById(R.id.wrappingSlidingDrawer);
		View handle = drawer.getHandle();
		View content = drawer.getContent();
		List<String> eventos = new ArrayList<>();
		drawer.setOnDrawerOpenListener(() -> eventos.add("abierto"));
		drawer.setOnDrawerCloseListener(() -> eventos.add("cerrado"));

		// Only the handle and the strip of thumbnails take room, not the whole page.
		assertEquals(handle.getMeasuredHeight() + content.getMeasuredHeight(), drawer.getHeight());
		// The drawer must also stay shorter than its parent.
		assertTrue(drawer.getHeight() < ((View) drawer.getParent()).getHeight());
		assertFalse(drawer.isOpened());

		// Tapping the handle animates the drawer open, and two seconds of looper time let the
		// animation finish.
		handle.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(drawer.isOpened());
		assertEquals(View.VISIBLE, content.getVisibility());

		drawer.animateClose();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(drawer.isOpened());
		// Closed content is GONE, not just moved out of view.
		assertEquals(View.GONE, content.getVisibility());
		// Each listener fired once, first open and then close.
		assertEquals(Arrays.asList("abierto", "cerrado"), eventos);
	}

	private static List<Integer> fecha(long millis) {
		// Splits millis into year, zero-based month and day of month in the default time zone.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		return Arrays.asList(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
	}

	/** Index of the dot drawn in the fill colour. */
	private static int rellena(CirclePageIndicator indicador) {
		// Draws the indicator and samples the middle row at three dot centres, taken as 9 dp apart
		// and centred on the view. For example, a 1080-px-wide view at density 3 gives span 27 and
		// izquierda (1080 - 54) / 2 = 513, so it samples x = 513, 540 and 567. Exactly one sample
		// must match the fill colour, and its index is returned.
		Bitmap bitmap = Bitmap.createBitmap(indicador.getWidth(), indicador.getHeight(), Bitmap.Config.ARGB_8888);
		indicador.draw(new Canvas(bitmap));
		float span = 9 * indicador.getResources().getDisplayMetrics().density;
		float izquierda = (indicador.getWidth() - 2 * span) / 2f;
		int rellenos = 0;
		int indice = -1;
		for (int i = 0; i < 3; i++) {
			if (bitmap.getPixel((int) (izquierda + i * span), indicador.getHeight() / 2) == 0xFFFF0000) {
				rellenos++;
				indice = i;
			}
		}
		assertEquals(1, rellenos);
		return indice;
	}

	@SuppressWarnings("unchecked")
	private static <T extends View> T buscar(View vista, Class<T> tipo) {
		if (tipo.isInstance(vista)) {
			return (T) vista;
		}
		if (vista instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
				T encontrada = buscar(((ViewGroup) vista).getChildAt(i), tipo);
				if (encontrada != null) {
					return encontrada;
				}
			}
		}
		return null;
	}

	/**
	 * Minimal adapter: each page is an empty View added to the container and used as its own key,
	 * which isViewFromObject compares by identity.
	 */
	private static class Paginas extends PagerAdapter {
		private final int paginas;

		Paginas(int paginas) {
			this.paginas = paginas;
		}

		@Override
		public int getCount() {
			return paginas;
		}

		@Override
		public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
			return view == object;
		}

		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup container, int position) {
			View pagina = new View(container.getContext());
			container.addView(pagina);
			return pagina;
		}

		@Override
		public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			container.removeView((View) object);
		}
	}
}
