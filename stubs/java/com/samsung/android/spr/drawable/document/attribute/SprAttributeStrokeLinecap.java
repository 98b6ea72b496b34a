// Stand-in for Samsung's SPR vector-drawable SDK class com.samsung.android.spr.drawable.document.attribute.SprAttributeStrokeLinecap.
package com.samsung.android.spr.drawable.document.attribute;

public class SprAttributeStrokeLinecap extends SprAttributeBase {
    public int linecap = 1; // butt

    public SprAttributeStrokeLinecap() {
        super(TYPE_STROKE_LINECAP);
    }
}
