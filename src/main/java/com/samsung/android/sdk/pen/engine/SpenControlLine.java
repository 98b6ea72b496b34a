/*
 * Provides the on-canvas editing control for a single line object. It registers touch zones for
 * both endpoints, the whole line and each control point, draws their handles, and draws a live
 * preview of the edit. A touch down records the start point. Each move updates preview copies of
 * the line's properties and rectangle without changing the object. The touch up commits the edit
 * to the line through connect, setConnectorPosition, moveControlPoint or setRect, then calls
 * onObjectChanged so the previews and zones are rebuilt from the object. When the line's
 * out-of-view option is off, a second preview follows the finger while the main preview stays at
 * the last position inside the page.
 */
package com.samsung.android.sdk.pen.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import com.samsung.android.sdk.pen.document.SpenObjectBase;
import com.samsung.android.sdk.pen.document.SpenObjectLine;
import com.samsung.android.sdk.pen.document.SpenObjectShapeBase;
import com.samsung.android.sdk.pen.document.SpenPageDoc;
import com.samsung.android.sdk.pen.engine.SpenControlBase.ControlTouchManager.TouchZone;

public class SpenControlLine extends SpenControlBase {
    /**
     * Handle images are sized in initialize; each one also gets a pre-rendered shadow bitmap, and
     * those bitmaps are what onDrawBorder actually draws.
     */
    private Drawable mConnectionLinePointDrawable;
    private Drawable mShapeConnectionPointDrawable;
    private Drawable mBorderPointDrawable;
    private Drawable mControlLinePointDrawable;

    /**
     * Preview rectangle for a whole-line drag, in page coordinates; handleTouchUpEvent passes it
     * to setRect unless the drag snapped back.
     */
    private RectF mRectLineForMove;
    /**
     * Rectangle that keeps following the finger during a whole-line drag while out-of-view is off,
     * even when mRectLineForMove is held at the last unclipped position.
     */
    private RectF mObjRestrictedMovingRect;
    /**
     * Preview properties for the main drag path; updated on every move and drawn with paint 0
     * while not restricted.
     */
    private SpenObjectLine.Properties mLineProperties = null;
    /**
     * Properties that track the raw finger position when out-of-view is off; drawn with paint 14
     * while mIsObjectRestrictedMoving is set.
     */
    private SpenObjectLine.Properties mLinePropertiesForRestrictedMove = null;

    private final Context mContext;

    /**
     * Used as the page search tolerance, as the snap distance to a magnetic point (page
     * coordinates), and as the snap-back distance for a connected line drag (view coordinates).
     */
    protected static final int OBJECT_CONNECTION_THRESHOLD = 70;
    private static final String TAG = "SpenControlLine";
    private static final String DEFAULT_LINE_DISCONNECTED_POINT = "selection_handler";
    private static final String DEFAULT_LINE_CONNECTED_POINT = "selection_handler";
    private static final String DEFAULT_CONNECT_POINT = "shape_point_connect";
    private static final String DEFAULT_EDIT_POINT = "shape_point_edit";

    /**
     * Shape currently under the dragged endpoint; only set when that shape has magnetic points,
     * and used both to draw its points and to connect on touch up.
     */
    private SpenObjectBase mObjBaseFound = null; 
    /**
     * Down point in view coordinates; move offsets and the 20-pixel start threshold are measured
     * from it.
     */
    private PointF mInitialDownPoint = null;
    /**
     * Latest finger position in page coordinates, even when it lies outside the page.
     */
    private PointF mRestrictedConnectorPoint  = null;
    /**
     * Endpoint or control point position used for the preview and the commit; frozen or clamped
     * inside the page while restricted moving is active.
     */
    private PointF mConnectorPoint = null;
    /**
     * Ids returned by the touch manager, indexed as begin connector, end connector, line, then
     * control points.
     */
    private int[] mTouchZoneIdList;
    private int mTouchZoneIdListSize;
    private int mControlPointCount;
    private float mControlPointZoneSize;

    /**
     * Set when a connected line is dropped back near where it started, or when a move clipped;
     * touch up then skips setRect and disconnect.
     */
    private boolean mBackToInitialPoint = false;
    /**
     * Becomes true once a drag passes the 20-pixel threshold; until then touch up treats the
     * gesture as a tap.
     */
    private boolean mTrivialMovingEn = false;
    /**
     * Set by onSizeChanged; it hides the normal preview until the next move event clears it.
     */
    private boolean mIsSizeChanged = false;
    /**
     * True while the finger has taken the edit outside the page with out-of-view off, so the main
     * preview is held back.
     */
    private boolean mIsObjectRestrictedMoving = false;

    private Bitmap mBorderPointShadowBitmap = null;
    private Bitmap mConnectionLinePointShadowBitmap = null;
    private Bitmap mControlLinePointShadowBitmap = null;
    private Bitmap mShapeConnectionPointShadowBitmap= null;


    /**
     * Handle drawables and their shadows are built here, once, so they exist before any draw.
     */
    public SpenControlLine(Context context, SpenPageDoc pageDoc) {
        super(context, pageDoc);
        mContext = context;
        initialize();
    }


    /**
     * A null argument leaves the control unchanged; otherwise both preview property sets and both
     * rectangles start from the object's current state.
     */
    public void setObject(SpenObjectLine spenObject) {
        if (spenObject == null) {
            return;
        }
        setObjectBase(spenObject);
        setMinResizeRect(new RectF(0, 0, 0, 0));
        mLineProperties =  spenObject.getProperties();
        mLinePropertiesForRestrictedMove = spenObject.getProperties();
        mRectLineForMove = spenObject.getRect();
        mObjRestrictedMovingRect = spenObject.getRect();
    }


    /**
     * The cast assumes only setObject stores the base object, so it is always a SpenObjectLine.
     */
    public SpenObjectLine getObject() {
        return (SpenObjectLine) getObjectBase();
    }


    /**
     * Recycles each shadow bitmap and clears the field, so a second call finds null and skips it;
     * the base class is closed last.
     */
    @Override
    public void close() {
        if (mBorderPointShadowBitmap != null) {
            mBorderPointShadowBitmap.recycle();
            mBorderPointShadowBitmap = null;
        }
        if (mConnectionLinePointShadowBitmap != null) {
            mConnectionLinePointShadowBitmap.recycle();
            mConnectionLinePointShadowBitmap = null;
        }
        if (mControlLinePointShadowBitmap != null) {
            mControlLinePointShadowBitmap.recycle();
            mControlLinePointShadowBitmap = null;
        }
        if (mShapeConnectionPointShadowBitmap != null) {
            mShapeConnectionPointShadowBitmap.recycle();
            mShapeConnectionPointShadowBitmap = null;
        }
        super.close();
    }


    /**
     * Rebuilds every touch zone from the line's current geometry; fit calls it again whenever the
     * number of control points changes.
     */
    @Override
    protected void registerTouchZone() {

        SpenObjectLine lineObject = getObject();

        // The touch manager gets the current pan, zoom and frame before any zone is added, so zone
        // points given in page coordinates map to the right screen positions.
        resetCoordinateInfo();
        getTouchManager().setObject(lineObject);

        getTouchManager().setCoordinateInfo(getCoodinateInfo().pan, getCoodinateInfo().zoomRatio, getCoodinateInfo().frameRect);
        DisplayMetrics m = mContext.getResources().getDisplayMetrics();
        mControlPointZoneSize = 7;
        if (SpenContextMenu.getType() == 1) {
            mControlPointZoneSize = 12;
        }
        // Converts dp to pixels using the display density; for example 7 dp at density 3.0 gives a
        // 21-pixel zone.
        mControlPointZoneSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mControlPointZoneSize, m);

        // two connector zones, one line move zone, then one zone per control point
        mControlPointCount = lineObject.getControlPointCount();
        // For example, a line with 2 control points gets 5 ids: begin, end, line, then the two
        // control points at indices 3 and 4.
        mTouchZoneIdListSize = mControlPointCount + 2 + 1;
        mTouchZoneIdList = new int[mTouchZoneIdListSize];

        // zone types: 13 = connector, 14 = line move, 12 = control point
        PointF beginConnectorPoint = lineObject.getConnectorPosition(0, 0.f);
        PointF endConnectorPoint = lineObject.getConnectorPosition(1, 0.f);
        // The last argument is the endpoint index (0 begin, 1 end); handleTouchMoveEvent reads it
        // back through getControlPointIndex.
        TouchZone zoneBegin = new TouchZone(13, mControlPointZoneSize, beginConnectorPoint, 0);
        mTouchZoneIdList[0] = getTouchManager().add(zoneBegin);
        TouchZone zoneEnd = new TouchZone(13, mControlPointZoneSize, endConnectorPoint, 1);
        mTouchZoneIdList[1] = getTouchManager().add(zoneEnd);
        TouchZone zoneLine = new TouchZone(14, mControlPointZoneSize);
        mTouchZoneIdList[2] = getTouchManager().add(zoneLine);

        // k keeps counting from 3 so that control-point ids come after the three fixed zones.
        int k = 3;
        for (int i = 0 ; i < mControlPointCount; i++, k++) {
            PointF controlPoint = lineObject.getControlPoint(i, 0f);
            TouchZone zoneControlPoint = new TouchZone(12, mControlPointZoneSize, controlPoint, i);
            mTouchZoneIdList[k] = getTouchManager().add(zoneControlPoint);
        }

        // Zones only take effect after this refresh, so it must run after the last add.
        getTouchManager().updateTouchZoneList();
    }


    /**
     * Compares against the count stored at the last registration, so zones are rebuilt only when
     * points were added or removed. It then replaces all four preview snapshots with the object's
     * current state, discarding any unfinished preview.
     */
    @Override
    public void fit() {
        SpenObjectLine line = getObject();
        int controlPointCount = line.getControlPointCount();
        if (mControlPointCount != controlPointCount) {
            registerTouchZone();
        }
        mLineProperties = line.getProperties();
        mLinePropertiesForRestrictedMove = line.getProperties();
        mRectLineForMove = line.getRect();
        mObjRestrictedMovingRect = line.getRect();
        super.fit();
    }


    /**
     * Reports the line's current rectangle to listeners, then resynchronises previews and zones
     * through fit.
     */
    @Override
    protected void onObjectChanged() {
        onRectChanged(getObject().getRect(), getObjectBase());
        fit();
    }


    /**
     * The size pairs match the ballSize values used when drawing, 18/27 for shapes and 14/21 for
     * line ends. Each drawable is tinted with a control paint colour (MULTIPLY) and then rendered
     * with an opaque black shadow into its own bitmap.
     */
    private void initialize() {
        if (SpenContextMenu.getType() == 1) {
            mShapeConnectionPointDrawable = resizeImage(DEFAULT_CONNECT_POINT, 27, 27);
            mConnectionLinePointDrawable = resizeImage(DEFAULT_LINE_CONNECTED_POINT, 21, 21);
            mBorderPointDrawable = resizeImage(DEFAULT_LINE_DISCONNECTED_POINT, 21, 21);
            mControlLinePointDrawable = resizeImage(DEFAULT_EDIT_POINT, 20, 20);
        } else {
            mShapeConnectionPointDrawable = resizeImage(DEFAULT_CONNECT_POINT, 18, 18);
            mConnectionLinePointDrawable = resizeImage(DEFAULT_LINE_CONNECTED_POINT, 14, 14);
            mBorderPointDrawable = resizeImage(DEFAULT_LINE_DISCONNECTED_POINT, 14, 14);
            mControlLinePointDrawable = resizeImage(DEFAULT_EDIT_POINT, 13, 13);
        }
        if (mShapeConnectionPointDrawable != null) {
            mShapeConnectionPointDrawable.setColorFilter(getControlPaint().getPaint(11).getColor(),
                    PorterDuff.Mode.MULTIPLY);
            mShapeConnectionPointShadowBitmap = addShadow(mShapeConnectionPointDrawable,
                    mShapeConnectionPointDrawable.getIntrinsicHeight(),
                    mShapeConnectionPointDrawable.getIntrinsicWidth(),
                    0xFF000000, 3, 1f, 3);
        }

        if (mConnectionLinePointDrawable != null) {
            mConnectionLinePointDrawable.setColorFilter(getControlPaint().getPaint(11).getColor(),
                    PorterDuff.Mode.MULTIPLY);
            mConnectionLinePointShadowBitmap = addShadow(mConnectionLinePointDrawable,
                    mConnectionLinePointDrawable.getIntrinsicHeight(),
                    mConnectionLinePointDrawable.getIntrinsicWidth(),
                    0xFF000000, 3, 1f, 3);
        }

        if (mBorderPointDrawable != null) {
            mBorderPointDrawable.setColorFilter(getControlPaint().getPaint(9).getColor(),
                    PorterDuff.Mode.MULTIPLY);
            mBorderPointShadowBitmap = addShadow(mBorderPointDrawable,
                    mBorderPointDrawable.getIntrinsicHeight(),
                    mBorderPointDrawable.getIntrinsicWidth(),
                    0xFF000000, 3, 1f, 3);
        }

        if (mControlLinePointDrawable != null) {
            mControlLinePointDrawable.setColorFilter(getControlPaint().getPaint(10).getColor(),
                    PorterDuff.Mode.MULTIPLY);
            mControlLinePointShadowBitmap = addShadow(mControlLinePointDrawable,
                    mControlLinePointDrawable.getIntrinsicHeight(),
                    mControlLinePointDrawable.getIntrinsicWidth(),
                    0xFF000000, 3, 1f, 3);
        }
    }


    /**
     * Draws a marker on every magnetic connection point of the shape found under the dragged
     * endpoint. Only the shadow bitmap reaches the canvas, centred on each point.
     */
    protected void drawFoundObjectShape(Canvas canvas) {
        if (mObjBaseFound == null) {
            return;
        }
        SpenObjectShapeBase shapeObject = (SpenObjectShapeBase) mObjBaseFound;
        int ballSize = 18;
        if (SpenContextMenu.getType() == 1) {
            ballSize = 27;
        }

        int w = mShapeConnectionPointDrawable.getIntrinsicWidth();
        int h = mShapeConnectionPointDrawable.getIntrinsicHeight();
        // Math.round on a float rounds half up; for example an 18-pixel image gives 9, and a
        // 27-pixel one gives round(13.5) = 14, so the box is 28 pixels wide.
        int wh = Math.round((float)w / 2);
        int hh = Math.round((float)h / 2);
        Rect rect = new Rect();

        int magneticPointCount = shapeObject.getMagneticConnectionPointCount();

        for (int i = 0; i < magneticPointCount; i++) {
            // getControlRect turns the page point into a view rectangle; only its centre is used
            // here, rounded to whole pixels.
            int x = Math.round(getTouchManager().getControlRect(ballSize, shapeObject.getMagneticConnectionPoint(i)).centerX());
            int y = Math.round(getTouchManager().getControlRect(ballSize, shapeObject.getMagneticConnectionPoint(i)).centerY());
            rect.set(x - wh, y - hh, x + wh ,  y + hh);
            mShapeConnectionPointDrawable.setBounds(new Rect(rect.left, rect.top, rect.right, rect.bottom));
            canvas.drawBitmap(mShapeConnectionPointShadowBitmap, rect.left, rect.top, null);
        }
    }


    /**
     * Draws the begin and end handles, then one handle per control point, then the edit preview
     * path, then any found shape's magnetic points, in that order.
     */
    @Override
    protected void onDrawBorder(Canvas canvas, RectF rect, SpenObjectBase object) {
        SpenObjectLine lineObject = (SpenObjectLine) object;
        SpenObjectBase objectBaseBegin = null;
        SpenObjectBase objectBaseEnd = null;
        int controlCount = mControlPointCount;

        int ballSize = 14;
        if (SpenContextMenu.getType() == 1) {
            ballSize = 21;
        }

        // The size is 0 until registerTouchZone has run once, so nothing is drawn before zones
        // exist.
        if (mTouchZoneIdListSize <= 0) {
            return;
        }
        RectF tempBeginRect = getTouchManager().getControlRect(ballSize, lineObject.getConnectorPosition(0, 0));
        objectBaseBegin = lineObject.getConnectedObject(0);

        // The border drawable's size positions both end handles, including the connected style.
        int w = mBorderPointDrawable.getIntrinsicWidth();
        int h = mBorderPointDrawable.getIntrinsicHeight();
        int wh = Math.round((float) w / 2);
        int hh = Math.round((float) h / 2);
        int x = Math.round(tempBeginRect.centerX());
        int y = Math.round(tempBeginRect.centerY());
        Rect r = new Rect();
        r.set(x - wh, y - hh, x + wh, y + hh);

        mBorderPointDrawable.setBounds(new Rect(r.left, r.top, r.right, r.bottom));
        // A connected end uses the connected-point shadow; a free end uses the plain border
        // shadow.
        if (objectBaseBegin != null) {
            canvas.drawBitmap(mConnectionLinePointShadowBitmap, r.left, r.top, null);
        } else {
            canvas.drawBitmap(mBorderPointShadowBitmap, r.left, r.top, null);
        }

        tempBeginRect = getTouchManager().getControlRect(ballSize, lineObject.getConnectorPosition(1, 0));
        objectBaseEnd = lineObject.getConnectedObject(1);

        x = Math.round(tempBeginRect.centerX());
        y = Math.round(tempBeginRect.centerY());
        r.set(x - wh, y - hh, x + wh, y + hh);
        mBorderPointDrawable.setBounds(new Rect(r.left, r.top, r.right, r.bottom));

        if (objectBaseEnd != null) {
            canvas.drawBitmap(mConnectionLinePointShadowBitmap, r.left, r.top, null);
        } else {
            canvas.drawBitmap(mBorderPointShadowBitmap, r.left, r.top, null);
        }

        w = mControlLinePointDrawable.getIntrinsicWidth();
        h = mControlLinePointDrawable.getIntrinsicHeight();
        wh = Math.round((float) w / 2);
        hh = Math.round((float) h / 2);

        // Uses the count cached at registration, which matches the registered zones rather than
        // the line's live count.
        for (int i = 0; i < controlCount; i++) {
            RectF temRect = getTouchManager().getControlRect(ballSize, lineObject.getControlPoint(i, 0));

            x = Math.round(temRect.centerX());
            y = Math.round(temRect.centerY());
            r.set(x - wh, y - hh, x + wh, y + hh);
            mControlLinePointDrawable.setBounds(new Rect(r.left, r.top, r.right, r.bottom));
            canvas.drawBitmap(mControlLinePointShadowBitmap, r.left, r.top, null);
        }

        // Ends a saved canvas state before the preview path is drawn in page coordinates.
        canvas.restore();

        // The restricted preview takes priority. The normal preview is shown only after a real
        // drag has started and is suppressed right after a size change.
        if (mIsObjectRestrictedMoving) {
            drawPath(canvas, mLinePropertiesForRestrictedMove, true);
        } else if (mTrivialMovingEn && !mIsSizeChanged) {
            drawPath(canvas, mLineProperties, false);
        }

        if (mObjBaseFound != null) {
            drawFoundObjectShape(canvas);
        }
    }


    /**
     * Builds the path from the given properties and draws it with a page-to-view transform: scale
     * by zoom, then shift by frame offset over zoom minus pan. It restores its own state and then
     * saves once more, leaving one extra saved state on the canvas.
     */
    private void drawPath (Canvas canvas, SpenObjectLine.Properties resizeLineProperties, boolean moveOutsizeView) {

        CoordinateInfo coordinateInfo = getCoodinateInfo();
        Path tempPath = SpenObjectLine.makePath(resizeLineProperties).copyToAndroidPath();

        canvas.save();
        canvas.scale(coordinateInfo.zoomRatio, coordinateInfo.zoomRatio);
        canvas.translate(coordinateInfo.frameRect.left / coordinateInfo.zoomRatio - coordinateInfo.pan.x,
                coordinateInfo.frameRect.top / coordinateInfo.zoomRatio - coordinateInfo.pan.y);
        if (moveOutsizeView) {
            canvas.drawPath(tempPath, getControlPaint().getPaint(14));
        } else {
            canvas.drawPath(tempPath, getControlPaint().getPaint(0));
        }
        canvas.restore();
        canvas.save();
    }


    /**
     * A null zone or one of type -1 closes the control. For connector, control-point and line
     * zones, it resets the drag state and records the down point in both view and page
     * coordinates.
     */
    @Override
    protected void handleTouchDownEvent(TouchZone touchZone, PointF point, boolean shiftKey) {
        if ((touchZone == null) || touchZone.getType() == -1) {
            close();
            return;
        }

        if (touchZone != null && ((touchZone.getType() == 13) || (touchZone.getType() == 12))
                || touchZone.getType() == 14) {
            mInitialDownPoint = point;
            mIsObjectRestrictedMoving = false;
            mBackToInitialPoint = false;
            mRestrictedConnectorPoint = getTouchManager().getAbsoluteCoordinate(point);
            mConnectorPoint = getTouchManager().getAbsoluteCoordinate(point);
        }
    }


    /**
     * Rebuilds the preview for the active zone from the current finger position. Nothing on the
     * line object changes until touch up.
     */
    @Override
    protected void handleTouchMoveEvent(TouchZone touchZone, PointF point) {
        if ((touchZone == null) || touchZone.getType() == -1) {
            return;
        }
        // A whole-line drag is ignored when the object is not movable, and a connector drag is
        // ignored when getResizeOption returns 2.
        if (getObject().isMovable() == false && touchZone.getType() == 14) {
            return;
        }
        if (getObject().getResizeOption() == 2 && touchZone.getType() == 13) {
            return;
        }
        float offsetX = point.x - mInitialDownPoint.x;
        float offsetY = point.y - mInitialDownPoint.y;
        // Moves under 20 pixels on both axes are ignored until a drag has started; for example an
        // offset of (15, 25) starts it because 25 is at least 20. After that, every move is
        // processed.
        if (Math.abs(offsetX) < 20 && Math.abs(offsetY) < 20 && mTrivialMovingEn == false) {
            return;
        }
        mTrivialMovingEn = true;
        int controlPointIndex = touchZone.getControlPointIndex();

        PointF absolutePoint = getTouchManager().getAbsoluteCoordinate(point);

        // A failed conversion falls back to the page origin.
        if (absolutePoint == null) {
            absolutePoint = new PointF(0, 0);
        }
        // The previous connector point is kept so it can be clamped into the page if this move
        // leaves it.
        PointF touchPointBackup = new PointF(mConnectorPoint.x, mConnectorPoint.y);

        // While restricted, mConnectorPoint stays at its held position; mRestrictedConnectorPoint
        // always follows the finger.
        if(mIsObjectRestrictedMoving==false) {
        mConnectorPoint = absolutePoint;
        }
        
        mRestrictedConnectorPoint = absolutePoint;

        SpenObjectLine lineObject = getObject();
        if (touchZone.getType() == 13) {
            // Looks for the topmost object near the connector point, within
            // OBJECT_CONNECTION_THRESHOLD; a hit is treated as a shape with magnetic connection
            // points.
            SpenObjectBase foundObject = getPageDoc().findTopObjectAtPosition(OBJECT_CONNECTION_THRESHOLD,
                    mConnectorPoint.x, mConnectorPoint.y, OBJECT_CONNECTION_THRESHOLD);
            if (foundObject != null) {
                // With out-of-view off, the restricted preview follows the raw point while the
                // main connector is kept inside the page.
                if (getObject().isOutOfViewEnabled() == false) {
                    if (controlPointIndex == 0) {
                        mLinePropertiesForRestrictedMove.setBeginConnector(mRestrictedConnectorPoint, null, 0);
                    }
                    else if (controlPointIndex == 1) {
                        mLinePropertiesForRestrictedMove.setEndConnector(mRestrictedConnectorPoint, null, 0);
                    }
                 
                // Leaving restriction: once the raw point is back inside the page, the main
                // connector jumps to it.
                if(mIsObjectRestrictedMoving) {
	                if(!isPointOutsideView(mRestrictedConnectorPoint)) {
	                	mIsObjectRestrictedMoving = false;
                		mConnectorPoint.set(mRestrictedConnectorPoint);
	                	
	                }
	                } else {
	                // Entering restriction: the connector falls back to its previous position
	                // clamped to the page; for example a backup of (-5, 1200) on a 1000-by-1000
	                // page becomes (0, 1000).
	                if(isPointOutsideView(mConnectorPoint)) { 	
	               		mIsObjectRestrictedMoving = true;   
	               		if(touchPointBackup.x < 0) {
	               			touchPointBackup.x = 0;
	               		}
	               		if(touchPointBackup.y < 0) {
	               			touchPointBackup.y = 0;
	               		}
	               		// The 0.0002 margin matches isPointOutsideView, so points only just past
	               		// the edge are not clamped.
	               		if(touchPointBackup.x > getPageDoc().getWidth() + 0.0002f) {
	               			touchPointBackup.x = getPageDoc().getWidth();
	               		}
	               		if(touchPointBackup.y > getPageDoc().getHeight() + 0.0002f) {
	               			touchPointBackup.y = getPageDoc().getHeight();
	               		}	                   	
	               		mConnectorPoint.set(touchPointBackup);	                   
	                                	                       	
	                }
	                }
	                
                    SpenObjectShapeBase objectBase = (SpenObjectShapeBase) foundObject;
                    int controlPointNum = objectBase.getMagneticConnectionPointCount();
                    int distance = 999999;
                    int searchPointIndex = -1;
                    // Skipped while restricted, so no snapping happens while the finger is outside
                    // the page.
                    if (controlPointNum > 0 && mIsObjectRestrictedMoving == false) {
                        for (int i = 0; i < controlPointNum; i++) {
                            PointF pt = objectBase.getMagneticConnectionPoint(i);
                            // Euclidean distance truncated to an int; for example a magnetic point
                            // at (100, 100) and connector at (130, 140) gives 50. That is under
                            // 70, so the endpoint snaps.
                            int l = (int) Math.sqrt(Math.pow(Math.abs(pt.x - mConnectorPoint.x), 2) +
                            Math.pow(Math.abs(pt.y - mConnectorPoint.y), 2));
                            if (l < distance) {
                                distance = l;
                                searchPointIndex = i;
                            }
                        }
                       
                        // A snapped connector carries the shape's rectangle and rotation; a free
                        // one passes null and 0.
                        if (distance < OBJECT_CONNECTION_THRESHOLD) {
                            if (controlPointIndex == 0) {
                                mLineProperties.setBeginConnector(objectBase.getMagneticConnectionPoint(searchPointIndex),
                                        objectBase.getRect(), objectBase.getRotation());
                            }
                            else if (controlPointIndex == 1) {
                                mLineProperties.setEndConnector(objectBase.getMagneticConnectionPoint(searchPointIndex) , 
                                        objectBase.getRect(), objectBase.getRotation());
                            }
                            
                        } else {
                        	if (controlPointIndex == 0) {
                                mLineProperties.setBeginConnector(mConnectorPoint, null, 0);
                            }
                            else if (controlPointIndex == 1) {
                                mLineProperties.setEndConnector(mConnectorPoint , null, 0);
                            }
                            
                        }
                      	// Kept even when the closest point is too far, so the shape's points stay
                      	// drawn and touch up repeats the nearest-point search.
                      	mObjBaseFound = objectBase;
                    } 
                    
                    else {
                    	if (controlPointIndex == 0) {
                            mLineProperties.setBeginConnector(mConnectorPoint, null, 0);
                        }
                        else if (controlPointIndex == 1) {
                            mLineProperties.setEndConnector(mConnectorPoint , null, 0);
                        }
        	                    
                    	mObjBaseFound = null;
                    }
                   
                } else {

                    SpenObjectShapeBase objectBase = (SpenObjectShapeBase) foundObject;
                    int controlPointNum = objectBase.getMagneticConnectionPointCount();
                    int distance = 999999;
                    int searchPointIndex = -1;
                    if (controlPointNum > 0) {
                        for (int i = 0; i < controlPointNum; i++) {
                            PointF pt = objectBase.getMagneticConnectionPoint(i);
                            int l = (int) Math.sqrt(Math.pow(Math.abs(pt.x - mConnectorPoint.x), 2) +
                                    Math.pow(Math.abs(pt.y - mConnectorPoint.y), 2));
                            if (l < distance) {
                                distance = l;
                                searchPointIndex = i;
                            }
                        }
                        if (distance < OBJECT_CONNECTION_THRESHOLD) {
                            if (controlPointIndex == 0) {
                                mLineProperties.setBeginConnector(objectBase.getMagneticConnectionPoint(searchPointIndex),
                                        objectBase.getRect(), objectBase.getRotation());
                            }
                            else if (controlPointIndex == 1) {
                                mLineProperties.setEndConnector(objectBase.getMagneticConnectionPoint(searchPointIndex),
                                        objectBase.getRect(), objectBase.getRotation());
                            }
                        } else {
                            if (controlPointIndex == 0) {
                                mLineProperties.setBeginConnector(mConnectorPoint, null, 0);
                            }
                            else if (controlPointIndex == 1) {
                                mLineProperties.setEndConnector(mConnectorPoint, null, 0);
                            }
                        }
                        mObjBaseFound = objectBase;
                    } else {
                        if (controlPointIndex == 0) {
                            mLineProperties.setBeginConnector(mConnectorPoint, null, 0);
                        }
                        else if (controlPointIndex == 1) {
                            mLineProperties.setEndConnector(mConnectorPoint, null, 0);
                        }
                        mObjBaseFound = null;
                    }
                }  
                
            } else {
            	
            	// Without a nearby shape, the same in-page restriction logic runs before the free
            	// endpoint is written to the preview.
            	if (getObject().isOutOfViewEnabled() == false) {
                if (controlPointIndex == 0) {
                    mLinePropertiesForRestrictedMove.setBeginConnector(mRestrictedConnectorPoint, null, 0);
                }
                else if (controlPointIndex == 1) {
                    mLinePropertiesForRestrictedMove.setEndConnector(mRestrictedConnectorPoint, null, 0);
                }
                
	             if(mIsObjectRestrictedMoving) {
	                if(!isPointOutsideView(mRestrictedConnectorPoint)) {
	                	mIsObjectRestrictedMoving = false;
                		mConnectorPoint.set(mRestrictedConnectorPoint);
                		
	                }
	                } else {
	                if(isPointOutsideView(mConnectorPoint)) { 	
	               		mIsObjectRestrictedMoving = true;   
	               		if(touchPointBackup.x < 0) {
	               			touchPointBackup.x = 0;
	               		}
	               		if(touchPointBackup.y < 0) {
	               			touchPointBackup.y = 0;
	               		}
	               		if(touchPointBackup.x > getPageDoc().getWidth() + 0.0002f) {
	               			touchPointBackup.x = getPageDoc().getWidth();
	               		}
	               		if(touchPointBackup.y > getPageDoc().getHeight() + 0.0002f) {
	               			touchPointBackup.y = getPageDoc().getHeight();
	               		}	                   	
	               		mConnectorPoint.set(touchPointBackup);	                   
	                                	                       	
	                }
	                }
            
            if (controlPointIndex == 0) {
                mLineProperties.setBeginConnector(mConnectorPoint, null, 0);
            }
            else if (controlPointIndex == 1) {
                mLineProperties.setEndConnector(mConnectorPoint, null, 0);
            }
	     
        }else{

            // With out-of-view on, any earlier restriction ends and the finger position is used
            // directly.
            mIsObjectRestrictedMoving = false;
			if (controlPointIndex == 0) {
	              mLineProperties.setBeginConnector(mConnectorPoint, null, 0);
	          }
	          else if (controlPointIndex == 1) {
	              mLineProperties.setEndConnector(mConnectorPoint, null, 0);
	          }
        }
        
                // No shape is near the endpoint, so no magnetic points are drawn and touch up will
                // not connect.
                mObjBaseFound = null;
            }
        } else if (touchZone.getType() == 12) {
            // A control point drag writes the current connector point straight into the preview.
            mLineProperties.setControlPoint(controlPointIndex, mConnectorPoint);
        } else if (touchZone.getType() == 14) {
            boolean isConnected = false;
            if (lineObject.getConnectedObject(0) != null ||
                    lineObject.getConnectedObject(1) != null) {
                isConnected = true;
            }

            // Holds the previous preview rectangle so that a move that would clip can be undone.
            RectF backupRect = new RectF(mRectLineForMove);

            if (isConnected) {
                // Measured in view pixels from the down point; for example a drag of (30, 40)
                // gives 50, under 70, so the connected line stays where it is.
                int distance = (int) Math.sqrt(Math.pow(Math.abs(mInitialDownPoint.x - point.x), 2) +
                        Math.pow(Math.abs(mInitialDownPoint.y - point.y), 2));
                if (distance < OBJECT_CONNECTION_THRESHOLD) {

                    mBackToInitialPoint = true;

                    // The stored rectangle is written to all previews, cancelling earlier
                    // movement.
                    RectF tempRect = lineObject.getRect();
                    mRectLineForMove = tempRect;

                    mLineProperties.setRect(tempRect);
                    mObjRestrictedMovingRect.set(tempRect);
                    mLinePropertiesForRestrictedMove.setRect(tempRect);

                    mIsObjectRestrictedMoving = false;
                } else {

                    mBackToInitialPoint = false;

                    // Each move recomputes from the object's stored rectangle plus the total
                    // offset from the down point, so offsets never add up across events.
                    RectF tempRect = lineObject.getRect();
                    tempRect = getTouchManager().getRelativeRect(tempRect);
                    tempRect.set(tempRect.left + offsetX, tempRect.top + offsetY,
                            tempRect.right + offsetX, tempRect.bottom + offsetY);

                    tempRect = getTouchManager().getAbsoluteRect(tempRect);

                    // While restricted, the main preview stays at the last position that did not
                    // clip.
                    if(mIsObjectRestrictedMoving == false) {
                    	mRectLineForMove.set(tempRect);
                    	mLineProperties.setRect(tempRect);
                    }
                    
                    // With out-of-view off, the restricted rectangle tracks every move. Clipping
                    // is tested in view coordinates with the object's rotation.
                    if (getObject().isOutOfViewEnabled() == false) {

                        mObjRestrictedMovingRect.set(tempRect);
                        mLinePropertiesForRestrictedMove.setRect(tempRect);

                       if (mIsObjectRestrictedMoving) {
                            // Once the restricted rectangle no longer clips, restriction ends and
                            // the main preview jumps to it.
                            if (!isClippedObject(getTouchManager().getRelativeRect(mObjRestrictedMovingRect), false,
                                    true, false, 0f, 0f , getObject().getRotation(), false, 0f, touchZone.getType())) {
                                mIsObjectRestrictedMoving = false;
                                mRectLineForMove.set(mObjRestrictedMovingRect);
                                mLineProperties.setRect(mObjRestrictedMovingRect);
                            }
                        } else if (isClippedObject(getTouchManager().getRelativeRect(mRectLineForMove), false, true, false, 0f, 0f
                        		, getObject().getRotation(), false, 0f, touchZone.getType())) {
                            // The new position clips, so the main preview goes back to the
                            // previous rectangle, and a touch up on this event will not commit.
                            mBackToInitialPoint = true;
                            mIsObjectRestrictedMoving = true;
                        
                            mRectLineForMove.set(backupRect);
                            mLineProperties.setRect(backupRect);
                        }

                    } else {
                        mIsObjectRestrictedMoving = false;
                    }
                }
            } else {
                // An unconnected line has no snap-back distance, but it follows the same
                // restriction rules; failed conversions fall back to an empty rectangle.
                RectF tempRect = lineObject.getRect();
                tempRect = getTouchManager().getRelativeRect(tempRect);

                if (tempRect == null) {
                    tempRect = new RectF();
                }
                tempRect.set(tempRect.left + offsetX, tempRect.top + offsetY,
                        tempRect.right + offsetX, tempRect.bottom + offsetY);
                tempRect = getTouchManager().getAbsoluteRect(tempRect);
                if (tempRect == null) {
                    tempRect = new RectF();
                }

                if(mIsObjectRestrictedMoving == false) {
                	mRectLineForMove.set(tempRect);
                	mLineProperties.setRect(tempRect);
                }

                if (getObject().isOutOfViewEnabled() == false) {
                	 mObjRestrictedMovingRect.set(tempRect);
                     mLinePropertiesForRestrictedMove.setRect(tempRect);

                    if(mIsObjectRestrictedMoving) {
                        if(!isClippedObject(getTouchManager().getRelativeRect(mObjRestrictedMovingRect), false,
                                true, false, 0f, 0f , getObject().getRotation(), false, 0f, touchZone.getType())) {
                            mIsObjectRestrictedMoving = false;
                            mRectLineForMove.set(mObjRestrictedMovingRect);
                            mLineProperties.setRect(mObjRestrictedMovingRect);
                        }

                    } else {
                        if(isClippedObject(getTouchManager().getRelativeRect(mRectLineForMove), false,
                                true, false, 0f, 0f, getObject().getRotation(), false, 0f, touchZone.getType())) {
                            mIsObjectRestrictedMoving = true;
                           
                            mRectLineForMove.set(backupRect);
                            mLineProperties.setRect(backupRect);
                        }
                    }

                } else {
                    mIsObjectRestrictedMoving = false;
                }
            }
        }
        // Also clears mTrivialMovingEn, so the 20-pixel threshold applies again before the preview
        // shows.
        if(mIsSizeChanged) {
            // a move right after a resize resets the moving state
            mIsObjectRestrictedMoving = false;
            mIsSizeChanged = false;
            mTrivialMovingEn = false;
        }
        // Triggers a redraw so onDrawBorder shows the updated preview.
        invalidate();
    }


    /**
     * Commits the previewed edit to the line object, or treats the gesture as a tap if no drag
     * started.
     */
    @Override
    protected void handleTouchUpEvent(TouchZone touchZone, PointF point) {
        if ((touchZone == null) || (touchZone.getType() == -1)) {
            return;
        }
        // A tap opens the context menu unless getStyle returns 3, and changes nothing.
        if (mTrivialMovingEn == false) {
        	if(getStyle() != 3) {
            showControlContextMenu();
        	 }
            return;
        }
        mTrivialMovingEn = false;
        mIsObjectRestrictedMoving = false;
        int controlPointIndex = touchZone.getControlPointIndex();

        SpenObjectLine lineObject = getObject();
        if (touchZone.getType() == 13) {
            // Repeats the nearest-point search at the final connector position.
            // handleTouchMoveEvent sets mObjBaseFound only where the count is positive.
            if(mObjBaseFound != null) {
                SpenObjectShapeBase objectBase = (SpenObjectShapeBase) mObjBaseFound;
                int controlPointNum = objectBase.getMagneticConnectionPointCount();
                if (controlPointNum > 0) {
                    int distance = 999999;
                    int searchPointIndex = -1;

                    for (int i = 0; i < controlPointNum; i++) {
                        PointF pt = objectBase.getMagneticConnectionPoint(i);
                        int l = (int) Math.sqrt(Math.pow(Math.abs(pt.x - mConnectorPoint.x), 2) +
                                Math.pow(Math.abs(pt.y - mConnectorPoint.y), 2));
                        if (l < distance) {
                            distance = l;
                            searchPointIndex = i;
                        }
                    }
                    // The endpoint connects to the nearest magnetic point only if it is within 70
                    // page units; otherwise it is placed freely at the connector point.
                    if (distance < OBJECT_CONNECTION_THRESHOLD) {
                        lineObject.connect(controlPointIndex, (SpenObjectShapeBase) mObjBaseFound, searchPointIndex);
                    } else {
                        lineObject.setConnectorPosition(controlPointIndex, mConnectorPoint);
                    }
                }
                mObjBaseFound = null;
            } else {
                lineObject.setConnectorPosition(controlPointIndex, mConnectorPoint);
            }
        } else if (touchZone.getType() == 12) {
            // Control points are committed from the last connector point built by the move events.
            lineObject.moveControlPoint(controlPointIndex, mConnectorPoint);
        } else if (touchZone.getType() == 14
                && mBackToInitialPoint == false) {
            Log.d(TAG, "TOUCH_ZONE_LINE_MOVE case, objectLine newRect = " + mRectLineForMove);
            // After the line moves, both ends are detached from any shapes they were connected to.
            lineObject.setRect(mRectLineForMove, false);
            lineObject.disconnect(0);
            lineObject.disconnect(1);
        }
        // Reads the committed state back into all previews and zones, dropping leftover preview
        // values.
        onObjectChanged();
    }


    /**
     * Refreshes the main preview from the object and flags the change, so the next move event
     * resets the drag state.
     */
    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width,height,oldw,oldh);
        mIsSizeChanged = true;
        mLineProperties = getObject().getProperties();
        mRectLineForMove = getObject().getRect();
    }

    /**
     * Tests against the page bounds in page coordinates with a small margin; RectF.contains
     * excludes the right and bottom edges. For example, on a page 1000 wide, x = 1000 counts as
     * inside and x = 1000.5 counts as outside.
     */
    private boolean isPointOutsideView(PointF pt) {

        RectF ViewRect = new RectF();

        ViewRect.left = -0.0001f;
        ViewRect.top = -0.0001f;
        ViewRect.right = getPageDoc().getWidth()+ 0.0002f;
        ViewRect.bottom = getPageDoc().getHeight()+ 0.0002f;

        if (ViewRect.contains(pt.x, pt.y)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Smart guides stay off for this control, whatever value is passed in.
     */
    @Override
    void setSmartGuideEnabled(boolean smartGuideEnabled) {
        super.setSmartGuideEnabled(false);
    }
}
