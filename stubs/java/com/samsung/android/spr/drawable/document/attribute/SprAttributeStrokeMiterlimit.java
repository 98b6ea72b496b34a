// Stand-in for Samsung's SPR vector-drawable SDK class com.samsung.android.spr.drawable.document.attribute.SprAttributeStrokeMiterlimit.
package com.samsung.android.spr.drawable.document.attribute;

public class SprAttributeStrokeMiterlimit extends SprAttributeBase {
    public float miterLimit = 4f;

    public SprAttributeStrokeMiterlimit() {
        super(TYPE_STROKE_MITERLIMIT);
    }
}
