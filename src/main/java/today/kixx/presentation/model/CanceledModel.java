/*
 * Groups a league with a correction record as two public fields.
 */
package today.kixx.presentation.model;

public class CanceledModel {
    public LeagueModel league;
    public CorrectionModel correction;
}
