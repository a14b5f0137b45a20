/*
 * Holds aggregate point and match counters as public fields. avgPoints is the only fractional one;
 * all the others are whole numbers.
 */
package today.kixx.presentation.model;

public class AggregateModel {

    public float avgPoints;
    public int totalPoints;
    public int sumFantasyPoints;
    public int avgFantasyPoints;
    public int avgConceded;
    public int cleanSheet;
    public int goals;
    public int goalPasses;
    public int goalAndPass;
}
