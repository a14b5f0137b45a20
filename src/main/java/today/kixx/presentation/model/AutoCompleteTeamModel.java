/*
 * Carries a list of new players and the full roster as plain integers.
 */
package today.kixx.presentation.model;

import java.util.List;

public class AutoCompleteTeamModel {

    public List<PlayerModel> newPlayers;
    public List<Integer> fullRoster;
}
