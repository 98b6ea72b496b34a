/*
 * Lists edition names from one array, upper-cased, and shows a tick on the row at a fixed selected
 * position. A parallel array holds the value behind each name. The base ArrayAdapter is given no
 * objects, so the count and the items come from the arrays, and getValue returns the value at the
 * same index as a name.
 */
package air.epaper.protec.Orbyt.smartphone.adapter;

import air.epaper.protec.Orbyt.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class SEdicionPorDefectoAdapter extends ArrayAdapter<String> {

    private LayoutInflater inflater;
    /**
     * Indexed in step with valueEdiciones: row i shows nombreEdiciones[i], and getValue(i) returns
     * valueEdiciones[i].
     */
    private String[] nombreEdiciones;
    private String[] valueEdiciones;
    /**
     * Set only in the constructor. A value outside 0 to count minus 1, such as -1, leaves every
     * tick hidden.
     */
    private int positionSelected;

    public SEdicionPorDefectoAdapter(Context context, int textViewResourceId, String[] nombreEdiciones, String[] valueEdiciones, int positionSelected) {
        super(context, textViewResourceId);
        this.inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        this.nombreEdiciones = nombreEdiciones;
        this.valueEdiciones = valueEdiciones;
        this.positionSelected = positionSelected;
    }

    @Override
    public int getCount() {
        return nombreEdiciones.length;
    }

    @Override
    public String getItem(int position) {
        return nombreEdiciones[position];
    }

    public String getValue(int position) {
        return valueEdiciones[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final String nombre = nombreEdiciones[position];

        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.smartphone_ediciones_quiosco_row, parent, false);
            holder = new ViewHolder();
            holder.tvEdicion = (TextView) convertView.findViewById(R.id.tv_icon_text);
            holder.ivTick = (ImageView) convertView.findViewById(R.id.iv_tick);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvEdicion.setText(nombre.toUpperCase());

        if (position == positionSelected) {
            holder.ivTick.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the tick's space in the row. This branch also clears a tick left
            // over on a recycled row.
            holder.ivTick.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    private class ViewHolder {
        private TextView tvEdicion;
        private ImageView ivTick;
    }
}
