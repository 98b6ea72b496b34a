// Stand-in for the gradient base class of Samsung's SPR vector-drawable SDK (com.samsung.android.spr.drawable.document.attribute.impl).
package com.samsung.android.spr.drawable.document.attribute.impl;

import android.graphics.Shader;

public abstract class SprGradientBase implements Cloneable {
    public int[] colors;
    /** Relative stop positions (0..1) for colors, or null for even spacing. */
    public float[] positions;
    public Shader shader;

    /** Rebuilds shader from the current geometry and colors. */
    public abstract void updateGradient();

    @Override
    public SprGradientBase clone() throws CloneNotSupportedException {
        SprGradientBase copy = (SprGradientBase) super.clone();
        copy.colors = colors == null ? null : colors.clone();
        copy.positions = positions == null ? null : positions.clone();
        copy.updateGradient();
        return copy;
    }
}
