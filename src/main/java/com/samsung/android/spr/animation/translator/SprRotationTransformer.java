package com.samsung.android.spr.animation.translator;

import android.graphics.Matrix;

import com.samsung.android.spr.drawable.document.SprDocument;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeMatrix;

/**
 * Rotates the matrix attribute on rotationDoc's root object about a pivot. Each call replaces the
 * previous angle instead of adding to it.
 */
public class SprRotationTransformer {
    private final SprDocument mRotationDoc;
    private double mPreDegree = 0;
    private double mDegree;
    private float mPivotX = 0;
    private float mPivotY = 0;
    private SprAttributeMatrix mAttributeMatrix;

    public SprRotationTransformer(SprDocument document, SprDocument rotationDoc) {
        mRotationDoc = rotationDoc;
        // Default pivot is half the document's size. For mLeft 10 and mRight 110, mPivotX is 50.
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
        // i reaches attributesSize only when no type-64 attribute was found. An identity matrix is
        // then added, so later calls always have one.
        if (i == attributesSize) {
            mAttributeMatrix = new SprAttributeMatrix(new Matrix());
            mRotationDoc.getObject().mAttributeList.add(mAttributeMatrix);
        }
    }

    public SprRotationTransformer(SprDocument document, SprDocument rotationDoc, float pivotX, float pivotY) {
        this(document, rotationDoc);
        mPivotX = pivotX;
        mPivotY = pivotY;
    }

    public void setPivot(float pivotX, float pivotY) {
        mPivotX = pivotX;
        mPivotY = pivotY;
    }

    public void rotate(double degree) {
        mDegree = degree;
        // Undoes the previous angle, then applies the new one, so rotate(30) then rotate(45) nets
        // 45 degrees. This holds only if the pivot has not changed since the last call.
        mAttributeMatrix.matrix.postRotate((float) (-mPreDegree), mPivotX, mPivotY);
        mAttributeMatrix.matrix.postRotate((float) mDegree, mPivotX, mPivotY);
        mPreDegree = mDegree;
    }
}
