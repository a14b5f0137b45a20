/*
 * Plain stand-in of the game's REST server for tests and the start command (the real server
 * cannot be had). One request as the handlers see it: path parameters, query parameters
 * (Retrofit's @Query/@QueryMap), form fields (@Field/@FieldMap, url-encoded) or multipart parts
 * (@Part), and the signed-in user found by the session cookie.
 */
package today.kixx.stub.api;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Req {

    static final String COOKIE = "kixx_session";
    private static final Pattern SESSION = Pattern.compile(COOKIE + "=([0-9a-f]+)");

    /** A multipart file part. */
    static final class Part {
        String fileName;
        String contentType;
        byte[] data;
    }

    final String method;
    final String path;
    final Map<String, String> params = new HashMap<>();
    final Map<String, String> query = new HashMap<>();
    final Map<String, String> form = new HashMap<>();
    final Map<String, Part> files = new HashMap<>();
    final State state;
    private final List<String> cookies;

    Req(HttpExchange ex, State state) throws IOException {
        this.state = state;
        this.method = ex.getRequestMethod();
        this.path = ex.getRequestURI().getRawPath();
        this.cookies = ex.getRequestHeaders().get("Cookie");
        decodeForm(ex.getRequestURI().getRawQuery(), query);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            decodeForm(new String(body, StandardCharsets.UTF_8), form);
        }
    }

    int pathInt(String name) {
        return Integer.parseInt(params.get(name));
    }

    /** A query parameter as a number; a missing or unreadable one gives the default. */
    int queryInt(String name, int def) {
        try {
            return Integer.parseInt(query.get(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    String field(String name) {
        String v = form.get(name);
        return v == null ? "" : v.trim();
    }

    /** The session token the app sent back, if it names a live session. */
    String session() {
        if (cookies == null) {
            return null;
        }
        // The app may send several Cookie headers (its own stored copy and the cookie jar's).
        for (String header : cookies) {
            Matcher m = SESSION.matcher(header);
            while (m.find()) {
                if (state.sessions.containsKey(m.group(1))) {
                    return m.group(1);
                }
            }
        }
        return null;
    }

    State.User user() {
        String token = session();
        return token == null ? null : state.users.get(state.sessions.get(token));
    }

    State.User requireUser() {
        State.User u = user();
        if (u == null) {
            throw new ApiError(403, "Unauthenticated.");
        }
        return u;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void decodeForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body on its boundary; text parts go to form, parts with a file name to files. */
    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (fileName != null) {
                Part p = new Part();
                p.fileName = fileName;
                Matcher ct = Pattern.compile("(?i)Content-Type:\\s*(\\S+)").matcher(headers);
                p.contentType = ct.find() ? ct.group(1) : "application/octet-stream";
                p.data = data;
                files.put(name, p);
            } else if (name != null) {
                form.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
