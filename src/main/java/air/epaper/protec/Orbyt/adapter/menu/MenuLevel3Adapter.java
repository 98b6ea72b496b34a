/*
 * Feeds an adapter view with the publication icons of the menu, taken from a category when one was
 * given and otherwise from the group. Each row is an image whose background uses the group's
 * color. Its picture is loaded from a remote base URL after the icon name is rewritten by
 * getPublicacionMenuIconWithAndInserted.
 */
package air.epaper.protec.Orbyt.adapter.menu;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.modelo.menu.CategoriaMenu;
import air.epaper.protec.Orbyt.modelo.menu.GrupoMenu;
import air.epaper.protec.Orbyt.modelo.menu.PublicacionMenu;
import air.epaper.protec.Orbyt.utils.BitmapUtils;
import air.epaper.protec.Orbyt.utils.ResourcesUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class MenuLevel3Adapter extends BaseAdapter {

    private Context context;
    private GrupoMenu grupoMenu;
    private CategoriaMenu categoriaMenu;

    public MenuLevel3Adapter(Context context, GrupoMenu grupoMenu, CategoriaMenu categoriaMenu) {
        this.context = context;
        this.grupoMenu = grupoMenu;
        this.categoriaMenu = categoriaMenu;
    }

    public GrupoMenu getGrupoMenu() {
        return grupoMenu;
    }

    @Override
    public int getCount() {
        // When categoriaMenu is null, the group's own publication list is used. getItem picks from
        // the same list, so positions always match the count.
        return categoriaMenu != null ? categoriaMenu.getListaPublicacion().size()
                : grupoMenu.getListaPublicaciones().size();
    }

    @Override
    public PublicacionMenu getItem(int position) {
        return categoriaMenu != null ? categoriaMenu.getListaPublicacion().get(position)
                : grupoMenu.getListaPublicaciones().get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final PublicacionMenu pm = getItem(position);
        ViewHolder holder = null;

        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.menu_level3_row, null);

            holder = new ViewHolder();
            holder.ivPublicacionMenu = (ImageView) convertView.findViewById(R.id.ivPublicacionMenu);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.ivPublicacionMenu.setBackgroundColor(ResourcesUtils.getColor(context, grupoMenu.getColor()));

        // The rewritten icon name is appended to the fixed base URL, and no loading listener is
        // passed.
        BitmapUtils.loadImagen(context, holder.ivPublicacionMenu, "http://kiosk.example/" + getPublicacionMenuIconWithAndInserted(pm.getIcon()), null);


        return convertView;

    }

    /**
     * Inserts "and_" after the "img_menu_" prefix, so "img_menu_news.png" becomes
     * "img_menu_and_news.png". Every occurrence is replaced, and a name without the prefix comes
     * back unchanged. icono must not be null.
     */
    private String getPublicacionMenuIconWithAndInserted(String icono) {
        String string = "img_menu_and_";

        return icono.replace("img_menu_", string);
    }

    class ViewHolder {
        ImageView ivPublicacionMenu;
    }
}
