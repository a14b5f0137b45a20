/*
 * Pairs a roster list of integer ids with a list of Player objects.
 */
package today.kixx.domain;

import java.util.List;

/**
 * Entity
 */
public class AutoCompleteTeam {
    public List<Integer> fullRoster;
    public List<Player> newPlayers;
}
