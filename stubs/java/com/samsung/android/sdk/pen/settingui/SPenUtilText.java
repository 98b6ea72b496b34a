// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.settingui.SPenUtilText.
package com.samsung.android.sdk.pen.settingui;

import android.content.Context;

/** Looks up the setting UI's strings by resource name in the app's resources. */
class SPenUtilText {
    private final Context mContext;

    SPenUtilText(Context context) {
        mContext = context;
    }

    String setString(String name) {
        return mContext.getString(SpenUtilLayout.resourceId(mContext, name, "string"));
    }
}
