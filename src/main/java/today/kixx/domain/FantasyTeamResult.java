/*
 * Pairs a list of fantasy players with a list of user results.
 */
package today.kixx.domain;

import java.util.List;

/**
 * Entity
 */
public class FantasyTeamResult {
    public List<FantasyPlayer> team;
    public List<UserResult> results;
}
