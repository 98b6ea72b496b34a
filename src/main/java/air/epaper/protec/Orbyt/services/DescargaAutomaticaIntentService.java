/*
 * Handles a push-requested automatic download on the IntentService worker thread. The URL extra is
 * split into the publication code, the date part and the folder, a display name is looked up among
 * the stored kiosks, and everything is passed to DescargaAutomaticaUtils with the content type and
 * id extras.
 */
package air.epaper.protec.Orbyt.services;

import air.epaper.protec.Orbyt.database.GestorKioskos;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.utils.DescargaAutomaticaUtils;

import android.app.IntentService;
import android.content.Intent;

import com.lanrelor.utils.logmanager.LogManager;

import java.io.IOException;

/**
 * Descarga automatica pedida por un push. La URL tiene la forma
 * <quiosco>/epaper/xml_epaper/<tpu>/<dd_MM_yyyy>.xml: de ella salen el tpu, la fecha y la carpeta
 * donde esta el planillo.
 */
public class DescargaAutomaticaIntentService extends IntentService
{

	private final LogManager logManager = new LogManager(DescargaAutomaticaIntentService.class.getName());

	public DescargaAutomaticaIntentService()
	{
		super(DescargaAutomaticaIntentService.class.getName());
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		logManager.onHandleIntent();

		String url = intent.getStringExtra("URL");
		// Example: for a/b/TPU/F.xml the split gives [a, b, TPU, F.xml], so tpu is TPU, carpeta is
		// a/b/TPU/F (the URL without its extension) and fecha is F.
		String[] urlSplit = url.split("/");
		String tpu = urlSplit[urlSplit.length - 2];
		String carpeta = url.substring(0, url.lastIndexOf('.'));
		String fecha = carpeta.substring(carpeta.lastIndexOf('/') + 1);

		// When no kiosk has this code, the code itself is used as the publication name.
		String nombrePublicacion = tpu;
		for (Kiosko kiosko : GestorKioskos.getInstance(this).getKioskos())
		{
			// The loop has no break, so when several kiosks share the code the last one's name is
			// kept.
			if (kiosko.getTpu().equalsIgnoreCase(tpu))
			{
				nombrePublicacion = kiosko.getNombre();
			}
		}

		try
		{
			// Missing extras default to content type 1 and id 0; an IOException from the download
			// is only logged.
			DescargaAutomaticaUtils.descargaAutomatica(this, url, carpeta, tpu, nombrePublicacion, fecha,
					intent.getIntExtra("TipoContenido", 1), intent.getIntExtra("ID", 0));
		}
		catch (IOException e)
		{
			logManager.error("IOException: " + e.getMessage());
		}
	}
}
