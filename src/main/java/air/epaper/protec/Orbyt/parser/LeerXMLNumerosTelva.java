/*
 * Turns an XML listing of magazine issues into NumeroTelva objects. parsearNumerosTelva parses the
 * string as UTF-8 and hands each <Portada> element to parseNumero. parseNumero splits the nombre
 * attribute into a month word and a two-digit year, normalizes abbreviated Spanish months, and
 * builds the cover address from a fixed base plus the portada attribute. Errors are logged, never
 * thrown.
 */
package air.epaper.protec.Orbyt.parser;

import air.epaper.protec.Orbyt.modelo.publicacion.NumeroTelva;

import com.lanrelor.utils.logmanager.LogManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class LeerXMLNumerosTelva
{
    /**
     * PORTADA is the element name and PORTADA_ATTR the attribute name; DOM lookups are
     * case-sensitive, so they are distinct.
     */
    private static class EtiquetasTelva
    {
        public static final String PORTADA = "Portada";
        public static final String NOMBRE = "nombre";
        public static final String PORTADA_ATTR = "portada";
        public static final String QUIOSCO = "quiosco";
    }
    private static LogManager logManager = new LogManager(LeerXMLNumerosTelva.class.getName());

    /**
     * Parsea el xml con los nmeros de TELVA y devuelve una lista de {@link NumeroTelva}
     *
     * @param xml String con el xml a parsear
     * @return lista con los numeros leidos hasta el momento de un posible error
     */
    public static ArrayList<NumeroTelva> parsearNumerosTelva(String xml)
    {
        // Assigned inside the try, and ArrayList creation does not fail, so the method returns a
        // non-null list even when parsing fails.
        ArrayList<NumeroTelva> listaNumeros = null;
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder;

        try
        {
            listaNumeros = new ArrayList<NumeroTelva>();
            builder = factory.newDocumentBuilder();

            // Parsear la respuesta en UTF-8 para generar el Document
            Document doc = builder.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
            Element root = doc.getDocumentElement();

            // Matches <Portada> elements at any depth under the root, in document order.
            NodeList listaPortadas = root.getElementsByTagName(EtiquetasTelva.PORTADA);
            Element portadaElem;

            for(int i=0; i < listaPortadas.getLength(); ++i)
            {
                portadaElem = (Element) listaPortadas.item(i);
                NumeroTelva numero = parseNumero(portadaElem);

                // parseNumero returns null on any error and that null is still added, so the list
                // can hold null entries in place of bad issues.
                listaNumeros.add(numero);
            }
        }
        catch(ParserConfigurationException e)
        {
            logManager.error("ParseConfiguration: " + e.getMessage());
        }
        catch (MalformedURLException e)
        {
            logManager.error("MalformedURLException: " + e.getMessage());
        }
        catch(SAXException e)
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

        // On a parser or I/O error the list holds only the issues added before the failure, often
        // none.
        return listaNumeros;
    }

    /**
     * Returns null on any exception, for example when nombre has no space, making partesMes[1] out
     * of range, or when the year part is not numeric.
     */
    private static NumeroTelva parseNumero(Element elem)
    {
        try
        {
            NumeroTelva numero;

            int mes, anio;
            String mesS;
            int auxAnio;
            // Example: nombre "ENE 15" splits into ["ENE", "15"], giving mesS "ENERO", mes 1 and
            // anio 2015.
            String[] partesMes = elem.getAttribute(EtiquetasTelva.NOMBRE).split(" ");

            mesS = partesMes[0];
            // Normalizar el mes, que algunos vienen en ABV
            if (mesS.equalsIgnoreCase("ENE"))
            {
                mesS = "ENERO";
                mes = Calendar.JANUARY + 1; // Calendar.MONTH empieza en 0
            }
            else if (mesS.equalsIgnoreCase("FEB"))
            {
                mesS = "FEBRERO";
                mes = Calendar.FEBRUARY + 1; // Calendar.MONTH empieza en 0
            }
            else if (mesS.equalsIgnoreCase("MAR"))
            {
                mesS = "MARZO";
                mes = Calendar.MARCH + 1; // Calendar.MONTH empieza en 0
            }
            else if (mesS.equalsIgnoreCase("ABR"))
            {
                mesS = "ABRIL";
                mes = Calendar.APRIL + 1; // Calendar.MONTH empieza en 0
            }
            else if (mesS.equalsIgnoreCase("MAY"))
            {
                mesS = "MAYO";
                mes = Calendar.MAY + 1; // Calendar.MONTH empieza en 0
            }
            else if (mesS.equalsIgnoreCase("JUN"))
            {
                mesS = "JUNIO";
                mes = Calendar.JUNE + 1; // Calendar.MONTH empieza en 0
            }
            else if (mesS.equalsIgnoreCase("JUL"))
            {
                mesS = "JULIO";
                mes = Calendar.JULY + 1; // Calendar.MONTH empieza en 0
            }
            else if (mesS.equalsIgnoreCase("AGO"))
            {
                mesS = "AGOSTO";
                mes = Calendar.AUGUST + 1; // Calendar.MONTH empieza en 0
            }
            else if (mesS.equalsIgnoreCase("SEP"))
            {
                mesS = "SEPTIEMBRE";
                mes = Calendar.SEPTEMBER + 1; // Calendar.MONTH empieza en 0
            }
            else if (mesS.equalsIgnoreCase("OCT"))
            {
                mesS = "OCTUBRE";
                mes = Calendar.OCTOBER + 1; // Calendar.MONTH empieza en 0
            }
            else if (mesS.equalsIgnoreCase("NOV"))
            {
                mesS = "NOVIEMBRE";
                mes = Calendar.NOVEMBER + 1; // Calendar.MONTH empieza en 0
            }
            else if (mesS.equalsIgnoreCase("DIC"))
            {
                mesS = "DICIEMBRE";
                mes = Calendar.DECEMBER + 1; // Calendar.MONTH empieza en 0
            }
            else
            {
                String[] mesesCompletos = {"ENERO", "FEBRERO", "MARZO", "ABRIL", "MAYO", "JUNIO", "JULIO", "AGOSTO", "SEPTIEMBRE", "OCTUBRE", "NOVIEMBRE", "DICIEMBRE"};
                // Full names are matched ignoring case but mesS keeps its original spelling, e.g.
                // "Marzo 16" gives index 2, mes 3, mesS "Marzo".
                int indiceMes = Arrays.asList(mesesCompletos).indexOf(mesS.toUpperCase());
                // An unrecognised word such as "Especial" gives index -1, which falls back to
                // January (mes 1) while mesS stays "Especial".
                mes = (indiceMes >= 0 ? indiceMes : Calendar.JANUARY) + 1; // Calendar.MONTH empieza en 0
            }

            // Assumes a two-digit year after the space; "20" is prefixed, so "16" becomes 2016.
            auxAnio = Integer.parseInt("20" + partesMes[1]);
            anio = auxAnio;

            // portada is appended to a fixed base address; a missing attribute yields just the
            // base.
            String portada = "http://quiosco.revista.example/epaper/xml_epaper/telva/" + elem.getAttribute(EtiquetasTelva.PORTADA_ATTR);
            String quiosco = elem.getAttribute(EtiquetasTelva.QUIOSCO);

            numero = new NumeroTelva(mesS, anio, mes, portada, quiosco);

            return numero;
        }
        catch (Exception e)
        {
            logManager.error("Error parsing NumeroTelva: " + e.getMessage());
        }

        // Reached only after the catch above has logged the failure.
        return null;
    }
}
