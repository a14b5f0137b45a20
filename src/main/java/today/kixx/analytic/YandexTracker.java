/*
 * Reports screens and events to Yandex Metrica as JSON strings made by one shared Gson instance.
 * Events are reported under the name "Event", with the model serialized as it is. Screens are
 * reported under "Screen", wrapped in a map that holds the screen name and a fresh property
 * snapshot.
 */
package today.kixx.analytic;

import com.google.gson.Gson;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;

import timber.log.Timber;

import today.kixx.analytic.event.EventAnalyticsModel;
import today.kixx.analytic.event.SimpleEventAnalyticsModel;
import today.kixx.analytic.screen.ScreenAnalyticsModel;

public class YandexTracker implements TrackingAdapter {

    private Gson gson = new Gson();

    @Override
    public void event(EventAnalyticsModel event) {
        // Serializes twice, once for the log and once for the report. Gson skips transient fields
        // such as screen and the sub-models' type and value, so the JSON holds what the models put
        // in for serialization.
        Timber.tag("AppAnalytics").d("Yandex Analytics. Event %s", gson.toJson(event));
        YandexMetrica.reportEvent("Event", gson.toJson(event));
    }

    @Override
    public void event(SimpleEventAnalyticsModel event) {
        Timber.tag("AppAnalytics").d("Yandex Analytics. Event %s", gson.toJson(event));
        YandexMetrica.reportEvent("Event", gson.toJson(event));
    }

    @Override
    public void screen(ScreenAnalyticsModel screen) {
        HashMap<String, Object> sign = new HashMap<>();
        // Stores the analytic model object itself, not its string, so Gson serializes its fields.
        sign.put("screen_name", screen.getAnalyticModel());
        sign.put("properties", new PropertiesAnalyticsModel());
        Timber.tag("AppAnalytics").d("Yandex Analytics. Screen %s", gson.toJson(sign));
        YandexMetrica.reportEvent("Screen", gson.toJson(sign));
    }

    @Override
    public void screen(String screen) {
        HashMap<String, Object> sign = new HashMap<>();
        // Here the name is a plain string; the model overload above puts in an object.
        sign.put("screen_name", screen);
        sign.put("properties", new PropertiesAnalyticsModel());
        Timber.tag("AppAnalytics").d("Yandex Analytics. Screen %s", gson.toJson(sign));
        YandexMetrica.reportEvent("Screen", gson.toJson(sign));
    }
}
