/*
 * Runs a magnifying writing pad over a canvas. This view dims the whole screen except a stroke
 * box, while a separate pad layout near the bottom holds a SpenNotePadDrawing where the user
 * writes at a larger scale. Pad-local touches are scaled by box height over drawing-area height,
 * offset by the box origin and passed to an ActionListener, which owns the canvas and does the
 * panning, canvas moves and cropping of the boxed region back into the pad. The box moves by
 * dragging, by the left, right, up, down and enter buttons, and by MoveHandler, which advances it
 * a short delay after a stroke ends inside the auto-moving area. start reads the screen size,
 * screen start and pan/zoom already stored, builds the layout once and adds it to the parent; stop
 * removes it and close releases it. Button, auto-move and setBoxHeight changes run checkBox,
 * updateBox and updatePad in that order, then invalidate.
 */
package com.samsung.android.sdk.pen.engine;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewDebug;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.samsung.android.sdk.pen.Spen;
import com.samsung.android.sdk.pen.SpenSettingEraserInfo;
import com.samsung.android.sdk.pen.SpenSettingPenInfo;
import com.samsung.android.sdk.pen.SpenSettingRemoverInfo;
import com.samsung.android.sdk.pen.util.SpenScreenCodecDecoder;
import com.samsung.audio.SmpsManager;
import com.samsung.hapticfeedback.HapticEffect;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

/**
 * This view only paints the dimmed surround, the box outline and its resize handle. The pad with
 * its buttons is a RelativeLayout built by makeLayout and added to the same parent in start, so
 * touches on the pad go to those children and not through onTouchSelection's pad branches unless
 * they fall through.
 */
class SpenNotePad extends View {

    public static final String TAG = "ZoomPad";
    /**
     * Tolerance used only by the left button to decide whether the horizontal pan mDeltaX counts
     * as zero.
     */
    private static final float SIGMA = 0.0001f;

    private static final int BUTTON_SMALL_PADDING = 8;
    private static final int STROKE_BOX_LINE_COLOR = 0xFF0B8BD6;
    private static final int STROKE_BOX_WIDTH = 2;

    private static final int PAD_BG_COLOR = 0x33000000;
    
    private static final int STROKE_PAD_WIDTH = 4;

    /**
     * setPanAndZoom rebuilds the drawing bitmap only when the ratio changes and the new ratio is
     * below this value.
     */
    private static final float SIGMAX = 1.0f;
    /**
     * Values of mState. onTouchSelection picks the box, resize, pad-move, moving-rect and draw
     * states from where ACTION_DOWN lands; the button states are written by setButtonState, and
     * STATE_DRAW is what makes onTouchEvent feed the drawing.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_BOX_MOVE = 1;
    private static final int STATE_BOX_RESIZE = 2;
    private static final int STATE_PAD_MOVE = 3;
    private static final int STATE_PAD_MOVING_RECT = 5;
    
    private static final int STATE_BTN_LEFT = 6;
    private static final int STATE_BTN_RIGHT = 7;
    private static final int STATE_BTN_ENTER = 8;
    private static final int STATE_DRAW = 9;
    private static final int STATE_BTN_UP = 10;
    private static final int STATE_BTN_DOWN = 11;

    /**
     * Pen class names compared with SpenSettingPenInfo.name, both to choose the sound pen family
     * and to look up the thickness divisor in convertPenNameToMaxThicknessValue.
     */
    private static final String penNameInkPen = "com.samsung.android.sdk.pen.pen.preload.InkPen";
    private static final String penNameObliquePen = "com.samsung.android.sdk.pen.pen.preload.ObliquePen";
    private static final String penNamePencil = "com.samsung.android.sdk.pen.pen.preload.Pencil";
    private static final String penNameFountainPen = "com.samsung.android.sdk.pen.pen.preload.FountainPen";
    private static final String penNameBrush = "com.samsung.android.sdk.pen.pen.preload.Brush";
    private static final String penNameChineseBrush = "com.samsung.android.sdk.pen.pen.preload.ChineseBrush";
    private static final String penNameMarker = "com.samsung.android.sdk.pen.pen.preload.Marker";
    private static final String penNameMagicPen = "com.samsung.android.sdk.pen.pen.preload.MagicPen";

    /**
     * Resize-handle size in dp and its inset; initialize overwrites both per device class, and the
     * gap is stored already in pixels there.
     */
    private int STROKE_BOX_RESIZE = 17;
    private int STROKE_BOX_RESIZE_GAP = 7;
    /**
     * Minimum box height in pixels, set by initialize to the drawing-area height divided by 3.5;
     * the float copy keeps the fraction so setBoxHeight can rebuild the full drawing height from
     * it.
     */
    private int STROKE_BOX_HEIGHT_LIMIT = 30;
    /**
     * Largest allowed box height, recomputed by getStrokeBoxHeightMax whenever the pad, screen or
     * rate may have changed.
     */
    private float STROKE_BOX_HEIGHT_MAX = 0;

    private float STROKE_BOX_HEIGHT_LIMIT_FLOAT = 30;

    /**
     * Auto-move handle size in dp; initialize shrinks it to fit the pad while keeping its
     * width-to-height proportion.
     */
    private int PAD_HANDLE_WIDTH = 31;
    private int PAD_HANDLE_HEIGHT = 34;
    /**
     * Bar button sizes and spacing in dp; makeLayout multiplies them by mOnePT, and initialize
     * replaces the defaults with tablet or phone values.
     */
    private int BUTTON_WIDTH = 113;
    private int BUTTON_MIDDLE_WIDTH = 113;
    private int BUTTON_HEIGHT = 49;
    private int BUTTON_PADDING = 0;
    private int mState = STATE_NONE;
    /**
     * Display density, so one dp equals mOnePT pixels; every dp constant is converted through it.
     */
    private final float mOnePT;
    private Context mContext;
    private Resources mSdkResources = null;
    private MoveHandler mMoveHandler = null;

    /**
     * Runs the delayed auto-advance. onUpdate arms it on ACTION_UP when the stroke ends inside the
     * auto-moving area and cancels it on the next ACTION_DOWN, so the box only moves once the user
     * pauses for MOVING_DELAY milliseconds. The view is held weakly, so a pending message does not
     * keep a detached pad reachable.
     */
    private static class MoveHandler extends Handler {

        private boolean mIsMoving = false;
        /**
         * Largest pad x at which an armed stroke ended since the last reset; the advance distance
         * is based on it.
         */
        private float mLastX;
        private static final int MOVING_MESSAGE = 1;
        private static final int MOVING_DELAY = 600;
        private final WeakReference<SpenNotePad> mSpenNotePad;

        MoveHandler(SpenNotePad notePad) {
            mSpenNotePad = new WeakReference<SpenNotePad>(notePad);
        }

        /**
         * Enabling keeps the largest x seen across strokes, and disabling resets it to 0. For
         * example, strokes ending at x 600 and then 550 before the delay runs out leave mLastX at
         * 600, so the box advances past the furthest writing.
         */
        public void setMovingEnabled(boolean enable, float lastX) {
            mIsMoving = enable;
            if (enable) {
                if (mLastX < lastX) {
                    mLastX = lastX;
                }
            } else {
                mLastX = 0;
            }
        }

        public boolean isMovingEnabled() {
            return mIsMoving;
        }

        /**
         * When the message fires, the drawing is flushed and the state reset so the pad is not
         * mid-draw while the box moves. If the box already sits at the end of the line and the
         * canvas is panned fully, the move becomes an Enter with closePath true, which
         * setButtonState accepts even during a gesture.
         */
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MOVING_MESSAGE) {
                SpenNotePad notePad = mSpenNotePad.get();
                if (notePad != null && notePad.mActionListener != null) {
                    notePad.refresh();
                    notePad.mState = STATE_NONE;
                    float dX;
                    if (notePad.isArabic) {
                        // RTL end of line: the box is within one dp of the left edge and the
                        // canvas is not panned horizontally.
                        if (notePad.mBoxStartX <= notePad.mOnePT * 1
                                && notePad.mDeltaX == 0) {
                            notePad.setButtonState(STATE_BTN_ENTER, true);
                            return;
                        }
                        // Shifts the box so the furthest written point lands a tenth of the pad
                        // width from the trailing side. The pad-pixel distance is converted to
                        // screen pixels by box width over pad width; with pad width 800, mLastX
                        // 100 and box width 400 the box moves left by (800 - 100 - 80) * 400 / 800
                        // = 310 px.
                        notePad.mBoxStartX -= (notePad.mPadRect.width() - mLastX - notePad.mPadRect
                                .width() / 10)
                                * (notePad.mBoxHeight * notePad.mBoxRate)
                                / notePad.mPadRect.width();
                    } else {
                        // LTR end of line: the box right edge, plus one dp, reaches the screen
                        // width minus the side margin, and the horizontal pan is at its maximum.
                        if (notePad.mBoxStartX + notePad.mScreenStartX
                                + notePad.mBoxHeight * notePad.mBoxRate
                                    + notePad.mOnePT * 1 >= notePad.mScreenWidth
                                        - notePad.mScreenStartX
                                && notePad.mDeltaX == notePad.mMaxDeltaX) {
                            notePad.setButtonState(STATE_BTN_ENTER, true);
                            return;
                        }
                        // LTR counterpart: with pad width 800, mLastX 700 and box width 400 the
                        // box moves right by (700 - 80) * 400 / 800 = 310 px, bringing the point
                        // written at 700 to pad x 80.
                        notePad.mBoxStartX += (mLastX - notePad.mPadRect
                                .width() / 10)
                                * (notePad.mBoxHeight * notePad.mBoxRate)
                                / notePad.mPadRect.width();
                    }
                    mIsMoving = false;
                    // How far the box's right edge now passes the screen width. updateBox pans by
                    // this amount instead of computing the overflow itself. In RTL the box moves
                    // left, so 0 lets updateBox work out the overflow past the left edge.
                    dX = notePad.isArabic ? 0 : (notePad.mBoxStartX + notePad.mBoxHeight
                            * notePad.mBoxRate)
                            - notePad.mScreenWidth;
                    Log.d(TAG, "move panning" + dX);
                    // checkBox clamps the new position to the canvas before updateBox turns any
                    // overflow into panning and updatePad re-crops the pad content.
                    notePad.checkBox();
                    notePad.updateBox(false, dX);
                    notePad.updatePad();
                    notePad.invalidate();
                }
            }
        }
    }

    /**
     * Child view inside the pad that records strokes; it reports pad-local events back through its
     * own listener, set up in the constructor.
     */
    private SpenNotePadDrawing mDrawing;
    private ActionListener mActionListener;
    public boolean isArabic = true;
    /**
     * Maps a MotionEvent tool type to an action code; SparseIntArray returns 0 for unmapped tool
     * types, so such tools neither draw nor erase in onTouchEvent.
     */
    private SparseIntArray mToolAndActionMap;

    private static final int SDK_VERSION = Build.VERSION.SDK_INT;
    /**
     * Canvas bitmap size in canvas units, given to start; getCanvasRectF scales it by mRatio to
     * find the canvas bounds on screen.
     */
    private int mBitmapWidth = 0;
    private int mBitmapHeight = 0;
    /**
     * Lets updatePad skip one re-crop while a stroke is being drawn: the first call during drawing
     * only sets it, the next call re-crops, and the end of a stroke clears it.
     */
    private boolean mUpdatePad = false;

    /**
     * While true, onTouchEvent consumes events without moving the box or drawing.
     */
    private boolean mInViewTouchState = false;

    private boolean mIsTablet = true;
    private boolean mIsStrokeDrawing = false;
    private boolean mIsMultiTouch = false;

    /**
     * Gates both the resize handle (hit test and painting) and setBoxHeight.
     */
    private boolean mBoxHeightChange = true;
    /**
     * Per-button enabled flags: they choose normal or dim icons when the layout is built and are
     * checked again in each click listener.
     */
    private boolean mLeftButton = true;
    private boolean mRightButton = true;
    private boolean mEnterButton = true;
    private boolean mUpButton = true;
    private boolean mDownButton = true;

    private Paint mPadPaint;
    private Paint mBoxPaint;
    private Paint mAntiAliasPaint;

    /**
     * Box origin in pixels relative to mScreenStartX and mScreenStartY; the box is mBoxHeight tall
     * and mBoxHeight * mBoxRate wide on screen.
     */
    private float mBoxStartX = 0;
    private float mBoxStartY = 0;
    private float mBoxHeight = 0;

    /**
     * Width over height of the pad drawing area, so the box has the same shape as the area it is
     * magnified into.
     */
    private float mBoxRate = 0;

    /**
     * Anchor stored by updateBox when called with save; Enter returns the box x and horizontal pan
     * to it, like a carriage return.
     */
    private float mBoxSaveStartX = 0;
    private float mBoxSaveStartY = 0;
    private float mDeltaSaveX;

    /**
     * View size, taken from onLayout or setScreenSize; many methods do nothing but floor the box
     * position while either is 0.
     */
    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * Screen offset of the canvas view. mRealScreenStartY keeps the raw value, which may be
     * negative, while mScreenStartY is clamped to at least 0 for on-screen geometry.
     */
    private int mScreenStartX = 0;
    private int mScreenStartY = 0;
    private int mRealScreenStartY = 0;

    /**
     * Current and maximum pan in canvas units, floored by setPanAndZoom; mRatio converts canvas
     * units to screen pixels.
     */
    private float mDeltaX = 0;
    private float mDeltaY = 0;
    private float mRatio = 1;
    private float mMaxDeltaX = 0;
    private float mMaxDeltaY = 0;

    /**
     * Handle bitmaps loaded by start; onDraw paints entry 2 as the resize handle in LTR and entry
     * 4 in RTL.
     */
    private Bitmap[] mBitmap;

    /**
     * Screen rect of the whole pad; the button bar occupies its top BUTTON_HEIGHT dp, and
     * everything below the bar is the drawing area.
     */
    private RectF mPadRect;
    private RectF mPadBarRect;
    /**
     * Distance from the bar's left edge to the auto-moving boundary; the area spans from the
     * boundary to the right edge in LTR and from the left edge to the boundary in RTL, below the
     * bar.
     */
    private float mAutoMoveArea;
    private RectF mAutoMovingRect;
    /**
     * Canvas bounds on screen, rebuilt by getCanvasRectF after every pan, zoom, screen size or
     * screen start change; checkBox keeps the box inside it.
     */
    private RectF mCanvasRect;

    /**
     * Last touch position; onTouchSelection drags by the difference to it.
     */
    private PointF mPrePoint = null;
    private HapticEffect mHapticEffect = null;
    /**
     * Previous draw position for distance-based haptic playback during MOVE.
     */
    private float mOldX = 0;
    private float mOldY = 0;

    /**
     * Handle shown on the auto-moving boundary; it is added to the parent next to the pad layout
     * and repositioned whenever the boundary moves.
     */
    private ImageButton btMoveHandler;
    private RelativeLayout mRelative;
    private ViewGroup mParent;

    /**
     * Set by start and cleared by the first touch that gets past onTouchEvent's guards.
     */
    private boolean isFirstCanvasTouch = false;
    /**
     * Pen sound state: support flag from SmpsManager, per-family sound pen indices, and activePen,
     * which stays -1 until a pen setting picks a family.
     */
    private boolean bIsSupport = false;
    private boolean isSoundEnabled = true;
    private SmpsManager mSmps = null;
    private int mIndexPencil = -1;
    private int mIndexMarker = -1;
    private int mIndexBrush = -1;
    private int mIndexEraser = -1;
    private int activePen = -1;
    /**
     * Reused by onDraw for the resize handle so no rect is allocated per frame; close sets it to
     * null, after which onDraw returns early.
     */
    RectF dstRect = new RectF();

    /**
     * A copy of the last event passed to the drawing, as the framework reuses the one it
     * dispatches. While it is a MOVE, a gesture is in progress, which blocks the pad buttons and
     * the close button.
     */
    private MotionEvent preEvent = null;
    /**
     * Action code of the previous touch event, used to end an unfinished gesture when the tool
     * changes between events.
     */
    private int preToolType;

    /**
     * Bitmap passed to the drawing with the box rect on every updateBox; stop recycles it, so it
     * belongs to this view once set.
     */
    private Bitmap mReferenceBackground;

    /**
     * Returns the thickness range of a pen family so a size can be normalised for the sound
     * engine; any name not listed gives 0.
     */
    private int convertPenNameToMaxThicknessValue(String penName) {
        int MaxLimit = 0;
        if (penName.equals(penNameInkPen)) {
            MaxLimit = 64;
        } else if (penName.equals(penNameObliquePen)) {
            MaxLimit = 64;
        } else if (penName.equals(penNamePencil)) {
            MaxLimit = 32;
        } else if (penName.equals(penNameFountainPen)) {
            MaxLimit = 32;
        } else if (penName.equals(penNameBrush)) {
            MaxLimit = 80;
        } else if (penName.equals(penNameChineseBrush)) {
            MaxLimit = 80;
        } else if (penName.equals(penNameMarker)) {
            MaxLimit = 108;
        } else if (penName.equals(penNameMagicPen)) {
            MaxLimit = 100;
        } else if (penName.equals("Eraser")) {
            MaxLimit = 100;
        }
        return MaxLimit;
    }

    /**
     * Maps a pad-local event to canvas-relative coordinates: x * mBoxHeight / drawingHeight +
     * mBoxStartX, and the same for y plus the vertical correction. With a drawing area 194 px tall
     * and a box 97 px tall the scale is 0.5, so pad point (200, 40) becomes (100 + mBoxStartX, 20
     * + mBoxStartY + correction). Only the first pointer is copied, into a new single-pointer
     * event owned by the caller; closePath turns the action into ACTION_CANCEL.
     */
    private MotionEvent absoluteCoordinate(MotionEvent event, boolean closePath) {
        long downTime = event.getDownTime();
        long eventTime = event.getEventTime();
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (closePath) {
            action = MotionEvent.ACTION_CANCEL;
        }
        int metaState = event.getMetaState();
        int buttonState = event.getButtonState();
        float xPrecision = event.getXPrecision();
        float yPrecision = event.getYPrecision();
        int deviceId = event.getDeviceId();
        int edgeFlags = event.getEdgeFlags();
        int source = event.getSource();
        int flags = event.getFlags();
        // Pointer index 0 is read throughout, and the copy carries it as id 0.
        int pointerId = 1;

        MotionEvent.PointerProperties[] pointerProperties = new MotionEvent.PointerProperties[1];
        pointerProperties[0] = new MotionEvent.PointerProperties();
        pointerProperties[0].id = pointerId - 1;
        pointerProperties[0].toolType = event.getToolType(pointerId - 1);

        MotionEvent.PointerCoords[] pointerCoords = new MotionEvent.PointerCoords[] {
                new MotionEvent.PointerCoords() };

        if (event.getToolType(pointerId - 1) == MotionEvent.TOOL_TYPE_FINGER) {
            pointerCoords[0].setAxisValue(MotionEvent.AXIS_TILT, 0.8f);
            pointerCoords[0].pressure = 0.5f;
        }
        // Copies every axis of the source pointer so other axes carry over; x, y and pressure are
        // then overwritten per sample.
        event.getPointerCoords(pointerId - 1, pointerCoords[0]);

        MotionEvent motionEvent;
        int screenStartY;
        // Makes y relative to the canvas start instead of the clamped screen start. If
        // mRealScreenStartY is -50 the box is drawn at screen y mBoxStartY, and adding 50 gives
        // its distance from the canvas top; if it is 30 the box sits at mBoxStartY + 30 and
        // mBoxStartY alone is already that distance.
        if (mRealScreenStartY > 0) {
            screenStartY = 0;
        } else {
            screenStartY = -mRealScreenStartY;
        }
        // With history, the oldest sample creates the event, the remaining historical samples are
        // appended with their own times, and the current sample goes last, so the mapped event
        // keeps every sample in time order.
        if (event.getHistorySize() > 0) {
            pointerCoords[0].x = event.getHistoricalX(pointerId - 1, 0) * mBoxHeight
                    / (mPadRect.height() - mPadBarRect.height()) + mBoxStartX;
            pointerCoords[0].y = event.getHistoricalY(pointerId - 1, 0) * mBoxHeight
                    / (mPadRect.height() - mPadBarRect.height()) + mBoxStartY
                    + screenStartY;
            pointerCoords[0].pressure = event.getHistoricalPressure(pointerId - 1, 0);

            // Fingers report no usable pressure or tilt, so fixed values are written for each
            // sample.
            if (event.getToolType(pointerId - 1) == MotionEvent.TOOL_TYPE_FINGER) {
                pointerCoords[0].setAxisValue(MotionEvent.AXIS_TILT, 0.8f);
                pointerCoords[0].pressure = 0.5f;
            }
            motionEvent = MotionEvent.obtain(downTime, eventTime, action, 1, pointerProperties,
                    pointerCoords, metaState, buttonState, xPrecision, yPrecision,
                    deviceId, edgeFlags, source, flags);
            for (int h = 1; h < event.getHistorySize(); h++) {
                pointerCoords[0].pressure = event.getHistoricalPressure(pointerId - 1, h);

                pointerCoords[0].x = event.getHistoricalX(pointerId - 1, h)
                        * mBoxHeight / (mPadRect.height() - mPadBarRect.height())
                        + mBoxStartX;
                pointerCoords[0].y = event.getHistoricalY(pointerId - 1, h)
                        * mBoxHeight / (mPadRect.height() - mPadBarRect.height())
                        + mBoxStartY + screenStartY;

                if (event.getToolType(pointerId - 1) == MotionEvent.TOOL_TYPE_FINGER) {
                    pointerCoords[0].setAxisValue(MotionEvent.AXIS_TILT, 0.8f);
                    pointerCoords[0].pressure = 0.5f;
                }

                motionEvent.addBatch(event.getHistoricalEventTime(h), pointerCoords,
                        metaState);
            }
            pointerCoords[0].x = event.getX(pointerId - 1)
                    * mBoxHeight / (mPadRect.height() - mPadBarRect.height())
                    + mBoxStartX;
            pointerCoords[0].y = event.getY(pointerId - 1)
                    * mBoxHeight / (mPadRect.height() - mPadBarRect.height())
                    + mBoxStartY + screenStartY;
            pointerCoords[0].pressure = event.getPressure(pointerId - 1);
            if (event.getToolType(pointerId - 1) == MotionEvent.TOOL_TYPE_FINGER) {
                pointerCoords[0].setAxisValue(MotionEvent.AXIS_TILT, 0.8f);
                pointerCoords[0].pressure = 0.5f;
            }
            motionEvent.addBatch(event.getEventTime(), pointerCoords, metaState);
        } else {
            pointerCoords[0].x = event.getX(pointerId - 1)
                    * mBoxHeight / (mPadRect.height() - mPadBarRect.height())
                    + mBoxStartX;
            pointerCoords[0].y = event.getY(pointerId - 1) * mBoxHeight
                    / (mPadRect.height() - mPadBarRect.height()) + mBoxStartY
                    + screenStartY;
            pointerCoords[0].pressure = event.getPressure(pointerId - 1);

            if (event.getToolType(pointerId - 1) == MotionEvent.TOOL_TYPE_FINGER) {
                pointerCoords[0].setAxisValue(MotionEvent.AXIS_TILT, 0.8f);
                pointerCoords[0].pressure = 0.5f;
            }

            motionEvent = MotionEvent.obtain(downTime, eventTime, action, 1, pointerProperties,
                    pointerCoords, metaState, buttonState, xPrecision, yPrecision,
                    deviceId, edgeFlags, source, flags);
        }

        return motionEvent;
    }

    /**
     * Builds the paints, rects and the drawing view but no layout; that waits for initialize,
     * which needs display metrics and the RTL flag set at the end here.
     */
    public SpenNotePad(Context context) {

        super(context);
        mContext = context;
        mOnePT = context.getResources().getDisplayMetrics().density;
        mToolAndActionMap = new SparseIntArray(10);
        mBitmap = new Bitmap[5];

        mPadPaint = new Paint();
        mPadPaint.setColor(PAD_BG_COLOR);

        mAntiAliasPaint = new Paint();
        mAntiAliasPaint.setAntiAlias(true);

        mBoxPaint = new Paint();
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(STROKE_BOX_WIDTH * mOnePT);
        mBoxPaint.setColor(STROKE_BOX_LINE_COLOR);
        mPrePoint = new PointF(0, 0);

        mPadRect = new RectF();
        mPadBarRect = new RectF();
        mAutoMovingRect = new RectF();

        mMoveHandler = new MoveHandler(this);

        try {
            // If the SDK package is not found, mSdkResources stays null and image and string
            // lookups return null.
            mSdkResources = context.getPackageManager().getResourcesForApplication(Spen.getSpenPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Default actions: stylus and mouse draw, the eraser tool erases, and a finger gets 1,
        // which onTouchEvent treats as neither.
        mToolAndActionMap.put(MotionEvent.TOOL_TYPE_FINGER, 1);
        mToolAndActionMap.put(MotionEvent.TOOL_TYPE_STYLUS, 2);
        mToolAndActionMap.put(MotionEvent.TOOL_TYPE_ERASER, 3);
        mToolAndActionMap.put(MotionEvent.TOOL_TYPE_MOUSE, 2);

        mDrawing = new SpenNotePadDrawing(mContext, mOnePT);
        // Receives pad-local events from the drawing. Beautify, magic and marker pens are not
        // forwarded: the pad is refreshed and re-cropped and the flags cleared instead. Every
        // other event is mapped to canvas coordinates and sent to the listener, which draws the
        // real stroke.
        mDrawing.setActionListener(new SpenNotePadDrawing.ActionListener() {
            @Override
            public void onUpdate(MotionEvent event) {
                if (mDrawing.getBeautifyPen() || mDrawing.getMagicPen() || mDrawing.getMarkerPen()) {
                    refresh();
                    updatePad();
                    mDrawing.setBeautifyPen(false);
                    mDrawing.setMagicPen(false);
                    mDrawing.setMarkerPen(false);
                    return;
                }
                MotionEvent absoluteEvent = absoluteCoordinate(event, false);
                float x = event.getX();
                mActionListener.onUpdate(absoluteEvent);
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    mUpdatePad = false;
                }
                // A new stroke cancels any pending auto-advance, so writing continuously keeps the
                // box still.
                if (action == MotionEvent.ACTION_DOWN) {
                    mMoveHandler.setMovingEnabled(false, 0);
                    mMoveHandler.removeMessages(MoveHandler.MOVING_MESSAGE);
                }
                // The stroke end x is compared in pad-local terms with the auto-moving boundary;
                // ending past it arms the advance, and the delayed message fires only if no new
                // stroke starts within MOVING_DELAY.
                if (action == MotionEvent.ACTION_UP) {
                    if (isArabic) {
                        if ((mAutoMovingRect.right - mPadRect.left) > (x)) {
                            mMoveHandler.setMovingEnabled(true, x);
                        }
                    } else {
                        if (mAutoMovingRect.left - mPadRect.left < (x)) {
                            mMoveHandler.setMovingEnabled(true, x);
                        }
                    }

                    if (mMoveHandler.isMovingEnabled()) {
                        mMoveHandler.sendEmptyMessageDelayed(MoveHandler.MOVING_MESSAGE, MoveHandler.MOVING_DELAY);
                    }
                }
            }
        });
        // Layout direction is read from the configuration on API levels that have it; older levels
        // fall back to checking for Arabic as the default language.
        if (SDK_VERSION > 16) {
            Configuration config = getResources().getConfiguration();
            if (config != null && config.getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                isArabic = true;
            } else {
                isArabic = false;
            }
        } else {

            if (Locale.getDefault().getLanguage().equals("ar")) {
                isArabic = true;
            } else {
                isArabic = false;
            }
        }
    }

    /**
     * Synchronised with setPenSettingInfo so pen settings never reach a drawing being torn down.
     * Afterwards onTouchEvent returns false because the map and drawing are null, and onDraw
     * returns early because dstRect and mBitmap are null.
     */
    public synchronized void close() {
        Log.v(TAG, "syn close");
        if (mToolAndActionMap != null) {
            mToolAndActionMap.clear();
            mToolAndActionMap = null;
        }
        if (mDrawing != null) {
            mDrawing.close();
            mDrawing = null;
        }

        if (mBitmap != null) {
            for (Bitmap bitmap : mBitmap) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            mBitmap = null;
        }

        unbindDrawables(mRelative);
        mRelative = null;
        mPadRect = null;
        mPadBarRect = null;
        mAutoMovingRect = null;
        dstRect = null;
        mActionListener = null;
        mPrePoint = null;
        mParent = null;
        mPadPaint = null;
        mBoxPaint = null;
        mAntiAliasPaint = null;
        mMoveHandler = null;
        mSdkResources = null;
        mContext = null;
    }

    /**
     * Computes pad, bar, auto-moving area, box limits and layout only while the box height is 0 or
     * the pad rect is empty, so in practice only the first call does work. Devices with a diagonal
     * over 8 inches get a pad 800 by 234 dp, scaled down to the short side if wider; other devices
     * get 164 dp of height and the full short side.
     */
    private void initialize() {
        DisplayMetrics dm;
        int w, h;
        int padWidth, padHeight;
        if ((mBoxHeight == 0) || (mPadRect.isEmpty())) {
            dm = mContext.getResources().getDisplayMetrics();
            // w is the short side of the display, h the long side
            if (dm.widthPixels > dm.heightPixels) {
                w = dm.heightPixels;
                h = dm.widthPixels;
            } else {
                w = dm.widthPixels;
                h = dm.heightPixels;
            }
            double dist = Math.sqrt(Math.pow((double) dm.widthPixels / dm.xdpi, 2) +
                    Math.pow(((double) dm.heightPixels / dm.ydpi), 2));
            if (dist > 8) {
                mIsTablet = true;
                padWidth = (int) (800 * mOnePT);
                padHeight = (int) (234 * mOnePT);
                if (padWidth > w) {
                    // Keeps the tablet pad proportion when it is capped: at density 2 and a 1200
                    // px short side the pad would be 1600 px wide, so it becomes 1200 by 1200 *
                    // 234 / 800 = 351 px.
                    padHeight = (int) (w * 234 / 800.0f);
                    padWidth = w;
                }
                BUTTON_PADDING = 27;
                BUTTON_HEIGHT = 40;
                BUTTON_WIDTH = 113;
                BUTTON_MIDDLE_WIDTH = 40;
            } else {
                mIsTablet = false;
                padHeight = (int) (164 * mOnePT);
                BUTTON_PADDING = 25;
                BUTTON_HEIGHT = 32;
                BUTTON_WIDTH = 32;
                BUTTON_MIDDLE_WIDTH = 40;
                padWidth = w;
            }
            // Provisional placement at the bottom of the long side; onLayout re-centres the pad
            // horizontally at the bottom of the real view size once that is known.
            float padLeft = (h - w) / 2.0f;
            mPadRect.set(padLeft, h - padHeight, padWidth + padLeft, h);

            // Derives the handle size from the pad height while keeping its proportion. On a phone
            // at density 2 the pad is 328 px, so ya = (328 - 32) / 5 / 2 = 29.6 dp, the width
            // becomes (int)(29.6 * 31 / 34) = 26 and the height (int)(26 * 34 / 31) = 28.
            float ya = (padHeight - BUTTON_WIDTH) / 5.0f / mOnePT;
            int handleWidth = (int) (ya * PAD_HANDLE_WIDTH / PAD_HANDLE_HEIGHT);
            PAD_HANDLE_HEIGHT = (int) ((float) handleWidth * PAD_HANDLE_HEIGHT / PAD_HANDLE_WIDTH);
            PAD_HANDLE_WIDTH = handleWidth;
            mPadBarRect.set(mPadRect.left, mPadRect.top, mPadRect.right, mPadRect.top
                    + (BUTTON_HEIGHT * mOnePT));

            Log.d(TAG, "initialize[" + BUTTON_WIDTH + " " + BUTTON_HEIGHT + " "
                    + PAD_HANDLE_WIDTH + " " + PAD_HANDLE_HEIGHT + "]");
            Log.d(TAG, "initialize[" + mPadRect.left + " " + mPadRect.top + " "
                    + mPadRect.right + " " + mPadRect.bottom + "]");

            // The auto-moving area starts as the trailing fifth of the bar width: the rightmost
            // fifth in LTR, the leftmost in RTL.
            if (isArabic) {
                mAutoMoveArea = mPadBarRect.width() / 5;
                mAutoMovingRect.set(mPadBarRect.left, mPadBarRect.bottom, mPadBarRect.left
                        + mAutoMoveArea, mPadRect.bottom);
            } else {
                mAutoMoveArea = mPadBarRect.width() * 4 / 5;
                mAutoMovingRect.set(mPadBarRect.left + mAutoMoveArea, mPadBarRect.bottom,
                        mPadBarRect.right, mPadRect.bottom);
            }
            initMovinghandler();

            // The box may not be shorter than the drawing height over 3.5 and starts at that size.
            // With a 328 px pad and a 64 px bar this is 264 / 3.5, so 75 px as an int and about
            // 75.43 as a float.
            STROKE_BOX_HEIGHT_LIMIT = (int) ((mPadRect.height() - mPadBarRect.height()) / 3.5);
            STROKE_BOX_HEIGHT_LIMIT_FLOAT = (float) ((mPadRect.height() - mPadBarRect.height()) / 3.5);
            mBoxHeight = STROKE_BOX_HEIGHT_LIMIT;
            STROKE_BOX_HEIGHT_MAX = getStrokeBoxHeightMax();
            if (mIsTablet) {
                STROKE_BOX_RESIZE = 25;
                STROKE_BOX_RESIZE_GAP = (int) (7 * mOnePT);
            } else {
                STROKE_BOX_RESIZE = 17;
                STROKE_BOX_RESIZE_GAP = (int) (4 * mOnePT);
            }

            // With a 1080 px wide pad and a 264 px drawing area the rate is about 4.09, so a 75 px
            // box is about 307 px wide.
            mBoxRate = mPadRect.width() / (mPadRect.height() - mPadBarRect.height());
            if (mDrawing != null) {
                mDrawing.setArabic(isArabic);
                mDrawing.setHeightAndRate(mBoxHeight, mBoxRate);
            }
            // The layout is rebuilt because button sizes and the drawing dimensions have just
            // changed.
            if (mRelative != null) {
                unbindDrawables(mRelative);
            }
            mRelative = makeLayout();
        }
    }

    /**
     * Centres the handle horizontally on the auto-moving boundary and aligns its top with the
     * drawing area. RTL positions it by a right margin measured from the screen width, mirroring
     * the LTR left margin.
     */
    private RelativeLayout.LayoutParams makeMovingHandlerLP() {
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams((int) (PAD_HANDLE_WIDTH * mOnePT),
                        (int) (PAD_HANDLE_HEIGHT * mOnePT));

        if (isArabic) {
            layoutParams.rightMargin = (int) Math.ceil(mScreenWidth - mAutoMovingRect.right
                    - (PAD_HANDLE_WIDTH / 2) * mOnePT);
        } else {
            layoutParams.leftMargin = (int) (mAutoMovingRect.left
                    - (PAD_HANDLE_WIDTH / 2) * mOnePT);
        }
        layoutParams.topMargin = (int) mAutoMovingRect.top;
        return layoutParams;
    }

    /**
     * The handle image comes only from the SDK package. The button is made non-clickable so it
     * does not take touches itself; dragging the boundary is detected by the hit test in
     * onTouchSelection.
     */
    private void initMovinghandler() {
        btMoveHandler = new ImageButton(mContext);
        int resID = mSdkResources.getIdentifier("zoompad_handle_bottom", "drawable",
                Spen.getSpenPackageName());
        Drawable d = resizeImage(mSdkResources, resID, PAD_HANDLE_WIDTH, PAD_HANDLE_HEIGHT);

        if (btMoveHandler != null) {
            btMoveHandler.setBackground(d);
            btMoveHandler.setLayoutParams(makeMovingHandlerLP());
            btMoveHandler.setClickable(false);
            btMoveHandler.setContentDescription(getResourceString("string_auto_moving"));
        }
    }

    /**
     * Does nothing while already started. initialize must run before the views are added, and the
     * canvas rect must be computed from width and height before checkBox and updateBox use it.
     * mEnable is set last, so touches arriving before that are consumed without effect.
     */
    public void start(ViewGroup view, int width, int height) {
        Log.v(TAG, "start");
        if (!mEnable) {
            mParent = view;
            isFirstCanvasTouch = true;
            initialize();
            mParent.addView(mRelative);
            if (btMoveHandler != null) {
                mParent.addView(btMoveHandler);
            }
            mBitmap[1] = setDrawableBitmap("zoompad_handle_bottom", PAD_HANDLE_WIDTH,
                    PAD_HANDLE_HEIGHT);
            mBitmap[2] = setDrawableBitmap("zoompad_selected_handle", STROKE_BOX_RESIZE,
                    STROKE_BOX_RESIZE);
            mBitmap[3] = setDrawableBitmap("zoompad_selected_handle", STROKE_BOX_RESIZE,
                    STROKE_BOX_RESIZE);
            mBitmap[4] = setDrawableBitmap("zoompad_selected_handle_normal_arabic",
                    STROKE_BOX_RESIZE, STROKE_BOX_RESIZE);

            mBitmapWidth = width;
            mBitmapHeight = height;
            mCanvasRect = getCanvasRectF();
            // The drawing gets its bar rect and the auto-moving area in pad-local coordinates,
            // plus a bitmap the size of the drawing area.
            mDrawing.setRect(new RectF(0, 0, mPadBarRect.width(), mPadBarRect.height()));
            RectF rect = new RectF(mAutoMovingRect);
            rect.offset(-mPadRect.left, -mPadRect.top);
            mDrawing.updateRect(rect);
            mDrawing.createBitmap((int) mPadRect.width(),
                    (int) (mPadRect.height() - mPadBarRect.height()));
            // Cancels a stroke in progress on the canvas so it is not left half-finished once the
            // pad covers it.
            if (mActionListener != null) {
                mActionListener.onCancelStroke();
            }
            checkBox();
            if (mActionListener != null) {
                // Saving here makes the starting position the first Enter anchor.
                updateBox(true, 0);
            }
            updateLayout();
            updatePad();
            invalidate();
            initHapticFeedback();
            registerPensoundSolution();
            mEnable = true;
        }
    }

    /**
     * Reverses start: flushes the drawing, recycles the reference bitmap, re-crops once more,
     * detaches both views and tells the listener to cancel any stroke before onStop. The layout
     * and rects are kept, so a later start reuses them without rebuilding.
     */
    public void stop() {
        Log.v(TAG, "stop");
        if (mEnable) {
            mEnable = false;
            mIsStrokeDrawing = false;
            refresh();

            if (mReferenceBackground != null) {
                mReferenceBackground.recycle();
                mReferenceBackground = null;
            }
            updatePad();
            if (mParent != null) {
                mParent.removeView(mRelative);
                mParent.removeView(btMoveHandler);
            }
            if (mActionListener != null) {
                mActionListener.onCancelStroke();
                mActionListener.onStop();
            }
            releaseHapticFeedback();
            unregisterPensoundSolution();
        }
    }

    /**
     * Haptics are optional: a missing native library or class leaves mHapticEffect null, and
     * onTouchEvent then skips haptic playback.
     */
    private void initHapticFeedback() {
        Log.d(TAG, "initHapticFeedback() - Start");
        if (mHapticEffect == null) {
            try {
                DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
                mHapticEffect = new HapticEffect(mContext, dm.widthPixels, dm.heightPixels);
            } catch (UnsatisfiedLinkError error) {
                mHapticEffect = null;
                Log.d("TAG", "Haptic Effect UnsatisfiedLinkError");
            } catch (NoClassDefFoundError erro) {
                mHapticEffect = null;
                Log.d("TAG", "Haptic Effect NoClassDefFoundError");
            }
        }
        Log.d(TAG, "initHapticFeedback() - End");
    }

    private void releaseHapticFeedback() {
        Log.d(TAG, "releaseHapticFeedback() - Start");
        if (mHapticEffect != null) {
            mHapticEffect.closeDevice();
            mHapticEffect = null;
        }
        Log.d(TAG, "releaseHapticFeedback() - End");
    }

    /**
     * Reading the support flag itself may fail when the sound class or its library is absent, so
     * both errors are caught. The mSmps null check prevents a second instance when focus returns
     * while running, and a previously chosen pen family is restored before falling back to the
     * pencil index.
     */
    private void registerPensoundSolution() {
        Log.d(TAG, "registerPensoundSolution() - Start");
        try {
            bIsSupport = SmpsManager.isSupport;
        } catch (UnsatisfiedLinkError e) {
            Log.d(TAG, "Smps is disabled in this model");
            bIsSupport = false;
            return;
        } catch (NoClassDefFoundError e) {
            Log.d(TAG, "Smps is disabled in this model");
            bIsSupport = false;
            return;
        }
        if (bIsSupport && mSmps == null) {
            try {
                mSmps = new SmpsManager(mContext);
                mIndexPencil = mSmps.getPenIndex(1);
                mIndexMarker = mSmps.getPenIndex(2);
                mIndexBrush = mSmps.getPenIndex(3);
                mIndexEraser = mSmps.getPenIndex(4);
                if (activePen != -1) {
                    mSmps.setActivePen(activePen);
                } else if (mIndexPencil != -1) {
                    mSmps.setActivePen(mIndexPencil);
                }
            } catch (SecurityException e) {
                bIsSupport = false;
                Log.d(TAG, "Smps is disabled in this model");
                Log.d(TAG, "" + e.getMessage());
                return;
            }
        }
        Log.d(TAG, "registerPensoundSolution() - End");
    }

    /**
     * Only releases when support was detected, since otherwise no SmpsManager was created.
     */
    private void unregisterPensoundSolution() {
        Log.d(TAG, "unregisterPensoundSolution() - Start");
        if (bIsSupport) {
            if (mSmps != null) {
                mSmps.onDestroy();
                mSmps = null;
            }
        }
        Log.d(TAG, "unregisterPensoundSolution() - End");
    }

    /**
     * Sound is released while the window lacks focus and reacquired when it returns.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        Log.d(TAG, "onWindowFocusChanged() - Start");
        if (hasWindowFocus) {
            Log.d(TAG, "onWindowFocusChanged() - hasWindowFocus : true");
            registerPensoundSolution();
        } else {
            Log.d(TAG, "onWindowFocusChanged() - hasWindowFocus : false");
            unregisterPensoundSolution();
        }
        Log.d(TAG, "onWindowFocusChanged() - End");
    }

    /**
     * True between start and stop; isEnabled reports this value instead of the View's own enabled
     * state.
     */
    private boolean mEnable;

    @Override
    @ViewDebug.ExportedProperty
    public boolean isEnabled() {
        return mEnable;
    }

    /**
     * Only stores the flag; rects and margins pick it up the next time initialize or updateLayout
     * computes them.
     */
    public void setArabicMode(boolean mode) {
        isArabic = mode;
    }

    /**
     * Ignored while resizing is disabled. The accepted range is the minimum height to the full
     * drawing height, both scaled by mRatio: with limit 75, float limit 75.43 and ratio 2 heights
     * from 150 to about 528 pass, and checkBox may still reduce the result to the maximum.
     */
    public void setBoxHeight(float height) {

        if (!mBoxHeightChange) {
            return;
        }
        initialize();

        if ((height < (STROKE_BOX_HEIGHT_LIMIT * mRatio))
                || (height > ((STROKE_BOX_HEIGHT_LIMIT_FLOAT * 3.5) * mRatio))) {
            return;
        }
        mIsStrokeDrawing = false;
        mBoxHeight = height;
        checkBox();
        updateBox(false, 0);
        updatePad();
        mDrawing.setHeightAndRate(mBoxHeight, mBoxRate);
        invalidate();
    }

    public float getBoxHeight() {
        return mBoxHeight;
    }

    /**
     * x and y are screen offsets; values outside the short or long display side are ignored.
     */
    public void setBoxPosition(float x, float y) {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int w, h;

        mIsStrokeDrawing = false;
        if (dm.widthPixels > dm.heightPixels) {
            w = dm.heightPixels;
            h = dm.widthPixels;
        } else {
            w = dm.widthPixels;
            h = dm.heightPixels;
        }
        if (x < 0 || (x > w)) {
            return;
        }
        if (y < 0 || (y > h)) {
            return;
        }

        // In RTL the height is reset to 132 px, and x is mirrored to count from the right, less
        // the box width.
        if (isArabic) {
            mBoxHeight = 132;
            mBoxStartX = w - 2 * mScreenStartX - x - (mBoxHeight * mBoxRate);
        } else {
            mBoxStartX = x;
        }
        mBoxStartY = y;
        if (mBoxStartY < 0) {
            mBoxStartY = 0;
        }
        // Keeps the box bottom above the view bottom less twice the top offset, which is only
        // checked once the view size is known.
        if ((mBoxStartY + mScreenStartY + mBoxHeight > (mScreenHeight - mScreenStartY))
                && (mScreenHeight != 0)) {
            mBoxStartY = mScreenHeight - mScreenStartY - mScreenStartY - mBoxHeight;
        }
        // Before start the position is only stored; start then validates it.
        if (mEnable) {
            checkBox();
            updateBox(false, 0);
            updatePad();
            mDrawing.setHeightAndRate(mBoxHeight, mBoxRate);
            invalidate();
        }
    }

    /**
     * Moves the pad's top-left corner to (x, y); updateLayout then pulls it back inside the view
     * and recomputes the bar and auto-moving area.
     */
    public void setPadPosition(float x, float y) {
        initialize();
        mIsStrokeDrawing = false;
        mPadRect.offset(x - mPadRect.left, y - mPadRect.top);
        updateLayout();
        invalidate();
    }

    /**
     * Stored pans are floored, but the drawing receives the exact values.
     */
    public void setPanAndZoom(float deltaX, float deltaY, float maxDeltaX,
            float maxDeltaY, float ratio) {
        Log.v(TAG, "setPanAndZoom");
        mDeltaX = (float) Math.floor(deltaX);
        mDeltaY = (float) Math.floor(deltaY);
        mMaxDeltaX = (float) Math.floor(maxDeltaX);
        mMaxDeltaY = (float) Math.floor(maxDeltaY);

        if (mDrawing != null) {
            mDrawing.setPanAndZoom(deltaX, deltaY, ratio);
            // The drawing bitmap is recreated only when the ratio changes to a value below 1.
            if ((mRatio != ratio) && (ratio < SIGMAX)) {
                mDrawing.createBitmap((int) mPadRect.width(), (int) (mPadRect.height() - mPadBarRect.height()));
            }
        }
        mRatio = ratio;
        mCanvasRect = getCanvasRectF();
    }

    public void setScreenSize(int width, int height) {
        Log.v(TAG, "setScreenSize");
        mScreenWidth = width;
        mScreenHeight = height;
        mCanvasRect = getCanvasRectF();
    }

    /**
     * The raw y goes to the drawing, while the clamped copy is used for on-screen geometry here.
     */
    public void setScreenStart(int x, int y) {
        Log.v(TAG, "setScreenStart");
        mScreenStartX = x;
        mRealScreenStartY = y;
        mScreenStartY = y < 0 ? 0 : y;
        mCanvasRect = getCanvasRectF();
        if (mDrawing != null) {
            mDrawing.setScreenStart(mScreenStartX, mRealScreenStartY);
        }
    }

    public void setLayer(ArrayList<Bitmap> bitmaps) {
        if (mDrawing != null) {
            mDrawing.setLayer(bitmaps);
        }
    }

    /**
     * Overrides the default action for a tool type; onTouchEvent reads the map on every event.
     */
    public void setToolTypeAction(int toolType, int action) {
        Log.v(TAG, "setToolTypeAction");
        mToolAndActionMap.put(toolType, action);
    }

    /**
     * A stroke in progress is cancelled and the pad refreshed, since it was drawn with the old
     * settings. For sound, the pen's family picks the sound pen, and thickness is size over the
     * family maximum: a marker of size 54 gives 54 / 108 = 0.5. Names outside the listed families
     * leave activePen unchanged.
     */
    public synchronized void setPenSettingInfo(SpenSettingPenInfo info) {
        Log.v(TAG, " syn setPenSettingInfo");

        if (mDrawing != null) {
            mDrawing.setPenSettingInfo(info);
            if ((mActionListener != null) && (mDrawing.getStrokeState())) {
                mActionListener.onCancelStroke();
                mDrawing.refresh();
                updateFrameBuffer();
            }
        }
        if (info != null && bIsSupport && (mSmps != null)) {
            if (info.name.equals(penNameInkPen)
                    || info.name.equals(penNamePencil)
                    || info.name.equals(penNameFountainPen)
                    || info.name.equals(penNameObliquePen)) {
                activePen = mIndexPencil;
            } else if (info.name.equals(penNameBrush) || info.name.equals(penNameChineseBrush)) {
                activePen = mIndexBrush;
            } else if (info.name.equals(penNameMarker)
                    || info.name.equals(penNameMagicPen)) {
                activePen = mIndexMarker;
            }
            mSmps.setActivePen(activePen);
            mSmps.setThickness(info.size
                    / convertPenNameToMaxThicknessValue(info.name));

        }
    }

    public void setEraserSettingInfo(SpenSettingEraserInfo info) {
        Log.v(TAG, "setEraserSettingInfo");
        if (mDrawing != null) {
            mDrawing.setEraserSettingInfo(info);
        }
    }

    public void setRemoverSettingInfo(SpenSettingRemoverInfo info) {
        Log.v(TAG, "setRemoverSettingInfo");
        if (mDrawing != null) {
            mDrawing.setRemoverSettingInfo(info);
        }
    }

    /**
     * A null bitmap is ignored and keeps the previous reference.
     */
    public void setReference(Bitmap bitmap) {
        if (bitmap != null) {
            mReferenceBackground = bitmap;
        }
    }

    public void setUpdatePadEnable(boolean enable) {
        mUpdatePad = enable;
    }

    public void setBoxHeightEnabled(boolean enable) {
        mBoxHeightChange = enable;
    }

    /**
     * The layout is rebuilt only while stopped. While running, the click listeners read the new
     * flags at once, but the icons keep their old look until the next rebuild.
     */
    public void setButtonEnabled(boolean left, boolean right, boolean enter, boolean up, boolean down) {
        mLeftButton = left;
        mRightButton = right;
        mEnterButton = enter;
        mUpButton = up;
        mDownButton = down;
        if (!mEnable) {
            if (mRelative != null) {
                unbindDrawables(mRelative);
            }
            mRelative = makeLayout();
        }
    }

    /**
     * Keeps the box above the pad and refills the pad from the canvas. If the box bottom sits dy
     * px below the pad top, the canvas is panned down by dy / mRatio when there is room; otherwise
     * it is panned to the limit and the canvas view moves the rest. For dy 40, ratio 2 and 10
     * units of room, the pan covers 20 px and onMoveCanvas(20 - 40) covers the other 20.
     */
    public void updatePad() {
        Log.v(TAG, "updatePad");
        if ((mScreenWidth != 0) && (mScreenHeight != 0) && (mCanvasRect != null)) {

            if (mScreenStartY + mBoxStartY + mBoxHeight > mPadRect.top) {
                float dy = mScreenStartY + mBoxStartY + mBoxHeight - mPadRect.top;
                if (mMaxDeltaY - mDeltaY >= dy / mRatio) {
                    mActionListener.onChangePan(mDeltaX, mDeltaY + dy / mRatio);
                } else {
                    if (mMaxDeltaY != mDeltaY) {
                        mActionListener.onChangePan(mDeltaX, mMaxDeltaY);
                        mActionListener.onMoveCanvas((mMaxDeltaY - mDeltaY) * mRatio - dy);
                    } else {
                        mActionListener.onMoveCanvas(0 - dy);
                    }
                }
                mBoxStartY = mPadRect.top - mBoxHeight - mScreenStartY;
                updateLayout();
            }

            // If the pad top lies below the canvas bottom, the listener moves the canvas by the
            // gap.
            if (mPadRect.top > mCanvasRect.bottom) {
                mActionListener.onMoveCanvas(mPadRect.top - mCanvasRect.bottom);
            }

            if (mActionListener != null && mDrawing != null) {
                // While drawing, the first call with an unrefreshed drawing only sets the flag;
                // the next call re-crops, so at most one update per stroke is deferred.
                if (mState == STATE_DRAW && !mDrawing.isRefreshed() && !mUpdatePad) {
                    mUpdatePad = true;
                } else {
                    refresh();

                    Bitmap bitmap = mDrawing.getBitmap();
                    if (bitmap == null) {
                        return;
                    }

                    // The bitmap is cleared before the listener crops into it, so no old pixels
                    // remain where the crop leaves transparent areas.
                    bitmap.eraseColor(Color.TRANSPARENT);

                    RectF strokeBox = getStrokeBoxRectF();
                    // The crop rect is made relative to the canvas start, using the raw vertical
                    // offset, and one scale is used for both axes since the box keeps the drawing
                    // area's shape.
                    strokeBox.offset(-mScreenStartX, -mRealScreenStartY);
                    float scaleX = mBoxHeight / (mPadRect.height() - mPadBarRect.height());
                    float scaleY = mBoxHeight / (mPadRect.height() - mPadBarRect.height());

                    mActionListener.onCropBitmap(bitmap, strokeBox, scaleX, scaleY);
                    mDrawing.setPadLayer(bitmap);
                    mDrawing.update();
                }
            }

        } else {
            mBoxStartX = (float) Math.floor(mBoxStartX);
            mBoxStartY = (float) Math.floor(mBoxStartY);
        }
    }

    /**
     * Redraws the drawing's frame buffer for the current box without a new crop.
     */
    public void updateFrameBuffer() {
        if (mDrawing != null) {
            mDrawing.updateFrameBuffer(true, getStrokeBoxRectF());
            mDrawing.invalidate();
        }
    }

    public void setActionListener(ActionListener listener) {
        mActionListener = listener;
    }

    /**
     * On a size change, a running stroke is cancelled and the pad, keeping its size, is re-centred
     * at the bottom. The rest is posted to run after this layout pass: the box is converted to
     * canvas-relative coordinates around onSizeChanged and back, so it keeps its place on the
     * canvas even if the listener changes the canvas position.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = right - left;
        int h = bottom - top;
        if ((mScreenWidth != w || mScreenHeight != h) && (mPadRect != null)) {
            Log.d(TAG, "onLayout w=" + w + " h=" + h);

            if (mDrawing != null && mActionListener != null) {
                mDrawing.setStrokeState(false);
                mActionListener.onCancelStroke();
            }
            mScreenWidth = w;
            mScreenHeight = h;

            float y = mPadRect.width();
            float x = mPadRect.height();
            mPadRect.set((mScreenWidth - y) / 2, mScreenHeight - x,
                    (mScreenWidth - y) / 2 + y,
                    mScreenHeight);
            STROKE_BOX_HEIGHT_MAX = getStrokeBoxHeightMax();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mEnable) {
                        return;
                    }
                    if (mActionListener != null && mCanvasRect != null) {
                        mBoxStartX = mBoxStartX + mScreenStartX - mCanvasRect.left;
                        mBoxStartY = mBoxStartY + mScreenStartY - mCanvasRect.top;
                        mActionListener.onSizeChanged();
                        mBoxStartX = mBoxStartX + mCanvasRect.left - mScreenStartX;
                        mBoxStartY = mBoxStartY + mCanvasRect.top - mScreenStartY;
                    }
                    checkBox();
                    updateBox(true, 0);
                    updateLayout();
                    if (mDrawing != null) {
                        mDrawing.setRect(new RectF(0, 0, mPadBarRect.width(), mPadBarRect.height()));
                        RectF rect = new RectF(mAutoMovingRect);
                        rect.offset(-mPadRect.left, -mPadRect.top);
                        mDrawing.updateRect(rect);

                        mDrawing.createBitmap((int) mPadRect.width(),
                                (int) (mPadRect.height() - mPadBarRect.height()));
                        mDrawing.setHeightAndRate(mBoxHeight, mBoxRate);
                    }
                    refresh();
                    updatePad();
                    if (mActionListener != null) {
                        mActionListener.onMoveCanvas(0);
                    }
                    invalidate();
                }
            }, 0);
        }
    }

    /**
     * Four rectangles dim everything except the box: a band above it, the parts left and right of
     * it, and a band below it. The resize handle sits in the bottom-right corner in LTR and the
     * bottom-left in RTL, pulled inward by STROKE_BOX_RESIZE_GAP px.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (dstRect == null || mBitmap == null) return;
        canvas.drawRect(0,
                0,
                mScreenWidth,
                mBoxStartY + mScreenStartY,
                mPadPaint);
        canvas.drawRect(0,
                mBoxStartY + mScreenStartY,
                mBoxStartX + mScreenStartX,
                mBoxStartY + mScreenStartY + mBoxHeight,
                mPadPaint);
        canvas.drawRect(mBoxStartX + mScreenStartX + mBoxHeight * mBoxRate,
                mBoxStartY + mScreenStartY,
                mScreenWidth,
                mBoxStartY + mScreenStartY + mBoxHeight,
                mPadPaint);
        canvas.drawRect(0,
                mBoxStartY + mScreenStartY + mBoxHeight,
                mScreenWidth,
                mScreenHeight,
                mPadPaint);

        if (isArabic) {
            dstRect.set((int) (mBoxStartX + mScreenStartX),
                    (int) (mBoxStartY + mScreenStartY + mBoxHeight - STROKE_BOX_RESIZE * mOnePT),
                    (int) (mBoxStartX + mScreenStartX + 1 * STROKE_BOX_RESIZE * mOnePT),
                    (int) (mBoxStartY + mScreenStartY + mBoxHeight));
            dstRect.offset(STROKE_BOX_RESIZE_GAP, -STROKE_BOX_RESIZE_GAP);
        } else {
            dstRect.set((int) (mBoxStartX + mScreenStartX + mBoxHeight * mBoxRate - (STROKE_BOX_RESIZE * mOnePT)),
                    (int) (mBoxStartY + mScreenStartY + mBoxHeight - (STROKE_BOX_RESIZE * mOnePT)),
                    (int) (mBoxStartX + mScreenStartX + mBoxRate * mBoxHeight),
                    (int) (mBoxStartY + mScreenStartY + mBoxHeight));
            dstRect.offset(-STROKE_BOX_RESIZE_GAP, -STROKE_BOX_RESIZE_GAP);
        }

        if (mBoxHeightChange) {
            if (isArabic) {
                if (mBitmap[4] != null) {
                    canvas.drawBitmap(mBitmap[4], null, dstRect,
                            mAntiAliasPaint);
                }
            } else {
                if (mBitmap[2] != null) {
                    canvas.drawBitmap(mBitmap[2], null, dstRect,
                            mAntiAliasPaint);
                }
            }
        }

        // The outline rect is inset by half the stroke width, so the line falls inside the box.
        canvas.drawRect(getStrokeBoxRect(), mBoxPaint);

        super.onDraw(canvas);
    }

    /**
     * Moves the box for a button or auto-advance. It does nothing until the listener, handler and
     * canvas rect exist, and is refused while the last event was a MOVE unless closePath is set.
     * Any pending auto-advance is cancelled first, and left and right step by half the box width:
     * a 75 px box at rate 4 moves 150 px.
     */
    void setButtonState(int state, boolean closePath) {
        if (mActionListener == null || mMoveHandler == null || mCanvasRect == null) {
            return;
        }
        if (preEvent != null) {
            if (preEvent.getAction() == MotionEvent.ACTION_MOVE && !closePath) {
                return;
            }
        }
        mState = state;
        mIsStrokeDrawing = false;
        boolean save = false;

        float width;
        int deltaWidth;

        mMoveHandler.setMovingEnabled(false, 0);
        mMoveHandler.removeMessages(MoveHandler.MOVING_MESSAGE);

        width = (mBoxHeight * mBoxRate);
        deltaWidth = (int) (width / 2);

        switch (state) {
        case STATE_BTN_LEFT:
            // LEFT at the left edge with no horizontal pan wraps to the previous line: the pan
            // goes to its maximum and the box to the right end, one box height up in LTR. In RTL
            // left is the forward direction, so it goes one box height down instead. Neither wrap
            // happens once the box is within a dp of the canvas top or bottom.
            if ((mBoxStartX <= 0) && (Math.abs(mDeltaX - 0) < SIGMA)) {
                if (!isArabic
                        && Math.abs((int) (mCanvasRect.top - getStrokeBoxRectF().top)) > mOnePT) {
                    mActionListener.onChangePan(mMaxDeltaX, mDeltaY);
                    mBoxStartX = (float) Math.ceil(mScreenWidth - mScreenStartX
                            - mScreenStartX - (mBoxHeight * mBoxRate));
                    mBoxStartY -= mBoxHeight;
                } else if (isArabic
                        && Math.abs((int) (mCanvasRect.bottom - getStrokeBoxRectF().bottom)) > mOnePT) {
                    mActionListener.onChangePan(mMaxDeltaX, mDeltaY);
                    mBoxStartX = (float) Math.ceil(mScreenWidth - mScreenStartX
                            - mScreenStartX - (mBoxHeight * mBoxRate));
                    mBoxStartY += mBoxHeight;
                }
            } else {
                mBoxStartX -= deltaWidth;
            }
            break;
        case STATE_BTN_RIGHT:
            // RIGHT at the right end with full pan wraps to the start of the next line: down in
            // LTR, up in RTL, with the pan reset to 0, unless the box is already within a dp of
            // the matching canvas edge.
            if ((mBoxStartX + mScreenStartX + mBoxHeight * mBoxRate
                        + mOnePT * 1) >= mScreenWidth - mScreenStartX
                    && mDeltaX == mMaxDeltaX) {
                if (!isArabic && Math.abs((int) (mCanvasRect.bottom - getStrokeBoxRectF().bottom)) > mOnePT) {
                    mBoxStartY += mBoxHeight;
                    mBoxStartX = 0;
                    mActionListener.onChangePan(0, mDeltaY);
                } else if (isArabic && Math.abs((int) (mCanvasRect.top - getStrokeBoxRectF().top)) > mOnePT) {
                    mBoxStartY -= mBoxHeight;
                    mBoxStartX = 0;
                    mActionListener.onChangePan(0, mDeltaY);
                }
            } else {
                mBoxStartX += deltaWidth;
            }
            break;
        case STATE_BTN_ENTER:
            Log.d(TAG, "STATE_BTN_ENTER=[" + mBoxSaveStartX
                    + ", " + mBoxSaveStartY + "]");
            // Enter moves down by the box height plus 2 dp and returns to the saved x and pan,
            // unless the box would pass the canvas bottom. The new position is saved either way,
            // so it becomes the next anchor.
            if (!((mBoxStartY + mScreenStartY + mBoxHeight + mOnePT * 1) > mCanvasRect.bottom)) {
                mBoxStartY += mBoxHeight + mOnePT * 2;
                mBoxStartX = mBoxSaveStartX;
                mActionListener.onChangePan(mDeltaSaveX, mDeltaY);
            }
            save = true;
            break;
        case STATE_BTN_UP:
            // With a 75 px box at density 2, up and down move by 79 px.
            mBoxStartY -= (mBoxHeight + mOnePT * 2);
            break;
        case STATE_BTN_DOWN:
            mBoxStartY += (mBoxHeight + mOnePT * 2);
            break;
        default:
            return;
        }
        checkBox();
        updateBox(save, 0);
        updatePad();
        Log.d(TAG, "direction = " + state + " [" + mBoxStartX + ", "
                + mBoxStartY + "]");
        invalidate();
    }

    /**
     * Clamps the box height to the limits, then shifts the box into the canvas rect. Top is
     * checked before bottom and left before right, so a box larger than the canvas ends aligned to
     * the bottom and right. The result comes from the outward-rounded box rect, so the stored
     * position is effectively floored.
     */
    void checkBox() {
        if ((mScreenWidth != 0) && (mScreenHeight != 0)) {

            if (mBoxHeight < STROKE_BOX_HEIGHT_LIMIT) {
                mBoxHeight = STROKE_BOX_HEIGHT_LIMIT;
            }
            STROKE_BOX_HEIGHT_MAX = getStrokeBoxHeightMax();
            if (mBoxHeight > STROKE_BOX_HEIGHT_MAX) {
                mBoxHeight = STROKE_BOX_HEIGHT_MAX;
            }

            RectF rect = getStrokeBoxRectF();
            if (!mCanvasRect.contains(rect)) {
                if (rect.top < mCanvasRect.top) {
                    rect.offset(0, mCanvasRect.top - rect.top);
                }
                if (rect.bottom > mCanvasRect.bottom) {
                    rect.offset(0, mCanvasRect.bottom - rect.bottom);
                }
                if (rect.left < mCanvasRect.left) {
                    rect.offset(mCanvasRect.left - rect.left, 0);
                }
                if (rect.right > mCanvasRect.right) {
                    rect.offset(mCanvasRect.right - rect.right, 0);
                }
            }
            mBoxStartX = rect.left - mScreenStartX;
            mBoxStartY = rect.top - mScreenStartY;
        } else {
            mBoxStartX = (float) Math.floor(mBoxStartX);
            mBoxStartY = (float) Math.floor(mBoxStartY);
        }
    }

    /**
     * Turns a box outside the view into panning. With save, the box is first kept above the pad
     * exactly as in updatePad, and the final position becomes the Enter anchor. OffsetWidth, when
     * not 0, replaces the computed horizontal overflow. Nothing pans while the whole canvas
     * already fits in the view.
     */
    void updateBox(boolean isSave, float OffsetWidth) {
        if ((mScreenWidth != 0) && (mScreenHeight != 0)) {
            if (isSave) {
                if ((mScreenStartY + mBoxStartY + mBoxHeight) > mPadRect.top) {
                    float dy = mScreenStartY + mBoxStartY + mBoxHeight - mPadRect.top;
                    if (mMaxDeltaY - mDeltaY >= dy / mRatio) {
                        mActionListener.onChangePan(mDeltaX, mDeltaY + dy / mRatio);
                    } else {
                        if (mMaxDeltaY != mDeltaY) {
                            mActionListener.onChangePan(mDeltaX, mMaxDeltaY);
                            mActionListener.onMoveCanvas((mMaxDeltaY - mDeltaY)
                                    * mRatio - dy);
                        } else {
                            mActionListener.onMoveCanvas(0 - dy);
                        }
                    }
                    mBoxStartY = mPadRect.top - mBoxHeight - mScreenStartY;
                    updateLayout();
                }
            }
            if (!(new RectF(0, 0, mScreenWidth, mScreenHeight).contains(mCanvasRect))) {
                float ww;
                if (OffsetWidth == 0) {
                    if (mBoxStartX < 0) {
                        ww = -mBoxStartX;
                    } else {
                        ww = (mBoxStartX + mBoxHeight * mBoxRate) - mScreenWidth;
                    }
                } else {
                    ww = OffsetWidth;
                }

                // A box starting at -30 with ratio 2 pans left by 15 units and is placed at 0; a
                // right overflow of 40 pans right by 20 and puts the box flush with the right
                // margin.
                if ((mBoxStartX + mScreenStartX) < mScreenStartX) {
                    mActionListener.onChangePan(mDeltaX - ww / mRatio, mDeltaY);
                    mBoxStartX = 0;
                }
                if (mBoxStartX + mScreenStartX + (mBoxHeight * mBoxRate) > (mScreenWidth - mScreenStartX)) {
                    mActionListener.onChangePan(mDeltaX + ww / mRatio, mDeltaY);
                    mBoxStartX = (float) Math.floor(mScreenWidth - mScreenStartX - mScreenStartX
                            - (mBoxHeight * mBoxRate));
                }

                // For a box above the view, the canvas view is moved first, by at most the room
                // getDistanceMoved reports, and any remaining overflow becomes a vertical pan.
                // With mBoxStartY -60 and distance -40 the canvas moves 40 and the remaining 20 px
                // pan up by 10 units at ratio 2.
                if (mBoxStartY < 0) {
                    float distance = getDistanceMoved(mCanvasRect.bottom);
                    if (distance < 0) {
                        float offset = 0;
                        if ((0 - mBoxStartY) > -distance) {
                            offset = distance - mBoxStartY;
                        }
                        float delta = (0 - mBoxStartY) > -distance ? -distance : -mBoxStartY;
                        mActionListener.onMoveCanvas(delta);
                        if (offset > 0) {
                            mActionListener.onChangePan(mDeltaX, mDeltaY - offset / mRatio);
                        }
                    } else {
                        mActionListener.onChangePan(mDeltaX, mDeltaY + mBoxStartY / mRatio);
                    }

                    mBoxStartY = 0;

                }
            }

            mBoxStartX = (float) Math.floor(mBoxStartX);
            mBoxStartY = (float) Math.floor(mBoxStartY);

            if (isSave) {
                mDeltaSaveX = mDeltaX;
                mBoxSaveStartX = mBoxStartX;
                mBoxSaveStartY = mBoxStartY;
            }

            // The reference follows the box, so it is re-sent after every move.
            if (mReferenceBackground != null) {
                mDrawing.setReferenceBitmap(mReferenceBackground, getStrokeBoxRectF());
            }
        } else {
            mBoxStartX = (float) Math.floor(mBoxStartX);
            mBoxStartY = (float) Math.floor(mBoxStartY);
        }
    }

    /**
     * Pulls the pad back into the view and rebuilds the bar, auto-moving area, layout margins and
     * handle. The pad top must leave room for a maximum-height box above it; the bottom check
     * comes last, so on a view too short for both, the pad stays aligned to the bottom.
     * mAutoMoveArea is reused, so a boundary the user dragged keeps its offset.
     */
    void updateLayout() {
        float x = mPadRect.width();
        float y = mPadRect.height();

        if (mPadRect.left < 0) {
            mPadRect.left = 0;
            mPadRect.right = x;
        }
        if (mPadRect.right > mScreenWidth) {
            mPadRect.right = mScreenWidth;
            mPadRect.left = mScreenWidth - x;
        }
        if (mPadRect.top < 0) {
            mPadRect.top = 0;
            mPadRect.bottom = y;
        }
        if (mPadRect.top < (mScreenStartY + STROKE_BOX_HEIGHT_MAX)) {
            mPadRect.top = (mScreenStartY + STROKE_BOX_HEIGHT_MAX);
            mPadRect.bottom = mPadRect.top + y;
        }
        if (mPadRect.bottom > mScreenHeight + 1) {
            mPadRect.bottom = mScreenHeight;
            mPadRect.top = mScreenHeight - y;
        }
        mPadBarRect.set(mPadRect.left, mPadRect.top, mPadRect.right, mPadRect.top
                + (BUTTON_HEIGHT * mOnePT));
        if (isArabic) {
            mAutoMovingRect.set(mPadBarRect.left, mPadBarRect.bottom, mPadBarRect.left
                    + mAutoMoveArea, mPadRect.bottom);
        } else {
            mAutoMovingRect.set(mPadBarRect.left + mAutoMoveArea, mPadBarRect.bottom,
                    mPadBarRect.right, mPadRect.bottom);
        }
        if (mDrawing != null) {
            RectF rect = new RectF(mAutoMovingRect);
            rect.offset(-mPadRect.left, -mPadRect.top);
            mDrawing.updateRect(rect);
        }
        if (mRelative != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    (int) Math.ceil(mPadRect.width()), (int) Math.ceil(mPadRect.height()));
            if (isArabic) {
                layoutParams.rightMargin = (int) Math
                        .ceil(mScreenWidth - mPadRect.right);
            } else {

                layoutParams.leftMargin = (int) Math.ceil(mPadRect.left);
            }

            layoutParams.topMargin = (int) Math.floor(mPadRect.top);
            mRelative.setLayoutParams(layoutParams);
            if (btMoveHandler != null) {
                btMoveHandler.setLayoutParams(makeMovingHandlerLP());
            }
        }
    }

    /**
     * Integer box rect inset by half the outline width; used for painting the outline and for
     * hit-testing box drags.
     */
    Rect getStrokeBoxRect() {
        Rect rect = new Rect();
        rect.left = (int) Math.floor(mBoxStartX + mScreenStartX + (mOnePT * STROKE_BOX_WIDTH / 2));
        rect.top = (int) Math.floor(mBoxStartY + mScreenStartY + (mOnePT * STROKE_BOX_WIDTH / 2));
        rect.right = (int) Math.ceil(mBoxStartX + mScreenStartX + mBoxHeight * mBoxRate
                - (mOnePT * STROKE_BOX_WIDTH / 2));
        rect.bottom = (int) Math.ceil(mBoxStartY + mScreenStartY + mBoxHeight
                - (mOnePT * STROKE_BOX_WIDTH / 2));
        return rect;
    }

    /**
     * Screen box rect rounded outward, used for clamping, cropping and the frame buffer.
     */
    public RectF getStrokeBoxRectF() {
        RectF rect = new RectF();
        rect.left = (float) Math.floor(mBoxStartX + mScreenStartX);
        rect.top = (float) Math.floor(mBoxStartY + mScreenStartY);
        rect.right = (float) Math.ceil(mBoxStartX + mScreenStartX + mBoxHeight * mBoxRate);
        rect.bottom = (float) Math.ceil(mBoxStartY + mScreenStartY + mBoxHeight);
        return rect;
    }

    /**
     * Drawing area inset by STROKE_PAD_WIDTH dp on the left, right and bottom; after close it is
     * an empty rect.
     */
    public RectF getDrawingPadRectF() {

        RectF rect = new RectF();

        if (mPadRect == null || mPadBarRect == null) {
            return rect;
        }
        rect.left = mPadRect.left + (mOnePT * STROKE_PAD_WIDTH);
        rect.top = mPadBarRect.bottom;
        rect.right = mPadRect.right - (mOnePT * STROKE_PAD_WIDTH);
        rect.bottom = mPadRect.bottom - (mOnePT * STROKE_PAD_WIDTH);
        return rect;
    }

    /**
     * Reports how far the canvas view may still move. If the scaled canvas is taller than the
     * view, it returns mRealScreenStartY when the canvas bottom b is above the view bottom, else
     * 0. Otherwise it returns b minus the bottom the canvas would have if centred: view 1000,
     * canvas 600 and b 700 give 200 - 300 = -100.
     */
    private float getDistanceMoved(float b) {
        float distance = 0;
        if ((mBitmapHeight * mRatio) > mScreenHeight) {
            if (b < mScreenHeight) {
                distance = mRealScreenStartY;
            }
        } else {
            distance = (mScreenHeight - (mBitmapHeight * mRatio)) / 2 - (mScreenHeight - b);
        }
        return distance;
    }

    /**
     * Vertical bounds follow the raw start and pan. When mScreenStartX is positive the canvas is
     * narrower than the view and its left is fixed there; otherwise the pan shifts it, so deltaX
     * 100 at ratio 2 puts the left at -200.
     */
    private RectF getCanvasRectF() {
        RectF rect = new RectF();
        rect.top = mRealScreenStartY - (mDeltaY * mRatio);
        rect.bottom = mRealScreenStartY - (mDeltaY * mRatio)
                + (mBitmapHeight * mRatio);
        if (mScreenStartX > 0) {
            rect.left = mScreenStartX;
            rect.right = mScreenStartX + (mBitmapWidth * mRatio);
        }
        else {
            rect.left = 0 - (mDeltaX * mRatio);
            rect.right = 0 - (mDeltaX * mRatio) + (mBitmapWidth * mRatio);
        }
        return rect;
    }

    /**
     * Returns the live rect, so changes made through it move the pad.
     */
    public RectF getPadRectF() {
        return mPadRect;
    }

    /**
     * The largest height meeting three limits: box width within the pad width, box width within
     * the view between its side margins, and the box fitting above the pad. With pad and view 1080
     * wide, rate 4.09 and 1800 - 328 - 2 px above the pad, the result is 264.
     */
    private float getStrokeBoxHeightMax() {
        return Math.min(Math.min(mPadRect.width() / mBoxRate, (mScreenWidth - mScreenStartX * 2)
                / mBoxRate), mScreenHeight - mPadRect.height() - (mOnePT * STROKE_BOX_WIDTH / 2));
    }

    /**
     * Unlike getDrawingPadRectF this area has no inset.
     */
    public RectF getDrawingRectF() {
        return new RectF(mPadRect.left, mPadBarRect.bottom, mPadRect.right,
                mPadRect.bottom);
    }

    public void setInViewTouchState(boolean state) {
        mInViewTouchState = state;
    }

    /**
     * True only while a stylus-type stroke is in progress in the draw state.
     */
    public boolean isStroking() {
        return (mIsStrokeDrawing && ((mState == STATE_DRAW) ? true : false));
    }

    public boolean isFirstCanvasTouch() {
        return isFirstCanvasTouch;
    }

    /**
     * Returns false once close has run, and consumes without work while stopped, when onPreTouch
     * claims the event, or in the in-view state. A second pointer cancels the stroke and cleans
     * the eraser. onTouchSelection updates the state first; in the draw state the event is shifted
     * into drawing-area coordinates below the bar before it reaches the drawing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mToolAndActionMap == null) {
            return false;
        }

        if (mDrawing == null) {
            return false;
        }

        if (mActionListener == null) {
            return false;
        }

        if (!mEnable) {
            return true;
        }
        if (mActionListener.onPreTouch(event)) {
            return true;
        }

        if (mInViewTouchState) {
            return true;
        }

        if (isFirstCanvasTouch) {
            isFirstCanvasTouch = false;
        }

        int pointerCount = event.getPointerCount();
        if (pointerCount > 1) {
            mActionListener.onCancelStroke();
            if (mDrawing != null) {
                mDrawing.cleanEraser();
            }
            mDrawing.refresh();
            updateFrameBuffer();
            return true;
        }

        onTouchSelection(event);

        int eventAction = event.getAction() & MotionEvent.ACTION_MASK;
        RectF rect = new RectF(0, 0, mPadRect.width(),
                mPadRect.height() - mPadBarRect.height());
        if (mState == STATE_DRAW) {
            event.offsetLocation(-mPadRect.left, -(mPadRect.top + mPadBarRect.height()));

            int toolType = event.getToolType(0);
            // 2: stroke, 3: eraser, 4: remover
            int action = mToolAndActionMap.get(toolType);

            float x = event.getX();
            float y = event.getY();
            // For sound only, the point is clamped into the drawing area. Leaving the area sends
            // the sound engine a one-off UP and skips haptics, then the real location is restored
            // and sound re-enabled for the next event.
            if (event.getPointerCount() < 2 && (action == 2 || action == 3 || action == 4)) {
                if (bIsSupport && (mSmps != null)) {
                    // Erasing switches the sound to the eraser on DOWN and back to the chosen pen
                    // on UP.
                    if (action == 3 || action == 4) {
                        if (eventAction == MotionEvent.ACTION_DOWN) {
                            mSmps.setActivePen(mIndexEraser);
                        } else if (eventAction == MotionEvent.ACTION_UP) {
                            mSmps.setActivePen(activePen);
                        }
                    }
                }
                x = event.getX();
                y = event.getY();
                float xx = x, yy = y;
                if (x < rect.left) {
                    xx = rect.left;
                    isSoundEnabled = false;
                } else if (x > (rect.left + rect.width())) {
                    xx = rect.left + rect.width();
                    isSoundEnabled = false;
                }
                if (y < rect.top) {
                    yy = rect.top;
                    isSoundEnabled = false;
                } else if (y > (rect.top + rect.height())) {
                    yy = rect.top + rect.height();
                    isSoundEnabled = false;
                }

                event.setLocation(xx, yy);
                if (isSoundEnabled) {
                    if (bIsSupport && (mSmps != null)) {
                        mSmps.generateSound(event);
                    }
                    if (eventAction == MotionEvent.ACTION_DOWN) {
                        mOldX = x;
                        mOldY = y;
                    } else if (eventAction == MotionEvent.ACTION_MOVE) {
                        if (mHapticEffect != null) {
                            mHapticEffect.playEffectByDistance(mOldX, mOldY, x, y);
                        }
                        mOldX = x;
                        mOldY = y;
                    } else if (eventAction == MotionEvent.ACTION_UP) {
                        if (mHapticEffect != null) {
                            mHapticEffect.stopAllEffect();
                        }
                    }
                }
                else {
                    if (bIsSupport && (mSmps != null)) {
                        int eventActionTmp = event.getAction();
                        event.setAction(MotionEvent.ACTION_UP);
                        mSmps.generateSound(event);
                        event.setAction(eventActionTmp);
                    }
                }
                event.setLocation(x, y);
                isSoundEnabled = true;
            }
            
            if (event.getPointerCount() >= 2) {
                mIsMultiTouch = true;
            } else {
                mIsMultiTouch = false;
            }

            // When the action changes between events, an unfinished gesture of the previous tool
            // is ended: a stroke is cancelled, and the eraser or remover receives the stored event
            // turned into UP.
            if (preToolType != action) {
                if (mDrawing != null) {
                    mDrawing.refresh();
                    updateFrameBuffer();
                }

                if (preEvent != null && preEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    if (preToolType == 2) {
                        mActionListener.onCancelStroke();
                        preEvent = null;
                    }
                    if (preToolType == 3) {
                        preEvent.setAction(MotionEvent.ACTION_UP);
                        mDrawing.onTouchEraser(preEvent);
                        preEvent = null;
                    }
                    if (preToolType == 4) {
                        preEvent.setAction(MotionEvent.ACTION_UP);
                        mDrawing.onTouchRemover(preEvent);
                        preEvent = null;
                    }
                }
            }

            // A copy is kept because the event object is reused after dispatch.
            if (action == 2) {
                mIsStrokeDrawing = true;
                mDrawing.onTouchInput(event);
                preEvent = MotionEvent.obtain(event);
            } else {
                mIsStrokeDrawing = false;
                // Erase and remove only act inside the drawing area. A MOVE with no stored event
                // is turned into DOWN, so a gesture entering from outside starts cleanly. The
                // listener gets the event with the box origin and scale to apply it to the canvas;
                // action code 5 reaches only the listener.
                if (action == 3 || action == 4 || action == 5) {
                    if (rect.contains(event.getX(), event.getY())) {
                        if (eventAction == MotionEvent.ACTION_MOVE && preEvent == null) {
                            event.setAction(MotionEvent.ACTION_DOWN);
                        }
                        if (action == 3) {
                            mDrawing.onTouchEraser(event);
                        } else if (action == 4) {
                            mDrawing.onTouchRemover(event);
                        }
                        if (!mIsMultiTouch) {
                            mActionListener.onViewTouchEvent(event, mBoxStartX + mScreenStartX,
                                    mBoxStartY + mScreenStartY, mBoxHeight
                                    / (mPadRect.height() - mPadBarRect.height()),
                                mBoxHeight
                                    / (mPadRect.height() - mPadBarRect.height()));
                        }
                        // During the gesture only the frame buffer is redrawn; the full re-crop
                        // waits for UP or CANCEL.
                        if (eventAction != MotionEvent.ACTION_UP
                                && eventAction != MotionEvent.ACTION_CANCEL) {

                            updateFrameBuffer();
                        } else {
                            updatePad();
                        }
                        preEvent = MotionEvent.obtain(event);
                    } else if (preEvent != null) {
                        if (preEvent.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_CANCEL) {
                            event.setAction(MotionEvent.ACTION_UP);
                            if (action == 3) {
                                mDrawing.onTouchEraser(event);
                            } else if (action == 4) {
                                mDrawing.onTouchRemover(event);
                            }
                            if (!mIsMultiTouch) {
                                mActionListener.onViewTouchEvent(event, mBoxStartX + mScreenStartX,
                                        mBoxStartY + mScreenStartY, mBoxHeight
                                        / (mPadRect.height() - mPadBarRect.height()),
                                        mBoxHeight
                                        / (mPadRect.height() - mPadBarRect.height()));
                            }
                            preEvent = null;
                            updatePad();
                        }
                    }
                }
            }
            preToolType = action;
        }

        // onPostTouch runs after every event that got past the early guards, whatever branch
        // handled it.
        if (mActionListener != null) {
            mActionListener.onPostTouch(event);
        }

        return true;
    }

    /**
     * ACTION_DOWN picks the state by hit-testing; MOVE applies it using the difference to the
     * previous point; UP, CANCEL or a second pointer commits box and pad changes. Every path
     * except a missing drawing returns true, and onTouchEvent ignores the result.
     */
    private boolean onTouchSelection(MotionEvent event) {
        if (mDrawing == null) {
            return false;
        }
        RectF rect = new RectF();
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        float x = event.getX();
        float y = event.getY();

        float xx = mPrePoint.x - x;
        float yy = mPrePoint.y - y;

        switch (action) {
        case MotionEvent.ACTION_MOVE:
            if (mState == STATE_BOX_MOVE) {
                mBoxStartX -= xx;
                mBoxStartY -= yy;
                checkBox();
            } else if (mState == STATE_BOX_RESIZE) {
                if (mBoxHeightChange) {
                    float mBoxWidth = (float) Math.ceil(mBoxStartX + mBoxHeight * mBoxRate);
                    mBoxHeight = event.getY() - mBoxStartY - mScreenStartY;
                    mBoxHeight = (float) Math.floor(mBoxHeight);
                    if (isArabic) {
                        if (mBoxHeight < STROKE_BOX_HEIGHT_LIMIT) {
                            mBoxHeight = STROKE_BOX_HEIGHT_LIMIT;
                        }
                        if (mBoxHeight * mBoxRate > mPadRect.width()) {
                            mBoxHeight = mPadRect.width() / mBoxRate;
                        }
                        mBoxStartX = mBoxWidth - mBoxHeight * mBoxRate;
                    }
                    checkBox();
                }
            } else if (mState == STATE_PAD_MOVE) {
                mPadRect.offset(-xx, -yy);
                updateLayout();
                // If the pad is dragged below the canvas bottom, the canvas moves by the gap, the
                // box keeps its distance from the canvas bottom, and the pad top snaps to that
                // bottom.
                if (mPadRect.top > mCanvasRect.bottom) {
                    float y1 = mCanvasRect.bottom - mBoxStartY
                            - mScreenStartY;
                    mActionListener.onMoveCanvas(mPadRect.top - mCanvasRect.bottom);
                    mBoxStartY = mCanvasRect.bottom - y1 - mScreenStartY;
                    mPadRect.offset(0, mCanvasRect.bottom - mPadRect.top);
                }
            } else if (mState == STATE_PAD_MOVING_RECT) {
                // The boundary follows the finger but stays between a fifth and a half of the bar
                // width in RTL and between a half and four fifths in LTR; on a 1080 px bar the LTR
                // range is 540 to 864.
                if (isArabic) {
                    mAutoMoveArea -= xx;
                    if (mAutoMoveArea > (mPadBarRect.width() / 2)) {
                        mAutoMoveArea = mPadBarRect.width() / 2;
                    }
                    if (mAutoMoveArea < (mPadBarRect.width() / 5)) {
                        mAutoMoveArea = mPadBarRect.width() / 5;
                    }
                    mAutoMovingRect.right = mPadBarRect.left + mAutoMoveArea;
                } else {
                    mAutoMoveArea -= xx;
                    if (mAutoMoveArea < (mPadBarRect.width() / 2)) {
                        mAutoMoveArea = mPadBarRect.width() / 2;
                    }
                    if (mAutoMoveArea > (mPadBarRect.width() * 4 / 5)) {
                        mAutoMoveArea = mPadBarRect.width() * 4 / 5;
                    }
                    mAutoMovingRect.left = mPadBarRect.left + mAutoMoveArea;
                }
                rect.set(mAutoMovingRect);
                rect.offset(-mPadRect.left, -mPadRect.top);
                if (btMoveHandler != null) {
                    btMoveHandler.setLayoutParams(makeMovingHandlerLP());
                    invalidate();
                }
                mDrawing.updateRect(rect);

            }
            mPrePoint.x = x;
            mPrePoint.y = y;

            if (mState == STATE_BOX_MOVE
                || mState == STATE_BOX_RESIZE
                || mState == STATE_PAD_MOVE
                || mState == STATE_PAD_MOVING_RECT) {
                invalidate();

                // Box drags refresh the pad from the frame buffer only; the real crop runs on UP.
                if (mState == STATE_BOX_MOVE
                    || mState == STATE_BOX_RESIZE) {
                    refresh();

                    updateFrameBuffer();
                }
            }
            return true;
        case MotionEvent.ACTION_DOWN:

            mPrePoint.x = x;
            mPrePoint.y = y;
            if (mPadRect.contains(x, y)) {
                // Only the middle of the bar, 70 px either side of centre, starts a pad drag; the
                // rest of the bar sets no state.
                if (mPadBarRect.contains(x, y)) {
                    rect.set(mPadBarRect.left + mPadBarRect.width() / 2 - 70,
                            mPadBarRect.top, mPadBarRect.left + mPadBarRect.width() / 2 + 70,
                            mPadBarRect.bottom);
                    if (rect.contains(x, y)) {
                        mState = STATE_PAD_MOVE;
                    } else {
                        mState = STATE_NONE;
                    }
                } else {
                    mState = STATE_DRAW;
                    // Below the bar the default is drawing, unless the touch lands on the
                    // auto-moving handle, which starts a boundary drag.
                    if (isArabic) {
                        rect.set(mAutoMovingRect.right
                                - (int) (PAD_HANDLE_WIDTH / 2.0f * mOnePT),
                                mAutoMovingRect.top,
                                mAutoMovingRect.right
                                        + (int) (PAD_HANDLE_WIDTH / 2.0f * mOnePT),
                                mAutoMovingRect.top
                                        + (int) (PAD_HANDLE_HEIGHT * mOnePT));
                    } else {
                        rect.set(mAutoMovingRect.left
                                - (int) (PAD_HANDLE_WIDTH / 2.0f * mOnePT),
                                mAutoMovingRect.top,
                                mAutoMovingRect.left
                                        + (int) (PAD_HANDLE_WIDTH / 2.0f * mOnePT),
                                mAutoMovingRect.top
                                        + (int) (PAD_HANDLE_HEIGHT * mOnePT));
                    }
                    if (rect.contains(x, y)) {
                        mState = STATE_PAD_MOVING_RECT;
                    }
                }

            } else {
                // Inside the box, the corner handle starts a resize and any other point a box
                // move. The LTR handle area reaches STROKE_BOX_RESIZE dp beyond the corner, while
                // the RTL one lies inside the box.
                if (getStrokeBoxRect().contains((int) x, (int) y)) {
                    mState = STATE_BOX_MOVE;
                    if (isArabic) {
                        rect.set(
                                (int) (mBoxStartX + mScreenStartX),
                                (int) (mBoxStartY + mScreenStartY + mBoxHeight - (STROKE_BOX_RESIZE * mOnePT)),
                                (int) (mBoxStartX + mScreenStartX + (STROKE_BOX_RESIZE * mOnePT)),
                                (int) (mBoxStartY + mScreenStartY + mBoxHeight));
                        rect.offset(STROKE_BOX_RESIZE_GAP, -STROKE_BOX_RESIZE_GAP);
                    } else {
                        rect.set(
                                (int) (mBoxStartX + mScreenStartX + (mBoxHeight * mBoxRate) - (STROKE_BOX_RESIZE * mOnePT)),
                                (int) (mBoxStartY + mScreenStartY + mBoxHeight - (STROKE_BOX_RESIZE * mOnePT)),
                                (int) (mBoxStartX + mScreenStartX + (mBoxRate * mBoxHeight) + (STROKE_BOX_RESIZE * mOnePT)),
                                (int) (mBoxStartY + mScreenStartY + mBoxHeight + (STROKE_BOX_RESIZE * mOnePT)));
                        rect.offset(-STROKE_BOX_RESIZE_GAP, -STROKE_BOX_RESIZE_GAP);
                    }

                    if (rect.contains(x, y)) {
                        mState = STATE_BOX_RESIZE;
                    }
                } else {
                    mState = STATE_NONE;
                }
            }
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_POINTER_DOWN:
            // Only box moves save the Enter anchor; a resize first hands the new height to the
            // drawing, and all three re-crop the pad. STATE_DRAW is left unchanged here, so
            // drawing continues to be handled by onTouchEvent.
            if (mState == STATE_BOX_MOVE
                || mState == STATE_PAD_MOVE
                || mState == STATE_BOX_RESIZE) {
                if (mState == STATE_BOX_RESIZE) {
                    mDrawing.setHeightAndRate(mBoxHeight, mBoxRate);
                }
                mBoxStartX = (float) Math.floor(mBoxStartX);
                mBoxStartY = (float) Math.floor(mBoxStartY);

                updateBox(mState == STATE_BOX_MOVE, 0);
                updatePad();
                mState = STATE_NONE;
                invalidate();
            }
            return true;
        }
        return true;
    }

    /**
     * Builds the pad container with the drawing view first. Left, right and enter are placed from
     * the left edge and up, down and close from the right, each step BUTTON_WIDTH + BUTTON_PADDING
     * dp: on a phone they sit 8, 65 and 122 dp from their edges. Transparent ripple buttons take
     * the clicks; icons are separate image views added afterwards at the same places.
     */
    private RelativeLayout makeLayout() {
        RelativeLayout relative = new RelativeLayout(mContext);
        RippleDrawable layout = new RippleDrawable(
                new ColorStateList(
                        new int[][] { new int[] { android.R.attr.state_pressed } },
                        new int[] { Color.argb(0x1E, 0x00, 0x00,
                                0x00) }), null, null);

        relative.setBackground(layout);

        if (mDrawing != null) {
            relative.addView(mDrawing);
        }

        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams((int) (BUTTON_WIDTH * mOnePT),
                (int) (BUTTON_HEIGHT * mOnePT));
        ImageButton leftButton = new ImageButton(mContext);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams1.leftMargin = (int) (BUTTON_SMALL_PADDING * mOnePT);

        leftButton.setLayoutParams(layoutParams1);
        leftButton.setFocusable(true);
        leftButton.setContentDescription(getResourceString("string_move_left"));
        layout = new RippleDrawable(new ColorStateList(
                new int[][] { new int[] { android.R.attr.state_pressed } },
                new int[] { Color.argb(0x1E, 0x00, 0x00, 0x00) }), null, null);
        // A disabled button gets a state list holding only the focus image, and its icon switches
        // to the dim version.
        if (mLeftButton) {
            leftButton.setBackground(layout);
        } else {
            leftButton.setBackground(setDrawableSelectImg(null, null, "zoompad_menu_focus",
                    BUTTON_WIDTH, BUTTON_HEIGHT));
        }

        layoutParams1 = new RelativeLayout.LayoutParams((int) (BUTTON_WIDTH * mOnePT),
                (int) (BUTTON_HEIGHT * mOnePT));
        ImageButton rightButton = new ImageButton(mContext);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams1.leftMargin = (int) ((BUTTON_SMALL_PADDING + BUTTON_PADDING
                    + BUTTON_WIDTH) * mOnePT);
        rightButton.setLayoutParams(layoutParams1);
        rightButton.setFocusable(true);
        rightButton.setContentDescription(getResourceString("string_move_right"));
        layout = new RippleDrawable(new ColorStateList(
                new int[][] { new int[] { android.R.attr.state_pressed } },
                new int[] { Color.argb(0x1E, 0x00, 0x00, 0x00) }), null, null);

        if (mRightButton) {
            rightButton.setBackground(layout);
        } else {
            rightButton.setBackground(setDrawableSelectImg(null, null, "zoompad_menu_focus",
                    BUTTON_WIDTH, BUTTON_HEIGHT));
        }
        layoutParams1 = new RelativeLayout.LayoutParams((int) (BUTTON_WIDTH * mOnePT),
                (int) (BUTTON_HEIGHT * mOnePT));
        ImageButton enterButton = new ImageButton(mContext);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams1.leftMargin = (int) ((BUTTON_SMALL_PADDING + BUTTON_PADDING * 2
                    + (BUTTON_WIDTH * 2)) *
                    mOnePT);
        enterButton.setLayoutParams(layoutParams1);
        enterButton.setFocusable(true);
        enterButton.setContentDescription(getResourceString("string_enter"));
        layout = new RippleDrawable(new ColorStateList(
                new int[][] { new int[] { android.R.attr.state_pressed } },
                new int[] { Color.argb(0x1E, 0x00, 0x00, 0x00) }), null, null);

        if (mEnterButton) {
            enterButton.setBackground(layout);
        } else {
            enterButton.setBackground(setDrawableSelectImg(null, null, "zoompad_menu_focus",
                    BUTTON_WIDTH, BUTTON_HEIGHT));
        }

        layoutParams1 = new RelativeLayout.LayoutParams((int) (BUTTON_WIDTH * mOnePT),
                (int) (BUTTON_HEIGHT * mOnePT));
        ImageButton upButton = new ImageButton(mContext);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams1.rightMargin = (int) ((BUTTON_SMALL_PADDING + BUTTON_PADDING * 2
                    + (BUTTON_WIDTH * 2)) *
                    mOnePT);
        upButton.setLayoutParams(layoutParams1);
        upButton.setFocusable(true);
        upButton.setContentDescription(getResourceString("string_move_up"));
        layout = new RippleDrawable(new ColorStateList(
                new int[][] { new int[] { android.R.attr.state_pressed } },
                new int[] { Color.argb(0x1E, 0x00, 0x00, 0x00) }), null, null);

        if (mUpButton) {
            upButton.setBackground(layout);
        } else {
            upButton.setBackground(setDrawableSelectImg(null, null, "zoompad_menu_focus",
                    BUTTON_WIDTH, BUTTON_HEIGHT));
        }

        layoutParams1 = new RelativeLayout.LayoutParams((int) (BUTTON_WIDTH * mOnePT),
                (int) (BUTTON_HEIGHT * mOnePT));
        ImageButton downButton = new ImageButton(mContext);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams1.rightMargin = (int) ((BUTTON_SMALL_PADDING + BUTTON_PADDING + (BUTTON_WIDTH)) * mOnePT);
        downButton.setLayoutParams(layoutParams1);
        downButton.setFocusable(true);
        downButton.setContentDescription(getResourceString("string_move_down"));
        layout = new RippleDrawable(new ColorStateList(
                new int[][] { new int[] { android.R.attr.state_pressed } },
                new int[] { Color.argb(0x1E, 0x00, 0x00, 0x00) }), null, null);

        if (mDownButton) {
            downButton.setBackground(layout);
        } else {
            downButton.setBackground(setDrawableSelectImg(null, null, "zoompad_menu_focus",
                    BUTTON_WIDTH, BUTTON_HEIGHT));
        }

        RelativeLayout.LayoutParams layoutParamsClose =
                new RelativeLayout.LayoutParams((int) (BUTTON_WIDTH * mOnePT),
                        (int) (BUTTON_HEIGHT * mOnePT));
        ImageButton closeButton = new ImageButton(mContext);
        layoutParamsClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParamsClose.rightMargin = (int) (BUTTON_SMALL_PADDING * mOnePT);
        closeButton.setLayoutParams(layoutParamsClose);
        closeButton.setFocusable(true);
        closeButton.setContentDescription(getResourceString("string_close"));
        layout = new RippleDrawable(new ColorStateList(
                new int[][] { new int[] { android.R.attr.state_pressed } },
                new int[] { Color.argb(0x1E, 0x00, 0x00, 0x00) }), null, null);
        closeButton.setBackground(layout);
        relative.addView(leftButton);
        relative.addView(rightButton);
        relative.addView(upButton);
        relative.addView(downButton);
        relative.addView(enterButton);
        relative.addView(closeButton);

        ImageView leftButtonImg = new ImageView(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (BUTTON_WIDTH * mOnePT),
                (int) (BUTTON_HEIGHT * mOnePT));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.leftMargin = (int) (BUTTON_SMALL_PADDING * mOnePT);
        leftButtonImg.setLayoutParams(layoutParams);
        if (mLeftButton) {
            leftButtonImg.setBackground(setDrawableImg("zoompad_menu_left",
                    BUTTON_WIDTH, BUTTON_HEIGHT));
        } else {
            leftButtonImg.setBackground(setDrawableImg("zoompad_menu_left_dim",
                    BUTTON_WIDTH, BUTTON_HEIGHT));
        }

        ImageView rightButtonImg = new ImageView(mContext);
        layoutParams = new RelativeLayout.LayoutParams((int) (BUTTON_WIDTH * mOnePT),
                (int) (BUTTON_HEIGHT * mOnePT));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.leftMargin = (int) ((BUTTON_WIDTH + BUTTON_SMALL_PADDING + BUTTON_PADDING)
                * mOnePT);
        rightButtonImg.setLayoutParams(layoutParams);

        if (mRightButton) {
            rightButtonImg.setBackground(setDrawableImg("zoompad_menu_right",
                    BUTTON_WIDTH, BUTTON_HEIGHT));
        } else {
            rightButtonImg.setBackground(setDrawableImg("zoompad_menu_right_dim",
                    BUTTON_WIDTH, BUTTON_HEIGHT));
        }

        ImageView upButtonImg = new ImageView(mContext);
        layoutParams = new RelativeLayout.LayoutParams((int) (BUTTON_WIDTH * mOnePT),
                (int) (BUTTON_HEIGHT * mOnePT));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.rightMargin = (int) ((BUTTON_SMALL_PADDING + BUTTON_PADDING * 2 + (BUTTON_WIDTH * 2))
                * mOnePT);
        upButtonImg.setLayoutParams(layoutParams);

        if (mUpButton) {
            upButtonImg.setBackground(setDrawableImg("zoompad_menu_up",
                    BUTTON_WIDTH, BUTTON_HEIGHT));
        } else {
            upButtonImg.setBackground(setDrawableImg("zoompad_menu_up_dim",
                    BUTTON_WIDTH, BUTTON_HEIGHT));
        }

        ImageView downButtonImg = new ImageView(mContext);
        layoutParams = new RelativeLayout.LayoutParams((int) (BUTTON_WIDTH * mOnePT),
                (int) (BUTTON_HEIGHT * mOnePT));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.rightMargin = (int) ((BUTTON_WIDTH + BUTTON_PADDING + BUTTON_SMALL_PADDING)
                * mOnePT);
        downButtonImg.setLayoutParams(layoutParams);

        if (mDownButton) {
            downButtonImg.setBackground(setDrawableImg("zoompad_menu_down",
                    BUTTON_WIDTH, BUTTON_HEIGHT));
        } else {
            downButtonImg.setBackground(setDrawableImg("zoompad_menu_down_dim",
                    BUTTON_WIDTH, BUTTON_HEIGHT));
        }

        ImageView enterButtonImg = new ImageView(mContext);
        layoutParams = new RelativeLayout.LayoutParams((int) (BUTTON_WIDTH * mOnePT),
                (int) (BUTTON_HEIGHT * mOnePT));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.leftMargin = (int) ((BUTTON_SMALL_PADDING + BUTTON_PADDING * 2 + (BUTTON_WIDTH * 2))
                * mOnePT);
        enterButtonImg.setLayoutParams(layoutParams);

        if (mEnterButton) {
            enterButtonImg.setBackground(setDrawableImg("zoompad_menu_enter",
                    BUTTON_WIDTH, BUTTON_HEIGHT));
        } else {
            enterButtonImg.setBackground(setDrawableImg("zoompad_menu_enter_dim",
                    BUTTON_WIDTH, BUTTON_HEIGHT));
        }

        ImageView closeButtonImg = new ImageView(mContext);
        RelativeLayout.LayoutParams layoutParamsForCloseButtonImg =
                new RelativeLayout.LayoutParams((int) (BUTTON_WIDTH * mOnePT),
                        (int) (BUTTON_HEIGHT * mOnePT));
        layoutParamsForCloseButtonImg.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParamsForCloseButtonImg.rightMargin = (int) (BUTTON_SMALL_PADDING * mOnePT);
        closeButtonImg.setLayoutParams(layoutParamsForCloseButtonImg);

        closeButtonImg.setBackground(setDrawableImg("zoompad_menu_close",
                BUTTON_WIDTH, BUTTON_HEIGHT));

        ImageView handlerImg = new ImageView(mContext);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                (int) (BUTTON_MIDDLE_WIDTH * mOnePT), (int) (BUTTON_HEIGHT * mOnePT));

        layoutParams2 = new RelativeLayout.LayoutParams((int) (BUTTON_MIDDLE_WIDTH * mOnePT),
                (int) (BUTTON_HEIGHT * mOnePT));
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        handlerImg.setLayoutParams(layoutParams2);
        handlerImg.setBackground(setDrawableImg("zoompad_handler", BUTTON_WIDTH,
                BUTTON_HEIGHT));

        relative.addView(leftButtonImg);
        relative.addView(rightButtonImg);
        relative.addView(upButtonImg);
        relative.addView(downButtonImg);
        relative.addView(enterButtonImg);
        relative.addView(closeButtonImg);
        relative.addView(handlerImg);

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLeftButton) {
                    setButtonState(STATE_BTN_LEFT, false);
                }
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRightButton) {
                    setButtonState(STATE_BTN_RIGHT, false);
                }
            }
        });
        upButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUpButton) {
                    setButtonState(STATE_BTN_UP, false);
                }
            }
        });
        downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDownButton) {
                    setButtonState(STATE_BTN_DOWN, false);
                }
            }
        });
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEnterButton) {
                    setButtonState(STATE_BTN_ENTER, false);
                }
            }
        });
        // Closing is refused while a gesture is still moving, so a stroke is not cut off by the
        // pad disappearing.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preEvent != null) {
                    if (preEvent.getAction() == MotionEvent.ACTION_MOVE) {
                        return;
                    }
                }
                stop();
            }
        });
        return relative;
    }

    /**
     * Builds a state list from up to three images. Only the names given are added; with just a
     * focused name, as the layout uses, the button shows the image only while focused. The
     * selected image serves both pressed and selected states.
     */
    StateListDrawable setDrawableSelectImg(String normal, String selected,
            String focused, int width, int height) {
        StateListDrawable res = new StateListDrawable();
        Drawable d;
        if (normal != null) {
            d = setDrawableImg(normal, width, height);
            res.addState(new int[]
                { -android.R.attr.state_pressed,
                        -android.R.attr.state_selected, -android.R.attr.state_focused },
                    d);
        }
        if (selected != null) {
            d = setDrawableImg(selected, width, height);
            res.addState(new int[] { android.R.attr.state_pressed }, d);
        }
        if (focused != null) {
            d = setDrawableImg(focused, width, height);
            res.addState(new int[] { android.R.attr.state_focused }, d);
        }
        if (selected != null) {
            d = setDrawableImg(selected, width, height);
            res.addState(new int[] { android.R.attr.state_selected }, d);
        }
        return res;
    }

    /**
     * The app's own drawable of the same name is used before the SDK package's. A non-bitmap
     * drawable is rasterised at its intrinsic size; an unresolved name, missing context or missing
     * SDK resources give null.
     */
    Bitmap setDrawableBitmap(String name, int width, int height) {
        Bitmap bitmap = null;
        if ((mContext == null) || (mSdkResources == null)) {
            return bitmap;
        }
        final Resources resources = mContext.getResources();

        int resID = resources.getIdentifier(name, "drawable", mContext.getPackageName());

        if (resID == 0) {
            resID = mSdkResources.getIdentifier(name, "drawable", Spen.getSpenPackageName());
            if (resID == 0) {
                return null;
            }
            Drawable drawable = resizeImage(mSdkResources, resID, width, height);
            if (drawable != null) {
                if (drawable instanceof BitmapDrawable) {
                    return ((BitmapDrawable) drawable).getBitmap();
                } else {
                    bitmap = Bitmap.createBitmap(
                            drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas bitmapCanvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, bitmapCanvas.getWidth(),
                            bitmapCanvas.getHeight());
                    drawable.draw(bitmapCanvas);
                }
            }
        } else {
            Drawable drawable = resizeImage(resources, resID, width, height);
            if (drawable != null) {
                if (drawable instanceof BitmapDrawable) {
                    return ((BitmapDrawable) drawable).getBitmap();
                } else {
                    bitmap = Bitmap.createBitmap(
                            drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas bitmapCanvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, bitmapCanvas.getWidth(),
                            bitmapCanvas.getHeight());
                    drawable.draw(bitmapCanvas);
                }
            }
        }
        return bitmap;
    }

    /**
     * Same lookup order as setDrawableBitmap, returning the scaled drawable.
     */
    Drawable setDrawableImg(String name, int width, int height) {
        if ((mContext == null) || (mSdkResources == null)) {
            return null;
        }
        final Resources resources = mContext.getResources();

        int resID = resources.getIdentifier(name, "drawable", mContext.getPackageName());

        if (resID == 0) {
            resID = mSdkResources.getIdentifier(name, "drawable", Spen.getSpenPackageName());
            if (resID == 0) {
                return null;
            }
            return resizeImage(mSdkResources, resID, width, height);
        }
        return resizeImage(resources, resID, width, height);
    }

    /**
     * Strings come only from the SDK package; an unknown name or missing resources give null.
     */
    String getResourceString(String name) {
        String description = null;
        try {
            if (mSdkResources != null) {
                int resID = mSdkResources.getIdentifier(name, "string",
                        Spen.getSpenPackageName());
                if (resID == 0) {
                    return null;
                }
                description = mSdkResources.getString(resID);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return description;
    }

    /**
     * Converts dp to pixels with rounding: 31 dp at density 1.5 gives 47.
     */
    int getIntValueAppliedDensity(float val) {
        return Math.round(val * mOnePT);
    }

    /**
     * Decodes the resource and scales it to the given size in dp, applying the display density.
     **/
    Drawable resizeImage(Resources res, int res_id, int dstWidth,
            int dstHeight) {
        // The size is given in dp: a 64 by 64 source asked for at 32 dp on density 2 becomes 64
        // px, a scale of 1, while at density 3 it becomes 96 px, a scale of 1.5. A resource that
        // fails to decode gives null.
        InputStream input = res.openRawResource(res_id);
        Bitmap source = SpenScreenCodecDecoder.decodeStream(input);
        if (source == null) {
            return null;
        }

        int srcWidth = source.getWidth();
        int srcHeight = source.getHeight();

        int realWidth = getIntValueAppliedDensity(dstWidth);
        int realHeight = getIntValueAppliedDensity(dstHeight);

        float scaleWidth = ((float) realWidth) / srcWidth;
        float scaleHeight = ((float) realHeight) / srcHeight;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap dstBitmap = Bitmap.createBitmap(source, 0, 0, srcWidth,
                srcHeight, matrix, true);
        return new BitmapDrawable(res, dstBitmap);
    }

    /**
     * Refreshes the drawing only when it is not already refreshed, which avoids repeated work when
     * several callers flush in a row.
     */
    public void refresh() {
        if (mDrawing != null && !mDrawing.isRefreshed()) {
            mDrawing.refresh();
        }
    }

    /**
     * Detaches backgrounds and images from a view tree, depth first. AdapterView does not support
     * removeAllViews, so its adapter is cleared instead.
     */
    void unbindDrawables(View view) {
        if (view == null) {
            return;
        }
        view.setBackground(null);

        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }

            if (!(view instanceof AdapterView)) {
                ((ViewGroup) view).removeAllViews();
            } else {
                ((AdapterView<?>) view).setAdapter(null);
                view = null;
            }
        }

        if (view instanceof SeekBar) {
            ((SeekBar) view).setProgressDrawable(null);
        }

        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
            ((ImageView) view).setImageBitmap(null);
        }

        if (view instanceof ImageButton) {
            ((ImageButton) view).setImageDrawable(null);
            ((ImageButton) view).setImageBitmap(null);
        }
    }

    /**
     * Callbacks through which the pad drives the host canvas; every pan, canvas move, crop and
     * mapped stroke goes through here.
     */
    public interface ActionListener {
        void onStop();

        /**
         * Asks the host to shift the canvas view by the given pixel offset; the pad passes
         * vertical distances here.
         */
        boolean onMoveCanvas(float offsetX);

        /**
         * Sets the pan in canvas units; the pad divides pixel distances by the zoom ratio before
         * calling.
         */
        void onChangePan(float deltaX, float deltaY);

        /**
         * Fills the given bitmap with the canvas region under the box rect, using the scale of box
         * height to drawing height.
         */
        void onCropBitmap(Bitmap reference, RectF rect, float scaleX, float scaleY);

        /**
         * Delivers an erase or remove event in drawing-area coordinates with the box origin on
         * screen and the scale to map it onto the canvas.
         */
        void onViewTouchEvent(MotionEvent event, float offsetX, float offsetY, float scaleX,
                float scaleY);

        /**
         * Delivers a stroke event already mapped to canvas-relative coordinates by
         * absoluteCoordinate.
         */
        void onUpdate(MotionEvent event);

        void onCancelStroke();

        /**
         * Returning true consumes the event before the pad handles it.
         */
        boolean onPreTouch(MotionEvent event);

        boolean onPostTouch(MotionEvent event);
        
        /**
         * Called from the posted relayout while the box position is held relative to the canvas,
         * so the host may reposition the canvas here.
         */
        void onSizeChanged();
    }


}
