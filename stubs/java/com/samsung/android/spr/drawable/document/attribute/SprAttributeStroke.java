// Stand-in for Samsung's SPR vector-drawable SDK class com.samsung.android.spr.drawable.document.attribute.SprAttributeStroke.
package com.samsung.android.spr.drawable.document.attribute;

public class SprAttributeStroke extends SprAttributeColor {
    public SprAttributeStroke() {
        super(TYPE_STROKE);
    }
}
