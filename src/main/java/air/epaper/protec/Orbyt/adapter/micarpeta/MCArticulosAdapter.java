/*
 * Lists the articles the current user has saved, one row each with publication name and class,
 * article name, save date and a delete button. The constructor loads the list once from GestorSD
 * for the user returned by GeneralAPI. Taps on a row or on its delete button go to the
 * IMiCarpetaEvent callback with the row position. remove drops an entry from the backing list.
 */
package air.epaper.protec.Orbyt.adapter.micarpeta;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.GestorSD;
import air.epaper.protec.Orbyt.fragment.dialog.MiCarpetaDialogFragment;
import air.epaper.protec.Orbyt.interfaz.IMiCarpetaEvent;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.contratos.Usuario;
import air.epaper.protec.Orbyt.modelo.pdf.sd.ArticuloGuardado;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MCArticulosAdapter extends BaseAdapter {

    private ArrayList<ArticuloGuardado> listaArticulos;
    private LayoutInflater inflater;

    private IMiCarpetaEvent iMiCarpetaEvent;

    public MCArticulosAdapter(Context context, IMiCarpetaEvent iMiCarpetaEvent) {
        // Starts empty, so when no user is returned the adapter has zero rows instead of a null
        // list.
        listaArticulos = new ArrayList<ArticuloGuardado>();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Usuario u = GeneralAPI.getUsuario(context);

        this.iMiCarpetaEvent = iMiCarpetaEvent;

        if (u != null) {
            listaArticulos = GestorSD.getInstance(context).getArticulosGuardados(u);
        }
    }

    @Override
    public int getCount() {
        return listaArticulos.size();
    }

    @Override
    public ArticuloGuardado getItem(int position) {
        return listaArticulos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // getItemId returns 0 for every position, so item ids carry no article identity.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mc_articulos_row, null);

            holder = new ViewHolder();

            holder.llFondo = (LinearLayout) convertView.findViewById(R.id.llFondo);
            holder.tvNombre = (TextView) convertView.findViewById(R.id.tv_nombre_publicacion);
            holder.tvPagina = (TextView) convertView.findViewById(R.id.tv_nombre_articulo);
            holder.tvFecha = (TextView) convertView.findViewById(R.id.tv_nombre_fecha);
            holder.btEliminar = (Button) convertView.findViewById(R.id.bt_eliminar);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ArticuloGuardado a = listaArticulos.get(position);

        holder.tvNombre.setText(a.getNombrePublicacion().toUpperCase() + " / " + a.getClasePublicacion().toUpperCase());

        String articulo = "Art\u00edculo: " + a.getNombreArticulo();
        // An empty article name hides the line. Visibility is set in both branches because a
        // recycled row may still carry the state of the previous article.
        if (a.getNombreArticulo().length() == 0) {
            holder.tvPagina.setVisibility(View.GONE);
        } else {
            holder.tvPagina.setText(articulo);
            holder.tvPagina.setVisibility(View.VISIBLE);
        }

        // The stored time is read as milliseconds and shown as day/month/year in the default time
        // zone.
        String fecha = new SimpleDateFormat("dd/MM/yyyy").format(new Date(a.getFecha()));
        holder.tvFecha.setText(fecha);

        // Listeners are replaced on every bind so that a recycled row reports its current
        // position, not the one it was first built for.
        holder.llFondo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMiCarpetaEvent.abrirVisor(position);
            }
        });

        holder.btEliminar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMiCarpetaEvent.borrarArchivos(position, MiCarpetaDialogFragment.TipoPublicacion.ARTICULO);
            }
        });
        return convertView;
    }

    /**
     * Removes from the backing list only, and no observer is notified here. The caller has to call
     * notifyDataSetChanged before the rows and their captured positions match again.
     */
    public void remove(int index) {
        listaArticulos.remove(index);
    }

    private class ViewHolder {
        LinearLayout llFondo;
        TextView tvNombre;
        TextView tvPagina;
        TextView tvFecha;
        Button btEliminar;
    }

}
