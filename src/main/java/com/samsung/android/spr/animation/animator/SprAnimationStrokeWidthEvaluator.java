package com.samsung.android.spr.animation.animator;

import android.animation.TypeEvaluator;

import com.samsung.android.spr.drawable.document.attribute.SprAttributeStrokeWidth;

/**
 * This evaluator can be used to perform type interpolation between stroke width values.
 */
public class SprAnimationStrokeWidthEvaluator implements TypeEvaluator<Object> {
    static final String TAG = "SPRAnimationFillEvaluator";

    /**
     * One shared result object, changed and returned on every call.
     */
    SprAttributeStrokeWidth mRet;

    public SprAnimationStrokeWidthEvaluator(SprAttributeStrokeWidth ret) {
        mRet = ret;
    }

    /**
     * when fraction is bigger than 1.0f or less than 0.0f, return ret value
     * @param fraction (Float)
     * @param startValue (SprAttributeStrokeWidth)
     * @param endValue (SprAttributeStrokeWidth)
	 * @return mRet
	 */
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Fractions of exactly 0 and 1 are still interpolated.
        if ((fraction > 1) || (fraction < 0)) {
            return mRet;
        }
        SprAttributeStrokeWidth a = (SprAttributeStrokeWidth) startValue;
        SprAttributeStrokeWidth e = (SprAttributeStrokeWidth) endValue;

        // Start 2, end 6 and fraction 0.25 give 3.
        mRet.strokeWidth = a.strokeWidth + (fraction * (e.strokeWidth - a.strokeWidth));
        return mRet;
    }
}
