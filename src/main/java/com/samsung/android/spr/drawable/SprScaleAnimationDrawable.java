/*
 * Scales a drawable's document with an SprScaleAnimator built from a clone of the document and the
 * live document. Start and end ratios and the pivot go straight to the animator. Repeat settings
 * and the interpolator are handled by the base class, then copied to the animator. Start hands
 * over the end-state option first.
 */
package com.samsung.android.spr.drawable;

import android.animation.TimeInterpolator;
import android.content.res.Resources;

import com.samsung.android.spr.animation.animator.SprScaleAnimator;

public class SprScaleAnimationDrawable extends SprAbsAnimationDrawable {
    public static final int OPTION_USE_END_STATE_TO_START = 1;
    private boolean mStartFromEnd = false;

    public SprScaleAnimationDrawable(SprDrawable slimDrawable) {
        this.mAnimationDocument = slimDrawable.getDocument();
        mNinePatch = mAnimationDocument.isNinePatch();

        try {
            // If clone throws CloneNotSupportedException, the trace is printed and no animator is
            // assigned here; the null checks in the setters account for that.
            mAnimator = new SprScaleAnimator(slimDrawable.getDocument().clone(), mAnimationDocument, mDuration);
            ((SprScaleAnimator) mAnimator).setRepeatCount(mRepeatCount);
            ((SprScaleAnimator) mAnimator).setRepeatMode(mRepeatMode);
            this.mAnimator.addListener(new OnAnimatorListener());
            this.mAnimator.addPauseListener(new OnAnimatorPauseListener());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    public SprScaleAnimationDrawable(Resources res, int drawableResId) {
        this(SprDrawable.createFromResourceStreamForAnimation(res, drawableResId));
    }

    public void setStartRatio(float x, float y) {
        if (mAnimator != null)
            ((SprScaleAnimator) mAnimator).setStartScale(x, y);
    }

    /**
     * The end ratio maps to the animator's setScale, while the start ratio maps to setStartScale.
     */
    public void setEndRatio(float x, float y) {
        if (mAnimator != null)
            ((SprScaleAnimator) mAnimator).setScale(x, y);
    }

    public void setPivot(float x, float y) {
        if (mAnimator != null)
            ((SprScaleAnimator) mAnimator).setPivot(x, y);
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        super.setRepeatMode(repeatMode);
        if (mAnimator != null) ((SprScaleAnimator) mAnimator).setRepeatMode(mRepeatMode);
    }

    @Override
    public void setRepeatCount(int repeatCount) {
        super.setRepeatCount(repeatCount);
        if (mAnimator != null) ((SprScaleAnimator) mAnimator).setRepeatCount(mRepeatCount);
    }

    @Override
    public void setInterpolator(TimeInterpolator value) {
        super.setInterpolator(value);
        if (mAnimator != null) this.mAnimator.setInterpolator(value);
    }

    @Override
    public void reverse() {
        if (mAnimator != null) ((SprScaleAnimator) mAnimator).reverse();
        mIsReverse = !mIsReverse;
    }

    @Override
    public void start() {
        // This is refreshed on each start, so a setOption call between runs decides whether the
        // next run reuses the animator's previous value.
        if (mAnimator != null) ((SprScaleAnimator) mAnimator).setUsePrevValue(mStartFromEnd);
        super.start();
    }

    @Override
    public void setOption(int id, Object obj) {
        switch (id) {
            case OPTION_USE_END_STATE_TO_START:
                // obj must be a Boolean. Ids other than OPTION_USE_END_STATE_TO_START are ignored.
                mStartFromEnd = (Boolean) obj;
                break;
            default:
                break;
        }
    }
}
