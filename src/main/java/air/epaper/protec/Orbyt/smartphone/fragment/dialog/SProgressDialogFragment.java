/*
 * Shows a modal progress dialog with a title and a message. The title and message are set through
 * setters before the dialog is shown, are saved across recreation, and the user cannot dismiss the
 * dialog.
 */
package air.epaper.protec.Orbyt.smartphone.fragment.dialog;

import air.epaper.protec.Orbyt.R;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * Progres dialog personalizado para smartphone. Carga el layout
 * progress_dialog_smartphone.xml.
 */
public class SProgressDialogFragment extends DialogFragment {
	/**
	 * The value shown when the view is created; updateProgressMessage does not change it.
	 */
	private String progressMessage;
	private String title;

	private TextView tvProgressMessage;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.progress_dialog_smartphone, container, false);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Together with the transparent background, this leaves only the custom layout visible.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		TextView tvTitleDialog = (TextView) view.findViewById(R.id.tvTitleDialog);
		tvProgressMessage = (TextView) view.findViewById(R.id.tvProgressMessage);

		// After recreation the saved strings replace whatever the setters provided.
		if (savedInstanceState != null) {
			title = savedInstanceState.getString("title");
			progressMessage = savedInstanceState.getString("progressMessage");
		}

		// Se pone el titulo del dialogo y el mensaje de progreso
		tvTitleDialog.setText(title);
		tvProgressMessage.setText(progressMessage);

		// Bloquear para que nunca se cierre la ventana
		getDialog().setCanceledOnTouchOutside(false);
		// Neither back nor touches close it, so the owner must dismiss it in code.
		setCancelable(false);

		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("title", title);
		outState.putString("progressMessage", progressMessage);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setProgressMessage(String progressMessage) {
		this.progressMessage = progressMessage;
	}

	public void updateProgressMessage(String progressMessage) {
		// Before onCreateView the label is null and the update is dropped; after recreation the
		// dialog shows progressMessage, not the last update.
		if (tvProgressMessage != null)
			tvProgressMessage.setText(progressMessage);
	}
}
