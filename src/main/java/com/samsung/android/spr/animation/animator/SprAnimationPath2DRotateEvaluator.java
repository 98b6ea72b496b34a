/*
 * Animates a rotation by interpolating an angle between the values given to setValues and passing
 * it to a SprRotationTransformer each frame. The setters forward a start angle and a pivot to that
 * transformer when one is present.
 */
package com.samsung.android.spr.animation.animator;

import com.samsung.android.spr.animation.translator.SprRotationTransformer;

public class SprAnimationPath2DRotateEvaluator extends SprAnimationAbsEvaluator {

    private final SprRotationTransformer m2DConverter;
    static final String TAG = "SPRAnimationPath2DRotateEvaluator";
    private float mStart;
    private float mEnd;

    public SprAnimationPath2DRotateEvaluator(Object matrix, Object path2d,
            SprRotationTransformer _2DConverter) {
        super(path2d, null);
        m2DConverter = _2DConverter;
    }

    public void setValues(float start, float end) {
        mStart = start;
        mEnd = end;
    }

    public void setStartDegree(double startDegree) {
        if (m2DConverter != null) {
            m2DConverter.rotate(startDegree);
        }
    }

    public void setPivot(float px, float py) {
        if (m2DConverter != null) {
            m2DConverter.setPivot(px, py);
        }
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {

        // Example: start 0, end 90 and fraction 0.5 give 45. The transformer must be non-null
        // here, because unlike the setters this method does not check it.
        float degree = mStart + (mEnd - mStart) * fraction;
        m2DConverter.rotate(degree);
        return degree;
    }

}
