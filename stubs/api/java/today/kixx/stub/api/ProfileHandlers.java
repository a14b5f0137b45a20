/*
 * Plain stand-in of the game's REST server for tests and the start command (the real server
 * cannot be had). Profiles and the rest: achievements, sticker collections (rewards), another
 * user's public profile, the events feed and marking it seen, transactions (flat or grouped by
 * league; "kixx" game points or real money), bonus codes, feedback, countries and the clubs a user
 * may choose as favourite.
 */
package today.kixx.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ProfileHandlers {

    static void register(Router r) {
        r.get(Router.V1 + "users/{userId}/achievements", ProfileHandlers::achievements);
        r.get(Router.V1 + "users/rewards", q -> Reply.of(new Entities(q).collections(q.requireUser())));
        r.get(Router.V1 + "users/{userId}/rewards", q -> Reply.of(new Entities(q).collections(user(q))));
        r.get(Router.V1 + "users/{userId}/info", q -> Reply.of(new Entities(q).publicProfile(user(q))));
        r.get(Router.V1 + "users/events", q -> Reply.of(new Entities(q).events(q.requireUser())));
        r.post(Router.V1 + "users/update_last_date", ProfileHandlers::lastDate);
        r.get(Router.V1 + "users/transactions", q -> transactions(q, "kixx"));
        r.get(Router.V1 + "users/money_transactions", q -> transactions(q, "money"));
        r.get(Router.V1 + "users/leagues/transactions", q -> grouped(q, "kixx"));
        r.get(Router.V1 + "users/leagues/money_transactions", q -> grouped(q, "money"));
        r.post(Router.V1 + "users/add_bonus", ProfileHandlers::bonus);
        r.post(Router.V1 + "feedback", ProfileHandlers::feedback);
        r.get(Router.V1 + "countries", ProfileHandlers::countries);
        r.get(Router.V1 + "teams/allow_teams", ProfileHandlers::clubs);
    }

    private static State.User user(Req q) {
        State.User u = q.state.users.get(q.pathInt("userId"));
        if (u == null) {
            throw new ApiError(404, "User not found.");
        }
        return u;
    }

    private static Reply achievements(Req q) {
        State.User u = user(q);
        List<JsonObject> all = new ArrayList<>();
        new Entities(q).achievements(u).forEach(a -> all.add(a.getAsJsonObject()));
        return Reply.page(Entities.array(Reply.slice(all, q, LeagueHandlers.SERVER_PAGE)), all.size());
    }

    /** Marks the events up to this date seen; 0 shows them all again. */
    private static Reply lastDate(Req q) {
        State.User u = q.requireUser();
        try {
            u.lastEventsDate = Long.parseLong(q.field("date"));
        } catch (NumberFormatException e) {
            throw new ApiError(422, "The date must be a number.");
        }
        return Reply.of(Entities.message("Saved."));
    }

    private static List<State.Transaction> txs(State.User u, String currency) {
        List<State.Transaction> out = new ArrayList<>();
        for (State.Transaction t : u.txs) {
            if (t.currency.equals(currency)) {
                out.add(0, t);
            }
        }
        return out;
    }

    private static Reply transactions(Req q, String currency) {
        List<State.Transaction> all = txs(q.requireUser(), currency);
        Entities e = new Entities(q);
        List<JsonObject> page = new ArrayList<>();
        for (State.Transaction t : Reply.slice(all, q, LeagueHandlers.SERVER_PAGE)) {
            page.add(e.transaction(t));
        }
        return Reply.page(Entities.array(page), all.size());
    }

    /** Leagues with their transactions, latest first; the key says which balance they moved. */
    private static Reply grouped(Req q, String currency) {
        State.User u = q.requireUser();
        Map<Integer, List<State.Transaction>> byLeague = new LinkedHashMap<>();
        for (State.Transaction t : txs(u, currency)) {
            if (t.leagueId != 0) {
                byLeague.computeIfAbsent(t.leagueId, k -> new ArrayList<>()).add(t);
            }
        }
        List<Integer> ids = new ArrayList<>(byLeague.keySet());
        Entities e = new Entities(q);
        List<JsonObject> page = new ArrayList<>();
        for (int id : Reply.slice(ids, q, LeagueHandlers.SERVER_PAGE)) {
            JsonObject league = e.league(q.state.leagues.get(id));
            JsonArray list = new JsonArray();
            for (State.Transaction t : byLeague.get(id)) {
                JsonObject tx = e.transaction(t);
                tx.remove("league");
                list.add(tx);
            }
            league.add("kixx".equals(currency) ? "kixx_transactions" : "money_transactions", list);
            page.add(league);
        }
        return Reply.page(Entities.array(page), ids.size());
    }

    /** A code adds its amount to the game balance and, for a deposit bonus, becomes the user's bonus. */
    private static Reply bonus(Req q) {
        State.User u = q.requireUser();
        String code = q.field("code").toUpperCase(Locale.ROOT);
        if (code.isEmpty()) {
            throw new ApiError(422, "Enter a bonus code.");
        }
        State.BonusCode c = q.state.codes.get(code);
        if (c == null) {
            throw new ApiError(404, "This bonus code does not exist.");
        }
        if (c.expired) {
            throw new ApiError(410, "This bonus code has expired.");
        }
        if (!u.usedCodes.add(code)) {
            throw new ApiError(409, "You have already used this bonus code.");
        }
        if (c.amount > 0) {
            q.state.addTx(u, "kixx", 1, c.amount, 0);
        }
        JsonObject bonus = new Entities(q).bonus(c.bonus);
        bonus.addProperty("code", c.code);
        if (bonus.get("percent").getAsInt() > 0) {
            u.bonus = bonus;
        }
        return Reply.of(bonus);
    }

    private static Reply feedback(Req q) {
        String email = q.field("email");
        if (q.field("body").isEmpty()) {
            throw new ApiError(422, "The message field is required.");
        }
        if (!email.matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")) {
            throw new ApiError(422, "The email must be a valid email address.");
        }
        JsonObject stored = new JsonObject();
        State.User u = q.user();
        stored.addProperty("user_id", u == null ? 0 : u.id);
        stored.addProperty("name", q.field("name"));
        stored.addProperty("email", email);
        stored.addProperty("body", q.field("body"));
        Req.Part file = q.files.get("file");
        if (file != null) {
            stored.addProperty("file", file.fileName);
            stored.addProperty("file_size", file.data.length);
        }
        q.state.feedback.add(stored);
        JsonObject o = new JsonObject();
        o.addProperty("status", "ok");
        return Reply.of(o);
    }

    private static boolean nameMatches(String name, Req q) {
        String part = q.query.get("name");
        return part == null || name.toLowerCase(Locale.ROOT).contains(part.trim().toLowerCase(Locale.ROOT));
    }

    private static Reply countries(Req q) {
        Entities e = new Entities(q);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : q.state.countries) {
            if (nameMatches(c.get("name").getAsString(), q)) {
                all.add(e.country(c));
            }
        }
        return Reply.page(Entities.array(Reply.slice(all, q, LeagueHandlers.SERVER_PAGE)), all.size());
    }

    private static Reply clubs(Req q) {
        Entities e = new Entities(q);
        List<JsonObject> all = new ArrayList<>();
        for (State.Team t : q.state.teams.values()) {
            if (nameMatches(t.name, q)) {
                all.add(e.team(t));
            }
        }
        all.sort(Comparator.comparing(t -> t.get("name").getAsString()));
        return Reply.page(Entities.array(Reply.slice(all, q, LeagueHandlers.SERVER_PAGE)), all.size());
    }
}
