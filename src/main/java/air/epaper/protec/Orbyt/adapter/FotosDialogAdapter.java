/*
 * Adapter for a list of photo galleries: each row shows the gallery name and a thumbnail of its
 * first photo. The thumbnail loads through BitmapUtils into a recycled row view.
 */
package air.epaper.protec.Orbyt.adapter;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.GaleriaFotos;
import air.epaper.protec.Orbyt.utils.BitmapUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class FotosDialogAdapter extends ArrayAdapter<GaleriaFotos> {

    private LayoutInflater inflater;
    private Context context;

    public FotosDialogAdapter(Context context, List<GaleriaFotos> objects) {
        super(context, R.layout.fotos_dialog_fragment_row, objects);
        this.context = context;
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View res = convertView;
        ViewHolder viewHolder;

        if (res == null) {
            res = inflater.inflate(R.layout.fotos_dialog_fragment_row, null);

            viewHolder = new ViewHolder();
            viewHolder.ivFoto = res.findViewById(R.id.iv_imagen);
            viewHolder.tvTextoFoto = res.findViewById(R.id.tv_texto_imagen);

            res.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) res.getTag();

        GaleriaFotos currentItem = getItem(position);

        viewHolder.tvTextoFoto.setText(currentItem.getNombre());

        // The path joins the base URL, folder, a slash and the first photo's name: base "img/",
        // folder "g1" and photo "a.jpg" give "img/g1/a.jpg"; no separator goes between base and
        // folder, and a gallery with no photos throws on get(0).
        String sourceImagen =
                currentItem.getUrl()
                        + currentItem.getCarpeta()
                        + "/"
                        + currentItem.getListaFotos().get(0).getNombreFoto();

        // No loading listener is passed, so this row gets no progress or failure handling.
        BitmapUtils.loadImagen(context, viewHolder.ivFoto, sourceImagen, null);

        return res;
    }

    private class ViewHolder {
        ImageView ivFoto;
        TextView tvTextoFoto;
    }
}
