/*
 * Event that holds a league id, set once in the constructor and only read afterwards.
 */
package today.kixx.events;

public class LeaveTeamEvent {
    private int leagueId;

    public LeaveTeamEvent(int id) {
        leagueId = id;
    }

    public int getLeagueId() {
        return leagueId;
    }
}
