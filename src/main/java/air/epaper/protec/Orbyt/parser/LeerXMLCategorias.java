package air.epaper.protec.Orbyt.parser;

import air.epaper.protec.Orbyt.modelo.grupo.Categoria;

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

public class LeerXMLCategorias {

	private static final LogManager logManager = new LogManager(LeerXMLCategorias.class.getName());
	
	public LeerXMLCategorias()
	{
		
	}
	
	/**
	 * Método que devuleve el listado de categorias especificada en el xml que se pasa por parámetro.
	 *  
	 * @param fileXML
	 * @return Devuelve un ArrayList<Categoria> de las categorías obtenidas del xml especificado por fileXML.
	 */
	public static ArrayList<Categoria> leerCategorias(String fileXML)
	{
        // definicion del objeto de tipo categoria de las categorias
        ArrayList<Categoria> listaCategorias = new ArrayList<Categoria>();

        // construimos el parser dom
        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder doc;
		try {
			doc = docBuilderFactory.newDocumentBuilder();

			// generamos el documento
            InputStream inputStream =  new ByteArrayInputStream(fileXML.getBytes("UTF-8"));
            Document document = doc.parse(inputStream);
            Element nodoRaiz = document.getDocumentElement();
			
            // obtenemos los hijos de nodo raiz
            NodeList listaCategoriasXML = nodoRaiz.getElementsByTagName(EtiquetasCategorias.OPTION);
            
            // definimos un elemento catergoria xml
    		Element elementoCategoriaXML;
    		
    		// definimos unos elementos de tipo valor y categoria
    		Element elementoValorXML;
    		Element elementoTextoXML;
            
    		int numValor;
    		String textoValor;
    		
        	for (int i = 0; i < listaCategoriasXML.getLength(); i++)
        	{
        		// por cada elemento option destro de Select obtenemos su valor y su categoria asociada
        		elementoCategoriaXML = (Element) listaCategoriasXML.item(i);
        		
        		// obtenemos el valor de cada categoria
        		elementoValorXML = (Element) elementoCategoriaXML.getElementsByTagName(EtiquetasCategorias.VALUE).item(0);
        		
        		// obtenemos el texto del xml
        		try {
        			numValor = Integer.parseInt(elementoValorXML.getTextContent());
        		} catch (NumberFormatException e) {
        			numValor = -1;
        		}
        		
        		// obtenemos el texto de la categoria
        		elementoTextoXML = (Element) elementoCategoriaXML.getElementsByTagName(EtiquetasCategorias.TEXT).item(0);
        		textoValor = elementoTextoXML.getTextContent();
        		
        		// generamos un objeto categoria con los valores xml recogidos y lo cargamos en la lista
        		listaCategorias.add(new Categoria(numValor, textoValor));
        		
        	}
			
        	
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

		return listaCategorias;
	}
	
	
	private static class EtiquetasCategorias
	{
		public static final String OPTION = "option"; 
		public static final String VALUE = "value"; 
		public static final String TEXT = "text";
	}

}
