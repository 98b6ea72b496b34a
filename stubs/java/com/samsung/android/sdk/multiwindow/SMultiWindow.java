// Stand-in for Samsung Multi Window SDK class com.samsung.android.sdk.multiwindow.SMultiWindow.
package com.samsung.android.sdk.multiwindow;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;

/** Entry point of the multi-window SDK; needs the device's multi-window feature. */
public class SMultiWindow {
    static final String FEATURE = "com.sec.feature.multiwindow";

    public void initialize(Context context) throws SsdkUnsupportedException {
        check(context);
    }

    static void check(Context context) throws SsdkUnsupportedException {
        if (!context.getPackageManager().hasSystemFeature(FEATURE)) {
            throw new SsdkUnsupportedException("This device has no multi-window",
                    SsdkUnsupportedException.DEVICE_NOT_SUPPORTED);
        }
    }
}
