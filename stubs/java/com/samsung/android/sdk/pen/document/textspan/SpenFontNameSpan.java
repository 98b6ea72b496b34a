// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.document.textspan.SpenFontNameSpan.
package com.samsung.android.sdk.pen.document.textspan;

public class SpenFontNameSpan extends SpenTextSpanBase {
    private String mName;

    public String getName() {
        return mName;
    }

    public void setName(String value) {
        mName = value;
    }
}
