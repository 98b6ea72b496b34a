// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.document.textspan.SpenForegroundColorSpan.
package com.samsung.android.sdk.pen.document.textspan;

public class SpenForegroundColorSpan extends SpenTextSpanBase {
    private int mColor;

    public int getColor() {
        return mColor;
    }

    public void setColor(int value) {
        mColor = value;
    }
}
