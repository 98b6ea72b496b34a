// Stands in for com.artifex.mupdfdemo.MuPDFReaderView (the app's fork of the MuPDF viewer, not
// available here): a pager over the adapter's page views that shows one page at a time. In viewing
// mode a fling turns the page (or a drag pans a zoomed page) and taps go to the page's IReaderEvents;
// in selecting mode a drag selects an area, and in drawing mode it draws ink.
package com.artifex.mupdfdemo;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

public class MuPDFReaderView extends AdapterView<Adapter> {

    /**
     * normalDoubleClick and the point of adjustZoomToRect take page units of 1/96 inch (4/3 of a
     * point) measured from the page's bottom left corner, as the taps report them scaled by 4/3.
     */
    private static final float UNITS_PER_POINT = 4f / 3f;
    private static final float DOUBLE_TAP_ZOOM = 2.5f;

    public enum Mode {
        Viewing, Selecting, Drawing
    }

    private Adapter adapter;
    private int current;
    private MuPDFPageView pageView;
    private Mode mode = Mode.Viewing;
    private float editStartX;
    private float editStartY;
    private final GestureDetector gestures;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (pageView == null) {
                show();
            }
        }
    };

    public MuPDFReaderView(Context context) {
        this(context, null);
    }

    public MuPDFReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new Gestures());
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        current = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        show();
    }

    @Override
    public View getSelectedView() {
        return pageView;
    }

    @Override
    public void setSelection(int position) {
        setDisplayedViewIndex(position);
    }

    public int getActualPosition() {
        return current;
    }

    public MuPDFPageView getActualPageView() {
        return pageView;
    }

    public MuPDFPageView getCurrentPage() {
        return pageView;
    }

    /**
     * Shows the page at that index; an index outside the adapter is ignored.
     */
    public void setDisplayedViewIndex(int index) {
        if (adapter != null && index >= 0 && index < adapter.getCount()) {
            current = index;
            show();
            onMoveToChild(index);
        }
    }

    public void moveToNext() {
        setDisplayedViewIndex(current + 1);
    }

    public void moveToPrevious() {
        setDisplayedViewIndex(current - 1);
    }

    /**
     * Called after the displayed page changed.
     */
    protected void onMoveToChild(int index) {
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * Reloads the displayed page from the adapter, unzoomed.
     */
    public void refresh(boolean reflow) {
        show();
    }

    /**
     * Zooms in centred on the point, or back to the whole page when already zoomed.
     */
    public void normalDoubleClick(float x, float y) {
        if (pageView == null) {
            return;
        }
        if (pageView.isZoomed()) {
            pageView.resetZoom();
        } else {
            pageView.zoomTo(DOUBLE_TAP_ZOOM, x / UNITS_PER_POINT, pageView.getPageSize().y - y / UNITS_PER_POINT);
        }
    }

    /**
     * Zooms so that the rectangle, in points from the page's top left corner, fills the view. An
     * empty rectangle zooms on the point instead.
     */
    public void adjustZoomToRect(Context context, Rect rect, float x, float y) {
        if (pageView == null) {
            return;
        }
        if (rect == null || rect.isEmpty()) {
            normalDoubleClick(x, y);
        } else {
            pageView.zoomToRect(new RectF(rect));
        }
    }

    private void show() {
        removeAllViewsInLayout();
        pageView = null;
        if (adapter != null && current < adapter.getCount()) {
            View child = adapter.getView(current, null, this);
            addViewInLayout(child, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
            if (child instanceof MuPDFPageView) {
                pageView = (MuPDFPageView) child;
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                                  MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pageView == null) {
            return super.onTouchEvent(event);
        }
        float x = pageView.toPageX(event.getX());
        float y = pageView.toPageY(event.getY());
        switch (mode) {
            case Selecting:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    editStartX = x;
                    editStartY = y;
                } else {
                    pageView.select(editStartX, editStartY, x, y);
                }
                return true;
            case Drawing:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    pageView.startDraw(x, y);
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        pageView.continueDraw(pageView.toPageX(event.getHistoricalX(i)),
                                              pageView.toPageY(event.getHistoricalY(i)));
                    }
                    pageView.continueDraw(x, y);
                }
                return true;
            default:
                gestures.onTouchEvent(event);
                return true;
        }
    }

    private class Gestures extends GestureDetector.SimpleOnGestureListener {

        /**
         * False when there is no page to report on; a page that could not be opened reports an error.
         */
        private boolean canReport() {
            if (pageView == null || pageView.events == null) {
                return false;
            }
            if (pageView.getCore() == null) {
                pageView.events.errorTap("Page " + (current + 1) + " is not available");
                return false;
            }
            return true;
        }

        private float pageX(MotionEvent e) {
            return pageView.toPageX(e.getX());
        }

        private float pageYFromBottom(MotionEvent e) {
            return pageView.getPageSize().y - pageView.toPageY(e.getY());
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (canReport()) {
                pageView.events.onSingleTap(current, e.getX(), e.getY(), pageX(e), pageYFromBottom(e));
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (canReport()) {
                pageView.events.onDoubleTap(current, e.getX(), e.getY(), pageX(e), pageYFromBottom(e));
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (canReport()) {
                pageView.events.onLongTap(e, current, e.getX(), e.getY(), pageX(e), pageYFromBottom(e));
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (pageView != null && pageView.isZoomed()) {
                pageView.panBy(distanceX, distanceY);
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (pageView != null && !pageView.isZoomed() && Math.abs(velocityX) > Math.abs(velocityY)) {
                if (velocityX < 0) {
                    moveToNext();
                } else {
                    moveToPrevious();
                }
            }
            return true;
        }
    }
}
