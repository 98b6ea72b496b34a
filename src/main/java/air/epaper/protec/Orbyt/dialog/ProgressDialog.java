/*
 * Full-screen progress dialog that can't be cancelled, showing a title and a message, with a
 * tablet or smartphone layout chosen when it is shown. show() inflates the layout and binds the
 * two text views. setTitleContent and setProgressContent update those views afterwards.
 */
package air.epaper.protec.Orbyt.dialog;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.utils.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.TextView;

/**
 * Dialog para mostrar el progreso
 * @see Dialog
 */
public class ProgressDialog extends Dialog {

    private TextView tvProgressMessage;
    private TextView tvTitleDialog;

    private String title = null;
    private String progressMessage = null;

    public ProgressDialog(Context context, String title, String progressMessage) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.title = title;
        this.progressMessage = progressMessage;
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Requested in the constructor, before any content view exists, as the window requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void show() {
        // The layout is chosen on each call to show(), so the tablet check reflects the context at
        // that moment.
        if (AppUtils.isTabletVersion(getContext())) {
            setContentView(LayoutInflater.from(getContext()).inflate(R.layout.progress_dialog, null));
        } else {
            setContentView(LayoutInflater.from(getContext()).inflate(R.layout.progress_dialog_smartphone, null));
        }

        tvTitleDialog = findViewById(R.id.tvTitleDialog);
        tvProgressMessage = findViewById(R.id.tvProgressMessage);

        tvTitleDialog.setText(title);
        tvProgressMessage.setText(progressMessage);

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        super.show();
    }

    /**
     * tvTitleDialog and tvProgressMessage are assigned only in show(), so this method and
     * setProgressContent must be called after show().
     */
    public void setTitleContent(String content){
        tvTitleDialog.setText(content);
    }

    public void setProgressContent(String content){
        tvProgressMessage.setText(content);
    }
}
