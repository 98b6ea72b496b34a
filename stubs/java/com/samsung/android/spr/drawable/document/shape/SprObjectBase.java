// Stand-in for Samsung's SPR vector-drawable SDK class com.samsung.android.spr.drawable.document.shape.SprObjectBase.
package com.samsung.android.spr.drawable.document.shape;

import android.graphics.Paint;

import com.samsung.android.spr.drawable.document.attribute.SprAttributeBase;

import java.util.ArrayList;

public abstract class SprObjectBase implements Cloneable {
    public static final byte TYPE_CIRCLE = 1;
    public static final byte TYPE_ELLIPSE = 2;
    public static final byte TYPE_LINE = 3;
    public static final byte TYPE_PATH = 4;
    public static final byte TYPE_RECTANGLE = 5;
    public static final byte TYPE_GROUP = 16;
    public static final byte TYPE_USE = 17;

    public final byte mType;
    public ArrayList<SprAttributeBase> mAttributeList = new ArrayList<>();

    // Set by the renderer's preDraw.
    public boolean isVisibleFill;
    public boolean isVisibleStroke;
    public Paint fillPaint;
    public Paint strokePaint;

    protected SprObjectBase(byte type) {
        mType = type;
    }

    public void appendAttribute(SprAttributeBase attribute) {
        mAttributeList.add(attribute);
    }

    public int getTotalAttributeCount() {
        return mAttributeList.size();
    }

    public int getTotalElementCount() {
        return 1;
    }

    public int getTotalSegmentCount() {
        return 0;
    }

    /** Deep copy: attributes and paints are copied too. */
    @Override
    public SprObjectBase clone() throws CloneNotSupportedException {
        SprObjectBase copy = (SprObjectBase) super.clone();
        copy.mAttributeList = new ArrayList<>(mAttributeList.size());
        for (SprAttributeBase attribute : mAttributeList) {
            copy.mAttributeList.add(attribute == null ? null : attribute.clone());
        }
        copy.fillPaint = fillPaint == null ? null : new Paint(fillPaint);
        copy.strokePaint = strokePaint == null ? null : new Paint(strokePaint);
        return copy;
    }
}
