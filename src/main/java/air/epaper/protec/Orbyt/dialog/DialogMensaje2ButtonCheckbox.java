/*
 * Shows a message dialog that can't be cancelled, with an accept button, an optional cancel button
 * and a checkbox whose state is written through GeneralAPI. The constructor only stores the text
 * and listeners and fixes how the window behaves. show() inflates the layout, wires the buttons
 * and checkbox, then displays the window. The caller's listeners decide what each button does,
 * including closing the dialog through cerrar().
 */
package air.epaper.protec.Orbyt.dialog;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.view.fonts.MButton;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Dialog para mostrar un mensaje y seleccionar entre 2 botones
 */
public class DialogMensaje2ButtonCheckbox extends Dialog {

    private Context context;
    private String pregunta;
    private View.OnClickListener onclickAceptar;
    private View.OnClickListener onclickCancelar;

    public DialogMensaje2ButtonCheckbox(Context context, String pregunta, View.OnClickListener onclickCancelar,
                                        View.OnClickListener onclickAceptar) {
        super(context);
        this.context = context;
        this.pregunta = pregunta;
        this.onclickAceptar = onclickAceptar;
        this.onclickCancelar = onclickCancelar;
        // The transparent window background lets the inflated layout supply the visible frame.
        // With the two calls below, touching outside the dialog or cancelling it can't close it.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void show() {
        // Must run before setContentView below, because the window rejects feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_mensaje_2button_check, null);
        super.setContentView(layout);

        MTextView textView = (MTextView) layout.findViewById(R.id.pregunta);
        CheckBox cbNoMostrarPreferencia = (CheckBox) layout.findViewById(R.id.cbNoMostrar);
        cbNoMostrarPreferencia.setTypeface(Typeface.createFromAsset(context.getAssets(),
                "fonts/interstateregcom.ttf"));

        textView.setText(pregunta);
        MButton mbt_aceptar = (MButton) layout.findViewById(R.id.bt_aceptar);
        MButton mbt_cancelar = (MButton) layout.findViewById(R.id.bt_cancelar);

        mbt_aceptar.setOnClickListener(onclickAceptar);
        // A null cancel listener hides the whole cancel container, which leaves a single accept
        // button.
        if(onclickCancelar != null){
            mbt_cancelar.setOnClickListener(onclickCancelar);
        }else{
            findViewById(R.id.layout_btcancelar).setVisibility(View.GONE);
        }

        cbNoMostrarPreferencia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the inverse of the checkbox: checked writes false and unchecked writes
                // true. Nothing is written until the user toggles it.
                GeneralAPI.setNoMostrarAdvertenciaSDKVisor(context, !isChecked);
            }
        });

        super.show();
    }

    public void cerrar(){
        dismiss();
    }

    /**
     * The empty override keeps the back key from dismissing the dialog, so only the button
     * listeners or cerrar() close it.
     */
    @Override
    public void onBackPressed() {

    }
}
