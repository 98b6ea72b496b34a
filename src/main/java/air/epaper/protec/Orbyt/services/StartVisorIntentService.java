/*
 * Opens the reader for a PDF named in the incoming intent. It looks up the PDF's Planillo through
 * GestorPDF and starts Visor directly when the app is in the foreground, or SplashActivity with
 * goToVisor set when it is not. If no Planillo is found, no viewer starts; the splash screen is
 * relaunched only when the app is in the background. Otherwise the viewer intent records whether
 * the publication is fully downloaded or still downloading. A local STOP_NOTIFICATION broadcast
 * goes out just before launch.
 */
package air.epaper.protec.Orbyt.services;

import air.epaper.protec.Orbyt.SplashActivity;
import air.epaper.protec.Orbyt.database.GestorPDF;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.pdf.Planillo;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.visor.Visor;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanrelor.utils.logmanager.LogManager;

public class StartVisorIntentService extends IntentService
{

	/** Creación de la clase encargada de generar la traza **/
	private final LogManager logManager = new LogManager(StartVisorIntentService.class.getName());

	/** Constante que representa la acción de mostrar una notificación **/
	public static final String START_NOTIFICATION = "START_NOTIFICATION";

	/** Constante que representa la acción de ocultar una notificación **/
	public static final String STOP_NOTIFICATION = "STOP_NOTIFICATION";

	public StartVisorIntentService()
	{
		super(StartVisorIntentService.class.getName());
	}

	@Override
	protected void onHandleIntent(final Intent intent)
	{
		logManager.onHandleIntent();

		final DatosPDF datosPdf = intent.getParcelableExtra("datos_pdf");
		final String clasePublicacion = intent.getStringExtra("clase_publicacion");
		final String tipoPublicacion = intent.getStringExtra("tipo_publicacion");
		// The flag is stored under the Boolean class name as key and defaults to true when the
		// extra is absent.
		final boolean mostrarNotificacion = intent.getBooleanExtra(Boolean.class.getName(), true);

		final Intent visor;
		if (AppUtils.isAppOnForeground(this))
		{
			visor = new Intent(StartVisorIntentService.this, Visor.class);
		}
		else
		{
			// From the background the splash screen starts first, and goToVisor=true tells it to
			// forward to the viewer with the same extras.
			visor = new Intent(StartVisorIntentService.this, SplashActivity.class);
			visor.putExtra("goToVisor", true);
		}

		visor.putExtra("datos_pdf", datosPdf);
		visor.putExtra("tipo_publicacion", tipoPublicacion);

		final GestorPDF gestorPDF = GestorPDF.getInstance(StartVisorIntentService.this);
		final Planillo planillo = gestorPDF.getPlanillo(datosPdf);

		// With no Planillo the method returns before the notification broadcast, so the download
		// notification is not hidden on this path.
		if (planillo == null)
		{
			if (!AppUtils.isAppOnForeground(this))
			{
				final Intent splashScreen = new Intent(this, SplashActivity.class);
				// goToVisor=false makes the splash screen start normally instead of forwarding to
				// the viewer.
				splashScreen.putExtra("goToVisor", false);
				splashScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(splashScreen);
			}
			return;
		}

		if (gestorPDF.isPublicationFullyDownloaded(planillo))
		{
			// Inicia el visor con la publicación completa descargada
			visor.putExtra("publicacion_descargada", Visor.EstadoPublicacion.DESCARGADA);
		}
		else
		{
			// Inicia el visor con la publicación aún en descarga
			visor.putExtra("publicacion_descargada", Visor.EstadoPublicacion.DESCARGANDO);
		}

		visor.putExtra("clase_publicacion", clasePublicacion);
		visor.putExtra("id", 0);

		if (AppUtils.isAppOnForeground(this))
		{
			// NEW_TASK is required because the activity is started from a service context rather
			// than an activity.
			visor.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		else
		{
			// CLEAR_TASK together with NEW_TASK replaces any existing task, so the viewer becomes
			// the root of a fresh task.
			visor.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		}

		// Ocultamos el mensaje de descarga
		if (mostrarNotificacion)
		{
			LocalBroadcastManager.getInstance(StartVisorIntentService.this).sendBroadcast(new Intent(STOP_NOTIFICATION));
		}

		startActivity(visor);
	}
}
