/*
 * Registers the device for push notifications with a web service. It sends the token, a device id,
 * the app version and the manufacturer, plus the user's nick, code and product list when a user is
 * stored. The token comes from the "RegistrationId" extra or, when that is null or empty, from the
 * id GeneralAPI has stored. The request is a GET carrying every value as a query parameter, on a
 * client made for this call. GeneralAPI saves the id only when the service answers 200.
 */
package air.epaper.protec.Orbyt.services;

import air.epaper.protec.Orbyt.database.GestorContratos;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.contratos.Contrato;
import air.epaper.protec.Orbyt.modelo.contratos.Usuario;
import air.epaper.protec.Orbyt.utils.AppUtils;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.loopj.android.http.HttpGet;
import com.lanrelor.utils.logmanager.LogManager;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.HttpStatus;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.HTTP;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.IOException;
import java.util.ArrayList;

public class PushRegistrationIntentService extends IntentService {

	/**
	 * Serves both as the intent extra key for the token and as the query parameter name under
	 * which the token is sent.
	 */
	public static final String REGISTRATION_ID = "RegistrationId";
	private static final String IMEI = "IMEI";
	private static final String PRODUCTOS = "productos";
	private static final String NIL = "NIL";
	private static final String USERNAME = "UserName";
	private static final String MODELO = "Modelo";
	private LogManager logManager = new LogManager(PushRegistrationIntentService.class.getName());

	public PushRegistrationIntentService() {
		super(PushRegistrationIntentService.class.getName());
	}

	private static final String APPLICATION = "Application";

	@Override
	protected void onHandleIntent(Intent intent) {

		logManager.onHandleIntent();

		String registrationID = intent.getStringExtra(REGISTRATION_ID);

		logManager.error("OHI - token: " + registrationID);

		Usuario usuario = GeneralAPI.getUsuario(getApplicationContext());

		// Receives the extra exactly as delivered, before the fallback below replaces a null or
		// empty token.
		String deviceId = AppUtils.getIMEIPref(getApplicationContext(), registrationID);

		if (registrationID == null || registrationID.length() <= 0) {
			registrationID = GeneralAPI.getRegistrationId(getApplicationContext());
		}

		logManager.error("OHI - registrationID: " + registrationID);

		Uri.Builder builder;

		String versionName;
		try {
			versionName = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// This value is sent as the Application parameter when the package info cannot be
			// read.
			versionName = "1.0.0-0";
		}


		// With no stored user, UserName, NIL and productos are sent as empty strings.
		if (usuario == null) {

			builder = Uri.parse("https://push.example/WSNotificacionesPush/Service.asmx/RegistroConProductos").buildUpon();
			builder.appendQueryParameter(IMEI, deviceId)
					.appendQueryParameter(REGISTRATION_ID, registrationID)
					.appendQueryParameter(USERNAME, "")
					.appendQueryParameter(NIL, "")
					.appendQueryParameter(APPLICATION, versionName)
					.appendQueryParameter(MODELO, Build.MANUFACTURER)
					.appendQueryParameter(PRODUCTOS, "");

		} else {

			// The comma-separated product ids of the stored contracts; see getProductos.
			String productos = getProductos();
			builder = Uri.parse("https://push.example/WSNotificacionesPush/Service.asmx/RegistroConProductos").buildUpon();
			builder.appendQueryParameter(IMEI, deviceId)
					.appendQueryParameter(REGISTRATION_ID, registrationID)
					.appendQueryParameter(USERNAME, usuario.getNick())
					.appendQueryParameter(NIL, usuario.getCodUsuario())
					.appendQueryParameter(APPLICATION, versionName)
					.appendQueryParameter(MODELO, Build.MANUFACTURER)
					.appendQueryParameter(PRODUCTOS, productos);

		}

		String url = builder.build().toString();

		logManager.info("PushRegistration URL: " + url);
		// This client serves this request only; the finally block shuts down its connection
		// manager on success or on IOException.
		HttpClient client = new DefaultHttpClient();
		client.getParams().setParameter(HTTP.CONTENT_TYPE, "text/xml charset=utf-8");
		client.getParams().setParameter(HTTP.CONTENT_LEN, url.length());
		HttpGet get = new HttpGet(url);

		try {
			HttpResponse response = client.execute(get);
			String res = EntityUtils.toString(response.getEntity());
			int statuscode = response.getStatusLine().getStatusCode();
			logManager.warn("STATUSCODE: " + statuscode);
			logManager.warn(res);
			// The response body is only logged, and success is judged by the HTTP status alone. A
			// non-200 answer leaves any previously stored id unchanged.
			if (statuscode == HttpStatus.SC_OK) {
				GeneralAPI.saveRegistrationId(getApplicationContext(), registrationID);
			}

		} catch (IOException e) {
			logManager.error("IOException: " + e.getMessage());
		} finally {
			client.getConnectionManager().shutdown();
		}

	}
	/**
	 * Joins the product id of each contract, in list order, with commas and no trailing comma. Ids
	 * 5, 7 and 9 give "5,7,9"; one contract gives just its id; no contracts give an empty string.
	 */
	private String getProductos() {

		GestorContratos gc = GestorContratos.getInstance(this);

		ArrayList<Contrato> contratos = gc.getContratos();

		String productos = "";

		for (int i = 0; i < contratos.size(); i++) {
			Contrato c = contratos.get(i);
			productos += c.getIdProducto();
			if (i != contratos.size() - 1) {
				productos += ",";
			}
		}

		return productos;

	}

}
