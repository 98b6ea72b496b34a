/*
 * Shows one saved newspaper page as a PDF in a single-page MuPDF reader, and turns taps on the
 * page's regions into actions: photo galleries, videos, audio, mail, web pages and region zoom.
 * onCreate restores the page, builds the views and the reader, and checks for the Samsung Spen
 * SDK, offering to install or update it if needed. Tap callbacks scale the tap position, find the
 * regions under it, and pick one region to act on. The edit buttons choose an annotation mode that
 * OnAcceptButtonClick applies. The edit-finished broadcast then saves the PDF and rebuilds the
 * reader so the saved changes show.
 */
package air.epaper.protec.Orbyt.visor;

import air.epaper.protec.Orbyt.GaleriaFotosActivity;
import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.dialog.DialogMensaje1Button;
import air.epaper.protec.Orbyt.dialog.DialogMensaje2Button;
import air.epaper.protec.Orbyt.dialog.ProgressDialog;
import air.epaper.protec.Orbyt.metricas.TrackingHelper;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.contratos.Usuario;
import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.GaleriaFotos;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.pdf.PaginaPlanillo;
import air.epaper.protec.Orbyt.modelo.pdf.Region;
import air.epaper.protec.Orbyt.modelo.pdf.sd.PaginaGuardada;
import air.epaper.protec.Orbyt.parser.LeerXMLGaleriasFotos;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.BitmapUtils;
import air.epaper.protec.Orbyt.utils.ClientProvider;
import air.epaper.protec.Orbyt.view.fonts.MTextView;
import air.epaper.protec.Orbyt.view.visor.WrappingSlidingDrawer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.artifex.mupdfdemo.Annotation;
import com.artifex.mupdfdemo.MuPDFCore;
import com.artifex.mupdfdemo.MuPDFPageAdapter;
import com.artifex.mupdfdemo.MuPDFPageView;
import com.artifex.mupdfdemo.MuPDFReaderView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lanrelor.utils.logmanager.LogManager;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.pen.Spen;

import cz.msebera.android.httpclient.Header;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class VisorPagina extends Activity implements IReaderEvents, IEditActions {

    protected double minZoom;
    protected double minZoomHorizontal;
    protected double minZoomVertical;
    protected boolean enabledEvents = true;
    /**
     * Bundle key under which installAppsReceiverRegistered is saved; SPEN_CHECKED is the key for
     * needToCheckSpen.
     */
    private static final String NEEDED_SPEN_APK = "SpenSdkApk3";
    private static final String SPEN_CHECKED = "CheckDone";

    private PaginaGuardada pagina;
    private MuPDFReaderView muPDFReaderView;
    private ProgressDialog progressDialog;
    private MuPDFPageAdapter muPDFPageAdapter;
    private MediaPlayer reproductorAudio;
    private Toolbar toolbar;
    /**
     * Set only by Spen initialization, the install receiver and the decline button, and checked in
     * onLongTap before the stylus toolbar is offered.
     */
    private boolean isSpenSupported = false;
    /**
     * True once installAppsReceiver is registered; onDestroy unregisters only when it is set, and
     * it is saved across recreation so the receiver is registered again.
     */
    private boolean installAppsReceiverRegistered = false;
    /**
     * Cleared when the user declines the Spen dialog, so the install or update prompt is not shown
     * again while the value survives in the saved state.
     */
    private boolean needToCheckSpen = true;
    private final LogManager logManager = new LogManager(VisorPagina.class.getName());
    private boolean textCreating = false;
    /**
     * Shared by the Spen and roaming dialogs so their click listeners can dismiss them; each new
     * dialog replaces the reference to the previous one.
     */
    private DialogMensaje2Button dialogMensaje2Button;
    /**
     * Annotation mode chosen by the last edit button; OnAcceptButtonClick switches on it to decide
     * what to apply.
     */
    private Visor.AcceptMode mAcceptMode;
    private WrappingSlidingDrawer wrappingSlidingDrawer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            // pagina must be set before setupViews and setMuPDFReaderView, which both read from
            // it.
            pagina = getIntent().getParcelableExtra(PaginaGuardada.class.getName());
        } else {
            pagina = savedInstanceState.getParcelable(PaginaGuardada.class.getName());
        }

        setContentView(R.layout.visor_single_page);
        setupViews();
        // Receives the broadcast sent when an edit finishes; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(editActionsReceiver, new IntentFilter("air.epaper.orbyt.EDIT_ACTION_FINISH"));

        if (savedInstanceState != null) {

            // The Spen flags are restored before inicializarSpen, so a receiver that is already
            // registered, or an earlier refusal, stops the install prompt from showing again after
            // rotation.
            installAppsReceiverRegistered = savedInstanceState.getBoolean(NEEDED_SPEN_APK);
            needToCheckSpen = savedInstanceState.getBoolean(SPEN_CHECKED);

            // Registered receivers do not survive the destroyed activity, so the receiver is
            // registered again on the new instance.
            if (installAppsReceiverRegistered)
                this.registerSpenReceiver();
        }

        inicializarSpen();
        setMuPDFReaderView();
    }

    private void inicializarSpen() {
        Spen spen = new Spen();
        // Initialization is tried only when this first feature check passes; otherwise
        // isSpenSupported stays false.
        if (spen.isFeatureEnabled(0)) {
            try {
                spen.initialize(this, 5, 0, true);
                // Support is read again after initialize, so the flag reflects the state once the
                // SDK is set up.
                isSpenSupported = spen.isFeatureEnabled(0);
            } catch (SsdkUnsupportedException e) {
                logManager.debug("Exception SPEN");
                isSpenSupported = false;
                logManager.error("SsdkUnsupportedException: " + e.getMessage());
                // The install or update prompt is shown only when no install is already awaited
                // and the user has not declined it.
                if (!installAppsReceiverRegistered && needToCheckSpen) {
                    this.processUnsupportedException(e);
                }
            } catch (Throwable t) {
                logManager.debug("Exception SPEN");
                t.printStackTrace();
                isSpenSupported = false;
            }
        }
    }

    /**
     * Maps the SDK error type to a response. One device model and unsupported devices or vendors
     * are only logged. A missing library, a required update or a recommended update each open the
     * install dialog with its own message.
     */
    private void processUnsupportedException(SsdkUnsupportedException e) {
        e.printStackTrace();
        int errorType = e.getType();
        if (Build.MODEL.equalsIgnoreCase("GT-P3100")) {
            logManager.warn("Este dispositivo no soporta el Spen pero no procesa bien la excepcin");
        } else if (errorType == SsdkUnsupportedException.DEVICE_NOT_SUPPORTED
                || errorType == SsdkUnsupportedException.VENDOR_NOT_SUPPORTED) {
            logManager.warn("El dispositivo no es compatible con el SPen de Samsung");
        } else if (errorType == SsdkUnsupportedException.LIBRARY_NOT_INSTALLED) {
            showAlertDialog(getString(R.string.dialog_install_spen_sdk));
        } else if (errorType == SsdkUnsupportedException.LIBRARY_UPDATE_IS_REQUIRED) {
            showAlertDialog(getString(R.string.dialog_update_spen_sdk));
        } else if (errorType == SsdkUnsupportedException.LIBRARY_UPDATE_IS_RECOMMENDED) {
            showAlertDialog(getString(R.string.dialog_suggest_update_spen_sdk));
        }
    }

    /**
     * Two-button Spen dialog. The first button gives up on Spen for this activity state. The
     * second starts watching for package installs, then opens the store page for the SDK.
     */
    private void showAlertDialog(String mensaje) {

        dialogMensaje2Button = new DialogMensaje2Button(this, mensaje,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        isSpenSupported = false;
                        needToCheckSpen = false;
                        dialogMensaje2Button.dismiss();
                    }
                }, new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // The receiver is registered before the store opens, so the package-added
                // broadcast from the install is caught when the user comes back.
                registerSpenReceiver();
                try {
                    // Tries the Samsung store first. If no app handles that scheme, it falls back
                    // to the market scheme, and if neither is available it shows a dialog asking
                    // the user to install a store.
                    Uri uri = Uri.parse("samsungapps://ProductDetail/com.samsung.android.sdk.spen30");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Uri uri = Uri.parse("market://details?id=com.samsung.android.sdk.spen30");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        DialogMensaje1Button dialog = new DialogMensaje1Button(VisorPagina.this, getString(R.string.instalar_samsung_apps_o_play_store), null);
                        dialog.show();
                    }
                } catch (Exception e) {
                    DialogMensaje1Button dialog = new DialogMensaje1Button(VisorPagina.this, getString(R.string.instalar_samsung_apps_o_play_store), null);
                    dialog.show();
                }
                dialogMensaje2Button.dismiss();
            }
        });
        dialogMensaje2Button.show();
    }

    /**
     * Builds a fresh reader for the page and swaps it into the FrameLayout. The page list holds
     * only this page, and its regions are keyed under index 0 to match. If opening the PDF throws,
     * muPDFReaderView keeps its previous value. The edit receiver calls this again after saving,
     * so the new MuPDFCore reads the saved file.
     */
    private void setMuPDFReaderView() {

        try {
            MuPDFCore mupdfCore = new MuPDFCore(this, pagina.getPathPDF());

            // The old view is kept so it can be removed from the layout after its replacement is
            // built.
            MuPDFReaderView anterior = muPDFReaderView;
            muPDFReaderView = new MuPDFReaderView(this);

            ArrayList<PaginaPlanillo> listaPaginas = new ArrayList<PaginaPlanillo>();
            listaPaginas.add(pagina);

            HashMap<Integer, ArrayList<Region>> hashRegiones = new HashMap<Integer, ArrayList<Region>>();
            if (pagina.getListaRegiones() != null) {
                hashRegiones.put(0, pagina.getListaRegiones());
            }

            muPDFPageAdapter = new MuPDFPageAdapter(this, mupdfCore, null, null, listaPaginas, hashRegiones, this);

            muPDFReaderView.setAdapter(muPDFPageAdapter);
            FrameLayout flVisor = (FrameLayout) findViewById(R.id.flReaderView);
            // On the first call there is no previous view, so nothing is removed.
            if (anterior != null)
                flVisor.removeView(anterior);
            flVisor.addView(muPDFReaderView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerSpenReceiver() {

        // PACKAGE_ADDED and PACKAGE_REPLACED carry a package: data URI, so the filter needs the
        // package scheme or these broadcasts will not match.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addDataScheme("package");
        installAppsReceiverRegistered = true;
        registerReceiver(installAppsReceiver, intentFilter);
    }

    private void setupViews() {

        minZoom = 1.0;
        minZoomHorizontal = -1;
        minZoomVertical = -1;

        TextView tvNumeroPagina = (TextView) findViewById(R.id.tv_numero_pagina);
        // The page index is zero-based, so index 0 is shown as "1".
        tvNumeroPagina.setText(String.valueOf(pagina.getIndice() + 1)); // Muestro la pgina a la que la persona ha accedido

        BitmapUtils.loadImagen(this, (ImageView) findViewById(R.id.iv_imagen), "file://" + pagina.getPathMiniatura(), null);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        wrappingSlidingDrawer = (WrappingSlidingDrawer) findViewById(R.id.wrappingSlidingDrawer);

        MTextView mTextViewSeccion = (MTextView) findViewById(R.id.tv_seccion);
        mTextViewSeccion.setText(pagina.getSeccion());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        outState.putParcelable(PaginaGuardada.class.getName(), pagina);
        // Saved so onCreate can tell whether to register the install receiver again and whether to
        // skip the Spen prompt.
        outState.putBoolean(NEEDED_SPEN_APK, installAppsReceiverRegistered);
        outState.putBoolean(SPEN_CHECKED, needToCheckSpen);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(editActionsReceiver);
        // Releases any audio still playing, since the completion listener only covers playback
        // that runs to the end.
        if (reproductorAudio != null) {
            reproductorAudio.release();
            reproductorAudio = null;
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so the flag guards the call.
        if(installAppsReceiverRegistered)
        unregisterReceiver(installAppsReceiver);
    }

    /**
     * Downloads the gallery XML from the region's art URL, parses it into a GaleriaFotos and opens
     * GaleriaFotosActivity with the page's publication data. The progress dialog appears in
     * onStart and is dismissed on success, on a bad response and on failure.
     */
    private void mostrarGaleria(final Region region) {

        AsyncHttpClient client = ClientProvider.getInstance(this);
        final ProgressDialog progreso = new ProgressDialog(this, getString(R.string.espere_por_favor), getString(R.string.recuperando_informacion_galeria));
        client.get(region.getFileArt(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                logManager.onStartDownload(region.getFileArt());
                progreso.show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A success callback with a status other than 200, or with no body, is treated
                // like a failure and shows the error dialog.
                if (statusCode == HttpURLConnection.HTTP_OK && responseBody != null) {
                    String xml = new String(responseBody);
                    final GaleriaFotos galeria = LeerXMLGaleriasFotos.parsearContenidoGalerias(xml, region.getFileArt());

                    progreso.dismiss();

                    // The publication timestamp is formatted as day, month and four-digit year
                    // separated by underscores, and passed as the "fecha" extra.
                    SimpleDateFormat dt = new SimpleDateFormat("dd_MM_yyyy");
                    String fecha = dt.format(new Date(pagina.getFechaPublicacion()));


                    // Se ha seleccionado una region multimedia
                    Intent i = new Intent(VisorPagina.this, GaleriaFotosActivity.class);
                    i.putExtra(GaleriaFotos.class.getName(), galeria);
                    i.putExtra("fecha", fecha);
                    i.putExtra("default_edition", "");
                    i.putExtra("nombre", pagina.getNombrePublicacion());
                    i.putExtra("seccion", pagina.getSeccion());
                    i.putExtra("pagina", pagina.getIndice());
                    startActivity(i);
                } else {
                    progreso.dismiss();
                    String mensaje = getString(R.string.error_obteniendo_info_galeria);
                    DialogMensaje1Button dialog = new DialogMensaje1Button(VisorPagina.this, mensaje, null);
                    dialog.show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                logManager.error("Failed to download " + region.getFileArt() + ":" + error.getMessage());
                progreso.dismiss();
                DialogMensaje1Button dialog = new DialogMensaje1Button(VisorPagina.this, getString(R.string.error_obteniendo_info_galeria), null);
                dialog.show();
            }
        });
    }

    /**
     * Chooses a handler from the link, checked in this order: a youtube.com substring, the last
     * three characters as an extension (mp4, flv, mp3 or wma), a mailto: substring, and finally
     * the web browser. A link named clip.flv is sent to the video player as clip.mp4.
     */
    private void reproduceMultimedia(Region region) {

        logManager.info("Reproducir Multimedia: " + region.getLink());
        String link = region.getLink();

        String extension = (String) link.subSequence(link.length() - 3, link.length());
        // Lanzo la actividad adecuada
        Usuario usuario = GeneralAPI.getUsuario(this);
        // DatosPDF carries the publication name, date and user nick to the video screens; the nick
        // is empty when no user is stored.
        DatosPDF datos = new DatosPDF(pagina.getNombrePublicacion(), "", new Date(pagina.getFechaPublicacion()), (usuario != null ? usuario.getNick() : ""));

        if (link.contains("youtube.com")) {
            VisorAPI.launchYoutubeActivity(this, link, datos, pagina.getSeccion());
        } else if (extension.equals("mp4")) {
            VisorAPI.launchVideoActivity(this, link, pagina, datos);
        } else if (extension.equals("flv")) {
            VisorAPI.launchVideoActivity(this, link.replace(".flv", ".mp4"), pagina, datos);
        } else if (extension.equals("mp3") || extension.equals("wma")) {
            // The player releases itself when playback completes, or at onDestroy.
            MediaPlayer mp = MediaPlayer.create(this, Uri.parse(link));
            // MediaPlayer.create returns null when the player cannot be prepared, and then nothing
            // plays.
            if (mp == null)
                return;
            reproductorAudio = mp;
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    // The field is cleared only if it still points to this player, so a newer
                    // player started since then is not lost.
                    if (reproductorAudio == mp)
                        reproductorAudio = null;
                }
            });
            mp.start();
        } else if (link.contains("mailto:")) {
            // The address is the text after the first colon, up to any next colon, trimmed.
            String email[] = {link.split(":")[1].trim()};

            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, email);
            startActivity(Intent.createChooser(emailIntent, "Elija una aplicacin: "));
        } else {
            AppUtils.lanzarWeb(this, link, "", 502);
        }
    }


    /**
     * Returns every region whose rectangle contains the tap, in list order, or an empty list if
     * none does. The tap y is flipped against the page height before the test: with alto 1000 and
     * y 200 it is tested as 800. Rect.contains includes the left and top edges but excludes the
     * right and bottom edges.
     */
    private ArrayList<Region> getActiveRegions(int c, float x, float y, float arrXDocCoord, float arrYDocCoord) {
        ArrayList<Region> regionesSeleccionadas = new ArrayList<Region>();
        ArrayList<Region> listaRegiones = this.pagina.getListaRegiones();

        if (listaRegiones != null && listaRegiones.size() > 0 && this.pagina != null) {
            for (Region r : listaRegiones) {
                Rect regionRect = new Rect(r.getLeft(), r.getTop(), r.getLeft() + r.getWidth(),
                        r.getTop() + r.getHeight());

                float yFromBottom = this.pagina.getAlto() - arrYDocCoord;
                if (regionRect.contains((int) arrXDocCoord, (int) yFromBottom)) {
                    regionesSeleccionadas.add(r);
                }
            }
        }
        return regionesSeleccionadas;
    }

    /**
     * True when there is no current choice or when the current choice has a strictly larger area.
     * A 10x20 region (200) replaces a 15x15 one (225), and on a tie the earlier region is kept.
     */
    private boolean isSmaller(Region newRegion, Region regionSeleccionada) {
        if (regionSeleccionada == null || (regionSeleccionada.getHeight() * regionSeleccionada.getWidth() > newRegion.getHeight() * newRegion.getWidth())) {
            return true;
        }
        return false;
    }

    /**
     * A region counts as full page when it is at least the page's width and height, or taller than
     * the screen; onDoubleTap then falls back to a normal double tap instead of zooming to it.
     */
    private boolean isFullPage(Region region) {
        int height = (int) muPDFReaderView.getCurrentPage().getPageSize().y;
        int width = (int) muPDFReaderView.getCurrentPage().getPageSize().x;

        if ((region.getHeight() >= height && region.getWidth() >= width) || region.getHeight() > AppUtils.getScreenHeight(this)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onSingleTap(int c, float x, float y, float arrXDocCoord, float arrYDocCoord) {
        logManager.debug(" ON SINGLE TAP IN VISOR PAGINA");
        if (muPDFReaderView.getMode() == MuPDFReaderView.Mode.Viewing) {
            if (wrappingSlidingDrawer.isOpened())
                wrappingSlidingDrawer.close();
            else {

                logManager.debug("On Single Tap In visor");
                logManager.debug("Screen X: " + x + " Screen Y: " + y);
                logManager.debug("PDF X: " + arrXDocCoord + " PDF Y: " + arrYDocCoord);

                final float arrXDocCoord100 = 1.3333f * arrXDocCoord;
                final float arrYDocCoord100 = 1.3333f * arrYDocCoord;
                ArrayList<Region> regionesSeleccionadas = getActiveRegions(c, x, y, arrXDocCoord100, arrYDocCoord100);

                if (regionesSeleccionadas != null && regionesSeleccionadas.size() > 0) {

                    // Si hay varias regiones, me quedo con la ltima que tenga activo por lo menos
                    // un LINK ( ext o int ) o contenido multimedia.
                    Region regionSeleccionada = null;
                    for (Region r : regionesSeleccionadas) {
                        // Later matches overwrite earlier ones, so the last region with an
                        // external link, a page link, or art with an extra content type wins.
                        if (r.getLink().length() > 0 || r.getLinkPag() > 0 || (r.isRegionArt() && !r.getTipoExtraCont().equals(""))) {
                            regionSeleccionada = r;
                        }
                    }

                    // Almacenamos la info necesaria para las mtricas.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                    // These preference edits are written only by the apply in the selected-region
                    // branch.
                    editor.putLong("hora_inicio", System.currentTimeMillis());
                    TrackingHelper.startActivity(this);

                    if (regionSeleccionada != null) {
                        if (regionSeleccionada.getLinkPag() > 0) {
                            // TODO: Al hacer click, tengo que ir a la pgina referida o a la nueva edicin con esta pgina
                            return;
                        }
                        // Art regions open the photo gallery; other regions go to
                        // reproduceMultimedia. Without a connection neither happens. While
                        // roaming, a confirmation dialog runs the action only when roaming is not
                        // allowed in the settings.
                        if (regionSeleccionada.isRegionArt()) {  //  multimedia
                            if (AppUtils.isConnected(this)) {
                                if (AppUtils.isRoamingConnected(this)) {
                                    if (!GeneralAPI.isRoamingAllowed(this)) {
                                        // A final copy of the region is needed for the anonymous
                                        // listener to capture it.
                                        final Region r = regionSeleccionada;
                                        dialogMensaje2Button = new DialogMensaje2Button(this,
                                                getString(R.string.aviso_roaming_galeria),
                                                new View.OnClickListener() {

                                                    public void onClick(View arg0) {
                                                        dialogMensaje2Button.dismiss();
                                                    }
                                                },
                                                new View.OnClickListener() {

                                                    public void onClick(View v) {
                                                        dialogMensaje2Button.dismiss();
                                                        mostrarGaleria(r);
                                                    }
                                                });
                                        dialogMensaje2Button.show();
                                    } else {
                                        mostrarGaleria(regionSeleccionada);
                                    }
                                } else {
                                    mostrarGaleria(regionSeleccionada);
                                }
                            }
                        } else { //  es un enlace externo
                            if (AppUtils.isConnected(this)) {
                                if (AppUtils.isRoamingConnected(this)) {
                                    if (!GeneralAPI.isRoamingAllowed(this)) {
                                        final Region r = regionSeleccionada;
                                        dialogMensaje2Button = new DialogMensaje2Button(this,
                                                getString(R.string.aviso_roaming_video),
                                                new View.OnClickListener() {

                                                    public void onClick(View arg0) {
                                                        dialogMensaje2Button.dismiss();
                                                    }
                                                },
                                                new View.OnClickListener() {

                                                    public void onClick(View v) {
                                                        dialogMensaje2Button.dismiss();
                                                        reproduceMultimedia(r);
                                                    }
                                                });
                                        dialogMensaje2Button.show();
                                    } else {
                                        reproduceMultimedia(regionSeleccionada);
                                    }
                                } else {
                                    reproduceMultimedia(regionSeleccionada);
                                }
                            }
                        }
                        // The link is stored for tracking even when no action ran, for example
                        // when offline.
                        editor.putString("url", regionSeleccionada.getLink());
                        editor.apply();

                    } else {
                        // Como no he seleccionado ninguna en particular, abro la primera regin que contenga el punto
                        Region r = regionesSeleccionadas.get(0);

                        String url;
                        String title;
                        if (r.getUrlFileArt() != null && r.getUrlFileArt().length() > 0) {
                            if (AppUtils.isConnected(this) && r.getUrlFileArt().startsWith("http://")) {
                                url = r.getUrlFileArt();
                                title = "file://" + r.getFileArt() + "2";
                            } else {
                                url = "file://" + r.getFileArt() + "2";
                                title = "";
                            }
                            GeneralAPI.openWebNavigator(this, url, title, true, 505);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDoubleTap(int c, float x, float y, float arrXDocCoord, float arrYDocCoord) {
        logManager.debug(" ON DOUBLE TAP IN VISOR PAGINA");

        if (muPDFReaderView.getMode() == MuPDFReaderView.Mode.Viewing) {

            float arrXDocCoord100 = 1.3333f * arrXDocCoord;
            float arrYDocCoord100 = 1.3333f * arrYDocCoord;
            ArrayList<Region> regionesSeleccionadas = getActiveRegions(c, x, y, arrXDocCoord100, arrYDocCoord100);


            if (regionesSeleccionadas != null && regionesSeleccionadas.size() > 0) {

                // Si hay varias regiones, selecciono la de menor tamao.
                Region regionSeleccionada = null;
                for (Region r : regionesSeleccionadas) {
                    if (regionSeleccionada == null || isSmaller(r, regionSeleccionada)) {
                        regionSeleccionada = r;
                    }
                }

                if (regionSeleccionada != null && !isFullPage(regionSeleccionada)) {
                    logManager.debug("Region seleccionada y no full");
                    // Region coordinates are divided by 1.3333 to go back to page units: a region
                    // at left 400 with width 200 becomes 300 to 450.
                    muPDFReaderView.adjustZoomToRect(this, new Rect(
                            (int) ((regionSeleccionada.getLeft() / 1.3333f)),
                            (int) (regionSeleccionada.getTop() / 1.3333f),
                            (int) ((regionSeleccionada.getLeft() / 1.3333f) + (regionSeleccionada.getWidth() / 1.3333f)),
                            (int) ((regionSeleccionada.getTop() / 1.3333f) + (regionSeleccionada.getHeight() / 1.3333f))), arrXDocCoord100, arrYDocCoord100);
                } else {
                    logManager.debug("No tenemos region seleccionada o es full. Hay region? " + (regionSeleccionada != null));
                    muPDFReaderView.normalDoubleClick(arrXDocCoord100, arrYDocCoord100);
                }
            } else {
                logManager.debug("No tenemos regiones activas");
                muPDFReaderView.normalDoubleClick(arrXDocCoord100, arrYDocCoord100);
            }
        }
    }

    @Override
    public void onLongTap(MotionEvent e, int c, float x, float y, float arrXDocCoord, float arrYDocCoord) {
        logManager.debug("ON LONG TAP IN VISOR PAGINA");

        // The edit toolbar is enabled only when Spen is supported and the first pointer of the
        // event is a stylus.
        if (isSpenSupported && e.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) { // Verifico que estamos pulsando con el Spen
            DrawUtils.activateToolbarActions(toolbar, VisorPagina.this);
        }
    }


    @Override
    public void errorTap(String error) {
        logManager.debug("ON ERROR IN VISOR PAGINA");
    }

    @Override
    public void OnHighlightButtonClick() {

        // Selecting mode lets the user mark text; the chosen annotation type is applied only when
        // OnAcceptButtonClick runs.
        muPDFReaderView.setMode(MuPDFReaderView.Mode.Selecting);
        mAcceptMode = Visor.AcceptMode.Highlight;
    }

    @Override
    public void OnUnderlineButtonClick() {

        muPDFReaderView.setMode(MuPDFReaderView.Mode.Selecting);
        mAcceptMode = Visor.AcceptMode.Underline;
    }

    @Override
    public void OnStrikeOutButtonClick() {

        muPDFReaderView.setMode(MuPDFReaderView.Mode.Selecting);
        mAcceptMode = Visor.AcceptMode.StrikeOut;
    }

    @Override
    public void OnInkButtonClick() {

        // Drawing mode collects ink strokes, which OnAcceptButtonClick saves through saveDraw.
        muPDFReaderView.setMode(MuPDFReaderView.Mode.Drawing);
        mAcceptMode = Visor.AcceptMode.Ink;
    }

    @Override
    public void OnCancelAcceptButtonClick() {

        // Clears any text selection or drawing on the current page before going back to Viewing;
        // mAcceptMode keeps its last value.
        MuPDFPageView pageView = (MuPDFPageView) muPDFReaderView.getActualPageView();
        if (pageView != null) {
            pageView.deselectText();
            pageView.cancelDraw();
        }
        muPDFReaderView.setMode(MuPDFReaderView.Mode.Viewing);

    }

    @Override
    public void OnOrbytActions() {
        Toast.makeText(this, getString(R.string.no_more_actions), Toast.LENGTH_SHORT).show();
    }

    /**
     * Applies the pending annotation to the current page according to mAcceptMode, and shows a
     * toast when there is nothing selected or drawn. The progress dialog opened here is dismissed
     * by editActionsReceiver when the edit-finished broadcast arrives.
     */
    @Override
    public void OnAcceptButtonClick() {

        MuPDFPageView pageView = (MuPDFPageView) muPDFReaderView.getActualPageView();

        progressDialog = new ProgressDialog(VisorPagina.this, "Espere", "Aplicando los cambios...");
        progressDialog.show();
        muPDFReaderView.getActualPosition();
        switch (mAcceptMode) {
            case CopyText:
                boolean success = pageView != null ? pageView.copySelection() : false;
                showInfo(success ? getString(R.string.copied_to_clipboard) : getString(R.string.no_text_selected));
                break;
            case Highlight:
                if (!(pageView != null ? pageView.markupSelection(Annotation.Type.HIGHLIGHT) : false))
                    showInfo(getString(R.string.no_text_selected));
                break;
            case Underline:
                if (!(pageView != null ? pageView.markupSelection(Annotation.Type.UNDERLINE) : false))
                    showInfo(getString(R.string.no_text_selected));
                break;
            case StrikeOut:
                if (!(pageView != null ? pageView.markupSelection(Annotation.Type.STRIKEOUT) : false))
                    showInfo(getString(R.string.no_text_selected));
                break;
            case Ink:
                if (!(pageView != null ? pageView.saveDraw() : false))
                    showInfo(getString(R.string.nothing_to_save));

                break;
            default:
                break;
        }
    }

    /**
     * On the edit-finished broadcast it dismisses the progress dialog, saves the document,
     * rebuilds the reader so the saved changes load from disk, and returns to the former page in
     * Viewing mode.
     */
    private BroadcastReceiver editActionsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            if (intent.getAction().equalsIgnoreCase("air.epaper.orbyt.EDIT_ACTION_FINISH")) {//comprobar edicion
                MuPDFPageView pageView = (MuPDFPageView) muPDFReaderView.getActualPageView();
                if (pageView != null) {
                    MuPDFCore core = pageView.getCore();
                    if (core != null) {
                        // Saving comes before setMuPDFReaderView, because the rebuild opens a new
                        // MuPDFCore from the same file.
                        core.save();
                    } else {
                        logManager.debug("Core null or without changes");
                    }
                    // The position is read before the rebuild, since afterwards muPDFReaderView
                    // refers to the new view.
                    int actualPosition = muPDFReaderView.getActualPosition();
                    MuPDFReaderView anterior = muPDFReaderView;
                    setMuPDFReaderView();
                    // The old core is destroyed only after its view has been removed from the
                    // layout, which happens when the rebuild succeeds.
                    if (core != null && anterior.getParent() == null)
                        core.onDestroy();
                    muPDFReaderView.setDisplayedViewIndex(actualPosition);
                    muPDFReaderView.setMode(MuPDFReaderView.Mode.Viewing);
                }
            }
        }
    };

    private void showInfo(String string) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }

    private BroadcastReceiver installAppsReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The data string has the form package:name, so the part after the colon is the
            // installed package name.
            String packageName = intent.getDataString().split(":")[1];

            // Only the Spen SDK package sets the support flag and shows the toast; any other
            // install or replacement is ignored.
            if (packageName.equals("com.samsung.android.sdk.spen30")) {
                isSpenSupported = true;
                logManager.info("Spen SDK Apk installed");
                Toast.makeText(VisorPagina.this, "Opciones especiales del Spen habilitadas", Toast.LENGTH_LONG).show();
            }
        }
    };
}
