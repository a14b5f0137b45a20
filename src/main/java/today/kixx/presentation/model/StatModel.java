/*
 * Plain per-match statistics record for a player, holding counts such as goals, cards and
 * penalties alongside the match it belongs to. The constructor sets only id, so every counter
 * starts at zero.
 */
package today.kixx.presentation.model;

public class StatModel {

    public int id;
    public int minutesPlayed;
    public int fantasyPoints;
    public int yellowCards;
    public int redCards;
    public int penaltyPercent;
    public int penalty;
    public int penaltyMissed;
    public int goalAndPass;
    public int goalPasses;
    public int cleanSheet;
    public int goals;
    public int matchId;
    public MatchModel match;

    public int gkPenaltySaves;

    public StatModel(int id) {
        this.id = id;
    }

}
