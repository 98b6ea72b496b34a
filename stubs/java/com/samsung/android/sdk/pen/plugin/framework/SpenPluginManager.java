// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.plugin.framework.SpenPluginManager.
package com.samsung.android.sdk.pen.plugin.framework;

import android.content.Context;

/** Finds the pen SDK's plugins. Plugins come with Samsung's pen SDK package; none are installed here. */
public class SpenPluginManager {
    private static SpenPluginManager sInstance;

    private SpenPluginManager() {
    }

    public static synchronized SpenPluginManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SpenPluginManager();
        }
        return sInstance;
    }
}
