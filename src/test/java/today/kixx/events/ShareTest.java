package today.kixx.events;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.facebook.FacebookActivity;
import com.facebook.internal.FacebookInitProvider;
import com.vk.sdk.VKServiceActivity;
import com.yandex.metrica.YandexMetrica;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import today.kixx.KixxTest;
import today.kixx.R;
import today.kixx.lobby.LobbyTest;
import today.kixx.presentation.view.activities.EventsActivity;
import today.kixx.presentation.view.activities.LeagueListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static today.kixx.events.EventsTest.card;
import static today.kixx.events.EventsTest.feedFrom;
import static today.kixx.lobby.LobbyTest.click;
import static today.kixx.lobby.LobbyTest.row;
import static today.kixx.lobby.LobbyTest.startLobby;

/**
 * Sharing a card of the events feed and inviting friends from the sidebar. The services are not
 * rebuilt: each test follows the app up to the SDK's own screen or dialog.
 */
public class ShareTest extends KixxTest {

    /**
     * On a device the Facebook SDK is initialised by its FacebookInitProvider, which the manifest
     * merger adds from the SDK's manifest. Robolectric reads the app's own manifest only, so the
     * provider is created here as the system would create it.
     */
    @Before
    public void startFacebookSdkAsItsProviderDoes() {
        // Install-time permissions of the manifest, which Robolectric leaves ungranted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        Robolectric.setupContentProvider(FacebookInitProvider.class, "today.kixx.FacebookInitProvider");
    }

    @Before
    public void clicksAsInANewProcess() {
        LobbyTest.newProcessClicks();
    }

    /** The league result card of user@example.com's feed. */
    static View resultCard(EventsActivity feed) {
        shadowOf(feed).clearNextStartedActivities();
        return card(feed, R.id.tv_league_name);
    }

    static boolean holds(Bundle bundle, String value) {
        if (bundle == null) return false;
        for (String key : bundle.keySet()) {
            Object v = bundle.get(key);
            if (value.equals(v) || (v instanceof Bundle && holds((Bundle) v, value))) return true;
        }
        return false;
    }

    @Test
    public void facebookShareOpensTheSdkShareScreenWithTheLink() {
        EventsActivity feed = feedFrom(startLobby(EMAIL));
        click(resultCard(feed).findViewById(R.id.iv_facebook));

        ShadowActivity.IntentForResult share = shadowOf(feed).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), share.intent.getComponent().getClassName());
        assertTrue(share.intent.getExtras().toString(),
                holds(share.intent.getExtras(), feed.getString(R.string.facebook_share_url)));
    }

    @Test
    public void twitterShareHandsTheCardTextToTheComposer() {
        EventsActivity feed = feedFrom(startLobby(EMAIL));
        click(resultCard(feed).findViewById(R.id.iv_twitter));

        Intent tweet = shadowOf(feed).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, tweet.getAction());
        String text = tweet.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("I finished in the top "));
        assertTrue(text, text.contains(feed.getString(R.string.share_event_fantasy_description)));
        assertTrue(text, text.contains(feed.getString(R.string.app_url)));
        assertTrue(text, text.contains(feed.getString(R.string.image_name_share_level)));
    }

    @Test
    public void vkShareSignsInToVkThenOpensTheSdkShareDialog() {
        EventsActivity feed = feedFrom(startLobby(EMAIL));
        click(resultCard(feed).findViewById(R.id.iv_vk));

        // Not signed in to VK: the SDK's sign-in comes first.
        ShadowActivity.IntentForResult login = shadowOf(feed).getNextStartedActivityForResult();
        assertEquals(VKServiceActivity.class.getName(), login.intent.getComponent().getClassName());
        assertNull(feed.getSupportFragmentManager().findFragmentByTag("VK_SHARE_DIALOG"));

        // Its result resumes the share of the same card.
        shadowOf(feed).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        LobbyTest.settle();
        assertNotNull(feed.getSupportFragmentManager().findFragmentByTag("VK_SHARE_DIALOG"));
    }

    @Test
    public void inviteFriendsReachesTheSdkWhichNoLongerShowsInvites() {
        LeagueListActivity lobby = startLobby(EMAIL);
        RecyclerView sidebar = lobby.findViewById(R.id.rv_teams);
        await(() -> !LobbyTest.texts(sidebar, R.id.tvCaption).isEmpty());
        // The lobby list has come, and with it the events feed this user gets.
        await(() -> !LobbyTest.texts(lobby.findViewById(R.id.rvLeagues), R.id.txt_league_name).isEmpty());
        LobbyTest.settle();
        DrawerLayout drawer = lobby.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        LobbyTest.settle();
        shadowOf(lobby).clearNextStartedActivities();

        click(row(sidebar, R.id.tvCaption, "Invite friends").findViewById(R.id.llItem));

        assertTrue(YandexMetrica.getReportedEvents().stream()
                .anyMatch(e -> e.json.contains("invite_friends") && e.json.contains("attempt")));
        // Facebook SDK 4.38 retired app invites: AppInviteDialog.canShow() is false, so nothing opens.
        assertNull(shadowOf(lobby).getNextStartedActivity());
    }
}
