/*
 * Spins a path by reusing the parent's perspective projection. evaluate reads boxed Float start
 * and end values, turns their difference scaled by the fraction into an angle, and projects every
 * point of a fixed source path into the target path before redrawing it. Unlike the parent, it has
 * no midpoint switch and no mirroring, and direction is always 1.
 */
package com.samsung.android.spr.animation.animator;

import android.graphics.PointF;

import com.samsung.android.spr.drawable.document.shape.SprObjectShapePath;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapePath.PathInfo;

import java.util.ArrayList;

public class SprAnimationPathZRotateEvaluator extends SprAnimationPathFlipEvaluator {
    static final String TAG = "SPRAnimationPathZRotateEvaluator";

    /**
     * Source geometry read every frame while the target's entries are overwritten. Its list is
     * indexed with the target's size, so it must be at least as long.
     */
    private final SprObjectShapePath mSrcPath;

    public SprAnimationPathZRotateEvaluator(SprObjectShapePath target, SprObjectShapePath src,
                                            float l, float t, float r, float b, int type) {
        super(target, l, t, r, b, type);
        mSrcPath = src;
    }

    @Override
	public Object evaluate(float fraction, Object startValue, Object endValue) {
        SprObjectShapePath a = (SprObjectShapePath) mObject;
        ArrayList<PathInfo> dstList = a.mPathInfoList;
        ArrayList<PathInfo> srcList = mSrcPath.mPathInfoList;
        Float startDegree = (Float) startValue;
        Float endDegree = (Float) endValue;

        // A span of 1 yields π at fraction 1, and a span of 0.5 yields π/2. A null start or end
        // value throws NullPointerException on unboxing.
        double angle = Math.PI * fraction * (endDegree - startDegree);
        if ((mType & TYPE_MASK_CW) == TYPE_MASK_CW) {
            angle = angle * -1;
        }

        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        PointF pt = new PointF();

        int size = dstList.size();
        for (int i = 0; i < size; i++) {
            PathInfo ai = dstList.get(i);
            PathInfo si = srcList.get(i);

            // The same type bits as in the parent choose the projection axis and the angle sign,
            // and the perspective factor comes from the parent's constructor or setAngle.
            if ((mType & TYPE_MASK_VERTICAL) == 0) {
                flipEvaluateV(pt, si.x, si.y, cos, sin, 1);
                ai.x = pt.x;
                ai.y = pt.y;

                flipEvaluateV(pt, si.x1, si.y1, cos, sin, 1);
                ai.x1 = pt.x;
                ai.y1 = pt.y;

                flipEvaluateV(pt, si.x2, si.y2, cos, sin, 1);
                ai.x2 = pt.x;
                ai.y2 = pt.y;
            } else {
                flipEvaluateH(pt, si.x, si.y, cos, sin, 1);
                ai.x = pt.x;
                ai.y = pt.y;

                flipEvaluateH(pt, si.x1, si.y1, cos, sin, 1);
                ai.x1 = pt.x;
                ai.y1 = pt.y;

                flipEvaluateH(pt, si.x2, si.y2, cos, sin, 1);
                ai.x2 = pt.x;
                ai.y2 = pt.y;
            }
        }

        a.drawPath();
        return mObject;
    }
}
