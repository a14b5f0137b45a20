package today.kixx.start;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import today.kixx.KixxTest;
import today.kixx.presentation.view.activities.AuthActivity;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.activities.SplashActivity;

import static org.junit.Assert.assertEquals;

public class StartTest extends KixxTest {
    @Test
    public void signedOutGoesToSignIn() {
        signIn();
        App_logout();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = awaitStarted(splash);
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
    }

    private static void App_logout() {
        today.kixx.App.getInstance().getPreference().setCookie(new java.util.HashSet<>());
    }

    @Test
    public void signedInGoesToLobby() {
        signIn();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = awaitStarted(splash);
        assertEquals(LeagueListActivity.class.getName(), next.getComponent().getClassName());
    }
}
