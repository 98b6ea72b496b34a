/*
 * Adapter that shows a list of date strings, one per row of the dialog item layout, reusing row
 * views through a holder.
 */
package air.epaper.protec.Orbyt.adapter;

import air.epaper.protec.Orbyt.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ElegirFechaAdapter extends ArrayAdapter<String> {

    private ArrayList<String> lista;
    private LayoutInflater inflater;

    public ElegirFechaAdapter(Context context, ArrayList<String> lista) {
        // The same list goes to ArrayAdapter and into lista, and the overridden getCount and
        // getItem read lista.
        super(context, R.layout.dialog_fecha_item, lista);
        this.lista = lista;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return lista.size();
    }

    @Override
    public String getItem(int position) {
        return lista.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View res = convertView;

        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating against the parent without attaching gives the row the parent's layout
            // params; the list view attaches the row itself.
            res = inflater.inflate(R.layout.dialog_fecha_item, parent, false);
            viewHolder.texto = res.findViewById(R.id.tv_texto_dialog);
            res.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) res.getTag();
        }

        viewHolder.texto.setText(this.lista.get(position));

        return res;
    }

    private class ViewHolder {
        TextView texto;
    }
}
