/*
 * Lists the publications downloaded for the current user, each row showing name, edition, date,
 * size, a local thumbnail, a downloading marker and a delete button. The constructor fetches the
 * list once from GestorSD for the user given by GeneralAPI and leaves it empty when there is no
 * user. getView binds a recycled row through its holder. Taps on the row or its delete button go
 * to the IMiCarpetaEvent callback with the position. remove drops an entry from the backing list.
 */
package air.epaper.protec.Orbyt.adapter.micarpeta;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.GestorSD;
import air.epaper.protec.Orbyt.fragment.dialog.MiCarpetaDialogFragment;
import air.epaper.protec.Orbyt.interfaz.IMiCarpetaEvent;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.contratos.Usuario;
import air.epaper.protec.Orbyt.modelo.pdf.sd.PublicacionDescargada;
import air.epaper.protec.Orbyt.utils.BitmapUtils;
import air.epaper.protec.Orbyt.utils.OrbytUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class MCPublicacionesAdapter extends BaseAdapter {

    private ArrayList<PublicacionDescargada> listaPublicaciones;
    private LayoutInflater inflater;
    private Context context;

    private IMiCarpetaEvent iMiCarpetaEvent;

    public MCPublicacionesAdapter(Context context, IMiCarpetaEvent iMiCarpetaEvent) {
        // Empty default, so a missing user leaves zero rows rather than a null list.
        listaPublicaciones = new ArrayList<PublicacionDescargada>();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Usuario u = GeneralAPI.getUsuario(context);
        this.context = context;
        this.iMiCarpetaEvent = iMiCarpetaEvent;
        if (u != null) {
            listaPublicaciones = GestorSD.getInstance(context).getPublicacionesDescargadas(u);
        }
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
        return listaPublicaciones.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mc_publicaciones_row, null);

            holder = new ViewHolder();

            holder.llFondo = (LinearLayout) convertView.findViewById(R.id.ll_publicacion_descargada);
            holder.tvNombre = (TextView) convertView.findViewById(R.id.tv_nombre_publicacion);
            holder.tvEdicion = (TextView) convertView.findViewById(R.id.tv_nombre_edicion);
            holder.tvFecha = (TextView) convertView.findViewById(R.id.tv_nombre_fecha);
            holder.tvSize = (TextView) convertView.findViewById(R.id.tv_size);
            holder.ivImagen = (ImageView) convertView.findViewById(R.id.iv_imagen);
            holder.ivDescargando = (ImageView) convertView.findViewById(R.id.iv_descargando);
            holder.btEliminar = (Button) convertView.findViewById(R.id.bt_eliminar);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PublicacionDescargada p = getItem(position);

        // The downloading marker shows only while isDescargado is false. Visibility is set in
        // either case because a recycled row may still hold the previous publication's state.
        if (!p.isDescargado()) {
            holder.llFondo.setBackgroundResource(R.drawable.galeria_foto_background_new);
            holder.ivDescargando.setVisibility(View.VISIBLE);
        } else {
            holder.llFondo.setBackgroundResource(R.drawable.galeria_foto_background_new);
            holder.ivDescargando.setVisibility(View.GONE);
        }


        holder.tvNombre.setText(listaPublicaciones.get(position).getDatos().getNombrePublicacion().toUpperCase());

        String edicion = listaPublicaciones.get(position).getDatos().getEdicion();
        // A null or empty edition hides its line. Otherwise the line is made visible again, since
        // a recycled row may have hidden it.
        if (edicion == null || edicion.length() == 0) {
            holder.tvEdicion.setVisibility(View.GONE);
        } else {
            holder.tvEdicion.setVisibility(View.VISIBLE);
            holder.tvEdicion.setText(edicion);
        }
        // The anonymous listener can capture only a final variable, and holder is reassigned
        // above, so a final copy is taken.
        final ViewHolder viewHolder = holder;
        BitmapUtils.loadImagen(context, holder.ivImagen, "file://" + listaPublicaciones.get(position).getMiniatura(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                // On a failed load the image view is cleared, leaving the row without a thumbnail.
                viewHolder.ivImagen.setImageBitmap(null);
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {

            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });

        // The date from getDatos is handed straight to SimpleDateFormat, which accepts a Date or a
        // millisecond number, and is shown as day/month/year.
        String fecha = new SimpleDateFormat("dd/MM/yyyy").format(listaPublicaciones.get(position).getDatos().getFecha());
        holder.tvFecha.setText(fecha);

        holder.tvSize.setText(OrbytUtils.getPrettySize(p.getSize()));

        // Listeners are reassigned on each bind so they capture the row's current position rather
        // than the one from its first use.
        holder.llFondo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMiCarpetaEvent.abrirVisor(position);
            }
        });

        holder.btEliminar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMiCarpetaEvent.borrarArchivos(position, MiCarpetaDialogFragment.TipoPublicacion.PUBLICACION);
            }
        });

        return convertView;
    }

    /**
     * Only the backing list is changed. Calling notifyDataSetChanged afterwards is what makes the
     * view drop the row and refreshes the positions captured by the listeners.
     */
    public void remove(int index) {
        listaPublicaciones.remove(index);
    }

    /**
     * Holds the row's views so that findViewById runs only when a row is first inflated.
     */
    private class ViewHolder {
        LinearLayout llFondo;
        TextView tvNombre;
        TextView tvEdicion;
        TextView tvFecha;
        TextView tvSize;
        ImageView ivImagen;
        ImageView ivDescargando;
        Button btEliminar;
    }

}
