/*
 * Drives a morph of one working document through a list of keyframe documents. On the first
 * start() it builds an AnimatorSet of ValueAnimators that all play together. start() gathers the
 * root object of each document, using rotated copies in the rotate modes. createObjectAnimator
 * then walks the working document's tree, recursing into groups by child index, and for each path
 * adds attribute animators and one path animator through addAnimator. Evaluator mode, frame
 * fractions, sequential mode, interpolator, start delay and repeat settings are read only while
 * that set is built, so they must be set before the first start(); later starts reuse the set, and
 * control calls do nothing until it exists.
 */
package com.samsung.android.spr.animation.animator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

import com.samsung.android.spr.animation.translator.SprMatrixTransformer;
import com.samsung.android.spr.drawable.document.SprDocument;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeBase;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeColor;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeStrokeWidth;
import com.samsung.android.spr.drawable.document.shape.SprObjectBase;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapeGroup;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapePath;

import java.util.ArrayList;

public class SprMorphingAnimator extends Animator {
    /**
     * Evaluator modes: setObjectValues treats any value at or above EVALUATOR_FLIP_VERTICAL_CW as
     * a flip or rotate mode that keeps only the first and last documents, and start() treats
     * values from EVALUATOR_ROTATE_CW_90 upward as rotations.
     */
    public static final int EVALUATOR_NONE = 0x0000;
    public static final int EVALUATOR_FLIP_VERTICAL_CW = 0x0100;
    public static final int EVALUATOR_FLIP_VERTICAL_CCW = 0x0200;
    public static final int EVALUATOR_FLIP_HORIZONTAL_CW = 0x0300;
    public static final int EVALUATOR_FLIP_HORIZONTAL_CCW = 0x0400;
    public static final int EVALUATOR_ROTATE_CW_90 = 0x0500;
    public static final int EVALUATOR_ROTATE_CW_180 = 0x0600;
    public static final int EVALUATOR_ROTATE_CCW_90 = 0x0700;
    public static final int EVALUATOR_ROTATE_CCW_180 = 0x0800;
    
    public static final int PATHEFFECT_NONE = 0x0000;
    public static final int PATHEFFECT_LINEAR = 0x0001;
    public static final int PATHEFFECT_BOUNCE = 0x0002;
    public static final int PATHEFFECT_ACCELERATE = 0x0003;
    public static final int PATHEFFECT_DECELERATE = 0x0004;
    public static final int PATHEFFECT_ACCELERATEDECELERATE = 0x0005;
    public static final int PATHEFFECT_ANTICIPATE = 0x0006;
    public static final int PATHEFFECT_OVERSHOOT = 0x0007;
    public static final int PATHEFFECT_ANTICIPATEOVERSHOOT = 0x0008;
    public static final int PATHEFFECT_BEND = 0x000a;
    public static final int PATHEFFECT_WIGGLE = 0x000b;
    public static final int PATHEFFECT_BOOM = 0x000c;
    
    public static final int OBJECTEFFECT_NONE = 0x0000;
    public static final int OBJECTEFFECT_SEQUENCE = 0x0001;

    /**
     * Each group spreads the start times of its children over this fraction of the duration, split
     * evenly among them.
     */
    private static final float OBJECT_START_MAX_GAP = 0.5f;

    public static final int INFINITE = ValueAnimator.INFINITE;
    public static final int RESTART = ValueAnimator.RESTART;
    public static final int REVERSE = ValueAnimator.REVERSE;

    private final SprDocument mWorkDoc;

    private int mEvaluator = EVALUATOR_NONE;
    /**
     * One fraction per document, indexed in step with mDocs; when null, ValueAnimator spaces the
     * documents evenly and rotateObjects uses i divided by the document count.
     */
    private float[] mFrameFraction;
    private boolean mSequential = false;
    /**
     * Counts the path animators created in sequential mode across the whole tree; it is reset in
     * start() and multiplies mObjectGap to stagger start delays.
     */
    private int mObjectSequence;
    /**
     * Recomputed each time a group is entered, so after a nested group has been walked, its later
     * siblings use the nested group's gap.
     */
    private long mObjectGap;

    private TimeInterpolator mInterpolator;
    private Animator.AnimatorListener mAnimatorListener;
    /**
     * Created lazily by addAnimator; mBuilder comes from the first play() call, so every later
     * animator is attached with with() and starts alongside it.
     */
    private AnimatorSet mAnimatorSet;
    private AnimatorSet.Builder mBuilder;

    private long mStartDelay;
    private long mDuration;

    private int mRepeatCount = 0;
    private int mRepeatMode = RESTART;

    private ArrayList<SprDocument> mDocs;

    /**
     * The list is stored as given. Each document's object tree must match the working document's
     * tree position by position, because objects and attributes are paired by index.
     */
    public SprMorphingAnimator(SprDocument workDoc, ArrayList<SprDocument> result, long duration) {
        mWorkDoc = workDoc;
        mDuration = duration;
        setEvaluator(EVALUATOR_NONE);
        setDocuments(result);
    }

    public SprMorphingAnimator(SprDocument workDoc, SprDocument start, SprDocument end, long duration) {
        // Passes null first and then replaces mDocs with a two-entry list, so the morph runs from
        // start to end.
        this(workDoc, null, duration);
        mDocs = new ArrayList<>();
        mDocs.add(start);
        mDocs.add(end);
    }

    public void setDocuments(ArrayList<SprDocument> documents) {
        mDocs = documents;
    }

    /**
     * Must hold at least one entry per document: setObjectValues reads mFrameFraction[i] for each
     * value, and rotateObjects uses the same entries to scale the rotation angle.
     */
    public void setFrameFraction(float... frameFaction) {
        mFrameFraction = frameFaction;
    }

    /**
     * Walks the working tree and the matching objects of every keyframe document in parallel;
     * childObjects holds, in document order, the object at the same position as mergeObject.
     * Objects of any other type get no animator.
     */
    private void createObjectAnimator(SprObjectBase mergeObject, ArrayList<SprObjectBase> childObjects) {
        SprObjectShapePath mergePath;
        ValueAnimator child;
        switch (mergeObject.mType) {
            case 16: // shape group
                SprObjectShapeGroup mergeGroup = (SprObjectShapeGroup)mergeObject;
                // For example, a 1000 ms duration and 4 children give a 125 ms gap.
                mObjectGap = (long)(OBJECT_START_MAX_GAP * mDuration / mergeGroup.getObjectCount());
                for (int i = 0, cnt = mergeGroup.getObjectCount(); i < cnt; ++i) {
                    ArrayList<SprObjectBase> objects = new ArrayList<>();
                    for (SprObjectBase obj : childObjects) {
                        // Each document's object at this position is cast to a group, so every
                        // keyframe tree needs a group wherever the working tree has one.
                        SprObjectShapeGroup gr = (SprObjectShapeGroup)obj;
                        objects.add(gr.getObject(i));
                    }
                    createObjectAnimator(mergeGroup.getObject(i), objects);
                }
            break;
            case 4: // shape path
                mergePath = (SprObjectShapePath)mergeObject;
                // Attribute animators are added first, so they still run when the path animator
                // below is skipped.
                createAttributeAnimator(mergeObject, childObjects);
                child = new ValueAnimator();
                setObjectValues(child, childObjects.toArray());
                // Flip and rotate modes hand the working path and the working document's bounds to
                // dedicated evaluators, passing the mode codes through unchanged.
                if (mEvaluator == EVALUATOR_FLIP_VERTICAL_CW) {
                    child.setEvaluator(new SprAnimationPathFlipEvaluator(mergePath, mWorkDoc.mLeft, mWorkDoc.mTop,
                                                                          mWorkDoc.mRight, mWorkDoc.mBottom,
                                                                          0));
                } else if (mEvaluator == EVALUATOR_FLIP_VERTICAL_CCW) {
                    child.setEvaluator(new SprAnimationPathFlipEvaluator(mergePath, mWorkDoc.mLeft, mWorkDoc.mTop,
                                                                          mWorkDoc.mRight, mWorkDoc.mBottom,
                                                                          1));
                } else if (mEvaluator == EVALUATOR_FLIP_HORIZONTAL_CW) {
                    child.setEvaluator(new SprAnimationPathFlipEvaluator(mergePath, mWorkDoc.mLeft, mWorkDoc.mTop,
                                                                          mWorkDoc.mRight, mWorkDoc.mBottom,
                                                                          2));
                } else if (mEvaluator == EVALUATOR_FLIP_HORIZONTAL_CCW) {
                    child.setEvaluator(new SprAnimationPathFlipEvaluator(mergePath, mWorkDoc.mLeft, mWorkDoc.mTop,
                                                                          mWorkDoc.mRight, mWorkDoc.mBottom,
                                                                          3));
                } else if (mEvaluator == EVALUATOR_ROTATE_CW_90) {
                    // The pivot passed to the rotate evaluators is half the working document's
                    // width and half its height.
                    child.setEvaluator(new SprAnimationPathRotateEvaluator(mergePath,
                                                                                    (mWorkDoc.mRight - mWorkDoc.mLeft)/2.0f,
                                                                                    (mWorkDoc.mBottom - mWorkDoc.mTop)/2.0f,
                                                                                    (byte) 0));
                } else if (mEvaluator == EVALUATOR_ROTATE_CW_180) {
                    child.setEvaluator(new SprAnimationPathRotateEvaluator(mergePath,
                                                                                    (mWorkDoc.mRight - mWorkDoc.mLeft)/2.0f,
                                                                                    (mWorkDoc.mBottom - mWorkDoc.mTop)/2.0f,
                                                                                    (byte) 1));
                } else if (mEvaluator == EVALUATOR_ROTATE_CCW_90) {
                    child.setEvaluator(new SprAnimationPathRotateEvaluator(mergePath,
                                                                                    (mWorkDoc.mRight - mWorkDoc.mLeft)/2.0f,
                                                                                    (mWorkDoc.mBottom - mWorkDoc.mTop)/2.0f,
                                                                                    (byte) 4));
                } else if (mEvaluator == EVALUATOR_ROTATE_CCW_180) {
                        child.setEvaluator(new SprAnimationPathRotateEvaluator(mergePath,
                                                                                    (mWorkDoc.mRight - mWorkDoc.mLeft)/2.0f,
                                                                                    (mWorkDoc.mBottom - mWorkDoc.mTop)/2.0f,
                                                                                    (byte) 5));
                } else {
                    child.setEvaluator(new SprAnimationPathEvaluator(mergePath));
                    // Only the default mode skips an unchanged path: if the first and last
                    // documents match segment for segment, no path animator is added and the
                    // sequence counter does not advance.
                    if (isSameObjectPath((SprObjectShapePath)childObjects.get(0), (SprObjectShapePath)childObjects.get(childObjects.size()-1))) {
                        return;
                    }
                }

                // In sequential mode the n-th animated path, counted from 0 across the whole tree,
                // starts n gaps after mStartDelay; with a 125 ms gap the third path waits
                // mStartDelay plus 250 ms.
                long startDelay = mStartDelay;
                if (mSequential) {
                    startDelay += (mObjectGap * mObjectSequence);
                    ++mObjectSequence;
                }
                child.setDuration(mDuration);
                child.setInterpolator(mInterpolator);
                child.setStartDelay(startDelay);
                addAnimator(child);
            break;
        }
    }

    /**
     * Compares each segment's type and coordinates with exact inequality and returns false at the
     * first difference; the walk runs over src's segment count and reads dst at the same indexes.
     */
    private boolean isSameObjectPath(SprObjectShapePath src, SprObjectShapePath dst) {
        SprObjectShapePath.PathInfo si;
        SprObjectShapePath.PathInfo di;
        for (int i = 0, cnt = src.mPathInfoList.size(); i < cnt; ++i) {
            si = src.mPathInfoList.get(i);
            di = dst.mPathInfoList.get(i);
            if (si.type != di.type) {
                return false;
            }

            if (si.x != di.x) {
                return false;
            }
            if (si.x1 != di.x1) {
                return false;
            }
            if (si.x2 != di.x2) {
                return false;
            }
            if (si.y != di.y) {
                return false;
            }
            if (si.y1 != di.y1) {
                return false;
            }
            if (si.y2 != di.y2) {
                return false;
            }
        }

        return true;
    }

    /**
     * Adds one animator for each color or stroke width attribute of the working object. It pairs
     * attribute i of the working object with attribute i of every keyframe object, so all
     * attribute lists must share the same order; other attribute types are not animated.
     */
    private void createAttributeAnimator(SprObjectBase mergeObject, ArrayList<SprObjectBase> childObjects) {
        ValueAnimator child;
        ArrayList<SprAttributeBase> attributes = mergeObject.mAttributeList;
        SprAttributeBase attribute;
        for (int i = 0, cnt = attributes.size(); i < cnt; ++i) {
            attribute = attributes.get(i);
            child = new ValueAnimator();
            ArrayList<SprAttributeBase> values = new ArrayList<>();

            switch (attribute.mType) {
                case 32: // fill color
                case 35: // stroke color
                    // The same-color skip applies only when there are exactly three documents,
                    // comparing the first with the third; with any other count, colors are always
                    // animated.
                    if (childObjects.size() == 3) {
                        SprAttributeColor startAttr = (SprAttributeColor) (childObjects.get(0).mAttributeList.get(i));
                        SprAttributeColor endAttr = (SprAttributeColor) (childObjects.get(2).mAttributeList.get(i));
                        if (startAttr.gradient == null && endAttr.gradient == null && startAttr.color == endAttr.color) {
                            continue; // Same color at start and end - skip
                        }
                    }

                    for (SprObjectBase obj : childObjects) {
                        values.add(obj.mAttributeList.get(i));
                    }
                    child.setObjectValues(values.toArray());
                    child.setEvaluator(new SprAnimationColorEvaluator((SprAttributeColor)attribute, mergeObject));
                    child.setDuration(mDuration);
                    child.setInterpolator(mInterpolator);
                    // Attribute animators use mStartDelay alone, never the sequential offset, so
                    // colors and widths start together even in sequential mode.
                    child.setStartDelay(mStartDelay);
                    addAnimator(child);
                break;
                case 40: // stroke width
                    for (SprObjectBase obj : childObjects) {
                        values.add(obj.mAttributeList.get(i));
                    }
                    child.setObjectValues(values.toArray());
                    child.setEvaluator(new SprAnimationStrokeWidthEvaluator((SprAttributeStrokeWidth)attribute));
                    child.setDuration(mDuration);
                    child.setInterpolator(mInterpolator);
                    child.setStartDelay(mStartDelay);
                    addAnimator(child);
                break;
            }
        }
    }

    /**
     * Repeat settings are applied to each child animator, because they are kept per animator
     * rather than on the set.
     */
    private void addAnimator(ValueAnimator animator) {
        animator.setRepeatCount(mRepeatCount);
        animator.setRepeatMode(mRepeatMode);

        // The first animator creates the set and its builder, and the listeners registered on this
        // animator so far are copied onto the set so they receive its callbacks.
        if (mAnimatorSet == null) {
            mAnimatorSet = new AnimatorSet();
            // The listeners known at this moment are attached. addListener attaches later ones.
            if (getListeners() != null) {
                for (Animator.AnimatorListener l : getListeners()) {
                    mAnimatorSet.addListener(l);
                }
            }
            mBuilder = mAnimatorSet.play(animator);
        } else {
            mBuilder.with(animator);
        }
    }

    /**
     * Supplies one value per document. Flip and rotate modes keep only the first and last; frame
     * fractions turn the values into keyframes at those fractions; otherwise ValueAnimator spaces
     * the values evenly over the run.
     */
    private void setObjectValues(ValueAnimator animation, Object... values) {
        if (mEvaluator >= EVALUATOR_FLIP_VERTICAL_CW) {
            animation.setObjectValues(values[0], values[values.length - 1]);
            return;
        }
        if (mFrameFraction != null) {
            ArrayList<Keyframe> frames = new ArrayList<>();
            for (int i=0; i < values.length; ++i) {
                frames.add(Keyframe.ofObject(mFrameFraction[i], values[i]));
            }
            // The keyframe holder places each document at its own fraction instead of at evenly
            // spaced times.
            PropertyValuesHolder pvHolder = PropertyValuesHolder.ofKeyframe("", frames.toArray(new Keyframe[0]));
            animation.setValues(pvHolder);
        } else {
            animation.setObjectValues(values);
        }
    }

    /**
     * Returns rotated clones of the documents, each turned about half the working document's width
     * and height by its fraction of the full angle. CW_90 gives -90 degrees, CW_180 gives -180,
     * CCW_90 gives +90, CCW_180 gives +180 and any other mode -180. Without frame fractions, three
     * documents get fractions 0, 1/3 and 2/3, so at CW_90 they turn by 0, -30 and -60 degrees.
     */
    private ArrayList<SprDocument> rotateObjects() {
        ArrayList<SprDocument> result = new ArrayList<>();
        float degree = -180.0f;
        if (mEvaluator == SprMorphingAnimator.EVALUATOR_ROTATE_CW_90) {
            degree = -180.0f * 0.5f;
        } else if (mEvaluator == SprMorphingAnimator.EVALUATOR_ROTATE_CW_180) {
            degree = -180.0f;
        } else if (mEvaluator == SprMorphingAnimator.EVALUATOR_ROTATE_CCW_90) {
            degree = -180.0f * -0.5f;
        } else if (mEvaluator == SprMorphingAnimator.EVALUATOR_ROTATE_CCW_180) {
            degree = 180.0f;
        }

        int cnt = mDocs.size();
        for (int i = 0; i < cnt; ++i) {
            try {
                SprDocument mRotationDoc = mDocs.get(i).clone();
                float fraction = mFrameFraction != null ? mFrameFraction[i] : ((float) i / cnt);
                SprMatrixTransformer matrixTransformer = new SprMatrixTransformer();
                matrixTransformer.postRotate(fraction * degree, (mWorkDoc.mRight - mWorkDoc.mLeft)/2.0f, (mWorkDoc.mBottom - mWorkDoc.mTop)/2.0f);
                matrixTransformer.mapDocument(mRotationDoc);
                result.add(mRotationDoc);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    @Override
    public long getStartDelay() {
        return mStartDelay;
    }

    @Override
    public void setStartDelay(long startDelay) {
        mStartDelay = startDelay;
    }

    @Override
    public long getDuration() {
        return mDuration;
    }

    @Override
    public SprMorphingAnimator setDuration(long duration) {
        // Unlike the other setters this one also reaches a set that is already built, where
        // AnimatorSet.setDuration applies the duration to every child.
        mDuration = duration;
        if (mAnimatorSet != null) {
            mAnimatorSet.setDuration(duration);
        }
        return this;
    }

    @Override
    public TimeInterpolator getInterpolator() {
        return mInterpolator;
    }

    @Override
    public void setInterpolator(TimeInterpolator value) {
        // Read only while the set is built; a later change does not reach the existing children.
        mInterpolator = value;
    }

    @Override
    public boolean isRunning() {
        return (mAnimatorSet != null) ? mAnimatorSet.isRunning() : false;
    }

    @Override
    public void start() {
        if (mAnimatorSet == null) {
            // Rotation modes animate rotated copies; all other modes use the documents as given.
            ArrayList<SprDocument> documents = (mEvaluator >= EVALUATOR_ROTATE_CW_90) ? rotateObjects() : mDocs;
            ArrayList<SprObjectBase> childObjects = new ArrayList<>();
            for (SprDocument doc : documents) {
                childObjects.add(doc.getObject());
            }
            // Reset so that sequential offsets start from zero for this build.
            mObjectSequence = 0;
            createObjectAnimator(mWorkDoc.getObject(), childObjects);
        }
        // The set stays null if every path and attribute was skipped; nothing starts then, and the
        // next start() tries the build again.
        if (mAnimatorSet != null) {
            mAnimatorSet.start();
        }
    }

    @Override
    public void end() {
        if (mAnimatorSet != null) {
            mAnimatorSet.end();
        }
    }

    @Override
    public void pause() {
        if (mAnimatorSet != null) {
            mAnimatorSet.pause();
        }
    }

    @Override
    public boolean isPaused() {
        return (mAnimatorSet != null) ? mAnimatorSet.isPaused() : false;
    }

    @Override
    public void resume() {
        if (mAnimatorSet != null) {
            mAnimatorSet.resume();
        }
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Must be called before the first start(); the set is built once and keeps the evaluators
     * chosen at that time.
     */
    public void setEvaluator(int evaluator) {
        mEvaluator = evaluator;
    }

    public void setSequentialMode(boolean sequential) {
        mSequential = sequential;
    }

    @Override
    public void addListener(Animator.AnimatorListener listener) {
        mAnimatorListener = listener;
        super.addListener(listener);
        if (mAnimatorSet != null) {
            mAnimatorSet.addListener(mAnimatorListener);
        }
    }

    public void setRepeatCount(int repeatCount) {
        mRepeatCount = repeatCount;
    }

    public void setRepeatMode(int repeatMode) {
        mRepeatMode = repeatMode;
    }

    @Override
    public void reverse() {
        if (mAnimatorSet == null) {
            return;
        }
        for (Animator value : mAnimatorSet.getChildAnimations()) {
            ValueAnimator child = (ValueAnimator)value;
            child.reverse();
        }
    }
}
