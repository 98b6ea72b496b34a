/*
 * Draws a row of outlined dots, one for each adapter page of the attached ViewPager, with a filled
 * dot over the current page. setViewPager must run first because it registers this view as the
 * pager's page listener. From then on, onPageScrolled, onPageSelected and onPageScrollStateChanged
 * store the page, offset and scroll state, redraw, and pass each event on to the optional
 * listener. onMeasure and onDraw use the same geometry: dots of radius r whose centres sit 3r
 * apart, centred in the padded area. With no pager or adapter the count is zero and nothing is
 * drawn.
 */
package air.epaper.protec.Orbyt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * One dot per page of a ViewPager, with the current page filled. It listens to the pager it is
 * attached to and hands every page event on to the listener set with setOnPageChangeListener.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint paintPageFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius in pixels, fixed at 3dp in the constructor; every size and spacing below is a
     * multiple of it.
     */
    private final float radius;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    /**
     * Page the filled dot rests on while the pager is idle.
     */
    private int mCurrentPage;
    /**
     * Left page of the scroll in progress; used together with pageOffset only while the pager is
     * not idle.
     */
    private int scrollPage;
    /**
     * Fraction from 0 to 1 of the way from scrollPage to the next page.
     */
    private float pageOffset;
    /**
     * Decides in onDraw whether the filled dot sits on mCurrentPage or slides with scrollPage plus
     * pageOffset.
     */
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        paintPageFill.setStyle(Paint.Style.FILL);
        // Fully transparent by default, so the dots are only outlines until setPageColor is
        // called.
        paintPageFill.setColor(0x00000000);
        paintStroke.setStyle(Paint.Style.STROKE);
        paintStroke.setColor(0xFFDDDDDD);
        // The outline is 1dp wide.
        paintStroke.setStrokeWidth(density);
        paintFill.setStyle(Paint.Style.FILL);
        paintFill.setColor(0xFFFFFFFF);
    }

    public void setFillColor(int color) {
        paintFill.setColor(color);
        invalidate();
    }

    public void setPageColor(int color) {
        paintPageFill.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        paintStroke.setColor(color);
        invalidate();
    }

    /**
     * Attaches to the pager, or re-reads it when it is the same one (its adapter may be new), so
     * the dots always start from the pager's current page. The pager must have an adapter.
     */
    public void setViewPager(ViewPager view) {
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // Switching pagers removes this listener from the old one first, so the old pager's events
        // stop arriving; the same pager is never registered twice.
        if (viewPager != view) {
            if (viewPager != null) {
                viewPager.removeOnPageChangeListener(this);
            }
            viewPager = view;
            viewPager.addOnPageChangeListener(this);
        }
        mCurrentPage = viewPager.getCurrentItem();
        scrollPage = mCurrentPage;
        pageOffset = 0;
        // The page count may have changed, and with it the measured width.
        requestLayout();
        invalidate();
    }

    public boolean hasViewPagerAttached() {
        return viewPager != null;
    }

    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        mCurrentPage = item;
        invalidate();
    }

    public int getmCurrentPage() {
        return mCurrentPage;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPage = position;
        pageOffset = positionOffset;
        invalidate();
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        invalidate();
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    /**
     * Zero when there is no pager or adapter; onMeasure then returns only padding plus one pixel,
     * and onDraw returns early.
     */
    private int getCount() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        return viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // The width is count dots of 2r plus a gap of r between each pair, plus one pixel. For r =
        // 6 px and 4 pages that is 48 + 18 + 1 = 67 px plus padding. The max keeps the gap term at
        // zero when there are no pages.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius
                + Math.max(0, count - 1) * radius + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        // resolveSize lets an exact or at-most size from the parent override the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        float span = 3 * radius;
        // X of the first centre: the outer centres lie (count - 1) * span apart, and that row is
        // centred in the padded width.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - (count - 1) * span) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Pulls the outline in by half its stroke width, so the stroke stays inside the radius.
        float strokeRadius = radius - paintStroke.getStrokeWidth() / 2f;
        for (int i = 0; i < count; i++) {
            float cx = left + i * span;
            canvas.drawCircle(cx, cy, radius, paintPageFill);
            canvas.drawCircle(cx, cy, strokeRadius, paintStroke);
        }
        // While idle the selected page is drawn; during a swipe the dot slides with the pages.
        float position = scrollState == ViewPager.SCROLL_STATE_IDLE ? mCurrentPage : scrollPage + pageOffset;
        // Drawn last, over the outlines. For example, mid-swipe from page 1 with offset 0.25 puts
        // it 1.25 spans right of the first dot.
        canvas.drawCircle(left + position * span, cy, radius, paintFill);
    }
}
