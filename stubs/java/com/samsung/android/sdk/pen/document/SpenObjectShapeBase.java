// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.document.SpenObjectShapeBase.
package com.samsung.android.sdk.pen.document;

import android.graphics.PointF;
import android.graphics.RectF;

/** An object lines can connect to, at the middle of each side of its rect. */
public abstract class SpenObjectShapeBase extends SpenObjectBase {
    protected SpenObjectShapeBase(int type) {
        super(type);
    }

    public int getMagneticConnectionPointCount() {
        return 4;
    }

    /** Middle of the top, right, bottom or left side (index 0 to 3), turned with the object. */
    public PointF getMagneticConnectionPoint(int index) {
        RectF r = getRect();
        PointF p;
        switch (index) {
            case 0: p = new PointF(r.centerX(), r.top); break;
            case 1: p = new PointF(r.right, r.centerY()); break;
            case 2: p = new PointF(r.centerX(), r.bottom); break;
            case 3: p = new PointF(r.left, r.centerY()); break;
            default: throw new IndexOutOfBoundsException("magnetic point " + index);
        }
        return rotate(p, getRotation());
    }
}
