// Stand-in for Samsung's SPR vector-drawable SDK class com.samsung.android.spr.drawable.document.attribute.SprAttributeClip.
package com.samsung.android.spr.drawable.document.attribute;

public class SprAttributeClip extends SprAttributeBase {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public SprAttributeClip() {
        super(TYPE_CLIP);
    }
}
