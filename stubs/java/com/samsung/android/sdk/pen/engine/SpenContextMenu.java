// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.engine.SpenContextMenu.
package com.samsung.android.sdk.pen.engine;

/** The context menu style shared by the controls: 0 standard, 1 large (bigger touch handles). */
public class SpenContextMenu {
    private static int sType;

    public static int getType() {
        return sType;
    }

    public static void setType(int type) {
        sType = type;
    }
}
