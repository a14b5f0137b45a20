/*
 * Plain stand-in of the game's REST server for tests and the start command (the real server
 * cannot be had). Players: the players a league's teams may pick (filters amplua_id, mark,
 * team_id, first_team and search; sort name/az, popular or avg, "-" reverses; paging), the player
 * card with its per-match statistics, the player's news and the signed-in user's lucky players.
 */
package today.kixx.stub.api;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class PlayerHandlers {

    static void register(Router r) {
        r.get(Router.V1 + "leagues/{league_id}/players", PlayerHandlers::players);
        r.get(Router.V1 + "leagues/{league_id}/players/{player_id}", PlayerHandlers::player);
        r.get(Router.V1 + "players/{player_id}/news", PlayerHandlers::news);
        r.get(Router.V1 + "users/lucky_players", PlayerHandlers::lucky);
    }

    private static State.Player find(Req q) {
        State.Player p = q.state.players.get(q.pathInt("player_id"));
        if (p == null) {
            throw new ApiError(404, "Player not found.");
        }
        return p;
    }

    private static Reply players(Req q) {
        State.League l = LeagueHandlers.league(q);
        Map<String, String> o = q.query;
        Entities e = new Entities(q);
        List<State.Player> all = new ArrayList<>();
        for (State.Player p : q.state.pool(l)) {
            String search = o.get("search");
            boolean ok = (o.get("amplua_id") == null || p.ampluaId == LeagueHandlers.number(o.get("amplua_id")))
                    && (o.get("mark") == null || p.mark == LeagueHandlers.number(o.get("mark")))
                    && (o.get("team_id") == null || p.team.id == LeagueHandlers.number(o.get("team_id")))
                    && (!"1".equals(o.get("first_team")) || started(p))
                    && (search == null || (p.firstName + " " + p.secondName).toLowerCase(Locale.ROOT).contains(search.trim().toLowerCase(Locale.ROOT)));
            if (ok) {
                all.add(p);
            }
        }
        String sort = o.get("sort") == null ? "" : o.get("sort");
        Comparator<State.Player> c;
        switch (sort.replace("-", "")) {
            case "name":
            case "az":
                c = Comparator.comparing((State.Player p) -> p.secondName).thenComparing(p -> p.firstName);
                break;
            case "popular":
                c = Comparator.comparingInt((State.Player p) -> -e.popular(p, l));
                break;
            case "avg":
                c = Comparator.comparingDouble((State.Player p) -> -e.player(p, null).get("avg_fantasy_points").getAsFloat());
                break;
            default:
                c = Comparator.comparingInt(p -> p.id);
        }
        c = c.thenComparingInt(p -> p.id);
        all.sort(sort.startsWith("-") ? c.reversed() : c);
        List<JsonObject> page = new ArrayList<>();
        for (State.Player p : Reply.slice(all, q, LeagueHandlers.SERVER_PAGE)) {
            page.add(e.player(p, l));
        }
        return Reply.page(Entities.array(page), all.size());
    }

    /** Whether the player started his team's last match. */
    private static boolean started(State.Player p) {
        State.Stat last = null;
        for (State.Stat s : p.stats.values()) {
            last = s;
        }
        return last != null && last.minuteStarted == 1;
    }

    private static Reply player(Req q) {
        State.League l = LeagueHandlers.league(q);
        return Reply.of(new Entities(q).playerCard(find(q), l));
    }

    private static Reply news(Req q) {
        State.Player p = find(q);
        List<State.News> all = new ArrayList<>();
        for (State.News n : q.state.news) {
            if (n.players.contains(p.id)) {
                all.add(n);
            }
        }
        all.sort(Comparator.comparingLong((State.News n) -> -n.createdAt));
        Entities e = new Entities(q);
        List<JsonObject> page = new ArrayList<>();
        for (State.News n : Reply.slice(all, q, LeagueHandlers.SERVER_PAGE)) {
            page.add(e.news(n, false));
        }
        return Reply.page(Entities.array(page), all.size());
    }

    /** The players that were in the user's prize-winning teams most often (count_wins). */
    private static Reply lucky(Req q) {
        State.User u = q.requireUser();
        Map<Integer, Integer> wins = new LinkedHashMap<>();
        for (State.League l : q.state.leaguesOf(u)) {
            State.FantasyTeam ft = q.state.teamOf(l, u);
            if (l.status >= 3 && q.state.prize(l, q.state.place(ft)) > 0) {
                ft.players.forEach(pid -> wins.merge(pid, 1, Integer::sum));
            }
        }
        List<Map.Entry<Integer, Integer>> top = new ArrayList<>(wins.entrySet());
        top.sort(Map.Entry.<Integer, Integer>comparingByValue().reversed());
        Entities e = new Entities(q);
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Integer, Integer> w : top.subList(0, Math.min(10, top.size()))) {
            JsonObject p = e.player(q.state.players.get(w.getKey()), null);
            p.addProperty("count_wins", w.getValue());
            out.add(p);
        }
        return Reply.of(Entities.array(out));
    }
}
