package today.kixx.domain;

/**
 * Entity
 */
public class Stat {
    /** code stat */
    public int id;
    /*
     * @see Match
     */
    public int matchId;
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
    /* процент реализованных пенальти */
    public int penaltyPercent;
    /* количество пенальти */
    public int penalty;
    /* незабитые пенальти */
    public int penaltyMissed;
    /*
     * сухой матч
     */
    public int cleanSheet;
    /* сыгранные минуты */
    public int minutesPlayed;
    /* желтые карты */
    public int yellowCards;
    /* красные карты*/
    public int redCards;
    /* отраженные вратарем пенальти */
    public int gkPenaltySaves;
    /** фентези очки игрока */
    public int fantasyPoints;
    /**  link match */
    public Match match;
    /**
     * Constructor
     * @param id - id
     */
    public Stat(int id) {
        // Only id is set here. match stays null even when matchId is filled, and goalAndPass is
        // stored, not computed from goals and goalPasses.
        this.id = id;
    }

}
