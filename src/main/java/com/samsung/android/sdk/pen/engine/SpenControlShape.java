/*
 * Presents a shape object that carries text as a selectable control, with an on-screen text editor
 * laid over the shape's text area. The text lives in two places: on the shape itself and on a
 * SpenObjectTextBox model. convertShapeToText copies shape to model, and convertTextToShape copies
 * edits back. The SpenTextBox view is built in onAttachedToWindow from state gathered earlier by
 * setObject, setMargin, setTextLimit and the soft-input and double-tap setters, so setObject must
 * run before attachment. Touches go both to the touch manager and to a gesture detector.
 * Control-point drags move a rotation-free preview copy and reach the real shape only on touch up.
 */
package com.samsung.android.sdk.pen.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import com.samsung.android.sdk.pen.SpenSettingTextInfo;
import com.samsung.android.sdk.pen.document.SpenAlreadyClosedException;
import com.samsung.android.sdk.pen.document.SpenObjectBase;
import com.samsung.android.sdk.pen.document.SpenObjectShape;
import com.samsung.android.sdk.pen.document.SpenObjectTextBox;
import com.samsung.android.sdk.pen.document.SpenPageDoc;
import com.samsung.android.sdk.pen.document.SpenPath;
import com.samsung.android.sdk.pen.document.textspan.SpenAlignmentParagraph;
import com.samsung.android.sdk.pen.document.textspan.SpenBulletParagraph;
import com.samsung.android.sdk.pen.document.textspan.SpenFontNameSpan;
import com.samsung.android.sdk.pen.document.textspan.SpenFontSizeSpan;
import com.samsung.android.sdk.pen.document.textspan.SpenForegroundColorSpan;
import com.samsung.android.sdk.pen.document.textspan.SpenLineSpacingParagraph;
import com.samsung.android.sdk.pen.util.SpenError;

public class SpenControlShape extends SpenControlBase implements SpenTextBoxInterface {
    private final Context mContext;
    /**
     * Copy of the shape with rotation 0 and a rect in relative (view) coordinates. Control-point
     * drags move this copy and drawPath draws it, so the real object stays unchanged until touch
     * up. It is refreshed from the real object in setObject, fit and onSizeChanged.
     */
    private SpenObjectShape mObjectShapeForMove = null;

    /**
     * Becomes true once a control-point drag passes the 20-pixel start threshold in
     * handleTouchMoveEvent. While true, moves apply without the threshold and the preview path is
     * drawn. handleTouchUpEvent clears it when it commits the point, and a size change cancels it.
     */
    private boolean mTrivialMovingEn = false;

    private SpenTextBox mTextBox;
    private SpenObjectTextBox mObjectTextBox;
    private PointF mPrevRotatedPoint;
    /**
     * Touch-manager ids of the per-control-point zones, indexed by control point. Rebuilt by
     * registerTouchZone only when not editable.
     */
    private int[] mTouchZoneIdList;
    /**
     * Control-point count seen at the last non-editable registerTouchZone. fit compares it with
     * the object's current count to decide whether the zones must be rebuilt.
     */
    private int mShapeControlPointCount = 0;
    /**
     * Touch-zone size in pixels, converted from 7 or 12 dp in registerTouchZone. It keeps its last
     * value while editable, because the editable path skips the recompute but still uses it for
     * the type-9 zone.
     */
    private float mControlPointZoneSize;
    /**
     * Set by onSizeChanged. onDraw consumes it to refit the editing text box, and a drag in
     * progress is cancelled when it is seen.
     */
    private boolean mSizeChanged = false;

    /**
     * Margins are kept here even with no text box yet, so onAttachedToWindow can pass them to the
     * box it creates.
     */
    private int LEFT_MARGIN;
    private int RIGHT_MARGIN;
    private int TOP_MARGIN;
    private int BOTTOM_MARGIN;

    private boolean mEditable = false;
    private boolean mDisableDoubleTapTextSelection = false;
    /**
     * One-shot flag: whichever of setEditable or onAttachedToWindow hands it to the text box next
     * resets it to true.
     */
    private boolean mIsShowSoftInputEnable = true;

    private SpenSettingTextInfo mTextSettingInfo = null;

    private GestureDetector mGestureDetector;

    private GestureListener mGestureListener = null;

    /**
     * Text limit to apply when the text box is created. -1 means none was set.
     */
    private int mTextLimitCount = -1;

    private Drawable mControlPointDrawable;

    /**
     * True between a seen ACTION_DOWN and ACTION_UP. It lets onTouchEvent tell a move that arrives
     * without a down and turn it into one.
     */
    private boolean mIsTouchDownEventHistory = false;
    private final PointF mTouchDownPoint;
    /**
     * Set when a move was turned into a down. handleTouchDownEvent then treats it as a first touch
     * and does not close on a miss.
     */
    private boolean mIsTouchDownOnFirstSelection = false;

    /**
     * Re-entry guard for fit(boolean) and fitInternal. While set, a nested call runs only the base
     * fit and skips the text-box sync and fit.
     */
    private boolean mTransactionFitTextBox = false;

    private Bitmap mControlShapePointShadowBitmap = null;

    private static final String DEFAULT_EDIT_POINT = "shape_point_edit";

    private SpenTextBoxInterface.ActionListener mActionListener = null;


    /**
     * Read-and-clear flag behind isObjectChanged. onSizeChanged sets it, and so does fitInternal
     * outside a touch-up, so the next isObjectChanged check reports no change once.
     */
    private boolean mBlockObjectChanged = false;
    /**
     * True only while handleTouchUpEvent runs, so fitInternal called during it does not block the
     * next object-changed report.
     */
    private boolean mTransactionTouchUpEvent = false;

    private static final String TAG = "SpenControlShape";
    private static final boolean DBG = true;

    /**
     * Double tap while editing places a selection at the tap point inside the shape's rect and
     * brings up the soft keyboard.
     */
    private class DoubleTapListener implements GestureDetector.OnDoubleTapListener {

        @Override
        public boolean onDoubleTap(MotionEvent ev) {
            if (mDisableDoubleTapTextSelection) {
                return true;
            }
            SpenObjectShape obj = (SpenObjectShape) getObjectBase();
            ControlTouchManager cm = getTouchManager();
            if (cm == null) {
                return true;
            }
            // The shape rect is mapped to view-relative coordinates; a null result means there is
            // nothing to hit-test.
            RectF rect = cm.getRelativeRect(obj.getRect());
            if (rect == null) {
                return true;
            }
            // The tap is rotated by minus the object's rotation about the rect center, so it can
            // be tested against the unrotated rect. Subtracting rect.left and rect.top then gives
            // box-local coordinates: with left 100 and top 50, a point (130,70) becomes (30,20).
            PointF pt = cm.getRotatedPoint(
                    (int) ev.getX(), (int) ev.getY(), rect.centerX(), rect.centerY(),
                    getObject().getRotation() * -1);
            if (rect.contains(pt.x, pt.y)) {
                if (mEditable) {
                    mTextBox.setSelection(pt.x - rect.left, pt.y - rect.top);
                    mTextBox.needSoftInputShow();
                    mTextBox.showSoftInput();
                }
            }
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent ev) {
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent ev) {
            return false;
        }
    }

    private class GestureListener implements GestureDetector.OnGestureListener {
        /**
         * Set by start() on each raw ACTION_DOWN in onTouchEvent; single taps are acted on only
         * after that.
         */
        boolean mIsStart = false;

        void start() {
            mIsStart = true;
        }

        @Override
        public boolean onDown(MotionEvent ev) {
            return true;
        }

        @Override
        public void onShowPress(MotionEvent ev) {
        }

        /**
         * A single tap inside the text box rect moves the cursor when editing. When not editing
         * and the text is not read-only, it enters editing: it first syncs the shape into the text
         * model, then raises and enables the box before setEditable(true).
         */
        @Override
        public boolean onSingleTapUp(MotionEvent ev) {
            if (mIsStart) {
                if (mTextBox != null) {
                    if (mObjectTextBox != null) {
                        ControlTouchManager cm = getTouchManager();
                        if (cm == null) {
                            return true;
                        }
                        // Unlike the double-tap path, hit-testing here uses the text box model's
                        // rect, which convertShapeToText insets by the shape's base margins.
                        RectF rect = cm.getRelativeRect(mObjectTextBox.getRect());
                        if (rect == null) {
                            return true;
                        }
                        PointF pt = cm.getRotatedPoint((int) ev.getX(), (int) ev.getY(), rect.centerX(),
                                rect.centerY(), getObject().getRotation() * -1);
                        if (rect.contains(pt.x, pt.y)) {
                            if (mEditable) {
                                mTextBox.setCursorPos(pt.x - rect.left, pt.y - rect.top);
                                mTextBox.needSoftInputShow();
                                mTextBox.showSoftInput();
                            } else if (!getObject().isTextReadOnlyEnabled()) {
                                convertShapeToText(getObject(), mObjectTextBox);
                                mTextBox.bringToFront();
                                mTextBox.enableTextInput(true);
                                mTextBox.fit(true);
                                setEditable(true);
                                hideControlContextMenu();
                            }
                        }
                        // Unless the control style is 2, the control context menu is shown after
                        // every handled tap, including the one that just entered editing and hid
                        // it.
                        if (getStyle() != 2) {
                            showControlContextMenu();
                        }
                    }
                }
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent ev1, MotionEvent ev2, float arg2, float arg3) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent ev) {
            if (mObjectTextBox == null) {
                return;
            }
            ControlTouchManager cm = getTouchManager();
            if (cm == null) {
                return;
            }
            RectF rect = cm.getRelativeRect(mObjectTextBox.getRect());
            if (rect == null) {
                return;
            }
            PointF pt = cm.getRotatedPoint(
                    (int) ev.getX(), (int) ev.getY(), rect.centerX(), rect.centerY(),
                    getObject().getRotation() * -1);
            if (rect.contains(pt.x, pt.y)) {
                if (mEditable) {
                    mTextBox.setViewModeEnabled(false);
                    mTextBox.longPress(pt.x - rect.left, pt.y - rect.top);
                }
            }
        }

        @Override
        public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {
            return false;
        }
    }

    /**
     * Callbacks from the SpenTextBox editor. They keep the shape in step with edits and forward
     * events to the control's listener and the action listener.
     */
    private final SpenTextBox.TextBoxActionListener mTextBoxActionListener =
            new SpenTextBox.TextBoxActionListener() {
                @Override
                public void onSettingTextInfoChanged(SpenSettingTextInfo textInfo, boolean isPenSettingInfo) {
                    if (DBG) {
                        if (textInfo != null) {
                            Log.d(TAG, "onSettingTextInfoChanged() size = " + textInfo.size + ", color = " +
                                    textInfo.color + ", style = " + textInfo.style + ", font = " + textInfo.font +
                                    ", align = " + textInfo.align + ", lineSpacing = " + textInfo.lineSpacing +
                                    ", lineSpacingType = " + textInfo.lineSpacingType +
                                    ", bulletType = " + textInfo.bulletType +
                                    ", isRTL = " + (textInfo.isRTLmode ? "true" : "false"));
                        }
                    }

                    // All fields of the incoming info are mirrored into mTextSettingInfo, the
                    // cache that setTextSettingInfo compares against to decide which attributes to
                    // apply.
                    if (textInfo != null) {
                        mTextSettingInfo.style = textInfo.style;
                        mTextSettingInfo.color = textInfo.color;
                        mTextSettingInfo.size = textInfo.size;
                        mTextSettingInfo.font = textInfo.font;
                        mTextSettingInfo.align = textInfo.align;
                        mTextSettingInfo.lineIndent = textInfo.lineIndent;
                        mTextSettingInfo.lineSpacing = textInfo.lineSpacing;
                        mTextSettingInfo.lineSpacingType = textInfo.lineSpacingType;
                        mTextSettingInfo.direction = textInfo.direction;
                        mTextSettingInfo.bulletType = textInfo.bulletType;
                        mTextSettingInfo.isRTLmode = textInfo.isRTLmode;

                        // The action listener hears about the change only when the box marks it as
                        // pen setting info.
                        if (mActionListener != null && isPenSettingInfo) {
                            mActionListener.onSettingTextInfoChanged(textInfo);
                        }
                    }

                    // Runs even when textInfo is null, so the shape always receives the current
                    // text, spans, paragraphs, cursor and gravity.
                    if (mObjectTextBox != null) {
                        convertTextToShape(mObjectTextBox, getObject());
                    }
                }

                @Override
                public void onRequestScroll(float dx, float dy) {
                    SpenControlShape.this.onRequestScroll(dx, dy);
                }

                @Override
                public void onRequestCoordinateInfo(CoordinateInfo coodinateInfo) {
                    if (getListener() != null) {
                        getListener().onRequestCoordinateInfo(coodinateInfo);
                    }
                }

                @Override
                public boolean onSelectionChanged(int start, int end) {
                    if (DBG) {
                        Log.d(TAG, "onSelectionChanged() start = " + start + ", end = " + end);
                    }
                    if (mActionListener != null) {
                        return mActionListener.onSelectionChanged(start, end);
                    }
                    return true;
                }

                @Override
                public void onVisibleUpdated(SpenObjectTextBox obj, boolean isShow, boolean needFocus) {
                    if (DBG) {
                        Log.d(TAG, "onVisibleUpdated() visible = " + (isShow ? "true" : "false"));
                    }
                    if (getListener() != null) {
                        getListener().onVisibleUpdated(getObjectList(), isShow, needFocus);
                    }
                }

                @Override
                public void onObjectChanged(SpenObjectTextBox obj) {
                    if (DBG) {
                        Log.d(TAG, "onObjectChanged()");
                    }

                    // Without an object or its rect there is nothing to refit. Otherwise the
                    // control's coordinates, rect, touch zones and drawing are recomputed in that
                    // order, so the zones match the fitted rect before the redraw.
                    if (getObject() == null || getObject().getRect() == null) {
                        return;
                    }

                    resetCoordinateInfo();
                    adjustObjectRect(getObject());
                    fit(getObject(), getRect());
                    getTouchManager().updateTouchZoneList();
                    SpenControlShape.this.invalidate();
                }

                @Override
                public void onFocusChanged(boolean focus) {
                    if (DBG) {
                        Log.d(TAG, "onFocusChanged() foucs = " + (focus ? "true" : "false"));
                    }
                    if (mActionListener != null) {
                        mActionListener.onFocusChanged(focus);
                    }
                }

                // mEditable is cleared only around onObjectChanged, so anything reached from it
                // that reads the flag sees the non-editing state. Afterwards the flag is forced to
                // true whatever its earlier value.
                @Override
                public void onUndo() {
                    if (DBG) {
                        Log.d(TAG, "onUndo()");
                    }
                    mEditable = false;
                    SpenControlShape.this.onObjectChanged();
                    mEditable = true;
                }

                @Override
                public void onMoreButtonDown(SpenObjectTextBox obj) {
                    if (DBG) {
                        Log.d(TAG, "onMoreButtonDown()");
                    }
                    if (mActionListener != null) {
                        mActionListener.onMoreButtonDown(obj);
                    }
                }

                @Override
                public void onExceedLimit() {
                }
            };

    /**
     * Builds the gesture detector with both listeners and loads the control-point image. The image
     * is 20 by 20 when the context-menu type is 1 and 13 by 13 otherwise.
     */
    public SpenControlShape(Context context, SpenPageDoc pageDoc) {
        super(context, pageDoc);
        mContext = context;

        mTextSettingInfo = new SpenSettingTextInfo();

        mGestureListener = new GestureListener();
        mGestureDetector = new GestureDetector(context, mGestureListener);
        mGestureDetector.setOnDoubleTapListener(new DoubleTapListener());
        mTouchDownPoint = new PointF();

        if (SpenContextMenu.getType() == 1) {
            mControlPointDrawable = resizeImage(DEFAULT_EDIT_POINT, 20, 20);
        } else {
            mControlPointDrawable = resizeImage(DEFAULT_EDIT_POINT, 13, 13);
        }

        if (mControlPointDrawable != null) {
            // The point image is tinted with the color of control paint 10 using MULTIPLY. A
            // shadowed bitmap is then built from it once here; drawControlPoint draws that bitmap
            // and close recycles it.
            mControlPointDrawable.setColorFilter(
                    getControlPaint().getPaint(10).getColor(),
                    PorterDuff.Mode.MULTIPLY);

            mControlShapePointShadowBitmap = addShadow(
                    mControlPointDrawable, mControlPointDrawable.getIntrinsicHeight(),
                    mControlPointDrawable.getIntrinsicWidth(), Color.BLACK, 3, 1, 3);
        }

    }

    @Override
    public void setEditable(boolean editable) {
        if (DBG) {
            Log.d(TAG, "setEditable() " + (editable ? "true" : "false"));
        }

        if (isClosed()) {
            return;
        }

        if (mEditable == editable) {
            return;
        }

        mEditable = editable;
        if (mEditable) {
            // Entering editing hides the control's own context menu and raises the text box with
            // input enabled. The pending soft-input flag is handed over and reset to true.
            SpenControlShape.super.setContextMenuVisible(false);

            if (mTextBox != null) {
                mTextBox.bringToFront();

                mTextBox.setShowSoftInputEnable(mIsShowSoftInputEnable);
                mIsShowSoftInputEnable = true;

                mTextBox.enableTextInput(true);
            }
        } else {
            // Leaving editing restores the context menu and re-syncs the shape into the text model
            // through onObjectChanged. It then hides the box and keyboard and tells the listener
            // the object is visible again.
            SpenControlShape.super.setContextMenuVisible(true);
            if (mTextBox != null) {
                onObjectChanged();

                mTextBox.setFocusable(false);
                mTextBox.hideTextBox();
                mTextBox.hideSoftInput();

                if (getListener() != null) {
                    getListener().onVisibleUpdated(getObjectList(), true, true);
                }
            }
        }

        // Zones are rebuilt because registerTouchZone adds per-control-point zones only when not
        // editable.
        if (getObject() != null) {
            registerTouchZone();
        }

        if (!mEditable) {
            bringToFront();
        }
    }

    @Override
    public boolean isEditable() {
        return mEditable;
    }

    @Override
    public void showSoftInput() {
        if (DBG) {
            Log.d(TAG, "showSoftInput()");
        }

        if (!checkTextBoxValidation()) {
            return;
        }

        mTextBox.showSoftInput();
    }

    @Override
    public void hideSoftInput() {
        if (DBG) {
            Log.d(TAG, "hideSoftInput()");
        }

        if (!checkTextBoxValidation()) {
            return;
        }

        mTextBox.hideSoftInput();
    }

    /**
     * Refits the control, then re-syncs the shape into the text model and refits the text box,
     * passing checkCursorPos through. The guard flag stops a nested call from doing the sync and
     * box fit twice.
     */
    @Override
    public void fit(boolean checkCursorPos) {
        if (DBG) {
            Log.d(TAG, "fit() checkCursorPosition = " + (checkCursorPos ? "true" : "false"));
        }
        super.fit();

        if (mTransactionFitTextBox) {
            return;
        }

        mTransactionFitTextBox = true;

        if (mObjectTextBox != null) {
            convertShapeToText(getObject(), mObjectTextBox);
        }

        if (mTextBox != null) {
            mTextBox.fit(checkCursorPos);
        }
        mTransactionFitTextBox = false;

    }

    /**
     * Like fit(boolean) but without the shape-to-text sync. Outside a touch-up it also makes the
     * next isObjectChanged call report no change.
     */
    void fitInternal(boolean needFocus) {
        if (!mTransactionTouchUpEvent) {
            mBlockObjectChanged = true;
        }
        super.fit();

        if (mTransactionFitTextBox) {
            return;
        }

        mTransactionFitTextBox = true;
        if (mTextBox != null) {
            mTextBox.fit(needFocus);
        }
        mTransactionFitTextBox = false;
    }

    /**
     * Binds the shape. It builds the rotation-free preview copy in relative coordinates and a
     * fresh text model filled from the shape. A null shape is ignored and the previous binding
     * stays.
     */
    public void setObject(SpenObjectShape shapeObj) {
        if (DBG) {
            Log.d(TAG, "setObject()");
        }
        if (shapeObj == null) {
            return;
        }
        setObjectBase(shapeObj);
        mObjectShapeForMove = new SpenObjectShape();
        mObjectShapeForMove.copy(getObject());
        mObjectShapeForMove.setRotation(0);
        RectF tmpRect = new RectF();
        relativeCoordinate(tmpRect, getObject().getRect(), getCoodinateInfo());
        mObjectShapeForMove.setRect(tmpRect, false);

        mObjectTextBox = new SpenObjectTextBox();
        convertShapeToText(shapeObj, mObjectTextBox);

    }

    public SpenObjectShape getObject() {
        return (SpenObjectShape) getObjectBase();
    }

    @Override
    public void appendText(String text) {
        if (DBG) {
            Log.d(TAG, "appendText()");
        }

        if (!checkTextBoxValidation()) {
            return;
        }

        // A null text reports error code 7 and appends nothing.
        if (text == null) {
            SpenError.ThrowUncheckedException(7);
            return;
        }

        // After appending, the shape receives the new text at once, and a showing control context
        // menu is shown again.
        mTextBox.appendText(text);
        convertTextToShape(mObjectTextBox, getObject());
        if (isControlContextMenuShowing()) {
            showControlContextMenu();
        }
    }

    @Override
    public void removeText() {
        if (DBG) {
            Log.d(TAG, "removeText()");
        }

        if (!checkTextBoxValidation()) {
            return;
        }

        mTextBox.removeText();
    }

    @Override
    public void setMargin(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        if (DBG) {
            Log.d(TAG, "setMargin() left : " + leftMargin +
                    ", top : " + topMargin +
                    ", right : " + rightMargin +
                    ", bottom : " + bottomMargin);
        }

        // Margins are stored before the text-box check, so they still take effect when the box is
        // created later in onAttachedToWindow.
        LEFT_MARGIN = leftMargin;
        RIGHT_MARGIN = rightMargin;
        TOP_MARGIN = topMargin;
        BOTTOM_MARGIN = bottomMargin;
        if (!checkTextBoxValidation()) {
            return;
        }
        mTextBox.setMargin(leftMargin, topMargin, rightMargin, bottomMargin);
    }

    @Override
    public void setText(String text) {
        if (DBG) {
            Log.d(TAG, "setText()");
        }

        if (!checkTextBoxValidation()) {
            return;
        }

        if (text == null) {
            SpenError.ThrowUncheckedException(7);
            return;
        }

        // The text box is updated first, then its model is copied into the shape, so the shape
        // holds the newly set text.
        mTextBox.setText(text);
        convertTextToShape(mObjectTextBox, getObject());
    }

    @Override
    public String getText(boolean isHtmlTag) {
        if (DBG) {
            Log.d(TAG, "getText()");
        }

        if (!checkTextBoxValidation()) {
            return null;
        }

        return mTextBox.getText(isHtmlTag);
    }

    @Override
    public void setTextCursorPosition(int position) {
        if (DBG) {
            Log.d(TAG, "setTextCursorPosition() index = " + position);
        }

        if (!checkTextBoxValidation()) {
            return;
        }

        // Cursor and selection calls require editing mode; when not editable, error 8 is raised.
        checkInvalidStateEditable();

        String text = mTextBox.getText(false);
        if (text == null) {
            SpenError.ThrowUncheckedException(7);
            return;
        }
        // Valid positions run from 0 to the text length inclusive: for "abc", 0 to 3 are accepted
        // and 4 reports error 7.
        if (position < 0 || position > text.length()) {
            SpenError.ThrowUncheckedException(7);
            return;
        }
        mTextBox.setCursorPos(position);
    }

    @Override
    public int getTextCursorPosition() {
        if (DBG) {
            Log.d(TAG, "getTextCursorPosition()");
        }

        if (!checkTextBoxValidation()) {
            return 0;
        }

        checkInvalidStateEditable();

        return mTextBox.getCursorPos();
    }

    @Override
    public void setTextLimit(int count) {
        if (DBG) {
            Log.d(TAG, "setTextLimit() count : " + count);
        }

        // A negative count reports error 7 and leaves the stored limit unchanged. Zero or more is
        // stored for boxes created later.
        if (count <= -1) {
            SpenError.ThrowUncheckedException(7);
        } else {
            mTextLimitCount = count;
        }

        if (!checkTextBoxValidation()) {
            return;
        }

        mTextBox.setTextLimit(count);
        convertTextToShape(mObjectTextBox, getObject());
    }

    @Override
    public int getTextLimit() {
        if (DBG) {
            Log.d(TAG, "getTextLimit()");
        }

        if (!checkTextBoxValidation()) {
            return -1;
        }

        return mTextBox.getTextLimit();
    }

    @Override
    public void setSelection(int start, int stop) {
        if (DBG) {
            Log.d(TAG, "setSelection() start : " + start +
                    ", end : " + stop);
        }

        if (!checkTextBoxValidation()) {
            return;
        }

        checkInvalidStateEditable();

        String text = mTextBox.getText(false);
        // start greater than stop, start below 0 or stop past the text length all report error 7.
        // Equal bounds place a collapsed selection (a cursor) rather than a range.
        if (text == null || start > stop) {
            SpenError.ThrowUncheckedException(7);
            return;
        }
        if (start < 0 || stop > text.length()) {
            SpenError.ThrowUncheckedException(7);
            return;
        }
        if (start == stop) {
            mTextBox.setSelection(start, true);
        } else {
            mTextBox.setSelection(start, stop, true);
        }
    }

    @Override
    public void selectAllText() {
        if (DBG) {
            Log.d(TAG, "selectAllText()");
        }

        if (!checkTextBoxValidation()) {
            return;
        }

        checkInvalidStateEditable();

        mTextBox.setSelectionAll();
    }

    @Override
    public void setTextSelectionContextMenu(SpenContextMenu textSelectionContextMenu) {
        if (DBG) {
            Log.d(TAG, "setTextSelectionContextMenu()");
        }


        if (mTextBox != null) {
            mTextBox.setContextMenu(textSelectionContextMenu);
        }
    }

    /**
     * Applies only the text attributes that differ from the cached mTextSettingInfo, as spans or
     * paragraphs on the text box. It then updates the cache. Out of range values are reported
     * through checkSettingTextInfo.
     */
    @Override
    public void setTextSettingInfo(SpenSettingTextInfo settingTextInfo) {
        if (DBG) {
            Log.d(TAG, "setTextSettingInfo()");
            if (settingTextInfo != null) {
                Log.d(TAG, "size : " + settingTextInfo.size +
                        ", color : " + settingTextInfo.color +
                        ", style : " + settingTextInfo.style +
                        ", align : " + settingTextInfo.align +
                        ", lineSpacing : " + settingTextInfo.lineSpacing +
                        ", bullet :" + settingTextInfo.bulletType +
                        ", isRTL : " + (settingTextInfo.isRTLmode ? "true" : "false"));
            }
        }

        if (!checkTextBoxValidation()) {
            return;
        }

        checkSettingTextInfo(settingTextInfo);

        // XOR of old and new style gives the bits that changed, and each changed bit among 1, 2
        // and 4 is set to its new state. Example: old 1, new 4 gives mask 5, so style 1 is turned
        // off and style 4 turned on, and bit 2 is left alone.
        if (mTextSettingInfo.style != settingTextInfo.style) {
            int mask = 0;

            if (mTextSettingInfo.style > settingTextInfo.style) {
                mask = mTextSettingInfo.style ^ settingTextInfo.style;
            } else {
                mask = settingTextInfo.style ^ mTextSettingInfo.style;
            }

            if ((mask & 1) == 1) {
                mTextBox.setTextStyle(1, (settingTextInfo.style & 1) == 1);
            }

            if ((mask & 2) == 2) {
                mTextBox.setTextStyle(2, (settingTextInfo.style & 2) == 2);
            }

            if ((mask & 4) == 4) {
                mTextBox.setTextStyle(4, (settingTextInfo.style & 4) == 4);
            }
        }

        if (mTextSettingInfo.color != settingTextInfo.color) {
            SpenForegroundColorSpan span = new SpenForegroundColorSpan();
            span.setColor(settingTextInfo.color);

            mTextBox.setTextFont(span);
        }

        if (mTextSettingInfo.size != settingTextInfo.size) {
            SpenFontSizeSpan span = new SpenFontSizeSpan();
            span.setSize(settingTextInfo.size);
            mTextBox.setTextFont(span);
        }

        // Fonts are compared by string content. The cached font must be non-null here, and
        // checkSettingTextInfo has already rejected a null new font.
        if (mTextSettingInfo.font.compareTo(settingTextInfo.font) != 0) {
            SpenFontNameSpan span = new SpenFontNameSpan();
            span.setName(settingTextInfo.font);
            mTextBox.setTextFont(span);
        }

        if (mTextSettingInfo.align != settingTextInfo.align) {
            SpenAlignmentParagraph paragraph = new SpenAlignmentParagraph();
            paragraph.setAlignment((char) settingTextInfo.align);

            mTextBox.setParagraph(paragraph);
        }

        // Spacing value and spacing type go into one paragraph, so a change in either re-sends
        // both.
        if (mTextSettingInfo.lineSpacing != settingTextInfo.lineSpacing ||
                mTextSettingInfo.lineSpacingType != settingTextInfo.lineSpacingType) {

            SpenLineSpacingParagraph paragraph = new SpenLineSpacingParagraph();
            paragraph.setLineSpacingType(settingTextInfo.lineSpacingType);
            paragraph.setLineSpacing(settingTextInfo.lineSpacing);

            mTextBox.setParagraph(paragraph);
        }

        if (mTextSettingInfo.bulletType != settingTextInfo.bulletType) {
            SpenBulletParagraph paragraph = new SpenBulletParagraph();
            paragraph.setBulletType(settingTextInfo.bulletType);

            mTextBox.setParagraph(paragraph);
        }

        // The cache takes the new values, except lineIndent, which keeps its old value.
        mTextSettingInfo.style = settingTextInfo.style;
        mTextSettingInfo.color = settingTextInfo.color;
        mTextSettingInfo.size = settingTextInfo.size;
        mTextSettingInfo.font = settingTextInfo.font;
        mTextSettingInfo.align = settingTextInfo.align;
        mTextSettingInfo.lineSpacing = settingTextInfo.lineSpacing;
        mTextSettingInfo.lineSpacingType = settingTextInfo.lineSpacingType;
        mTextSettingInfo.direction = settingTextInfo.direction;
        mTextSettingInfo.bulletType = settingTextInfo.bulletType;
        mTextSettingInfo.isRTLmode = settingTextInfo.isRTLmode;

        // When not editing, the shape has no live editor to sync from, so the new formatting is
        // pushed into the shape now and the control is refitted and re-synced.
        if (!mEditable) {
            convertTextToShape(mObjectTextBox, getObject());
            SpenControlShape.super.fit();
            onObjectChanged();
        }
    }

    @Override
    public SpenSettingTextInfo getTextSettingInfo() {
        if (DBG) {
            Log.d(TAG, "getTextSettingInfo() size : " + mTextSettingInfo.size +
                    ", color : " + mTextSettingInfo.color +
                    ", style : " + mTextSettingInfo.style +
                    ", align : " + mTextSettingInfo.align +
                    ", lineSpacing : " + mTextSettingInfo.lineSpacing +
                    ", bullet :" + mTextSettingInfo.bulletType +
                    ", isRTL : " + (mTextSettingInfo.isRTLmode ? "true" : "false"));
        }

        // Returns a field-by-field copy, so callers cannot modify the cache through the returned
        // object.
        SpenSettingTextInfo info = new SpenSettingTextInfo();

        info.style = mTextSettingInfo.style;
        info.color = mTextSettingInfo.color;
        info.size = mTextSettingInfo.size;
        info.font = mTextSettingInfo.font;
        info.align = mTextSettingInfo.align;
        info.lineIndent = mTextSettingInfo.lineIndent;
        info.lineSpacing = mTextSettingInfo.lineSpacing;
        info.lineSpacingType = mTextSettingInfo.lineSpacingType;
        info.direction = mTextSettingInfo.direction;
        info.bulletType = mTextSettingInfo.bulletType;
        info.isRTLmode = mTextSettingInfo.isRTLmode;

        return info;
    }

    protected void setDisableDoubleTapTextSelection(boolean disable) {
        mDisableDoubleTapTextSelection = disable;

        if (!checkTextBoxValidation()) {
            return;
        }
        mTextBox.setDisableDoubleTapTextSelection(disable);
    }

    @Override
    public boolean isSelectByKey() {
        if (DBG) {
            Log.d(TAG, "isSelectByKey()");
        }

        // With no text box this reports error 8 and returns false.
        if (!checkTextBoxValidation()) {
            SpenError.ThrowUncheckedException(8);
            return false;
        }

        return mTextBox.isSelectByKey();
    }

    @Override
    public int getPixel(int x, int y) {
        if (DBG) {
            Log.d(TAG, "getPixel() x : " + x +
                    ", y : " + y);
        }
        if (mTextBox != null) {
            // View coordinates are shifted into the text box's frame: its position plus one pixel.
            // With the box at (40.7, 10.2), the point (100,50) becomes (59,39).
            int ret_x = x - (int) (mTextBox.getX() + 1);
            int ret_y = y - (int) (mTextBox.getY() + 1);
            return mTextBox.getPixel(ret_x, ret_y);
        }

        return 0;
    }

    public void setContextMenuVisible(boolean show) {
        if (DBG) {
            Log.d(TAG, "setContextMenuVisible() visible : " + (show ? "true" : "false"));
        }

        // While editing, the context menu is the text box's own selection menu and is repositioned
        // after changing; otherwise the control's menu is used.
        if (mTextBox != null && isEditable()) {
            mTextBox.setContextMenuVisible(show);
            mTextBox.updateContextMenuLocation(false);
        } else {
            super.setContextMenuVisible(show);
        }
    }

    public boolean isContextMenuVisible() {
        if (DBG) {
            Log.d(TAG, "isContextMenuVisible()");
        }

        if (mTextBox != null && isEditable()) {
            return mTextBox.isContextMenuVisible();
        } else {
            return super.isContextMenuVisible();
        }
    }

    public void setTouchEnabled(boolean enabled) {
        if (DBG) {
            Log.d(TAG, "setTouchEnabled() enable : " + (enabled ? "true" : "false"));
        }
        super.setTouchEnabled(enabled);

        if (mTextBox != null) {
            mTextBox.enableTouch(enabled);
        }
    }

    /**
     * Releases the control. The shadow bitmap is recycled first. When the page document is no
     * longer valid, the text box is closed without writing anything back.
     */
    public void close() {
        if (DBG) {
            Log.d(TAG, "close()");
        }

        if (mControlShapePointShadowBitmap != null) {
            mControlShapePointShadowBitmap.recycle();
            mControlShapePointShadowBitmap = null;
        }

        if (!getPageDoc().isValid()) {
            if (mTextBox != null) {
                mTextBox.close();
                mTextBox = null;
            }

            super.close();

            return;
        } else {
            try {
                if (mTextBox != null) {
                    mTextBox.hideSoftInput();
                    if (mObjectTextBox != null) {
                        // Before closing an attached text box, the text model parses hypertext
                        // and, if editing, its text goes back into the shape. Otherwise the shape
                        // is re-synced into the model.
                        mObjectTextBox.parseHyperText();

                        SpenObjectShape curObj = getObject();
                        if (curObj != null) {

                            if (mEditable) {
                                convertTextToShape(mObjectTextBox, curObj);
                            }

                            // A SpenAlreadyClosedException while notifying or syncing is printed
                            // and the close still finishes.
                            try {
                                if (mEditable) {
                                    mEditable = false;
                                    if (getListener() != null) {
                                        getListener().onVisibleUpdated(getObjectList(), true, true);
                                    }

                                } else {
                                    mEditable = false;
                                    onObjectChanged();
                                }
                            } catch (SpenAlreadyClosedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    mTextBox.close();
                    mTextBox = null;
                }
            } catch (SpenAlreadyClosedException e) {
                e.printStackTrace();
            }
            super.close();
        }
    }

    /**
     * Passes each event to the touch manager and the gesture detector, and returns the touch
     * manager's result. With no text box or a closed control it returns true, and it returns false
     * when touch is disabled.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        if (mTextBox == null || isClosed()) {
            return true;
        }

        if (!isTouchEnabled()) {
            return false;
        }

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mGestureListener.start();
        }

        PointF currentPoint;
        // Masking with 255 drops the pointer-index bits from the action. The gesture start check
        // above compares the raw action, so it matches only a first-pointer ACTION_DOWN.
        switch (ev.getAction() & 255) {
            case MotionEvent.ACTION_DOWN:
                mIsTouchDownEventHistory = true;
                mTouchDownPoint.x = ev.getX();
                mTouchDownPoint.y = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no down seen before is rewritten as ACTION_DOWN, so both consumers
                // below see a proper start. The first-selection flag stops that down from closing
                // the control.
                if (!mIsTouchDownEventHistory) {
                    ev.setAction(MotionEvent.ACTION_DOWN);
                    mIsTouchDownEventHistory = true;
                    mIsTouchDownOnFirstSelection = true;
                    mTouchDownPoint.x = ev.getX();
                    mTouchDownPoint.y = ev.getY();
                } else if (mIsTouchDownEventHistory) {
                    currentPoint = new PointF(ev.getX(), ev.getY());

                    // Once the finger is more than 70 pixels from the down point, the control
                    // context menu is hidden. From (0,0), a move to (50,50) gives sqrt(5000) =
                    // 70.7, truncated to 70, so the menu stays; (50,51) gives 71 and hides it.
                    if ((int) Math.sqrt(Math.pow((Math.abs(mTouchDownPoint.x - currentPoint.x)), 2)
                            + Math.pow((Math.abs(mTouchDownPoint.y - currentPoint.y)), 2)) > 70) {
                        hideControlContextMenu();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                mIsTouchDownEventHistory = false;
                performClick();
                break;
        }

        boolean ret = getTouchManager().onTouchEvent(ev);
        mGestureDetector.onTouchEvent(ev);
        return ret;
    }


    @Override
    public void onDraw(Canvas canvas) {
        // With no text box, not even the base drawing runs.
        if (!checkTextBoxValidation()) {
            return;
        }

        // A pending size change refits the editing text box once before the frame is drawn.
        if (mSizeChanged && mTextBox != null && mEditable) {
            mSizeChanged = false;
            mTextBox.fit(true);
        }
        super.onDraw(canvas);
    }

    protected void setCheckCursorOnScroll(boolean isCheck) {
        if (mTextBox != null && mEditable) {
            mTextBox.setCheckCursorOnScroll(isCheck);
        }
    }

    /**
     * Creates the text box after the rect is known. The base fit runs first so getRect reflects
     * the object. An empty or null rect skips box creation but still attaches. An invalid page
     * document returns without calling the base attach.
     */
    protected void onAttachedToWindow() {

        super.fit();

        if (!verifyRect(getRect())) {
            super.onAttachedToWindow();
            return;
        }

        if (!getPageDoc().isValid()) {
            return;
        }

        mTextBox = new SpenTextBox(
                getContext(), (ViewGroup) getParent(),
                getPageDoc().getWidth(), getPageDoc().getHeight());

        // mObjectTextBox is used here without a null check, so setObject with a non-null shape
        // must have run before attachment.
        mTextBox.setObjectText(mObjectTextBox);
        mTextBox.setDisableDoubleTapTextSelection(mDisableDoubleTapTextSelection);
        mTextBox.setTextBoxListener(mTextBoxActionListener);
        // The cursor saved in the model, which convertShapeToText clamps to the text length,
        // becomes the initial collapsed selection.
        mTextBox.setSelection(mObjectTextBox.getCursorPos(), true);
        mTextBox.setMargin(LEFT_MARGIN, TOP_MARGIN, RIGHT_MARGIN, BOTTOM_MARGIN);

        mTextBox.setShowSoftInputEnable(mIsShowSoftInputEnable);
        mIsShowSoftInputEnable = true;

        mTextBox.enableTextInput(mEditable);
        mTextBox.setHoverEnabled(isHoverEnabled());

        // A limit is applied only if one was set earlier. -1 means no limit was requested.
        if (mTextLimitCount != -1) {
            mTextBox.setTextLimit(mTextLimitCount);
        }

        String content = mTextBox.getText(false);
        if (content == null) {
            content = "";
        }
        // The accessibility description is "TextBox " plus the plain text; null text becomes
        // empty.
        setContentDescription("TextBox " + content);
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);

        if (mEditable) {
            mTextBox.fit(true);
        } else {
            bringToFront();
        }

        super.onAttachedToWindow();
    }

    protected void setShowSoftInputEnable(boolean enable) {
        mIsShowSoftInputEnable = enable;
    }

    private void checkInvalidStateEditable() {
        if (!mEditable) {
            SpenError.ThrowUncheckedException(8);
        }
    }

    private boolean checkTextBoxValidation() {
        if (mTextBox != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Allowed ranges: align -1 to 3, direction 0 or 1, style 0 to 7 (bits 1, 2 and 4), a non-null
     * font, and size and line spacing of at least 0. Each violation reports error 7.
     */
    private void checkSettingTextInfo(SpenSettingTextInfo textInfo) {
        if (textInfo.align >= 4 || textInfo.align < -1) {
            SpenError.ThrowUncheckedException(7);
        }

        if (textInfo.direction >= 2 || textInfo.direction < 0) {
            SpenError.ThrowUncheckedException(7);
        }

        if (textInfo.font == null || textInfo.lineSpacing < 0 ||
                textInfo.size < 0) {
            SpenError.ThrowUncheckedException(7);
        }

        if (textInfo.style >= 8 || textInfo.style < 0) {
            SpenError.ThrowUncheckedException(7);
        }

    }

    private boolean verifyRect(RectF rect) {
        if (rect == null) {
            return false;
        }
        return rect.width() > 0 && rect.height() > 0;
    }

    /**
     * Reports whether object-changed handling should run, and clears the block flag. After
     * onSizeChanged, for example, one call returns false and the next returns true.
     */
    protected boolean isObjectChanged() {
        boolean blockObjectChanged = mBlockObjectChanged;
        mBlockObjectChanged = false;
        return !blockObjectChanged;
    }

    @Override
    protected String getPanKey(int keyWidth, int keyHeight) {
        // While editing, the key depends only on which side is longer: width 300 and height 200
        // give "WidthHeight", and equal sides give "HeightWidth".
        if (mTextBox != null && mEditable) {
            if (keyWidth > keyHeight) {
                return new String("WidthHeight");
            } else {
                return new String("HeightWidth");
            }
        } else {
            return super.getPanKey(keyWidth, keyHeight);
        }
    }

    protected void setActionListener(SpenTextBoxInterface.ActionListener l) {
        mActionListener = l;

    }

    /**
     * Keeps touch zones and the preview copy in line with the object before the base fit. Zones
     * are rebuilt only when the control-point count differs from the last registration.
     */
    @Override
    public void fit() {
        int tempCnt = getObject().getControlPointCount();
        if (mShapeControlPointCount != tempCnt) {
            registerTouchZone();
        }

        if (mObjectShapeForMove != null) {
            mObjectShapeForMove.copy(getObject());
            mObjectShapeForMove.setRotation(0);
            RectF tmpRect = new RectF();
            relativeCoordinate(tmpRect, getObject().getRect(), getCoodinateInfo());
            mObjectShapeForMove.setRect(tmpRect, false);
        }

        super.fit();
    }

    /**
     * After the base handling, the shape's text state is copied into the text model, so the editor
     * reflects the latest object.
     */
    protected void onObjectChanged() {
        super.onObjectChanged();

        if (mObjectTextBox != null) {
            convertShapeToText(getObject(), mObjectTextBox);
        }
    }

    protected void setHoverEnabled(boolean enable) {
        super.setHoverEnabled(enable);

        if (mTextBox != null) {
            mTextBox.setHoverEnabled(enable);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The block flag is set before the base call, so object-changed handling triggered by the
        // resize is skipped once. The preview copy is rebuilt because relative coordinates depend
        // on the view size.
        mBlockObjectChanged = true;
        super.onSizeChanged(w, h, oldw, oldh);
        mSizeChanged = true;

        if (mTextBox != null && mTextBox.isContextMenuShowing()) {
            mTextBox.updateContextMenuLocation(true);
        }

        if (mObjectShapeForMove != null) {
            mObjectShapeForMove.copy(getObject());
            mObjectShapeForMove.setRotation(0);
            RectF tmpRect = new RectF();
            relativeCoordinate(tmpRect, getObject().getRect(), getCoodinateInfo());
            mObjectShapeForMove.setRect(tmpRect, false);
        }
    }

    /**
     * Draws the preview copy's outline with control paint 0. Its control points have been moved by
     * the drag but its rotation is 0.
     */
    private void drawPath(Canvas canvas) {
        SpenPath reshapedPath = new SpenPath();
        mObjectShapeForMove.getPath(reshapedPath);

        canvas.drawPath(reshapedPath.copyToAndroidPath(), getControlPaint().getPaint(0));
    }

    /**
     * Draws the shadowed point image centered on each control point's control rect, which is sized
     * 20 or 13 by the context-menu type. Points are not drawn while editing or when the image
     * failed to load.
     */
    private void drawControlPoint(Canvas canvas) {
        int i = 0;
        int cpCnt = 0;

        if (mControlPointDrawable == null || mEditable) {
            return;
        }

        int controlTypePoint = SpenContextMenu.getType() == 1 ? 20 : 13;

        cpCnt = getObject().getControlPointCount();

        for (i = 0; i < cpCnt; i++) {
            RectF rectF = getTouchManager().getControlRect(controlTypePoint, getObject().getControlPoint(i, 0));
            int drawWidth = mControlPointDrawable.getIntrinsicWidth();
            int drawHeight = mControlPointDrawable.getIntrinsicHeight();
            // Half sizes are rounded, so odd images widen by one pixel: a 27-pixel image gives
            // half 13.5, rounded to 14, so the rect spans center minus 14 to center plus 14.
            float halfWidth = drawWidth / 2f;
            float halfHeight = drawHeight / 2f;

            int roundWidth = Math.round(halfWidth);
            int roundHeight = Math.round(halfHeight);

            int center_x = Math.round(rectF.centerX());
            int center_y = Math.round(rectF.centerY());

            Rect tempRect = new Rect();

            tempRect.set(center_x - roundWidth, center_y - roundHeight,
                    center_x + roundWidth, center_y + roundHeight);
            Rect pointRect = new Rect(tempRect.left, tempRect.top, tempRect.right, tempRect.bottom);
            mControlPointDrawable.setBounds(pointRect);
            canvas.drawBitmap(mControlShapePointShadowBitmap, pointRect.left, pointRect.top, null);
        }
        // The preview outline is drawn only during an active drag and when no size change is
        // pending.
        if (mTrivialMovingEn && !mSizeChanged) {
            drawPath(canvas);
        }
    }

    /**
     * Adds the base zones, then, when not editing, one type-11 zone per control point carrying its
     * index. A type-9 zone is always added last.
     */
    protected void registerTouchZone() {
        super.registerTouchZone();

        if (!mEditable) {
            SpenObjectShape objShape = getObject();
            mShapeControlPointCount = objShape.getControlPointCount();

            if (DBG) {
                Log.d(TAG, "controlPointCount = " + mShapeControlPointCount);
            }

            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            mControlPointZoneSize = 7f;
            if (SpenContextMenu.getType() == 1) {
                mControlPointZoneSize = 12f;
            }

            // The dp size becomes pixels using display density: at density 2.0, 7 dp is 14 px and
            // 12 dp is 24 px.
            mControlPointZoneSize =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mControlPointZoneSize, metrics);

            if (mShapeControlPointCount > 0) {
                ControlTouchManager.TouchZone tempTZ = null;
                mTouchZoneIdList = new int[mShapeControlPointCount];
                for (int i = 0; i < mTouchZoneIdList.length; i++) {
                    tempTZ = new ControlTouchManager.TouchZone(11,
                            mControlPointZoneSize, (objShape.getControlPoint(i, 0)), i);
                    mTouchZoneIdList[i] = getTouchManager().add(tempTZ);
                }
            }
        }
        ControlTouchManager.TouchZone tz;
        tz = new ControlTouchManager.TouchZone(9, mControlPointZoneSize);
        getTouchManager().add(tz);

        getTouchManager().updateTouchZoneList();
    }

    protected void onDrawBorder(Canvas canvas, RectF rect, SpenObjectBase object) {
        super.onDrawBorder(canvas, rect, object);
        drawControlPoint(canvas);
    }

    /**
     * Ends a gesture. While editing, the editor's text is written into the shape before the base
     * handling. If a control-point drag passed its threshold, the release point is converted to
     * absolute coordinates and moved on the real shape. The object-changed step then re-syncs the
     * text model.
     */
    protected void handleTouchUpEvent(ControlTouchManager.TouchZone tz, PointF touchPoint) {
        mTransactionTouchUpEvent = true;

        if (mEditable) {
            convertTextToShape(mObjectTextBox, getObject());
        }

        super.handleTouchUpEvent(tz, touchPoint);

        // With no zone or a type -1 zone, only the touch-up flag is cleared.
        if (tz == null || tz.getType() == -1) {
            mTransactionTouchUpEvent = false;
            return;
        }

        if (tz.getType() == 11 && mTrivialMovingEn) {
            mTrivialMovingEn = false;
            int controlPointIndex = tz.getControlPointIndex();
            PointF tmpPt = getTouchManager().getAbsoluteCoordinate(touchPoint);
            getObject().moveControlPoint(controlPointIndex, tmpPt);
            onObjectChanged();
        }

        // While editing, the editor leaves view mode and is refitted to the possibly moved shape.
        if (mEditable) {
            mTextBox.setViewModeEnabled(false);
            mTextBox.fit(true);
        }

        mTransactionTouchUpEvent = false;
    }

    /**
     * For control-point zones, the touch is un-rotated about the control pivot and the matching
     * point is moved on the preview copy.
     */
    protected void handleTouchMoveEvent(ControlTouchManager.TouchZone tz, PointF touchPoint) {
        super.handleTouchMoveEvent(tz, touchPoint);
        if (tz == null || tz.getType() == -1) {
            return;
        }

        int controlPointIndex = 0;
        float dx = 0;
        float dy = 0;

        if (tz.getType() == 11) {
            ControlTouchManager.TouchZone controlTZ = tz;
            PointF controlPivot = getControlPivot(controlTZ.getType());
            PointF rotatedPointF = getTouchManager().getRotatedPoint(
                    (int) touchPoint.x, (int) touchPoint.y,
                    controlPivot.x, controlPivot.y, -getBorderAngle());

            controlPointIndex = controlTZ.getControlPointIndex();

            // Until a drag starts, the delta is measured from the down point, because
            // mPrevRotatedPoint moves only after a move is applied. A move of (15,5) is ignored
            // and one of (25,5) starts the drag; after that every move applies.
            dx = rotatedPointF.x - mPrevRotatedPoint.x;
            dy = rotatedPointF.y - mPrevRotatedPoint.y;
            if (!mTrivialMovingEn) {
                if (Math.abs(dx) < 20 && Math.abs(dy) < 20) {
                    return;
                }
            }

            mTrivialMovingEn = true;

            if (DBG) {
                Log.d(TAG, "orgControlPoint = " + mObjectShapeForMove.getControlPoint(controlPointIndex));
            }

            mObjectShapeForMove.moveControlPoint(controlPointIndex, rotatedPointF);

            mPrevRotatedPoint = rotatedPointF;

            // A pending size change cancels the drag; the flag clears so the next move starts a
            // new threshold check.
            if (mSizeChanged) {
                mSizeChanged = false;
                mTrivialMovingEn = false;
            }
            invalidate();
        }

    }

    /**
     * Starts a gesture. A down built from an orphan move is passed on as a first touch.
     */
    protected void handleTouchDownEvent(ControlTouchManager.TouchZone tz, PointF touchPoint, boolean isFirstTouch) {
        if (mIsTouchDownOnFirstSelection) {
            super.handleTouchDownEvent(tz, touchPoint, true);
        } else {
            super.handleTouchDownEvent(tz, touchPoint, false);
        }

        // A down on no zone, or on a type -1 zone that is not the first selection, closes the
        // control.
        if (tz == null) {
            close();
            return;

        } else if (tz.getType() == -1 && !mIsTouchDownOnFirstSelection) {
            close();
            return;
        }

        mIsTouchDownOnFirstSelection = false;
        PointF controlPivot = null;

        // For control-point zones, the un-rotated start point is saved as the reference for the
        // move threshold and deltas.
        if (tz.getType() == 11) {
            controlPivot = getControlPivot(tz.getType());
            mPrevRotatedPoint =
                    getTouchManager().getRotatedPoint(
                            (int) touchPoint.x, (int) touchPoint.y,
                            controlPivot.x, controlPivot.y, -getBorderAngle());
        }

        // While editing and unfocused, the text box goes into view mode and the control is raised.
        if (mEditable && !isFocused()) {
            mTextBox.setViewModeEnabled(true);
            bringToFront();
        }
    }

    /**
     * Copies text, spans, paragraphs, gravity, rotation and margins from the shape into the text
     * model, and sets auto fit option 0. The model's rect becomes the shape's rect inset by its
     * base margins.
     */
    private void convertShapeToText(SpenObjectShape objShape, SpenObjectTextBox objTextBox) {
        objTextBox.setText(objShape.getText());
        objTextBox.setTextSpan(objShape.getTextSpan());
        objTextBox.setTextParagraph(objShape.getTextParagraph());
        int cursorPos  = objShape.getCursorPosition();
        // The cursor is clamped to the text length: with text "hello" and a stored cursor of 9,
        // the model gets 5.
        if (objTextBox.getText() != null && cursorPos > objTextBox.getText().length()) {
            cursorPos = objTextBox.getText().length();
        }
        objTextBox.setCursorPosition(cursorPos);
        objTextBox.setGravity(objShape.getGravity());
        objTextBox.setAutoFitOption(0);

        objTextBox.setRotation(objShape.getRotation());
        objTextBox.setMargin(
                objShape.getLeftMargin(), objShape.getTopMargin(),
                objShape.getRightMargin(), objShape.getBottomMargin());

        float[] points = new float[4];
        float paddingLeft = objShape.getLeftBaseMargin();
        float paddingRight = objShape.getRightBaseMargin();
        float paddingTop = objShape.getTopBaseMargin();
        float paddingBottom = objShape.getBottomBaseMargin();

        RectF r = objShape.getRect();
        points[0] = r.left + paddingLeft;
        points[1] = r.top + paddingTop;
        points[2] = r.right - paddingRight;
        points[3] = r.bottom - paddingBottom;

        // Recover control padding by rotation angle
        Matrix matrix = new Matrix();
        // Rotating the inset corners about the shape center and then back about their new midpoint
        // gives an unrotated rect of the same size, centered where the inset center sits in the
        // rotated shape. Example: rect (0,0,100,100), left base margin 20, rotation 90: the inset
        // (20,0,100,100) is centered at (60,50). Its corners map to (100,20) and (0,100) around
        // midpoint (50,60), and turning them back gives (10,10,90,110).
        matrix.setRotate(objShape.getRotation(), r.centerX(), r.centerY());
        matrix.mapPoints(points);

        matrix.reset();
        matrix.setRotate(-objShape.getRotation(), (points[0] + points[2]) / 2, (points[1] + points[3]) / 2);
        matrix.mapPoints(points);
        objTextBox.setRect(new RectF(points[0], points[1], points[2], points[3]), true);
    }

    /**
     * Reverse of convertShapeToText, limited to text, spans, paragraphs, cursor and gravity. The
     * shape's rect, rotation and margins are left untouched.
     */
    private void convertTextToShape(SpenObjectTextBox objTextBox, SpenObjectShape objShape) {
        objShape.setText(objTextBox.getText());
        objShape.setTextSpan(objTextBox.getTextSpan());
        objShape.setTextParagraph(objTextBox.getTextParagraph());
        objShape.setCursorPosition(objTextBox.getCursorPosition());
        objShape.setGravity(objTextBox.getGravity());
    }

}
