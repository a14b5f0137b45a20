/*
 * Rate event with POPUP as its only kind, stored as a one-entry map.
 */
package today.kixx.analytic.event;

import java.util.HashMap;

public class RateAnalyticsModel extends HashMap<String, String> {

    public enum Rate {
        POPUP("popup");

        private String s;

        Rate(String str) {
            this.s = str;
        }
    }

    private transient Rate type;
    public transient String value;

    public RateAnalyticsModel(Rate s, String num) {
        this.type = s;
        this.value = num;
        this.put(s.s, num);
    }

    @Override
    public String toString() {
        // Joins with an underscore rather than a slash, giving "rate_popup".
        return "rate_" + type.s;
    }
}
