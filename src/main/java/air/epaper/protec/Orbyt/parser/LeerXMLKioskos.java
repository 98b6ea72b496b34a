/*
 * Reads the kiosk configuration XML into three lists returned together in a fixed order: index 0
 * holds Kiosko objects, index 1 CategoriaPublicidadGrupos, and index 2 at most one VersionMejora.
 * Sections are read in sequence, first quioscos, then categorias, publi_externa and version, and
 * the external advertising URLs are saved in the default SharedPreferences along the way. A
 * failure in one section is logged and stops everything after it, so later lists stay empty while
 * earlier ones keep what was parsed.
 */
package air.epaper.protec.Orbyt.parser;

import air.epaper.protec.Orbyt.modelo.VersionMejora;
import air.epaper.protec.Orbyt.modelo.grupo.CategoriaPublicidadGrupos;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.preference.PreferenceManager;

import com.lanrelor.utils.logmanager.LogManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class LeerXMLKioskos
{
    /**
     * Attribute names read from each categoria element.
     */
    private class EtiquetasCategoria
    {
        static final String NOMBRE = "nombre";

        static final String DUTY_FREE_VERTICAL = "dutyFreeVertical";

        static final String DUTY_FREE_HORIZONTAL = "dutyFreeHorizontal";

        static final String URL = "url";
    }

    private class EtiquetasQuiosco
    {
        static final String NOMBRE = "nombre";

        static final String URL		= "url";

        static final String TIPO	= "tipo";

        static final String HEMEROTECA = "hemeroteca";

        static final String TPU			= "tpu";

        static final String EDICIONES		= "ediciones";

        static final String EDICION_POR_DEFECTO= "edicionPorDefecto";

        static final String FOTOS					= "fotos";

        static final String VIDEOS				= "videos";

        static final String BOTONERA			= "botonera";

        static final String SELECTOR= "selector";

        static final String BOTON_DUTY_FREE= "botonDutyFree";

        static final String OTROS_BOTONES	= "otrosBotones";

        static final String ITEM_SELECTOR	= "itemSelector";

        static final String DUTY_FREE_VERTICAL = "dutyFreeVertical";

        static final String DUTY_FREE_HORIZONTAL = "dutyFreeHorizontal";

        static final String EDICIONES_INDIVIDUALES = "edicionesIndividuales";
    }

    private static final LogManager logManager = new LogManager(LeerXMLKioskos.class.getName());

    /**
     * Devuelve tres listas: quioscos, categorias y version con sus mejoras
     */
    public static ArrayList<ArrayList<? extends Parcelable>> parseaXMLQuioscos(Context context, String stringXML)
    {
        // The three lists are added before parsing, so the container always has three entries in
        // this order, and items parsed before an exception remain visible to the caller.
        ArrayList<ArrayList<? extends Parcelable>>	listaArrays			= new ArrayList<ArrayList<? extends Parcelable>>();
        ArrayList<Kiosko>																				listaQuioscos		= new ArrayList<Kiosko>();
        ArrayList<CategoriaPublicidadGrupos>										listaCategorias	= new ArrayList<CategoriaPublicidadGrupos>();

        ArrayList<VersionMejora> listaVersiones	= new ArrayList<VersionMejora>();

        listaArrays.add(listaQuioscos);
        listaArrays.add(listaCategorias);
        listaArrays.add(listaVersiones);

        DocumentBuilderFactory	dbf	= DocumentBuilderFactory.newInstance();

        try
        {
            DocumentBuilder	db	= dbf.newDocumentBuilder();

            InputStream	is	= new ByteArrayInputStream(stringXML.getBytes("UTF-8"));

            Document doc			= db.parse(is);
            Element variable	= doc.getDocumentElement();

            /**
             * Obtenemos el nodo de quioscos
             */
            Element	nodoQuioscos= (Element) variable.getElementsByTagName("quioscos").item(0);

            // Only the first quioscos element is used. If none exists, nodoQuioscos is null, this
            // call throws, and every list comes back empty.
            NodeList listaHijos	= nodoQuioscos.getElementsByTagName("quiosco");

            for (int i = 0; i < listaHijos.getLength(); i++)
            {
                Element	hijo= (Element) listaHijos.item(i);

                // Missing attributes read as empty strings. Most values are trimmed, but tpu and
                // itemSelector are passed on exactly as written.
                String	nombre					= hijo.getAttribute("nombre").trim();
                String	tpu							= hijo.getAttribute("tpu");
                String	listaEdiciones	= hijo.getAttribute("ediciones").trim();
                String	url							= hijo.getAttribute("url").trim();
                String	hemeroteca			= hijo.getAttribute("hemeroteca").trim();
                String	boolFotos				= hijo.getAttribute("fotos").trim();
                String	boolVideos			= hijo.getAttribute("videos").trim();
                String	ediPor					= hijo.getAttribute("edicionPorDefecto").trim();
                String	selector				= hijo.getAttribute("selector").trim();
                // True only for "SI" in any case, after trimming; any other value, including a
                // missing attribute, gives false.
                boolean	tieneSelector		= selector.equalsIgnoreCase("SI");
                String	itemSelector		= hijo.getAttribute("itemSelector");
                String	botonera				= hijo.getAttribute("botonera").trim();
                boolean	tieneBotonera		= botonera.equalsIgnoreCase("SI");								// si tiene botonera
                String	boton_duty_free	= hijo.getAttribute("botonDutyFree").trim();					// si tiene boton duty free
                String	otros_botones		= hijo.getAttribute("otrosBotones").trim();
                /**
                 * El quiosco de La Ley usa el dominio quiosco.diariolaley
                 */
                if (nombre.equals("LaLey"))
                {
                    // The name test is exact and case-sensitive on the trimmed attribute, and
                    // replace changes every occurrence in the button list.
                    otros_botones	= otros_botones.replace("quiosco.laley", "quiosco.diariolaley");
                }
                String	df_horizontal	= hijo.getAttribute("dutyFreeHorizontal").trim();
                String	df_vertical		= hijo.getAttribute("dutyFreeVertical").trim();		// duty free vertical
                String	tipo					= hijo.getAttribute("tipo").trim();

                // Only the exact string "1" counts; this attribute is not trimmed, so " 1" gives
                // false.
                boolean edicionesIndividuales	= hijo.getAttribute("edicionesIndividuales").equals("1");

                ArrayList<String>	ediciones	= new ArrayList<String>();
                // The split on commas does no trimming: "a, b" gives "a" and " b". An empty
                // attribute gives a list holding one empty string, not an empty list.
                Collections.addAll(ediciones, listaEdiciones.split(","));

                /**
                 * Añadimos el quiosco a la lista
                 */
                Kiosko k= new Kiosko(nombre, tpu, ediciones, url, hemeroteca, boolFotos, boolVideos, ediPor, tieneSelector, itemSelector, tieneBotonera, boton_duty_free, otros_botones, df_horizontal, df_vertical, tipo, edicionesIndividuales);
                // Kiosks are added in document order, one per quiosco element.
                listaQuioscos.add(k);
            }

            /**
             * Obtenemos las categorías
             */
            Element	nodoCategorias= (Element) variable.getElementsByTagName("categorias").item(0);

            // As with quioscos, only the first categorias element is read. If it is absent,
            // parsing stops here and the categories and version lists stay empty.
            NodeList listaCategoriasNL	= nodoCategorias.getElementsByTagName("categoria");

            for (int i = 0; i < listaCategoriasNL.getLength(); i++)
            {
                Element	hijo= (Element) listaCategoriasNL.item(i);

                String	nombre				= hijo.getAttribute(EtiquetasCategoria.NOMBRE);
                String	url						= hijo.getAttribute(EtiquetasCategoria.URL);
                String	df_vertical		= hijo.getAttribute(EtiquetasCategoria.DUTY_FREE_VERTICAL);
                String	df_horizontal	= hijo.getAttribute(EtiquetasCategoria.DUTY_FREE_HORIZONTAL);

                CategoriaPublicidadGrupos categoria= new CategoriaPublicidadGrupos(nombre, df_vertical, df_horizontal, url);

                listaCategorias.add(categoria);
            }

            // Obtenemos la DuttyFree externas general

            Element nodoPubli_externa = (Element) variable.getElementsByTagName("publi_externa").item(0);
            // publi_externa must exist with horizontal and vertical descendants. If any of them is
            // missing, the NullPointerException is caught, the preferences keep their old values,
            // and no version is added.
            Node nodoHorizontal = nodoPubli_externa.getElementsByTagName("horizontal").item(0); // cogemos los dos elementos del node horizontal vertical
            Node nodoVertical = nodoPubli_externa.getElementsByTagName("vertical").item(0);

            // A missing url attribute stores an empty string rather than null, so the key is
            // overwritten rather than removed.
            String urlHorizontal = ((Element) nodoHorizontal).getAttribute("url");
            String urlVertical = ((Element) nodoVertical).getAttribute("url");

            SharedPreferences									sp					= PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor					editor			= sp.edit();
            
            editor.putString("publicidad_vertical", urlVertical);

            editor.putString("publicidad_horizontal", urlHorizontal);

            // Applied before the version is read, so a failure in the version section does not
            // undo these two preferences.
            editor.apply();
            
            /**
             * Obtenemos la versión y las mejoras
             */
            Element version = (Element) variable.getElementsByTagName("version").item(0);


            // Uses the first version element in the document, with its first nombre and first
            // mejoras descendants; if either is missing, an exception is thrown and the version
            // list stays empty.
            String nombreVersion = ((Element) version.getElementsByTagName("nombre").item(0)).getTextContent();

            Element listaMejorasNL = ((Element) version.getElementsByTagName("mejoras").item(0));

            NodeList listaMejoras = listaMejorasNL.getElementsByTagName("mejora");
            ArrayList<String> listaMejorasAux = new ArrayList<String>();


            // Improvements keep document order; a mejoras element with no mejora children still
            // yields a version, with an empty list.
            for (int j = 0; j < listaMejoras.getLength(); j++)
            {
                listaMejorasAux.add(listaMejoras.item(j).getTextContent());
            }



            listaVersiones.add(new VersionMejora(nombreVersion, listaMejorasAux));

        }
        catch (UnsupportedEncodingException e)
        {
            logManager.error("UnsupportedEncodingException: " + e.getMessage());
        }
        catch (ParserConfigurationException e)
        {
            logManager.error("ParserConfigurationException: " + e.getMessage());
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

        // Returned in every case and never null; callers can detect a failure only through empty
        // lists.
        return listaArrays;
    }
}
