/*
 * Home screen fragment that pages through groups in a ViewPager and shows advertising banners when
 * the device is online. onAttach parses the home XML stored in default shared preferences into the
 * group list and keeps the host activity as an IMostrarProgress. onCreateView hides the host's
 * progress indicator and inflates the layout. onResume rebuilds the pager through setupView and
 * sends analytics. The instance is retained when the activity is recreated, so the tracked flag
 * survives, while onAttach parses the XML again for each new host activity.
 */
package air.epaper.protec.Orbyt.fragment;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.adapter.GrupoAdapter;
import air.epaper.protec.Orbyt.interfaz.IMostrarProgress;
import air.epaper.protec.Orbyt.metricas.TrackingHelper;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.grupo.Grupo;
import air.epaper.protec.Orbyt.modelo.grupo.utils.GrupoUtils;
import air.epaper.protec.Orbyt.parser.LeerXMLHome;
import air.epaper.protec.Orbyt.stats.OrbytAnalitica;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.view.CirclePageIndicator;

import android.app.Activity;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.lanrelor.utils.logmanager.LogManager;

import java.util.ArrayList;

public class GrupoFragment extends Fragment {

    private ViewPager viewPager;
    private GrupoAdapter grupoAdapter;
    private CirclePageIndicator circlePageIndicator;
    private ArrayList<Grupo> listGrupos;
    private LogManager logManager = new LogManager(GrupoFragment.class.getName());
    /**
     * Set after the first resume, so the "portada" page view is sent once per fragment instance.
     * Retaining the instance keeps this flag true across rotations.
     */
    private boolean tracked;
    private IMostrarProgress iMostrarProgress;

    @Override
    public void onAttach(Activity activity) {
        logManager.onFragmentAttached();
        getArguments();

        // The XML is stored under the Grupo class name. An empty string is passed to the parser
        // when nothing has been saved.
        String strXMLHome = PreferenceManager.getDefaultSharedPreferences(activity).getString(Grupo.class.getName(), "");
        listGrupos = LeerXMLHome.parseaXMLHome(strXMLHome, activity);

        // The host is kept only if it implements IMostrarProgress. onCreateView calls it without
        // checking, so the host activity must implement the interface.
        if(activity instanceof IMostrarProgress){
            iMostrarProgress = (IMostrarProgress)activity;
        }

        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the retained fragment doesn't keep a reference to the old activity after it
        // detaches.
        iMostrarProgress = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance when the activity is recreated, so onCreate runs once while onAttach
        // and onCreateView run again for each new activity.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        logManager.onFragmentCreateView();

        iMostrarProgress.mostrarProgress(false);

        return inflater.inflate(R.layout.home_fragment, container, false);
    }

    @Override
    public void onResume() {

        // Rebuilds the adapter and banners on every resume, so changes in orientation or
        // connectivity are picked up. getView() isn't null here because onCreateView has already
        // run.
        setupView();

        if (getActivity() != null) {
            // The tracking calls run between startActivity and stopActivity, with clearVars issued
            // just before stopping.
            TrackingHelper.startActivity(getActivity());

            // Analytics
            TrackingHelper.etiquetaPantallaApp("HOME", "", "", "", "");

            TrackingHelper.kioskInteractionTrackEvent(System.currentTimeMillis(),
                    "HOME", "", "");
            TrackingHelper.clearVars();
            TrackingHelper.stopActivity();

            if (getActivity() != null && !tracked) {
                OrbytAnalitica.Companion.getInstance().sendPageView(getActivity(),
                        "portada");
            }

            tracked = true;
        }

        super.onResume();
    }

    private WebView wvPublicidad;

    private void setupView(){
        View layout = getView();
        viewPager = (ViewPager)layout.findViewById(R.id.viewPager);
        circlePageIndicator = (CirclePageIndicator)layout.findViewById(R.id.circlePageIndicator);

        grupoAdapter = new GrupoAdapter(GrupoUtils.getPageHomeFragmentElement(listGrupos), getActivity());

        viewPager.setAdapter(grupoAdapter);
        circlePageIndicator.setViewPager(viewPager);

        wvPublicidad = layout.findViewById(R.id.wvPublicidad);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Ads load only when there is a connection. Offline, the banner WebView and the image keep
        // their inflated state.
        if(AppUtils.isConnected(getActivity())) {

            // In landscape the ivConoceOrbyt image is also filled and the "publicidad_horizontal"
            // banner is used; portrait uses "publicidad_vertical". If the key is missing, null is
            // passed to setBanner.
            if(AppUtils.isLandScape(getActivity())){
                GeneralAPI.setPublicidadXMLGrupo(getActivity(), (ImageView) layout.findViewById(R.id.ivConoceOrbyt));
                GeneralAPI.setBanner(getActivity(),
                        wvPublicidad,
                        prefs.getString("publicidad_horizontal", null));
            }else{
                GeneralAPI.setBanner(getActivity(), wvPublicidad, prefs.getString("publicidad_vertical", null));
            }
        }
    }
}
