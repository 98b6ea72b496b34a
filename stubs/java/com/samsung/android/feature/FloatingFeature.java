// Stand-in for Samsung's firmware feature table class com.samsung.android.feature.FloatingFeature.
package com.samsung.android.feature;

/** Samsung firmware feature flags. This device has no Samsung firmware, so none is enabled. */
public class FloatingFeature {
    private static final FloatingFeature sInstance = new FloatingFeature();

    public static FloatingFeature getInstance() {
        return sInstance;
    }

    public boolean getEnableStatus(String tag) {
        return false;
    }
}
