/*
 * Reads an XML list of quiosco elements and stores each one's nombre attribute and fecha text
 * through GestorHemeroteca, one insert per quiosco. Nothing is returned: parse errors are only
 * logged, and quioscos inserted before a failure stay stored.
 */
package air.epaper.protec.Orbyt.parser;

import air.epaper.protec.Orbyt.database.GestorHemeroteca;

import android.content.Context;

import com.lanrelor.utils.logmanager.LogManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class LeerXMLHemeroteca
{
    private static class EtiquetasHemeroteca
    {
        /**
         * Etiqueta de la fecha
         */
        public static final String FECHA = "fecha";

        /**
         * Etiqueta del quiosco
         */
        public static final String QUIOSCO = "quiosco";

        /**
         * Etiqueta del nombre
         */
        public static final String NOMBRE = "nombre";
    }

    private static final LogManager logManager = new LogManager(LeerXMLHemeroteca.class.getName());

    /**
     * Guarda en la base de datos la fecha de hemeroteca de cada quiosco
     */
    public static void leerFechasHemeroteca(String stringXML, Context context)
    {
        DocumentBuilderFactory	dbf	= DocumentBuilderFactory.newInstance();

        try
        {
            DocumentBuilder	db	= dbf.newDocumentBuilder();

            InputStream	is	= new ByteArrayInputStream(stringXML.getBytes("UTF-8"));

            Document doc		= db.parse(is);

            Element variable	= doc.getDocumentElement();
            // getElementsByTagName searches at any depth, so quiosco elements nested anywhere
            // under the root are included, in document order.
            NodeList listaHijos	= variable.getElementsByTagName(EtiquetasHemeroteca.QUIOSCO);

            for (int i = 0; i < listaHijos.getLength(); i++)
            {
                Element hijo= (Element) listaHijos.item(i);
                // A missing nombre attribute gives an empty string rather than null.
                String	n		= hijo.getAttribute(EtiquetasHemeroteca.NOMBRE);
                // Only the first fecha descendant is used. A quiosco without one makes item(0)
                // null, and the resulting NullPointerException ends the loop through the generic
                // catch, so all later quioscos are skipped.
                String	f		= ((Element) hijo.getElementsByTagName(EtiquetasHemeroteca.FECHA).item(0)).getTextContent();
                // The manager is fetched with the context on every iteration, and inserts happen
                // in document order.
                GestorHemeroteca.getInstance(context).insertQuiosco(n, f);
            }
        }
        catch (ParserConfigurationException e)
        {
            logManager.error("ParserConfigurationException: " + e.getMessage());
        }
        catch (UnsupportedEncodingException e)
        {
            logManager.error("UnsupportedEncodingException: " + e.getMessage());
        }
        catch (SAXException e)
        {
            logManager.error("SAXException: " + e.getMessage());
        }
        catch (IOException e)
        {
            logManager.error("IOException: " + e.getMessage());
        }
        catch (Exception e)
        {
            logManager.error("Exception: " + e.getMessage());
        }
    }
}
