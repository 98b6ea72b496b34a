/*
 * Turns an XML list of publications into PublicacionGrupoHome objects, one per publicacion element
 * found anywhere under the root. Each object is filled from the direct children of its element:
 * the child's tag name is matched against the known tags, and the matching setter gets the trimmed
 * text. Unknown children and text nodes fall through every branch and are ignored. The method
 * never returns null; on any error it logs and returns the publications already built.
 */
package air.epaper.protec.Orbyt.parser;

import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;

import com.lanrelor.utils.logmanager.LogManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class LeerXMLPublicaciones {

	private static final LogManager logManager = new LogManager(LeerXMLPublicaciones.class.getName());
	
	private static class EtiquetasPublicacionesGrupoHome {
		public static final String PUBLICACION = "publicacion";
		public static final String NOMBRE = "nombre";
		public static final String COLOR = "color";
		public static final String IMAGEN = "imagen";
		public static final String CATEGORIA = "categoria";
		public static final String TITULO_MENSUAL = "titulomensual";
		public static final String TITULO_ANUAL = "tituloanual";
		public static final String CUOTA_MENSUAL = "cuotamensual";
		public static final String CUOTA_ANUAL = "cuotaanual";
		public static final String ANDROID = "android";
		public static final String SMARTPHONE = "smartphone";
		public static final String URL_ANDROID = "url_android";
		public static final String URL_SMARTPHONE = "url_smartphone";
		public static final String ID_PUBLICACION = "id_publicacion";
		public static final String URL_COMPRA = "url_compra";
	}

	public static ArrayList<PublicacionGrupoHome> leerPublicacionesGH(String xml) {
		
		// Created before the try so that whatever was added before an exception is still returned.
		ArrayList<PublicacionGrupoHome> publicaciones = new ArrayList<PublicacionGrupoHome>();
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder dBuilder;
		Document doc;
		NodeList nlPublicaciones, nlPublicacionActual;
		PublicacionGrupoHome publicacionActual;
		Node nodoActual;
		String nombreNodo;
		
		try {
			// No resolver entidades externas
			try {
				dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException e) {
				// parser sin soporte para estas opciones
			}
			dBuilder = dbFactory.newDocumentBuilder();
			doc = dBuilder.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
			
			// Merges adjacent text nodes and removes empty ones under the root before any value is
			// read.
			doc.getDocumentElement().normalize();
			nlPublicaciones = doc.getDocumentElement().getElementsByTagName(EtiquetasPublicacionesGrupoHome.PUBLICACION);
			for(int i = 0; i < nlPublicaciones.getLength(); i++) {
				// Only direct children are inspected; a matching tag nested deeper inside a
				// publicacion is not read.
				nlPublicacionActual = nlPublicaciones.item(i).getChildNodes();
				
				// A fresh object for each publicacion. Fields whose tag is absent keep whatever
				// the constructor set. A tag repeated within one publicacion calls its setter
				// again, in document order.
				publicacionActual = new PublicacionGrupoHome();
				for(int j = 0; j < nlPublicacionActual.getLength(); j++) {
					nodoActual = nlPublicacionActual.item(j);
					nombreNodo = nodoActual.getNodeName();
					
					if(nombreNodo.equals(EtiquetasPublicacionesGrupoHome.NOMBRE)) {
						publicacionActual.setNombre(nodoActual.getTextContent().trim());
					}else
					if(nombreNodo.equals(EtiquetasPublicacionesGrupoHome.COLOR)) {
						publicacionActual.setColor(nodoActual.getTextContent().trim());
					}else
					if(nombreNodo.equals(EtiquetasPublicacionesGrupoHome.IMAGEN)) {
						publicacionActual.setImagen(nodoActual.getTextContent().trim());
					}else
					if(nombreNodo.equals(EtiquetasPublicacionesGrupoHome.CATEGORIA)) {
						// A non-numeric categoria throws NumberFormatException, which ends the
						// whole loop in the generic handler. For example, with three publications
						// where the third has categoria "x", the result holds only the first two.
						publicacionActual.setCategoria(Integer.parseInt(nodoActual.getTextContent().trim()));
					}else
					if(nombreNodo.equals(EtiquetasPublicacionesGrupoHome.TITULO_MENSUAL)) {
						publicacionActual.setTituloMensual(nodoActual.getTextContent().trim());
					}else
					if(nombreNodo.equals(EtiquetasPublicacionesGrupoHome.TITULO_ANUAL)) {
						publicacionActual.setTituloAnual(nodoActual.getTextContent().trim());
					}else
					if(nombreNodo.equals(EtiquetasPublicacionesGrupoHome.CUOTA_MENSUAL)) {
						publicacionActual.setCuotaMensual(nodoActual.getTextContent().trim());
					}else
					if(nombreNodo.equals(EtiquetasPublicacionesGrupoHome.CUOTA_ANUAL)) {
						publicacionActual.setCuotaAnual(nodoActual.getTextContent().trim());
					}else
					if(nombreNodo.equals(EtiquetasPublicacionesGrupoHome.URL_ANDROID)) {
						publicacionActual.setUrlAndroid(nodoActual.getTextContent().trim());
					}else
					if(nombreNodo.equals(EtiquetasPublicacionesGrupoHome.URL_SMARTPHONE)) {
						publicacionActual.setUrlSmartphone(nodoActual.getTextContent().trim());
					}else
					if(nombreNodo.equals(EtiquetasPublicacionesGrupoHome.ANDROID)) {
						// Only the value 1 gives true; "0" or "2" give false. A non-numeric value
						// aborts the loop just as categoria does, and smartphone below follows the
						// same rule.
						publicacionActual.setAndroid(Integer.parseInt(nodoActual.getTextContent().trim()) == 1);
					}else
					if(nombreNodo.equals(EtiquetasPublicacionesGrupoHome.SMARTPHONE)) {
						publicacionActual.setSmartphone(Integer.parseInt(nodoActual.getTextContent().trim()) == 1);
					}else
					if(nombreNodo.equals(EtiquetasPublicacionesGrupoHome.ID_PUBLICACION)) {
						publicacionActual.setIdPublicacion(nodoActual.getTextContent().trim());
					}else
					if(nombreNodo.equals(EtiquetasPublicacionesGrupoHome.URL_COMPRA)) {
						publicacionActual.setUrlCompra(nodoActual.getTextContent().trim());
					}
				}
				// Added only after all its children are read, so an object interrupted by an
				// exception is not in the result.
				publicaciones.add(publicacionActual);
			}
			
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
		
		// Empty list when xml is null, cannot be parsed, or has no publicacion elements.
		return publicaciones;
	}
	
}
