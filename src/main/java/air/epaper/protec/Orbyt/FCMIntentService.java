package air.epaper.protec.Orbyt;

import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.services.DescargaAutomaticaIntentService;
import air.epaper.protec.Orbyt.services.PushRegistrationIntentService;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.OrbytUtils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lanrelor.utils.logmanager.LogManager;

import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

/**
 * Servicio de Firebase Cloud Messaging para la obtencion/actualizacion del token
 * y la recepcion de los mensajes push
 */
public class FCMIntentService extends FirebaseMessagingService{
	private LogManager logManager = new LogManager(FCMIntentService.class.getName());

	/**
	 * Constructor por defecto
	 */
	public FCMIntentService(){}
	
	public final static String REGISTRATION_ID = "registrationId";

	@Override
	public void onNewToken(String token) {
		// Failures are logged and swallowed, and no retry is made here.
		try {
			logManager.debug("onNewToken: " + token);
			sendRegistrationToServer(this, token);
		} catch (Exception e) {
			e.printStackTrace();
			logManager.error("OTR - Exception: " + e.toString());
		}
	}

	/**
	 * Mtodo de callback invocado al recibir un mensaje del servidor
	 */
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		try {
			logManager.error("OMR - remoteMessage: " + remoteMessage.toString());
			logManager.debug("OMR - From: " + remoteMessage.getFrom());

			// Check if message contains a data payload.
			if (remoteMessage.getData().size() > 0) {
				parseMessageDataPayload(this, remoteMessage.getData());
			}else if (remoteMessage.getNotification() != null) {
				parseMessageNotificationPayload(this, remoteMessage.getNotification().getBody());
			}
		} catch (Exception e) {
			e.printStackTrace();
			logManager.error("OMR - Exception: " + e.toString());
		}
	}

	/**
	 * Metodo que registra el movil en el servidor Push lanzando el servicio de registro con el token recibido
	 * 
	 * @param context
	 * @param deviceRegistrationID	Token de FCM
	 */
	private void sendRegistrationToServer(Context context, String deviceRegistrationID) {
		try {
			Intent service = new Intent(context, PushRegistrationIntentService.class);
			service.putExtra("RegistrationId", deviceRegistrationID);
			startService(service);
		} catch (Exception e) {
			logManager.error("SRTS - Exception: " + e.toString());
			e.printStackTrace();

		}
	}

	/**
	 * Metodo auxiliar para parsear el envio de notificaciones por medio de Payload
	 * 
	 * @param context
	 * @param data	datos del mensaje
	 */
	private void parseMessageDataPayload(Context context, Map<String, String> data) {
		try {
			// Absent keys arrive as null. getIntParameter turns a null or non-numeric "n" or "t"
			// into -1, which reaches the default branch and shows nothing.
			showNotification(context, data.get("tickerText"), data.get("contentTitle"), data.get("message"), getIntParameter(data.get("n")), data.get("u"), getIntParameter(data.get("t")));
		} catch (Exception e) {
			logManager.error("P - Exception: " + e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Metodo auxiliar para parsear el envio de notificaciones por medio de notification
	 *
	 * @param context
	 * @param message	cuerpo JSON de la notificacion
	 */
	private void parseMessageNotificationPayload(Context context, String message) {
		try {
			// Unlike the data path, getString throws on any absent key. A body missing one of the
			// six keys therefore shows nothing and only "PNP" is logged. The body itself must be
			// JSON text.
			JSONObject jsonObject = new JSONObject(message);
			showNotification(context, jsonObject.getString("tickerText"), jsonObject.getString("contentTitle"), jsonObject.getString("message"), getIntParameter(jsonObject.getString("n")), jsonObject.getString("u"), getIntParameter(jsonObject.getString("t")));
		} catch (Exception e) {
			logManager.error("PNP");
		}
	}

	/**
	 * Metodo para mostrar la notificacion en sus distintos tipos (notificacion simple, descarga automatica de publicacion, noticia)
	 * 
	 * @param n				Tipo de notificacion
	 * @param ticker		Texto del <i>ticker</i> de la notificacion(solo para mostrar el mensaje en el <i>status bar</i>)
	 * @param title			Ttulo de la notificacion
	 * @param message		Mensaje de la notificacion
	 * @param url			Url del catalogo para la descarga automatica
	 * @param tipoContenido	Tipo de contenido al que pertenece la notificacion
	 */
	private void showNotification(Context context ,String ticker, String title, String message, int n, String url, int tipoContenido) {
		try {
			// 0 posts a plain notification. 1 and 2 act only for a logged-in user on Wi-Fi;
			// otherwise they are dropped with no retry.
			switch (n) {
				case 0:
					// Random id in 0..5122, so consecutive notifications usually get distinct ids
					// and do not replace each other. Equal draws can still collide.
					int notification_code = new Random().nextInt(5123);
					OrbytUtils.showNotification(context, ticker, title, message, notification_code);
					break;
				case 1:
					//Comprobamos si el usuario se encuentra logueado
					if(GeneralAPI.isUserLogged(context)){
						if(AppUtils.isWifiConnected(context)){
							descargaAutomaticaPublicacion(context, url, tipoContenido, message);
						}else{
							logManager.debug("No descargamos publicacion automticamente por no tener wifi");
						}
					}
					break;
				case 2:
					//Comprobamos si el usuario se encuentra logueado
					if(GeneralAPI.isUserLogged(context)){
						if(AppUtils.isWifiConnected(context)){
							descargaAutomaticaNoticia(context, url, tipoContenido, message, ticker, title);
						}
					}
					break;
				default:
					logManager.wtf("HOLA?");
					break;
			}
		} catch (Exception e) {
			logManager.error("SN - Exception: " + e.toString());
			e.printStackTrace();
		}
	}

	/*** MTODOS AUXILIARES ***/
	
	/**
	 * Metodo auxiliar para parsear la cadena que se ha obtenido del push
	 * 
	 * @param value	parametro a parsear <i>String</i>
	 * @return		parametro parseado a un <i>int</i>
	 */
	private int getIntParameter(String value){
		// -1 is the fallback for null, empty or non-numeric input, and it matches no case in
		// showNotification.
		int valueToReturn = -1;
		try{
			valueToReturn = Integer.parseInt(value);
		}catch(NumberFormatException nfe){
			logManager.error("GIP.NFE - Exception: " + nfe.toString());
			nfe.printStackTrace();
		} catch (Exception e) {
			logManager.error("GIP - Exception: " + e.toString());
			e.printStackTrace();
		}
		return valueToReturn;
	}
	
	private void descargaAutomaticaNoticia(Context context, String url, int tipoContenido, String message, String ticker, String contentTitle){
		logManager.debug("PUSH NOTICIA PARA DESCARGAR PUBLICACION");
		int notification_code = new Random().nextInt(5124);
		OrbytUtils.showNotificacionDescargarNoticia(context, url, tipoContenido, message, ticker, contentTitle, notification_code);
	}
	
	private void descargaAutomaticaPublicacion(Context context ,String url, int tipoContenido, String message){
		logManager.debug("DESCARGA AUTOMTICA");
		// The tpu is the second-to-last path segment, lowercased. For "a/b/TPU/f.xml" it is "tpu".
		// Split drops trailing empty strings, so "a/b/c/" yields "b". With fewer than two segments
		// the index throws, and the catch in showNotification logs it.
		String[] urlSplit = url.split("/");
		String tpu = urlSplit[urlSplit.length - 2].toLowerCase();
		SharedPreferences sharedPreferencesDescargas = PreferenceManager.getDefaultSharedPreferences(context);
		// The download starts only when a boolean preference named after the tpu is true. A
		// missing key counts as false.
		if(sharedPreferencesDescargas.getBoolean(tpu, false)){
			int idFichero = new Random().nextInt(5124);
			Intent i = new Intent(context, DescargaAutomaticaIntentService.class);
			i.putExtra("URL", url);
			i.putExtra("TipoContenido", tipoContenido);
			i.putExtra("ID", idFichero);
			startService(i);
		}else{
			logManager.info("No tenemos el tpu en las preferencias para descargarlo");
		}
	}
}
