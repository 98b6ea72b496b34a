/*
 * Builds the automatic-download list. It includes every kiosk of type "P" or named Telva, each
 * with the edition it will use. For each kiosk, the edition comes from the preference stored under
 * edicion_por_defecto plus the kiosk URL. If nothing is stored, the edition is worked out from the
 * kiosk's own data. The items go to SDescargaAutomaticaAdapter. The host fragment count goes up
 * when the view is created and down when it is destroyed.
 */
package air.epaper.protec.Orbyt.smartphone.fragment;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.GestorKioskos;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.smartphone.adapter.SDescargaAutomaticaAdapter;
import air.epaper.protec.Orbyt.smartphone.interfaz.IAccionesMenuSmartphone;
import air.epaper.protec.Orbyt.smartphone.modelo.ItemDescargaAutomatica;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class SPreferencesAutomaticDownloadFragment extends
		Fragment {
	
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
		
		iAccionesMenuSmartphone.cambiarTituloActionBar(getString(R.string.activar_descarga_automatica));
		iAccionesMenuSmartphone.showMenuIndicator(false);
		iAccionesMenuSmartphone.aumentarNumeroFragments();
		
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		
		ListView lvEdiciones = (ListView) mainLayout.findViewById(R.id.lv_ediciones);
		ArrayList<ItemDescargaAutomatica> listaItems = new ArrayList<ItemDescargaAutomatica>();
		
		ArrayList<Kiosko> listaKioskos = GestorKioskos.getInstance(getActivity()).getKioskos();
		for (Kiosko kiosko : listaKioskos) {
			if(kiosko.getTipo().equals("P") || kiosko.getNombre().equalsIgnoreCase("Telva")) {
				String nombre = kiosko.getNombre();
				String edicion = preferences.getString(getString(R.string.edicion_por_defecto) + kiosko.getUrl(), "");
				// Fallback when nothing is stored. An epi kiosk with several editions uses its
				// default edition if the list contains it (ignoring case), otherwise the edition
				// equal to its name, otherwise the first one. An epi kiosk with one edition uses
				// that edition, and any other kiosk uses its default. Example: editions [Norte,
				// Sur] with default "sur" gives "sur", exactly as the default spells it.
				if(edicion.equals("")) {
					if(kiosko.isEpi()) {
						if(kiosko.getEdiciones().size()>1) {
							boolean encontrado = false;
							for (String s : kiosko.getEdiciones()) {
								if(kiosko.getEdicionPorDefecto().equalsIgnoreCase(s)) {
									encontrado = true;
									break;
								}
							}
							if(encontrado)
								edicion = kiosko.getEdicionPorDefecto();
							else {
								for (String s : kiosko.getEdiciones()) {
									if(s.equalsIgnoreCase(kiosko.getNombre())) {
										edicion = s;
										encontrado = true;
										break;
									}
								}
								if(!encontrado)
									edicion = kiosko.getEdiciones().get(0);
							}
						}
						else
							edicion = kiosko.getEdiciones().get(0);
					}
					else
						edicion = kiosko.getEdicionPorDefecto();
				}
				
				String nombreEdicion = edicion;
				
				// Changes only the displayed label. For an epi kiosk with several editions whose
				// edition equals the kiosk name (ZAMORA and MURCIA excluded), the label shows the
				// default edition instead, while edicion keeps the raw value.
				if(kiosko.isEpi() && kiosko.getEdiciones().size()>1 && edicion.equalsIgnoreCase(kiosko.getNombre()) && !kiosko.getNombre().equalsIgnoreCase("ZAMORA") && !kiosko.getNombre().equalsIgnoreCase("MURCIA")) 
					nombreEdicion = kiosko.getEdicionPorDefecto();
				
				// Only "P" kiosks with more than one edition get the suffix, for example "Name
				// (Sur)".
				if(kiosko.getTipo().equals("P") && kiosko.getEdiciones().size()>1)
					nombre = nombre + " (" + nombreEdicion + ")";
				listaItems.add(new ItemDescargaAutomatica(kiosko, nombre, edicion));
			}
		}
		
		lvEdiciones.setAdapter(new SDescargaAutomaticaAdapter(getActivity(), listaItems));
		
		return mainLayout;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		iAccionesMenuSmartphone.disminuirNumeroFragments();
	}
}
