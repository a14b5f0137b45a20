/*
 * Plain stand-in of the game's REST server for tests and the start command (the real server
 * cannot be had). Fantasy teams: a team's players with their points, saving the chosen players
 * (refused with status 422 when the team breaks the rules, 492 when the league has started),
 * autocomplete (460 when the stars left cannot pay for the free places), the user's current teams
 * (my_teams) and the user's leagues with the app's filters (history, wins, one league by id).
 */
package today.kixx.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

final class TeamHandlers {

    static void register(Router r) {
        r.get(Router.V1 + "fantasy_teams/{team_id}/players", TeamHandlers::players);
        r.post(Router.V1 + "fantasy_teams/{id}/players", TeamHandlers::sync);
        r.get(Router.V1 + "fantasy_teams/{id}/autocomplete", TeamHandlers::autocomplete);
        r.get(Router.V1 + "users/my_teams", TeamHandlers::myTeams);
        r.get(Router.V1 + "users/leagues", TeamHandlers::userLeagues);
    }

    private static State.FantasyTeam team(Req q, String param) {
        State.FantasyTeam ft = q.state.fantasyTeams.get(q.pathInt(param));
        if (ft == null) {
            throw new ApiError(404, "Team not found.");
        }
        return ft;
    }

    /** The signed-in user's own team, open for changes. */
    private static State.FantasyTeam ownOpenTeam(Req q, int closedStatus) {
        State.User u = q.requireUser();
        State.FantasyTeam ft = team(q, "id");
        if (ft.userId != u.id) {
            throw new ApiError(404, "Team not found.");
        }
        if (q.state.leagues.get(ft.leagueId).status != 1) {
            throw new ApiError(closedStatus, "The league has started; the team can no longer be changed.");
        }
        return ft;
    }

    /** Player ids as the app joins them: "12,7,34"; autocomplete sends "12,,34" for random picks left out. */
    private static List<State.Player> parse(Req q, String csv) {
        List<State.Player> out = new ArrayList<>();
        for (String id : csv.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            State.Player p = id.trim().matches("\\d+") ? q.state.players.get(Integer.parseInt(id.trim())) : null;
            if (p == null) {
                throw new ApiError(422, "Unknown player " + id.trim() + ".");
            }
            out.add(p);
        }
        return out;
    }

    private static Reply players(Req q) {
        State.FantasyTeam ft = team(q, "team_id");
        State.League l = q.state.leagues.get(ft.leagueId);
        State.User u = q.user();
        Entities e = new Entities(q);
        List<JsonObject> out = new ArrayList<>();
        // Other users' picks stay hidden until the league starts.
        if (l.status != 1 || u != null && u.id == ft.userId) {
            for (int pid : ft.players) {
                out.add(e.fantasyPlayer(q.state.players.get(pid), l));
            }
        }
        return Reply.of(Entities.array(out));
    }

    private static Reply sync(Req q) {
        State.FantasyTeam ft = ownOpenTeam(q, 492);
        State.League l = q.state.leagues.get(ft.leagueId);
        List<State.Player> team = parse(q, q.field("ids"));
        String broken = q.state.breaks(l, team);
        if (broken != null) {
            throw new ApiError(422, broken);
        }
        ft.players.clear();
        team.forEach(p -> ft.players.add(p.id));
        ft.isNew = 0;
        return Reply.of(Entities.message("Your team has been saved."));
    }

    private static Reply autocomplete(Req q) {
        State.FantasyTeam ft = ownOpenTeam(q, 460);
        State.League l = q.state.leagues.get(ft.leagueId);
        String ids = q.query.get("ids") == null ? "" : q.query.get("ids");
        List<State.Player> keep = parse(q, ids);
        String broken = q.state.breaks(l, keep);
        if (broken != null) {
            throw new ApiError(422, broken);
        }
        List<State.Player> added = q.state.complete(l, keep, new Random());
        if (added == null) {
            throw new ApiError(460, "Not enough stars left to complete the team.");
        }
        Entities e = new Entities(q);
        List<JsonObject> newPlayers = new ArrayList<>();
        JsonArray roster = new JsonArray();
        keep.forEach(p -> roster.add(p.id));
        for (State.Player p : added) {
            newPlayers.add(e.player(p, l));
            roster.add(p.id);
        }
        JsonObject o = new JsonObject();
        o.add("new_players", Entities.array(newPlayers));
        o.add("full_roster", roster);
        return Reply.of(o);
    }

    /** The leagues the user has a team in that are open, running or just finished. */
    private static Reply myTeams(Req q) {
        State.User u = q.requireUser();
        List<State.League> mine = new ArrayList<>();
        for (State.League l : q.state.leaguesOf(u)) {
            if (l.status <= 3) {
                mine.add(l);
            }
        }
        mine.sort(Comparator.comparingInt((State.League l) -> l.status).thenComparingLong(l -> l.start));
        Entities e = new Entities(q);
        List<JsonObject> out = new ArrayList<>();
        mine.forEach(l -> out.add(e.league(l)));
        return Reply.of(Entities.array(out));
    }

    /** The user's leagues with the lobby's filters, plus place (the user's place in it). */
    private static Reply userLeagues(Req q) {
        State.User u = q.requireUser();
        List<State.League> all = new ArrayList<>();
        String place = q.query.get("place");
        for (State.League l : q.state.leaguesOf(u)) {
            if (LeagueHandlers.passes(l, q.query)
                    && (place == null || q.state.place(q.state.teamOf(l, u)) == LeagueHandlers.number(place))) {
                all.add(l);
            }
        }
        all.sort(LeagueHandlers.order(q.query.get("sort")));
        Entities e = new Entities(q);
        List<JsonObject> page = new ArrayList<>();
        for (State.League l : Reply.slice(all, q, LeagueHandlers.SERVER_PAGE)) {
            page.add(e.league(l));
        }
        return Reply.page(Entities.array(page), all.size());
    }
}
