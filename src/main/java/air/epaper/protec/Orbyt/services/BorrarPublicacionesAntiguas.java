/*
 * Runs as an IntentService, so each request is handled on a worker thread; SHomeActivity starts it
 * when back leaves the app. For each publication the database manager returns for the current time
 * and the user's retention from GeneralAPI, it removes page folders from storage and then deletes
 * the row.
 */
package air.epaper.protec.Orbyt.services;

import air.epaper.protec.Orbyt.database.GestorPDF;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.pdf.PaginaPlanillo;
import air.epaper.protec.Orbyt.modelo.pdf.Planillo;
import air.epaper.protec.Orbyt.utils.FileUtils;

import android.app.IntentService;
import android.content.Intent;

import com.lanrelor.utils.logmanager.LogManager;

import java.io.File;

/**
 * Borra las publicaciones descargadas hace mas tiempo del que ha elegido el usuario: sus filas y
 * la carpeta con sus ficheros.
 */
public class BorrarPublicacionesAntiguas extends IntentService
{

	private final LogManager logManager = new LogManager(BorrarPublicacionesAntiguas.class.getName());

	public BorrarPublicacionesAntiguas()
	{
		super(BorrarPublicacionesAntiguas.class.getName());
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		logManager.onHandleIntent();

		GestorPDF gestorPDF = GestorPDF.getInstance(this);
		for (Planillo planillo : gestorPDF.getPlanillosAntiguos(System.currentTimeMillis(), GeneralAPI.getTiempoBorradoPublicaciones(this)))
		{
			for (PaginaPlanillo pagina : planillo.getListaPaginasPlanillo())
			{
				if (pagina.getPathPDF() != null)
				{
					// Pages without a PDF path are skipped; for the others the whole folder
					// holding the PDF is removed, not only the file.
					FileUtils.removeDirectory(new File(pagina.getPathPDF()).getParent());
				}
			}
			// The row is deleted after its folders, even when no page had a path.
			gestorPDF.deletePlanillo(planillo);
			logManager.info("Borrado planillo antiguo " + planillo.getIdDatabase());
		}
	}
}
