/*
 * Wraps the private "user.xml" SharedPreferences with typed getters and setters for onboarding,
 * tour, cookies, push state, alarm times, cached user data and the rate-app prompt. Several keys
 * are shared between methods: "sp_first_int" is written by both setFirst methods, setFirstLogin
 * and setTour, and "sp_tour" by setTour and setFirstLogin. Rate prompting forms a cycle: onLogged
 * counts runs per app version and clears "ask_later", setAskLater and setRated postpone or stop
 * prompting, and doVote decides whether to show RateDialog. Every write uses apply, so later reads
 * on the same preferences see it at once.
 */
package today.kixx.presentation.view.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.DateUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import today.kixx.App;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.event.EventAnalyticsModel;
import today.kixx.analytic.event.RateAnalyticsModel;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.presentation.view.dialogs.RateDialog;
import today.kixx.presentation.view.ui.TourGuide.TourGuide;

public class SPUtils {
    private final SharedPreferences preferences;
    /**
     * Used to build RateDialog and to look up the package version in onLogged.
     */
    private Context context;

    public SPUtils(Context context) {
        preferences = context.getSharedPreferences("user.xml", Context.MODE_PRIVATE);
        this.context = context;
    }

    public void setFirst() {
        // Counter behind isFirst: starting from 0, one call leaves 1 (still first) and a second
        // leaves 2 (no longer first).
        int value = preferences.getInt("sp_first_int", 0);
        preferences.edit().putInt("sp_first_int", value + 1).apply();
    }

    public void setFirst(int val) {
        preferences.edit().putInt("sp_first_int", val).apply();
    }

    public boolean isFirst() {
        return preferences.getInt("sp_first_int", 0) < 2;
    }

    public HashSet<String> getCookie() {
        // The cast assumes the set returned by preferences is a HashSet; any other Set type would
        // throw ClassCastException.
        return (HashSet<String>) preferences.getStringSet("sp_cookie", new HashSet<>());
    }

    public void setCookie(Set<String> cookie) {
        preferences.edit().putStringSet("sp_cookie", cookie).apply();
    }

    public void setEventsShown(boolean value) {
        preferences.edit().putBoolean("sp_events_shown", value).apply();
    }

    public boolean isEventsShown() {
        return preferences.getBoolean("sp_events_shown", false);
    }

    public void setUserId(int id_user) {
        preferences.edit().putInt("sp_user_id", id_user).apply();
    }

    public int getUserId() {
        return preferences.getInt("sp_user_id", 0);
    }

    public void setFirstLogin(boolean first) {
        // Besides storing the flag, this sets the first counter to 2 so isFirst turns false,
        // resets the tour to index 0 and clears events-shown.
        preferences.edit().putBoolean("sp_login", first).putInt("sp_first_int", 2).putInt("sp_tour", 0).putBoolean("sp_events_shown", false).apply();
    }

    public boolean getFirstLogin() {
        return preferences.getBoolean("sp_login", false);
    }

    public String getLocale() {
        return Locale.getDefault().toString();
    }

    public void setPushState(int state) {
        // Skips the write when the value is unchanged; the default 1 matches getPushState.
        if (preferences.getInt("sp_pushstate", 1) != state) {
            preferences.edit().putInt("sp_pushstate", state).apply();
        }
    }

    public int getPushState() {
        return preferences.getInt("sp_pushstate", 1);
    }

    public void setChangeSetting(boolean changeSetting) {
        preferences.edit().putBoolean("sp_changed", changeSetting).apply();
    }

    public boolean getChangeSetting() {
        return preferences.getBoolean("sp_changed", false);
    }

    public TourGuide.STEP getTour() {
        // The stored int is used as an index into values(), so a setTour value read back this way
        // must match the step's ordinal; an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        return TourGuide.STEP.values()[preferences.getInt("sp_tour", 0)];
    }

    public void setTour(TourGuide.STEP tourStep) {
        // Saving step value 0 also sets the first counter to STEP_2's value.
        if (tourStep.getValue() == 0) {
            preferences.edit().putInt("sp_first_int", TourGuide.STEP.STEP_2.getValue()).apply();
        }
        preferences.edit().putInt("sp_tour", tourStep.getValue()).apply();
    }

    public void setRules(String messages) {
        preferences.edit().putString("sp_utils", messages).apply();
    }

    public String getRules() {
        return preferences.getString("sp_utils", null);
    }

    private void resetCounting() {
        // ask_later 1 blocks doVote until onLogged clears it, and an ask-after time of
        // Long.MAX_VALUE disables the time trigger, so only the run-count trigger remains.
        preferences.edit().putInt("runs_count", 0).putInt("ask_later", 1)
            .putBoolean("market_rated", false).putLong("ask_againe_after", Long.MAX_VALUE)
            .apply();
    }

    /**
     * For example, a call at time T sets the next ask time to T plus 604800000 ms.
     */
    public void setAskLater() {
        // ask again one week later
        preferences.edit().putInt("ask_later", 1).putBoolean("market_rated", false)
            .putLong("ask_againe_after", Calendar.getInstance().getTimeInMillis() + DateUtils.WEEK_IN_MILLIS).apply();
    }

    public void setRated(boolean rated) {
        // doVote requires an unrated state, and Long.MAX_VALUE removes the time trigger.
        preferences.edit().putBoolean("market_rated", rated).putLong("ask_againe_after", Long.MAX_VALUE).apply();
    }

    private boolean getRated() {
        return preferences.getBoolean("market_rated", false);
    }

    public void doVote(String userName, String userAvatar) {
        boolean res = false;
        // Prompts only when not rated, ask_later has been cleared to 0 by onLogged, and either
        // this is exactly the 4th counted run or the postponed time has passed. After a version
        // reset, runs 1 to 4 are counted and the 4th run qualifies. The 5th does not, unless
        // setAskLater was called and a week has passed.
        if (!getRated()
            && preferences.getInt("ask_later", 0) <= 0
            && (preferences.getInt("runs_count", 0) == 4
            || preferences.getLong("ask_againe_after", 0) < Calendar.getInstance().getTimeInMillis())
            ) {
            res = true;
        }
        // The App-level flag stops a second dialog while one is marked as shown; this method sets
        // the flag but never clears it.
        if (res && !App.getInstance().isRateDialogShow()) {
            App.getInstance().setRateDialogShow(true);
            RateDialog dialog = new RateDialog(context, userName, userAvatar);
            dialog.show();

            AnalyticsNew.event(new EventAnalyticsModel(
                new RateAnalyticsModel(RateAnalyticsModel.Rate.POPUP, "view"),
                new ScreenAnalyticsModel(ScreenAnalyticsModel.Screen.LOBBY)
            ));
        }
    }

    public void onLogged() {
        int versionCode = 0;

        try {
            // If the package lookup fails, versionCode stays 0.
            PackageInfo info = context.getPackageManager().getPackageInfo(
                context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // A change of version restarts the run count and rate state, so counting begins again with
        // each release.
        if (preferences.getInt("last_version", 0) != versionCode) {
            resetCounting();
            preferences.edit().putInt("runs_count", 0).apply();
            preferences.edit().putInt("last_version", versionCode).apply();
        }
        // Only unrated users are counted; each run also clears ask_later, which lets doVote fire.
        // For example, a count of 3 becomes 4, meeting doVote's run condition.
        if (!getRated()) {
            int count = preferences.getInt("runs_count", 0);
            preferences.edit().putInt("runs_count", ++count).putInt("ask_later", 0).apply();
        }
    }

    public void setLastLoginTime() {
        // Stores wall-clock milliseconds.
        preferences.edit().putLong("last_login_time", System.currentTimeMillis()).apply();
    }

    public long getLastLoginTime() {
        return preferences.getLong("last_login_time", 0);
    }

    public void setNextFridayAlarmTime(long time) {
        preferences.edit().putLong("next_friday_alarm_time", time).apply();
    }

    public long getNextFridayAlarmTime() {
        return preferences.getLong("next_friday_alarm_time", 0);
    }

    public void setNextTwoWeeksAlarmTime(long time) {
        preferences.edit().putLong("next_two_weeks_alarm_time", time).apply();
    }

    public long getNextTwoWeeksAlarmTime() {
        return preferences.getLong("next_two_weeks_alarm_time", 0);
    }
    
    public void setLastFridayAlarmTime(long time) {
        preferences.edit().putLong("last_friday_alarm_time", time).apply();
    }

    public long getLastFridayAlarmTime() {
        return preferences.getLong("last_friday_alarm_time", 0);
    }

    public void saveUserModel(String user) {
        preferences.edit().putString("sp_user_model", user).apply();
    }

    public String getUserModel() {
        return preferences.getString("sp_user_model", "");
    }

    public boolean getEuroTransactionsGrouped() {
        // Both grouping flags default to false when never set.
        return preferences.getBoolean("sp_euro_group", false);
    }

    public boolean getKixxTransactionsGrouped() {
        return preferences.getBoolean("sp_kixx_group", false);
    }

    public void setEuroTransactionsGrouped(boolean value) {
        preferences.edit().putBoolean("sp_euro_group", value).apply();
    }

    public void setKixxTransactionsGrouped(boolean value) {
        preferences.edit().putBoolean("sp_kixx_group", value).apply();
    }
}
