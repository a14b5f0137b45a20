/*
 * Holds a player's summary statistics in public fields; avgPoints is a float, while the other
 * averages are ints.
 */
package today.kixx.domain;

/**
 * Entity model
 */
public class Aggregate {

    public int goals;

    public int goalPasses;

    public int goalAndPass;

    public int cleanSheet;

    public int avgConceded;

    public float avgPoints;

    public int totalPoints;

    public int sumFantasyPoints;

    public int avgFantasyPoints;

}
