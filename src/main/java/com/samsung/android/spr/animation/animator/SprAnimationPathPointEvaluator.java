/*
 * Moves path anchors between two shapes by writing into the target's PathInfo entries, index by
 * index, values computed by the inherited coordinateXEvaluate from the matching start and end
 * entries. It then redraws the target and returns it. Only x and y are written, and control points
 * keep their values.
 */
package com.samsung.android.spr.animation.animator;

import com.samsung.android.spr.drawable.document.shape.SprObjectShapePath;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapePath.PathInfo;

import java.util.ArrayList;

public class SprAnimationPathPointEvaluator extends SprAnimationAbsEvaluator {
    static final String TAG = "SPRAnimationPathPointEvaluator";

    public SprAnimationPathPointEvaluator(SprObjectShapePath object) {
        super(object, null);
    }

    @Override
	public Object evaluate(float fraction, Object startValue, Object endValue) {
        ArrayList<PathInfo> a = ((SprObjectShapePath)mObject).mPathInfoList;
        ArrayList<PathInfo> s = ((SprObjectShapePath)startValue).mPathInfoList;
        ArrayList<PathInfo> e = ((SprObjectShapePath)endValue).mPathInfoList;

        int size = a.size();
        // The start and end lists must hold at least as many entries as the target list.
        for (int i = 0; i < size; i++) {
            PathInfo ai = a.get(i);
            PathInfo si = s.get(i);
            PathInfo ei = e.get(i);

            ai.x = coordinateXEvaluate(fraction, si.x, ei.x);
            ai.y = coordinateXEvaluate(fraction, si.y, ei.y);
        }

        ((SprObjectShapePath)mObject).drawPath();

        return mObject;
    }
}
