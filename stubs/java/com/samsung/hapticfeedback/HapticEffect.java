// Stand-in for Samsung's pen haptic-feedback service class com.samsung.hapticfeedback.HapticEffect.
package com.samsung.hapticfeedback;

import android.content.Context;

/**
 * Pen haptics need Samsung's native haptic engine, which this device doesn't have: the constructor
 * fails the way a missing native library does, and callers treat that as "no haptics".
 */
public class HapticEffect {
    public HapticEffect(Context context, int screenWidth, int screenHeight) {
        throw new UnsatisfiedLinkError("Samsung haptic engine not present on this device");
    }

    public void playEffectByDistance(float fromX, float fromY, float toX, float toY) {
    }

    public void stopAllEffect() {
    }

    public void closeDevice() {
    }
}
