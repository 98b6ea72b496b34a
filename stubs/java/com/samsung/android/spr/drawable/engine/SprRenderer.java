// Stand-in for Samsung's SPR vector-drawable SDK class com.samsung.android.spr.drawable.engine.SprRenderer.
package com.samsung.android.spr.drawable.engine;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.samsung.android.spr.drawable.document.SprDocument;
import com.samsung.android.spr.drawable.document.shape.SprObjectBase;

public abstract class SprRenderer {
    public abstract void draw(Canvas canvas, SprDocument document, boolean fitToBounds, float scaleX,
            int width, int height);

    public abstract void preDraw(SprDocument document, Paint paint, int width, int height);

    public abstract void preDraw(SprObjectBase object);
}
