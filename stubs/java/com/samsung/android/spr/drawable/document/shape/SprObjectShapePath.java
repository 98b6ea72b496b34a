// Stand-in for Samsung's SPR vector-drawable SDK class com.samsung.android.spr.drawable.document.shape.SprObjectShapePath.
package com.samsung.android.spr.drawable.document.shape;

import android.graphics.Path;

import java.util.ArrayList;

public class SprObjectShapePath extends SprObjectBase {
    public static final int TYPE_MOVETO = 1;
    public static final int TYPE_LINETO = 2;
    public static final int TYPE_QUADRATIC_CURVETO = 3;
    public static final int TYPE_BEZIER_CURVETO = 4;
    public static final int TYPE_CLOSE = 6;

    /** One path command: end point (x, y) and control points (x1, y1), (x2, y2) where the type uses them. */
    public static class PathInfo {
        public int type;
        public float x;
        public float y;
        public float x1;
        public float y1;
        public float x2;
        public float y2;
    }

    public ArrayList<PathInfo> mPathInfoList = new ArrayList<>();
    /** The drawable form of mPathInfoList, rebuilt by drawPath(). */
    public Path path = new Path();

    public SprObjectShapePath() {
        super(TYPE_PATH);
    }

    public void moveTo(float x, float y) {
        add(TYPE_MOVETO, 0, 0, 0, 0, x, y);
    }

    public void cubicTo(float x1, float y1, float x2, float y2, float x, float y) {
        add(TYPE_BEZIER_CURVETO, x1, y1, x2, y2, x, y);
    }

    public void close() {
        add(TYPE_CLOSE, 0, 0, 0, 0, 0, 0);
    }

    private void add(int type, float x1, float y1, float x2, float y2, float x, float y) {
        PathInfo info = new PathInfo();
        info.type = type;
        info.x1 = x1;
        info.y1 = y1;
        info.x2 = x2;
        info.y2 = y2;
        info.x = x;
        info.y = y;
        mPathInfoList.add(info);
    }

    /** Rebuilds path from mPathInfoList. */
    public void drawPath() {
        path.reset();
        for (PathInfo info : mPathInfoList) {
            switch (info.type) {
                case TYPE_MOVETO:
                    path.moveTo(info.x, info.y);
                    break;
                case TYPE_LINETO:
                    path.lineTo(info.x, info.y);
                    break;
                case TYPE_QUADRATIC_CURVETO:
                    path.quadTo(info.x1, info.y1, info.x, info.y);
                    break;
                case TYPE_BEZIER_CURVETO:
                    path.cubicTo(info.x1, info.y1, info.x2, info.y2, info.x, info.y);
                    break;
                case TYPE_CLOSE:
                    path.close();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getTotalSegmentCount() {
        return mPathInfoList.size();
    }

    @Override
    public SprObjectShapePath clone() throws CloneNotSupportedException {
        SprObjectShapePath copy = (SprObjectShapePath) super.clone();
        copy.mPathInfoList = new ArrayList<>(mPathInfoList.size());
        for (PathInfo info : mPathInfoList) {
            copy.add(info.type, info.x1, info.y1, info.x2, info.y2, info.x, info.y);
        }
        copy.path = new Path(path);
        return copy;
    }
}
