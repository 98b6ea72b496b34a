/*
 * Adapter for a spinner or popup list of categories that shows each category name in upper case;
 * it also holds a selected position and a last view, which callers set and read.
 */
package air.epaper.protec.Orbyt.adapter;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.modelo.grupo.Categoria;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class SpinnerPopupPublicacionesAdapter extends ArrayAdapter<Categoria> {

    private LayoutInflater inflater;
    private View vLast;
    private int positionSelected;

    /**
     * Items come from the list handed to ArrayAdapter, so getItem and getCount are the inherited
     * versions.
     */
    public SpinnerPopupPublicacionesAdapter(Context context, int resource, List<Categoria> objects, int positionSelected) {
        super(context, resource, objects);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.positionSelected = positionSelected;
    }

    /**
     * Holds a view reference supplied by callers and hands it back unchanged through getvLast.
     */
    public void setvLast(View vLast) {
        this.vLast = vLast;
    }

    public View getvLast() {
        return vLast;
    }

    public int getPositionSelected() {
        return positionSelected;
    }

    public void setPositionSelected(int positionSelected) {
        this.positionSelected = positionSelected;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View res = convertView;

        ViewHolder viewHolder;
        Categoria categoria;

        // A new row stores its text view in a holder tag; recycled rows reuse it and only the text
        // is set again for each position.
        if (convertView == null) {
            res = inflater.inflate(R.layout.spinner_publicacion_row, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvText = res.findViewById(R.id.tv_icon_text);
            res.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) res.getTag();

        categoria = getItem(position);
        // A category with a null name throws here.
        viewHolder.tvText.setText(categoria.getNombre().toUpperCase());

        return res;
    }

    class ViewHolder {
        TextView tvText;

    }
}
