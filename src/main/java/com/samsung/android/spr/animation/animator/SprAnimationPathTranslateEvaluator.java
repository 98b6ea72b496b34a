/*
 * Animates a translation of one document relative to another. The constructor builds a
 * SprTranslateTransformer over the source and destination documents, setStartTranslate and
 * setTranslate record offsets, and evaluate passes the offset for the current fraction to the
 * transformer. It ignores its start and end arguments and returns Boolean true.
 */
package com.samsung.android.spr.animation.animator;

import com.samsung.android.spr.animation.translator.SprTranslateTransformer;
import com.samsung.android.spr.drawable.document.SprDocument;

public class SprAnimationPathTranslateEvaluator extends SprAnimationAbsEvaluator {
    /**
     * Field initialisers run before this body even though they appear below it, so both factors
     * exist before the transformer is assigned.
     */
    public SprAnimationPathTranslateEvaluator(Object srcDoc, Object desDoc) {
        super(desDoc, null);
        m2DConverter = new SprTranslateTransformer((SprDocument) srcDoc, (SprDocument) desDoc);
    }

    public static class TranslateFactor {
        public float dx;
        public float dy;

        public TranslateFactor() {
        }

        public TranslateFactor(float dx, float dy) {
            this.dx = dx;
            this.dy = dy;
        }

        public TranslateFactor(TranslateFactor from) {
            dx = from.dx;
            dy = from.dy;
        }

        public final void set(float dx, float dy) {
            this.dx = dx;
            this.dy = dy;
        }

        public final void set(TranslateFactor fromValue) {
            dx = fromValue.dx;
            dy = fromValue.dy;
        }
    }

    private final TranslateFactor mStartTranslate = new TranslateFactor(0, 0);
    /**
     * The end offset stays (0,0) until setTranslate is called.
     */
    private final TranslateFactor mEndTranslate = new TranslateFactor();
    private final SprTranslateTransformer m2DConverter;

    public void setStartTranslate(float dx, float dy) {
        if (m2DConverter == null) {
            return;
        }
        mStartTranslate.dx = dx;
        mStartTranslate.dy = dy;
        // Applies the start offset at once, before any frame is evaluated.
        m2DConverter.translate(dx, dy);
    }

    public void setTranslate(float dx, float dy) {
        mEndTranslate.dx = dx;
        mEndTranslate.dy = dy;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Linear blend: start (0,0), end (20,-10) and fraction 0.25 give (5,-2.5).
        float dx = mStartTranslate.dx + ((mEndTranslate.dx - mStartTranslate.dx) * fraction);
        float dy = mStartTranslate.dy + ((mEndTranslate.dy - mStartTranslate.dy) * fraction);

        m2DConverter.translate(dx, dy);
        return true;
    }

}
