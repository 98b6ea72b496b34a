// Stand-in for Samsung's SPR vector-drawable SDK class com.samsung.android.spr.drawable.document.SprDocument.
package com.samsung.android.spr.drawable.document;

import com.samsung.android.spr.drawable.document.shape.SprObjectBase;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapeGroup;

import java.util.HashMap;
import java.util.Map;

public class SprDocument implements Cloneable {
    // Document bounds in document units.
    public float mLeft;
    public float mTop;
    public float mRight;
    public float mBottom;
    /** Density the document was authored for; document units are divided by it. */
    public float mDensity = 1f;
    public boolean mNinePatch;

    private SprObjectBase mObject = new SprObjectShapeGroup();
    private HashMap<String, SprObjectBase> mReferences = new HashMap<>();

    /** The root object (a group). */
    public SprObjectBase getObject() {
        return mObject;
    }

    /** Registers an object that uses and clip paths can point at by id. */
    public void addReference(String id, SprObjectBase object) {
        mReferences.put(id, object);
    }

    /** The object registered under id, or null. */
    public SprObjectBase getReference(String id) {
        return mReferences.get(id);
    }

    public boolean isNinePatch() {
        return mNinePatch;
    }

    public int getTotalAttributeCount() {
        return mObject.getTotalAttributeCount();
    }

    /** Deep copy of the object tree and references. */
    @Override
    public SprDocument clone() throws CloneNotSupportedException {
        SprDocument copy = (SprDocument) super.clone();
        copy.mObject = mObject.clone();
        copy.mReferences = new HashMap<>();
        for (Map.Entry<String, SprObjectBase> entry : mReferences.entrySet()) {
            copy.mReferences.put(entry.getKey(), entry.getValue().clone());
        }
        return copy;
    }
}
