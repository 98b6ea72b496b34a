/*
 * Lists every kiosk that has more than one edition. Tapping a kiosk opens
 * SDefaultEditionDialogFragment so the user can choose its default edition. The click handler
 * reuses the preferences, gestorKioskos and listaItems fields set up in onCreateView. From them it
 * builds display labels, stored values and a preselected index, and passes all three with the
 * kiosk in the dialog's arguments. The host fragment count goes up on view creation and down on
 * destruction.
 */
package air.epaper.protec.Orbyt.smartphone.fragment;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.GestorKioskos;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.smartphone.adapter.SmartphoneConfigurarEdicionesAdapter;
import air.epaper.protec.Orbyt.smartphone.fragment.dialog.SDefaultEditionDialogFragment;
import air.epaper.protec.Orbyt.smartphone.interfaz.IAccionesMenuSmartphone;
import air.epaper.protec.Orbyt.smartphone.modelo.ItemConfigurarEdicion;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class SPreferencesDefaultEditionFragment extends Fragment{
	
	private GestorKioskos gestorKioskos;
	private SharedPreferences preferences;
	private ArrayList<ItemConfigurarEdicion> listaItems;
	
	/**
	 * Reset to -1 on every click; it stays -1 when no edition matches.
	 */
	private int posEdicion;
	
	private IAccionesMenuSmartphone iAccionesMenuSmartphone;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if(activity instanceof IAccionesMenuSmartphone)
			iAccionesMenuSmartphone = (IAccionesMenuSmartphone) activity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View mainLayout = inflater.inflate(R.layout.smartphone_preferencias_ediciones, container, false);
		
		iAccionesMenuSmartphone.cambiarTituloActionBar(getString(R.string.edicion_por_defecto_title));
		iAccionesMenuSmartphone.showMenuIndicator(false);
		iAccionesMenuSmartphone.aumentarNumeroFragments();
		
		this.preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		gestorKioskos = GestorKioskos.getInstance(getActivity());
		
		ListView lvEdiciones = (ListView)mainLayout.findViewById(R.id.lv_ediciones);
		listaItems = new ArrayList<ItemConfigurarEdicion>();
		ArrayList<Kiosko> kioskos = gestorKioskos.getKioskosWithEdiciones();
		for (Kiosko kiosko : kioskos) {
			// Kiosks with a single edition are left out. Epi kiosks get a different summary text.
			if(gestorKioskos.getEdicionesByKiosko(kiosko).size()>1) {
				if(kiosko.isEpi())
					listaItems.add(new ItemConfigurarEdicion(kiosko.getNombre(), getString(R.string.edicion_defecto_epi_summary, kiosko.getNombre()), kiosko));
				else
					listaItems.add(new ItemConfigurarEdicion(kiosko.getNombre(), getString(R.string.summary_preference, kiosko.getNombre()), kiosko));
			}
		}
		
		lvEdiciones.setAdapter(new SmartphoneConfigurarEdicionesAdapter(getActivity(), listaItems));
		lvEdiciones.setOnItemClickListener(new ListView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
				posEdicion = -1;
				Kiosko kiosko = listaItems.get(position).getKiosko();
				ArrayList<String> listaEdiciones = gestorKioskos.getEdicionesByKiosko(kiosko);
				String edicion = preferences.getString(getString(R.string.edicion_por_defecto) + kiosko.getUrl(), "");
				// If nothing is stored, the kiosk's default edition is matched instead.
				if(edicion.length()==0)
					edicion = kiosko.getEdicionPorDefecto();
				for (int i = 0; i < listaEdiciones.size(); i++) {
					String ed = listaEdiciones.get(i);
					// This match is case-sensitive, unlike the case-insensitive match in the
					// relabeling below.
					if(ed.compareTo(edicion)==0) {
						posEdicion = i;
						break;
					}
				}
				
				// Both arrays start identical. Only array, which holds the labels, is relabeled;
				// arrayValues keeps the raw edition names that the dialog receives as values.
				String[] array = new String[listaEdiciones.size()];
				String[] arrayValues = new String[listaEdiciones.size()];
				
				listaEdiciones.toArray(array);
				listaEdiciones.toArray(arrayValues);
				
				// For epi kiosks other than ZAMORA and MURCIA, the edition equal to the kiosk name
				// is labeled edicion_general_epi, and it becomes the preselection if nothing
				// matched earlier. Example: editions [Madrid, Sur], kiosk "madrid", no stored
				// value and default "Este" give label 0 as the general label and posEdicion 0.
				if(kiosko.isEpi() && !kiosko.getNombre().equalsIgnoreCase("ZAMORA") && !kiosko.getNombre().equalsIgnoreCase("MURCIA"))
					for (int i = 0; i < array.length; i++) {
						String ed = array[i];
						if(ed.equalsIgnoreCase(kiosko.getNombre())) {
							array[i] = getString(R.string.edicion_general_epi);
							if(posEdicion==-1)
								posEdicion = i;
							break;
						}
					}
				
				SDefaultEditionDialogFragment dialogFragment = new SDefaultEditionDialogFragment();
				Bundle args = new Bundle();
				args.putStringArray("Nombres", array);
				args.putStringArray("Values", arrayValues);
				// May still be -1 when no edition matches and no relabeling happened.
				args.putInt("Posicion", posEdicion);
				args.putParcelable(Kiosko.class.getName(), kiosko);
				dialogFragment.setArguments(args);
				dialogFragment.show(getFragmentManager(), SDefaultEditionDialogFragment.class.getName());
			}
		});
		
		return mainLayout;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Balances the aumentarNumeroFragments call made in onCreateView.
		iAccionesMenuSmartphone.disminuirNumeroFragments();
	}
}
