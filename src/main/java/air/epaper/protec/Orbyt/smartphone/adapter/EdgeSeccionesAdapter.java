/*
 * Lists sections as rows of upper-cased names and paints the row whose section equals the current
 * selection with a dark background, leaving the others transparent. The selection lives in one
 * field. setSeccionSeleccionada replaces it and asks the list to redraw, so getView checks every
 * visible row against the new selection. Rows are recycled through a ViewHolder tag that caches
 * the single TextView.
 */
package air.epaper.protec.Orbyt.smartphone.adapter;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.modelo.pdf.Seccion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class EdgeSeccionesAdapter extends ArrayAdapter<Seccion> {

    private ArrayList<Seccion> listaSecciones;
    LayoutInflater inflater;
    private Seccion seccionSeleccionada;

    public EdgeSeccionesAdapter(Context context, ArrayList<Seccion> listaSecciones, Seccion seccionSeleccionada) {
        super(context, R.layout.seccion_row_edge, listaSecciones);
        inflater = LayoutInflater.from(context);
        this.listaSecciones = listaSecciones;
        this.seccionSeleccionada = seccionSeleccionada;
    }

    /**
     * Changing the field alone would not repaint rows already on screen. notifyDataSetChanged
     * makes getView run again for them.
     */
    public void setSeccionSeleccionada(Seccion seccionSeleccionada) {
        this.seccionSeleccionada = seccionSeleccionada;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listaSecciones.size();
    }

    @Override
    public Seccion getItem(int position) {
        return listaSecciones.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the section's own id, not from its position.
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final Seccion seccion = getItem(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.seccion_row_edge, parent, false);
            holder = new ViewHolder();
            holder.tvSeccion = (TextView) convertView.findViewById(R.id.tv_seccion);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvSeccion.setText(seccion.getNombre().toUpperCase());
        if (seccion.equals(seccionSeleccionada)){
            holder.tvSeccion.setBackgroundResource(R.color.azul_oscuro_edge);
        } else {
            // This reset is needed because a recycled row may still carry the highlight from the
            // section it showed before.
            holder.tvSeccion.setBackgroundResource(R.color.transparent);
        }

        return convertView;
    }

    class ViewHolder {
        TextView tvSeccion;
    }
}
