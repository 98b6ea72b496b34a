/*
 * Shows one magazine publication of a group on a kiosk, either as a single cover image or as a
 * swipeable carousel of issues with a dot indicator, and a header button switches between the two.
 * On first creation the group, publication and home group publication come from the fragment
 * arguments; after recreation they come from the saved bundle. The kiosk is passed to newInstance,
 * or, when it is absent, loadKiosko looks it up from the home group publication. onCreateView
 * restores all of this before initViews builds the views, so every view depends on grupo,
 * publicacionRevista and kiosko being set. In carousel mode each page is filled lazily, once the
 * pager settles on it, through a position-to-view map shared with the adapter.
 */
package air.epaper.protec.Orbyt.fragment;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.adapter.RevistasAdapter;
import air.epaper.protec.Orbyt.adapter.RevistasAdapterAPI;
import air.epaper.protec.Orbyt.database.GestorKioskos;
import air.epaper.protec.Orbyt.interfaz.IMostrarProgress;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.grupo.Grupo;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.publicacion.NumeroRevista;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionRevista;
import air.epaper.protec.Orbyt.modelo.publicacion.api.RevistaAPI;
import air.epaper.protec.Orbyt.stats.OrbytAnalitica;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.BitmapUtils;
import air.epaper.protec.Orbyt.utils.DateUtils;
import air.epaper.protec.Orbyt.utils.ResourcesUtils;
import air.epaper.protec.Orbyt.view.CirclePageIndicator;
import air.epaper.protec.Orbyt.view.JazzyViewPager;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanrelor.utils.logmanager.LogManager;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

public class RevistaFragment extends Fragment{

    private Grupo grupo;
    private PublicacionRevista publicacionRevista;
    private JazzyViewPager viewPager;
    private CirclePageIndicator circlePageIndicator;
    private ImageView ivMode, ivPortadaModeSinglePage, ivFlecha;
    /**
     * True on first creation and flipped by the ivMode button. It is saved and restored under the
     * key Boolean.class.getName().
     */
    private boolean isInSinglePageMode;
    private RelativeLayout rlModeSinglePage, rlModeMultiPage;
    // Cabecera
    private LinearLayout llTitle;
    private TextView tvTitulo, tvSubtitulo;

    // Publicidad WevView
    private WebView wvPublicidad;

    /**
     * Maps a page position to its page view and is handed to RevistasAdapter. The page listener
     * reads it and uses each view's Boolean tag as a "content loaded" flag.
     */
    private HashMap<Integer, View> integerViewHashMap;
    /**
     * Set only when the host activity implements IMostrarProgress. onCreateView calls it without a
     * null check, so the host must implement that interface.
     */
    private IMostrarProgress iMostrarProgress;

    private PublicacionGrupoHome publicacionGrupoHome;

    /**
     * Not written to the saved bundle. After recreation it stays null until loadKiosko resolves it
     * from publicacionGrupoHome.
     */
    private Kiosko kiosko;
    private LogManager logManager = new LogManager(RevistaFragment.class.getName());

    public RevistaFragment(){
    }

    @Override
    public void onAttach(Activity activity) {
        logManager.onFragmentAttached();

        if (activity instanceof IMostrarProgress) {
            iMostrarProgress = (IMostrarProgress) activity;
        }

        super.onAttach(activity);
    }

    /**
     * Devuelve una instancia del fragment
     *
     * @return Instancia del fragment.
     */
    public static RevistaFragment newInstance(Kiosko kiosko) {
        RevistaFragment revistaFragment = new RevistaFragment();
        revistaFragment.kiosko = kiosko;
        return revistaFragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outsBundle) {
        logManager.onSavedInstance();
        outsBundle.putParcelable(Grupo.class.getName(), grupo);
        outsBundle.putParcelable(PublicacionRevista.class.getName(), publicacionRevista);
        outsBundle.putParcelable(PublicacionGrupoHome.class.getName(), publicacionGrupoHome);
        // Fills the kiosk field if it is still null; the kiosk itself is not stored in the bundle.
        loadKiosko();
        outsBundle.putBoolean(Boolean.class.getName(), isInSinglePageMode);
        super.onSaveInstanceState(outsBundle);
    }

    /**
     * Looks up the kiosk only when none is set and the home group publication is known; otherwise
     * the field keeps its current value, possibly null, which initViews then reads for the title.
     */
    private void loadKiosko(){
        if(kiosko == null && publicacionGrupoHome != null){
            kiosko = GestorKioskos.getInstance(getActivity()).getKioskoByPublicacionGrupoHome(publicacionGrupoHome);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        logManager.onFragmentCreateView();

        // Hides the host's progress indicator as soon as the content view is being built.
        iMostrarProgress.mostrarProgress(false);

        if (savedInstanceState == null){
            Bundle arguments = getArguments();
            grupo = arguments.getParcelable(Grupo.class.getName());
            publicacionRevista = arguments.getParcelable(PublicacionRevista.class.getName());
            publicacionGrupoHome = arguments.getParcelable(PublicacionGrupoHome.class.getName());
            loadKiosko();
            // A freshly created fragment always starts in single-cover mode.
            isInSinglePageMode = true;
        } else {
            grupo = savedInstanceState.getParcelable(Grupo.class.getName());
            publicacionRevista = savedInstanceState.getParcelable(PublicacionRevista.class.getName());
            isInSinglePageMode = savedInstanceState.getBoolean(Boolean.class.getName());
            publicacionGrupoHome = savedInstanceState.getParcelable(PublicacionGrupoHome.class.getName());
            loadKiosko();
        }
        View view = inflater.inflate(R.layout.revista_fragment, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        logManager.onFragmentResumed();
        super.onResume();
    }

    /**
     * Builds, in order, the ad banner, the header, the mode toggle, the single-cover view and the
     * carousel, and finally shows the container that matches the current mode.
     */
    private void initViews(View view){
        integerViewHashMap = new HashMap<>();
        // Publicidad
        wvPublicidad = (WebView) view.findViewById(R.id.wvPublicidad);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        if(AppUtils.isLandScape(getActivity())){
            // The banner content is read from default shared preferences, with the key chosen by
            // orientation; a missing key passes null to setBanner.
            GeneralAPI.setBanner(getActivity(), wvPublicidad, sharedPreferences.getString("publicidad_horizontal", null));
        } else {
            GeneralAPI.setBanner(getActivity(), wvPublicidad, sharedPreferences.getString("publicidad_vertical", null));
        }
        // Cabecera
        llTitle = (LinearLayout) view.findViewById(R.id.llTitle);
        llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the header pops the fragment back stack, returning to the previous
                // screen.
                getActivity().getFragmentManager().popBackStack();
            }
        });
        ivFlecha = (ImageView) view.findViewById(R.id.ivFlecha);
        ivFlecha.setImageDrawable(ResourcesUtils.getGrupoFlecha(getActivity(), grupo.getColor()));
        tvTitulo = (TextView) view.findViewById(R.id.tvTitulo);
        // Builds the title as "GROUP / KIOSK" in upper case; for example, group "Motor" on kiosk
        // "Coches" gives "MOTOR / COCHES".
        tvTitulo.setText(grupo.getTitulo().toUpperCase() + " / " + kiosko.getNombre().toUpperCase());
        Date hoy = new Date();
        // Formats today's date as "WEEKDAY DAY DE MONTH, YEAR", with the weekday and month names
        // upper-cased.
        String ret = DateUtils.getDiaSemana(getActivity(), hoy).toUpperCase() + " " + DateUtils.getDiaMes(hoy) + " DE " + DateUtils.getMes(getActivity(), hoy).toUpperCase() + ", " + DateUtils.getYear(hoy);
        tvSubtitulo = (TextView) view.findViewById(R.id.tvSubtitulo);
        tvSubtitulo.setText(ret);
        // Mode
        ivMode = (ImageView) view.findViewById(R.id.ivMode);
        ivMode.setImageDrawable(ResourcesUtils.getRevistasModeSelector(getActivity(), grupo.getColor(), isInSinglePageMode));
        ivMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This listener runs only on a click, by which time the two mode layouts assigned
                // below already exist. Each switch to multi-page mode binds the indicator to the
                // pager again.
                isInSinglePageMode = !isInSinglePageMode;
                ivMode.setImageDrawable(ResourcesUtils.getRevistasModeSelector(getActivity(), grupo.getColor(), isInSinglePageMode));
                if (!isInSinglePageMode){
                    circlePageIndicator.setViewPager(viewPager);
                    rlModeSinglePage.setVisibility(View.GONE);
                    rlModeMultiPage.setVisibility(View.VISIBLE);
                } else {
                    rlModeSinglePage.setVisibility(View.VISIBLE);
                    rlModeMultiPage.setVisibility(View.GONE);
                }
            }
        });
        rlModeSinglePage = (RelativeLayout) view.findViewById(R.id.rlModeSinglePage);
        rlModeMultiPage = (RelativeLayout) view.findViewById(R.id.rlModeMultiPage);
        // Single page mode
        ivPortadaModeSinglePage = (ImageView) view.findViewById(R.id.ivModeSinglePage);
        // Joins the publication's cover base path and the first issue's cover name with the
        // platform separator. An empty issue list throws here.
        String portadaBase = publicacionRevista.getPortadaBase() + File.separator + (publicacionRevista.getListaNumeros().get(0)).getPortada();
        BitmapUtils.loadImagen(getActivity(), ivPortadaModeSinglePage, portadaBase, null);
        ivPortadaModeSinglePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the cover opens the first issue with the same kiosk and home group
                // context.
                RevistaAPI.revistaClicked(getActivity(), publicacionRevista, publicacionRevista.getListaNumeros().get(0), kiosko, publicacionGrupoHome);
            }
        });
        // Multi page mode
        circlePageIndicator = view.findViewById(R.id.circlePageIndicator);
        viewPager = (JazzyViewPager) view.findViewById(R.id.viewPager);
        // valueOf needs the exact enum constant name; any other string throws
        // IllegalArgumentException.
        viewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.valueOf("CubeOut"));
        viewPager.setAdapter(new RevistasAdapter(getActivity(), publicacionRevista, viewPager, integerViewHashMap, kiosko, publicacionGrupoHome));
        circlePageIndicator.setFillColor(ResourcesUtils.getColor(getActivity(), grupo.getColor()));
        circlePageIndicator.setPageColor(ResourcesUtils.getColorApagado(getActivity(), grupo.getColor()));
        if (!isInSinglePageMode){
            if(circlePageIndicator.hasViewPagerAttached()){
                circlePageIndicator.setCurrentItem(0);
            }
        }
        circlePageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Last selected position. It starts at 0, so the first page counts as selected before
            // any selection event arrives.
            private int pageSelected;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passes only when the pager rests exactly on the selected page with zero offset,
                // so content loads once a swipe has finished rather than while it is in progress.
                if (pageSelected == position && positionOffset == 0 && positionOffsetPixels == 0){
                    View v = integerViewHashMap.get(position);
                    if (v != null){
                        // False means the page is not yet filled. Setting the tag to true before
                        // setData stops later scroll callbacks from filling the same page again.
                        // The cast requires every stored view to carry a Boolean tag.
                        if (!((Boolean) v.getTag())){
                            v.setTag(true);
                            RevistasAdapterAPI.setData(getActivity(), v, position, publicacionRevista, kiosko, publicacionGrupoHome);
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                this.pageSelected = position;

                // Sends the page view only while attached, for a valid issue index, and with both
                // kiosk and group known.
                if(getActivity() != null && publicacionRevista.getListaNumeros().size() > position && kiosko != null && grupo != null) {
                    NumeroRevista numeroRevista = publicacionRevista.getListaNumeros().get(position);
                    OrbytAnalitica.Companion.getInstance().sendPageView(getActivity(), grupo.getTitulo(), kiosko.getNombre(), numeroRevista.getNombrePublicacion());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Shows the container for the initial or restored mode. In multi-page mode the indicator
        // is bound to the pager here; otherwise the toggle binds it when the user switches.
        if (!isInSinglePageMode){
            circlePageIndicator.setViewPager(viewPager);
            rlModeSinglePage.setVisibility(View.GONE);
            rlModeMultiPage.setVisibility(View.VISIBLE);
        } else {
            rlModeSinglePage.setVisibility(View.VISIBLE);
            rlModeMultiPage.setVisibility(View.GONE);
        }
    }

}
