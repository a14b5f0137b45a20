/*
 * A league as Gson reads it from JSON, each field filled from the key named in its annotation.
 * Nested objects such as the league type, price format, tournament, sport, users, matches and
 * transactions are read by the same rules into their own entity classes. A key missing from the
 * JSON leaves its field at the Java default: 0 for numbers, null for strings, objects and lists.
 */
package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeagueEntity {

    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "description")
    public String description;
    @SerializedName(value = "notice")
    public String notice;
    /**
     * start, finish and deadline are read as long, so values beyond the int range still fit; the
     * unit is whatever the JSON supplies.
     */
    @SerializedName(value = "start")
    public long start;
    @SerializedName(value = "finish")
    public long finish;
    @SerializedName(value = "deadline")
    public long deadline;
    @SerializedName("jackpot")
    public int jackpot;
    @SerializedName("users_count")
    public int usersCount;
    @SerializedName("users_count_max")
    public int usersCountMax;
    @SerializedName("players_count_max")
    public int playersCountMax;
    @SerializedName("players_limit_from_team")
    public int playersLimitFromTeam;
    @SerializedName("min_level")
    public int minLevel;
    @SerializedName("max_level")
    public int maxLevel;
    @SerializedName("fee_amount")
    public int feeAmount;
    @SerializedName("bank")
    public int bank;
    @SerializedName("real_bank_after_commission")
    public int realBankAfterCommission;
    @SerializedName("status")
    public int status;
    @SerializedName("league_type")
    public LeagueTypeEntity leagueType;
    @SerializedName("cost")
    public int cost;
    @SerializedName("winners_count")
    public int winnersCount;
    @SerializedName("price_format")
    public PriceFormatEntity priceFormat;
    @SerializedName("fix_price_prize_fund")
    public int fixPricePrizeFund;
    @SerializedName("fix_price_for_winner")
    public int fixPriceForWinner;
    @SerializedName("fantasy_team")
    public FantasyTeamEntity fantasyTeam;
    /**
     * Read as an int, so the JSON must send a number here; a JSON true or false makes Gson fail
     * rather than map to 1 or 0.
     */
    @SerializedName("is_payed")
    public int isPayed;
    @SerializedName("tournament")
    public TournamentEntity tournament;
    @SerializedName("recommended")
    public int recommended;
    @SerializedName("total_prize")
    public int totalPrize;
    @SerializedName("users")
    public List<UserEntity> users;
    @SerializedName("short_rules")
    public String shortRules;
    @SerializedName("full_rules")
    public String fullRules;
    @SerializedName("calculation_format")
    public CalculationFormatEntity calculationFormat;
    @SerializedName("description_calculation_format")
    public String descriptionCalculationFormat;
    @SerializedName("regulation")
    public RegulationEntity regulation;
    @SerializedName("sport")
    public SportEntity sport;
    @SerializedName("add_chance")
    public int addChance;
    @SerializedName("matches")
    public List<MatchEntity> matches;
    /**
     * Filled from kixx_transactions or money_transactions, whichever appears; if both appear, the
     * one read last wins. When Gson writes this object out, it uses only kixx_transactions.
     */
    @SerializedName(value = "kixx_transactions", alternate = "money_transactions")
    public List<TransactionEntity> transactions;
    @SerializedName("user_place")
    public int userPlace;
    @SerializedName("waiting_for_results")
    public int waitingForResults;
    @SerializedName("special")
    public String special;
}
