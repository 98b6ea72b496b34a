// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.SpenSettingRemoverInfo.
package com.samsung.android.sdk.pen;

public class SpenSettingRemoverInfo {
    /** Remover size class: 0 small, 1 large. */
    public int type;
}
