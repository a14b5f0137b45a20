/*
 * Contract that each analytics backend implements so AnalyticsNew can forward screens, given by
 * name or by model, and both kinds of event to it.
 */
package today.kixx.analytic;

import today.kixx.analytic.event.EventAnalyticsModel;
import today.kixx.analytic.event.SimpleEventAnalyticsModel;
import today.kixx.analytic.screen.ScreenAnalyticsModel;

public interface TrackingAdapter {
    void screen(String screen);

    void screen(ScreenAnalyticsModel screen);

    void event(EventAnalyticsModel event);

    void event(SimpleEventAnalyticsModel event);
}
