package today.kixx.domain;

import java.util.List;

/**
 * Entity
 */
public class FantasyTeam {
    public int id;
    /** Состав футбольной команды */
    public List<Player> players;
    /** Сумма очков фэнтези, которые заработали игроки в данной фэнтези-команде. */
    public int fantasyPoints;
    public int userId;
    /** Признак новой фэнтези-команды */
    public int isNew;
    /** Место в турнирной таблице */
    public int place;
    public int xp;
    /** Прогнозный приз */
    public float prize;
    /** Количество участников лиги */
    public int allUsers;
    /** Код лиги, в котором создана фэнтези-команда */
    public int leagueId;
    /** Реальные деньги. Количество реальных денег, которые пользователь получит */
    public float realMoney;
    /** Процент на который пользователь обогнал своих соперников. */
    public int percent;
    /** Количество матчей */
    public int countMatches;
    /** Количество игроков */
    public int countPlayers;
}
