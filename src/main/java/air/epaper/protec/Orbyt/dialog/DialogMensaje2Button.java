package air.epaper.protec.Orbyt.dialog;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.view.fonts.MButton;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

/**
 * Dialogo que muestra un mensaje y dos botones (aceptar y/o cancelar)
 */
public class DialogMensaje2Button extends Dialog {

    /** The Context. */
    private Context context;

    private String pregunta;
    private View.OnClickListener  onclickCancelar, onclickAceptar;

    /**
     * Instantiates a new Dialog mensaje 2 button.
     *
     * @param context        the context
     * @param pregunta       the pregunta
     * @param cancelar       the cancelar
     * @param onclickAceptar the onclick aceptar
     */
    public DialogMensaje2Button(Context context, String pregunta, View.OnClickListener cancelar, View.OnClickListener onclickAceptar) {
        super(context);
        this.context = context;
        this.pregunta = pregunta;
        this.onclickCancelar = cancelar;
        this.onclickAceptar = onclickAceptar;

        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        // Not cancelable by back or an outside touch; it closes only through its buttons, the
        // close icon, or code.
        setCancelable(false);
    }

    /**
     * Instantiates a new Dialog mensaje 2 button.
     *
     * @param context the context
     * @param pregunta the pregunta
     */
    public DialogMensaje2Button(Context context, String pregunta) {
        // Leaves both listeners null, so setOnClickButtons must be called before show() to give
        // Accept an action.
        super(context);
        this.context = context;
        this.pregunta = pregunta;
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * Setear los listener para los dos botones
     *
     * @param onClickCancelar the on click cancelar
     * @param onClickAceptar  the on click aceptar
     */
    public void setOnClickButtons(View.OnClickListener onClickCancelar, View.OnClickListener onClickAceptar){
        // Takes effect only if called before show(), which reads these fields when wiring the
        // buttons.
        this.onclickCancelar = onClickCancelar;
        this.onclickAceptar = onClickAceptar;
    }

    @Override
    public void show() {
        // Null keeps the accept label defined in the layout.
        show(null);
    }

    /**
     * Show.
     *
     * @param textoAceptar the texto aceptar
     */
    public void show(String textoAceptar) {

        // Oculto el titulo
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Obtiene e inicializa el layout
        LayoutInflater inflater = (LayoutInflater) context .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // //////////////////////////////////////////////
        // ////     VERSION TABLET (Por Default)  ///////
        // //////////////////////////////////////////////
        boolean esTablet = AppUtils.isTabletVersion(context);
        View layout;
        if(esTablet){
            layout = inflater.inflate(R.layout.dialog_mensaje_2button, null);
        } else {
            layout = inflater.inflate(R.layout.dialog_2button_smartphone, null);
        }
        super.setContentView(layout);
        MTextView tvPregunta = layout.findViewById(R.id.pregunta);
        tvPregunta.setText(this.pregunta);
        MButton btAceptar = layout.findViewById(R.id.bt_aceptar);
        MButton btCancelar = layout.findViewById(R.id.bt_cancelar);
        ImageView ivCerrar = layout.findViewById(R.id.iv_cerrar);

        // Null or empty text also keeps the layout's label.
        if(!TextUtils.isEmpty(textoAceptar)){
            btAceptar.setText(textoAceptar);
        }

        // The given listeners replace any default, so they must dismiss the dialog themselves if
        // it should close.
        btAceptar.setOnClickListener(onclickAceptar);
        // On tablet, a cancel listener also drives the close icon.
        if(onclickCancelar != null){
            btCancelar.setOnClickListener(onclickCancelar);
            if(esTablet){
                ivCerrar.setOnClickListener(onclickCancelar);
            }
        } else {
            if(esTablet){
                //Me cierro
                ivCerrar.setOnClickListener(view -> dismiss());
            }
            // With no cancel listener, the cancel button's container is hidden entirely.
            layout.findViewById(R.id.layout_btcancelar).setVisibility(View.GONE);
        }
        super.show();
    }

    /**
     * Cerrar.
     */
    public void cerrar() {
        dismiss();
    }

    /**
     * The back key is ignored, matching setCancelable(false) in both constructors.
     */
    @Override
    public void onBackPressed() {
        // We dont allow this for the dialog
        // to be dismiss
    }
}
