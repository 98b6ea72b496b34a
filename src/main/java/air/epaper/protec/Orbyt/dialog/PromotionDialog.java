/*
 * Promotional message dialog whose two buttons are relabelled "Continuar" and "Registro", each
 * running a listener supplied by the caller. show() picks a tablet or smartphone layout, sets the
 * message and listeners, and hides the close icon on tablets. The back key is ignored, so the
 * buttons' listeners are the only way to act on the dialog.
 */
package air.epaper.protec.Orbyt.dialog;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.view.fonts.MButton;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public class PromotionDialog extends Dialog{

	private Context context;
	private String mensaje;
	private  View.OnClickListener onClickListener;
    private View.OnClickListener onClickListenerRegistro;

	public PromotionDialog(Context context, String mensaje,
                           View.OnClickListener onClickListener, View.OnClickListener onClickListenerRegistro) {
		super(context);
		this.context = context;
		this.mensaje = mensaje;
		this.onClickListener = onClickListener;
        this.onClickListenerRegistro = onClickListenerRegistro;
		getWindow().setBackgroundDrawable(new ColorDrawable(
				android.graphics.Color.TRANSPARENT));
	}
	
	@Override
	public void show() {
		// Has to come before setContentView, because the window refuses feature requests once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View layout;
		if(AppUtils.isTabletVersion(context)){
			layout = inflater.inflate(R.layout.dialog_mensaje_2button, null);
		} else{
			layout = inflater.inflate(R.layout.dialog_2button_smartphone, null);
		}
		
		super.setContentView(layout);
		// Applied when the dialog is shown, so it stays non-cancelable for its whole time on
		// screen.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		
		MTextView textView = (MTextView) layout.findViewById(R.id.pregunta);
		textView.setText(mensaje);
		MButton mbt_aceptar = (MButton) layout.findViewById(R.id.bt_aceptar);
		MButton mbt_cancelar = (MButton) layout.findViewById(R.id.bt_cancelar);
		// The labels are set in code, so the text on the layout's own buttons is replaced.
		mbt_aceptar.setText("Continuar");
		mbt_cancelar.setText("Registro");
		mbt_aceptar.setOnClickListener(onClickListener);

        // The layout's cancel button acts as the registration action here rather than closing the
        // dialog.
        mbt_cancelar.setOnClickListener(onClickListenerRegistro);

        // The close icon is hidden only when the tablet layout is in use.
        if(AppUtils.isTabletVersion(context)){
        	findViewById(R.id.iv_cerrar).setVisibility(View.GONE);
		}
		
		super.show();
	}

    /**
     * The empty override stops the back key from dismissing the dialog.
     */
    @Override
    public void onBackPressed() {

    }
}
