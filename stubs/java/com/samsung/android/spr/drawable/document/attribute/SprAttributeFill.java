// Stand-in for Samsung's SPR vector-drawable SDK class com.samsung.android.spr.drawable.document.attribute.SprAttributeFill.
package com.samsung.android.spr.drawable.document.attribute;

public class SprAttributeFill extends SprAttributeColor {
    public SprAttributeFill() {
        super(TYPE_FILL);
    }
}
