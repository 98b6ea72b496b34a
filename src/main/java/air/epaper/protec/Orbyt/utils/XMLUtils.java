package air.epaper.protec.Orbyt.utils;

import com.lanrelor.utils.logmanager.LogManager;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class XMLUtils {

	private static final LogManager logManager = new LogManager(XMLUtils.class.getName());

	/**
	 * Convierte el XML de un artículo en texto plano: un párrafo por cada PARRAFO, con el texto de
	 * sus CARACTER unido y los espacios normalizados, separados por una línea en blanco. Un XML sin
	 * PARRAFO da todo su texto. Si el contenido no se puede parsear se devuelve sin etiquetas.
	 *
	 * @param xml contenido del artículo
	 * @return el texto del artículo
	 */
	public static String xmlToText(String xml) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
			Element raiz = document.getDocumentElement();

			NodeList parrafos = raiz.getElementsByTagName("PARRAFO");
			if (parrafos.getLength() == 0) {
				return raiz.getTextContent().replaceAll("\\s+", " ").trim();
			}

			StringBuilder texto = new StringBuilder();
			for (int i = 0; i < parrafos.getLength(); i++) {
				String parrafo = parrafos.item(i).getTextContent().replaceAll("\\s+", " ").trim();
				if (parrafo.length() > 0) {
					if (texto.length() > 0) {
						texto.append("\n\n");
					}
					texto.append(parrafo);
				}
			}
			return texto.toString();
		} catch (Exception e) {
			logManager.error("Exception: " + e.getMessage());
		}
		return xml.replaceAll("<[^>]*>", "").trim();
	}
}
