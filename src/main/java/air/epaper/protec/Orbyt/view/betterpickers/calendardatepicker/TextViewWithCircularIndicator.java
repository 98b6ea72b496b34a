/*
 * Fills a circle behind the label only while the view is selected, tinted with the current text
 * colour at a fixed low alpha, then lets TextView draw the text over it.
 */
package air.epaper.protec.Orbyt.view.betterpickers.calendardatepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A year label that, while selected, sits on a translucent circle in its text colour.
 */
public class TextViewWithCircularIndicator extends TextView {

    private static final int SELECTED_CIRCLE_ALPHA = 60;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextViewWithCircularIndicator(Context context) {
        this(context, null);
    }

    public TextViewWithCircularIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isSelected()) {
            circlePaint.setColor(getCurrentTextColor());
            circlePaint.setAlpha(SELECTED_CIRCLE_ALPHA);
            // Centred, with a radius of half the shorter side: an 80×60 view gets a circle of
            // radius 30 at (40, 30).
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, circlePaint);
        }
        super.onDraw(canvas);
    }
}
