/*
 * Plain stand-in of the game's REST server for tests and the start command (the real server
 * cannot be had). Accounts: e-mail sign-in and sign-up, the VK/Facebook/Twitter token sign-ins,
 * logout, the password e-mail and reset, the signed-in user (users/info answers a body error with
 * status 403 without a live session, which is what SplashActivity's presenter looks for),
 * settings, profile changes, the avatar upload (served back under /img/avatars/, beside the
 * seed's card images under img/ in this package's resources), the random team name and the money
 * summary. Signing in sets the session cookie "kixx_session". A guest of the
 * first-run tour (LeagueHandlers.enter) is not signed in for users/info, and signing up turns it
 * into the new account with the team it entered.
 */
package today.kixx.stub.api;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class AuthHandlers {

    private static final String EMAIL = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";

    static void register(Router r) {
        r.post(Router.V1 + "auth", AuthHandlers::auth);
        r.post(Router.V1 + "signup", AuthHandlers::signup);
        r.post("/api/signup", AuthHandlers::signup);
        r.get("/api/users/vkontakte_auth", q -> social(q, "vk", q.query.get("access_token")));
        r.get("/api/users/facebook_auth", q -> social(q, "facebook", q.query.get("access_token")));
        r.get("/api/users/twitter_auth", q -> social(q, "twitter",
                q.query.get("access_token") == null || q.query.get("secret") == null ? null : q.query.get("access_token") + ":" + q.query.get("secret")));
        r.post("/api/logout", AuthHandlers::logout);
        r.post("/api/password/email", AuthHandlers::passwordEmail);
        r.post("/api/password/reset", AuthHandlers::passwordReset);
        r.get(Router.V1 + "users/info", AuthHandlers::info);
        r.post(Router.V1 + "users/settings", AuthHandlers::settings);
        r.post(Router.V1 + "users/change_user_info", AuthHandlers::changeUserInfo);
        r.post(Router.V1 + "users/upload_avatar", AuthHandlers::uploadAvatar);
        r.get("/img/{dir}/{file}", AuthHandlers::image);
        r.get(Router.V1 + "users/random_title", AuthHandlers::randomTitle);
        r.get(Router.V1 + "users/money", q -> Reply.of(new Entities(q).moneyInfo(q.requireUser())));
    }

    /** Opens a session for the user and answers the user with its cookie. */
    private static Reply signedIn(Req q, State.User u) {
        String token = q.state.newSession(u);
        JsonObject user = new Entities(q).user(u);
        return Reply.of(user).cookie(State.cookie(token));
    }

    private static Reply auth(Req q) {
        State.User u = q.state.byEmail(q.field("email"));
        if (u == null || u.password == null || !u.password.equals(q.form.get("password"))) {
            throw new ApiError(401, "These credentials do not match our records.");
        }
        return signedIn(q, u);
    }

    private static Reply signup(Req q) {
        String email = q.field("email");
        String name = q.field("name");
        String password = q.form.get("password") == null ? "" : q.form.get("password");
        Map<String, List<String>> fields = new LinkedHashMap<>();
        if (email.isEmpty()) {
            add(fields, "email", "The email field is required.");
        } else if (!email.matches(EMAIL)) {
            add(fields, "email", "The email must be a valid email address.");
        } else if (q.state.byEmail(email) != null) {
            add(fields, "email", "The email has already been taken.");
        }
        if (name.isEmpty()) {
            add(fields, "name", "The name field is required.");
        } else if (name.length() > 40) {
            add(fields, "name", "The name may not be greater than 40 characters.");
        }
        if (password.length() < 6) {
            add(fields, "password", "The password must be at least 6 characters.");
        }
        if (!fields.isEmpty()) {
            throw new ApiError(422, "The given data was invalid.", fields);
        }
        State.User guest = q.user();
        if (guest != null && guest.guest) {
            // A guest of the tour keeps the team it entered.
            guest.guest = false;
            guest.email = email;
            guest.name = name;
            guest.password = password;
            return signedIn(q, guest);
        }
        return signedIn(q, q.state.createUser(email, name, password));
    }

    /** A guest of the tour (see LeagueHandlers.enter) has not signed in. */
    private static Reply info(Req q) {
        State.User u = q.requireUser();
        if (u.guest) {
            throw new ApiError(403, "Unauthenticated.");
        }
        return Reply.of(new Entities(q).user(u));
    }

    private static void add(Map<String, List<String>> fields, String field, String message) {
        fields.computeIfAbsent(field, k -> new ArrayList<>()).add(message);
    }

    /** A social token signs in the user made for it, or makes one on its first use. */
    private static Reply social(Req q, String network, String token) {
        if (token == null || token.isEmpty()) {
            throw new ApiError(422, "The access token is required.");
        }
        Integer id = q.state.socialUsers.get(network + ":" + token);
        State.User u;
        if (id == null) {
            String label = network.equals("vk") ? "VK" : network.substring(0, 1).toUpperCase() + network.substring(1);
            u = q.state.createUser(null, label + " player", null);
            u.name = label + " player " + u.id;
            q.state.socialUsers.put(network + ":" + token, u.id);
        } else {
            u = q.state.users.get(id);
        }
        return signedIn(q, u);
    }

    private static Reply logout(Req q) {
        String token = q.session();
        if (token != null) {
            q.state.sessions.remove(token);
        }
        return Reply.of(Entities.message("You have been logged out.")).cookie(Req.COOKIE + "=deleted; Path=/; Max-Age=0");
    }

    private static Reply passwordEmail(Req q) {
        String email = q.field("email");
        if (email.isEmpty()) {
            throw new ApiError(422, "The email field is required.");
        }
        if (q.state.byEmail(email) == null) {
            throw new ApiError(404, "We can't find a user with that e-mail address.");
        }
        q.state.resetTokens.put(email.toLowerCase(), q.state.newToken());
        return Reply.of(Entities.message("We have e-mailed your password reset link!"));
    }

    private static Reply passwordReset(Req q) {
        String email = q.field("email");
        String token = q.state.resetTokens.get(email.toLowerCase());
        if (token == null || !token.equals(q.field("token"))) {
            throw new ApiError(422, "This password reset token is invalid.");
        }
        String password = q.form.getOrDefault("password", "");
        if (password.length() < 6 || !password.equals(q.form.get("password_confirmation"))) {
            throw new ApiError(422, "Passwords must be at least six characters and match the confirmation.");
        }
        State.User u = q.state.byEmail(email);
        u.password = password;
        q.state.resetTokens.remove(email.toLowerCase());
        return signedIn(q, u);
    }

    private static Reply settings(Req q) {
        State.User u = q.requireUser();
        if (!q.field("language").isEmpty()) {
            u.language = q.field("language");
        }
        u.notification = "1".equals(q.field("notification")) ? 1 : 0;
        return Reply.of(new Entities(q).user(u));
    }

    /** Changes the fields sent (EditProfileFragment and the e-mail card of the events feed). */
    private static Reply changeUserInfo(Req q) {
        State.User u = q.requireUser();
        State s = q.state;
        if (q.form.containsKey("name")) {
            if (q.field("name").isEmpty()) {
                throw new ApiError(422, "The name field is required.");
            }
            u.name = q.field("name");
        }
        if (q.form.containsKey("email")) {
            String email = q.field("email");
            State.User owner = s.byEmail(email);
            if (!email.matches(EMAIL)) {
                throw new ApiError(422, "The email must be a valid email address.");
            }
            if (owner != null && owner != u) {
                throw new ApiError(422, "The email has already been taken.");
            }
            u.email = email;
        }
        if (q.form.containsKey("country_id")) {
            int id = parse(q.field("country_id"));
            if (new Entities(q).country(id) == null) {
                throw new ApiError(422, "The selected country is invalid.");
            }
            u.countryId = id;
        }
        if (q.form.containsKey("favorite_club_id")) {
            int id = parse(q.field("favorite_club_id"));
            if (!s.teams.containsKey(id)) {
                throw new ApiError(422, "The selected club is invalid.");
            }
            u.favoriteClubId = id;
        }
        if (q.form.containsKey("team_name")) {
            u.nickname = q.field("team_name");
        }
        return Reply.of(changedUser(q, u, "Your profile has been updated."));
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A ChangeUserEntity. */
    private static JsonObject changedUser(Req q, State.User u, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("message", message);
        o.add("user", new Entities(q).user(u));
        return o;
    }

    private static Reply uploadAvatar(Req q) {
        State.User u = q.requireUser();
        Req.Part image = q.files.get("image");
        if (image == null || image.data.length == 0) {
            throw new ApiError(422, "The image field is required.");
        }
        String name = image.fileName == null ? "" : image.fileName;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
        String path = "avatars/" + u.id + "-" + (q.state.images.size() + 1) + ext;
        q.state.images.put(path, image);
        u.avatar = q.state.imageBase + path;
        return Reply.of(changedUser(q, u, "Your avatar has been updated."));
    }

    private static Reply image(Req q) {
        String path = q.params.get("dir") + "/" + q.params.get("file");
        Req.Part image = q.state.images.get(path);
        if (image == null) {
            try (InputStream in = AuthHandlers.class.getResourceAsStream("img/" + path)) {
                if (in == null) {
                    throw ApiError.http(404, "Not found.");
                }
                return Reply.bytes(in.readAllBytes(), "image/png");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        String type = image.contentType.contains("*") ? "image/jpeg" : image.contentType;
        return Reply.bytes(image.data, type);
    }

    private static Reply randomTitle(Req q) {
        JsonObject o = new JsonObject();
        o.addProperty("title", q.state.teamNames.get(new Random().nextInt(q.state.teamNames.size())));
        return Reply.of(o);
    }
}
