// Stand-in for Samsung's SPR vector-drawable SDK class com.samsung.android.spr.drawable.document.shape.SprObjectShapeUse.
package com.samsung.android.spr.drawable.document.shape;

public class SprObjectShapeUse extends SprObjectBase {
    /** Id of the document reference drawn in place of this object (see SprDocument.getReference). */
    public String link;

    public SprObjectShapeUse() {
        super(TYPE_USE);
    }
}
