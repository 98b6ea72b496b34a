// Stand-in for Samsung's SPR vector-drawable SDK class com.samsung.android.spr.drawable.document.attribute.SprAttributeBase.
package com.samsung.android.spr.drawable.document.attribute;

public abstract class SprAttributeBase implements Cloneable {
    public static final byte TYPE_CLIP = 1;
    public static final byte TYPE_CLIP_PATH = 3;
    public static final byte TYPE_FILL = 32;
    public static final byte TYPE_STROKE = 35;
    public static final byte TYPE_STROKE_LINECAP = 37;
    public static final byte TYPE_STROKE_LINEJOIN = 38;
    public static final byte TYPE_STROKE_WIDTH = 40;
    public static final byte TYPE_STROKE_MITERLIMIT = 41;
    public static final byte TYPE_MATRIX = 64;

    public final byte mType;

    protected SprAttributeBase(byte type) {
        mType = type;
    }

    @Override
    public SprAttributeBase clone() throws CloneNotSupportedException {
        return (SprAttributeBase) super.clone();
    }
}
