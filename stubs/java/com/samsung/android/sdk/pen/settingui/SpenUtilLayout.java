// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.settingui.SpenUtilLayout.
package com.samsung.android.sdk.pen.settingui;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

/** Looks up the setting UI's layouts, dimensions and integers by resource name in the app's resources. */
class SpenUtilLayout {
    private final Context mContext;

    SpenUtilLayout(Context context) {
        mContext = context;
    }

    /** Id of the named resource; throws Resources.NotFoundException when the app has none. */
    static int resourceId(Context context, String name, String type) {
        int id = context.getResources().getIdentifier(name, type, context.getPackageName());
        if (id == 0) {
            throw new Resources.NotFoundException(type + "/" + name);
        }
        return id;
    }

    View getLayout(String name) {
        return LayoutInflater.from(mContext).inflate(resourceId(mContext, name, "layout"), null);
    }

    int getDimensionPixelSize(String name) {
        return mContext.getResources().getDimensionPixelSize(resourceId(mContext, name, "dimen"));
    }

    int getInteger(String name) {
        return mContext.getResources().getInteger(resourceId(mContext, name, "integer"));
    }
}
