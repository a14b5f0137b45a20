/*
 * Analytics model for the user's own profile tabs; "wallet" is named "profile/wallet", and a null
 * tab is named just "profile".
 */
package today.kixx.analytic.screen;

import today.kixx.analytic.AnalyticsModel;

class ProfileScreenAnalytics extends AnalyticsModel {

    private String profile;

    ProfileScreenAnalytics(String profile) {
        this.profile = profile;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("profile");
        if (profile != null) {
            builder.append("/");
            builder.append(profile);
        }
        return builder.toString();
    }

}
