// Plain stand-in for Google Analytics (com.google.android.gms:play-services-analytics): the served
// 16.0.1 lacks this class (see GoogleAnalytics). send keeps each hit, with the screen name set
// on the tracker, instead of sending it.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    /** The hit parameter that carries the screen name. */
    public static final String SCREEN_NAME = "cd";

    private String screenName;
    private final List<Map<String, String>> hits = new ArrayList<>();

    Tracker() {
    }

    public synchronized void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>();
        if (screenName != null) hit.put(SCREEN_NAME, screenName);
        hit.putAll(params);
        hits.add(hit);
    }

    public synchronized List<Map<String, String>> getHits() {
        return new ArrayList<>(hits);
    }
}
