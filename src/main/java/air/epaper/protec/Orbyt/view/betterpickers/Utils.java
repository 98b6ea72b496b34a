package air.epaper.protec.Orbyt.view.betterpickers;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {

    private static final String GMS_PACKAGE = "com.google.android.gms";

    /**
     * True when Google Play services is installed and enabled on the device.
     */
    public static boolean isGmsAvailable(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(GMS_PACKAGE, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
