// Stands in for com.ue.projects.framework.ueanalitica.firebase.UEFirebaseTracker (the maker's
// framework, not available here), written from the app's callers: builds the parameters of each hit
// from the page path and hands them to the analytics interface it was given.
package com.ue.projects.framework.ueanalitica.firebase;

import android.content.Context;
import android.text.TextUtils;

import com.ue.projects.framework.ueanalitica.analitica.UEAnalitica;
import com.ue.projects.framework.ueanalitica.interfaces.UETrackerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class UEFirebaseTracker {

    /**
     * Sends one event with its parameters to the analytics back end.
     */
    public interface UEFirebaseAnalyticInterface {
        void trackEvent(Context context, String event, Map<String, Object> params);
    }

    private final Context context;
    private final String idsStats;
    private final UETrackerListener trackerListener;
    private final UEFirebaseAnalyticInterface analyticInterface;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "UEFirebaseTracker");
            thread.setDaemon(true);
            return thread;
        }
    });

    public UEFirebaseTracker(Context context, String idsStats, UETrackerListener trackerListener,
                             UEFirebaseAnalyticInterface analyticInterface) {
        this.context = context.getApplicationContext();
        this.idsStats = idsStats;
        this.trackerListener = trackerListener;
        this.analyticInterface = analyticInterface;
        UEAnalitica.addTracker(this);
    }

    /**
     * Builds the hit, adds the extra parameters and sends it, on a worker thread when async.
     */
    public void track(Context caller, final String trackType, String[] clicksCustoms, String interactionType,
                      String interactionCategory, String interactionAction, String sectionName, String subsectionName,
                      String pageName, String seodescription, String authorSocialPais, String pageUrl, String pageIdent,
                      String islogin, String tipoSuscriptor, boolean async, Map<String, String> extra) {
        final Context hitContext = caller != null ? caller : context;
        final HashMap<String, Object> params = createTrackParams(hitContext, trackType, clicksCustoms, interactionType,
                                                                 interactionCategory, interactionAction, sectionName,
                                                                 subsectionName, pageName, seodescription,
                                                                 authorSocialPais, pageUrl, pageIdent, islogin,
                                                                 tipoSuscriptor, async);
        if (extra != null) {
            params.putAll(extra);
        }
        Runnable send = new Runnable() {
            @Override
            public void run() {
                if (analyticInterface != null) {
                    analyticInterface.trackEvent(hitContext, trackType, params);
                }
                if (trackerListener != null) {
                    trackerListener.onTrackSent(trackType, params);
                }
            }
        };
        if (async) {
            executor.execute(send);
        } else {
            send.run();
        }
    }

    /**
     * The path's first segment is the section and the next five the subsections; sectionName and
     * subsectionName, when given, take the place of the first two. The page URL, when not given, and
     * the hierarchy are built from them through the overridable parts below.
     */
    public HashMap<String, Object> createTrackParams(Context context, String trackType, String[] clicksCustoms,
                                                     String interactionType, String interactionCategory,
                                                     String interactionAction, String sectionName,
                                                     String subsectionName, String pageName, String seodescription,
                                                     String authorSocialPais, String pageUrl, String pageIdent,
                                                     String islogin, String tipoSuscriptor, boolean async) {
        HashMap<String, Object> params = new HashMap<>();
        String[] path = new String[6];
        for (int i = 0; clicksCustoms != null && i < path.length && i < clicksCustoms.length; i++) {
            path[i] = clicksCustoms[i];
        }
        if (sectionName != null) {
            path[0] = sectionName;
        }
        if (subsectionName != null) {
            path[1] = subsectionName;
        }
        put(params, "be_page_section", path[0]);
        for (int i = 1; i < path.length; i++) {
            put(params, "be_page_subsection" + i, path[i]);
        }

        Object domain = getBePageHierarchyDomain(params);
        List<String> hierarchy = new ArrayList<>();
        addIfNotEmpty(hierarchy, String.valueOf(domain));
        addIfNotEmpty(hierarchy, getBePageHierarchySubdomain());
        addIfNotEmpty(hierarchy, getBePageHierarchySection(path[0]));
        List<String> url = new ArrayList<>();
        addIfNotEmpty(url, getBePageUrlSection(path[0]));
        for (int i = 1; i < path.length; i++) {
            String part = i == path.length - 1 && path[i] != null ? getBePageUrlSubsection5(path[i]) : path[i];
            addIfNotEmpty(hierarchy, path[i]);
            addIfNotEmpty(url, part);
        }
        put(params, "be_page_hierarchy", TextUtils.join("|", hierarchy));
        if (pageUrl == null) {
            pageUrl = "https://" + getBePageUrlSubdomain() + "." + domain + "/" + TextUtils.join("/", url);
        }
        put(params, "be_page_url", pageUrl);

        put(params, "be_page_name", pageName);
        put(params, "be_page_id", pageIdent);
        put(params, "be_page_seo_description", seodescription);
        put(params, "be_content_author", authorSocialPais);
        put(params, "be_interaction_type", interactionType);
        put(params, "be_interaction_category", interactionCategory);
        put(params, "be_interaction_action", interactionAction);
        put(params, "user_login", islogin);
        put(params, "client_subscription_package_hit", tipoSuscriptor);
        put(params, "be_stats_id", idsStats);
        addTimeParams(params, Calendar.getInstance());
        return params;
    }

    protected void addTimeParams(HashMap<String, Object> params, Calendar calendar) {
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(calendar.getTime()));
    }

    protected String getBePageUrlSubsection5(String subsection5) {
        return subsection5;
    }

    protected String getBePageHierarchySubdomain() {
        return getBePageUrlSubdomain();
    }

    protected String getBePageHierarchySection(Object section) {
        return section == null ? "" : section.toString();
    }

    protected Object getBePageHierarchyDomain(HashMap<String, Object> params) {
        return context.getPackageName();
    }

    protected String getBePageUrlSubdomain() {
        return "www";
    }

    protected String getBePageUrlSection(Object sectionName) {
        return sectionName == null ? "" : sectionName.toString();
    }

    private static void put(HashMap<String, Object> params, String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
    }

    private static void addIfNotEmpty(List<String> parts, String part) {
        if (!TextUtils.isEmpty(part)) {
            parts.add(part);
        }
    }
}
