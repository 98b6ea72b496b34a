package air.epaper.protec.Orbyt.parser;

import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.Foto;
import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.GaleriaFotos;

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

public class LeerXMLFotos {

	private static final LogManager logManager = new LogManager(LeerXMLFotos.class.getName());
	
	public LeerXMLFotos() 
	{
		
	}
	
	/**
	 * Obtenemos todas las galerías a partir del listado de xml de galerías
	 * 
	 * @param sListaGalerias: Listado con las galerías 
	 * @return ArrayList<GaleriaFotos>: Listado con todas las galerías de la lista pasada por parámetro
	 */
	public static ArrayList<GaleriaFotos> parsearGalerias (String sListaGalerias)
	{
		DocumentBuilderFactory db = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder;
		try {
			docBuilder = db.newDocumentBuilder();

			InputStream inputStream = new ByteArrayInputStream(sListaGalerias.getBytes("UTF-8"));
			Document document = docBuilder.parse(inputStream);
			Element nodoRaiz = document.getDocumentElement();
			
			// definimos el listado de galerias
			ArrayList<GaleriaFotos> listaGalerias = new ArrayList<GaleriaFotos>();
			
			// obtenemos los nodos de las galerias
			NodeList listaNodoGalerias = nodoRaiz.getElementsByTagName(EtiquetasGaleria.GALERIA);

			// definimos el elemento del xml de la galeria a parsear
			Element elementoGaleria;
			
			for (int i = 0; i < listaNodoGalerias.getLength(); i++)
			{
				elementoGaleria = (Element) listaNodoGalerias.item(i);
				listaGalerias.add(parseGaleria (elementoGaleria));
			}
			
			return listaGalerias;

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
	 * Método que parsea un elemento del xml del tipo galería y crea un objeto GaleriaFotos
	 *  
	 * @param elementoGaleria Elemento galería a parsear
	 * @return Objeto galería con los datos leídos del elemento galería pasado por parámetro.
	 */
	private static GaleriaFotos parseGaleria (Element elementoGaleria)
	{
		// definición de las variables de la galería
		String nombreGaleria;
		String carpetaGaleria;
		String urlGaleria;
		int ordenGaleria;
		ArrayList<Foto> listaFotos; 

		// obtenemos el nombre de la galería
		nombreGaleria = ((Element) elementoGaleria.getElementsByTagName(EtiquetasGaleria.NOMBRE).item(0)).getTextContent();
		
		// obtenemos el nombre de la carpeta donde se aloja la galería
		carpetaGaleria = ((Element) elementoGaleria.getElementsByTagName(EtiquetasGaleria.CARPETA).item(0)).getTextContent();
		
		// obtenemos la url de la galería
		urlGaleria = ((Element) elementoGaleria.getElementsByTagName(EtiquetasGaleria.URL).item(0)).getTextContent();

		Element tagOrden;
		tagOrden = (Element) elementoGaleria.getElementsByTagName(EtiquetasGaleria.ORDEN).item(0);
		try {
			ordenGaleria = Integer.parseInt(tagOrden.getTextContent());
		} catch (NumberFormatException nfe) {
			logManager.error("NumberFormatException: " + nfe.getMessage());
			ordenGaleria = 0;
		}
		
		// según el tag, obtenemos los nodos hijos con el tag NOMBRE_JPG que contiene cada uno de las imágenes de la galería
		Element tagListaFotos = (Element) elementoGaleria.getElementsByTagName(EtiquetasGaleria.FOTOS).item(0);
		NodeList listaNodoFotos = tagListaFotos.getElementsByTagName(EtiquetasFotos.NOMBRE_JPG);
		
		Element tagFoto; 
		Foto foto;
		
		listaFotos = new ArrayList<Foto>();
		for (int j = 0; j < listaNodoFotos.getLength(); j++)
		{
			tagFoto = (Element) listaNodoFotos.item(j);
			
			// obtenemos el nombre jpg de cada imagen y su pie si lo tiene: 
			foto = parseFotos (tagFoto);

			listaFotos.add(foto);
		}

		// definimos un nuevo objeto galeria de fotos con los datos obtenidos del item del xml
		return new GaleriaFotos (nombreGaleria, carpetaGaleria, urlGaleria, ordenGaleria,listaFotos);
	}
	
	private static Foto parseFotos (Element tagFoto)
	{
		Foto foto;
		String nombreJPG;
		String pieFoto;
		
		pieFoto = tagFoto.getAttribute(EtiquetasFotos.PIE);
		nombreJPG = tagFoto.getTextContent();
		
		foto = new Foto (pieFoto, nombreJPG);
		
		return foto;
	}
	
	
	
	
	/**
	 * Etiquetas de las galerias.
	 *
	 */
	private static class EtiquetasGaleria 
	{
		public static final String GALERIA = "GALERIA";

		public static final String NOMBRE = "NOMBRE";
		public static final String CARPETA = "CARPETA";
		public static final String URL = "URL";
		public static final String ORDEN = "ORDEN";
		public static final String FOTOS = "FOTOS";
	}
	
	private static class EtiquetasFotos 
	{
		public static final String NOMBRE_JPG = "NOMBRE_JPG";
		public static final String PIE = "PIE";
	}
	

	
	
}
