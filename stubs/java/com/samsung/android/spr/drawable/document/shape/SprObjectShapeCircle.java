// Stand-in for Samsung's SPR vector-drawable SDK class com.samsung.android.spr.drawable.document.shape.SprObjectShapeCircle.
package com.samsung.android.spr.drawable.document.shape;

public class SprObjectShapeCircle extends SprObjectBase {
    public float cx;
    public float cy;
    public float cr;

    public SprObjectShapeCircle() {
        super(TYPE_CIRCLE);
    }
}
