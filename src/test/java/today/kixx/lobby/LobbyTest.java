/*
 * Robolectric tests that start the lobby for a signed-in coin player and check its league list.
 * They cover row contents and colours, opening a league card and entering a league, loading the
 * next page on scroll, the tournament, player and price filters, the recommended toggle and
 * informer cards. Each test begins with startLobby, drives views with click, and reads outcomes
 * from the intents queued on shadowOf(lobby) and from api() calls that see the changes the app
 * made. pickTournament is shared by both filter tests and hands the filter screen's result back to
 * the lobby through receiveResult.
 */
package today.kixx.lobby;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import today.kixx.KixxTest;
import today.kixx.R;
import today.kixx.data.entity.InformerEntity;
import today.kixx.data.entity.LeagueEntity;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.view.activities.CompleteTeamActivity;
import today.kixx.presentation.view.activities.LeagueActivity;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.activities.ProfileActivity;
import today.kixx.presentation.view.activities.SelectTournamentActivity;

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
     * Names of the league rows, in the order texts returns them; the paging test counts on this
     * reaching all 24 leagues once both pages are in.
     */
    static List<String> leagueNames(RecyclerView rv) {
        return texts(rv, R.id.txt_league_name);
    }

    @Test
    public void lobbyListsLeaguesAndOpensThem() {
        LeagueListActivity lobby = startLobby(NEWBIE);
        RecyclerView rv = leagues(lobby);

        // Each pay button takes its own tournament's colour, not the last bound row's.
        int first = rv.getChildAdapterPosition(row(rv, R.id.txt_league_name, "Continental League: round 3 classic"));
        ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(first - 1, 0);
        // Scrolling so the first Continental League row sits one position below the top, then
        // laying out again, leaves rows of several tournaments bound side by side, so a colour
        // carried over from another row shows up as a mismatch.
        layout(rv);
        // Expected pay-button colour per tournament name; a tournament missing from this map makes
        // colors.get return null, and the unboxing cast then throws instead of failing the
        // assertion.
        Map<String, Integer> colors = Map.of("Premier Cup", 0xFFFFB300, "Continental League", 0xFFFDD835, "National Cup", 0xFFFF7043);
        // Collects the tournament names seen, so the test can require at least two different
        // tournaments among the visible rows; with only one, a leaked colour could not be told
        // apart.
        Set<String> shown = new HashSet<>();
        for (int c = 0; c < rv.getChildCount(); c++) {
            View bound = rv.getChildAt(c);
            TextView tournament = bound.findViewById(R.id.tv_tournament_name);
            // Rows without a tournament-name view are skipped, as they have no pay button to
            // check.
            if (tournament == null) continue;
            String name = tournament.getText().toString();
            shown.add(name);
            // The pay button's background is cast to GradientDrawable, so a different drawable
            // type fails here with ClassCastException before any colour is compared.
            int color = ((GradientDrawable) bound.findViewById(R.id.btn_play).getBackground()).getColor().getDefaultColor();
            assertEquals(name, (int) colors.get(name), color);
        }
        // Fails, with the seen names in the message, if fewer than two tournaments were visible.
        assertTrue(shown.toString(), shown.size() > 1);

        View row = row(rv, R.id.txt_league_name, "Premier Cup: round 3 classic");
        assertEquals("Premier Cup", text(row, R.id.tv_tournament_name));
        // The top stripe of the Premier Cup row must be a plain ColorDrawable of exactly this ARGB
        // value.
        assertEquals(0xFF1565C0, ((ColorDrawable) row.findViewById(R.id.v_top_league).getBackground()).getColor());
        // For this user the free league's button shows the free-to-play string in upper case.
        assertEquals(lobby.getString(R.string.free_to_play).toUpperCase(), text(row, R.id.btn_play));

        // The card opens the league's screen.
        click(row.findViewById(R.id.lt_top));
        // getNextStartedActivity takes the intent off the queue, so later checks see only later
        // starts.
        Intent card = shadowOf(lobby).getNextStartedActivity();
        assertEquals(LeagueActivity.class.getName(), card.getComponent().getClassName());
        // League 101 is the Premier Cup round 3 classic league; the card passes it as a
        // LeagueModel parcelable.
        assertEquals(101, ((LeagueModel) card.getParcelableExtra(LeagueActivity.LEAGUE_MODEL)).id);

        // Play enters the league on the server and opens the team builder.
        click(row(rv, R.id.txt_league_name, "Premier Cup: round 3 classic").findViewById(R.id.btn_play));
        // Entering the league takes a server round trip before the team builder starts, so this
        // waits for the start instead of reading the queue at once.
        Intent team = awaitStarted(lobby);
        assertEquals(CompleteTeamActivity.class.getName(), team.getComponent().getClassName());
        // The team builder gets the league under the literal key arg_team.
        assertEquals(101, ((LeagueModel) team.getParcelableExtra("arg_team")).id);
        // Reading the user's teams back from the backend shows that the entry took effect, not
        // only that the screen opened.
        List<LeagueEntity> mine = api().getUserTeams("en_us").toBlocking().first().getResult();
        assertTrue(mine.stream().anyMatch(l -> l.id == 101));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        LeagueListActivity lobby = startLobby(NEWBIE);
        RecyclerView rv = lobby.findViewById(R.id.rvLeagues);
        // 24 free recommended open leagues: page 0 brings 20 of them.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 20);
        // The count is taken only after it has passed 20, the number of leagues on page 0, and the
        // next wait compares against it to see the second page arrive.
        int firstPage = rv.getAdapter().getItemCount();

        // Scrolling to the last item is what asks for the next page.
        rv.scrollToPosition(firstPage - 1);
        await(() -> rv.getAdapter().getItemCount() > firstPage);

        List<String> names = leagueNames(rv);
        // All 24 leagues are listed and none appears twice, so the second page neither repeated
        // nor dropped rows.
        assertEquals(24, names.size());
        assertEquals(24, names.stream().distinct().count());
        // The last league comes from the second page.
        assertEquals("Continental League: round 3 rookies", names.get(23));
        // The informers of priority 3 come at the bottom with the last page.
        List<String> captions = texts(rv, R.id.gtv_caption);
        assertTrue(captions.toString(), captions.contains("Max Dunn"));
        assertTrue(captions.toString(), captions.contains("Best manager"));
    }

    /** Picks a tournament in the filter screen and brings the pick back to the lobby. */
    static void pickTournament(LeagueListActivity lobby, String name) {
        // Tapping the tournament field starts the filter screen for a result with request code 5.
        click(lobby.findViewById(R.id.spTournament));
        ShadowActivity.IntentForResult started = shadowOf(lobby).getNextStartedActivityForResult();
        assertEquals(5, started.requestCode);
        Intent open = started.intent;
        assertEquals(SelectTournamentActivity.class.getName(), open.getComponent().getClassName());

        // The started filter screen is not run by Robolectric, so it is built from the same intent
        // and set up here.
        SelectTournamentActivity select = Robolectric.buildActivity(SelectTournamentActivity.class, open).setup().get();
        RecyclerView list = select.findViewById(R.id.recycler_view);
        // Waits for more than two tournament rows before looking up the given name.
        await(() -> list.getAdapter().getItemCount() > 2);
        click(row(list, R.id.tvTournamentName, name).findViewById(R.id.ltField));
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // Delivers the filter screen's result intent to the lobby as the answer to its request,
        // which is what makes the lobby apply the picked tournament.
        shadowOf(lobby).receiveResult(open, Activity.RESULT_OK, shadowOf(select).getResultIntent());
    }

    @Test
    public void tournamentFilterShowsOnlyItsLeagues() {
        LeagueListActivity lobby = startLobby(NEWBIE);
        // Waiting for the first list makes the filter change the thing that reloads it.
        leagues(lobby);

        // "Cups" joins two tournaments: Premier Cup and National Cup.
        pickTournament(lobby, "Cups");
        TextView tournament = lobby.findViewById(R.id.spTournament);
        assertEquals("Cups", tournament.getText().toString());
        RecyclerView rv = lobby.findViewById(R.id.rvLeagues);
        // A non-empty list with no Continental row means the filtered reload has replaced the
        // earlier rows.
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
        // Lets both spinner selections take effect before the tournament is picked.
        settle();
        pickTournament(lobby, "Premier Cup");

        ViewGroup container = lobby.findViewById(R.id.ltContainer);
        // With no matching league the container gains a caption view; this screen shows the long
        // connection-error string for the empty result too.
        await(() -> container.findViewById(R.id.tvCaption) != null);
        TextView caption = container.findViewById(R.id.tvCaption);
        assertEquals(lobby.getString(R.string.error_server_connection_long), caption.getText().toString());
        assertTrue(leagueNames(lobby.findViewById(R.id.rvLeagues)).isEmpty());
    }

    @Test
    public void recommendedToggleShowsTheOtherLeaguesToo() {
        LeagueListActivity lobby = startLobby(NEWBIE);
        RecyclerView rv = leagues(lobby);
        // The round 4 eights league is not recommended, so it is absent from the first list.
        assertFalse(leagueNames(rv).contains("Continental League: round 4 eights"));

        View recommended = lobby.findViewById(R.id.cbRecommended);
        click(recommended);
        // One click unchecks the box, and the list then reloads with non-recommended leagues
        // included.
        assertFalse(((android.widget.CheckBox) recommended).isChecked());
        await(() -> leagueNames(rv).contains("Continental League: round 4 eights"));
        assertTrue(leagueNames(rv).contains("National Cup: round 4 classic"));
        // The box stays enabled after that reload.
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
        // The first bonus text on the list is the deposit bonus.
        assertEquals("Double your first deposit", texts(rv, R.id.tv_bonus_text).get(0));

        View profileCard = row(rv, R.id.gtv_caption, "Fill in your profile");
        click(profileCard.findViewById(R.id.tv_button));
        Intent profile = shadowOf(lobby).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile card opens ProfileActivity on tab 1.
        assertEquals(1, profile.getIntExtra("to_open_tab", 0));

        click(row(rv, R.id.gtv_caption, "Fill in your profile").findViewById(R.id.iv_close));
        // Closing the card removes it from the list at once, before any wait.
        assertFalse(texts(rv, R.id.gtv_caption).contains("Fill in your profile"));
        // The hide must also reach the backend: polls page 0 of the leagues until informer 1 is no
        // longer among its informers.
        await(() -> {
            List<InformerEntity> informers = api()
                    .getLeagues("en_us", 20, 0, new java.util.HashMap<>()).toBlocking().first().getInformers();
            return informers.stream().noneMatch(i -> i.id == 1);
        });
    }
}
