/*
 * Animates a scale of one document relative to another. The constructor wraps the source and
 * destination documents in a SprScaleTransformer, the setters record start and end factors and a
 * pivot, and evaluate passes the factor for the current fraction to the transformer. evaluate
 * ignores its start and end arguments and returns Boolean true.
 */
package com.samsung.android.spr.animation.animator;

import com.samsung.android.spr.animation.translator.SprScaleTransformer;
import com.samsung.android.spr.drawable.document.SprDocument;

public class SprAnimationPathScaleEvaluator extends SprAnimationAbsEvaluator {

    public static class ScaleFactor {
        public float sx;
        public float sy;
        public ScaleFactor() {
        }

        public ScaleFactor(float sx, float sy) {
            this.sx = sx;
            this.sy = sy;
        }

        public ScaleFactor(ScaleFactor from) {
            sx = from.sx;
            sy = from.sy;
        }

        public final void set(float sx, float sy) {
            this.sx = sx;
            this.sy = sy;
        }

        public final void set(ScaleFactor fromValue) {
            sx = fromValue.sx;
            sy = fromValue.sy;
        }
    }

    private final ScaleFactor mStartScale = new ScaleFactor(1.0f, 1.0f);
    /**
     * Both end factors stay 0 until setScale is called, so without that call evaluate blends
     * towards (0,0).
     */
    private final ScaleFactor mEndScale = new ScaleFactor();
    private final SprScaleTransformer m2DConverter;

    public SprAnimationPathScaleEvaluator(Object srcDoc, Object desDoc) {
        super(desDoc, null);
        m2DConverter = new SprScaleTransformer((SprDocument) srcDoc, (SprDocument) desDoc);
    }

    /**
     * Also applies the start factor to the transformer at once, before any frame is evaluated.
     */
    public void setStartScale(float sx, float sy) {
        if (m2DConverter == null) {
            return;
        }
        mStartScale.sx = sx;
        mStartScale.sy = sy;
        m2DConverter.scale(sx, sy);
    }

    public void setScale(float sx, float sy) {
        mEndScale.sx = sx;
        mEndScale.sy = sy;
    }

    public void setPivot(float pivotX, float pivotY) {
        if (m2DConverter != null) {
            m2DConverter.setPivot(pivotX, pivotY);
        }
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Linear blend: start (1,1), end (2,0.5) and fraction 0.5 give (1.5,0.75).
        float sx = mStartScale.sx + ((mEndScale.sx - mStartScale.sx) * fraction);
        float sy = mStartScale.sy + ((mEndScale.sy - mStartScale.sy) * fraction);

        m2DConverter.scale(sx, sy);
        return true;
    }
}
