// Stand-in for Samsung's pen-sound service class com.samsung.audio.SmpsManager.
package com.samsung.audio;

import android.content.Context;
import android.view.MotionEvent;

/** Pen sounds need Samsung's sound service, which this device doesn't have. */
public class SmpsManager {
    /** Whether the device plays pen sounds. */
    public static final boolean isSupport = false;

    public SmpsManager(Context context) {
        throw new SecurityException("pen sound service not present on this device");
    }

    /** Sound index of a pen kind, or -1 when there is none. */
    public int getPenIndex(int penKind) {
        return -1;
    }

    public void setActivePen(int index) {
    }

    public void setThickness(float thickness) {
    }

    public void generateSound(MotionEvent event) {
    }

    public void onDestroy() {
    }
}
