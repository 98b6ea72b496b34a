package air.epaper.protec.Orbyt.dialog;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.utils.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * Dialogo de eliminacion
 * No se cierra con el boton atras, solo al llamar a dismiss()
 */
public class DialogEliminacion extends Dialog {

    /** The Context. */
    private Context context;

    /**
     * Instantiates a new Dialog eliminacion.
     *
     * @param context the context
     */
    public DialogEliminacion(Context context ) {
        // No buttons are wired here; the dialog closes only when cerrar() or dismiss() is called
        // from outside.
        super(context);
        this.context = context;
        setCanceledOnTouchOutside(false);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
        if(AppUtils.isTabletVersion(context)) {
            final View layout = inflater.inflate(R.layout.dialog_eliminar, null);
            setContentView(layout);
        }
        // //////////////////////////////////////////////
        // ////     VERSION SMARTPHONE            ///////
        // //////////////////////////////////////////////
        else {
            final View layout = inflater.inflate(R.layout.dialog_eliminar_smartphone, null);
            setContentView(layout);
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
     * The back key is ignored, so the dialog stays up until it is dismissed in code.
     */
    @Override
    public void onBackPressed() {
        // We dont allow this for the dialog
        // to be dismiss
    }
}
