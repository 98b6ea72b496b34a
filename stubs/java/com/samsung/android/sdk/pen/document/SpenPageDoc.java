// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.document.SpenPageDoc.
package com.samsung.android.sdk.pen.document;

import android.graphics.RectF;

import java.util.ArrayList;

/** A page of the given size holding objects; later objects lie on top. */
public class SpenPageDoc {
    private final int mWidth;
    private final int mHeight;
    private final ArrayList<SpenObjectBase> mObjects = new ArrayList<>();
    private boolean mClosed;

    public SpenPageDoc(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public boolean isValid() {
        return !mClosed;
    }

    public void close() {
        mClosed = true;
        mObjects.clear();
    }

    public void appendObject(SpenObjectBase object) {
        if (mClosed) {
            throw new SpenAlreadyClosedException("page is closed");
        }
        mObjects.add(object);
    }

    /**
     * The topmost object a line can connect to (a shape) whose rect meets the boxWidth by
     * boxHeight box centred on (x, y).
     */
    public SpenObjectBase findTopObjectAtPosition(int boxWidth, float x, float y, int boxHeight) {
        RectF box = new RectF(x - boxWidth / 2f, y - boxHeight / 2f, x + boxWidth / 2f, y + boxHeight / 2f);
        for (int i = mObjects.size() - 1; i >= 0; i--) {
            if (mObjects.get(i) instanceof SpenObjectShapeBase
                    && RectF.intersects(mObjects.get(i).getRect(), box)) {
                return mObjects.get(i);
            }
        }
        return null;
    }
}
