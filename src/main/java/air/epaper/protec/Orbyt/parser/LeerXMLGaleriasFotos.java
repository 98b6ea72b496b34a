/*
 * Turns a gallery XML string into a GaleriaFotos. parsearContenidoGalerias walks every CONTENIDO
 * element and, according to its IDTIPCON code, hands it to parsearTitulo, parseURLFoto or
 * parsearPieDeFoto, collecting a title, a list of photo URLs and a list of captions. Photos and
 * captions are then paired by position, and the gallery URL is split into a base path and an id.
 * Any exception along the way is logged and the method returns null instead of a partial gallery.
 */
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

public class LeerXMLGaleriasFotos
{
    /**
     * Element and attribute names read from the gallery XML, plus the IDTIPCON codes the switch
     * dispatches on: 1 for the title, 6 for a caption, 8 for a photo; any other code is skipped.
     */
    private static class EtiquetasContenido
    {
        public static final String CONTENIDO = "CONTENIDO";

        public static final String TIPCON = "TIPCON";

        public static final String ID_TIP_CON = "IDTIPCON";

        public static final int TIPO_TITULO= 1;

        public static final int TIPO_PIE = 6;

        public static final int TIPO_FOTO = 8;

        public static final String ESTILO = "ESTILO";

        public static final String CAJAS = "CAJAS";

        public static final String PARRAFO = "PARRAFO";

        public static final String CARACTER = "CARACTER";

        /**
         * Compared case-insensitively with the TIPCON attribute of each PARRAFO; only paragraphs
         * that match contribute to the title.
         */
        public static final String TITULO = "Ttulo";

        public static final String PIE_DE_FOTO = "Pie de foto";

        public static final String FIRMA_DE_FOTO = "FIRMA DE FOTO";
    }

    private static final LogManager logManager = new LogManager(LeerXMLGaleriasFotos.class.getName());

    public static GaleriaFotos parsearContenidoGalerias(String contenidoGalerias, String urlGaleria)
    {
        logManager.info("STARTED PARSING");
        logManager.debug("URL: " + urlGaleria);

        DocumentBuilderFactory	documentBuilderFactory	= DocumentBuilderFactory.newInstance();

        try
        {
            DocumentBuilder	documentBuilder	= documentBuilderFactory.newDocumentBuilder();

            // The string is re-encoded as UTF-8 bytes before parsing, so any encoding declared in
            // the XML prolog must agree with UTF-8 for non-ASCII text to be read correctly.
            InputStream inputStream	= new ByteArrayInputStream(contenidoGalerias.getBytes("UTF-8"));

            Document document	= documentBuilder.parse(inputStream);

            Element raizXML		= document.getDocumentElement();

            NodeList nl	= raizXML.getElementsByTagName(EtiquetasContenido.CONTENIDO);

            ArrayList<String>	url_fotos	= new ArrayList<String>();

            ArrayList<String>	pies_de_foto= new ArrayList<String>();

            String titulo = "";
            for (int i = 0; i < nl.getLength(); i++)
            {
                Element contenido = (Element) nl.item(i);

                // A missing IDTIPCON reads as an empty string, so parseInt throws
                // NumberFormatException and the generic catch below turns the whole gallery into
                // null.
                int	tipo_contenido	= Integer.parseInt(contenido.getAttribute(EtiquetasContenido.ID_TIP_CON));

                // Each title block overwrites the previous one, so the last one wins; photos and
                // captions accumulate in document order.
                switch (tipo_contenido)
                {
                    case EtiquetasContenido.TIPO_TITULO:
                        titulo = parsearTitulo(contenido);
                        break;
                    case EtiquetasContenido.TIPO_FOTO:
                        url_fotos.add(parseURLFoto(contenido));
                        break;

                    case EtiquetasContenido.TIPO_PIE:
                        pies_de_foto.add(parsearPieDeFoto(contenido));
                        break;
                }
            }

            ArrayList<Foto>	listaFotos = new ArrayList<Foto>();

            // Pairing is purely positional: the i-th photo gets the i-th caption. With 3 photos
            // and 2 captions the third photo gets an empty caption; with 2 photos and 3 captions
            // the third caption is dropped.
            for (int i = 0; i < url_fotos.size(); i++)
            {
                Foto foto;

                if (i < pies_de_foto.size())
                {
                    foto = new Foto(pies_de_foto.get(i), url_fotos.get(i));
                }
                else
                {
                    foto = new Foto("", url_fotos.get(i));
                }

                listaFotos.add(foto);
            }

            String rutaBase;

            String idGaleria;

            // Example: "a/b/c/d" splits into [a, b, c, d], giving idGaleria "c" and rutaBase
            // "a/b/". String.split drops trailing empty strings, so "a/b/c/" gives [a, b, c] and
            // id "b". A URL with no slash makes split.length - 2 negative; that exception is
            // caught and null is returned.
            String[]	split	= urlGaleria.split("/");

            idGaleria	= split[split.length - 2];

            rutaBase	= "";

            for (int i = 0; i < split.length - 2; i++)
            {
                rutaBase	+= split[i] + "/";
            }

            GaleriaFotos galeriaFotos	= new GaleriaFotos(titulo, idGaleria, rutaBase, 1, listaFotos);

            return galeriaFotos;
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

        return null;
    }

    /**
     * Takes the full text of the photo element and deletes the text of its first CAJAS descendant,
     * leaving the URL; for example, text "foto.jpgXY" with CAJAS text "XY" becomes "foto.jpg".
     * String.replace removes every occurrence of that text, and surrounding whitespace is kept
     * because nothing is trimmed.
     */
    private static String parseURLFoto(Element contenido)
    {
        String contenidoFoto= contenido.getTextContent();

        NodeList cajas		= contenido.getElementsByTagName(EtiquetasContenido.CAJAS);

        if (cajas.getLength() > 0)
        {
            Element ip					= (Element) cajas.item(0);
            String contenidoIP	= ip.getTextContent();
            contenidoFoto				= contenidoFoto.replace(contenidoIP, "");
        }

        return contenidoFoto;
    }

    /**
     * Concatenates the text of every CARACTER inside each PARRAFO whose TIPCON matches the title
     * tag, with no separator between characters or paragraphs; returns an empty string when no
     * paragraph matches.
     */
    private static String parsearTitulo(Element contenido)
    {
        NodeList listaParrafo		= contenido.getElementsByTagName(EtiquetasContenido.PARRAFO);
        String	tituloGaleria		= "";

        for (int i = 0; i < listaParrafo.getLength(); i++)
        {
            Element	parrafoActual	= (Element) listaParrafo.item(i);
            String	tipCon				= parrafoActual.getAttribute(EtiquetasContenido.TIPCON);

            if (tipCon.equalsIgnoreCase(EtiquetasContenido.TITULO))
            {
                NodeList listaCaracteres		= parrafoActual.getElementsByTagName(EtiquetasContenido.CARACTER);
                String	contenidoTitulo	= "";

                for (int j = 0; j < listaCaracteres.getLength(); j++)
                {
                    Element caracter= (Element) listaCaracteres.item(j);
                    String	texto		= caracter.getTextContent();

                    contenidoTitulo	+= texto;
                }

                tituloGaleria	+= contenidoTitulo;
            }
        }

        return tituloGaleria;
    }

    /**
     * Builds a caption from the PARRAFO elements whose TIPCON matches the caption tag. A CARACTER
     * styled as the photo signature is appended, and any other CARACTER replaces the text so far;
     * with characters A, B(signature), C, D(signature) the value goes A, AB, C, CD. Each matching
     * paragraph starts from the previous paragraph's result, which survives only until that
     * paragraph's first replacement.
     */
    private static String parsearPieDeFoto(Element contenido)
    {
        NodeList listaParrafo	= contenido.getElementsByTagName(EtiquetasContenido.PARRAFO);
        String	pieDeFoto		= "";

        for (int i = 0; i < listaParrafo.getLength(); i++)
        {
            Element	parrafoActual	= (Element) listaParrafo.item(i);
            String	tipCon				= parrafoActual.getAttribute(EtiquetasContenido.TIPCON);

            if (tipCon.equalsIgnoreCase(EtiquetasContenido.PIE_DE_FOTO))
            {
                NodeList listaCaracteres	= parrafoActual.getElementsByTagName(EtiquetasContenido.CARACTER);
                String	pie_de_foto		= pieDeFoto;

                for (int j = 0; j < listaCaracteres.getLength(); j++)
                {
                    Element	caracter= (Element) listaCaracteres.item(j);

                    if (caracter.getAttribute(EtiquetasContenido.ESTILO).equalsIgnoreCase(EtiquetasContenido.FIRMA_DE_FOTO))
                    {
                        pie_de_foto+= caracter.getTextContent();
                    }
                    else
                    {
                        pie_de_foto	= caracter.getTextContent();
                    }
                }

                pieDeFoto	= pie_de_foto;
            }
        }

        return pieDeFoto;
    }
}
