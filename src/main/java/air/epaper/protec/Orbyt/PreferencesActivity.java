/*
 * Hosts the tablet options screen: a toolbar over a frame_content container holding
 * SOpcionesFragment, with a sign-out action in the toolbar. A FragmentFactory gives the fragment
 * this activity as its AnalyticInterface. Fragment lifecycle callbacks reroute the fragment's
 * about rows to AcercaDeActivity. Sign-out calls GeneralAPI.logoutUser behind a progress dialog.
 * LogoutReceiver, registered from onCreate to onDestroy, dismisses that dialog and then either
 * finishes the activity or shows an error. Most IAccionesMenuSmartphone methods do nothing here.
 */
package air.epaper.protec.Orbyt;

import air.epaper.protec.Orbyt.dialog.DialogMensaje1Button;
import air.epaper.protec.Orbyt.dialog.ProgressDialog;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.smartphone.fragment.SOpcionesFragment;
import air.epaper.protec.Orbyt.smartphone.interfaz.IAccionesMenuSmartphone;
import air.epaper.protec.Orbyt.stats.AnalyticInterface;
import air.epaper.protec.Orbyt.stats.OrbytAnalitica;
import air.epaper.protec.Orbyt.utils.AppUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanrelor.utils.logmanager.LogManager;

/**
 * Opciones de la tablet: aloja SOpcionesFragment (borrado de publicaciones, roaming, edición por
 * defecto y descarga automática) con "Acerca de" en AcercaDeActivity, y el cierre de sesión en la
 * barra.
 */
public class PreferencesActivity extends AppCompatActivity implements IAccionesMenuSmartphone, AnalyticInterface {
	/**
	 * Item id of the sign-out action, matched in onOptionsItemSelected.
	 */
	private static final int MENU_CERRAR_SESION = 1;

	private final LogManager logManager = new LogManager(PreferencesActivity.class.getName());
	private ProgressDialog progressDialog;
	private final LogoutReceiver logoutReceiver = new LogoutReceiver();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		logManager.onCreate();
		// SOpcionesFragment only has the AnalyticInterface constructor, also when the system
		// recreates it.
		getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
			@NonNull
			@Override
			public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
				if (loadFragmentClass(classLoader, className) == SOpcionesFragment.class) {
					return new SOpcionesFragment(PreferencesActivity.this);
				}
				return super.instantiate(classLoader, className);
			}
		});
		// The factory is set before super.onCreate because that call restores saved fragments, and
		// SOpcionesFragment could not be rebuilt without it.
		super.onCreate(savedInstanceState);

		// Toolbar and frame_content, the container SOpcionesFragment opens its screens in.
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		Toolbar toolbar = new Toolbar(this);
		layout.addView(toolbar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		FrameLayout frameContent = new FrameLayout(this);
		// This is the id the fragment's own transactions target, so the fragment and the screens
		// it opens share this container.
		frameContent.setId(R.id.frame_content);
		layout.addView(frameContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		setContentView(layout);
		setSupportActionBar(toolbar);
		// The up arrow arrives as android.R.id.home and is handled as back in
		// onOptionsItemSelected.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Registered before the fragment is added, so its first view creation is seen. Passing
		// false limits the callbacks to fragments of this manager, not their children.
		getSupportFragmentManager().registerFragmentLifecycleCallbacks(new AcercaDeCallbacks(), false);
		// After recreation the manager restores the fragment itself through the factory, so adding
		// it again would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, new SOpcionesFragment(this), SOpcionesFragment.class.getName()).commit();
		}

		// Registered for the whole life of the activity, so a sign-out that ends while paused is
		// not lost.
		LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, new IntentFilter("com.lanrelor.orbyt.LOGOUT"));
	}

	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Checked each time the menu is built, so the action shows only while a user is logged in.
		if (GeneralAPI.isUserLogged(this)) {
			menu.add(Menu.NONE, MENU_CERRAR_SESION, Menu.NONE, R.string.cerrar_sesion)
					.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		} else if (item.getItemId() == MENU_CERRAR_SESION) {
			cerrarSesion();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void cerrarSesion() {
		// When offline, no request is sent and no progress dialog is kept.
		if (AppUtils.isConnected(this)) {
			// LogoutReceiver dismisses it.
			progressDialog = new ProgressDialog(this, getString(R.string.espere), getString(R.string.deslogear));
			progressDialog.show();
			// The result arrives as the LOGOUT broadcast that LogoutReceiver handles.
			GeneralAPI.logoutUser(this);
		} else {
			new DialogMensaje1Button(this, getString(R.string.no_conexion), null).show();
		}
	}

	private void abrirAcercaDe() {
		startActivity(new Intent(this, AcercaDeActivity.class));
	}

	@Override
	public void sendAnalytic(@NonNull String module) {
		// Called by SOpcionesFragment through AnalyticInterface and by the about row below.
		OrbytAnalitica.Companion.getInstance().sendOnClick(this, module);
	}

	@Override
	public void cambiarTituloActionBar(String titulo) {
		setTitle(titulo);
	}

	// Sin menú lateral ni quiosco en esta pantalla: nada que mostrar, ocultar ni contar.

	@Override
	public void mostrarDescargas(boolean mostrar) {
	}

	@Override
	public void mostrarOpcionesDiarios(boolean mostrar) {
	}

	@Override
	public void ponerUsuario(String usuario) {
	}

	@Override
	public void closeDrawer() {
	}

	@Override
	public void aumentarNumeroFragments() {
	}

	@Override
	public void disminuirNumeroFragments() {
	}

	@Override
	public View getViewCalendario() {
		// This layout has no calendar or editions view, so both getters return null.
		return null;
	}

	@Override
	public View getViewEdiciones() {
		return null;
	}

	@Override
	public void showMenuIndicator(boolean mostrar) {
	}

	/**
	 * The tablet has its own about screen: SOpcionesFragment's two about rows open AcercaDeActivity
	 * instead of SAcercaDeFragment.
	 */
	private class AcercaDeCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
		@Override
		public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle savedInstanceState) {
			// This runs after the fragment has created its view, so these listeners replace
			// whatever the fragment set on the same two rows. Only the acerca_de row sends the
			// analytic event.
			if (f instanceof SOpcionesFragment) {
				v.findViewById(R.id.rl_acerca_de).setOnClickListener(view -> abrirAcercaDe());
				v.findViewById(R.id.acerca_de).setOnClickListener(view -> {
					sendAnalytic("acerca de");
					abrirAcercaDe();
				});
			}
		}
	}

	/**
	 * The extra has the action's name: true means signed out, false a failed sign-out.
	 */
	private class LogoutReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			logManager.onBroadcastReceived();
			// progressDialog is null when no sign-out was started from this screen, because the
			// receiver hears every LOGOUT broadcast in the app.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			// A missing extra defaults to true, so it counts as a successful sign-out.
			if (intent.getBooleanExtra("com.lanrelor.orbyt.LOGOUT", true)) {
				// HomeActivity shows its signed-out header on resume.
				finish();
			} else {
				new DialogMensaje1Button(PreferencesActivity.this, getString(R.string.logout_error), null).show();
			}
		}
	}
}
