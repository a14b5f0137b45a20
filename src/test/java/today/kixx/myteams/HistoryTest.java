/*
 * Robolectric tests of the history list, reached from the sidebar. They cover the cancelled and
 * won rows of finished leagues, a league's standings with an expandable team and a link to a
 * player's public profile, and the empty state for a user without history. Both tests sign in,
 * open the lobby with the history entry through lobbyWith from MyTeamsTest, and read the
 * fragment's view through history. That helper first asserts that HistoryFragment fills
 * main_container.
 */
package today.kixx.myteams;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import today.kixx.KixxTest;
import today.kixx.R;
import today.kixx.presentation.view.activities.HistoryLeagueActivity;
import today.kixx.presentation.view.activities.LeagueActivity;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.activities.PublicProfileActivity;
import today.kixx.presentation.view.fragments.HistoryFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static today.kixx.myteams.MyTeamsTest.lobbyWith;

/**
 * History: the sidebar's "History" entry puts HistoryFragment in the lobby, listing the user's
 * finished leagues (user@example.com: 301 won, 302 ninth of 12, 303 cancelled); one opens
 * HistoryLeagueActivity with its standings.
 */
public class HistoryTest extends KixxTest {

    private static View history(LeagueListActivity lobby) {
        assertTrue(lobby.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof HistoryFragment);
        return lobby.getSupportFragmentManager().findFragmentById(R.id.main_container).getView();
    }

    @Test
    @Config(qualifiers = "h1500dp") // the league's header leaves no room for the standings on the default 470dp
    public void historyListsPastLeaguesAndOpensTheirStandings() {
        signIn();
        LeagueListActivity lobby = lobbyWith(R.string.menu_lt_history);
        RecyclerView leagues = history(lobby).findViewById(R.id.rvTeams);
        // All three finished leagues must be in the adapter before rows are looked up.
        await(() -> leagues.getAdapter().getItemCount() == 3);

        View cancelled = row(leagues, R.id.tv_league_long_name, "National Cup: round 1 five-a-side");
        // The cancelled league shows its cancelled block and hides the bottom part.
        assertEquals(View.VISIBLE, cancelled.findViewById(R.id.ll_cancelled).getVisibility());
        assertEquals(View.GONE, cancelled.findViewById(R.id.ll_bottom).getVisibility());
        View won = row(leagues, R.id.tv_league_long_name, "Premier Cup: round 1 classic");
        assertEquals("+75.00 coins", text(won, R.id.txt_prize));
        assertEquals("+70 XP", text(won, R.id.tv_exp));
        // The place is compared after trimming, so whitespace around it does not matter.
        assertEquals("1/25", text(won, R.id.tv_rate).trim());
        assertEquals("11 players", text(won, R.id.tv_players_aside));

        won.findViewById(R.id.ll_content).performClick();
        // Waits for a start of HistoryLeagueActivity in particular; it carries the league id 301.
        Intent intent = awaitStarted(lobby, HistoryLeagueActivity.class);
        assertEquals(301, intent.getIntExtra(LeagueActivity.LEAGUE_ID, 0));

        // The league: its header, the user's result and the standings.
        HistoryLeagueActivity league = Robolectric.buildActivity(HistoryLeagueActivity.class, intent).setup().get();
        // The league's name fills in after setup, so the header is polled until it shows.
        await(() -> "Premier Cup: round 1 classic".equals(text(league.findViewById(R.id.main_container), R.id.tvLeagueLongName)));
        assertEquals("225 coins", text(league.findViewById(R.id.main_container), R.id.tvPrize));
        RecyclerView standings = league.findViewById(R.id.rvPlayers);
        // All 25 teams come in one page of the standings.
        await(() -> standings.getAdapter().getItemCount() == 25);
        // Team points, place, member count and prize are read from the root view, not from a row.
        View root = standings.getRootView();
        assertEquals("69", text(root, R.id.tv_team_points));
        assertEquals("1", text(root, R.id.tv_team_rate));
        assertEquals("/25", text(root, R.id.tvMembers));
        assertEquals("Prize: 75.00", text(root, R.id.tv_team_prize));
        View first = row(standings, R.id.tvPlayerName, "Alex Carter");
        assertEquals("1", text(first, R.id.tvUserNumber));
        // The user's row shows place 1 and the same 69 points as the team summary.
        assertEquals("69", text(first, R.id.tvUserRate));

        // A row expands to the team's players (HistoryFantasyPlayersPresenter).
        first.findViewById(R.id.flExpand).performClick();
        RecyclerView team = first.findViewById(R.id.rvFantasyPlayers);
        // The expanded row lists the team's 11 players once they have loaded.
        await(() -> team.getAdapter().getItemCount() == 11);

        // A user's name opens his public profile.
        settle();
        // Victor Hahn's name opens PublicProfileActivity with player id 17.
        row(standings, R.id.tvPlayerName, "Victor Hahn").findViewById(R.id.tvPlayerName).performClick();
        Intent profile = awaitStarted(league);
        assertEquals(PublicProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(17, profile.getIntExtra(PublicProfileActivity.PLAYER_ID, 0));
    }

    @Test
    public void withoutHistoryShowsTheEmptyState() {
        signIn("newbie@example.com", PASSWORD);
        LeagueListActivity lobby = lobbyWith(R.string.menu_lt_history);
        View view = history(lobby);
        await(() -> view.findViewById(R.id.tvCaption) != null);
        // This user has no finished leagues, so the view shows the no-data caption and the list
        // stays empty.
        assertEquals(lobby.getString(R.string.connection_no_data), text(view, R.id.tvCaption));
        assertEquals(0, ((RecyclerView) view.findViewById(R.id.rvTeams)).getAdapter().getItemCount());
    }
}
