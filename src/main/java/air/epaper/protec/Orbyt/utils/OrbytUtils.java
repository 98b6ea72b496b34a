package air.epaper.protec.Orbyt.utils;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.SplashActivity;
import air.epaper.protec.Orbyt.WebViewActivity;
import air.epaper.protec.Orbyt.database.GestorSD;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.pdf.Region;
import air.epaper.protec.Orbyt.modelo.pdf.sd.ArticuloGuardado;
import air.epaper.protec.Orbyt.modelo.pdf.sd.PaginaGuardada;
import air.epaper.protec.Orbyt.modelo.pdf.sd.PublicacionDescargada;
import air.epaper.protec.Orbyt.modelo.publicacion.Edicion;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionPeriodico;
import air.epaper.protec.Orbyt.services.StartVisorIntentService;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.lanrelor.utils.logmanager.LogManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Helpers shared by the kiosk screens, the download service and the push service: download
 * broadcasts and notifications, edition choice and deletion of what is kept in "Mi carpeta".
 */
public class OrbytUtils {

	private static final LogManager logManager = new LogManager(OrbytUtils.class.getName());

	//region BROADCASTS Y SERVICIOS

	/**
	 * Suffix that ties the download broadcasts to one publication: name, edition and issue date.
	 * The service and the screens waiting for it build it from the same DatosPDF.
	 */
	public static String getDatosBroadcast(DatosPDF datos) {
		return "_" + datos.getNombrePublicacion() + "_" + datos.getEdicion() + "_"
				+ DateUtils.getFechaDescargaPDF(datos.getFecha());
	}

	/**
	 * Whether a service of this app with that class name is running now.
	 */
	@SuppressWarnings("deprecation")
	public static boolean isServiceRunning(Context context, String serviceClassName) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (manager != null) {
			for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
				if (serviceClassName.equals(service.service.getClassName())) {
					return true;
				}
			}
		}
		return false;
	}

	//endregion

	//region NOTIFICACIONES

	/**
	 * Plain notification. Tapping it opens the app.
	 */
	public static void showNotification(Context context, String ticker, String title, String message, int notificationId) {
		Intent intent = new Intent(context, SplashActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, getPendingIntentFlags());

		notify(context, notificationId, getBuilder(context, ticker, title, message).setContentIntent(pendingIntent));
	}

	/**
	 * Notification of a finished download. Tapping it opens the publication in the viewer through
	 * StartVisorIntentService.
	 */
	public static void showNotificationPublicacionDescargada(Context context, String ticker, String title, String message,
															 DatosPDF datos, String clasePublicacion, String tipo, int notificationId) {
		Intent intent = getStartVisorIntent(context, datos, clasePublicacion, tipo);
		// The download is over, so there is no progress notification left to hide.
		intent.putExtra(Boolean.class.getName(), false);
		PendingIntent pendingIntent = PendingIntent.getService(context, notificationId, intent, getPendingIntentFlags());

		notify(context, notificationId, getBuilder(context, ticker, title, message).setContentIntent(pendingIntent));
	}

	/**
	 * Progress of a download, updated page by page under the same id. Tapping it opens the
	 * publication while it downloads, and StartVisorIntentService then hides these updates.
	 */
	public static void showNotificationDownloadInprogress(Context context, String nombrePublicacion, int totalPaginas, int paginaActual,
														  DatosPDF datos, String clasePublicacion, String tipo, int notificationId) {
		Intent intent = getStartVisorIntent(context, datos, clasePublicacion, tipo);
		PendingIntent pendingIntent = PendingIntent.getService(context, notificationId, intent, getPendingIntentFlags());

		NotificationCompat.Builder builder = getBuilder(context, null, nombrePublicacion,
				context.getString(R.string.descargando_pagina, paginaActual, totalPaginas))
				.setProgress(totalPaginas, paginaActual, false)
				.setOngoing(true)
				.setOnlyAlertOnce(true)
				.setAutoCancel(false)
				.setContentIntent(pendingIntent);
		notify(context, notificationId, builder);
	}

	/**
	 * News notification from a push. Tapping it opens the news URL in the app's web view.
	 * tipoContenido is the content type sent in the push; the web view needs only the URL.
	 */
	public static void showNotificacionDescargarNoticia(Context context, String url, int tipoContenido, String message,
														String ticker, String contentTitle, int notificationId) {
		logManager.debug("Noticia (" + tipoContenido + "): " + url);
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("url", url);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, getPendingIntentFlags());

		notify(context, notificationId, getBuilder(context, ticker, contentTitle, message).setContentIntent(pendingIntent));
	}

	private static Intent getStartVisorIntent(Context context, DatosPDF datos, String clasePublicacion, String tipo) {
		Intent intent = new Intent(context, StartVisorIntentService.class);
		intent.putExtra("datos_pdf", datos);
		intent.putExtra("clase_publicacion", clasePublicacion);
		intent.putExtra("tipo_publicacion", tipo);
		return intent;
	}

	private static NotificationCompat.Builder getBuilder(Context context, String ticker, String title, String message) {
		NotificationHelper.createNotificationChannel(context);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationHelper.CHANNEL_ID)
				.setSmallIcon(R.drawable.ic_notif_orbyt_solo)
				.setContentTitle(title)
				.setContentText(message)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(message))
				.setPriority(NotificationCompat.PRIORITY_DEFAULT)
				.setAutoCancel(true);
		if (ticker != null && ticker.length() > 0) {
			builder.setTicker(ticker);
		}
		return builder;
	}

	private static void notify(Context context, int notificationId, NotificationCompat.Builder builder) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (manager != null) {
			try {
				manager.notify(notificationId, builder.build());
			} catch (Exception e) {
				// Sin permiso para notificar (Android 13+) no se muestra nada.
				logManager.error("Exception: " + e.getMessage());
			}
		}
	}

	private static int getPendingIntentFlags() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
		}
		return PendingIntent.FLAG_UPDATE_CURRENT;
	}

	//endregion

	//region EDICIONES

	/**
	 * Edition to show for a newspaper: the default edition the user chose for the kiosk (stored
	 * under edicion_por_defecto + kiosk URL), else the kiosk's own default. It is returned as named
	 * in the issue; when the issue lacks it, its first edition is used.
	 */
	public static String getEdicionPeriodico(Context context, Kiosko kiosko, PublicacionPeriodico publicacionPeriodico) {
		String edicion = "";
		if (kiosko != null) {
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
			edicion = preferences.getString(context.getString(R.string.edicion_por_defecto) + kiosko.getUrl(), "");
			if (edicion.length() == 0 && kiosko.getEdicionPorDefecto() != null) {
				edicion = kiosko.getEdicionPorDefecto();
			}
		}

		ArrayList<Edicion> ediciones = publicacionPeriodico.getListaEdiciones();
		int posicion = buscarEdicion(ediciones, edicion);
		if (posicion >= 0) {
			return ediciones.get(posicion).getNombre();
		}
		return ediciones.isEmpty() ? edicion : ediciones.get(0).getNombre();
	}

	/**
	 * Position of the selected edition in the list, so it can be marked. When the issue
	 * lacks it, the kiosk's default edition is marked, and failing that the first one.
	 */
	public static int getPosicionEdicionPorDefecto(Kiosko kiosko, PublicacionPeriodico publicacionPeriodico, String edicionSeleccionada) {
		ArrayList<Edicion> ediciones = publicacionPeriodico.getListaEdiciones();
		int posicion = buscarEdicion(ediciones, edicionSeleccionada);
		if (posicion < 0 && kiosko != null) {
			posicion = buscarEdicion(ediciones, kiosko.getEdicionPorDefecto());
		}
		return posicion < 0 ? 0 : posicion;
	}

	/**
	 * Cover URL of an edition: the editions cover base plus the edition's cover, or the
	 * first edition's cover when the issue lacks that edition.
	 */
	public static String getPortadaEdicion(String edicion, PublicacionPeriodico publicacionPeriodico) {
		ArrayList<Edicion> ediciones = publicacionPeriodico.getListaEdiciones();
		if (ediciones == null || ediciones.isEmpty()) {
			return null;
		}
		int posicion = buscarEdicion(ediciones, edicion);
		return publicacionPeriodico.getPortadaBaseEdiciones() + "/" + ediciones.get(posicion < 0 ? 0 : posicion).getPortada();
	}

	/**
	 * Names of the editions in upper case, in the order.
	 */
	public static ArrayList<String> getListaNombreEdiciones(PublicacionPeriodico publicacionPeriodico) {
		ArrayList<String> nombres = new ArrayList<>();
		for (Edicion edicion : publicacionPeriodico.getListaEdiciones()) {
			nombres.add(edicion.getNombre().toUpperCase());
		}
		return nombres;
	}

	/**
	 * Edition names are compared ignoring case, spaces and tabs. -1 when there is no match.
	 */
	private static int buscarEdicion(ArrayList<Edicion> ediciones, String edicion) {
		if (ediciones == null || edicion == null) {
			return -1;
		}
		String buscada = edicion.replace("\t", "").replace(" ", "");
		for (int i = 0; i < ediciones.size(); i++) {
			String nombre = ediciones.get(i).getNombre();
			if (nombre != null && nombre.replace("\t", "").replace(" ", "").equalsIgnoreCase(buscada)) {
				return i;
			}
		}
		return -1;
	}

	//endregion

	//region FECHAS Y TAMAÑOS

	/**
	 * Blank cells before day 1 of the calendar's month in a week that starts on Monday: 0 for a
	 * Monday up to 6 for a Sunday. The calendar passed in is not changed.
	 */
	public static int firstDayOfMonth(Calendar calendar) {
		Calendar primerDia = (Calendar) calendar.clone();
		primerDia.set(Calendar.DAY_OF_MONTH, 1);
		return (primerDia.get(Calendar.DAY_OF_WEEK) + 5) % 7;
	}

	/**
	 * Size in bytes as text, e.g. 1536 gives "1.50 KB". String.format uses the default locale, so
	 * the decimal separator may be a comma.
	 */
	public static String getPrettySize(long size) {
		if (size > 1024 * 1024) {
			return String.format("%.2f", size / (1024 * 1024f)) + " MB";
		} else if (size > 1024) {
			return String.format("%.2f", size / 1024f) + " KB";
		}
		return size + " bytes";
	}

	//endregion

	//region BORRADO DE MI CARPETA

	/**
	 * Deletes a downloaded publication: its folder (the one holding its thumbnail, PDFs and
	 * articles) and its planillo rows. Saved pages and articles live in other folders and stay.
	 */
	public static void deletePublicacion(Context context, PublicacionDescargada publicacion, String usuario) {
		String miniatura = publicacion.getMiniatura();
		if (miniatura != null) {
			File directorio = new File(miniatura).getParentFile();
			if (directorio != null && isInsideMyDirectory(context, directorio)) {
				FileUtils.removeDirectory(directorio.getAbsolutePath());
			}
		}
		GestorSD.getInstance(context).deletePublicacionDescargada(context, publicacion, usuario);
	}

	public static void deletePublicaciones(Context context, ArrayList<PublicacionDescargada> publicaciones, String usuario) {
		for (PublicacionDescargada publicacion : publicaciones) {
			deletePublicacion(context, publicacion, usuario);
		}
	}

	/**
	 * Deletes a saved page: its PDF, its thumbnail, the article files copied with it, and its rows.
	 */
	public static void deletePagina(Context context, PaginaGuardada pagina) {
		FileUtils.deleteFile(pagina.getPathPDF());
		FileUtils.deleteFile(pagina.getPathMiniatura());
		if (pagina.getListaRegiones() != null) {
			for (Region region : pagina.getListaRegiones()) {
				String fileArt = region.getFileArt();
				// Only the article XMLs were copied into the "paginas" folder when the page was
				// saved, each with its transformed "2" file.
				if (fileArt != null && fileArt.endsWith(".xml") && fileArt.contains("/paginas/")) {
					FileUtils.deleteFile(fileArt);
					FileUtils.deleteFile(fileArt + "2");
				}
			}
		}
		GestorSD.getInstance(context).deletePaginaGuardada(pagina);
	}

	public static void deletePaginas(Context context, ArrayList<PaginaGuardada> paginas) {
		for (PaginaGuardada pagina : paginas) {
			deletePagina(context, pagina);
		}
	}

	/**
	 * Deletes a saved article: its file and its row.
	 */
	public static void deleteArticulo(Context context, ArticuloGuardado articulo) {
		FileUtils.deleteFile(articulo.getPathXML());
		GestorSD.getInstance(context).deleteArticuloGuardado(articulo);
	}

	public static void deleteArticulos(Context context, ArrayList<ArticuloGuardado> articulos) {
		for (ArticuloGuardado articulo : articulos) {
			deleteArticulo(context, articulo);
		}
	}

	/**
	 * Guards the recursive delete: only folders below the app directory are removed.
	 */
	private static boolean isInsideMyDirectory(Context context, File directorio) {
		try {
			String base = new File(FileUtils.getMyDirectory(context)).getCanonicalPath() + File.separator;
			return directorio.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			logManager.error("IOException: " + e.getMessage());
		}
		return false;
	}

	//endregion
}
