// Stand-in for Samsung's SPR vector-drawable SDK class com.samsung.android.spr.drawable.document.attribute.SprAttributeColor.
package com.samsung.android.spr.drawable.document.attribute;

import com.samsung.android.spr.drawable.document.attribute.impl.SprGradientBase;

public abstract class SprAttributeColor extends SprAttributeBase {
    public static final int COLOR_TYPE_NONE = 0;
    public static final int COLOR_TYPE_RGB = 1;
    public static final int COLOR_TYPE_THEME = 2;
    public static final int COLOR_TYPE_LINEAR_GRADIENT = 3;
    public static final int COLOR_TYPE_RADIAL_GRADIENT = 4;

    public int colorType;
    /** ARGB color for COLOR_TYPE_RGB, table index for COLOR_TYPE_THEME. */
    public int color;
    public SprGradientBase gradient;

    protected SprAttributeColor(byte type) {
        super(type);
    }

    @Override
    public SprAttributeColor clone() throws CloneNotSupportedException {
        SprAttributeColor copy = (SprAttributeColor) super.clone();
        if (gradient != null) {
            copy.gradient = gradient.clone();
        }
        return copy;
    }
}
