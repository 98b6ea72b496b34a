package air.epaper.protec.Orbyt;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.comscore.instrumentation.InstrumentedActivity;
import com.lanrelor.utils.logmanager.LogManager;

/**
 * Acerca de..
 * Muestra la version de la app, el numero de serie del dispositivo y su Android ID
 */
public class AcercaDeActivity extends InstrumentedActivity{
	
	private final LogManager logManager = new LogManager(AcercaDeActivity.class.getName());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_acerca_de);		
		
		 // Only getPackageInfo throws the checked NameNotFoundException. When it does, the
		 // version, serial and Android ID labels all keep what the layout inflated.
		 try {
			 String version = "";
			 
			 PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			 version = pinfo.versionName;
			
			 TextView tvNumeroVersion = (TextView)findViewById(R.id.tv_numero_version);
			 TextView tvSerialNumber = (TextView)findViewById(R.id.tv_serial);
			 TextView tvAndroidId = (TextView)findViewById(R.id.tv_android_id);


			 // The version name fills the placeholder in R.string.version. The serial and Android
			 // ID follow the same pattern with their own strings.
			 tvNumeroVersion.setText(getString(R.string.version, version));
			 tvSerialNumber.setVisibility(View.VISIBLE);
			 tvSerialNumber.setText(getString(R.string.serial_number, Build.SERIAL));
			 tvAndroidId.setText(
					getString(R.string.android_id,
							Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID))
			 );


		} catch (PackageManager.NameNotFoundException e) {
			//Caso muy raro por el que no se pueda obtener segun la docu, pero controlado
			logManager.error("NameNotFoundException: " + e.getMessage());
		}
	}
}
