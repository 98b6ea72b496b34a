// Stand-in for Samsung's SPR vector-drawable SDK class com.samsung.android.spr.drawable.document.attribute.SprAttributeClipPath.
package com.samsung.android.spr.drawable.document.attribute;

public class SprAttributeClipPath extends SprAttributeBase {
    /** Id of the document reference whose shape clips (see SprDocument.getReference). */
    public String link;

    public SprAttributeClipPath() {
        super(TYPE_CLIP_PATH);
    }
}
