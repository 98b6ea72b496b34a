// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.pen.SpenPen.
package com.samsung.android.sdk.pen.pen;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;

/**
 * A pen drawing round-capped line segments of its size and color into its bitmap. Samsung's pen
 * plugins (pencil, brush, marker...) aren't here, so every pen draws this way; a reference bitmap,
 * when set, is painted through the stroke.
 */
public class SpenPen {
    /** getPenAttribute index: the pen smooths its strokes into curves. */
    public static final int ATTRIBUTE_CURVE = 3;
    /** getPenAttribute index: the pen takes an advanced setting string. */
    public static final int ATTRIBUTE_ADVANCED_SETTING = 4;

    private final String mName;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Canvas mCanvas;
    private float mLastX;
    private float mLastY;
    private boolean mCurveEnabled;
    private String mAdvancedSetting;

    SpenPen(String name) {
        mName = name;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public String getName() {
        return mName;
    }

    /** This pen has neither curve smoothing nor advanced settings. */
    public boolean getPenAttribute(int attribute) {
        return false;
    }

    public void setBitmap(Bitmap bitmap) {
        mCanvas = bitmap == null ? null : new Canvas(bitmap);
    }

    public void setReferenceBitmap(Bitmap bitmap) {
        mPaint.setShader(bitmap == null ? null
                : new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setSize(float size) {
        mPaint.setStrokeWidth(size);
    }

    public void setCurveEnabled(boolean enabled) {
        mCurveEnabled = enabled;
    }

    public void setAdvancedSetting(String setting) {
        mAdvancedSetting = setting;
    }

    /** Draws the event's movement into the bitmap and sets updateRect to the area drawn. */
    public void draw(MotionEvent event, RectF updateRect) {
        updateRect.setEmpty();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastX = event.getX();
            mLastY = event.getY();
        }
        for (int i = 0; i <= event.getHistorySize(); i++) {
            float x = i < event.getHistorySize() ? event.getHistoricalX(i) : event.getX();
            float y = i < event.getHistorySize() ? event.getHistoricalY(i) : event.getY();
            if (mCanvas != null) {
                mCanvas.drawLine(mLastX, mLastY, x, y, mPaint);
            }
            RectF segment = new RectF(Math.min(mLastX, x), Math.min(mLastY, y),
                    Math.max(mLastX, x), Math.max(mLastY, y));
            updateRect.union(segment);
            mLastX = x;
            mLastY = y;
        }
        float half = mPaint.getStrokeWidth() / 2 + 1;
        updateRect.inset(-half, -half);
    }
}
