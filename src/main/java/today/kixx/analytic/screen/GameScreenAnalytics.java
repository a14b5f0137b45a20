/*
 * Analytics model for a game screen: the game map links the game id to a sub-screen type, and
 * toString renders "game/<id>/<type>".
 */
package today.kixx.analytic.screen;

import java.util.HashMap;

import today.kixx.analytic.AnalyticsModel;

public class GameScreenAnalytics extends AnalyticsModel {

    /**
     * Transient, so only the game map is serialized; these two fields exist to build the toString
     * path.
     */
    private transient String id;
    private transient String type;

    public HashMap<String, String> game;

    GameScreenAnalytics(String id, String type) {
        this.id = id;
        this.type = type;
        game = new HashMap<>();
        // One entry per instance, e.g. id "42" and type "lineup" give {"42": "lineup"}.
        game.put(id, type);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("game");
        // Each null part is dropped with its slash, so a null id with "rules" yields "game/rules".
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
