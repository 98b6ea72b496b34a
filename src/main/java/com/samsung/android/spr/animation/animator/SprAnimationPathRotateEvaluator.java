/*
 * Rotates a path about a fixed pivot while blending it from a start shape to an end shape.
 * evaluate turns the option byte into one angle for the frame and computes its sine and cosine
 * once. For each PathInfo entry it then blends the anchor and both control points with the
 * inherited coordinate evaluators and rotates the result about (mCx, mCy) before redrawing the
 * target.
 */
package com.samsung.android.spr.animation.animator;

import com.samsung.android.spr.drawable.document.shape.SprObjectShapePath;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapePath.PathInfo;

import java.util.ArrayList;

public class SprAnimationPathRotateEvaluator extends SprAnimationAbsEvaluator {
    static final String TAG = "SPRAnimationPathRotateEvaluator";

    /**
     * In the option byte, the value-4 bit negates the angle and the value-1 bit keeps the full π
     * sweep; without the value-1 bit the sweep is halved to π/2.
     */
    static final byte DEGREE_MASK = 1;
    static final byte DIRECTION_MASK = 4;

    public static final byte CW_90 = 0x00;
    public static final byte CW_180 = 0x01;
    public static final byte CCW_90 = 0x04;
    public static final byte CCW_180 = 0x05;

    float mCx;
    float mCy;
    byte mOption;

    public SprAnimationPathRotateEvaluator(SprObjectShapePath object, float cx, float cy, byte option) {
        super(object, null);
        mCx = cx;
        mCy = cy;
        mOption = option;
    }

    @Override
	public Object evaluate(float fraction, Object startValue, Object endValue) {
        SprObjectShapePath baseObject = (SprObjectShapePath) mObject;
        ArrayList<PathInfo> a = baseObject.mPathInfoList;
        ArrayList<PathInfo> s = ((SprObjectShapePath) startValue).mPathInfoList;
        ArrayList<PathInfo> e = ((SprObjectShapePath) endValue).mPathInfoList;

        // Example: CCW_180 (5) at fraction 0.5 gives -π/2, and CW_90 (0) at fraction 1 gives π/2.
        double angle = Math.PI * fraction;
        if ((mOption & DIRECTION_MASK) == DIRECTION_MASK) {
            angle = angle * -1;
        }
        if ((mOption & DEGREE_MASK) != DEGREE_MASK) {
            angle = angle * 0.5;
        }

        float sin = (float) Math.sin(angle);
        float cos = (float) Math.cos(angle);

        int size = a.size();
        for (int i = 0; i < size; i++) {
            PathInfo ai = a.get(i);
            PathInfo si = s.get(i);
            PathInfo ei = e.get(i);

            // Each coordinate is blended first and rotated second, so the rotation acts on the
            // in-between shape, not on the start shape.
            float x = coordinateXEvaluate(fraction, si.x, ei.x);
            float y = coordinateYEvaluate(fraction, si.y, ei.y);
            ai.x = coordinateXRotateEvaluate(x, y, cos, sin);
            ai.y = coordinateYRotateEvaluate(x, y, cos, sin);

            x = coordinateXEvaluate(fraction, si.x1, ei.x1);
            y = coordinateYEvaluate(fraction, si.y1, ei.y1);
            ai.x1 = coordinateXRotateEvaluate(x, y, cos, sin);
            ai.y1 = coordinateYRotateEvaluate(x, y, cos, sin);

            x = coordinateXEvaluate(fraction, si.x2, ei.x2);
            y = coordinateYEvaluate(fraction, si.y2, ei.y2);
            ai.x2 = coordinateXRotateEvaluate(x, y, cos, sin);
            ai.y2 = coordinateYRotateEvaluate(x, y, cos, sin);
        }

        baseObject.drawPath();
        return mObject;
    }

    /**
     * Standard 2D rotation about the pivot. With angle π/2, a point 10 to the right of the pivot
     * lands 10 below it in y-down screen coordinates.
     */
    private float coordinateXRotateEvaluate(float x, float y, float cos, float sin) {
        return (x - mCx) * cos - (y - mCy) * sin + mCx;
    }

    private float coordinateYRotateEvaluate(float x, float y, float cos, float sin) {
        return (x - mCx) * sin + (y - mCy) * cos + mCy;
    }
}
