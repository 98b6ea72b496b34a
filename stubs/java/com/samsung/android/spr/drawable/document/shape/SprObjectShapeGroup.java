// Stand-in for Samsung's SPR vector-drawable SDK class com.samsung.android.spr.drawable.document.shape.SprObjectShapeGroup.
package com.samsung.android.spr.drawable.document.shape;

import java.util.ArrayList;

/**
 * A group of objects drawn in order. Its totals count the shapes below it, not the group itself:
 * a group's own attributes are inherited by its children.
 */
public class SprObjectShapeGroup extends SprObjectBase {
    private ArrayList<SprObjectBase> mObjectList = new ArrayList<>();

    public SprObjectShapeGroup() {
        super(TYPE_GROUP);
    }

    public void appendObject(SprObjectBase object) {
        mObjectList.add(object);
    }

    public void appendObject(int index, SprObjectBase object) {
        mObjectList.add(index, object);
    }

    public void removeObject(SprObjectBase object) {
        mObjectList.remove(object);
    }

    public SprObjectBase getObject(int index) {
        return mObjectList.get(index);
    }

    public int getObjectCount() {
        return mObjectList.size();
    }

    @Override
    public int getTotalAttributeCount() {
        int count = 0;
        for (SprObjectBase object : mObjectList) {
            count += object.getTotalAttributeCount();
        }
        return count;
    }

    @Override
    public int getTotalElementCount() {
        int count = 0;
        for (SprObjectBase object : mObjectList) {
            count += object.getTotalElementCount();
        }
        return count;
    }

    @Override
    public int getTotalSegmentCount() {
        int count = 0;
        for (SprObjectBase object : mObjectList) {
            count += object.getTotalSegmentCount();
        }
        return count;
    }

    @Override
    public SprObjectShapeGroup clone() throws CloneNotSupportedException {
        SprObjectShapeGroup copy = (SprObjectShapeGroup) super.clone();
        copy.mObjectList = new ArrayList<>(mObjectList.size());
        for (SprObjectBase object : mObjectList) {
            copy.mObjectList.add(object.clone());
        }
        return copy;
    }
}
