/*
 * Animates a document's scale by passing one ScaleFactor object as the animator's value and
 * letting a scale evaluator map the source document into the animation document. Target and start
 * scales reach the evaluator through the setters. With the reuse flag set, each start makes the
 * current target the start scale and then doubles the target. Callbacks go to a single external
 * listener, with this object registered as the animator's own listener.
 */
package com.samsung.android.spr.animation.animator;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.samsung.android.spr.drawable.document.SprDocument;

public class SprScaleAnimator extends ValueAnimator implements Animator.AnimatorListener {
    private final SprAnimationPathScaleEvaluator.ScaleFactor mScale;

    private final SprDocument mSrcDocument;
    private SprDocument mAnimationDocument;

    private boolean mUsePrevDegree;

    private final SprAnimationPathScaleEvaluator mEvaluator;

    private Animator.AnimatorListener mListener;


    public SprScaleAnimator(SprDocument src, SprDocument dst, long duration) {
        mSrcDocument = src;
        mAnimationDocument = dst;
        // This ScaleFactor instance is kept for the animator's lifetime and is changed in place by
        // setScale and start().
        mScale = new SprAnimationPathScaleEvaluator.ScaleFactor(1.0f, 1.0f);
        mEvaluator = new SprAnimationPathScaleEvaluator(src, mAnimationDocument);
        mEvaluator.setScale(mScale.sx, mScale.sy);

        setInterpolator(new LinearInterpolator());
        setDuration(duration);
        setObjectValues(mScale);
        setEvaluator(mEvaluator);
    }

    @Override
    public void start() {
        // For example, a target of 1.5 by 2.0 becomes the start scale and the new target is 3.0 by
        // 4.0; each further start doubles it again.
        if (mUsePrevDegree) {
            mEvaluator.setStartScale(mScale.sx, mScale.sy);
            mScale.sx += mScale.sx;
            mScale.sy += mScale.sy;
        }

        setObjectValues(mScale);
        if (mEvaluator != null) {
            mEvaluator.setScale(mScale.sx, mScale.sy);
        }
        super.start();
    }

    /**
     * Changes the shared ScaleFactor in place as well as the evaluator's target, so the next
     * start() passes the new values.
     */
    public void setScale(float scaleX, float scaleY) {
        if (mEvaluator != null) {
            mScale.sx = scaleX;
            mScale.sy = scaleY;
            mEvaluator.setScale(scaleX, scaleY);
        }
    }

    public void setStartScale(float scaleX, float scaleY) {
        if (mEvaluator != null) {
            mEvaluator.setStartScale(scaleX, scaleY);
        }
    }

    public void setPivot(float cx, float cy) {
        if (mEvaluator != null) {
            mEvaluator.setPivot(cx, cy);
        }
    }
    public void setUsePrevValue(boolean value) {
        mUsePrevDegree = value;
    }

    @Override
    public void addListener(Animator.AnimatorListener listener) {
        mListener = listener;
        super.removeListener(this);
        super.addListener(this);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (mListener != null) {
            mListener.onAnimationStart(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (mListener != null) {
            mListener.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (mListener != null) {
            mListener.onAnimationCancel(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (mListener != null) {
            mListener.onAnimationRepeat(animation);
        }
    }
}
