/*
 * Analytics model for another user's profile: it serializes {"user": id} and is named
 * "profile/user/<id>".
 */
package today.kixx.analytic.screen;

import java.util.HashMap;

import today.kixx.analytic.AnalyticsModel;

public class OtherProfileScreenAnalytics extends AnalyticsModel {

    private transient String id;

    protected HashMap<String, String> profile;

    OtherProfileScreenAnalytics(String id) {
        this.id = id;
        profile = new HashMap<>();
        profile.put("user", id);
    }

    @Override
    public String toString() {
        // Passing a null id yields "profile/user/null", because String.format renders null as
        // text.
        return String.format("profile/user/%s", id);
    }

}
