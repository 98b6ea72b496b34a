/*
 * Measures the handle first, then gives the content at most the length left after the handle and
 * the top offset. The drawer is sized to their sum along its axis and to the larger of the two
 * across it. Orientation and top offset are read from the layout attributes in the constructor so
 * that measuring can use them.
 */
package air.epaper.protec.Orbyt.view.visor;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SlidingDrawer;

/**
 * A SlidingDrawer whose size follows its content (plus the handle) instead of filling the space
 * it is given. Opening and closing are the platform drawer's. Like the platform drawer it can only
 * be built from a layout, which names its handle and content.
 */
public class WrappingSlidingDrawer extends SlidingDrawer {

    /**
     * The constructor reads this array by position: index 0 is the orientation and index 1 the top
     * offset.
     */
    private static final int[] ATTRS = { android.R.attr.orientation, android.R.attr.topOffset };

    private boolean vertical;
    private int topOffset;

    public WrappingSlidingDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrappingSlidingDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        // A missing orientation counts as vertical.
        vertical = a.getInt(0, ORIENTATION_VERTICAL) == ORIENTATION_VERTICAL;
        topOffset = a.getDimensionPixelSize(1, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // A parent that measures without a bound, such as a ScrollView along its scroll axis,
        // makes this throw.
        if (widthSpecMode == MeasureSpec.UNSPECIFIED || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            throw new RuntimeException("SlidingDrawer cannot have UNSPECIFIED dimensions");
        }
        View handle = getHandle();
        View content = getContent();
        // The handle is measured before the content because its size is subtracted from the
        // content's limit.
        measureChild(handle, widthMeasureSpec, heightMeasureSpec);
        if (vertical) {
            // Vertical example: an 800 px bound, a 60 px handle and a 40 px offset leave the
            // content at most 700; content wanting 300 makes the drawer 400 tall.
            int height = heightSpecSize - handle.getMeasuredHeight() - topOffset;
            // max(0, …) keeps the limit from going negative when the handle and offset already
            // fill the bound.
            content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.AT_MOST));
            heightSpecSize = handle.getMeasuredHeight() + topOffset + content.getMeasuredHeight();
            widthSpecSize = Math.max(content.getMeasuredWidth(), handle.getMeasuredWidth());
        } else {
            // The horizontal case mirrors it on widths, with the top offset taken along the width.
            int width = widthSpecSize - handle.getMeasuredWidth() - topOffset;
            content.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.AT_MOST), heightMeasureSpec);
            widthSpecSize = handle.getMeasuredWidth() + topOffset + content.getMeasuredWidth();
            heightSpecSize = Math.max(content.getMeasuredHeight(), handle.getMeasuredHeight());
        }
        setMeasuredDimension(widthSpecSize, heightSpecSize);
    }
}
