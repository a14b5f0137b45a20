package today.kixx.domain;

import java.util.List;

import today.kixx.presentation.model.TransactionModel;

/**
 * Entity
 */
public class League {
    /** Тип лиги */
    public LeagueType leagueType;
    /** Транзакции по лиге */
    public List<TransactionModel> transactions;
    /** Максимальное количество участников лиги */
    public int usersCountMax;
    /**
     * totalPrize, bank, cost, feeAmount and fixPricePrizeFund are all ints, so money in a league
     * is held in whole units, unlike the float prize and realMoney on FantasyTeam.
     */
    public int totalPrize;
    /** Рекомендуемая лига */
    public int recommended;
    /** Размер призового фонда, установленного организаторами. */
    public int fixPricePrizeFund;
    /** Фикспрайс для выигрыша первого места. */
    public int fixPriceForWinner;
    /** Команда игрока в данной лиге */
    public FantasyTeam fantasyTeam;
    /** Время начала лиги по utc */
    public long start;
    /** Формат цены */
    public PriceFormat priceFormat;
    /** Стоимость участия в лиге */
    public int cost;
    /** Id лиги */
    public int id;
    /** Дата и время окончания приема команд */
    public long deadline;
    /** Дата и время окончания лиги */
    public long finish;
    /** Минимальный уровень пользователя для участия в лиге. */
    public int minLevel;
    /** Максимальный уровень пользователя для участия в лиге. */
    public int maxLevel;
    /** игры в лиге */
    public List<Match> matches;
    /** Название лиги */
    public String name;
    /** Специальный тип лиги */
    public String special;
    /** Описание лиги */
    public String description;
    /** Описание формата подсчета результата */
    public String descriptionCalculationFormat;
    /** Кастомная надпись в фильтре или на лиге */
    public String notice;
    /** Спорт */
    public Sport sport;
    /** Турнир */
    public Tournament tournament;
    /** Статус лиги */
    public int status;
    /** Ожидание результатов матчей */
    public int waitingForResults;
    /** Количество участвующих пользователей в лиге */
    public int usersCount;
    /** Пользователи-участники лиги */
    public List<User> users;
    /** Затраты пользователя на вход. */
    public int feeAmount;
    /** Место пользователя в лиге */
    public int userPlace;
    /** Оплачено ли участие в лиге */
    public int isPayed;
    /** Банк лиги после вычета комиссии. */
    public int realBankAfterCommission;
    /** Раздаваемый в лиге банк */
    public int bank;
    /** Формат подсчета результата */
    public CalculationFormat calculationFormat;
    /** Максимальное количество игроков */
    public int playersCountMax;
    /** Краткие правила */
    public String shortRules;
    /**
     * Джекпот
     */
    public int jackpot;
    /**
     * Максимальное количество игроков из одной команды
     */
    public int playersLimitFromTeam;
    /** Полные правила */
    public String fullRules;
    /**
     * Правила расстановки очков
     */
    public Regulation regulation;
    /**
     * Flag-like fields such as recommended, isPayed and waitingForResults are ints, not booleans,
     * so test them against zero. start, deadline and finish are long timestamps.
     */
    public int addChance;
    /**
     * Количество победителей
     */
    public int winnersCount;

    public League(int id) {
        this.id = id;
    }
}
