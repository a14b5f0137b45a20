/*
 * Plain stand-in of the game's REST server for tests and the start command (the real server
 * cannot be had). The in-memory state, loaded from seed.json beside this class, and the game rules
 * that change it: accounts and sessions, leagues and the fantasy teams entered in them, balances
 * and their transactions.
 *
 * Times in the seed are hours relative to the moment of loading, so the open leagues are always
 * in the future. What the seed does not spell out is derived from it deterministically: each
 * finished match's per-player statistics (from its score), the teams of the seeded entrants
 * (picked within the rules), standings, prizes and the entry-fee and prize transactions.
 */
package today.kixx.stub.api;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class State {

    // ---- shapes of the seed (Gson reads snake_case keys into these camelCase fields) ----

    static final class Seed {
        Rules rules;
        List<JsonObject> tournaments;
        List<JsonObject> menu;
        List<JsonObject> countries;
        List<Team> teams;
        List<Match> matches;
        List<League> leagues;
        List<User> users;
        List<News> news;
        List<JsonObject> collections;
        List<BonusCode> bonusCodes;
        List<JsonObject> informers;
        List<String> teamNames;
    }

    static final class Rules {
        Map<String, String> ampluas;
        /** Slots per role (1 goalkeeper .. 4 forward) by team size; role 5 is the free slots for any outfield role. */
        Map<String, Map<String, Integer>> arrangementRules;
        /** Stars a team of each size may spend on player marks. */
        Map<String, Integer> starBudget;
    }

    static final class Team {
        int id;
        String name;
        int tournamentId;
        List<String> colors;
        /** [first name, second name, role, mark] */
        List<JsonArray> players;
        transient List<Player> squad = new ArrayList<>();
    }

    static final class Player {
        int id;
        String firstName;
        String secondName;
        int ampluaId;
        int mark;
        Team team;
        /** Statistics of each finished match the player's team played, by match id. */
        final Map<Integer, Stat> stats = new LinkedHashMap<>();
    }

    static final class Stat {
        int matchId;
        int teamId;
        int minuteStarted;
        int minutesPlayed;
        int goals;
        int goalPasses;
        int conceded;
        int cleanSheet;
        int yellowCards;
        int redCards;
        int saves;
        int gkPenaltySaves;
        int penalty;
        int penaltyMissed;
        int penaltyAll;
        int points;
    }

    static final class Match {
        int id;
        int tournamentId;
        int team1;
        int team2;
        int startH;
        /** Score [team1, team2]; absent while the match is still to be played. */
        List<Integer> goals;
        transient long startTime;

        boolean finished() {
            return goals != null;
        }
    }

    static final class League {
        int id;
        int tournamentId;
        String name;
        int playersCountMax;
        /** 1 open for entries, 2 running, 3 finished, 4 and 5 finished and closed. */
        int status;
        int playersLimitFromTeam;
        List<Integer> matches;
        int startH;
        int deadlineH;
        int finishH;
        int usersCountMax;
        int winnersCount;
        int cost;
        int feeAmount;
        int isPayed;
        int recommended;
        int defaultInTournament;
        int minLevel;
        int maxLevel;
        int addChance;
        JsonObject leagueType;
        List<Integer> entrants;
        /** Entrants whose seeded team is not complete: user id to number of players picked. */
        Map<String, Integer> partial;
        /** Entrants whose seeded team is the best the finished matches allow (the seeded winners). */
        List<Integer> best;
        transient long start;
        transient long deadline;
        transient long finish;
    }

    static final class User {
        int id;
        String email;
        String password;
        String name;
        String nickname;
        String color;
        String avatar;
        int experience;
        int xpLastWeek;
        int money;
        int cash;
        int withdrawalLimit;
        int minimumDeposit;
        int minimalWithdrawalAmount;
        int notification;
        int advancedFeatures;
        int advancedFeaturesAndroid;
        int withdrawal;
        int opportunityToPlay;
        int countryId;
        int favoriteClubId;
        String language;
        JsonObject license;
        JsonObject nextLicense;
        List<JsonObject> achievements;
        List<RewardSeed> rewards;
        List<TxSeed> transactions;
        EventsSeed events;
        int lastEventsH;
        transient long lastEventsDate;
        transient final List<Transaction> txs = new ArrayList<>();
        transient final Set<Integer> hiddenInformers = new HashSet<>();
        transient final Set<String> usedCodes = new HashSet<>();
        /** The deposit bonus the user activated, as a BonusEntity. */
        transient JsonObject bonus;
        /** A visitor who entered a league in the first-run tour before signing up. */
        transient boolean guest;

        /** Level from experience: level L spans 50*(L-1)*L .. 50*L*(L+1) experience. */
        int level() {
            int l = 1;
            while (experience >= 50 * l * (l + 1)) {
                l++;
            }
            return l;
        }

        boolean moneyUser() {
            return advancedFeatures == 1;
        }
    }

    static final class RewardSeed {
        int id;
        int templateId;
        int hoursAgo;
    }

    static final class TxSeed {
        String currency;
        int type;
        int amount;
        int hoursAgo;
    }

    static final class EventsSeed {
        JsonObject stage;
        List<EventItem> items;
    }

    static final class EventItem {
        int leagueId;
        String message;
        List<Integer> experience;
        int hoursAgo;
    }

    static final class News {
        int id;
        int tournamentId;
        String title;
        String content;
        int hoursAgo;
        List<Integer> players;
        String source;
        String link;
        int injury;
        int transfer;
        int disqualification;
        int possibleInjOrDsq;
        transient long createdAt;
    }

    static final class BonusCode {
        String code;
        int amount;
        boolean expired;
        JsonObject bonus;
    }

    static final class FantasyTeam {
        int id;
        int leagueId;
        int userId;
        List<Integer> players = new ArrayList<>();
        int isNew;
        long createdAt;
    }

    static final class Transaction {
        int userId;
        /** "kixx" (game points, User.money) or "money" (real money, User.cash). */
        String currency;
        int type;
        long createdAt;
        int oldValue;
        int newValue;
        int leagueId;
        /** Seeded amounts are applied in time order at load; later ones when they happen. */
        transient int delta;
    }

    // ---- the state ----

    final long now = System.currentTimeMillis() / 1000;
    final String imageBase;
    Rules rules;
    final Map<Integer, JsonObject> tournaments = new LinkedHashMap<>();
    List<JsonObject> menu;
    List<JsonObject> countries;
    List<JsonObject> collections;
    List<JsonObject> informers;
    List<String> teamNames;
    final Map<Integer, Team> teams = new LinkedHashMap<>();
    final Map<Integer, Player> players = new LinkedHashMap<>();
    final Map<Integer, Match> matches = new LinkedHashMap<>();
    final Map<Integer, League> leagues = new LinkedHashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, FantasyTeam> fantasyTeams = new LinkedHashMap<>();
    final List<News> news = new ArrayList<>();
    final Map<String, BonusCode> codes = new HashMap<>();
    /** Session token to user id. */
    final Map<String, Integer> sessions = new HashMap<>();
    /** "vk:token", "facebook:token", "twitter:token" to the user created for it. */
    final Map<String, Integer> socialUsers = new HashMap<>();
    /** E-mail to the token of the password-reset e-mail sent to it. */
    final Map<String, String> resetTokens = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    /** Uploaded avatars by path under /img/. */
    final Map<String, Req.Part> images = new HashMap<>();
    private final SecureRandom tokens = new SecureRandom();
    private int nextUserId;
    private int nextTeamId = 1;

    private State(int port) {
        imageBase = "http://localhost:" + port + "/img/";
    }

    static State load(int port) {
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        Seed seed;
        try (InputStream in = State.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json is not on the class path (stubs/api/resources)");
            }
            seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        State s = new State(port);
        s.fill(seed);
        return s;
    }

    private void fill(Seed seed) {
        rules = seed.rules;
        seed.tournaments.forEach(t -> tournaments.put(t.get("id").getAsInt(), t));
        menu = seed.menu;
        countries = seed.countries;
        collections = seed.collections;
        informers = seed.informers;
        teamNames = seed.teamNames;
        for (Team t : seed.teams) {
            teams.put(t.id, t);
            for (int i = 0; i < t.players.size(); i++) {
                JsonArray a = t.players.get(i);
                Player p = new Player();
                p.id = t.id * 100 + i + 1;
                p.firstName = a.get(0).getAsString();
                p.secondName = a.get(1).getAsString();
                p.ampluaId = a.get(2).getAsInt();
                p.mark = a.get(3).getAsInt();
                p.team = t;
                t.squad.add(p);
                players.put(p.id, p);
            }
        }
        for (Match m : seed.matches) {
            m.startTime = now + m.startH * 3600L;
            matches.put(m.id, m);
            if (m.finished()) {
                Random r = new Random(m.id * 7919L);
                playSide(m, teams.get(m.team1), m.goals.get(0), m.goals.get(1), r);
                playSide(m, teams.get(m.team2), m.goals.get(1), m.goals.get(0), r);
            }
        }
        for (News n : seed.news) {
            n.createdAt = now - n.hoursAgo * 3600L;
            news.add(n);
        }
        for (BonusCode c : seed.bonusCodes) {
            codes.put(c.code.toUpperCase(), c);
        }
        for (User u : seed.users) {
            users.put(u.id, u);
            nextUserId = Math.max(nextUserId, u.id + 1);
            u.lastEventsDate = u.lastEventsH == 0 ? 0 : now - u.lastEventsH * 3600L;
            if (u.transactions != null) {
                for (TxSeed t : u.transactions) {
                    seedTx(u, t.currency, t.type, t.amount, 0, now - t.hoursAgo * 3600L);
                }
            }
        }
        for (League l : seed.leagues) {
            l.start = now + l.startH * 3600L;
            l.deadline = now + l.deadlineH * 3600L;
            l.finish = now + l.finishH * 3600L;
            leagues.put(l.id, l);
            Random r = new Random(l.id * 1000L);
            for (int i = 0; i < l.entrants.size(); i++) {
                User u = users.get(l.entrants.get(i));
                FantasyTeam ft = newTeam(l, u, l.start - 3 * 24 * 3600L + i * 600L);
                List<Player> picked = l.best != null && l.best.contains(u.id) ? best(l, r) : complete(l, new ArrayList<>(), r);
                Integer partial = l.partial == null ? null : l.partial.get(String.valueOf(u.id));
                for (Player p : picked.subList(0, partial == null ? picked.size() : partial)) {
                    ft.players.add(p.id);
                }
                ft.isNew = partial == null ? 0 : 1;
                if (l.cost > 0) {
                    seedTx(u, currency(l), l.isPayed == 1 ? 1 : 3, -l.cost, l.id, ft.createdAt);
                }
            }
        }
        for (League l : leagues.values()) {
            if (l.status >= 3) {
                List<FantasyTeam> ranked = ranked(l);
                for (int i = 0; i < ranked.size(); i++) {
                    int prize = prize(l, i + 1);
                    if (prize > 0) {
                        seedTx(users.get(ranked.get(i).userId), currency(l), l.isPayed == 1 ? 3 : 5, prize, l.id, l.finish + 3600);
                    }
                }
            }
        }
        // Seeded balances are the opening ones; the seeded history is applied in time order.
        for (User u : users.values()) {
            u.txs.sort(Comparator.comparingLong(t -> t.createdAt));
            for (Transaction t : u.txs) {
                t.oldValue = "kixx".equals(t.currency) ? u.money : u.cash;
                t.newValue = t.oldValue + t.delta;
                if ("kixx".equals(t.currency)) {
                    u.money = t.newValue;
                } else {
                    u.cash = t.newValue;
                }
            }
        }
    }

    /**
     * One side of a finished match: who played how long, who scored and assisted (the side's
     * goals), cards, saves, conceded goals and clean sheets, and the fantasy points for all that.
     */
    private void playSide(Match m, Team team, int goalsFor, int goalsAgainst, Random r) {
        List<Player> squad = team.squad;
        Map<Player, Stat> side = new LinkedHashMap<>();
        Player keeper = r.nextDouble() < 0.85 ? squad.get(0) : squad.get(1);
        List<Player> outfield = new ArrayList<>();
        for (Player p : squad) {
            if (p.ampluaId != 1) {
                outfield.add(p);
            }
        }
        Player bench = outfield.get(r.nextInt(outfield.size()));
        boolean subOn = r.nextBoolean();
        Player subbedOff = outfield.get(r.nextInt(outfield.size()));
        int subMinute = 60 + r.nextInt(25);
        for (Player p : squad) {
            Stat s = new Stat();
            s.matchId = m.id;
            s.teamId = team.id;
            if (p == keeper || p.ampluaId != 1 && p != bench) {
                s.minuteStarted = 1;
                s.minutesPlayed = subOn && p == subbedOff ? subMinute : 90;
            } else if (p == bench && subOn) {
                s.minutesPlayed = 90 - subMinute;
            }
            side.put(p, s);
        }
        List<Player> onPitch = new ArrayList<>();
        for (Map.Entry<Player, Stat> e : side.entrySet()) {
            if (e.getValue().minutesPlayed > 0 && e.getKey().ampluaId != 1) {
                onPitch.add(e.getKey());
            }
        }
        for (int g = 0; g < goalsFor; g++) {
            Player scorer = weighted(onPitch, new int[]{0, 0, 1, 2, 4}, r);
            side.get(scorer).goals++;
            if (r.nextDouble() < 0.15) {
                side.get(scorer).penalty++;
                side.get(scorer).penaltyAll++;
            }
            if (r.nextDouble() < 0.7) {
                Player assist = weighted(onPitch, new int[]{0, 0, 1, 3, 2}, r);
                if (assist != scorer) {
                    side.get(assist).goalPasses++;
                }
            }
        }
        if (r.nextDouble() < 0.1) {
            Stat taker = side.get(onPitch.get(r.nextInt(onPitch.size())));
            taker.penaltyMissed++;
            taker.penaltyAll++;
        }
        for (Map.Entry<Player, Stat> e : side.entrySet()) {
            Player p = e.getKey();
            Stat s = e.getValue();
            if (s.minutesPlayed == 0) {
                continue;
            }
            double card = r.nextDouble();
            if (card < 0.02) {
                s.redCards = 1;
            } else if (card < 0.14) {
                s.yellowCards = 1;
            }
            if (p.ampluaId <= 2 && s.minutesPlayed >= 60) {
                s.conceded = goalsAgainst;
            }
            if (p.ampluaId <= 3 && s.minutesPlayed >= 60 && goalsAgainst == 0) {
                s.cleanSheet = 1;
            }
            if (p == keeper) {
                s.saves = 1 + r.nextInt(6);
                s.gkPenaltySaves = r.nextDouble() < 0.05 ? 1 : 0;
            }
            s.points = points(p.ampluaId, s);
            p.stats.put(m.id, s);
        }
    }

    private static Player weighted(List<Player> list, int[] weightByRole, Random r) {
        int sum = 0;
        for (Player p : list) {
            sum += weightByRole[p.ampluaId];
        }
        int x = r.nextInt(sum);
        for (Player p : list) {
            x -= weightByRole[p.ampluaId];
            if (x < 0) {
                return p;
            }
        }
        return list.get(0);
    }

    /** Fantasy points of one match. */
    static int points(int role, Stat s) {
        int pts = s.minutesPlayed >= 60 ? 2 : s.minutesPlayed > 0 ? 1 : 0;
        pts += s.goals * (role <= 2 ? 6 : role == 3 ? 5 : 4);
        pts += s.goalPasses * 3;
        if (s.cleanSheet > 0) {
            pts += role <= 2 ? 4 : 1;
        }
        pts -= s.yellowCards + 3 * s.redCards + 2 * s.penaltyMissed;
        pts += 5 * s.gkPenaltySaves + s.saves / 3;
        if (role <= 2) {
            pts -= s.conceded / 2;
        }
        return pts;
    }

    // ---- accounts ----

    String newSession(User u) {
        String token = String.format("%032x", new java.math.BigInteger(128, tokens));
        sessions.put(token, u.id);
        return token;
    }

    static String cookie(String token) {
        return Req.COOKIE + "=" + token + "; Path=/; HttpOnly";
    }

    User byEmail(String email) {
        for (User u : users.values()) {
            if (u.email != null && u.email.equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    User createUser(String email, String name, String password) {
        User u = new User();
        u.id = nextUserId++;
        u.email = email;
        u.name = name;
        u.password = password;
        u.color = "#1565C0";
        u.money = 10000;
        u.notification = 1;
        u.language = "en";
        users.put(u.id, u);
        return u;
    }

    String newToken() {
        return String.format("%016x", tokens.nextLong());
    }

    // ---- leagues and teams ----

    static String currency(League l) {
        return l.isPayed == 1 ? "money" : "kixx";
    }

    List<FantasyTeam> teamsIn(League l) {
        List<FantasyTeam> out = new ArrayList<>();
        for (FantasyTeam ft : fantasyTeams.values()) {
            if (ft.leagueId == l.id) {
                out.add(ft);
            }
        }
        return out;
    }

    FantasyTeam teamOf(League l, User u) {
        if (u == null) {
            return null;
        }
        for (FantasyTeam ft : fantasyTeams.values()) {
            if (ft.leagueId == l.id && ft.userId == u.id) {
                return ft;
            }
        }
        return null;
    }

    List<League> leaguesOf(User u) {
        List<League> out = new ArrayList<>();
        for (League l : leagues.values()) {
            if (teamOf(l, u) != null) {
                out.add(l);
            }
        }
        return out;
    }

    /** Teams playing in the league's matches. */
    Set<Integer> teamIds(League l) {
        Set<Integer> ids = new HashSet<>();
        for (int mid : l.matches) {
            ids.add(matches.get(mid).team1);
            ids.add(matches.get(mid).team2);
        }
        return ids;
    }

    /** Players a team in this league may pick: the squads of the teams in its matches. */
    List<Player> pool(League l) {
        List<Player> out = new ArrayList<>();
        Set<Integer> ids = teamIds(l);
        for (Player p : players.values()) {
            if (ids.contains(p.team.id)) {
                out.add(p);
            }
        }
        return out;
    }

    /** The player's points in the league's finished matches. */
    int pointsIn(League l, Player p) {
        int pts = 0;
        for (int mid : l.matches) {
            Stat s = p.stats.get(mid);
            if (s != null) {
                pts += s.points;
            }
        }
        return pts;
    }

    int points(FantasyTeam ft) {
        League l = leagues.get(ft.leagueId);
        int pts = 0;
        for (int pid : ft.players) {
            pts += pointsIn(l, players.get(pid));
        }
        return pts;
    }

    /** Standings: most points first, earlier entry first on a tie. */
    List<FantasyTeam> ranked(League l) {
        List<FantasyTeam> list = teamsIn(l);
        list.sort(Comparator.comparingInt((FantasyTeam ft) -> -points(ft)).thenComparingInt(ft -> ft.id));
        return list;
    }

    int place(FantasyTeam ft) {
        return ranked(leagues.get(ft.leagueId)).indexOf(ft) + 1;
    }

    int bank(League l) {
        return l.cost * teamsIn(l).size();
    }

    /** Prize fund in game points; free leagues have a fixed fund of 100.00. */
    int totalPrize(League l) {
        if (l.isPayed == 1) {
            return 0;
        }
        return l.cost == 0 ? 10000 : bank(l) * 90 / 100;
    }

    int realBank(League l) {
        return l.isPayed == 1 ? bank(l) * 90 / 100 : 0;
    }

    /** The prize of a place once the league is over: the fund split 5:4:3:2:1-wise among the winners. */
    int prize(League l, int place) {
        int w = Math.min(l.winnersCount, teamsIn(l).size());
        if (l.status < 3 || place < 1 || place > w) {
            return 0;
        }
        int fund = l.isPayed == 1 ? realBank(l) : totalPrize(l);
        return fund * (w - place + 1) * 2 / (w * (w + 1));
    }

    int budget(League l) {
        return rules.starBudget.get(String.valueOf(l.playersCountMax));
    }

    int slots(League l, int role) {
        Integer n = rules.arrangementRules.get(String.valueOf(l.playersCountMax)).get(String.valueOf(role));
        return n == null ? 0 : n;
    }

    /**
     * Why this set of players breaks the league's rules, or null when it keeps them: known players
     * of the league, no one twice, at most the team size, each role within its slots (outfield
     * roles may also use the free slots, goalkeepers may not), at most players_limit_from_team
     * from one club, and marks within the star budget.
     */
    String breaks(League l, List<Player> team) {
        List<Player> pool = pool(l);
        Set<Integer> seen = new HashSet<>();
        Map<Integer, Integer> byRole = new HashMap<>();
        Map<Integer, Integer> byClub = new HashMap<>();
        int stars = 0;
        for (Player p : team) {
            if (!pool.contains(p)) {
                return "Player " + p.id + " does not play in this league";
            }
            if (!seen.add(p.id)) {
                return "Player " + p.id + " is picked twice";
            }
            byRole.merge(p.ampluaId, 1, Integer::sum);
            byClub.merge(p.team.id, 1, Integer::sum);
            stars += p.mark;
        }
        if (team.size() > l.playersCountMax) {
            return "A team in this league has " + l.playersCountMax + " players";
        }
        if (byRole.getOrDefault(1, 0) > slots(l, 1)) {
            return "Too many goalkeepers";
        }
        int overflow = 0;
        for (int role = 2; role <= 4; role++) {
            overflow += Math.max(0, byRole.getOrDefault(role, 0) - slots(l, role));
        }
        if (overflow > slots(l, 5)) {
            return "The team does not fit the formation";
        }
        for (int n : byClub.values()) {
            if (n > l.playersLimitFromTeam) {
                return "At most " + l.playersLimitFromTeam + " players from one club";
            }
        }
        if (stars > budget(l)) {
            return "The team costs " + stars + " stars, the budget is " + budget(l);
        }
        return null;
    }

    /**
     * Players that fill the remaining places of a team around the ones kept, within the rules, or
     * null when the budget left cannot pay for them. The required slots of each role come first,
     * then the free slots; each pick leaves at least one star for every place still open.
     */
    List<Player> complete(League l, List<Player> keep, Random r) {
        Map<Integer, Integer> have = new HashMap<>();
        Map<Integer, Integer> clubs = new HashMap<>();
        int stars = budget(l);
        for (Player p : keep) {
            have.merge(p.ampluaId, 1, Integer::sum);
            clubs.merge(p.team.id, 1, Integer::sum);
            stars -= p.mark;
        }
        List<Integer> todo = new ArrayList<>();
        int free = slots(l, 5);
        for (int role = 1; role <= 4; role++) {
            int n = have.getOrDefault(role, 0);
            free -= Math.max(0, n - slots(l, role));
            for (int i = n; i < slots(l, role); i++) {
                todo.add(role);
            }
        }
        for (int i = 0; i < free; i++) {
            todo.add(0);
        }
        while (todo.size() > l.playersCountMax - keep.size()) {
            todo.remove(todo.size() - 1);
        }
        List<Player> pool = pool(l);
        Collections.shuffle(pool, r);
        List<Player> added = new ArrayList<>();
        for (int i = 0; i < todo.size(); i++) {
            int role = todo.get(i);
            int open = todo.size() - i - 1;
            Player pick = null;
            for (Player p : pool) {
                boolean roleOk = role == 0 ? p.ampluaId != 1 : p.ampluaId == role;
                if (roleOk && !keep.contains(p) && !added.contains(p) && p.mark <= stars - open
                        && clubs.getOrDefault(p.team.id, 0) < l.playersLimitFromTeam) {
                    pick = p;
                    break;
                }
            }
            if (pick == null) {
                return null;
            }
            added.add(pick);
            clubs.merge(pick.team.id, 1, Integer::sum);
            stars -= pick.mark;
        }
        return added;
    }

    /** Highest scorers first, each while the rest of the team stays affordable; the rest as complete() fills it. */
    private List<Player> best(League l, Random r) {
        List<Player> pool = pool(l);
        pool.sort(Comparator.comparingInt((Player p) -> -pointsIn(l, p)));
        List<Player> team = new ArrayList<>();
        int stars = budget(l);
        for (Player p : pool) {
            team.add(p);
            int open = l.playersCountMax - team.size();
            if (breaks(l, team) != null || stars - p.mark < open || complete(l, team, new Random(0)) == null) {
                team.remove(team.size() - 1);
            } else {
                stars -= p.mark;
            }
        }
        team.addAll(complete(l, team, r));
        return team;
    }

    FantasyTeam newTeam(League l, User u, long createdAt) {
        FantasyTeam ft = new FantasyTeam();
        ft.id = nextTeamId++;
        ft.leagueId = l.id;
        ft.userId = u.id;
        ft.isNew = 1;
        ft.createdAt = createdAt;
        fantasyTeams.put(ft.id, ft);
        return ft;
    }

    /** Enters the user into the league, paying its cost; a user already in it gets the team they have. */
    FantasyTeam enter(User u, League l) {
        FantasyTeam mine = teamOf(l, u);
        if (mine != null) {
            return mine;
        }
        if (l.status != 1) {
            throw new ApiError(400, "Entries to this league are closed");
        }
        if (teamsIn(l).size() >= l.usersCountMax) {
            throw new ApiError(410, "This league is full");
        }
        if (u.level() < l.minLevel || l.maxLevel > 0 && u.level() > l.maxLevel) {
            throw new ApiError(409, "Your level does not allow this league");
        }
        if (l.isPayed == 1) {
            if (!u.moneyUser()) {
                throw new ApiError(430, "Fill in the form to play for money");
            }
            if (u.cash < l.cost) {
                throw new ApiError(406, "Not enough money on your account");
            }
        } else if (u.money < l.cost) {
            throw new ApiError(406, "Not enough kixx on your balance");
        }
        if (l.cost > 0) {
            addTx(u, currency(l), l.isPayed == 1 ? 1 : 3, -l.cost, l.id);
        }
        return newTeam(l, u, now());
    }

    /** Drops the user's team from a league that has not started and gives the cost back. */
    void leave(User u, League l) {
        FantasyTeam ft = teamOf(l, u);
        if (ft == null) {
            throw new ApiError(404, "You have no team in this league");
        }
        if (l.status != 1) {
            throw new ApiError(400, "The league has started; you cannot leave it");
        }
        fantasyTeams.remove(ft.id);
        if (l.cost > 0) {
            addTx(u, currency(l), l.isPayed == 1 ? 2 : 1, l.cost, l.id);
        }
    }

    private void seedTx(User u, String currency, int type, int delta, int leagueId, long at) {
        Transaction t = new Transaction();
        t.userId = u.id;
        t.currency = currency;
        t.type = type;
        t.delta = delta;
        t.leagueId = leagueId;
        t.createdAt = at;
        u.txs.add(t);
    }

    /** Changes a balance now and records it. */
    void addTx(User u, String currency, int type, int delta, int leagueId) {
        seedTx(u, currency, type, delta, leagueId, now());
        Transaction t = u.txs.get(u.txs.size() - 1);
        t.oldValue = "kixx".equals(currency) ? u.money : u.cash;
        t.newValue = t.oldValue + delta;
        if ("kixx".equals(currency)) {
            u.money = t.newValue;
        } else {
            u.cash = t.newValue;
        }
    }

    /** The current time (the seed's clock is fixed at loading). */
    static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
