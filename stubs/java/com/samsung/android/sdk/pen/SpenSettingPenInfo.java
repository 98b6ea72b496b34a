// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.SpenSettingPenInfo.
package com.samsung.android.sdk.pen;

public class SpenSettingPenInfo {
    /** Class name of the pen, e.g. com.samsung.android.sdk.pen.pen.preload.Pencil. */
    public String name = "com.samsung.android.sdk.pen.pen.preload.InkPen";
    public float size = 10;
    public int color = 0xFF000000;
    public boolean isCurvable = true;
    public String advancedSetting = "";
}
