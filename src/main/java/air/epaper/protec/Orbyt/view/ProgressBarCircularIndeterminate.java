/*
 * Draws a rotating, stretching arc in a square centred in the padded area, 32dp by default. Each
 * onDraw derives the start angle and sweep from the drawing time and requests the next frame while
 * the view is shown. The animation therefore needs no timer or stored state of its own.
 */
package air.epaper.protec.Orbyt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * An endless progress ring: an arc that turns and grows and shrinks while the view is shown.
 * A plain colour set as background in the layout becomes the arc's colour.
 */
public class ProgressBarCircularIndeterminate extends View {

    private static final long TURN_MILLIS = 1500;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public ProgressBarCircularIndeterminate(Context context) {
        this(context, null);
    }

    public ProgressBarCircularIndeterminate(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = 0xFF1E88E5;
        Drawable background = getBackground();
        // Only a plain colour is taken; the background is then cleared so the view does not also
        // fill its rectangle with that colour.
        if (background instanceof ColorDrawable) {
            color = ((ColorDrawable) background).getColor();
            setBackground(null);
        }
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2f;
        float side = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - side) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - side) / 2f;
        // Inset by half the 4dp stroke so the ring is not clipped at the edges.
        oval.set(left + half, top + half, left + side - half, top + side - half);
        long now = getDrawingTime();
        // One full turn per TURN_MILLIS: at 2250 ms the start angle is 750/1500 of 360, which is
        // 180 degrees.
        float turn = (now % TURN_MILLIS) / (float) TURN_MILLIS;
        // The sweep goes from 20 to 280 degrees and back once every two turns.
        float phase = (now % (2 * TURN_MILLIS)) / (float) TURN_MILLIS;
        // For example, at phase 1.5 the sweep is 20 + 260 * 0.5 = 150 degrees and shrinking.
        float sweep = 20 + 260 * (phase < 1 ? phase : 2 - phase);
        canvas.drawArc(oval, turn * 360f, sweep, false, paint);
        if (isShown()) {
            // No further frames are requested once the view is not shown.
            postInvalidateOnAnimation();
        }
    }
}
