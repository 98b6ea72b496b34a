// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.pen.SpenPenManager.
package com.samsung.android.sdk.pen.pen;

import android.content.Context;

import java.util.ArrayList;

/** Creates and keeps the pens in use. */
public class SpenPenManager {
    private final ArrayList<SpenPen> mPens = new ArrayList<>();

    public SpenPenManager(Context context) {
    }

    /** A pen for the given pen class name (see SpenPen for how it draws). */
    public SpenPen createPen(String name)
            throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        if (name == null || name.isEmpty()) {
            throw new ClassNotFoundException("no pen name");
        }
        SpenPen pen = new SpenPen(name);
        mPens.add(pen);
        return pen;
    }

    public void destroyPen(SpenPen pen) {
        mPens.remove(pen);
        pen.setBitmap(null);
    }

    public void close() {
        for (SpenPen pen : mPens) {
            pen.setBitmap(null);
        }
        mPens.clear();
    }
}
