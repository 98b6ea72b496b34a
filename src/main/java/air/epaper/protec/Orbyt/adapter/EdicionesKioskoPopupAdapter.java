/*
 * Adapter for a popup list of editions: each row shows an edition name in upper case, and a tick
 * marks the row at the selected position, which callers can read and change.
 */
package air.epaper.protec.Orbyt.adapter;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.modelo.publicacion.Edicion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class EdicionesKioskoPopupAdapter extends ArrayAdapter<String> {

    private ArrayList<Edicion> listaEdiciones;
    private LayoutInflater inflater;
    private int positionSelected;

    /**
     * The super constructor gets no item list, so getCount and getItem are overridden to read
     * listaEdiciones directly; the list is held by reference, so later changes to it show on the
     * next redraw.
     */
    public EdicionesKioskoPopupAdapter(Context context, int resource, ArrayList<Edicion> listaEdiciones, int positionSelected) {
        super(context, resource);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listaEdiciones = listaEdiciones;
        this.positionSelected = positionSelected;
    }

    public int getPositionSelected() {
        return positionSelected;
    }

    /**
     * Only read in getView, so a new value shows on rows drawn after the change.
     */
    public void setPositionSelected(int positionSelected) {
        this.positionSelected = positionSelected;
    }

    @Override
    public int getCount() {
        return listaEdiciones.size();
    }

    @Override
    public String getItem(int position) {
        return listaEdiciones.get(position).getNombre();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View res = convertView;

        String heading = listaEdiciones.get(position).getNombre();
        ViewHolder holder;

        if (convertView == null) {
            // A new row stores its views in a holder tag, so recycled rows skip the findViewById
            // lookups.
            res = inflater.inflate(R.layout.ediciones_popup_quiosoco_row, null);
            holder = new ViewHolder();
            holder.tvIconText = res.findViewById(R.id.tv_icon_text);
            holder.imageView = res.findViewById(R.id.iv_tick);
            res.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvIconText.setText(heading.toUpperCase());
        if (position == positionSelected)
            holder.imageView.setVisibility(View.VISIBLE);
        else
            holder.imageView.setVisibility(View.INVISIBLE);

        return res;
    }


    private class ViewHolder {
        TextView tvIconText;
        ImageView imageView;
    }
}
