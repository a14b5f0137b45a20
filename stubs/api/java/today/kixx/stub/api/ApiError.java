/*
 * Plain stand-in of the game's REST server for tests and the start command (the real server
 * cannot be had). An error the server reports in the response body: the app reads "errors" from a
 * body that comes with HTTP 200, so a handler throws this and the router writes it as
 * {"errors":[{"status":..,"message":..,"fields":{..}}]}.
 */
package today.kixx.stub.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ApiError extends RuntimeException {

    final int status;
    /** HTTP code of the answer: 200 for errors the app reads from the body. */
    int http = 200;
    /** Field errors as the sign-up screen reads them; never null (SignupPresenter calls isEmpty()). */
    final Map<String, List<String>> fields;

    ApiError(int status, String message) {
        this(status, message, new LinkedHashMap<>());
    }

    /** An error that also sets the HTTP code (unknown path or method). */
    static ApiError http(int code, String message) {
        ApiError e = new ApiError(code, message);
        e.http = code;
        return e;
    }

    ApiError(int status, String message, Map<String, List<String>> fields) {
        super(message);
        this.status = status;
        this.fields = fields;
    }
}
