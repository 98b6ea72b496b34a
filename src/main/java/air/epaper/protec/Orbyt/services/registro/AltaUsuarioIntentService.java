package air.epaper.protec.Orbyt.services.registro;

import air.epaper.protec.Orbyt.R;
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
import cz.msebera.android.httpclient.params.BasicHttpParams;
import cz.msebera.android.httpclient.params.HttpConnectionParams;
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
 * Servicio encargado de realizar la petición al servicio web SOAP para dar de alta un usuario.
 *
 */
public class AltaUsuarioIntentService extends IntentService
{

	/***************************
	 *  Variables de la clase **
	 ***************************/

	/** Creación de la clase encargada de generar la traza **/
	private LogManager logManager = new LogManager(AltaUsuarioIntentService.class.getName());

	/**
	 * These fields are sent in every result broadcast, whatever the result.
	 */
	private String userName = "";
	private String error = "";

	public AltaUsuarioIntentService()
	{
		super(AltaUsuarioIntentService.class.getName());
	}

	@Override
	protected void onHandleIntent(final Intent intent)
	{
		logManager.onHandleIntent();

		userName = "";
		error = "";

		// Cogemos los parametros de registro
		final Registro registro = intent.getParcelableExtra(Registro.class.getName());

		// Obtenemos la peticion SOAP
		final String XML = RegistroUtils.getSOAPXMLAltaUsuario(registro);

		// Generar traza
		logManager.debug("XML:--------------->>>>");
		logManager.debug(XML);

		// Inicilizar objectos para la petición Post
		final BasicHttpParams httpParams = new BasicHttpParams();
		// 60000 ms is 60 s to connect and 60 s of read inactivity. A timeout ends in the
		// IOException branch with error_conexion_registro.
		HttpConnectionParams.setConnectionTimeout(httpParams, 60000);
		HttpConnectionParams.setSoTimeout(httpParams, 60000);

		final HttpClient httpClient = new DefaultHttpClient(httpParams);
		httpClient.getParams().setParameter("Accept-Encoding", "gzip, deflate");
		httpClient.getParams().setParameter("Content-Type", "text/xml; charset=utf-8");
		httpClient.getParams().setParameter("Content-Length", XML.length());

		final HttpPost httpPost = new HttpPost("https://secure.publisher.example/registro/webservice/services/RegistroWsSOAP");
		// The same params are set on the request so the timeouts also apply to it.
		httpPost.setParams(httpParams);
		httpPost.setHeader("SOAPAction", "http://app.publisher.example/registro/webservice/AltaUsuario");

		// The default is ERROR_PETICION, so any path that does not assign resultado reports a
		// request error.
		int resultado = ResultadoAltaUsuario.ERROR_PETICION;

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
			if (statusCode != 200)
			{
				resultado = ResultadoAltaUsuario.RESULTADO_INCORRECTO;

				// Generar traza
				logManager.info("ResultadoAltaUsuario: Error de conexin");

				error = this.getString(R.string.error_durante_registro);
			}
			else if (checkResponse(respuesta))
			{
				resultado = ResultadoAltaUsuario.RESULTADO_CORRECTO;

				// Generar traza
				logManager.info("ResultadoAltaUsuario: Resultado Correcto");
			}
			else
			{
				resultado = ResultadoAltaUsuario.RESULTADO_INCORRECTO;

				// Generar traza
				logManager.info("ResultadoAltaUsuario: Resultado Incorrecto");
			}
		}
		catch (UnsupportedEncodingException e)
		{
			// Generar traza
			logManager.error("UnsupportedEncodingException: " + e.getMessage());

			error = this.getString(R.string.error_durante_registro);
			resultado = ResultadoAltaUsuario.ERROR_PETICION;
		}
		catch (ClientProtocolException e)
		{
			// Generar traza
			logManager.error("ClientProtocolException: " + e.getMessage());

			error = this.getString(R.string.error_durante_registro);
			resultado = ResultadoAltaUsuario.ERROR_PETICION;
		}
		catch (IOException e)
		{
			// Generar traza
			logManager.error("IOException: " + e.getMessage());

			error = this.getString(R.string.error_conexion_registro);
			resultado = ResultadoAltaUsuario.ERROR_PETICION;
		}
		finally
		{
			// Enviar BroadCast
			sendBroadcast(resultado);

			httpClient.getConnectionManager().shutdown();
		}
	}

	/**
	 * Returns true only when the first valido element has text exactly "1". Then the username
	 * element is stored in userName. Any parse error or missing element, caught as an exception,
	 * returns false.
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
			// The match is on the tag name at any depth below the root. The factory is not
			// namespace aware, so a prefixed tag such as ns:valido would not match.
			final NodeList nodeList = rootElement.getElementsByTagName("valido");

			if (nodeList.getLength() > 0)
			{
				final Node nodeValido = nodeList.item(0);
				// The comparison is exact: surrounding whitespace or "true" count as not valid.
				if (nodeValido.getTextContent().equals("1"))
				{
					logManager.debug("Check Response Email Value: " + nodeValido.getTextContent());

					// Almacenamos el nombre devuelto desde el WS
					userName = rootElement.getElementsByTagName("username").item(0).getTextContent();
					return true;
				}
				else
				{
					logManager.warn("Check Response Email Value: " + nodeValido.getTextContent());

					error = rootElement.getElementsByTagName("error").item(0).getTextContent();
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
		// Receivers must register for the action equal to this class's name.
		final Intent resultadoRegistro = new Intent(
				AltaUsuarioIntentService.class.getName());

		resultadoRegistro.putExtra(ResultadoAltaUsuario.RESULTADO_ALTA_USUARIO_KEY,resultado);
		resultadoRegistro.putExtra(ResultadoAltaUsuario.NOMBRE_USUARIO_KEY, userName);
		resultadoRegistro.putExtra(ResultadoAltaUsuario.ERROR_ALTA_USUARIO_KEY, error);

		LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(	resultadoRegistro);
	}

	/**
	 * Esta clase almacena los posibles valores que devolverá el servicio
	 * de alta de usuario.
	 *
	 */
	public static class ResultadoAltaUsuario
	{

		/** El usuario se ha dado de alta correctamente **/
		public static final int RESULTADO_CORRECTO = 100;

		/** El alta no se ha realizado **/
		public static final int RESULTADO_INCORRECTO = 200;

		/** Error durante la petición al servicio **/
		public static final int ERROR_PETICION = 500;

		/** Key para saber el resultado de la petición **/
		public static final String RESULTADO_ALTA_USUARIO_KEY = "resultadoAltaUsuario";

		/** Key para guardar el nombre de usuario devuelto desde el WS **/
		public static final String NOMBRE_USUARIO_KEY = "nombreNuevoUsuario";

		/** Key para guardar el error devuelto por el WS durante el registro **/
		public static final String ERROR_ALTA_USUARIO_KEY = "errorUsuarioNuevo";
	}
}
