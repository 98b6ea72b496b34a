// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.settingui.SpenPenPluginManager.
package com.samsung.android.sdk.pen.settingui;

import com.samsung.android.sdk.pen.plugin.framework.SpenPluginManager;

import java.util.ArrayList;

/** The pen plugins the plugin manager found. */
class SpenPenPluginManager {
    SpenPenPluginManager(SpenPluginManager pluginManager) {
    }

    /** Pen plugins ship with Samsung's pen SDK package, which isn't installed here: the list is empty. */
    ArrayList<SpenPenPluginInfo> getPenPluginInfoList() {
        return new ArrayList<>();
    }
}
