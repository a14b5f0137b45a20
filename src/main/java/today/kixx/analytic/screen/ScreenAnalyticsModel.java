/*
 * Maps a Screen constant to the analytics model for that screen. toString gives the raw lowercased
 * screen name. getAnalyticModel switches on the constant and builds a sign, profile, game, player
 * or teams model with a fixed sub-screen string. Screens that need an id read it from the
 * constant's mutable id field, so callers must set that field before asking for the model.
 */
package today.kixx.analytic.screen;

import today.kixx.analytic.AnalyticsModel;
import today.kixx.analytic.event.sign.AuthEnum;

public class ScreenAnalyticsModel {

    private final Screen screen;

    public ScreenAnalyticsModel(Screen screen) {
        this.screen = screen;
    }

    @Override
    public String toString() {
        // Lowercases the constant name, e.g. GAME_TEAM_SELECT becomes "game_team_select"; a null
        // screen throws here.
        return screen.toString().toLowerCase();
    }

    /**
     * Returns a new model on each call; the caller gets null for screens without a mapping.
     */
    public AnalyticsModel getAnalyticModel() {
        AnalyticsModel model;
        switch (screen) {
            case SIGN_IN:
                model = new AuthScreenAnalyticsModel("in");
                break;
            case SIGN_IN_MAIL:
                model = new AuthMailScreenAnalyticsModel(AuthEnum.IN, "mail");
                break;
            case SIGN_UP:
                model = new AuthScreenAnalyticsModel("up");
                break;
            case SIGN_IN_RESTORE:
                model = new AuthMailScreenAnalyticsModel(AuthEnum.IN, "restore");
                break;
            case SIGN_UP_MAIL:
                model = new AuthMailScreenAnalyticsModel(AuthEnum.UP, "mail");
                break;
            case PROFILE_STATS:
                model = new ProfileScreenAnalytics("stats");
                break;
            case PROFILE_WALLET:
                model = new ProfileScreenAnalytics("wallet");
                break;
            case PROFILE_TRANSACTIONS:
                model = new ProfileScreenAnalytics("transactions");
                break;
            case PROFILE_ACHIEVEMENTS:
                model = new ProfileScreenAnalytics("achievements");
                break;
            case PROFILE_PERSONAL:
                model = new ProfileScreenAnalytics("personal");
                break;
            case PROFILE_EDIT:
                model = new ProfileScreenAnalytics("edit");
                break;
            case GAME_LINEUP:
                // Reads the id stored on the enum constant at call time, e.g. GAME_LINEUP with id
                // 42 gives a model named "game/42/lineup"; an unset id is 0 and renders as "0".
                model = new GameScreenAnalytics(String.valueOf(screen.id), "lineup");
                break;
            case GAME_PLAYERS:
                model = new GameScreenAnalytics(String.valueOf(screen.id), "players");
                break;
            case GAME_SEARCH:
                model = new GameScreenAnalytics(String.valueOf(screen.id), "search");
                break;
            case GAME_TEAM_SELECT:
                model = new GameScreenAnalytics(String.valueOf(screen.id), "team_select");
                break;
            case GAME_MEMBERS:
                model = new GameScreenAnalytics(String.valueOf(screen.id), "members");
                break;
            case GAME_MATCHES:
                model = new GameScreenAnalytics(String.valueOf(screen.id), "matches");
                break;
            case GAME_RULES:
                model = new GameScreenAnalytics(String.valueOf(screen.id), "rules");
                break;
            case GAME_TABLE:
                model = new GameScreenAnalytics(String.valueOf(screen.id), "table");
                break;
            case GAME_NEWS:
                model = new GameScreenAnalytics(String.valueOf(screen.id), "news");
                break;
            case PLAYER_STAT:
                model = new PlayerScreenAnalytics(String.valueOf(screen.id), "stat");
                break;
            case TEAMS:
                // Passes only the id, so TEAMS with id 5 is named "teams/5".
                model = new TeamsScreenAnalytics(String.valueOf(screen.id));
                break;
            case PROFILE_USER:
                model = new OtherProfileScreenAnalytics(String.valueOf(screen.id));
                break;
            // SETTINGS, RULES, SUPPORT, LOBBY, HISTORY, TOUR, NONE, SIDEBAR and EVENTS reach this
            // branch and yield null.
            default:
                model = null;
        }
        return model;
    }

    /**
     * Every constant is listed in getAnalyticModel's switch or falls through to its default, so a
     * new constant needs a case there to get a model.
     */
    public enum Screen {
        SIGN_IN,
        SIGN_IN_MAIL,
        SIGN_UP,
        SIGN_IN_RESTORE,
        SIGN_UP_MAIL,
        PROFILE_STATS,
        PROFILE_WALLET,
        PROFILE_TRANSACTIONS,
        PROFILE_ACHIEVEMENTS,
        PROFILE_PERSONAL,
        PROFILE_EDIT,
        PROFILE_USER,
        SETTINGS,
        RULES,
        SUPPORT,
        LOBBY,
        GAME_LINEUP,
        GAME_PLAYERS,
        GAME_SEARCH,
        GAME_TEAM_SELECT,
        GAME_MEMBERS,
        GAME_MATCHES,
        GAME_RULES,
        GAME_TABLE,
        GAME_NEWS,
        PLAYER_STAT,
        TEAMS,
        HISTORY,
        TOUR,
        NONE,
        SIDEBAR,
        EVENTS;

        /**
         * The id is a public mutable field on a shared enum constant, so a value set for one use
         * is seen by every later use of that constant until it is overwritten.
         */
        public int id;
    }
}
