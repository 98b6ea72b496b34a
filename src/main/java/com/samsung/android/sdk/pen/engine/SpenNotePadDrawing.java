/*
 * Shows a zoomed pad over part of the drawing canvas and turns touches on it into pen strokes and
 * eraser or remover cursors. Pen touches enter through onTouchInput, are rescaled by mBoxHeight /
 * mHeight / mRatio and drawn by the current SpenPen onto mFloatingLayer, while
 * ActionListener.onUpdate receives the unscaled view-space events. updateFrameBuffer composites a
 * region of the canvas layers into mPadLayer, and onDraw stacks that, the floating layer, the
 * cursor circle, the pad bar and a border. createBitmap, setRect and updateRect have to run before
 * the floating layer is drawn, and close nulls state that the touch handlers dereference, so
 * nothing may follow it.
 */
package com.samsung.android.sdk.pen.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.samsung.android.sdk.pen.SpenSettingEraserInfo;
import com.samsung.android.sdk.pen.SpenSettingPenInfo;
import com.samsung.android.sdk.pen.SpenSettingRemoverInfo;
import com.samsung.android.sdk.pen.pen.SpenPen;
import com.samsung.android.sdk.pen.pen.SpenPenManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class SpenNotePadDrawing extends View {
    /**
     * Border width in points; multiplied by the onePT scale given to the constructor.
     */
    private static final int STROKE_PAD_WIDTH = 4;

    /**
     * Alpha for the pad bar background paint; the later setColor call replaces it with the alpha
     * packed into PAD_BAR_COLOR.
     */
    private static final int TRANSPARENCY_DEGREE = 85;
    private static final int PAD_MOVING_RECT_COLOR = 0x4779CAF2;
    private static final int PAD_BAR_COLOR = 0x5511182D;

    /**
     * Kept only so setPenSettingInfo can create the pen manager lazily; cleared by close.
     */
    private Context mContext;
    /**
     * Target bitmap of the current pen, in pen space; larger than the view when the zoom ratio is
     * below 1, see createBitmap.
     */
    private Bitmap mFloatingLayer;
    /**
     * View-sized composite of the canvas layers, filled by updateFrameBuffer and drawn first in
     * onDraw.
     */
    private Bitmap mPadLayer;
    /**
     * Set by checkPen when a stroke ends with the matching pen; only the setters clear these three
     * flags.
     */
    public boolean mIsBeatify = false;
    public boolean mIsMagic = false;
    public boolean mIsMarker = false;
    private SpenPenManager mPenManager = null;
    private SpenPen mCurrentPen = null;
    private boolean mStroke = false;

    private SpenSettingEraserInfo mEraserSettingInfo = null;
    private SpenSettingRemoverInfo mRemoverSettingInfo = null;
    private Paint mPadPaint;
    private Paint mPadLinePaint;
    private RectF mPadBarRect;
    private RectF mAutoMovingRect;
    private Paint mCirclePaint = null;
    /**
     * Starts at (-100, -100) so the cursor sits off the view until a touch places it.
     */
    private PointF mCirclePoint = new PointF(-100, -100);
    /**
     * Eraser cursor radius in view pixels; onDraw draws it only while it is above 0, so -100 hides
     * it.
     */
    private float mCircleRadius = 0;
    /**
     * Remover cursor radius, hidden the same way as mCircleRadius.
     */
    private float mRemoverRadius = 0;
    /**
     * Pixels per point, used for every margin and inset in onDraw.
     */
    private final float mOnePT;

    /**
     * SRC transfer mode so the first canvas layer replaces the pad layer's pixels, alpha included.
     */
    private Paint mSrcPaint;
    private Paint mAntiAliasPaint;
    private final Paint mBackgroundPaint;

    private boolean isEraserCursor = false;
    private boolean mIsPenUp = false;
    private boolean mIsMultiTouch = false;
    /**
     * Set when a stroke leaves the page area; the next in-page move then restarts the stroke
     * instead of extending it.
     */
    private boolean mIsOOV = false;
    /**
     * True for Arabic locales; onDraw then insets the moving rectangle on the left instead of the
     * right.
     */
    private boolean isArabic = false;

    private String mPenName;
    private int mScreenStartX = 0;
    private int mScreenStartY = 0;
    private float mDeltaX = 0.0f;
    private float mDeltaY = 0.0f;
    /**
     * Zoom factor from setPanAndZoom; divides every pen coordinate and sizes the floating layer.
     */
    private float mRatio = 1.0f;
    /**
     * Pad height in canvas units; mBoxHeight / mHeight is the scale from view pixels to canvas
     * units at zoom 1.
     */
    private float mBoxHeight;
    private int mWidth;
    private int mHeight;
    /**
     * Cleared when a stroke ends and set again by refresh, so the owner can tell whether the
     * floating layer still holds an unmerged stroke.
     */
    private boolean isRefreshed = true;
    private ActionListener mActionListener;
    /**
     * Canvas layer bitmaps composited by updateFrameBuffer; index 0 is copied, later ones blended
     * over it.
     */
    private ArrayList<Bitmap> mCanvasLayer;
    /**
     * Last handled event; null means no stroke is in progress inside the page, which decides
     * between extending and restarting a stroke.
     */
    private MotionEvent preEvent = null;
    /**
     * Last view-space point given to the pen, used to close a stroke at its last in-page position.
     */
    private PointF prePoint = null;
    /**
     * Pad-sized snapshot from setReferenceBitmap, handed to the MagicPen on setup and on each
     * ACTION_DOWN.
     */
    private Bitmap mReferenceBitmap;

    /**
     * Reused by onDraw for every source and destination rectangle instead of allocating per frame.
     */
    Rect srcRect = new Rect();
    RectF dstRect = new RectF();

    /**
     * Builds all paints up front; only the border paint's width depends on onePT, and the locale
     * check seeds isArabic, which setArabic can later override.
     */
    public SpenNotePadDrawing(Context context, float onePT) {
        super(context);
        mContext = context;
        mPadPaint = new Paint();
        mPadLinePaint = new Paint();
        mPadLinePaint.setColor(PAD_BAR_COLOR);
        mPadLinePaint.setStyle(Paint.Style.STROKE);
        mPadLinePaint.setStrokeWidth(STROKE_PAD_WIDTH * onePT);
        mSrcPaint = new Paint();
        mSrcPaint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.SRC));
        mSrcPaint.setAntiAlias(true);
        mSrcPaint.setFilterBitmap(true);
        mAntiAliasPaint = new Paint();
        mAntiAliasPaint.setAntiAlias(true);
        mAntiAliasPaint.setFilterBitmap(true);

        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setColor(Color.BLACK);

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mBackgroundPaint.setAlpha(TRANSPARENCY_DEGREE);
        mBackgroundPaint.setColor(PAD_BAR_COLOR);
        mOnePT = onePT;
        // Only the language code is checked, so every Arabic region matches.
        if (Locale.getDefault().getLanguage().equals("ar")) {
            isArabic = true;
        } else {
            isArabic = false;
        }
    }

    /**
     * Releases bitmaps and the pen and nulls paints, listeners and the cursor point; the touch
     * handlers and onDraw read several of these, so this call has to be last.
     */
    public void close() {
        mCanvasLayer = null;

        mStroke = false;

        // The reference bitmap is recycled before the pen is destroyed; the pen may still hold it
        // through setReferenceBitmap.
        if (null != mReferenceBitmap) {
            mReferenceBitmap.recycle();
            mReferenceBitmap = null;
        }

        // The pen is destroyed through its manager before the manager itself is closed.
        if (null != mPenManager) {
            if (null != mCurrentPen) {
                mPenManager.destroyPen(mCurrentPen);
                mCurrentPen = null;
            }
            mPenManager.close();
            mPenManager = null;
        }
        // Bitmaps already recycled by someone else are left alone and their fields keep the old
        // references.
        if (null != mFloatingLayer && !mFloatingLayer.isRecycled()) {
            mFloatingLayer.recycle();
            mFloatingLayer = null;
        }
        if (null != mPadLayer && !mPadLayer.isRecycled()) {
            mPadLayer.recycle();
            mPadLayer = null;
        }

        mPadBarRect = null;
        mAutoMovingRect = null;
        mPadPaint = null;
        mPadLinePaint = null;
        mSrcPaint = null;
        mAntiAliasPaint = null;
        mCirclePaint = null;
        mCirclePoint = null;
        mEraserSettingInfo = null;
        mRemoverSettingInfo = null;
        preEvent = null;
        mActionListener = null;
        mContext = null;
    }

    /**
     * Re-creates both bitmaps for a view of width by height and resets stroke and cursor state;
     * non-positive sizes leave everything unchanged.
     */
    public void createBitmap(int width, int height) {
        // The old floating layer is recycled only when a new one will replace it.
        if (null != mFloatingLayer && 0 < width && 0 < height) {
            mFloatingLayer.recycle();
        }
        if (0 < width && 0 < height) {
            // With zoom below 1 the pen draws in unzoomed canvas units, so the layer is enlarged:
            // width 800 at ratio 0.5 gives 1600 pixels, rounded up.
            if (mRatio < 1) {
                mFloatingLayer = Bitmap.createBitmap(
                        (int) Math.ceil(width / mRatio),
                        (int) Math.ceil(height / mRatio),
                        Bitmap.Config.ARGB_8888);
            } else {
                mFloatingLayer = Bitmap.createBitmap(width,
                        height,
                        Bitmap.Config.ARGB_8888);
            }

            if (null != mPadLayer) {
                mPadLayer.recycle();
            }
            mPadLayer = Bitmap.createBitmap(
                    width,
                    height,
                    Bitmap.Config.ARGB_8888);

            // The pen keeps drawing into the bitmap it was given, so it must be pointed at the new
            // layer or it would draw into the recycled one.
            if (null != mCurrentPen) {
                mCurrentPen.setBitmap(mFloatingLayer);
            }
            mWidth = width;
            mHeight = height;
            // Zero radii hide both cursors until the next eraser or remover touch.
            mCircleRadius = 0;
            mRemoverRadius = 0;
            mStroke = false;
        }
    }

    public void setLayer(ArrayList<Bitmap> layer) {
        mCanvasLayer = layer;
    }

    /**
     * Stores the canvas scroll offset and zoom; these feed absoluteCoordinate and all pen scaling,
     * so they have to be set before updateFrameBuffer or touch input.
     */
    public void setPanAndZoom(final float posX, final float posY, final float factor) {
        mDeltaX = posX;
        mDeltaY = posY;
        mRatio = factor;
    }

    /**
     * Screen offset of the canvas view, subtracted in absoluteCoordinate before scaling.
     */
    public void setScreenStart(int screenStartX, int screenStartY) {
        mScreenStartX = screenStartX;
        mScreenStartY = screenStartY;
    }

    /**
     * Pad bar rectangle; its height shifts both the drawn content and the eraser cursor down, so
     * it must be set before onDraw or the eraser handlers.
     */
    public void setRect(RectF rect) {
        mPadBarRect = rect;
    }

    /**
     * Rectangle highlighted inside the pad bar; onDraw reads it without a null check.
     */
    public void updateRect(RectF rect) {
        mAutoMovingRect = rect;
        invalidate();
    }

    /**
     * Only the height is kept; it sets the view-to-canvas scale used by every pen coordinate.
     */
    public void setHeightAndRate(float height, float rate) {
        mBoxHeight = height;
    }

    /**
     * Makes the current pen match info, creating the pen manager on first use and creating a new
     * pen only when the class name changes; colour, size and the optional settings are applied
     * each time.
     */
    public void setPenSettingInfo(SpenSettingPenInfo info) {
        if (null == mPenManager) {
            mPenManager = new SpenPenManager(mContext);
        }

        try{
            // Objects.equals also treats null as a name, so a first call with a null name does not
            // create a pen.
            if (!java.util.Objects.equals(mPenName, info.name)) { // if not matched
                // destroy then create new pen
                mPenName = info.name;
                if (null != mCurrentPen) {
                    mPenManager.destroyPen(mCurrentPen);
                    mCurrentPen = null;
                }
                mCurrentPen = mPenManager.createPen(info.name);
            }
        }
        catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        catch (InstantiationException e) {
            e.printStackTrace();
        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Creation failed or no pen exists: clearing the name makes the next call with the same
        // name try again.
        if (null == mCurrentPen) {
            mPenName = null;
            return;
        }

        // A null floating layer is passed on as is when createBitmap has not run yet.
        mCurrentPen.setBitmap(mFloatingLayer);
        mCurrentPen.setColor(info.color);
        mCurrentPen.setSize(info.size);

        // The curve and advanced settings are applied only when the pen reports the matching
        // attribute.
        if (mCurrentPen.getPenAttribute(3)) {
            mCurrentPen.setCurveEnabled(info.isCurvable);
        }

        if (mCurrentPen.getPenAttribute(4)) {
            mCurrentPen.setAdvancedSetting(info.advancedSetting);
        }

        // The MagicPen gets the current snapshot here and again on each ACTION_DOWN.
        if (mPenName != null) {
            if (mPenName.equals("com.samsung.android.sdk.pen.pen.preload.MagicPen")) {
                if (mReferenceBitmap != null) {
                    mCurrentPen.setReferenceBitmap(mReferenceBitmap);
                }
            }
        }

    }

    public void setEraserSettingInfo(SpenSettingEraserInfo info) {
        mEraserSettingInfo = info;
    }

    public void setRemoverSettingInfo(SpenSettingRemoverInfo info) {
        mRemoverSettingInfo = info;
    }

    /**
     * Copies the part of bmp under rect (screen coordinates) into a new pad-sized snapshot;
     * returns early without touching the old snapshot when bmp, the pad layer or the layer list is
     * missing.
     */
    public void setReferenceBitmap(Bitmap bmp, RectF rect) {
        if (null == bmp || bmp.isRecycled()) {
            return;
        }

        if (null == mPadLayer || mPadLayer.isRecycled() || null == mCanvasLayer) {
            return;
        }

        // A snapshot given earlier to the pen is recycled here before the new one is made.
        if (mReferenceBitmap != null) {
            mReferenceBitmap.recycle();
        }
        // Same size and config as the pad layer, so the snapshot lines up with what the pad shows.
        mReferenceBitmap = Bitmap.createBitmap(mPadLayer.getWidth(),
                mPadLayer.getHeight(), mPadLayer.getConfig());

        Canvas mTempCanvas = new Canvas(mReferenceBitmap);
        mTempCanvas.drawColor(0, PorterDuff.Mode.CLEAR);

        // Screen rect to canvas units, then grown outward to whole pixels, e.g. (10.4, 5.6, 20.2,
        // 9.1) becomes (10, 5, 21, 10).
        RectF absoluteRect = new RectF();
        absoluteCoordinate(absoluteRect, rect);
        Rect extendedRect = new Rect();
        ExtendRectFromRectF(extendedRect, absoluteRect);

        RectF boundedRect = new RectF();
        // Destination is the whole pad, so the chosen region is stretched to the pad size.
        boundedRect.set(0, 0, mWidth, mHeight);

        // With an empty layer list the snapshot stays fully transparent.
        if (!mCanvasLayer.isEmpty()) {
            // Writes pixel (0, 0) back with its own value; the pixels are unchanged, but setPixel
            // needs a mutable bitmap.
            bmp.setPixel(0, 0, bmp.getPixel(0, 0));
            mTempCanvas.drawBitmap(bmp,
                    extendedRect,
                    MakeNewExtendRect(boundedRect),
                    mAntiAliasPaint);
        }
    }

    public Bitmap getBitmap() {
        return mPadLayer;
    }

    public void setPadLayer(Bitmap layer) {
        mPadLayer = layer;
    }

    public void update() {
        postInvalidate();
    }

    /**
     * Rebuilds mPadLayer from the canvas layers inside rect (screen coordinates), stretched to the
     * full pad; redraw asks for a repaint from any thread through postInvalidate.
     */
    public void updateFrameBuffer(boolean redraw, RectF rect) {
        if (null == mPadLayer || mPadLayer.isRecycled() || null == mCanvasLayer) {
            return;
        }

        // The pad is cleared first, so areas not covered by any layer end up transparent.
        Canvas mTempCanvas = new Canvas(mPadLayer);
        mTempCanvas.drawColor(0, PorterDuff.Mode.CLEAR);

        RectF absoluteRect = new RectF();
        absoluteCoordinate(absoluteRect, rect);
        Rect extendedRect = new Rect();
        ExtendRectFromRectF(extendedRect, absoluteRect);

        RectF boundedRect = new RectF();
        boundedRect.set(0, 0, mWidth, mHeight);
        // Layer order matters: index 0 is copied with SRC and each later layer is blended over the
        // result.
        for (int i = 0; i < mCanvasLayer.size(); i++) {

            Bitmap tempBitmap;
            tempBitmap = mCanvasLayer.get(i);

            // Null or recycled layers are skipped; if layer 0 is skipped, the rest blend over
            // transparent pixels.
            if (tempBitmap == null || tempBitmap.isRecycled()) {
                continue;
            }

            tempBitmap.setPixel(0, 0, tempBitmap.getPixel(0, 0));

            if (i == 0) {
                mTempCanvas.drawBitmap(tempBitmap,
                        extendedRect,
                        MakeNewExtendRect(boundedRect),
                        mSrcPaint);
            } else {
                mTempCanvas.drawBitmap(tempBitmap,
                        extendedRect,
                        MakeNewExtendRect(boundedRect),
                        mAntiAliasPaint);
            }
        }

        if (redraw) {
            postInvalidate();
        }
    }

    /**
     * False between the end of a stroke and the next refresh call.
     */
    public boolean isRefreshed() {
        return isRefreshed;
    }

    /**
     * Clears the floating layer and stroke state after its contents have been used; needs
     * createBitmap to have run, since the layer is used without a null check.
     */
    public void refresh() {
        isRefreshed = true;
        mStroke = false;
        preEvent = null;
        mFloatingLayer.eraseColor(0);
    }

    public void setActionListener(ActionListener l) {
        mActionListener = l;
    }

    /**
     * Builds a one-pointer event that copies ev's timing and device data but sits at prePoint; for
     * pens and other non-finger tools it takes preEvent's pressure, so both must be set.
     */
    private MotionEvent createEvent(MotionEvent ev, PointF point, int action) {
        MotionEvent event;
        long downTime = ev.getDownTime();
        long eventTime = ev.getEventTime();
        int metaState = ev.getMetaState();
        int buttonState = ev.getButtonState();
        final float xPrecision = ev.getXPrecision();
        final float yPrecision = ev.getYPrecision();
        final int deviceId = ev.getDeviceId();
        final int edgeFlags = ev.getEdgeFlags();
        final int source = ev.getSource();
        final int flags = ev.getFlags();

        final int toolType = ev.getToolType(0);
        final MotionEvent.PointerProperties pp[] = new MotionEvent.PointerProperties[1];
        pp[0] = new MotionEvent.PointerProperties();
        pp[0].toolType = toolType;
        final MotionEvent.PointerCoords pc[] = new MotionEvent.PointerCoords[1];
        pc[0] = new MotionEvent.PointerCoords();
        // Finger input gets a fixed tilt and half pressure, since a finger reports no pen
        // pressure.
        if (ev.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER) {
            pc[0].setAxisValue(MotionEvent.AXIS_TILT, 0.8f);
            pc[0].pressure = 0.5f;
        }
        // Fills the coordinates from the first pointer, then replaces the position with the last
        // in-page point.
        ev.getPointerCoords(0, pc[0]);
        pc[0].x = prePoint.x;
        pc[0].y = prePoint.y;
        if (toolType != MotionEvent.TOOL_TYPE_FINGER) {
            pc[0].pressure = preEvent.getPressure();
        }
        event = MotionEvent.obtain(downTime, eventTime, action,
                1, pp, pc, metaState, buttonState, xPrecision, yPrecision, deviceId,
                edgeFlags, source, flags);
        return event;
    }

    /**
     * Returns a one-pointer copy of ev with every batched sample and the current sample scaled to
     * canvas units by mBoxHeight / mHeight / mRatio; e.g. mBoxHeight 300, mHeight 600, ratio 1
     * maps x 200 to 100.
     */
    private MotionEvent relativeCoordinate(MotionEvent ev) {
        MotionEvent event = null;
        // Masking drops the pointer index bits, so the copy carries only the basic action.
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        long downTime = ev.getDownTime();
        long eventTime = ev.getEventTime();
        int metaState = ev.getMetaState();
        int buttonState = ev.getButtonState();
        final float xPrecision = ev.getXPrecision();
        final float yPrecision = ev.getYPrecision();
        final int deviceId = ev.getDeviceId();
        final int edgeFlags = ev.getEdgeFlags();
        final int source = ev.getSource();
        final int flags = ev.getFlags();

        final MotionEvent.PointerProperties pp[] = new MotionEvent.PointerProperties[1];
        pp[0] = new MotionEvent.PointerProperties();
        pp[0].toolType = ev.getToolType(0);
        final MotionEvent.PointerCoords pc[] = new MotionEvent.PointerCoords[1];
        pc[0] = new MotionEvent.PointerCoords();
        if (ev.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER) {
            pc[0].setAxisValue(MotionEvent.AXIS_TILT, 0.8f);
            pc[0].pressure = 0.5f;
        }
        ev.getPointerCoords(0, pc[0]);

        // With batched history the first historical sample opens the new event and the rest, then
        // the current sample, are added as batches with their own times.
        if (ev.getHistorySize() > 0) {
            // Division by mHeight and mRatio assumes createBitmap and setPanAndZoom have given
            // non-zero values.
            pc[0].x = ev.getHistoricalX(0) * mBoxHeight / mHeight / mRatio;
            pc[0].y = ev.getHistoricalY(0) * mBoxHeight / mHeight / mRatio;
            pc[0].pressure = ev.getHistoricalPressure(0);

            if (ev.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER) {
                pc[0].setAxisValue(MotionEvent.AXIS_TILT, 0.8f);
                pc[0].pressure = 0.5f;
            }
            event = MotionEvent.obtain(downTime, eventTime, action,
                    1, pp, pc, metaState, buttonState, xPrecision, yPrecision, deviceId,
                    edgeFlags, source, flags);
            // Later samples keep their historical times, so the pen sees the same spacing in time
            // as the input.
            for (int i = 1; i < ev.getHistorySize(); i++) {
                pc[0].pressure = ev.getHistoricalPressure(i);
                pc[0].x = ev.getHistoricalX(i) * mBoxHeight / mHeight / mRatio;
                pc[0].y = ev.getHistoricalY(i) * mBoxHeight / mHeight / mRatio;
                if (ev.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER) {
                    pc[0].setAxisValue(MotionEvent.AXIS_TILT, 0.8f);
                    pc[0].pressure = 0.5f;
                }
                event.addBatch(ev.getHistoricalEventTime(i), pc, metaState);
            }
            pc[0].x = ev.getX() * mBoxHeight / mHeight / mRatio;
            pc[0].y = ev.getY() * mBoxHeight / mHeight / mRatio;
            pc[0].pressure = ev.getPressure();
            if (ev.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER) {
                pc[0].setAxisValue(MotionEvent.AXIS_TILT, 0.8f);
                pc[0].pressure = 0.5f;
            }
            event.addBatch(ev.getEventTime(), pc, metaState);
        } else {
            // Without history only pointer 0 is copied; other pointers of a multi-touch event are
            // dropped.
            pc[0].x = ev.getX(0) * mBoxHeight / mHeight / mRatio;
            pc[0].y = ev.getY(0) * mBoxHeight / mHeight / mRatio;
            pc[0].pressure = ev.getPressure(0);
            if (ev.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER) {
                pc[0].setAxisValue(MotionEvent.AXIS_TILT, 0.8f);
                pc[0].pressure = 0.5f;
            }
            event = MotionEvent.obtain(downTime, eventTime, action,
                    1, pp, pc, metaState, buttonState, xPrecision, yPrecision, deviceId,
                    edgeFlags, source, flags);
        }

        return event;
    }

    /**
     * Used when a stroke comes back into rect: returns [ACTION_DOWN in view space, the same down
     * scaled, the in-rect move samples in view space, the same moves scaled], starting at the
     * first sample of the trailing run that lies in rect.
     */
    private List<MotionEvent> getFirst(MotionEvent ev, RectF rect) {
        MotionEvent event = null;
        MotionEvent clipEvent = null;

        List<MotionEvent> list = new ArrayList<MotionEvent>();

        long downTime = ev.getDownTime();
        long eventTime = ev.getEventTime();
        int metaState = ev.getMetaState();
        int buttonState = ev.getButtonState();
        final float xPrecision = ev.getXPrecision();
        final float yPrecision = ev.getYPrecision();
        final int deviceId = ev.getDeviceId();
        final int edgeFlags = ev.getEdgeFlags();
        final int source = ev.getSource();
        final int flags = ev.getFlags();

        final int toolType = ev.getToolType(0);
        final MotionEvent.PointerProperties pp[] = new MotionEvent.PointerProperties[1];
        pp[0] = new MotionEvent.PointerProperties();
        pp[0].toolType = ev.getToolType(0);
        final MotionEvent.PointerCoords pc[] = new MotionEvent.PointerCoords[1];
        pc[0] = new MotionEvent.PointerCoords();
        if (toolType == MotionEvent.TOOL_TYPE_FINGER) {
            pc[0].setAxisValue(MotionEvent.AXIS_TILT, 0.8f);
            pc[0].pressure = 0.5f;
        }
        ev.getPointerCoords(0, pc[0]);

        // Walks history backward to find where the trailing in-rect run starts; with 5 samples
        // where only 0 and 1 lie outside, startIndex ends at 2.
        int count = ev.getHistorySize() - 1;
        int startIndex = -1;
        while (count >= 0) {
            if (!rect.contains(ev.getHistoricalX(count), ev.getHistoricalY(count))) {
                startIndex = count + 1;
                break;
            } else {
                startIndex = count;
            }
            count--;
        }

        // startIndex is -1 with no history and equals the history size when the last historical
        // sample is outside; both fall back to the current sample alone.
        if (startIndex != -1 && startIndex < ev.getHistorySize()) {
            pc[0].x = ev.getHistoricalX(startIndex);
            pc[0].y = ev.getHistoricalY(startIndex);
            if (toolType != MotionEvent.TOOL_TYPE_FINGER) {
                pc[0].pressure = ev.getHistoricalPressure(startIndex);
            }
            // Each sample goes first unscaled into clipEvent for the listener, then scaled into
            // event for the pen, so both hold the same samples.
            clipEvent = MotionEvent.obtain(downTime, eventTime, ev.getAction(),
                    1, pp, pc, metaState, buttonState, xPrecision, yPrecision, deviceId,
                    edgeFlags, source, flags);
            // Scaling in place is why the raw event has to be obtained before this line.
            pc[0].x = pc[0].x * mBoxHeight / mHeight / mRatio;
            pc[0].y = pc[0].y * mBoxHeight / mHeight / mRatio;

            event = MotionEvent.obtain(downTime, eventTime, ev.getAction(),
                    1, pp, pc, metaState, buttonState, xPrecision, yPrecision, deviceId,
                    edgeFlags, source, flags);
            // Samples after startIndex keep their historical times; the current sample is added
            // last.
            for (int i = startIndex + 1; i < ev.getHistorySize(); i++) {
                pc[0].x = ev.getHistoricalX(i);
                pc[0].y = ev.getHistoricalY(i);
                if (ev.getToolType(0) != MotionEvent.TOOL_TYPE_FINGER) {
                    pc[0].pressure = ev.getHistoricalPressure(i);
                }
                clipEvent.addBatch(ev.getHistoricalEventTime(i), pc, metaState);
                pc[0].x = pc[0].x * mBoxHeight / mHeight / mRatio;
                pc[0].y = pc[0].y * mBoxHeight / mHeight / mRatio;
                event.addBatch(ev.getHistoricalEventTime(i), pc, metaState);
            }
            pc[0].x = ev.getX();
            pc[0].y = ev.getY();
            if (toolType != MotionEvent.TOOL_TYPE_FINGER) {
                pc[0].pressure = ev.getPressure();
            }
            clipEvent.addBatch(ev.getEventTime(), pc, metaState);
            pc[0].x = pc[0].x * mBoxHeight / mHeight / mRatio;
            pc[0].y = pc[0].y * mBoxHeight / mHeight / mRatio;
            event.addBatch(ev.getEventTime(), pc, metaState);
        } else {
            // Fallback: a single ACTION_MOVE at the current position, which the caller checked is
            // inside the page.
            pc[0].x = ev.getX();
            pc[0].y = ev.getY();
            if (toolType != MotionEvent.TOOL_TYPE_FINGER) {
                pc[0].pressure = ev.getPressure();
            }
            clipEvent = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_MOVE,
                    1, pp, pc, metaState, buttonState, xPrecision, yPrecision, deviceId,
                    edgeFlags, source, flags);
            pc[0].x = pc[0].x * mBoxHeight / mHeight / mRatio;
            pc[0].y = pc[0].y * mBoxHeight / mHeight / mRatio;
            event = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_MOVE,
                    1, pp, pc, metaState, buttonState, xPrecision, yPrecision, deviceId,
                    edgeFlags, source, flags);
        }

        // The down event sits at the first sample of clipEvent: its first historical sample if it
        // has history, else its only sample.
        if (clipEvent.getHistorySize() == 0) {
            pc[0].x = clipEvent.getX();
            pc[0].y = clipEvent.getY();
            pc[0].pressure = clipEvent.getPressure();
        } else {
            pc[0].x = clipEvent.getHistoricalX(0);
            pc[0].y = clipEvent.getHistoricalY(0);
            pc[0].pressure = clipEvent.getHistoricalPressure(0);
        }
        if (toolType == MotionEvent.TOOL_TYPE_FINGER) {
            pc[0].setAxisValue(MotionEvent.AXIS_TILT, 0.8f);
            pc[0].pressure = 0.5f;
        }
        // The down and the moves share downTime and eventTime, so the pen sees them as one
        // gesture.
        MotionEvent downEvent = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_DOWN,
                1, pp, pc, metaState, buttonState, xPrecision, yPrecision, deviceId,
                edgeFlags, source, flags);
        pc[0].x = pc[0].x * mBoxHeight / mHeight / mRatio;
        pc[0].y = pc[0].y * mBoxHeight / mHeight / mRatio;
        MotionEvent converEvent = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_DOWN,
                1, pp, pc, metaState, buttonState, xPrecision, yPrecision, deviceId,
                edgeFlags, source, flags);

        // The caller depends on this order: 0 goes to the listener, 1 to the pen, then 2 to the
        // listener and 3 to the pen.
        list.add(downEvent);
        list.add(converEvent);
        list.add(clipEvent);
        list.add(event);

        return list;
    }

    /**
     * Used when a stroke leaves rect: returns [moves up to the last in-rect historical sample,
     * same scaled, ACTION_UP at that sample, same scaled]; when no historical sample is in rect it
     * returns [ACTION_UP at prePoint, same scaled, null, null].
     */
    private List<MotionEvent> getLast(MotionEvent ev, RectF rect) {
        MotionEvent event = null;
        MotionEvent clipEvent = null;
        MotionEvent upEvent = null;
        MotionEvent convertEvent = null;

        List<MotionEvent> list = new ArrayList<MotionEvent>();

        long downTime = ev.getDownTime();
        long eventTime = ev.getEventTime();
        int metaState = ev.getMetaState();
        int buttonState = ev.getButtonState();
        final float xPrecision = ev.getXPrecision();
        final float yPrecision = ev.getYPrecision();
        final int deviceId = ev.getDeviceId();
        final int edgeFlags = ev.getEdgeFlags();
        final int source = ev.getSource();
        final int flags = ev.getFlags();

        final int toolType = ev.getToolType(0);
        final MotionEvent.PointerProperties pp[] = new MotionEvent.PointerProperties[1];
        pp[0] = new MotionEvent.PointerProperties();
        pp[0].toolType = toolType;
        final MotionEvent.PointerCoords pc[] = new MotionEvent.PointerCoords[1];
        pc[0] = new MotionEvent.PointerCoords();
        if (ev.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER) {
            pc[0].setAxisValue(MotionEvent.AXIS_TILT, 0.8f);
            pc[0].pressure = 0.5f;
        }
        ev.getPointerCoords(0, pc[0]);

        // Walks history forward until the first outside sample; with samples 0 and 1 inside and 2
        // outside, lastIndex is 1, and it is -1 when sample 0 is already outside.
        int count = 0;
        int lastIndex = -1;
        while (count < ev.getHistorySize()) {
            if (!rect.contains(ev.getHistoricalX(count), ev.getHistoricalY(count))) {
                lastIndex = count - 1;
                break;
            } else {
                lastIndex = count;
            }
            count++;
        }
        // The second check is implied by the first, since lastIndex can only reach 0 when there is
        // history.
        if (lastIndex >= 0 && ev.getHistorySize() > 0) {
            // Changes the caller's event in place to ACTION_MOVE; onTouchInput then passes the
            // first list entry on as the new current event.
            ev.setAction(MotionEvent.ACTION_MOVE);
            pc[0].x = ev.getHistoricalX(0);
            pc[0].y = ev.getHistoricalY(0);
            if (toolType != MotionEvent.TOOL_TYPE_FINGER) {
                pc[0].pressure = ev.getHistoricalPressure(0);
            }
            clipEvent = MotionEvent.obtain(downTime, eventTime, ev.getAction(),
                    1, pp, pc, metaState, buttonState, xPrecision, yPrecision, deviceId,
                    edgeFlags, source, flags);
            pc[0].x = pc[0].x * mBoxHeight / mHeight / mRatio;
            pc[0].y = pc[0].y * mBoxHeight / mHeight / mRatio;
            event = MotionEvent.obtain(downTime, eventTime, ev.getAction(),
                    1, pp, pc, metaState, buttonState, xPrecision, yPrecision, deviceId,
                    edgeFlags, source, flags);
            // Covers historical samples 1 to lastIndex; sample 0 opened the events above.
            for (int i = 1; i <= lastIndex; i++) {
                pc[0].x = ev.getHistoricalX(i);
                pc[0].y = ev.getHistoricalY(i);
                if (toolType != MotionEvent.TOOL_TYPE_FINGER) {
                    pc[0].pressure = ev.getHistoricalPressure(i);
                }
                clipEvent.addBatch(ev.getHistoricalEventTime(i), pc, metaState);
                pc[0].x = pc[0].x * mBoxHeight / mHeight / mRatio;
                pc[0].y = pc[0].y * mBoxHeight / mHeight / mRatio;
                event.addBatch(ev.getHistoricalEventTime(i), pc, metaState);
            }
            // After the batches, clipEvent's current sample is the last in-rect one, which is
            // where the stroke is lifted.
            pc[0].x = clipEvent.getX();
            pc[0].y = clipEvent.getY();
            if (toolType != MotionEvent.TOOL_TYPE_FINGER) {
                pc[0].pressure = clipEvent.getPressure();
            }
            // The up event is dated 1 ms after the last move so its time comes after every sample
            // of the stroke.
            upEvent = MotionEvent.obtain(downTime, clipEvent.getEventTime() + 1,
                    MotionEvent.ACTION_UP, 1, pp, pc, metaState, buttonState,
                    xPrecision, yPrecision, deviceId, edgeFlags, source, flags);
            pc[0].x = pc[0].x * mBoxHeight / mHeight / mRatio;
            pc[0].y = pc[0].y * mBoxHeight / mHeight / mRatio;
            convertEvent = MotionEvent.obtain(downTime, clipEvent.getEventTime() + 1,
                    MotionEvent.ACTION_UP, 1, pp, pc, metaState, buttonState,
                    xPrecision, yPrecision, deviceId, edgeFlags, source, flags);
        } else {
            // No in-rect history: the stroke closes at the last point the pen already received,
            // with preEvent's pressure, so preEvent must be non-null.
            pc[0].x = prePoint.x;
            pc[0].y = prePoint.y;
            if (toolType != MotionEvent.TOOL_TYPE_FINGER) {
                pc[0].pressure = preEvent.getPressure();
            }
            clipEvent = MotionEvent.obtain(downTime, eventTime,
                    MotionEvent.ACTION_UP, 1, pp, pc, metaState, buttonState,
                    xPrecision, yPrecision, deviceId, edgeFlags, source, flags);
            pc[0].x = pc[0].x * mBoxHeight / mHeight / mRatio;
            pc[0].y = pc[0].y * mBoxHeight / mHeight / mRatio;
            event = MotionEvent.obtain(downTime, eventTime,
                    MotionEvent.ACTION_UP, 1, pp, pc, metaState, buttonState,
                    xPrecision, yPrecision, deviceId, edgeFlags, source, flags);
        }

        // Entries 2 and 3 are null in the fallback branch; the caller checks them before use.
        list.add(clipEvent);
        list.add(event);
        list.add(upEvent);
        list.add(convertEvent);

        return list;

    }

    public void setStrokeState(boolean state) {
        mStroke = state;
    }

    public boolean getStrokeState() {
        return mStroke;
    }

    /**
     * Routes one pen event and returns false only when no pen exists. Inside the page, DOWN starts
     * a stroke, MOVE extends it or restarts it after an exit, UP or CANCEL ends it; a move outside
     * the page after a MOVE closes the stroke at its last in-page sample.
     */
    boolean onTouchInput(MotionEvent event) {
        if (null == mCurrentPen) {
            return false;
        }
        mIsPenUp = false;
        // The action is masked, so pointer-down and pointer-up land in the default case and only
        // update preEvent.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        RectF updateRect = new RectF();
        // Page bounds in view pixels; only the current position decides which branch runs, history
        // is checked separately.
        RectF pagerect = new RectF(0, 0, mWidth, mHeight);
        if (pagerect.contains(event.getX(), event.getY())) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // The snapshot is re-applied on each down so the MagicPen has the latest one.
                    if (mPenName != null && mPenName.equals("com.samsung.android.sdk.pen.pen.preload.MagicPen")) {
                        if (mReferenceBitmap != null) {
                            mCurrentPen.setReferenceBitmap(mReferenceBitmap);
                        }
                    }
                    mIsOOV = false;
                    mStroke = true;
                    if (null != mActionListener) {
                        mActionListener.onUpdate(event);
                    }
                    // The listener gets the raw event and the pen the scaled copy; the same split
                    // is kept in every branch.
                    prePoint = new PointF(event.getX(), event.getY());
                    MotionEvent ev = relativeCoordinate(event);
                    mCurrentPen.draw(ev, updateRect);
                    break;

                case MotionEvent.ACTION_MOVE: {

                    // Right after an exit, extra pointers are ignored; a single pointer clears the
                    // exit state and preEvent, so the stroke restarts through getFirst below.
                    if (mIsOOV && event.getPointerCount() > 1) {
                        break;
                    } else if (mIsOOV) {
                        mIsOOV = false;
                        preEvent = null;
                    }

                    ev = null;

                    // A stroke is running; any batched sample outside the page turns this move
                    // into an ACTION_UP at prePoint, ending the stroke at its last in-page point.
                    if (preEvent != null) {
                        boolean invalidHistoryRange = false;
                        for (int i = 0; i < event.getHistorySize(); i++) {
                            if (!pagerect.contains(event.getHistoricalX(i), event
                                    .getHistoricalY(i))) {
                                invalidHistoryRange = true;
                                break;
                            }
                        }

                        // The whole event is tested, so one outside sample closes the stroke even
                        // when most samples are inside.
                        if (invalidHistoryRange) {
                            ev = createEvent(event, prePoint,
                                    MotionEvent.ACTION_UP);
                        } else {
                            ev = event;
                        }
                        // Scaled before the listener call; the listener and the pen get the same
                        // samples.
                        MotionEvent pevent = relativeCoordinate(ev);
                        if (null != mActionListener && mStroke) {
                            mActionListener.onUpdate(ev);
                        }
                        if (mStroke) {
                            prePoint = new PointF(ev.getX(), ev.getY());
                            mCurrentPen.draw(pevent, updateRect);

                            // ev becomes null so preEvent is cleared below, and the next in-page
                            // move restarts the stroke with getFirst.
                            if (invalidHistoryRange) {
                                ev = null;
                            }
                        }
                    } else {
                        // No stroke in progress: getFirst synthesizes a down at the first in-page
                        // sample followed by the moves.
                        mStroke = true;
                        List<MotionEvent> list = getFirst(event, pagerect);
                        if (null != mActionListener && mStroke) {
                            mActionListener.onUpdate(list.get(0));
                        }
                        // The pen gets the scaled down first; updateRect is cleared so the move
                        // does not add to the down's area.
                        mCurrentPen.draw(list.get(1), updateRect);
                        updateRect.setEmpty();

                        ev = list.get(2);
                        MotionEvent pevent = list.get(3);

                        if (null != mActionListener && mStroke) {
                            mActionListener.onUpdate(ev);
                        }
                        if (mStroke) {
                            prePoint = new PointF(ev.getX(), ev.getY());
                            mCurrentPen.draw(pevent, updateRect);
                        }

                    }

                    invalidate();
                    // preEvent is set from this below, so it holds the event actually used, or
                    // null after a closing up.
                    event = ev;
                    break;
                }
                case MotionEvent.ACTION_CANCEL:

                // CANCEL runs the same code as UP, so a cancelled stroke is kept rather than
                // discarded.
                case MotionEvent.ACTION_UP: {
                    mIsPenUp = true;
                    isRefreshed = false;

                    // preEvent is null after the stroke already closed on leaving the page, so
                    // there is nothing to end.
                    if (preEvent == null) {
                        return true;
                    }
                    ev = relativeCoordinate(event);

                    if (null != mActionListener && mStroke) {
                        mActionListener.onUpdate(event);
                    }
                    // checkPen runs only for strokes that were still active, and after the pen has
                    // drawn the up.
                    if (mStroke) {
                        mStroke = false;
                        mCurrentPen.draw(ev, updateRect);
                        checkPen(event);
                    }
                    invalidate();
                    break;
                }
                default:
                    break;
            }
            // Every in-page event, including the synthetic ones, becomes the reference for the
            // next call.
            preEvent = event;
        } else if (null != preEvent
                && preEvent.getAction() == MotionEvent.ACTION_MOVE) {
            // Leaving the page: marks the exit so a later in-page move restarts the stroke instead
            // of joining the two points with a line.
            mIsOOV = true;
            mIsPenUp = true;
            // getLast fills entries 2 and 3 only when some historical samples were still inside;
            // otherwise entries 0 and 1 are already the up events.
            List<MotionEvent> list = getLast(event, pagerect);
            MotionEvent firstEvent = list.get(0);
            MotionEvent secondEvent = list.get(1);
            isRefreshed = false;
            if (null != mActionListener && mStroke) {
                mActionListener.onUpdate(firstEvent);
                if (list.get(2) != null) {
                    mActionListener.onUpdate(list.get(2));
                }
            }

            // The pen draws the clipped moves and then, when present, the scaled up, which ends
            // its stroke.
            if (mStroke) {
                mCurrentPen.draw(secondEvent, updateRect);
                updateRect.setEmpty();
                if (list.get(3) != null) {
                    mCurrentPen.draw(list.get(3), updateRect);
                }
                checkPen(firstEvent);
                mStroke = false;
            }
            invalidate();
            // Cleared so that further outside moves skip this branch until a new stroke starts.
            preEvent = null;
            event = firstEvent;
        }
        // Handles a cancel that neither branch above ended, such as one outside the page; the
        // listener gets it only while a stroke is active.
        if (action == MotionEvent.ACTION_CANCEL) {
            if (!mIsPenUp) {
                isRefreshed = false;
                if (null != mActionListener && mStroke) {
                    mActionListener.onUpdate(event);
                }
                mStroke = false;
                preEvent = null;
                mIsPenUp = true;
            }
        }

        return true;
    }

    /**
     * Notifies the listener once more with the final event when the pen name matches one of three
     * built-in pens, case-insensitively, and sets the matching flag; other pens get no extra call.
     */
    public void checkPen(MotionEvent e) {
        if (null == mActionListener) {
            return;
        }
        // mPenName has to be non-null here; onTouchInput only calls this while a pen exists, which
        // keeps a name set.
        if (mPenName.equalsIgnoreCase("com.samsung.android.sdk.pen.pen.preload.Beautify")) {
            mIsBeatify = true;
            mActionListener.onUpdate(e);
        } else if (mPenName.equalsIgnoreCase("com.samsung.android.sdk.pen.pen.preload.MagicPen")) {
            mIsMagic = true;
            mActionListener.onUpdate(e);
        } else if (mPenName.equalsIgnoreCase("com.samsung.android.sdk.pen.pen.preload.Marker")) {
            mIsMarker = true;
            mActionListener.onUpdate(e);
        }
    }

    public boolean getBeautifyPen() {
        return mIsBeatify;
    }

    public void setBeautifyPen(boolean beatify) {
        mIsBeatify = beatify;
    }

    public boolean getMagicPen() {
        return mIsMagic;
    }

    public void setMagicPen(boolean magic) {
        mIsMagic = magic;
    }

    public boolean getMarkerPen() {
        return mIsMarker;
    }

    public void setMarkerPen(boolean marker) {
        mIsMarker = marker;
    }

    /**
     * Only moves and hides the eraser cursor; it always returns true and draws nothing into the
     * layers.
     */
    boolean onTouchEraser(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        // After a second finger comes or goes, the next single-pointer move is handled as a down
        // and places the cursor again.
        if (action == MotionEvent.ACTION_POINTER_DOWN
                || action == MotionEvent.ACTION_POINTER_UP) {
            mIsMultiTouch = true;
        }

        if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && mIsMultiTouch) {
            action = MotionEvent.ACTION_DOWN;
            mIsMultiTouch = false;
        }

        // Shifts the event by the pad bar height to get view coordinates, then shifts it back
        // because the caller's event object is changed in place.
        event.offsetLocation(0, mPadBarRect.height());
        float x = event.getX();
        float y = event.getY();
        event.offsetLocation(0, -mPadBarRect.height());
        // Canvas units to view pixels, the inverse of the pen scaling: mRatio 1, mHeight 600,
        // mBoxHeight 300 gives 2, so an eraser of size 40 shows a cursor of radius 40.
        float ratio = mRatio * mHeight / mBoxHeight;
        if (null == mEraserSettingInfo) {
            mEraserSettingInfo = new SpenSettingEraserInfo();
        }

        // Defaults are created on first use when no eraser settings were given.
        if (action == MotionEvent.ACTION_DOWN) {
            isEraserCursor = true;
            mCircleRadius = (mEraserSettingInfo.size * ratio) / 2;
            mCirclePoint.x = x;
            mCirclePoint.y = y;
            mCirclePaint.setStrokeWidth(2 * ratio);
        } else if (isEraserCursor) {
            if (action == MotionEvent.ACTION_MOVE) {
                mCircleRadius = (mEraserSettingInfo.size * ratio) / 2;
                mCirclePoint.x = x;
                mCirclePoint.y = y;
                mCirclePaint.setStrokeWidth(2 * ratio);
            } else {
                // Any action other than down or move hides both cursors by moving them out of view
                // with negative radii.
                preEvent = null;
                isEraserCursor = false;
                mCircleRadius = -100;
                mRemoverRadius = -100;
                mCirclePoint.x = -100;
                mCirclePoint.y = -100;
            }
        }

        invalidate();
        return true;
    }

    /**
     * Hides both cursors and ends tracking without a touch event; the cursor point is left where
     * it was.
     */
    public void cleanEraser() {
        preEvent = null;
        isEraserCursor = false;
        mRemoverRadius = -100;
        mCircleRadius = -100;
    }

    /**
     * Same cursor handling as onTouchEraser with a diameter of 20 canvas units for type 0 and 40
     * for type 1; other types keep the previous radius.
     */
    boolean onTouchRemover(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;

        event.offsetLocation(0, mPadBarRect.height());
        float x = event.getX();
        float y = event.getY();
        event.offsetLocation(0, -mPadBarRect.height());
        float ratio = mRatio * mHeight / mBoxHeight;

        if (null == mRemoverSettingInfo) {
            mRemoverSettingInfo = new SpenSettingRemoverInfo();
        }

        if (action == MotionEvent.ACTION_DOWN) {
            isEraserCursor = true;
            if (mRemoverSettingInfo.type == 0) {
                mRemoverRadius = (20 * ratio) / 2;
            } else if (mRemoverSettingInfo.type == 1) {
                mRemoverRadius = (40 * ratio) / 2;
            }
            mCirclePoint.x = x;
            mCirclePoint.y = y;
            mCirclePaint.setStrokeWidth(2 * ratio);
        } else if (isEraserCursor) {
            // Pointer-down and pointer-up keep the cursor instead of hiding it, unlike in the
            // eraser handler.
            if (action == MotionEvent.ACTION_MOVE
                    || action == MotionEvent.ACTION_POINTER_DOWN
                    || action == MotionEvent.ACTION_POINTER_UP) {
                if (mRemoverSettingInfo.type == 0) {
                    mRemoverRadius = (20 * ratio) / 2;
                } else if (mRemoverSettingInfo.type == 1) {
                    mRemoverRadius = (40 * ratio) / 2;
                }
                mCirclePoint.x = x;
                mCirclePoint.y = y;
                mCirclePaint.setStrokeWidth(2 * ratio);

            } else {
                // mCircleRadius is not reset here, so an eraser cursor that is still shown stays
                // visible.
                preEvent = null;
                isEraserCursor = false;
                mRemoverRadius = -100;
                mCirclePoint.x = -100;
                mCirclePoint.y = -100;
            }
        }

        invalidate();
        return true;
    }

    /**
     * Draws, top to bottom: canvas composite, pen layer, cursors, pad bar, moving rectangle,
     * border; content starts below the pad bar and keeps 4-point side margins.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (null != mPadLayer && !mPadLayer.isRecycled()) {

            // Rewrites pixel (0, 0) with its own value before drawing; the pixels are unchanged.
            mPadLayer.setPixel(0, 0, mPadLayer.getPixel(0, 0));

            // Source and destination have the same size, so the composite is drawn unscaled and
            // only shifted down by the bar height.
            srcRect.set((int) (4 * mOnePT), 0, (int) (mPadLayer.getWidth() - 4 * mOnePT),
                    (int) (mPadLayer.getHeight() - 4 * mOnePT));
            // The bottom 4 points of the pad layer are cut off, since the height shrinks by that
            // much.
            dstRect.set(4 * mOnePT, mPadBarRect.height(), mPadLayer.getWidth() - 4 * mOnePT,
                    mPadBarRect.height() + mPadLayer.getHeight() - 4 * mOnePT);
            canvas.drawBitmap(mPadLayer,
                    srcRect,
                    MakeNewExtendRect(dstRect),
                    mAntiAliasPaint);
        }

        if (mPadLayer != null && ((null != mFloatingLayer) && !mFloatingLayer.isRecycled())) {
            mFloatingLayer.setPixel(0, 0, mFloatingLayer.getPixel(0, 0));

            // View pixels per floating-layer pixel; mHeight 600, mBoxHeight 300 and mRatio 1 give
            // 2, so a source 400 pixels wide fills 800 on screen.
            float phisicalRatio = mHeight / mBoxHeight * mRatio;

            // The same view rectangle is read from the floating layer in pen units, so strokes
            // line up with the composite beneath.
            srcRect.set((int) (4 * mOnePT / phisicalRatio), 0,
                    (int) ((mPadLayer.getWidth() - 4 * mOnePT) / phisicalRatio),
                    (int) ((mPadLayer.getHeight() - 4 * mOnePT) / phisicalRatio));
            dstRect.set(4 * mOnePT, mPadBarRect.height(),
                    mPadLayer.getWidth() - 4 * mOnePT,
                    mPadBarRect.height() + mPadLayer.getHeight() - 4 * mOnePT);
            canvas.drawBitmap(mFloatingLayer,
                    srcRect,
                    MakeNewExtendRect(dstRect),
                    mAntiAliasPaint);

            // Only positive radii draw, so the -100 and 0 reset values both hide the cursors.
            if (mCircleRadius > 0) {
                canvas.drawCircle(mCirclePoint.x, mCirclePoint.y, mCircleRadius, mCirclePaint);
            }

            if (mRemoverRadius > 0) {
                canvas.drawCircle(mCirclePoint.x, mCirclePoint.y, mRemoverRadius, mCirclePaint);
            }

            // Pad bar background inset 4 points on the left and top; reading mPadBarRect here
            // requires setRect to have run.
            dstRect.set(mPadBarRect.left + 4 * mOnePT, mPadBarRect.top + 4 * mOnePT,
                    mWidth - 4 * mOnePT, mPadBarRect.bottom);
            canvas.drawRect(dstRect, mBackgroundPaint);

            mPadPaint.setColor(PAD_MOVING_RECT_COLOR);

            // The 4-point inset moves to the left edge for right-to-left layouts and to the right
            // edge otherwise; the bottom is inset only in the second case.
            if (isArabic) {
                dstRect.set(mAutoMovingRect.left + 4 * mOnePT, mAutoMovingRect.top,
                        mAutoMovingRect.right, mAutoMovingRect.bottom - 4 * mOnePT);
            } else {
                dstRect.set(mAutoMovingRect.left, mAutoMovingRect.top,
                        mAutoMovingRect.right - 4 * mOnePT,
                        mAutoMovingRect.bottom - 4 * mOnePT);
            }
            canvas.drawRect(dstRect, mPadPaint);

            // Inset by 2 points, half the 4-point stroke, so the centred border line stays inside
            // the view.
            dstRect.set(2 * mOnePT, 2 * mOnePT,
                    mWidth - 2 * mOnePT,
                    mHeight + mPadBarRect.height() - 2 * mOnePT);
            canvas.drawRect(MakeNewExtendRect(dstRect), mPadLinePaint);
        }

        super.onDraw(canvas);

    }

    /**
     * Converts a screen rectangle to canvas units: with screenStartX 50, mRatio 2 and mDeltaX 10,
     * a left edge at 150 becomes (150 - 50) / 2 + 10 = 60.
     */
    private void absoluteCoordinate(RectF destRect, RectF sourceRect) {
        destRect.left = ((sourceRect.left - mScreenStartX) / mRatio) + mDeltaX;
        destRect.right = ((sourceRect.right - mScreenStartX) / mRatio) + mDeltaX;
        destRect.top = ((sourceRect.top - mScreenStartY) / mRatio) + mDeltaY;
        destRect.bottom = ((sourceRect.bottom - mScreenStartY) / mRatio) + mDeltaY;
    }

    /**
     * Rounds outward to whole pixels so the integer rectangle always covers the float one.
     */
    private void ExtendRectFromRectF(Rect destRect, RectF sourceRect) {
        destRect.left = (int) Math.floor(sourceRect.left);
        destRect.top = (int) Math.floor(sourceRect.top);
        destRect.right = (int) Math.ceil(sourceRect.right);
        destRect.bottom = (int) Math.ceil(sourceRect.bottom);
    }

    /**
     * Allocating variant of ExtendRectFromRectF with the same outward rounding.
     */
    private Rect MakeNewExtendRect(RectF sourceRect) {
        return new Rect((int) Math.floor(sourceRect.left), (int) Math.floor(sourceRect.top), (int) Math.ceil(sourceRect.right),
                (int) Math.ceil(sourceRect.bottom));
    }

    /**
     * Receives raw view-space events: every stroke sample plus the synthetic downs and ups, and
     * one more call from checkPen for some pens.
     */
    public interface ActionListener {
        void onUpdate(MotionEvent event);
    }

    /**
     * Replaces the locale-based value set in the constructor; it only affects where onDraw insets
     * the moving rectangle.
     */
    public void setArabic (boolean arabic) {
        isArabic = arabic;
    }
}
