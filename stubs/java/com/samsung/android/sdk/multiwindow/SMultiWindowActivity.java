// Stand-in for Samsung Multi Window SDK class com.samsung.android.sdk.multiwindow.SMultiWindowActivity.
package com.samsung.android.sdk.multiwindow;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.samsung.android.sdk.SsdkUnsupportedException;

/**
 * The multi-window state of one activity, read from the platform: the activity's own
 * isInMultiWindowMode() and its window bounds within the display.
 */
public class SMultiWindowActivity {
    /** Top half (portrait display) or left half (landscape display) of a split screen. */
    public static final int ZONE_A = 1;
    /** Bottom or right half of a split screen. */
    public static final int ZONE_B = 2;
    /** The whole display. */
    public static final int ZONE_FULL = 3;

    public interface StateChangeListener {
        void onModeChanged(boolean isMultiWindow);

        void onZoneChanged(int zone);

        void onSizeChanged(Rect rect);
    }

    private final Activity mActivity;
    private StateChangeListener mListener;
    private View.OnLayoutChangeListener mLayoutListener;
    private boolean mLastMode;
    private int mLastZone;
    private Rect mLastRect;

    public SMultiWindowActivity(Activity activity) throws SsdkUnsupportedException {
        SMultiWindow.check(activity);
        mActivity = activity;
    }

    public boolean isMultiWindow() {
        return mActivity.isInMultiWindowMode();
    }

    private Rect windowRect() {
        return mActivity.getWindowManager().getCurrentWindowMetrics().getBounds();
    }

    public int getZoneInfo() {
        Rect window = windowRect();
        Rect display = mActivity.getWindowManager().getMaximumWindowMetrics().getBounds();
        if (!isMultiWindow() || window.equals(display)) {
            return ZONE_FULL;
        }
        if (display.width() > display.height()) {
            return window.centerX() < display.centerX() ? ZONE_A : ZONE_B;
        }
        return window.centerY() < display.centerY() ? ZONE_A : ZONE_B;
    }

    /**
     * Tells listener about changes of mode, zone and size, checked each time the window is laid
     * out; null stops that. Returns whether the listener could be set.
     */
    public boolean setStateChangeListener(StateChangeListener listener) {
        View decor = mActivity.getWindow().getDecorView();
        if (mLayoutListener != null) {
            decor.removeOnLayoutChangeListener(mLayoutListener);
            mLayoutListener = null;
        }
        mListener = listener;
        if (listener == null) {
            return true;
        }
        mLastMode = isMultiWindow();
        mLastZone = getZoneInfo();
        mLastRect = windowRect();
        mLayoutListener = (v, l, t, r, b, ol, ot, or, ob) -> dispatchChanges();
        decor.addOnLayoutChangeListener(mLayoutListener);
        return true;
    }

    private void dispatchChanges() {
        StateChangeListener listener = mListener;
        boolean mode = isMultiWindow();
        if (listener != null && mode != mLastMode) {
            mLastMode = mode;
            listener.onModeChanged(mode);
        }
        int zone = getZoneInfo();
        if (mListener != null && zone != mLastZone) {
            mLastZone = zone;
            mListener.onZoneChanged(zone);
        }
        Rect rect = windowRect();
        if (mListener != null && !rect.equals(mLastRect)) {
            mLastRect = rect;
            mListener.onSizeChanged(new Rect(rect));
        }
    }
}
