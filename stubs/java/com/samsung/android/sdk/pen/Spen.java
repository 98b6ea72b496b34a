// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.Spen.
package com.samsung.android.sdk.pen;

import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.PackageManager;

import com.samsung.android.sdk.SsdkUnsupportedException;

/** Entry point of the pen SDK; the device says whether it has a pen. */
public class Spen {
    /** isFeatureEnabled type: the device has a pen digitizer. */
    public static final int DEVICE_PEN = 0;

    private static final String SDK_PACKAGE = "com.samsung.android.sdk.spen30";
    private static final String PEN_FEATURE = "com.sec.feature.spen_usp";

    private Context mContext;

    public static String getSpenPackageName() {
        return SDK_PACKAGE;
    }

    /**
     * Checks that the device has a pen and that the pen SDK package is installed. The three
     * options (cache sizes and loading mode in the real library) don't matter here.
     */
    public void initialize(Context context, int option1, int option2, boolean option3)
            throws SsdkUnsupportedException {
        if (!context.getPackageManager().hasSystemFeature(PEN_FEATURE)) {
            throw new SsdkUnsupportedException("This device has no pen",
                    SsdkUnsupportedException.DEVICE_NOT_SUPPORTED);
        }
        try {
            context.getPackageManager().getPackageInfo(SDK_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new SsdkUnsupportedException(SDK_PACKAGE + " is not installed",
                    SsdkUnsupportedException.LIBRARY_NOT_INSTALLED);
        }
        mContext = context;
    }

    /** Before initialize the running application's context is asked. */
    public boolean isFeatureEnabled(int type) {
        Context context = mContext != null ? mContext : ActivityThread.currentApplication();
        return type == DEVICE_PEN && context != null
                && context.getPackageManager().hasSystemFeature(PEN_FEATURE);
    }
}
