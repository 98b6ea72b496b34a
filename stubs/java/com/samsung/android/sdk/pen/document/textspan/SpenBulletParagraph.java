// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.document.textspan.SpenBulletParagraph.
package com.samsung.android.sdk.pen.document.textspan;

public class SpenBulletParagraph extends SpenTextParagraphBase {
    private int mBulletType;

    public int getBulletType() {
        return mBulletType;
    }

    public void setBulletType(int value) {
        mBulletType = value;
    }
}
