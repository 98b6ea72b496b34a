/*
 * Moves every point of each path segment linearly between matching segments of a start path and an
 * end path: its x and y and both control points. It then rebuilds the animated path with drawPath
 * and returns it.
 */
package com.samsung.android.spr.animation.animator;

import com.samsung.android.spr.drawable.document.shape.SprObjectShapePath;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapePath.PathInfo;

import java.util.ArrayList;

public class SprAnimationPathEvaluator extends SprAnimationAbsEvaluator {

    static final String TAG = "SPRAnimationPathEvaluator";

    public SprAnimationPathEvaluator(Object path2d) {
        super(path2d, null);
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {

        SprObjectShapePath path2D = (SprObjectShapePath) mObject;
        ArrayList<PathInfo> list = path2D.mPathInfoList;
        ArrayList<PathInfo> startList = ((SprObjectShapePath) startValue).mPathInfoList;
        ArrayList<PathInfo> endList = ((SprObjectShapePath) endValue).mPathInfoList;

        PathInfo info;
        PathInfo startInfo;
        PathInfo endInfo;

        final int size = list.size();

        // Segments pair by index, so the start and end lists must hold at least as many entries as
        // the animated one. Example: x going from 10 to 30 at fraction 0.25 becomes 15.
        for (int i = 0; i < size; i++) {

            info = list.get(i);
            startInfo = startList.get(i);
            endInfo = endList.get(i);

            info.x = coordinateXEvaluate(fraction, startInfo.x, endInfo.x);
            info.y = coordinateYEvaluate(fraction, startInfo.y, endInfo.y);
            info.x1 = coordinateXEvaluate(fraction, startInfo.x1, endInfo.x1);
            info.y1 = coordinateYEvaluate(fraction, startInfo.y1, endInfo.y1);
            info.x2 = coordinateXEvaluate(fraction, startInfo.x2, endInfo.x2);
            info.y2 = coordinateYEvaluate(fraction, startInfo.y2, endInfo.y2);

        }

        // Rebuilding only after all segments are updated means the drawn path never mixes old and
        // new points.
        path2D.drawPath();

        return mObject;
    }
}
