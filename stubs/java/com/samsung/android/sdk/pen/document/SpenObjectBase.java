// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.document.SpenObjectBase.
package com.samsung.android.sdk.pen.document;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/** An object on a page: a rect in page coordinates, turned by a rotation about its centre. */
public abstract class SpenObjectBase {
    public static final int TYPE_STROKE = 1;
    public static final int TYPE_TEXT_BOX = 2;
    public static final int TYPE_SHAPE = 7;
    public static final int TYPE_LINE = 8;

    private final int mType;
    private final RectF mRect = new RectF();
    private float mRotation;
    private boolean mMovable = true;
    private boolean mOutOfViewEnabled;
    private int mResizeOption;

    protected SpenObjectBase(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    /** A copy of the object's rect. */
    public RectF getRect() {
        return new RectF(mRect);
    }

    /** Sets the rect. regardRotation is accepted for compatibility; the rotation is kept as it is. */
    public void setRect(RectF rect, boolean regardRotation) {
        mRect.set(rect);
    }

    public float getRotation() {
        return mRotation;
    }

    public void setRotation(float degrees) {
        mRotation = degrees;
    }

    public boolean isMovable() {
        return mMovable;
    }

    public void setMovable(boolean movable) {
        mMovable = movable;
    }

    /** Whether the object may be moved partly outside the page. */
    public boolean isOutOfViewEnabled() {
        return mOutOfViewEnabled;
    }

    public void setOutOfViewEnabled(boolean enabled) {
        mOutOfViewEnabled = enabled;
    }

    public int getResizeOption() {
        return mResizeOption;
    }

    public void setResizeOption(int option) {
        mResizeOption = option;
    }

    /** The point turned by degrees about the centre of the rect. */
    PointF rotate(PointF point, float degrees) {
        if (point == null || degrees == 0) {
            return point == null ? null : new PointF(point.x, point.y);
        }
        float[] p = {point.x, point.y};
        RectF r = getRect();
        Matrix m = new Matrix();
        m.setRotate(degrees, r.centerX(), r.centerY());
        m.mapPoints(p);
        return new PointF(p[0], p[1]);
    }

    void copyBase(SpenObjectBase source) {
        mRect.set(source.mRect);
        mRotation = source.mRotation;
        mMovable = source.mMovable;
        mOutOfViewEnabled = source.mOutOfViewEnabled;
        mResizeOption = source.mResizeOption;
    }
}
