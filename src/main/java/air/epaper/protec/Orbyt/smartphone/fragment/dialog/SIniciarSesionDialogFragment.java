/*
 * Collects a user name and password in a dialog, starts a login service and waits for its result
 * on a local broadcast. The receiver is registered in onCreateView and unregistered in
 * onDestroyView, so results reach the dialog only while its view exists. doLogin strips spaces,
 * checks that both fields are non-empty, shows a progress dialog and calls
 * GeneralAPI.startLoginService. LoginReceiver then updates the host activity through the menu and
 * edge callbacks on success, or clears the password and shows a message on failure, and closes the
 * progress dialog if one was shown. The product id set through setAditionalData survives
 * recreation via the saved state and is passed to the purchase-and-register page.
 */
package air.epaper.protec.Orbyt.smartphone.fragment.dialog;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.dialog.DialogMensaje1Button;
import air.epaper.protec.Orbyt.modelo.ValidacionLogin;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.contratos.ResultadoLogin;
import air.epaper.protec.Orbyt.smartphone.interfaz.IAccionesEdge;
import air.epaper.protec.Orbyt.smartphone.interfaz.IAccionesMenuSmartphone;
import air.epaper.protec.Orbyt.utils.AppUtils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanrelor.utils.logmanager.LogManager;

/**
 * DialogFragment para que el usuario inicie sesion con su usuario y contraseña
 */
public class SIniciarSesionDialogFragment extends DialogFragment implements View.OnClickListener {

    private EditText etUsuario;
    private EditText etPassword;
    private IAccionesMenuSmartphone iAccionesMenuSmartphone;
    private IAccionesEdge iAccionesEdge;

    /**
     * One receiver instance per fragment, reused by both the register and the unregister call so
     * that unregistering removes the same object.
     */
    private LoginReceiver loginReceiver=new LoginReceiver();

    /**
     * Optional product id, saved under "idProducto"; it stays null when never set and is passed as
     * such to getPurchaseAndRegisterURL.
     */
    private String idProducto;

    private SProgressDialogFragment progressDialog;

    @Override
    public void onAttach(Activity activity) {
        // Each callback stays null when the activity does not implement its interface; the
        // receiver checks iAccionesEdge for null before using it.
        if (activity instanceof IAccionesMenuSmartphone) {
            this.iAccionesMenuSmartphone = (IAccionesMenuSmartphone)activity;
        }
        if (activity instanceof IAccionesEdge) {
            this.iAccionesEdge = (IAccionesEdge)activity;
        }
        super.onAttach(activity);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("idProducto", idProducto);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores the product id only on recreation; a fresh instance keeps the value given to
        // setAditionalData.
        if (savedInstanceState != null) {
            idProducto = savedInstanceState.getString("idProducto");
        }

        View v = inflater.inflate(R.layout.iniciar_sesion_smartphone,container, false);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Pairs with the unregister in onDestroyView; a login broadcast arriving between the two
        // calls is handled by LoginReceiver.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginReceiver, new IntentFilter("com.lanrelor.orbyt.LOGIN"));

        setCancelable(true);
        getDialog().setCanceledOnTouchOutside(false);

        etUsuario=(EditText)v.findViewById(R.id.et_usuario);
        etPassword=(EditText)v.findViewById(R.id.et_password);
        Button ok=(Button)v.findViewById(R.id.bt_aceptar);

        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action submits like the accept button; returning true
                // consumes every editor action, not only Done.
                if(actionId== EditorInfo.IME_ACTION_DONE){
                    doLogin();
                }
                return true;
            }
        });

        TextView tvRecordar=(TextView)v.findViewById(R.id.tv_recordar);
        TextView tvRegistrate=(TextView)v.findViewById(R.id.tvNotUser);
        tvRegistrate.setPaintFlags(tvRegistrate.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);

        ok.setOnClickListener(this);
        tvRecordar.setOnClickListener(this);
        tvRegistrate.setOnClickListener(this);


        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginReceiver);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_aceptar) {
            doLogin();
        } else if (id == R.id.tvNotUser) {
            // Records through GeneralAPI that the login dialog should be opened, then dismisses
            // this one and opens the purchase-and-register page for idProducto in a simple web
            // view.
            GeneralAPI.setShouldOpenLoginDialog(getActivity(),true);

            dismiss();

            GeneralAPI.openSimpleWebView(getActivity(),
                    GeneralAPI.getPurchaseAndRegisterURL(getActivity(),idProducto));
        } else if (id == R.id.tv_recordar) {
            final String url="http://newsstand.example/redireccionseguro.aspx?opcion=11";

            AppUtils.lanzarWeb(getActivity(),url,"",500);
        }
    }

    private void doLogin() {
        AppUtils.cerrarTeclado(etPassword, getActivity());
        // Example: " ana lopez " becomes "analopez", since trim removes the ends and replace
        // removes every inner space, while inner tabs stay.
        String usuario=etUsuario.getText().toString().trim().replace(" ","");
        String password=etPassword.getText().toString().trim().replace(" ","");

        // The user name is checked first: with both fields empty, only the user field shows an
        // error and takes focus.
        if(usuario.length()>0){
            if(password.length()>0) {

                progressDialog=new SProgressDialogFragment();
                progressDialog.setTitle(getString(R.string.espere));
                progressDialog.setProgressMessage(getString(R.string.comprobando_usuario_pass));
                // The progress dialog stays open until LoginReceiver handles a broadcast and
                // dismisses it.
                progressDialog.show(getFragmentManager(), SProgressDialogFragment.class.getName());

                GeneralAPI.startLoginService(getActivity(), usuario, password);
            }else{
                etPassword.setError(getString(R.string.introduzca_password));
                etPassword.requestFocus();
            }

        }else{
            etUsuario.setError(getString(R.string.introduzca_usuario));
            etUsuario.requestFocus();
        }
    }

    public void setAditionalData(String idProducto) {
        this.idProducto=idProducto;
    }

    private class LoginReceiver extends BroadcastReceiver {

        private LogManager logManager=new LogManager(SIniciarSesionDialogFragment.class.getName());


        @Override
        public void onReceive(Context context, Intent intent) {

            logManager.onBroadcastReceived();

            // The result is read under ResultadoLogin's class name and the user name under a fixed
            // extra key; a missing result falls to the generic identification error below.
            ResultadoLogin resultado= intent.getParcelableExtra(ResultadoLogin.class.getName());
            String usuario=intent.getStringExtra("<usuario>");

            if ( resultado!= null ) {

                if(resultado.isLoginValid()){

                    // For a valid login, the menu gets the user name and shows downloads, the edge
                    // panel (when present) switches to its folder icon and registers its
                    // receivers, and this dialog is dismissed.
                    iAccionesMenuSmartphone.ponerUsuario(usuario);
                    iAccionesMenuSmartphone.mostrarDescargas(true);
                    if(iAccionesEdge!=null){
                        iAccionesEdge.setIconMiCarpeta(IAccionesEdge.ModoIcono.MiCarpeta);
                        iAccionesEdge.showMiCarpetaEdge(true);
                        iAccionesEdge.registerReceivers();
                    }

                    dismiss();

                    // When usuarioValidado is zero, the validation data is handed to
                    // ValidacionLogin.lanzaComportamiento with the activity, after the dialog has
                    // been dismissed.
                    if(resultado.getValidacionLogin().getUsuarioValidado()==0) {
                        ValidacionLogin.lanzaComportamiento(resultado.getValidacionLogin(), getActivity());
                    }

                } else {
                    // On a rejected login, the password is cleared and refocused, and the result
                    // text from ResultadoLogin is shown in a one-button message.
                    etPassword.setText("");
                    etPassword.requestFocus();

                    new DialogMensaje1Button(getActivity(),resultado.getResultado(),null).show();
                }

            } else {
                new DialogMensaje1Button(getActivity(),getString(R.string.error_intentando_identificarnos),null).show();
            }

            if(progressDialog!=null){
                progressDialog.dismiss();
            }

        }
    }
}
