/*
 * Money event stored as a one-entry map from "transfer" or "transactions" to the given value;
 * toString gives a category such as "money/transfer".
 */
package today.kixx.analytic.event;

import java.util.HashMap;

public class MoneyAnalyticsModel extends HashMap<String, String> {

    public enum Money {
        TRANSFER("transfer"),
        TRANSACTIONS("transactions");

        private String s;

        Money(String str) {
            this.s = str;
        }
    }

    private transient Money type;
    /**
     * Kept out of the Gson output; GoogleTracker sends it as the action.
     */
    public transient String value;

    public MoneyAnalyticsModel(Money s, String num) {
        this.type = s;
        this.value = num;
        this.put(s.s, num);
    }

    @Override
    public String toString() {
        return "money/" + type.s;
    }
}
