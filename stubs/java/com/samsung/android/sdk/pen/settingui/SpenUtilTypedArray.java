// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.settingui.SpenUtilTypedArray.
package com.samsung.android.sdk.pen.settingui;

import android.content.Context;

/** Copies the setting UI's named array resources into arrays the caller owns. */
class SpenUtilTypedArray {
    private final Context mContext;

    SpenUtilTypedArray(Context context) {
        mContext = context;
    }

    void setColorArray(int[] target, String name) {
        int[] values = mContext.getResources().getIntArray(SpenUtilLayout.resourceId(mContext, name, "array"));
        System.arraycopy(values, 0, target, 0, Math.min(values.length, target.length));
    }

    void setStringArray(String[] target, String name) {
        String[] values = mContext.getResources().getStringArray(SpenUtilLayout.resourceId(mContext, name, "array"));
        System.arraycopy(values, 0, target, 0, Math.min(values.length, target.length));
    }
}
