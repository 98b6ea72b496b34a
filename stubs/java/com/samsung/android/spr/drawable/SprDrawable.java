// Stand-in for Samsung's SPR vector-drawable SDK class com.samsung.android.spr.drawable.SprDrawable.
package com.samsung.android.spr.drawable;

import android.content.res.Resources;

import com.samsung.android.spr.drawable.document.SprDocument;

public class SprDrawable {
    private final SprDocument mDocument;

    public SprDrawable(SprDocument document) {
        mDocument = document;
    }

    /**
     * Reads an SPR resource. The binary SPR format is decoded only by Samsung's firmware library,
     * which this build doesn't have.
     */
    public static SprDrawable createFromResourceStreamForAnimation(Resources res, int id) {
        throw new UnsupportedOperationException("SPR resource " + res.getResourceName(id)
                + " can't be decoded without Samsung's SPR library");
    }

    public SprDocument getDocument() {
        return mDocument;
    }
}
