/*
 * Morphs one SprDrawable into another. An SprDocumentConverter builds a list of documents plus a
 * shared animation document from the two sources, and an SprMorphingAnimator receives both. Draw
 * picks what to render: an end document of the list while idle, or the animation document while
 * running. The drawRenderer overrides then render whichever document was picked. Reverse flips
 * both the animator's direction and which end is shown when idle.
 */
package com.samsung.android.spr.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;

import com.samsung.android.spr.animation.animator.SprMorphingAnimator;
import com.samsung.android.spr.animation.converter.SprDocumentConverter;
import com.samsung.android.spr.drawable.document.SprDocument;
import com.samsung.android.spr.drawable.engine.SprRendererFactory;

import java.util.ArrayList;

public class SprMorphingAnimationDrawable extends SprAbsAnimationDrawable {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_INTERMEDIATE_DOT = 1;
    public static final int TYPE_INTERMEDIATE_MULTIDOT = 2;
    public static final int TYPE_INTERMEDIATE_CIRCLE = 3;
    public static final int TYPE_INTERMEDIATE_HORIZONTAL_LINE = 4;
    public static final int TYPE_INTERMEDIATE_VERTICAL_LINE = 5;
    public static final int TYPE_FLIP_VERTICAL_CW = 256;
    public static final int TYPE_FLIP_VERTICAL_CCW = 512;
    public static final int TYPE_FLIP_HORIZONTAL_CW = 768;
    public static final int TYPE_FLIP_HORIZONTAL_CCW = 1024;
    public static final int TYPE_ROTATE_CW_90 = 1280;
    public static final int TYPE_ROTATE_CCW_90 = 1792;
    public static final int TYPE_ROTATE_CW_180 = 1536;
    public static final int TYPE_ROTATE_CCW_180 = 2048;

    public static final int OPTION_SEQUENTIAL_MODE = 1;

    /**
     * Assigned on each draw call before super.draw, which reaches the renderer overrides below.
     */
    private SprDocument mDrawingDocument;
    private boolean bSequential = false;
    private final SprDocumentConverter mSVFDocumentConverter;
    private final ArrayList<SprDocument> mDocumentList;
    /**
     * True until the first running frame is drawn. It selects the list's first document when idle,
     * otherwise the last.
     */
    private boolean mfirst = true;
    private boolean isFirstDraw = true;
    private final int mAnimationType;

    // constructor
    public SprMorphingAnimationDrawable(SprDrawable beforeDrawable, SprDrawable afterDrawable, int animationType, boolean isPathPiece) {
        mAnimationType = animationType;

        mSVFDocumentConverter = new SprDocumentConverter(beforeDrawable.getDocument(), afterDrawable.getDocument(), animationType,
                isPathPiece);
        mDocumentList = mSVFDocumentConverter.getDocumentList();
        mAnimationDocument = mSVFDocumentConverter.getAnimationDocument();

        // The animator gets both the animation document and the document list. The converter's
        // document rate becomes its frame fraction.
        mAnimator = new SprMorphingAnimator(mAnimationDocument, mDocumentList, mDuration);
        mAnimator.addListener(new OnAnimatorListener());
        mAnimator.addPauseListener(new OnAnimatorPauseListener());
        ((SprMorphingAnimator) mAnimator).setFrameFraction(mSVFDocumentConverter.getDocumentRate());
        mNinePatch = mAnimationDocument.isNinePatch();

        // Only the flip and rotate types, all 256 or more, get a type-specific evaluator. For
        // example, TYPE_ROTATE_CW_90 (1280) passes this test, while TYPE_INTERMEDIATE_CIRCLE (3)
        // keeps the animator's default.
        if (animationType >= TYPE_FLIP_VERTICAL_CW) {
            ((SprMorphingAnimator) mAnimator).setEvaluator(animationType);
        }

        ((SprMorphingAnimator) mAnimator).setSequentialMode(bSequential);
    }

    public SprMorphingAnimationDrawable(Resources res, int beforeDrawableResId, int afterDrawableResId, int animationType, boolean isPathPiece) {
        this(SprDrawable.createFromResourceStreamForAnimation(res, beforeDrawableResId), SprDrawable.createFromResourceStreamForAnimation(res, afterDrawableResId), animationType, isPathPiece);
    }

    public SprMorphingAnimationDrawable(Resources res, int beforeDrawableResId, int afterDrawableResId, int animationType) {
        this(SprDrawable.createFromResourceStreamForAnimation(res, beforeDrawableResId), SprDrawable.createFromResourceStreamForAnimation(res, afterDrawableResId), animationType, false);
    }

    public SprMorphingAnimationDrawable(SprDrawable beforeDrawable, SprDrawable afterDrawable, int animationType) {
        this(beforeDrawable, afterDrawable, animationType, false);
    }

    @Override
    protected void drawRenderer(Canvas canvas, int id, int subId) {
        SprRendererFactory.getInstance().draw(canvas, mDrawingDocument, mDrawingDocument.isNinePatch(), mDrawingDocument.mDensity, id, subId);
    }

    @Override
    protected void predrawRenderer(Canvas canvas, int id, int subId) {
        SprRendererFactory.getInstance().preDraw(mDrawingDocument, mPaint, id, subId);}

    @Override
    public void draw(Canvas canvas) {
        // Before any run, an idle draw shows the first document. Once a run has drawn a frame, an
        // idle draw shows the last. Every idle draw marks the view dirty, since the chosen
        // document can change between calls.
        if (!isRunning()) {
            if (mfirst) {
                mDrawingDocument = mDocumentList.get(0);
            } else {
                mDrawingDocument = mDocumentList.get(mDocumentList.size() - 1);
            }
            mViewDirty = true;
        } else {
            mDrawingDocument = mAnimationDocument;

            // Only the first running draw clears mfirst, because isFirstDraw is never set back to
            // true.
            if (isFirstDraw) {
                mfirst = false;
                mViewDirty = true;
                isFirstDraw = false;
            }
        }

        super.draw(canvas);
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        // The raw argument goes to the animator first; the base class records it afterwards.
        if (mAnimator != null) ((SprMorphingAnimator) mAnimator).setRepeatMode(repeatMode);
        super.setRepeatMode(repeatMode);
    }

    public void setRepeatCount(int repeatCount) {
        if (mAnimator != null) ((SprMorphingAnimator) mAnimator).setRepeatCount(repeatCount);
        super.setRepeatCount(repeatCount);
    }

    @Override
    public void reverse() {
        if (mAnimator != null) ((SprMorphingAnimator) mAnimator).reverse();
        mIsReverse = !mIsReverse;

        // Toggling mfirst makes the idle frame show the opposite end. After a forward run ends on
        // the last document, reverse flips the idle frame back to the first.
        if (mfirst) {
            mfirst = false;
        } else {
            mfirst = true;
        }
    }

    @Override
    public void setOption(int id, Object obj) {
        switch (id) {
            case OPTION_SEQUENTIAL_MODE:
                // obj must be a Boolean. The new value is pushed to the animator right away rather
                // than waiting for start.
                bSequential = (Boolean) obj;
                if (mAnimator != null) ((SprMorphingAnimator) mAnimator).setSequentialMode(bSequential);
                break;

            default:
                break;
        }
    }
}
