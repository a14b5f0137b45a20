/*
 * Analytics model for sign screens that name a sub-screen. The sign map records the direction
 * against the sub-screen type, and toString renders a path such as "sign_in/mail".
 */
package today.kixx.analytic.screen;

import java.util.HashMap;

import today.kixx.analytic.AnalyticsModel;
import today.kixx.analytic.event.sign.AuthEnum;

public class AuthMailScreenAnalyticsModel extends AnalyticsModel {

    /**
     * Transient, so serialization skips auth and type; only the sign map is written out.
     */
    private transient AuthEnum auth;
    private transient String type;

    protected HashMap<String, String> sign;

    AuthMailScreenAnalyticsModel(AuthEnum auth, String type) {
        this.auth = auth;
        this.type = type;
        sign = new HashMap<>();
        // Uses the lowercased constant name as the key, e.g. IN with "restore" gives {"in":
        // "restore"}.
        sign.put(auth.name().toLowerCase(), type);
    }

    @Override
    public String toString() {
        return String.format("sign_%s/%s", auth.name().toLowerCase(), type);
    }

}
