package air.epaper.protec.Orbyt;

import air.epaper.protec.Orbyt.dialog.ProgressDialog;
import air.epaper.protec.Orbyt.interfaz.IHomeAction;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.contratos.ResultadoLogin;
import air.epaper.protec.Orbyt.services.PushRegistrationIntentService;
import air.epaper.protec.Orbyt.utils.AppUtils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanrelor.utils.logmanager.LogManager;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.multiwindow.SMultiWindow;
import com.samsung.android.sdk.multiwindow.SMultiWindowActivity;

/**<h1>Pantalla para el inicio de sesion de la aplicacion a traves del sistema MultiWindow</h1>
 * <p>
 * Mediante esta clase podremos iniciar sesion, en el caso de tener una cuenta valida
 * </p>
 * 
 * <p>
 * Los metodos principales son los siguientes:
 * </p>
 * 
 * <ul>
 * <li>{@link #startLogin()} Intenta el inicio de sesion en la web</li>
 * <li>{@link #loginFailureOrSessionClosed()} Cierra cualquier ProgressDialog</li>
 *
 * </ul>
 *
 * @see air.epaper.protec.Orbyt.interfaz.IHomeAction
 *
 */

public class LoginMultiWindowActivity extends Activity implements View.OnClickListener, IHomeAction, SMultiWindowActivity.StateChangeListener {
	private LogManager logManager = new LogManager(LoginMultiWindowActivity.class.getName());
	private LoginReceiver loginReceiver = new LoginReceiver();
	/**
	 * Stays null when the multiwindow SDK is unsupported on the device. Every use is guarded by a
	 * null check, so the screen then works as a plain login.
	 */
	private SMultiWindowActivity mMultiWindowActivity;
    private EditText etUsuario;
    private EditText etPassword;
    private ProgressDialog progressDialog;
    /**
     * Last zone reported by the multiwindow helper. It is read in onResume and updated by
     * onZoneChanged, and onModeChanged uses it to decide whether leaving multiwindow sends the
     * user to the splash screen.
     */
    private int zone;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Este metodo se utiliza para cambiar el background dependiendo de la orientacion
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// Android calls this only when the activity handles the orientation change itself.
			// Orientations other than landscape or portrait keep the current background.
			getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.splash_landscape));
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.splash_portrait));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		logManager.onCreate();
		super.onCreate(savedInstanceState);

		// Any orientation that is not landscape, including undefined, gets the portrait
		// background.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			getWindow().setBackgroundDrawableResource(R.drawable.splash_landscape);

		} else {
			getWindow().setBackgroundDrawableResource(R.drawable.splash_portrait);
		}

		setContentView(R.layout.iniciar_sesion_multiwindow);

		SMultiWindow mMultiWindow = new SMultiWindow();
		// If initialize throws SsdkUnsupportedException, mMultiWindowActivity is not created and
		// onResume skips every multiwindow check.
		try {
			mMultiWindow.initialize(this);
			mMultiWindowActivity = new SMultiWindowActivity(this);
		} catch (SsdkUnsupportedException e) {
			e.printStackTrace();
			logManager.error(e.getMessage());
		}

		ImageView ivCerrar = findViewById(R.id.iv_cerrar);
        etUsuario = findViewById(R.id.et_usuario);
        etPassword = findViewById(R.id.et_password);
        Button btAceptar = findViewById(R.id.bt_aceptar);
		TextView tvRecordar = findViewById(R.id.tv_recordar);

		ivCerrar.setOnClickListener(this);
		btAceptar.setOnClickListener(this);
		tvRecordar.setOnClickListener(this);
		// Returning true consumes every editor action from the password field, but only
		// IME_ACTION_DONE starts the login.
		etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					startLogin();
				}
				return true;
			}
		});

		// Registro el broadcast receiver para escuchar las respuestas de login
		LocalBroadcastManager.getInstance(this).registerReceiver(
				loginReceiver, new IntentFilter("com.lanrelor.orbyt.LOGIN"));
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Outside multiwindow this screen hands over to SplashActivity and closes. The listener is
		// set here and cleared in onPause, so mode and zone callbacks arrive only while the
		// activity is resumed.
		if(mMultiWindowActivity != null) {
			zone = mMultiWindowActivity.getZoneInfo();
			mMultiWindowActivity.setStateChangeListener(this);

			if(!mMultiWindowActivity.isMultiWindow()) {
				startActivity(new Intent(this, SplashActivity.class));
				finish();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mMultiWindowActivity != null) {
			mMultiWindowActivity.setStateChangeListener(null);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate. A login result broadcast after this point is
		// not delivered to this screen.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.iv_cerrar:
			// Cerrar el teclado si estuviera abierto
			AppUtils.cerrarTeclado(etPassword, this);
			// Finalizo la actividad si se pulsa en el botón "Cerrar"
			finish();
			break;

		case R.id.tv_recordar:
			AppUtils.lanzarWeb(this,  "http://kiosk.example/redireccionseguro.aspx?opcion=11", "", 500);
			break;

		case R.id.bt_aceptar:
			// Inicio de sesión si se pulsa el botón "Aceptar"
			startLogin();
			break;

		default:
			break;
		}
	}

	/**<p>Comprueba que el usuario y la contraseña no esten vacios y, en ese caso,
	 * lanza la peticion de login.
	 * </p>
	 */
	private void startLogin() {
        // Obtengo el usuario y la contraseña
        String usuario = "";
        String password = "";
        // The keyboard is closed on every attempt, whether or not validation passes.
        AppUtils.cerrarTeclado(etPassword, this);
        if (etUsuario.getText() != null) {
            usuario = etUsuario.getText().toString().trim();
        }
        else {
            etUsuario.setError("Debe introducir su nombre de usuario");
        }
        if (etPassword.getText() != null) {
            password = etPassword.getText().toString().trim();
        }
        else {
            etPassword.setError("Debe introducir su contrasea");
        }

        // Both values are trimmed, so whitespace-only input counts as empty. Only the first empty
        // field gets an error, and the user name is checked before the password.
        if (usuario.length() == 0) {
            etUsuario.setError("Debe introducir su nombre de usuario");
        }
        else if (password.length() == 0) {
            etPassword.setError("Debe introducir su contrasea");
        }
        else {
			login(usuario, password);
        }
	}

	/**
	 * The progress dialog stays up until LoginReceiver handles the asynchronous result sent on the
	 * local "com.lanrelor.orbyt.LOGIN" broadcast.
	 */
	@Override
	public void login(String usuario, String password) {
		// Muestro un cuadro de progreso mientras compruebo la existencia del usuario y contraseña.
		progressDialog = new ProgressDialog(this,
				"Espere",
				getString(R.string.comprobando_usuario_pass));
		progressDialog.show();

		// Comprobamos los datos de acceso
		GeneralAPI.startLoginService(this, usuario, password);
	}

	@Override
	public void loginSuccess(String usuario) {
		// The usuario argument is not used here. Success always opens the multiwindow folder
		// screen and closes this one.
		startActivity(new Intent(this, MiCarpetaMultiWindowActivity.class));
		finish();
	}

	@Override
	public void loginFailureOrSessionClosed() {

		// Se oculta el progressDialog
        if(progressDialog != null) {
            // The null check covers calls made before any login attempt has created the dialog.
            progressDialog.dismiss();
        }
	}

	/**
	 * Broadcast receiver que se utilizara para escuchar las respuestas a las peticiones
	 * de login
	 * 
	 */
	private class LoginReceiver extends BroadcastReceiver {
		/**
		 * Reads the ResultadoLogin stored under its class name and the user stored under
		 * "<usuario>". On success the next screen is opened before push registration starts. On
		 * failure the server message is shown in a toast. The dialog is dismissed in both
		 * branches.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			logManager.onBroadcastReceived();

			// Leo el resultado del login
			ResultadoLogin resultadoLogin = intent.getParcelableExtra(ResultadoLogin.class.getName());
			String usuario = intent.getStringExtra("<usuario>");

			// Compruebo el resultado y si todo es correcto inicio sesion
			if (resultadoLogin.isLoginValid()) {
				logManager.debug("Login Success");

				// Inicio sesion
				loginSuccess(usuario);

				// Lanzo el servicio de registro push
				startService(new Intent(LoginMultiWindowActivity.this, PushRegistrationIntentService.class));
			} else {
				logManager.debug("Login Failed");
				loginFailureOrSessionClosed();
				Toast.makeText(LoginMultiWindowActivity.this, resultadoLogin.getResultado(), Toast.LENGTH_LONG).show();
			}

			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}
	}

	@Override
	public void onModeChanged(boolean isInMultiWindowMode) {

		// Si se sale del modo multiwindow y estamos en zone A o B, entonces lanzamos el splash launcher
		if(isInMultiWindowMode == false && (zone == SMultiWindowActivity.ZONE_A || zone == SMultiWindowActivity.ZONE_B)) {
			startActivity(new Intent(this, SplashActivity.class));
			finish();
		}
	}

	@Override
	public void onZoneChanged(int zone) {
		// Keeps zone current between the reads done in onResume.
		this.zone = zone;
	}

	@Override
	public void onSizeChanged(Rect rect) {
		logManager.wtf("SIZE CHANGED");
	}
}
