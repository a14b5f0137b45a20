/*
 * Generic event keyed by a Type and a value. It is built as a map that holds the type/value pair,
 * the screen name and a property snapshot, which Gson serializes for Yandex. toString derives the
 * Google category from the type and value.
 */
package today.kixx.analytic.event;

import java.util.HashMap;

import today.kixx.analytic.PropertiesAnalyticsModel;
import today.kixx.analytic.screen.ScreenAnalyticsModel;

public class SimpleEventAnalyticsModel extends HashMap<String, Object> {
    public transient Type type;
    public transient String value;
    public transient ScreenAnalyticsModel screen;
    /**
     * Resolved to a string: the screen's analytic model if it has one, otherwise the screen
     * itself; null when there is no screen.
     */
    private String screenName;

    public enum Type {
        SIDEBAR("sidebar"),
        TOUR("tour"),
        RATE("rate"),
        PROFILE("profile"),
        MY_TEAMS("my_teams"),
        FILTER("filter"),
        SUPPORT("support"),
        SIGN("sign"),
        LINEUP("lineup"),
        POPUP("popup");

        private String s;

        Type(String str) {
            this.s = str;
        }
    }

    public SimpleEventAnalyticsModel(Type s, String num, ScreenAnalyticsModel screen) {
        this.type = s;
        this.value = num;
        this.screen = screen;

        initScreenName(screen);
        // The map is filled after initScreenName so that screen_name already has its final value.
        this.put(s.s, num);
        this.put("screen_name", screenName);
        this.put("properties", new PropertiesAnalyticsModel());
    }

    @Override
    public String toString() {
        String category = null;

        switch (type) {
            case TOUR:
            case RATE:
            case SIGN:
                // "password_restore" is used alone; any other value gets the type as a prefix, so
                // SIGN with "in" gives "sign_in". A null value throws here for these three types.
                category = value.equals("password_restore") ? value : type.s + "_" + value;
                break;
            case PROFILE:
            case MY_TEAMS:
            case FILTER:
            case SUPPORT:
            case POPUP:
            case LINEUP:
                // For example, FILTER with "price" gives "filter/price".
                category = type.s + "/" + value;
                break;
            case SIDEBAR:
                // The value is left out of the category because GoogleTracker sends it as the
                // action.
                category = type.s;
                break;
        }

        return category;
    }

    private void initScreenName(ScreenAnalyticsModel screen) {
        if(screen != null) {
            if(screen.getAnalyticModel() != null) {
                this.screenName = screen.getAnalyticModel().toString();
            } else {
                this.screenName = screen.toString();
            }
        }
    }
}
