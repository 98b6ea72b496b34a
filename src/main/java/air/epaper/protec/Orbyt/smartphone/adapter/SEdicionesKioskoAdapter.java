/*
 * Lists the names of a list of editions, upper-cased, and ticks the row at positionSelected. The
 * base adapter holds no items. The count and the item text are read from listaEdiciones, and
 * getItem returns an edition's name, not the Edicion itself. setPositionSelected moves the
 * selection, and each bind compares the row position against it.
 */
package air.epaper.protec.Orbyt.smartphone.adapter;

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

public class SEdicionesKioskoAdapter extends ArrayAdapter<String> {

    private LayoutInflater inflater;
    private ArrayList<Edicion> listaEdiciones;
    private int positionSelected;

    public SEdicionesKioskoAdapter(Context context, int textViewResourceId, ArrayList<Edicion> listaEdiciones, int positionSelected) {
        super(context, textViewResourceId);
        this.inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        this.listaEdiciones = listaEdiciones;
        this.positionSelected = positionSelected;
    }

    /**
     * Only stores the index. Rows already drawn keep their tick until the caller triggers a
     * redraw, for example with notifyDataSetChanged.
     */
    public void setPositionSelected(int positionSelected){
        this.positionSelected = positionSelected;
    }

    @Override
    public int getCount() {
        return listaEdiciones.size();
    }

    @Override
    public String getItem(int i) {
        return listaEdiciones.get(i).getNombre();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        ViewHolder holder;
        // Reads the list directly, the same way getItem does, so the name and the position always
        // refer to the same edition.
        final String nombre = listaEdiciones.get(position).getNombre();

        if (view == null) {
            view = inflater.inflate(R.layout.smartphone_ediciones_quiosco_row, parent, false);
            holder = new ViewHolder();
            holder.tvIconText = (TextView) view.findViewById(R.id.tv_icon_text);
            holder.imageView = (ImageView) view.findViewById(R.id.iv_tick);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvIconText.setText(nombre.toUpperCase());

        if (position == positionSelected) {
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            // Hiding the tick here matters when a recycled row last showed the selected edition.
            holder.imageView.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    private class ViewHolder {
        private TextView tvIconText;
        private ImageView imageView;
    }
}
