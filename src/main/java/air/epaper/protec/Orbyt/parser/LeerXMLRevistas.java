/*
 * Parses the XML listing of a magazine's issues into a PublicacionRevista. The root supplies the
 * magazine name and the cover base from its attributes. Each numero element below it becomes a
 * NumeroRevista built from its attributes, and the kiosk's name is added to the result. Any error,
 * including one bad issue date, is logged and makes the whole call return null.
 */
package air.epaper.protec.Orbyt.parser;

import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.publicacion.NumeroRevista;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionRevista;

import com.lanrelor.utils.logmanager.LogManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class LeerXMLRevistas {

	private static final LogManager logManager = new LogManager(LeerXMLRevistas.class.getName());
	
	private static class EtiquetasRevistas {
		public static final String NOMBRE = "nombre";
		public static final String PORTADA_BASE = "portadasbase";
	}
	
	/**
	 * Attribute names read from each numero element; each must match the XML's spelling exactly.
	 */
	private static class EtiquetasNumeros {
		public static final String NUMERO = "numero";
		public static final String NOMBRE = "nombre";
		public static final String NOMBRE_PUBLICACION = "nombre_plublicacion";
		public static final String FECHA = "fecha";
		public static final String PORTADA = "portada";
		public static final String CARPETA = "carpeta";
		public static final String ID_PRODUCTO = "idproducto";
		public static final String PRECIO = "precio";
	}
	
	/**
	 * Returns null on any failure. kiosko is only touched after every issue has been parsed, and a
	 * null kiosko then also yields null.
	 */
	public static PublicacionRevista parsearRevista(String xml, Kiosko kiosko) {
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder dBuilder;
		Document doc;
		Element filaActual;
		NodeList nlFila;
		String nombre, portadasbase, nombreNumero, nombrePublicacion, portada, carpeta, idProducto, precio;
		Date fecha;
		Element contenidoXML;
		
		try {
			// No resolver entidades externas
			try {
				dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException e) {
				// parser sin soporte para estas opciones
			}
			dBuilder = dbFactory.newDocumentBuilder();
			
			/*
			* Cargar XML
			*/
			
			doc = dBuilder.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
			contenidoXML = doc.getDocumentElement();
			// getAttribute yields an empty string when an attribute is absent, so a missing nombre
			// or portadasbase does not fail the parse.
			portadasbase = contenidoXML.getAttribute(EtiquetasRevistas.PORTADA_BASE);
			nombre = contenidoXML.getAttribute(EtiquetasRevistas.NOMBRE);
			ArrayList<NumeroRevista> numerosRevista = new ArrayList<NumeroRevista>();

			/*
			* Datos de la fila
			*/
			nlFila = contenidoXML.getElementsByTagName(EtiquetasNumeros.NUMERO);
			for(int i = 0; i < nlFila.getLength(); i++) {
				filaActual = (Element) nlFila.item(i);
				nombreNumero = filaActual.getAttribute(EtiquetasNumeros.NOMBRE);
				nombrePublicacion = filaActual.getAttribute(EtiquetasNumeros.NOMBRE_PUBLICACION);
				// A new formatter is made for each issue, and the text must start as
				// day/month/year. A missing fecha comes back from getAttribute as an empty string,
				// throws ParseException and discards every issue. SimpleDateFormat is lenient by
				// default, so an out-of-range day or month rolls over into a later date instead of
				// failing.
				fecha = new SimpleDateFormat("dd/MM/yyyy").parse(filaActual.getAttribute(EtiquetasNumeros.FECHA));
				portada = filaActual.getAttribute(EtiquetasNumeros.PORTADA);
				carpeta = filaActual.getAttribute(EtiquetasNumeros.CARPETA);
				// Removes every double-quote character, so a product id stored with surrounding
				// quotes keeps only the text between them.
				idProducto = filaActual.getAttribute(EtiquetasNumeros.ID_PRODUCTO).replace("\"", "");
				precio = filaActual.getAttribute(EtiquetasNumeros.PRECIO);
				
				numerosRevista.add(new NumeroRevista(nombreNumero, nombrePublicacion, fecha, portada, carpeta, idProducto, precio));
			}
			return new PublicacionRevista(kiosko.getNombre(), nombre, portadasbase, numerosRevista);
		} catch (UnsupportedEncodingException e) {
			logManager.error("UnsupportedEncodingException: " +  e.getMessage());
		} catch (ParserConfigurationException e) {
			logManager.error("ParserConfigurationException: " +  e.getMessage());
		} catch (SAXException e) {
			logManager.error("SAXException: " +  e.getMessage());
		} catch (ParseException e) {
			logManager.error("ParseException: " +  e.getMessage());
		} catch (IOException e) {
			logManager.error("IOException: " +  e.getMessage());
		}catch (Exception e) {
			logManager.error("Exception: " +  e.getMessage());
		}
		return null;
	}
}
