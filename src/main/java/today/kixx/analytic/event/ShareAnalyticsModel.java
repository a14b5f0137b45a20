/*
 * Share event stored as a one-entry map from the share target to a value. The category is always
 * "share". GoogleTracker sends the target as the action through Share.toString and does not send
 * value.
 */
package today.kixx.analytic.event;

import java.util.HashMap;

public class ShareAnalyticsModel extends HashMap<String, String> {

    public enum Share {
        INVITE_FRIENDS("invite_friends"),
        VK("vk"),
        FACEBOOK("facebook"),
        TWITTER("twitter");

        private String s;

        Share(String str) {
            this.s = str;
        }

        @Override
        public String toString() {
            return s;
        }
    }

    /**
     * Public so GoogleTracker can read the target for the action.
     */
    public transient Share type;
    public transient String value;

    public ShareAnalyticsModel(Share s, String num) {
        this.type = s;
        this.value = num;
        this.put(s.s, num);
    }

    @Override
    public String toString() {
        return "share";
    }
}
