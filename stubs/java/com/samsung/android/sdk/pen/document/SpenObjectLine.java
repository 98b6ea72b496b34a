// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.document.SpenObjectLine.
package com.samsung.android.sdk.pen.document;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * A connector line: from the begin connector (index 0) through the control points to the end
 * connector (index 1). Each end may be attached to a shape's magnetic point.
 */
public class SpenObjectLine extends SpenObjectBase {

    /** An editable copy of a line's points. */
    public static class Properties {
        final PointF[] connectors = {new PointF(), new PointF()};
        final ArrayList<PointF> controlPoints = new ArrayList<>();

        public void setBeginConnector(PointF point, RectF shapeRect, float shapeRotation) {
            connectors[0].set(point.x, point.y);
        }

        public void setEndConnector(PointF point, RectF shapeRect, float shapeRotation) {
            connectors[1].set(point.x, point.y);
        }

        public void setControlPoint(int index, PointF point) {
            controlPoints.get(index).set(point.x, point.y);
        }

        /** Moves and scales every point from the current bounds into rect. */
        public void setRect(RectF rect) {
            RectF from = bounds(this);
            float sx = from.width() == 0 ? 1 : rect.width() / from.width();
            float sy = from.height() == 0 ? 1 : rect.height() / from.height();
            for (PointF p : all(this)) {
                p.set(rect.left + (p.x - from.left) * sx, rect.top + (p.y - from.top) * sy);
            }
        }
    }

    private final Properties mPoints = new Properties();
    private final SpenObjectShapeBase[] mConnected = new SpenObjectShapeBase[2];

    public SpenObjectLine() {
        super(TYPE_LINE);
    }

    private static ArrayList<PointF> all(Properties p) {
        ArrayList<PointF> list = new ArrayList<>();
        list.add(p.connectors[0]);
        list.addAll(p.controlPoints);
        list.add(p.connectors[1]);
        return list;
    }

    private static RectF bounds(Properties p) {
        RectF r = null;
        for (PointF q : all(p)) {
            if (r == null) {
                r = new RectF(q.x, q.y, q.x, q.y);
            } else {
                r.union(q.x, q.y);
            }
        }
        return r;
    }

    private static Properties copy(Properties p) {
        Properties c = new Properties();
        c.connectors[0].set(p.connectors[0]);
        c.connectors[1].set(p.connectors[1]);
        for (PointF q : p.controlPoints) {
            c.controlPoints.add(new PointF(q.x, q.y));
        }
        return c;
    }

    /** The path through all points of the given properties. */
    public static SpenPath makePath(Properties properties) {
        SpenPath path = new SpenPath();
        ArrayList<PointF> points = all(properties);
        path.moveTo(points.get(0).x, points.get(0).y);
        for (int i = 1; i < points.size(); i++) {
            path.lineTo(points.get(i).x, points.get(i).y);
        }
        return path;
    }

    public SpenPath getPath() {
        return makePath(mPoints);
    }

    public Properties getProperties() {
        return copy(mPoints);
    }

    @Override
    public RectF getRect() {
        return bounds(mPoints);
    }

    @Override
    public void setRect(RectF rect, boolean regardRotation) {
        mPoints.setRect(rect);
    }

    public PointF getConnectorPosition(int index, float degrees) {
        return rotate(mPoints.connectors[index], degrees);
    }

    /** Places a connector at a free position, detaching it from any shape. */
    public void setConnectorPosition(int index, PointF point) {
        mPoints.connectors[index].set(point.x, point.y);
        mConnected[index] = null;
    }

    /** Attaches a connector to the magnetic point of shape. */
    public void connect(int index, SpenObjectShapeBase shape, int magneticPointIndex) {
        PointF p = shape.getMagneticConnectionPoint(magneticPointIndex);
        mPoints.connectors[index].set(p.x, p.y);
        mConnected[index] = shape;
    }

    public void disconnect(int index) {
        mConnected[index] = null;
    }

    public SpenObjectBase getConnectedObject(int index) {
        return mConnected[index];
    }

    public void addControlPoint(PointF point) {
        mPoints.controlPoints.add(new PointF(point.x, point.y));
    }

    public int getControlPointCount() {
        return mPoints.controlPoints.size();
    }

    /** The control point turned by degrees about the centre of the rect. */
    public PointF getControlPoint(int index, float degrees) {
        return rotate(mPoints.controlPoints.get(index), degrees);
    }

    public void moveControlPoint(int index, PointF point) {
        mPoints.controlPoints.get(index).set(point.x, point.y);
    }
}
