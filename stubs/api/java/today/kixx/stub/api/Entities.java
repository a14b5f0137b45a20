/*
 * Plain stand-in of the game's REST server for tests and the start command (the real server
 * cannot be had). Builds the JSON of each entity the app parses, with the keys of the
 * @SerializedName annotations (or field names) in src/main/java/today/kixx/data/entity.
 * Lists are always sent (empty rather than absent) where the app's mappers loop over them, and
 * references that point back (reward <-> template, league <-> transaction) are cut one level down.
 * Amounts are in hundredths, times in seconds.
 */
package today.kixx.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

final class Entities {

    private final State s;
    /** The signed-in user the answer is for, or null. */
    private final State.User viewer;

    Entities(Req req) {
        this.s = req.state;
        this.viewer = req.user();
    }

    String img(String path) {
        return path == null || path.startsWith("http") ? path : s.imageBase + path;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    // ---- clubs, tournaments, countries, matches ----

    JsonObject tournament(int id) {
        JsonObject t = s.tournaments.get(id).deepCopy();
        t.addProperty("logo", img(t.get("logo").getAsString()));
        t.addProperty("big_logo", img(t.get("big_logo").getAsString()));
        return t;
    }

    JsonObject team(State.Team t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("name", t.name);
        o.addProperty("logo", img("teams/" + t.id + ".png"));
        o.addProperty("big_logo", img("teams/" + t.id + "_big.png"));
        JsonObject colors = new JsonObject();
        colors.addProperty("color1", t.colors.get(0));
        colors.addProperty("color2", t.colors.get(1));
        o.add("colors", colors);
        return o;
    }

    JsonObject country(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("official_name_en", c.get("name").getAsString());
        o.addProperty("flag", img("flags/" + c.get("iso2").getAsString().toLowerCase() + ".png"));
        return o;
    }

    JsonObject country(int id) {
        for (JsonObject c : s.countries) {
            if (c.get("id").getAsInt() == id) {
                return country(c);
            }
        }
        return null;
    }

    /** A match; is_home tells whether the given club (a player's) is team1. */
    JsonObject match(State.Match m, Integer clubId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("start_time", m.startTime);
        o.addProperty("format_start_time", format("dd.MM.yyyy HH:mm", m.startTime));
        o.addProperty("is_home", clubId == null || clubId == m.team1);
        o.add("team1", team(s.teams.get(m.team1)));
        o.add("team2", team(s.teams.get(m.team2)));
        o.addProperty("team1_goals", m.finished() ? m.goals.get(0) : 0);
        o.addProperty("team2_goals", m.finished() ? m.goals.get(1) : 0);
        o.addProperty("status", m.finished() ? 3 : m.startTime <= State.now() ? 2 : 1);
        return o;
    }

    static String format(String pattern, long seconds) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(seconds * 1000L));
    }

    // ---- users ----

    JsonObject user(State.User u) {
        JsonObject o = shortUser(u);
        o.addProperty("email", u.email);
        o.addProperty("language", u.language);
        o.addProperty("xpLastWeek", u.xpLastWeek);
        int l = u.level();
        o.addProperty("experiencePrevLevel", 50 * (l - 1) * l);
        o.addProperty("experienceNextLevel", 50 * l * (l + 1));
        o.addProperty("active", 1);
        o.addProperty("money", u.money);
        o.addProperty("minimum_deposit", u.minimumDeposit);
        o.addProperty("minimal_withdrawal_amount", u.minimalWithdrawalAmount);
        o.addProperty("notification", u.notification);
        o.addProperty("wins", wins(u));
        o.addProperty("advanced_features", u.advancedFeatures);
        o.addProperty("advanced_features_android", u.advancedFeaturesAndroid);
        o.addProperty("withdrawal", u.withdrawal);
        o.addProperty("countTeams", s.leaguesOf(u).size());
        o.addProperty("opportunity_to_play", u.opportunityToPlay);
        if (u.license != null) {
            o.add("license", license(u.license));
        }
        if (u.nextLicense != null) {
            o.add("next_license", license(u.nextLicense));
        }
        if (u.bonus != null) {
            o.add("bonus", u.bonus);
        }
        o.add("achievements", achievements(u));
        if (u.favoriteClubId > 0) {
            o.add("favorite_club", team(s.teams.get(u.favoriteClubId)));
        }
        if (u.countryId > 0) {
            o.add("country", country(u.countryId));
        }
        return o;
    }

    /** The keys of a user shown in lists (league members, standings, avatars on a league card). */
    JsonObject shortUser(State.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("nickname", u.nickname == null ? "" : u.nickname);
        o.addProperty("avatar", u.avatar == null ? "" : u.avatar);
        o.addProperty("color", u.color);
        o.addProperty("level", u.level());
        o.addProperty("experience", u.experience);
        return o;
    }

    JsonObject publicProfile(State.User u) {
        JsonObject o = shortUser(u);
        o.remove("experience");
        if (u.favoriteClubId > 0) {
            o.add("favorite_club", team(s.teams.get(u.favoriteClubId)));
        }
        if (u.countryId > 0) {
            o.add("country", country(u.countryId));
        }
        o.addProperty("wins", wins(u));
        o.add("achievements", achievements(u));
        return o;
    }

    /** Finished leagues the user won. */
    int wins(State.User u) {
        int n = 0;
        for (State.League l : s.leaguesOf(u)) {
            if (l.status >= 3 && s.place(s.teamOf(l, u)) == 1) {
                n++;
            }
        }
        return n;
    }

    JsonObject license(JsonObject seed) {
        JsonObject o = new JsonObject();
        o.addProperty("id", seed.get("id").getAsInt());
        long at = seed.has("hours_ago") ? s.now - seed.get("hours_ago").getAsInt() * 3600L : 0;
        o.addProperty("createdAt", at);
        o.addProperty("month", at == 0 ? 0 : Integer.parseInt(format("M", at)));
        o.addProperty("year", at == 0 ? 0 : Integer.parseInt(format("yyyy", at)));
        for (String k : new String[]{"name", "description", "share_text", "share_title"}) {
            o.add(k, seed.get(k));
        }
        o.addProperty("share_image", img(seed.get("share_image").getAsString()));
        return o;
    }

    JsonArray achievements(State.User u) {
        List<JsonObject> out = new ArrayList<>();
        if (u.achievements != null) {
            for (JsonObject a : u.achievements) {
                out.add(achievement(u, a));
            }
        }
        return array(out);
    }

    JsonObject achievement(State.User u, JsonObject a) {
        JsonObject o = new JsonObject();
        long at = s.now - a.get("hours_ago").getAsInt() * 3600L;
        int tid = a.get("tournament_id").getAsInt();
        o.addProperty("id", a.get("id").getAsInt());
        o.addProperty("user_id", u.id);
        o.add("tournament", tournament(tid));
        o.addProperty("tournament_id", tid);
        o.add("format", a.get("format"));
        o.add("title", a.get("title"));
        o.add("message", a.get("message"));
        o.addProperty("image", img(a.get("image").getAsString()));
        o.add("share_title", a.get("title"));
        o.add("share_description", a.get("message"));
        o.addProperty("share_img", img(a.get("image").getAsString()));
        o.addProperty("month", Integer.parseInt(format("M", at)));
        o.addProperty("year", Integer.parseInt(format("yyyy", at)));
        o.addProperty("created_at", at);
        o.addProperty("format_date", format("MMMM yyyy", at));
        return o;
    }

    // ---- players ----

    JsonObject aggregate(State.Player p) {
        int pts = 0, goals = 0, passes = 0, clean = 0, conceded = 0, n = 0;
        for (State.Stat st : p.stats.values()) {
            pts += st.points;
            goals += st.goals;
            passes += st.goalPasses;
            clean += st.cleanSheet;
            conceded += st.conceded;
            n++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("total_points", pts);
        o.addProperty("sum_fantasy_points", pts);
        o.addProperty("goals", goals);
        o.addProperty("goal_and_pass", goals + passes);
        o.addProperty("goal_passes", passes);
        o.addProperty("clean_sheet", clean);
        o.addProperty("avg_points", n == 0 ? 0f : Math.round(pts * 10f / n) / 10f);
        o.addProperty("avg_conceded", n == 0 ? 0 : conceded / n);
        o.addProperty("avg_fantasy_points", n == 0 ? 0 : pts / n);
        return o;
    }

    /** Share of the league's teams that picked the player, in percent. */
    int popular(State.Player p, State.League l) {
        List<State.FantasyTeam> all = s.teamsIn(l);
        if (all.isEmpty()) {
            return 0;
        }
        int n = 0;
        for (State.FantasyTeam ft : all) {
            if (ft.players.contains(p.id)) {
                n++;
            }
        }
        return n * 100 / all.size();
    }

    /** A PlayerEntity; with a league, its match and popularity in that league. */
    JsonObject player(State.Player p, State.League l) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("name", p.firstName + " " + p.secondName);
        o.addProperty("first_name", p.firstName);
        o.addProperty("second_name", p.secondName);
        o.addProperty("amplua_id", p.ampluaId);
        o.addProperty("mark", p.mark);
        o.add("team", team(p.team));
        JsonArray teams = new JsonArray();
        teams.add(team(p.team));
        o.add("teams", teams);
        o.addProperty("photo", img("players/" + p.id + ".png"));
        o.addProperty("big_photo", img("players/" + p.id + "_big.png"));
        List<State.Stat> played = new ArrayList<>(p.stats.values());
        JsonArray last = new JsonArray();
        int sum = 0, minutes = 0, started = 0;
        for (State.Stat st : played) {
            sum += st.points;
            minutes += st.minutesPlayed;
            started += st.minuteStarted;
        }
        for (int i = played.size() - 1; i >= 0 && last.size() < 5; i--) {
            last.add(played.get(i).points);
        }
        o.add("fantasy_points", last);
        o.addProperty("sum_fantasy_points", sum);
        o.addProperty("avg_fantasy_points", played.isEmpty() ? 0f : Math.round(sum * 10f / played.size()) / 10f);
        o.addProperty("minutes_played", minutes);
        o.addProperty("minutes_started", started);
        o.addProperty("started", played.isEmpty() ? 0 : played.get(played.size() - 1).minuteStarted);
        o.addProperty("count_wins", 0);
        o.add("aggregate", aggregate(p));
        long lastNews = 0;
        for (State.News n : s.news) {
            if (n.players.contains(p.id)) {
                lastNews = Math.max(lastNews, n.createdAt);
            }
        }
        o.addProperty("date_last_news", lastNews);
        if (l != null) {
            o.addProperty("popular", popular(p, l));
            for (int mid : l.matches) {
                State.Match m = s.matches.get(mid);
                if (m.team1 == p.team.id || m.team2 == p.team.id) {
                    o.add("match", match(m, p.team.id));
                }
            }
        }
        o.add("match_events", new JsonArray());
        return o;
    }

    /** The player card: also the statistics of every match played, latest first. */
    JsonObject playerCard(State.Player p, State.League l) {
        JsonObject o = player(p, l);
        List<JsonObject> stats = new ArrayList<>();
        for (State.Stat st : p.stats.values()) {
            JsonObject j = new JsonObject();
            j.addProperty("id", st.matchId * 1000 + p.id % 1000);
            j.addProperty("match_id", st.matchId);
            j.addProperty("minutes_played", st.minutesPlayed);
            j.addProperty("goals", st.goals);
            j.addProperty("goal_passes", st.goalPasses);
            j.addProperty("goal_and_pass", st.goals + st.goalPasses);
            j.addProperty("red_cards", st.redCards);
            j.addProperty("yellow_cards", st.yellowCards);
            j.addProperty("penalty", st.penalty);
            j.addProperty("penalty_percent", st.penaltyAll == 0 ? 0 : st.penalty * 100 / st.penaltyAll);
            j.addProperty("penalty_missed", st.penaltyMissed);
            j.addProperty("clean_sheet", st.cleanSheet);
            j.addProperty("gk_penalty_saves", st.gkPenaltySaves);
            j.add("match", match(s.matches.get(st.matchId), p.team.id));
            j.addProperty("fantasy_points", st.points);
            stats.add(0, j);
        }
        o.add("stats", array(stats));
        return o;
    }

    /** A FantasyPlayerEntity: the player in a fantasy team, with points and statistics in its league. */
    JsonObject fantasyPlayer(State.Player p, State.League l) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("amplua_id", p.ampluaId);
        o.addProperty("birthday", "1995-0" + (1 + p.id % 9) + "-1" + p.id % 10);
        o.addProperty("title", p.firstName + " " + p.secondName);
        o.addProperty("first_name", p.firstName);
        o.addProperty("second_name", p.secondName);
        o.addProperty("short_title", p.firstName.charAt(0) + ". " + p.secondName);
        o.addProperty("weight", 68 + p.id % 15);
        o.addProperty("height", 172 + p.id % 20);
        o.addProperty("citizenship", 1 + p.id % 26);
        o.addProperty("photo", img("players/" + p.id + ".png"));
        o.addProperty("mark", p.mark);
        o.addProperty("big_photo", img("players/" + p.id + "_big.png"));
        o.add("team", team(p.team));
        State.Stat sum = new State.Stat();
        int points = 0;
        if (l != null) {
            for (int mid : l.matches) {
                State.Stat st = p.stats.get(mid);
                State.Match m = s.matches.get(mid);
                if (m.team1 == p.team.id || m.team2 == p.team.id) {
                    sum.matchId = mid;
                }
                if (st != null) {
                    points += st.points;
                    sum.minuteStarted += st.minuteStarted;
                    sum.minutesPlayed += st.minutesPlayed;
                    sum.goals += st.goals;
                    sum.goalPasses += st.goalPasses;
                    sum.conceded += st.conceded;
                    sum.cleanSheet += st.cleanSheet;
                    sum.yellowCards += st.yellowCards;
                    sum.redCards += st.redCards;
                    sum.saves += st.saves;
                    sum.gkPenaltySaves += st.gkPenaltySaves;
                    sum.penalty += st.penalty;
                    sum.penaltyMissed += st.penaltyMissed;
                    sum.penaltyAll += st.penaltyAll;
                }
            }
        } else if (!p.stats.isEmpty()) {
            List<State.Stat> all = new ArrayList<>(p.stats.values());
            sum = all.get(all.size() - 1);
            points = sum.points;
        }
        o.addProperty("fantasy_point", points);
        JsonObject st = new JsonObject();
        st.addProperty("match_id", sum.matchId);
        st.addProperty("team_id", p.team.id);
        st.addProperty("minute_started", sum.minuteStarted);
        st.addProperty("minutes_played", sum.minutesPlayed);
        st.addProperty("goals", sum.goals);
        st.addProperty("goal_passes", sum.goalPasses);
        st.addProperty("goal_and_pass", sum.goals + sum.goalPasses);
        st.addProperty("conceded", sum.conceded);
        st.addProperty("clean_sheet", sum.cleanSheet);
        st.addProperty("yellow_cards", sum.yellowCards);
        st.addProperty("red_cards", sum.redCards);
        st.addProperty("saves", sum.saves);
        st.addProperty("gk_penalty_saves", sum.gkPenaltySaves);
        st.addProperty("penalty", sum.penalty);
        st.addProperty("penalty_missed", sum.penaltyMissed);
        st.addProperty("penalty_all", sum.penaltyAll);
        o.add("stat", st);
        return o;
    }

    // ---- leagues and fantasy teams ----

    JsonObject fantasyTeam(State.FantasyTeam ft) {
        State.League l = s.leagues.get(ft.leagueId);
        int all = s.teamsIn(l).size();
        int place = s.place(ft);
        JsonObject o = new JsonObject();
        o.addProperty("id", ft.id);
        o.addProperty("is_new", ft.isNew);
        o.addProperty("league_id", ft.leagueId);
        o.addProperty("user_id", ft.userId);
        o.addProperty("count_matches", l.matches.size());
        o.addProperty("count_players", ft.players.size());
        o.addProperty("all_users", all);
        o.addProperty("place", place);
        o.addProperty("percent", all == 0 ? 0 : (all - place) * 100 / all);
        o.addProperty("xp", l.status >= 3 ? 20 + Math.max(0, (l.winnersCount - place + 1) * 10) : 0);
        o.addProperty("fantasy_points", s.points(ft));
        int prize = s.prize(l, place);
        o.addProperty("prize", l.isPayed == 1 ? 0 : prize);
        o.addProperty("real_money", l.isPayed == 1 ? prize : 0);
        List<JsonObject> players = new ArrayList<>();
        for (int pid : ft.players) {
            players.add(player(s.players.get(pid), l));
        }
        o.add("players", array(players));
        return o;
    }

    JsonObject league(State.League l) {
        JsonObject o = new JsonObject();
        o.addProperty("id", l.id);
        o.addProperty("name", l.name);
        o.addProperty("description", "Pick " + l.playersCountMax + " players of the " + s.tournaments.get(l.tournamentId).get("name").getAsString()
                + " round; the best " + l.winnersCount + " teams share the prize.");
        o.addProperty("notice", l.isPayed == 1 ? "Cash league: entries are paid from your money account." : "");
        o.addProperty("start", l.start);
        o.addProperty("finish", l.finish);
        o.addProperty("deadline", l.deadline);
        o.addProperty("jackpot", 0);
        List<State.FantasyTeam> teams = s.teamsIn(l);
        o.addProperty("users_count", teams.size());
        o.addProperty("users_count_max", l.usersCountMax);
        o.addProperty("players_count_max", l.playersCountMax);
        o.addProperty("players_limit_from_team", l.playersLimitFromTeam);
        o.addProperty("min_level", l.minLevel);
        o.addProperty("max_level", l.maxLevel);
        o.addProperty("fee_amount", l.feeAmount);
        o.addProperty("bank", s.bank(l));
        o.addProperty("real_bank_after_commission", s.realBank(l));
        o.addProperty("status", l.status);
        o.add("league_type", l.leagueType);
        o.addProperty("cost", l.cost);
        o.addProperty("winners_count", l.winnersCount);
        o.add("price_format", idName(l.isPayed == 1 ? 2 : 1, l.isPayed == 1 ? "Money" : "Kixx"));
        o.addProperty("fix_price_prize_fund", 0);
        o.addProperty("fix_price_for_winner", 0);
        o.addProperty("is_payed", l.isPayed);
        o.add("tournament", tournament(l.tournamentId));
        o.addProperty("recommended", l.recommended);
        o.addProperty("total_prize", s.totalPrize(l));
        List<JsonObject> users = new ArrayList<>();
        for (State.FantasyTeam ft : teams) {
            if (users.size() < 10) {
                users.add(shortUser(s.users.get(ft.userId)));
            }
        }
        o.add("users", array(users));
        o.addProperty("short_rules", "Up to " + l.playersLimitFromTeam + " players from one club, " + s.budget(l) + " stars to spend.");
        o.addProperty("full_rules", "A team of " + l.playersCountMax + " players: " + formation(l)
                + ". Each player costs his stars; the team may cost up to " + s.budget(l) + " stars. At most "
                + l.playersLimitFromTeam + " players may come from one club. Players score points for minutes played, goals, "
                + "assists and clean sheets and lose them for cards and missed penalties. The team can be changed until the deadline.");
        o.add("calculation_format", idName(1, "Points"));
        o.addProperty("description_calculation_format", "The sum of the players' fantasy points");
        o.add("regulation", idName(1, "Standard"));
        o.add("sport", idName(1, "Football"));
        o.addProperty("add_chance", l.addChance);
        List<JsonObject> matches = new ArrayList<>();
        for (int mid : l.matches) {
            matches.add(match(s.matches.get(mid), null));
        }
        o.add("matches", array(matches));
        State.FantasyTeam mine = s.teamOf(l, viewer);
        o.addProperty("user_place", mine == null ? 0 : s.place(mine));
        if (mine != null) {
            o.add("fantasy_team", fantasyTeam(mine));
        }
        o.addProperty("waiting_for_results", 0);
        o.addProperty("special", "");
        return o;
    }

    private String formation(State.League l) {
        StringBuilder b = new StringBuilder();
        for (int role = 1; role <= 4; role++) {
            b.append(s.rules.ampluas.get(String.valueOf(role)).toLowerCase(Locale.ENGLISH)).append("s ").append(s.slots(l, role)).append(", ");
        }
        return b.append("free places ").append(s.slots(l, 5)).toString();
    }

    static JsonObject idName(int id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    /** A standings row (UserResultEntity); its id is the fantasy team's. */
    JsonObject result(State.FantasyTeam ft, int place) {
        State.League l = s.leagues.get(ft.leagueId);
        JsonObject o = new JsonObject();
        o.addProperty("id", ft.id);
        o.addProperty("user_id", ft.userId);
        o.addProperty("league_id", ft.leagueId);
        o.addProperty("points", s.points(ft));
        int prize = s.prize(l, place);
        o.addProperty("prize", l.isPayed == 1 ? 0 : prize);
        o.addProperty("real_money", l.isPayed == 1 ? prize : 0);
        o.addProperty("place", place);
        o.add("user", shortUser(s.users.get(ft.userId)));
        return o;
    }

    // ---- news, informers, bonuses ----

    JsonObject news(State.News n, boolean withPlayers) {
        JsonObject o = new JsonObject();
        o.addProperty("id", n.id);
        o.addProperty("title", n.title);
        o.addProperty("content", n.content);
        o.addProperty("transfer", n.transfer);
        o.addProperty("injury", n.injury);
        o.addProperty("disqualification", n.disqualification);
        o.addProperty("active", 1);
        o.addProperty("possible_inj_or_dsq", n.possibleInjOrDsq);
        o.addProperty("link", img(n.link));
        o.addProperty("language", "en");
        o.addProperty("publicated_at", n.createdAt);
        o.addProperty("created_at", n.createdAt);
        o.addProperty("source", n.source);
        o.addProperty("status_moderation", 1);
        if (withPlayers) {
            List<JsonObject> players = new ArrayList<>();
            for (int pid : n.players) {
                players.add(fantasyPlayer(s.players.get(pid), null));
            }
            o.add("players", array(players));
        }
        return o;
    }

    JsonObject bonus(JsonObject seed) {
        JsonObject o = new JsonObject();
        o.addProperty("id", seed.get("id").getAsInt());
        o.addProperty("code", seed.has("code") ? seed.get("code").getAsString() : "");
        o.addProperty("limit", seed.has("limit") ? seed.get("limit").getAsInt() : 0);
        o.addProperty("percent", seed.has("percent") ? seed.get("percent").getAsInt() : 0);
        o.addProperty("created_at", State.now());
        o.addProperty("expired_at", seed.has("expires_h") ? State.now() + seed.get("expires_h").getAsInt() * 3600L : 0);
        o.add("title", seed.get("title"));
        o.add("text", seed.get("text"));
        return o;
    }

    JsonObject informer(JsonObject seed) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "format", "type", "priority", "can_hide", "title", "text", "button",
                "button_color", "action", "link_android", "points", "win_count", "top_count"}) {
            if (seed.has(k)) {
                o.add(k, seed.get(k));
            }
        }
        if (seed.has("image_android")) {
            String image = img(seed.get("image_android").getAsString());
            o.addProperty("image_android", image);
            o.addProperty("image_ios", image);
            o.addProperty("image_web", image);
        }
        if (seed.has("link_android")) {
            o.add("link_ios", seed.get("link_android"));
            o.add("link_web", seed.get("link_android"));
        }
        if (seed.has("player_id")) {
            // The player card shows his last match: its points are the informer's points.
            JsonObject player = fantasyPlayer(s.players.get(seed.get("player_id").getAsInt()), null);
            o.add("player", player);
            o.add("points", player.get("fantasy_point"));
        }
        if (seed.has("news_id")) {
            for (State.News n : s.news) {
                if (n.id == seed.get("news_id").getAsInt()) {
                    o.add("news", news(n, true));
                }
            }
        }
        if (seed.has("bonus")) {
            o.add("bonuses", bonus(seed.get("bonus").getAsJsonObject()));
        }
        o.addProperty("created_at", s.now);
        return o;
    }

    // ---- money ----

    JsonObject transaction(State.Transaction t) {
        JsonObject o = new JsonObject();
        o.addProperty("type", t.type);
        o.addProperty("created_at", t.createdAt);
        o.addProperty("new_value", t.newValue);
        o.addProperty("old_value", t.oldValue);
        o.addProperty("league_id", t.leagueId);
        if (t.leagueId != 0) {
            o.add("league", leagueOfTransaction(s.leagues.get(t.leagueId), s.users.get(t.userId)));
        }
        return o;
    }

    /** The league a transaction belongs to, without its own transactions. */
    private JsonObject leagueOfTransaction(State.League l, State.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", l.id);
        o.addProperty("name", l.name);
        o.addProperty("status", l.status);
        o.addProperty("start", l.start);
        o.addProperty("finish", l.finish);
        o.addProperty("is_payed", l.isPayed);
        o.addProperty("waiting_for_results", 0);
        o.add("tournament", tournament(l.tournamentId));
        State.FantasyTeam ft = s.teamOf(l, u);
        if (ft != null) {
            JsonObject team = fantasyTeam(ft);
            team.remove("players");
            o.add("fantasy_team", team);
        }
        return o;
    }

    JsonObject moneyInfo(State.User u) {
        int atStake = 0;
        for (State.League l : s.leaguesOf(u)) {
            if (l.isPayed == 1 && l.status <= 2) {
                atStake += l.cost;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("cash", u.cash);
        o.addProperty("at_stake", atStake);
        o.addProperty("withdrawal_limit", u.withdrawalLimit);
        return o;
    }

    // ---- rewards, collections, events ----

    private JsonObject templateSeed(int templateId) {
        for (JsonObject c : s.collections) {
            for (JsonElement t : c.getAsJsonArray("templates")) {
                if (t.getAsJsonObject().get("id").getAsInt() == templateId) {
                    return t.getAsJsonObject();
                }
            }
        }
        return null;
    }

    JsonObject template(JsonObject seed) {
        JsonObject o = seed.deepCopy();
        o.addProperty("image", img(seed.get("image").getAsString()));
        o.addProperty("share_image", img(seed.get("share_image").getAsString()));
        o.addProperty("created_at", s.now - 365 * 24 * 3600L);
        return o;
    }

    /** A RewardEntity; in the events feed with its template, in a collection without (it is inside the template). */
    JsonObject reward(State.User u, State.RewardSeed r, boolean withTemplate) {
        JsonObject tpl = templateSeed(r.templateId);
        long at = s.now - r.hoursAgo * 3600L;
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("user_id", u.id);
        o.addProperty("month", Integer.parseInt(format("M", at)));
        o.addProperty("year", Integer.parseInt(format("yyyy", at)));
        o.addProperty("created_at", at);
        o.addProperty("template_id", r.templateId);
        o.addProperty("share_title", "New sticker: " + tpl.get("title").getAsString());
        o.add("share_description", tpl.get("description"));
        o.addProperty("share_image", img(tpl.get("share_image").getAsString()));
        if (withTemplate) {
            JsonObject t = template(tpl);
            t.add("rewards", new JsonArray());
            o.add("template", t);
        }
        return o;
    }

    JsonArray collections(State.User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.collections) {
            JsonObject o = new JsonObject();
            o.add("id", c.get("id"));
            o.add("title", c.get("title"));
            o.add("description", c.get("description"));
            List<JsonObject> templates = new ArrayList<>();
            for (JsonElement t : c.getAsJsonArray("templates")) {
                JsonObject tpl = template(t.getAsJsonObject());
                List<JsonObject> rewards = new ArrayList<>();
                if (u.rewards != null) {
                    for (State.RewardSeed r : u.rewards) {
                        if (r.templateId == tpl.get("id").getAsInt()) {
                            rewards.add(reward(u, r, false));
                        }
                    }
                }
                tpl.add("rewards", array(rewards));
                templates.add(tpl);
            }
            o.add("templates", array(templates));
            out.add(o);
        }
        return array(out);
    }

    /** The feed of what happened since the user last saw it (EventListEntity). */
    JsonObject events(State.User u) {
        long since = u.lastEventsDate;
        List<JsonObject> items = new ArrayList<>();
        if (u.events != null && u.events.items != null) {
            for (State.EventItem it : u.events.items) {
                long at = s.now - it.hoursAgo * 3600L;
                if (at > since) {
                    items.add(eventItem(u, it, at));
                }
            }
        }
        List<JsonObject> rewards = new ArrayList<>();
        if (u.rewards != null) {
            for (State.RewardSeed r : u.rewards) {
                if (s.now - r.hoursAgo * 3600L > since) {
                    rewards.add(reward(u, r, true));
                }
            }
        }
        List<JsonObject> licenses = new ArrayList<>();
        if (u.license != null && license(u.license).get("createdAt").getAsLong() > since) {
            licenses.add(license(u.license));
        }
        // A league the user entered that was cancelled (status 4 or 5) since then.
        List<JsonObject> canceled = new ArrayList<>();
        for (State.League l : s.leaguesOf(u)) {
            if ((l.status == 4 || l.status == 5) && l.finish > since) {
                JsonObject league = league(l);
                league.remove("fantasy_team");
                JsonObject c = new JsonObject();
                c.add("league", league);
                canceled.add(c);
            }
        }
        JsonObject o = new JsonObject();
        o.add("items", array(items));
        o.add("rewards", array(rewards));
        o.add("canceled", array(canceled));
        o.add("license", array(licenses));
        o.add("collections", new JsonArray());
        o.addProperty("popup_registration", false);
        o.addProperty("popup_email", u.email == null || u.email.isEmpty());
        if (u.events != null && u.events.stage != null && s.now - u.events.stage.get("hours_ago").getAsInt() * 3600L > since) {
            JsonObject st = new JsonObject();
            st.add("level_prev", u.events.stage.get("level_prev"));
            st.add("level_next", u.events.stage.get("level_next"));
            st.addProperty("share_title", "I reached level " + u.events.stage.get("level_next").getAsInt());
            st.addProperty("share_description", "Fantasy football with friends");
            st.addProperty("image", img("stages/" + u.events.stage.get("level_next").getAsInt() + ".png"));
            o.add("stage", st);
        }
        return o;
    }

    /** A league result card: the prize the league paid the user and the experience it brought. */
    private JsonObject eventItem(State.User u, State.EventItem it, long at) {
        State.League l = s.leagues.get(it.leagueId);
        JsonArray money = new JsonArray();
        JsonArray realMoney = new JsonArray();
        for (State.Transaction t : u.txs) {
            if (t.leagueId == l.id && t.newValue > t.oldValue) {
                JsonObject m = new JsonObject();
                m.addProperty("created_at", at);
                m.addProperty("old_value", t.oldValue);
                m.addProperty("new_value", t.newValue);
                m.addProperty("type", t.type);
                ("kixx".equals(t.currency) ? money : realMoney).add(m);
            }
        }
        JsonArray experience = new JsonArray();
        if (it.experience != null) {
            JsonObject x = new JsonObject();
            x.addProperty("type", 1);
            x.addProperty("message", "Experience for the league");
            x.addProperty("old_value", it.experience.get(0));
            x.addProperty("new_value", it.experience.get(1));
            x.addProperty("created_at", at);
            experience.add(x);
        }
        JsonObject o = new JsonObject();
        o.add("money", money);
        o.add("real_money", realMoney);
        o.add("experience", experience);
        JsonObject team = fantasyTeam(s.teamOf(l, u));
        team.remove("players");
        o.add("fantasy_team", team);
        JsonObject league = league(l);
        league.remove("fantasy_team");
        o.add("league", league);
        o.addProperty("message", it.message);
        o.addProperty("image", img("events/league_result.png"));
        o.addProperty("share_title", "I finished " + ordinal(s.place(s.teamOf(l, u))) + " in " + l.name);
        o.addProperty("share_description", "Fantasy football with friends");
        return o;
    }

    private static String ordinal(int n) {
        String[] suffix = {"th", "st", "nd", "rd"};
        return n + (n % 100 / 10 != 1 && n % 10 <= 3 ? suffix[n % 10] : "th");
    }

    boolean hasNewEvents(State.User u) {
        JsonObject e = events(u);
        for (String k : new String[]{"items", "rewards", "canceled", "license"}) {
            if (e.getAsJsonArray(k).size() > 0) {
                return true;
            }
        }
        return e.has("stage") || e.get("popup_email").getAsBoolean();
    }

    /** The lobby's MetaEntity. */
    JsonObject meta() {
        JsonObject o = new JsonObject();
        o.addProperty("new_events", viewer != null && hasNewEvents(viewer));
        o.addProperty("datetime", (int) State.now());
        o.addProperty("last_events_date", viewer == null ? 0 : viewer.lastEventsDate);
        return o;
    }
}
