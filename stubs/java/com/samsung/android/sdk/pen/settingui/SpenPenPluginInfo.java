// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.settingui.SpenPenPluginInfo.
package com.samsung.android.sdk.pen.settingui;

/** Describes one installed pen plugin. */
class SpenPenPluginInfo {
}
