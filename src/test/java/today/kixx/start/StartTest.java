package today.kixx.start;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import today.kixx.App;
import today.kixx.KixxTest;
import today.kixx.R;
import today.kixx.presentation.view.activities.AuthActivity;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.activities.SplashActivity;
import today.kixx.presentation.view.activities.TourActivity;
import today.kixx.stub.api.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start as Android runs it: App (the manifest's application) and the launcher SplashActivity,
 * which loads the rules and the user and opens the next screen.
 */
public class StartTest extends KixxTest {

    @Test
    public void signedOutGoesToSignIn() {
        // A returning user whose first run is over (as the app keeps it after a first login) and
        // who holds no session: the stand-in answers the user-info call with 403.
        App.getInstance().getPreference().setFirstLogin(true);
        assertEquals(AuthActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void signedInGoesToLobby() {
        signIn();
        assertEquals(LeagueListActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void firstRunGoesToTour() {
        // A brand-new install: the splash asks for three recommended leagues and shows the tour.
        assertEquals(TourActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    /** The server unreachable (stopped for this test, started again after it): the toast, no screen. */
    @Test
    public void serverDownShowsConnectionToast() {
        server.stop();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            String text = App.getInstance().getString(R.string.rules_not_loaded);
            await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            server = StubServer.start(8089);
        }
    }
}
