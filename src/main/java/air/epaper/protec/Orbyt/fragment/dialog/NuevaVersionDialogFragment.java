/*
 * Shows the improvements of a newer app version and offers to open its store page. The
 * VersionMejora in the arguments supplies the list, each entry inflated as its own row, and the
 * download button and close icon share one click handler that routes by view id.
 */
package air.epaper.protec.Orbyt.fragment.dialog;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.modelo.VersionMejora;

import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Clase dialog que muestra las novedades de la nueva version disponible para la app
 */
public class NuevaVersionDialogFragment extends DialogFragment implements View.OnClickListener {

    protected static final String TAG = NuevaVersionDialogFragment.class.getName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(R.layout.nueva_version_dialog_fragment, container, false);

        Bundle bundle = getArguments();

        LinearLayout llContenedorMejoras = (LinearLayout) v.findViewById(R.id.ll_contenedor_mejoras);
        Button bDescargar = (Button) v.findViewById(R.id.bt_descargar);

        View ivCerrar = v.findViewById(R.id.iv_cerrar);

        bDescargar.setOnClickListener(this);
        ivCerrar.setOnClickListener(this);


        // The arguments must carry a VersionMejora under its class name; each improvement becomes
        // one row prefixed with "  - ", appended in list order.
        VersionMejora version = (VersionMejora) bundle.getParcelable(VersionMejora.class.getName());

        for (String mejo : version.getMejoras()) {
            // Each row is inflated without being attached, then added to the container in turn.
            View view = inflater.inflate(R.layout.nueva_version_mejora, container, false);
            TextView mejora = (TextView) view.findViewById(R.id.tv_mejora);
            mejora.setText("  - " + mejo);

            llContenedorMejoras.addView(view);
        }

        return v;
    }

    @Override
    public void onClick(View view) {
        // Download opens the store and then closes the dialog; the close icon only dismisses it.
        switch (view.getId()) {
            case R.id.bt_descargar:
                googlePlay();
                dismiss();
                break;

            case R.id.iv_cerrar:
                dismiss();
                break;
        }

    }

    /**
     * Abre la url de la aplicación en Google Play
     */
    private void googlePlay() {
        // Tries the market scheme first, which a store app handles; if no activity accepts it, the
        // same package id is opened through the web store address instead.
        final String appPackageName = getActivity().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

}
