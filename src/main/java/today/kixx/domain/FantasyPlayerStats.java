package today.kixx.domain;

/**
 * Stats for one player in one match and team. All fields are int counters that default to zero.
 */
public class FantasyPlayerStats {
    public int teamId;
    /*
     * @see Match
     */
    public int matchId;
    public int minutesPlayed;
    public int minutesStarted;
    /*
     * количество забитых голов
     */
    public int goals;
    /*
     * количество голевых пасов
     */
    public int goalPasses;
    /** сумма голов и голевых пасов  */
    public int goalAndPass;
    public int cleanSheet;
    public int penalty;
    public int penaltyMissed;
    public int penaltyAll;
    public int conceded;
    public int saves;
    public int gkPenaltySaves;
    public int yellowCards;
    public int redCards;
}
