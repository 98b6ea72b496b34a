/*
 * Fills each row of the downloaded-publications list with the item's name, optional edition, local
 * thumbnail, date and size, and lets the user open an item or mark it for deletion. getView reuses
 * row views through a ViewHolder kept as the view tag, then passes binding to setInfoPublicacion.
 * Marked rows are stored as Integer positions in the inherited publicacionesMarcadas list. The
 * checkbox listener updates that list and calls IDescargasEdge6.mostrarPapelera. remove drops the
 * given items from the shared list and clears every mark, because positions no longer line up
 * after a removal.
 */
package air.epaper.protec.Orbyt.smartphone.adapter.edge6;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.modelo.pdf.sd.PublicacionDescargada;
import air.epaper.protec.Orbyt.smartphone.adapter.SMiCarpetaAdapter;
import air.epaper.protec.Orbyt.smartphone.interfaz.IDescargasEdge6;
import air.epaper.protec.Orbyt.smartphone.interfaz.IDescargasEvent;
import air.epaper.protec.Orbyt.utils.BitmapUtils;
import air.epaper.protec.Orbyt.utils.OrbytUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class Edge6DescargasAdapter extends SMiCarpetaAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference as passed in, so remove() edits the caller's list; getCount, getItem and
     * getItemId all read it by position.
     */
    private ArrayList<PublicacionDescargada> listaPublicaciones;
    /**
     * Receives abrirVisor(position) when a row background is tapped.
     */
    private IDescargasEvent iDescargasEvent;
    /**
     * Told through mostrarPapelera, after every checkbox click, whether at least one row is
     * marked.
     */
    private IDescargasEdge6 iDescargasEdge6;

    public Edge6DescargasAdapter(Context context, IDescargasEvent iDescargasEvent,
                                 IDescargasEdge6 iDescargasEdge6, ArrayList<PublicacionDescargada> listaPublicaciones) {
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.iDescargasEvent = iDescargasEvent;
        this.iDescargasEdge6 = iDescargasEdge6;
        this.listaPublicaciones = listaPublicaciones;
        // Starts with no marked positions, so no checkbox begins checked; the checkbox listener in
        // setInfoPublicacion adds and removes Integer positions here.
        publicacionesMarcadas = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return listaPublicaciones.size();
    }

    @Override
    public PublicacionDescargada getItem(int position) {
        return listaPublicaciones.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the publication's own id, not its position.
        return listaPublicaciones.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A null convertView means no row is available for reuse, so one is inflated and its child
        // views are looked up once and cached in a ViewHolder tag; recycled rows reuse that
        // holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.smartphone_mc_publicaciones_row, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.llFondo = (LinearLayout) convertView.findViewById(R.id.ll_publicacion_descargada);
            viewHolder.tvNombre = (TextView) convertView.findViewById(R.id.tv_nombre_publicacion);
            viewHolder.tvEdicion = (TextView) convertView.findViewById(R.id.tv_nombre_edicion);
            viewHolder.tvFecha = (TextView) convertView.findViewById(R.id.tv_nombre_fecha);
            viewHolder.tvSize = (TextView) convertView.findViewById(R.id.tv_size);
            viewHolder.ivImagen = (ImageView) convertView.findViewById(R.id.iv_imagen);
            viewHolder.ivDescargando = (ImageView) convertView.findViewById(R.id.iv_descargando);
            viewHolder.cbPublicaciones = (CheckBox) convertView.findViewById(R.id.cbPublicaciones);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PublicacionDescargada publicacionSeleccionada = getItem(position);
        // Every text, visibility and listener is set again on each call, since a recycled row
        // still carries the previous item's content.
        setInfoPublicacion(publicacionSeleccionada, viewHolder, position);

        return convertView;
    }

    /**
     * Pone la informacion como el nombre, la edicion, la fecha, etc... (de las publicaciones descargadas)
     * @param viewHolder ViewHolder que contiene las referencias a las vistas
     * @param position posicion en el listado
     */
    private void setInfoPublicacion(PublicacionDescargada publicacionDescargada, final ViewHolder viewHolder, final int position) {
        // The parameter and listaPublicaciones.get(position) are the same item, because getView
        // passes getItem(position).
        viewHolder.tvNombre.setText(listaPublicaciones.get(position).getDatos().getNombrePublicacion().toUpperCase());

        String edicionPublicacion = listaPublicaciones.get(position).getDatos().getEdicion();
        // A null or empty edition hides the line with GONE so it takes no space; otherwise it is
        // made visible again, which a recycled row needs if it was hidden for an earlier item.
        if(edicionPublicacion != null && edicionPublicacion.length() != 0){
            viewHolder.tvEdicion.setVisibility(View.VISIBLE);
            viewHolder.tvEdicion.setText(edicionPublicacion);
        }else{
            viewHolder.tvEdicion.setVisibility(View.GONE);
        }

        BitmapUtils.loadImagen(context, viewHolder.ivImagen, "file://" + listaPublicaciones.get(position).getMiniatura(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                viewHolder.ivImagen.setImageBitmap(null);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });

        // Uses the device locale with zero-padded day, month and four-digit year separated by
        // slashes.
        String fecha = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(listaPublicaciones.get(position).getDatos().getFecha());
        viewHolder.tvFecha.setText(fecha);

        viewHolder.tvSize.setText(OrbytUtils.getPrettySize(publicacionDescargada.getSize()));

        // Taps on the row background open the viewer for this position, while the checkbox has its
        // own listener.
        viewHolder.llFondo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iDescargasEvent.abrirVisor(position);
            }
        });

        // The checked state comes from the marked positions, not from the recycled view, so marks
        // survive scrolling.
        viewHolder.cbPublicaciones.setChecked(publicacionesMarcadas.contains(position));
        viewHolder.cbPublicaciones.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox cbSeleccionado = (CheckBox)view;
                if(cbSeleccionado.isChecked()){
                    publicacionesMarcadas.add(position);
                }else{
                    // Integer.valueOf makes this remove(Object), which deletes the value equal to
                    // position; passing the int would remove by index instead, so unmarking
                    // position 5 while only two rows are marked would throw.
                    publicacionesMarcadas.remove(Integer.valueOf(position));
                }
                // The trash action is shown while any row is marked and hidden once the last mark
                // is cleared.
                iDescargasEdge6.mostrarPapelera(publicacionesMarcadas.size() > 0);
            }
        });

    }

    /**
     * Caches the row's child views so findViewById runs only when a row is inflated.
     */
    private class ViewHolder {
        LinearLayout llFondo;
        TextView tvNombre;
        TextView tvEdicion;
        TextView tvFecha;
        TextView tvSize;
        ImageView ivImagen;
        ImageView ivDescargando;
        CheckBox cbPublicaciones;
    }

    /**
     * Removes each given item from the shared list by equality, then clears every mark because the
     * remaining items move to new positions; an item not in the list leaves it unchanged.
     */
    public void remove(ArrayList<PublicacionDescargada> listaPublicacionesBorrar){
        for(PublicacionDescargada publicacionDescargada : listaPublicacionesBorrar) {
            listaPublicaciones.remove(publicacionDescargada);
        }
        publicacionesMarcadas.clear();
    }

}
