// Stand-in for Samsung's SPR vector-drawable SDK class com.samsung.android.spr.drawable.document.shape.SprObjectShapeRectangle.
package com.samsung.android.spr.drawable.document.shape;

public class SprObjectShapeRectangle extends SprObjectBase {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public float rx;
    public float ry;

    public SprObjectShapeRectangle() {
        super(TYPE_RECTANGLE);
    }
}
