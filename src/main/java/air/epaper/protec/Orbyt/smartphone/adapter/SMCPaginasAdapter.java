/*
 * Backs the folder view of saved pages. The constructor loads the current user's saved pages from
 * GestorSD, or keeps an empty list when getUsuario returns null. Each row shows the publication
 * and type names, a page number counted from one, the publication date, a thumbnail read from a
 * local file and, when it is positive, the size. Tapping a row asks IDescargasEvent to open the
 * viewer at that position, and the checkbox toggles that position in the inherited
 * publicacionesMarcadas list.
 */
package air.epaper.protec.Orbyt.smartphone.adapter;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.GestorSD;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.contratos.Usuario;
import air.epaper.protec.Orbyt.modelo.pdf.sd.PaginaGuardada;
import air.epaper.protec.Orbyt.smartphone.interfaz.IDescargasEvent;
import air.epaper.protec.Orbyt.utils.BitmapUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Adaptador de la lista de paginas en el modo carpeta.
 *
 */
public class SMCPaginasAdapter extends SMiCarpetaAdapter {

    private ArrayList<PaginaGuardada> listaPaginas;
    private LayoutInflater inflater;
    private Context context;
    private IDescargasEvent iDescargasEvent;

    public SMCPaginasAdapter(Context context, IDescargasEvent iDescargasEvent){
        this.listaPaginas = new ArrayList<>();
        this.inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        Usuario usuario = GeneralAPI.getUsuario(context);
        this.context = context;
        this.iDescargasEvent = iDescargasEvent;
        if(usuario != null){
            listaPaginas = GestorSD.getInstance(context).getPaginasGuardadas(usuario);
        }
        publicacionesMarcadas = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return listaPaginas.size();
    }

    @Override
    public PaginaGuardada getItem(int i) {
        return listaPaginas.get(i);
    }

    @Override
    public long getItemId(int position) {
        // Unlike the article adapter, ids here come from each saved page's own id.
        return listaPaginas.get(position).getId();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;

        if (view == null) {
            view = inflater.inflate(R.layout.smartphone_mc_paginas_row, parent, false);
            holder = new ViewHolder();
            holder.llFondo = (LinearLayout) view.findViewById(R.id.llFondo);
            holder.tvNombre = (TextView) view.findViewById(R.id.tv_nombre_publicacion);
            holder.tvPagina = (TextView) view.findViewById(R.id.tv_nombre_pagina);
            holder.tvFecha = (TextView) view.findViewById(R.id.tv_nombre_fecha);
            holder.ivImagen = (ImageView) view.findViewById(R.id.iv_imagen);
            holder.cbPaginas = (CheckBox) view.findViewById(R.id.cbPaginas);
            holder.tvSize = (TextView) view.findViewById(R.id.tv_size);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        PaginaGuardada pagina = listaPaginas.get(position);

        holder.tvNombre.setText(pagina.getNombrePublicacion().toUpperCase() + " / "  + pagina.getTipoPublicacion().toUpperCase());

        // The stored index counts from zero. Adding one gives the number shown, so index 0 reads
        // as page 1.
        String nombrePagina = context.getString(R.string.pagina, pagina.getIndice() + 1);

        holder.tvPagina.setText(nombrePagina);

        // Day and month are zero-padded to two digits, and the year has four.
        String fechaFormat = new SimpleDateFormat("dd/MM/yyyy").format(new Date(pagina.getFechaPublicacion()));

        holder.tvFecha.setText(fechaFormat);

        BitmapUtils.loadImagen(context, holder.ivImagen, "file://" + pagina.getPathMiniatura(), null);

        holder.llFondo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iDescargasEvent.abrirVisor(position);
            }
        });

        // Sizes of zero or less are not shown. INVISIBLE also hides a size left over from a
        // recycled row while keeping its space.
        if (pagina.getSize() > 0) {
            holder.tvSize.setVisibility(View.VISIBLE);
            holder.tvSize.setText(pagina.getPrettySize());
        } else {
            holder.tvSize.setVisibility(View.INVISIBLE);
        }

        // The checked state comes from the marks on each bind, because a recycled checkbox keeps
        // the state of its previous row.
        holder.cbPaginas.setChecked(publicacionesMarcadas.contains(position));
        holder.cbPaginas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (publicacionesMarcadas.contains(position)) {
                    // The Integer cast selects remove(Object), which deletes the mark equal to
                    // position. With marks [3, 0, 7] and position 0 the result is [3, 7], not the
                    // [0, 7] that remove(int) would give.
                    publicacionesMarcadas.remove((Integer) position);
                } else {
                    publicacionesMarcadas.add((Integer) position);
                }
            }
        });

        return view;
    }

    /**
     * Pages are removed by equality with the given objects. All marks are then cleared because
     * they index the old positions, and the list is not redrawn here.
     */
    public void remove(ArrayList<PaginaGuardada> paginasGuardadas) {
        for (PaginaGuardada pagina : paginasGuardadas){
            listaPaginas.remove(pagina);
        }
        publicacionesMarcadas.clear();
    }

    private class ViewHolder {
        LinearLayout llFondo;
        TextView tvNombre;
        TextView tvPagina;
        TextView tvFecha;
        ImageView ivImagen;
        CheckBox cbPaginas;
        TextView tvSize;
    }
}
