/*
 * Event object that carries a league model and exposes it through a read-only getter.
 */
package today.kixx.events;

import today.kixx.presentation.model.LeagueModel;

public class AddTeamEvent {
    private LeagueModel league;

    public AddTeamEvent() {
    }

    public LeagueModel getLeague() {
        return league;
    }
}
