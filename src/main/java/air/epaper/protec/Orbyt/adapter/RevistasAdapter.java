/*
 * ViewPager adapter that lays out a magazine's issues six per page. Page views are created on
 * demand and cached in a map shared with the caller, and each is registered with the
 * JazzyViewPager for its transition effects. Only the first view created through this adapter,
 * usually page 0, is filled with issue data here through RevistasAdapterAPI; the others are tagged
 * false.
 */
package air.epaper.protec.Orbyt.adapter;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionRevista;
import air.epaper.protec.Orbyt.view.JazzyViewPager;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

public class RevistasAdapter extends PagerAdapter {

    private PublicacionGrupoHome publicacionGroupHome;
    private Kiosko kiosko;
    private Activity activity;
    private JazzyViewPager viewPager;
    /**
     * Shared with the caller; a page found here is returned as it is, so views outlive destroyItem
     * and are never filled again.
     */
    private HashMap<Integer, View> integerViewHashMap;
    private int count;
    /**
     * Cleared when the first view is built, so setData runs for page 0 and for whichever view is
     * built first.
     */
    private boolean firstView = true;
    private PublicacionRevista publicacionRevista;

    public RevistasAdapter(Activity activity, PublicacionRevista publicacionRevista, JazzyViewPager viewPager, HashMap<Integer, View> integerViewHashMap, Kiosko kiosko, PublicacionGrupoHome publicacionGroupHome) {
        // The page count is the ceiling of issues over 6: 13 issues give 2 full pages plus 1, so
        // 3; 12 give 2; 0 give 0.
        if (publicacionRevista.getListaNumeros().size() % 6 == 0)
            count = publicacionRevista.getListaNumeros().size() / 6;
        else
            count = (publicacionRevista.getListaNumeros().size() / 6) + 1;

        this.publicacionGroupHome = publicacionGroupHome;
        this.kiosko = kiosko;
        this.activity = activity;
        this.viewPager = viewPager;
        this.publicacionRevista = publicacionRevista;
        this.integerViewHashMap = integerViewHashMap;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((LinearLayout) object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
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

        // Registers the view under its position so the JazzyViewPager can find it when animating.
        viewPager.setObjectForPosition(vistaHome, position);
        return vistaHome;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View vistaHome = getVistaHome(position);
        container.addView(vistaHome, 0);
        viewPager.setObjectForPosition(vistaHome, position);
        return vistaHome;
    }

    private View getVistaHome(int position) {
        if (integerViewHashMap.containsKey(position))
            return integerViewHashMap.get(position);

        View itemView = LayoutInflater.from(activity).inflate(R.layout.revista_fragment_multimode, null);
        // The first view built is filled even when it is not page 0, for example when the pager
        // opens at a later page; the tag records whether setData ran for that view.
        if (position == 0 || firstView) {
            firstView = false;
            itemView.setTag(true);
            RevistasAdapterAPI.setData(activity, itemView, position, publicacionRevista, kiosko, publicacionGroupHome);
        } else
            itemView.setTag(false);

        integerViewHashMap.put(position, itemView);

        return itemView;
    }
}
