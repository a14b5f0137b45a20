/*
 * Event that carries a fantasy team id: the no-argument constructor sets it to zero, and the other
 * constructor takes it from the caller.
 */
package today.kixx.events;

public class TeamChangedEvent {

    private int fantasyTeamId;

    public TeamChangedEvent() {
        fantasyTeamId = 0;
    }

    public TeamChangedEvent(int fantasyTeamId) {
        this.fantasyTeamId = fantasyTeamId;
    }

    public int getFantasyTeamId() {
        return fantasyTeamId;
    }
}
