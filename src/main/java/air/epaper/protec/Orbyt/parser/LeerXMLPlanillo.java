/*
 * Reads a page-layout XML for one edition into a Planillo made of pages and of sections with their
 * articles, and separately reads just the edition name from such XML. parsearPlanillo takes the
 * root's id, name and image attribute, builds a download base path from the kiosk URL and edition
 * name, then feeds each PAGINA to getPagina with that path and each SECCION to getSeccion. Pages
 * lacking a low-resolution or PDF file and sections without a name are left out. Parse failures
 * are logged and give a null Planillo, while numeric attributes that fail to parse fall back to
 * defaults.
 */
package air.epaper.protec.Orbyt.parser;

import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.pdf.Articulo;
import air.epaper.protec.Orbyt.modelo.pdf.PaginaPlanillo;
import air.epaper.protec.Orbyt.modelo.pdf.Planillo;
import air.epaper.protec.Orbyt.modelo.pdf.Seccion;

import com.lanrelor.utils.logmanager.LogManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class LeerXMLPlanillo {

	private static final LogManager logManager = new LogManager(LeerXMLPlanillo.class.getName());

	/**
	 * Root attributes and the two group tags searched under the root.
	 */
	private static class EtiquetasPlanillo {
		public static final String NOMBRE = "NOMBRE";
		public static final String ID = "ID";
		public static final String IMG_ONLINE = "IMGONLINE";
		public static final String PAGINAS = "PAGINAS";
		public static final String SECCIONES = "SECCIONES";
	}

	/**
	 * Attributes of each PAGINA element read by getPagina; the FILE_ values are names relative to
	 * the download path.
	 */
	private static class EtiquetasPaginas {
		public static final String PAGINA = "PAGINA";
		public static final String ID = "ID";
		public static final String INDICE = "INDICE";
		public static final String N_PAG_PLA = "N_PAG_PLA";
		public static final String ALTO = "ALTO";
		public static final String ANCHO = "ANCHO";
		public static final String ZOOM_ALTA = "ZOOM_ALTA";
		public static final String ZOOM_MEDIA = "ZOOM_MEDIA";
		public static final String ZOOM_BAJA = "ZOOM_BAJA";
		public static final String TIPO_PAG = "TIPOPAG";
		public static final String FILE_ALTA = "FILE_ALTA";
		public static final String FILE_MEDIA = "FILE_MEDIA";
		public static final String FILE_BAJA = "FILE_BAJA";
		public static final String FILE_PAGE = "FILE_PAGE";
		public static final String FILE_PDF = "FILE_PDF";
		public static final String BACKGROUND_COLOR = "BCKCOLOR";
		public static final String SECCION = "SECCION";
		public static final String N_SIN_DESC = "N_SIN_DESC";
	}

	private static class EtiquetasSecciones {
		public static final String SECCION = "SECCION";
		public static final String NOMBRE = "NOMBRE";
		public static final String ARTICULO = "ARTICULO";
	}

	/**
	 * Attributes of each ARTICULO element read by getSeccion.
	 */
	private static class EtiquetasArticulos {
		public static final String ID = "ID";
		public static final String INDICE = "INDICE";
		public static final String NUM_NOM_PLA_PRO = "NUMNOMPLAPRO";
		public static final String PAGINA = "PAGINA";
		public static final String ANTETITULO = "ANTETITULO";
		public static final String TITULO = "TITULO";
		public static final String SUBTITULO = "SUBTITULO";
		public static final String TEXTO = "TEXTO";
	}

	/**
	 * Returns null on any caught failure, including a missing PAGINAS or SECCIONES group, whose
	 * item(0) is then null so the following call throws into the generic handler.
	 */
	public static Planillo parsearPlanillo(String xml, Kiosko kiosko, String nombreEdicionP) {
		Planillo planillo = null;
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// el parser no admite estas opciones
		}
		DocumentBuilder db = null;
		try {

			db = dbf.newDocumentBuilder();
			InputSource inStream = new InputSource();
			inStream.setByteStream(new ByteArrayInputStream(xml.getBytes("UTF-8")));
			Document doc = db.parse(inStream);
			Element elemento = doc.getDocumentElement();

			int id = 0;
			try {
				// Unlike the page and article fields, a bad root ID is logged; it still stays 0.
				id = Integer.parseInt(elemento.getAttribute(EtiquetasPlanillo.ID));
			} catch (NumberFormatException e) {
				LeerXMLPlanillo.logManager.error("NumberFormatException: " + e.getMessage());
			}
			String imgOnline = elemento.getAttribute(EtiquetasPlanillo.IMG_ONLINE);
			String nombre = elemento.getAttribute(EtiquetasPlanillo.NOMBRE);

			NodeList nPaginas = elemento.getElementsByTagName(EtiquetasPlanillo.PAGINAS);
			NodeList nl = ((Element) nPaginas.item(0)).getElementsByTagName(EtiquetasPaginas.PAGINA);
			ArrayList<PaginaPlanillo> paginas = new ArrayList<PaginaPlanillo>();
			// Only spaces in the edition name are encoded: with kiosk URL U and edition "A B" this
			// gives U/epaper/xml_epaper/A%20B/. Every page file name is appended to it.
			String pathParaDescargas = kiosko.getUrl() + "/epaper/xml_epaper/" + nombreEdicionP.replace(" ", "%20") + "/";
			for (int i = 0; i < nl.getLength(); i++) {
				// getPagina returns null for pages it rejects; those are skipped, so list
				// positions need not match page indices.
				PaginaPlanillo pag = getPagina((Element) nl.item(i), pathParaDescargas);
				if (pag != null) {
					paginas.add(pag);
				}
			}

			NodeList nSecciones = elemento.getElementsByTagName(EtiquetasPlanillo.SECCIONES);
			NodeList nList = ((Element) nSecciones.item(0)).getElementsByTagName(EtiquetasSecciones.SECCION);
			ArrayList<Seccion> secciones = new ArrayList<Seccion>();
			for (int i = 0; i < nList.getLength(); i++) {
				// getSeccion is called again to build the section that is kept; sections whose
				// NOMBRE is empty or absent are dropped.
				if (!getSeccion((Element) nList.item(i)).getNombre().equals("")) {
					secciones.add(getSeccion((Element) nList.item(i)));
				}
			}

			// The stylesheet location depends on the kiosk URL alone, not on the edition.
			String xsl = kiosko.getUrl() + "/epaper/xml_epaper/";
			xsl = xsl + "/epaper.xsl";

			planillo = new Planillo(id, imgOnline, nombre, xsl, paginas, secciones);
		} catch (UnsupportedEncodingException e) {
			LeerXMLPlanillo.logManager.error("UnsupportedEncodingException: " + e.getMessage());
		} catch (ParserConfigurationException e) {
			LeerXMLPlanillo.logManager.error("ParserConfigurationException: " + e.getMessage());
		} catch (SAXException e) {
			LeerXMLPlanillo.logManager.error("SAXException: " + e.getMessage());
			// Besides the log entry, these handlers also print the stack trace.
			e.printStackTrace();
		} catch (IOException e) {
			LeerXMLPlanillo.logManager.error("IOException: " + e.getMessage());
			e.printStackTrace();
		} catch (Exception e) {
			LeerXMLPlanillo.logManager.error("Exception: " + e.getMessage());
			e.printStackTrace();
		}

		return planillo;
	}

	/**
	 * Builds a Seccion from its name and every ARTICULO below it, found at any depth; a section
	 * with no articles yields an empty list.
	 */
	private static Seccion getSeccion(Element seccion) {
		String nombre = seccion.getAttribute(EtiquetasSecciones.NOMBRE);
		ArrayList<Articulo> articulos = new ArrayList<Articulo>();
		NodeList nArticulos = seccion.getElementsByTagName(EtiquetasSecciones.ARTICULO);
		Element elemento;
		for (int i = 0; i < nArticulos.getLength(); i++) {
			elemento = (Element) nArticulos.item(i);
			int id = 0;
			try {
				// ID, INDICE and PAGINA fall back to 0 silently when absent or not an integer; the
				// text fields stay "" when absent.
				id = Integer.parseInt(elemento.getAttribute(EtiquetasArticulos.ID));
			} catch (NumberFormatException e) {
				// se deja el valor por defecto
			}
			int indice = 0;
			try {
				indice = Integer.parseInt(elemento.getAttribute(EtiquetasArticulos.INDICE));
			} catch (NumberFormatException e) {
				// se deja el valor por defecto
			}
			String numNomPlaPro = elemento.getAttribute(EtiquetasArticulos.NUM_NOM_PLA_PRO);
			int pagina = 0;
			try {
				pagina = Integer.parseInt(elemento.getAttribute(EtiquetasArticulos.PAGINA));
			} catch (NumberFormatException e) {
				// se deja el valor por defecto
			}
			String subtitulo = elemento.getAttribute(EtiquetasArticulos.SUBTITULO);
			String antetitulo = elemento.getAttribute(EtiquetasArticulos.ANTETITULO);
			String titulo = elemento.getAttribute(EtiquetasArticulos.TITULO);
			String texto = elemento.getAttribute(EtiquetasArticulos.TEXTO);

			Articulo art = new Articulo(id, indice, numNomPlaPro, pagina, antetitulo, titulo, subtitulo, texto);
			articulos.add(art);
		}
		return new Seccion(nombre, articulos);
	}

	/**
	 * Each file attribute is appended to the download path; numeric fields fall back to defaults
	 * without logging.
	 */
	private static PaginaPlanillo getPagina(Element pagina, String pahtParaDescargas) {
		int alto = 0;
		try {
			alto = Integer.parseInt(pagina.getAttribute(EtiquetasPaginas.ALTO));
		} catch (NumberFormatException e) {
			// se deja el valor por defecto
		}
		int ancho = 0;
		try {
			ancho = Integer.parseInt(pagina.getAttribute(EtiquetasPaginas.ANCHO));
		} catch (NumberFormatException e) {
			// se deja el valor por defecto
		}
		String bckColor = pagina.getAttribute(EtiquetasPaginas.BACKGROUND_COLOR);
		// An absent file attribute leaves just the path, which ends in "/"; the final check relies
		// on that.
		String fileAlta = pahtParaDescargas.concat(pagina.getAttribute(EtiquetasPaginas.FILE_ALTA));
		String fileBaja = pahtParaDescargas.concat(pagina.getAttribute(EtiquetasPaginas.FILE_BAJA));
		String fileMedia = pahtParaDescargas.concat(pagina.getAttribute(EtiquetasPaginas.FILE_MEDIA));
		String filePage = pahtParaDescargas.concat(pagina.getAttribute(EtiquetasPaginas.FILE_PAGE));
		String filePdf = pahtParaDescargas.concat(pagina.getAttribute(EtiquetasPaginas.FILE_PDF));
		int id = 0;
		try {
			id = Integer.parseInt(pagina.getAttribute(EtiquetasPaginas.ID));
		} catch (NumberFormatException e) {
			// se deja el valor por defecto
		}
		int indice = 0;
		try {
			indice = Integer.parseInt(pagina.getAttribute(EtiquetasPaginas.INDICE));
		} catch (NumberFormatException e) {
			// se deja el valor por defecto
		}
		int nPag = 0;
		try {
			nPag = Integer.parseInt(pagina.getAttribute(EtiquetasPaginas.N_PAG_PLA));
		} catch (NumberFormatException e) {
			// se deja el valor por defecto
		}
		int nSinDesc = 0;
		try {
			nSinDesc = Integer.parseInt(pagina.getAttribute(EtiquetasPaginas.N_SIN_DESC));
		} catch (NumberFormatException e) {
			// se deja el valor por defecto
		}
		String seccion = pagina.getAttribute(EtiquetasPaginas.SECCION);
		String tipoPag = pagina.getAttribute(EtiquetasPaginas.TIPO_PAG);
		// Zoom defaults differ: high and medium 100, low 10, used when the attribute is absent or
		// not an integer.
		int zoomAlta = 100;
		try {
			zoomAlta = Integer.parseInt(pagina.getAttribute(EtiquetasPaginas.ZOOM_ALTA));
		} catch (NumberFormatException e) {
			// se deja el valor por defecto
		}
		int zoomBaja = 10;
		try {
			zoomBaja = Integer.parseInt(pagina.getAttribute(EtiquetasPaginas.ZOOM_BAJA));
		} catch (NumberFormatException e) {
			// se deja el valor por defecto
		}
		int zoomMedia = 100;
		try {
			zoomMedia = Integer.parseInt(pagina.getAttribute(EtiquetasPaginas.ZOOM_MEDIA));
		} catch (NumberFormatException e) {
			// se deja el valor por defecto
		}
		// sin fichero de baja o de PDF la página no se usa
		if (!fileBaja.endsWith("/") && !filePdf.endsWith("/")) {
			// Because the path ends in "/", a page lacking FILE_PDF gets filePdf equal to the bare
			// path, so this test fails and null is returned.
			return new PaginaPlanillo(alto, ancho, bckColor, fileAlta, fileBaja, fileMedia, filePage, filePdf, id, indice, nPag, nSinDesc, seccion, tipoPag, zoomAlta, zoomBaja, zoomMedia);
		} else {
			return null;
		}
	}

	/**
	 * Parses the XML only to read the root's NOMBRE attribute; returns "" when parsing fails or
	 * the attribute is absent. Runtime exceptions, such as one from a null xml, are not caught
	 * here and reach the caller.
	 */
	public static String parseaNombreEdicion(String xml) {
		String contenido = "";
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// el parser no admite estas opciones
		}
		DocumentBuilder db = null;
		try {

			db = dbf.newDocumentBuilder();
			InputSource inStream = new InputSource();
			inStream.setByteStream(new ByteArrayInputStream(xml.getBytes("UTF-8")));
			Document doc = db.parse(inStream);
			Element elemento = doc.getDocumentElement();
			// The same attribute that parsearPlanillo stores as the planillo name.
			contenido = elemento.getAttribute("NOMBRE");

		} catch (ParserConfigurationException e) {
			LeerXMLPlanillo.logManager.error("ParserConfigurationException: " + e.getMessage());
		} catch (SAXException e) {
			LeerXMLPlanillo.logManager.error("SAXException: " + e.getMessage());
		} catch (UnsupportedEncodingException e) {
			LeerXMLPlanillo.logManager.error("UnsupportedEncodingException: " + e.getMessage());
		} catch (IOException e) {
			LeerXMLPlanillo.logManager.error("IOException: " + e.getMessage());
		}

		return contenido;
	}
}
