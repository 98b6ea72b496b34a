// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.document.textspan.SpenLineSpacingParagraph.
package com.samsung.android.sdk.pen.document.textspan;

public class SpenLineSpacingParagraph extends SpenTextParagraphBase {
    private int mLineSpacingType;
    private float mLineSpacing;

    public int getLineSpacingType() {
        return mLineSpacingType;
    }

    public void setLineSpacingType(int type) {
        mLineSpacingType = type;
    }

    public float getLineSpacing() {
        return mLineSpacing;
    }

    public void setLineSpacing(float spacing) {
        mLineSpacing = spacing;
    }
}
