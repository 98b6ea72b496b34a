// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.settingui.SpenPenPresetInfo.
package com.samsung.android.sdk.pen.settingui;

import android.graphics.Bitmap;

/** A saved pen setting: pen class name, size and color, with its preview once made. */
public class SpenPenPresetInfo {
    private final String mPenName;
    private final float mPenSize;
    private final int mColor;
    private boolean mFlag;
    private Bitmap mPreview;

    SpenPenPresetInfo(String penName, float penSize, int color) {
        mPenName = penName;
        mPenSize = penSize;
        mColor = color;
    }

    public String getPenName() {
        return mPenName;
    }

    public float getPenSize() {
        return mPenSize;
    }

    public int getColor() {
        return mColor;
    }

    /** True once the preview was made. */
    public boolean getFlag() {
        return mFlag;
    }

    public void setFlag(boolean flag) {
        mFlag = flag;
    }

    public Bitmap getPreview() {
        return mPreview;
    }

    void setPreview(Bitmap preview) {
        mPreview = preview;
    }
}
