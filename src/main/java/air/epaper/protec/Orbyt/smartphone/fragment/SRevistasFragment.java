/*
 * Shows the issues of one magazine publication as swipeable cover pages in a pager with a cube
 * transition, and adds arrow buttons that step one issue at a time and hide at either end. The
 * publication and its group come from the fragment arguments, while the kiosk comes from
 * newInstance or from a lookup by group. The kiosk supplies the action bar title and the analytics
 * labels. Tapping a cover hands the issue to SPublicacionesAPI along with this fragment. A local
 * broadcast receiver for failed downloads, registered through the IBroadcastable methods, shows an
 * error dialog.
 */
package air.epaper.protec.Orbyt.smartphone.fragment;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.GestorKioskos;
import air.epaper.protec.Orbyt.dialog.DialogMensaje1Button;
import air.epaper.protec.Orbyt.interfaz.IMostrarProgress;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.publicacion.NumeroRevista;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionRevista;
import air.epaper.protec.Orbyt.smartphone.api.SPublicacionesAPI;
import air.epaper.protec.Orbyt.smartphone.api.VisorAPI;
import air.epaper.protec.Orbyt.smartphone.interfaz.IAccionesEdge;
import air.epaper.protec.Orbyt.smartphone.interfaz.IAccionesMenuSmartphone;
import air.epaper.protec.Orbyt.smartphone.interfaz.IBroadcastable;
import air.epaper.protec.Orbyt.stats.OrbytAnalitica;
import air.epaper.protec.Orbyt.utils.BitmapUtils;
import air.epaper.protec.Orbyt.view.JazzyViewPager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanrelor.utils.logmanager.LogManager;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

public class SRevistasFragment extends Fragment implements IBroadcastable {

    private LogManager logManager = new LogManager(SRevistasFragment.class.getName());
    private LinearLayout ivArrowLeft;
    private LinearLayout ivArrowRight;
    private JazzyViewPager viewPagerRevistas;
    /**
     * Source of the issue list that drives the adapter count, the arrow bounds and the analytics
     * index; it is only set from the arguments in onCreateView.
     */
    private PublicacionRevista publicacionRevista;
    /**
     * Either set by newInstance or resolved by loadKiosko; inicializarActionBarYMenu dereferences
     * it, so it must be non-null by onResume.
     */
    private Kiosko kiosko;
    private PublicacionGrupoHome publicacionGrupoHome;
    private LayoutInflater inflater;

    /*------------------------onAttach------------------------*/
    private IAccionesMenuSmartphone iAccionesMenuSmartphone;
    /**
     * These host callbacks are assigned in onAttach only when the activity implements the matching
     * interface, and stay null otherwise; onResume calls the menu and progress ones without
     * checks.
     */
    private IMostrarProgress iMostrarProgress;
    private IAccionesEdge iAccionesEdge;

    public PublicacionRevista getPublicacionRevista() {
        return publicacionRevista;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // Each check is independent, so a host may implement any subset of the three interfaces.
        if(activity instanceof IAccionesMenuSmartphone) {
            iAccionesMenuSmartphone = (IAccionesMenuSmartphone) activity;
        }
        if(activity instanceof IMostrarProgress) {
            iMostrarProgress = (IMostrarProgress) activity;
        }
        if(activity instanceof IAccionesEdge) {
            iAccionesEdge = (IAccionesEdge) activity;
        }
    }

    /*------------------------newInstance------------------------*/

    public static SRevistasFragment newInstance(Kiosko kiosko) {
        // The kiosk goes straight into the field rather than into the arguments bundle, so the
        // publication still has to arrive through setArguments.
        SRevistasFragment f = new SRevistasFragment();
        f.kiosko = kiosko;
        return f;
    }

    /**
     * Para poder abrir un kiosko.Necesitamos que haya kiosko
     */
    private void loadKiosko(){
        // Looks up a kiosk only when none was given and a group was read from the arguments; a
        // fragment built with newInstance(k) keeps k untouched.
        if(kiosko == null && publicacionGrupoHome != null){
            GestorKioskos gk = GestorKioskos.getInstance(getActivity());
            kiosko = gk.getKioskoByPublicacionGrupoHome(publicacionGrupoHome);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        logManager.onCreate();
        super.onCreate(savedInstanceState);
        View v = inflater.inflate(R.layout.smartphone_revistas, container, false);
        // Kept so the adapter can inflate pages later, when the pager asks for them.
        this.inflater = inflater;

        Bundle args = getArguments();
        if(args != null){
            // The bundle keys are the fully qualified class names of the Parcelable types.
            publicacionRevista = args.getParcelable(PublicacionRevista.class.getName());
            publicacionGrupoHome = args.getParcelable(PublicacionGrupoHome.class.getName());
            // Runs after publicacionGrupoHome is read, because the lookup depends on it.
            loadKiosko();
        }

        viewPagerRevistas = (JazzyViewPager) v.findViewById(R.id.vp_revistas);
        ivArrowLeft = (LinearLayout) v.findViewById(R.id.ivArrowLeft);
        ivArrowRight = (LinearLayout) v.findViewById(R.id.ivArrowRight);

        // valueOf resolves the enum constant by its exact name and throws IllegalArgumentException
        // for a name with no constant.
        viewPagerRevistas.setTransitionEffect(JazzyViewPager.TransitionEffect.valueOf("CubeOut"));
        viewPagerRevistas.setAdapter(new RevistasAdapter());

        /*------------------------setOnClick------------------------*/

        ivArrowLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = viewPagerRevistas.getCurrentItem();
                // On the first page the left arrow does nothing.
                if(position > 0){
                    viewPagerRevistas.setCurrentItem(position - 1, true);
                }
            }
        });

        ivArrowRight.setOnClickListener(view -> {
            int position = viewPagerRevistas.getCurrentItem();
            // The last valid index is size - 1; with 5 issues a click on position 4 does nothing.
            if(position < publicacionRevista.getListaNumeros().size() - 1){
                viewPagerRevistas.setCurrentItem(position + 1, true);
            }
        });

        viewPagerRevistas.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Arrow visibility is recomputed on every page selection; this is the only code
                // that makes the left arrow visible again.
                if(position == 0){
                    ivArrowLeft.setVisibility(View.GONE);
                }else{
                    ivArrowLeft.setVisibility(View.VISIBLE);
                }
                if(position == publicacionRevista.getListaNumeros().size() - 1){
                    ivArrowRight.setVisibility(View.GONE);
                }else{
                    ivArrowRight.setVisibility(View.VISIBLE);
                }
                // Each page selection reports a page view; onResume separately reports position 0.
                sendAnalytic(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {}
        });


        return v;
    }

    private void sendAnalytic(int position){
        // Reports only when attached, when the index exists in the list and when a kiosk is known;
        // otherwise nothing is sent.
        if(getActivity() != null && publicacionRevista != null
                && publicacionRevista.getListaNumeros().size() > position
                && kiosko != null){
            NumeroRevista numeroRevista = publicacionRevista.getListaNumeros().get(position);
            // The page view is tagged with the "revistas" section, the kiosk name and the selected
            // issue's publication name.
            OrbytAnalitica.Companion.getInstance().sendPageView(getActivity(), "revistas", kiosko.getNombre(), numeroRevista.getNombrePublicacion());
        }
    }

    /*------------------------inicializarActionBarYMenu------------------------*/

    private void inicializarActionBarYMenu() {
        // The title is the kiosk name in upper case, using the default locale.
        iAccionesMenuSmartphone.cambiarTituloActionBar(kiosko.getNombre().toUpperCase());
        iAccionesMenuSmartphone.mostrarOpcionesDiarios(false);
        iAccionesMenuSmartphone.showMenuIndicator(true);

        // A logged-in user gets their name shown and downloads enabled; otherwise the name is
        // blanked and downloads are hidden.
        if(GeneralAPI.isUserLogged(getActivity())){
            iAccionesMenuSmartphone.ponerUsuario(GeneralAPI.getUserName(getActivity()));
            iAccionesMenuSmartphone.mostrarDescargas(true);
        }else{
            iAccionesMenuSmartphone.ponerUsuario("");
            iAccionesMenuSmartphone.mostrarDescargas(false);
        }
    }

    /*------------------------onResume------------------------*/

    @Override
    public void onResume()
    {
        super.onResume();
        inicializarActionBarYMenu();
        iMostrarProgress.mostrarProgress(false);

        // Always reports position 0 on resume, whatever page the pager is currently on.
        sendAnalytic(0);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The empty catch lets onStop finish even when unregistering throws.
        VisorAPI.hideDialogDescargaWithoutListener();
        try{
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(falloDescargaReceiver);
        }catch(Exception e){}
    }



    /**
     * Shows a new error dialog for each failure broadcast. The field is reassigned each time, so
     * the button dismisses the most recent dialog, hides the download dialog and unregisters this
     * receiver.
     */
    private BroadcastReceiver falloDescargaReceiver = new BroadcastReceiver() {
        public DialogMensaje1Button dialogError;

        @Override
        public void onReceive(Context context, Intent intent) {
            dialogError = new DialogMensaje1Button(getActivity(), context.getString(R.string.error_descarga), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogError.dismiss();
                    VisorAPI.hideDialogDescarga();
                    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(falloDescargaReceiver);
                }
            });
            dialogError.show();
        }
    };

    @Override
    public void registerDescargaCompletaReceiver(IntentFilter intentFilter) {
        //Vacio
    }

    @Override
    public void registerFalloDescargaReceiver(IntentFilter intentFilter) {
        // The caller chooses the filter; the receiver is removed by unregisterReceiver, by the
        // dialog button or in onStop.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(falloDescargaReceiver, intentFilter);
    }

    @Override
    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(falloDescargaReceiver);
    }


    /**
     * Builds each issue page on demand and caches it by position. A page destroyed after scrolling
     * away is re-added later without inflating it again or reloading its cover.
     */
    private class RevistasAdapter extends PagerAdapter {

        /**
         * Entries are never removed, so one view is kept for every issue position the pager has
         * visited.
         */
        private HashMap<Integer, View> hashMap = new HashMap<>();

        @Override
        public int getCount() {
            return publicacionRevista.getListaNumeros().size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view from the pager; the cached instance stays in hashMap for
            // reuse.
            container.removeView((LinearLayout) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // A reference comparison works because instantiateItem returns the page view itself as
            // its key object.
            return arg0 == (LinearLayout) arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = getVistaHome(container, position);
            container.addView(view, 0);
            // Registers the view with the pager under its position, which the transition effect
            // uses.
            viewPagerRevistas.setObjectForPosition(view, position);
            return view;
        }

        private View getVistaHome(ViewGroup container, int position){
            // Arrow visibility is reset on every page build: more than one issue shows the right
            // arrow, and a single issue hides both arrows.
            if(getCount() > 1){
                ivArrowRight.setVisibility(View.VISIBLE);
            }else{
                ivArrowLeft.setVisibility(View.GONE);
                ivArrowRight.setVisibility(View.GONE);
            }
            View view;
            if(hashMap.containsKey(position)){
                view = hashMap.get(position);
            }else{
                view = inflater.inflate(R.layout.smart_revistas_viewpager_row, container,false);
                final NumeroRevista numeroRevista = publicacionRevista.getListaNumeros().get(position);

                TextView tvNumero = (TextView) view.findViewById(R.id.tv_numero);
                tvNumero.setText(numeroRevista.getNombre());
                // A new formatter per page renders the issue date as day/month/year in the default
                // locale.
                String fecha = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(numeroRevista.getFecha());
                TextView tvFecha = (TextView) view.findViewById(R.id.tv_fecha);
                tvFecha.setText(fecha);

                ImageView ivPortada = (ImageView) view.findViewById(R.id.iv_portada);
                final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

                // The cover path joins the publication's base and the issue's cover name with the
                // platform separator, for example base "a" and cover "b.jpg" give "a/b.jpg".
                String imagePath = publicacionRevista.getPortadaBase() + File.separator + numeroRevista.getPortada();

                ivPortada.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the issue with its kiosk, group and host callbacks, plus this
                        // fragment as the IBroadcastable.
                        SPublicacionesAPI.portadaRevistaClicked(getActivity(), publicacionRevista, numeroRevista, kiosko,
                                publicacionGrupoHome, iMostrarProgress, SRevistasFragment.this, iAccionesEdge);
                    }
                });

                // The spinner is visible while the cover loads and is hidden on failure,
                // completion or cancellation.
                BitmapUtils.loadImagen(getActivity(), ivPortada, imagePath, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String arg0, View arg1) {
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingCancelled(String arg0, View arg1) {
                        progressBar.setVisibility(View.GONE);
                    }
                });
                // The page is cached only after its texts, click handler and image load are set
                // up.
                hashMap.put(position, view);
            }
            return view;
        }
    }
}
