/*
 * Starts the app. When online, it downloads four XML files one after another, stores each one,
 * then opens the home for tablet or smartphone. When offline, it opens the home at once in offline
 * mode. descargar chains the downloads through its callbacks, and guardar stores each file by
 * step. lanzarHome forwards the launch extras and any VersionMejora found in the kiosk XML.
 */
package air.epaper.protec.Orbyt;

import air.epaper.protec.Orbyt.database.GestorKioskos;
import air.epaper.protec.Orbyt.modelo.VersionMejora;
import air.epaper.protec.Orbyt.modelo.grupo.Grupo;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.menu.GrupoMenu;
import air.epaper.protec.Orbyt.modelo.publicacion.Publicacion;
import air.epaper.protec.Orbyt.parser.LeerXMLHemeroteca;
import air.epaper.protec.Orbyt.parser.LeerXMLKioskos;
import air.epaper.protec.Orbyt.smartphone.SHomeActivity;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.ClientProvider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lanrelor.utils.logmanager.LogManager;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

/**
 * Inicio de la app: descarga los quioscos, la hemeroteca, la home y el menu, y abre la home de
 * tablet o de smartphone. Sin conexion abre la home en modo sin conexion.
 */
public class SplashActivity extends Activity {

	/**
	 * Order matters, because the index is the step that guardar switches on: 0 kiosks, 1 archive
	 * dates, 2 home, 3 menu.
	 */
	private static final String[] URLS = {
			"http://quiosco.example/epaper/xml_epaper/quioscos.xml",
			"http://quiosco.example/epaper/xml_epaper/hemeroteca.xml",
			"http://quiosco.example/includes/xml/home.xml",
			"http://quiosco.example/includes/xml/menu.xml"};

	private final LogManager logManager = new LogManager(SplashActivity.class.getName());

	/**
	 * Set only while storing step 0, and only if the kiosk XML listed one; it is read in
	 * lanzarHome.
	 */
	private VersionMejora versionMejora;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		logManager.onCreate();
		super.onCreate(savedInstanceState);
		if (AppUtils.isConnected(this)) {
			descargar(0);
		} else {
			lanzarHome(true);
		}
	}

	/** Descarga los XML de uno en uno; un fallo deja los datos guardados de la vez anterior. */
	private void descargar(final int paso) {
		if (paso == URLS.length) {
			lanzarHome(false);
			return;
		}
		// The next step starts from inside the callback, so downloads never overlap and run in
		// URLS order.
		ClientProvider.getInstance(this).get(URLS[paso], new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// A success with another status, or with no body, stores nothing and still moves
				// on.
				if (statusCode == 200 && responseBody != null) {
					guardar(paso, new String(responseBody));
				}
				descargar(paso + 1);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				logManager.error("Failed to download " + URLS[paso]);
				descargar(paso + 1);
			}
		});
	}

	@SuppressWarnings("unchecked")
	private void guardar(int paso, String xml) {
		if (paso == 0) {
			ArrayList<ArrayList<? extends Parcelable>> listas = LeerXMLKioskos.parseaXMLQuioscos(this, xml);
			GestorKioskos.getInstance(this).insertAllKioskos((ArrayList<Kiosko>) listas.get(0));
			// Third list from the kiosk parse; only its first element is used.
			if (!listas.get(2).isEmpty()) {
				versionMejora = (VersionMejora) listas.get(2).get(0);
			}
		} else if (paso == 1) {
			LeerXMLHemeroteca.leerFechasHemeroteca(xml, this);
		} else {
			// Steps 2 and 3 are stored raw in the default preferences, keyed by the class names of
			// Grupo and GrupoMenu.
			String clave = paso == 2 ? Grupo.class.getName() : GrupoMenu.class.getName();
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString(clave, xml).apply();
		}
	}

	private void lanzarHome(boolean modoSinConexion) {
		Intent intent = new Intent(this, AppUtils.isTablet(this) ? HomeActivity.class : SHomeActivity.class);
		if (getIntent().getExtras() != null) {
			intent.putExtras(getIntent().getExtras());
		}
		intent.putExtra("modo_sin_conexion", modoSinConexion);
		// This extra is null when the launch intent had no publication extra.
		intent.putExtra("PUBLICACION_FROM_WIDGET_NAME", getIntent().getStringExtra(Publicacion.class.getName()));
		if (versionMejora != null) {
			intent.putExtra(VersionMejora.class.getName(), versionMejora);
		}
		startActivity(intent);
		// Finished so that back from the home does not return here.
		finish();
	}
}
