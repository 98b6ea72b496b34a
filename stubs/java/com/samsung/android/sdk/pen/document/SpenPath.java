// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.document.SpenPath.
package com.samsung.android.sdk.pen.document;

import android.graphics.Path;

import java.util.ArrayList;

/** A list of path segments in page coordinates. */
public class SpenPath {
    public static final int TYPE_MOVETO = 1;
    public static final int TYPE_LINETO = 2;
    public static final int TYPE_QUADTO = 3;
    public static final int TYPE_CUBICTO = 4;
    public static final int TYPE_CLOSE = 6;

    /**
     * One segment. Move and line use (x, y) as the point. A quadratic uses (x, y) as control and
     * (x2, y2) as end; a cubic uses (x, y) and (x1, y1) as controls and (x2, y2) as end.
     */
    public static class Segment {
        public int type;
        public float x;
        public float y;
        public float x1;
        public float y1;
        public float x2;
        public float y2;

        Segment(int type, float x, float y, float x1, float y1, float x2, float y2) {
            this.type = type;
            this.x = x;
            this.y = y;
            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
        }
    }

    private final ArrayList<Segment> mSegments = new ArrayList<>();

    public void moveTo(float x, float y) {
        mSegments.add(new Segment(TYPE_MOVETO, x, y, 0, 0, 0, 0));
    }

    public void lineTo(float x, float y) {
        mSegments.add(new Segment(TYPE_LINETO, x, y, 0, 0, 0, 0));
    }

    public void cubicTo(float x1, float y1, float x2, float y2, float x, float y) {
        mSegments.add(new Segment(TYPE_CUBICTO, x1, y1, x2, y2, x, y));
    }

    public void close() {
        mSegments.add(new Segment(TYPE_CLOSE, 0, 0, 0, 0, 0, 0));
    }

    void reset() {
        mSegments.clear();
    }

    public Segment[] getSegment() {
        return mSegments.toArray(new Segment[0]);
    }

    public Path copyToAndroidPath() {
        Path path = new Path();
        for (Segment s : mSegments) {
            switch (s.type) {
                case TYPE_MOVETO:
                    path.moveTo(s.x, s.y);
                    break;
                case TYPE_LINETO:
                    path.lineTo(s.x, s.y);
                    break;
                case TYPE_QUADTO:
                    path.quadTo(s.x, s.y, s.x2, s.y2);
                    break;
                case TYPE_CUBICTO:
                    path.cubicTo(s.x, s.y, s.x1, s.y1, s.x2, s.y2);
                    break;
                case TYPE_CLOSE:
                    path.close();
                    break;
                default:
                    break;
            }
        }
        return path;
    }
}
