/*
 * Downloads the widget's news XML over HTTP and turns each noticia element into a Noticia.
 * parsearNoticias fetches with 30-second connect and read timeouts, rejects any status other than
 * 200, parses the body with DOM and hands each element to parseNoticia, which reads its children
 * through getTexto. It returns null after any failure and an empty list when the XML has no
 * noticia elements, so a caller can tell a failed fetch from an empty feed. A new HTTP client is
 * built for each call and closed in finally.
 */
package air.epaper.protec.Orbyt.parser;

import air.epaper.protec.Orbyt.modelo.widget.Noticia;
import air.epaper.protec.Orbyt.utils.RequestsUtils;

import com.lanrelor.utils.logmanager.LogManager;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.HttpStatus;
import cz.msebera.android.httpclient.impl.client.CloseableHttpClient;
import cz.msebera.android.httpclient.client.config.RequestConfig;
import cz.msebera.android.httpclient.impl.client.HttpClientBuilder;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class LeerXMLWidget {

	private static final LogManager logManager = new LogManager(LeerXMLWidget.class.getName());

	private static class EtiquetasNoticia {
		public static final String NOTICIA = "noticia";

		public static final String TITULO = "titulo";
		public static final String DESCRIPCION = "descripcion";
		public static final String ABRIR_APLICACION = "abrir_aplicacion";
		public static final String URL_WEB = "url_web";
		public static final String ICONO = "icono";
		public static final String IMAGEN = "imagen";
	}

	/**
	 * Descarga el xml de noticias del widget y lo parsea. Se llama desde un hilo de fondo.
	 *
	 * @param url dirección del xml de noticias
	 * @return las noticias leídas, o null si la descarga o el parseo fallan (el widget conserva
	 * entonces las que tenía).
	 */
	public static ArrayList<Noticia> parsearNoticias(String url)
	{
		// Declared outside the try and left null until built, so finally closes the client only
		// when it exists.
		CloseableHttpClient httpclient = null;
		try
		{
			// Both limits are in milliseconds: 30 * 1000 is 30 seconds to connect and 30 seconds
			// of socket inactivity while reading.
			RequestConfig requestConfig = RequestConfig.custom()
					.setConnectTimeout(30 * 1000)
					.setSocketTimeout(30 * 1000)
					.build();

			httpclient = HttpClientBuilder.create().setDefaultRequestConfig(requestConfig).build();

			HttpResponse httpResponse = httpclient.execute(RequestsUtils.getEncodedHttpGet(url));
			// Any status other than 200, including redirects and 204, is treated as a failure.
			if (httpResponse.getStatusLine().getStatusCode() != HttpStatus.SC_OK)
			{
				logManager.error("Noticias del widget: " + httpResponse.getStatusLine().getStatusCode());
				// The body is consumed before returning null so the connection's content is
				// released before the client closes.
				EntityUtils.consume(httpResponse.getEntity());
				return null;
			}
			// The body is decoded as UTF-8 and re-encoded as UTF-8 bytes for the parser, so the
			// text must be valid UTF-8.
			String xml = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");

			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
			Element root = doc.getDocumentElement();

			ArrayList<Noticia> noticias = new ArrayList<>();
			// getElementsByTagName matches noticia elements at any depth under the root, in
			// document order, so nesting does not change which ones are read.
			NodeList listaNoticias = root.getElementsByTagName(EtiquetasNoticia.NOTICIA);
			for (int i = 0; i < listaNoticias.getLength(); i++)
			{
				noticias.add(parseNoticia((Element) listaNoticias.item(i)));
			}
			// An XML whose root has no noticia descendants yields an empty list here, not null.
			return noticias;
		}
		catch (ParserConfigurationException e)
		{
			logManager.error("ParserConfigurationException: " + e.getMessage());
		}
		catch (SAXException e)
		{
			logManager.error("SAXException: " + e.getMessage());
		}
		catch (IOException e)
		{
			logManager.error("IOException: " + e.getMessage());
		}
		catch (Exception e)
		{
			logManager.error("Exception: " + e.getMessage());
		}
		finally
		{
			if (httpclient != null)
			{
				try
				{
					httpclient.close();
				}
				catch (IOException e)
				{
					logManager.error("IOException: " + e.getMessage());
				}
			}
		}
		// Reached only after one of the catches above, since every path through the try returns.
		return null;
	}

	/**
	 * Missing texts read as "" (the table columns are NOT NULL, except the web URL). The app is
	 * opened when abrir_aplicacion is 1, SI or true.
	 */
	private static Noticia parseNoticia(Element elementoNoticia)
	{
		String titulo = getTexto(elementoNoticia, EtiquetasNoticia.TITULO);
		String descripcion = getTexto(elementoNoticia, EtiquetasNoticia.DESCRIPCION);
		String abrir = getTexto(elementoNoticia, EtiquetasNoticia.ABRIR_APLICACION);
		// abrir is never null because getTexto returns "" for a missing tag. Example: "1", "si" or
		// "TRUE" give true; "0", "no" or an empty value give false.
		boolean abrirAplicacion = abrir.equals("1") || abrir.equalsIgnoreCase("SI") || abrir.equalsIgnoreCase("true");
		String urlWeb = getTexto(elementoNoticia, EtiquetasNoticia.URL_WEB);
		String icono = getTexto(elementoNoticia, EtiquetasNoticia.ICONO);
		String imagen = getTexto(elementoNoticia, EtiquetasNoticia.IMAGEN);

		return new Noticia(titulo, descripcion, abrirAplicacion, urlWeb, icono, imagen);
	}

	private static String getTexto(Element elemento, String etiqueta)
	{
		NodeList nodos = elemento.getElementsByTagName(etiqueta);
		// Takes the first descendant with that tag, trimmed; a missing tag gives "" rather than
		// null.
		return nodos.getLength() > 0 ? nodos.item(0).getTextContent().trim() : "";
	}
}
