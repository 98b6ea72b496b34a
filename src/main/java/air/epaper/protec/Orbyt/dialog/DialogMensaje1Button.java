/*
 * Shows a message dialog with a single accept button, with separate tablet and smartphone layouts.
 * Each constructor stores the texts and listener and sets the window's background, outside-touch
 * and cancel behaviour. `show()` then inflates the layout for the device type, fills in the title
 * and message, and wires the buttons before displaying the dialog. Nothing on screen is built
 * until `show()` runs.
 */
package air.epaper.protec.Orbyt.dialog;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.view.fonts.MButton;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

/**
 * Dialogo que muestra mensajes con el correspondiente boton de dialog
 */
public class DialogMensaje1Button extends Dialog {

    /** The Context. */
    private Context context;

    /**
     * `titulo` stays null with the three-argument constructor, and then the layout's own title
     * text is left untouched.
     */
    private String titulo, pregunta;
    private View.OnClickListener onclickAceptar;

    /**
     * Instantiates a new Dialog mensaje 1 button.
     *
     * @param context        the context
     * @param pregunta       the pregunta
     * @param onclickAceptar the onclick aceptar
     */
    public DialogMensaje1Button(Context context, String pregunta, View.OnClickListener onclickAceptar) {
        super(context);
        this.context = context;
        this.pregunta = pregunta;
        this.onclickAceptar = onclickAceptar;

        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        // Back cancels the dialog only on smartphone, where the tablet check is false. On tablet
        // the close icon is the way out. Touches outside never cancel on either device.
        setCancelable(!AppUtils.isTabletVersion(context));
    }

    /**
     * Instantiates a new Dialog mensaje 1 button.
     *
     * @param context        the context
     * @param titulo         the titulo
     * @param pregunta       the pregunta
     * @param onclickAceptar the onclick aceptar
     */
    public DialogMensaje1Button(Context context, String titulo, String pregunta, View.OnClickListener onclickAceptar) {
        super(context);
        this.context = context;
        this.titulo = titulo;
        this.pregunta = pregunta;
        this.onclickAceptar = onclickAceptar;

        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        setCancelable(!AppUtils.isTabletVersion(context));
    }

    @Override
    public void show() {

        // Oculto el titulo
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Obtiene e inicializa el layout
        LayoutInflater inflater = (LayoutInflater) context .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // //////////////////////////////////////////////
        // ////     VERSION TABLET (Por Default)  ///////
        // //////////////////////////////////////////////
        boolean esTablet = AppUtils.isTabletVersion(context);
        View layout;
        // Both layouts must contain `tv_titulo`, `pregunta` and `bt_aceptar`, because those views
        // are looked up with no null checks.
        if(esTablet){
            layout = inflater.inflate(R.layout.dialog_mensaje_1button, null);
        } else {
            layout = inflater.inflate(R.layout.dialog_1button_smartphone, null);
        }
        super.setContentView(layout);

        MTextView tvTitulo = layout.findViewById(R.id.tv_titulo);
        MTextView tvPregunta = layout.findViewById(R.id.pregunta);
        if (titulo != null) {
            tvTitulo.setText(titulo);
        }

        // `pregunta` is parsed as HTML, so markup in the message is rendered as formatting instead
        // of shown as literal tags.
        tvPregunta.setText(Html.fromHtml(pregunta));
        MButton bt = layout.findViewById(R.id.bt_aceptar);
        // The `iv_cerrar` close icon is looked up and wired only for the tablet layout.
        if(esTablet){
            ImageView ivCerrar = layout.findViewById(R.id.iv_cerrar);
            ivCerrar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    cerrar();
                }
            });
        }

        // With no caller listener, Aceptar just dismisses the dialog. This default is stored in
        // the field, so later `show()` calls reuse it. A listener supplied by the caller is
        // attached as is, and the dialog stays open unless that listener closes it.
        if (onclickAceptar == null) {
            onclickAceptar = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cerrar();
                }
            };
        }

        bt.setOnClickListener(onclickAceptar);
        super.show();
    }

    /**
     * Cerrar.
     */
    public void cerrar() {
        dismiss();
    }
}
