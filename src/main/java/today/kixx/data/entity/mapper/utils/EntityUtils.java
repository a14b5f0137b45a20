/*
 * Converts data-layer entity objects into domain objects through a set of static methods, most of
 * them overloads of transform. The overload chosen depends on the declared type of the argument.
 * Each single-object mapper returns null for a null entity. Otherwise it builds a fresh domain
 * object, copies fields one by one, and hands each nested entity to the matching overload. A
 * top-level call such as the EventList mapper can therefore walk a deep graph: user events,
 * leagues, users, achievements and tournaments. The list helpers never return null. They give an
 * empty list for a null input and drop elements whose mapping comes back null. League transactions
 * are the one exception in kind: they become presentation TransactionModel objects.
 */
package today.kixx.data.entity.mapper.utils;

import java.util.ArrayList;
import java.util.List;

import today.kixx.data.entity.AchievementEntity;
import today.kixx.data.entity.AggregateEntity;
import today.kixx.data.entity.BonusEntity;
import today.kixx.data.entity.CalculationFormatEntity;
import today.kixx.data.entity.CanceledEntity;
import today.kixx.data.entity.ChangeUserEntity;
import today.kixx.data.entity.CollectionEntity;
import today.kixx.data.entity.ColorsEntity;
import today.kixx.data.entity.CorrectionEntity;
import today.kixx.data.entity.CountryEntity;
import today.kixx.data.entity.EventListEntity;
import today.kixx.data.entity.ExperienceEntity;
import today.kixx.data.entity.FantasyPlayerEntity;
import today.kixx.data.entity.FantasyPlayerStatsEntity;
import today.kixx.data.entity.FantasyTeamEntity;
import today.kixx.data.entity.FeedbackEntity;
import today.kixx.data.entity.FilterTournamentEntity;
import today.kixx.data.entity.LeagueEntity;
import today.kixx.data.entity.LeagueTypeEntity;
import today.kixx.data.entity.LicenseEntity;
import today.kixx.data.entity.MatchEntity;
import today.kixx.data.entity.MatchEventEntity;
import today.kixx.data.entity.MessageEntity;
import today.kixx.data.entity.MoneyEntity;
import today.kixx.data.entity.PriceFormatEntity;
import today.kixx.data.entity.PublicProfileEntity;
import today.kixx.data.entity.RandomNameEntity;
import today.kixx.data.entity.RegulationEntity;
import today.kixx.data.entity.RewardEntity;
import today.kixx.data.entity.RulesEntity;
import today.kixx.data.entity.SportEntity;
import today.kixx.data.entity.StageEntity;
import today.kixx.data.entity.StatEntity;
import today.kixx.data.entity.TeamEntity;
import today.kixx.data.entity.TemplateEntity;
import today.kixx.data.entity.TournamentEntity;
import today.kixx.data.entity.TransactionEntity;
import today.kixx.data.entity.UserEntity;
import today.kixx.data.entity.UserEventEntity;
import today.kixx.data.entity.UserMoneyInfoEntity;
import today.kixx.data.entity.UserResultEntity;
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
import today.kixx.domain.Feedback;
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
import today.kixx.domain.Rules;
import today.kixx.domain.Sport;
import today.kixx.domain.Stage;
import today.kixx.domain.Stat;
import today.kixx.domain.Team;
import today.kixx.domain.Template;
import today.kixx.domain.Tournament;
import today.kixx.domain.Transaction;
import today.kixx.domain.User;
import today.kixx.domain.UserEvent;
import today.kixx.domain.UserMoneyInfo;
import today.kixx.domain.UserResult;
import today.kixx.presentation.model.TransactionModel;

/**
 * Has no fields, so every call depends only on its argument, and calls can be made in any order
 * without setup.
 */
public class EntityUtils {

    /**
     * Maps a user and its nested objects, returning null when the entity is null. Nested single
     * objects go through the overload that matches their declared type, so an absent nested entity
     * leaves the domain field null. Achievements always becomes a list, empty when the entity has
     * none.
     */
    public static User transform(UserEntity entity) {
        User model = null;
        if (entity != null) {
            // The id is passed to the constructor; every other field is assigned afterwards.
            model = new User(entity.id);
            model.avatar = entity.avatar;
            model.email = entity.email;
            model.name = entity.name;
            model.money = entity.money;
            model.level = entity.level;
            model.experience = entity.experience;
            model.experienceNextLevel = entity.experienceNextLevel;
            model.experiencePrevLevel = entity.experiencePrevLevel;
            model.active = entity.active;
            model.notification = entity.notification;
            model.language = entity.language;
            model.countTeams = entity.countTeams;
            model.wins = entity.wins;
            model.xpLastWeek = entity.xpLastWeek;
            model.nickName = entity.nickName;
            model.favoriteClub = transform(entity.favoriteClub);
            model.country = transform(entity.country);
            // Never null here, because transformAchievements turns a null list into an empty one.
            model.achievements = transformAchievements(entity.achievements);
            model.color = entity.color;
            model.advancedFeatures = entity.advancedFeatures;
            model.withdrawal = entity.withdrawal;
            model.opportunityToPlay = entity.opportunityToPlay;
            model.advancedFeaturesAndroid = entity.advancedFeaturesAndroid;
            // Unlike achievements, bonus stays null when the entity carries no bonus.
            model.bonus = transformBonus(entity.bonus);
            model.minimumDeposit = entity.minimumDeposit;
            model.minimalWithdrawalAmount = entity.minimalWithdrawalAmount;
            // Both licenses use the private License overload and are converted independently, so
            // either one may be null while the other is set.
            model.license = transform(entity.license);
            model.nextLicense = transform(entity.nextLicense);
        }
        return model;
    }

    /**
     * Converts a license list for the EventList mapper. The empty list created first is the result
     * for a null input, so callers never get null. Elements that map to null are left out: an
     * input of [a, null, b] yields two licenses.
     */
    private static List<License> transformLicense(List<LicenseEntity> entityList) {
        List<License> list = new ArrayList<>();
        if (entityList != null) {
            // Replacing the list only sets its capacity to the input size; it still starts empty
            // and grows as elements are added.
            list = new ArrayList<>(entityList.size());
            for (LicenseEntity entity : entityList) {
                License model = transform(entity);
                if (model != null) {
                    list.add(model);
                }
            }
        }
        return list;
    }

    /**
     * Flat field copy for a single license. It is private because only the User mapper and
     * transformLicense use it. It returns null for a null entity.
     */
    private static License transform(LicenseEntity entity) {
        License model = null;
        if (entity != null) {
            model = new License();
            model.id = entity.id;
            model.name = entity.name;
            model.createdAt = entity.createdAt;
            model.description = entity.description;
            model.month = entity.month;
            model.year = entity.year;
            model.shareTitle = entity.shareTitle;
            model.shareDescription = entity.shareDescription;
            model.shareImage = entity.shareImage;
        }

        return model;
    }


    /**
     * Named transformBonus rather than transform, but it follows the same rule: null in gives null
     * out, and otherwise the eight fields are copied as they are.
     */
    public static Bonus transformBonus(BonusEntity entity) {
        Bonus model = null;
        if (entity != null) {
            model = new Bonus();
            model.id = entity.id;
            model.code = entity.code;
            model.createdAt = entity.createdAt;
            model.expiredAt = entity.expiredAt;
            model.limit = entity.limit;
            model.percent = entity.percent;
            model.text = entity.text;
            model.title = entity.title;
        }
        return model;
    }

    /**
     * Copies the country fields into a new Country; the local names say club, but the values are
     * country data.
     */
    public static Country transform(CountryEntity clubEntity) {
        Country club = null;
        if (clubEntity != null) {
            club = new Country();
            club.id = clubEntity.id;
            club.name = clubEntity.name;
            club.iso2 = clubEntity.iso2;
            club.officialNameEn = clubEntity.officialNameEn;
            club.flag = clubEntity.flag;
        }
        return club;
    }


    /**
     * Maps an achievement together with its nested tournament; the tournament is null when the
     * entity has none. The local variable is called match, but it holds an Achievement.
     */
    public static Achievement transform(AchievementEntity entity) {
        Achievement match = null;
        if (entity != null) {
            match = new Achievement();
            match.id = entity.id;
            match.format = entity.format;
            match.month = entity.month;
            match.year = entity.year;
            match.tournamentId = entity.tournamentId;
            match.userId = entity.userId;
            match.createdAt = entity.createdAt;
            match.formatDate = entity.formatDate;
            match.title = entity.title;
            match.image = entity.image;
            // Goes through the Tournament overload, which copies only id, names, logos, sport id
            // and colors.
            match.tournament = transform(entity.tournament);

            match.message = entity.message;
            match.shareTitle = entity.shareTitle;
            match.shareDescription = entity.shareDescription;
            match.shareImage = entity.shareImage;
        }
        return match;
    }

    /**
     * Shared by the User and PublicProfile mappers, so both get the same rules: a null input gives
     * an empty list, and elements that map to null are skipped.
     */
    private static List<Achievement> transformAchievements(List<AchievementEntity> entityList) {
        List<Achievement> list = new ArrayList<>();
        if (entityList != null) {
            list = new ArrayList<>(entityList.size());
            for (AchievementEntity matchEntity : entityList) {
                Achievement match = transform(matchEntity);
                if (match != null) {
                    list.add(match);
                }
            }
        }
        return list;
    }

    /**
     * Copies the single message field; null in gives null out.
     */
    public static Message transform(MessageEntity entity) {
        Message model = null;
        if (entity != null) {
            model = new Message();
            model.message = entity.message;
        }
        return model;
    }


    /**
     * Copies the two rule fields as they are, without any nested conversion.
     */
    public static Rules transform(RulesEntity entity) {
        Rules model = null;
        if (entity != null) {
            model = new Rules();
            model.ampluas = entity.ampluas;
            model.arrangementRules = entity.arrangementRules;
        }
        return model;
    }

    /**
     * Builds a tournament from its id and copies its display fields; null in gives null out.
     */
    public static Tournament transform(TournamentEntity tournamentEntity) {
        Tournament tournament = null;
        if (tournamentEntity != null) {
            tournament = new Tournament(tournamentEntity.id);
            tournament.name = tournamentEntity.name;
            tournament.logo = tournamentEntity.logo;
            tournament.bigLogo = tournamentEntity.bigLogo;
            tournament.sportsId = tournamentEntity.sportsId;
            tournament.color = tournamentEntity.color;
            tournament.additionalColor = tournamentEntity.additionalColor;
        }
        return tournament;
    }

    /**
     * Maps a transaction, including its league. Because the League overload can pull in users,
     * matches and further transactions, a single transaction may carry a whole league graph.
     */
    public static Transaction transform(TransactionEntity entity) {
        Transaction model = null;
        if (entity != null) {
            model = new Transaction();
            model.createdAt = entity.createdAt;
            model.league = transform(entity.league);
            model.leagueId = entity.leagueId;
            model.newValue = entity.newValue;
            model.oldValue = entity.oldValue;
            model.type = entity.type;
        }
        return model;
    }


    /**
     * Maps a league and everything nested in it. Single nested objects go through their overloads
     * and are null when absent. Users, matches and transactions are mapped only when the entity
     * has them. When they are absent, the League object keeps whatever value its own class gives
     * those fields, rather than the empty list the helpers would return.
     */
    public static League transform(LeagueEntity leagueEntity) {
        League league = null;
        if (leagueEntity != null) {
            league = new League(leagueEntity.id);
            league.name = leagueEntity.name;
            league.cost = leagueEntity.cost;
            league.finish = leagueEntity.finish;
            league.start = leagueEntity.start;
            league.playersCountMax = leagueEntity.playersCountMax;
            league.usersCountMax = leagueEntity.usersCountMax;
            league.usersCount = leagueEntity.usersCount;
            // Without this guard, transformUsers would still return an empty list; the guard
            // decides whether the field is touched at all.
            if (leagueEntity.users != null) {
                league.users = transformUsers(leagueEntity.users);
            }
            if (leagueEntity.matches != null) {
                league.matches = transformMatches(leagueEntity.matches);
            }
            // Each of these six calls picks its overload from the declared type of the entity
            // field, and each yields null for a missing nested entity.
            league.tournament = transform(leagueEntity.tournament);
            league.fantasyTeam = transform(leagueEntity.fantasyTeam);
            league.leagueType = transform(leagueEntity.leagueType);
            league.priceFormat = transform(leagueEntity.priceFormat);
            league.calculationFormat = transform(leagueEntity.calculationFormat);
            league.regulation = transform(leagueEntity.regulation);
            league.description = leagueEntity.description;
            league.deadline = leagueEntity.deadline;
            league.status = leagueEntity.status;
            league.minLevel = leagueEntity.minLevel;
            league.maxLevel = leagueEntity.maxLevel;
            league.playersLimitFromTeam = leagueEntity.playersLimitFromTeam;
            league.fixPriceForWinner = leagueEntity.fixPriceForWinner;
            league.fixPricePrizeFund = leagueEntity.fixPricePrizeFund;
            league.addChance = leagueEntity.addChance;
            league.shortRules = leagueEntity.shortRules;
            league.fullRules = leagueEntity.fullRules;
            league.notice = leagueEntity.notice;
            league.recommended = leagueEntity.recommended;
            league.sport = transform(leagueEntity.sport);
            league.bank = leagueEntity.bank;
            league.totalPrize = leagueEntity.totalPrize;
            league.jackpot = leagueEntity.jackpot;
            league.userPlace = leagueEntity.userPlace;
            league.waitingForResults = leagueEntity.waitingForResults;
            league.winnersCount = leagueEntity.winnersCount;
            league.descriptionCalculationFormat = leagueEntity.descriptionCalculationFormat;
            league.special = leagueEntity.special;
            league.isPayed = leagueEntity.isPayed;
            // Transactions become presentation TransactionModel objects through
            // transformTransactionEntities, not domain Transaction objects through the Transaction
            // overload.
            if (leagueEntity.transactions != null) {
                league.transactions = transformTransactionEntities(leagueEntity.transactions);
            }
            league.feeAmount = leagueEntity.feeAmount;
            league.realBankAfterCommission = leagueEntity.realBankAfterCommission;

        }
        return league;
    }

    /**
     * Copies type, createdAt, newValue and oldValue into presentation models; league and leagueId
     * are not carried over. The list itself must not be null, because it is iterated without a
     * check; the League mapper checks it first. Null elements are skipped, so [t1, null] gives one
     * model.
     */
    private static List<TransactionModel> transformTransactionEntities(List<TransactionEntity> entities) {
        List<TransactionModel> transactionModels = new ArrayList<>();
        for (TransactionEntity entity : entities) {
            if (entity != null) {
                TransactionModel model = new TransactionModel();
                model.type = entity.type;
                model.createdAt = entity.createdAt;
                model.newValue = entity.newValue;
                model.oldValue = entity.oldValue;
                transactionModels.add(model);
            }
        }
        return transactionModels;
    }

    /**
     * Converts matches for the League mapper. A null input gives an empty list, and matches that
     * map to null are left out.
     */
    private static List<Match> transformMatches(List<MatchEntity> matches) {
        List<Match> list = new ArrayList<>();
        if (matches != null) {
            list = new ArrayList<>(matches.size());
            for (MatchEntity matchEntity : matches) {
                Match match = transform(matchEntity);
                if (match != null) {
                    list.add(match);
                }
            }
        }
        return list;
    }

    /**
     * Public list mapper for users. The result is never null, and each element goes through the
     * full User mapping, including achievements, licenses and bonus.
     */
    public static List<User> transformUsers(List<UserEntity> userEntityList) {
        List<User> list = new ArrayList<>();
        if (userEntityList != null) {
            list = new ArrayList<>(userEntityList.size());
            for (UserEntity userEntity : userEntityList) {
                User user = transform(userEntity);
                if (user != null) {
                    list.add(user);
                }
            }
        }
        return list;
    }

    /**
     * Flat copy of a fantasy team's fields, with no nested conversion; null in gives null out.
     */
    public static FantasyTeam transform(FantasyTeamEntity fantasyTeamEntity) {
        FantasyTeam fantasyTeam = null;
        if (fantasyTeamEntity != null) {
            fantasyTeam = new FantasyTeam();
            fantasyTeam.id = fantasyTeamEntity.id;
            fantasyTeam.countPlayers = fantasyTeamEntity.countPlayers;
            fantasyTeam.percent = fantasyTeamEntity.percent;
            fantasyTeam.allUsers = fantasyTeamEntity.allUsers;
            fantasyTeam.prize = fantasyTeamEntity.prize;
            fantasyTeam.xp = fantasyTeamEntity.xp;
            fantasyTeam.place = fantasyTeamEntity.place;
            fantasyTeam.fantasyPoints = fantasyTeamEntity.fantasyPoints;
            fantasyTeam.leagueId = fantasyTeamEntity.leagueId;
            fantasyTeam.userId = fantasyTeamEntity.userId;
            fantasyTeam.realMoney = fantasyTeamEntity.realMoney;
        }
        return fantasyTeam;
    }

    /**
     * Like the Regulation, PriceFormat, CalculationFormat and Sport mappers below, it passes the
     * id to the constructor and then copies only the name.
     */
    public static LeagueType transform(LeagueTypeEntity leagueTypeEntity) {
        LeagueType leagueType = null;
        if (leagueTypeEntity != null) {
            leagueType = new LeagueType(leagueTypeEntity.id);
            leagueType.name = leagueTypeEntity.name;
        }
        return leagueType;
    }


    /**
     * Id through the constructor plus name; null in gives null out.
     */
    public static Regulation transform(RegulationEntity regulationEntity) {
        Regulation regulation = null;
        if (regulationEntity != null) {
            regulation = new Regulation(regulationEntity.id);
            regulation.name = regulationEntity.name;
        }
        return regulation;
    }

    /**
     * Id through the constructor plus name; null in gives null out.
     */
    public static PriceFormat transform(PriceFormatEntity priceFormatEntity) {
        PriceFormat priceFormat = null;
        if (priceFormatEntity != null) {
            priceFormat = new PriceFormat(priceFormatEntity.id);
            priceFormat.name = priceFormatEntity.name;
        }
        return priceFormat;
    }

    /**
     * Id through the constructor plus name; null in gives null out.
     */
    public static CalculationFormat transform(CalculationFormatEntity calculationFormattEntity) {
        CalculationFormat calculationFormat = null;
        if (calculationFormattEntity != null) {
            calculationFormat = new CalculationFormat(calculationFormattEntity.id);
            calculationFormat.name = calculationFormattEntity.name;
        }
        return calculationFormat;
    }

    /**
     * Id through the constructor plus name; null in gives null out.
     */
    public static Sport transform(SportEntity sportEntity) {
        Sport sport = null;
        if (sportEntity != null) {
            sport = new Sport(sportEntity.id);
            sport.name = sportEntity.name;
        }
        return sport;
    }


    /**
     * Maps a team and its colors. The colors are null when the entity has none, because the Colors
     * overload returns null for null.
     */
    public static Team transform(TeamEntity teamEntity) {
        Team team = null;
        if (teamEntity != null) {
            team = new Team(teamEntity.id);
            team.name = teamEntity.name;
            team.logo = teamEntity.logo;
            team.bigLogo = teamEntity.bigLogo;
            team.colors = transform(teamEntity.colors);
        }
        return team;
    }

    /**
     * Both teams use the Team overload and are converted separately, so one side can be null while
     * the other is set. Goals and time fields are copied as they are.
     */
    public static Match transform(MatchEntity matchEntity) {
        Match match = null;
        if (matchEntity != null) {
            match = new Match(matchEntity.id);
            match.startTime = matchEntity.startTime;
            match.status = matchEntity.status;
            match.team1 = transform(matchEntity.team1);
            match.team2 = transform(matchEntity.team2);
            match.team1Goals = matchEntity.team1Goals;
            match.team2Goals = matchEntity.team2Goals;
            match.formatStartTime = matchEntity.formatStartTime;
            match.isHome = matchEntity.isHome;
        }
        return match;
    }

    /**
     * Copies the event type, subtype and minute; null in gives null out.
     */
    public static MatchEvent transform(MatchEventEntity eventEntity) {
        MatchEvent matchEvent = null;
        if (eventEntity != null) {
            matchEvent = new MatchEvent();
            matchEvent.eventSubtype = eventEntity.eventSubtype;
            matchEvent.eventType = eventEntity.eventType;
            matchEvent.minute = eventEntity.minute;
        }
        return matchEvent;
    }

    /**
     * Copies the two color values; null in gives null out.
     */
    public static Colors transform(ColorsEntity colorsEntity) {
        Colors colors = null;
        if (colorsEntity != null) {
            colors = new Colors();
            colors.color1 = colorsEntity.color1;
            colors.color2 = colorsEntity.color2;
        }
        return colors;
    }

    /**
     * Maps a result row along with the full user it belongs to, so the result also carries that
     * user's achievements, licenses and bonus.
     */
    public static UserResult transform(UserResultEntity userResultEntity) {
        UserResult userResult = null;
        if (userResultEntity != null) {
            userResult = new UserResult();
            userResult.id = userResultEntity.id;
            userResult.userId = userResultEntity.userId;
            userResult.leagueId = userResultEntity.leagueId;
            userResult.points = userResultEntity.points;
            userResult.place = userResultEntity.place;
            userResult.prize = userResultEntity.prize;
            userResult.realMoney = userResultEntity.realMoney;
            userResult.user = transform(userResultEntity.user);
        }
        return userResult;
    }


    /**
     * Maps a fantasy player with nested team and stats. Each nested object is null when absent,
     * and the team brings its own colors.
     */
    public static FantasyPlayer transform(FantasyPlayerEntity fantasyPlayerEntity) {
        FantasyPlayer fantasyPlayer = null;
        if (fantasyPlayerEntity != null) {
            fantasyPlayer = new FantasyPlayer();
            fantasyPlayer.id = fantasyPlayerEntity.id;
            fantasyPlayer.title = fantasyPlayerEntity.title;
            fantasyPlayer.firstName = fantasyPlayerEntity.firstName;
            fantasyPlayer.secondName = fantasyPlayerEntity.secondName;
            fantasyPlayer.shortTitle = fantasyPlayerEntity.shortTitle;
            fantasyPlayer.citizenship = fantasyPlayerEntity.citizenship;
            fantasyPlayer.height = fantasyPlayerEntity.height;
            fantasyPlayer.weight = fantasyPlayerEntity.weight;
            fantasyPlayer.photo = fantasyPlayerEntity.photo;
            fantasyPlayer.bigPhoto = fantasyPlayerEntity.bigPhoto;
            fantasyPlayer.mark = fantasyPlayerEntity.mark;
            fantasyPlayer.birthday = fantasyPlayerEntity.birthday;
            fantasyPlayer.team = transform(fantasyPlayerEntity.team);
            fantasyPlayer.ampluaId = fantasyPlayerEntity.ampluaId;
            fantasyPlayer.fantasyPoint = fantasyPlayerEntity.fantasyPoint;
            // Uses the FantasyPlayerStats overload, which copies per-match figures only and
            // converts nothing nested.
            fantasyPlayer.stats = transform(fantasyPlayerEntity.stats);
        }
        return fantasyPlayer;
    }

    /**
     * Flat copy of aggregated totals and averages; null in gives null out.
     */
    public static Aggregate transform(AggregateEntity entity) {
        Aggregate model = null;
        if (entity != null) {
            model = new Aggregate();
            model.avgFantasyPoints = entity.avgFantasyPoints;
            model.avgPoints = entity.avgPoints;
            model.goalAndPass = entity.goalAndPass;
            model.goalPasses = entity.goalPasses;
            model.goals = entity.goals;
            model.sumFantasyPoints = entity.sumFantasyPoints;
            model.totalPoints = entity.totalPoints;
            model.avgConceded = entity.avgConceded;
            model.cleanSheet = entity.cleanSheet;
        }
        return model;
    }

    /**
     * Maps a stat row, with its id going to the constructor. The nested match is converted through
     * the Match overload, which also converts both teams.
     */
    public static Stat transform(StatEntity entity) {
        Stat model = null;
        if (entity != null) {
            model = new Stat(entity.id);
            model.fantasyPoints = entity.fantasyPoints;
            model.goalAndPass = entity.goalAndPass;
            model.goalPasses = entity.goalPasses;
            model.goals = entity.goals;
            model.match = transform(entity.match);
            model.matchId = entity.matchId;
            model.goals = entity.goals;
            model.minutesPlayed = entity.minutesPlayed;
            model.penalty = entity.penalty;
            model.penaltyPercent = entity.penaltyPercent;
            model.redCards = entity.redCards;
            model.yellowCards = entity.yellowCards;
            model.cleanSheet = entity.cleanSheet;
            model.penaltyMissed = entity.penaltyMissed;
            model.gkPenaltySaves = entity.gkPenaltySaves;
        }
        return model;
    }

    /**
     * The tournaments field is assigned as it is, without going through any mapper in this class,
     * unlike most nested values here.
     */
    public static FilterTournament transform(FilterTournamentEntity filterTournamentEntity) {
        FilterTournament filterTournament = null;
        if (filterTournamentEntity != null) {
            filterTournament = new FilterTournament();
            filterTournament.name = filterTournamentEntity.name;
            filterTournament.tournaments = filterTournamentEntity.tournaments;
            filterTournament.color = filterTournamentEntity.color;
            filterTournament.additionalColor = filterTournamentEntity.additionalColor;
        }
        return filterTournament;
    }


    /**
     * Copies only the status; null in gives null out.
     */
    public static Feedback transform(FeedbackEntity result) {
        Feedback feedback = null;
        if (result != null) {
            feedback = new Feedback();
            feedback.status = result.status;
        }
        return feedback;
    }

    /**
     * Entry point for an event feed. Stage is a single object and stays null when absent. The five
     * list fields are built by helpers, so each is a list, possibly empty, and never null.
     */
    public static EventList transform(EventListEntity entity) {
        EventList events = null;
        if (entity != null) {
            events = new EventList();
            events.stage = transform(entity.stage);
            events.popupEmail = entity.popupEmail;
            events.popupRegistration = entity.popupRegistration;
            // transformEvents is the one list helper here that does not skip null elements; see
            // its own rules.
            events.eventList = transformEvents(entity.eventList);
            events.rewards = transformRewards(entity.rewards);
            events.canceled = transformCanceled(entity.canceled);
            events.license = transformLicense(entity.license);
            events.collections = transformCollections(entity.collections);
        }
        return events;
    }

    /**
     * Converts rewards without presizing the list. A null input still gives an empty list, and
     * rewards that map to null are dropped.
     */
    private static List<Reward> transformRewards(List<RewardEntity> entityList) {
        List<Reward> collectionList = new ArrayList<>();
        if (entityList != null) {
            for (RewardEntity entity : entityList) {
                Reward model = transform(entity);
                if (model != null) {
                    collectionList.add(model);
                }
            }
        }
        return collectionList;
    }

    /**
     * Maps a reward and its template; the template is null when absent. Private, because only
     * transformRewards calls it.
     */
    private static Reward transform(RewardEntity entity) {
        Reward model = null;
        if (entity != null) {
            model = new Reward();
            model.id = entity.id;
            model.month = entity.month;
            model.year = entity.year;
            model.templateId = entity.templateId;
            model.userId = entity.userId;
            model.createdAt = entity.createdAt;
            model.template = transform(entity.template);
            model.shareTitle = entity.shareTitle;
            model.shareDescription = entity.shareDescription;
            model.shareImage = entity.shareImage;
        }
        return model;
    }

    /**
     * Flat copy of a reward template's fields; null in gives null out.
     */
    private static Template transform(TemplateEntity entity) {
        Template model = null;
        if (entity != null) {
            model = new Template();
            model.code = entity.code;
            model.createdAt = entity.createdAt;
            model.description = entity.description;
            model.hidden = entity.hidden;
            model.id = entity.id;
            model.image = entity.image;
            model.repeatable = entity.repeatable;
            model.shareImage = entity.shareImage;
            model.title = entity.title;
            model.type = entity.type;
        }
        return model;
    }

    /**
     * Same rules as transformRewards: a null input gives an empty list, null results are skipped,
     * and there is no presizing.
     */
    private static List<Collection> transformCollections(List<CollectionEntity> entityList) {
        List<Collection> collectionList = new ArrayList<>();
        if (entityList != null) {
            for (CollectionEntity entity : entityList) {
                Collection model = transform(entity);
                if (model != null) {
                    collectionList.add(model);
                }
            }
        }
        return collectionList;
    }

    /**
     * Copies id, title and description; null in gives null out.
     */
    public static Collection transform(CollectionEntity entity) {
        Collection model = null;
        if (entity != null) {
            model = new Collection();
            model.id = entity.id;
            model.title = entity.title;
            model.description = entity.description;
        }
        return model;
    }

    /**
     * Builds one UserEvent per element, so the output is as long as the input. Elements are never
     * dropped and must not be null, because their fields are read without a check. A null list
     * still gives an empty result.
     */
    public static List<UserEvent> transformEvents(List<UserEventEntity> userEventEntityList) {
        List<UserEvent> userEventList = new ArrayList<>();
        if (userEventEntityList != null) {
            userEventList = new ArrayList<>(userEventEntityList.size());
            for (UserEventEntity userEventEntity : userEventEntityList) {
                UserEvent userEvent = new UserEvent();
                userEvent.league = transform(userEventEntity.league);
                // The guards on money, realMoney and experience leave those fields at the
                // UserEvent default when the entity has none, instead of setting an empty list.
                if (userEventEntity.money != null) {
                    userEvent.money = transformMoney(userEventEntity.money);
                }
                if (userEventEntity.realMoney != null) {
                    userEvent.realMoney = transformMoney(userEventEntity.realMoney);
                }
                if (userEventEntity.experience != null) {
                    userEvent.experience = transformExperience(userEventEntity.experience);
                }
                userEvent.fantasyTeam = transform(userEventEntity.fantasyTeam);
                // The event is added before its message, image and share fields are set. This
                // still works because the list holds the same object, so the later assignments
                // show up in the result.
                userEventList.add(userEvent);
                userEvent.message = userEventEntity.message;
                userEvent.image = userEventEntity.image;
                userEvent.shareTitle = userEventEntity.shareTitle;
                userEvent.shareDescription = userEventEntity.shareDescription;
            }
        }
        return userEventList;
    }

    /**
     * Copies the level bounds and share data for the current stage; null in gives null out.
     */
    public static Stage transform(StageEntity entity) {
        Stage stage = null;
        if (entity != null) {
            stage = new Stage();
            stage.levelNext = entity.levelNext;
            stage.levelPrev = entity.levelPrev;
            stage.image = entity.image;
            stage.shareTitle = entity.shareTitle;
            stage.shareDescription = entity.shareDescription;
        }
        return stage;
    }


    /**
     * Copies one balance change, with old and new values, time and type; null in gives null out.
     */
    public static Money transform(MoneyEntity entity) {
        Money money = null;
        if (entity != null) {
            money = new Money();
            money.oldValue = entity.oldValue;
            money.newValue = entity.newValue;
            money.createdAt = entity.createdAt;
            money.type = entity.type;
        }
        return money;
    }


    /**
     * Like the Money mapper, but it also carries a message; null in gives null out.
     */
    public static Experience transform(ExperienceEntity entity) {
        Experience experience = null;
        if (entity != null) {
            experience = new Experience();
            experience.oldValue = entity.oldValue;
            experience.newValue = entity.newValue;
            experience.createdAt = entity.createdAt;
            experience.type = entity.type;
            experience.message = entity.message;
        }
        return experience;
    }

    /**
     * Public list mapper for money changes. A null input gives an empty list, and null elements
     * are dropped.
     */
    public static List<Money> transformMoney(List<MoneyEntity> moneyEntities) {
        List<Money> moneys = new ArrayList<>();
        if (moneyEntities != null) {
            moneys = new ArrayList<>(moneyEntities.size());
            for (MoneyEntity moneyEntity : moneyEntities) {
                Money money = transform(moneyEntity);
                if (money != null) {
                    moneys.add(money);
                }
            }
        }
        return moneys;
    }

    /**
     * Public list mapper for experience changes, with the same rules as transformMoney: never
     * null, and null elements are skipped.
     */
    public static List<Experience> transformExperience(List<ExperienceEntity> experienceEntities) {
        List<Experience> experiences = new ArrayList<>();
        if (experienceEntities != null) {
            experiences = new ArrayList<>(experienceEntities.size());
            for (ExperienceEntity experienceEntity : experienceEntities) {
                Experience experience = transform(experienceEntity);
                if (experience != null) {
                    experiences.add(experience);
                }
            }
        }
        return experiences;
    }


    /**
     * Flat copy of one player's per-match statistics; null in gives null out.
     */
    public static FantasyPlayerStats transform(FantasyPlayerStatsEntity fantasyPlayerStatsEntity) {
        FantasyPlayerStats fantasyPlayerStats = null;
        if (fantasyPlayerStatsEntity != null) {
            fantasyPlayerStats = new FantasyPlayerStats();
            fantasyPlayerStats.matchId = fantasyPlayerStatsEntity.matchId;
            fantasyPlayerStats.minutesPlayed = fantasyPlayerStatsEntity.minutesPlayed;
            fantasyPlayerStats.minutesStarted = fantasyPlayerStatsEntity.minutesStarted;
            fantasyPlayerStats.goals = fantasyPlayerStatsEntity.goals;
            fantasyPlayerStats.goalAndPass = fantasyPlayerStatsEntity.goalAndPass;
            fantasyPlayerStats.goalPasses = fantasyPlayerStatsEntity.goalPasses;
            fantasyPlayerStats.penalty = fantasyPlayerStatsEntity.penalty;
            fantasyPlayerStats.yellowCards = fantasyPlayerStatsEntity.yellowCards;
            fantasyPlayerStats.redCards = fantasyPlayerStatsEntity.redCards;
            fantasyPlayerStats.saves = fantasyPlayerStatsEntity.saves;
            fantasyPlayerStats.gkPenaltySaves = fantasyPlayerStatsEntity.gkPenaltySaves;
            fantasyPlayerStats.penaltyAll = fantasyPlayerStatsEntity.penaltyAll;
            fantasyPlayerStats.teamId = fantasyPlayerStatsEntity.teamId;
            fantasyPlayerStats.penaltyMissed = fantasyPlayerStatsEntity.penaltyMissed;
            fantasyPlayerStats.cleanSheet = fantasyPlayerStatsEntity.cleanSheet;
            fantasyPlayerStats.conceded = fantasyPlayerStatsEntity.conceded;
        }
        return fantasyPlayerStats;
    }

    /**
     * Wraps the outcome of a user change: message, status and the updated user, mapped in full.
     * The user is null when the entity has none.
     */
    public static ChangeUser transform(ChangeUserEntity changeUserEntity) {
        ChangeUser changeUser = null;
        if (changeUserEntity != null) {
            changeUser = new ChangeUser();
            changeUser.message = changeUserEntity.message;
            changeUser.user = transform(changeUserEntity.user);
            changeUser.status = changeUserEntity.status;
        }
        return changeUser;
    }


    /**
     * A reduced view of a user. It has the same nested handling as the User mapper for
     * favoriteClub, country and achievements, but no money, license or bonus data.
     */
    public static PublicProfile transform(PublicProfileEntity publicProfileEntity) {
        PublicProfile publicProfile = null;
        if (publicProfileEntity != null) {
            publicProfile = new PublicProfile();
            publicProfile.id = publicProfileEntity.id;
            publicProfile.avatar = publicProfileEntity.avatar;
            publicProfile.name = publicProfileEntity.name;
            publicProfile.level = publicProfileEntity.level;
            publicProfile.wins = publicProfileEntity.wins;
            publicProfile.nickName = publicProfileEntity.nickName;
            publicProfile.favoriteClub = transform(publicProfileEntity.favoriteClub);
            publicProfile.country = transform(publicProfileEntity.country);
            // Always a list, because transformAchievements never returns null.
            publicProfile.achievements = transformAchievements(publicProfileEntity.achievements);
            publicProfile.color = publicProfileEntity.color;
        }
        return publicProfile;
    }

    /**
     * Copies only the title; null in gives null out.
     */
    public static RandomName transform(RandomNameEntity randomNameEntity) {
        RandomName randomName = null;
        if (randomNameEntity != null) {
            randomName = new RandomName();
            randomName.title = randomNameEntity.title;
        }
        return randomName;
    }

    /**
     * Copies the three money figures; null in gives null out.
     */
    public static UserMoneyInfo transform(UserMoneyInfoEntity userMoneyInfoEntity) {
        UserMoneyInfo userMoneyInfo = null;
        if (userMoneyInfoEntity != null) {
            userMoneyInfo = new UserMoneyInfo();
            userMoneyInfo.cash = userMoneyInfoEntity.cash;
            userMoneyInfo.withdrawalLimit = userMoneyInfoEntity.withdrawalLimit;
            userMoneyInfo.atStake = userMoneyInfoEntity.atStake;
        }
        return userMoneyInfo;
    }

    /**
     * Converts canceled entries for the EventList mapper. A null input gives an empty list, and
     * null elements are skipped, since the Canceled overload maps them to null.
     */
    private static List<Canceled> transformCanceled(List<CanceledEntity> canceledEntityList) {
        List<Canceled> canceledList = new ArrayList<>();
        if (canceledEntityList != null) {
            canceledList = new ArrayList<>(canceledEntityList.size());
            for (CanceledEntity entity : canceledEntityList) {
                Canceled match = transform(entity);
                if (match != null) {
                    canceledList.add(match);
                }
            }
        }
        return canceledList;
    }

    /**
     * Pairs a league, mapped in full with all its nested data, with the correction that applies to
     * it. Either part is null when the entity lacks it.
     */
    public static Canceled transform(CanceledEntity canceledEntity) {
        Canceled canceled = null;
        if (canceledEntity != null) {
            canceled = new Canceled();
            canceled.league = transform(canceledEntity.league);
            canceled.correction = transform(canceledEntity.correction);
        }
        return canceled;
    }

    /**
     * Copies id, description and time of a correction. Private, because only the Canceled mapper
     * uses it.
     */
    private static Correction transform(CorrectionEntity correctionEntity) {
        Correction correction = null;
        if (correctionEntity != null) {
            correction = new Correction();
            correction.id = correctionEntity.id;
            correction.description = correctionEntity.description;
            correction.createdAt = correctionEntity.createdAt;
        }
        return correction;
    }
}
