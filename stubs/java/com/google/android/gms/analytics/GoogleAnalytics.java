// Plain stand-in for Google Analytics (com.google.android.gms:play-services-analytics): the served
// 16.0.1 lacks GoogleAnalytics, Tracker and HitBuilders (they are in -impl, which is not served),
// and analytics services are not rebuilt. It sends nothing; each tracker keeps the hits it was
// given, so that a test can see them.
package com.google.android.gms.analytics;

import android.content.Context;


public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    /** One instance per application: a new application (a new start of the app) gets a new one. */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new GoogleAnalytics(app);
        }
        return instance;
    }

    /** configResId is the tracker's XML configuration, which the stand-in does not read. */
    public synchronized Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
