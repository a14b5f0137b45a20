/*
 * Holds process-wide state for the app and sets up its libraries at startup. onCreate stores the
 * instance for getInstance, creates a cookie manager, starts the VK, OneSignal, Twitter, Yandex
 * Metrica and Crashlytics clients, and builds the Dagger application component. The current user
 * model and rules are kept as JSON in SPUtils through one shared Gson, and the user is also cached
 * in memory. Every accessor that reads sp or mGson relies on onCreate having run first, and
 * getInstance returns null before that.
 */
package today.kixx;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.onesignal.OneSignal;
import com.twitter.sdk.android.core.Twitter;
import com.vk.sdk.VKSdk;
import com.vk.sdk.util.VKUtil;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.yandex.metrica.h;

import io.fabric.sdk.android.Fabric;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import me.leolin.shortcutbadger.ShortcutBadger;

import rx.observables.ConnectableObservable;

import timber.log.Timber;

import today.kixx.data.entity.LeagueEntity;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.presentation.di.components.ApplicationComponent;
import today.kixx.presentation.di.components.DaggerApplicationComponent;
import today.kixx.presentation.di.modules.ApplicationModule;
import today.kixx.presentation.model.RulesModel;
import today.kixx.presentation.model.UserModel;
import today.kixx.presentation.view.ui.CustomNotificationOpenedHandler;
import today.kixx.presentation.view.ui.TourGuide.TourGuide;
import today.kixx.presentation.view.utils.SPUtils;

public class App extends Application {

    /**
     * Assigned only in onCreate, so callers that run earlier get null.
     */
    private static App sInstance;

    static {
        // Runs once when the class loads, before any activity, so AppCompat can inflate vector
        // drawables from resources across the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private ApplicationComponent applicationComponent;
    /**
     * Created in onCreate with a policy that accepts every cookie, and handed out only through
     * getCookieManager.
     */
    private CookieManager cookieManager;
    private SPUtils sp;
    private Gson mGson;

    // кэш обсервала команд пользователя
    ConnectableObservable<ApiResponse<List<LeagueEntity>>> observableUserTeams;

    /**
     * Both dialog flags live only in memory, so they start false again after the process restarts.
     */
    private boolean rateDialogShow = false;
    public boolean isEmailDialogShow = false;
    private UserModel user;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, which precedes onCreate, so classes in secondary dex
        // files can load before any startup code touches them.
        MultiDex.install(this);
    }

    @Override
    public void onTerminate() {
        TourGuide.STEP default_step = TourGuide.STEP.STEP_0;
        // Resets the stored tour step to STEP_0, writing through a fresh SPUtils rather than the
        // sp field.
        new SPUtils(this).setTour(default_step);

        super.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recreates sp only if it has not been set yet, so later preference calls have an
        // instance.
        if (sp == null) {
            sp = new SPUtils(this);
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    public Locale getCurrentLocale() {
        // On API 24 and above, the first entry of the configuration's locale list is the primary
        // locale; older versions only expose the single locale field.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getResources().getConfiguration().getLocales().get(0) : getResources().getConfiguration().locale;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first so that code run later in startup can already reach this instance.
        sInstance = this;
        //добавляем поддержку куки для запросов по REST
        this.cookieManager = new CookieManager();
        this.cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

        /*VK*/
        String[] fingerprints = VKUtil.getCertificateFingerprint(this, this.getPackageName());
        Timber.tag("AppLog").d(Arrays.toString(fingerprints));
        VKSdk.initialize(this);

        /*OneSignal*/
        //регистрируем перехватчик пушей в приложении
        CustomNotificationOpenedHandler customNotificationOpenedHandler = new CustomNotificationOpenedHandler();
        // One handler object receives both opened and received events, and notifications that
        // arrive while the app is in front are still shown as system notifications.
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(customNotificationOpenedHandler)
                .setNotificationReceivedHandler(customNotificationOpenedHandler)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .init();

        /*BadgeAPI, очистка счетчика пушей*/
        ShortcutBadger.removeCount(this);

        /*Preference*/
        sp = new SPUtils(this);

        mGson = new Gson();

        Twitter.initialize(this);

        /*Yandex*/
// Создание расширенной конфигурации библиотеки.
        YandexMetricaConfig.Builder configBuilder = YandexMetricaConfig.newConfigBuilder("YANDEX_METRICA_API_KEY");
        YandexMetricaConfig config = configBuilder.build();
// Список адресов.
        List<String> trustedHosts = new ArrayList<>();
        trustedHosts.add("https://startup.mobile.yandex.net");
        trustedHosts.add("https://startup.mobile.webvisor.com");
        trustedHosts.add("https://u.startup.mobile.webvisor.com");
        config = h.cpcwh(config, trustedHosts);
        YandexMetrica.activate(this, config);
// Отслеживание активности пользователей.
        YandexMetrica.enableActivityAutoTracking(this);


        // Built after sp and mGson exist, with a module that receives this App instance.
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();

        Fabric.with(this, new Crashlytics());
    }

    public RulesModel getRules() {
        // Parses the rules JSON stored in preferences on every call, with no caching; Gson returns
        // null if the stored string is null.
        return mGson.fromJson(sp.getRules(), RulesModel.class);
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public static App getInstance() {
        return sInstance;
    }

    public CookieManager getCookieManager() {
        return cookieManager;
    }

    public void setUserId(int userId) {
        // Drops the cached teams observable so another user's teams are not reused;
        // getObservableUserTeams returns null until a new one is set.
        this.observableUserTeams = null;
        this.sp.setUserId(userId);
    }

    public int getUserId() {
        return this.sp.getUserId();
    }

    public void setUser(final UserModel user) {
        this.user = user;

        // сохраняем модель пользователя
        String user_json = mGson.toJson(user);
        // Persisted so that getCurrentUser can restore the model after a process restart.
        sp.saveUserModel(user_json);

        // Writes the push state unless first login is flagged and the value already matches, e.g.
        // first login true, stored true, user false: written.
        if (!sp.getFirstLogin() || (sp.getPushState() != user.notification))
            sp.setPushState(user.notification);
    }

    // Not named getUser: ContextWrapper.getUser() (returning UserHandle) would clash with it.
    public UserModel getCurrentUser() {
        // Lazily restores the model from preferences and keeps it in memory; stays null if nothing
        // was saved.
        if (user == null) {
            user = mGson.fromJson(sp.getUserModel(), UserModel.class);
        }
        return user;
    }

    public SPUtils getPreference() {
        return this.sp;
    }

    public ConnectableObservable<ApiResponse<List<LeagueEntity>>> getObservableUserTeams() {
        return this.observableUserTeams;
    }

    public void setObservableUserTeams(ConnectableObservable<ApiResponse<List<LeagueEntity>>> observableUserTeams) {
        this.observableUserTeams = observableUserTeams;
    }

    public boolean isRateDialogShow() {
        return this.rateDialogShow;
    }

    public void setRateDialogShow(boolean rateDialogShow) {
        this.rateDialogShow = rateDialogShow;
    }
}
