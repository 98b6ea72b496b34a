// Stands in for com.artifex.mupdfdemo.Annotation (the app's fork of the MuPDF viewer, not available
// here): a mark on a page, as a rectangle in page points with the origin at the top left; ink marks
// also keep the stroke they were drawn with.
package com.artifex.mupdfdemo;

import android.graphics.PointF;
import android.graphics.RectF;

public class Annotation extends RectF {

    public enum Type {
        HIGHLIGHT, UNDERLINE, STRIKEOUT, INK
    }

    public final Type type;
    final PointF[] points;

    Annotation(Type type, RectF bounds) {
        super(bounds);
        this.type = type;
        this.points = new PointF[0];
    }

    Annotation(PointF[] stroke) {
        super(stroke[0].x, stroke[0].y, stroke[0].x, stroke[0].y);
        this.type = Type.INK;
        this.points = stroke;
        for (PointF point : stroke) {
            union(point.x, point.y);
        }
    }
}
