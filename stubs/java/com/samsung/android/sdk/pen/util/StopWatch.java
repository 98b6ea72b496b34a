// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.util.StopWatch.
package com.samsung.android.sdk.pen.util;

/** Times one call, from construction to stop(). */
public class StopWatch {
    private final String mName;
    private final long mStart = System.nanoTime();
    private long mElapsed = -1;

    public StopWatch(String name) {
        mName = name;
    }

    /** Stops the watch and returns it, for Profiler.addCallEvent. */
    public StopWatch stop() {
        if (mElapsed < 0) {
            mElapsed = System.nanoTime() - mStart;
        }
        return this;
    }

    public String getName() {
        return mName;
    }

    public long getElapsedNanos() {
        return mElapsed;
    }
}
