// Stand-in for Samsung's SPR vector-drawable SDK class com.samsung.android.spr.drawable.engine.SprColorTable.
package com.samsung.android.spr.drawable.engine;

public class SprColorTable {
    /** Device theme colors by index. Only Samsung firmware has a theme palette, so here it is empty. */
    public static final int[] colorThemeTable = {};
}
