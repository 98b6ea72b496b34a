/*
 * Builds a new SprObjectShapePath from a rectangle, circle or ellipse. Each shape becomes a
 * move-to, four cubic segments and a close, so all three give paths of the same layout. Each
 * result carries a clone of the source's attribute list.
 */
package com.samsung.android.spr.animation.converter;

import com.samsung.android.spr.drawable.document.shape.SprObjectShapeCircle;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapeEllipse;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapePath;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapeRectangle;

import java.util.ArrayList;

public class SprShapeConverter {

    /**
     * @return SprObjectShapePath
     * @brief convert SprObjectShapeRectangle to SprObjectShapePath
     */
    public static SprObjectShapePath convertRectToPath(SprObjectShapeRectangle rect) {
        SprObjectShapePath shapePath = new SprObjectShapePath();
        shapePath.mAttributeList = (ArrayList) rect.mAttributeList.clone();

        // Starts at the top-left corner and goes down the left edge, along the bottom, up the
        // right edge and back along the top. Each cubic has both controls at its edge's midpoint,
        // so every segment is straight. Example: left 0, top 0, right 10 and bottom 20 give a
        // first cubic with controls (0,10) ending at (0,20).
        shapePath.moveTo(rect.left, rect.top);
        shapePath.cubicTo(
                rect.left,
                (rect.top + rect.bottom) / 2.f,
                rect.left,
                (rect.top + rect.bottom) / 2.f,
                rect.left,
                rect.bottom);
        shapePath.cubicTo(
                (rect.left + rect.right) / 2.f,
                rect.bottom,
                (rect.left + rect.right) / 2.f,
                rect.bottom,
                rect.right,
                rect.bottom);
        shapePath.cubicTo(
                rect.right,
                (rect.top + rect.bottom) / 2.f,
                rect.right,
                (rect.top + rect.bottom) / 2.f,
                rect.right,
                rect.top);
        shapePath.cubicTo(
                (rect.left + rect.right) / 2.f,
                rect.top,
                (rect.left + rect.right) / 2.f,
                rect.top,
                rect.left,
                rect.top);
        shapePath.close();

        return shapePath;
    }

    /**
     * @return SprObjectShapePath
     * @brief convert SprObjectShapeCircle to SprObjectShapePath
     */
    public static SprObjectShapePath convertCircleToPath(SprObjectShapeCircle circle) {
        SprObjectShapePath shapePath = new SprObjectShapePath();
        shapePath.mAttributeList = (ArrayList) circle.mAttributeList.clone();
        float cr = circle.cr;
        float cx = circle.cx;
        float cy = circle.cy;
        // control point distance for approximating a quarter circle with a cubic curve
        float scr = 0.55191505f * cr;

        // Starts at the top of the circle and visits the left, bottom and right points before
        // returning to the top, one cubic per quarter. Each control lies scr from its end point
        // along the tangent there. Example: center (0,0) and radius 10 move to (0,-10) and end the
        // first cubic at (-10,0).
        shapePath.moveTo(
                cx,
                cy - cr);
        shapePath.cubicTo(
                cx - scr,
                cy - cr,
                cx - cr,
                cy - scr,
                cx - cr,
                cy);
        shapePath.cubicTo(
                cx - cr,
                cy + scr,
                cx - scr,
                cy + cr,
                cx,
                cy + cr);
        shapePath.cubicTo(
                cx + scr,
                cy + cr,
                cx + cr,
                cy + scr,
                cx + cr,
                cy);
        shapePath.cubicTo(
                cx + cr,
                cy - scr,
                cx + scr,
                cy - cr,
                cx,
                cy - cr);
        shapePath.close();

        return shapePath;
    }

    /**
     * @return SprObjectShapePath
     * @brief convert SprObjectShapeEllipse to SprObjectShapePath
     */
    public static SprObjectShapePath convertEllipseToPath(SprObjectShapeEllipse ellipse) {
        SprObjectShapePath shapePath = new SprObjectShapePath();
        shapePath.mAttributeList = (ArrayList) ellipse.mAttributeList.clone();
        float top = ellipse.top;
        float bottom = ellipse.bottom;
        float left = ellipse.left;
        float right = ellipse.right;
        // The circle's factor is applied separately to the half width and half height, so each
        // quarter is the circle's quarter stretched per axis. Example: left 0, right 20, top 0 and
        // bottom 10 give sw of about 5.52 and sh of about 2.76.
        float sw = (right - left) / 2.f * 0.55191505f;
        float sh = (bottom - top) / 2.f * 0.55191505f;
        float cx = (left + right) / 2.f;
        float cy = (top + bottom) / 2.f;

        // Same point order as the circle: top, left, bottom, right, then back to the top.
        shapePath.moveTo(cx, top);
        shapePath.cubicTo(cx - sw, top, left, cy - sh, left, cy);
        shapePath.cubicTo(left, cy + sh, cx - sw, bottom, cx, bottom);
        shapePath.cubicTo(cx + sw, bottom, right, cy + sh, right, cy);
        shapePath.cubicTo(right, cy - sh, cx + sw, top, cx, top);
        shapePath.close();

        return shapePath;
    }

}
