/*
 * Builds a Botones model from a buttons XML string. The root's imagenesbase attribute is the image
 * path prefix. Each boton element becomes a Boton with its text, full image path, URL and
 * full-screen flag. The single static method keeps no state between calls. On any failure it logs
 * and returns null, which callers must tell apart from a Botones with an empty list.
 */
package air.epaper.protec.Orbyt.parser;

import air.epaper.protec.Orbyt.modelo.kiosko.Boton;
import air.epaper.protec.Orbyt.modelo.kiosko.Botones;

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

public class LeerXMLBotones {

	private static final LogManager logManager = new LogManager(LeerXMLBotones.class.getName());

	public LeerXMLBotones()
	{
		
	}
	
	public static Botones parsearBotones (String fichero)
	{
		// Stays null unless the whole document is read, so a partly filled list is never returned.
		Botones botones = null;

		DocumentBuilderFactory db = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder;	
		try {
	        docBuilder = db.newDocumentBuilder();
	        InputStream inputStream = new ByteArrayInputStream(fichero.getBytes("UTF-8"));
	        Document doc = docBuilder.parse(inputStream);
	        Element nodoRaiz  = doc.getDocumentElement();

	        // obtenemos la ruta base de las imagenes de los botones
	        String imagenesBase = nodoRaiz.getAttribute(EtiquetasBotones.IMAGENES_BASE);
	        
	        // definimos un arraylist de botones vacio
	        ArrayList <Boton> listaBotones = new ArrayList <Boton>();
	        
			// obtenemos el listado de los nodos de tipo boton
			NodeList listaNodos = nodoRaiz.getElementsByTagName(EtiquetasBoton.BOTON);
			
			// declaracion de un elemento boton
			Element elementoBoton;
			
			// definimos las etiquetas del boton
			String textoBoton;
			String imagenBoton;
			String urlBoton;
			boolean pantallaCompletaBoton;
			
			// Finds boton elements at any depth below the root, in document order, by
			// case-sensitive name.
			for (int i = 0; i < listaNodos.getLength(); i++)
			{
				elementoBoton = (Element) listaNodos.item(i);

				// obtenemos cada una de las etiquetas del boton
				textoBoton = elementoBoton.getAttribute(EtiquetasBoton.TEXTO);
				// A missing attribute reads as "", so base "img" and imagen "a.png" give
				// "img/a.png". A missing base gives "/a.png", and a missing imagen gives "img/".
				imagenBoton = imagenesBase + "/" + elementoBoton.getAttribute(EtiquetasBoton.IMAGEN);
				urlBoton = elementoBoton.getAttribute(EtiquetasBoton.URL);
				// Full screen is the default: "SI" in any case, or a missing or empty attribute
				// (getAttribute returns ""), gives true. "NO" or any other value gives false.
				pantallaCompletaBoton = ((elementoBoton.getAttribute(EtiquetasBoton.PANTALLA_COMPLETA).equalsIgnoreCase("SI")) ||
						elementoBoton.getAttribute(EtiquetasBoton.PANTALLA_COMPLETA).equalsIgnoreCase(""));
				
				// guardamos el elemento en la lista
				listaBotones.add(new Boton (textoBoton, imagenBoton, urlBoton, pantallaCompletaBoton));
				
			}
			
			// Reached only after every boton was read; the base path is stored too, unchanged,
			// next to the already joined image paths.
			botones = new Botones(imagenesBase, listaBotones);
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
		
		return botones;
	}
	
	

	
	
	/**
	 * Etiquetas de los botones.
	 *
	 */
	private static class EtiquetasBotones
	{
		/**
		 * Read from the root element itself, not from a child element.
		 */
		public static final String IMAGENES_BASE = "imagenesbase";
	}
	
	/**
	 * Etiquetas de cada uno de los botones.
	 *
	 */
	private static class EtiquetasBoton
	{
		/**
		 * Element name the loop collects; the other constants in this class are attribute names on
		 * that element.
		 */
		public static final String BOTON = "boton";
		public static final String TEXTO = "texto";
		public static final String IMAGEN = "imagen";
		public static final String URL = "url";
		public static final String PANTALLA_COMPLETA = "pantallacompleta";
	}
}
