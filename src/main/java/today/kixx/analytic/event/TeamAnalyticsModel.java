/*
 * Team event stored as a one-entry map from the TeamEnum's key to the team id. toString gives
 * "team/" plus that key, and GoogleTracker sends the id as the action.
 */
package today.kixx.analytic.event;

import java.util.HashMap;

import today.kixx.analytic.event.team.TeamEnum;

public class TeamAnalyticsModel extends HashMap<String, Integer> {

    private String type;
    public Integer id;

    public TeamAnalyticsModel(TeamEnum type, Integer id) {
        // A null id is stored in the map as it is; GoogleTracker then sends no action.
        this.put(type.type, id);
        this.type = type.type;
        this.id = id;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("team");
        if (type != null) {
            builder.append("/").append(type);
        }
        return builder.toString();
    }
}
