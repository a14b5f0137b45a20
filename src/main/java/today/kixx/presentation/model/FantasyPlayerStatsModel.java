/*
 * Per-match counters for one player, keyed by matchId and teamId and read by FantasyPlayerModel's
 * has* checks. Those checks never read penalty, penaltyAll, goalAndPass or the minute fields.
 */
package today.kixx.presentation.model;

public class FantasyPlayerStatsModel {
    public int matchId;
    public int teamId;
    public int yellowCards;
    public int redCards;
    public int saves;
    public int conceded;
    public int penalty;
    public int penaltyAll;
    public int cleanSheet;
    public int goals;
    public int goalAndPass;
    public int goalPasses;
    public int penaltyMissed;
    public int gkPenaltySaves;
    public int minutesStarted;
    public int minutesPlayed;
}
