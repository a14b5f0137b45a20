// Plain stand-in for Yandex Metrica (com.yandex.android:mobmetricalib): the served 3.8.0 throws
// on the app's key (see YandexMetricaConfig), and analytics services are not rebuilt. It sends
// nothing; it keeps the events reported since it was activated, so that a
// test can see them.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class YandexMetrica {

    /** One reported event: its name and its JSON. */
    public static class Event {
        public final String name;
        public final String json;

        Event(String name, String json) {
            this.name = name;
            this.json = json;
        }

        @Override
        public String toString() {
            return name + " " + json;
        }
    }

    private static final List<Event> events = new ArrayList<>();

    /** A new activation (a new start of the app) starts a new record of events. */
    public static synchronized void activate(Context context, YandexMetricaConfig config) {
        events.clear();
    }

    public static synchronized void enableActivityAutoTracking(Application application) {
    }

    public static synchronized void reportEvent(String eventName, String jsonValue) {
        events.add(new Event(eventName, jsonValue));
    }

    public static synchronized List<Event> getReportedEvents() {
        return new ArrayList<>(events);
    }
}
