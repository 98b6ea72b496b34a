// Stands in for com.ue.projects.framework.ueanalitica.analitica.UEAnalitica (the maker's framework,
// not available here), written from the app's callers: hands page views and actions to every
// tracker created so far.
package com.ue.projects.framework.ueanalitica.analitica;

import android.app.Activity;

import com.ue.projects.framework.ueanalitica.firebase.UEFirebaseTracker;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UEAnalitica {

    private static final String PAGE_VIEW = "page_view";
    private static final String CONTENT_TYPE_KEY = "be_content_type";
    private static final List<UEFirebaseTracker> TRACKERS = new CopyOnWriteArrayList<>();

    /**
     * Called by each tracker when it is created.
     */
    public static void addTracker(UEFirebaseTracker tracker) {
        if (!TRACKERS.contains(tracker)) {
            TRACKERS.add(tracker);
        }
    }

    protected void sendAnalyticPageView(Activity activity, String[] subsections, String sectionName, String pageName,
                                        String subsectionName, String seoDescription, String contentType,
                                        String authorSocialPais, String interactionType, String pageUrl,
                                        String pageIdent, String isLogin, String tipoSuscriptor, boolean async) {
        HashMap<String, String> extra = new HashMap<>();
        if (contentType != null) {
            extra.put(CONTENT_TYPE_KEY, contentType);
        }
        for (UEFirebaseTracker tracker : TRACKERS) {
            tracker.track(activity, PAGE_VIEW, subsections, interactionType, null, null, sectionName, subsectionName,
                          pageName, seoDescription, authorSocialPais, pageUrl, pageIdent, isLogin, tipoSuscriptor,
                          async, extra);
        }
    }

    protected void sendAnalyticAction(Activity activity, String event, String[] subsections, String interactionType,
                                      String interactionCategory, String interactionAction, String sectionName,
                                      String contentType, String subsectionName, String pageName,
                                      String seoDescription, String authorSocialPais, String pageUrl,
                                      String pageIdent, boolean async, HashMap<String, String> params) {
        HashMap<String, String> extra = params != null ? new HashMap<>(params) : new HashMap<String, String>();
        if (contentType != null) {
            extra.put(CONTENT_TYPE_KEY, contentType);
        }
        for (UEFirebaseTracker tracker : TRACKERS) {
            tracker.track(activity, event, subsections, interactionType, interactionCategory, interactionAction,
                          sectionName, subsectionName, pageName, seoDescription, authorSocialPais, pageUrl, pageIdent,
                          null, null, async, extra);
        }
    }
}
