/*
 * Turns a newspaper XML catalogue into one PublicacionPeriodico holding the editions plus the
 * supplements, magazines and documents attached to them. parsearPeriodico parses the string into a
 * DOM, takes the first Ediciones, Suplementos, Revistas and Documentos element it finds, and hands
 * the items inside each to a matching parse method. The editions are parsed first because the
 * three attached-publication parsers receive that list and use its names as the default set of
 * editions an item appears in. Any failure, including one bad date, is logged and turns the whole
 * result into null.
 */
package air.epaper.protec.Orbyt.parser;

import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.publicacion.Documento;
import air.epaper.protec.Orbyt.modelo.publicacion.Edicion;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionPeriodico;
import air.epaper.protec.Orbyt.modelo.publicacion.RevistaAdjunta;
import air.epaper.protec.Orbyt.modelo.publicacion.Suplemento;

import com.lanrelor.utils.logmanager.LogManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class LeerXMLPeriodicos {

	/**
	 * Shared by every method of the class; parse and number errors are reported through it rather
	 * than rethrown.
	 */
	private static final LogManager logManager = new LogManager(LeerXMLPeriodicos.class.getName());

	/**
	 * Tag and attribute names of the catalogue's top level; each group tag may carry a base path
	 * for covers and, except Ediciones, a display name.
	 */
	private static class EtiquetasPeriodicos {
		public static final String EDICIONES = "Ediciones";
		public static final String SUPLEMENTOS = "Suplementos";
		public static final String REVISTAS = "Revistas";
		public static final String DOCUMENTOS = "Documentos";
		public static final String PORTADA_BASE = "portadasbase";
		public static final String NOMBRE_MOSTRAR = "nombre_mostrar";
	}

	/**
	 * Attribute names read from each Edicion element by parseEdiciones.
	 */
	private static class EtiquetasEdicion {
		public static final String EDICION = "Edicion";
		public static final String NOMBRE = "nombre";
		public static final String PORTADA = "portada";
		public static final String CARPETA = "carpeta";
		public static final String EDI = "edi";
		public static final String TPU = "tpu";
		public static final String PUB = "pub";
		public static final String DUMMY = "dummy";
		public static final String DESCARGA_OBLIGATORIA = "descargaObligatoria";
	}

	/**
	 * Element and attribute names shared by the supplement, magazine and document parsers, which
	 * read the same attributes from every item.
	 */
	private static class EtiquetasPublicacionAdjunta {
		public static final String SUPLEMENTO = "Suplemento";
		public static final String REVISTA = "Revista";
		public static final String DOCUMENTO = "Documento";
		public static final String NOMBRE = "nombre";
		public static final String FECHA = "fecha";
		public static final String PORTADA = "portada";
		public static final String PRINCIPAL = "principal";
		public static final String EDI = "edi";
		public static final String EDICIONES_DISPO = "edicionesDispo";
		public static final String TPU = "tpu";
		public static final String PUB = "pub";
		public static final String DUMMY = "dummy";
	}

	/**
	 * Returns null instead of throwing when anything fails, so callers must check the result; a
	 * null kiosko or xml also ends there, since the resulting exception is caught by the final
	 * handler. A group tag missing from the XML leaves its list empty and its strings as "".
	 */
	public static PublicacionPeriodico parsearPeriodico(String xml, Kiosko kiosko, Date fecha) {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			// Turns off loading of external entities; a parser that rejects these features keeps
			// its defaults and parsing continues.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// el parser no admite estas opciones
		}
		DocumentBuilder db = null;
		try {
			db = dbf.newDocumentBuilder();
			InputSource inStream = new InputSource();
			// The string is handed to the parser as UTF-8 bytes rather than as characters.
			inStream.setByteStream(new ByteArrayInputStream(xml.getBytes("UTF-8")));
			Document doc = db.parse(inStream);
			Element elemento = doc.getDocumentElement();

			// getElementsByTagName searches all descendants, so the group need not be a direct
			// child of the root; only its first occurrence is used.
			NodeList nEdiciones = elemento.getElementsByTagName(EtiquetasPeriodicos.EDICIONES);
			ArrayList<Edicion> edicionesTotales = new ArrayList<Edicion>();

			String portadasBaseEdiciones = "";
			if (nEdiciones != null && nEdiciones.getLength() > 0) {
				Element elementoEdiciones = (Element) nEdiciones.item(0);
				portadasBaseEdiciones = elementoEdiciones.getAttribute(EtiquetasPeriodicos.PORTADA_BASE);
				// Also matches Edicion tags at any depth inside the group. This must run before
				// the attached-publication parsers, which read edicionesTotales.
				edicionesTotales = parseEdiciones(elementoEdiciones.getElementsByTagName(EtiquetasEdicion.EDICION));
			}

			NodeList nSuplementos = elemento.getElementsByTagName(EtiquetasPeriodicos.SUPLEMENTOS);
			ArrayList<Suplemento> suplementos = new ArrayList<Suplemento>();
			String portadasBaseSuplementos = "";
			String nombreMostrarSuplementos = "";
			if (nSuplementos != null && nSuplementos.getLength() > 0) {
				Element elementoSuplementos = (Element) nSuplementos.item(0);
				// getAttribute gives "" when the attribute is absent, so a missing display name or
				// cover path stays empty rather than null.
				nombreMostrarSuplementos = elementoSuplementos.getAttribute(EtiquetasPeriodicos.NOMBRE_MOSTRAR);
				portadasBaseSuplementos = elementoSuplementos.getAttribute(EtiquetasPeriodicos.PORTADA_BASE);
				suplementos = parseSuplementos(elementoSuplementos.getElementsByTagName(EtiquetasPublicacionAdjunta.SUPLEMENTO),
						edicionesTotales);
			}

			NodeList nRevistas = elemento.getElementsByTagName(EtiquetasPeriodicos.REVISTAS);
			ArrayList<RevistaAdjunta> revistas = new ArrayList<RevistaAdjunta>();
			String portadasBaseRevistas = "";
			String nombreMostrarRevistas = "";
			if (nRevistas != null && nRevistas.getLength() > 0) {
				Element elementoRevistas = (Element) nRevistas.item(0);
				nombreMostrarRevistas = elementoRevistas.getAttribute(EtiquetasPeriodicos.NOMBRE_MOSTRAR);
				portadasBaseRevistas = elementoRevistas.getAttribute(EtiquetasPeriodicos.PORTADA_BASE);
				revistas = parseRevistas(elementoRevistas.getElementsByTagName(EtiquetasPublicacionAdjunta.REVISTA),
						edicionesTotales);
			}

			NodeList nDocumentos = elemento.getElementsByTagName(EtiquetasPeriodicos.DOCUMENTOS);
			ArrayList<Documento> documentos = new ArrayList<Documento>();
			String portadasBaseDocumentos = "";
			String nombreMostrarDocumentos = "";
			if (nDocumentos != null && nDocumentos.getLength() > 0) {
				Element elementoDocumentos = (Element) nDocumentos.item(0);
				nombreMostrarDocumentos = elementoDocumentos.getAttribute(EtiquetasPeriodicos.NOMBRE_MOSTRAR);
				portadasBaseDocumentos = elementoDocumentos.getAttribute(EtiquetasPeriodicos.PORTADA_BASE);
				documentos = parseDocumentos(elementoDocumentos.getElementsByTagName(EtiquetasPublicacionAdjunta.DOCUMENTO),
						edicionesTotales);
			}

			// Only the kiosk's name is kept from the Kiosko; the date argument is passed through
			// unchanged.
			return new PublicacionPeriodico(kiosko.getNombre(), fecha, portadasBaseEdiciones, portadasBaseSuplementos,
					portadasBaseRevistas, portadasBaseDocumentos, nombreMostrarSuplementos, nombreMostrarRevistas,
					nombreMostrarDocumentos, edicionesTotales, suplementos, revistas, documentos);

		} catch (UnsupportedEncodingException e) {
			// Each handler only logs the message; control then falls to the final return null.
			logManager.error("UnsupportedEncodingException: " + e.getMessage());
		} catch (ParserConfigurationException e) {
			logManager.error("ParserConfigurationException: " + e.getMessage());
		} catch (SAXException e) {
			logManager.error("SAXException: " + e.getMessage());
		} catch (ParseException e) {
			logManager.error("ParseException: " + e.getMessage());
		} catch (IOException e) {
			logManager.error("IOException: " + e.getMessage());
		} catch (Exception e) {
			logManager.error("Exception: " + e.getMessage());
		}

		return null;
	}

	/**
	 * Builds one Edicion per node, in document order; an empty node list yields an empty list.
	 */
	private static ArrayList<Edicion> parseEdiciones(NodeList nodosEdiciones) {
		ArrayList<Edicion> edicionesTemp = new ArrayList<Edicion>();
		Element elemento;
		for (int i = 0; i < nodosEdiciones.getLength(); i++) {
			elemento = (Element) nodosEdiciones.item(i);

			String nombre = elemento.getAttribute(EtiquetasEdicion.NOMBRE);
			String portada = elemento.getAttribute(EtiquetasEdicion.PORTADA);
			String carpeta = elemento.getAttribute(EtiquetasEdicion.CARPETA);
			String edi = elemento.getAttribute(EtiquetasEdicion.EDI);
			int tpu = 0;
			try {
				// Stray double quotes are stripped before parsing, so a value of "12" wrapped in
				// quotes still gives 12; a missing or non-numeric value is logged and leaves 0.
				// pub and dummy follow the same rule.
				tpu = Integer.parseInt(elemento.getAttribute(EtiquetasEdicion.TPU).replace("\"", ""));
			} catch (NumberFormatException e) {
				logManager.error("NumberFormatException: " + e.getMessage());
			}
			int pub = 0;
			try {
				pub = Integer.parseInt(elemento.getAttribute(EtiquetasEdicion.PUB).replace("\"", ""));
			} catch (NumberFormatException e) {
				logManager.error("NumberFormatException: " + e.getMessage());
			}
			int dummy = 0;
			try {
				dummy = Integer.parseInt(elemento.getAttribute(EtiquetasEdicion.DUMMY).replace("\"", ""));
			} catch (NumberFormatException e) {
				logManager.error("NumberFormatException: " + e.getMessage());
			}
			// Mandatory unless the attribute is exactly NO in any letter case: absent, empty or
			// "si" all give true.
			boolean descargaObligatoria = !elemento.getAttribute(EtiquetasEdicion.DESCARGA_OBLIGATORIA).equalsIgnoreCase("NO");

			Edicion edicion = new Edicion(nombre,
					portada,
					carpeta,
					edi,
					tpu,
					pub,
					dummy,
					descargaObligatoria
					);
			edicionesTemp.add(edicion);
		}
		return edicionesTemp;
	}

	/**
	 * Unlike the numeric fields, a bad date is not absorbed here: the ParseException propagates
	 * and makes parsearPeriodico return null for the whole catalogue.
	 */
	private static ArrayList<Suplemento> parseSuplementos(
			NodeList nodosPublicacionesAdjuntas,
			ArrayList<Edicion> edicionesTotales) throws ParseException {
		ArrayList<Suplemento> suplementosTemp = new ArrayList<Suplemento>();
		Element elemento;
		for (int i = 0; i < nodosPublicacionesAdjuntas.getLength(); i++) {
			elemento = (Element) nodosPublicacionesAdjuntas.item(i);

			String nombre = elemento.getAttribute(EtiquetasPublicacionAdjunta.NOMBRE);
			String fecha = elemento.getAttribute(EtiquetasPublicacionAdjunta.FECHA);
			// A new formatter per item, with day/month/year order; a missing fecha attribute
			// parses "" and throws.
			SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
			Date ddate = df.parse(fecha);
			String portada = elemento.getAttribute(EtiquetasPublicacionAdjunta.PORTADA);
			// Opposite default to descargaObligatoria: true only for SI in any letter case, so an
			// absent attribute gives false.
			boolean principal = elemento.getAttribute(EtiquetasPublicacionAdjunta.PRINCIPAL).equalsIgnoreCase("SI");
			String edi = elemento.getAttribute(EtiquetasPublicacionAdjunta.EDI);
			String edicionesDispoStr = elemento.getAttribute(EtiquetasPublicacionAdjunta.EDICIONES_DISPO);
			ArrayList<String> edicionesDispo = new ArrayList<String>();
			// A comma list is split as written without trimming, so "A, B" gives "A" and " B". An
			// empty or missing attribute means the item belongs to every edition: with editions E1
			// and E2 parsed, the list becomes E1, E2.
			if (!edicionesDispoStr.equals("")) {
				Collections.addAll(edicionesDispo, edicionesDispoStr.split(","));
			} else {
				for (Edicion ea : edicionesTotales) {
					edicionesDispo.add(ea.getNombre());
				}
			}
			int tpu = 0;
			try {
				tpu = Integer.parseInt(elemento.getAttribute(EtiquetasPublicacionAdjunta.TPU).replace("\"", ""));
			} catch (NumberFormatException e) {
				logManager.error("NumberFormatException: " + e.getMessage());
			}
			int pub = 0;
			try {
				pub = Integer.parseInt(elemento.getAttribute(EtiquetasPublicacionAdjunta.PUB).replace("\"", ""));
			} catch (NumberFormatException e) {
				logManager.error("NumberFormatException: " + e.getMessage());
			}
			int dummy = 0;
			try {
				dummy = Integer.parseInt(elemento.getAttribute(EtiquetasPublicacionAdjunta.DUMMY).replace("\"", ""));
			} catch (NumberFormatException e) {
				logManager.error("NumberFormatException: " + e.getMessage());
			}

			Suplemento suplemento = new Suplemento(nombre,
					ddate,
					portada,
					principal,
					edi,
					edicionesDispo,
					tpu,
					pub,
					dummy
					);
			suplementosTemp.add(suplemento);
		}
		return suplementosTemp;
	}

	/**
	 * Same steps and defaults as parseSuplementos, building one RevistaAdjunta per Revista node.
	 */
	private static ArrayList<RevistaAdjunta> parseRevistas(
			NodeList nodosPublicacionesAdjuntas,
			ArrayList<Edicion> edicionesTotales) throws ParseException {

		ArrayList<RevistaAdjunta> revistasTemp = new ArrayList<RevistaAdjunta>();
		Element elemento;
		for (int i = 0; i < nodosPublicacionesAdjuntas.getLength(); i++) {
			elemento = (Element) nodosPublicacionesAdjuntas.item(i);

			String nombre = elemento.getAttribute(EtiquetasPublicacionAdjunta.NOMBRE);
			String fecha = elemento.getAttribute(EtiquetasPublicacionAdjunta.FECHA);
			SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
			Date ddate = df.parse(fecha);
			String portada = elemento.getAttribute(EtiquetasPublicacionAdjunta.PORTADA);
			boolean principal = elemento.getAttribute(EtiquetasPublicacionAdjunta.PRINCIPAL).equalsIgnoreCase("SI");
			String edi = elemento.getAttribute(EtiquetasPublicacionAdjunta.EDI);
			String edicionesDispoStr = elemento.getAttribute(EtiquetasPublicacionAdjunta.EDICIONES_DISPO);
			ArrayList<String> edicionesDispo = new ArrayList<String>();
			if (!edicionesDispoStr.equals("")) {
				Collections.addAll(edicionesDispo, edicionesDispoStr.split(","));
			} else {
				for (Edicion ea : edicionesTotales) {
					edicionesDispo.add(ea.getNombre());
				}
			}
			int tpu = 0;
			try {
				tpu = Integer.parseInt(elemento.getAttribute(EtiquetasPublicacionAdjunta.TPU).replace("\"", ""));
			} catch (NumberFormatException e) {
				logManager.error("NumberFormatException: " + e.getMessage());
			}
			int pub = 0;
			try {
				pub = Integer.parseInt(elemento.getAttribute(EtiquetasPublicacionAdjunta.PUB).replace("\"", ""));
			} catch (NumberFormatException e) {
				logManager.error("NumberFormatException: " + e.getMessage());
			}
			int dummy = 0;
			try {
				dummy = Integer.parseInt(elemento.getAttribute(EtiquetasPublicacionAdjunta.DUMMY).replace("\"", ""));
			} catch (NumberFormatException e) {
				logManager.error("NumberFormatException: " + e.getMessage());
			}

			RevistaAdjunta revista = new RevistaAdjunta(nombre,
					ddate,
					portada,
					principal,
					edi,
					edicionesDispo,
					tpu,
					pub,
					dummy
					);

			revistasTemp.add(revista);
		}
		return revistasTemp;
	}

	/**
	 * Same steps and defaults again, building one Documento per Documento node; a bad fecha
	 * likewise aborts the whole catalogue.
	 */
	private static ArrayList<Documento> parseDocumentos(NodeList nodosPublicacionesAdjuntas, ArrayList<Edicion> edicionesTotales) throws ParseException {
		ArrayList<Documento> documentosTemp = new ArrayList<Documento>();
		Element elemento;
		for (int i = 0; i < nodosPublicacionesAdjuntas.getLength(); i++) {
			elemento = (Element) nodosPublicacionesAdjuntas.item(i);
			String nombre = elemento.getAttribute(EtiquetasPublicacionAdjunta.NOMBRE);
			String fecha = elemento.getAttribute(EtiquetasPublicacionAdjunta.FECHA);
			SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
			Date ddate = df.parse(fecha);
			String portada = elemento.getAttribute(EtiquetasPublicacionAdjunta.PORTADA);
			boolean principal = elemento.getAttribute(EtiquetasPublicacionAdjunta.PRINCIPAL).equalsIgnoreCase("SI");
			String edi = elemento.getAttribute(EtiquetasPublicacionAdjunta.EDI);
			String edicionesDispoStr = elemento.getAttribute(EtiquetasPublicacionAdjunta.EDICIONES_DISPO);
			ArrayList<String> edicionesDispo = new ArrayList<String>();
			if (!edicionesDispoStr.equals("")) {
				Collections.addAll(edicionesDispo, edicionesDispoStr.split(","));
			} else {
				for (Edicion ea : edicionesTotales) {
					edicionesDispo.add(ea.getNombre());
				}
			}
			int tpu = 0;
			try {
				tpu = Integer.parseInt(elemento.getAttribute(EtiquetasPublicacionAdjunta.TPU).replace("\"", ""));
			} catch (NumberFormatException e) {
				logManager.error("NumberFormatException: " + e.getMessage());
			}
			int pub = 0;
			try {
				pub = Integer.parseInt(elemento.getAttribute(EtiquetasPublicacionAdjunta.PUB).replace("\"", ""));
			} catch (NumberFormatException e) {
				logManager.error("NumberFormatException: " + e.getMessage());
			}
			int dummy = 0;
			try {
				dummy = Integer.parseInt(elemento.getAttribute(EtiquetasPublicacionAdjunta.DUMMY).replace("\"", ""));
			} catch (NumberFormatException e) {
				logManager.error("NumberFormatException: " + e.getMessage());
			}

			Documento documento = new Documento(nombre,
					ddate,
					portada,
					principal,
					edi,
					edicionesDispo,
					tpu,
					pub,
					dummy
					);
			documentosTemp.add(documento);
		}
		return documentosTemp;
	}

}
