/*
 * Filter event stored as a one-entry map from the filter's key to its value, which Gson serializes
 * as that single pair.
 */
package today.kixx.analytic.event;

import java.util.HashMap;

public class FilterAnalyticsModel extends HashMap<String, String> {

    public enum Filter {
        POSITION("position"),
        PRICE("price"),
        TEAM("team"),
        FIRST_TEAM("first_team"),
        TOURNAMENT("tournament"),
        PLAYERS_COUNT("players_count"),
        RECOMMENDED("recommended"),
        GAME_TYPE("game_type"),
        SORT("sort");

        private String s;

        Filter(String str) {
            this.s = str;
        }
    }

    /**
     * transient keeps type and value out of the JSON, which then holds only the map entry;
     * GoogleTracker reads value as the action.
     */
    private transient Filter type;
    public transient String value;

    public FilterAnalyticsModel(Filter s, String num) {
        this.type = s;
        this.value = num;
        // A null filter type throws here.
        this.put(s.s, num);
    }

    @Override
    public String toString() {
        // For example, SORT gives "filter/sort", which GoogleTracker uses as the category.
        return "filter/" + type.s;
    }
}
