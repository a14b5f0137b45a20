/*
 * Converts domain objects into presentation model objects. There is one static transform overload
 * per type, plus helpers that map whole lists. Each object mapper copies fields one by one and
 * hands every nested object to the overload for its type. So a League pulls in its tournament,
 * sport, users and matches, and an EventList pulls in its stage, events, rewards, cancellations,
 * licenses and collections. Java chooses the overload from the static type of the argument at
 * compile time. Most object mappers turn null into null, but the UserResult and FantasyPlayer
 * mappers throw, and some list helpers need a non-null list.
 */
package today.kixx.presentation.mapper.utils;

import java.util.ArrayList;
import java.util.List;

import today.kixx.domain.Achievement;
import today.kixx.domain.Aggregate;
import today.kixx.domain.Bonus;
import today.kixx.domain.CalculationFormat;
import today.kixx.domain.Canceled;
import today.kixx.domain.ChangeUser;
import today.kixx.domain.Collection;
import today.kixx.domain.Colors;
import today.kixx.domain.Correction;
import today.kixx.domain.Country;
import today.kixx.domain.EventList;
import today.kixx.domain.Experience;
import today.kixx.domain.FantasyPlayer;
import today.kixx.domain.FantasyPlayerStats;
import today.kixx.domain.FantasyTeam;
import today.kixx.domain.FilterTournament;
import today.kixx.domain.League;
import today.kixx.domain.LeagueType;
import today.kixx.domain.License;
import today.kixx.domain.Match;
import today.kixx.domain.MatchEvent;
import today.kixx.domain.Message;
import today.kixx.domain.Money;
import today.kixx.domain.PriceFormat;
import today.kixx.domain.PublicProfile;
import today.kixx.domain.RandomName;
import today.kixx.domain.Regulation;
import today.kixx.domain.Reward;
import today.kixx.domain.Sport;
import today.kixx.domain.Stage;
import today.kixx.domain.Stat;
import today.kixx.domain.Team;
import today.kixx.domain.Template;
import today.kixx.domain.Tournament;
import today.kixx.domain.Transaction;
import today.kixx.domain.User;
import today.kixx.domain.UserEvent;
import today.kixx.domain.UserResult;
import today.kixx.presentation.model.AchievementModel;
import today.kixx.presentation.model.AggregateModel;
import today.kixx.presentation.model.BonusModel;
import today.kixx.presentation.model.CalculationFormatModel;
import today.kixx.presentation.model.CanceledModel;
import today.kixx.presentation.model.ChangeUserModel;
import today.kixx.presentation.model.CollectionModel;
import today.kixx.presentation.model.ColorsModel;
import today.kixx.presentation.model.CorrectionModel;
import today.kixx.presentation.model.CountryModel;
import today.kixx.presentation.model.EventListModel;
import today.kixx.presentation.model.ExperienceModel;
import today.kixx.presentation.model.FantasyPlayerModel;
import today.kixx.presentation.model.FantasyPlayerStatsModel;
import today.kixx.presentation.model.FantasyTeamModel;
import today.kixx.presentation.model.FilterTournamentModel;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.model.LeagueTypeModel;
import today.kixx.presentation.model.LicenseModel;
import today.kixx.presentation.model.MatchEventModel;
import today.kixx.presentation.model.MatchModel;
import today.kixx.presentation.model.MessageModel;
import today.kixx.presentation.model.MoneyModel;
import today.kixx.presentation.model.PriceFormatModel;
import today.kixx.presentation.model.PublicProfileModel;
import today.kixx.presentation.model.RandomNameModel;
import today.kixx.presentation.model.RegulationModel;
import today.kixx.presentation.model.RewardModel;
import today.kixx.presentation.model.SportModel;
import today.kixx.presentation.model.StageModel;
import today.kixx.presentation.model.StatModel;
import today.kixx.presentation.model.TeamModel;
import today.kixx.presentation.model.TemplateModel;
import today.kixx.presentation.model.TournamentModel;
import today.kixx.presentation.model.TransactionModel;
import today.kixx.presentation.model.UserEventModel;
import today.kixx.presentation.model.UserModel;
import today.kixx.presentation.model.UserResultModel;

/**
 * Holds only static methods and declares no fields, so callers need no instance and no state
 * carries over from one call to the next.
 */
public class ModelUtils {

    /**
     * Returns null for a null user; otherwise builds the model around the user's id and copies
     * every field. Plain values such as money, cash, level and color are assigned directly. The
     * nested favoriteClub, country, bonus, license and nextLicense go through their own overloads,
     * each of which returns null when its source is null.
     */
    public static UserModel transform(User user) {
        UserModel userModel = null;
        if (user != null) {
            userModel = new UserModel(user.id);
            userModel.avatar = user.avatar;
            userModel.email = user.email;
            userModel.name = user.name;
            userModel.nickName = user.nickName;
            userModel.money = user.money;
            userModel.level = user.level;
            userModel.experience = user.experience;
            userModel.experienceNextLevel = user.experienceNextLevel;
            userModel.experiencePrevLevel = user.experiencePrevLevel;
            userModel.active = user.active;
            userModel.notification = user.notification;
            userModel.language = user.language;
            userModel.countTeams = user.countTeams;
            userModel.wins = user.wins;
            userModel.xpLastWeek = user.xpLastWeek;
            userModel.favoriteClub = ModelUtils.transform(user.favoriteClub);
            userModel.country = ModelUtils.transform(user.country);
            // The achievements field always ends up as a list and never null, because
            // transformAchievements returns an empty list for a null source and drops null
            // entries.
            userModel.achievements = ModelUtils.transformAchievements(user.achievements);
            userModel.color = user.color;
            userModel.advancedFeatures = user.advancedFeatures;
            userModel.withdrawal = user.withdrawal;
            userModel.opportunityToPlay = user.opportunityToPlay;
            userModel.advancedFeaturesAndroid = user.advancedFeaturesAndroid;
            userModel.cash = user.cash;
            userModel.withdrawalLimit = user.withdrawalLimit;
            userModel.atStake = user.atStake;
            userModel.bonus = ModelUtils.transform(user.bonus);
            userModel.minimalWithdrawalAmount = user.minimalWithdrawalAmount;
            userModel.minimumDeposit = user.minimumDeposit;
            // license and nextLicense use the private License overload, the same one
            // transformLicense applies to each license in an event list.
            userModel.license = ModelUtils.transform(user.license);
            userModel.nextLicense = ModelUtils.transform(user.nextLicense);
        }
        return userModel;
    }

    /**
     * Private, so code outside this class reaches License mapping only through transform(User) or
     * through the license list of an EventList. A null input gives null, which the callers either
     * store as is or skip.
     */
    private static LicenseModel transform(License license) {
        LicenseModel licenseModel = null;
        if (license != null) {
            licenseModel = new LicenseModel();
            licenseModel.id = license.id;
            licenseModel.name = license.name;
            licenseModel.createdAt = license.createdAt;
            licenseModel.description = license.description;
            licenseModel.month = license.month;
            licenseModel.year = license.year;
            licenseModel.shareTitle = license.shareTitle;
            licenseModel.shareDescription = license.shareDescription;
            licenseModel.shareImage = license.shareImage;
        }
        return licenseModel;
    }

    /**
     * Null in, null out. The code, limit, percent and both timestamps are copied unchanged, with
     * no range or date-order checks.
     */
    public static BonusModel transform(Bonus bonus) {
        BonusModel bonusModel = null;
        if (bonus != null) {
            bonusModel = new BonusModel();
            bonusModel.id = bonus.id;
            bonusModel.code = bonus.code;
            bonusModel.createdAt = bonus.createdAt;
            bonusModel.expiredAt = bonus.expiredAt;
            bonusModel.limit = bonus.limit;
            bonusModel.percent = bonus.percent;
            bonusModel.text = bonus.text;
            bonusModel.title = bonus.title;
        }
        return bonusModel;
    }

    /**
     * Copies the country's id, names, ISO code and flag as given; null gives null.
     */
    public static CountryModel transform(Country country) {
        CountryModel countryModel = null;
        if (country != null) {
            countryModel = new CountryModel();
            countryModel.id = country.id;
            countryModel.name = country.name;
            countryModel.iso2 = country.iso2;
            countryModel.officialNameEn = country.officialNameEn;
            countryModel.flag = country.flag;
        }
        return countryModel;
    }

    /**
     * Copies the scalar fields and maps the nested tournament through transform(Tournament). A
     * missing tournament therefore leaves the model's tournament null instead of failing. A null
     * achievement gives null, which lets transformAchievements drop such entries.
     */
    public static AchievementModel transform(Achievement achievement) {
        AchievementModel achievementModel = null;
        if (achievement != null) {
            achievementModel = new AchievementModel();
            achievementModel.id = achievement.id;
            achievementModel.format = achievement.format;
            achievementModel.month = achievement.month;
            achievementModel.year = achievement.year;
            achievementModel.tournamentId = achievement.tournamentId;
            achievementModel.userId = achievement.userId;
            achievementModel.createdAt = achievement.createdAt;
            achievementModel.formatDate = achievement.formatDate;
            achievementModel.title = achievement.title;
            achievementModel.image = achievement.image;
            achievementModel.tournament = ModelUtils.transform(achievement.tournament);
            achievementModel.message = achievement.message;
            achievementModel.shareTitle = achievement.shareTitle;
            achievementModel.shareDescription = achievement.shareDescription;
            achievementModel.shareImage = achievement.shareImage;
        }
        return achievementModel;
    }

    /**
     * Never returns null: a null source gives the empty list created on the first line. For a
     * non-null source that list is replaced by one sized to the input, and null entries are
     * skipped while order is kept. For example, [a, null, b] gives a two-element list created with
     * capacity three.
     */
    private static List<AchievementModel> transformAchievements(List<Achievement> achievementEntityList) {
        List<AchievementModel> achievements = new ArrayList<>();
        if (achievementEntityList != null) {
            achievements = new ArrayList<>(achievementEntityList.size());
            for (Achievement matchEntity : achievementEntityList) {
                AchievementModel match = ModelUtils.transform(matchEntity);
                if (match != null) {
                    achievements.add(match);
                }
            }
        }
        return achievements;
    }

    /**
     * Maps the transaction's league through transform(League), which in turn maps that league's
     * users, matches, tournament and other nested objects. leagueId is copied separately, so it is
     * present even when the league object is null.
     */
    public static TransactionModel transform(Transaction transaction) {
        TransactionModel model = null;
        if (transaction != null) {
            model = new TransactionModel();
            model.createdAt = transaction.createdAt;
            model.league = ModelUtils.transform(transaction.league);
            model.leagueId = transaction.leagueId;
            model.newValue = transaction.newValue;
            model.oldValue = transaction.oldValue;
            model.type = transaction.type;
        }
        return model;
    }

    /**
     * Builds the model from the league's id and copies every field. Each nested single object goes
     * through its overload and comes back null when absent.
     */
    public static LeagueModel transform(League league) {
        LeagueModel leagueModel = null;
        if (league != null) {
            leagueModel = new LeagueModel(league.id);
            leagueModel.name = league.name;
            leagueModel.cost = league.cost;
            leagueModel.finish = league.finish;
            leagueModel.start = league.start;
            leagueModel.playersCountMax = league.playersCountMax;
            leagueModel.usersCountMax = league.usersCountMax;
            // users and matches are mapped only when present, because transformUsers and
            // transformMatches call size() on their argument and would throw NullPointerException
            // on null. When absent, the model keeps whatever the LeagueModel constructor set for
            // those fields.
            if (league.users != null) {
                leagueModel.users = transformUsers(league.users);
            }
            if (league.matches != null) {
                leagueModel.matches = transformMatches(league.matches);
            }
            leagueModel.tournament = ModelUtils.transform(league.tournament);
            leagueModel.fantasyTeam = ModelUtils.transform(league.fantasyTeam);
            leagueModel.leagueType = ModelUtils.transform(league.leagueType);
            leagueModel.priceFormat = ModelUtils.transform(league.priceFormat);
            leagueModel.calculationFormat = ModelUtils.transform(league.calculationFormat);
            leagueModel.regulation = ModelUtils.transform(league.regulation);
            leagueModel.usersCount = league.usersCount;
            leagueModel.description = league.description;
            leagueModel.deadline = league.deadline;
            leagueModel.status = league.status;
            leagueModel.minLevel = league.minLevel;
            leagueModel.maxLevel = league.maxLevel;
            leagueModel.playersLimitFromTeam = league.playersLimitFromTeam;
            leagueModel.fixPriceForWinner = league.fixPriceForWinner;
            leagueModel.fixPricePrizeFund = league.fixPricePrizeFund;
            leagueModel.addChance = league.addChance;
            leagueModel.shortRules = league.shortRules;
            leagueModel.fullRules = league.fullRules;
            leagueModel.notice = league.notice;
            leagueModel.recommended = league.recommended;
            leagueModel.sport = ModelUtils.transform(league.sport);
            leagueModel.bank = league.bank;
            leagueModel.totalPrize = league.totalPrize;
            leagueModel.jackpot = league.jackpot;
            leagueModel.userPlace = league.userPlace;
            leagueModel.waitingForResults = league.waitingForResults;
            leagueModel.winnersCount = league.winnersCount;
            leagueModel.descriptionCalculationFormat = league.descriptionCalculationFormat;
            leagueModel.special = league.special;
            leagueModel.isPayed = league.isPayed;
            // transactions is assigned directly rather than passed through transform(Transaction).
            // As a result, mapping a league does not recurse into its transactions and from there
            // back into leagues.
            leagueModel.transactions = league.transactions;
            leagueModel.feeAmount = league.feeAmount;
            leagueModel.realBankAfterCommission = league.realBankAfterCommission;
        }
        return leagueModel;
    }

    /**
     * Needs a non-null list, since size() is called before the loop. Each user goes through
     * transform(User), and null entries are skipped while order is kept. A list of four users with
     * one null therefore gives three models.
     */
    public static List<UserModel> transformUsers(List<User> userList) {
        List<UserModel> userModelList = new ArrayList<>(userList.size());
        for (User user : userList) {
            UserModel userModel = ModelUtils.transform(user);
            if (userModel != null) {
                userModelList.add(userModel);
            }
        }
        return userModelList;
    }

    /**
     * Same rules as transformUsers: the list must not be null, null matches are dropped, and the
     * output keeps input order with capacity set to the input size.
     */
    public static List<MatchModel> transformMatches(List<Match> matchList) {
        List<MatchModel> matchModelList = new ArrayList<>(matchList.size());
        for (Match match : matchList) {
            MatchModel matchModel = ModelUtils.transform(match);
            if (matchModel != null) {
                matchModelList.add(matchModel);
            }
        }
        return matchModelList;
    }


    /**
     * Copies only the message text; null gives null.
     */
    public static MessageModel transform(Message message) {
        MessageModel messageModel = null;
        if (message != null) {
            messageModel = new MessageModel();
            messageModel.message = message.message;
        }
        return messageModel;
    }

    /**
     * LeagueType, Regulation, PriceFormat, CalculationFormat and Sport below all follow one
     * pattern: pass the id to the model's constructor, copy the name, and return null for null
     * input.
     */
    public static LeagueTypeModel transform(LeagueType type) {
        LeagueTypeModel leagueTypeModel = null;
        if (type != null) {
            leagueTypeModel = new LeagueTypeModel(type.id);
            leagueTypeModel.name = type.name;
        }
        return leagueTypeModel;
    }

    public static RegulationModel transform(Regulation regulation) {
        RegulationModel regulationModel = null;
        if (regulation != null) {
            regulationModel = new RegulationModel(regulation.id);
            regulationModel.name = regulation.name;
        }
        return regulationModel;
    }

    public static PriceFormatModel transform(PriceFormat priceFormat) {
        PriceFormatModel priceFormatModel = null;
        if (priceFormat != null) {
            priceFormatModel = new PriceFormatModel(priceFormat.id);
            priceFormatModel.name = priceFormat.name;
        }
        return priceFormatModel;
    }

    public static CalculationFormatModel transform(CalculationFormat calculationFormat) {
        CalculationFormatModel calculationFormatModel = null;
        if (calculationFormat != null) {
            calculationFormatModel = new CalculationFormatModel(calculationFormat.id);
            calculationFormatModel.name = calculationFormat.name;
        }
        return calculationFormatModel;
    }

    public static SportModel transform(Sport sport) {
        SportModel sportModel = null;
        if (sport != null) {
            sportModel = new SportModel(sport.id);
            sportModel.name = sport.name;
        }
        return sportModel;
    }

    /**
     * Copies the tournament's id, names, logos and colors. sportsId stays a plain id and is not
     * turned into a Sport model here.
     */
    public static TournamentModel transform(Tournament tournament) {
        TournamentModel tournamentModel = null;
        if (tournament != null) {
            tournamentModel = new TournamentModel(tournament.id);
            tournamentModel.name = tournament.name;
            tournamentModel.logo = tournament.logo;
            tournamentModel.bigLogo = tournament.bigLogo;
            tournamentModel.sportsId = tournament.sportsId;
            tournamentModel.color = tournament.color;
            tournamentModel.additionalColor = tournament.additionalColor;
        }
        return tournamentModel;
    }

    /**
     * Every field is copied directly with no nested mapping, so leagueId and userId remain ids
     * rather than League or User models.
     */
    public static FantasyTeamModel transform(FantasyTeam fantasyTeam) {
        FantasyTeamModel fantasyTeamModel = null;
        if (fantasyTeam != null) {
            fantasyTeamModel = new FantasyTeamModel();
            fantasyTeamModel.id = fantasyTeam.id;
            fantasyTeamModel.countPlayers = fantasyTeam.countPlayers;
            fantasyTeamModel.percent = fantasyTeam.percent;
            fantasyTeamModel.allUsers = fantasyTeam.allUsers;
            fantasyTeamModel.prize = fantasyTeam.prize;
            fantasyTeamModel.xp = fantasyTeam.xp;
            fantasyTeamModel.place = fantasyTeam.place;
            fantasyTeamModel.fantasyPoints = fantasyTeam.fantasyPoints;
            fantasyTeamModel.leagueId = fantasyTeam.leagueId;
            fantasyTeamModel.userId = fantasyTeam.userId;
            fantasyTeamModel.realMoney = fantasyTeam.realMoney;
        }
        return fantasyTeamModel;
    }


    /**
     * Builds the model from the team's id. colors goes through transform(Colors), so a team
     * without colors gets a model with null colors instead of an exception.
     */
    public static TeamModel transform(Team team) {
        TeamModel teamModel = null;
        if (team != null) {
            teamModel = new TeamModel(team.id);
            teamModel.name = team.name;
            teamModel.logo = team.logo;
            teamModel.bigLogo = team.bigLogo;
            teamModel.colors = ModelUtils.transform(team.colors);
        }
        return teamModel;
    }

    /**
     * Maps both teams through transform(Team), so each can be null independently. Goals, status,
     * isHome and formatStartTime are copied as given; formatStartTime is not recomputed from
     * startTime here.
     */
    public static MatchModel transform(Match matchEntity) {
        MatchModel matchModel = null;
        if (matchEntity != null) {
            matchModel = new MatchModel(matchEntity.id);
            matchModel.startTime = matchEntity.startTime;
            matchModel.status = matchEntity.status;
            matchModel.team1 = ModelUtils.transform(matchEntity.team1);
            matchModel.team2 = ModelUtils.transform(matchEntity.team2);
            matchModel.team1Goals = matchEntity.team1Goals;
            matchModel.team2Goals = matchEntity.team2Goals;
            matchModel.formatStartTime = matchEntity.formatStartTime;
            matchModel.isHome = matchEntity.isHome;
        }
        return matchModel;
    }

    /**
     * Copies the event type, subtype and minute; null gives null.
     */
    public static MatchEventModel transform(MatchEvent matchEvent) {
        MatchEventModel eventModel = null;
        if (matchEvent != null) {
            eventModel = new MatchEventModel();
            eventModel.eventSubtype = matchEvent.eventSubtype;
            eventModel.eventType = matchEvent.eventType;
            eventModel.minute = matchEvent.minute;
        }
        return eventModel;
    }

    /**
     * Copies the two color values; null gives null.
     */
    public static ColorsModel transform(Colors colors) {
        ColorsModel colorsModel = null;
        if (colors != null) {
            colorsModel = new ColorsModel();
            colorsModel.color1 = colors.color1;
            colorsModel.color2 = colors.color2;
        }

        return colorsModel;
    }

    /**
     * Unlike most overloads here, a null argument is rejected with IllegalArgumentException
     * instead of being mapped to null, so callers must filter out nulls first. The nested user
     * still follows the lenient rule: a null userResult.user leaves the model's user null.
     */
    public static UserResultModel transform(UserResult userResult) {
        if (userResult == null) {
            throw new IllegalArgumentException("Cannot transformResults a null value");
        }
        UserResultModel userResultModel = new UserResultModel();
        userResultModel.id = userResult.id;
        userResultModel.userId = userResult.userId;
        userResultModel.leagueId = userResult.leagueId;
        userResultModel.points = userResult.points;
        userResultModel.place = userResult.place;
        userResultModel.prize = userResult.prize;
        userResultModel.realMoney = userResult.realMoney;
        // The user goes through transform(User), which also maps that user's country, bonus,
        // licenses and achievements.
        userResultModel.user = transform(userResult.user);

        return userResultModel;
    }

    /**
     * Also throws IllegalArgumentException on a null argument. team and stats are mapped by
     * whichever overloads match their declared types on FantasyPlayer. Because that choice is made
     * at compile time, changing the type of either field changes which mapper runs, or breaks
     * compilation if no overload fits.
     */
    public static FantasyPlayerModel transform(FantasyPlayer fantasyPlayer) {
        if (fantasyPlayer == null) {
            throw new IllegalArgumentException("Cannot transformResults a null value");
        }
        FantasyPlayerModel fantasyPlayerModel = new FantasyPlayerModel();
        fantasyPlayerModel.id = fantasyPlayer.id;
        fantasyPlayerModel.title = fantasyPlayer.title;
        fantasyPlayerModel.firstName = fantasyPlayer.firstName;
        fantasyPlayerModel.secondName = fantasyPlayer.secondName;
        fantasyPlayerModel.shortTitle = fantasyPlayer.shortTitle;
        fantasyPlayerModel.citizenship = fantasyPlayer.citizenship;
        fantasyPlayerModel.height = fantasyPlayer.height;
        fantasyPlayerModel.weight = fantasyPlayer.weight;
        fantasyPlayerModel.photo = fantasyPlayer.photo;
        fantasyPlayerModel.bigPhoto = fantasyPlayer.bigPhoto;
        fantasyPlayerModel.mark = fantasyPlayer.mark;
        fantasyPlayerModel.birthday = fantasyPlayer.birthday;
        fantasyPlayerModel.team = transform(fantasyPlayer.team);
        fantasyPlayerModel.ampluaId = fantasyPlayer.ampluaId;
        fantasyPlayerModel.fantasyPoint = fantasyPlayer.fantasyPoint;
        fantasyPlayerModel.stats = transform(fantasyPlayer.stats);
        fantasyPlayerModel.status = fantasyPlayer.status;

        return fantasyPlayerModel;
    }

    /**
     * Copies the totals and averages as given, with nothing recomputed from the individual counts;
     * null gives null.
     */
    public static AggregateModel transform(Aggregate aggregate) {
        AggregateModel model = null;
        if (aggregate != null) {
            model = new AggregateModel();
            model.avgFantasyPoints = aggregate.avgFantasyPoints;
            model.avgPoints = aggregate.avgPoints;
            model.goalAndPass = aggregate.goalAndPass;
            model.goals = aggregate.goals;
            model.goalPasses = aggregate.goalPasses;
            model.sumFantasyPoints = aggregate.sumFantasyPoints;
            model.totalPoints = aggregate.totalPoints;
        }
        return model;
    }

    /**
     * Builds the model from the stat's id. The nested match goes through transform(Match), which
     * also maps both of that match's teams; the counters and penalty figures are copied directly.
     */
    public static StatModel transform(Stat stat) {
        StatModel statModel = null;
        if (stat != null) {
            statModel = new StatModel(stat.id);
            statModel.fantasyPoints = stat.fantasyPoints;
            statModel.goalAndPass = stat.goalAndPass;
            statModel.goalPasses = stat.goalPasses;
            statModel.goals = stat.goals;
            statModel.match = transform(stat.match);
            statModel.matchId = stat.matchId;
            statModel.goals = stat.goals;
            statModel.minutesPlayed = stat.minutesPlayed;
            statModel.penalty = stat.penalty;
            statModel.penaltyPercent = stat.penaltyPercent;
            statModel.redCards = stat.redCards;
            statModel.yellowCards = stat.yellowCards;
            statModel.cleanSheet = stat.cleanSheet;
            statModel.penaltyMissed = stat.penaltyMissed;
            statModel.gkPenaltySaves = stat.gkPenaltySaves;
        }
        return statModel;
    }

    /**
     * tournaments is assigned directly rather than mapped element by element, so the model refers
     * to the same value the domain object holds.
     */
    public static FilterTournamentModel transform(FilterTournament filterTournament) {
        FilterTournamentModel filterTournamentModel = null;
        if (filterTournament != null) {
            filterTournamentModel = new FilterTournamentModel();
            filterTournamentModel.name = filterTournament.name;
            filterTournamentModel.tournaments = filterTournament.tournaments;
            filterTournamentModel.color = filterTournament.color;
            filterTournamentModel.additionalColor = filterTournament.additionalColor;
        }
        return filterTournamentModel;
    }

    /**
     * Copies the neighbouring levels, image and share texts of a stage; null gives null.
     */
    public static StageModel transform(Stage stage) {
        StageModel stageModel = null;
        if (stage != null) {
            stageModel = new StageModel();
            stageModel.levelNext = stage.levelNext;
            stageModel.levelPrev = stage.levelPrev;
            stageModel.image = stage.image;
            stageModel.shareTitle = stage.shareTitle;
            stageModel.shareDescription = stage.shareDescription;
        }
        return stageModel;
    }

    /**
     * Copies the old and new values with the timestamp and type. No difference between them is
     * computed here.
     */
    public static MoneyModel transform(Money money) {
        MoneyModel moneyModel = null;
        if (money != null) {
            moneyModel = new MoneyModel();
            moneyModel.oldValue = money.oldValue;
            moneyModel.newValue = money.newValue;
            moneyModel.createdAt = money.createdAt;
            moneyModel.type = money.type;
        }
        return moneyModel;
    }

    /**
     * Same shape as transform(Money) plus a message; null gives null.
     */
    public static ExperienceModel transform(Experience experience) {
        ExperienceModel experienceModel = null;
        if (experience != null) {
            experienceModel = new ExperienceModel();
            experienceModel.oldValue = experience.oldValue;
            experienceModel.newValue = experience.newValue;
            experienceModel.createdAt = experience.createdAt;
            experienceModel.type = experience.type;
            experienceModel.message = experience.message;
        }
        return experienceModel;
    }

    /**
     * Used for both the money and realMoney lists of a user event. The list must be non-null
     * because size() is read first. Null entries are dropped, so three items with one null give
     * two models.
     */
    public static List<MoneyModel> transformMoney(List<Money> moneys) {
        List<MoneyModel> moneyModels = new ArrayList<>(moneys.size());
        for (Money money : moneys) {
            MoneyModel moneyModel = ModelUtils.transform(money);
            if (moneyModel != null) {
                moneyModels.add(moneyModel);
            }
        }
        return moneyModels;
    }

    /**
     * The list must be non-null; each entry goes through transform(Experience) and null entries
     * are dropped, keeping order.
     */
    public static List<ExperienceModel> transformExperience(List<Experience> experiences) {
        List<ExperienceModel> experienceModels = new ArrayList<>(experiences.size());
        for (Experience experience : experiences) {
            ExperienceModel experienceModel = ModelUtils.transform(experience);
            if (experienceModel != null) {
                experienceModels.add(experienceModel);
            }
        }
        return experienceModels;
    }

    /**
     * A flat copy of per-match counters, keyed by matchId and teamId. Unlike transform(Stat), it
     * builds no nested match model, and it carries saves, minutesStarted, penaltyAll and conceded,
     * which StatModel does not receive there.
     */
    public static FantasyPlayerStatsModel transform(FantasyPlayerStats fantasyPlayerStats) {
        FantasyPlayerStatsModel fantasyPlayerStatsModel = null;
        if (fantasyPlayerStats != null) {
            fantasyPlayerStatsModel = new FantasyPlayerStatsModel();
            fantasyPlayerStatsModel.matchId = fantasyPlayerStats.matchId;
            fantasyPlayerStatsModel.minutesPlayed = fantasyPlayerStats.minutesPlayed;
            fantasyPlayerStatsModel.minutesStarted = fantasyPlayerStats.minutesStarted;
            fantasyPlayerStatsModel.goals = fantasyPlayerStats.goals;
            fantasyPlayerStatsModel.goalAndPass = fantasyPlayerStats.goalAndPass;
            fantasyPlayerStatsModel.goalPasses = fantasyPlayerStats.goalPasses;
            fantasyPlayerStatsModel.penalty = fantasyPlayerStats.penalty;
            fantasyPlayerStatsModel.yellowCards = fantasyPlayerStats.yellowCards;
            fantasyPlayerStatsModel.redCards = fantasyPlayerStats.redCards;
            fantasyPlayerStatsModel.saves = fantasyPlayerStats.saves;
            fantasyPlayerStatsModel.gkPenaltySaves = fantasyPlayerStats.gkPenaltySaves;
            fantasyPlayerStatsModel.penaltyAll = fantasyPlayerStats.penaltyAll;
            fantasyPlayerStatsModel.teamId = fantasyPlayerStats.teamId;
            fantasyPlayerStatsModel.penaltyMissed = fantasyPlayerStats.penaltyMissed;
            fantasyPlayerStatsModel.cleanSheet = fantasyPlayerStats.cleanSheet;
            fantasyPlayerStatsModel.conceded = fantasyPlayerStats.conceded;
        }

        return fantasyPlayerStatsModel;
    }

    /**
     * Builds the event feed model. The rewards, canceled, license and collections helpers return
     * an empty list when their source is null. eventList, however, goes through transformEvents,
     * which calls size() on its argument and so needs data.eventList to be non-null.
     */
    public static EventListModel transform(EventList data) {
        EventListModel events = null;
        if (data != null) {
            events = new EventListModel();
            // The stage goes through transform(Stage); a missing stage leaves events.stage null.
            events.stage = ModelUtils.transform(data.stage);
            events.popupEmail = data.popupEmail;
            events.popupRegistration = data.popupRegistration;
            events.eventList = ModelUtils.transformEvents(data.eventList);
            events.rewards = ModelUtils.transformRewards(data.rewards);
            events.canceled = ModelUtils.transformCanceled(data.canceled);
            events.license = ModelUtils.transformLicense(data.license);
            events.collections = ModelUtils.transformCollections(data.collections);
        }
        return events;
    }

    /**
     * Starts from an empty list so the result is never null. Null rewards are skipped, so the
     * output can be shorter than the input, and order is kept.
     */
    private static List<RewardModel> transformRewards(List<Reward> rewardList) {
        List<RewardModel> rewardModelList = new ArrayList<>();
        if (rewardList != null) {
            for (Reward reward : rewardList) {
                RewardModel model = transform(reward);
                if (model != null) {
                    rewardModelList.add(model);
                }
            }
        }
        return rewardModelList;
    }

    /**
     * Private, and reached only through transformRewards. Copies the ids and dates, and maps the
     * nested template through the private Template overload, so a missing template leaves
     * model.template null.
     */
    private static RewardModel transform(Reward reward) {
        RewardModel model = null;
        if (reward != null) {
            model = new RewardModel();
            model.id = reward.id;
            model.month = reward.month;
            model.year = reward.year;
            model.templateId = reward.templateId;
            model.userId = reward.userId;
            model.createdAt = reward.createdAt;
            model.template = transform(reward.template);
            model.shareTitle = reward.shareTitle;
            model.shareDescription = reward.shareDescription;
            model.shareImage = reward.shareImage;
        }
        return model;
    }

    /**
     * Copies the template's descriptive fields and the hidden and repeatable values as given; null
     * gives null.
     */
    private static TemplateModel transform(Template template) {
        TemplateModel model = null;
        if (template != null) {
            model = new TemplateModel();
            model.code = template.code;
            model.createdAt = template.createdAt;
            model.description = template.description;
            model.hidden = template.hidden;
            model.id = template.id;
            model.image = template.image;
            model.repeatable = template.repeatable;
            model.title = template.title;
            model.type = template.type;
            model.shareImage = template.shareImage;
        }
        return model;
    }

    /**
     * Like transformRewards, this returns an empty list for a null source and drops null
     * collections while keeping order.
     */
    private static List<CollectionModel> transformCollections(List<Collection> collectionList) {
        List<CollectionModel> collectionModelList = new ArrayList<>();
        if (collectionList != null) {
            for (Collection collection : collectionList) {
                CollectionModel model = transform(collection);
                if (model != null) {
                    collectionModelList.add(model);
                }
            }
        }
        return collectionModelList;
    }

    /**
     * Copies id, title and description; null gives null.
     */
    public static CollectionModel transform(Collection collection) {
        CollectionModel model = null;
        if (collection != null) {
            model = new CollectionModel();
            model.id = collection.id;
            model.title = collection.title;
            model.description = collection.description;
        }
        return model;
    }

    /**
     * Maps the event list's licenses with the same private License overload used for a user's
     * license and nextLicense. It returns an empty list for a null source and drops null entries.
     */
    private static List<LicenseModel> transformLicense(List<License> licenseList) {
        List<LicenseModel> licenseModelList = new ArrayList<>();
        if (licenseList != null) {
            for (License license : licenseList) {
                LicenseModel model = transform(license);
                if (model != null) {
                    licenseModelList.add(model);
                }
            }
        }
        return licenseModelList;
    }

    /**
     * Needs a non-null list, and unlike the other list helpers it does not skip null entries: a
     * null element would throw NullPointerException on the first field read. Every entry yields
     * exactly one model, so the output matches the input's size and order.
     */
    public static List<UserEventModel> transformEvents(List<UserEvent> userEventEntityList) {
        List<UserEventModel> userEventList = new ArrayList<>(userEventEntityList.size());
        for (UserEvent userEventEntity : userEventEntityList) {
            UserEventModel userEvent = new UserEventModel();
            // The league goes through transform(League) and the fantasy team through
            // transform(FantasyTeam); either gives null when missing.
            userEvent.league = ModelUtils.transform(userEventEntity.league);
            // realMoney, money and experience are mapped only when present, because transformMoney
            // and transformExperience call size() on their argument. When absent, the model keeps
            // whatever the UserEventModel constructor set.
            if (userEventEntity.realMoney != null) {
                userEvent.realMoney = ModelUtils.transformMoney(userEventEntity.realMoney);
            }
            if (userEventEntity.money != null) {
                userEvent.money = ModelUtils.transformMoney(userEventEntity.money);
            }
            if (userEventEntity.experience != null) {
                userEvent.experience = ModelUtils.transformExperience(userEventEntity.experience);
            }
            userEvent.fantasyTeam = ModelUtils.transform(userEventEntity.fantasyTeam);
            // Adding the model before the remaining assignments is harmless. The list holds a
            // reference to this same object, so the message, image and share fields set afterwards
            // still appear in it.
            userEventList.add(userEvent);
            userEvent.message = userEventEntity.message;
            userEvent.image = userEventEntity.image;
            userEvent.shareTitle = userEventEntity.shareTitle;
            userEvent.shareDescription = userEventEntity.shareDescription;

        }

        return userEventList;
    }

    /**
     * The nested user goes through transform(User), which pulls in that user's country, bonus,
     * licenses and achievements; the message and status are copied as given.
     */
    public static ChangeUserModel transform(ChangeUser changeUser) {
        ChangeUserModel changeUserModel = null;
        if (changeUser != null) {
            changeUserModel = new ChangeUserModel();
            changeUserModel.message = changeUser.message;
            changeUserModel.user = ModelUtils.transform(changeUser.user);
            changeUserModel.status = changeUser.status;
        }
        return changeUserModel;
    }

    /**
     * Copies only id, avatar, name, nickName, level, wins, favoriteClub, country, achievements and
     * color. There is no email, money or license data, unlike transform(User). achievements uses
     * transformAchievements, so it is always a list and never null.
     */
    public static PublicProfileModel transform(PublicProfile user) {
        PublicProfileModel userModel = null;
        if (user != null) {
            userModel = new PublicProfileModel();
            userModel.id = user.id;
            userModel.avatar = user.avatar;
            userModel.name = user.name;
            userModel.nickName = user.nickName;
            userModel.level = user.level;
            userModel.wins = user.wins;
            userModel.favoriteClub = ModelUtils.transform(user.favoriteClub);
            userModel.country = ModelUtils.transform(user.country);
            userModel.achievements = ModelUtils.transformAchievements(user.achievements);
            userModel.color = user.color;
        }
        return userModel;
    }

    /**
     * Copies only the title; null gives null.
     */
    public static RandomNameModel transform(RandomName changeUser) {
        RandomNameModel changeUserModel = null;
        if (changeUser != null) {
            changeUserModel = new RandomNameModel();
            changeUserModel.title = changeUser.title;
        }
        return changeUserModel;
    }

    /**
     * Returns an empty list for a null source and skips null entries, keeping the order of the
     * rest.
     */
    private static List<CanceledModel> transformCanceled(List<Canceled> canceledList) {
        List<CanceledModel> canceledModelList = new ArrayList<>();
        if (canceledList != null) {
            for (Canceled matchEntity : canceledList) {
                CanceledModel model = transform(matchEntity);
                if (model != null) {
                    canceledModelList.add(model);
                }
            }
        }
        return canceledModelList;
    }

    /**
     * Maps the cancelled league through transform(League) and the correction through the private
     * Correction overload. Either can come back null on its own without affecting the other.
     */
    public static CanceledModel transform(Canceled canceled) {
        CanceledModel model = null;
        if (canceled != null) {
            model = new CanceledModel();
            model.league = ModelUtils.transform(canceled.league);
            model.correction = transform(canceled.correction);
        }
        return model;
    }

    /**
     * Private, and reached only through transform(Canceled). Copies the correction's id,
     * description and creation time; null gives null.
     */
    private static CorrectionModel transform(Correction correction) {
        CorrectionModel model = null;
        if (correction != null) {
            model = new CorrectionModel();
            model.id = correction.id;
            model.description = correction.description;
            model.createdAt = correction.createdAt;
        }
        return model;
    }
}
