/*
 * Rewrites one path entry in place as a curve, taking the segment's start from a second entry,
 * usually the one before it, so the drawn shape stays the same line or curve.
 */
package com.samsung.android.spr.animation.converter;

import com.samsung.android.spr.drawable.document.shape.SprObjectShapePath.PathInfo;

public class SprPathConverter {

    /**
     * Turns the entry into a quadratic whose control point equals its own end point.
     */
    public static void convertLineToQuad(PathInfo pathInfoRef1, PathInfo pathInfoRef2) {
        PathInfo pathInfo1 = pathInfoRef1;
        // quadratic curve
        pathInfo1.type = 3;
        pathInfo1.x1 = pathInfo1.x;
        pathInfo1.y1 = pathInfo1.y;
    }

    public static void convertLineToCubic(PathInfo pathInfoRef1, PathInfo pathInfoRef2) {
        PathInfo pathInfo1 = pathInfoRef1;
        // The controls sit one third and two thirds along the straight segment, so the cubic draws
        // the same line. Example: start (0,0) and end (3,6) give controls (1,2) and (2,4).
        float d1x = (pathInfo1.x - pathInfoRef2.x) / 3.f;
        float d1y = (pathInfo1.y - pathInfoRef2.y) / 3.f;

        // cubic bezier curve
        pathInfo1.type = 4;
        pathInfo1.x1 = pathInfoRef2.x + d1x;
        pathInfo1.y1 = pathInfoRef2.y + d1y;
        pathInfo1.x2 = pathInfo1.x - d1x;
        pathInfo1.y2 = pathInfo1.y - d1y;
    }

    public static void convertQuadToCubic(PathInfo pathInfoRef1, PathInfo pathInfoRef2) {
        PathInfo pathInfo1 = pathInfoRef1;

        // The quadratic control is saved first because x1 and y1 are overwritten below. Example:
        // start (0,0), control (3,3) and end (6,0) give cubic controls (2,2) and (4,2).
        float qx = pathInfo1.x1;
        float qy = pathInfo1.y1;

        pathInfo1.type = 4;
        // Each cubic control lies two thirds of the way from its end point to the quadratic control point.
        pathInfo1.x1 = pathInfoRef2.x + (qx - pathInfoRef2.x) * 2.f / 3.f;
        pathInfo1.y1 = pathInfoRef2.y + (qy - pathInfoRef2.y) * 2.f / 3.f;
        pathInfo1.x2 = pathInfo1.x + (qx - pathInfo1.x) * 2.f / 3.f;
        pathInfo1.y2 = pathInfo1.y + (qy - pathInfo1.y) * 2.f / 3.f;
    }

    /**
     * @brief replace a close with a straight cubic curve from the previous point back to the start point
     */
    public static void convertCloseToCubic(PathInfo pathInfoRef1, PathInfo pathInfoRef2,
            PathInfo pathInfoRef3) {
        PathInfo pathInfo1 = pathInfoRef1;
        PathInfo pathInfo2 = pathInfoRef3;
        // ref1 is the close entry, ref2 the entry before it and ref3 the subpath's move-to. The
        // close loses its close type and now ends at the move-to point.
        float d1x = (pathInfo2.x - pathInfoRef2.x) / 3.f;
        float d1y = (pathInfo2.y - pathInfoRef2.y) / 3.f;

        pathInfo1.type = 4;
        pathInfo1.x = pathInfo2.x;
        pathInfo1.y = pathInfo2.y;
        pathInfo1.x1 = pathInfoRef2.x + d1x;
        pathInfo1.y1 = pathInfoRef2.y + d1y;
        pathInfo1.x2 = pathInfo2.x - d1x;
        pathInfo1.y2 = pathInfo2.y - d1y;
    }
}
