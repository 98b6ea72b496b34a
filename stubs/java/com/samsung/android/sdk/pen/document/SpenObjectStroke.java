// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.document.SpenObjectStroke.
package com.samsung.android.sdk.pen.document;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

/** A pen stroke: points with their pressures and time stamps, drawn by the named pen. */
public class SpenObjectStroke extends SpenObjectBase {
    private final String mPenName;
    private final ArrayList<PointF> mPoints = new ArrayList<>();
    private final ArrayList<Float> mPressures = new ArrayList<>();
    private final ArrayList<Integer> mTimeStamps = new ArrayList<>();
    private float mPenSize = 1;
    private int mColor = 0xFF000000;

    public SpenObjectStroke(String penName) {
        super(TYPE_STROKE);
        mPenName = penName;
    }

    public SpenObjectStroke(String penName, PointF[] points, float[] pressures, int[] timeStamps) {
        this(penName);
        for (int i = 0; i < points.length; i++) {
            addPoint(points[i], pressures[i], timeStamps[i]);
        }
    }

    public void addPoint(PointF point, float pressure, int timeStamp) {
        mPoints.add(new PointF(point.x, point.y));
        mPressures.add(pressure);
        mTimeStamps.add(timeStamp);
    }

    public String getPenName() {
        return mPenName;
    }

    public float getPenSize() {
        return mPenSize;
    }

    public void setPenSize(float size) {
        mPenSize = size;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public PointF[] getPoints() {
        PointF[] points = new PointF[mPoints.size()];
        for (int i = 0; i < points.length; i++) {
            points[i] = new PointF(mPoints.get(i).x, mPoints.get(i).y);
        }
        return points;
    }

    public float[] getPressures() {
        float[] pressures = new float[mPressures.size()];
        for (int i = 0; i < pressures.length; i++) {
            pressures[i] = mPressures.get(i);
        }
        return pressures;
    }

    public int[] getTimeStamps() {
        int[] timeStamps = new int[mTimeStamps.size()];
        for (int i = 0; i < timeStamps.length; i++) {
            timeStamps[i] = mTimeStamps.get(i);
        }
        return timeStamps;
    }

    /** Bounds of the points, widened by half the pen size. */
    @Override
    public RectF getRect() {
        RectF r = new RectF();
        for (int i = 0; i < mPoints.size(); i++) {
            PointF p = mPoints.get(i);
            if (i == 0) {
                r.set(p.x, p.y, p.x, p.y);
            } else {
                r.union(p.x, p.y);
            }
        }
        if (!mPoints.isEmpty()) {
            r.inset(-mPenSize / 2, -mPenSize / 2);
        }
        return r;
    }
}
