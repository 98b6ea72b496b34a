/*
 * Shows one checkbox per kiosk entry for automatic edition downloads and stores each box's state
 * as a boolean in the app's default SharedPreferences. getView reads the stored flag to tick the
 * box. It then attaches a click listener that writes the new state back under the same key, so the
 * preferences, not the list items, decide what is checked. A single editor created in the
 * constructor is shared by every row's listener.
 */
package air.epaper.protec.Orbyt.smartphone.adapter;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.smartphone.modelo.ItemDescargaAutomatica;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import java.util.ArrayList;

/**
 * Adaptador para controlar la lista de kioskos para la descarga automatica de ediciones.
 *
 */
public class SDescargaAutomaticaAdapter extends ArrayAdapter<ItemDescargaAutomatica> {

    private LayoutInflater inflater;
    private ArrayList<ItemDescargaAutomatica> listaKioskos;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public SDescargaAutomaticaAdapter(Context context, ArrayList<ItemDescargaAutomatica> listaKioskos) {
        super(context, R.layout.smartphone_descarga_automatica_row, listaKioskos);
        this.listaKioskos = listaKioskos;
        this.inflater = LayoutInflater.from(context);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.editor = preferences.edit();
    }

    @Override
    public int getCount() {
        return listaKioskos.size();
    }

    @Override
    public ItemDescargaAutomatica getItem(int i) {
        return listaKioskos.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        final ItemDescargaAutomatica item = getItem(i);
        final Kiosko kiosko = item.getKiosko();
        if (view == null) {
            view = inflater.inflate(R.layout.smartphone_descarga_automatica_row, viewGroup, false);
            holder = new ViewHolder();
            holder.checkBox = (CheckBox) view.findViewById(R.id.cb_descarga_automatica);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.checkBox.setText(item.getNombreAMostrar());
        // EPI kiosks are keyed by the lowercased edition and the rest by the lowercased kiosk tpu,
        // as FCMIntentService reads it. The listener below must build the same key, or the saved state won't be read back.
        if (kiosko.isEpi()){
            holder.checkBox.setChecked(preferences.getBoolean(item.getEdicion().toLowerCase(), false));
        } else {
            holder.checkBox.setChecked(preferences.getBoolean(kiosko.getTpu().toLowerCase(), false));
        }

        // The holder variable is assigned in two branches, so the anonymous listener needs this
        // final copy to capture it.
        final ViewHolder viewHolder = holder;
        // A new listener is set on every bind. Otherwise a recycled checkbox would keep writing
        // under the key of the item it showed earlier.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kiosko.isEpi()){
                    // The CheckBox has already toggled when onClick runs, so isChecked() is the
                    // state to save. For example, unticking an EPI row whose edition is Norte
                    // stores false under norte.
                    editor.putBoolean(item.getEdicion().toLowerCase(), viewHolder.checkBox.isChecked());
                } else {
                    editor.putBoolean(kiosko.getTpu().toLowerCase(), viewHolder.checkBox.isChecked());
                }
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the next bind already reads the new value.
                editor.apply();
            }
        });

        return view;
    }

    class ViewHolder{
        CheckBox checkBox;
    }
}
