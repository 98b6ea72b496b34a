package air.epaper.protec.Orbyt.parser;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lanrelor.utils.logmanager.LogManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class LeerXMLUrlPlanillo {

	private static final LogManager logManager = new LogManager(LeerXMLUrlPlanillo.class.getName());

	public LeerXMLUrlPlanillo()
	{

	}

	/**
	 * Obtiene, del xml de rutas de planillos de la descarga automática, el planillo de la edición
	 * que el usuario descarga por defecto en ese kiosco (la elegida en preferencias o, si no hay
	 * ninguna, la del kiosco). Si el xml no la trae se toma el primer planillo.
	 *
	 * @return {ruta del planillo, nombre de la edición}, o null si el xml no se puede leer o no
	 * trae ningún PLANILLO con FILE_XML.
	 */
	public static String[] getURLPlanillo (Context context, String xml, Kiosko kiosko)
	{
		String[] datosPlanillo = null;

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder db;
		try
		{
			db = factory.newDocumentBuilder();
			InputStream inputStream = new ByteArrayInputStream(xml.getBytes("UTF-8"));
			Document doc = db.parse(inputStream);
			Element element = doc.getDocumentElement();

			// edición por defecto del kiosco
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
			String edicion = preferences.getString(context.getString(R.string.edicion_por_defecto) + kiosko.getUrl(), "");
			if (edicion.length() == 0 && kiosko.getEdicionPorDefecto() != null)
			{
				edicion = kiosko.getEdicionPorDefecto();
			}
			edicion = edicion.replace(" ", "");

			// obtenemos los tags PLANILLO
			NodeList listaPlanillos = element.getElementsByTagName(EtiquetasUrlPlanillo.PLANILLO);
			Element planillo;
			for (int i = 0; i < listaPlanillos.getLength(); i++)
			{
				planillo = (Element) listaPlanillos.item(i);
				String fileXML = planillo.getAttribute(EtiquetasUrlPlanillo.FILE_XML);
				String nombre = planillo.getAttribute(EtiquetasUrlPlanillo.NOMBRE);
				if (fileXML.length() == 0)
				{
					continue;
				}
				if (nombre.replace(" ", "").equalsIgnoreCase(edicion))
				{
					return new String[] { fileXML, nombre };
				}
				// sin la edición por defecto nos quedamos con el primero
				if (datosPlanillo == null)
				{
					datosPlanillo = new String[] { fileXML, nombre };
				}
			}
		}
		catch (ParserConfigurationException e)
		{
			logManager.error("ParseConfiguration: " + e.getMessage());

		} catch (SAXException e) {
			logManager.error("SAXException: " + e.getMessage());

		} catch (IOException e) {
			logManager.error("IOException: " + e.getMessage());

		} catch (Exception e) {
			logManager.error("Exception: " + e.getMessage());
		}

		return datosPlanillo;
	}

	/**
	 * Etiquetas del xml de rutas de planillos.
	 *
	 */
	private static class EtiquetasUrlPlanillo {
		public static final String PLANILLO = "PLANILLO";
		public static final String FILE_XML = "FILE_XML";
		public static final String NOMBRE = "NOMBRE";
	}
}
