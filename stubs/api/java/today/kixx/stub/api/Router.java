/*
 * Plain stand-in of the game's REST server for tests and the start command (the real server
 * cannot be had). A small router: a route is a method and a path pattern whose "{name}" segments
 * capture a value. {locale}, {platform}, {dir} and {file} take any segment (the app sends en_us/ru_ru and
 * android/iphone/web); every other parameter takes digits only, so "users/leagues/transactions"
 * never reads as "users/{userId}/...".
 */
package today.kixx.stub.api;

import java.util.ArrayList;
import java.util.List;

final class Router {

    interface Handler {
        Reply handle(Req req);
    }

    /** Prefix of the versioned routes of Api.java. */
    static final String V1 = "/api/rest/v1/{locale}/{platform}/";

    private static final class Route {
        final String method;
        final String[] pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = split(pattern);
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    void get(String pattern, Handler h) {
        routes.add(new Route("GET", pattern, h));
    }

    void post(String pattern, Handler h) {
        routes.add(new Route("POST", pattern, h));
    }

    /** Finds the handler for the request and fills its path parameters. */
    Handler find(Req req) {
        String[] path = split(req.path);
        boolean pathKnown = false;
        for (Route r : routes) {
            if (matches(r.pattern, path, req)) {
                pathKnown = true;
                if (r.method.equals(req.method)) {
                    return r.handler;
                }
            }
        }
        throw ApiError.http(pathKnown ? 405 : 404, pathKnown ? "Method not allowed." : "Not found.");
    }

    private static boolean matches(String[] pattern, String[] path, Req req) {
        if (pattern.length != path.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.startsWith("{")) {
                String name = p.substring(1, p.length() - 1);
                boolean any = name.equals("locale") || name.equals("platform") || name.equals("dir")
                        || name.equals("file");
                if (!any && !path[i].matches("\\d+")) {
                    return false;
                }
            } else if (!p.equals(path[i])) {
                return false;
            }
        }
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{")) {
                req.params.put(pattern[i].substring(1, pattern[i].length() - 1), path[i]);
            }
        }
        return true;
    }

    /** Path segments without empty ones, so "leagues/" and "leagues" are the same route. */
    private static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out.toArray(new String[0]);
    }
}
