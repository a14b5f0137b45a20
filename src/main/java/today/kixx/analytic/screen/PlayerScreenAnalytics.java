/*
 * Analytics model for a player screen: the players map links a player id to a sub-screen type, and
 * toString renders "players/<id>/<type>".
 */
package today.kixx.analytic.screen;

import java.util.HashMap;

import today.kixx.analytic.AnalyticsModel;

class PlayerScreenAnalytics extends AnalyticsModel {

    /**
     * Transient, so only the players map is serialized; these two fields only feed the toString
     * path.
     */
    private transient String id;
    private transient String type;

    public HashMap<String, String> players;

    PlayerScreenAnalytics(String id, String type) {
        this.id = id;
        this.type = type;
        players = new HashMap<>();
        players.put(id, type);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("players");
        // Null parts are skipped along with their slash, so id "7" with a null type gives
        // "players/7".
        if (id != null) {
            builder.append("/");
            builder.append(id);
        }
        if (type != null) {
            builder.append("/");
            builder.append(type);
        }
        return builder.toString();
    }

}
