package air.epaper.protec.Orbyt.parser;

import air.epaper.protec.Orbyt.modelo.menu.CategoriaMenu;
import air.epaper.protec.Orbyt.modelo.menu.GrupoMenu;
import air.epaper.protec.Orbyt.modelo.menu.PublicacionMenu;

import com.lanrelor.utils.logmanager.LogManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class LeerMenu {
	
    private static final LogManager logManager = new LogManager(LeerMenu.class.getName());

    public static ArrayList<GrupoMenu> parseaXMLMenu(String xml)
    {
        ArrayList<GrupoMenu> listaGruposMenu = new ArrayList<GrupoMenu>();

        DocumentBuilderFactory db = DocumentBuilderFactory.newInstance();
        DocumentBuilder dob;
        try {
            dob = db.newDocumentBuilder();

            InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(xml));

            Document doc = dob.parse(new ByteArrayInputStream(xml.getBytes()));
            Element nodoRaiz = doc.getDocumentElement();

            // Obtenemos el listado de los nodos 'grupo'
            NodeList listaNodos = nodoRaiz.getElementsByTagName(EtiquetasGrupo.GRUPO);

            Node nodoGrupoMenu;

            for (int i = 0; i < listaNodos.getLength(); i++) {

                nodoGrupoMenu = listaNodos.item(i);

                // si la etiqueta['label'] del grupo no es igual a 'MI QUIOSCO' o a 'PORTADA' o a 'HOME' lo añadimos
                if (!omitirGrupo(nodoGrupoMenu)) {
                    listaGruposMenu.add(getGrupoMenu(nodoGrupoMenu));
                }

            }

        } catch (UnsupportedEncodingException e) {
        	logManager.error("UnsupportedEncodingException: " + e.getMessage());
            e.printStackTrace();


        } catch (ParserConfigurationException e) {
        	logManager.error("ParserConfigurationException: " + e.getMessage());
            e.printStackTrace();
        } catch (SAXException e) {
        	logManager.error("SAXException: " + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
        	logManager.error("IOException: " + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
        	logManager.error("Exception: " + e.getMessage());
            e.printStackTrace();
        }

        return listaGruposMenu;
    }
    
    private static boolean omitirGrupo(Node nodoGrupoMenu)
    {
        // Comprobamos si el grupo es 'MI QUIOSCO', 'PORTADA' o 'HOME' para no incluirlo en la lista
        Element elementoGrupoMenu = (Element) nodoGrupoMenu;

        // Determinamos el nombre del grupo
        String nombreGrupo = elementoGrupoMenu.getAttribute(EtiquetasGrupo.LABEL);

        return (nombreGrupo.compareTo(EtiquetasCategoria.LABEL_MI_QUIOSCO) == 0
                || nombreGrupo.compareTo(EtiquetasCategoria.LABEL_PORTADA) == 0
                || nombreGrupo.compareTo(EtiquetasCategoria.LABEL_HOME) == 0);
    }

    private static GrupoMenu getGrupoMenu(Node nodoGrupoMenu)
    {
        Element elementoGrupoMenu = (Element) nodoGrupoMenu;

        // Determinamos el id, label, nombre-color, link de las etiquetas del grupo
        String idGrupo = elementoGrupoMenu.getAttribute(EtiquetasGrupo.ID);
        String labelGrupo = elementoGrupoMenu.getAttribute(EtiquetasGrupo.LABEL);
        String colorGrupo = elementoGrupoMenu.getAttribute(EtiquetasGrupo.NOMBRE_COLOR);
        String nombreColor = elementoGrupoMenu.getAttribute(EtiquetasGrupo.NOMBRE_COLOR);
        String linkGrupo = elementoGrupoMenu.getAttribute(EtiquetasGrupo.LINK);

        // Obtenemos los nodos categoria o publicacion que pueden tener el grupo
        NodeList nodosHijos = nodoGrupoMenu.getChildNodes();

        // Definmos un nodo item para poder cargar cada uno de los hijos que vaya leyendo...
        Node nodoItem;

        // definimos un arraylist vactio para poder cargar las categorias que contiene el grupo
        ArrayList<CategoriaMenu> listaCategoriasMenu = new ArrayList<CategoriaMenu>();

        // definimos un arraylist vacio para poder cargar las publicaciones que contiene el grupo
        ArrayList<PublicacionMenu> listaPublicaciones = new ArrayList<PublicacionMenu>();

        for (int j = 0; j < nodosHijos.getLength(); j++) {

            nodoItem = nodosHijos.item(j);

            // determinamos el nombre del itemMenu
            String nombreItemMenu = nodoItem.getNodeName();

            if (nombreItemMenu.equals(EtiquetasCategoria.CATEGORIA)) { // Si el itemMenu es una categoria...
                listaCategoriasMenu.add(getCategoriaMenu(nodoItem));
            }
            else if (nombreItemMenu.equals(EtiquetasPublicacion.PUBLICACION)) { // Si el itemMenu es una publicacion...
                listaPublicaciones.add(getPublicacionMenu(nodoItem));
            }

        }

        // Creamos un objeto grupoMenu y lo devolvemos
        return new GrupoMenu(Integer.parseInt(idGrupo), labelGrupo,
                colorGrupo, nombreColor, listaCategoriasMenu, listaPublicaciones, linkGrupo);
    }

    private static CategoriaMenu getCategoriaMenu(Node nodoCategoriaMenu)
    {
        Element elementoCategoria = (Element) nodoCategoriaMenu;

        // Determinamos el id, label y color de las etiquetas de la categoria
        String idCategoria = elementoCategoria.getAttribute(EtiquetasCategoria.ID);
        String etiquetaCategoria = elementoCategoria.getAttribute(EtiquetasCategoria.LABEL);
        String colorCategoria = elementoCategoria.getAttribute(EtiquetasCategoria.COLOR);

        // definimos un arraylist vacio para poder cargar las publicaciones de la categoria
        ArrayList<PublicacionMenu> listaPublicaciones = new ArrayList<PublicacionMenu>();

        // Obtenemos los nodos publicacion de la categoria
        NodeList nodosHijos = nodoCategoriaMenu.getChildNodes();

        // Definmos un nodo item para poder cargar cada uno de los hijos que vaya leyendo...
        Node nodoItem;

        for (int j = 0; j < nodosHijos.getLength(); j++) {

            nodoItem = nodosHijos.item(j);

            // determinamos el nombre del itemMenu
            String nombreItemCategoria = nodoItem.getNodeName();

            // nos aseguramos de que la publicacion es una publicacion
            if (nombreItemCategoria.equals(EtiquetasPublicacion.PUBLICACION)) { // Si el itemMenu es una publicacion...
                listaPublicaciones.add(getPublicacionMenu(nodoItem));
            }

        }

        // Creamos un objeto categoriaMenu y lo devolvemos
        return new CategoriaMenu(Integer.parseInt(idCategoria), etiquetaCategoria, colorCategoria, listaPublicaciones);
    }

    private static PublicacionMenu getPublicacionMenu(Node nodoPublicacionMenu)
    {
        Element elementoPublicacion = (Element) nodoPublicacionMenu;

        // Determinamos el id, color, label, icon y link de las etiquetas
        String idPublicacion = elementoPublicacion.getAttribute(EtiquetasPublicacion.ID);
        String colorPublicacion = elementoPublicacion.getAttribute(EtiquetasPublicacion.COLOR);
        String etiquetaPublicacion = elementoPublicacion.getAttribute(EtiquetasPublicacion.LABEL);
        String iconoPublicacion = elementoPublicacion.getAttribute(EtiquetasPublicacion.ICON);
        String linkPublicacion = elementoPublicacion.getAttribute(EtiquetasPublicacion.LINK);

        // Creamos un objeto publicacionesMenu y lo devolvemos
        return new PublicacionMenu(Integer.parseInt(idPublicacion), colorPublicacion, etiquetaPublicacion,
                iconoPublicacion, linkPublicacion);
    }

    private static class EtiquetasGrupo {
        public static final String GRUPO = "grupo";

        public static final String ID = "id";
        public static final String LABEL = "label";
        public static final String COLOR = "nombrecolor";
        public static final String NOMBRE_COLOR = "nombrecolor";
        public static final String LINK = "link";
    }

    private static class EtiquetasCategoria {
        public static final String CATEGORIA = "categoria";

        public static final String ID = "id";
        public static final String LABEL = "label";
        public static final String COLOR = "color";

        public static final String LABEL_MI_QUIOSCO = "MI QUIOSCO";
        public static final String LABEL_PORTADA = "PORTADA";
        public static final String LABEL_HOME = "HOME";
    }

    private static class EtiquetasPublicacion {
        public static final String PUBLICACION = "publicacion";

        public static final String ID = "id";
        public static final String COLOR = "color";
        public static final String LABEL = "label";
        public static final String ICON = "icon";
        public static final String LINK = "link";
    }


	
	

}
