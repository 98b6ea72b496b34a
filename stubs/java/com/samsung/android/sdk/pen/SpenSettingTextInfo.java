// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.SpenSettingTextInfo.
package com.samsung.android.sdk.pen;

public class SpenSettingTextInfo {
    /** Bit set: 1 bold, 2 italic, 4 underline. */
    public int style;
    public int color = 0xFF000000;
    public float size = 20;
    public String font = "sans-serif";
    /** 0 left, 1 centre, 2 right, 3 justified. */
    public int align;
    public int lineIndent;
    public float lineSpacing;
    public int lineSpacingType;
    /** 0 left to right, 1 right to left. */
    public int direction;
    public int bulletType;
    public boolean isRTLmode;
}
