// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.document.textspan.SpenAlignmentParagraph.
package com.samsung.android.sdk.pen.document.textspan;

public class SpenAlignmentParagraph extends SpenTextParagraphBase {
    private char mAlignment;

    public char getAlignment() {
        return mAlignment;
    }

    public void setAlignment(char value) {
        mAlignment = value;
    }
}
