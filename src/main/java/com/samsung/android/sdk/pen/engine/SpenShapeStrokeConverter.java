/*
 * Turns a line or shape object's path into a list of pen strokes, one per contour. Convert gets
 * the path from getPath and samples it in one of two ways. By-distance mode walks each contour
 * with Android's PathMeasure. By-segment mode subdivides each line, quadratic and cubic segment
 * into points about mLineStep or mCurveStep apart. Each point list becomes a stroke with the fixed
 * pen name, size, pressure and timestamp below. The step sizes are static, so a setter called on
 * one instance affects conversions done by every instance.
 */
package com.samsung.android.sdk.pen.engine;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Log;

import com.samsung.android.sdk.pen.document.SpenObjectBase;
import com.samsung.android.sdk.pen.document.SpenObjectLine;
import com.samsung.android.sdk.pen.document.SpenObjectShape;
import com.samsung.android.sdk.pen.document.SpenObjectStroke;
import com.samsung.android.sdk.pen.document.SpenPath;

import java.util.ArrayList;

class SpenShapeStrokeConverter {
    private static final String TAG;
    private static final float DEFALUT_LINE_STEP = 10.0f;
    private static final float DEFALUT_CURVE_STEP = 10.0f;
    /**
     * Static and shared by all instances; read by renderPath for each line-to and close segment.
     */
    private static float mLineStep = DEFALUT_LINE_STEP;
    private static float mCurveStep = DEFALUT_CURVE_STEP;

    /**
     * Every generated stroke uses this pen, size 10, pressure 1 and timestamp 0 for every point.
     */
    private static String mDefaultPen = "com.samsung.android.sdk.pen.pen.preload.FountainPen";
    private static float mDefaultPenSize = 10;
    private static int mTimeStamp = 0;
    private static float mPressure = 1;

    /**
     * Number of chords used to estimate a Bezier segment's length; with 10, the curve is evaluated
     * at t = 0, 0.1, …, 1.
     */
    private static final int mIterForLength = 10;
    private enum SamplingMode {
        SampleByDistance,
        SampleBySegmets
    };
    /**
     * Per-instance choice between the two sampling strategies; it starts as segment sampling.
     */
    private SamplingMode mMode = SamplingMode.SampleBySegmets;

    static {
        TAG = SpenShapeStrokeConverter.class.getSimpleName();
    }

    public SpenShapeStrokeConverter() {
    }

    /**
     * Returns null when getPath yields no path, which happens for any object whose type is neither
     * 8 nor 7.
     */
    public ArrayList<SpenObjectStroke> Convert(SpenObjectBase obj) {
        SpenPath path = getPath(obj);
        if (path == null) {
            return null;
        }

        ArrayList<SpenObjectStroke> strokes = null;
        switch(mMode) {
            case SampleByDistance:
                strokes = convertPath2StrokeByDistance(path.copyToAndroidPath());
                break;
            case SampleBySegmets:
                strokes = convertPath2StrokeBySegment(path);
                break;
        }
        return strokes;
    }

    /**
     * Any step below 1, including zero or negative values, falls back to the default of 10. This
     * keeps the ceil(length / step) point counts finite. For example, 0.5 becomes 10.
     */
    public void setLineStrokeStep(float step) {
        mLineStep = step;
        if (step < 1.0f) {
            mLineStep = DEFALUT_LINE_STEP;
        }
    }

    public void setCurveStrokeStep(float step) {
        mCurveStep = step;
        if (step < 1.0f) {
            mCurveStep = DEFALUT_CURVE_STEP;
        }
    }

    /**
     * The shape path is filled into a freshly created SpenPath through an out parameter, while the
     * line object hands back its path directly.
     */
    private SpenPath getPath(SpenObjectBase object) {
        SpenPath path = null;
        // 8: line object, 7: shape object
        if (object.getType() == 8) {
            SpenObjectLine line = (SpenObjectLine) object;
            path = line.getPath();

        } else if (object.getType() == 7) {
            SpenObjectShape shape = (SpenObjectShape) object;
            path = new SpenPath();
            shape.getPath(path);
        }

        return path;
    }

    /**
     * Samples every contour at fixed 5-unit arc-length spacing. Contours of zero length are
     * skipped. The first contour is measured before nextContour is ever called.
     */
    private ArrayList<SpenObjectStroke> convertPath2StrokeByDistance(Path path) {
        float sampleDistance = 5.0f;
        ArrayList<SpenObjectStroke> strokes = new ArrayList<>();
        PathMeasure pathMeasure = new PathMeasure(path, false);
        boolean hasContour = true;
        while (hasContour) {
            float pathLength = pathMeasure.getLength();
            if (pathLength > 0) {
                float distance = 0.0f;
                // pathLength > 0 guarantees at least one sample. For a length of 12, ceil(2.4) = 3
                // samples: distances 0 and 5 from the loop, then the exact end at 12.
                int sampleCount = (int) Math.ceil(pathLength / sampleDistance);
                float[] posX = new float[sampleCount];
                float[] posY = new float[sampleCount];
                float[] pos = new float[2];
                float[] tan = new float[2];
                // The loop stops one short so the last slot holds the true end point; the final
                // gap is usually shorter than sampleDistance. With one sample (length ≤ 5) the
                // loop never runs and only the end point is kept.
                for (int i = 0; i < (sampleCount - 1); i++) {
                    pathMeasure.getPosTan(distance, pos, tan);
                    posX[i] = pos[0];
                    posY[i] = pos[1];
                    distance += sampleDistance;
                }
                pathMeasure.getPosTan(pathLength, pos, tan);
                posX[sampleCount - 1] = pos[0];
                posY[sampleCount - 1] = pos[1];
                SpenObjectStroke stroke = makeObjectStroke(posX, posY, sampleCount);
                strokes.add(stroke);
            }
            hasContour = pathMeasure.nextContour();
        }

        return strokes;
    }

    /**
     * Static overload used by segment mode. It adds every point of one contour in list order.
     */
    private static SpenObjectStroke makeObjectStroke(ArrayList<PointF> points) {
        SpenObjectStroke stroke = new SpenObjectStroke(mDefaultPen);
        stroke.setPenSize(mDefaultPenSize);
        for (PointF point : points) {
            stroke.addPoint(point, mPressure, mTimeStamp);
        }

        return stroke;
    }

    private SpenObjectStroke makeObjectStroke(float[] posX, float[] posY, int count) {
        SpenObjectStroke stroke = new SpenObjectStroke(mDefaultPen);
        stroke.setPenSize(mDefaultPenSize);
        for (int i = 0; i < count; i++) {
            stroke.addPoint(new PointF(posX[i], posY[i]), mPressure, mTimeStamp);
        }

        return stroke;
    }

    private ArrayList<SpenObjectStroke> convertPath2StrokeBySegment(SpenPath path) {
        ArrayList<ArrayList<PointF>> arCurrentPoint = new ArrayList<>();
        // renderPath fills arCurrentPoint with one point list per contour.
        boolean ret = renderPath(path, arCurrentPoint);
        if (!ret) {
            return null;
        }

        ArrayList<SpenObjectStroke> strokes = new ArrayList<>();
        for (ArrayList<PointF> points : arCurrentPoint) {
            SpenObjectStroke stroke = makeObjectStroke(points);
            strokes.add(stroke);
        }

        return strokes;
    }

    /**
     * Walks the segments while keeping a current stroke whose last point is the pen position. Each
     * move-to or close finishes the current stroke, and only strokes holding more than one point
     * are stored. The working control and end points are reused across iterations.
     */
    private static boolean renderPath(SpenPath path, ArrayList<ArrayList<PointF>> arStrokePoints) {
        SpenPath.Segment[] segmentList = path.getSegment();

        PointF controlPoint1 = new PointF();
        PointF controlPoint2 = new PointF();
        PointF endPoint = new PointF();
        ArrayList<PointF> currentStroke = new ArrayList<>();
        // Placeholder start point; a move-to overwrites it. If the path begins with a drawing
        // segment instead, that segment starts from the origin.
        currentStroke.add(new PointF(0, 0));

        for (SpenPath.Segment segment : segmentList) {
            // This is the same PointF object stored in the list, so calling set on it in the
            // move-to case moves the stroke's last point in place.
            PointF currentPoint = currentStroke.get(currentStroke.size() - 1);

            switch (segment.type) {
                case 1: // move to
                    // A stroke that already has drawn points is stored, and a fresh one is
                    // started. A lone move point is simply relocated, so consecutive move-tos
                    // produce no stroke.
                    if (currentStroke.size() > 1) {
                        arStrokePoints.add(currentStroke);
                        currentStroke = new ArrayList<>();
                        currentStroke.add(new PointF(0, 0));
                        currentPoint = currentStroke.get(currentStroke.size() - 1);
                    }
                    currentPoint.set(segment.x, segment.y);
                    break;

                case 2: // line to
                    endPoint.set(segment.x, segment.y);
                    // The rendered segment begins at currentPoint itself, so the joint point
                    // appears twice in the list.
                    renderLineSegment(currentStroke, currentPoint, endPoint, mLineStep);
                    break;

                case 3: // quadratic bezier to
                    controlPoint1.set(segment.x, segment.y);
                    endPoint.set(segment.x2, segment.y2);
                    renderQuadBezierSegment(currentStroke, currentPoint, controlPoint1, endPoint, mCurveStep);
                    break;

                case 4: // cubic bezier to
                    controlPoint1.set(segment.x, segment.y);
                    controlPoint2.set(segment.x1, segment.y1);
                    endPoint.set(segment.x2, segment.y2);
                    renderCubicBezierSegment(currentStroke, currentPoint, controlPoint1, controlPoint2, endPoint, mCurveStep);
                    break;

                case 5: // arc to, should not be shown
                    Log.d(TAG, "TYPE_ARCTO should not be shown!!");
                    break;

                // Draws a line from the last point back to the stroke's first point, then stores
                // the stroke. A stroke holding only its start point is discarded, and a new
                // placeholder stroke begins either way.
                case 6: // close
                    if (currentStroke.size() > 1) {
                        PointF startPoint = currentStroke.get(0);
                        PointF lastPoint = currentStroke.get(currentStroke.size() - 1);
                        renderLineSegment(currentStroke, lastPoint, startPoint, mLineStep);
                        arStrokePoints.add(currentStroke);
                    }
                    currentStroke = new ArrayList<>();
                    currentStroke.add(new PointF(0, 0));
                    break;

                case 7: // add oval, should not be shown
                    Log.d(TAG, "TYPE_ADDOVAL should not be shown!!");
                    break;
            }
        }
        // Keeps a trailing open contour that had no close segment.
        if (currentStroke.size() > 1) {
            arStrokePoints.add(currentStroke);
        }

        return true;
    }

    /**
     * Splits the line into ceil(length / step) intervals and emits intervals + 1 evenly spaced
     * points, both ends included. For a length of 25 and step 10, that is 3 intervals at ratios 0,
     * 1/3, 2/3 and 1. A zero-length line adds nothing, which avoids dividing by a zero count.
     */
    private static void renderLineSegment(ArrayList<PointF> arrayList, PointF from, PointF to, float step) {
        float length = getLineLength(from, to);
        if (length == 0) {
            return;
        }
        int i, pointCount = (int) Math.ceil(length / step);
        for (i = 0; i <= pointCount; i++) {
            float ratio = (float) i / (float) pointCount;
            float x = from.x + (to.x - from.x) * ratio;
            float y = from.y + (to.y - from.y) * ratio;
            arrayList.add(new PointF(x, y));
        }
    }

    private static void renderQuadBezierSegment(ArrayList<PointF> arrayList, PointF start, PointF control1, PointF endPoint, float step) {
        // The count is 0 only when the estimated length is 0, meaning all three points coincide.
        // Returning then avoids the 0/0 ratio in the loop.
        int i, pointCount = (int) Math.ceil((double) getQuadBezierLength(start, control1, endPoint) / step);
        if (pointCount == 0) {
            return;
        }
        for (i = 0; i <= pointCount; i++) {
            float ratio = (float) i / (float) pointCount;
            float x = quadBezierPoint(start.x, control1.x, endPoint.x, ratio);
            float y = quadBezierPoint(start.y, control1.y, endPoint.y, ratio);
            arrayList.add(new PointF(x, y));
        }
    }

    private static void renderCubicBezierSegment(ArrayList<PointF> arrayList, PointF start, PointF control1, PointF control2, PointF endPoint, float step) {
        // Same scheme as the quadratic case: ceil(estimated length / step) intervals, with t
        // running from 0 to 1 inclusive.
        int i, pointCount = (int) Math.ceil(getCubicBezierLength(start, control1, control2, endPoint) / step);
        if (pointCount == 0) {
            return;
        }
        for (i = 0; i <= pointCount; i++) {
            float ratio = (float) i / (float) pointCount;
            float x = cubicBezierPoint(start.x, control1.x, control2.x, endPoint.x, ratio);
            float y = cubicBezierPoint(start.y, control1.y, control2.y, endPoint.y, ratio);
            arrayList.add(new PointF(x, y));
        }
    }

    private static float getLineLength(PointF start, PointF end) {
        return (float) Math.sqrt((end.x - start.x) * (end.x - start.x) + (end.y - start.y) * (end.y - start.y));
    }

    /**
     * Sums the straight distances between consecutive curve samples. Chords never exceed the arc
     * they span, so curved segments come out slightly short, and the spacing ends up a little
     * wider than step.
     */
    private static float getQuadBezierLength(PointF start, PointF control1, PointF end) {
        float length = 0;
        int i;
        PointF currentPoint = new PointF();
        PointF previousPoint = new PointF();
        for (i = 0; i <= mIterForLength; i++) {
            float ratio = i / (float) mIterForLength;
            currentPoint.x = quadBezierPoint(start.x, control1.x, end.x, ratio);
            currentPoint.y = quadBezierPoint(start.y, control1.y, end.y, ratio);
            if (i > 0) {
                float delta_x = (currentPoint.x - previousPoint.x);
                float delta_y = (currentPoint.y - previousPoint.y);
                length += Math.sqrt(delta_x * delta_x + delta_y * delta_y);
            }
            previousPoint.set(currentPoint);
        }
        return length;
    }

    /**
     * Same chord sum as the quadratic version, accumulated in float but returned as double.
     */
    private static double getCubicBezierLength(PointF start, PointF control1, PointF control2, PointF end) {
        float length = 0;
        int i;
        PointF currentPoint = new PointF();
        PointF previousPoint = new PointF();
        for (i = 0; i <= mIterForLength; i++) {
            float ratio = i / (float) mIterForLength;
            currentPoint.x = cubicBezierPoint(start.x, control1.x, control2.x, end.x, ratio);
            currentPoint.y = cubicBezierPoint(start.y, control1.y, control2.y, end.y, ratio);
            if (i > 0) {
                float delta_x = currentPoint.x - previousPoint.x;
                float delta_y = currentPoint.y - previousPoint.y;
                length += Math.sqrt(delta_x * delta_x + delta_y * delta_y);
            }
            previousPoint.set(currentPoint);
        }
        return length;
    }

    /**
     * Cubic Bernstein form (1−t)³p0 + 3(1−t)²t·p1 + 3(1−t)t²·p2 + t³p3, applied to one coordinate
     * at a time. It gives p0 at t=0 and p3 at t=1.
     */
    private static float cubicBezierPoint(float p0, float p1, float p2, float p3, float ratio) {
        float rv;
        rv = (1 - ratio) * (1 - ratio) * (1 - ratio) * p0 + (1 - ratio) * 3 * (1 - ratio) * ratio * p1
                + 3 * (1 - ratio) * ratio * ratio * p2 + ratio * ratio * ratio * p3;

        return rv;
    }

    /**
     * Quadratic Bernstein form for one coordinate. At t=0.5 it gives 0.25·p0 + 0.5·p1 + 0.25·p2.
     */
    private static float quadBezierPoint(float p0, float p1, float p2, float ratio) {
        float rv;
        rv = (1 - ratio) * (1 - ratio) * p0 + (1 - ratio) * 2 * ratio * p1
                + ratio * ratio * p2;

        return rv;
    }
}
