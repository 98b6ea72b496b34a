/*
 * Animates a translation of an SPR document as a ValueAnimator whose single animated value is a
 * TranslateFactor holding dx and dy. The path evaluator is built from the source document and its
 * clone, and it receives the target offset whenever that offset changes. A linear interpolator and
 * the given duration are fixed at construction. The animator registers itself as its own listener
 * and forwards start, end and cancel events to one external listener.
 */
package com.samsung.android.spr.animation.animator;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.samsung.android.spr.drawable.document.SprDocument;

public class SprTranslateAnimator extends ValueAnimator implements Animator.AnimatorListener{

    private final SprAnimationPathTranslateEvaluator mEvaluator;
    private final SprAnimationPathTranslateEvaluator.TranslateFactor mTranslate;
    private final SprDocument mSrcDocument;

    private boolean mUsePrevDegree;
    private AnimatorListener mListener;
    private SprDocument mAnimationDocument;

    public SprTranslateAnimator(final SprDocument document, SprDocument clone, final float dx,
                                final float dy, final long duration) {
        mSrcDocument = document;
        mAnimationDocument = clone;
        // The same TranslateFactor object is both the animated value and the end offset, and
        // start() and setTranslate() change it in place.
        mTranslate = new SprAnimationPathTranslateEvaluator.TranslateFactor(dx, dy);
        mEvaluator = new SprAnimationPathTranslateEvaluator(mSrcDocument, mAnimationDocument);
        mEvaluator.setTranslate(mTranslate.dx, mTranslate.dy);

        setInterpolator(new LinearInterpolator());
        setDuration(duration);
        setObjectValues(mTranslate);
        setEvaluator(mEvaluator);
    }

    @Override
    public void start() {
        // In previous-value mode the current offset becomes the start and the end is doubled: dx
        // 10 runs from 10 to 20, and the next start runs from 20 to 40.
        if (mUsePrevDegree) {
            mEvaluator.setStartTranslate(mTranslate.dx, mTranslate.dy);
            mTranslate.dx += mTranslate.dx;
            mTranslate.dy += mTranslate.dy;
        }
        // The values are set again and the evaluator is updated so that this run uses the offset
        // just computed.
        setObjectValues(mTranslate);
        if (mEvaluator != null) {
            mEvaluator.setTranslate(mTranslate.dx, mTranslate.dy);
        }
        super.start();
    }

    public void setStartTranslate(final float dx, final float dy) {
        if (mEvaluator != null) {
            mEvaluator.setStartTranslate(dx, dy);
        }
    }

    public void setTranslate(final float dx, final float dy) {
        if (mEvaluator != null) {
            mTranslate.dx = dx;
            mTranslate.dy = dy;
            mEvaluator.setTranslate(dx, dy);
        }
    }

    public void setUsePrevValue(final boolean use) {
        mUsePrevDegree = use;
    }

    @Override
    public void addListener(final AnimatorListener l) {
        // Only one external listener is kept, and each call replaces the previous one; removing
        // this before adding it keeps the animator registered once, however often this is called.
        mListener = l;
        super.removeListener(this);
        super.addListener(this);
    }

    @Override
    public void onAnimationCancel(final Animator arg0) {
        if (mListener != null) {
            mListener.onAnimationCancel(arg0);
        }
    }

    @Override
    public void onAnimationEnd(final Animator arg0) {
        if (mListener != null) {
            mListener.onAnimationEnd(arg0);
        }
    }

    /**
     * Repeat events are not forwarded to the external listener.
     */
    @Override
    public void onAnimationRepeat(final Animator arg0) {

    }

    @Override
    public void onAnimationStart(final Animator arg0) {
        if (mListener != null) {
            mListener.onAnimationStart(arg0);
        }
    }
}
