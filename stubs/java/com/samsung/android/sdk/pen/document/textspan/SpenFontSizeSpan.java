// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.document.textspan.SpenFontSizeSpan.
package com.samsung.android.sdk.pen.document.textspan;

public class SpenFontSizeSpan extends SpenTextSpanBase {
    private float mSize;

    public float getSize() {
        return mSize;
    }

    public void setSize(float value) {
        mSize = value;
    }
}
