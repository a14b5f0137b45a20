package today.kixx.events;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.FacebookActivity;
import com.vk.sdk.VKServiceActivity;
import com.yandex.metrica.YandexMetrica;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import today.kixx.KixxTest;
import today.kixx.R;
import today.kixx.presentation.view.activities.EventsActivity;
import today.kixx.presentation.view.activities.LeagueListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static today.kixx.events.EventsTest.card;
import static today.kixx.events.EventsTest.feedFrom;
import static today.kixx.events.EventsTest.top;

/**
 * Sharing a card of the events feed and inviting friends from the sidebar. The services are not
 * rebuilt: each test follows the app up to the SDK's own screen or dialog.
 */
public class ShareTest extends KixxTest {

    /** The feed the lobby opens for user@example.com, with a share button of its league result card tapped. */
    static EventsActivity share(int button) {
        EventsActivity feed = feedFrom(startLobby(EMAIL));
        shadowOf(feed).clearNextStartedActivities();
        click(card(feed, R.id.tv_league_name).findViewById(button));
        return feed;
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
        EventsActivity feed = share(R.id.iv_facebook);

        ShadowActivity.IntentForResult share = shadowOf(feed).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), share.intent.getComponent().getClassName());
        assertTrue(share.intent.getExtras().toString(),
                holds(share.intent.getExtras(), feed.getString(R.string.facebook_share_url)));
    }

    @Test
    public void twitterShareHandsTheCardTextToTheComposer() {
        EventsActivity feed = share(R.id.iv_twitter);

        Intent tweet = shadowOf(feed).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, tweet.getAction());
        String text = tweet.getStringExtra(Intent.EXTRA_TEXT);
        // 1st of the league's 25 players: ahead of 24 of them.
        assertTrue(text, text.startsWith("I finished ahead of 96% of my league!"));
        assertTrue(text, text.contains(feed.getString(R.string.share_event_fantasy_description)));
        assertTrue(text, text.contains(feed.getString(R.string.app_url)));
        assertTrue(text, text.contains(feed.getString(R.string.image_name_share_level)));
    }

    @Test
    public void twitterAppShareOfAStickerAttachesTheSavedCardImage() {
        ResolveInfo twitter = new ResolveInfo();
        twitter.activityInfo = new ActivityInfo();
        twitter.activityInfo.packageName = "com.twitter.android";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), twitter);
        EventsActivity feed = feedFrom(startLobby(EMAIL));
        // The sticker comes after the league result, the new level and the cancelled league.
        click(top(feed).findViewById(R.id.tv_dismiss));
        click(top(feed).findViewById(R.id.tvDismiss));
        click(top(feed).findViewById(R.id.btnOkay));
        shadowOf(feed).clearNextStartedActivities();

        click(top(feed).findViewById(R.id.btnTwitter));
        Intent tweet = awaitStarted(feed);
        Uri image = tweet.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("kixx.today.fileprovider", image.getAuthority());
        assertTrue(new File(feed.getCacheDir(), "images/image.jpg").length() > 0);
    }

    @Test
    public void vkShareSignsInToVkThenOpensTheSdkShareDialog() {
        EventsActivity feed = share(R.id.iv_vk);

        // Not signed in to VK: the SDK's sign-in comes first.
        ShadowActivity.IntentForResult login = shadowOf(feed).getNextStartedActivityForResult();
        assertEquals(VKServiceActivity.class.getName(), login.intent.getComponent().getClassName());
        assertNull(feed.getSupportFragmentManager().findFragmentByTag("VK_SHARE_DIALOG"));

        // Its result resumes the share of the same card.
        shadowOf(feed).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        settle();
        assertNotNull(feed.getSupportFragmentManager().findFragmentByTag("VK_SHARE_DIALOG"));
    }

    @Test
    public void inviteFriendsReachesTheSdkWhichNoLongerShowsInvites() {
        LeagueListActivity lobby = startLobby(EMAIL);
        // The lobby list has come, and with it the events feed this user gets.
        leagues(lobby);
        settle();
        shadowOf(lobby).clearNextStartedActivities();

        tapMenu(lobby, "Invite friends");

        assertTrue(YandexMetrica.getReportedEvents().stream()
                .anyMatch(e -> e.json.contains("invite_friends") && e.json.contains("attempt")));
        // Facebook SDK 4.38 retired app invites: AppInviteDialog.canShow() is false, so nothing opens.
        assertNull(shadowOf(lobby).getNextStartedActivity());
    }
}
