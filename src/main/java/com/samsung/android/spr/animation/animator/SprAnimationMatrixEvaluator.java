/*
 * Animates a matrix attribute by replaying a list of rotations, scales and translations, each
 * scaled by the fraction, on top of the matrix as it stood at fraction 0. The list is set through
 * setAnimation and holds the inner Rotation, Scale and Translation holders; reset empties it. The
 * matrix is changed in place, and evaluate returns null.
 */
package com.samsung.android.spr.animation.animator;

import com.samsung.android.spr.drawable.document.attribute.SprAttributeMatrix;

import java.util.ArrayList;

public class SprAnimationMatrixEvaluator extends SprAnimationAbsEvaluator {
    /**
     * Snapshot of the nine matrix values taken at fraction 0 and restored on every later frame.
     */
    float mStartValues[] = new float[9];
    ArrayList<Object> mTransforms;

    public SprAnimationMatrixEvaluator(SprAttributeMatrix attrMatrix) {
        super(attrMatrix, null);
    }

    /**
     * A null list is ignored, keeping any list set earlier.
     */
    public void setAnimation(ArrayList<Object> transforms) {
        if(transforms != null) {
            mTransforms = transforms;
        }
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        SprAttributeMatrix matrix = (SprAttributeMatrix)mObject;

        // Restoring the snapshot each frame keeps transforms from piling up across frames. A call
        // with fraction 0 must come first, because until then the snapshot holds nine zeros.
        if(fraction == 0.0f) {
            matrix.matrix.getValues(mStartValues);
        } else {
            matrix.matrix.setValues(mStartValues);
        }

        if(mTransforms != null) {
            // Transforms are post-applied in list order, so the order in which they were added
            // changes the result.
            for(Object object : mTransforms) {

                if (object instanceof SprAnimationMatrixEvaluator.Rotation) {
                    SprAnimationMatrixEvaluator.Rotation rotation = (SprAnimationMatrixEvaluator.Rotation)object;
                    matrix.matrix.postRotate(rotation.degrees * fraction, rotation.px, rotation.py);
                } else if (object instanceof SprAnimationMatrixEvaluator.Scale) {
                    SprAnimationMatrixEvaluator.Scale scale = (SprAnimationMatrixEvaluator.Scale)object;
                    // Scale grows from 1 toward the target: sx 3 at fraction 0.5 gives 1 + (3 - 1)
                    // * 0.5 = 2.
                    matrix.matrix.postScale(
                            coordinateXEvaluate(fraction, 1.0f, scale.sx),
                            coordinateYEvaluate(fraction, 1.0f, scale.sy),
                            scale.px, scale.py);
                } else if (object instanceof SprAnimationMatrixEvaluator.Translation) {
                    SprAnimationMatrixEvaluator.Translation translation = (SprAnimationMatrixEvaluator.Translation)object;
                    matrix.matrix.postTranslate(translation.dx * fraction, translation.dy * fraction);
                }
            }
        }

        return null;
    }

    public void reset() {
        mTransforms.clear();
    }

    //Data holder for rotation value
    public class Rotation {
        public float degrees;
        public float px;
        public float py;

        public Rotation(float degrees) {
            this.degrees = degrees;
        }

        public Rotation(float degrees, float px, float py) {
            this.degrees = degrees;
            this.px = px;
            this.py = py;
        }
    }

    //Data holder for scale value
    public class Scale {
        float sx;
        float sy;
        public float px;
        public float py;

        public Scale(float sx, float sy) {
            this.sx = sx;
            this.sy = sy;
        }

        public Scale(float sx, float sy, float px, float py) {
            this.sx = sx;
            this.sy = sy;
            this.px = px;
            this.py = py;
        }
    }

    //Data holder for translation value
    public class Translation {
        float dx;
        float dy;

        public Translation(float dx, float dy) {
            this.dx = dx;
            this.dy = dy;
        }
    }
}
