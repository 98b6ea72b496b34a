/*
 * Hosts a registration form that pairs a new account with one chosen promotion and returns the
 * resulting credentials to the caller. onCreate builds the form, registers one broadcast receiver
 * and lays out the promotion images as tappable tiles. Pressing send validates the inputs and
 * starts a verification service. A success broadcast from that service starts a sign-up service,
 * whose own broadcast either ends the screen with a result or shows an error. Field text, checkbox
 * states and the selected promotion are written in onSaveInstanceState and reapplied in onCreate,
 * so they survive the activity being recreated.
 */
package air.epaper.protec.Orbyt;

import air.epaper.protec.Orbyt.animation.AnimationAPI;
import air.epaper.protec.Orbyt.dialog.DialogMensaje1Button;
import air.epaper.protec.Orbyt.dialog.ProgressDialog;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.promocion.Promocion;
import air.epaper.protec.Orbyt.modelo.promocion.PromocionEntry;
import air.epaper.protec.Orbyt.modelo.registro.Registro;
import air.epaper.protec.Orbyt.services.registro.AltaUsuarioIntentService;
import air.epaper.protec.Orbyt.services.registro.VerificacionIntentService;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.BitmapUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.comscore.instrumentation.InstrumentedActivity;
import com.lanrelor.utils.logmanager.LogManager;

public class RegistroActivity extends InstrumentedActivity {

	/**
	 * Stays null until enviar creates it, which is why every broadcast branch checks it before
	 * updating or dismissing it.
	 */
	private ProgressDialog progressDialog;
	private LogManager logManager = new LogManager(RegistroActivity.class.getName());

	private EditText etRegistroNombre;
	private EditText etRegistro1Apellido;
	private EditText etRegistro2Apellido;
	private EditText etRegistroEmail;
	private EditText etRegistroPassword;

	/**
	 * The launching intent must carry this as a parcelable extra keyed by the Promocion class
	 * name, because onCreate reads its message and entries with no null check.
	 */
	private Promocion promocion;
	/**
	 * The promotion the user has tapped, or null if none yet; sending is refused while it is null,
	 * and it is copied into every Registro built by getRegistroObject.
	 */
	private PromocionEntry promocionSeleccionada;
	/**
	 * Image of the tile currently shown as selected, kept so the next tap can dim it; the tile
	 * loops declare locals with the same name, so they reach this field through
	 * RegistroActivity.this.
	 */
	private ImageView ivPromocion;
	/**
	 * Tick view paired with ivPromocion; the two fields are always assigned together.
	 */
	private ImageView ivTickPromocion;

	private Button btEnviar;
	private TextView tvYaUsuario;
	private CheckBox cb1Condicion;
	private CheckBox cb2Condicion;
	private CheckBox cb3Condicion;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		logManager.onSavedInstance();
		// Both promotion objects are stored under their class names, while text and checkbox
		// values use the RegistroKeys strings, so the two sets of keys cannot clash.
		outState.putParcelable(Promocion.class.getName(), promocion);
		outState.putParcelable(PromocionEntry.class.getName(), promocionSeleccionada);
		// Values are trimmed before saving, so text restored after recreation loses any leading or
		// trailing spaces.
		outState.putString(RegistroKeys.NOMBRE, etRegistroNombre.getText().toString().trim());
		outState.putString(RegistroKeys.APELLIDO1, etRegistro1Apellido.getText().toString().trim());
		outState.putString(RegistroKeys.APELLIDO2, etRegistro2Apellido.getText().toString().trim());
		outState.putString(RegistroKeys.EMAIL, etRegistroEmail.getText().toString().trim());
		outState.putString(RegistroKeys.PASSWORD, etRegistroPassword.getText().toString().trim());
		outState.putBoolean(RegistroKeys.CONDICION1, cb1Condicion.isChecked());
		outState.putBoolean(RegistroKeys.CONDICION2, cb2Condicion.isChecked());
		outState.putBoolean(RegistroKeys.CONDICION3, cb3Condicion.isChecked());
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		logManager.onCreate();
		// Both layouts must supply the same view ids, because setupView looks them up without
		// knowing which layout was chosen.
		super.onCreate(savedInstanceState);
		if(AppUtils.isTabletVersion(this)){
			setContentView(R.layout.registro);
		}else{
			setContentView(R.layout.smartphone_registro);
		}
		// Must run before the restore below, since it assigns the EditText and CheckBox fields
		// that the restore writes into.
		setupView();

		if(savedInstanceState == null){
			promocion = getIntent().getParcelableExtra(Promocion.class.getName());
			// A fresh launch always starts with nothing selected.
			promocionSeleccionada = null;
		}else{
			promocion = savedInstanceState.getParcelable(Promocion.class.getName());
			// A restored selection makes the tile loops below highlight the matching entry again,
			// using PromocionEntry.equals.
			promocionSeleccionada = savedInstanceState.getParcelable(PromocionEntry.class.getName());
			etRegistroNombre.setText(savedInstanceState.getString(RegistroKeys.NOMBRE, ""));
			etRegistro1Apellido.setText(savedInstanceState.getString(RegistroKeys.APELLIDO1, ""));
			etRegistro2Apellido.setText(savedInstanceState.getString(RegistroKeys.APELLIDO2, ""));
			etRegistroEmail.setText(savedInstanceState.getString(RegistroKeys.EMAIL, ""));
			etRegistroPassword.setText(savedInstanceState.getString(RegistroKeys.PASSWORD, ""));
			// Missing keys read as false, so checkboxes come back unchecked if the bundle lacks
			// them.
			cb1Condicion.setChecked(savedInstanceState.getBoolean(RegistroKeys.CONDICION1));
			cb2Condicion.setChecked(savedInstanceState.getBoolean(RegistroKeys.CONDICION2));
			cb3Condicion.setChecked(savedInstanceState.getBoolean(RegistroKeys.CONDICION3));
		}
		TextView tvMessage = (TextView) findViewById(R.id.textoPromocion);
		tvMessage.setText(promocion.getMessage());

		LinearLayout llPromociones = (LinearLayout) findViewById(R.id.llPromociones);
		logManager.debug("Promociones: "+promocion.getPromocionEntries().size());
		LayoutInflater inflater = LayoutInflater.from(this);
		// Tablet tiles go three per row and phone tiles two per row; in both layouts each tile
		// gets width 0 with weight 1, so tiles in a row share its width equally.
		if(AppUtils.isTabletVersion(this)){
			addPromocionesTablet(llPromociones, inflater);
		}else{
			addPromocionesSmartphone(llPromociones, inflater);
		}
	}

	/**
	 * Inflates promotion tiles into rows of two, loads each image, and wires each tile's tap to
	 * move the selection to it.
	 */
	private void addPromocionesSmartphone(LinearLayout llPromociones, LayoutInflater inflater){
		LinearLayout layoutPromocion = (LinearLayout) inflater.inflate(R.layout.layout_promociones, null);
		// Gives the first row two weight units, so each weight-1 tile takes half the width.
		layoutPromocion.setWeightSum(2);
		llPromociones.addView(layoutPromocion);
		int i = 0;
		for(final PromocionEntry promocionEntry : promocion.getPromocionEntries()){
			View promocionView = inflater.inflate(R.layout.promocion, null);
			final ImageView ivPromocion = (ImageView) promocionView.findViewById(R.id.ivPromocion);
			final ImageView ivTickPromocion = (ImageView) promocionView.findViewById(R.id.ivTickPromocion);
			layoutPromocion.addView(promocionView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			BitmapUtils.loadImagen(RegistroActivity.this, ivPromocion, promocionEntry.getImage(), null);
			ivPromocion.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// Tapping the tile that is already selected does nothing, so the tick
					// animation does not replay.
					if(!promocionEntry.equals(promocionSeleccionada)){
						if(RegistroActivity.this.ivPromocion != null && RegistroActivity.this.ivTickPromocion != null){
							// Dims the previously selected tile and hides its tick before the
							// tapped tile takes over the two fields.
							RegistroActivity.this.ivPromocion.setAlpha(0.5f);
							RegistroActivity.this.ivTickPromocion.setVisibility(View.GONE);
						}
						RegistroActivity.this.ivPromocion = ivPromocion;
						RegistroActivity.this.ivTickPromocion = ivTickPromocion;
						RegistroActivity.this.ivPromocion.setAlpha(1.0f);
						RegistroActivity.this.ivTickPromocion.setVisibility(View.VISIBLE);
						// The overshoot animation plays only on a user tap, not when a selection
						// is restored in the loop below.
						AnimationAPI.startOverShootAnimation(RegistroActivity.this.ivTickPromocion);
						promocionSeleccionada = promocionEntry;
					}
				}
			});
			// On recreation the saved entry is highlighted here without animation, and its views
			// are stored so the next tap can dim them.
			if(promocionEntry.equals(promocionSeleccionada)){
				RegistroActivity.this.ivPromocion = ivPromocion;
				RegistroActivity.this.ivTickPromocion = ivTickPromocion;
				RegistroActivity.this.ivPromocion.setAlpha(1.0f);
				RegistroActivity.this.ivTickPromocion.setVisibility(View.VISIBLE);
			}
			i++;
			// A new row is started after every second tile. For example, with 3 entries tiles 1
			// and 2 share row one and a new row is added after i reaches 2, so tile 3 opens row
			// two; with 4 entries a further, empty row is added after the last tile.
			if((i % 2) == 0){
				layoutPromocion = (LinearLayout) inflater.inflate(R.layout.layout_promociones, null);
				llPromociones.addView(layoutPromocion);
			}
		}
	}

	/**
	 * Same logic as the phone version, except that a new row begins after every third tile and no
	 * weight sum is set on the first row.
	 */
	private void addPromocionesTablet(LinearLayout llPromociones, LayoutInflater inflater){
		LinearLayout layoutPromocion = (LinearLayout) inflater.inflate(R.layout.layout_promociones, null);
		llPromociones.addView(layoutPromocion);
		int i = 0;
		for(final PromocionEntry promocionEntry : promocion.getPromocionEntries()){
			View promocionView = inflater.inflate(R.layout.promocion, null);
			final ImageView ivPromocion = (ImageView) promocionView.findViewById(R.id.ivPromocion);
			final ImageView ivTickPromocion = (ImageView) promocionView.findViewById(R.id.ivTickPromocion);
			layoutPromocion.addView(promocionView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			BitmapUtils.loadImagen(RegistroActivity.this, ivPromocion, promocionEntry.getImage(), null);
			ivPromocion.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					if(!promocionEntry.equals(promocionSeleccionada)){
						if(RegistroActivity.this.ivPromocion != null && RegistroActivity.this.ivTickPromocion != null){
							RegistroActivity.this.ivPromocion.setAlpha(0.5f);
							RegistroActivity.this.ivTickPromocion.setVisibility(View.GONE);
						}
						RegistroActivity.this.ivPromocion = ivPromocion;
						RegistroActivity.this.ivTickPromocion = ivTickPromocion;
						RegistroActivity.this.ivPromocion.setAlpha(1.0f);
						RegistroActivity.this.ivTickPromocion.setVisibility(View.VISIBLE);
						AnimationAPI.startOverShootAnimation(RegistroActivity.this.ivTickPromocion);
						promocionSeleccionada = promocionEntry;
					}
				}
			});
			if(promocionEntry.equals(promocionSeleccionada)){
				RegistroActivity.this.ivPromocion = ivPromocion;
				RegistroActivity.this.ivTickPromocion = ivTickPromocion;
				RegistroActivity.this.ivPromocion.setAlpha(1.0f);
				RegistroActivity.this.ivTickPromocion.setVisibility(View.VISIBLE);
			}
			i++;
			// With 7 entries, new rows are added when i is 3 and 6, giving rows of 3, 3 and 1
			// tiles.
			if((i % 3) == 0){
				layoutPromocion = (LinearLayout) inflater.inflate(R.layout.layout_promociones, null);
				llPromociones.addView(layoutPromocion);
			}
		}
	}

	private void setupView(){
		// One receiver is registered for both service actions and tells them apart by the intent
		// action; it is unregistered in onDestroy.
		LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter(VerificacionIntentService.class.getName()));
		LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter(AltaUsuarioIntentService.class.getName()));

		etRegistroNombre = (EditText) findViewById(R.id.etRegistroNombre);
		etRegistro1Apellido = (EditText) findViewById(R.id.etRegistro1Apellido);
		etRegistro2Apellido = (EditText) findViewById(R.id.etRegistro2Apellido);
		etRegistroEmail = (EditText) findViewById(R.id.etRegistroEmail);
		etRegistroPassword = (EditText) findViewById(R.id.etRegistroPassword);
		tvYaUsuario = (TextView) findViewById(R.id.tvYaUsuario);
		cb1Condicion = (CheckBox) findViewById(R.id.cb1Condicion);
		cb2Condicion = (CheckBox) findViewById(R.id.cb2Condicion);
		cb3Condicion = (CheckBox) findViewById(R.id.cb3Condicion);

		etRegistroNombre.setFocusable(true);
		TextView tvCondicion2 = (TextView) findViewById(R.id.tvCondicion2);
		TextView tvCondicion3 = (TextView) findViewById(R.id.tvCondicion3);


		// A LinkMovementMethod is needed for taps on the ClickableSpan text appended below to
		// reach their listeners.
		tvCondicion2.setLinksClickable(true);
		tvCondicion2.setMovementMethod(LinkMovementMethod.getInstance());
		tvCondicion3.setLinksClickable(true);
		tvCondicion3.setMovementMethod(LinkMovementMethod.getInstance());

		// Plain text segments toggle their checkbox, so tapping the sentence behaves like tapping
		// the box; segments passing true are underlined and open a web page.
		SpannableString spannableacepto = makeLinkSpan(getString(R.string.he_leido_y_acepto), new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				cb2Condicion.setChecked(!cb2Condicion.isChecked());
			}
		}, false);
		SpannableString spannableTerminosCondiciones = makeLinkSpan(getString(R.string.terminos_y_condiciones_de_uso), new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The third argument passed to lanzarWeb is an empty string and the fourth is an
				// integer value that differs for each page link.
				AppUtils.lanzarWeb(RegistroActivity.this, "http://www.reader.example/legal/terminosycondiciones.html", "", 506);
			}
		}, true);
		SpannableString spannableAsi = makeLinkSpan(getString(R.string.asi_como_la), new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				cb2Condicion.setChecked(!cb2Condicion.isChecked());
			}
		}, false);
		SpannableString spannablePolitica = makeLinkSpan(getString(R.string.politica_privacidad), new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				AppUtils.lanzarWeb(RegistroActivity.this, "http://www.newspaper.example/registro/privacidad.html", "", 507);
			}
		}, true);
		// The four segments are appended in order, forming a single sentence in tvCondicion2.
		tvCondicion2.append(spannableacepto);
		tvCondicion2.append(spannableTerminosCondiciones);
		tvCondicion2.append(spannableAsi);
		tvCondicion2.append(spannablePolitica);

		SpannableString spannableLeido = makeLinkSpan(getString(R.string.leido_y_acepto_politica), new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				cb3Condicion.setChecked(!cb3Condicion.isChecked());
			}
		}, false);
		SpannableString spannableCookies = makeLinkSpan(getString(R.string.cookies), new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				AppUtils.lanzarWeb(RegistroActivity.this, "http://cookies.publisher.example/","", 508);
			}
		}, true);
		tvCondicion3.append(spannableLeido);
		tvCondicion3.append(spannableCookies);

		btEnviar = (Button) findViewById(R.id.btEnviar);

		// Listeners are attached only after btEnviar and tvYaUsuario have been found, since
		// setListeners dereferences both.
		setListeners();
	}

	private void setListeners(){
		btEnviar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The second surname is not read here because it is the only text field that may
				// be left empty.
				String nombre = etRegistroNombre.getText().toString().trim();
				String apellido1 = etRegistro1Apellido.getText().toString().trim();
				String password = etRegistroPassword.getText().toString().trim();
				String email = etRegistroEmail.getText().toString().trim();
				boolean cb1 = cb1Condicion.isChecked();
				boolean cb2 = cb2Condicion.isChecked();
				boolean cb3 = cb3Condicion.isChecked();
				// Checks run in a fixed order: promotion selected, then the four required fields,
				// then the three checkboxes one at a time, showing only the first failing message.
				if(promocionSeleccionada != null){
					if(nombre.length() > 0 && apellido1.length() > 0 && email.length() > 0 && password.length() > 0
							&& cb1 && cb2 && cb3){
						enviar();
					}else{
						if(nombre.length() == 0 || apellido1.length() == 0 || email.length() == 0  || password.length() == 0){
							// Fields are checked from the bottom of the form upward, so each
							// requestFocus overrides the last and focus ends on the topmost empty
							// field. For example, with name and password both empty, both get an
							// error but focus lands on the name field.
							if(password.length() == 0){
								etRegistroPassword.setError(getString(R.string.introduzca_password));
								etRegistroPassword.requestFocus();
							}
							if(email.length() == 0){
								etRegistroEmail.setError(getString(R.string.introduzca_email));
								etRegistroEmail.requestFocus();
							}
							if(apellido1.length() == 0){
								etRegistro1Apellido.setError(getString(R.string.introduzca_apellido));
								etRegistro1Apellido.requestFocus();
							}
							if(nombre.length() == 0){
								etRegistroNombre.setError(getString(R.string.introduzca_nombre));
								etRegistroNombre.requestFocus();
							}
							showErrorDialog(getString(R.string.rellene_campos_obligatorios));
						}else{
							// Each checkbox message appears only when every earlier box is
							// checked, so at most one message is shown.
							if(!cb1){
								showErrorDialog(getString(R.string.promocion_mayores_edad));
							}else{
								if(!cb2){
									showErrorDialog(getString(R.string.debe_aceptar_terminos_y_condiciones));
								}else{
									if(!cb3){
										showErrorDialog(getString(R.string.debe_aceptar_cookies));
									}
								}
							}
						}
					}
				}else{
					showErrorDialog(getString(R.string.seleccione_promocion));
				}
			}
		});
		tvYaUsuario.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the no-promotion flag, then returns the stored credentials instead of
				// registering; the stored username is used when no stored email is present.
				GeneralAPI.setNoQuierePromocion(RegistroActivity.this, false);
				String email = GeneralAPI.getEmail(RegistroActivity.this);
				String username = GeneralAPI.getUserName(RegistroActivity.this);
				String emailAux = TextUtils.isEmpty(email) ? username : email;
				String password = GeneralAPI.getPassword(RegistroActivity.this);
				loginOK(emailAux, password);
			}
		});
	}


	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent) {
			if(VerificacionIntentService.class.getName().equals(intent.getAction())){
				// A missing extra reads as -1, which no listed case matches, so it takes the
				// default error branch.
				int resultadoVerificacion = intent.getIntExtra(VerificacionIntentService.ResultadoVerificacion.RESULTADO_VERIFICACION_KEY, -1);
				switch(resultadoVerificacion){
					case VerificacionIntentService.ResultadoVerificacion.RESULTADO_CORRECTO:
						/*
						 * Damos de alta al usuario en la promocion correspondiente
						 */
						if(progressDialog != null){
							// The same dialog stays on screen and only its texts change, so it
							// covers both service calls.
							progressDialog.setTitleContent(getString(R.string.registrando_usuario));
							progressDialog.setProgressContent(getString(R.string.espere_alta_usuario));
						}
						Intent intentAltaUsuario = new Intent(RegistroActivity.this, AltaUsuarioIntentService.class);
						// The Registro is rebuilt from the current fields rather than reused from
						// enviar, so any edit made while verification ran is what gets signed up.
						intentAltaUsuario.putExtra(Registro.class.getName(), getRegistroObject());
						startService(intentAltaUsuario);
						break;
					case VerificacionIntentService.ResultadoVerificacion.RESULTADO_INCORRECTO:
						/*
						 * Ya existe un usuario con el email introducido
						 */
						if(progressDialog != null)
							progressDialog.dismiss();
						showErrorDialog(getString(R.string.ya_existe_email));
						break;
					case VerificacionIntentService.ResultadoVerificacion.ERROR_PETICION:
						/*
						 * Error al verificar el usuario
						 */
						if(progressDialog != null)
							progressDialog.dismiss();
						showErrorDialog(getString(R.string.error_verificar_formulario_registro));
						break;
					default:
						if(progressDialog != null)
							progressDialog.dismiss();
						showErrorDialog(getString(R.string.error_verificar_formulario_registro));
				}
			}
			if(AltaUsuarioIntentService.class.getName().equals(intent.getAction())){
				// A missing result extra defaults to RESULTADO_INCORRECTO, so an incomplete
				// broadcast is treated as a failed sign-up.
				int resultadoAltaUsuario = intent.getIntExtra(AltaUsuarioIntentService.ResultadoAltaUsuario.RESULTADO_ALTA_USUARIO_KEY, AltaUsuarioIntentService.ResultadoAltaUsuario.RESULTADO_INCORRECTO);
				String userName = intent.getStringExtra(AltaUsuarioIntentService.ResultadoAltaUsuario.NOMBRE_USUARIO_KEY);
				String mensajeError = intent.getStringExtra(AltaUsuarioIntentService.ResultadoAltaUsuario.ERROR_ALTA_USUARIO_KEY);
				switch(resultadoAltaUsuario){
					case AltaUsuarioIntentService.ResultadoAltaUsuario.RESULTADO_CORRECTO:
						/*
						 * Alta ok
						 */
						if(progressDialog != null){
							progressDialog.dismiss();
						}
						// The username comes from the service reply, while the password is read
						// again from the form, trimmed, as the service's reply extras do not
						// include it.
						loginOK(userName, getRegistroObject().getPassword());
						break;
					case AltaUsuarioIntentService.ResultadoAltaUsuario.RESULTADO_INCORRECTO:
						/*
						 * Error al dar de alta al usuario
						 */
						if(progressDialog != null){
							progressDialog.dismiss();
						}
						// The error text comes from the broadcast extra, so whatever message the
						// service sent is what the dialog shows.
						showErrorDialog(mensajeError);
						break;
					default:
						if(progressDialog != null){
							progressDialog.dismiss();
						}
						showErrorDialog(mensajeError);
				}
			}
		}
	};

	/**
	 * Builds a Registro from the current, trimmed field values and the selected promotion; both
	 * verification and sign-up use it.
	 */
	private Registro getRegistroObject(){
		/* Recoger datos */
		String nombre = etRegistroNombre.getText().toString().trim();
		String apellido1 = etRegistro1Apellido.getText().toString().trim();
		String apellido2 = etRegistro2Apellido.getText().toString().trim();
		String password = etRegistroPassword.getText().toString().trim();
		String email = etRegistroEmail.getText().toString().trim();
		return new Registro(nombre, apellido1, apellido2, email, password, promocionSeleccionada);
	}

	/**
	 * The span covers the entire text, so every character of the segment responds to taps; empty
	 * text gives a zero-length span.
	 */
	private SpannableString makeLinkSpan(CharSequence text, View.OnClickListener listener, boolean underline) {
		SpannableString link = new SpannableString(text);
		link.setSpan(new ClickableString(listener, underline), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		return link;
	}



	/**
	 * A ClickableSpan that forwards taps to a View.OnClickListener and controls only the
	 * underline.
	 */
	private static class ClickableString extends ClickableSpan{
		private final View.OnClickListener mListener;
		private final boolean underline;
		public ClickableString(View.OnClickListener mListener, boolean underline) {
			this.mListener = mListener;
			this.underline = underline;
		}
		@Override
		public void onClick(View widget) {
			mListener.onClick(widget);  
		}
		@Override
		public void updateDrawState(TextPaint ds) {
			// The base implementation is not called, so the default link colour is not applied and
			// only the underline setting changes.
			ds.setUnderlineText(underline);
		}
	}

	private void enviar(){
		/* Recoger datos */
		Registro registro = getRegistroObject();
		// A new dialog replaces the field on every send; the receiver later dismisses or relabels
		// whichever one is current.
		progressDialog = new ProgressDialog(RegistroActivity.this,getString(R.string.verificando_datos), getString(R.string.espere_verificacion_datos));
		progressDialog.show();

		//Verifica los datos del registro
		Intent intentVerificacionUsuario = new Intent(RegistroActivity.this, VerificacionIntentService.class);
		intentVerificacionUsuario.putExtra(Registro.class.getName(), registro);
		// Nothing is returned here; the outcome arrives later through the broadcast receiver as a
		// VerificacionIntentService action.
		startService(intentVerificacionUsuario);
	}

	/**
	 * Muestra un mensaje con el error indicando un mensaje
	 */
	private void showErrorDialog(String message){
		// A null third argument is passed to the dialog, and the message is shown as given, even
		// when it is null.
		new DialogMensaje1Button(RegistroActivity.this, message, null).show();
	}
	/**
	 * Devuelve el usuario y la contraseña como resultado y cierra la actividad
	 */
	private void loginOK(String email, String password){
		Intent returnIntent = new Intent();
		// The caller reads the result under the keys "username" and "password"; the username value
		// can be an email, a stored username or the name returned by the sign-up service.
		returnIntent.putExtra("username", email);
		returnIntent.putExtra("password", password);
		setResult(RESULT_OK, returnIntent);
		finish();
	}

	@Override
	protected void onDestroy() {
		logManager.onDestroy();
		// Unregisters the receiver added in setupView, so broadcasts arriving after the activity
		// is gone are not delivered to it.
		LocalBroadcastManager.getInstance(RegistroActivity.this).unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}
	/**
	 * Bundle keys for the form state written in onSaveInstanceState and read back in onCreate;
	 * APELLIDO2 has to be used in both places for the second surname to survive recreation.
	 */
	private class RegistroKeys {
		public static final String NOMBRE = "nombre";
		public static final String APELLIDO1 = "apellido1";
		public static final String APELLIDO2 = "apellido2";
		public static final String EMAIL = "email";
		public static final String PASSWORD = "password";
		public static final String CONDICION1 = "condicion1";
		public static final String CONDICION2 = "condicion2";
		public static final String CONDICION3 = "condicion3";
	}
}
