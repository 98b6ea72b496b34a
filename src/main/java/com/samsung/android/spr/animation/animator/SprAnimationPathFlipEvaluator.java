/*
 * Animates a flip of a path shape by rewriting, for each fraction, every anchor and both control
 * points of the target's PathInfo entries and then calling drawPath on the target. The constructor
 * fixes the centre of the given bounds and a perspective factor mDistance, which setAngle may
 * replace. Before the midpoint, points come from the start path. From the midpoint on, they come
 * from the end path mirrored about the centre.
 */
package com.samsung.android.spr.animation.animator;

import android.graphics.PointF;

import com.samsung.android.spr.drawable.document.shape.SprObjectShapePath;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapePath.PathInfo;

import java.util.ArrayList;

public class SprAnimationPathFlipEvaluator extends SprAnimationAbsEvaluator {
    static final String TAG = "SPRAnimationPathFlipEvaluator";
    public static final int TYPE_VERTICAL_CW = 0;
    public static final int TYPE_VERTICAL_CCW = 1;
    public static final int TYPE_HORIZONTAL_CW = 2;
    public static final int TYPE_HORIZONTAL_CCW = 3;

    /**
     * The value-2 bit picks the projection: clear (types 0 and 1) uses flipEvaluateV, set (types 2
     * and 3) uses flipEvaluateH. The value-1 bit set (types 1 and 3) negates the angle.
     */
    protected static final int TYPE_MASK_VERTICAL = 2;
    protected static final int TYPE_MASK_CW = 1;

    protected int mType;

    protected float mCX;
    protected float mCY;
    protected float mDistance;
    private final float mSize;
    /**
     * Static default shared by every instance; mDistance is derived from it in the constructor,
     * and setAngle sets mDistance of one instance only.
     */
    protected static double mAngle = 1;

    public SprAnimationPathFlipEvaluator(SprObjectShapePath object, float l, float t, float r, float b, int type) {
        super(object, null);

        mType = type;
        mCX = (l + r) / 2.0f;
        mCY = (t + b) / 2.0f;
        // When the value-2 bit is clear, points shift along y, so the size is the height;
        // otherwise it is the width.
        if ((mType & TYPE_MASK_VERTICAL) == 0) {
            mSize = b - t;
        } else {
            mSize = r - l;
        }
        // With the default mAngle of 1 and bounds 0..100 on the chosen axis, mSize is 100 and
        // mDistance is 0.01. A zero size gives an infinite mDistance, since the division is done
        // in double.
        mDistance = (float) (mAngle / mSize);
    }

    /**
     * Replaces mDistance for this instance only, using the size fixed in the constructor, and
     * returns this so calls can chain.
     */
    public SprAnimationPathFlipEvaluator setAngle(double angle) {
        mDistance = (float) (angle / mSize);
        return this;
    }

    @Override
	public Object evaluate(float fraction, Object startValue, Object endValue) {
        SprObjectShapePath obj = (SprObjectShapePath)mObject;
        ArrayList<PathInfo> a = obj.mPathInfoList;
        ArrayList<PathInfo> s = ((SprObjectShapePath)startValue).mPathInfoList;
        ArrayList<PathInfo> e = ((SprObjectShapePath)endValue).mPathInfoList;

        // The angle runs from 0 to π. At fraction 0.5 it is π/2, where cos is 0 and every
        // coordinate on the projected axis collapses onto the centre.
        double angle = Math.PI * fraction;
        if ((mType & TYPE_MASK_CW) == TYPE_MASK_CW) {
            angle = angle * -1;
        }

        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        PointF pt = new PointF();

        // The start and end lists are read with the target's size, so each must hold at least that
        // many entries or get throws IndexOutOfBoundsException.
        int size = a.size();
        for (int i = 0; i < size; i++) {
            PathInfo ai = a.get(i);
            PathInfo si = s.get(i);
            PathInfo ei = e.get(i);
            if ((mType & TYPE_MASK_VERTICAL) == 0) {
                // The second half reads end points with direction -1. At fraction 1 the angle is
                // π, cos is -1 and sin is about 0, so x becomes cx + (-(x-cx))(-1) = x and the end
                // shape is reproduced.
                if (fraction < 0.5f) {
                    flipEvaluateV(pt, si.x, si.y, cos, sin, 1);
                    ai.x = pt.x;
                    ai.y = pt.y;

                    flipEvaluateV(pt, si.x1, si.y1, cos, sin, 1);
                    ai.x1= pt.x;
                    ai.y1 = pt.y;

                    flipEvaluateV(pt, si.x2, si.y2, cos, sin, 1);
                    ai.x2 = pt.x;
                    ai.y2 = pt.y;
                } else {
                    flipEvaluateV(pt, ei.x, ei.y, cos, sin, -1);
                    ai.x = pt.x;
                    ai.y = pt.y;

                    flipEvaluateV(pt, ei.x1, ei.y1, cos, sin, -1);
                    ai.x1= pt.x;
                    ai.y1 = pt.y;

                    flipEvaluateV(pt, ei.x2, ei.y2, cos, sin, -1);
                    ai.x2 = pt.x;
                    ai.y2 = pt.y;
                }
            } else {
                if (fraction < 0.5f) {
                    flipEvaluateH(pt, si.x, si.y, cos, sin, 1);
                    ai.x = pt.x;
                    ai.y = pt.y;

                    flipEvaluateH(pt, si.x1, si.y1, cos, sin, 1);
                    ai.x1= pt.x;
                    ai.y1 = pt.y;

                    flipEvaluateH(pt, si.x2, si.y2, cos, sin, 1);
                    ai.x2 = pt.x;
                    ai.y2 = pt.y;
                } else {
                    flipEvaluateH(pt, ei.x, ei.y, cos, sin, -1);
                    ai.x = pt.x;
                    ai.y = pt.y;

                    flipEvaluateH(pt, ei.x1, ei.y1, cos, sin, -1);
                    ai.x1= pt.x;
                    ai.y1 = pt.y;

                    flipEvaluateH(pt, ei.x2, ei.y2, cos, sin, -1);
                    ai.x2 = pt.x;
                    ai.y2 = pt.y;
                }
            }
        }

        obj.drawPath();
        return mObject;
    }

    /**
     * Scales the x offset from the centre by cos and a perspective factor d, and shifts y in
     * proportion to its offset from cy. Example: centre (50,50), mDistance 0.01, point (100,0),
     * angle π/4 and direction 1 give dx2 = 50, dx2sin ≈ 35.36 and d ≈ 1.354, so x ≈ 97.86 and y ≈
     * -23.93.
     */
    protected void flipEvaluateV(PointF pt, float x, float y, double cos, double sin, float direction) {
        float cx = mCX;
        float cy = mCY;
        float dy = y - cy;
        double dx2 = (x - cx) * direction;
        double dx2sin = sin * dx2;
        double d = 1 + (mDistance * dx2sin);
        pt.x = (float) (cx + (dx2 * cos * d));
        pt.y = (float) (y + (dx2sin * dy * mDistance * d));
    }

    /**
     * Uses the same projection with the axes swapped: the y offset from cy is scaled by cos and d,
     * and x shifts in proportion to its offset from cx.
     */
    protected void flipEvaluateH(PointF pt, float x, float y, double cos, double sin, float direction) {
        float cx = mCX;
        float cy = mCY;
        float dx = x - cx;
        double dy2 = (y - cy) * direction;
        double dy2sin = sin * dy2;
        double d = 1 + (mDistance * dy2sin);
        pt.x = (float) (x + (dy2sin * dx * mDistance * d));
        pt.y = (float) (cy + (dy2 * cos * d));
    }
}
