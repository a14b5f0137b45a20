/*
 * Game event stored as a one-entry map from the event key to its value; toString gives the Google
 * category, for example "game/leave".
 */
package today.kixx.analytic.event;

import java.util.HashMap;

public class GameAnalyticsModel extends HashMap<String, String> {

    public enum Game {
        CANCEL("cancel"),
        NOT_ENOUGH_STARS("not_enough_stars"),
        TEAM_SUCCESS("team_success"),
        LEAVE("leave");

        private String s;

        Game(String str) {
            this.s = str;
        }
    }

    private transient Game type;
    /**
     * Kept out of the Gson output; GoogleTracker sends it as the action.
     */
    public transient String value;

    public GameAnalyticsModel(Game s, String num) {
        this.type = s;
        this.value = num;
        this.put(s.s, num);
    }

    @Override
    public String toString() {
        return "game/" + type.s;
    }
}
