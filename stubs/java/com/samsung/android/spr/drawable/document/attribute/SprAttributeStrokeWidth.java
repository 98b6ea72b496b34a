// Stand-in for Samsung's SPR vector-drawable SDK class com.samsung.android.spr.drawable.document.attribute.SprAttributeStrokeWidth.
package com.samsung.android.spr.drawable.document.attribute;

public class SprAttributeStrokeWidth extends SprAttributeBase {
    /** Width drawn now. */
    public float strokeWidth = 1f;
    /** Width as first given, before any scaling. */
    public float origStrokeWidth = 1f;

    public SprAttributeStrokeWidth() {
        super(TYPE_STROKE_WIDTH);
    }
}
