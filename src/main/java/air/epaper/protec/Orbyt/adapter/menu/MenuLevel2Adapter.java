/*
 * Feeds a list view with the categories of one menu group, one row per category showing its label
 * in upper case, tinted with the category's color. Rows are recycled through a view holder kept
 * under a keyed tag, next to the group itself.
 */
package air.epaper.protec.Orbyt.adapter.menu;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.modelo.menu.CategoriaMenu;
import air.epaper.protec.Orbyt.modelo.menu.GrupoMenu;
import air.epaper.protec.Orbyt.utils.ResourcesUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class MenuLevel2Adapter extends BaseAdapter {

    private Context context;
    private GrupoMenu grupoMenu;

    public MenuLevel2Adapter(Context context, GrupoMenu grupoMenu) {
        this.context = context;
        this.grupoMenu = grupoMenu;
    }

    @Override
    public int getCount() {
        // Count and items read the group's category list directly on each call, so the adapter
        // always reflects that list's current contents.
        return grupoMenu.getListaCategorias().size();
    }

    @Override
    public CategoriaMenu getItem(int position) {
        return grupoMenu.getListaCategorias().get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.menu_level2_row, null);
            holder = new ViewHolder();

            holder.tvNombreSubcategoria = (TextView) convertView.findViewById(R.id.tvNombreSubcategoria);

            // Keyed tags are needed because a row holds two objects. The group tag is set only
            // when the row is first inflated, which works because every row of this adapter
            // belongs to the same group.
            convertView.setTag(R.id.tag_grupo, grupoMenu);
            convertView.setTag(R.id.tag_viewHolder, holder);


        } else {
            // A recycled row already carries its holder, so only the text and color below are
            // rebound.
            holder = (ViewHolder) convertView.getTag(R.id.tag_viewHolder);
        }

        holder.tvNombreSubcategoria.setText(getItem(position).getLabel().toUpperCase());
        holder.tvNombreSubcategoria.setTextColor(ResourcesUtils.getColor(context, getItem(position).getColor()));


        return convertView;

    }


    class ViewHolder {
        TextView tvNombreSubcategoria;


    }
}
