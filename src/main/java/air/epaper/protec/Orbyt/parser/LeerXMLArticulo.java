/*
 * Works out a display title from an article XML string. It joins the text of every paragraph whose
 * TIPCON is the title type; if that gives nothing, it uses the first paragraph of the text type.
 * Both passes walk the same PARRAFO list in one static method that keeps no state. Any exception
 * gives null rather than an empty string.
 */
package air.epaper.protec.Orbyt.parser;

import com.lanrelor.utils.logmanager.LogManager;

import cz.msebera.android.httpclient.client.ClientProtocolException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class LeerXMLArticulo {

	private static final LogManager logManager = new LogManager(LeerXMLArticulo.class.getName());

	public LeerXMLArticulo()
	{
		
	}
	

	public static String parsearTituloArticulo (String articulo)
	{
		// Starts empty so the += concatenation works and a length of zero later means no title was
		// found.
		String tituloArticulo = "";
		// Start index for the fallback pass over characters; at 0 the whole text paragraph is
		// copied.
		int texto = 0;
		
		// construimos el parser de dom
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder doc;
		try
		{
			doc = docBuilderFactory.newDocumentBuilder();
			InputStream inputStream = new ByteArrayInputStream(articulo.getBytes("UTF-8"));
			Document document = doc.parse(inputStream);
			final Element element = document.getDocumentElement();
			
			// obtenemos el listado de tags párrafo
			NodeList parrafos = element.getElementsByTagName(EtiquetasArticulo.PARRAFO);
			Element elementoParrafo;
			// Each title paragraph adds its text in document order with no separator, so a title
			// split over two PARRAFO elements is joined directly.
			for (int i = 0; i < parrafos.getLength(); i++)
			{
				elementoParrafo = (Element) parrafos.item(i);
				String titulo = EtiquetasArticulo.TITULO;
				// Exact, case-sensitive match that includes the accent. A missing TIPCON gives an
				// empty string, so it never matches and never throws.
				if (elementoParrafo.getAttribute(EtiquetasArticulo.TIPCON).equals(titulo))
				{
					// obtenemos caracteres
					NodeList caracteres = elementoParrafo.getElementsByTagName(EtiquetasArticulo.CARACTER);
					for (int j = 0; j < caracteres.getLength(); j++)
					{
						tituloArticulo += caracteres.item(j).getTextContent();
					}
				}
			}

			// Turns each run of whitespace, newlines included, into one space without trimming.
			// For example, "\n Gran\n  titulo " becomes " Gran titulo ". A title made only of
			// whitespace becomes " ", whose length is 1, so the fallback is skipped.
			tituloArticulo = tituloArticulo.replaceAll("\\s+"," ");

			// si no hay título, tomamos el texto del primer párrafo de tipo texto
			if (tituloArticulo.length() == 0)
			{
				String texto1 = EtiquetasArticulo.TEXTO;
				for (int i = 0; i < parrafos.getLength(); i++)
				{
					Element parrafo = (Element) parrafos.item(i);
					if (parrafo.getAttribute(EtiquetasArticulo.TIPCON).equals(texto1))
					{
						NodeList caracteres = parrafo.getElementsByTagName(EtiquetasArticulo.CARACTER);
						
						for (int j = texto; j < caracteres.getLength(); j++)
						{
							tituloArticulo += caracteres.item(j).getTextContent();
						}
						// Stops at the first text paragraph even when it holds no CARACTER, which
						// leaves the result empty.
						break;
					}	

				}
			}

			// Gives "" when the article has neither a title paragraph nor a text paragraph.
			return tituloArticulo.replaceAll("\\s+"," ");
		} 
		catch (UnsupportedEncodingException e) {
			logManager.error("UnsupportedEncodingException: " + e.getMessage());
		}  catch (ClientProtocolException e) {
			logManager.error("ClientProtocolException: " + e.getMessage());
		}
		catch (Exception e)
		{
			logManager.error("Exception: " + e.getMessage());
		}
		
		return null;
		
	}
	
	/**
	 * Etiquetas necesarias para parsear el xml de los artículos.
	 *
	 */
	private static class EtiquetasArticulo 
	{
		public static final String ARTICULO = "ARTICULO";
		public static final String PARRAFO = "PARRAFO";
		public static final String TIPCON = "TIPCON";
		public static final String TEXTO = "Texto";
		public static final String TITULO = "Título";
		public static final String CARACTER = "CARACTER";
		
	}


	
	
	
}
