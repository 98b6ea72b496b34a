/*
 * Parses the home XML into a list of Grupo objects and stores the fields of the first publicidad
 * element in the default SharedPreferences. Each grupo element is filled from its direct children
 * by tag name; the publicidad block is read afterwards and saved with a single apply. Errors are
 * logged, and the list parsed so far is returned, so callers get a possibly short list but never
 * null.
 */
package air.epaper.protec.Orbyt.parser;

import air.epaper.protec.Orbyt.modelo.grupo.Grupo;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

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
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class LeerXMLHome
{
    private static class EtiquetasGrupo
    {
        /**
         * Etiquetas del grupo
         */
        public static final String GRUPO = "grupo", COLOR = "color", IMAGEN = "imagen", TITULO = "titulo",
            TEXTO = "texto", CLASE = "clase";

        /**
         * Etiqueta del tamano android del grupo
         */
        public static final String TAMANO = "tamano_android";

        /**
         * Etiqueta del nuevo android del grupo
         */
        public static final String NUEVO = "nuevo_android";

        /**
         * Etiquetas de los urls del grupo
         */
        public static final String URL_ANDROID = "URL_Android", URL_SMARTPHONE = "URL_Smartphone";
    }

    private static class EtiquetasPublicidad
    {
        /**
         * Etiqueta de la publicidad
         */
        public static final String PUBLICIDAD = "publicidad";

        /**
         * Etiquetas de la imagen y de su tamano
         */
        public static final String IMAGEN = "imagen", SIZE = "tamano_android";

        /**
         * Etiquetas de las urls de la publicidad
         */
        public static final String URL_ANDROID = "URL_Android", URL_SMARTPHONE = "URL_Smartphone";
    }

    private static final LogManager logManager = new LogManager(LeerXMLHome.class.getName());

    /**
     * Parsea los grupos del home y guarda la publicidad en las preferencias
     *
     * @return lista con los grupos del home
     */
    public static ArrayList<Grupo> parseaXMLHome(String stringXML, Context context)
    {
        // Created outside the try so that, when an exception stops parsing, the groups added
        // before it are still returned.
        ArrayList<Grupo>	listaGrupos	= new ArrayList<Grupo>();

        DocumentBuilderFactory	dbf	= DocumentBuilderFactory.newInstance();

        try
        {
            DocumentBuilder	db	= dbf.newDocumentBuilder();

            InputStream	is	= new ByteArrayInputStream(stringXML.getBytes("UTF-8"));

            Document doc			= db.parse(is);
            Element variable	= doc.getDocumentElement();

            // Matches grupo elements at any depth below the root, in document order.
            NodeList listaGruposXML	= variable.getElementsByTagName(EtiquetasGrupo.GRUPO);

            /**
             * Recogemos los grupos
             */
            for (int i = 0; i < listaGruposXML.getLength(); i++)
            {
                Element	grupoXML	= (Element) listaGruposXML.item(i);
                // Only direct children are examined. Whitespace text nodes are named "#text" and
                // match no tag, so they are ignored, as are unknown elements; a repeated tag
                // overwrites the earlier value.
                NodeList caracteristicasnl	= grupoXML.getChildNodes();

                Grupo g	= new Grupo();

                for (int j = 0; j < caracteristicasnl.getLength(); j++)
                {
                    Node	p	= caracteristicasnl.item(j);
                    String	n	= p.getNodeName();

                    if (n.equals(EtiquetasGrupo.COLOR))
                    {
                        g.setColor(p.getTextContent());
                    }
                    else if (n.equals(EtiquetasGrupo.IMAGEN))
                    {
                        g.setImagen(p.getTextContent());
                    }
                    else if (n.equals(EtiquetasGrupo.TITULO))
                    {
                        g.setTitulo(p.getTextContent());
                    }
                    else if (n.equals(EtiquetasGrupo.TEXTO))
                    {
                        g.setTexto(p.getTextContent());
                    }
                    else if (n.equals(EtiquetasGrupo.CLASE))
                    {
                        // A non-numeric clase or tamano_android throws NumberFormatException. This
                        // group is then not added, later groups are skipped, and the advertising
                        // preferences are left untouched because the editor is never applied.
                        g.setClase(Integer.parseInt(p.getTextContent()));
                    }
                    else if (n.equals(EtiquetasGrupo.TAMANO))
                    {
                        g.setSizeAndroid(Integer.parseInt(p.getTextContent()));
                    }
                    else if (n.equals(EtiquetasGrupo.NUEVO))
                    {
                        // Any value other than "no", in any case, marks the group as new; this
                        // includes an empty element.
                        g.setNuevoAndroid(!p.getTextContent().equalsIgnoreCase("no"));
                    }
                    else if (n.equals(EtiquetasGrupo.URL_ANDROID))
                    {
                        g.setUrlAndroid(p.getTextContent());
                    }
                    else if (n.equals(EtiquetasGrupo.URL_SMARTPHONE))
                    {
                        g.setUrlSmartphone(p.getTextContent());
                    }
                }

                // A group is added even when none of its children matched, leaving a Grupo with
                // whatever defaults its constructor sets.
                listaGrupos.add(g);
            }

            /**
             * Ahora recogemos la publicidad
             */
            NodeList listaPublicidadXML	= variable.getElementsByTagName(EtiquetasPublicidad.PUBLICIDAD);

            SharedPreferences				sp	= PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor	editor	= sp.edit();

            // Only the first publicidad element is read; when there is none, all four keys are
            // cleared.
            if (listaPublicidadXML.getLength() > 0)
            {
                Element	publicidadXML	= (Element) listaPublicidadXML.item(0);
                NodeList caracteristicasnl	= publicidadXML.getChildNodes();

                for (int j = 0; j < caracteristicasnl.getLength(); j++)
                {
                    Node	p	= caracteristicasnl.item(j);
                    // A key is written only when its child element is present, so a publicidad
                    // block that lacks a child leaves that key's earlier value in place.
                    String	n	= p.getNodeName();

                    if (n.equals(EtiquetasPublicidad.IMAGEN))
                    {
                        editor.putString("publicidad_imagen", p.getTextContent());
                    }
                    else if (n.equals(EtiquetasPublicidad.SIZE))
                    {
                        // The key "publicicidad_size" is used both here and in the clearing
                        // branch; code that reads the size must use exactly this key.
                        editor.putString("publicicidad_size", p.getTextContent());
                    }
                    else if (n.equals(EtiquetasPublicidad.URL_ANDROID))
                    {
                        editor.putString("publicidad_url", p.getTextContent());
                    }
                    else if (n.equals(EtiquetasPublicidad.URL_SMARTPHONE))
                    {
                        editor.putString("publicidad_smartphone", p.getTextContent());
                    }
                }
            }
            else
            {
                // SharedPreferences.Editor treats a null string value as a removal, so these calls
                // delete the keys.
                editor.putString("publicidad_imagen", null);
                editor.putString("publicicidad_size", null);
                editor.putString("publicidad_url", null);
                editor.putString("publicidad_smartphone", null);
            }

            // apply writes the edits asynchronously. It is reached only when every group parsed,
            // since an earlier exception jumps past it.
            editor.apply();
        }
        catch (UnsupportedEncodingException e)
        {
            logManager.error("UnsupportedEncodingException: " + e.getMessage());

            e.printStackTrace();
        }
        catch (ParserConfigurationException e)
        {
            logManager.error("ParserConfigurationException: " + e.getMessage());

            e.printStackTrace();
        }
        catch (SAXException e)
        {
            logManager.error("SAXException: " + e.getMessage());

            e.printStackTrace();
        }
        catch (IOException e)
        {
            logManager.error("IOException: " + e.getMessage());

            e.printStackTrace();
        }
        catch (Exception e)
        {
            logManager.error("Exception: " + e.getMessage());

            e.printStackTrace();
        }

        // An empty list means either that there were no grupo elements or that a failure happened
        // before the first group was complete.
        return listaGrupos;
    }
}
