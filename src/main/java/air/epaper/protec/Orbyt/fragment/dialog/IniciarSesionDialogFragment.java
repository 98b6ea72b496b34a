/*
 * Login dialog that collects a username and password and passes them, trimmed, to the host
 * activity's IHomeAction.login, after closing the keyboard and dismissing itself. It also has a
 * close icon, a link that opens a password-reminder web page, and a "not a user" link. That link
 * flags the login dialog to open again and opens a purchase-and-register page for the product id
 * set through setAdtitionalData. The product id survives recreation through the saved bundle.
 */
package air.epaper.protec.Orbyt.fragment.dialog;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.interfaz.IHomeAction;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.utils.AppUtils;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.utils.logmanager.LogManager;

public class IniciarSesionDialogFragment extends DialogFragment implements View.OnClickListener {

    private EditText etUsuario;
    private EditText etPassword;
    /**
     * Set through setAdtitionalData or restored from saved state; it stays null if neither
     * happened.
     */
    private String idProducto;
    private LogManager logManager = new LogManager(IniciarSesionDialogFragment.class.getName());

    public IniciarSesionDialogFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        logManager.onFragmentAttached();

        super.onAttach(activity);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("idProducto", idProducto);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            idProducto = savedInstanceState.getString("idProducto");
        }
        // Clears the dialog window's default background so that only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.iniciar_sesion_dialog_fragment, null);
        // The back button cancels the dialog, but the next line stops touches outside it from
        // doing so.
        setCancelable(true);
        getDialog().setCanceledOnTouchOutside(false);
        ImageView ivCerrar = (ImageView) view.findViewById(R.id.iv_cerrar);
        etUsuario = (EditText) view.findViewById(R.id.et_usuario);
        etPassword = (EditText) view.findViewById(R.id.et_password);
        Button btAceptar = (Button) view.findViewById(R.id.bt_aceptar);
        TextView tvRecordar = (TextView) view.findViewById(R.id.tv_recordar);
        TextView tvNotUser = (TextView) view.findViewById(R.id.tvNotUser);
        tvNotUser.setPaintFlags(tvNotUser.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        ivCerrar.setOnClickListener(this);
        btAceptar.setOnClickListener(this);
        tvRecordar.setOnClickListener(this);
        tvNotUser.setOnClickListener(this);

        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == 6){
                    // Done action from the keyboard
                    doLoging();
                }
                // Returns true for every editor action, not only Done, so the keyboard's default
                // handling of any action is consumed.
                return true;
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_cerrar: {
                AppUtils.cerrarTeclado(etPassword, getActivity());
                dismiss();
                break;
            }
            case R.id.bt_aceptar: {
                doLoging();
                break;
            }
            case R.id.tv_recordar: {
                AppUtils.lanzarWeb(getActivity(), "http://newsstand.example/redireccionseguro.aspx?opcion=11", "", 500);
                break;
            }
            case R.id.tvNotUser:{
                // Set open login dialog true;
                GeneralAPI.setShouldOpenLoginDialog(getActivity(), true);
                // Dissmiss dialog
                dismiss();
                // Redirect to purchase and register url
                String url = GeneralAPI.getPurchaseAndRegisterURL(getActivity(), idProducto);
                GeneralAPI.openSimpleWebView(getActivity(), url);
                break;
            }
        }
    }

    /**
     * Closes the keyboard and dismisses the dialog before calling login. The host activity must
     * implement IHomeAction, or the cast throws ClassCastException.
     */
    private void doLoging(){
        AppUtils.cerrarTeclado(etPassword, getActivity());
        dismiss();
        ((IHomeAction) getActivity()).login(etUsuario.getText().toString().trim(), etPassword.getText().toString().trim());
    }

    /**
     * Must be called before the dialog is shown for the "not a user" link to carry a product id.
     */
    public void setAdtitionalData(String id){
        this.idProducto = id;
    }
}
