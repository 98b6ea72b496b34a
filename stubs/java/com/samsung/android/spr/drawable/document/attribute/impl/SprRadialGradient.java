// Stand-in for Samsung's SPR vector-drawable SDK class com.samsung.android.spr.drawable.document.attribute.impl.SprRadialGradient.
package com.samsung.android.spr.drawable.document.attribute.impl;

import android.graphics.RadialGradient;
import android.graphics.Shader;

public class SprRadialGradient extends SprGradientBase {
    public float cx;
    public float cy;
    public float r;

    @Override
    public void updateGradient() {
        shader = colors == null || r <= 0 ? null
                : new RadialGradient(cx, cy, r, colors, positions, Shader.TileMode.CLAMP);
    }
}
