// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.engine.CoordinateInfo.
package com.samsung.android.sdk.pen.engine;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * How the page is shown in a view: a page point p is drawn at (p - pan) * zoomRatio plus the
 * frame's left/top.
 */
public class CoordinateInfo {
    public PointF pan = new PointF();
    public float zoomRatio = 1;
    public RectF frameRect = new RectF();
}
