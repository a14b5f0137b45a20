/*
 * Plain stand-in of the game's REST server for tests and the start command (the real server
 * cannot be had). It answers every endpoint of src/main/java/today/kixx/data/net/Api.java in the
 * envelope the app parses ("result", "errors", "state", "meta", "informers"; errors in the body
 * with HTTP 200) from in-memory state seeded from seed.json beside it. Loopback only.
 *
 * Usage: StubServer.start(8089) ... stop(); reset() reloads the seed. From a shell:
 * java -cp <classes>:gson-2.8.5.jar today.kixx.stub.api.StubServer [port]
 */
package today.kixx.stub.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Router router = new Router();
    private State state;

    private StubServer(HttpServer http) {
        this.http = http;
        this.pool = Executors.newFixedThreadPool(4);
        this.state = State.load(port());
        AuthHandlers.register(router);
        LeagueHandlers.register(router);
        PlayerHandlers.register(router);
        TeamHandlers.register(router);
        ProfileHandlers.register(router);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
    }

    /** Starts the stand-in on the loopback address; port 0 takes any free port. */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StubServer server = new StubServer(http);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Forgets every change and reloads the seed. */
    public synchronized void reset() {
        state = State.load(port());
    }

    /** The feedback messages received so far, each as the JSON the stand-in keeps (for tests). */
    public synchronized List<String> feedback() {
        List<String> out = new java.util.ArrayList<>();
        state.feedback.forEach(f -> out.add(GSON.toJson(f)));
        return out;
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Game server stand-in listening on http://localhost:" + server.port() + "/");
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            // One request at a time: the state is plain collections.
            synchronized (this) {
                Req req = new Req(ex, state);
                try {
                    reply = router.find(req).handle(req);
                } catch (ApiError e) {
                    write(ex, e.http, "application/json; charset=utf-8", null, GSON.toJson(errors(e)).getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            if (reply.raw != null) {
                write(ex, 200, reply.contentType, null, reply.raw);
            } else {
                write(ex, 200, "application/json; charset=utf-8", reply.setCookie, GSON.toJson(envelope(reply)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject body = errors(new ApiError(500, "Server error: " + e));
            write(ex, 500, "application/json; charset=utf-8", null, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject envelope(Reply reply) {
        JsonObject body = new JsonObject();
        body.add("result", reply.result);
        JsonObject st = new JsonObject();
        st.addProperty("total", reply.total);
        body.add("state", st);
        if (reply.meta != null) {
            body.add("meta", reply.meta);
        }
        if (reply.informers != null) {
            body.add("informers", reply.informers);
        }
        return body;
    }

    private static JsonObject errors(ApiError e) {
        JsonObject err = new JsonObject();
        err.addProperty("status", e.status);
        err.addProperty("message", e.getMessage());
        JsonObject fields = new JsonObject();
        for (Map.Entry<String, List<String>> f : e.fields.entrySet()) {
            JsonArray list = new JsonArray();
            f.getValue().forEach(list::add);
            fields.add(f.getKey(), list);
        }
        err.add("fields", fields);
        JsonArray all = new JsonArray();
        all.add(err);
        JsonObject body = new JsonObject();
        body.add("errors", all);
        return body;
    }

    private static void write(HttpExchange ex, int code, String type, String setCookie, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (setCookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", setCookie);
        }
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
