// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.util.Profiler.
package com.samsung.android.sdk.pen.util;

import java.util.LinkedHashMap;
import java.util.Map;

/** Sums the timed calls by name. */
public class Profiler {
    private static final Profiler sInstance = new Profiler();

    // name -> {call count, total nanoseconds}
    private final Map<String, long[]> mEvents = new LinkedHashMap<>();

    public static Profiler getInstance() {
        return sInstance;
    }

    public synchronized void addCallEvent(StopWatch stopWatch) {
        long[] event = mEvents.get(stopWatch.getName());
        if (event == null) {
            event = new long[2];
            mEvents.put(stopWatch.getName(), event);
        }
        event[0]++;
        event[1] += stopWatch.getElapsedNanos();
    }

    public synchronized void clear() {
        mEvents.clear();
    }

    @Override
    public synchronized String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, long[]> e : mEvents.entrySet()) {
            sb.append(e.getKey()).append(": ").append(e.getValue()[0]).append(" calls, ")
                    .append(e.getValue()[1] / 1000).append(" us\n");
        }
        return sb.toString();
    }
}
