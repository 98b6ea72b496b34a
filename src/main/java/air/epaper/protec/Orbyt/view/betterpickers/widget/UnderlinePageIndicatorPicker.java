package air.epaper.protec.Orbyt.view.betterpickers.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The bar under a picker's keyboard tabs: an underline in the text colour of the theme across
 * the bottom of the view.
 */
public class UnderlinePageIndicatorPicker extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UnderlinePageIndicatorPicker(Context context) {
        this(context, null);
    }

    public UnderlinePageIndicatorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[] { android.R.attr.textColorPrimary });
        paint.setColor(a.getColor(0, 0xFF33B5E5));
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float thickness = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(getPaddingLeft(), getHeight() - getPaddingBottom() - thickness,
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), paint);
    }
}
