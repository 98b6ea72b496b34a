/*
 * Feeds a list view with the top menu level: two fixed leading rows followed by one row per menu
 * group. Positions 0 and 1 inflate their own layouts and carry no data. Every later position maps
 * to grupoMenus at position minus 2 and shows a colored square with the group label.
 */
package air.epaper.protec.Orbyt.adapter.menu;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.modelo.menu.GrupoMenu;
import air.epaper.protec.Orbyt.utils.ResourcesUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MenuLevel1Adapter extends BaseAdapter {

    private Context context;
    private ArrayList<GrupoMenu> grupoMenus;

    public MenuLevel1Adapter(Context context, ArrayList<GrupoMenu> grupoMenus){
        this.context = context;
        this.grupoMenus = grupoMenus;

    }
    @Override
    public int getCount() {
        // The two extra slots are the fixed rows, so an empty group list still yields a count of
        // 2.
        return grupoMenus.size() + 2;
    }

    @Override
    public GrupoMenu getItem(int position) {
        // Position 3 returns grupoMenus.get(1), while positions 0 and 1 get a fresh GrupoMenu
        // built from the position number itself.
        return position >= 2 ? grupoMenus.get(position - 2) : new GrupoMenu(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (position == 0) {
            // A new view is inflated on every call, for every row type, so the passed convertView
            // is not reused.
            convertView = LayoutInflater.from(context).inflate(R.layout.portada_menu_row,null);
            return  convertView;
        }else if(position == 1){
            convertView = LayoutInflater.from(context).inflate(R.layout.carpeta_menu_row,null);
            return convertView;
        }

        GrupoMenu grupoMenu = getItem(position);

        convertView = LayoutInflater.from(context).inflate(R.layout.menu_level1_row, null);
        if (convertView != null) {
            View vCategoria = convertView.findViewById(R.id.vColorCategoria);
            vCategoria.setBackground(ResourcesUtils.getCuadradosMenu(context, grupoMenu.getNombreColor()));
            TextView tvCategoria = (TextView) convertView.findViewById(R.id.tvNombreCategoria);
            tvCategoria.setText(grupoMenu.getLabel());
        }

        return convertView;

    }
}
