/*
 * Shows the photos of a GaleriaFotos in a full-screen pager, one zoomable view per photo, with the
 * current photo's caption and a circle indicator. onCreate reads the gallery and the tracking
 * fields from the launching intent or, after recreation, from the bundle written by
 * onSaveInstanceState under the same keys. onResume then builds a fresh adapter, binds the
 * indicator and sets the caption. Each page the adapter creates loads its image either through
 * BitmapUtils from the gallery's base url plus folder or, when either is empty, by an HTTP GET on
 * a background thread. It then reports that page to TrackingHelper through track.
 */
package air.epaper.protec.Orbyt;

import air.epaper.protec.Orbyt.metricas.TrackingHelper;
import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.Foto;
import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.GaleriaFotos;
import air.epaper.protec.Orbyt.utils.BitmapUtils;
import air.epaper.protec.Orbyt.utils.ClientProvider;
import air.epaper.protec.Orbyt.utils.RequestsUtils;
import air.epaper.protec.Orbyt.view.CirclePageIndicator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.comscore.instrumentation.InstrumentedActivity;
import com.lanrelor.utils.logmanager.LogManager;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.HttpStatus;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import uk.co.senab.photoview.PhotoView;

/**
 * Galería de fotos de las ediciones de la aplicación
 * InstrumentedActivity
 */
public class GaleriaFotosActivity extends InstrumentedActivity{

    private LogManager logManager = new LogManager(GaleriaFotosActivity.class.getName());

    private GaleriaFotos galeriaFotos;
    /**
     * These fields are not shown on screen; they only feed track and the saved state.
     */
    private String fecha, nombre, edicion, seccion;
    private int id_publicacion, pagina;

    private ViewPager viewPager;
    private CirclePageIndicator circlePageIndicator;
    private TextView tvPieFoto;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        logManager.onSavedInstance();
        // Keys must match those read in onCreate; edicion travels under "default_edition" both in
        // the intent and here.
        outState.putParcelable(GaleriaFotos.class.getName(), galeriaFotos);
        outState.putString("fecha", fecha);
        outState.putString("nombre", nombre);
        outState.putInt("id_publicacion", id_publicacion);
        outState.putString("default_edition", edicion);
        outState.putString("seccion", seccion);
        outState.putInt("pagina", pagina);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        logManager.onCreate();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.galeria_fotos);

        // A null bundle means a first launch, so values come from the intent; missing int extras
        // fall back to 0.
        if (savedInstanceState == null) {
            galeriaFotos = getIntent().getParcelableExtra(GaleriaFotos.class.getName());
            fecha = getIntent().getStringExtra("fecha");
            nombre = getIntent().getStringExtra("nombre");
            id_publicacion = getIntent().getIntExtra("id_publicacion", 0);
            edicion = getIntent().getStringExtra("default_edition");
            seccion = getIntent().getStringExtra("seccion");
            pagina = getIntent().getIntExtra("pagina", 0);
        }else{
            galeriaFotos = savedInstanceState.getParcelable(GaleriaFotos.class.getName());
            fecha = savedInstanceState.getString("fecha");
            nombre = savedInstanceState.getString("nombre");
            id_publicacion = savedInstanceState.getInt("id_publicacion", 0);
            edicion = savedInstanceState.getString("default_edition");
            seccion = savedInstanceState.getString("seccion");
            pagina = savedInstanceState.getInt("pagina", 0);
        }

        // No adapter is attached here, so the pager has none until the first onResume, which the
        // position logic there relies on.
        tvPieFoto = (TextView)findViewById(R.id.tv_pie_foto);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        circlePageIndicator = (CirclePageIndicator)findViewById(R.id.circlePageIndicator);

        findViewById(R.id.iv_cerrar).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GaleriaFotosActivity.this.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        logManager.onResume();

        // A new adapter is built on every resume, so every visible page is inflated, loaded and
        // tracked again.
        GaleriaViewPagerAdapter mAdapter = new GaleriaViewPagerAdapter(this, galeriaFotos);

        // Replacing an adapter goes back to photo 0, so the shown photo is kept. A pager without one
        // (a new or recreated activity) takes its saved photo from setAdapter.
        int posicionActual = viewPager.getAdapter() != null ? viewPager.getCurrentItem() : -1;
        viewPager.setAdapter(mAdapter);
        // The indicator is bound after setAdapter so it reads the new adapter's page count.
        circlePageIndicator.setViewPager(viewPager);

        // false skips the scroll animation. Example: paused on photo 3 and resumed, posicionActual
        // is 3, setAdapter resets to 0 and this returns to 3 at once.
        viewPager.setCurrentItem(posicionActual >= 0 ? posicionActual : viewPager.getCurrentItem(), false);
        // Two pages on each side stay alive, so instantiateItem, and with it track, runs for
        // neighbours before the user sees them.
        viewPager.setOffscreenPageLimit(2);

        // Requires at least one photo. The caption starts at the current photo and afterwards
        // follows onPageSelected.
        tvPieFoto.setText(galeriaFotos.getListaFotos().get(viewPager.getCurrentItem()).getPie());

        // Each selection moves the pager without animation, shows that photo's caption and syncs
        // the indicator dot.
        circlePageIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position, false);
                try {
                    tvPieFoto.setText(new String(galeriaFotos.getListaFotos().get(position).getPie().getBytes("UTF-8")));
                } catch (UnsupportedEncodingException e) {
                    logManager.error("UnsupportedEncodingException: " + e.getMessage());
                }
                circlePageIndicator.setCurrentItem(position);
            }
        });

        super.onResume();
    }

    /**
     * paramsOnPageChange holds the page creation time as a Long, the position and the photo count.
     * Example: creating the third of five photos passes "2" and "5". The creation time and now are
     * both passed. The calls run in order: start, label the screen, send the event, clear
     * variables, stop.
     */
    private void track(Object[] paramsOnPageChange){
        //Registramos la vista en el sistema de metricas
        TrackingHelper.startActivity(this);
        TrackingHelper.etiquetaPantallaApp(
                nombre,
                edicion,
                fecha,
                seccion,
                String.valueOf(pagina)
        );
        // The (Long) cast works because the long from instantiateItem is boxed to Long in the
        // Object array.
        TrackingHelper.slideShowTrackEvent(
                fecha,
                nombre,
                edicion,
                seccion,
                "" + pagina,
                "" + id_publicacion,
                (Long)paramsOnPageChange[0],
                System.currentTimeMillis(),
                String.valueOf(paramsOnPageChange[1]),
                String.valueOf("" + paramsOnPageChange[2]),
                0
        );
        TrackingHelper.clearVars();
        TrackingHelper.stopActivity();
    }

    /**
     * Adaptador para el viewPager
     */
    public class GaleriaViewPagerAdapter extends PagerAdapter {

        /**
         * Shadows the activity's logManager, so adapter messages are logged under this class name.
         */
        private LogManager logManager = new LogManager(GaleriaViewPagerAdapter.class.getName());

        private Context context;
        private GaleriaFotos galeriaFotos;

        /**
         * Constructor
         *
         * @param context	contexto de la clase padre <i>Context</i>
         * @param galeriaFotos galería de fotos a mostrar en el slideshow  <i>GaleriaFotos</i>
         */
        public GaleriaViewPagerAdapter(Context context, GaleriaFotos galeriaFotos){
            this.context = context;
            this.galeriaFotos = galeriaFotos;
        }

        @Override
        public boolean isViewFromObject(View view, Object arg1) {
            // Each page object is its own root view, as returned from instantiateItem.
            return view == arg1;
        }

        @Override
        public int getCount() {
            // Page count is the photo list size; the dot count and caption lookups depend on the
            // same list.
            return galeriaFotos.getListaFotos().size();
        }




        /**
         * Legacy View overload; it does the same as the ViewGroup version below.
         */
        @Override
        public void destroyItem(View collection, int position, Object view) {
            FrameLayout parent = (FrameLayout)view;
            ImageView imageview_inner = (ImageView)parent.findViewById(R.id.foto_image);
            if(imageview_inner.getDrawable()!=null){
                Bitmap bitmap_inner = ((BitmapDrawable)imageview_inner.getDrawable()).getBitmap() ;
            }
            // The image is dropped from the view before the page is removed.
            imageview_inner.setImageBitmap(null);
            ((ViewPager) collection).removeView(parent);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            FrameLayout parent = (FrameLayout)view;
            ImageView imageview_inner = (ImageView)parent.findViewById(R.id.foto_image);
            if(imageview_inner.getDrawable()!=null){
                Bitmap bitmap_inner = ((BitmapDrawable)imageview_inner.getDrawable()).getBitmap() ;
            }
            imageview_inner.setImageBitmap(null);
            container.removeView(parent);
        }

        @Override
        public Object instantiateItem(View collection, int position) {
            long initTime = System.currentTimeMillis();

            View mainView = getVistaHome(position, collection);
            ((ViewPager) collection).addView(mainView, 0);
            // Tracking fires on creation, not on display, so offscreen neighbours are counted too.
            track(new Object[]{initTime, position, getCount()});
            return mainView;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            long initTime = System.currentTimeMillis();

            View mainView = getVistaHome(position, container);
            // Same insertion as the legacy overload above.
            container.addView(mainView, 0);
            track(new Object[]{initTime, position, getCount()});
            return mainView;
        }

        /**
         * Metodo auxiliar que devuelve una vista independiente para cada pagina
         *
         * @param position	Posicion el ViewPager
         * @param view		Vista a la que se inyecta el layout
         * @return			El layout inflado con los datos de cada pagina
         */
        @SuppressLint("InflateParams")
        private View getVistaHome(final int position, View view){
            // Inflated against the container for layout params but not attached; instantiateItem
            // adds it.
            LayoutInflater inflater = LayoutInflater.from(context);
            View mainView = inflater.inflate(R.layout.foto_layout, (ViewGroup) view, false);
            final PhotoView ivFoto = (PhotoView)mainView.findViewById(R.id.foto_image);
            final ProgressBar mProgress = (ProgressBar) mainView.findViewById(R.id.foto_loading_image);
            try{
                // Both base url and folder must be non-empty. Example: base "B", folder "F" and
                // photo "p.jpg" give "BF/p.jpg", so the base must end with its own separator.
                if(galeriaFotos.getUrl().length() > 0 && galeriaFotos.getCarpeta().length() > 0){
                    String url = galeriaFotos.getUrl() + galeriaFotos.getCarpeta() + "/" + galeriaFotos.getListaFotos().get(position).getNombreFoto();
                    url = url.replace("%20", " ");

                    BitmapUtils.loadImagen(
                            context,
                            ivFoto,
                            url,
                            new ImageLoadingListener() {

                                @Override
                                public void onLoadingStarted(String imageUri, View view) {
                                    // The spinner shows while loading and each end state below
                                    // hides it.
                                    mProgress.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                    mProgress.setVisibility(View.GONE);
                                }

                                @Override
                                public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
                                    mProgress.setVisibility(View.GONE);
                                }

                                @Override
                                public void onLoadingCancelled(String arg0, View arg1) {
                                    mProgress.setVisibility(View.GONE);
                                }
                            }
                    );
                    logManager.debug("Url: " + url);
                }else{
                    // Fallback when base url or folder is empty: the photo name alone is
                    // downloaded off the main thread.
                    new Thread(new Runnable() {

                        @SuppressLint("HandlerLeak")
                        private Handler puente1 = new Handler(){
                            @Override
                            public void handleMessage(Message msg) {
                                ivFoto.setImageBitmap((Bitmap)msg.obj);
                            }
                        };
                        @Override
                        public void run() {

                            try {
                                Bitmap image = downloadBitmap(galeriaFotos.getListaFotos().get(position).getNombreFoto());
                                Message msg = new Message();
                                msg.obj =  image;
                                // A null bitmap from an undecodable body is still sent and leaves
                                // the view empty.
                                puente1.sendMessage(msg);
                            } catch (IOException e) {
                                // On a failed download nothing is sent and the page stays blank.
                                logManager.error("IOException: " + e.getMessage());
                            }
                        }
                    }).start();
                }
            }catch(Exception e){
                // Any error still returns the inflated page, just without an image.
                logManager.error("Exception: " + e.getMessage());
            }
            return mainView;
        }

        /**
         * Descarga de la imagen
         *
         * @param jpgName	Nombre del jpg a descargar <i>String</i>
         * @return			Imagen descargada <i>Bitmap</i>
         * @throws IOException Si no se puede descargar
         */
        private Bitmap downloadBitmap(String jpgName) throws IOException{
            HttpGet getRequest = RequestsUtils.getEncodedHttpGet(jpgName);
            // Client and HTTP context both come from the ClientProvider instance for this context.
            HttpResponse response = ClientProvider.getInstance(context).getHttpClient().execute(getRequest, ClientProvider.getInstance(context).getHttpContext());

            final int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode != HttpStatus.SC_OK) {
                final String statusLine = response.getStatusLine().getReasonPhrase();
                // The body is consumed before throwing so the connection is released back to the
                // client.
                EntityUtils.consume(response.getEntity());
                throw new IOException("Download failed, HTTP response code " + statusCode + " - " + statusLine);
            }

            byte[] bitmapBytes = EntityUtils.toByteArray(response.getEntity());

            // decodeByteArray returns null when the bytes are not a decodable image.
            return BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
        }
    }
}
