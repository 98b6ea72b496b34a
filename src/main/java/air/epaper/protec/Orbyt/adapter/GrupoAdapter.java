/*
 * ViewPager adapter with one page per inner list of groups. The constructor inflates every page
 * and starts a GrupoInflaterAT task to fill each one, so paging only adds and removes these cached
 * views and never rebuilds them.
 */
package air.epaper.protec.Orbyt.adapter;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.adapter.inflater.GrupoInflaterAT;
import air.epaper.protec.Orbyt.modelo.grupo.Grupo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class GrupoAdapter extends PagerAdapter {

    private ArrayList<ArrayList<Grupo>> listArrayListGrupo;
    private List<LinearLayout> listViews;

    public GrupoAdapter(ArrayList<ArrayList<Grupo>> listArrayListGrupo, Activity activity) {
        this.listArrayListGrupo = listArrayListGrupo;

        listViews = new ArrayList<>();

        // getCount reads listArrayListGrupo, so the field must be assigned first; the page set is
        // fixed here, and groups added to the list later get no page.
        for (int i = 0; i < getCount(); i++) {
            LinearLayout itemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.home_fragment_distribution, null);
            // The task gets the page view, its groups and the page index; the page is stored at
            // once and can be shown before the task has filled it.
            new GrupoInflaterAT(itemView, listArrayListGrupo.get(i), activity, i).execute();
            listViews.add(itemView);
        }
    }

    @Override
    public int getCount() {
        return listArrayListGrupo.size();
    }

    /**
     * Older View-based PagerAdapter overloads, kept alongside the ViewGroup versions.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((LinearLayout) object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing a page from the pager does not discard it; it stays in listViews and is added
        // back on the next instantiateItem.
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == (LinearLayout) arg1;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View vistaHome = getVistaHome(position);
        ((ViewPager) container).addView(vistaHome, 0);

        return vistaHome;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View vistaHome = getVistaHome(position);
        container.addView(vistaHome, 0);
        return vistaHome;
    }

    private View getVistaHome(int position) {
        return listViews.get(position);
    }
}
