/*
 * Downloads every page of one publication edition in the background and announces each page to the
 * rest of the app as it lands. For each page of the planillo it fetches the PDF, a thumbnail and
 * the region XML, saves the files under a per-edition directory, marks the page in GestorPDF and
 * sends local broadcasts. onHandleIntent drives the run, and initVars must fill the shared fields
 * (datos, planillo, client, names) before any helper reads them. Regions accumulate in
 * hashMapRegiones and are written to the database once, followed by completion broadcasts and,
 * when enabled, a notification. Two local receivers let other components toggle the notification
 * or abort the run on logout.
 */
package air.epaper.protec.Orbyt.services;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.GestorKioskos;
import air.epaper.protec.Orbyt.database.GestorPDF;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.pdf.PaginaPlanillo;
import air.epaper.protec.Orbyt.modelo.pdf.Planillo;
import air.epaper.protec.Orbyt.modelo.pdf.Region;
import air.epaper.protec.Orbyt.parser.LeerXMLRegiones;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.ClientProvider;
import air.epaper.protec.Orbyt.utils.FileUtils;
import air.epaper.protec.Orbyt.utils.OrbytUtils;
import air.epaper.protec.Orbyt.utils.RequestsUtils;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanrelor.utils.logmanager.LogManager;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.look.Slook;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.protocol.HttpContext;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * IntentService calls onHandleIntent on a single worker thread, one intent at a time, so a second
 * download request waits until the current one returns.
 */
public class DescargaPDFIntentService extends IntentService {
	
	/**
	 * The name passed to the superclass only labels the worker thread.
	 */
	public DescargaPDFIntentService(){
		super(DescargaPDFIntentService.class.getName());
	}
	
	private final LogManager logManager = new LogManager(DescargaPDFIntentService.class.getName());
	/**
	 * Intent extra key; initVars copies its boolean into showNotification, which decides between
	 * user notifications and app-only broadcasts.
	 */
	public static final String FROM_GCM = "FROM_AUTOMATIC_DOWNLOAD_PUSH";
	public static final String DOWNLOAD_ERROR = "DOWNLOAD_ERROR";
	public static final String DOWNLOAD_START = "DOWNLOAD_START";
	/**
	 * Each _EDGE action is sent only when isCocktailSupported is true.
	 */
	public static final String DOWNLOAD_ERROR_EDGE = "com.lanrelor.orbyt.DOWNLOAD_ERROR_EDGE";
	public static final String DOWNLOAD_START_EDGE = "com.lanrelor.orbyt.DOWNLOAD_START_EDGE";
	public static final String NUEVA_PAGINA_EDGE = "com.lanrelor.orbyt.NUEVA_PAGINA_EDGE";
	public static final String SERVICE_FINISH_EDGE = "com.lanrelor.orbyt.SERVICE_FINISH_EDGE";

	/**
	 * Written by logoutReceiver on the main thread and read by the download loop on the worker
	 * thread, hence volatile; it is checked only between pages, so the page in progress still
	 * finishes.
	 */
	private volatile boolean stop = false;

	//Variables auxiliares para guardar en la BD
	private String nombrePublicacion, edicion, clasePublicacion, tipo, tpu, fecha;
	private DatosPDF datos;
	private Planillo planillo;
	private Kiosko kiosko;
	private String directorio;
	/**
	 * notificationID is shared by every notification this run shows, and STOP_NOTIFICATION cancels
	 * by this same id; id is only passed through to the DISPONIBLE_PUBLICACION broadcast.
	 */
	private int id, notificationID;
	private boolean showNotification, isCocktailSupported;

	//Variables para la descarga
	private HttpEntity entity;
	private HttpContext httpContext;
	private HttpClient client;
	/**
	 * These request, response and entity fields are reused by every HTTP call in this class, so
	 * each call overwrites the last; read them only right after the call that set them.
	 */
	private HttpUriRequest request;
	private HttpResponse response;
	/**
	 * Maps a page id to the regions parsed from that page's XML; filled as pages are fetched and
	 * stored through insertarRegiones.
	 */
	private HashMap<Integer, ArrayList<Region>> hashMapRegiones;

	private long horaInicio;

	/**
	 * STOP_NOTIFICATION turns notifications off and cancels the current one; START_NOTIFICATION
	 * turns them back on and, if notificationID is 0, picks a random id from 1 to 5124. It can
	 * only be 0 when the starting intent passed ID 0, since initVars defaults it to 5124.
	 */
	private BroadcastReceiver stopStartNotificationReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			if("STOP_NOTIFICATION".equals(intent.getAction())){
				showNotification = false;
				NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
				mNotificationManager.cancel(notificationID);
			}else{
				if("START_NOTIFICATION".equals(intent.getAction()) && !showNotification){
					showNotification = true;
					if(notificationID == 0){
						Random rand = new Random();
						int  n = rand.nextInt(5124) + 1;
						notificationID = n;
					}
				}
			}

		}
	};

	@Override
	protected void onHandleIntent(Intent intent) {
		logManager.onHandleIntent();
		horaInicio = System.currentTimeMillis();
		Slook mSlook = new Slook();

		try {
			// Any failure here, checked or not, only turns the edge broadcasts off; the download
			// itself still runs.
			mSlook.initialize(this);
			//Barra lateral (cocktail bar) de los dispositivos Edge
			isCocktailSupported = mSlook.isFeatureEnabled(6);
		} catch (SsdkUnsupportedException e) {
			isCocktailSupported = false;
			logManager.error("EXCEPTION: " + e.getMessage());
		} catch (Throwable e) {
			e.printStackTrace();
			isCocktailSupported = false;
		}

		// Both receivers stay registered until onDestroy unregisters them.
		registerReceivers();
		initVars(intent);

		//Obtiene la ruta con el nombre de la publicación, edición y la fecha
		directorio = AppUtils.generateNamePublicacionDirectory(datos, getApplicationContext(), tipo);
		// An empty path ends the run at once, before the connection check, with no broadcast or
		// notification.
		if(directorio.equals("")){
			return;
		}
		if(AppUtils.isConnected(this)){

			logManager.debug( "DESCARGAMOS PUBLICACION: " + nombrePublicacion);

			int intentos=0;
			boolean isDescargado=false;

			boolean existenErrores = false;

			try {
				boolean isDirectoryCreado = FileUtils.createDirectory(directorio);
				logManager.debug( "CREATE DIRECTORY: " + isDirectoryCreado);

				// Pages are processed strictly in order from index 0, which the edge start
				// broadcast relies on.
				int paginasTotales = planillo.getListaPaginasPlanillo().size();
				logManager.debug( "TOTAL DE PÁGINAS: " + paginasTotales);
				for(int i=0; i<paginasTotales; i++) {

					// Stopping here skips the region insert and every completion broadcast; pages
					// already written stay marked as downloaded.
					if(stop){
						//Descarga no se completa porque se ha cerrado sesión
						stopSelf();
						return;
					}
					intentos=0;
					isDescargado=false;

					// Each page gets up to 5 attempts. Example: failures on attempts 1 and 2
					// followed by success leave intentos at 2 and the loop goes on; a fifth
					// failure reports the error once and the run returns.
					while(intentos < 5 && !isDescargado) {
						try {
							downloadInfoPagina(i, paginasTotales);
							isDescargado=true;
						} catch (Exception excepcion) {
							excepcion.printStackTrace();
							intentos++;
							logManager.warn("Reintentamos " + intentos);
							if(intentos == 5) {
								onErrorDescarga(excepcion);
							}
						}
					}

					//Si fallo 5 veces no seguimos con la descarga
					if(intentos == 5){
						// Returning here also skips insertRegionsAndNotifyDownloadComplete, so
						// regions parsed for earlier pages are not stored.
						return;
					}
				}
			} catch (Exception ex) {
				// Only exceptions thrown outside the per-page retry loop reach this handler, since
				// each page's own failures are caught inside it.
				existenErrores = true;
				//Actualizamos la BD para decir que esta publicación ya tiene regiones en la BD
				GestorPDF.getInstance(this).insertarRegiones(hashMapRegiones, datos.getUsuario(), planillo.getIdDatabase());
				onErrorDescarga(ex);

			}
			if(!existenErrores) {
				logManager.info("Publicación " + nombrePublicacion + " edición " + edicion  + " del día " + fecha + " DESCARGADA");
				insertRegionsAndNotifyDownloadComplete();
			}
		}else{
			// Offline, with notifications on, the user gets a failure notification and an
			// analytics event; otherwise only the DOWNLOAD_ERROR broadcast, plus the edge one, is
			// sent.
			if(showNotification){
				logManager.error("No tenemos conexión");
				//No tenemos conexión. No hace falta insertar las regiones en la BD.
				String titulo = getString(R.string.descarga_abortada_error_conexion);
				OrbytUtils.showNotification(this, getString(R.string.descarga_abortada_error), getString(R.string.fallo_descarga_title_notification_nombre, nombrePublicacion), titulo, notificationID);
				Bundle extras = new Bundle();
				extras.putString("ERROR", "No hay conexión a internet");
				FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("errorDescarga", extras);
			}else{
				//La notificación no se mostrará si el servicio se executa desde la app
				LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(DOWNLOAD_ERROR));
				if(isCocktailSupported){
					sendErrorDescargaEdge();
				}
			}
		}
	}

	/**
	 * Fills the shared fields from the intent extras; datos must be present, because planillo, the
	 * names and fecha are all derived from it.
	 */
	private void initVars(Intent intent) {
		tipo = intent.getStringExtra("tipo_publicacion");
		datos = intent.getParcelableExtra("datos_pdf");

		GestorPDF gestor = GestorPDF.getInstance(this);
		planillo = gestor.getPlanillo(datos);

		id = intent.getIntExtra("id", 0);

		String url = intent.getStringExtra("kiosko-url");
		GestorKioskos gestorKioskos = GestorKioskos.getInstance(this);
		kiosko = gestorKioskos.getKioskoByURL(url);

		clasePublicacion = intent.getStringExtra("clase_publicacion");
		nombrePublicacion = datos.getNombrePublicacion();
		edicion = datos.getEdicion();
		SimpleDateFormat format = new SimpleDateFormat("dd_MM_yyyy");
		// dd_MM_yyyy gives two-digit day and month joined by underscores, so fecha can sit inside
		// file names.
		fecha = format.format(datos.getFecha());

		tpu = intent.getStringExtra("tpu");
		if(tpu!=null){
			// Spaces become %20 and a trailing slash is added, so "A B" becomes "A%20B/", ready to
			// be followed by a file name in URLs.
			tpu = tpu.replace(" ", "%20").concat("/");
		}

		// All three timeouts are set to 30000 ms on the shared provider; the client and context
		// taken from it serve every request of this run.
		ClientProvider.getInstance(getApplicationContext()).setTimeout(30000);
		ClientProvider.getInstance(getApplicationContext()).setConnectTimeout(30000);
		ClientProvider.getInstance(getApplicationContext()).setResponseTimeout(30000);
		client = ClientProvider.getInstance(getApplicationContext()).getHttpClient();
		httpContext = ClientProvider.getInstance(getApplicationContext()).getHttpContext();

		hashMapRegiones = new HashMap<>();


		// Notifications default to off unless the push extra is set; the ID extra defaults to 5124
		// when absent.
		showNotification = intent.getBooleanExtra(FROM_GCM, false);
		notificationID = intent.getIntExtra("ID", 5124);
	}

	private void onErrorDescarga(Exception ex){
		// The action ends with a suffix built from datos, so a receiver must register with the
		// same suffix to get this failure.
		Intent intent = new Intent("com.lanrelor.orbyt.FALLO_DESCARGA" + OrbytUtils.getDatosBroadcast(datos));
		intent.putExtra("errorStr", ex.toString() + "\n\n" + clasePublicacion + ": " + nombrePublicacion + " - Fecha: " + fecha);
		LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
		if(isCocktailSupported){
			sendErrorDescargaEdge();
		}

		logManager.error("EXCEPTION QUE PARA LA DESCARGA: " + ex.getMessage());
		ex.printStackTrace();
		Bundle extras = new Bundle();
		String error = ex.toString();
		// The analytics value keeps at most 90 characters: a 120-character message is cut to its
		// first 89, while one of exactly 90 is kept whole.
		if(error.length()>90){
			error = error.substring(0, 89);
		}
		extras.putString("ERROR", error);
		FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("errorDescarga", extras);

		if(showNotification){
			String title = getString(R.string.descarga_abortada_error);
			OrbytUtils.showNotification(this, getString(R.string.descarga_abortada_error), getString(R.string.fallo_descarga_title_notification_nombre, nombrePublicacion), title, notificationID);
		}
	}

	/**
	 * Runs only after every page succeeded: stores the collected regions, sends
	 * DISPONIBLE_PUBLICACION with the edition extras, then the edition-suffixed SERVICE_FINISH.
	 */
	private void insertRegionsAndNotifyDownloadComplete(){
		GestorPDF gestor = GestorPDF.getInstance(this);
		gestor.insertarRegiones(hashMapRegiones, datos.getUsuario(), planillo.getIdDatabase());

		//Se envía un broadcast para decir a los diferentes receivers que ha acabado de cargar todas las paginas del kiosco
		Intent intent = new Intent("com.lanrelor.orbyt.DISPONIBLE_PUBLICACION");
		intent.putExtra("datos_pdf", datos);
		intent.putExtra("clase_publicacion", clasePublicacion);
		intent.putExtra("tipo_publicacion", tipo);
		intent.putExtra("id", id);
		// notificationID is added only when a notification is being shown, so receivers find it
		// only in that case.
		if(showNotification){
			intent.putExtra("notificationID", notificationID);
		}

		LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);

		//Enviamos otro broadcast indicando que el servicio ha terminado
		Intent intentFinish = new Intent("com.lanrelor.orbyt.SERVICE_FINISH" + OrbytUtils.getDatosBroadcast(datos));
		LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intentFinish);

		if(showNotification){
			OrbytUtils.showNotificationPublicacionDescargada(this, getString(R.string.publicacion_descargada), getString(R.string.publicacion_descargada),
					getString(R.string.publicacion_descargada_carpeta, nombrePublicacion), datos, clasePublicacion, tipo, notificationID);
		}
		if(isCocktailSupported){
			sendPublicacionDescargadaEdgeBroadcast();
		}
	}

	/**
	 * When the PDF file is absent it fetches the PDF and region XML, writes the PDF, marks the
	 * page and fetches the text files; when present it reuses the file and takes regions from the
	 * database, refetching the XML only if none are stored. Both paths then broadcast the page and
	 * update progress.
	 */
	private void downloadInfoPagina(int index, int paginasTotales) throws IOException {
		PaginaPlanillo pag = planillo.getListaPaginasPlanillo().get(index);

		String miniatura;
		// A stored thumbnail path is reused only if the file still exists; otherwise it is
		// downloaded again.
		if(pag.getPathMiniatura() == null || !new File(pag.getPathMiniatura()).exists()) {
			miniatura = downloadMiniatura(pag, index);
		}else{
			miniatura = pag.getPathMiniatura();
		}

		String pagina = pag.getPathPDF();
		if(pagina == null) {
			// With nombrePublicacion "Mi Revista" and index 3 the path is
			// directorio/MiRevista_fecha_3, and .pdf is appended below.
			pagina = directorio + File.separator + nombrePublicacion.replace(" ", "") + "_" + fecha + "_" + index;
		}
		if(pagina.endsWith(".pdf")==false) {
			pagina += ".pdf";
		}
		File archivoDescarga = new File(pagina);
		if(!archivoDescarga.exists()) {
			request = RequestsUtils.getEncodedHttpGet(pag.getFilePDF());
			response = client.execute(request, httpContext);
			entity = response.getEntity();
			// Status 400 or above drains the body and throws IOException, which the caller's retry
			// loop counts as a failed attempt.
			if(response.getStatusLine().getStatusCode() >= 400) {
				EntityUtils.consume(entity);
				throw new IOException("HTTP " + response.getStatusLine().getStatusCode());
			}
			byte[] content = EntityUtils.toByteArray(entity);

			//URL del fichero XML que contiene las regiones
			request = RequestsUtils.getEncodedHttpGet(pag.getFilePage());
			response = client.execute(request, httpContext);
			entity = response.getEntity();
			String contenidoRegiones = EntityUtils.toString(entity);

			hashMapRegiones.put(pag.getId(), LeerXMLRegiones.parsearRegiones(contenidoRegiones));

			// The PDF is written only after both downloads succeed, so a failed attempt leaves no
			// file and the retry takes this branch again.
			FileOutputStream fos = new FileOutputStream(pagina);
			try {
				fos.write(content);
			} finally {
				fos.close();
			}
			pag.setPathPDF(pagina);

			GestorPDF gestor = GestorPDF.getInstance(this);
			// The size recorded is the length of the file just written.
			gestor.setPaginaAsDownloaded(pag, datos.getUsuario(), planillo.getIdDatabase(), archivoDescarga.length());
			downloadModoTexto(hashMapRegiones.get(pag.getId()));
			sendNuevaPaginaBroadcast(pagina, miniatura, pag, index, null);
			if(isCocktailSupported){
				if(index == 0){
					sendDownloadStartedEdge();
				}
				// Progress uses the zero-based index: index 4 of 20 pages gives 4/20*100 = 20.
				float porcentaje = (float)index/(float)paginasTotales;
				porcentaje = porcentaje*100;
				sendNuevaPaginaEdgeBroadcast(porcentaje);
			}
			if(showNotification){
				OrbytUtils.showNotificationDownloadInprogress(this, nombrePublicacion, planillo.getListaPaginasPlanillo().size(), index+1, datos, clasePublicacion, tipo, notificationID);
			}
		}else{
			// A file left on disk is registered as downloaded when the page object lacks a stored
			// path.
			if(pag.getPathMiniatura() == null || pag.getPathPDF() == null){
				pag.setPathPDF(pagina);
				GestorPDF gestor = GestorPDF.getInstance(this);
				gestor.setPaginaAsDownloaded(pag, datos.getUsuario(), planillo.getIdDatabase(), archivoDescarga.length());
			}

			GestorPDF gesPDF = GestorPDF.getInstance(getApplicationContext());
			// The database map is keyed by getIndice(), while hashMapRegiones is keyed by getId();
			// it is re-read for every page.
			ArrayList<Region> listaRegiones = gesPDF.getRegionesByPlanillo(planillo, datos).get(pag.getIndice());

			if(listaRegiones == null || listaRegiones.size() == 0){
				//URL del fichero XML que contiene las regiones
				request = RequestsUtils.getEncodedHttpGet(pag.getFilePage());
				response = client.execute(request, httpContext);
				entity = response.getEntity();
				String contenidoRegiones = EntityUtils.toString(entity);
				listaRegiones = LeerXMLRegiones.parsearRegiones(contenidoRegiones);

				logManager.warn(listaRegiones);

				hashMapRegiones.put(pag.getId(), listaRegiones);
			}

			// Passing the list directly lets regions read from the database reach the broadcast
			// even though they are not in hashMapRegiones.
			sendNuevaPaginaBroadcast(pagina, miniatura, pag, index, listaRegiones);
			if(isCocktailSupported){
				if(index == 0){
					sendDownloadStartedEdge();
				}
				float porcentaje = (float)index/(float)paginasTotales;
				porcentaje = porcentaje*100;
				sendNuevaPaginaEdgeBroadcast(porcentaje);
			}
			if(showNotification){
				OrbytUtils.showNotificationDownloadInprogress(this, nombrePublicacion, planillo.getListaPaginasPlanillo().size(), index+1, datos, clasePublicacion, tipo, notificationID);
			}
		}
	}

	private void registerReceivers(){
		IntentFilter intentFilter = new IntentFilter("STOP_NOTIFICATION");
		intentFilter.addAction("START_NOTIFICATION");
		LocalBroadcastManager.getInstance(this).registerReceiver(stopStartNotificationReceiver, intentFilter);

		IntentFilter intentFilterLogout = new IntentFilter("com.lanrelor.orbyt.LOGOUT");
		LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, intentFilterLogout);
	}

	/**
	 * Stops the run when the extra is true or absent; a LOGOUT with the extra set to false is
	 * ignored.
	 */
	private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if("com.lanrelor.orbyt.LOGOUT".equals(intent.getAction())) {
				boolean logout = intent.getBooleanExtra("com.lanrelor.orbyt.LOGOUT", true);
				if (logout) {
					stop = true;
				}
			}
		}
	};

	@Override
	public void onDestroy() {
		logManager.onServiceDestroyed();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(stopStartNotificationReceiver);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
		super.onDestroy();
	}

	/**
	 * Sent once per run, when page index 0 is processed.
	 */
	private void sendDownloadStartedEdge(){
		Intent intent = new Intent(DOWNLOAD_START_EDGE);
		intent.putExtra("datos_pdf", datos);
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	//Envía un intent en modo broadcast a través de LocalBroadcastManager
	private void sendNuevaPaginaEdgeBroadcast(float porcentaje){
		Intent intent = new Intent(NUEVA_PAGINA_EDGE);
		intent.putExtra("datos_pdf", datos);
		intent.putExtra("kiosko-url", kiosko.getUrl());
		intent.putExtra("tpu", tpu);
		// Here indice_pagina carries the percentage as a float, while sendNuevaPaginaBroadcast
		// uses the same key for the int page index.
		intent.putExtra("indice_pagina", porcentaje);
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	private void sendPublicacionDescargadaEdgeBroadcast(){
		Intent intent = new Intent(SERVICE_FINISH_EDGE);
		intent.putExtra("datos_pdf", datos);
		intent.putExtra("kiosko-url", kiosko.getUrl());
		intent.putExtra("tpu", tpu);
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	private void sendErrorDescargaEdge(){
		Intent intent = new Intent(DOWNLOAD_ERROR_EDGE);
		intent.putExtra("datos_pdf", datos);
		intent.putExtra("kiosko-url", kiosko.getUrl());
		intent.putExtra("tpu", tpu);
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	private void sendNuevaPaginaBroadcast(String pagina, String miniatura, PaginaPlanillo pag, int index, ArrayList<Region> listaRegiones) {

		// Per-page broadcast; a null listaRegiones falls back to hashMapRegiones, which holds the
		// list parsed for a freshly downloaded page.
		Intent intent = new Intent("com.lanrelor.orbyt.NUEVA_PAGINA_RECEIVER" + OrbytUtils.getDatosBroadcast(datos));
		intent.putExtra("com.lanrelor.orbyt.NUEVA_PAGINA", pagina);
		intent.putExtra("miniatura", miniatura);

		if(listaRegiones == null) {
			listaRegiones = hashMapRegiones.get(pag.getId());
		}
		intent.putExtra("regiones", listaRegiones);
		intent.putExtra("numero_pagina", pag.getIndice());
		intent.putExtra("indice_pagina", index);

		LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
	}

	private String downloadMiniatura(PaginaPlanillo pag, int index) throws IOException {
		// Unlike the PDF name, edicion and fecha are joined without an underscore, and every space
		// is then stripped, including any inside directorio. Example: "Mi Revista", edicion
		// "Norte", index 2 gives min_MiRevista_Nortefecha_2.
		String miniatura = directorio + File.separator + "min_" + nombrePublicacion.replace(" ", "") + "_" + edicion.replace(" ", "") + fecha + "_" + index;
		miniatura = miniatura.replace(" ", "");
		// An empty XSLT path saves the bytes exactly as fetched.
		generateFile(miniatura, pag.getFileBaja(), "");
		pag.setPathMiniatura(miniatura);
		return miniatura;
	}

	//Descarga los ficheros de texto de las regiones de la página y los transforma con la hoja XSL.
	private void downloadModoTexto(ArrayList<Region> listaRegiones) throws IOException {
		if(listaRegiones.size() > 0){

			String rutaFicherosTexto = "";
			int i = -1;
			String[] rutaFicheros;
			// Takes the folder part of a region's file name, everything before its last '/', so
			// "a/b/art1.xml" gives "a/b/". An empty name adds nothing, so the result comes from
			// the first non-empty name, or stays empty if every one is empty.
			do {
				i++;
				String fileArt = new String(listaRegiones.get(i).getFileArt().getBytes("ISO-8859-15"));
				rutaFicheros = fileArt.split("/");
				for(int j=0; j < rutaFicheros.length-1; j++) {
					rutaFicherosTexto+= rutaFicheros[j] + "/";
				}
			} while(listaRegiones.get(i).getFileArt().equals("") && i < listaRegiones.size()-1);

			rutaFicherosTexto = directorio + "/" + rutaFicherosTexto;
			// Canonical paths are compared, so names that climb out through '..' segments are
			// rejected.
			if(!isInsideDirectorio(rutaFicherosTexto)){
				logManager.error("Ruta de ficheros de texto fuera del directorio: " + rutaFicherosTexto);
				return;
			}
			File directorioDescarga = new File(rutaFicherosTexto);
			// The XSL sheet and tools.js are fetched only when the text folder is first created;
			// tools.js comes from the same base URL as epaper.xsl.
			if(!directorioDescarga.exists())  {
				FileUtils.createDirectory(rutaFicherosTexto);
				generateFile(directorio + "/epaper.xsl", planillo.getUrlXSL(), "");
				generateFile(directorio + "/tools.js", planillo.getUrlXSL().replace("/epaper.xsl", "/tools.js"), "");
			}

			if(new File(rutaFicherosTexto).exists()){
				for(Region region : listaRegiones) {
					// Text regions have their XML fetched and transformed, after which fileArt
					// points at the local file; art regions with an extra-content type get fileArt
					// rewritten to a remote URL built from the XSL base, tpu and the original
					// name.
					if (!region.isRegionArt()) {
						if (!region.getFileArt().equals("")) {
							String fileArt = new String(region.getFileArt().getBytes("ISO-8859-15"));
							rutaFicheros = fileArt.split("/");
							String xmlFile = rutaFicherosTexto + rutaFicheros[rutaFicheros.length - 1];
							if (!isInsideDirectorio(xmlFile)) {
								logManager.error("Fichero de texto fuera del directorio: " + xmlFile);
								continue;
							}
							// tpu already ends in '/' after initVars, and another '/' is appended
							// before fileArt.
							String urlArt = kiosko.getUrl() + "/epaper/xml_epaper/" + tpu.replace(" ", "%20") + "/";
							urlArt += region.getFileArt();
							generateFile(xmlFile, urlArt, directorio + "/epaper.xsl");
							region.setFileArt(xmlFile);
							region.setUrlFileArt(urlArt);
						}
					} else {
						if(!region.getTipoExtraCont().equals("")){
							String img = planillo.getUrlXSL().replace("/epaper.xsl", "");
							img = img.concat(tpu);
							img = img.concat(region.getFileArt());
							region.setFileArt(img);
						}
					}
				}
			}
		}
	}

	/**
	 * Canonical paths resolve '..' and symbolic links, so base/x/../y counts as inside; the
	 * separator is required, so base2 does not pass as inside base.
	 */
	private boolean isInsideDirectorio(String ruta) throws IOException {
		String base = new File(directorio).getCanonicalPath();
		String destino = new File(ruta).getCanonicalPath();
		return destino.equals(base) || destino.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
	}

	/**
	 * Skips the download when the destination exists, so retries and later runs reuse files. Only
	 * ClientProtocolException is swallowed; other IOExceptions reach the caller and count as a
	 * failed page attempt.
	 */
	private void generateFile(String rutaDestino, String rutaOrigen, String rutaXSLT) throws IOException {
		File futuroFichero = new File(rutaDestino);

		try {
			if (!futuroFichero.exists()) {
				request = RequestsUtils.getEncodedHttpGet(rutaOrigen);
				response = client.execute(request, httpContext);
				entity = response.getEntity();
				byte[] contentFile = EntityUtils.toByteArray(entity);
				FileUtils.writeFile(rutaDestino, contentFile);
				if(rutaXSLT!=null && rutaXSLT.length() > 0){
					transformarXSLT(rutaDestino, rutaXSLT);
				}
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			logManager.error("ClientProtocolException: " + e.getMessage());

		}
	}

	/**
	 * Both inputs are read as UTF-8, and the result goes to a sibling file with "2" appended:
	 * art1.xml produces art1.xml2, and the source stays unchanged. Failures are only logged, so
	 * the page still counts as downloaded.
	 */
	private void transformarXSLT(String rutaXML, String rutaXSLT){
		FileInputStream xslInput = null;
		FileInputStream xmlInput = null;
		FileOutputStream xmlOutput = null;
		try {
			xslInput = new FileInputStream(rutaXSLT);
			xmlInput = new FileInputStream(rutaXML);

			InputStreamReader xslInputReader = new InputStreamReader(xslInput, "UTF-8");
			InputStreamReader xmlInputReader = new InputStreamReader(xmlInput, "UTF-8");
			StreamSource xslSource = new StreamSource(xslInputReader);
			StreamSource xmlSource = new StreamSource(xmlInputReader);

			TransformerFactory tFactory = TransformerFactory.newInstance();
			Transformer transformer = tFactory.newTransformer(xslSource);

			xmlOutput = new FileOutputStream(rutaXML + "2");
			StreamResult output = new StreamResult(xmlOutput);
			transformer.transform(xmlSource, output);

			xslInput.close();
			xmlInput.close();
			xslInputReader.close();
			xmlInputReader.close();

		} catch(Exception e){
			logManager.error("Exception: " + e.getMessage());

		} finally {
			// Closing again here covers the exception path; cerrar skips null streams and logs any
			// close failure instead of throwing.
			cerrar(xslInput);
			cerrar(xmlInput);
			cerrar(xmlOutput);
		}
	}

	private void cerrar(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				logManager.error("IOException: " + e.getMessage());
			}
		}
	}
}
