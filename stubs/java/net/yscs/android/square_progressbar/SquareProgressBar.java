// Stands in for net.yscs.android.square_progressbar.SquareProgressBar (square progress bar library),
// which no registry serves: an image framed by a square outline whose stroke width is set in dp,
// drawn along the border as far as the progress goes.
package net.yscs.android.square_progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class SquareProgressBar extends RelativeLayout {

    private static final int DEFAULT_WIDTH_DP = 10;

    private final ImageView imageView;
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float strokeWidth;
    private double progress = 100;

    public SquareProgressBar(Context context) {
        this(context, null);
    }

    public SquareProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.rgb(0x99, 0xCC, 0x00));
        setWidth(DEFAULT_WIDTH_DP);
    }

    public void setImage(int image) {
        imageView.setImageResource(image);
    }

    /**
     * Sets the outline width in dp. The image is inset by the same amount so the outline frames it.
     */
    public void setWidth(int width) {
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics());
        outlinePaint.setStrokeWidth(strokeWidth);
        int inset = Math.round(strokeWidth);
        setPadding(inset, inset, inset, inset);
        invalidate();
    }

    /** Progress from 0 to 100: the outline runs clockwise from the top left corner. */
    public void setProgress(double progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float half = strokeWidth / 2f;
        float right = getWidth() - half, bottom = getHeight() - half;
        float[] corners = {half, half, right, half, right, bottom, half, bottom, half, half};
        float left = (float) (progress / 100 * 2 * ((right - half) + (bottom - half)));
        for (int i = 0; i < 8 && left > 0; i += 2) {
            float length = Math.abs(corners[i + 2] - corners[i]) + Math.abs(corners[i + 3] - corners[i + 1]);
            float part = Math.min(1f, left / length);
            canvas.drawLine(corners[i], corners[i + 1], corners[i] + (corners[i + 2] - corners[i]) * part,
                    corners[i + 1] + (corners[i + 3] - corners[i + 1]) * part, outlinePaint);
            left -= length;
        }
    }
}
