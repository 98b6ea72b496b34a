package air.epaper.protec.Orbyt.services.registro;

import air.epaper.protec.Orbyt.modelo.registro.Registro;
import air.epaper.protec.Orbyt.utils.RegistroUtils;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanrelor.utils.logmanager.LogManager;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Servicio encargado de realizar la petición al servicio web SOAP para verificar si
 * un email existe o no en la base de datos.
 *
 */
public class VerificacionIntentService extends IntentService
{

	/***************************
	 *  Variables de la clase **
	 ***************************/

	/** Creación de la clase encargada de generar la traza **/
	private LogManager logManager = new LogManager(VerificacionIntentService.class.getName());

	/**
	 * Checks whether the email in the Registro exists, and reports one result code by local
	 * broadcast.
	 */
	public VerificacionIntentService()
	{
		super(VerificacionIntentService.class.getName());
	}

	@Override
	protected void onHandleIntent(final Intent intent)
	{
		logManager.onHandleIntent();

		// Cogemos los parametros de registro
		final Registro registro = intent.getParcelableExtra(Registro.class.getName());

		// Obtenemos la petición SOAP
		final String XML = RegistroUtils.getSOAPXMLVerificarUsuario(registro);

		// Generar traza
		logManager.debug("XML:--------------->>>>");
		logManager.debug(XML);

		// Inicilizar objectos para la petición Post
		final HttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter("Accept-Encoding", "gzip, deflate");
		httpClient.getParams().setParameter("Content-Type", "text/xml; charset=utf-8");
		httpClient.getParams().setParameter("Content-Length", XML.length());

		final HttpPost httpPost = new HttpPost("https://secure.publisher.example/registro/webservice/services/RegistroWsSOAP");
		httpPost.setHeader("SOAPAction", "http://app.publisher.example/registro/webservice/VerificarUsuario");

		// The result stays ERROR_PETICION for any status other than 200 and for every caught
		// exception. The registration service instead maps a non-200 status to
		// RESULTADO_INCORRECTO.
		int resultado = ResultadoVerificacion.ERROR_PETICION;
		try
		{
			// Preparar la petición
			final StringEntity stringEntity = new StringEntity(XML);
			stringEntity.setContentType("text/xml");
			httpPost.setEntity(stringEntity);

			// Ejecutar la petición
			final HttpResponse httpResponse = httpClient.execute(httpPost);

			// Verifica la respuesta del servidor
			final String respuesta = EntityUtils.toString(httpResponse.getEntity());
			final int statusCode = httpResponse.getStatusLine().getStatusCode();

			// Generar traza
			logManager.debug("VerificarUsuario: " + respuesta);
			logManager.debug("VerificarUsuario SC: " + statusCode);

			// Valida que exista un error de conexion durante el proceso
			if (statusCode == 200)
			{
				if (checkResponse(respuesta))
				{
					resultado = ResultadoVerificacion.RESULTADO_CORRECTO;

					// Generar traza
					logManager.info("ResultadoAltaUsuario: Resultado Correcto");
				}
				else
				{
					resultado = ResultadoVerificacion.RESULTADO_INCORRECTO;

					// Generar traza
					logManager.info("ResultadoAltaUsuario: Resultado Incorrecto");
				}
			}
		}
		catch (UnsupportedEncodingException e)
		{
			// Failures are only logged. The broadcast carries no error text, only ERROR_PETICION.
			e.printStackTrace();
			logManager.info("ResultadoAltaUsuario: Error Peticion");
		}
		catch (ClientProtocolException e)
		{
			e.printStackTrace();
			logManager.info("ResultadoAltaUsuario: Error Peticion");
		}
		catch (IOException e)
		{
			e.printStackTrace();
			logManager.info("ResultadoAltaUsuario: Error Peticion");
		}
		finally
		{
			// Sent on every path, including runtime exceptions.
			sendBroadcast(resultado);
			httpClient.getConnectionManager().shutdown();
		}
	}

	/**
	 * Returns true only when the first email element has text exactly "1". A missing element,
	 * other text or any parse error returns false.
	 */
	private boolean checkResponse(final String body)
	{
		final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try
		{
			// Evita la resolución de entidades externas en la respuesta
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		}
		catch (ParserConfigurationException e)
		{
			// El parser no admite estas opciones; se continúa con su configuración por defecto
		}
		try
		{
			final DocumentBuilder builder = factory.newDocumentBuilder();
			final InputStream inputStream = new ByteArrayInputStream(body.getBytes("UTF-8"));
			final Document document = builder.parse(inputStream);
			final Element rootElement = document.getDocumentElement();
			// The match is on the tag name anywhere below the root. A prefixed tag would not match
			// because the factory is not namespace aware.
			final NodeList nodeList = rootElement.getElementsByTagName("email");
			if (nodeList.getLength() > 0)
			{
				final Node nodeValido = nodeList.item(0);
				if (nodeValido.getTextContent().equals("1"))
				{
					logManager.debug("Check Response Email Value: " + nodeValido.getTextContent());
					return true;
				}
				else
				{
					logManager.warn("Check Response Email Value: " + nodeValido.getTextContent());
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Función que se encarga de enviar el resultado de la petición al servidor.
	 *
	 * @param resultado Resultado de la petición.
	 */
	private void sendBroadcast(final int resultado)
	{
		// The action is this class's name, and the result code is the only extra.
		final Intent resultadoRegistro = new Intent(
				VerificacionIntentService.class.getName());
		resultadoRegistro.putExtra(ResultadoVerificacion.RESULTADO_VERIFICACION_KEY,
				resultado);
		LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(
				resultadoRegistro);
	}

	/**
	 * Esta clase almacena los posibles valores que devolverá el servicio utilizado
	 * para verificar la existencia del email.
	 *
	 */
	public static class ResultadoVerificacion
	{

		/** El email ha sido encontrado en la base de datos **/
		public static final int RESULTADO_CORRECTO = 100;

		/** El email no ha sido encontrado en la base de datos **/
		public static final int RESULTADO_INCORRECTO = 200;

		/** El servicio ha devuelto un código de estado HTTP desconocido o la petición ha fallado. */
		public static final int ERROR_PETICION = 500;

		/** Key para saber el resultado de la petición **/
		public static final String RESULTADO_VERIFICACION_KEY = "resultadoVerificacionKey";
	}
}
