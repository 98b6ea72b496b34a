/*
 * Builds the smartphone home screen from a group list stored as XML in the default
 * SharedPreferences and handles taps on its rows. onCreateView parses that XML, keeps the groups
 * that have a smartphone URL, and inflates one coloured row per group into a vertical container,
 * in parsed order. A tap either opens a marked web URL or makes sure the group's publications are
 * stored locally, downloading them when none are. It then hands the group to the host activity.
 * The host provides the action bar, side menu, progress indicator and navigation through the
 * interfaces captured in onAttach.
 */
package air.epaper.protec.Orbyt.smartphone.fragment;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.GestorGrupos;
import air.epaper.protec.Orbyt.dialog.DialogMensaje1Button;
import air.epaper.protec.Orbyt.interfaz.IMostrarProgress;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.grupo.Grupo;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.parser.LeerXMLHome;
import air.epaper.protec.Orbyt.parser.LeerXMLPublicaciones;
import air.epaper.protec.Orbyt.smartphone.interfaz.IAccionesMenuSmartphone;
import air.epaper.protec.Orbyt.smartphone.interfaz.IGrupoTappable;
import air.epaper.protec.Orbyt.stats.AnalyticInterface;
import air.epaper.protec.Orbyt.stats.OrbytAnalitica;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.BitmapUtils;
import air.epaper.protec.Orbyt.utils.ClientProvider;
import air.epaper.protec.Orbyt.utils.ResourcesUtils;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lanrelor.utils.logmanager.LogManager;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

public class SGrupoFragment extends Fragment
{
    private final LogManager logManager = new LogManager(SGrupoFragment.class.getName());
    private LinearLayout llContenedorHome;
    private LinearLayout.LayoutParams layoutParams;
    private IAccionesMenuSmartphone iAccionesMenuSmartphone;
    private IGrupoTappable iGrupoTappable;
    private IMostrarProgress iMostrarProgress;
    /**
     * Whether the home page view has been reported. It is set after the report in onResume and
     * cleared on every row tap, so returning to this screen after a tap reports the page again.
     */
    private boolean tracked;
    /**
     * Set only by the one-argument constructor; when it is null, web taps send no analytic event.
     */
    private AnalyticInterface mAnalyticListener;

    public SGrupoFragment() {
    }

    public SGrupoFragment(AnalyticInterface analytic){
        mAnalyticListener = analytic;
    }

    /**
     * Keeps the host activity under each interface it implements. The rest of the class calls
     * iAccionesMenuSmartphone, iGrupoTappable and iMostrarProgress without null checks, so the
     * host is expected to implement all three.
     */
    @Override
    public void onAttach(Activity activity){
        if(activity instanceof IAccionesMenuSmartphone)
            iAccionesMenuSmartphone = (IAccionesMenuSmartphone) activity;
        if(activity instanceof IGrupoTappable)
            iGrupoTappable = (IGrupoTappable) activity;
        if(activity instanceof IMostrarProgress)
            iMostrarProgress = (IMostrarProgress) activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        logManager.onFragmentCreated();
        View v = inflater.inflate(R.layout.smartphone_homefragment, container, false);
        setHasOptionsMenu(true);

        String abi = Build.CPU_ABI;
        String abi2 = Build.CPU_ABI2;

        // The CPU ABIs are only logged; nothing else reads them.
        logManager.info("CPU: "+abi+" "+abi2);

        initViews(v);
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(getContext());
        // The group XML is stored with the Grupo class name as its key; when there is no entry, an
        // empty string goes to the parser.
        String xml = sharedPreferences.getString(Grupo.class.getName(), "");
        ArrayList<Grupo> listaElementosHome = LeerXMLHome.parseaXMLHome(xml, getContext());

        for(Grupo grupo: listaElementosHome)
        {
            if(isSmartElement(grupo))
            {
                insertElementoHome(grupo, inflater);
            }
        }

        return v;
    }

    private void initViews(View v)
    {
        llContenedorHome = (LinearLayout) v.findViewById(R.id.ll_contenedor_home);
        // One LayoutParams instance is reused for every row added in insertElementoHome: full
        // width, content height, 20dp side margins and 10dp top and bottom margins. LinearLayout
        // adds neighbouring margins, so two consecutive rows sit 10 + 10 = 20dp apart.
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = (int) AppUtils.convertDpToPixel(20, getActivity());
        int margintb = (int) AppUtils.convertDpToPixel(10, getActivity());
        layoutParams.setMargins(margin, margintb, margin, margintb);

        inicializarActionBarYMenu();
    }

    private void inicializarActionBarYMenu()
    {
        //Título
        iAccionesMenuSmartphone.cambiarTituloActionBar(getString(R.string.portada));

        //Menú lateral
        iAccionesMenuSmartphone.mostrarOpcionesDiarios(false);

        // Logged-in users see their name and the downloads entry; otherwise the name is cleared
        // and downloads are hidden.
        if(GeneralAPI.isUserLogged(getActivity()))
        {
            iAccionesMenuSmartphone.ponerUsuario(GeneralAPI.getUserName(getActivity()));
            iAccionesMenuSmartphone.mostrarDescargas(true);
        }
        else
        {
            iAccionesMenuSmartphone.ponerUsuario("");
            iAccionesMenuSmartphone.mostrarDescargas(false);
        }
    }

    @Override
    public void onResume() {
        // Refreshing on every resume lets the side menu follow a login or logout made while this
        // screen was hidden.
        super.onResume();

        //Actualizar menú lateral
        if (GeneralAPI.isUserLogged(getActivity())) {
            iAccionesMenuSmartphone.ponerUsuario(GeneralAPI.getUserName(getActivity()));
            iAccionesMenuSmartphone.mostrarDescargas(true);
        } else {
            iAccionesMenuSmartphone.ponerUsuario("");
            iAccionesMenuSmartphone.mostrarDescargas(false);
        }
        // The page view is sent only while tracked is false and an activity is attached. tracked
        // becomes true either way, so a resume without an activity skips that report.
        if(getActivity() != null && !tracked) OrbytAnalitica.Companion.getInstance().sendPageView(getActivity(),"portada");
        tracked = true;

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void insertElementoHome(final Grupo grupo, LayoutInflater inflater)
    {
        // Inflated without a parent, so the root's XML layout parameters are not applied; the
        // shared layoutParams are set when the row is added at the end.
        View v = inflater.inflate(R.layout.smartphone_grupo_layout, null);

        v.findViewById(R.id.ll_principal).setBackgroundColor(ResourcesUtils.getColor(getActivity(), grupo.getColor()));

        final ImageView ivIcono = (ImageView) v.findViewById(R.id.iv_element_home);

        ImageView ivFlecha = (ImageView) v.findViewById(R.id.iv_flecha);
        ivFlecha.setImageDrawable(ResourcesUtils.getGrupoFlecha(getActivity(), grupo.getColor()));

        BitmapUtils.loadImagen(getActivity(), ivIcono, "http://kiosk.example/"+grupo.getImagen(), null);

        TextView tvTitulo = (TextView) v.findViewById(R.id.tv_titulo);
        // toUpperCase() without a locale uses the device's default locale.
        tvTitulo.setText(grupo.getTitulo().toUpperCase());

        TextView tvSubtitulo = (TextView) v.findViewById(R.id.tv_subtitulo);
        tvSubtitulo.setText(grupo.getTexto().toUpperCase());

        v.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                    tracked = false;
                    if(AppUtils.isConnected(getActivity())){
                        // Web markers apply only while connected. When offline, or when the URL
                        // has neither marker, the tap falls through to the publications path. The
                        // NO marker is tested first, so a URL holding both takes this branch.
                        // replace removes every occurrence, so abcWEB_TAG_NO becomes abc, which
                        // opens through an ACTION_VIEW intent. The SI branch goes through
                        // AppUtils.lanzarWeb instead.
                        if(grupo.getUrlSmartphone().contains("WEB_TAG_NO")){
                            if(mAnalyticListener != null){mAnalyticListener.sendAnalytic(grupo.getTitulo()+" seccion");}
                            String tag = "WEB_TAG_NO";
                            String url = grupo.getUrlSmartphone().replace(tag,"");
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(i);
                            return;
                        }else if(grupo.getUrlSmartphone().contains("WEB_TAG_SI")){
                            if(mAnalyticListener != null){mAnalyticListener.sendAnalytic(grupo.getTitulo()+" seccion");}
                            String tag = "WEB_TAG_SI";
                            String url = grupo.getUrlSmartphone().replace(tag,"");
                            AppUtils.lanzarWeb(getActivity(), url, null,0);
                            return;
                        }
                    }
                // Downloads only when no publications for this group are stored locally; once they
                // are stored, later taps go straight on.
                if (GestorGrupos.getInstance(getActivity()).getPublicacionesByGrupo(grupo).size() == 0)
                {
                    // The XML path is appended directly, so a smartphone URL ending in a slash
                    // yields a double slash.
                    String url = grupo.getUrlSmartphone() + "/includes/xml/publicaciones.xml";

                    ClientProvider.getInstance(getActivity()).get(url, new AsyncHttpResponseHandler()
                    {
                        @Override
                        public void onStart() {
                            iMostrarProgress.mostrarProgress(true);
                        }

                        @Override
                        public void onFinish() {
                            iMostrarProgress.mostrarProgress(false);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
                        {
                            // Only a 200 with a body counts as success. Any other status reaching
                            // onSuccess shows the same error dialog as a failure, unless the
                            // fragment has left.
                            if (statusCode == 200 && responseBody != null)
                            {
                                // Decoded with the platform default charset.
                                String contenido = new String(responseBody);
                                ArrayList<PublicacionGrupoHome> listaPublicacionesSecciones = LeerXMLPublicaciones.leerPublicacionesGH(contenido);

                                // Stored before navigating, so the next tap on this group finds
                                // them and skips the download.
                                GestorGrupos.getInstance(getActivity()).insertarAllPublicacionesGrupoHome(listaPublicacionesSecciones, grupo);
                                goToPublicacionesFragment();
                            }
                            else if (getActivity() != null)
                            {
                                DialogMensaje1Button dialogo = new DialogMensaje1Button(getActivity(), getString(R.string.ocurrio_error_descarga_publicaciones), null);
                                dialogo.show();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
                        {
                            // Skipped when the fragment is no longer attached, because the dialog
                            // needs an activity context and getString needs a host.
                            if (getActivity() == null)
                                return;
                            DialogMensaje1Button dialogo = new DialogMensaje1Button(getActivity(), getString(R.string.ocurrio_error_descarga_publicaciones), null);
                            dialogo.show();
                        }
                    });
                }
                else
                {
                    goToPublicacionesFragment();
                }
            }

            // Shows the progress indicator and passes the group to the host, which takes over
            // navigation to its publications.
            private void goToPublicacionesFragment()
            {
                iMostrarProgress.mostrarProgress(true);
                iGrupoTappable.grupoTap(grupo);
            }
        });

        llContenedorHome.addView(v, layoutParams);
    }

    /**
     * True only for a non-null, non-empty smartphone URL; a URL made only of spaces still counts.
     */
    private boolean isSmartElement(Grupo grupo)
    {
        String url = grupo.getUrlSmartphone();
        return url != null && url.length() > 0;
    }
}
