// Stand-in for Samsung's SPR vector-drawable SDK class com.samsung.android.spr.drawable.document.attribute.SprAttributeStrokeLinejoin.
package com.samsung.android.spr.drawable.document.attribute;

public class SprAttributeStrokeLinejoin extends SprAttributeBase {
    public int linejoin = 1; // miter

    public SprAttributeStrokeLinejoin() {
        super(TYPE_STROKE_LINEJOIN);
    }
}
