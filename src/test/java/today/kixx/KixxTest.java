package today.kixx;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import butterknife.internal.DebouncingOnClickListener;
import today.kixx.data.entity.UserEntity;
import today.kixx.data.entity.mapper.utils.EntityUtils;
import today.kixx.data.net.Api;
import today.kixx.data.net.ApiClient;
import today.kixx.presentation.mapper.utils.ModelUtils;
import today.kixx.presentation.model.UserModel;
import today.kixx.presentation.view.activities.AuthActivity;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.activities.ProfileActivity;
import today.kixx.presentation.view.activities.SplashActivity;
import today.kixx.presentation.view.fragments.LoginEMailFragment;
import today.kixx.presentation.view.listeners.DelayDebouncingOnClickListener;
import today.kixx.presentation.view.listeners.DelayDebouncingOnMenuToggleListener;
import today.kixx.stub.api.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app runs under Robolectric as the manifest joins it, against the
 * server stand-in (stubs/api) on the port that R.string.api_url names, reset before each test.
 * Each test starts as a new app process on a device does; the helpers below start and drive the
 * screens as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class KixxTest {
    public static final String EMAIL = "user@example.com";
    public static final String PASSWORD = "password";

    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) server = StubServer.start(8089);
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    @Before
    public void startAsANewProcess() {
        asANewProcess();
    }

    /**
     * Gives the app what a new process on a device starts with, which Robolectric's sandbox,
     * shared by the tests of a run, does not give each test.
     */
    public static void asANewProcess() {
        // The click and menu debouncers keep a static "enabled" flag that a posted task sets again;
        // a test that ends sooner leaves it off for the next one, as no process would.
        try {
            for (Class<?> debouncer : new Class<?>[]{DelayDebouncingOnClickListener.class,
                    DelayDebouncingOnMenuToggleListener.class, DebouncingOnClickListener.class}) {
                Field enabled = debouncer.getDeclaredField("enabled");
                enabled.setAccessible(true);
                enabled.setBoolean(null, true);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Install-time permissions of the manifest, which Robolectric leaves ungranted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // Every sign-in screen calls LoginManager.getInstance(), which needs the Facebook SDK
        // initialised: on a device facebook-core's FacebookInitProvider, which the manifest merger
        // adds, does it before App.onCreate. Robolectric reads the app's own manifest only and
        // creates no providers at start, so this creates it as the system would.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "today.kixx.FacebookInitProvider");
    }

    /**
     * Runs the main looper until the condition holds: the app's requests run on Rx's io threads
     * and deliver on the main thread.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met in 10 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs what is due now on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets posted work, frames and the debouncers run on the main looper: a click's (500 ms) and a
     * floating menu's toggle, which comes after its close animation.
     */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    /** A tap: only an enabled, shown view takes it; then the looper settles. */
    public static void click(View v) {
        shadowOf(v).checkedPerformClick();
        settle();
    }

    /** Waits for the activity to start another one and returns its intent. */
    public static Intent awaitStarted(Activity activity) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Waits for the activity to start one of the given class; others started meanwhile (the
     * lobby opens the events feed when there are new events) are passed over.
     */
    public static Intent awaitStarted(Activity activity, Class<? extends Activity> type) {
        Intent[] started = new Intent[1];
        await(() -> {
            Intent next;
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                if (type.getName().equals(next.getComponent().getClassName())) {
                    started[0] = next;
                    return true;
                }
            }
            return false;
        });
        return started[0];
    }

    /** Starts the screen an intent names, as Android would for the caller. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static Api api() {
        return new ApiClient().getApi();
    }

    public static String locale() {
        return App.getInstance().getPreference().getLocale();
    }

    /** Signs in as the e-mail sign-in screen does (LoginEMailFragment.onAuth). */
    public static UserModel signIn(String email, String password) {
        return signedIn(api().auth(locale(), email, password).toBlocking().first().getResult());
    }

    public static UserModel signIn() {
        return signIn(EMAIL, PASSWORD);
    }

    /**
     * Keeps the user a sign-in call answered with, as the sign-in screens do: the session cookie
     * is kept by the app's interceptors, the user saved in App.
     */
    public static UserModel signedIn(UserEntity entity) {
        App app = App.getInstance();
        UserModel user = ModelUtils.transform(EntityUtils.transform(entity));
        app.setUserId(user.id);
        app.setUser(user);
        app.getPreference().setFirstLogin(true);
        return user;
    }

    /** The signed-in user as the server has it now. */
    public static UserEntity serverUser() {
        return api().getUserInfo(locale()).toBlocking().first().getResult();
    }

    /** Starts the app at its splash screen, which loads the rules and the user; returns what it opens. */
    public static Intent startSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return awaitStarted(splash);
    }

    /** Starts the app, signed in, at its splash screen and follows it to the lobby. */
    public static LeagueListActivity startApp() {
        Intent next = startSplash();
        assertEquals(LeagueListActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LeagueListActivity.class, next).setup().get();
    }

    /** Signs in, starts the app at its splash screen and follows it to the lobby. */
    public static LeagueListActivity startLobby(String email) {
        signIn(email, PASSWORD);
        return startApp();
    }

    /** The lobby as a sign-in opens it (without the splash), with its sidebar's menu loaded. */
    public static LeagueListActivity lobby() {
        LeagueListActivity lobby = Robolectric.buildActivity(LeagueListActivity.class).setup().get();
        RecyclerView rv = lobby.findViewById(R.id.rv_teams);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 8);
        return lobby;
    }

    /** The lobby's list of leagues, once its rows have come. */
    public static RecyclerView leagues(LeagueListActivity lobby) {
        RecyclerView rv = lobby.findViewById(R.id.rvLeagues);
        await(() -> !texts(rv, R.id.txt_league_name).isEmpty());
        return rv;
    }

    /** Opens the drawer as the toolbar's menu button does (a closed drawer is not shown). */
    public static void openDrawer(LeagueListActivity lobby) {
        ((DrawerLayout) lobby.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START, false);
        settle();
    }

    /** Opens the drawer and taps the sidebar's entry with this caption. */
    public static void tapMenu(LeagueListActivity lobby, String caption) {
        openDrawer(lobby);
        click(row(lobby.findViewById(R.id.rv_teams), R.id.tvCaption, caption).findViewById(R.id.llItem));
    }

    /**
     * Opens the lobby as a sign-in does, taps the sidebar's entry with this caption and starts the
     * screen it opens, which must be of this class.
     */
    public static <T extends Activity> T openFromMenu(int caption, Class<T> type) {
        LeagueListActivity lobby = lobby();
        tapMenu(lobby, lobby.getString(caption));
        Intent intent = awaitStarted(lobby);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /** The sidebar's header row (position 0), laid out. */
    public static View header(LeagueListActivity lobby) {
        RecyclerView rv = lobby.findViewById(R.id.rv_teams);
        rv.scrollToPosition(0);
        layout(rv);
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Opens the lobby as a sign-in does and taps the sidebar's header: the profile it starts. */
    public static Intent profileFromSidebar() {
        LeagueListActivity lobby = lobby();
        header(lobby).findViewById(R.id.holder_sidebar_header_ll_top).performClick();
        Intent intent = shadowOf(lobby).getNextStartedActivityForResult().intent;
        assertEquals(ProfileActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The sign-in screen with "Sign in with e-mail" pressed: the e-mail sign-in form. */
    public static View openEmailSignIn(AuthActivity auth) {
        click(auth.findViewById(R.id.btn_login_email));
        Fragment shown = auth.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(shown instanceof LoginEMailFragment);
        return shown.getView();
    }

    /** Types the text into the field with this id under root. */
    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The text of the text view with this id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the text view with this id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The visible text views under root (root too), in the order they are drawn. */
    public static List<TextView> textViews(View root) {
        List<TextView> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof TextView) out.add((TextView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(textViews(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** Measures and lays the view out again at its size (a list after a scroll, at once). */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    /**
     * Scrolls the list from the top, a screen at a time, and hands each row on to the check until
     * it holds. Returns the row it held for, laid out where the list stopped, or null.
     */
    public static View scan(RecyclerView rv, Predicate<View> check) {
        int next = 0;
        while (rv.getAdapter() != null && next < rv.getAdapter().getItemCount()) {
            ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(next, 0);
            layout(rv);
            int last = next;
            for (int c = 0; c < rv.getChildCount(); c++) {
                View child = rv.getChildAt(c);
                int position = rv.getChildAdapterPosition(child);
                if (position >= next) {
                    if (check.test(child)) return child;
                    last = Math.max(last, position);
                }
            }
            next = last + 1;
        }
        return null;
    }

    /** The texts the view with this id shows in the rows, top to bottom. */
    public static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        scan(rv, row -> {
            TextView t = row.findViewById(id);
            if (t != null && t.getVisibility() == View.VISIBLE) out.add(t.getText().toString());
            return false;
        });
        return out;
    }

    /** The row whose view with this id shows the text, once the list has it, scrolled into sight. */
    public static View row(RecyclerView rv, int id, String text) {
        View[] row = new View[1];
        await(() -> (row[0] = scan(rv, r -> {
            TextView t = r.findViewById(id);
            return t != null && text.equals(t.getText().toString());
        })) != null);
        return row[0];
    }
}
