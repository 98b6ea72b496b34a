// Stands in for com.ue.projects.framework.ueanalitica.interfaces.UETrackerListener (the maker's
// framework, not available here), written from the app's callers: told of every hit a tracker sent.
package com.ue.projects.framework.ueanalitica.interfaces;

import java.util.Map;

public interface UETrackerListener {
    void onTrackSent(String trackType, Map<String, Object> params);
}
