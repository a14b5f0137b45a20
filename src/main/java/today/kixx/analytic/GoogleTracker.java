/*
 * Sends screens and events to Google Analytics through one Tracker configured from an XML
 * resource. Each screen view or event hit is followed by a second screen-view hit that carries
 * user properties as custom dimensions, taken from a fresh PropertiesAnalyticsModel. Event models
 * are mapped to a category, action and label: the label is the screen name, and the category and
 * action come from whichever sub-model is set.
 */
package today.kixx.analytic;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import timber.log.Timber;

import today.kixx.App;
import today.kixx.R;
import today.kixx.analytic.event.EventAnalyticsModel;
import today.kixx.analytic.event.SimpleEventAnalyticsModel;
import today.kixx.analytic.screen.ScreenAnalyticsModel;

public class GoogleTracker implements TrackingAdapter {

    /**
     * Created once in the constructor; every hit this class sends goes through it.
     */
    private Tracker tracker;

    GoogleTracker(App appContext) {
        // Passes the application context, not the App object itself, to
        // GoogleAnalytics.getInstance.
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(appContext.getApplicationContext());
        tracker = analytics.newTracker(R.xml.global_tracker);
    }

    @Override
    public void screen(String screen) {
        Timber.tag("AppAnalytics").d("Google Analytics. Screen %s", screen);
        // The screen name stays set on the tracker, so later hits from this tracker, including the
        // property hit, carry it too.
        tracker.setScreenName(screen);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        // Follows the screen view with a separate hit that carries the user properties; see
        // property.
        property(new PropertiesAnalyticsModel());
    }

    @Override
    public void event(EventAnalyticsModel event) {

        // Each stays null unless a branch below fills it; a null action or screen is left off the
        // hit, but the category is passed as is.
        String category = null;
        String action = null;
        String screen = null;

        // The label prefers the string of the screen's analytic model and falls back to the screen
        // object's own toString.
        if(event.screen != null) {
            if(event.screen.getAnalyticModel() != null) {
                screen = event.screen.getAnalyticModel().toString();
            } else {
                screen = event.screen.toString();
            }
        }

        // For sign events the action is the in part if present, else the up part, and the category
        // is the sign model's string.
        if(event.sign != null) {
            if(event.sign.in != null) {
                action = event.sign.in.toString();
            } else if(event.sign.up != null) {
                action = event.sign.up.toString();
            }
            category = event.sign.toString();
        }

        // These checks run in order and each match overwrites category and action, so if several
        // sub-models were set the last one checked wins; each EventAnalyticsModel constructor sets
        // only one.
        if(event.team != null) {
            category = event.team.toString();
            if(event.team.id != null) {
                action = event.team.id.toString();
            }
        }

        if(event.filter != null) {
            category = event.filter.toString();
            // Filter, game, lineup, push, money and rate send the raw value they were built with
            // as the action; for example, a PRICE filter built with "100" gives category
            // "filter/price" and action "100".
            action = event.filter.value;
        }

        if(event.game != null) {
            category = event.game.toString();
            action = event.game.value;
        }

        if(event.share != null) {
            category = event.share.toString();
            // The action is the share target's string through Share.toString, for example category
            // "share" and action "vk"; value is not sent.
            action = event.share.type.toString();
        }

        if(event.profile != null) {
            category = event.profile.toString();
            // The action is the random team name; the category is always
            // "profile/random_team_name".
            action = event.profile.randomTeamName;
        }

        if(event.lineup != null) {
            category = event.lineup.toString();
            action = event.lineup.value;
        }

        if(event.push != null) {
            category = event.push.toString();
            action = event.push.value;
        }

        if(event.money != null) {
            category = event.money.toString();
            action = event.money.value;
        }

        if(event.rate != null) {
            category = event.rate.toString();
            action = event.rate.value;
        }

        Timber.tag("AppAnalytics").d("Google Analytics. Event NVS " + category + " : " + ((action != null) ? action : "") + " : " + ((screen != null) ? screen : ""));
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder().setCategory(category);
        if(action != null) eventBuilder.setAction(action);
        if(screen != null) eventBuilder.setLabel(screen);
        tracker.send(eventBuilder.build());
        // As with screens, every event is followed by its own property hit.
        property(new PropertiesAnalyticsModel());
    }

    @Override
    public void event(SimpleEventAnalyticsModel event) {

        String action = null;
        String screen = null;

        if(event.screen != null) {
            if(event.screen.getAnalyticModel() != null) {
                screen = event.screen.getAnalyticModel().toString();
            } else {
                screen = event.screen.toString();
            }
        }

        // Only SIDEBAR events get an action, the raw value; for the other types the value is
        // already part of the category built by toString.
        switch (event.type) {
            case SIDEBAR:
                action = event.value;
                break;
        }

        // For example, type TOUR with value "start" gives the category "tour_start".
        String category = event.toString();

        Timber.tag("AppAnalytics").d("Google Analytics. Event NVS " + category + " : " + ((action != null) ? action : "") + " : " + ((screen != null) ? screen : ""));
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder().setCategory(category);
        if(action != null) eventBuilder.setAction(action);
        if(screen != null) eventBuilder.setLabel(screen);
        tracker.send(eventBuilder.build());
        property(new PropertiesAnalyticsModel());
    }

    @Override
    public void screen(ScreenAnalyticsModel screen) {
        // A screen with no analytic model is skipped entirely, including the property hit, unlike
        // the String overload.
        if(screen.getAnalyticModel() != null) {
            Timber.tag("AppAnalytics").d("Google Analytics. Screen %s", screen.getAnalyticModel().toString());
            tracker.setScreenName(screen.getAnalyticModel().toString());
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            property(new PropertiesAnalyticsModel());
        }
    }

    /**
     * Sends a screen-view hit whose custom dimensions 1, 2, 3, 5, 6 and 7 hold the locale, user
     * id, push state, can-pay flag, euro amount and bonus amount. A null field leaves its slot
     * unset, and index 4 is not used here. No screen name is set here, so the hit uses the one the
     * tracker last had.
     */
    public void property(PropertiesAnalyticsModel propertiesAnalyticsModel) {
        HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();
        if(propertiesAnalyticsModel.locale != null)
            screenViewBuilder.setCustomDimension(1, propertiesAnalyticsModel.locale);
        if(propertiesAnalyticsModel.userId != null)
            screenViewBuilder.setCustomDimension(2, propertiesAnalyticsModel.userId);
        if(propertiesAnalyticsModel.push != null)
            screenViewBuilder.setCustomDimension(3, propertiesAnalyticsModel.push);
        if(propertiesAnalyticsModel.canPay != null)
            screenViewBuilder.setCustomDimension(5, propertiesAnalyticsModel.canPay);
        if(propertiesAnalyticsModel.amountEuro != null)
            screenViewBuilder.setCustomDimension(6, propertiesAnalyticsModel.amountEuro);
        if(propertiesAnalyticsModel.amountBonus != null)
            screenViewBuilder.setCustomDimension(7, propertiesAnalyticsModel.amountBonus);

        Timber.tag("AppAnalytics").d("Google Analytics. Property %s", screenViewBuilder.build());
        tracker.send(screenViewBuilder.build());
    }
}
