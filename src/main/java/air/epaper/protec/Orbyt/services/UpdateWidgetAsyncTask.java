/*
 * Fetches news for a home-screen widget. doInBackground parses the first URL through
 * LeerXMLWidget, and onPostExecute then replaces the news stored in GestorWidget on the UI thread.
 * It then sends WIDGET_UPDATED to OrbytWidget for the widget id given to the constructor and calls
 * the optional listener. On a null result the stored news are kept, and the widget is refreshed
 * only when some exist and the device is online.
 */
package air.epaper.protec.Orbyt.services;

import air.epaper.protec.Orbyt.database.GestorWidget;
import air.epaper.protec.Orbyt.modelo.widget.Noticia;
import air.epaper.protec.Orbyt.parser.LeerXMLWidget;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.widget.OrbytWidget;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

public class UpdateWidgetAsyncTask extends AsyncTask<String, Void, ArrayList<Noticia>>
{

	/**************************
	 * Variables de la clase **
	 **************************/

	private final Context context;
	private final int widgetId;
	private final OnNoticiasLoaded listener;

	public UpdateWidgetAsyncTask(final Context context, final int appWidgetId, final OnNoticiasLoaded listener)
	{
		this.context = context;
		this.widgetId = appWidgetId;
		this.listener = listener;
	}

	@Override
	protected ArrayList<Noticia> doInBackground(final String... urls)
	{
		// Only the first URL is read, so execute must be called with at least one argument.
		return LeerXMLWidget.parsearNoticias(urls[0]);
	}

	@Override
	protected void onPostExecute(final ArrayList<Noticia> noticias)
	{
		super.onPostExecute(noticias);

		if(noticias != null)
		{
			/** Borramos las noticias existentes en la base de datos y actualizamos **/
			GestorWidget.getInstance(context).deleteNoticias();
			Log.i("UpdateWidgetAsyncTask", "Noticias Descargadas: " + noticias.size());
			// Inserting after the delete replaces the stored list instead of appending to it.
			GestorWidget.getInstance(context).insertarNoticias(noticias);
			setNoticiasWidget(widgetId);

			// The listener is optional and runs only after a successful refresh.
			if(listener != null && context != null)
				listener.onNoticiasLoaded(context);
		}
		else
		{
			Log.e("UpdateWidgetAsyncTask", "Error al bajar las noticias");

			// After a failed download the widget is redrawn from the previous news, but only if
			// there are some and a connection exists.
			if(GestorWidget.getInstance(context).getNoticias().size() != 0 && AppUtils.isConnected(context))
				setNoticiasWidget(widgetId);
		}
	}

	/**
	 * Notifica al widget para que actualice las noticias mostradas.
	 *
	 * @param appWidgetId Identificador del widget.
	 */
	private void setNoticiasWidget(final int appWidgetId)
	{
		final Intent updateWidgetIntent = new Intent("air.epaper.protec.Orbyt.WIDGET_UPDATED");
		updateWidgetIntent.putExtra("appWidgetId", appWidgetId);
		// Setting the class makes the broadcast explicit, so only OrbytWidget receives it.
		updateWidgetIntent.setClass(context, OrbytWidget.class);
		context.sendBroadcast(updateWidgetIntent);
	}

	public interface OnNoticiasLoaded
	{
		public void onNoticiasLoaded(final Context context);
	}
}
