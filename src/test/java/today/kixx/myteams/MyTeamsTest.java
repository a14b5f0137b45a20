package today.kixx.myteams;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import today.kixx.KixxTest;
import today.kixx.R;
import today.kixx.presentation.model.FantasyPlayerModel;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.view.activities.CompleteTeamActivity;
import today.kixx.presentation.view.activities.HistoryFieldActivity;
import today.kixx.presentation.view.activities.LeagueActivity;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.fragments.UserTeamListFragment;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My teams: the sidebar's "My teams" entry puts UserTeamListFragment in the lobby; one page
 * (UserTeamFragment) per league the user has a team in. user@example.com has teams in the open
 * leagues 101 and 102, the running 201 and 202 and the finished 301 and 302.
 */
public class MyTeamsTest extends KixxTest {

    /** The lobby with the sidebar entry of the given caption tapped. */
    static LeagueListActivity lobbyWith(int caption) {
        LeagueListActivity lobby = lobby();
        tapMenu(lobby, lobby.getString(caption));
        return lobby;
    }

    /** The shown page of the pager whose league name is the given one. */
    private static View page(ViewPager pager, String league) {
        View[] page = new View[1];
        await(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                if (league.equals(text(child, R.id.tvLeagueName))) {
                    page[0] = child;
                    return true;
                }
            }
            return false;
        });
        return page[0];
    }

    /** The view of the user's teams the lobby shows, once the pager has the given number of teams. */
    private static View myTeams(LeagueListActivity lobby, int teams) {
        Fragment shown = lobby.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(shown instanceof UserTeamListFragment);
        ViewPager pager = shown.getView().findViewById(R.id.viewpager);
        await(() -> pager.getAdapter().getCount() == teams);
        return shown.getView();
    }

    private static List<String> tabs(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }

    @Test
    public void myTeamsListsTheTeamsAndOpensAnOpenOne() {
        signIn();
        LeagueListActivity lobby = lobbyWith(R.string.menu_lt_leagues);
        View list = myTeams(lobby, 6);
        ViewPager pager = list.findViewById(R.id.viewpager);
        // Open leagues first, then running, then finished ones with the user's place.
        assertEquals(asList("Premier Cup", "Premier Cup", "Premier Cup", "Continental League",
                "Premier Cup 1/25", "Continental League 9/12"), tabs(list.findViewById(R.id.tabs)));

        // The open league 101: countdown to the deadline, prize, winners; the team's 11 players
        // between the edit row and the create row.
        View page = page(pager, "Premier Cup: round 3 classic");
        assertEquals(View.VISIBLE, page.findViewById(R.id.llFuture).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.llEnded).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(page, R.id.tvStartsIn), text(page, R.id.tvStartsIn).matches("2 days \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("Prize: 100", text(page, R.id.tvPrize));
        assertEquals("3/6", text(page, R.id.tvWins));
        RecyclerView players = page.findViewById(R.id.rvPlayers);
        await(() -> players.getAdapter().getItemCount() == 13);
        assertEquals(lobby.getString(R.string.title_user_team_edit_players), text(players.getChildAt(0), R.id.tv_edit));

        // Editing the team: the league is entered again and CompleteTeamActivity gets the team.
        players.getChildAt(0).findViewById(R.id.tv_edit).performClick();
        Intent edit = awaitStarted(lobby, CompleteTeamActivity.class);
        assertEquals(101, edit.getIntExtra("league_id", 0));
        assertEquals(11, edit.getIntExtra("players_count", 0));
        assertEquals(11, edit.<FantasyPlayerModel>getParcelableArrayListExtra("fantasy_players").size());
        assertEquals("#1565C0", edit.getStringExtra("color"));

        // The league card, as the user's team.
        settle();
        page.findViewById(R.id.flLeague).performClick();
        Intent card = awaitStarted(lobby, LeagueActivity.class);
        assertTrue(card.getBooleanExtra(LeagueActivity.IS_USER_TEAM, false));
        assertEquals(101, ((LeagueModel) card.getParcelableExtra(LeagueActivity.LEAGUE_MODEL)).id);
    }

    @Test
    public void finishedTeamShowsItsResultAndOpensItsField() {
        signIn();
        LeagueListActivity lobby = lobbyWith(R.string.menu_lt_leagues);
        View list = myTeams(lobby, 6);
        ViewPager pager = list.findViewById(R.id.viewpager);
        ((TabLayout) list.findViewById(R.id.tabs)).getTabAt(4).select();

        // The finished league 301: the user won it with 69 points and 75 kixx.
        View page = page(pager, "Premier Cup: round 1 classic");
        assertEquals(View.VISIBLE, page.findViewById(R.id.llEnded).getVisibility());
        assertEquals("69", text(page, R.id.tvTeamPoints));
        assertEquals("1/25", text(page, R.id.tvTeamRate));
        assertEquals("Prize: 75.0", text(page, R.id.tvTeamPrize));
        RecyclerView players = page.findViewById(R.id.rvPlayers);
        await(() -> players.getAdapter().getItemCount() == 12);
        // Max Dunn, a defender: 12 points for 90 minutes, a goal and a clean sheet, at a
        // defender's points for each.
        View dunn = players.getChildAt(0);
        assertEquals("Dunn", text(dunn, R.id.txt_player_name));
        assertEquals("defender", text(dunn, R.id.tv_amplua));
        assertEquals("12", text(dunn, R.id.tv_points));
        String events = text(dunn, R.id.tv_events);
        assertTrue(events, events.matches("(?s).*minutes or more\\s*2 pts\\s*Goal\\s*6 pts\\s*Clean sheet\\s*4 pts\\s*"));

        // The field button works once the team's result has come.
        View field = page.findViewById(R.id.fabPlay);
        await(field::isEnabled);
        assertEquals(View.VISIBLE, field.getVisibility());
        field.performClick();
        Intent intent = awaitStarted(lobby, HistoryFieldActivity.class);
        assertEquals(11, intent.getIntExtra("players_count", 0));

        HistoryFieldActivity fieldActivity = Robolectric.buildActivity(HistoryFieldActivity.class, intent).setup().get();
        View root = fieldActivity.findViewById(R.id.main_container);
        assertEquals("1/25", text(root, R.id.tvTeamRate));
        assertEquals("69", text(root, R.id.tvTeamPoints));
        ViewGroup keeper = fieldActivity.findViewById(R.id.ltGoalkeeper);
        assertEquals(1, keeper.getChildCount());
        assertEquals("Keller", text(keeper.getChildAt(0), R.id.txt_player_name));
        assertEquals("6", text(keeper.getChildAt(0), R.id.tv_fantasy_points));
    }

    @Test
    public void swipingFromOneTeamToTheNextBlendsTheirColours() {
        signIn();
        LeagueListActivity lobby = lobbyWith(R.string.menu_lt_leagues);
        View list = myTeams(lobby, 6);
        ViewPager pager = list.findViewById(R.id.viewpager);
        pager.setCurrentItem(2, false);
        page(pager, "Premier Cup: round 2");
        page(pager, "Continental League: round 2 classic");
        int blue = Color.parseColor("#1565C0");
        int green = Color.parseColor("#2E7D32");
        assertEquals(blue, ((ColorDrawable) list.findViewById(R.id.header).getBackground()).getColor());

        // A third of the way to the Continental League team: the header is two thirds blue.
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() / 3f);
        int header = ((ColorDrawable) list.findViewById(R.id.header).getBackground()).getColor();
        int expected = UserTeamListFragment.mixTwoColors(blue, green, 3f - (float) pager.getScrollX() / pager.getWidth());
        assertEquals(Color.red(expected), Color.red(header), 1);
        assertEquals(Color.green(expected), Color.green(header), 1);
        assertEquals(Color.blue(expected), Color.blue(header), 1);
        assertTrue(Color.green(header) > Color.green(blue) && Color.blue(header) < Color.blue(blue));
        pager.endFakeDrag();
    }

    @Test
    public void withoutTeamsMyTeamsShowsTheEmptyState() {
        signIn("newbie@example.com", PASSWORD);
        LeagueListActivity lobby = lobbyWith(R.string.menu_lt_leagues);
        View list = myTeams(lobby, 0);
        await(() -> list.findViewById(R.id.tvCaption) != null);
        assertEquals(lobby.getString(R.string.connection_no_data), text(list, R.id.tvCaption));
        assertEquals(0, ((ViewPager) list.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertNotNull(list.findViewById(R.id.header).findViewById(R.id.tvCaption));
    }
}
