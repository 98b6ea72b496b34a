/*
 * Lists the pages the current user has saved, one row per page with publication name and type,
 * page number, publication date, a local thumbnail and a delete button. The list is read once in
 * the constructor from GestorSD for the user from GeneralAPI and stays empty when there is none.
 * Row and delete taps are passed to the IMiCarpetaEvent callback with the row position. remove
 * trims the backing list after a deletion.
 */
package air.epaper.protec.Orbyt.adapter.micarpeta;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.GestorSD;
import air.epaper.protec.Orbyt.fragment.dialog.MiCarpetaDialogFragment;
import air.epaper.protec.Orbyt.interfaz.IMiCarpetaEvent;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.contratos.Usuario;
import air.epaper.protec.Orbyt.modelo.pdf.sd.PaginaGuardada;
import air.epaper.protec.Orbyt.utils.BitmapUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MCPaginasAdapter extends BaseAdapter {

    private ArrayList<PaginaGuardada> listaPaginas;
    private LayoutInflater inflater;
    private Context context;

    private IMiCarpetaEvent iMiCarpetaEvent;

    public MCPaginasAdapter(Context context, IMiCarpetaEvent iMiCarpetaEvent) {
        // The empty list is kept when no user is returned, so getCount gives 0 rather than
        // failing.
        listaPaginas = new ArrayList<PaginaGuardada>();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Usuario u = GeneralAPI.getUsuario(context);
        this.context = context;
        this.iMiCarpetaEvent = iMiCarpetaEvent;

        if (u != null) {
            listaPaginas = GestorSD.getInstance(context).getPaginasGuardadas(u);
        }
    }

    @Override
    public int getCount() {
        return listaPaginas.size();
    }

    @Override
    public PaginaGuardada getItem(int position) {
        return listaPaginas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the saved page itself, unlike positions, which shift after remove.
        return listaPaginas.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mc_paginas_row, null);

            holder = new ViewHolder();

            holder.llFondo = (LinearLayout) convertView.findViewById(R.id.llFondo);
            holder.tvNombre = (TextView) convertView.findViewById(R.id.tv_nombre_publicacion);
            holder.tvPagina = (TextView) convertView.findViewById(R.id.tv_nombre_pagina);
            holder.tvFecha = (TextView) convertView.findViewById(R.id.tv_nombre_fecha);
            holder.ivImagen = (ImageView) convertView.findViewById(R.id.iv_imagen);
            holder.btEliminar = (Button) convertView.findViewById(R.id.bt_eliminar);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PaginaGuardada p = listaPaginas.get(position);

        holder.tvNombre.setText(p.getNombrePublicacion().toUpperCase() + " / " + p.getTipoPublicacion().toUpperCase());

        // Indices are zero-based, so index 0 shows "Página 1" and index 4 shows "Página 5".
        String name = "P\u00e1gina " + (p.getIndice() + 1);

        holder.tvPagina.setText(name);

        // The publication date is taken as milliseconds and formatted as day/month/year, with a
        // new formatter on each bind.
        String fecha = new SimpleDateFormat("dd/MM/yyyy").format(new Date(p.getFechaPublicacion()));
        holder.tvFecha.setText(fecha);

        BitmapUtils.loadImagen(context, holder.ivImagen, "file://" + p.getPathMiniatura(), null);

        // Both listeners are set on every bind and capture this call's position, so a recycled row
        // never reports the row it was first built for.
        holder.llFondo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMiCarpetaEvent.abrirVisor(position);
            }
        });

        holder.btEliminar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMiCarpetaEvent.borrarArchivos(position, MiCarpetaDialogFragment.TipoPublicacion.PAGINA);
            }
        });

        return convertView;
    }

    /**
     * Only the backing list changes. The caller must call notifyDataSetChanged afterwards, or
     * positions captured by listeners point at the wrong pages.
     */
    public void remove(int index) {
        listaPaginas.remove(index);
    }

    private class ViewHolder {
        LinearLayout llFondo;
        TextView tvNombre;
        TextView tvPagina;
        TextView tvFecha;
        ImageView ivImagen;
        Button btEliminar;
    }

}
