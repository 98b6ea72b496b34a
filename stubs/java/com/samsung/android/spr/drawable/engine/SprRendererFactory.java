// Stand-in for Samsung's SPR vector-drawable SDK class com.samsung.android.spr.drawable.engine.SprRendererFactory.
package com.samsung.android.spr.drawable.engine;

public class SprRendererFactory {
    private static SprRenderer sRenderer;

    public static synchronized SprRenderer getInstance() {
        if (sRenderer == null) {
            sRenderer = new SprRendererImpl();
        }
        return sRenderer;
    }
}
