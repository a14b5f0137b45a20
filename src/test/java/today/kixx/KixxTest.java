package today.kixx;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import today.kixx.data.entity.UserEntity;
import today.kixx.data.entity.mapper.utils.EntityUtils;
import today.kixx.data.net.ApiClient;
import today.kixx.presentation.mapper.utils.ModelUtils;
import today.kixx.presentation.model.UserModel;
import today.kixx.stub.api.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app runs under Robolectric as the manifest joins it, against the
 * server stand-in (stubs/api) on the port that R.string.api_url names, reset before each test.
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

    /**
     * Runs the main looper until the condition holds: the app's requests run on Rx's io threads
     * and deliver on the main thread.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met in 10 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the activity to start another one and returns its intent. */
    public static Intent awaitStarted(Activity activity) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Signs in as the e-mail sign-in screen does (LoginEMailFragment.onAuth): the session cookie is
     * kept by the app's interceptors, the user saved in App.
     */
    public static UserModel signIn(String email, String password) {
        App app = App.getInstance();
        UserEntity entity = new ApiClient().getApi().auth(app.getPreference().getLocale(), email, password)
                .toBlocking().first().getResult();
        UserModel user = ModelUtils.transform(EntityUtils.transform(entity));
        app.setUserId(user.id);
        app.setUser(user);
        app.getPreference().setFirstLogin(true);
        return user;
    }

    public static UserModel signIn() {
        return signIn(EMAIL, PASSWORD);
    }
}
