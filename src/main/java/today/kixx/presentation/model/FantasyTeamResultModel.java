/*
 * Pairs a team's player list with a list of user results.
 */
package today.kixx.presentation.model;

import java.util.List;

public class FantasyTeamResultModel {

    public List<FantasyPlayerModel> team;
    public List<UserResultModel> results;
}
