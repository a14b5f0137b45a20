package today.kixx.domain;

import java.util.List;

/**
 * Player domain model
 */
public class Player {
    public int id;
    /**
     * name sits beside firstName and secondName; nothing here keeps them in step.
     */
    public String name;
    public String firstName;
    public String secondName;
    public String photo;
    public String bigPhoto;
    /** Команда, за которую выступает игрок. */
    public Team team;
    /** Дата последней новости */
    public long dateLastNews;

    /** Популярность игрока. */
    public int popular;

    /*
     * Позиция.
     */
    public int ampluaId;

    /** Среднее количество фэнтези-очков игрока. */
    public float avgFantasyPoints;

    /** Оценка игрока. */
    public int mark;

    /** Сколько раз стартовал игроком в основном составе */
    public int started;

    /** Сколько минут провел в основном составе */
    public int minutesStarted;

    /** Сколько минут сыграл игрок. */
    public int minutesPlayed;

    /** Количество побед. */
    public int countWins;

    /** Статистика игрока по матчам. */
    public List<Stat> stats;

    /** фентези очки игрока. */
    public List<Integer> fantasyPoints;

    /** Match. */
    public Match match;

    /** список событий игрока за текущий матч. */
    public List<MatchEvent> matchEvents;

    /** Сумма очков игрока. */
    public int sumFantasyPoints;

    /** Список команд игрока. */
    public List<Team> teams;

    /** Сводная статистика игрока. */
    public Aggregate aggregate;

    /**
     * Constructor
     * @param id - id Player
     */
    public Player(int id) {
        // Only id is set. stats, fantasyPoints, matchEvents, teams, match and aggregate stay null
        // until assigned, so check them before use.
        this.id = id;
    }

}
