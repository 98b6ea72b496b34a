/*
 * Parses a region XML string into Region objects read from element attributes. parsearRegiones
 * collects every REGION element through getRegion, then every REGIONART element through
 * getRegionArt. The list therefore holds all plain regions first and all article regions after,
 * whatever their order in the document. Both helpers read each attribute as text and parse numbers
 * one by one, replacing any missing or non-numeric value with a fixed default instead of failing.
 * The helpers differ in their defaults, in the icon and extra-content fields, and in the boolean
 * passed last to the Region constructor.
 */
package air.epaper.protec.Orbyt.parser;

import air.epaper.protec.Orbyt.modelo.pdf.Region;

import com.lanrelor.utils.logmanager.LogManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class LeerXMLRegiones {

	private static final LogManager logManager = new LogManager(LeerXMLRegiones.class.getName());
	
	/**
	 * Names of the tags and attributes read. Matching is case-sensitive, so these upper-case names
	 * must match the XML exactly.
	 */
	private static class EtiquetasRegion {
		
		public static final String REGION = "REGION";
		public static final String REGIONART = "REGIONART";
		
		public static final String FILE_ART = "FILE_ART";
		public static final String LINK = "LINK";
		public static final String NOMBRE = "NOMBRE";
		public static final String NOM_ART = "NOM_ART";
		public static final String RECURSO = "RECURSO";
		public static final String TIPO_REGION = "TIPO_REG";
		public static final String TIT_ART = "TIT_ART";
		public static final String SUID = "SUID";
		public static final String TIPO_MCM = "TIPOMCM";
		public static final String TIPO_CONTENIDO = "TIPO_CONT";
		public static final String Z_ORDER = "Z_ORDER";
		public static final String LINK_PAG = "LINK_PAG";
		public static final String HEIGHT = "HEIGHT";
		public static final String WIDTH = "WIDTH";
		public static final String TOP = "TOP";
		public static final String LEFT = "LEFT";
		public static final String TIPO_RECURSO = "TIPO_RECURSO";
		public static final String ID_ARTICULO = "ID_ARTICULO";
		public static final String ID_PAGINA = "ID_PAGINA";
		public static final String ID = "ID";
		public static final String TIPOEXTRACONT = "TIPOEXTRACONT";
		public static final String ICONHEIGHT = "ICONHEIGHT";
		public static final String ICONWIDTH = "ICONWIDTH";
		public static final String ICONLEFT = "ICONLEFT";
		public static final String ICONTOP = "ICONTOP";
		public static final String EXTRACONT = "EXTRACONT";
	}
	
	/**
	 * Returns null when xml is null, cannot be encoded or parsed, or any other exception escapes.
	 * An XML with neither tag returns an empty list.
	 */
	public static ArrayList<Region> parsearRegiones(String xml) {
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder dBuilder;
		Document doc;
		Element contenido;
		NodeList nlRegiones;
		try {
			// No resolver entidades externas
			try {
				// Failure to set the first feature skips the second; parsing continues either way.
				dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException e) {
				// parser sin soporte para estas opciones
			}
			dBuilder = dbFactory.newDocumentBuilder();
			
			/*
			* Cargamos XML
			*/
			doc = dBuilder.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
			contenido = doc.getDocumentElement();
			
			/*
			* Iteración por las regiones y rellamos el modelo de datos.
			*/
			ArrayList<Region> regiones = new ArrayList<Region>();
			// getElementsByTagName searches every depth below the root, so nested REGION elements
			// are included; the root itself is never matched.
			nlRegiones = contenido.getElementsByTagName(EtiquetasRegion.REGION);
			for(int i = 0; i < nlRegiones.getLength(); i++) {
				regiones.add(getRegion( (Element) nlRegiones.item(i) ));
			}
			// The variable is reused for the second list, and the article regions are appended
			// after all the plain ones, never interleaved.
			nlRegiones = contenido.getElementsByTagName(EtiquetasRegion.REGIONART);
			for(int i = 0; i < nlRegiones.getLength(); i++) {
				regiones.add(getRegionArt((Element) nlRegiones.item(i)));
			}

			return regiones;
		} catch (UnsupportedEncodingException e) {
			logManager.error("UnsupportedEncodingException: " +  e.getMessage());
		} catch (ParserConfigurationException e) {
			logManager.error("ParserConfigurationException: " +  e.getMessage());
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
	 * Builds a plain region. Every numeric attribute that is absent or not an integer becomes 0:
	 * getAttribute returns an empty string for a missing attribute, and parsing that throws
	 * NumberFormatException. The icon fields and extraCont have no source here and are passed as
	 * -1. The extra-content type is passed as an empty string, and the final flag as false.
	 */
	private static Region getRegion(Element element) {
		String 
			fileArt, link, nombre, nomArt, recurso, titArt, suid;
		int tipoReg, tipoMcm, tipoCont, zOrder, linkPag, height, 
			width, top, left, tipoRecurso, idArticulo, idPagina,
			id;
		try {
			// Encodes the FILE_ART attribute to ISO-8859-15 bytes and decodes them with the same
			// charset. If that charset is not supported, the attribute is kept as read.
			fileArt = new String(element.getAttribute(EtiquetasRegion.FILE_ART).getBytes("ISO-8859-15"), "ISO-8859-15");
		}catch(UnsupportedEncodingException e) {
			fileArt = element.getAttribute(EtiquetasRegion.FILE_ART);
		}
		link = element.getAttribute(EtiquetasRegion.LINK);
		try {
			// Encodes NOMBRE as UTF-8 and builds a new String from those bytes with the platform
			// default charset. NOM_ART below is handled the same way, with the raw attribute as
			// the fallback if UTF-8 is not supported.
			nombre = new String(element.getAttribute(EtiquetasRegion.NOMBRE).getBytes("UTF-8"));
		}catch(UnsupportedEncodingException e) {
			nombre = element.getAttribute(EtiquetasRegion.NOMBRE);
		}
		try {
			nomArt = new String(element.getAttribute(EtiquetasRegion.NOM_ART).getBytes("UTF-8"));
		}catch(UnsupportedEncodingException e) {
			nomArt = element.getAttribute(EtiquetasRegion.NOM_ART);
		}
		recurso = element.getAttribute(EtiquetasRegion.RECURSO);
		titArt = element.getAttribute(EtiquetasRegion.TIT_ART);
		suid = element.getAttribute(EtiquetasRegion.SUID);
		try {
			// Example: TIPO_REG="3" gives 3, while TIPO_REG="" or "3a" gives 0. A value beyond int
			// range, such as 2147483648, also gives 0. The remaining numeric attributes follow the
			// same pattern.
			tipoReg = Integer.parseInt(element.getAttribute(EtiquetasRegion.TIPO_REGION));
		}catch(NumberFormatException e) {
			tipoReg = 0;
		}
			
		try {
			tipoMcm = Integer.parseInt(element.getAttribute(EtiquetasRegion.TIPO_MCM));
		}catch(NumberFormatException e) {
			tipoMcm = 0;
		}
		
		try {
			tipoCont = Integer.parseInt(element.getAttribute(EtiquetasRegion.TIPO_CONTENIDO));
		}catch(NumberFormatException e) {
			tipoCont = 0;
		}
		
		try {
			zOrder = Integer.parseInt(element.getAttribute(EtiquetasRegion.Z_ORDER));
		} catch (NumberFormatException e) {
			zOrder = 0;
		}
		
		try {
			linkPag = Integer.parseInt(element.getAttribute(EtiquetasRegion.LINK_PAG));
		}catch(NumberFormatException e) {
			linkPag = 0;
		}
		
		try {
			height = Integer.parseInt(element.getAttribute(EtiquetasRegion.HEIGHT));
		}catch(NumberFormatException e) {
			height = 0;
		}
		
		try {
			width = Integer.parseInt(element.getAttribute(EtiquetasRegion.WIDTH));
		}catch(NumberFormatException e) {
			width = 0;
		}
		
		try {
			top = Integer.parseInt(element.getAttribute(EtiquetasRegion.TOP));
		}catch(NumberFormatException e) {
			top = 0;
		}
		
		try {
			left = Integer.parseInt(element.getAttribute(EtiquetasRegion.LEFT));
		}catch(NumberFormatException e) {
			left = 0;
		}
		
		try {
			tipoRecurso = Integer.parseInt(element.getAttribute(EtiquetasRegion.TIPO_RECURSO));
		}catch(NumberFormatException e) {
			tipoRecurso = 0;
		}
		
		try {
			idArticulo = Integer.parseInt(element.getAttribute(EtiquetasRegion.ID_ARTICULO));
		}catch(NumberFormatException e) {
			idArticulo = 0;
		}
		
		try {
			idPagina = Integer.parseInt(element.getAttribute(EtiquetasRegion.ID_PAGINA));
		}catch(NumberFormatException e) {
			idPagina = 0;
		}
		
		try {
			id = Integer.parseInt(element.getAttribute(EtiquetasRegion.ID));
		}catch(NumberFormatException e) {
			id = 0;
		}
		
		// Arguments are positional. After left come the four icon values (height, width, left,
		// top), then tipoRecurso, the extra-content type and value, the three ids and the flag.
		// Any change to the Region constructor's parameter order must be mirrored here and in
		// getRegionArt.
		Region region = new Region(
			fileArt, link, nombre, nomArt, recurso, tipoReg, 
			titArt, suid, tipoMcm, tipoCont, zOrder, linkPag, 
			height, width, top, left, -1, -1, -1, -1, 
			tipoRecurso, "", -1, 
			idArticulo, idPagina, id, false);
		
		return region;	
	}
	
	/**
	 * Builds an article region from a REGIONART element. Unlike getRegion, strings are taken
	 * exactly as read, with no charset round trip, and the defaults differ. TIPO_REG, TIPOMCM,
	 * TIPO_CONT, Z_ORDER and TIPO_RECURSO fall back to -1, and the other numbers to 0. It also
	 * reads TIPOEXTRACONT, EXTRACONT and the four icon attributes, and passes true as the final
	 * flag.
	 */
	private static Region getRegionArt(Element element) {
		String 
			fileArt, tipoExtraCont, link, nombre, nomArt, 
			recurso, titArt, suid;
		int tipoReg, tipoMcm, tipoCont, zOrder, linkPag, 
			height, width, top, left, tipoRecurso, idArticulo, 
			idPagina, id, iconHeight, iconLeft, iconTop, 
			iconWidth, extraCont;
		
		fileArt = element.getAttribute(EtiquetasRegion.FILE_ART);
		tipoExtraCont = element.getAttribute(EtiquetasRegion.TIPOEXTRACONT);
		link = element.getAttribute(EtiquetasRegion.LINK);
		nombre = element.getAttribute(EtiquetasRegion.NOMBRE);
		nomArt = element.getAttribute(EtiquetasRegion.NOM_ART);
		recurso = element.getAttribute(EtiquetasRegion.RECURSO);
		titArt = element.getAttribute(EtiquetasRegion.TIT_ART);
		suid = element.getAttribute(EtiquetasRegion.SUID);
		
		try {
			// Example: with TIPO_REG missing, this gives tipoReg -1, whereas getRegion gives 0 for
			// the same attribute.
			tipoReg = Integer.parseInt(element.getAttribute(EtiquetasRegion.TIPO_REGION));
		}catch(NumberFormatException e) {
			tipoReg = -1;
		}
			
		try {
			tipoMcm = Integer.parseInt(element.getAttribute(EtiquetasRegion.TIPO_MCM));
		}catch(NumberFormatException e) {
			tipoMcm = -1;
		}
		
		try {
			tipoCont = Integer.parseInt(element.getAttribute(EtiquetasRegion.TIPO_CONTENIDO));
		}catch(NumberFormatException e) {
			tipoCont = -1;
		}
		
		try {
			zOrder = Integer.parseInt(element.getAttribute(EtiquetasRegion.Z_ORDER));
		} catch (NumberFormatException e) {
			zOrder = -1;
		}
		
		try {
			linkPag = Integer.parseInt(element.getAttribute(EtiquetasRegion.LINK_PAG));
		}catch(NumberFormatException e) {
			linkPag = 0;
		}
		
		try {
			height = Integer.parseInt(element.getAttribute(EtiquetasRegion.HEIGHT));
		}catch(NumberFormatException e) {
			height = 0;
		}
		
		try {
			width = Integer.parseInt(element.getAttribute(EtiquetasRegion.WIDTH));
		}catch(NumberFormatException e) {
			width = 0;
		}
		
		try {
			top = Integer.parseInt(element.getAttribute(EtiquetasRegion.TOP));
		}catch(NumberFormatException e) {
			top = 0;
		}
		
		try {
			left = Integer.parseInt(element.getAttribute(EtiquetasRegion.LEFT));
		}catch(NumberFormatException e) {
			left = 0;
		}
		
		try {
			tipoRecurso = Integer.parseInt(element.getAttribute(EtiquetasRegion.TIPO_RECURSO));
		}catch(NumberFormatException e) {
			tipoRecurso = -1;
		}
		
		try {
			idArticulo = Integer.parseInt(element.getAttribute(EtiquetasRegion.ID_ARTICULO));
		}catch(NumberFormatException e) {
			idArticulo = 0;
		}
		
		try {
			idPagina = Integer.parseInt(element.getAttribute(EtiquetasRegion.ID_PAGINA));
		}catch(NumberFormatException e) {
			idPagina = 0;
		}
		
		try {
			id = Integer.parseInt(element.getAttribute(EtiquetasRegion.ID));
		}catch(NumberFormatException e) {
			id = 0;
		}
		
		// Icon values are parsed in the order height, left, top, width but passed to the
		// constructor as height, width, left, top. The named variables keep each value in its
		// right slot.
		try {
			iconHeight = Integer.parseInt(element.getAttribute(EtiquetasRegion.ICONHEIGHT));
		}catch(NumberFormatException e) {
			iconHeight = 0;
		}
		
		try {
			iconLeft = Integer.parseInt(element.getAttribute(EtiquetasRegion.ICONLEFT));
		}catch(NumberFormatException e) {
			iconLeft = 0;
		}
		
		try {
			iconTop = Integer.parseInt(element.getAttribute(EtiquetasRegion.ICONTOP));
		}catch(NumberFormatException e) {
			iconTop = 0;
		}
		
		try {
			iconWidth = Integer.parseInt(element.getAttribute(EtiquetasRegion.ICONWIDTH));
		}catch(NumberFormatException e) {
			iconWidth = 0;
		}
		
		try {
			extraCont = Integer.parseInt(element.getAttribute(EtiquetasRegion.EXTRACONT));
		}catch(NumberFormatException e) {
			extraCont = 0;
		}
		
		return new Region(
				fileArt, link, nombre, nomArt, recurso, tipoReg, titArt,
				suid, tipoMcm, tipoCont, zOrder, linkPag, height, width, 
				top, left, iconHeight, iconWidth, iconLeft, iconTop, tipoRecurso,
				tipoExtraCont, extraCont, idArticulo, idPagina, id, true);
	}
}
