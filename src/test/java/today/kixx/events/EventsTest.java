package today.kixx.events;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import today.kixx.KixxTest;
import today.kixx.R;
import today.kixx.data.entity.EventListEntity;
import today.kixx.presentation.model.UserModel;
import today.kixx.presentation.view.activities.EventsActivity;
import today.kixx.presentation.view.activities.LeagueListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The events feed (EventsActivity with EventsFragment) as the lobby opens it when its meta reports
 * new events.
 */
public class EventsTest extends KixxTest {

    /** The feed the lobby started, with its cards laid out. */
    static EventsActivity feedFrom(LeagueListActivity lobby) {
        Intent started = awaitStarted(lobby);
        assertEquals(EventsActivity.class.getName(), started.getComponent().getClassName());
        EventsActivity feed = Robolectric.buildActivity(EventsActivity.class, started).setup().get();
        RecyclerView rv = feed.findViewById(R.id.rv_events);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        settle();
        return feed;
    }

    /** The card of the feed that holds a view with this id. */
    static View card(EventsActivity feed, int id) {
        RecyclerView rv = feed.findViewById(R.id.rv_events);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i).findViewById(id) != null) return rv.getChildAt(i);
        }
        return null;
    }

    /**
     * Signs in as a Facebook user the way the social sign-in does (the app's auth call with the
     * token): the stand-in makes a new user, without an e-mail address.
     */
    static UserModel signInWithFacebook() {
        return signedIn(api().authWithFacebook("events-test-token").toBlocking().first().getResult());
    }

    /** The card on top of the stack. */
    static View top(EventsActivity feed) {
        RecyclerView rv = feed.findViewById(R.id.rv_events);
        return rv.getLayoutManager().findViewByPosition(0);
    }

    @Test
    public void lobbyOpensTheFeedAndDismissingEveryCardMarksThemSeen() {
        EventsActivity feed = feedFrom(startLobby(EMAIL));
        RecyclerView rv = feed.findViewById(R.id.rv_events);
        assertEquals(4, rv.getAdapter().getItemCount());

        // A league result: the league, its tournament, the message and the experience it brought.
        View result = top(feed);
        assertEquals("Premier Cup: round 1 classic", text(result, R.id.tv_league_name));
        assertEquals("Premier Cup", text(result, R.id.tv_tournament_name));
        assertEquals("Your team finished the Premier Cup round 1 league", text(result, R.id.tv_win_message));
        assertEquals(View.VISIBLE, result.findViewById(R.id.gtv_exp).getVisibility());
        click(result.findViewById(R.id.tv_dismiss));

        // A new level.
        View stage = top(feed);
        assertEquals("2", text(stage, R.id.tvOldValue));
        assertEquals("3", text(stage, R.id.tvNewValue));
        click(stage.findViewById(R.id.tvDismiss));

        // A cancelled league.
        View canceled = top(feed);
        assertEquals("National Cup: round 1 five-a-side", text(canceled, R.id.txtLeagueName));
        assertTrue(text(canceled, R.id.txtCorrection).startsWith(feed.getString(R.string.event_canceled)));
        click(canceled.findViewById(R.id.btnOkay));

        // A sticker for the collection.
        View reward = top(feed);
        assertEquals("Round winner", text(reward, R.id.txtCaption));
        assertFalse(feed.isFinishing());
        click(reward.findViewById(R.id.btnClose));

        // The last card gone, the feed sends the last-update mark and closes on the answer.
        await(feed::isFinishing);
        EventListEntity left = api().getEvents("en_us").toBlocking().first().getResult();
        assertTrue(left.eventList.isEmpty());
        assertTrue(left.rewards.isEmpty());
        assertTrue(left.canceled.isEmpty());
        assertNull(left.stage);
    }

    @Test
    public void emailCardSubscribesTheAddress() {
        signInWithFacebook();
        LeagueListActivity lobby = startApp();
        EventsActivity feed = feedFrom(lobby);

        View card = card(feed, R.id.etEmail);
        ((EditText) card.findViewById(R.id.etEmail)).setText(" fan@example.com ");
        View subscribe = card.findViewById(R.id.btnSubscribe);
        assertTrue(subscribe.isEnabled());
        click(subscribe);
        assertEquals(View.VISIBLE, card.findViewById(R.id.ltResponse).getVisibility());
        assertEquals("fan@example.com", text(card, R.id.txtEmail));

        await(() -> "fan@example.com".equals(serverUser().email));
    }

    @Test
    public void invalidEmailLeavesSubscribeOff() {
        signInWithFacebook();
        EventsActivity feed = feedFrom(startApp());

        View card = card(feed, R.id.etEmail);
        View subscribe = card.findViewById(R.id.btnSubscribe);
        assertFalse(subscribe.isEnabled());
        ((EditText) card.findViewById(R.id.etEmail)).setText("fan@example");
        assertFalse(subscribe.isEnabled());
        settle();
        assertNull(serverUser().email);

        ((EditText) card.findViewById(R.id.etEmail)).setText("fan@example.com");
        assertTrue(subscribe.isEnabled());
    }
}
