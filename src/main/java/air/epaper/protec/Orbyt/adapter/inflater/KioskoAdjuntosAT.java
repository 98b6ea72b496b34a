/*
 * Builds the kiosk panel that lists an edition's attached publications (supplements, magazines and
 * documents) in the background, and makes each cover open the viewer. The constructor looks up the
 * panel's views under a root view passed in by the caller. doInBackground filters each attachment
 * list by the edition name, builds one vertical cover list per kind and appends one tagged page
 * per kind to the shared listViews. onPostExecute places those lists in the container and gives
 * listViews to the paging indicator. Tapping a cover opens the viewer from a stored planillo, or
 * fetches one in two HTTP steps and stores it first. The context must be an Activity that also
 * implements IMostrarProgress, because both casts are made on it.
 */
package air.epaper.protec.Orbyt.adapter.inflater;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.GestorPDF;
import air.epaper.protec.Orbyt.dialog.DialogMensaje1Button;
import air.epaper.protec.Orbyt.fragment.dialog.IniciarSesionDialogFragment;
import air.epaper.protec.Orbyt.interfaz.IMostrarProgress;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.grupo.Grupo;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.pdf.Planillo;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionAdjunta;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionPeriodico;
import air.epaper.protec.Orbyt.parser.LeerXMLAdjuntos;
import air.epaper.protec.Orbyt.parser.LeerXMLPlanillo;
import air.epaper.protec.Orbyt.services.DescargaPDFIntentService;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.BitmapUtils;
import air.epaper.protec.Orbyt.utils.ClientProvider;
import air.epaper.protec.Orbyt.utils.OrbytUtils;
import air.epaper.protec.Orbyt.utils.ResourcesUtils;
import air.epaper.protec.Orbyt.view.CirclePageIndicator;
import air.epaper.protec.Orbyt.view.JazzyViewPager;
import air.epaper.protec.Orbyt.visor.Visor;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lanrelor.utils.logmanager.LogManager;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.CircularRedirectException;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Runs as an AsyncTask whose results travel through fields: llSuplementos, llRevistas,
 * llDocumentos and listViews are filled in doInBackground and read in onPostExecute, so the two
 * steps must run in that order.
 */
public class KioskoAdjuntosAT extends AsyncTask<Void, Void, Void>
{
    private Context context;
    /**
     * Kiosk whose base URL is the prefix of every planillo request made from a tapped cover.
     */
    private Kiosko	kiosko;
    private PublicacionPeriodico publicacion;
    /**
     * Edition name matched, ignoring case, against each attachment's available editions; only
     * attachments that match get a cover row.
     */
    private String nombreEdicion;
    /**
     * Fixed width from a dimension resource and full height, applied to each per-kind list when it
     * is added to llContenedorListasPA.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Caller-owned list of pages for the horizontal pager. Each kind with at least one matching
     * attachment appends one page tagged with its upper-cased name. Nothing here clears the list,
     * so new pages are added after whatever it already holds.
     */
    private ArrayList<LinearLayout>		listViews;
    private LayoutInflater				inflater;
    /**
     * Shared by the subscription and sign-in dialogs, so each click listener dismisses whichever
     * dialog was assigned to this field last.
     */
    private DialogMensaje1Button		dialog;
    /**
     * Per-kind cover lists built in doInBackground. Each stays null when its kind has no
     * attachment for this edition, and onPostExecute then skips it.
     */
    private LinearLayout				llDocumentos;
    private LinearLayout				llRevistas;
    private LinearLayout				llSuplementos;
    /**
     * Date of the shown edition; compared with fechaInicioImagenesNuevas to choose which form of
     * the cover file name is used.
     */
    private Date							dateSeleccionada;
    /**
     * Root of the attachments panel. When it is missing, the constructor returns early and every
     * view field after this one stays null, which is why onPostExecute checks them for null.
     */
    private RelativeLayout				rlContenedorAdjuntos;
    private LinearLayout        		llContenedorListasPA;
    private JazzyViewPager 				viewPagerPA;
    private CirclePageIndicator 		circlePageIndicator;
    private TextView					tvTituloPA;
    /**
     * GregorianCalendar counts months from zero, so month 1 is February: the cut-off is 14
     * February 2014 at local midnight.
     */
    private Date						fechaInicioImagenesNuevas = new GregorianCalendar(2014, 1, 14).getTime();		// Fecha a partir de la cual desde el ipad_and pillo las caras en vez del ipad
    private LogManager        logManager = new LogManager(KioskoAdjuntosAT.class.getName());

    /**
     * Stores the inputs and resolves the panel views under view. grupo may be null; the indicator
     * then keeps its default fill and page colours.
     */
    public KioskoAdjuntosAT(Context context, View view, Grupo grupo, Kiosko kiosko, PublicacionPeriodico publicacion, String nombreEdicion, ArrayList<LinearLayout> listViews, Date dateSeleccionada)
    {
        this.context = context;
        this.layoutParams = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.kioskofragment_publicacion_adjunta_width),LinearLayout.LayoutParams.MATCH_PARENT);
        this.listViews = listViews;
        this.inflater = LayoutInflater.from(context);
        this.kiosko = kiosko;
        this.dateSeleccionada = dateSeleccionada;
        this.publicacion = publicacion;
        this.nombreEdicion = nombreEdicion;

        // INICIALIZO TODO LO RELATIVO A LA EDICION
        this.rlContenedorAdjuntos	= (RelativeLayout) view.findViewById(R.id.rlContenedorDesplegables);
        // Without the panel container there is nothing to bind, so the lookups of the pager,
        // indicator and title are skipped.
        if (rlContenedorAdjuntos == null)
        {
            return;
        }
        this.llContenedorListasPA	= (LinearLayout) this.rlContenedorAdjuntos.findViewById(R.id.llContenedorListasPA);

        viewPagerPA = (JazzyViewPager) rlContenedorAdjuntos.findViewById(R.id.viewPagerPA);
        viewPagerPA.setTransitionEffect(JazzyViewPager.TransitionEffect.Stack);

        circlePageIndicator = (CirclePageIndicator) rlContenedorAdjuntos.findViewById(R.id.circlePageIndicatorPA);
        if (grupo != null)
        {
            // The filled dot uses the group colour, and the other dots use its dimmed variant from
            // ResourcesUtils.
            circlePageIndicator.setFillColor(ResourcesUtils.getColor(context, grupo.getColor()));
            circlePageIndicator.setPageColor(ResourcesUtils.getColorApagado(context, grupo.getColor()));
        }
        // Zero is a fully transparent colour, so the dots have no visible outline.
        circlePageIndicator.setStrokeColor(0);
        tvTituloPA					= (TextView) rlContenedorAdjuntos.findViewById(R.id.tvTituloPA);

        // Voy a pillar todas las caras si la edición es del 14/02/2014 en adelante
        SimpleDateFormat dt = new SimpleDateFormat("dd/MM/yyyy");
        try
        {
            // Gives the same 14 February 2014 local-midnight date as the field initializer, and
            // the catch repeats that value, so the cut-off holds whichever branch runs.
            fechaInicioImagenesNuevas = dt.parse("14/02/2014");
        }
        catch (ParseException e)
        {
            // Parsing error
            fechaInicioImagenesNuevas	= new GregorianCalendar(2014, 1, 14).getTime();
        }
    }

    /**
     * Pager adapter over ready-made LinearLayout pages. The page object is both the view that is
     * added and the key that instantiateItem returns, and isViewFromObject compares the two by
     * identity.
     */
    public class ViewPageAdapter extends PagerAdapter
    {
        private List<LinearLayout> listViews;
        public ViewPageAdapter(List<LinearLayout> listViews) {
            this.listViews = listViews;
        }
        @Override
        public int getCount() {
            // Reads the wrapped list's size on every call instead of keeping a copy of it.
            return listViews.size();
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((LinearLayout) object);
        }
        /**
         * The View-typed overloads are the older PagerAdapter callbacks; both forms add or remove
         * the same page, so either call path behaves the same.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((LinearLayout) object);
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);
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
            // Adds the prebuilt page instead of inflating a new one; if the page were already
            // attached to another parent, addView would throw.
            container.addView(vistaHome, 0);

            return vistaHome;
        }

        /**
         * position indexes straight into the list; the pager only asks for positions below
         * getCount.
         */
        public View getVistaHome(int position)
        {
            return listViews.get(position);
        }
    }


    /**
     * Builds the three kinds in a fixed order: supplements, magazines, documents. A kind whose
     * list is null or empty is skipped and its layout field stays null. Because
     * doPublicacionAdjunta appends pages to listViews, this order is also the page order of the
     * horizontal pager.
     */
    @Override
    protected Void doInBackground(Void... voids)
    {
        if (publicacion.getListaSuplementos() != null && publicacion.getListaSuplementos().size() > 0)
        {
            // The "Suplemento" string is passed to the viewer as the publication type when one of
            // these covers is tapped.
            llSuplementos = doPublicacionAdjunta(publicacion.getPortadaBaseSuplementos(), "Suplemento", publicacion.getNombreSuplementos(), publicacion.getListaSuplementos());
        }

        if (publicacion.getListaRevistas() != null && publicacion.getListaRevistas().size() > 0)
        {
            llRevistas = doPublicacionAdjunta(publicacion.getPortadaBaseRevistas(), "Revista", publicacion.getNombreRevistas(), publicacion.getListaRevistas());
        }

        if (publicacion.getListaDocumentos() != null && publicacion.getListaDocumentos().size() > 0)
        {
            llDocumentos = doPublicacionAdjunta(publicacion.getPortadaBaseDocumentos(), "Documento", publicacion.getNombreDocumentos(), publicacion.getListaDocumentos());
        }
        // The return value is unused; the results are the three layout fields and the pages
        // appended to listViews.
        return null;
    }

    /**
     * Runs on the main thread after doInBackground and attaches everything that was built: the
     * per-kind lists go into the container, and the pages go into the horizontal pager.
     */
    @Override
    protected void onPostExecute(Void result)
    {
        if(llContenedorListasPA != null)
        {
            // Removes earlier lists, so running the task again on the same panel does not stack
            // duplicates.
            llContenedorListasPA.removeAllViews();

            if(llSuplementos != null)
            {
                // Added in the same order they were built, each at the width from layoutParams.
                llContenedorListasPA.addView(llSuplementos,layoutParams);
            }
            if(llRevistas != null)
            {
                llContenedorListasPA.addView(llRevistas,layoutParams);
            }
            if(llDocumentos != null)
            {
                llContenedorListasPA.addView(llDocumentos,layoutParams);
            }
        }

        if (viewPagerPA != null)
        {
            // The adapter wraps listViews itself, so the pager shows the pages appended during
            // doInBackground together with any the caller had already put there.
            ViewPageAdapter itemsAdapter = new ViewPageAdapter(listViews);
            viewPagerPA.setAdapter(itemsAdapter);

            if (circlePageIndicator != null)
            {
                circlePageIndicator.setViewPager(viewPagerPA);
                // Page changes reported through the indicator set the panel title from the
                // selected page's tag, which is the upper-cased kind name set in
                // doPublicacionAdjunta.
                circlePageIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
                {
                    @Override
                    public void onPageSelected(int position)
                    {
                        tvTituloPA.setText((String)listViews.get(position).getTag());
                    }
                });
            }
        }

        // With at least one page, the panel is shown and the pager, indicator and title are set to
        // the indicator's current page. With no pages, the whole panel is hidden.
        if(listViews.size()>0)
        {
            if (rlContenedorAdjuntos != null)
                rlContenedorAdjuntos.setVisibility(View.VISIBLE);
            if (circlePageIndicator != null)
                circlePageIndicator.setCurrentItem(circlePageIndicator.getmCurrentPage());
            if (viewPagerPA != null && circlePageIndicator != null)
                viewPagerPA.setCurrentItem(circlePageIndicator.getmCurrentPage());
            if (llContenedorListasPA != null)
                llContenedorListasPA.setVisibility(View.VISIBLE);
            if(circlePageIndicator != null)
                tvTituloPA.setText((String)listViews.get(circlePageIndicator.getmCurrentPage()).getTag());
        } else
        {
            if (rlContenedorAdjuntos != null)
                rlContenedorAdjuntos.setVisibility(View.GONE);
        }
    }


    /**
     * Keeps only the attachments of one kind that are offered in nombreEdicion, and returns a
     * titled vertical cover list for them, or null when none match. Each match adds its cover path
     * and its attachment at the same index of two parallel lists, which is how a tapped row finds
     * its attachment. It also appends one tagged pager page for this kind to listViews.
     */
    private LinearLayout doPublicacionAdjunta(String portadaBase, String clasePublicacion, String nombre, ArrayList<? extends PublicacionAdjunta> listaPublicacionesAdjuntas)
    {
        ArrayList<PublicacionAdjunta> listaAdjuntasDisponiblesEnEdicion = new ArrayList<>();
        ArrayList<String> listaRutasPortadasAdjuntas = new ArrayList<>();

        for (PublicacionAdjunta item : listaPublicacionesAdjuntas)
        {
            // Both sides are upper-cased so the match ignores case; for example, "Madrid" in the
            // list matches an nombreEdicion of "MADRID".
            ArrayList<String> listaAux = new ArrayList<>();
            // En mayúscula
            for (String s : item.getEdicionesDisponibles())
            {
                listaAux.add(s.toUpperCase());
            }

            // Before the cut-off, the cover name is used as given. From 14 February 2014 on, every
            // "ipad" in it becomes "ipad_and", so "x_ipad.jpg" turns into "x_ipad_and.jpg". The
            // path is portadaBase, the platform file separator, then that name.
            if (listaAux.contains(nombreEdicion.toUpperCase()))
            {
                // Las imágenes nuevas salen el 14 o mas de febrero de 2014 en adelante
                if (dateSeleccionada.before(fechaInicioImagenesNuevas))
                    listaRutasPortadasAdjuntas.add(portadaBase	+ File.separator + item.getPortada());
                else
                    listaRutasPortadasAdjuntas.add(portadaBase	+ File.separator + item.getPortada().replace("ipad", "ipad_and"));

                // Appended right after its cover path, so both lists hold the same attachment at
                // the same index.
                listaAdjuntasDisponiblesEnEdicion.add(item);
            }
        }

        // Two adapters over the same path list back the two ListViews built below, so both show
        // the same rows in the same order.
        final QuioscoListAdapter adapter = new QuioscoListAdapter(context, R.layout.kiosko_publicacion_adjunta_row, listaRutasPortadasAdjuntas);
        final QuioscoListAdapter adapter2 = new QuioscoListAdapter(context, R.layout.kiosko_publicacion_adjunta_row, listaRutasPortadasAdjuntas);
        // One listener serves both ListViews. Its row index i picks the attachment from the
        // parallel list, so the row order must stay equal to that list's order.
        final AdapterView.OnItemClickListener listener	= new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                // pillo el adjunto de la lista que me han mandao
                final PublicacionAdjunta publicacionSeleccionada	= listaAdjuntasDisponiblesEnEdicion.get(i);

                // Identifies the attachment by its name, its date and the signed-in user name; the
                // same object is used for the stored-planillo lookup, for storing, and for the
                // viewer.
                final DatosPDF datosPDF	= new DatosPDF(publicacionSeleccionada.getNombre(), "", publicacionSeleccionada.getFecha(), GeneralAPI.getUserName(context));
                // URL del kiosko + /epaper/xml_epaper/NOMBRE_PUBLICACION
                final String URL_BASE = (kiosko.getUrl() + "/epaper/xml_epaper/" + publicacionSeleccionada.getNombre()).replace(" ", "%20");
                final Date fecha	= publicacionSeleccionada.getFecha();
                // URL_BASE/01_07_2013/init_pub.xml
                final String URL_PLANILLO = URL_BASE + "/" + new SimpleDateFormat("dd_MM_yyyy").format(fecha) + "/init_pub.xml";
                // Si tengo el planillo salto directamente al visor si no, me lo bajo poniendo el AsyncHttpClient
                Planillo planilloAux = GestorPDF.getInstance(context).getPlanillo(datosPDF);
                final String tpu = publicacionSeleccionada.getNombre();

                // Comprobar si en esta popUpInfo también tenia o no el planillo
                if (planilloAux != null)
                {
                    // En vez de tener un boolean tendré un int:
                    //  - int == 0 ? No hace nada
                    //  - int == 1 ? Voy a llamar al visor en modo offline
                    //  - int == 2 ? Voy a llamar al visor en modo descarga Offline

                    // Si esta descargado el contenido --> LLAMO AL VISOR EN MODO OFFLINE
                    // Si esta en proceso de descarga --> LLAMO AL VISOR EN MODO DESCARGA
                    // Si NO tengo ningún fichero --> LLAMO AL VISOR EN MODO 0

                    if(GestorPDF.getInstance(context).isPublicationFullyDownloaded(planilloAux))
                    {
                        // Esta descargao, luego saco el visor pero en modo offline
                        llamarVisor(datosPDF, kiosko, clasePublicacion, Visor.EstadoPublicacion.DESCARGADA, tpu);
                    }
                    else
                    {
                        // No esta descargao, luego tengo que comprobar que el conection y que no este en proceso de descarga
                        // Compruebo que haya conexion
                        if(AppUtils.isConnected(context))
                        {
                            // Compruebo que  no esté en proceso de descarga esta publicacion
                            boolean servicePidiendoIssue	= OrbytUtils.isServiceRunning(context, DescargaPDFIntentService.class.getName());
                            // This checks whether DescargaPDFIntentService is running at all, not
                            // which publication it is serving. If it runs, the viewer opens as
                            // DESCARGANDO, otherwise as NO_DESCARGADA. A fully downloaded planillo
                            // has already opened as DESCARGADA above, and with no connection only
                            // the no-connection dialog is shown.
                            if(servicePidiendoIssue)
                            {
                                // Saco el visor en modo descarga offline
                                llamarVisor(datosPDF, kiosko, clasePublicacion, Visor.EstadoPublicacion.DESCARGANDO, tpu);
                            }
                            else
                            {
                                // Saco el visor en modo 0
                                llamarVisor(datosPDF, kiosko, clasePublicacion, Visor.EstadoPublicacion.NO_DESCARGADA, tpu);
                            }
                        }
                        else
                        {
                            new DialogMensaje1Button(context, context.getString(R.string.no_conexion), null).show();
                        }
                    }
                }
                else
                {
                    // NO tengo el planillo --> Necesito tener conexion para descargarlo
                    if(AppUtils.isConnected(context))
                    {
                        // No tengo el planillo (bajarme el query a verlo). sigo con el proceso normal
                        if (GeneralAPI.isUserLogged(context))
                        {
                            // Reached only with a connection and a signed-in user. This first
                            // request fetches init_pub.xml, which names the actual planillo file.
                            // The progress shown in onStart is turned off only in this request's
                            // onFinish.
                            ClientProvider.getInstance(context).get(URL_PLANILLO, new AsyncHttpResponseHandler()
                            {
                                @Override
                                public void onStart()
                                {
                                    // called before request is started
                                    logManager.info("Start downloading " + URL_PLANILLO);
                                    ((IMostrarProgress) context).mostrarProgress(true);
                                }

                                @Override
                                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
                                {
                                    // called when response HTTP status is "200 OK"
                                    if (statusCode == 200 && responseBody != null)
                                    {
                                        // Me lo parseo
                                        // XML
                                        StringBuilder xmlPlanillo	= new StringBuilder(new String(responseBody));
                                        // Extracts the relative planillo path from init_pub.xml. A
                                        // null result leads to the generic download-error dialog.
                                        final String xmlPlanilloInfinity = LeerXMLAdjuntos.getURLPlanillo(xmlPlanillo.toString());
                                        // The second request is started from inside this success
                                        // callback and has no progress handling of its own.
                                        if(xmlPlanilloInfinity != null)
                                        {
                                            // Ya si eso vuelvo a peinar
                                            // URL_BASE + PLANILLO DEVUELTO = epaper/xml_epaper/Nombre/dd_mm_yyyy/planilloXXX.xml
                                            final String url	= URL_BASE + "/" + xmlPlanilloInfinity;
                                            // Vuelvo a bajarmelo
                                            ClientProvider.getInstance(context).get(url, new AsyncHttpResponseHandler()
                                            {
                                                @Override
                                                public void onStart()
                                                {
                                                    // called before request is started
                                                    logManager.info("Start downloading " + url);
                                                }

                                                @Override
                                                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
                                                {
                                                    // called when response HTTP status is "200 OK"
                                                    if (statusCode == 200 && responseBody != null)
                                                    {
                                                        // Me lo parseo
                                                        // XML
                                                        StringBuilder xmlPlanillo = new StringBuilder(new String(responseBody));
                                                        // Parsed with the kiosk and the attachment name. A
                                                        // null result is treated as having no subscription,
                                                        // so the user is offered the subscription page
                                                        // instead of an error.
                                                        Planillo planillo	= LeerXMLPlanillo.parsearPlanillo(xmlPlanillo.toString(), kiosko, publicacionSeleccionada.getNombre());

                                                        if (planillo != null)
                                                        {
                                                            // LLAMADA AL VISOR Y TODO EL ROLLO
                                                            // Inserto en la tabla de planillos mi recién planillo creado y actualizado
                                                            GestorPDF.getInstance(context).insertarPlanillo(planillo, datosPDF, System.currentTimeMillis());
                                                            // Llamada al Visor
                                                            llamarVisor(datosPDF, kiosko, clasePublicacion, Visor.EstadoPublicacion.NO_DESCARGADA, tpu);
                                                        }
                                                        else
                                                        {
                                                            // No hay planillo

                                                            // MENSAJE DE SUSCRIPCION
                                                            dialog	= new DialogMensaje1Button(context, context.getString(R.string.no_contrato), new View.OnClickListener()
                                                            {
                                                                @Override
                                                                public void onClick(View view)
                                                                {
                                                                    AppUtils.lanzarWeb((Activity) context, "https://seguro.suscripciones.example/v2.0/paso1.html","",503);
                                                                    // Reads the dialog field when the click happens, so
                                                                    // it dismisses the dialog assigned just above unless
                                                                    // another dialog has replaced the field since.
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            dialog.show();
                                                        }
                                                    }
                                                    else
                                                    {
                                                        // A status other than 200, or an empty body reaching
                                                        // onSuccess, gets the same generic message as a
                                                        // failed request.
                                                        String mensaje = context.getString(R.string.error_descargando_informacion);
                                                        DialogMensaje1Button dialog = new DialogMensaje1Button(context, mensaje, null);
                                                        dialog.show();
                                                    }
                                                }

                                                // Looks two levels down the cause chain: the cause
                                                // of error, then that cause's own cause. Only a
                                                // CircularRedirectException at that depth is read as
                                                // a missing subscription; any other cause, or a
                                                // shorter chain, gives the generic error.
                                                @Override
                                                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
                                                {
                                                    // called when response HTTP status is "4XX" (eg. 401, 403, 404)

                                                    // WEB MOVIDA --> TENGO QUE LANZAR EL BOLOETE SIGUIENTE
                                                    Throwable causa	= error.getCause();
                                                    if (causa != null)
                                                    {
                                                        causa	= causa.getCause();
                                                        if (causa != null)
                                                        {
                                                            // Logged whenever a second-level cause exists,
                                                            // before its type is checked.
                                                            logManager.error("FALLO EN LOS CONTRATOS");
                                                            // Toda la pesca
                                                            if (causa instanceof CircularRedirectException)
                                                            {
                                                                // MENSAJE DE SUSCRIPCION
                                                                dialog	= new DialogMensaje1Button(context, context.getString(R.string.no_contrato), new View.OnClickListener()
                                                                {
                                                                    @Override
                                                                    public void onClick(View view)
                                                                    {
                                                                        AppUtils.lanzarWeb((Activity) context, "https://seguro.suscripciones.example/v2.0/paso1.html","",503);
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                dialog.show();
                                                            }
                                                            else
                                                            {
                                                                String mensaje = context.getString(R.string.error_descargando_informacion);
                                                                DialogMensaje1Button dialog = new DialogMensaje1Button(context, mensaje, null);
                                                                dialog.show();
                                                            }
                                                        }
                                                        else    // NO TENGO LA CAUSA DEL ERROR (PERO ES TONTERIA, YO TENGO ERROR SEGURO) --> TODO EL ROLLO, VIVA YO Y A LLORAR
                                                        {
                                                            String mensaje = context.getString(R.string.error_descargando_informacion);
                                                            DialogMensaje1Button dialog = new DialogMensaje1Button(context, mensaje, null);
                                                            dialog.show();
                                                        }
                                                    }
                                                    else    // NO TENGO LA CAUSA DEL ERROR (PERO ES TONTERIA, YO TENGO ERROR SEGURO) --> TODO EL ROLLO, VIVA YO Y A LLORAR
                                                    {
                                                        String mensaje = context.getString(R.string.error_descargando_informacion);
                                                        DialogMensaje1Button dialog = new DialogMensaje1Button(context, mensaje, null);
                                                        dialog.show();
                                                    }
                                                }
                                            });
                                        }
                                        else    // ME TRAGO EL PLANILLO (TIRA EL QUERY) PERO SI EL CONTRATO ESTA CONTRATADO
                                        {
                                            // ERROR AL TIRAR EL QUERY
                                            String mensaje = context.getString(R.string.error_descargando_informacion);
                                            DialogMensaje1Button dialog = new DialogMensaje1Button(context, mensaje, null);
                                            dialog.show();
                                        }
                                    }
                                    else
                                    {
                                        String mensaje = context.getString(R.string.error_descargando_informacion);
                                        DialogMensaje1Button dialog = new DialogMensaje1Button(context, mensaje, null);
                                        dialog.show();
                                    }
                                }

                                // Same cause-chain rule as the inner request's failure handler,
                                // without the log line.
                                @Override
                                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
                                {
                                    // called when response HTTP status is "4XX" (eg. 401, 403, 404)

                                    // WEB MOVIDA --> TENGO QUE LANZAR EL BOLOETE SIGUIENTE
                                    Throwable causa	= error.getCause();
                                    if (causa != null)
                                    {
                                        causa	= causa.getCause();
                                        if (causa != null)
                                        {
                                            // Toda la pesca
                                            if (causa instanceof CircularRedirectException)
                                            {
                                                // MENSAJE DE SUSCRIPCION
                                                dialog	= new DialogMensaje1Button(context, context.getString(R.string.no_contrato), new View.OnClickListener()
                                                {
                                                    @Override
                                                    public void onClick(View view)
                                                    {
                                                        AppUtils.lanzarWeb((Activity) context, "https://seguro.suscripciones.example/v2.0/paso1.html","",503);
                                                        dialog.dismiss();
                                                    }
                                                });
                                                dialog.show();
                                            }
                                            else
                                            {
                                                String mensaje = context.getString(R.string.error_descargando_informacion);
                                                DialogMensaje1Button dialog = new DialogMensaje1Button(context, mensaje, null);
                                                dialog.show();
                                            }
                                        }
                                        else    // NO TENGO LA CAUSA DEL ERROR (PERO ES TONTERIA, YO TENGO ERROR SEGURO) --> TODO EL ROLLO, VIVA YO Y A LLORAR
                                        {
                                            String mensaje = context.getString(R.string.error_descargando_informacion);
                                            DialogMensaje1Button dialog = new DialogMensaje1Button(context, mensaje, null);
                                            dialog.show();
                                        }
                                    }
                                    else    // NO TENGO LA CAUSA DEL ERROR (PERO ES TONTERIA, YO TENGO ERROR SEGURO) --> TODO EL ROLLO, VIVA YO Y A LLORAR
                                    {
                                        String mensaje = context.getString(R.string.error_descargando_informacion);
                                        DialogMensaje1Button dialog = new DialogMensaje1Button(context, mensaje, null);
                                        dialog.show();
                                    }
                                }

                                // Runs after success or failure of this outer request, so the
                                // progress shown in onStart is hidden in both cases.
                                @Override
                                public void onFinish()
                                {
                                    // called when request is finished
                                    ((IMostrarProgress) context).mostrarProgress(false);
                                }
                            });

                        }
                        else
                        {
                            // When not signed in, the user is prompted to sign in, a warning is
                            // logged, and no request is made.
                            invitarIniciarSesion();
                            logManager.warn("Si te logueas igual te dejo descargar algo, socio");
                        }
                    }
                    else
                    {
                        new DialogMensaje1Button(context, context.getString(R.string.no_conexion), null).show();
                    }
                }
            }
        };

        // When no attachment matches, the adapters and listener are discarded and no page is added
        // to listViews.
        if (listaAdjuntasDisponiblesEnEdicion.size() > 0)
        {
            LinearLayout listaPublicacionAdjunta = (LinearLayout) inflater.inflate(R.layout.kiosko_publicacion_adjunta_list, null);

            TextView titulo = (TextView) listaPublicacionAdjunta.findViewById(R.id.tvTituloPA);
            // The title is upper-cased; the same text is later used as the pager page tag.
            titulo.setText(nombre.toUpperCase());

            // Preparing views
            ViewPager viewPager = (ViewPager) listaPublicacionAdjunta.findViewById(R.id.viewPager);
            ArrayList<LinearLayout> views = new ArrayList<LinearLayout>();
            // The inner pager of the returned list holds only this page. page2 below is inflated
            // separately for the outer pager because one view cannot have two parents.
            LinearLayout page1 = (LinearLayout) inflater.inflate(R.layout.kiosco_publicacion_adjunta_viewpager, null);
            ((ListView) page1.findViewById(R.id.lv_lista)).setAdapter(adapter);
            ((ListView) page1.findViewById(R.id.lv_lista)).setOnItemClickListener(listener);
            views.add(page1);

            viewPager.setAdapter(new ViewPageAdapter(views));

            // VIEWPAGER Horizontal
            LinearLayout page2 = (LinearLayout) inflater.inflate(R.layout.kiosco_publicacion_adjunta_viewpager, null);
            ((ListView) page2.findViewById(R.id.lv_lista)).setAdapter(adapter2);
            ((ListView) page2.findViewById(R.id.lv_lista)).setOnItemClickListener(listener);

            // onPostExecute shows this tag in tvTituloPA when the page is selected.
            page2.setTag(nombre.toUpperCase());
            listViews.add(page2);

            return listaPublicacionAdjunta;
        }
        else
        {
            return null;
        }
    }

    /**
     * Opens the viewer with the fixed values "type2" and 0. modo is the download state, tipo the
     * kind string such as "Revista", and tpu the attachment name.
     */
    private void llamarVisor(DatosPDF datosPDF, Kiosko kiosko, String tipo, int modo, String tpu)
    {
        GeneralAPI.openVisor(context, datosPDF, "type2",kiosko, modo, tipo, tpu, 0);
    }



    /**
     * Row adapter whose items are cover image paths; each row shows one cover loaded through
     * BitmapUtils.
     */
    public class QuioscoListAdapter extends ArrayAdapter<String>
    {
        private LayoutInflater inflater;

        public QuioscoListAdapter(Context context, int textViewResourceId, List<String> objects)
        {
            super(context, textViewResourceId, objects);
            // Uses its own inflater taken from the adapter's context; it hides the outer class's
            // inflater field of the same name.
            this.inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder = null;
            View view = null;

            // RECYCLER
            if (convertView == null)
            {
                // A new row view is inflated only when no recycled one is passed in. The holder
                // stored in its tag saves the findViewById call when the row is reused.
                holder = new ViewHolder();
                view = this.inflater.inflate(R.layout.kiosko_publicacion_adjunta_row, null);
                // Inflo en una variable holder y pillo las variables a recuperar en cada uno de los items de la lista
                holder.ivPortadaPA = (ImageView) view.findViewById(R.id.ivPortadaPA);
                view.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }

            final String item = this.getItem(position);
            final ViewHolder finalHolder = holder;
            // The image is requested on every bind, recycled rows included. Only failure is
            // handled here, by setting a placeholder; onLoadingComplete does nothing.
            BitmapUtils.loadImagen(this.getContext(), holder.ivPortadaPA, item, new ImageLoadingListener()
            {
                @Override
                public void onLoadingStarted(String s, View view)
                {
                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason)
                {
                    // Uses the holder captured when the row was bound.
                    finalHolder.ivPortadaPA.setImageResource(R.drawable.adjunto_not_found);
                }

                @Override
                public void onLoadingComplete(String s, View view, final Bitmap bitmap)
                {

                }

                @Override
                public void onLoadingCancelled(String s, View view)
                {
                }
            });

            return view;
        }

        /**
         * Holds the cover ImageView of one row so a reused row does not look it up again.
         */
        private class ViewHolder   //Pattern ViewHolder
        {
            ImageView ivPortadaPA;
        }
    }

    /**
     * Shows a one-button sign-in prompt. Pressing it closes the prompt and opens
     * IniciarSesionDialogFragment through a fragment transaction with the open transition. context
     * must be an Activity.
     */
    private void invitarIniciarSesion()
    {
        dialog = new DialogMensaje1Button(context, context.getString(R.string.iniciar_sesion), new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                IniciarSesionDialogFragment customDialog	= new IniciarSesionDialogFragment();
                // Uses the android.app FragmentManager of the Activity, matching the android.app
                // FragmentTransaction imported above.
                FragmentManager fragmentManager	= ((Activity) context).getFragmentManager();
                FragmentTransaction ft	= fragmentManager.beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                customDialog.show(ft, IniciarSesionDialogFragment.class.getName());
            }
        });
        dialog.show();
    }
}
