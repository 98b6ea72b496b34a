// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.SpenSettingEraserInfo.
package com.samsung.android.sdk.pen;

public class SpenSettingEraserInfo {
    /** Eraser diameter in page units. */
    public float size = 20;
}
