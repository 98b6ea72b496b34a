// Stand-in for Samsung's SPR vector-drawable SDK class com.samsung.android.spr.drawable.document.shape.SprObjectShapeEllipse.
package com.samsung.android.spr.drawable.document.shape;

public class SprObjectShapeEllipse extends SprObjectBase {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public SprObjectShapeEllipse() {
        super(TYPE_ELLIPSE);
    }
}
