// Stands in for com.adobe.adms.measurement.ADMS_Measurement (Adobe AppMeasurement for Android),
// which no registry serves. It keeps the variables set between hits and sends each hit as a GET
// beacon to the configured tracking server on a worker thread; a hit that cannot be sent is dropped.
package com.adobe.adms.measurement;

import android.app.Activity;
import android.util.Log;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ADMS_Measurement {

    private static final String TAG = "ADMS_Measurement";
    private static final String VERSION = "AND3.0";
    private static ADMS_Measurement instance;

    private final ExecutorService sender = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, TAG);
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Random random = new Random();

    private String reportSuiteIDs;
    private String trackingServer;
    private boolean ssl;
    private boolean debugLogging;
    private Activity currentActivity;

    private String appSection;
    private String appState;
    private String channel;
    private String events;
    private final Map<Integer, String> props = new TreeMap<>();
    private final Map<Integer, String> evars = new TreeMap<>();

    private ADMS_Measurement() {
    }

    public static synchronized ADMS_Measurement sharedInstance(Activity activity) {
        if (instance == null) {
            instance = new ADMS_Measurement();
        }
        return instance;
    }

    public synchronized void configureMeasurement(String reportSuiteIDs, String trackingServer) {
        this.reportSuiteIDs = reportSuiteIDs;
        this.trackingServer = trackingServer;
    }

    public synchronized void setSSL(boolean ssl) {
        this.ssl = ssl;
    }

    public synchronized void setDebugLogging(boolean debugLogging) {
        this.debugLogging = debugLogging;
    }

    public synchronized void startActivity(Activity activity) {
        currentActivity = activity;
    }

    public synchronized void stopActivity() {
        currentActivity = null;
    }

    public synchronized void setAppSection(String appSection) {
        this.appSection = appSection;
    }

    public synchronized void setAppState(String appState) {
        this.appState = appState;
    }

    public synchronized void setChannel(String channel) {
        this.channel = channel;
    }

    public synchronized void setEvents(String events) {
        this.events = events;
    }

    public synchronized void setProp(int number, String value) {
        props.put(number, value);
    }

    public synchronized void setEvar(int number, String value) {
        evars.put(number, value);
    }

    public synchronized void clearVars() {
        appSection = null;
        appState = null;
        channel = null;
        events = null;
        props.clear();
        evars.clear();
    }

    /**
     * Page view hit with the variables set so far, named after the app state.
     */
    public synchronized void track() {
        StringBuilder query = variables();
        add(query, "pageName", appState);
        send(query);
    }

    public synchronized void trackEvents(String eventList, Hashtable<String, Object> contextData) {
        StringBuilder query = variables();
        add(query, "events", eventList);
        addContextData(query, contextData);
        add(query, "pe", "lnk_o");
        add(query, "pev2", eventList);
        send(query);
    }

    public synchronized void trackLink(String linkURL, String linkType, String linkName,
                                       Hashtable<String, Object> contextData, Hashtable<String, Object> variables) {
        StringBuilder query = variables();
        add(query, "events", events);
        if (variables != null) {
            for (Map.Entry<String, Object> entry : new TreeMap<>(variables).entrySet()) {
                add(query, entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        addContextData(query, contextData);
        add(query, "pe", "lnk_" + linkType);
        add(query, "pev1", linkURL);
        add(query, "pev2", linkName);
        send(query);
    }

    private StringBuilder variables() {
        StringBuilder query = new StringBuilder("AQB=1&ndh=1");
        add(query, "t", String.valueOf(System.currentTimeMillis() / 1000));
        add(query, "ch", channel);
        add(query, "server", appSection);
        if (currentActivity != null) {
            add(query, "activity", currentActivity.getClass().getSimpleName());
        }
        for (Map.Entry<Integer, String> prop : props.entrySet()) {
            add(query, "c" + prop.getKey(), prop.getValue());
        }
        for (Map.Entry<Integer, String> evar : evars.entrySet()) {
            add(query, "v" + evar.getKey(), evar.getValue());
        }
        return query;
    }

    private void addContextData(StringBuilder query, Hashtable<String, Object> contextData) {
        if (contextData == null || contextData.isEmpty()) {
            return;
        }
        query.append("&c.");
        for (Map.Entry<String, Object> entry : new TreeMap<>(contextData).entrySet()) {
            add(query, entry.getKey(), String.valueOf(entry.getValue()));
        }
        query.append("&.c");
    }

    private static void add(StringBuilder query, String key, String value) {
        if (value == null) {
            return;
        }
        try {
            query.append('&').append(key).append('=').append(URLEncoder.encode(value, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void send(StringBuilder query) {
        if (reportSuiteIDs == null || trackingServer == null) {
            Log.w(TAG, "hit dropped: measurement not configured");
            return;
        }
        query.append("&AQE=1");
        final String url = (ssl ? "https://" : "http://") + trackingServer + "/b/ss/" + reportSuiteIDs + "/0/" + VERSION
            + "/s" + Math.abs(random.nextInt()) + "?" + query;
        final boolean log = debugLogging;
        sender.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    int status = connection.getResponseCode();
                    InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    if (body != null) {
                        body.close();
                    }
                    if (log) {
                        Log.d(TAG, "hit " + status + ": " + url);
                    }
                } catch (Exception e) {
                    Log.w(TAG, "hit dropped: " + e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
