/*
 * Shows a list of edition names for one kiosk in a dialog without a title bar, and saves the
 * tapped edition's value as that kiosk's default in the app's default shared preferences. The
 * arguments carry parallel arrays of names and values, the current position, and the Kiosko stored
 * under its class name. On a tap, the preference key is a string resource joined with the kiosk
 * URL, so each kiosk keeps its own default. For kiosks flagged epi, switching to a different
 * edition clears one boolean flag per edition value, keyed by the lowercased value, before the
 * dialog closes.
 */
package air.epaper.protec.Orbyt.smartphone.fragment.dialog;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.smartphone.adapter.SEdicionPorDefectoAdapter;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.lanrelor.utils.logmanager.LogManager;

public class SDefaultEditionDialogFragment extends DialogFragment{

    private Kiosko kiosko;
    private int posEdicion;

    private LogManager logManager=new LogManager(SDefaultEditionDialogFragment.class.getName());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.smartphone_ediciones_diario,container, false);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        setCancelable(true);
        getDialog().setCanceledOnTouchOutside(false);

        String[] nombresEdiciones=getArguments().getStringArray("Nombres");
        final String[] valueEdiciones=getArguments().getStringArray("Values");
        posEdicion=getArguments().getInt("Posicion");

        kiosko=getArguments().getParcelable(Kiosko.class.getName());

        final ListView lvEdiciones=(ListView)v.findViewById(R.id.lvEdiciones);
        lvEdiciones.setAdapter(new SEdicionPorDefectoAdapter(getActivity(), R.layout.smartphone_ediciones_quiosco_row, nombresEdiciones,valueEdiciones,posEdicion));
        final SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(getActivity());

        final SharedPreferences.Editor editor=preferences.edit();

        lvEdiciones.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SEdicionPorDefectoAdapter adapterEdiciones=(SEdicionPorDefectoAdapter)lvEdiciones.getAdapter();

                // Reads the old value before it is overwritten so it can be compared below; when
                // nothing was stored yet for this kiosk, the kiosk's own default edition is the
                // fallback.
                String edicionActual= preferences.getString(getString(R.string.edicion_por_defecto)+
                        kiosko.getUrl(), kiosko.getEdicionPorDefecto());

                editor.putString(getString(R.string.edicion_por_defecto)+
                        kiosko.getUrl(), adapterEdiciones.getValue(position));
                editor.apply();

                posEdicion=position;

                //Si es epi y la edicion seleccionada es diferente a la anterior, hay que resetear todos los marcadores leido
                if(kiosko.isEpi()&& !edicionActual.equals(adapterEdiciones.getValue(position))){
                    for(String edicion:valueEdiciones){
                        editor.putBoolean(edicion.toLowerCase(),false);
                    }
                }

                editor.apply();
                SDefaultEditionDialogFragment.this.dismiss();

            }
        });

        return v;
    }
}
