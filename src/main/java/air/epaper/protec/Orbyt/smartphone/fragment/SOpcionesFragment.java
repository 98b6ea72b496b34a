/*
 * Shows the smartphone options screen: a spinner for the borrado_publicaciones preference, a
 * roaming checkbox, and rows that open the about, default-edition and automatic-download screens.
 * onAttach keeps the host activity as IAccionesMenuSmartphone. onCreateView inflates the layout,
 * and initViews wires the widgets, sets the action bar title, hides the menu indicator and raises
 * the host's fragment count. onDestroyView lowers that count and shows the indicator again. The
 * spinner and the checkbox both read their starting state from the default SharedPreferences and
 * write every user change back with apply().
 */
package air.epaper.protec.Orbyt.smartphone.fragment;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.smartphone.adapter.SYearTelvaAdapter;
import air.epaper.protec.Orbyt.smartphone.interfaz.IAccionesMenuSmartphone;
import air.epaper.protec.Orbyt.stats.AnalyticInterface;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lanrelor.utils.logmanager.LogManager;

import java.util.ArrayList;
import java.util.Collections;

public class SOpcionesFragment extends Fragment{
	
    /**
     * Logger keyed by this class name; it records view creation here and view destruction in
     * onDestroyView.
     */
    private LogManager logManager = new LogManager(SOpcionesFragment.class.getName());
	
	private Spinner spBorradoPublicaciones;
	/**
	 * Created in initSpinnerBorradoPublicaciones, which runs before the spinner listener is
	 * attached, so that listener always finds it set.
	 */
	private SharedPreferences.Editor editor;
	private CheckBox cbRoaming;
	/**
	 * Set only in onAttach, and only when the activity implements the interface; initViews and
	 * onDestroyView call through it.
	 */
	private IAccionesMenuSmartphone iAccionesMenuSmartphone;

    private AnalyticInterface mAnalyticListener;

    /**
     * The analytics listener may be null; the about-row click checks it before sending an event.
     */
    public SOpcionesFragment(AnalyticInterface analyticInterface) {

        mAnalyticListener = analyticInterface;
    }

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if(activity instanceof IAccionesMenuSmartphone)
			iAccionesMenuSmartphone = (IAccionesMenuSmartphone) activity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        logManager.onFragmentCreateView();
		// The view is not attached to the container here; the fragment manager adds it.
		View mainLayout = inflater.inflate(R.layout.smartphone_opciones, container, false);
		
		initViews(mainLayout);
		return mainLayout;
	}
	
	private void initViews(View mainLayout) {
		spBorradoPublicaciones = (Spinner) mainLayout.findViewById(R.id.sp_borrado);
		// The order of this resource array must match the positions 0 to 5 used by both switches
		// in initSpinnerBorradoPublicaciones.
		String[] items = getResources().getStringArray(R.array.array_borrado);
		ArrayList<String> listaElementos = new ArrayList<String>();
		Collections.addAll(listaElementos, items);
		SYearTelvaAdapter adapter = new SYearTelvaAdapter(getActivity(), listaElementos);
		spBorradoPublicaciones.setAdapter(adapter);
		
		cbRoaming = (CheckBox) mainLayout.findViewById(R.id.cb_roaming);
		// A missing roaming key reads as false. This runs before the change listener exists, so
		// restoring the state does not write it back.
		cbRoaming.setChecked(PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(getString(R.string.roaming), false));
		
		iAccionesMenuSmartphone.cambiarTituloActionBar(getString(R.string.opciones));
		iAccionesMenuSmartphone.showMenuIndicator(false);
		// Paired with disminuirNumeroFragments in onDestroyView, so the host's count stays
		// balanced.
		iAccionesMenuSmartphone.aumentarNumeroFragments();
		
		initSpinnerBorradoPublicaciones();
		setActionListeners(mainLayout);
	}

	private void initSpinnerBorradoPublicaciones() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		editor = preferences.edit();
		String borrado = preferences.getString(getString(R.string.borrado_publicaciones), "");
		
		int selection;
		// A missing or empty value becomes 15, which selects position 4. A stored "10" selects
		// position 3. A number outside {1, 3, 5, 10, 15, 30} leaves the spinner where it was, and
		// text that is not a number makes parseInt throw.
		if(borrado==null || borrado.length()==0)
			selection = 15;
		else
			selection = Integer.parseInt(borrado);
		
		switch (selection) {
		case 1:
			spBorradoPublicaciones.setSelection(0);
			break;
		case 3:
			spBorradoPublicaciones.setSelection(1);
			break;
		case 5:
			spBorradoPublicaciones.setSelection(2);
			break;
		case 10:
			spBorradoPublicaciones.setSelection(3);
			break;
		case 15:
			spBorradoPublicaciones.setSelection(4);
			break;
		case 30:
			spBorradoPublicaciones.setSelection(5);
			break;
		}
		
		// Converts the selected position back to the stored string. For example, position 5 stores
		// "30". Any other position writes nothing, but apply() still runs.
		spBorradoPublicaciones.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
				switch (position) {
				case 0:
					editor.putString(getString(R.string.borrado_publicaciones), "1");
					break;
				case 1:
					editor.putString(getString(R.string.borrado_publicaciones), "3");
					break;
				case 2:
					editor.putString(getString(R.string.borrado_publicaciones), "5");
					break;
				case 3:
					editor.putString(getString(R.string.borrado_publicaciones), "10");
					break;
				case 4:
					editor.putString(getString(R.string.borrado_publicaciones), "15");
					break;
				case 5:
					editor.putString(getString(R.string.borrado_publicaciones), "30");
					break;
				}
				editor.apply();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
	}
	
	/**
	 * Each action is bound both to its rl_ row and to the inner view, so a tap on either one does
	 * the same thing. Only the inner about view sends an analytics event.
	 */
	private void setActionListeners(View mainLayout) {
		mainLayout.findViewById(R.id.rl_acerca_de).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startAcercaDeFragment();
			}
		});
		mainLayout.findViewById(R.id.rl_edicion_defecto).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startPreferencesDialogFragment();
			}
		});
		mainLayout.findViewById(R.id.rl_descarga_automatica).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startDescargaAutomaticaDialogFragment();
			}
		});
		mainLayout.findViewById(R.id.rl_permitir_roaming).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggling the checkbox fires its change listener, which saves the new value.
				cbRoaming.setChecked(!cbRoaming.isChecked());
			}
		});
		mainLayout.findViewById(R.id.acerca_de).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                if (mAnalyticListener != null) {
                    mAnalyticListener.sendAnalytic("acerca de");
                }
				startAcercaDeFragment();
			}
		});
		mainLayout.findViewById(R.id.edicion_por_defecto).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startPreferencesDialogFragment();
			}
		});
		mainLayout.findViewById(R.id.descarga_automatica).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startDescargaAutomaticaDialogFragment();
			}
		});
		mainLayout.findViewById(R.id.tv_roaming).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cbRoaming.setChecked(!cbRoaming.isChecked());
			}
		});

        // A separate editor from the field, captured by the roaming listener below.
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();

		cbRoaming.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                editor.putBoolean(getString(R.string.roaming), isChecked);
                editor.apply();
			}
		});
	}

	/**
	 * Replaces the contents of frame_content and pushes the change onto the back stack, using the
	 * class name as both tag and entry name. Back returns to this screen, whose view is rebuilt
	 * through onCreateView. The two methods below follow the same pattern.
	 */
	private void startAcercaDeFragment() {
		SAcercaDeFragment fragment = new SAcercaDeFragment();
		getFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.frame_content, fragment, SAcercaDeFragment.class.getName()).addToBackStack(SAcercaDeFragment.class.getName()).commit();
	}
	
	private void startDescargaAutomaticaDialogFragment() {
		SPreferencesAutomaticDownloadFragment fragmentDialog = new SPreferencesAutomaticDownloadFragment();
		getFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.frame_content, fragmentDialog, SPreferencesAutomaticDownloadFragment.class.getName()).addToBackStack(SPreferencesAutomaticDownloadFragment.class.getName()).commit();
	}

	private void startPreferencesDialogFragment() {
		SPreferencesDefaultEditionFragment fragmentDialog = new SPreferencesDefaultEditionFragment();
		getFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.frame_content, fragmentDialog, SPreferencesDefaultEditionFragment.class.getName()).addToBackStack(SPreferencesDefaultEditionFragment.class.getName()).commit();
	}

    @Override
    public void onDestroyView() {
        logManager.onFragmentViewDestroyed();
        super.onDestroyView();
        // Undoes the count increment and the hidden menu indicator from initViews.
        iAccionesMenuSmartphone.disminuirNumeroFragments();
        iAccionesMenuSmartphone.showMenuIndicator(true);
    }
}
