package air.epaper.protec.Orbyt.visor;

import air.epaper.protec.Orbyt.GaleriaFotosActivity;
import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.GestorKioskos;
import air.epaper.protec.Orbyt.database.GestorPDF;
import air.epaper.protec.Orbyt.dialog.DialogMensaje1Button;
import air.epaper.protec.Orbyt.dialog.DialogMensaje2Button;
import air.epaper.protec.Orbyt.dialog.DialogMensaje2ButtonCheckbox;
import air.epaper.protec.Orbyt.dialog.ProgressDialog;
import air.epaper.protec.Orbyt.metricas.TrackingHelper;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.GaleriaFotos;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.pdf.PaginaPlanillo;
import air.epaper.protec.Orbyt.modelo.pdf.Planillo;
import air.epaper.protec.Orbyt.modelo.pdf.Region;
import air.epaper.protec.Orbyt.modelo.pdf.Seccion;
import air.epaper.protec.Orbyt.parser.LeerXMLGaleriasFotos;
import air.epaper.protec.Orbyt.services.DescargaPDFIntentService;
import air.epaper.protec.Orbyt.smartphone.adapter.EdgeSeccionesAdapter;
import air.epaper.protec.Orbyt.smartphone.fragment.dialog.SProgressDialogFragment;
import air.epaper.protec.Orbyt.stats.OrbytAnalitica;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.BitmapUtils;
import air.epaper.protec.Orbyt.utils.ClientProvider;
import air.epaper.protec.Orbyt.utils.DateUtils;
import air.epaper.protec.Orbyt.utils.OrbytUtils;
import air.epaper.protec.Orbyt.view.visor.WrappingSlidingDrawer;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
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
import com.samsung.android.sdk.look.Slook;
import com.samsung.android.sdk.look.cocktailbar.SlookCocktailSubWindow;
import com.samsung.android.sdk.pen.Spen;

import cz.msebera.android.httpclient.Header;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class Visor extends FragmentActivity implements IReaderEvents, IAccionesVisor, IEditActions {

  /**
   * Matched as a substring of a region link by getUrlType; a match adds this value as a type to
   * the page view sent for that link.
   */
  private static final String TYPE_PASATIEMPOS = "pasatiempos";

  /**
   * Broadcast locally with the datos_pdf extra each time the reader moves onto the last page of
   * the planillo.
   */
  public static final String PUBLICACION_VIEWED = "com.lanrelor.orbyt.PUBLICACION_VIEWED";
  /**
   * Tap coordinates from the reader are multiplied by this factor before they are compared with
   * region rectangles, and region bounds are divided by it when a zoom rectangle is built. For
   * example, a tap at PDF x 300 is tested as about 400.
   */
  public static final float MU_SIZE_CORRECTOR = 1.3333f;
  /**
   * The action editActionsReceiver listens for; on it the shown page's core is saved and the
   * reader view is rebuilt at the same page.
   */
  public static final String EDIT_ACTION_FINISH = "air.epaper.orbyt.EDIT_ACTION_FINISH";
  /**
   * Both paging actions are registered on the shared PaginaReceiver in registerReceivers through a
   * single filter.
   */
  public static final String PAGING_ENABLED = "com.lanrelor.orbyt.PAGING_ENABLED";
  public static final String PAGING_DISABLED = "com.lanrelor.orbyt.PAGING_DISABLED";
  /**
   * errorPlanillo blocks view setup and leads to the error dialog. miniaturaClicked stops the next
   * page move from reselecting the thumbnail gallery. installAppsReceiverRegistered tells
   * onDestroy whether the package receiver has to be unregistered.
   */
  private boolean errorPlanillo = false, miniaturaClicked = false, errorDescarga = false,
      isSpenSupported = false, installAppsReceiverRegistered = false, needToCheckSpen = true;

  /**
   * Index of the first page that still lacked a thumbnail when the viewer opened mid-download. The
   * next page that arrives is checked against it, and the result is only logged.
   */
  private int ultimaPaginaRecibida = -1;
  private DatosPDF datosPDF;
  private String tipoPublicacion;
  private Planillo planillo;
  /**
   * Pages that can be shown, in the order they became available. It grows as pages are found or
   * broadcast, or it is replaced by the planillo's full list in GetPlanilloAT. Its positions are
   * the ones used by the reader, the thumbnail gallery and the tap handlers.
   */
  private ArrayList<PaginaPlanillo> listaPaginasPlanillo;
  /**
   * Section names in planillo order, so indexOf on a page's section name gives that section's
   * position in the section gallery and in the edge list. A name that is not found gives -1.
   */
  private ArrayList<String> listaNombresSecciones;
  /**
   * Maps a section id to the getIndice value of the first page of that section.
   * getIndicesSecciones fills it, and section clicks use it to jump to a page.
   */
  private HashMap<Integer, Integer> mapaPaginasSecciones = new HashMap<Integer, Integer>();

  private ProgressBar progressBar;
  private Gallery miniaturasGallery, seccionesGallery;
  private WrappingSlidingDrawer wrappingSlidingDrawer;

  /**
   * Built in onCreate and onNewIntent by appending OrbytUtils.getDatosBroadcast(datosPDF) to fixed
   * prefixes. PaginaReceiver compares incoming actions against them, so they must be set before
   * registerReceivers runs.
   */
  private String actionPaginaReceiver, actionFinishReceiver, actionFalloDescargaReceiver;
  /**
   * Set when the viewer opens on a partial download; cleared after the first page that arrives has
   * had its index compared with ultimaPaginaRecibida.
   */
  private boolean needToCheckPage = false;

  /**
   * Reset on creation and on each new intent; used as the start time of the download-end tracking
   * event.
   */
  private long horaInicioVisor;

  private final PaginaReceiver receiver = new PaginaReceiver();
  private GaleriaSeccionesAdapter galeriaSeccionesAdapter;

  private final LogManager logManager = new LogManager(Visor.class.getName());
  private Kiosko kiosko;

  /**
   * estadoPublicacion holds an EstadoPublicacion value taken from the "publicacion_descargada"
   * extra, NO_DESCARGADA when that extra is absent, and it picks the startup branch. idPublicacion
   * comes from the "id" extra and is 0 when that extra is absent.
   */
  private int estadoPublicacion, idPublicacion;

  /**
   * isCocktailSupported comes from the Slook feature probe and turns on the edge subview and the
   * fragment-based progress dialog. isEdge6 starts true and nothing in this class changes it, so
   * article taps take the openWebNavigatorWithData branch.
   */
  private boolean isCocktailSupported = false, isEdge6 = true;
  private double minZoom, minZoomHorizontal, minZoomVertical;
  private String fechaPeriodico;
  private DialogMensaje1Button dialogMensaje1Button;
  private DialogMensaje2ButtonCheckbox dialogMensajeSDK;
  private ProgressDialog progressDialog;
  private Toolbar toolbar;
  private String clasePublicacion;
  private String tpu;
  private GaleriaAdapter galeriaAdapter;
  private View subview;
  private MuPDFPageAdapter muPDFPageAdapter;
  private MuPDFReaderView muPDFReaderView;
  /**
   * Reset to false in onResume; while it is true, GetPlanilloAT's onPostExecute leaves its
   * progress dialogs open.
   */
  private boolean stateLoss = false;
  /**
   * Gates the region dialogs opened by a long tap and by OnOrbytActions.
   */
  protected boolean enabledEvents = true;
  private DialogMensaje2Button dialogMensaje2Button;
  private boolean canMoveLeft = false, canMoveRight = false;
  private boolean inToolMode = false;
  /**
   * fechaInicio marks the start of a visit in onResume. fechaInicioCoverflow is set when the
   * thumbnail drawer opens and is sent as the start time of every coverflow event.
   */
  private long fechaInicio, fechaInicioCoverflow;
  /**
   * Maps a page index to that page's regions. It is loaded in the background from GestorPDF and
   * filled per page by PaginaReceiver, then handed to the page adapter and the save dialogs;
   * getActiveRegions hit-tests against it.
   */
  private HashMap<Integer, ArrayList<Region>> mapaRegiones = new HashMap<>();
  /**
   * Scaled coordinates of the last long tap, kept so OnOrbytActions can find the same regions
   * after the stylus toolbar action is picked.
   */
  private float lastLongX, lastLongY;
  private SProgressDialogFragment progressDialogFragment;
  /**
   * Set to true when the listeners are installed, so the first selection event the section gallery
   * delivers is swallowed instead of moving the thumbnail gallery.
   */
  private boolean firstSelection = false;

  /**
   * Which edit OnAcceptButtonClick applies; the toolbar button handlers set it together with the
   * reader mode.
   */
  public enum AcceptMode {
    Highlight, Underline, StrikeOut, Ink, CopyText
  }

  private AcceptMode mAcceptMode;

  /**
   * Estados válidos para la publicación
   */
  public static class EstadoPublicacion {
    /**
     * Planillo NO descargado
     */
    public static final int NO_DESCARGADA = 0;
    /**
     * Planillo descargado
     */
    public static final int DESCARGADA = 1;

    /**
     * Any state other than NO_DESCARGADA or DESCARGADA, this one included, takes the default
     * branch: show the pages already present and wait for broadcasts.
     */
    public static final int DESCARGANDO = 2;

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.visor);
    super.onCreate(savedInstanceState);
    horaInicioVisor = System.currentTimeMillis();
    // The Slook probe can fail on devices without the SDK; catching Throwable as well as Exception
    // covers linkage errors, and either failure leaves isCocktailSupported false.
    try {
      Slook slook = new Slook();
      slook.initialize(this);
      isCocktailSupported = slook.isFeatureEnabled(6);
    } catch (Exception e) {
      e.printStackTrace();
      isCocktailSupported = false;
      logManager.error("EXCEPTION: " + e.getMessage());
    } catch (Throwable e) {
      e.printStackTrace();
      isCocktailSupported = false;
    }
    // When the activity is recreated from saved state, initVariables finishes it and leaves
    // datosPDF null, so execution falls to the error dialog below.
    initVariables(savedInstanceState);
    if (!errorPlanillo && datosPDF != null) {
      setupViews();
      // Only onCreate probes the stylus SDK; onNewIntent keeps whatever isSpenSupported already
      // holds.
      inicializarSpen();
      if (isCocktailSupported) {
        setContentSubview();
      }
      // The action strings are set before registerReceivers because PaginaReceiver compares
      // against them on every broadcast.
      actionPaginaReceiver = "com.lanrelor.orbyt.NUEVA_PAGINA_RECEIVER" + OrbytUtils.getDatosBroadcast(datosPDF);
      actionFinishReceiver = "com.lanrelor.orbyt.SERVICE_FINISH" + OrbytUtils.getDatosBroadcast(datosPDF);
      actionFalloDescargaReceiver = "com.lanrelor.orbyt.FALLO_DESCARGA" + OrbytUtils.getDatosBroadcast(datosPDF);
      registerReceivers();

      switch (estadoPublicacion) {
        case EstadoPublicacion.NO_DESCARGADA:
          logManager.debug("Llamamos al DescargarPDFIntentService");
          // The download service needs the kiosk URL. It is started before
          // verPublicacionAMedioDescargar so that pages already on disk appear at once and later
          // ones arrive through PaginaReceiver.
          if (kiosko != null) {
            Intent i = new Intent(this, DescargaPDFIntentService.class);
            i.putExtra("datos_pdf", datosPDF);
            i.putExtra("tipo_publicacion", tipoPublicacion);
            i.putExtra("kiosko-url", kiosko.getUrl());
            i.putExtra("id", idPublicacion);
            i.putExtra("clase_publicacion", clasePublicacion);
            i.putExtra("tpu", tpu);
            startService(i);
            verPublicacionAMedioDescargar();
          } else {
            // Without a kiosk no download can start; the dialog closes the activity, and
            // errorPlanillo makes onResume skip its tracking.
            dialogMensaje1Button = new DialogMensaje1Button(this,
                                                            getString(R.string.ocurrio_error_accediendo_publicacion),
                                                            new View.OnClickListener() {
                                                              @Override
                                                              public void onClick(final View arg0) {
                                                                dialogMensaje1Button.dismiss();
                                                                finish();
                                                              }
                                                            });
            dialogMensaje1Button.show();
            errorPlanillo = true;
          }
          break;
        case EstadoPublicacion.DESCARGADA:
          logManager.debug("Ya tenemos el pdf descargado. A coger cosas!");
          // GetPlanilloAT loads the regions and the full page list off the main thread and builds
          // the reader when it finishes, so the bar is filled and hidden right away.
          verPublicacionDescargada();
          progressBar.setProgress(progressBar.getMax());
          progressBar.setVisibility(View.GONE);
          break;
        default:
          logManager.debug("No lo tenemos descargado del todo pero nos van a ir llegando cosas :D");
          verPublicacionAMedioDescargar();
          break;
      }
    } else {
      // Reached when the planillo could not be mapped or no datosPDF was read; the only way out is
      // the button, which finishes the activity.
      dialogMensaje1Button = new DialogMensaje1Button(this, getString(R.string.error_accediendo_publicacion_suprimida),
                                                      new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(final View arg0) {
                                                          dialogMensaje1Button.dismiss();
                                                          finish();
                                                        }
                                                      });
      dialogMensaje1Button.show();
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    logManager.onNewIntent();
    horaInicioVisor = System.currentTimeMillis();
    setContentView(R.layout.visor);
    initVariablesNewIntent(intent);
    if (errorPlanillo) {
      dialogMensaje1Button = new DialogMensaje1Button(this, getString(R.string.error_accediendo_publicacion_suprimida),
                                                      new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(final View arg0) {
                                                          dialogMensaje1Button.dismiss();
                                                          finish();
                                                        }
                                                      });
      dialogMensaje1Button.show();
    } else {
      setupViews();
      if (isCocktailSupported) {
        setContentSubview();
      }

      actionPaginaReceiver = "com.lanrelor.orbyt.NUEVA_PAGINA_RECEIVER" + OrbytUtils.getDatosBroadcast(datosPDF);
      actionFinishReceiver = "com.lanrelor.orbyt.SERVICE_FINISH" + OrbytUtils.getDatosBroadcast(datosPDF);
      actionFalloDescargaReceiver = "com.lanrelor.orbyt.FALLO_DESCARGA" + OrbytUtils.getDatosBroadcast(datosPDF);
      // Both receivers are dropped first, because registering again would otherwise leave them
      // listening to the previous publication's actions as well.
      LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
      LocalBroadcastManager.getInstance(this).unregisterReceiver(editActionsReceiver);
      registerReceivers();

      switch (estadoPublicacion) {
        case EstadoPublicacion.NO_DESCARGADA:
          logManager.debug("Llamamos al DescargarPDFIntentService");
          if (kiosko != null) {
            Intent i = new Intent(this, DescargaPDFIntentService.class);
            i.putExtra("datos_pdf", datosPDF);
            i.putExtra("tipo_publicacion", tipoPublicacion);
            i.putExtra("kiosko-url", kiosko.getUrl());
            i.putExtra("id", idPublicacion);
            i.putExtra("clase_publicacion", clasePublicacion);
            i.putExtra("tpu", tpu);
            startService(i);
          } else {
            dialogMensaje1Button = new DialogMensaje1Button(this,
                                                            getString(R.string.ocurrio_error_accediendo_publicacion),
                                                            new View.OnClickListener() {
                                                              @Override
                                                              public void onClick(final View arg0) {
                                                                dialogMensaje1Button.dismiss();
                                                                finish();
                                                              }
                                                            });
            dialogMensaje1Button.show();
            errorPlanillo = true;
          }
          break;
        case EstadoPublicacion.DESCARGADA:
          logManager.debug("Ya tenemos el pdf descargado. A coger cosas!");
          verPublicacionDescargada();
          progressBar.setProgress(progressBar.getMax());
          progressBar.setVisibility(View.GONE);
          break;
        default:
          logManager.debug("No lo tenemos descargado del todo pero nos van a ir llegando cosas :D");
          verPublicacionAMedioDescargar();
          break;
      }
    }
  }

  private void initVariablesNewIntent(final Intent intent) {
    // Mirrors the first branch of initVariables but reads the new intent. mapaPaginasSecciones is
    // not cleared here, so entries from the earlier publication stay unless the same section ids
    // overwrite them.
    datosPDF = intent.getParcelableExtra("datos_pdf");
    tipoPublicacion = intent.getStringExtra("tipo_publicacion");
    planillo = GestorPDF.getInstance(this).getPlanillo(datosPDF);
    estadoPublicacion = intent.getIntExtra("publicacion_descargada", EstadoPublicacion.NO_DESCARGADA);
    final String url = intent.getStringExtra("kiosko-url");
    kiosko = GestorKioskos.getInstance(this).getKioskoByURL(url);
    clasePublicacion = intent.getStringExtra("clase_publicacion");
    // Books have no kiosk record, so a kiosk built in place carries the intent's URL, which the
    // download branch needs.
    if (clasePublicacion.equals("Libro")) {
      kiosko = new Kiosko("Libros", "Libros", new ArrayList<>(), url, "", "", "", "", false, "", false, "",
                          "", "", "", "Libros", false);
    }
    idPublicacion = intent.getIntExtra("id", 0);
    logManager.info("Variables inicializadas New Intent");
    // Formats the publication date as day, month and year joined by underscores; the result is the
    // date label sent with every tracking event.
    fechaPeriodico = new SimpleDateFormat("dd_MM_yyyy", Locale.getDefault()).format(datosPDF.getFecha());
    tpu = intent.getStringExtra("tpu");
    // getIndicesSecciones sets errorPlanillo on any failure, and the early return then leaves
    // listaNombresSecciones unbuilt.
    getIndicesSecciones();
    if (errorPlanillo) {
      return;
    }
    listaNombresSecciones = new ArrayList<>();
    for (Seccion secciones : planillo.getListaSecciones()) {
      listaNombresSecciones.add(secciones.getNombre());
    }
  }

  private void setupViews() {
    // Both gallery adapters read planillo in their initializers, so a missing planillo must end
    // the activity before they are constructed.
    if (planillo == null) {
      finish();
      return;
    }
    progressBar = (ProgressBar) findViewById(R.id.progressBar);

    if (planillo.getListaPaginasPlanillo() != null) {
      // The bar's maximum is the planillo page count, so a progress value equal to the max means
      // every page has been counted; PaginaReceiver relies on this to report success.
      progressBar.setMax(planillo.getListaPaginasPlanillo().size());
    }

    toolbar = (Toolbar) findViewById(R.id.toolbar);
    minZoom = 1.0d;
    minZoomHorizontal = -1.0d;
    minZoomVertical = -1.0d;
    // A fresh empty list is filled later by verPublicacionAMedioDescargar, PaginaReceiver or
    // GetPlanilloAT.
    listaPaginasPlanillo = new ArrayList<>();
    wrappingSlidingDrawer = (WrappingSlidingDrawer) findViewById(R.id.wrappingSlidingDrawer);
    miniaturasGallery = (Gallery) findViewById(R.id.galeria);
    seccionesGallery = (Gallery) findViewById(R.id.galeria_secciones);
    galeriaAdapter = new GaleriaAdapter();
    galeriaSeccionesAdapter = new GaleriaSeccionesAdapter();
    miniaturasGallery.setAdapter(galeriaAdapter);
    seccionesGallery.setAdapter(galeriaSeccionesAdapter);
    // Listeners come last because they refer to both galleries and both adapters.
    setListeners();
  }

  private void inicializarSpen() {
    // The SDK is initialized only when the first feature check passes, and support is then read
    // again after initialization; any failure leaves isSpenSupported false.
    Spen spenPackage = new Spen();
    if (spenPackage.isFeatureEnabled(0)) {
      try {
        spenPackage.initialize(this, 5, 0, true);
        isSpenSupported = spenPackage.isFeatureEnabled(0);
      } catch (SsdkUnsupportedException e) {
        logManager.debug("Exception SPEN");
        isSpenSupported = false;
        logManager.error("SsdkUnsupportedException: " + e.getMessage());
      } catch (Throwable e) {
        logManager.debug("Exception SPEN");
        e.printStackTrace();
        isSpenSupported = false;
      }
    }
  }

  private void processUnsupportedException(SsdkUnsupportedException e) {
    // For the device models listed, only a warning is logged and no dialog appears. Other error
    // types map to a log line or to an install, update or suggest-update dialog; unlisted types do
    // nothing.
    e.printStackTrace();
    int errorType = e.getType();
    if (Build.MODEL.equalsIgnoreCase("GT-P3100") || Build.MODEL.equals("SM-G920F") || Build.MODEL.equals("SM-G925F") || Build.MODEL.equals("SM-G928F2")) {
      logManager.warn("Este dispositivo no soporta el Spen pero no procesa bien la excepcin");
      return;
    }
    switch (errorType) {
      case 0:
      case 1:
        // Spen is not supported by device
        logManager.warn("El dispositivo no es compatible con el SPen de Samsung");
        break;
      case 2:
        // Ask to install vendor SDK.
        showAlertDialog(getString(R.string.dialog_install_spen_sdk));
        break;
      case 3:
        // Ask to update vendor SDK.
        showAlertDialog(getString(R.string.dialog_update_spen_sdk));
        break;
      case 4:
        // Suggest updating vendor SDK.
        showAlertDialog(getString(R.string.dialog_suggest_update_spen_sdk));
        break;
    }
  }

  private void showAlertDialog(String message) {
    // The dialog appears only when GeneralAPI.checkMostrarMensaje allows it. The first button
    // turns off stylus support and further checks; the second opens a store so the SDK can be
    // installed.
    if (GeneralAPI.checkMostrarMensaje(this)) {
      dialogMensajeSDK = new DialogMensaje2ButtonCheckbox(this,
                                                          message,
                                                          new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(final View arg0) {
                                                              isSpenSupported = false;
                                                              needToCheckSpen = false;
                                                              dialogMensajeSDK.dismiss();
                                                            }
                                                          }, new View.OnClickListener() {
        @Override
        public void onClick(final View arg0) {
          // The package receiver is registered before the store opens, so an install or update
          // that finishes while the user is away is seen and enables the stylus features.
          registerSpenReceiver();
          // The vendor store link is tried first and the Play Store link on
          // ActivityNotFoundException; if neither opens, a dialog asks for the Play Store to be
          // installed.
          try {
            Uri uri = Uri.parse("samsungapps://ProductDetail/com.samsung.android.sdk.spen30");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(goToMarket);
          } catch (ActivityNotFoundException anfe) {
            Uri uri = Uri.parse("market://details?id=com.samsung.android.sdk.spen30");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            try {
              startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
              dialogMensaje1Button = new DialogMensaje1Button(Visor.this, getString(R.string.instalar_play_store), null);
              dialogMensaje1Button.show();
            }
          } catch (Exception e) {
            dialogMensaje1Button = new DialogMensaje1Button(Visor.this, getString(R.string.instalar_play_store), null);
            dialogMensaje1Button.show();
          }

          dialogMensajeSDK.dismiss();
        }
      });
      dialogMensajeSDK.show();
    }
  }

  private void setContentSubview() {
    // Inflates the edge panel, colours its handle while it is dragged, flips the arrow when the
    // panel opens or closes, and wires the save-page button and the section list.
    // onConfigurationChanged calls it again, because the list widget differs between orientations.
    SlookCocktailSubWindow.setSubContentView(this, R.layout.visor_sub_view);
    subview = findViewById(R.id.lvSecciones_subview);

    final SlidingDrawer slidingSubview = (SlidingDrawer) findViewById(R.id.slidingSubview);
    final ImageView flecha = (ImageView) findViewById(R.id.ivFlecha);
    final View handle = findViewById(R.id.handleEdge);
    slidingSubview.setOnDrawerScrollListener(new SlidingDrawer.OnDrawerScrollListener() {

      @Override
      public void onScrollStarted() {
        handle.setBackgroundColor(getResources().getColor(R.color.azul_oscuro_edge));

      }

      @Override
      public void onScrollEnded() {
        // Con un pequeño retraso, volvemos a ocultar el handle si el panel ha quedado cerrado
        new Handler().postDelayed(new Runnable() {

          @Override
          public void run() {
            if (!slidingSubview.isOpened()) {
              handle.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
          }
        }, 300);

      }
    });
    slidingSubview.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {

      @Override
      public void onDrawerOpened() {
        // In portrait the arrow flips around its X axis, in landscape around its Y axis, matching
        // the direction the panel slides.
        if (!AppUtils.isLandScape(Visor.this)) {
          flecha.animate().setDuration(200).rotationX(180f).withEndAction(new Runnable() {
            @Override
            public void run() {
              flecha.setRotationX(flecha.getTranslationX() - 180f);
            }
          });
        } else {
          flecha.animate().setDuration(200).rotationY(180f).withEndAction(new Runnable() {
            @Override
            public void run() {
              flecha.setRotationY(flecha.getTranslationY() - 180f);
            }
          });
        }
      }
    });

    slidingSubview.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {

      @Override
      public void onDrawerClosed() {
        if (!AppUtils.isLandScape(Visor.this)) {
          flecha.animate().setDuration(200).rotationX(0f).withEndAction(new Runnable() {
            @Override
            public void run() {
              flecha.setRotationX(flecha.getTranslationX());
            }
          });
        } else {
          flecha.animate().setDuration(200).rotationY(0f).withEndAction(new Runnable() {
            @Override
            public void run() {
              flecha.setRotationY(flecha.getTranslationY());
            }
          });
        }
      }
    });
    ((LinearLayout) findViewById(R.id.llGuardarPagina)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        // Saves the page at the reader's current position, so it needs muPDFReaderView to exist
        // and that position to be inside listaPaginasPlanillo.
        guardarPagina(Visor.this, mapaRegiones, datosPDF, listaPaginasPlanillo.get(muPDFReaderView.getActualPosition()),
                      clasePublicacion);
      }
    });
    if (subview != null) {
      initSeccionesSubView(subview);
    }
  }

  /**
   * Pintamos las secciones en el edgeSubview
   */
  private void initSeccionesSubView(final View subview) {
    // Before the reader exists, the first page's section is the one highlighted.
    int indiceActual = muPDFReaderView == null ? 0 : muPDFReaderView.getActualPosition();
    if (planillo != null && planillo.getListaPaginasPlanillo() != null) {
      // Positions line up because listaNombresSecciones and getListaSecciones are built from the
      // same list in the same order.
      int selected = listaNombresSecciones.indexOf(planillo.getListaPaginasPlanillo()
                                                           .get(indiceActual)
                                                           .getSeccion());
      Seccion seccionClicked = planillo.getListaSecciones().get(selected);
      EdgeSeccionesAdapter adapter = new EdgeSeccionesAdapter(this, planillo.getListaSecciones(), seccionClicked);
      // The landscape layout provides an HListView and the portrait layout a ListView, so the cast
      // follows the current orientation.
      if (AppUtils.isLandScape(this)) {
        HListView hlvLandscape = (HListView) subview;
        hlvLandscape.setAdapter(adapter);
        hlvLandscape.setSelection(selected);
        hlvLandscape.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            seccionCocktailClicked(position);
          }
        });
      } else {
        ListView lvPortrait = (ListView) subview;
        lvPortrait.setAdapter(adapter);
        lvPortrait.setSelection(selected);
        lvPortrait.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
            seccionCocktailClicked(position);
          }
        });
      }
    }
  }

  /**
   * Jumps the reader to the first page of the section tapped in the edge panel, closes the
   * thumbnail drawer, and reports the choice with a 1-based page number.
   */
  private void seccionCocktailClicked(int position) {
    // Buscamos la seccion clickada
    Seccion seccion = planillo.getListaSecciones().get(position);
    // A section with no entry in mapaPaginasSecciones is ignored.
    Integer paginaMapeada = mapaPaginasSecciones.get(seccion.getId());
    if (paginaMapeada == null) {
      return;
    }
    int paginaInicial = paginaMapeada;
    // Only pages already counted by the thumbnail gallery can be shown. For example, a section
    // that starts at page 12 while 8 pages have loaded gives the "not downloaded" toast instead.
    if (paginaInicial < galeriaAdapter.getCount()) {
      if ((muPDFReaderView != null ? muPDFReaderView.getActualPosition() : 0) != paginaInicial) {
        if (muPDFReaderView != null) {
          muPDFReaderView.setDisplayedViewIndex(paginaInicial);
        }
      }
      if (wrappingSlidingDrawer.isOpened()) {
        wrappingSlidingDrawer.animateClose();
      }
    } else {
      Toast.makeText(this, getString(R.string.seccion_no_descargada, seccion.getNombre()), Toast.LENGTH_SHORT)
           .show();
    }
    TrackingHelper.startActivity(this);
    String seccionStr = seccion.getNombre();
    TrackingHelper.etiquetaPantallaApp(datosPDF.getNombrePublicacion(), datosPDF.getEdicion(), fechaPeriodico,
                                       seccionStr, String.valueOf(paginaInicial + 1));
    TrackingHelper.coverflowInteractionTrackEvent(fechaPeriodico, datosPDF.getNombrePublicacion(), datosPDF.getEdicion(),
                                                  seccionStr, (paginaInicial + 1) + "", fechaInicioCoverflow, -1);
    TrackingHelper.clearVars();
    TrackingHelper.stopActivity();
  }

  @Override
  protected void onResume() {
    if (!errorPlanillo) {
      fechaInicio = System.currentTimeMillis();
      TrackingHelper.startActivity(this);
      TrackingHelper.etiquetaPantallaApp(datosPDF.getNombrePublicacion(), datosPDF.getEdicion(), fechaPeriodico, "",
                                         "");
      fechaInicio = System.currentTimeMillis();
      TrackingHelper.visitIssueStartTrackEvent(fechaPeriodico, datosPDF.getNombrePublicacion(), datosPDF.getEdicion(),
                                               fechaInicio);
      TrackingHelper.clearVars();
      TrackingHelper.stopActivity();
      // If GetPlanilloAT finished while the activity was paused, its fragment dialog may still be
      // attached, so it is dismissed here.
      if (progressDialogFragment != null && progressDialogFragment.isAdded()) {
        if (getPlanilloAT != null && getPlanilloAT.getStatus() == AsyncTask.Status.FINISHED) {
          progressDialogFragment.dismiss();
        }
      }
    }
    stateLoss = false;
    super.onResume();
  }

  /**
   * Listeners for gallery visor
   */
  private void setListeners() {
    miniaturasGallery.setOnItemClickListener((parent, view, position, id) -> {
      // A position of -1 means no item was hit; the tap only gives a toast.
      if (position == -1) {
        Toast.makeText(this, getString(R.string.pagina_no_disponible), Toast.LENGTH_LONG).show();
        return;
      }

      // Marks the move as coming from a thumbnail, so the reader's onMoveToChild does not select
      // the same thumbnail again.
      miniaturaClicked = true;
      TrackingHelper.startActivity(this);
      String seccion;
      // A thumbnail past the loaded pages has no section yet, so tracking gets an empty section.
      if (position < listaPaginasPlanillo.size() && listaPaginasPlanillo.get(position) != null) {
        seccion = listaPaginasPlanillo.get(position).getSeccion();
      } else {
        seccion = "";
      }
      String analiticaSeccion = datosPDF.getNombrePublicacion();
      TrackingHelper.etiquetaPantallaApp(analiticaSeccion, datosPDF.getEdicion(), fechaPeriodico,
                                         seccion, String.valueOf(position + 1));
      TrackingHelper.coverflowInteractionTrackEvent(fechaPeriodico, datosPDF.getNombrePublicacion(),
                                                    datosPDF.getEdicion(), seccion, (position + 1) + "", fechaInicioCoverflow,
                                                    -1);
      TrackingHelper.clearVars();
      TrackingHelper.stopActivity();
      if (wrappingSlidingDrawer.isOpened()) {
        wrappingSlidingDrawer.animateClose();
      }
      if (muPDFReaderView != null) {
        muPDFReaderView.setDisplayedViewIndex(position);
        muPDFReaderView.refresh(false);
      }
    });
    firstSelection = true;
    seccionesGallery.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(final android.widget.AdapterView<?> parent, final View view, final int position, final long id) {
        if (mapaPaginasSecciones != null && galeriaSeccionesAdapter != null) {
          Seccion seccionClicked = galeriaSeccionesAdapter.getItem(position);
          try {
            // Unboxing throws for a section with no mapped page; the catch turns that into no
            // jump.
            int paginaInicial = mapaPaginasSecciones.get(seccionClicked.getId());
            if (paginaInicial < galeriaAdapter.getCount()) {
              // The tag tells the thumbnail gallery's selection listener that this page came from
              // a section choice, so it leaves the section gallery alone.
              miniaturasGallery.setTag(paginaInicial);
              miniaturasGallery.setSelection(paginaInicial);
            } else {
              Toast.makeText(Visor.this,
                             getString(R.string.seccion_no_descargada, galeriaSeccionesAdapter.getItem(position).getNombre()),
                             Toast.LENGTH_SHORT).show();
            }
          } catch (NullPointerException e) {
            e.printStackTrace();
          }
        }
        TrackingHelper.startActivity(Visor.this);
        String seccion = galeriaSeccionesAdapter.getItem(position).getNombre();
        // The page is reported 1-based, or empty when the section has no mapped page.
        Integer paginaSeccion = mapaPaginasSecciones.get(galeriaSeccionesAdapter.getItem(position).getId());
        String paginaStr = paginaSeccion != null ? String.valueOf(paginaSeccion + 1) : "";
        TrackingHelper.etiquetaPantallaApp(datosPDF.getNombrePublicacion(), datosPDF.getEdicion(), fechaPeriodico,
                                           seccion, paginaStr);
        TrackingHelper.coverflowInteractionTrackEvent(fechaPeriodico, datosPDF.getNombrePublicacion(),
                                                      datosPDF.getEdicion(), seccion, paginaStr, fechaInicioCoverflow,
                                                      -1);
        TrackingHelper.clearVars();
        TrackingHelper.stopActivity();
      }
    });
    wrappingSlidingDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {

      @Override
      public void onDrawerOpened() {

        // Start time for the coverflow events sent while the drawer stays open.
        fechaInicioCoverflow = System.currentTimeMillis();
      }
    });
    wrappingSlidingDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {

      @Override
      public void onDrawerClosed() {
        // On close, the current page is reported with "auto" as the close cause, provided the
        // reader exists and some page is loaded.
        if (listaPaginasPlanillo.size() > 0) {
          TrackingHelper.startActivity(Visor.this);
          if (muPDFReaderView != null && muPDFReaderView.getActualPosition() >= 0) {
            String seccion = listaPaginasPlanillo.get(muPDFReaderView.getActualPosition()).getSeccion();
            int indicePaginaActual = muPDFReaderView.getActualPosition();
            TrackingHelper.etiquetaPantallaApp(datosPDF.getNombrePublicacion(), datosPDF.getEdicion(), fechaPeriodico,
                                               seccion, String.valueOf(indicePaginaActual + 1));
            TrackingHelper.showCoverFlowTrackEvent(fechaPeriodico, datosPDF.getNombrePublicacion(), datosPDF.getEdicion(),
                                                   seccion, (indicePaginaActual + 1) + "", fechaInicioCoverflow,
                                                   System.currentTimeMillis(), "auto");
            TrackingHelper.clearVars();
            TrackingHelper.stopActivity();
          }
        }

      }
    });
    seccionesGallery.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
        if (galeriaSeccionesAdapter != null) {
          Seccion seccionSelected = galeriaSeccionesAdapter.getItem(position);
          if (mapaPaginasSecciones != null && seccionSelected != null) {
            Integer indiceSeccion = mapaPaginasSecciones.get(seccionSelected.getId());
            if (indiceSeccion != null && indiceSeccion < galeriaAdapter.getCount()) {
              if (!firstSelection) {
                // Example: paging to page 5 in section 2 sets the section tag to 2 and selects
                // section 2; this check then sees the tag match, so the thumbnails stay on page 5
                // instead of jumping to the section's first page.
                if (seccionesGallery.getTag() == null || (int) seccionesGallery.getTag() != position) {
                  miniaturasGallery.setTag(indiceSeccion);
                  miniaturasGallery.setSelection(indiceSeccion, false);
                }
              } else {
                firstSelection = false;
              }
            }
          }
        }
      }

      @Override
      public void onNothingSelected(android.widget.AdapterView<?> parent) {
      }
    });

    miniaturasGallery.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {

      @Override
      public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long paramLong) {
        // An empty page list only logs, because indexing it would throw.
        if (listaPaginasPlanillo.size() > 0) {
          int indiceSeccion = listaNombresSecciones.indexOf(listaPaginasPlanillo.get(position).getSeccion());
          // The thumbnail gallery's tag holds the page chosen from a section; matching it means
          // the section gallery is already right. Section indices from 0 up move the section
          // gallery, so only names not found (-1) leave it untouched.
          if (miniaturasGallery.getTag() == null || (int) miniaturasGallery.getTag() != position) {
            if (indiceSeccion >= 0) {
              seccionesGallery.setTag(indiceSeccion);
              seccionesGallery.setSelection(indiceSeccion, false);
            }
          }
        } else {
          logManager.wtf("WTF");
        }
      }

      @Override
      public void onNothingSelected(android.widget.AdapterView<?> parent) {
      }
    });
  }

  /**
   * The section and page of the last page view sent; the link and article analytics in onSingleTap
   * reuse them as their context.
   */
  private String lastSectionTracked, lastPageTracked;

  /**
   * Sends a page view only when the section or the page differs from the last one. The last pair
   * is updated even when datosPDF is null, so repeating the same section "A" and page "3" twice
   * sends one event.
   */
  private void sendAnalytic(final String seccion, final String pagina) {
    if (datosPDF != null) {
      // Para no repetir el envío de la misma sección y página.
      if (!TextUtils.equals(seccion, lastSectionTracked) || !TextUtils.equals(pagina, lastPageTracked)) {
        OrbytAnalitica.Companion.getInstance().sendPageView(this, clasePublicacion, datosPDF.getNombrePublicacion(),
                                                            datosPDF.getEdicion(), seccion, pagina, DateUtils.getAnalyticFormat(datosPDF.getFecha()));
      }
    }
    lastSectionTracked = seccion;
    lastPageTracked = pagina;
  }

  private void initVariables(Bundle savedInstanceState) {
    // Reads the publication from the launch intent. With a saved state the activity finishes
    // instead, and the fields stay unset.
    if (savedInstanceState == null) {
      datosPDF = getIntent().getParcelableExtra("datos_pdf");
      tipoPublicacion = getIntent().getStringExtra("tipo_publicacion");
      planillo = GestorPDF.getInstance(this).getPlanillo(datosPDF);
      estadoPublicacion = getIntent().getIntExtra("publicacion_descargada", EstadoPublicacion.NO_DESCARGADA);
      final String url = getIntent().getStringExtra("kiosko-url");
      kiosko = GestorKioskos.getInstance(this).getKioskoByURL(url);
      clasePublicacion = getIntent().getStringExtra("clase_publicacion");
      // Seteamos libro en los kioskos si es un libro
      if (clasePublicacion.equals("Libro")) {
        kiosko = new Kiosko("Libros", "Libros", new ArrayList<>(), url, "", "", "", "", false, "", false, "",
                            "", "", "", "Libros", false);
      }
      idPublicacion = getIntent().getIntExtra("id", 0);
      logManager.info("Variables inicializadas");
      fechaPeriodico = new SimpleDateFormat("dd_MM_yyyy", Locale.getDefault()).format(datosPDF.getFecha());
      tpu = getIntent().getStringExtra("tpu");
      // getIndicesSecciones sets errorPlanillo on any failure, and the early return then leaves
      // listaNombresSecciones unbuilt.
      getIndicesSecciones();
      if (errorPlanillo) {
        return;
      }
      listaNombresSecciones = new ArrayList<>();
      for (Seccion secciones : planillo.getListaSecciones()) {
        listaNombresSecciones.add(secciones.getNombre());
      }
    } else {
      // Si la actividad se recrea con estado guardado, la cerramos
      finish();
    }
  }

  /**
   * Método para recuperar los índices de las secciones y asociarlas con los nombres de páginas en el planillo
   */
  private void getIndicesSecciones() {
    // For each section in order, scans pages from the last match onward and maps the section to
    // the first page whose section name matches. Example: sections A and B with pages A, A, B map
    // A to the first page and B to the third. A section with no page gets no entry, and any
    // exception, such as a null planillo, sets errorPlanillo.
    try {
      ArrayList<PaginaPlanillo> paginas = planillo.getListaPaginasPlanillo();
      int inicio = 0;
      for (Seccion seccion : planillo.getListaSecciones()) {
        for (int i = inicio; i < planillo.getListaPaginasPlanillo().size(); i++) {
          if (seccion.getNombre().equals(paginas.get(i).getSeccion())) {
            mapaPaginasSecciones.put(seccion.getId(), paginas.get(i).getIndice());
            // The next section's search starts at this matched page, not after it, so the sections
            // are expected in the order their pages appear.
            inicio = i;
            break;
          }
        }
      }
    } catch (Exception e) {
      errorPlanillo = true;
    }
  }

  private void registerReceivers() {
    // One PaginaReceiver instance handles the page, finish, failure, generic error and paging
    // actions, and it tells them apart by the action name. All of these are local broadcasts, and
    // onDestroy unregisters both receivers.
    LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(actionPaginaReceiver));
    LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(actionFinishReceiver));
    LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(actionFalloDescargaReceiver));
    LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("DOWNLOAD_ERROR"));
    LocalBroadcastManager.getInstance(this).registerReceiver(editActionsReceiver, new IntentFilter(EDIT_ACTION_FINISH));

    IntentFilter pagingEnabledFilter = new IntentFilter(PAGING_ENABLED);
    pagingEnabledFilter.addAction(PAGING_DISABLED);
    LocalBroadcastManager.getInstance(this).registerReceiver(receiver, pagingEnabledFilter);
  }

  private void registerSpenReceiver() {
    // A system receiver, not a local one, because package installs are reported by the platform;
    // the data scheme "package" is required for these actions to match.
    final IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
    filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
    filter.addDataScheme("package");
    // Set before registering so that onDestroy unregisters only a receiver that was added;
    // unregistering one that was never registered throws.
    installAppsReceiverRegistered = true;
    registerReceiver(installAppsReceiver, filter);
  }

  private GetPlanilloAT getPlanilloAT;  // Para mantener la referencia y en el onResume poder comprobar el estado

  /**
   * The audio player that is currently playing, released in onDestroy or when playback completes.
   */
  private MediaPlayer reproductorAudio;

  private void verPublicacionDescargada() {
    // The task is kept in a field so onResume can check whether it has finished.
    getPlanilloAT = new GetPlanilloAT();
    getPlanilloAT.execute();
  }

  private BroadcastReceiver installAppsReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // The data string has the form "package:<name>", so the part after the colon is the
      // installed package name.
      if (intent.getDataString().split(":")[1].equals("com.samsung.android.sdk.spen30")) {
        isSpenSupported = true;
        logManager.info("Spen SDK Apk installed");
        Toast.makeText(Visor.this, getString(R.string.opciones_especiales_spen_habilitadas), Toast.LENGTH_LONG)
             .show();
      }
    }
  };

  /**
   * Opens a fully downloaded publication. It shows a progress dialog, loads the regions and page
   * list in the background, loads the thumbnails as progress updates on the main thread, and
   * finally builds the reader.
   */
  private class GetPlanilloAT extends AsyncTask<Void, Integer, Void> {

    private int totalPaginas = 0;
    private ProgressDialog progressDialog;

    @Override
    protected void onPreExecute() {
      // The edge-panel path uses a dialog fragment, which onResume can still dismiss if the task
      // finishes while paused; other devices get a plain dialog.
      if (isCocktailSupported) {
        progressDialogFragment = new SProgressDialogFragment();
        progressDialogFragment.setTitle(getString(R.string.espere_por_favor));
        progressDialogFragment.setProgressMessage(getString(R.string.abriendo_publicacion));
        progressDialogFragment.show(getSupportFragmentManager(), SProgressDialogFragment.class.getName());
      } else {
        progressDialog = new ProgressDialog(Visor.this, getString(R.string.espere_por_favor),
                                            getString(R.string.abriendo_publicacion));
        progressDialog.show();
      }
    }

    @Override
    protected Void doInBackground(Void... params) {
      // Runs on the worker thread, so mapaRegiones is replaced here before the reader that reads
      // it is built in onPostExecute.
      mapaRegiones = GestorPDF.getInstance(Visor.this).getRegionesByPlanillo(planillo);
      if (planillo != null && planillo.getListaPaginasPlanillo() != null) {
        listaPaginasPlanillo = planillo.getListaPaginasPlanillo();
        totalPaginas = listaPaginasPlanillo.size();
      }
      // Each page index is published so its thumbnail can be loaded on the main thread; the
      // published values run from 0 to the page count minus one.
      for (int i = 0; i < totalPaginas; i++) {
        publishProgress(i);
      }

      return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      galeriaAdapter.notifyDataSetChanged();
      // The reader is built only after the full list is in place, since setMuPDFReaderView opens
      // the first three pages from it.
      setMuPDFReaderView();
      if (!stateLoss) {
        // Dismissing a dialog whose window has already gone can throw IllegalArgumentException,
        // which is ignored here.
        try {
          if (isCocktailSupported && progressDialogFragment != null && progressDialogFragment.getDialog() != null &&
            progressDialogFragment.getDialog().isShowing()) {
            progressDialogFragment.dismiss();
          } else {
            if (progressDialog != null && progressDialog.isShowing()) {
              progressDialog.dismiss();
            }
          }
        } catch (IllegalArgumentException ignore) {
        }
      }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
      // setImagen loads the thumbnail, and showImagen makes it visible and advances loadingPage,
      // which makes getCount grow by one.
      galeriaAdapter.setImagen(values[0]);
      galeriaAdapter.showImagen(values[0]);
      progressBar.setProgress(values[0]);
    }

  }

  @Override
  protected void onDestroy() {
    LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);

    if (installAppsReceiverRegistered) {
      unregisterReceiver(installAppsReceiver);
    }

    LocalBroadcastManager.getInstance(this).unregisterReceiver(editActionsReceiver);
    if (reproductorAudio != null) {
      reproductorAudio.release();
      reproductorAudio = null;
    }
    super.onDestroy();
  }

  /**
   * Shows the pages already on disk when the download is still running. Pages are copied in order
   * until the first one with no thumbnail; that page's index is kept in ultimaPaginaRecibida, and
   * needToCheckPage is set so the next broadcast page can be compared with it.
   */
  private void verPublicacionAMedioDescargar() {
    if (planillo != null && planillo.getListaPaginasPlanillo() != null) {
      for (PaginaPlanillo pageTemp : planillo.getListaPaginasPlanillo()) {
        if (pageTemp.getPathMiniatura() == null) {
          ultimaPaginaRecibida = pageTemp.getIndice();
          needToCheckPage = true;
          break;
        }
        listaPaginasPlanillo.add(pageTemp);
        // The page just added sits at the last position, so that thumbnail is loaded and shown.
        // For example, with pages 0 to 4 present, positions 0 to 4 fill and the copying stops at
        // page 5.
        galeriaAdapter.setImagen(listaPaginasPlanillo.size() - 1);
        galeriaAdapter.showImagen(listaPaginasPlanillo.size() - 1);
        galeriaAdapter.notifyDataSetChanged();
        progressBar.setProgress(listaPaginasPlanillo.size());
      }
      // When every page already has a thumbnail, the bar is filled and hidden as if the download
      // had finished.
      if (listaPaginasPlanillo.size() == planillo.getListaPaginasPlanillo().size()) {
        progressBar.setProgress(progressBar.getMax());
        progressBar.setVisibility(View.GONE);
      }
      // With fewer than three pages the build fails inside its own catch and no reader appears;
      // PaginaReceiver builds it later, when the page numbered 2 arrives.
      setMuPDFReaderView();
    }
  }

  /**
   * Handles the broadcasts from the download service: a new page is appended and shown, the finish
   * action reports the result and reloads the regions, and the failure actions show dialogs.
   */
  private class PaginaReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      if (actionPaginaReceiver.equals(intent.getAction())) {
        // Two numbers arrive: "numero_pagina" keys the regions and triggers the reader build, and
        // "indice_pagina" picks the planillo page that receives the file paths.
        int indicePagina = intent.getIntExtra("numero_pagina", 0);
        logManager.warn("NUEVA PAGINA: " + indicePagina);
        String paginaPath = intent.getStringExtra("com.lanrelor.orbyt.NUEVA_PAGINA");
        String miniaturaPath = intent.getStringExtra("miniatura");
        logManager.debug("PAGINA PATH: " + paginaPath);
        ArrayList<Region> listaRegiones = intent.getParcelableArrayListExtra("regiones");
        mapaRegiones.put(indicePagina, listaRegiones);
        PaginaPlanillo pagina = null;
        if (planillo != null && planillo.getListaPaginasPlanillo() != null) {
          int indice = intent.getIntExtra("indice_pagina", 0);
          pagina = planillo.getListaPaginasPlanillo().get(indice);
          pagina.setPathPDF(paginaPath);
          pagina.setPathMiniatura(miniaturaPath);
          // Pages are appended in arrival order, so the newest thumbnail is at size minus one and
          // the progress value is the count received.
          listaPaginasPlanillo.add(pagina);
        }
        progressBar.setProgress(listaPaginasPlanillo.size());
        galeriaAdapter.setImagen(listaPaginasPlanillo.size() - 1);
        galeriaAdapter.showImagen(listaPaginasPlanillo.size() - 1);
        galeriaAdapter.notifyDataSetChanged();
        // The reader opens the first three pages, so it is built when the page numbered 2 arrives.
        if (indicePagina == 2) {
          setMuPDFReaderView();
        }
        // Visiting the first page is reported once, when the first page arrives.
        if (listaPaginasPlanillo.size() == 1) {
          String seccion = listaPaginasPlanillo.get(0).getSeccion();
          TrackingHelper.startActivity(Visor.this);
          TrackingHelper.etiquetaPantallaApp(datosPDF.getNombrePublicacion(), datosPDF.getEdicion(), fechaPeriodico,
                                             seccion, String.valueOf(1));
          TrackingHelper.visitNavigatorTrackEvent(fechaPeriodico, datosPDF.getNombrePublicacion(), datosPDF.getEdicion(),
                                                  seccion, String.valueOf(1), idPublicacion + "", System.currentTimeMillis(),
                                                  System.currentTimeMillis(), "PageNavigator");
          TrackingHelper.clearVars();
          TrackingHelper.stopActivity();
        }
        if (needToCheckPage) {
          // The comparison is only logged: a gap between the remembered index and the new page's
          // index is written as a warning.
          if (pagina != null && ultimaPaginaRecibida != pagina.getIndice() - 1) {
            logManager.warn("Tenas hasta la pgina " + ultimaPaginaRecibida + " y has recibido la " + pagina.getIndice() +
                                ", as que algo has perdido, socio");
          } else {
            logManager.info("Todo correcto. Continuamos con la descarga");
          }

          needToCheckPage = false;
        }
      } else if (actionFinishReceiver.equals(intent.getAction())) {
        logManager.warn("PUBLICACION TOTALMENTE DESCARGADA");
        TrackingHelper.startActivity(Visor.this);
        TrackingHelper.etiquetaPantallaApp(datosPDF.getNombrePublicacion(), datosPDF.getEdicion(), fechaPeriodico, "",
                                           "");
        String estado;
        // Success means every planillo page was counted before the finish action. For example, 30
        // of 32 pages reports "error".
        if (progressBar.getProgress() == progressBar.getMax()) {
          estado = "success";
        } else {
          estado = "error";
        }
        TrackingHelper.issueDownloadEndTrackEvent(fechaPeriodico, datosPDF.getNombrePublicacion(), datosPDF.getEdicion(),
                                                  String.valueOf(idPublicacion), horaInicioVisor, System.currentTimeMillis(), estado);
        TrackingHelper.clearVars();
        TrackingHelper.stopActivity();
        progressBar.setProgress(progressBar.getMax());
        progressBar.setVisibility(View.GONE);
        // The regions stored during the download are reloaded as a whole now that every page is
        // present.
        new GetRegionesAT().execute();
      } else if (actionFalloDescargaReceiver.equals(intent.getAction())) {
        final String errorStr = intent.getStringExtra("errorStr");
        // Without an error text a plain dialog appears; with one, a second button opens an email
        // chooser prefilled with the error and device details.
        if (TextUtils.isEmpty(errorStr)) {
          new DialogMensaje1Button(Visor.this, getString(R.string.descarga_abortada_error), null).show();
        } else {
          final DialogMensaje2Button dialog = new DialogMensaje2Button(Visor.this, getString(R.string.descarga_abortada_error));
          dialog.setOnClickButtons(v -> dialog.cerrar(), v -> {
            final Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("message/rfc822");
            String message = "ERROR: " + errorStr + "\n\n\nInformación técnica:\n" + "------------------------------------------------------------------\nAplicación: " + context
              .getString(R.string.app_name) + "\nModelo dispositivo y Versión Android: " + Build.MODEL + " - " + Build.VERSION.SDK_INT;
            try {
              if (getPackageManager() != null) {
                message += "\nVersión App: " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
              }
            } catch (PackageManager.NameNotFoundException e) {
              e.printStackTrace();
            }
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"soporte@empresa.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Orbyt - error descarga");
            emailIntent.putExtra(Intent.EXTRA_TEXT, message);
            final Intent emailChooser = Intent.createChooser(emailIntent, context.getString(R.string.seleccione_aplicacion));
            emailChooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(emailChooser);
          });
          dialog.show("Informar");
        }
        // Set when a download failure is reported; nothing in this class reads it.
        errorDescarga = true;
      }else if("DOWNLOAD_ERROR".equals(intent.getAction())){
        new DialogMensaje1Button(Visor.this, getString(R.string.problema_descarga), null).show();
      }
    }
  }

  private BroadcastReceiver editActionsReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(final Context context, final Intent intent) {
      // Closes the "applying changes" dialog that OnAcceptButtonClick opened.
      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
      if (intent.getAction().equalsIgnoreCase(EDIT_ACTION_FINISH)) {
        MuPDFPageView pageView = (MuPDFPageView) muPDFReaderView.getActualPageView();
        if (pageView != null) {
          MuPDFCore mCore = pageView.getCore();
          if (mCore != null) {
            // The page's changes are saved before setMuPDFReaderView, which opens fresh cores from
            // the page paths.
            mCore.save();
          } else {
            logManager.debug("Core null or without changes");
          }
          // The position is captured before the rebuild so the same page can be shown again
          // afterwards.
          final int actualPosition = muPDFReaderView.getActualPosition();
          MuPDFReaderView anterior = muPDFReaderView;
          setMuPDFReaderView();
          // The rebuilt reader opens its own documents, so the shown page's old one is closed.
          if (mCore != null && anterior.getParent() == null) {
            mCore.onDestroy();
          }
          muPDFReaderView.setDisplayedViewIndex(actualPosition);
          muPDFReaderView.setMode(MuPDFReaderView.Mode.Viewing);
        }
      }
    }
  };

  /**
   * Reloads every page's regions after the download finishes, replacing the entries PaginaReceiver
   * stored one by one.
   */
  private class GetRegionesAT extends AsyncTask<Void, Void, Void> {

    @Override
    protected Void doInBackground(Void... params) {
      mapaRegiones = GestorPDF.getInstance(Visor.this).getRegionesByPlanillo(planillo);
      return null;
    }

  }

  /**
   * Feeds the section gallery from the planillo's sections. The list is read in an instance
   * initializer, so planillo must be set before setupViews creates this adapter; each item's id is
   * its position.
   */
  public class GaleriaSeccionesAdapter extends BaseAdapter {

    LayoutInflater inflater = LayoutInflater.from(Visor.this);

    private final ArrayList<Seccion> listaSecciones;

    {
      listaSecciones = planillo.getListaSecciones();
    }

    @Override
    public int getCount() {
      return listaSecciones.size();
    }

    @Override
    public Seccion getItem(int position) {
      return listaSecciones.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      Seccion seccion = getItem(position);
      if (convertView == null) {
        convertView = inflater.inflate(R.layout.cover_flow_seccion_row, parent, false);
        holder = new ViewHolder();
        holder.tvNombreSeccion = (TextView) convertView.findViewById(R.id.tv_seccion);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }
      // Section names are shown in upper case.
      holder.tvNombreSeccion.setText(seccion.getNombre().toUpperCase());
      return convertView;
    }

    class ViewHolder {
      TextView tvNombreSeccion;
    }
  }

  /**
   * Feeds the thumbnail gallery from one row per planillo page, inflated up front and labelled
   * 1-based. Rather than recycling views, it hands out these rows and reveals them as pages load.
   */
  public class GaleriaAdapter extends BaseAdapter {

    /**
     * The page count is captured at construction; pages added to the planillo later get no row.
     */
    private int size = planillo.getListaPaginasPlanillo().size();

    private int loadingPage, minPage, maxPage;

    private ArrayList<RelativeLayout> listaMinViews;

    public GaleriaAdapter() {
      LayoutInflater inf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      listaMinViews = new ArrayList<RelativeLayout>();
      for (int i = 0; i < size; i++) {
        RelativeLayout relMin = (RelativeLayout) inf.inflate(R.layout.coverflow_row, null);
        TextView tvPaginaCoverflow = (TextView) relMin.findViewById(R.id.tv_numero_pagina);
        tvPaginaCoverflow.setText(String.valueOf(i + 1));
        listaMinViews.add(relMin);
      }
      minPage = 0;
      maxPage = size - 1;
    }

    public void setImagen(int page) {
      if (page < listaMinViews.size()) {
        ImageView imagen = (ImageView) listaMinViews.get(page).findViewById(R.id.iv_imagen);
        if (listaPaginasPlanillo != null && listaPaginasPlanillo.size() > page) {
          BitmapUtils.loadImagen(Visor.this, imagen, "file://" + listaPaginasPlanillo.get(page).getPathMiniatura(),
                                 null);
        }
      }
    }

    public void showImagen(int page) {
      loadingPage = page;
      if (loadingPage < listaMinViews.size()) {
        ImageView v = (ImageView) listaMinViews.get(loadingPage).findViewById(R.id.iv_imagen);
        v.setVisibility(View.VISIBLE);
      }
    }

    /**
     * The count grows with the last page shown. For 20 pages, loadingPage 4 gives 5 items and
     * loadingPage 19 gives 20; before any page loads it is 1.
     */
    @Override
    public int getCount() {
      if (maxPage > loadingPage) {
        return (loadingPage - minPage) + 1;
      }
      return (maxPage - minPage) + 1;
    }

    @Override
    public String getItem(int pos) {
      // Valid only for positions already present in listaPaginasPlanillo.
      return listaPaginasPlanillo.get(pos).getPathMiniatura();
    }

    @Override
    public long getItemId(int pos) {
      return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
      if (minPage > pos && minPage + pos < listaMinViews.size()) {
        pos += minPage;
      }
      // A position past the inflated rows falls back to the last row.
      if (listaMinViews.size() > pos) {
        RelativeLayout view = listaMinViews.get(pos);
        view.setVisibility(View.VISIBLE);
        return view;
      } else {
        return listaMinViews.get(listaMinViews.size() - 1);
      }
    }
  }

  /**
   * True when region1's area is strictly smaller than region2's, or when region2 is null. Example:
   * 100x50 gives 5000 and 80x80 gives 6400, so the first counts as smaller.
   */
  private boolean isSmaller(Region region1, Region region2) {
    return region2 == null || ((region2.getHeight() * region2.getWidth()) > (region1.getHeight() * region1.getWidth()));
  }

  @Override
  public void onSingleTap(final int page, final float x, final float y, final float x1, final float y1) {
    if (muPDFReaderView.getMode() != MuPDFReaderView.Mode.Viewing) {
      return;
    }
    if (wrappingSlidingDrawer.isOpened()) {
      wrappingSlidingDrawer.close();
      return;
    }
    logManager.debug("On Single Tap In visor");
    logManager.debug("Screen X: " + x + " Screen Y: " + y);
    logManager.debug("PDF X: " + x1 + " PDF Y: " + y1);

    final ArrayList<Region> activeRegions = getActiveRegions(x1 * MU_SIZE_CORRECTOR, y1 * MU_SIZE_CORRECTOR);

    if (activeRegions.size() <= 0) {
      return;
    }
    // Nos quedamos con la última región con enlace o contenido multimedia
    Region regionEncontrada = null;
    // Later regions win, so the last match in list order with a link, a page link or a typed
    // article extra is the one acted on.
    for (Region region : activeRegions) {
      if (region.getLink().length() > 0 || region.getLinkPag() > 0 || (region.isRegionArt() && !region
        .getTipoExtraCont().equals(""))) {
        regionEncontrada = region;
      }
    }
    final Region regionMultimedia = regionEncontrada;

    SharedPreferences datosAcceso = PreferenceManager.getDefaultSharedPreferences(this);
    SharedPreferences.Editor editor = datosAcceso.edit();
    editor.putLong("hora_inicio", System.currentTimeMillis());
    TrackingHelper.startActivity(this);
    String tituloPublicacion = datosPDF.getEdicion();
    String seccion;
    if (muPDFReaderView.getActualPosition() < listaPaginasPlanillo.size()) {
      PaginaPlanillo paginaActual = listaPaginasPlanillo.get(muPDFReaderView.getActualPosition());
      if (paginaActual != null) {
        seccion = paginaActual.getSeccion();
      } else {
        seccion = "";
      }
    } else {
      seccion = "";
    }
    TrackingHelper.etiquetaPantallaApp(datosPDF.getNombrePublicacion(), tituloPublicacion, fechaPeriodico, seccion,
                                       String.valueOf(muPDFReaderView.getActualPosition() + 1));
    String edicion;
    if (datosPDF.getEdicion() == null) {
      edicion = "";
    } else {
      edicion = tituloPublicacion;
    }
    TrackingHelper.pageLinkTrackEvent(fechaPeriodico, datosPDF.getNombrePublicacion(), edicion, seccion,
                                      (muPDFReaderView.getActualPosition() + 1) + "", "" + idPublicacion, System.currentTimeMillis());
    TrackingHelper.clearVars();
    TrackingHelper.stopActivity();
    if (regionMultimedia != null) {
      // The page link holds a page id; getPositionPDFbyID turns it into a list position, and -1
      // ends in a toast.
      if (regionMultimedia.getLinkPag() > 0) {
        setPagSeleccionada(getPositionPDFbyID(regionMultimedia.getLinkPag()));
        return;
      } else if (regionMultimedia.isRegionArt()) { // Artefactos multimedia
        // Galleries open only when connected. On roaming, a confirmation dialog appears unless
        // roaming is allowed.
        if (AppUtils.isConnected(this)) {
          if (AppUtils.isRoamingConnected(this)) {
            if (!GeneralAPI.isRoamingAllowed(this)) {
              dialogMensaje2Button = new DialogMensaje2Button(this, getString(R.string.aviso_roaming_galeria),
                                                              new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                  dialogMensaje2Button.dismiss();
                                                                }
                                                              }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  dialogMensaje2Button.dismiss();
                  mostrarGaleria(regionMultimedia);
                }
              });
              dialogMensaje2Button.show();
            } else {
              mostrarGaleria(regionMultimedia);
            }
          } else {
            mostrarGaleria(regionMultimedia);
          }
        }
      } else {
        if (AppUtils.isConnected(this)) {
          if (datosPDF != null) {
            // Links that contain the puzzle type keyword are sent with that type; others are sent
            // without it.
            final String type = getUrlType(regionMultimedia);
            if (!TextUtils.isEmpty(type)) {
              OrbytAnalitica.Companion.getInstance()
                                      .sendPageView(this, clasePublicacion, datosPDF.getNombrePublicacion(),
                                                    datosPDF.getEdicion(), lastSectionTracked, lastPageTracked, type,
                                                    DateUtils.getAnalyticFormat(datosPDF.getFecha()), null);
            } else {
              OrbytAnalitica.Companion.getInstance()
                                      .sendPageView(this, clasePublicacion, datosPDF.getNombrePublicacion(),
                                                    datosPDF.getEdicion(), lastSectionTracked, lastPageTracked,
                                                    DateUtils.getAnalyticFormat(datosPDF.getFecha()), null);
            }
          }
          if (AppUtils.isRoamingConnected(Visor.this)) {
            if (!GeneralAPI.isRoamingAllowed(Visor.this)) {
              dialogMensaje2Button = new DialogMensaje2Button(Visor.this, getString(R.string.aviso_roaming_video),
                                                              new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                  dialogMensaje2Button.dismiss();
                                                                }
                                                              }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  dialogMensaje2Button.dismiss();
                  reproduceMultimedia(regionMultimedia);
                }
              });
              dialogMensaje2Button.show();
            } else {
              reproduceMultimedia(regionMultimedia);
            }
          } else {
            reproduceMultimedia(regionMultimedia);
          }
        }
      }
      // The link is stored in preferences only when a multimedia region was handled.
      editor.putString("url", regionMultimedia.getLink());
      editor.apply();
    } else {
      // Without a multimedia region, the first region hit is treated as an article and opens only
      // if it has an article URL.
      Region regionArticulo = activeRegions.get(0);
      if (regionArticulo.getUrlFileArt() != null && regionArticulo.getUrlFileArt().length() > 0) {
        String url;
        String urlOffline = "";
        // Online, an http URL is opened with the local file as the offline fallback; otherwise the
        // local file is opened directly.
        if (AppUtils.isConnected(Visor.this) && regionArticulo.getUrlFileArt().startsWith("http://")) {
          url = regionArticulo.getUrlFileArt();
          urlOffline = "file://" + regionArticulo.getFileArt() + "2";
        } else {
          url = "file://" + regionArticulo.getFileArt() + "2";
        }
        if (datosPDF != null) {
          OrbytAnalitica.Companion.getInstance()
                                  .sendPageView(this, clasePublicacion, datosPDF.getNombrePublicacion(),
                                                datosPDF.getEdicion(), lastSectionTracked, lastPageTracked,
                                                DateUtils.getAnalyticFormat(datosPDF.getFecha()),
                                                regionArticulo.getNomArt());
        }
        if (isCocktailSupported || isEdge6) {
          GeneralAPI.openWebNavigatorWithData(Visor.this, url, urlOffline, true,
                                              505, regionArticulo, datosPDF, clasePublicacion);
        } else {
          GeneralAPI.openWebNavigator(Visor.this, url, urlOffline, true, 505);
        }
      }
    }

  }

  /**
   * Returns the puzzle type when the link contains it, and null otherwise, including when the
   * region or its link is null.
   */
  private String getUrlType(final Region regionMultimedia) {
    String ret = null;
    if (regionMultimedia != null) {
      if (regionMultimedia.getLink() != null) {
        if (regionMultimedia.getLink().contains(TYPE_PASATIEMPOS)) {
          ret = TYPE_PASATIEMPOS;
        }
      }
    }
    return ret;
  }

  @Override
  public void onDoubleTap(int page, float x, float y, float x1, float y1) {
    logManager.debug("On Double Tap in Visor");
    if (muPDFReaderView.getMode() != MuPDFReaderView.Mode.Viewing) {
      return;
    }
    final float x0 = x1 * MU_SIZE_CORRECTOR;
    final float y0 = y1 * MU_SIZE_CORRECTOR;
    // Buscamos si hay alguna region por esas coordenadas
    ArrayList<Region> activeRegions = getActiveRegions(x0, y0);
    if (activeRegions.size() > 0) {
      Region selectedRegion = null;
      for (Region region : activeRegions) {
        // The comparison is strict, so of two regions with equal area the first one found is kept.
        if (selectedRegion == null || isSmaller(region, selectedRegion)) {
          selectedRegion = region;
        }
      }
      if (selectedRegion == null || isFullPage(selectedRegion)) {
        logManager.debug(
          "No tenemos region seleccionada o es full. Hay region? " + (selectedRegion != null));
        muPDFReaderView.normalDoubleClick(x0, y0);
      } else {
        logManager.debug("Region seleccionada y no full");
        PaginaPlanillo paginaActual = listaPaginasPlanillo.get(page);
        // Region bounds are divided back into reader space. Example: left 400, top 200, width 800,
        // height 600 gives a rectangle of about 300, 150, 900, 600.
        muPDFReaderView.adjustZoomToRect(this,
                                         new Rect((int) (selectedRegion.getLeft() / MU_SIZE_CORRECTOR),
                                                  (int) (selectedRegion.getTop() / MU_SIZE_CORRECTOR),
                                                  (int) ((selectedRegion.getLeft() / MU_SIZE_CORRECTOR) +
                                                    (selectedRegion.getWidth() / MU_SIZE_CORRECTOR)),
                                                  (int) ((selectedRegion.getTop() / MU_SIZE_CORRECTOR) +
                                                    (selectedRegion.getHeight() / MU_SIZE_CORRECTOR))), x0, y0);
      }
    } else {
      logManager.debug("No tenemos regiones activas");
      muPDFReaderView.normalDoubleClick(x0, y0);
    }
  }

  private boolean isFullPage(final Region selectedRegion) {
    return false;
  }

  @Override
  public void onLongTap(MotionEvent e, int page, float x, float y, float x1, float y1) {
    logManager.debug("On Long Tap in Visor");
    final float tempX = x1 * MU_SIZE_CORRECTOR;
    final float tempY = y1 * MU_SIZE_CORRECTOR;
    lastLongX = tempX;
    lastLongY = tempY;
    boolean longTapHandled = false;
    if (isSpenSupported) {
      if (e.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) {
        DrawUtils.activateToolbarActions(toolbar, this);
        longTapHandled = true;
      }
    }
    if (!longTapHandled && enabledEvents) {
      final ArrayList<Region> activeRegions = getActiveRegions(tempX, tempY);
      for (Region region : activeRegions) {
        if (region.getUrlFileArt() != null && region.getUrlFileArt()
                                                    .length() > 0) {
          VisorAPI.showDialog(this, this, mapaRegiones, datosPDF, clasePublicacion,
                              listaPaginasPlanillo.get(muPDFReaderView.getActualPosition()), region);
          return;
        }
      }
      VisorAPI.showDialog(this, this, mapaRegiones, datosPDF, clasePublicacion,
                          listaPaginasPlanillo.get(muPDFReaderView.getActualPosition()));
    }
  }

  @Override
  public void errorTap(String message) {
    logManager.error("Error tap in visor: " + message);
  }

  private ArrayList<Region> getActiveRegions(final float x1, final float y1) {
    // Hit-tests the current reader page's regions, not the page passed to the tap callback. A page
    // with no region list gives an empty result.
    ArrayList<Region> activeRegions = new ArrayList<>();
    final int index = muPDFReaderView.getActualPosition();
    final PaginaPlanillo currentPage = listaPaginasPlanillo.get(index);
    final ArrayList<Region> regionList = mapaRegiones.get(index);

    if (regionList != null && regionList.size() > 0 && currentPage != null) {
      for (Region region : regionList) {
        int x = region.getLeft();
        // A left or top value beyond the page size is shifted back by one page size. Example: left
        // 1300 on a page 1000 wide is tested at 300.
        if(x > currentPage.getAncho()){
          x -= currentPage.getAncho();
        }

        int y = region.getTop();
        if(y > currentPage.getAlto()){
          y -= currentPage.getAlto();
        }

        final Rect rect = new Rect(x, y, x + region.getWidth(), y + region.getHeight());
        // The tap's y is flipped against the page height before the test. Example: height 1500 and
        // y 400 are tested as y 1100.
        if (rect.contains((int)(x1), (int) (currentPage.getAlto() - y1))) {
          activeRegions.add(region);

        }
      }
    }

    return activeRegions;
  }

  /**
   * Linear search by page id, returning the list position or -1 when no loaded page has that id.
   */
  private int getPositionPDFbyID(int id) {
    for (int i = 0; i < listaPaginasPlanillo.size(); i++) {
      if (listaPaginasPlanillo.get(i).getId() == id) {
        return i;
      }
    }
    return -1;
  }

  private void mostrarGaleria(final Region region) {
    // Fetches the gallery XML from the region's file URL behind a progress dialog. A 200 response
    // with a body is parsed and opened in GaleriaFotosActivity; any other response or a failure
    // shows an error dialog.
    AsyncHttpClient client = ClientProvider.getInstance(this);
    final ProgressDialog dialog = new ProgressDialog(this, getString(R.string.espere_por_favor),
                                                     getString(R.string.recuperando_informacion_galeria));

    client.get(region.getFileArt(), new AsyncHttpResponseHandler() {
      @Override
      public void onStart() {
        dialog.show();
      }

      @Override
      public void onSuccess(final int statusCode, final Header[] headers, final byte[] response) {
        if (statusCode == 200 && response != null) {
          final String contenido = new String(response);
          GaleriaFotos galeria = LeerXMLGaleriasFotos.parsearContenidoGalerias(contenido, region.getFileArt());
          dialog.dismiss();
          Intent galeriaFotos = new Intent(Visor.this, GaleriaFotosActivity.class);
          galeriaFotos.putExtra(GaleriaFotos.class.getName(), galeria);
          galeriaFotos.putExtra("fecha", fechaPeriodico);
          galeriaFotos.putExtra("default_edition", datosPDF.getEdicion());
          // The kiosk name labels the gallery when one exists; otherwise the publication name
          // does.
          if (kiosko != null) {
            galeriaFotos.putExtra("nombre", kiosko.getNombre());
          } else {
            galeriaFotos.putExtra("nombre", datosPDF.getNombrePublicacion());
          }

          galeriaFotos.putExtra("seccion", listaPaginasPlanillo.get(muPDFReaderView.getActualPosition()).getSeccion());
          galeriaFotos.putExtra("pagina", listaPaginasPlanillo.get(muPDFReaderView.getActualPosition()).getIndice());
          startActivity(galeriaFotos);
        } else {
          dialog.dismiss();
          String texto = getString(R.string.error_obteniendo_info_galeria);
          new DialogMensaje1Button(Visor.this, texto, null).show();
        }
      }

      @Override
      public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody,
                            final Throwable error) {
        logManager.error("Failed to download " + region.getFileArt() + ":" + error.getMessage());
        dialog.dismiss();
        String texto = getString(R.string.error_obteniendo_info_galeria);
        new DialogMensaje1Button(Visor.this, texto, null).show();
      }
    });
  }

  private void reproduceMultimedia(final Region regionMultimedia) {
    // Chooses the player from the link: YouTube links first, then the last three characters as an
    // extension. flv files are requested as mp4, mp3 and wma play in place, mailto links open an
    // email chooser, and anything else opens in the web viewer.
    String mediaSource = regionMultimedia.getLink();
    String mediaExt =
      (String) mediaSource.subSequence(mediaSource.length() - 3,
                                       mediaSource.length());
    String seccion = listaPaginasPlanillo
      .get(muPDFReaderView.getActualPosition()).getSeccion();
    if (mediaSource.contains("youtube.com")) {
      VisorAPI.launchYoutubeActivity(this, mediaSource, datosPDF, seccion);
    } else if (mediaExt.equals("mp4")) {
      VisorAPI.launchVideoActivity(this, mediaSource,
                                   listaPaginasPlanillo
                                     .get(muPDFReaderView.getActualPosition()),
                                   datosPDF);
    } else if (mediaExt.equals("flv")) {
      VisorAPI
        .launchVideoActivity(this, mediaSource.replace(".flv", ".mp4"),
                             listaPaginasPlanillo
                               .get(muPDFReaderView.getActualPosition()),
                             datosPDF);
    } else if (mediaExt.equals("mp3")
      || mediaExt.equals("wma")) {
      TrackingHelper.startActivity(Visor.this);
      TrackingHelper.etiquetaPantallaApp(
        datosPDF.getNombrePublicacion(),
        datosPDF.getEdicion(), fechaPeriodico, seccion,
        String.valueOf(muPDFReaderView.getActualPageView()
                                      .getPage() + 1));
      TrackingHelper.audioPlayTrackEvent(fechaPeriodico,
                                         datosPDF
                                           .getNombrePublicacion(),
                                         datosPDF.getEdicion(), seccion,
                                         String.valueOf(muPDFReaderView.getActualPageView()
                                                                       .getPage() + 1),
                                         "", System.currentTimeMillis(), 0, 1,
                                         mediaSource);
      TrackingHelper.clearVars();
      TrackingHelper.stopActivity();
      final long tiempoInicioAudio = System.currentTimeMillis();
      // MediaPlayer.create returns null when the source cannot be prepared, and then nothing
      // plays.
      MediaPlayer mediaPlayer = MediaPlayer.create(this,
                                                   Uri.parse(mediaSource));
      if (mediaPlayer == null) {
        return;
      }
      reproductorAudio = mediaPlayer;
      mediaPlayer
        .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
          @Override
          public void onCompletion(
            MediaPlayer mediaPlayer) {
            TrackingHelper.startActivity(Visor.this);
            TrackingHelper.etiquetaPantallaApp(
              datosPDF.getNombrePublicacion(),
              datosPDF.getEdicion(),
              fechaPeriodico, "", "");
            TrackingHelper.videoPlayTrackEvent(
              fechaPeriodico,
              datosPDF
                .getNombrePublicacion(),
              datosPDF.getEdicion(), seccion,
              String.valueOf(muPDFReaderView
                               .getActualPageView().getPage() + 1),
              String.valueOf(regionMultimedia
                               .getId()),
              tiempoInicioAudio,
              System.currentTimeMillis(), 1,
              mediaSource);
            TrackingHelper.clearVars();
            TrackingHelper.stopActivity();
            mediaPlayer.release();
            // The field is cleared only if it still points to this player, so a newer player
            // started since then is kept.
            if (reproductorAudio == mediaPlayer) {
              reproductorAudio = null;
            }
          }
        });
      mediaPlayer.start();
    } else {
      if (regionMultimedia.getLink().contains("mailto:")) {
        // The address is the text after the first colon of the mailto link.
        String[] direccion = {
          regionMultimedia.getLink().split(":")[1].trim()};

        Intent email = new Intent(
          android.content.Intent.ACTION_SEND);

        email.setType("message/rfc822");
        email.putExtra(
          android.content.Intent.EXTRA_EMAIL,
          direccion);

        startActivity(Intent.createChooser(email,
                                           getString(R.string.elija_aplicacion)));
      } else {
        AppUtils.lanzarWeb(this, mediaSource, "", 502, datosPDF,
                           lastSectionTracked);
      }
    }
  }

  @Override
  public void onConfigurationChanged(final Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (isCocktailSupported && subview != null) {
      setContentSubview();
    }

    if (muPDFReaderView != null) {
      muPDFReaderView.invalidate();
    }
  }

  /**
   * Moves the reader to a list position, reports it 1-based, and closes the drawer; -1 shows a
   * "page not available" toast instead.
   */
  private void setPagSeleccionada(int pos) {
    if (pos == -1) {
      Toast.makeText(Visor.this, getString(R.string.pagina_no_disponible), Toast.LENGTH_LONG)
           .show();
      return;
    }
    TrackingHelper.startActivity(Visor.this);
    String seccionStr = listaPaginasPlanillo.get(pos).getSeccion();
    TrackingHelper.etiquetaPantallaApp(datosPDF.getNombrePublicacion(), datosPDF.getEdicion(), fechaPeriodico,
                                       seccionStr, String.valueOf(pos + 1));
    TrackingHelper.coverflowInteractionTrackEvent(fechaPeriodico, datosPDF.getNombrePublicacion(),
                                                  datosPDF.getEdicion(), seccionStr, (pos + 1) + "", fechaInicioCoverflow, -1);
    TrackingHelper.clearVars();
    TrackingHelper.stopActivity();
    muPDFReaderView.setDisplayedViewIndex(pos);
    if (wrappingSlidingDrawer.isOpened()) {
      wrappingSlidingDrawer.animateClose();
    }
  }

  /**
   * Delegates to VisorAPI.savePage with the regions and the page to save.
   */
  @Override
  public void guardarPagina(final Context context, final HashMap<Integer, ArrayList<Region>> mapaRegiones,
                            final DatosPDF datosPDF, final PaginaPlanillo paginaPlanillo,
                            final String clasePublicacion) {
    VisorAPI.savePage(context, mapaRegiones, datosPDF, paginaPlanillo, clasePublicacion);
  }

  /**
   * Delegates to VisorAPI.saveArticulo for the given region.
   */
  @Override
  public void guardarArticulo(final Context context, final Region region, final DatosPDF datosPDF,
                              final String clasePublicacion) {
    VisorAPI.saveArticulo(context, region, datosPDF, clasePublicacion);
  }

  @Override
  public void enviarArticulo(final Context context, final Region region) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(R.string.compartir_articulo_link_o_completo)
           .setCancelable(false)
           .setPositiveButton(R.string.compartir_articulo_link, new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int id) {
               VisorAPI.sendArticulo(context, region);
               dialog.cancel();
             }
           })
           .setNegativeButton(R.string.compartir_articulo_completo, new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int id) {
               VisorAPI.sendArticuloCompleto(context, region);
               dialog.cancel();
             }
           });
    AlertDialog alert = builder.create();
    alert.show();
  }

  private void setMuPDFReaderView() {
    // Opens the first three pages as cores for the page adapter, so at least three pages must be
    // present; otherwise get throws inside the catch and no reader is built. Any previous reader
    // in the frame is replaced.
    try {
      MuPDFCore primeraPagina = new MuPDFCore(this, listaPaginasPlanillo.get(0).getPathPDF());
      MuPDFCore segundaPagina = new MuPDFCore(this, listaPaginasPlanillo.get(1).getPathPDF());
      MuPDFCore terceraPagina = new MuPDFCore(this, listaPaginasPlanillo.get(2).getPathPDF());
      // The first page counts as viewed as soon as the reader is built.
      sendAnalytic(listaPaginasPlanillo.get(0).getSeccion(), "1");
      muPDFReaderView = new MuPDFReaderView(this) {
        @Override
        protected void onMoveToChild(final int page) {
          super.onMoveToChild(page);
          // After a thumbnail tap, the gallery already shows this page.
          if (!miniaturaClicked) {
            miniaturasGallery.setSelection(page);
          }
          PaginaPlanillo paginaPlanillo = listaPaginasPlanillo.get(page);
          // The section position is -1 when the page's section name is not in the list.
          int currentSection = listaNombresSecciones.indexOf(paginaPlanillo.getSeccion());
          seccionesGallery.setSelection(currentSection);
          final Seccion seccionSeleccionada;

          if (planillo.getListaSecciones() != null && planillo.getListaSecciones().size() > currentSection &&
            currentSection >= 0) {
            seccionSeleccionada = planillo.getListaSecciones().get(currentSection);
          } else {
            seccionSeleccionada = null;
          }
          // The edge list's highlight follows the reader when the panel exists and the section is
          // known.
          if (isCocktailSupported && subview != null && seccionSeleccionada != null) {
            if (AppUtils.isLandScape(Visor.this)) {
              ((EdgeSeccionesAdapter) ((HListView) subview).getAdapter()).setSeccionSeleccionada(seccionSeleccionada);
              ((HListView) subview).setSelection(listaNombresSecciones.indexOf(paginaPlanillo.getSeccion()));
            } else {
              ((EdgeSeccionesAdapter) ((ListView) subview).getAdapter()).setSeccionSeleccionada(seccionSeleccionada);
              ((ListView) subview).setSelection(listaNombresSecciones.indexOf(paginaPlanillo.getSeccion()));
            }
          }

          // Tracking
          TrackingHelper.startActivity(Visor.this);
          String seccionStr = paginaPlanillo.getSeccion();
          TrackingHelper.etiquetaPantallaApp(datosPDF.getNombrePublicacion(), datosPDF.getEdicion(), fechaPeriodico,
                                             seccionStr, String.valueOf(page + 1));
          TrackingHelper.visitNavigatorTrackEvent(fechaPeriodico, datosPDF.getNombrePublicacion(),
                                                  datosPDF.getEdicion(), seccionStr, (page + 1) + "", idPublicacion + "",
                                                  System.currentTimeMillis(), System.currentTimeMillis(), "PageNavigator");
          TrackingHelper.clearVars();
          TrackingHelper.stopActivity();
          sendAnalytic(seccionStr, (page + 1) + "");
          miniaturaClicked = false;

          if (planillo != null && planillo.getListaPaginasPlanillo() != null) {
            // Reaching the last planillo page announces that the publication was viewed, on every
            // visit to that page.
            if (page == planillo.getListaPaginasPlanillo()
                                .size() - 1) {
              Intent i = new Intent(PUBLICACION_VIEWED);
              i.putExtra("datos_pdf", datosPDF);
              LocalBroadcastManager.getInstance(Visor.this).sendBroadcast(i);
            }
          }
        }
      };

      // The adapter gets the three opened cores, the page list and the regions, with this activity
      // as the tap listener.
      muPDFPageAdapter = new MuPDFPageAdapter(this, primeraPagina, segundaPagina,
                                              terceraPagina, listaPaginasPlanillo, mapaRegiones, this);

      muPDFReaderView.setAdapter(muPDFPageAdapter);
      FrameLayout llVisor = (FrameLayout) findViewById(R.id.flReaderView);
      llVisor.removeAllViews();
      llVisor.addView(muPDFReaderView);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  public void OnHighlightButtonClick() {
    muPDFReaderView.setMode(MuPDFReaderView.Mode.Selecting);
    mAcceptMode = AcceptMode.Highlight;
  }

  @Override
  public void OnUnderlineButtonClick() {
    muPDFReaderView.setMode(MuPDFReaderView.Mode.Selecting);
    mAcceptMode = AcceptMode.Underline;
  }

  @Override
  public void OnStrikeOutButtonClick() {
    muPDFReaderView.setMode(MuPDFReaderView.Mode.Selecting);
    mAcceptMode = AcceptMode.StrikeOut;
  }

  @Override
  public void OnInkButtonClick() {
    muPDFReaderView.setMode(MuPDFReaderView.Mode.Drawing);
    mAcceptMode = AcceptMode.Ink;
  }

  @Override
  public void OnOrbytActions() {
    if (enabledEvents) {
      final ArrayList<Region> activeRegions = getActiveRegions(lastLongX, lastLongY);
      for (Region region : activeRegions) {
        if (region.getUrlFileArt() != null && region.getUrlFileArt()
                                                    .length() > 0) {
          VisorAPI.showDialog(this, this, mapaRegiones, datosPDF, clasePublicacion,
                              listaPaginasPlanillo.get(muPDFReaderView.getActualPosition()), region);
          return;
        }
      }
      VisorAPI.showDialog(this, this, mapaRegiones, datosPDF, clasePublicacion,
                          listaPaginasPlanillo.get(muPDFReaderView.getActualPosition()));
    }
  }

  @Override
  public void OnCancelAcceptButtonClick() {
    MuPDFPageView pageView = (MuPDFPageView) muPDFReaderView.getActualPageView();
    if (pageView != null) {
      pageView.deselectText();
      pageView.cancelDraw();
    }
    muPDFReaderView.setMode(MuPDFReaderView.Mode.Viewing);
  }

  @Override
  public void OnAcceptButtonClick() {
    MuPDFPageView pageView = (MuPDFPageView) muPDFReaderView.getActualPageView();
    progressDialog = new ProgressDialog(this, "Espere", "Aplicando los cambios...");
    progressDialog.show();
    muPDFReaderView.getActualPosition();
    boolean success = false;
    switch (mAcceptMode) {
      case CopyText:
        if (pageView != null) {
          success = pageView.copySelection();
        }
        showInfo(success ? getString(R.string.copied_to_clipboard) : getString(R.string.no_text_selected));
        break;
      case Highlight:
        success = pageView != null ? pageView.markupSelection(Annotation.Type.HIGHLIGHT) : success;
        if (!success) {
          showInfo(getString(R.string.no_text_selected));
        }
        break;
      case Underline:
        success = pageView != null ? pageView.markupSelection(Annotation.Type.UNDERLINE) : success;
        if (!success) {
          showInfo(getString(R.string.no_text_selected));
        }
        break;
      case StrikeOut:
        success = pageView != null ? pageView.markupSelection(Annotation.Type.STRIKEOUT) : success;
        if (!success) {
          showInfo(getString(R.string.no_text_selected));
        }
        break;
      case Ink:
        success = pageView != null ? pageView.saveDraw() : success;
        if (!success) {
          showInfo(getString(R.string.nothing_to_save));
        }
        break;
    }
  }

  /**
   * Short toast used for the result of each edit.
   */
  private void showInfo(final String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT)
         .show();
  }
}
