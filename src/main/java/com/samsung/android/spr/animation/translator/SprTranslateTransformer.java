package com.samsung.android.spr.animation.translator;

import android.graphics.Matrix;

import com.samsung.android.spr.drawable.document.SprDocument;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeMatrix;

/**
 * Offsets the matrix attribute on rotationDoc's root object. Each call replaces the previous
 * offset instead of adding to it.
 */
public class SprTranslateTransformer {
    private float mPreTranslateX = 0f;
    private float mPreTranslateY = 0f;
    private float mTranslateX;
    private float mTranslateY;
    private float mPivotX;
    private float mPivotY;
    private final SprDocument mRotationDoc;
    private SprAttributeMatrix mAttributeMatrix;

    /**
     * Rotation, scale and translate transformers on one document all write the same matrix
     * attribute.
     */
    public SprTranslateTransformer(SprDocument document, SprDocument rotationDoc) {
        mRotationDoc = rotationDoc;
        mPivotX = (document.mRight - document.mLeft) / 2;
        mPivotY = (document.mBottom - document.mTop) / 2;

        int i = 0;
        int attributesSize = mRotationDoc.getObject().mAttributeList.size();
        for (i = 0; i < attributesSize; i++) {
            // matrix attribute
            if (mRotationDoc.getObject().mAttributeList.get(i).mType == 64) {
                mAttributeMatrix = (SprAttributeMatrix) mRotationDoc.getObject().mAttributeList.get(i);
                break;
            }
        }
        if (i == attributesSize) {
            mAttributeMatrix = new SprAttributeMatrix(new Matrix());
            mRotationDoc.getObject().mAttributeList.add(mAttributeMatrix);
        }
    }

    public SprTranslateTransformer(SprDocument document, SprDocument rotationDoc, float pivotX, float pivotY) {
        this(document, rotationDoc);
        mPivotX = pivotX;
        mPivotY = pivotY;
    }

    public void setPivotX(float value) {
        mPivotX = value;
    }

    public float getPivotX() {
        return mPivotX;
    }

    public void setPivotY(float value) {
        mPivotY = value;
    }

    public float getPivotY() {
        return mPivotY;
    }

    public void translate(float tx, float ty) {
        mTranslateX = tx;
        mTranslateY = ty;
        // Undoes the previous offset, then applies the new one, so translate(10,0) then
        // translate(25,5) nets (25,5). This is exact only if nothing else was posted to the shared
        // matrix between the two calls.
        mAttributeMatrix.matrix.postTranslate(-mPreTranslateX, -mPreTranslateY);
        mAttributeMatrix.matrix.postTranslate(mTranslateX, mTranslateY);
        mPreTranslateX = mTranslateX;
        mPreTranslateY = mTranslateY;
    }
}
