/*
 * Shows a list of publication names, each as a checkbox bound to a boolean in the default
 * SharedPreferences. getView reads the stored flag to set the box. It also installs a click
 * listener that writes the box's new state back under the same key, which is "edge6" followed by
 * the lower-cased name.
 */
package air.epaper.protec.Orbyt.smartphone.adapter.edge6;

import air.epaper.protec.Orbyt.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import java.util.ArrayList;

public class Edge6PublicacionesAMostrarAdapter extends ArrayAdapter<String> {
	private LayoutInflater inflater;
	/**
	 * The same list passed to the ArrayAdapter superclass; getCount and getItem read it directly.
	 */
	private ArrayList<String> listaPublicaciones;
	private SharedPreferences preferences;
	/**
	 * Replaced on every click, since each click takes a fresh editor from preferences.
	 */
	private SharedPreferences.Editor editor;
	public Edge6PublicacionesAMostrarAdapter(Context context,
			ArrayList<String> listaPublicaciones) {
		super(context, R.layout.smartphone_descarga_automatica_row,
				listaPublicaciones);
		this.listaPublicaciones = listaPublicaciones;
		inflater = LayoutInflater.from(context);
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	@Override
	public int getCount() {
		return listaPublicaciones.size();
	}

	@Override
	public String getItem(int position) {
		return listaPublicaciones.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        final String item = getItem(position);
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.smartphone_descarga_automatica_row, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.cb_descarga_automatica);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.checkBox.setText(item);
        // For example, the name "Deportes" gives the key "edge6deportes"; a key that was never
        // written reads as false, so the box shows unchecked.
        boolean isActivo = preferences.getBoolean("edge6"+item.toLowerCase(), false);
        viewHolder.checkBox.setChecked(isActivo);

        // The listener is replaced on every bind and captures this row's item, so a recycled
        // checkbox writes to the key of the name it now shows.
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                editor = preferences.edit();
                editor.putBoolean("edge6"+item.toLowerCase(), viewHolder.checkBox.isChecked());
                // apply writes asynchronously and reports no failure, unlike commit.
                editor.apply();
            }
        });

		return convertView;
	}

	class ViewHolder {
		CheckBox checkBox;
	}


}
