/*
 * Push event stored as a one-entry map from "get" or "open" to a value; toString gives "push/get"
 * or "push/open".
 */
package today.kixx.analytic.event;

import java.util.HashMap;

public class PushAnalyticsModel extends HashMap<String, String> {

    public enum Push {
        GET("get"),
        OPEN("open");

        private String s;

        Push(String str) {
            this.s = str;
        }
    }

    private transient Push type;
    /**
     * Kept out of the Gson output; GoogleTracker sends it as the action.
     */
    public transient String value;

    public PushAnalyticsModel(Push s, String num) {
        this.type = s;
        this.value = num;
        this.put(s.s, num);
    }

    @Override
    public String toString() {
        return "push/" + type.s;
    }
}
