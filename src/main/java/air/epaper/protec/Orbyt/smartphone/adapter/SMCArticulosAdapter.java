/*
 * Backs the folder view of saved articles. The constructor loads the current user's saved articles
 * from GestorSD, or leaves the list empty when getUsuario returns null. Each row shows the
 * publication and class names, the article name when there is one, and the date as dd/MM/yyyy.
 * Tapping a row asks IDescargasEvent to open the viewer at that position, and the checkbox toggles
 * that position in the inherited publicacionesMarcadas list.
 */
package air.epaper.protec.Orbyt.smartphone.adapter;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.GestorSD;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.contratos.Usuario;
import air.epaper.protec.Orbyt.modelo.pdf.sd.ArticuloGuardado;
import air.epaper.protec.Orbyt.smartphone.interfaz.IDescargasEvent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Adaptador de la lista de articulos en el modo carpeta.
 *
 */
public class SMCArticulosAdapter extends SMiCarpetaAdapter {

    private ArrayList<ArticuloGuardado> listaArticulos;
    private LayoutInflater inflater;
    private Context context;
    private IDescargasEvent iDescargasEvent;

    public SMCArticulosAdapter(Context context, IDescargasEvent iDescargasEvent){
        // The list starts empty so that getCount still works when no user is found and the load
        // below is skipped.
        this.listaArticulos = new ArrayList<>();
        this.inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        Usuario usuario = GeneralAPI.getUsuario(context);
        this.iDescargasEvent = iDescargasEvent;
        if (usuario != null){
            listaArticulos = GestorSD.getInstance(context).getArticulosGuardados(usuario);
        }
        this.context = context;
        publicacionesMarcadas = new ArrayList<>();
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
        // Every row reports id 0, so these ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;

        if (view == null) {
            // The row is inflated without a parent, so the layout params on the XML root are not
            // applied.
            view = inflater.inflate(R.layout.smartphone_mc_articulos_row, null);
            holder = new ViewHolder();
            holder.llFondo = (LinearLayout) view.findViewById(R.id.llFondo);
            holder.tvNombre = (TextView) view.findViewById(R.id.tv_nombre_publicacion);
            holder.tvPagina = (TextView) view.findViewById(R.id.tv_nombre_articulo);
            holder.tvFecha = (TextView) view.findViewById(R.id.tv_nombre_fecha);
            holder.cbArticulos = (CheckBox) view.findViewById(R.id.cbArticulos);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ArticuloGuardado articulo = listaArticulos.get(position);

        holder.tvNombre.setText(articulo.getNombrePublicacion().toUpperCase() + " / "  + articulo.getClasePublicacion().toUpperCase());

        String nombreArticulo = context.getString(R.string.articulo, articulo.getNombreArticulo());
        // An empty article name hides this line. The formatted string is built before the check
        // but used only when the name is non-empty.
        if(articulo.getNombreArticulo().length() == 0){
            holder.tvPagina.setVisibility(View.GONE);
        } else {
            holder.tvPagina.setText(nombreArticulo);
            holder.tvPagina.setVisibility(View.VISIBLE);
        }

        String fechaFormat = new SimpleDateFormat("dd/MM/yyyy").format(new Date(articulo.getFecha()));

        holder.tvFecha.setText(fechaFormat);

        holder.llFondo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iDescargasEvent.abrirVisor(position);
            }
        });

        // The checked state is read from the marks on each bind, because a recycled checkbox keeps
        // the state of its previous row.
        holder.cbArticulos.setChecked(publicacionesMarcadas.contains(position));
        holder.cbArticulos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(publicacionesMarcadas.contains(position)){
                    // The Integer cast makes this call remove(Object), which deletes the mark
                    // equal to position. With marks [3, 0, 7] and position 0 the result is [3, 7],
                    // while remove(int) would give [0, 7].
                    publicacionesMarcadas.remove((Integer)position);
                } else {
                    publicacionesMarcadas.add((Integer)position);
                }
            }
        });

        return view;
    }

    public void remove(ArrayList<ArticuloGuardado> articulos){
        for(ArticuloGuardado articulo : articulos){
            listaArticulos.remove(articulo);
        }
        // Marks are indexes into the old list, so they are cleared instead of pointing at shifted
        // rows. Nothing here redraws the list.
        publicacionesMarcadas.clear();
    }

    private class ViewHolder {
        LinearLayout llFondo;
        TextView tvNombre;
        TextView tvPagina;
        TextView tvFecha;
        CheckBox cbArticulos;
    }
}
