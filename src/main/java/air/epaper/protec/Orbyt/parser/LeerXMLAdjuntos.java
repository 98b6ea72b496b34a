/*
 * Reads an attachments XML string and returns the FILE_XML attribute of its first PLANILLO
 * element. The one static method builds a new DOM parser on each call and keeps no state between
 * calls. Every failure, including a missing element, is logged and gives a null result.
 */
package air.epaper.protec.Orbyt.parser;

import com.lanrelor.utils.logmanager.LogManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class LeerXMLAdjuntos {

	private static final LogManager logManager = new LogManager(LeerXMLAdjuntos.class.getName());

	public LeerXMLAdjuntos()
	{
		
	}
	
	/**
	 * Obtiene la url del planillo a partir del xml de los adjuntos.
	 * 
	 * @return String: URL del xml planillo
	 */
	public static String getURLPlanillo (String armado)
	{
		// Stays null unless parsing and the lookup both finish, so null is the only failure signal
		// callers see.
		String filePlanillo = null;
		
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder db;
		try
		{
			db = factory.newDocumentBuilder();
			// A null argument throws here and ends in the generic catch, which also returns null.
			InputStream inputStream = new ByteArrayInputStream(armado.getBytes("UTF-8"));
			Document don = db.parse(inputStream);
			Element element = don.getDocumentElement();
			
			// obtenemos los tags PLANILLO
			NodeList listNPaginas = element.getElementsByTagName("PLANILLO");
			Element itemNpagina = null;

			// getElementsByTagName searches the whole tree in document order, so only the first
			// PLANILLO counts. With no PLANILLO, item(0) is null and the next line throws
			// NullPointerException, which the catch of Exception logs, leaving null. A PLANILLO
			// without FILE_XML gives an empty string, not null.
			itemNpagina = (Element) listNPaginas.item(0);
			filePlanillo = itemNpagina.getAttribute(EtiquetasAdjuntos.FILE_XML);

		}
		catch (ParserConfigurationException e)
		{
			logManager.error("ParseConfiguration: " + e.getMessage());

		} catch (MalformedURLException e) {
			logManager.error("MalformedURLException: " + e.getMessage());

		} catch (SAXException e) {
			logManager.error("SAXException: " + e.getMessage());

		} catch (IOException e) {
			logManager.error("IOException: " + e.getMessage());

		} catch (Exception e) {
			logManager.error("Exception: " + e.getMessage());
		}

		return filePlanillo;		
	}
	

	/**
	 * Etiquetas necesarias para leer el xml de los adjuntos.
	 *
	 */
	private static class EtiquetasAdjuntos {
		public static final String PLANILLO = "PLANILLO";
		public static final String FILE_XML = "FILE_XML";
	}

	
	
	
}
