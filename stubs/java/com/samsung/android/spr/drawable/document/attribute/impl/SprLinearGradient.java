// Stand-in for Samsung's SPR vector-drawable SDK class com.samsung.android.spr.drawable.document.attribute.impl.SprLinearGradient.
package com.samsung.android.spr.drawable.document.attribute.impl;

import android.graphics.LinearGradient;
import android.graphics.Shader;

public class SprLinearGradient extends SprGradientBase {
    public float x1;
    public float y1;
    public float x2;
    public float y2;

    @Override
    public void updateGradient() {
        shader = colors == null ? null
                : new LinearGradient(x1, y1, x2, y2, colors, positions, Shader.TileMode.CLAMP);
    }
}
