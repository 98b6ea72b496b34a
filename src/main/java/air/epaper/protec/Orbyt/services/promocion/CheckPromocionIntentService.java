package air.epaper.protec.Orbyt.services.promocion;

import air.epaper.protec.Orbyt.modelo.promocion.Promocion;
import air.epaper.protec.Orbyt.parser.LeerXMLPromociones;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanrelor.utils.logmanager.LogManager;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.IOException;

/**
 * Sends device identifiers to the promotion endpoint and reports the outcome through a local
 * CHECK_PROMOTION broadcast.
 */
public class CheckPromocionIntentService extends IntentService
{

	/**************************
	 * Variables de la clase **
	 **************************/

	/** Creación de la clase encargada de generar la traza **/
	private final LogManager logManager = new LogManager(CheckPromocionIntentService.class.getName());

	public CheckPromocionIntentService()
	{
		super(CheckPromocionIntentService.class.getName());
	}

	@SuppressWarnings("deprecation")
    @Override
	protected void onHandleIntent(final Intent intent)
	{
		// Generar traza
		logManager.onHandleIntent();

		// Construir URL
		final Uri promocionUri = Uri.parse("https://secure.publisher.example/wsf/tablets/check")
									.buildUpon()
									.appendQueryParameter(BuildParams.MANUFACTURE, Build.MANUFACTURER)
									.appendQueryParameter(BuildParams.SERIAL, Build.SERIAL)
									.appendQueryParameter(BuildParams.MODEL, Build.MODEL)
									.appendQueryParameter(BuildParams.DEVICE, Build.DEVICE)
									.appendQueryParameter(BuildParams.ANDROID_ID, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID))
									.appendQueryParameter(BuildParams.VERSION_CODE, String.valueOf(Build.VERSION.SDK_INT))
									.appendQueryParameter(BuildParams.FINGERPRINT, Build.FINGERPRINT).build();

		// All data travels in the query string; the POST has no body.
		final String param = promocionUri.toString();
		logManager.debug("Url Promocion: " + param);

		// Inicilizar objetos para la petición Post
		final HttpClient httpClient = new DefaultHttpClient();
		final HttpPost httpPost = new HttpPost(param);

		Intent promotionIntent;

		try
		{
			// Realiza la petición post
			final HttpResponse response = httpClient.execute(httpPost);
			final int statusCode = response.getStatusLine().getStatusCode();
			// The body is read before the status is checked, so it is logged even on a failed
			// request.
			final String respuesta = EntityUtils.toString(response.getEntity());

			// Generar traza
			logManager.debug("Promociones STATUS CODE: " + statusCode);
			logManager.debug("Promociones RESPUESTA: " + respuesta);

			promotionIntent = new Intent("air.epaper.protec.Orbyt.CHECK_PROMOTION");

			// Only exactly 200 counts as success; any other status, including other 2xx codes,
			// yields false and no Promocion extra.
			if (statusCode != 200)
			{
				promotionIntent.putExtra("air.epaper.protec.Orbyt.CHECK_PROMOTION_RESULT", false);
			}
			else
			{
				promotionIntent.putExtra("air.epaper.protec.Orbyt.CHECK_PROMOTION_RESULT", true);
				final Promocion promocion = LeerXMLPromociones.leerPromocion(respuesta);
				// The Promocion extra is keyed by the class name and is added only on the success
				// path.
				promotionIntent.putExtra(Promocion.class.getName(), promocion);
			}
		}
		catch (IOException e)
		{
			// Generar traza
			logManager.error("IOException: " + e.getMessage());

			promotionIntent = new Intent("air.epaper.protec.Orbyt.CHECK_PROMOTION");
			promotionIntent.putExtra("air.epaper.protec.Orbyt.CHECK_PROMOTION_RESULT", false);
		}
		finally
		{
			httpClient.getConnectionManager().shutdown();
		}

		// Reached after success, a non-200 status or an IOException. Any other exception ends the
		// method without a broadcast.
		LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(promotionIntent);
	}

	/**
	 * Esta clase almacena los argumentos que se les pasará al servicio.
	 *
	 */
	private class BuildParams
	{
		/** parámetro que recoge el fabricante del dispositivo **/
		private static final String MANUFACTURE = "manufacture";

		/** parámetro que recoge el número de serie del dispositivo **/
		private static final String SERIAL = "serial";

		/** parámetro que recoge el modelo del dispositivo **/
		private static final String MODEL = "model";

		/** parámetro que recoge el nombre del dispositivo **/
		private static final String DEVICE = "device";

		/** parámetro que recoge el id del dispositivo **/
		private static final String ANDROID_ID = "android_id";

		/** Parámetro que recoge el version code de android **/
		private static final String VERSION_CODE = "version_code";

		/** Parámetro que recoge el fingerprint del dispositivo **/
		private static final String FINGERPRINT = "fingerprint";
	}
}
