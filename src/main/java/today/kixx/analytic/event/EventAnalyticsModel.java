/*
 * Holds one analytics event of a chosen kind, plus the screen it happened on and a property
 * snapshot. Each constructor sets exactly one sub-model field and then calls initScreenName, so
 * the other sub-models stay null. GoogleTracker picks the category and action from whichever
 * sub-model is not null, while YandexTracker serializes the whole object with Gson.
 */
package today.kixx.analytic.event;

import com.google.gson.annotations.SerializedName;

import today.kixx.analytic.AnalyticsModel;
import today.kixx.analytic.PropertiesAnalyticsModel;
import today.kixx.analytic.event.sign.SignAnalyticsModel;
import today.kixx.analytic.screen.ScreenAnalyticsModel;

public class EventAnalyticsModel {

    /**
     * properties and screenName are filled by initScreenName; they only affect the Gson JSON and
     * are not read by GoogleTracker.
     */
    @SerializedName("properties")
    public PropertiesAnalyticsModel properties;
    @SerializedName("screen_name")
    private AnalyticsModel screenName;

    /**
     * transient keeps the screen object out of the Gson output; GoogleTracker reads it directly
     * for the label.
     */
    public transient ScreenAnalyticsModel screen;

    /**
     * Only the field set by the chosen constructor is non-null; Gson leaves null fields out by
     * default.
     */
    public SignAnalyticsModel sign;
    public TeamAnalyticsModel team;
    public FilterAnalyticsModel filter;
    public GameAnalyticsModel game;
    public ShareAnalyticsModel share;
    public ProfileAnalyticsModel profile;
    public LineupAnalyticsModel lineup;
    public PushAnalyticsModel push;
    public MoneyAnalyticsModel money;
    public RateAnalyticsModel rate;


    /**
     * A null screen is allowed: screenName stays null and GoogleTracker sends no label.
     */
    public EventAnalyticsModel(SignAnalyticsModel sign, ScreenAnalyticsModel screen) {
        this.sign = sign;
        this.screen = screen;
        initScreenName(screen);
    }

    public EventAnalyticsModel(TeamAnalyticsModel team, ScreenAnalyticsModel screen) {
        this.team = team;
        this.screen = screen;
        initScreenName(screen);
    }

    public EventAnalyticsModel(FilterAnalyticsModel filter, ScreenAnalyticsModel screen) {
        this.filter = filter;
        this.screen = screen;
        initScreenName(screen);
    }

    public EventAnalyticsModel(GameAnalyticsModel game, ScreenAnalyticsModel screen) {
        this.game = game;
        this.screen = screen;
        initScreenName(screen);
    }

    public EventAnalyticsModel(ShareAnalyticsModel share, ScreenAnalyticsModel screen) {
        this.share = share;
        this.screen = screen;
        initScreenName(screen);
    }

    public EventAnalyticsModel(ProfileAnalyticsModel profile, ScreenAnalyticsModel screen) {
        this.profile = profile;
        this.screen = screen;
        initScreenName(screen);
    }

    public EventAnalyticsModel(LineupAnalyticsModel lineup, ScreenAnalyticsModel screen) {
        this.lineup = lineup;
        this.screen = screen;
        initScreenName(screen);
    }

    public EventAnalyticsModel(PushAnalyticsModel push, ScreenAnalyticsModel screen) {
        this.push = push;
        this.screen = screen;
        initScreenName(screen);
    }

    public EventAnalyticsModel(MoneyAnalyticsModel money, ScreenAnalyticsModel screen) {
        this.money = money;
        this.screen = screen;
        initScreenName(screen);
    }

    public EventAnalyticsModel(RateAnalyticsModel rate, ScreenAnalyticsModel screen) {
        this.rate = rate;
        this.screen = screen;
        initScreenName(screen);
    }

    /**
     * Must run in every constructor, or properties would be null in the Yandex payload. The
     * property snapshot is taken when the event is built, not when it is sent.
     */
    private void initScreenName(ScreenAnalyticsModel screen) {
        if(screen != null)
            this.screenName = screen.getAnalyticModel();
        this.properties = new PropertiesAnalyticsModel();
    }
}
