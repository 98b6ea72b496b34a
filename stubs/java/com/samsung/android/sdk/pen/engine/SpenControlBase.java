// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.engine.SpenControlBase.
package com.samsung.android.sdk.pen.engine;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.android.sdk.pen.Spen;
import com.samsung.android.sdk.pen.document.SpenObjectBase;
import com.samsung.android.sdk.pen.document.SpenObjectLine;
import com.samsung.android.sdk.pen.document.SpenObjectShape;
import com.samsung.android.sdk.pen.document.SpenPageDoc;

import java.util.ArrayList;

/**
 * A view over the page that selects one object: draws its border and handles and moves, resizes
 * (handle zones 0 to 7, clockwise from the top-left corner) or rotates (zone 8) it by touch. Zone 9
 * is the object's body; subclasses add their own zones.
 */
public abstract class SpenControlBase extends View {

    /** Told what the control does to the page. */
    public interface ControlListener {
        /** The objects should be drawn (isShow) or hidden while the control shows them itself. */
        void onVisibleUpdated(ArrayList<SpenObjectBase> objects, boolean isShow, boolean needFocus);

        /** Fill info with how the page is shown now. */
        void onRequestCoordinateInfo(CoordinateInfo info);

        void onRectChanged(RectF rect, SpenObjectBase object);

        void onRequestScroll(float dx, float dy);

        void onClosed(ArrayList<SpenObjectBase> objects);
    }

    /** The paints of the control's drawing, by index; 14 marks an object dragged out of the page. */
    public static class ControlPaint {
        private final Paint[] mPaints = new Paint[15];

        ControlPaint(float density) {
            for (int i = 0; i < mPaints.length; i++) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(i == 2 ? Paint.Style.FILL : Paint.Style.STROKE);
                paint.setStrokeWidth(2 * density);
                paint.setColor(i == 14 ? 0xFFE53935 : 0xFF1E88E5);
                mPaints[i] = paint;
            }
        }

        public Paint getPaint(int index) {
            return mPaints[index];
        }
    }

    /** Maps page and view coordinates and turns touches into zone events for the control. */
    public static class ControlTouchManager {
        /** An area of the control that reacts to touch. */
        public static class TouchZone {
            private final int mType;
            private final float mSize;
            private final PointF mPoint;
            private final int mControlPointIndex;
            final RectF area = new RectF();

            public TouchZone(int type, float size) {
                this(type, size, null, -1);
            }

            /** A zone of size pixels around point (page coordinates) for control point index. */
            public TouchZone(int type, float size, PointF point, int controlPointIndex) {
                mType = type;
                mSize = size;
                mPoint = point == null ? null : new PointF(point.x, point.y);
                mControlPointIndex = controlPointIndex;
            }

            /** -1 for a touch outside every zone. */
            public int getType() {
                return mType;
            }

            public int getControlPointIndex() {
                return mControlPointIndex;
            }
        }

        private final SpenControlBase mControl;
        private final ArrayList<TouchZone> mZones = new ArrayList<>();
        private SpenObjectBase mObject;
        private final PointF mPan = new PointF();
        private float mZoom = 1;
        private final RectF mFrame = new RectF();
        private TouchZone mActiveZone;

        ControlTouchManager(SpenControlBase control) {
            mControl = control;
        }

        /** Sets the object the zones belong to and drops the zones. */
        public void setObject(SpenObjectBase object) {
            mObject = object;
            mZones.clear();
        }

        public void setCoordinateInfo(PointF pan, float zoomRatio, RectF frameRect) {
            mPan.set(pan);
            mZoom = zoomRatio;
            mFrame.set(frameRect);
        }

        boolean hasZones() {
            return !mZones.isEmpty();
        }

        /** Adds a zone and returns its id. */
        public int add(TouchZone zone) {
            mZones.add(zone);
            return mZones.size() - 1;
        }

        /** Places every zone on the object as it is now. */
        public void updateTouchZoneList() {
            if (mObject == null) {
                return;
            }
            RectF rect = getRelativeRect(mObject.getRect());
            float[] handles = {rect.left, rect.top, rect.centerX(), rect.top, rect.right, rect.top,
                    rect.right, rect.centerY(), rect.right, rect.bottom, rect.centerX(), rect.bottom,
                    rect.left, rect.bottom, rect.left, rect.centerY()};
            for (TouchZone zone : mZones) {
                PointF page = zonePoint(zone);
                if (page != null) {
                    PointF p = relative(page);
                    zone.area.set(p.x - zone.mSize, p.y - zone.mSize, p.x + zone.mSize, p.y + zone.mSize);
                } else if (zone.mType >= 0 && zone.mType < 8) {
                    float x = handles[zone.mType * 2], y = handles[zone.mType * 2 + 1];
                    zone.area.set(x - zone.mSize, y - zone.mSize, x + zone.mSize, y + zone.mSize);
                } else if (zone.mType == 8) {
                    float y = rect.top - 4 * zone.mSize;
                    zone.area.set(rect.centerX() - zone.mSize, y - zone.mSize, rect.centerX() + zone.mSize, y + zone.mSize);
                } else {
                    zone.area.set(rect);
                    zone.area.inset(-zone.mSize, -zone.mSize);
                }
            }
        }

        // Control points and connectors are read from the object, so zones follow it.
        private PointF zonePoint(TouchZone zone) {
            if (mObject instanceof SpenObjectLine && zone.mType == 12) {
                return ((SpenObjectLine) mObject).getControlPoint(zone.mControlPointIndex, 0);
            } else if (mObject instanceof SpenObjectLine && zone.mType == 13) {
                return ((SpenObjectLine) mObject).getConnectorPosition(zone.mControlPointIndex, 0);
            } else if (mObject instanceof SpenObjectShape && zone.mType == 11) {
                return ((SpenObjectShape) mObject).getControlPoint(zone.mControlPointIndex, 0);
            }
            return zone.mPoint;
        }

        /** Sends the touch to the control as a down, move or up in the zone it started in. */
        public boolean onTouchEvent(MotionEvent event) {
            PointF point = new PointF(event.getX(), event.getY());
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mActiveZone = findZone(point);
                    mControl.handleTouchDownEvent(mActiveZone, point, false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mActiveZone != null) {
                        mControl.handleTouchMoveEvent(mActiveZone, point);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mActiveZone != null) {
                        TouchZone zone = mActiveZone;
                        mActiveZone = null;
                        mControl.handleTouchUpEvent(zone, point);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }

        // The smallest zone under the point, tested in the object's unrotated frame.
        private TouchZone findZone(PointF point) {
            TouchZone found = null;
            if (mObject != null) {
                RectF rect = getRelativeRect(mObject.getRect());
                PointF p = getRotatedPoint((int) point.x, (int) point.y, rect.centerX(), rect.centerY(),
                        -mObject.getRotation());
                for (TouchZone zone : mZones) {
                    if (zone.area.contains(p.x, p.y) && (found == null
                            || zone.area.width() * zone.area.height() < found.area.width() * found.area.height())) {
                        found = zone;
                    }
                }
            }
            return found != null ? found : new TouchZone(-1, 0);
        }

        private PointF relative(PointF page) {
            return new PointF((page.x - mPan.x) * mZoom + mFrame.left, (page.y - mPan.y) * mZoom + mFrame.top);
        }

        /** View point to page point. */
        public PointF getAbsoluteCoordinate(PointF point) {
            return new PointF((point.x - mFrame.left) / mZoom + mPan.x, (point.y - mFrame.top) / mZoom + mPan.y);
        }

        /** View rect to page rect. */
        public RectF getAbsoluteRect(RectF rect) {
            PointF a = getAbsoluteCoordinate(new PointF(rect.left, rect.top));
            PointF b = getAbsoluteCoordinate(new PointF(rect.right, rect.bottom));
            return new RectF(a.x, a.y, b.x, b.y);
        }

        /** Page rect to view rect. */
        public RectF getRelativeRect(RectF rect) {
            PointF a = relative(new PointF(rect.left, rect.top));
            PointF b = relative(new PointF(rect.right, rect.bottom));
            return new RectF(a.x, a.y, b.x, b.y);
        }

        /** A size by size pixel square in the view centred on a page point. */
        public RectF getControlRect(int size, PointF point) {
            PointF p = relative(point);
            return new RectF(p.x - size / 2f, p.y - size / 2f, p.x + size / 2f, p.y + size / 2f);
        }

        /** (x, y) turned by degrees about (centerX, centerY). */
        public PointF getRotatedPoint(int x, int y, float centerX, float centerY, float degrees) {
            float[] p = {x, y};
            Matrix m = new Matrix();
            m.setRotate(degrees, centerX, centerY);
            m.mapPoints(p);
            return new PointF(p[0], p[1]);
        }
    }

    private static final int ZONE_ROTATE = 8;
    private static final int ZONE_MOVE = 9;

    private final SpenPageDoc mPageDoc;
    private final ControlTouchManager mTouchManager = new ControlTouchManager(this);
    private final ControlPaint mControlPaint;
    private final CoordinateInfo mCoordinateInfo = new CoordinateInfo();
    private final ArrayList<SpenObjectBase> mObjectList = new ArrayList<>();
    private ControlListener mListener;
    private RectF mRect = new RectF();
    private final RectF mMinResizeRect = new RectF();
    private int mStyle;
    private boolean mClosed;
    private boolean mTouchEnabled = true;
    private boolean mHoverEnabled;
    private boolean mSmartGuideEnabled;
    private boolean mContextMenuVisible = true;
    private boolean mContextMenuShowing;

    // Drag of a handle, the rotate zone or the body, in page coordinates.
    private int mDragZone = -1;
    private PointF mDragStart;
    private RectF mDragRect;
    private float mDragRotation;
    private boolean mDragged;

    public SpenControlBase(Context context, SpenPageDoc pageDoc) {
        super(context);
        mPageDoc = pageDoc;
        mControlPaint = new ControlPaint(context.getResources().getDisplayMetrics().density);
    }

    public void setListener(ControlListener listener) {
        mListener = listener;
    }

    protected ControlListener getListener() {
        return mListener;
    }

    protected SpenPageDoc getPageDoc() {
        return mPageDoc;
    }

    protected ControlTouchManager getTouchManager() {
        return mTouchManager;
    }

    protected ControlPaint getControlPaint() {
        return mControlPaint;
    }

    protected CoordinateInfo getCoodinateInfo() {
        return mCoordinateInfo;
    }

    /** Asks the listener how the page is shown now and hands that to the touch manager. */
    protected void resetCoordinateInfo() {
        if (mListener != null) {
            mListener.onRequestCoordinateInfo(mCoordinateInfo);
        }
        mTouchManager.setCoordinateInfo(mCoordinateInfo.pan, mCoordinateInfo.zoomRatio, mCoordinateInfo.frameRect);
    }

    /** dst = src (page) in the view, as info shows the page. */
    protected void relativeCoordinate(RectF dst, RectF src, CoordinateInfo info) {
        dst.set((src.left - info.pan.x) * info.zoomRatio + info.frameRect.left,
                (src.top - info.pan.y) * info.zoomRatio + info.frameRect.top,
                (src.right - info.pan.x) * info.zoomRatio + info.frameRect.left,
                (src.bottom - info.pan.y) * info.zoomRatio + info.frameRect.top);
    }

    protected void setObjectBase(SpenObjectBase object) {
        mObjectList.clear();
        mObjectList.add(object);
        resetCoordinateInfo();
        mTouchManager.setObject(object);
    }

    protected SpenObjectBase getObjectBase() {
        return mObjectList.isEmpty() ? null : mObjectList.get(0);
    }

    public ArrayList<SpenObjectBase> getObjectList() {
        return new ArrayList<>(mObjectList);
    }

    /** The object's rect in the view, as of the last fit. */
    protected RectF getRect() {
        return new RectF(mRect);
    }

    /** Smallest size (width and height of rect) a resize may leave. */
    protected void setMinResizeRect(RectF rect) {
        mMinResizeRect.set(rect);
    }

    public int getStyle() {
        return mStyle;
    }

    public void setStyle(int style) {
        mStyle = style;
    }

    protected float getBorderAngle() {
        return mDragZone == ZONE_ROTATE ? mDragRotation : getObjectBase().getRotation();
    }

    /** The point the zone's drags turn about: the object's centre in the view. */
    protected PointF getControlPivot(int zoneType) {
        return new PointF(mRect.centerX(), mRect.centerY());
    }

    /** Key for how the view should pan for the soft keyboard; none outside text editing. */
    protected String getPanKey(int keyWidth, int keyHeight) {
        return null;
    }

    void setSmartGuideEnabled(boolean enabled) {
        mSmartGuideEnabled = enabled;
    }

    boolean isSmartGuideEnabled() {
        return mSmartGuideEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    protected void setHoverEnabled(boolean enabled) {
        mHoverEnabled = enabled;
    }

    protected boolean isHoverEnabled() {
        return mHoverEnabled;
    }

    /** Whether the context menu may be shown. */
    public void setContextMenuVisible(boolean visible) {
        mContextMenuVisible = visible;
        if (!visible) {
            mContextMenuShowing = false;
        }
    }

    public boolean isContextMenuVisible() {
        return mContextMenuVisible;
    }

    protected void showControlContextMenu() {
        mContextMenuShowing = mContextMenuVisible;
    }

    protected void hideControlContextMenu() {
        mContextMenuShowing = false;
    }

    protected boolean isControlContextMenuShowing() {
        return mContextMenuShowing;
    }

    protected void onRectChanged(RectF rect, SpenObjectBase object) {
        if (mListener != null) {
            mListener.onRectChanged(rect, object);
        }
    }

    protected void onRequestScroll(float dx, float dy) {
        if (mListener != null) {
            mListener.onRequestScroll(dx, dy);
        }
    }

    /** After the object was changed through the control. */
    protected void onObjectChanged() {
        onRectChanged(getObjectBase().getRect(), getObjectBase());
        fit();
    }

    /** Registers the resize handles and the rotate zone; subclasses add theirs after. */
    protected void registerTouchZone() {
        mTouchManager.setObject(getObjectBase());
        float size = 12 * getResources().getDisplayMetrics().density;
        for (int type = 0; type <= ZONE_ROTATE; type++) {
            mTouchManager.add(new ControlTouchManager.TouchZone(type, size));
        }
    }

    /** Follows the object: places the zones and the border on it again. */
    public void fit() {
        if (mClosed || getObjectBase() == null) {
            return;
        }
        if (!mTouchManager.hasZones()) {
            registerTouchZone();
        }
        mRect = mTouchManager.getRelativeRect(getObjectBase().getRect());
        mTouchManager.updateTouchZoneList();
        invalidate();
    }

    /** fit(), reporting a move when the object's view rect is no longer oldRect. */
    protected void fit(SpenObjectBase object, RectF oldRect) {
        fit();
        if (!mRect.equals(oldRect)) {
            onRectChanged(object.getRect(), object);
        }
    }

    /** Moves the object back inside the page, unless it may leave the page. */
    protected void adjustObjectRect(SpenObjectBase object) {
        if (object.isOutOfViewEnabled()) {
            return;
        }
        RectF rect = object.getRect();
        float dx = Math.max(0, -rect.left) - Math.max(0, Math.min(rect.right - mPageDoc.getWidth(), rect.left));
        float dy = Math.max(0, -rect.top) - Math.max(0, Math.min(rect.bottom - mPageDoc.getHeight(), rect.top));
        if (dx != 0 || dy != 0) {
            rect.offset(dx, dy);
            object.setRect(rect, false);
        }
    }

    /**
     * Whether rect (view coordinates), turned by rotation degrees, reaches outside the page. Only
     * rect and rotation decide; the other arguments describe the drag and don't change the answer.
     */
    protected boolean isClippedObject(RectF rect, boolean isResize, boolean isMove, boolean isRotate,
            float dx, float dy, float rotation, boolean keepRatio, float ratio, int zoneType) {
        RectF turned = new RectF(rect);
        Matrix m = new Matrix();
        m.setRotate(rotation, rect.centerX(), rect.centerY());
        m.mapRect(turned);
        RectF page = mTouchManager.getRelativeRect(new RectF(0, 0, mPageDoc.getWidth(), mPageDoc.getHeight()));
        return !page.contains(turned);
    }

    protected void handleTouchDownEvent(ControlTouchManager.TouchZone zone, PointF point, boolean isFirstTouch) {
        mDragged = false;
        if (zone == null || zone.getType() < 0 || zone.getType() > ZONE_MOVE || getObjectBase() == null) {
            mDragZone = -1;
            return;
        }
        mDragZone = zone.getType();
        mDragStart = mTouchManager.getAbsoluteCoordinate(point);
        mDragRect = getObjectBase().getRect();
        mDragRotation = getObjectBase().getRotation();
    }

    protected void handleTouchMoveEvent(ControlTouchManager.TouchZone zone, PointF point) {
        if (mDragZone < 0) {
            return;
        }
        SpenObjectBase object = getObjectBase();
        RectF start = object.getRect();
        PointF now = mTouchManager.getAbsoluteCoordinate(point);
        if (mDragZone == ZONE_ROTATE) {
            double a0 = Math.atan2(mDragStart.y - start.centerY(), mDragStart.x - start.centerX());
            double a1 = Math.atan2(now.y - start.centerY(), now.x - start.centerX());
            mDragRotation = (float) (object.getRotation() + Math.toDegrees(a1 - a0));
        } else {
            // The movement in the object's own (unrotated) frame.
            float[] d = {now.x - mDragStart.x, now.y - mDragStart.y};
            Matrix m = new Matrix();
            m.setRotate(-object.getRotation());
            m.mapVectors(d);
            RectF r = new RectF(start);
            if (mDragZone == ZONE_MOVE) {
                r.offset(d[0], d[1]);
            } else {
                int t = mDragZone;
                if (t == 0 || t == 6 || t == 7) r.left = Math.min(r.left + d[0], r.right - mMinResizeRect.width());
                if (t == 2 || t == 3 || t == 4) r.right = Math.max(r.right + d[0], r.left + mMinResizeRect.width());
                if (t == 0 || t == 1 || t == 2) r.top = Math.min(r.top + d[1], r.bottom - mMinResizeRect.height());
                if (t == 4 || t == 5 || t == 6) r.bottom = Math.max(r.bottom + d[1], r.top + mMinResizeRect.height());
            }
            mDragRect = r;
        }
        mDragged = true;
        invalidate();
    }

    protected void handleTouchUpEvent(ControlTouchManager.TouchZone zone, PointF point) {
        if (mDragZone < 0) {
            return;
        }
        mDragZone = -1;
        if (!mDragged) {
            showControlContextMenu();
            return;
        }
        getObjectBase().setRect(mDragRect, false);
        getObjectBase().setRotation(mDragRotation);
        onObjectChanged();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mClosed || !mTouchEnabled) {
            return false;
        }
        return mTouchManager.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetCoordinateInfo();
        fit();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        SpenObjectBase object = getObjectBase();
        if (mClosed || object == null) {
            return;
        }
        RectF rect = mDragZone >= 0 && mDragged ? mTouchManager.getRelativeRect(mDragRect) : getRect();
        int saveCount = canvas.save();
        canvas.rotate(getBorderAngle(), rect.centerX(), rect.centerY());
        canvas.save();
        onDrawBorder(canvas, rect, object);
        canvas.restoreToCount(saveCount);
    }

    /** Draws the border and the resize handles around rect, in the object's turned frame. */
    protected void onDrawBorder(Canvas canvas, RectF rect, SpenObjectBase object) {
        canvas.drawRect(rect, mControlPaint.getPaint(1));
        float r = 4 * getResources().getDisplayMetrics().density;
        float[] xs = {rect.left, rect.centerX(), rect.right};
        float[] ys = {rect.top, rect.centerY(), rect.bottom};
        for (float x : xs) {
            for (float y : ys) {
                if (x != rect.centerX() || y != rect.centerY()) {
                    canvas.drawCircle(x, y, r, mControlPaint.getPaint(2));
                }
            }
        }
    }

    /** Ends the control and takes it off its parent view. */
    public void close() {
        if (mClosed) {
            return;
        }
        mClosed = true;
        mContextMenuShowing = false;
        if (mListener != null) {
            mListener.onClosed(getObjectList());
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public boolean isClosed() {
        return mClosed;
    }

    /**
     * The named image of the pen SDK package (or of the app when that isn't installed), scaled to
     * width by height dp; null when there is no such image.
     */
    protected Drawable resizeImage(String name, int width, int height) {
        Resources res;
        String packageName = Spen.getSpenPackageName();
        try {
            res = getContext().getPackageManager().getResourcesForApplication(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            res = getResources();
            packageName = getContext().getPackageName();
        }
        int id = res.getIdentifier(name, "drawable", packageName);
        if (id == 0) {
            return null;
        }
        float density = getResources().getDisplayMetrics().density;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(width * density)),
                Math.max(1, Math.round(height * density)), Bitmap.Config.ARGB_8888);
        Drawable source = res.getDrawable(id, null);
        source.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        source.draw(new Canvas(bitmap));
        return new BitmapDrawable(getResources(), bitmap);
    }

    /** A width by height bitmap of drawable over its blurred shadow in color, offset by (dx, dy). */
    protected Bitmap addShadow(Drawable drawable, int height, int width, int color, int blurRadius,
            float dx, int dy) {
        Bitmap image = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, image.getWidth(), image.getHeight());
        drawable.draw(new Canvas(image));
        Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint shadow = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadow.setColor(color);
        if (blurRadius > 0) {
            shadow.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
        }
        canvas.drawBitmap(image.extractAlpha(), dx, dy, shadow);
        canvas.drawBitmap(image, 0, 0, null);
        image.recycle();
        return result;
    }
}
