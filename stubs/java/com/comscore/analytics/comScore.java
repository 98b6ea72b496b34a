// Stands in for com.comscore.analytics.comScore (comScore Android analytics), which no registry
// serves. There is no measurement back end here: it counts the screens in the foreground and logs
// each foreground session with its length when the last one leaves.
package com.comscore.analytics;

import android.os.SystemClock;
import android.util.Log;

public class comScore {

    private static final String TAG = "comScore";

    private static int foregroundCount;
    private static long foregroundSince;

    public static synchronized void onEnterForeground() {
        if (foregroundCount++ == 0) {
            foregroundSince = SystemClock.elapsedRealtime();
            Log.i(TAG, "application in foreground");
        }
    }

    public static synchronized void onExitForeground() {
        if (foregroundCount == 0) {
            return;
        }
        if (--foregroundCount == 0) {
            Log.i(TAG, "application in background after " + (SystemClock.elapsedRealtime() - foregroundSince) + " ms");
        }
    }
}
