/*
 * Signs in through KixxTest, opens Settings, About and the licence screen from the sidebar or
 * directly, and checks what they show against the server's stored user and the app's preference.
 * The push test flips the switch and waits until both the server user's notification field and the
 * stored push state read 0. One test closes Settings inside the 100 ms before its label is set and
 * only idles past that delay, so the test passes if the delayed step does not fail on a destroyed
 * screen. The others follow the edit-profile link, check that the About WebView has a session
 * cookie for its URL, and count the licence cards.
 */
package today.kixx.settings;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import today.kixx.App;
import today.kixx.KixxTest;
import today.kixx.R;
import today.kixx.presentation.view.activities.AboutActivity;
import today.kixx.presentation.view.activities.EditProfileActivity;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.activities.LicenseActivity;
import today.kixx.presentation.view.activities.SettingsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings (push toggle, edit profile), About and the licence cards, each opened from the sidebar. */
public class SettingsTest extends KixxTest {

    @Test
    public void pushToggleIsSavedOnServerAndInPreferences() {
        signIn();
        SettingsActivity settings = openFromMenu(R.string.menu_lt_settings, SettingsActivity.class);
        // The switch's label is set 100 ms after the view is made, so the clock is advanced before
        // its text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        SwitchCompat push = settings.findViewById(R.id.scNotification);
        assertEquals(settings.getString(R.string.notification), push.getText().toString());
        assertTrue("the seeded user has pushes on", push.isChecked());

        push.performClick();

        // The server call is asynchronous; the switch and preference are checked only after the
        // server user shows notification 0.
        await(() -> serverUser().notification == 0);
        assertFalse(push.isChecked());
        assertEquals(0, App.getInstance().getPreference().getPushState());
    }

    @Test
    public void closedWithinTheLabelsDelayTheScreenGoesQuietly() {
        signIn();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        // closed before the switch's label is set, 100 ms after the view is made
        settings.pause().stop().destroy();
        // No assertion follows: idling past the label's delay after destroy must simply not throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void pushesOffOnTheServerStayOffOnANewInstall() {
        // newbie@example.com has pushes off; the reminders read the stored state (LocalAlarmReceiver).
        signIn("newbie@example.com", PASSWORD);
        // The push state stored at sign-in comes from the server user, so a user with pushes off
        // starts at 0 without touching Settings.
        assertEquals(0, App.getInstance().getPreference().getPushState());
    }

    @Test
    public void editProfileOpensFromSettings() {
        signIn();
        SettingsActivity settings = openFromMenu(R.string.menu_lt_settings, SettingsActivity.class);
        click(settings.findViewById(R.id.tvEditProfile));
        assertEquals(EditProfileActivity.class.getName(), awaitStarted(settings).getComponent().getClassName());
    }

    @Test
    public void aboutPageLoadsWithTheSessionCookie() {
        signIn();
        AboutActivity about = openFromMenu(R.string.about, AboutActivity.class);

        WebView page = about.findViewById(R.id.wv_rules);
        String url = shadowOf(page).getLastLoadedUrl();
        // Only the path suffix is matched, so the check holds whatever base URL the server runs
        // on.
        assertTrue(url, url.endsWith("/api/rest/v1/en/android/rule2"));
        String cookie = CookieManager.getInstance().getCookie(url);
        // String.valueOf keeps a null cookie printable in the failure message.
        assertTrue(String.valueOf(cookie), cookie != null && cookie.contains("kixx_session="));
    }

    @Test
    public void licenceCardsFromTheSidebarHeader() {
        signIn();
        LeagueListActivity lobby = lobby();
        header(lobby).findViewById(R.id.ltLicense).performClick();
        Intent intent = awaitStarted(lobby);
        assertEquals(LicenseActivity.class.getName(), intent.getComponent().getClassName());
        LicenseActivity licences = start(intent);

        LinearLayout cards = licences.findViewById(R.id.ll_licenses);
        // Two cards, in the order Amateur then Semi-pro.
        assertEquals(2, cards.getChildCount());
        assertEquals("Amateur", text(cards.getChildAt(0), R.id.txt_license_name));
        assertEquals("Semi-pro", text(cards.getChildAt(1), R.id.txt_license_name));
    }
}
