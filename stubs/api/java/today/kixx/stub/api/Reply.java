/*
 * Plain stand-in of the game's REST server for tests and the start command (the real server
 * cannot be had). What a handler answers: the "result" of the envelope with its "state.total",
 * the lobby's extra "meta" and "informers", a session cookie to set, or raw bytes (an avatar).
 */
package today.kixx.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.List;

final class Reply {

    JsonElement result;
    int total;
    JsonElement meta;
    JsonElement informers;
    String setCookie;
    byte[] raw;
    String contentType;

    static Reply of(JsonElement result) {
        Reply r = new Reply();
        r.result = result;
        r.total = result != null && result.isJsonArray() ? result.getAsJsonArray().size() : 1;
        return r;
    }

    /** One page of a list; total is the size of the whole list before paging. */
    static Reply page(JsonArray page, int total) {
        Reply r = of(page);
        r.total = total;
        return r;
    }

    /**
     * The page asked for by "page[size]" (or the server's default size when the app sends none)
     * and "page[number]"; page 0 is the first, as every list screen of the app starts with it.
     */
    static <T> List<T> slice(List<T> all, Req q, int defaultSize) {
        int size = q.queryInt("page[size]", defaultSize);
        if (size <= 0) {
            size = defaultSize;
        }
        int from = Math.min(all.size(), Math.max(0, q.queryInt("page[number]", 0)) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    static Reply bytes(byte[] data, String contentType) {
        Reply r = new Reply();
        r.raw = data;
        r.contentType = contentType;
        return r;
    }

    Reply cookie(String setCookie) {
        this.setCookie = setCookie;
        return this;
    }
}
