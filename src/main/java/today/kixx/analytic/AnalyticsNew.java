/*
 * Static facade that passes each screen or event call on to every tracking adapter in list order,
 * Google first, then Yandex. The adapter list is built once, when the class is initialized, so
 * App.getInstance() must already return the application by then.
 */
package today.kixx.analytic;

import java.util.Arrays;
import java.util.List;

import today.kixx.App;
import today.kixx.analytic.event.EventAnalyticsModel;
import today.kixx.analytic.event.SimpleEventAnalyticsModel;
import today.kixx.analytic.screen.ScreenAnalyticsModel;

public class AnalyticsNew {

    /**
     * Arrays.asList gives a fixed-size list, so adapters cannot be added or removed at run time.
     */
    private static List<TrackingAdapter> adapters = Arrays.asList(
        new GoogleTracker(App.getInstance()),
        new YandexTracker()
    );

    public static void screen(ScreenAnalyticsModel screen) {
        // An exception thrown by one adapter ends the loop, so the adapters after it miss that
        // call.
        for(int i = 0; i < adapters.size(); i++) {
            adapters.get(i).screen(screen);
        }
    }

    public static void screen(String screen) {
        for(int i = 0; i < adapters.size(); i++) {
            adapters.get(i).screen(screen);
        }
    }

    public static void event(EventAnalyticsModel event) {
        for(int i = 0; i < adapters.size(); i++) {
            adapters.get(i).event(event);
        }
    }

    public static void event(SimpleEventAnalyticsModel event) {
        for(int i = 0; i < adapters.size(); i++) {
            adapters.get(i).event(event);
        }
    }
}
