package today.kixx.lobby;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import today.kixx.KixxTest;
import today.kixx.R;
import today.kixx.data.net.ApiClient;
import today.kixx.data.entity.InformerEntity;
import today.kixx.data.entity.LeagueEntity;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.view.activities.CompleteTeamActivity;
import today.kixx.presentation.view.activities.LeagueActivity;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.activities.ProfileActivity;
import today.kixx.presentation.view.activities.SelectTournamentActivity;
import today.kixx.presentation.view.activities.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The lobby (LeagueListActivity with LeagueListFragment) as a signed-in user reaches it from the
 * splash screen, against the server stand-in.
 */
public class LobbyTest extends KixxTest {
    /** A coin player without teams: the lobby asks for free (is_payed 0) recommended leagues. */
    static final String NEWBIE = "newbie@example.com";

    /**
     * The click debouncers keep a static "enabled" flag that a posted task sets again; a test that
     * ends sooner leaves it off for the next one, as no process would. Each test starts as a new
     * process does.
     */
    @Before
    public void clicksAsInANewProcess() {
        newProcessClicks();
    }

    public static void newProcessClicks() {
        try {
            for (String name : new String[]{"today.kixx.presentation.view.listeners.DelayDebouncingOnClickListener",
                    "butterknife.internal.DebouncingOnClickListener"}) {
                Field enabled = Class.forName(name).getDeclaredField("enabled");
                enabled.setAccessible(true);
                enabled.setBoolean(null, true);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in, starts the app at its splash screen and follows it to the lobby. */
    public static LeagueListActivity startLobby(String email) {
        signIn(email, PASSWORD);
        return startApp();
    }

    /** Starts the app, signed in, at its splash screen and follows it to the lobby. */
    public static LeagueListActivity startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = awaitStarted(splash);
        assertEquals(LeagueListActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LeagueListActivity.class, next).setup().get();
    }

    /** Lets posted work, frames and click debouncing run on the main looper. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** A tap: only an enabled, shown view takes it. */
    public static void click(View v) {
        shadowOf(v).checkedPerformClick();
        settle();
    }

    /** Scrolls the list so that this row comes first and lays the list out at once. */
    static void scrollTo(RecyclerView rv, int position) {
        ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
    }

    /**
     * Scrolls the list from the top, a screen at a time, and hands each row on to the check until
     * it holds. Returns the row it held for, laid out where the list stopped, or null.
     */
    static View scan(RecyclerView rv, java.util.function.Predicate<View> check) {
        int next = 0;
        while (next < rv.getAdapter().getItemCount()) {
            scrollTo(rv, next);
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

    /** The row whose view with this id shows the text, scrolled into sight. */
    public static View row(RecyclerView rv, int id, String text) {
        View row = scan(rv, r -> {
            TextView t = r.findViewById(id);
            return t != null && text.equals(t.getText().toString());
        });
        if (row == null) throw new AssertionError("no row shows " + text);
        return row;
    }

    static RecyclerView leagues(Activity lobby) {
        RecyclerView rv = lobby.findViewById(R.id.rvLeagues);
        await(() -> rv.getAdapter() != null && !texts(rv, R.id.txt_league_name).isEmpty());
        return rv;
    }

    static List<String> leagueNames(RecyclerView rv) {
        return texts(rv, R.id.txt_league_name);
    }

    @Test
    public void lobbyListsLeaguesAndOpensThem() {
        LeagueListActivity lobby = startLobby(NEWBIE);
        RecyclerView rv = leagues(lobby);

        View row = row(rv, R.id.txt_league_name, "Premier Cup: round 3 classic");
        assertEquals("Premier Cup", ((TextView) row.findViewById(R.id.tv_tournament_name)).getText().toString());
        assertEquals(0xFF1565C0, ((ColorDrawable) row.findViewById(R.id.v_top_league).getBackground()).getColor());
        assertEquals(lobby.getString(R.string.free_to_play).toUpperCase(),
                ((TextView) row.findViewById(R.id.btn_play)).getText().toString());

        // The card opens the league's screen.
        click(row.findViewById(R.id.lt_top));
        Intent card = shadowOf(lobby).getNextStartedActivity();
        assertEquals(LeagueActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(101, ((LeagueModel) card.getParcelableExtra(LeagueActivity.LEAGUE_MODEL)).id);

        // Play enters the league on the server and opens the team builder.
        click(row(rv, R.id.txt_league_name, "Premier Cup: round 3 classic").findViewById(R.id.btn_play));
        Intent team = awaitStarted(lobby);
        assertEquals(CompleteTeamActivity.class.getName(), team.getComponent().getClassName());
        assertEquals(101, ((LeagueModel) team.getParcelableExtra("arg_team")).id);
        List<LeagueEntity> mine = new ApiClient().getApi().getUserTeams("en_us").toBlocking().first().getResult();
        assertTrue(mine.stream().anyMatch(l -> l.id == 101));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        LeagueListActivity lobby = startLobby(NEWBIE);
        RecyclerView rv = lobby.findViewById(R.id.rvLeagues);
        // 24 free recommended open leagues: page 0 brings 20 of them.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 20);
        int firstPage = rv.getAdapter().getItemCount();

        rv.scrollToPosition(firstPage - 1);
        await(() -> rv.getAdapter().getItemCount() > firstPage);

        List<String> names = leagueNames(rv);
        assertEquals(24, names.size());
        assertEquals(24, names.stream().distinct().count());
        assertEquals("Continental League: round 3 rookies", names.get(23));
        // The informers of priority 3 come at the bottom with the last page.
        List<String> captions = texts(rv, R.id.gtv_caption);
        assertTrue(captions.toString(), captions.contains("Max Dunn"));
        assertTrue(captions.toString(), captions.contains("Best manager"));
    }

    /** Picks a tournament in the filter screen and brings the pick back to the lobby. */
    static void pickTournament(LeagueListActivity lobby, String name) {
        click(lobby.findViewById(R.id.spTournament));
        ShadowActivity.IntentForResult started = shadowOf(lobby).getNextStartedActivityForResult();
        assertEquals(5, started.requestCode);
        Intent open = started.intent;
        assertEquals(SelectTournamentActivity.class.getName(), open.getComponent().getClassName());

        SelectTournamentActivity select = Robolectric.buildActivity(SelectTournamentActivity.class, open).setup().get();
        RecyclerView list = select.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() > 2);
        click(row(list, R.id.tvTournamentName, name).findViewById(R.id.ltField));
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        shadowOf(lobby).receiveResult(open, Activity.RESULT_OK, shadowOf(select).getResultIntent());
    }

    @Test
    public void tournamentFilterShowsOnlyItsLeagues() {
        LeagueListActivity lobby = startLobby(NEWBIE);
        leagues(lobby);

        // "Cups" joins two tournaments: Premier Cup and National Cup.
        pickTournament(lobby, "Cups");
        TextView tournament = lobby.findViewById(R.id.spTournament);
        assertEquals("Cups", tournament.getText().toString());
        RecyclerView rv = lobby.findViewById(R.id.rvLeagues);
        await(() -> {
            List<String> names = leagueNames(rv);
            return !names.isEmpty() && names.stream().noneMatch(n -> n.startsWith("Continental"));
        });
        List<String> names = leagueNames(rv);
        assertTrue(names.toString(), names.contains("Premier Cup: round 3 classic"));
        assertTrue(names.toString(), names.contains("National Cup: round 3 classic"));
        assertTrue(names.toString(), names.stream().allMatch(n -> n.startsWith("Premier Cup") || n.startsWith("National Cup")));
    }

    @Test
    public void filterWithNoLeaguesShowsTheEmptyView() {
        LeagueListActivity lobby = startLobby(NEWBIE);
        leagues(lobby);

        // Premier Cup has no paid five-a-side league.
        ((Spinner) lobby.findViewById(R.id.spPlayers)).setSelection(1);
        ((Spinner) lobby.findViewById(R.id.spPrice)).setSelection(2);
        settle();
        pickTournament(lobby, "Premier Cup");

        ViewGroup container = lobby.findViewById(R.id.ltContainer);
        await(() -> container.findViewById(R.id.tvCaption) != null);
        TextView caption = container.findViewById(R.id.tvCaption);
        assertEquals(lobby.getString(R.string.error_server_connection_long), caption.getText().toString());
        assertTrue(leagueNames(lobby.findViewById(R.id.rvLeagues)).isEmpty());
    }

    @Test
    public void recommendedToggleShowsTheOtherLeaguesToo() {
        LeagueListActivity lobby = startLobby(NEWBIE);
        RecyclerView rv = leagues(lobby);
        assertFalse(leagueNames(rv).contains("Continental League: round 4 eights"));

        View recommended = lobby.findViewById(R.id.cbRecommended);
        click(recommended);
        assertFalse(((android.widget.CheckBox) recommended).isChecked());
        await(() -> leagueNames(rv).contains("Continental League: round 4 eights"));
        assertTrue(leagueNames(rv).contains("National Cup: round 4 classic"));
        assertTrue(recommended.isEnabled());
    }

    @Test
    public void informerCardsOpenTheirTargetAndCanBeHidden() {
        LeagueListActivity lobby = startLobby(NEWBIE);
        RecyclerView rv = leagues(lobby);
        List<String> captions = texts(rv, R.id.gtv_caption);
        assertTrue(captions.toString(), captions.contains("Fill in your profile"));
        assertTrue(texts(rv, R.id.tv_button).contains("Read more"));
        assertTrue(captions.toString(), captions.contains("Team news"));
        assertEquals("Double your first deposit", texts(rv, R.id.tv_bonus_text).get(0));

        View profileCard = row(rv, R.id.gtv_caption, "Fill in your profile");
        click(profileCard.findViewById(R.id.tv_button));
        Intent profile = shadowOf(lobby).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(1, profile.getIntExtra("to_open_tab", 0));

        click(row(rv, R.id.gtv_caption, "Fill in your profile").findViewById(R.id.iv_close));
        assertFalse(texts(rv, R.id.gtv_caption).contains("Fill in your profile"));
        await(() -> {
            List<InformerEntity> informers = new ApiClient().getApi()
                    .getLeagues("en_us", 20, 0, new java.util.HashMap<>()).toBlocking().first().getInformers();
            return informers.stream().noneMatch(i -> i.id == 1);
        });
    }
}
