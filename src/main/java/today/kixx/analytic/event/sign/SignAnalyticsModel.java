/*
 * Builds a sign analytics payload whose direction comes from AuthEnum: the constructor fills
 * exactly one of the two maps, keyed by the sign method's string code. toString turns that choice
 * into the event name. Each nested map's own toString reports which method key it holds.
 */
package today.kixx.analytic.event.sign;

import java.util.HashMap;

public class SignAnalyticsModel {
    public SignIn in;
    public SignUp up;

    /**
     * A null auth throws from the switch, so a built model always has one map set and the other
     * left null.
     */
    public SignAnalyticsModel(AuthEnum auth, SignEnum type, StatusEnum status) {
        switch (auth) {
            case IN:
                in = new SignIn(type, status);
                break;
            case UP:
                up = new SignUp(type, status);
                break;
        }
    }

    @Override
    public String toString() {
        // in is checked first, so the result is "sign_in" or "sign_up"; it stays "sign" only if
        // neither map is set.
        StringBuilder builder = new StringBuilder("sign");
        if (in != null) {
            builder.append("_in");
        } else if (up != null) {
            builder.append("_up");
        }
        return builder.toString();
    }

    public static class SignUp extends HashMap<String, Object> {

        /**
         * Stores the StatusEnum constant itself as the value, keyed by the method code, e.g.
         * FACEBOOK gives {"facebook": SUCCESS}.
         */
        SignUp(SignEnum type, StatusEnum status) {
            put(type.type, status);
        }

        @Override
        public String toString() {
            // Checks keys in a fixed order and returns the first hit, or "" if none is present;
            // since the constructor puts one key, this is that key.
            return containsKey("mail") ? "mail"
                    : containsKey("facebook") ? "facebook"
                            : containsKey("twitter") ? "twitter"
                                    : containsKey("vk") ? "vk" : "";
        }
    }

    public static class SignIn extends HashMap<String, Object> {

        /**
         * Stores the status's string code rather than the constant, e.g. MAIL with ERROR gives
         * {"mail": "error"}.
         */
        SignIn(SignEnum type, StatusEnum status) {
            put(type.type, status.type);
        }

        @Override
        public String toString() {
            return containsKey("mail") ? "mail"
                    : containsKey("facebook") ? "facebook"
                            : containsKey("twitter") ? "twitter"
                                    : containsKey("vk") ? "vk" : "";
        }
    }
}
