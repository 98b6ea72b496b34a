/*
 * Fills an about screen with the app version name, the device serial and the Android ID. Through
 * IAccionesMenuSmartphone it asks the host to retitle the action bar, hide the menu indicator and
 * raise its fragment count, and onDestroyView lowers that count again.
 */
package air.epaper.protec.Orbyt.smartphone.fragment;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.smartphone.interfaz.IAccionesMenuSmartphone;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrelor.utils.logmanager.LogManager;

public class SAcercaDeFragment extends Fragment {
    private final LogManager logManager = new LogManager(SAcercaDeFragment.class.getName());
    private IAccionesMenuSmartphone iAccionesMenuSmartphone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is stored only if it implements the interface. onCreateView and onDestroyView
        // call it unchecked, so the host must implement it.
        if (context instanceof IAccionesMenuSmartphone) {
            iAccionesMenuSmartphone = (IAccionesMenuSmartphone) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.smartphone_acerca_de, container, false);
        iAccionesMenuSmartphone.cambiarTituloActionBar(getString(R.string.acerca_de_title));
        iAccionesMenuSmartphone.showMenuIndicator(false);
        iAccionesMenuSmartphone.aumentarNumeroFragments();
        try {
            // If the package lookup throws NameNotFoundException, the error is logged and the view
            // is returned with none of the three fields filled.
            PackageInfo info = v.getContext().getPackageManager().getPackageInfo(v.getContext().getPackageName(), 0);
            String version = info.versionName;
            TextView tvVersion = v.findViewById(R.id.tv_numero_version);
            TextView tvSerial = v.findViewById(R.id.tv_serial);
            TextView tvAndroidId = v.findViewById(R.id.tv_android_id);
            tvVersion.setText(version);
            String androidId = Settings.Secure.getString(v.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            tvSerial.setVisibility(View.VISIBLE);
            tvSerial.setText(Build.SERIAL);

            tvAndroidId.setText(androidId);

        } catch (PackageManager.NameNotFoundException e) {
            logManager.error("NameNotFoundException: " + e.getMessage());
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the aumentarNumeroFragments call in onCreateView, once per view created.
        iAccionesMenuSmartphone.disminuirNumeroFragments();
    }
}
