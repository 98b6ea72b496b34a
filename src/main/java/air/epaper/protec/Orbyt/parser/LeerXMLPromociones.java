/*
 * Parses a promotion XML string into a Promocion. The root must hold a code and a message, and the
 * numeric code decides what else is read. Code 200 reads every entry under promo_vars through
 * getEntry. Code 400 reads the show flag and the purchase URL. Any other code keeps the defaults.
 * Any failure, including a missing required element, is logged and yields null rather than a
 * partial object.
 */
package air.epaper.protec.Orbyt.parser;

import air.epaper.protec.Orbyt.modelo.promocion.Promocion;
import air.epaper.protec.Orbyt.modelo.promocion.PromocionEntry;

import com.lanrelor.utils.logmanager.LogManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class LeerXMLPromociones {

	private static final LogManager logManager = new LogManager(LeerXMLPromociones.class.getName());
	
	/**
	 * Tag names looked up with getElementsByTagName, which searches all descendants, so the first
	 * match in document order is used wherever it sits.
	 */
	private static class EtiquetasPromocion {
		
		public static final String CODE = "code";
		public static final String MESSAGE = "message";
		public static final String SHOW = "show";
		public static final String PURCHASE_URL = "purchase_url";
		
		public static final String PROMO_VARS = "promo_vars";
		
	}
	
	private static class EtiquetasEntries {
		
		public static final String ENTRY = "entry";
		public static final String ID = "id";
		public static final String NAME = "name";
		public static final String DESCRIPTION = "description";
		public static final String IMAGE = "image";
		
	}
	
	/**
	 * Returns null rather than throwing, so callers must check it. A null xml, or a missing code
	 * or message element, raises an exception that the final handler catches. For code 200 a
	 * missing promo_vars element does the same.
	 */
	public static Promocion leerPromocion(String xml) {
		
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			// No resolver entidades externas
			try {
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException e) {
				// parser sin soporte para estas opciones
			}
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc;
			NodeList entries;
			Element contenido, element;
			int code;
			String message, purchaseUrl = "";
			boolean show = false;
			ArrayList<PromocionEntry> entrys = new ArrayList<PromocionEntry>();
			PromocionEntry entryTmp;
			
			doc = db.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
			contenido = doc.getDocumentElement();
			
			element = (Element)contenido.getElementsByTagName(EtiquetasPromocion.CODE).item(0);
			try {
				// Non-numeric text, for example "abc", gives code 0, which matches no case below.
				// So show stays false, purchaseUrl stays empty and the entry list stays empty.
				code = Integer.parseInt(element.getTextContent());
			}catch(NumberFormatException e) {
				code = 0;
			}
			
			element = (Element)contenido.getElementsByTagName(EtiquetasPromocion.MESSAGE).item(0);
			message = element.getTextContent();
			
			switch(code) {
				case 200:
					element = (Element)contenido.getElementsByTagName(EtiquetasPromocion.PROMO_VARS).item(0);
					entries = element.getElementsByTagName(EtiquetasEntries.ENTRY);
					for(int i = 0; i < entries.getLength(); i++) {
						entryTmp = getEntry((Element)entries.item(i));
						if(entryTmp != null) {
							entrys.add(entryTmp);
						}
					}
					break;
				case 400:
					element = (Element)contenido.getElementsByTagName(EtiquetasPromocion.SHOW).item(0);
					// Only the text true, in any letter case, turns show on; "1" or "yes" leave it
					// false.
					show = element.getTextContent().equalsIgnoreCase("true");
					element = (Element)contenido.getElementsByTagName(EtiquetasPromocion.PURCHASE_URL).item(0);
					purchaseUrl = element.getTextContent();
					break;
			}
			
			return new Promocion(code, show, message, purchaseUrl, entrys);
		}catch (ParserConfigurationException e) {
			logManager.error("ParseConfiguration: " +  e.getMessage());
		} catch (MalformedURLException e) {
			logManager.error("MalformedURLException: " +  e.getMessage());
		} catch (SAXException e) {
			logManager.error("SAXException: " +  e.getMessage());
		} catch (IOException e) {
			logManager.error("IOException: " +  e.getMessage());
		}catch (Exception e) {
			logManager.error("Exception: " +  e.getMessage());
		}
		return null;
	}
	
	/**
	 * Returns null only when the id text is not a number, which makes the caller skip that entry.
	 * A missing id, name, description or image element throws instead and fails the whole
	 * promotion.
	 */
	private static PromocionEntry getEntry(Element element) {
		Element aux;
		long id;
		String name, description, image;
		
		aux = (Element)element.getElementsByTagName(EtiquetasEntries.ID).item(0);
		try {
			id = Long.parseLong(aux.getTextContent());
		}catch(NumberFormatException e) {
			return null;
		}
		aux = (Element)element.getElementsByTagName(EtiquetasEntries.NAME).item(0);
		name = aux.getTextContent();
		
		aux = (Element)element.getElementsByTagName(EtiquetasEntries.DESCRIPTION).item(0);
		description = aux.getTextContent();
		
		aux = (Element)element.getElementsByTagName(EtiquetasEntries.IMAGE).item(0);
		image = aux.getTextContent();
		
		return new PromocionEntry(id, name, description, image);
	}
}
