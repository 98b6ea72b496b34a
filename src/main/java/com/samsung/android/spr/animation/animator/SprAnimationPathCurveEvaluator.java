/*
 * Moves the control points of every path segment between matching segments of a start path and an
 * end path, then rebuilds the animated path with drawPath. Only x1, y1, x2 and y2 change; each
 * segment's x and y stay as they are.
 */
package com.samsung.android.spr.animation.animator;

import com.samsung.android.spr.drawable.document.shape.SprObjectShapePath;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapePath.PathInfo;

import java.util.ArrayList;

public class SprAnimationPathCurveEvaluator extends SprAnimationAbsEvaluator {

    static final String TAG = "SPRAnimationPathCurveEvaluator";

    public SprAnimationPathCurveEvaluator(SprObjectShapePath path2d) {
        super(path2d, null);
    }

	@Override
	public Object evaluate(float fraction, Object startValue, Object endValue) {

        final ArrayList<PathInfo> list = ((SprObjectShapePath)mObject).mPathInfoList;
        final ArrayList<PathInfo> startList = ((SprObjectShapePath)startValue).mPathInfoList;
        final ArrayList<PathInfo> endList = ((SprObjectShapePath)endValue).mPathInfoList;

        PathInfo info;
        PathInfo startInfo;
        PathInfo endInfo;

        // Segments are paired by index, so the start and end lists need at least as many entries
        // as the animated path, or get throws.
        final int size = list.size();

        for (int i = 0; i < size; i++) {

        	info = list.get(i);
        	startInfo = startList.get(i);
            endInfo = endList.get(i);

            info.x1 = coordinateXEvaluate(fraction, startInfo.x1, endInfo.x1);
            info.y1 = coordinateXEvaluate(fraction, startInfo.y1, endInfo.y1);
            info.x2 = coordinateXEvaluate(fraction, startInfo.x2, endInfo.x2);
            info.y2 = coordinateXEvaluate(fraction, startInfo.y2, endInfo.y2);

        }

        ((SprObjectShapePath)mObject).drawPath();

        return mObject;
	}

}
