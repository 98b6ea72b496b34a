package com.samsung.android.spr.animation.translator;

import android.graphics.Matrix;

import com.samsung.android.spr.drawable.document.SprDocument;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeMatrix;

/**
 * Scales the matrix attribute on rotationDoc's root object. Each call replaces the previous scale
 * instead of multiplying it.
 */
public class SprScaleTransformer {
    private final SprDocument mRotationDoc;
    private float mPreScaleX = 1f;
    private float mPreScaleY = 1f;
    private float mScaleX;
    private float mScaleY;
    private float mPivotX;
    private float mPivotY;
    private SprAttributeMatrix mAttributeMatrix;
    private final Matrix mUnscaledMatrix = new Matrix();

    public SprScaleTransformer(SprDocument document, SprDocument rotationDoc) {
        mRotationDoc = rotationDoc;
        // Unlike the other transformers, the default pivot comes from rotationDoc's size, not
        // document's.
        mPivotX = (rotationDoc.mRight - rotationDoc.mLeft) / 2;
        mPivotY = (rotationDoc.mBottom - rotationDoc.mTop) / 2;

        int i = 0;
        int attributesSize = mRotationDoc.getObject().mAttributeList.size();
        for (i = 0; i < attributesSize; i++) {
            // matrix attribute
            if (mRotationDoc.getObject().mAttributeList.get(i).mType == 64) {
                mAttributeMatrix = (SprAttributeMatrix) mRotationDoc.getObject().mAttributeList.get(i);
                break;
            }
        }
        // An identity matrix is added when no type-64 attribute exists. Other transformers on the
        // same document find and share it.
        if (i == attributesSize) {
            mAttributeMatrix = new SprAttributeMatrix(new Matrix());
            mRotationDoc.getObject().mAttributeList.add(mAttributeMatrix);
        }
    }

    public SprScaleTransformer(SprDocument document, SprDocument rotationDoc, float pivotX, float pivotY) {
        this(document, rotationDoc);
        mPivotX = pivotX;
        mPivotY = pivotY;
    }

    public void setPivot(float pivotX, float pivotY) {
        mPivotX = pivotX;
        mPivotY = pivotY;
    }

    public void scale(float sx, float sy) {
        mScaleX = sx;
        mScaleY = sy;
        // Divides out the previous scale first, so scale(2,2) then scale(3,3) nets 3. After a
        // scale of 0, the matrix saved before that scale is restored instead.
        if (mPreScaleX == 0f || mPreScaleY == 0f) {
            mAttributeMatrix.matrix.set(mUnscaledMatrix);
        } else {
            mAttributeMatrix.matrix.postScale((1f / mPreScaleX), (1f / mPreScaleY), mPivotX, mPivotY);
        }
        if (mScaleX == 0f || mScaleY == 0f) {
            mUnscaledMatrix.set(mAttributeMatrix.matrix);
        }
        mAttributeMatrix.matrix.postScale(mScaleX, mScaleY, mPivotX, mPivotY);
        mPreScaleX = mScaleX;
        mPreScaleY = mScaleY;
    }
}
