/*
 * Shows a dialog that lets the user pick an issue by year, either as a grid of month labels or as
 * rows of cover images, and reports the chosen date back to the caller. onCreateView reads the
 * mode, year and current date from saved state or from the arguments, fills the year spinner from
 * GestorNumerosTelva, and renders the panel for the current mode. Changing the year or toggling
 * the mode redraws the panel. A click on an issue builds a date from that issue and, if it differs
 * from the current one, passes it to iDiariosEventSmartphone.
 */
package air.epaper.protec.Orbyt.smartphone.fragment.dialog;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.GestorNumerosTelva;
import air.epaper.protec.Orbyt.modelo.publicacion.NumeroTelva;
import air.epaper.protec.Orbyt.smartphone.adapter.SYearTelvaAdapter;
import air.epaper.protec.Orbyt.smartphone.interfaz.IDiariosEventSmartphone;
import air.epaper.protec.Orbyt.utils.BitmapUtils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lanrelor.utils.logmanager.LogManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;

public class SNumerosTelvaDialogFragment extends DialogFragment {

	/**
	 * Used only to report unexpected missing children or text while walking the month grid.
	 */
	private LogManager logManager = new LogManager(SNumerosTelvaDialogFragment.class.getName());

	public enum ModoCalendario {
		MESES, PORTADAS
	};

	/**
	 * Decides which of the two panels is visible, and is passed back with the chosen date.
	 */
	private ModoCalendario modo;
	// ---
	private Spinner spYear;
	// ---
	private LinearLayout llMeses;
	private LinearLayout llPortadas;
	private TextView tvModo;
	private ImageView ivToggleMode;
	// ---
	private int yearSeleccionado;
	/**
	 * Rebuilt from GestorNumerosTelva each time the covers panel is drawn, so the restored copy is
	 * overwritten on the next redraw.
	 */
	private ArrayList<NumeroTelva> numerosTelva;
	/**
	 * The date the caller is showing; a clicked issue is compared against it to decide whether to
	 * notify anyone.
	 */
	private Date dateSeleccionada;
	/**
	 * Called without a null check when a different issue is picked, so it must be set before the
	 * user can choose one.
	 */
	private IDiariosEventSmartphone iDiariosEventSmartphone;

	public SNumerosTelvaDialogFragment() {

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Mode is stored as 1 for MESES and 0 otherwise, the same encoding onCreateView decodes;
		// keys are class names, as in the arguments.
		outState.putInt(ModoCalendario.class.getName(), ModoCalendario.MESES.equals(modo) ? 1 : 0);
		outState.putInt(Integer.class.getName(), yearSeleccionado);
		outState.putParcelableArrayList(NumeroTelva.class.getName(), numerosTelva);
		// dateSeleccionada is always assigned in onCreateView, from saved state or arguments.
		outState.putLong(Date.class.getName(), dateSeleccionada.getTime());
	}

	public void setiDiariosEventSmartphone(IDiariosEventSmartphone iDiariosEventSmartphone) {
		this.iDiariosEventSmartphone = iDiariosEventSmartphone;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.smartphone_calendario_telva, container, false);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setCancelable(true);
		// Back cancels the dialog, but a touch outside it does not.
		getDialog().setCanceledOnTouchOutside(false);

		ivToggleMode = (ImageView) view.findViewById(R.id.iv_modo_calendario);
		tvModo = (TextView) view.findViewById(R.id.tvModo);
		spYear = (Spinner) view.findViewById(R.id.sp_year_telva);
		llMeses = (LinearLayout) view.findViewById(R.id.ll_meses);
		llPortadas = (LinearLayout) view.findViewById(R.id.ll_portadas);

		if (savedInstanceState != null) {
			// Saved state wins over the arguments, and the December adjustment below is skipped
			// because the year was already adjusted.
			modo = savedInstanceState.getInt(ModoCalendario.class.getName()) == 1 ? ModoCalendario.MESES : ModoCalendario.PORTADAS;
			yearSeleccionado = savedInstanceState.getInt(Integer.class.getName());
			numerosTelva = savedInstanceState.getParcelableArrayList(NumeroTelva.class.getName());
			dateSeleccionada = new Date(savedInstanceState.getLong(Date.class.getName()));
		} else {
			// Without saved state the arguments must carry the mode, year and date millis under
			// these class-name keys; any mode value other than 1 means PORTADAS.
			modo = getArguments().getInt(ModoCalendario.class.getName()) == 1 ? ModoCalendario.MESES : ModoCalendario.PORTADAS;
			yearSeleccionado = getArguments().getInt(Integer.class.getName());
			dateSeleccionada = new Date(getArguments().getLong(Date.class.getName()));

			GregorianCalendar calendarioFecha = new GregorianCalendar();
			calendarioFecha.setTime(dateSeleccionada);
			// Calendar months run from 0 to 11, so 11 is December.
			int month = calendarioFecha.get(GregorianCalendar.MONTH);

			// Si la fecha es de diciembre (mes 11, de 0 a 11) se muestra el
			// año siguiente
			if (month == 11) {
				// For example, a date in December with year argument Y opens the dialog on year
				// Y+1.
				yearSeleccionado = yearSeleccionado + 1;
			}
		}

		final ArrayList<String> listaYears = GestorNumerosTelva.getInstance(getActivity()).getYearsInString();

		// Si no tiene datos se sale
		if (listaYears.size() == 0) {
			// With no years there is no adapter, no toggle listener and no panel rendering; the
			// layout is returned as inflated.
			return view;
		}

		SYearTelvaAdapter yearsAdapter = new SYearTelvaAdapter(getActivity(), listaYears);
		spYear.setAdapter(yearsAdapter);

		spYear.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Spinner entries are year strings, so the selected one is parsed back to an int
				// before redrawing.
				yearSeleccionado = Integer.parseInt(listaYears.get(position));
				setCalendarioTelva();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// The spinner is positioned by matching the year as text against the list entries.
		spYear.setSelection(listaYears.indexOf(String.valueOf(yearSeleccionado)));

		/* =================================================================== */
		/* ----------------------------- Events ------------------------------ */
		/* =================================================================== */

		ivToggleMode.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleModeCalendarioTelva();
			}
		});

		tvModo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleModeCalendarioTelva();
			}
		});

		setCalendarioTelva();
		return view;
	}

	/**
	 * Flips the mode and redraws only the panel for the new mode.
	 */
	private void toggleModeCalendarioTelva() {
		if (modo.equals(ModoCalendario.PORTADAS)) {
			modo = ModoCalendario.MESES;
			setCalendarioTelvaMeses();
		} else {
			modo = ModoCalendario.PORTADAS;
			setCalendarioTelvaPortadas();
		}
	}

	/**
	 * Redraws the panel for the current mode without changing it; used on first display and on
	 * each year change.
	 */
	private void setCalendarioTelva() {
		if (modo.equals(ModoCalendario.PORTADAS)) {
			setCalendarioTelvaPortadas();
		} else {
			setCalendarioTelvaMeses();
		}
	}

	private void setCalendarioTelvaMeses() {
		// Icon and label name the mode the user would switch to, not the one now shown.
		ivToggleMode.setImageResource(R.drawable.portadas_telva_smartphone);
		tvModo.setText(getString(R.string.modo_portadas));
		llPortadas.setVisibility(View.GONE);

		llMeses.setVisibility(View.VISIBLE);

		/* Se sacan los meses donde hay publicaciones */
		final ArrayList<String> mesesConPublicaciones = GestorNumerosTelva.getInstance(getActivity()).getMesesByYear(yearSeleccionado);

		// llMeses is expected to hold LinearLayout rows of month TextViews; each label's text is
		// matched against the month names that have issues in yearSeleccionado.
		for (int i = 0; i < llMeses.getChildCount(); i++) {
			LinearLayout layoutParcialMeses = (LinearLayout) llMeses.getChildAt(i);

			if (layoutParcialMeses != null) {
				for (int j = 0; j < layoutParcialMeses.getChildCount(); j++) {
					final TextView tvMes = (TextView) layoutParcialMeses.getChildAt(j);

					if (tvMes != null) {
						if (tvMes.getText() != null) {
							final String mesSeleccionado = tvMes.getText().toString();

							if (mesesConPublicaciones.contains(mesSeleccionado)) {
								tvMes.setTextColor(getResources().getColor(android.R.color.white));

								final NumeroTelva numero = GestorNumerosTelva.getInstance(getActivity()).getNumeroByMesAndYear(mesSeleccionado, yearSeleccionado);
								tvMes.setTag(numero);

								tvMes.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {

										// The day comes from the second-to-last "/" segment of the
										// kiosk URL, so "a/b/15/c" yields day 15.
										String[] arrayPartesUrlKiosko = numero.getUrlKiosko().split("/");
										int diaInt = Integer.parseInt(arrayPartesUrlKiosko[arrayPartesUrlKiosko.length - 2]);
										GregorianCalendar calendar = new GregorianCalendar(numero.getYear(), numero.getPosicionMes() - 2, diaInt);

										Date dateNew = calendar.getTime();

										// Picking the issue already shown only closes the dialog,
										// with no callback.
										if (dateSeleccionada.equals(dateNew)) {
											dismiss();
										} else {
											dateSeleccionada = calendar.getTime();
											dismiss();
											// The dialog is dismissed first, then the caller gets
											// the new date and the current mode.
											iDiariosEventSmartphone.changeDateTelva(dateSeleccionada, modo);
										}
									}
								});
							} else {
								tvMes.setTextColor(getResources().getColor(R.color.mes_sin_publicacion));
								// Month labels persist across year changes, so labels without an
								// issue lose any listener left from a previous year.
								tvMes.setOnClickListener(null);
							}
						} else {
							logManager.wtf("tvMes.getText() == null???");
						}
					} else {
						logManager.wtf("TvMes null???");
					}
				}
			} else {
				logManager.wtf("layoutParcialMeses = null at index " + i);
			}
		}
	}

	private void setCalendarioTelvaPortadas() {
		ivToggleMode.setImageResource(R.drawable.meses_telva_smartphone);
		tvModo.setText(getString(R.string.modo_meses));
		llPortadas.setVisibility(View.VISIBLE);
		llMeses.setVisibility(View.GONE);

		// Old rows are removed so that rows from an earlier year do not stay alongside the new
		// ones.
		llPortadas.removeAllViews();
		numerosTelva = GestorNumerosTelva.getInstance(getActivity()).getNumerosByYear(yearSeleccionado);
		LinearLayout llPortadas_row = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.portadas_telva_row, null);
		int i = 0;
		for (final NumeroTelva numero : numerosTelva) {
			// A row is attached whenever the counter is a multiple of three and a fresh row is
			// inflated, so covers are grouped three to a row.
			if (i % 3 == 0) {
				llPortadas.addView(llPortadas_row);
				llPortadas_row = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.portadas_telva_row, null);
			}
			// Se carga el layout de la portada
			LinearLayout llPortada = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.portada_telva_smartphone, null);
			ImageView imgPortada = (ImageView) llPortada.findViewById(R.id.imagen);
			ProgressBar pbPortada = (ProgressBar) llPortada.findViewById(R.id.pbPortadaTelva);
			// The cover image goes into imgPortada, with pbPortada passed as its progress view.
			BitmapUtils.loadImageTelva(getActivity(), imgPortada, pbPortada, numero.getPortada());

			imgPortada.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					String[] arrayPartesUrlKiosko = numero.getUrlKiosko().split("/");
					int diaInt = Integer.parseInt(arrayPartesUrlKiosko[arrayPartesUrlKiosko.length - 2]);
					GregorianCalendar calendar = new GregorianCalendar(numero.getYear(), numero.getPosicionMes() - 2, diaInt);
					Date dateNew = calendar.getTime();

					if (dateSeleccionada.equals(dateNew)) {
						dismiss();
					} else {
						dateSeleccionada = calendar.getTime();
						dismiss();
						iDiariosEventSmartphone.changeDateTelva(dateSeleccionada, modo);
					}
				}
			});

			TextView tvMes = (TextView) llPortada.findViewById(R.id.tvMes);
			tvMes.setText(numero.getMes());

			// Zero width with weight 1 splits each row's width equally among its covers.
			llPortadas_row.addView(llPortada, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
			i++;
			// After the last cover, the row still being filled is attached, since the
			// multiple-of-three check only fires at the next item.
			if (i == numerosTelva.size()) {
				llPortadas.addView(llPortadas_row);
			}
		}
	}

}
