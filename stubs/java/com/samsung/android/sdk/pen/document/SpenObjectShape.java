// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.document.SpenObjectShape.
package com.samsung.android.sdk.pen.document;

import android.graphics.PointF;
import android.graphics.RectF;

import com.samsung.android.sdk.pen.document.textspan.SpenTextParagraphBase;
import com.samsung.android.sdk.pen.document.textspan.SpenTextSpanBase;

import java.util.ArrayList;

/** A rectangle or ellipse filling its rect, which can hold text. */
public class SpenObjectShape extends SpenObjectShapeBase {
    public static final int SHAPE_RECTANGLE = 0;
    public static final int SHAPE_ELLIPSE = 1;

    // Distance of a quarter-ellipse cubic's control points from the axis ends, as part of the radius.
    private static final float KAPPA = 0.5522848f;

    private int mShapeType;
    private final ArrayList<PointF> mControlPoints = new ArrayList<>();
    private String mText;
    private ArrayList<SpenTextSpanBase> mTextSpan = new ArrayList<>();
    private ArrayList<SpenTextParagraphBase> mTextParagraph = new ArrayList<>();
    private int mCursorPosition;
    private int mGravity;
    private float mLeftMargin;
    private float mTopMargin;
    private float mRightMargin;
    private float mBottomMargin;
    private boolean mTextReadOnly;

    public SpenObjectShape() {
        this(SHAPE_RECTANGLE);
    }

    public SpenObjectShape(int shapeType) {
        super(TYPE_SHAPE);
        mShapeType = shapeType;
    }

    public int getShapeType() {
        return mShapeType;
    }

    /** Makes this object a copy of source. */
    public void copy(SpenObjectShape source) {
        copyBase(source);
        mShapeType = source.mShapeType;
        mControlPoints.clear();
        for (PointF p : source.mControlPoints) {
            mControlPoints.add(new PointF(p.x, p.y));
        }
        mText = source.mText;
        mTextSpan = new ArrayList<>(source.mTextSpan);
        mTextParagraph = new ArrayList<>(source.mTextParagraph);
        mCursorPosition = source.mCursorPosition;
        mGravity = source.mGravity;
        mLeftMargin = source.mLeftMargin;
        mTopMargin = source.mTopMargin;
        mRightMargin = source.mRightMargin;
        mBottomMargin = source.mBottomMargin;
        mTextReadOnly = source.mTextReadOnly;
    }

    /** Writes the outline, turned with the object, into path. */
    public void getPath(SpenPath path) {
        path.reset();
        RectF r = getRect();
        float cx = r.centerX(), cy = r.centerY();
        if (mShapeType == SHAPE_ELLIPSE) {
            float kx = r.width() / 2 * KAPPA, ky = r.height() / 2 * KAPPA;
            float[] p = {cx, r.top,
                    cx + kx, r.top, r.right, cy - ky, r.right, cy,
                    r.right, cy + ky, cx + kx, r.bottom, cx, r.bottom,
                    cx - kx, r.bottom, r.left, cy + ky, r.left, cy,
                    r.left, cy - ky, cx - kx, r.top, cx, r.top};
            rotateAll(p);
            path.moveTo(p[0], p[1]);
            for (int i = 2; i < p.length; i += 6) {
                path.cubicTo(p[i], p[i + 1], p[i + 2], p[i + 3], p[i + 4], p[i + 5]);
            }
        } else {
            float[] p = {r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom};
            rotateAll(p);
            path.moveTo(p[0], p[1]);
            for (int i = 2; i < p.length; i += 2) {
                path.lineTo(p[i], p[i + 1]);
            }
        }
        path.close();
    }

    private void rotateAll(float[] points) {
        for (int i = 0; i < points.length; i += 2) {
            PointF q = rotate(new PointF(points[i], points[i + 1]), getRotation());
            points[i] = q.x;
            points[i + 1] = q.y;
        }
    }

    public void addControlPoint(PointF point) {
        mControlPoints.add(new PointF(point.x, point.y));
    }

    public int getControlPointCount() {
        return mControlPoints.size();
    }

    public PointF getControlPoint(int index) {
        PointF p = mControlPoints.get(index);
        return new PointF(p.x, p.y);
    }

    /** The control point turned by degrees about the centre of the rect. */
    public PointF getControlPoint(int index, float degrees) {
        return rotate(mControlPoints.get(index), degrees);
    }

    public void moveControlPoint(int index, PointF point) {
        mControlPoints.get(index).set(point.x, point.y);
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public ArrayList<SpenTextSpanBase> getTextSpan() {
        return new ArrayList<>(mTextSpan);
    }

    public void setTextSpan(ArrayList<SpenTextSpanBase> spans) {
        mTextSpan = spans == null ? new ArrayList<>() : new ArrayList<>(spans);
    }

    public ArrayList<SpenTextParagraphBase> getTextParagraph() {
        return new ArrayList<>(mTextParagraph);
    }

    public void setTextParagraph(ArrayList<SpenTextParagraphBase> paragraphs) {
        mTextParagraph = paragraphs == null ? new ArrayList<>() : new ArrayList<>(paragraphs);
    }

    public int getCursorPosition() {
        return mCursorPosition;
    }

    public void setCursorPosition(int position) {
        mCursorPosition = position;
    }

    public int getGravity() {
        return mGravity;
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    public void setMargin(float left, float top, float right, float bottom) {
        mLeftMargin = left;
        mTopMargin = top;
        mRightMargin = right;
        mBottomMargin = bottom;
    }

    public float getLeftMargin() {
        return mLeftMargin;
    }

    public float getTopMargin() {
        return mTopMargin;
    }

    public float getRightMargin() {
        return mRightMargin;
    }

    public float getBottomMargin() {
        return mBottomMargin;
    }

    // The base margins keep text inside the outline: none for a rectangle, and for an ellipse the
    // gap between its rect and the largest rect inside it.
    private float baseMargin(float size) {
        return mShapeType == SHAPE_ELLIPSE ? size * (1 - (float) Math.sqrt(0.5)) / 2 : 0;
    }

    public float getLeftBaseMargin() {
        return baseMargin(getRect().width());
    }

    public float getRightBaseMargin() {
        return baseMargin(getRect().width());
    }

    public float getTopBaseMargin() {
        return baseMargin(getRect().height());
    }

    public float getBottomBaseMargin() {
        return baseMargin(getRect().height());
    }

    public boolean isTextReadOnlyEnabled() {
        return mTextReadOnly;
    }

    public void setTextReadOnlyEnabled(boolean readOnly) {
        mTextReadOnly = readOnly;
    }
}
