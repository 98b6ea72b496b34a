package air.epaper.protec.Orbyt.parser;

import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.Video;

import com.lanrelor.utils.logmanager.LogManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class LeerXMLVideos {

	private static final LogManager logManager = new LogManager(LeerXMLVideos.class.getName());

	public LeerXMLVideos()
	{

	}

	/**
	 * Obtenemos todos los vídeos del día a partir del xml de vídeos del kiosco.
	 *
	 * @param sListaVideos: xml con el listado de vídeos
	 * @return ArrayList<Video>: los vídeos con URL, o null si el xml no se puede leer o no trae
	 * ninguno (el diálogo de vídeos necesita al menos uno).
	 */
	public static ArrayList<Video> parsearGalerias (String sListaVideos)
	{
		DocumentBuilderFactory db = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder;
		try {
			docBuilder = db.newDocumentBuilder();

			InputStream inputStream = new ByteArrayInputStream(sListaVideos.getBytes("UTF-8"));
			Document document = docBuilder.parse(inputStream);
			Element nodoRaiz = document.getDocumentElement();

			// definimos el listado de vídeos
			ArrayList<Video> listaVideos = new ArrayList<Video>();

			// obtenemos los nodos de los vídeos
			NodeList listaNodoVideos = nodoRaiz.getElementsByTagName(EtiquetasVideo.VIDEO);

			Video video;
			for (int i = 0; i < listaNodoVideos.getLength(); i++)
			{
				video = parseVideo((Element) listaNodoVideos.item(i));
				// un vídeo sin url no se puede reproducir
				if (video != null)
				{
					listaVideos.add(video);
				}
			}

			if (listaVideos.size() > 0)
			{
				return listaVideos;
			}
			logManager.warn("El xml no trae vídeos");

		} catch (ParserConfigurationException e) {
			logManager.error("ParserConfigurationException: " + e.getMessage());
		} catch (UnsupportedEncodingException e) {
			logManager.error("UnsupportedEncodingException: " + e.getMessage());
		} catch (SAXException e) {
			logManager.error("SAXException: " + e.getMessage());
		} catch (IOException e) {
			logManager.error("IOException: " + e.getMessage());
		} catch (Exception e) {
			logManager.error("Exception: " + e.getMessage());
		}

		return null;
	}

	/**
	 * Método que parsea un elemento VIDEO. El nombre es opcional (null si falta), la sección y el
	 * fotograma quedan vacíos si faltan y la página vale 0 si no es un número.
	 *
	 * @param elementoVideo Elemento vídeo a parsear
	 * @return el vídeo, o null si no tiene URL
	 */
	private static Video parseVideo (Element elementoVideo)
	{
		String url = getTexto(elementoVideo, EtiquetasVideo.URL);
		if (url == null || url.length() == 0)
		{
			return null;
		}

		String nombre = getTexto(elementoVideo, EtiquetasVideo.NOMBRE);
		String seccion = getTexto(elementoVideo, EtiquetasVideo.SECCION);
		String fotograma = getTexto(elementoVideo, EtiquetasVideo.FOTOGRAMA);

		int pagina;
		try {
			pagina = Integer.parseInt(getTexto(elementoVideo, EtiquetasVideo.PAGINA));
		} catch (NumberFormatException nfe) {
			pagina = 0;
		}

		return new Video(nombre, url, seccion == null ? "" : seccion, pagina, fotograma == null ? "" : fotograma);
	}

	/**
	 * Texto, sin espacios a los lados, del primer hijo con esa etiqueta; null si no existe.
	 */
	private static String getTexto (Element elemento, String etiqueta)
	{
		NodeList nodos = elemento.getElementsByTagName(etiqueta);
		if (nodos.getLength() == 0)
		{
			return null;
		}
		return nodos.item(0).getTextContent().trim();
	}

	/**
	 * Etiquetas de los vídeos.
	 *
	 */
	private static class EtiquetasVideo
	{
		public static final String VIDEO = "VIDEO";

		public static final String NOMBRE = "NOMBRE";
		public static final String SECCION = "SECCION";
		public static final String PAGINA = "PAGINA";
		public static final String FOTOGRAMA = "FOTOGRAMA";
		public static final String URL = "URL";
	}
}
