// Stand-in for Samsung's SPR vector-drawable SDK class com.samsung.android.spr.drawable.document.attribute.SprAttributeMatrix.
package com.samsung.android.spr.drawable.document.attribute;

import android.graphics.Matrix;

public class SprAttributeMatrix extends SprAttributeBase {
    public Matrix matrix;

    public SprAttributeMatrix() {
        this(new Matrix());
    }

    public SprAttributeMatrix(Matrix matrix) {
        super(TYPE_MATRIX);
        this.matrix = matrix;
    }

    @Override
    public SprAttributeMatrix clone() throws CloneNotSupportedException {
        SprAttributeMatrix copy = (SprAttributeMatrix) super.clone();
        copy.matrix = new Matrix(matrix);
        return copy;
    }
}
