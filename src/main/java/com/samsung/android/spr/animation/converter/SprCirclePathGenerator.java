/*
 * Builds the path entries for a circle of one radius centred at a given point. makePath scales a
 * table of unit-circle coordinates by the radius and offsets them by the centre. Each circle is a
 * move to the top point, then one cubic entry for each following triple of table points, then a
 * close entry. The count argument repeats this whole sequence, and every copy goes into one list.
 */
package com.samsung.android.spr.animation.converter;

import com.samsung.android.spr.drawable.document.shape.SprObjectShapePath;

import java.util.ArrayList;

public class SprCirclePathGenerator {
    protected static final int POINT_DEFAULT = 0;
    protected static final int POINT_4 = 1;
    protected static final int POINT_8 = 2;

    /**
     * A start pair followed by four groups of three pairs, where each group holds two control
     * points and an end point. The segments go from the top through left, bottom and right back to
     * the top, 26 values in all.
     */
    private static final float[] points4 = {
            0f, -1f,

            -0.5522848f, -1f,
            -1f, -0.5522848f,
            -1f, 0f,

            -1f, 0.5522848f,
            -0.5522848f, 1f,
            0f, 1f,

            0.5522848f, 1f,
            1f, 0.5522848f,
            1f, 0f,

            1f, -0.5522848f,
            0.5522848f, -1f,
            0f, -1f,
    };

    /**
     * The same layout split into eight segments: one start pair plus eight groups of three pairs,
     * 50 values in all.
     */
    private static final float[] points8 = {
            0f, -1f,

            -0.2761424f, -1f,
            -0.52614236f, -0.8880712f,
            -0.70710677f, -0.70710677f,

            -0.8880712f, -0.52614236f,
            -1f, -0.2761424f,
            -1f, 0f,

            -1f, 0.2761424f,
            -0.8880712f, 0.52614236f,
            -0.70710677f, 0.70710677f,

            -0.52614236f, 0.8880712f,
            -0.2761424f, 1f,
            0f, 1f,

            0.2761424f, 1f,
            0.52614236f, 0.8880712f,
            0.70710677f, 0.70710677f,

            0.8880712f, 0.52614236f,
            1f, 0.2761424f,
            1f, 0f,

            1f, -0.2761424f,
            0.8880712f, -0.52614236f,
            0.70710677f, -0.70710677f,

            0.52614236f, -0.8880712f,
            0.2761424f, -1f,
            0f, -1f,
    };

    protected static ArrayList<SprObjectShapePath.PathInfo> makePath(final float xPos, final float yPos,
            final float radiusXY, final int antialiasing, final int count) {
        final ArrayList<SprObjectShapePath.PathInfo> paths = new ArrayList<SprObjectShapePath.PathInfo>();
        float[] points = points4;
        // Any value other than POINT_4, including POINT_DEFAULT, selects the eight-segment table.
        if (antialiasing != POINT_4) {
            points = points8;
        }
        // Each pass adds 6 entries with the four-segment table or 10 with the eight-segment one,
        // so count 2 gives 12 or 20; a count of zero or less returns an empty list.
        for (int k = 0; k < count; k++) {
            int index = 0;
            // move to the start point
            SprObjectShapePath.PathInfo path = new SprObjectShapePath.PathInfo();
            path.type = 1;
            // With centre (10, 20) and radius 5, the start point is (10, 15).
            path.x = points[index] * radiusXY + xPos;
            index++;
            path.y = points[index] * radiusXY + yPos;
            paths.add(path);
            index++;
            // After the start pair, the remaining table length is a multiple of six, so each pass
            // reads a whole segment without running past the end.
            while (index < points.length) {
                // cubic curve segment: two control points and an end point
                path = new SprObjectShapePath.PathInfo();
                path.type = 4;
                path.x1 = points[index] * radiusXY + xPos;
                index++;
                path.y1 = points[index] * radiusXY + yPos;
                index++;
                path.x2 = points[index] * radiusXY + xPos;
                index++;
                path.y2 = points[index] * radiusXY + yPos;
                index++;
                path.x = points[index] * radiusXY + xPos;
                index++;
                path.y = points[index] * radiusXY + yPos;
                index++;
                paths.add(path);
            }
            // close the path
            path = new SprObjectShapePath.PathInfo();
            path.type = 6;
            paths.add(path);
        }
        return paths;
    }
}
