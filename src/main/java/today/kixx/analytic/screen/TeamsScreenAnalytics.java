/*
 * Analytics model for the teams screen, named "teams/<teams>", or just "teams" when the value is
 * null.
 */
package today.kixx.analytic.screen;

import today.kixx.analytic.AnalyticsModel;

class TeamsScreenAnalytics extends AnalyticsModel {

    private String teams;

    TeamsScreenAnalytics(String teams) {
        this.teams = teams;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("teams");
        if (teams != null) {
            builder.append("/");
            builder.append(teams);
        }
        return builder.toString();
    }

}
