/*
 * Animates a drawable's document by attaching one SprAttributeMatrix to its object and letting a
 * ValueAnimator, with an SprAnimationMatrixEvaluator, rewrite that shared attribute each frame.
 * Callers build an SprAnimationMatrix, pass it to setAnimationMatrix, optionally set a start
 * matrix, then start. Start first resets the attribute to the start matrix unless the end-state
 * option is on.
 */
package com.samsung.android.spr.drawable;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Matrix;

import com.samsung.android.spr.animation.animator.SprAnimationMatrixEvaluator;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeMatrix;

import java.util.ArrayList;

public class SprMatrixAnimationDrawable extends SprAbsAnimationDrawable {
    public static final int OPTION_USE_END_STATE_TO_START = 1;
    private Matrix mStartMatrix = new Matrix();
    private SprAnimationMatrix animationMatrix = null;
    private boolean mStartFromEnd = false;
    private final SprAttributeMatrix mMatrixAttr;
    private final SprAnimationMatrixEvaluator mEvaluator;

    public SprMatrixAnimationDrawable(SprDrawable srcDrawable) {
        this.mAnimationDocument = srcDrawable.getDocument();

        mMatrixAttr = new SprAttributeMatrix(new Matrix());
        // Appending the attribute lets the animated matrix reach the drawn content; it begins as
        // an identity matrix.
        mAnimationDocument.getObject().appendAttribute(mMatrixAttr);

        // Both object values are the same attribute instance, so each frame's matrix comes from
        // the evaluator set below, not from distinct start and end values.
        this.mAnimator = new ValueAnimator();
        ((ValueAnimator) mAnimator).setObjectValues(mMatrixAttr, mMatrixAttr);

        this.mAnimator.addListener(new OnAnimatorListener());
        this.mAnimator.addPauseListener(new OnAnimatorPauseListener());

        mEvaluator = new SprAnimationMatrixEvaluator(mMatrixAttr);
        ((ValueAnimator) mAnimator).setEvaluator(mEvaluator);
    }

    public SprMatrixAnimationDrawable(Resources res, int drawableResId) {
        this(SprDrawable.createFromResourceStreamForAnimation(res, drawableResId));
    }

    /**
     * Null becomes a fresh identity Matrix. The nine values are copied into the attribute at once,
     * so the new pose shows before start is called.
     */
    public void setStartMatrix(Matrix matrix) {
        if (matrix != null) {
            this.mStartMatrix = matrix;
        } else {
            this.mStartMatrix = new Matrix();
        }

        float[] f = new float[9];
        this.mStartMatrix.getValues(f);
        mMatrixAttr.matrix.setValues(f);
    }

    public Matrix getStartMatrix() {
        return this.mStartMatrix;
    }

    public void setRepeatMode(int repeatMode) {
        super.setRepeatMode(repeatMode);
        if (mAnimator != null) ((ValueAnimator) mAnimator).setRepeatMode(mRepeatMode);
    }

    public void setRepeatCount(int repeatCount) {
        super.setRepeatCount(repeatCount);
        if (mAnimator != null) ((ValueAnimator) mAnimator).setRepeatCount(mRepeatCount);
    }

    public void start() {

        // When OPTION_USE_END_STATE_TO_START is true this copy is skipped, so a new run begins
        // from the pose the last run left in the attribute.
        if (!mStartFromEnd) {
            float[] f = new float[9];
            this.mStartMatrix.getValues(f);
            mMatrixAttr.matrix.setValues(f);
        }

        super.start();
    }

    @Override
    public void reverse() {
        if (mAnimator != null) ((ValueAnimator) mAnimator).reverse();
        mIsReverse = !mIsReverse;
    }

    @Override
    public void setOption(int id, Object obj) {
        switch (id) {
            case OPTION_USE_END_STATE_TO_START:
                // obj must be a Boolean: another type throws ClassCastException, and null fails on
                // unboxing. Other ids are ignored.
                mStartFromEnd = (Boolean) obj;
                break;
            default:
                break;
        }
    }

    /**
     * Null makes the evaluator reset, while getAnimationMatrix still returns the matrix stored
     * earlier.
     */
    public void setAnimationMatrix(SprAnimationMatrix matrix) {
        if (matrix != null && mEvaluator != null) {
            this.animationMatrix = matrix;
            mEvaluator.setAnimation(matrix.mTransforms);
        }

        if (matrix == null) {
            mEvaluator.reset();
        }
    }

    public SprAnimationMatrix getAnimationMatrix() {
        return this.animationMatrix;
    }

    /**
     * Ordered transform steps for the evaluator. Post methods append and pre methods insert at
     * index 0, so postTranslate(10, 0) then preRotate(90, 0, 0) yields [Rotation, Translation].
     * Each step is an inner-class instance created through a throwaway evaluator with a null
     * attribute.
     */
    public static class SprAnimationMatrix {
        ArrayList<Object> mTransforms = new ArrayList<Object>();

        public void postRotate(float degrees, float px, float py) {
            SprAnimationMatrixEvaluator.Rotation t = new SprAnimationMatrixEvaluator(null).new Rotation(degrees, px, py);
            mTransforms.add(t);
        }

        public void postScale(float sx, float sy, float px, float py) {
            SprAnimationMatrixEvaluator.Scale t = new SprAnimationMatrixEvaluator(null).new Scale(sx, sy, px, py);
            mTransforms.add(t);
        }

        public void postTranslate(float dx, float dy) {
            SprAnimationMatrixEvaluator.Translation t = new SprAnimationMatrixEvaluator(null).new Translation(dx, dy);
            mTransforms.add(t);
        }

        public void preRotate(float degrees, float px, float py) {
            SprAnimationMatrixEvaluator.Rotation t = new SprAnimationMatrixEvaluator(null).new Rotation(degrees, px, py);
            mTransforms.add(0, t);
        }

        public void preScale(float sx, float sy, float px, float py) {
            SprAnimationMatrixEvaluator.Scale t = new SprAnimationMatrixEvaluator(null).new Scale(sx, sy, px, py);
            mTransforms.add(0, t);
        }

        public void preTranslate(float dx, float dy) {
            SprAnimationMatrixEvaluator.Translation t = new SprAnimationMatrixEvaluator(null).new Translation(dx, dy);
            mTransforms.add(0, t);
        }

        public void reset() {
            mTransforms.clear();
        }
    }
}
