/*
 * Animates a document's rotation as one float running from a start angle to that angle plus a
 * rotation amount. A rotation evaluator and transformer map the source document into the animation
 * document. With mUsePrevDegree set, each start and each repeat moves the start angle on by the
 * rotation amount modulo 360, so repeated runs keep turning from where the last one ended. The
 * animator registers itself as its own listener and forwards callbacks to a single external
 * listener.
 */
package com.samsung.android.spr.animation.animator;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.samsung.android.spr.animation.translator.SprRotationTransformer;
import com.samsung.android.spr.drawable.document.SprDocument;

public class SprRotationAnimator extends ValueAnimator implements Animator.AnimatorListener {
    private double mDegree;
    private double mRotateDegree;

    private final SprDocument mSrcDocument;
    private SprDocument mAnimationDocument;

    private boolean mUsePrevDegree;

    private final SprAnimationPath2DRotateEvaluator mEvaluator;
    private final SprRotationTransformer m2DConverter;

    private Animator.AnimatorListener mListener;


    /**
     * The timing is linear, and the float range set here is recomputed by start().
     */
    public SprRotationAnimator(SprDocument src, SprDocument dst, double degree, double rotate, long duration, boolean usePrevValue) {
        mDegree = degree;
        mRotateDegree = rotate;
        mSrcDocument = src;
        mAnimationDocument = dst;
        mUsePrevDegree = usePrevValue;

        setInterpolator(new LinearInterpolator());
        setDuration(duration);
        m2DConverter = new SprRotationTransformer(src, mAnimationDocument);
        mEvaluator = new SprAnimationPath2DRotateEvaluator(src, mAnimationDocument, m2DConverter);
        setFloatValues((float)mDegree, (float)(mDegree + mRotateDegree));
        setEvaluator(mEvaluator);
    }

    @Override
    public void start() {
        // With degree 30, rotate 90 and the flag set, the first start runs from 120 to 210 and the
        // next from 210 to 300; Java's % keeps the sign, so -30 stays -30.
        if (mUsePrevDegree) {
            mDegree = (mDegree + mRotateDegree) % 360.0;
        }
        float startDegree = (float)mDegree;
        float endDegree = (float)(startDegree + mRotateDegree);
        setFloatValues(startDegree, endDegree);
        mEvaluator.setValues(startDegree, endDegree);

        super.start();
    }

    /**
     * Updates only the evaluator's range; the animator's float values are refreshed at the next
     * start().
     */
    public void setDegree(double degree, double rotate) {
        mDegree = degree;
        mRotateDegree = rotate;
        mEvaluator.setValues((float)mDegree, (float)(mDegree + mRotateDegree));
    }

    /**
     * Also rotates the converter to this angle at once, before any start.
     */
    public void setStartDegree(double degree) {
        mDegree = degree;
        m2DConverter.rotate(degree);
        mEvaluator.setStartDegree(degree);
        mEvaluator.setValues((float)mDegree, (float)(mDegree + mRotateDegree));
    }

    public void setRotateDegree(double degree) {
        mRotateDegree = degree;
        mEvaluator.setValues((float)mDegree, (float)(mDegree + mRotateDegree));
    }

    public void setUsePrevValue(boolean value) {
        mUsePrevDegree = value;
    }

    public void setPivot(float cx, float cy) {
        if (mEvaluator != null) {
            mEvaluator.setPivot(cx, cy);
        }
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
        // On repeat only the evaluator's range moves on; the animator's float values stay as
        // start() set them.
        if (mUsePrevDegree) {
            mDegree = (mDegree + mRotateDegree) % 360.0;
        }

        float startDegree = (float)mDegree;
        float endDegree = (float)(startDegree + mRotateDegree);
        mEvaluator.setValues(startDegree, endDegree);
        if (mListener != null) {
            mListener.onAnimationRepeat(animation);
        }
    }
}
