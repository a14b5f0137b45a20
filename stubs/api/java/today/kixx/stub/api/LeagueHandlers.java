/*
 * Plain stand-in of the game's REST server for tests and the start command (the real server
 * cannot be had). Leagues: the lobby list (filters, sort and paging as the app's option maps send
 * them, with "meta" and "informers"), one league, entering and leaving, its members, standings
 * (ladder), matches and news, the tournament filter menu, the team rules and hiding an informer.
 */
package today.kixx.stub.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class LeagueHandlers {

    /** Page size of the lists whose page size the app leaves to the server (matches). */
    static final int SERVER_PAGE = 20;
    /** Page size of the standings: the app's UserResultListAdapter counts 100 rows a page. */
    static final int LADDER_PAGE = 100;

    static void register(Router r) {
        r.get(Router.V1 + "leagues", LeagueHandlers::leagues);
        r.get(Router.V1 + "leagues/{league_id}", q -> Reply.of(new Entities(q).league(league(q))));
        r.post(Router.V1 + "leagues/{league_id}/enter", LeagueHandlers::enter);
        r.post(Router.V1 + "leagues/{league_id}/leave", LeagueHandlers::leave);
        r.get(Router.V1 + "leagues/{league_id}/users", LeagueHandlers::users);
        r.get(Router.V1 + "leagues/{league_id}/ladder", LeagueHandlers::ladder);
        r.get(Router.V1 + "leagues/{league_id}/matches", LeagueHandlers::matches);
        r.get(Router.V1 + "leagues/{league_id}/news", LeagueHandlers::news);
        r.get(Router.V1 + "menu", q -> Reply.of(Entities.array(q.state.menu)));
        r.get(Router.V1 + "rules", LeagueHandlers::rules);
        r.post(Router.V1 + "users/hide_informer", LeagueHandlers::hideInformer);
    }

    static State.League league(Req q) {
        State.League l = q.state.leagues.get(q.pathInt("league_id"));
        if (l == null) {
            throw new ApiError(404, "League not found.");
        }
        return l;
    }

    /**
     * Whether a league passes the option map: status, tournament_id and id (comma lists),
     * recommended, is_payed, default_in_tournament, players_count_max, min_cost and max_cost.
     */
    static boolean passes(State.League l, Map<String, String> o) {
        return in(o.get("status"), l.status)
                && in(o.get("tournament_id"), l.tournamentId)
                && in(o.get("id"), l.id)
                && (o.get("recommended") == null || l.recommended == (isTrue(o.get("recommended")) ? 1 : 0))
                && (o.get("is_payed") == null || l.isPayed == number(o.get("is_payed")))
                && (!isTrue(o.get("default_in_tournament")) || l.defaultInTournament == 1)
                && (o.get("players_count_max") == null || l.playersCountMax == number(o.get("players_count_max")))
                && (o.get("min_cost") == null || l.cost >= number(o.get("min_cost")))
                && (o.get("max_cost") == null || l.cost <= number(o.get("max_cost")));
    }

    private static boolean in(String csv, int value) {
        if (csv == null || csv.trim().isEmpty()) {
            return true;
        }
        return Arrays.stream(csv.split(",")).anyMatch(v -> v.trim().equals(String.valueOf(value)));
    }

    private static boolean isTrue(String v) {
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    /** The number in a value such as "8" or "8 players"; -1 when there is none. */
    static int number(String v) {
        String digits = v.replaceAll("\\D", "");
        return digits.isEmpty() ? -1 : Integer.parseInt(digits);
    }

    /** "start", "-start", "finish", "-finish", "deadline", "cost" or "id"; a leading "-" sorts descending. */
    static Comparator<State.League> order(String sort) {
        String key = sort == null ? "id" : sort.replace("-", "");
        Comparator<State.League> c;
        switch (key) {
            case "start": c = Comparator.comparingLong(l -> l.start); break;
            case "finish": c = Comparator.comparingLong(l -> l.finish); break;
            case "deadline": c = Comparator.comparingLong(l -> l.deadline); break;
            case "cost": c = Comparator.comparingInt(l -> l.cost); break;
            default: c = Comparator.comparingInt(l -> l.id);
        }
        c = c.thenComparingInt(l -> l.id);
        return sort != null && sort.startsWith("-") ? c.reversed() : c;
    }

    private static Reply leagues(Req q) {
        List<State.League> all = new ArrayList<>();
        for (State.League l : q.state.leagues.values()) {
            if (passes(l, q.query)) {
                all.add(l);
            }
        }
        all.sort(order(q.query.get("sort")));
        Entities e = new Entities(q);
        List<JsonObject> page = new ArrayList<>();
        for (State.League l : Reply.slice(all, q, SERVER_PAGE)) {
            page.add(e.league(l));
        }
        Reply reply = Reply.page(Entities.array(page), all.size());
        reply.meta = e.meta();
        List<JsonObject> informers = new ArrayList<>();
        State.User u = q.user();
        if (u != null) {
            for (JsonObject i : q.state.informers) {
                if (!u.hiddenInformers.contains(i.get("id").getAsInt())) {
                    informers.add(e.informer(i));
                }
            }
        }
        reply.informers = Entities.array(informers);
        return reply;
    }

    /**
     * The first-run tour enters a league before the visitor has an account: the visitor then gets
     * a guest account and its session, which signing up turns into the new account.
     */
    private static Reply enter(Req q) {
        State.User u = q.user();
        String guestSession = null;
        if (u == null) {
            u = q.state.createUser(null, "Guest", null);
            u.guest = true;
            guestSession = q.state.newSession(u);
        }
        State.FantasyTeam ft = q.state.enter(u, league(q));
        Reply reply = Reply.of(new Entities(q).fantasyTeam(ft));
        return guestSession == null ? reply : reply.cookie(State.cookie(guestSession));
    }

    private static Reply leave(Req q) {
        State.League l = league(q);
        q.state.leave(q.requireUser(), l);
        return Reply.of(Entities.message("You have left " + l.name + "."));
    }

    private static Reply users(Req q) {
        State.League l = league(q);
        List<State.FantasyTeam> all = q.state.teamsIn(l);
        Entities e = new Entities(q);
        List<JsonObject> page = new ArrayList<>();
        for (State.FantasyTeam ft : Reply.slice(all, q, SERVER_PAGE)) {
            page.add(e.shortUser(q.state.users.get(ft.userId)));
        }
        return Reply.page(Entities.array(page), all.size());
    }

    private static Reply ladder(Req q) {
        State.League l = league(q);
        List<State.FantasyTeam> ranked = q.state.ranked(l);
        Entities e = new Entities(q);
        List<JsonObject> page = new ArrayList<>();
        for (State.FantasyTeam ft : Reply.slice(ranked, q, LADDER_PAGE)) {
            page.add(e.result(ft, ranked.indexOf(ft) + 1));
        }
        return Reply.page(Entities.array(page), ranked.size());
    }

    private static Reply matches(Req q) {
        State.League l = league(q);
        Entities e = new Entities(q);
        List<Integer> ids = Reply.slice(l.matches, q, SERVER_PAGE);
        List<JsonObject> page = new ArrayList<>();
        for (int id : ids) {
            page.add(e.match(q.state.matches.get(id), null));
        }
        return Reply.page(Entities.array(page), l.matches.size());
    }

    private static Reply news(Req q) {
        State.League l = league(q);
        List<State.News> all = new ArrayList<>();
        for (State.News n : q.state.news) {
            if (n.tournamentId == l.tournamentId) {
                all.add(n);
            }
        }
        all.sort(Comparator.comparingLong((State.News n) -> -n.createdAt));
        Entities e = new Entities(q);
        List<JsonObject> page = new ArrayList<>();
        for (State.News n : Reply.slice(all, q, SERVER_PAGE)) {
            page.add(e.news(n, true));
        }
        return Reply.page(Entities.array(page), all.size());
    }

    /** RulesEntity: role names and the slots per role of each team size. */
    private static Reply rules(Req q) {
        JsonObject o = new JsonObject();
        JsonObject ampluas = new JsonObject();
        q.state.rules.ampluas.forEach(ampluas::addProperty);
        o.add("ampluas", ampluas);
        JsonObject arrangement = new JsonObject();
        q.state.rules.arrangementRules.forEach((size, roles) -> {
            JsonObject slots = new JsonObject();
            roles.forEach(slots::addProperty);
            arrangement.add(size, slots);
        });
        o.add("arrangement_rules", arrangement);
        return Reply.of(o);
    }

    private static Reply hideInformer(Req q) {
        State.User u = q.requireUser();
        int id = LeagueHandlers.number(q.field("informer_id"));
        for (JsonObject i : q.state.informers) {
            if (i.get("id").getAsInt() == id) {
                JsonElement canHide = i.get("can_hide");
                if (canHide == null || canHide.getAsInt() != 1) {
                    throw new ApiError(400, "This card cannot be hidden.");
                }
                u.hiddenInformers.add(id);
                return Reply.of(Entities.message("Hidden."));
            }
        }
        throw new ApiError(404, "Informer not found.");
    }
}
