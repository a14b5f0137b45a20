package today.kixx.league;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import today.kixx.App;
import today.kixx.KixxTest;
import today.kixx.R;
import today.kixx.data.entity.LeagueEntity;
import today.kixx.presentation.model.FantasyTeamModel;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.view.activities.CompleteTeamActivity;
import today.kixx.presentation.view.activities.LeagueActivity;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.activities.MatchListActivity;
import today.kixx.presentation.view.activities.PublicProfileActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The league card, entering a league and the match list, each reached from the lobby as a
 * signed-in user reaches it, against the server stand-in. The screen is a phone's, tall enough for
 * the card's pages to show rows under its header.
 */
@Config(qualifiers = "w411dp-h891dp")
public class LeagueTest extends KixxTest {

    /** Open, free, eleven a side; user@example.com and five others are in it. */
    private static final String CLASSIC = "Premier Cup: round 3 classic";
    /** Open, free, five a side; user@example.com is not in it (league 103). */
    private static final String FIVES = "Premier Cup: round 3 fives";
    /** Open, but for level 10 and up; user@example.com is level 3. */
    private static final String VETERANS = "Premier Cup: round 3 veterans";

    @Test
    public void leagueCardShowsInfoAndTabs() {
        signIn();
        LeagueActivity card = openCard(FIVES, null);

        // info
        await(() -> text(card, R.id.tvStartsIn).startsWith("2 days "));
        assertEquals(FIVES, text(card, R.id.tvLeagueLongName));
        assertEquals("Free entry", text(card, R.id.tvPrice).trim());
        assertEquals("5 players", text(card, R.id.tvPlayersAside));
        assertEquals("100 coins", text(card, R.id.tv_prize));
        // standings: the three entrants
        View standings = page(card, 0).getView();
        assertEquals("3", text(standings, R.id.tv_members));
        assertEquals("/100", text(standings, R.id.tv_max_members));
        RecyclerView rows = standings.findViewById(R.id.rv_players);
        row(rows, R.id.tvPlayerName, "Mia Holt");
        row(rows, R.id.tvPlayerName, "Ethan Ross");
        row(rows, R.id.tvPlayerName, "Lena Park");
        // matches
        Fragment matches = select(card, 1);
        await(() -> shows(matches.getView(), "Oakfield Rovers"));
        assertTrue(shows(matches.getView(), "Northbridge FC"));
        assertTrue(shows(matches.getView(), "Harbor City"));
        // news: the tournament's newest first, the next page when scrolled to the end
        Fragment news = select(card, 2);
        await(() -> shows(news.getView(), "Felix Tate back in full training"));
        RecyclerView rvNews = news.getView().findViewById(R.id.rvNews);
        await(() -> {
            rvNews.scrollToPosition(rvNews.getAdapter().getItemCount() - 1);
            layout(rvNews);
            return shows(rvNews, "Jack Ellis ruled out with a hamstring strain");
        });
        // rules
        Fragment rules = select(card, 3);
        assertTrue(text(rules.getView(), R.id.tvRules).startsWith("A team of 5 players: goalkeepers 1"));
    }

    @Test
    public void standingsRowOpensPublicProfile() {
        signIn();
        LeagueActivity card = openCard(FIVES, null);
        RecyclerView rows = page(card, 0).getView().findViewById(R.id.rv_players);
        click(row(rows, R.id.tvPlayerName, "Lena Park").findViewById(R.id.header));
        Intent profile = awaitStarted(card, PublicProfileActivity.class);
        assertEquals(6, profile.getIntExtra(PublicProfileActivity.PLAYER_ID, 0));
    }

    @Test
    public void openedTabOpensThatTab() {
        signIn();
        LeagueActivity card = openCard(CLASSIC, 3);
        ViewPager pager = card.findViewById(R.id.viewpager);
        assertEquals(3, pager.getCurrentItem());
        TabLayout tabs = card.findViewById(R.id.tabs);
        assertEquals("Rules", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        assertTrue(text(page(card, 3).getView(), R.id.tvRules).startsWith("A team of 11 players"));
        assertEquals(View.INVISIBLE, card.findViewById(R.id.fab_play).getVisibility());
    }

    @Test
    public void finishedLeagueOfTheUserFromAPushOffersNoPlay() {
        signIn();
        // a push names league 301, finished, which user@example.com won
        LeagueListActivity lobby = Robolectric.buildActivity(LeagueListActivity.class,
                new Intent(App.getInstance(), LeagueListActivity.class).putExtra("league_id", 301)).setup().get();
        LeagueActivity card = Robolectric.buildActivity(LeagueActivity.class, awaitStarted(lobby, LeagueActivity.class)).setup().get();
        await(() -> ((ViewPager) card.findViewById(R.id.viewpager)).getAdapter() != null);
        assertEquals(0, ((ViewPager) card.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(View.INVISIBLE, card.findViewById(R.id.fab_play).getVisibility());
    }

    @Test
    public void enteringLeagueOpensTeamScreenForNewTeam() {
        signIn();
        LeagueActivity card = openCard(FIVES, null);
        click(card.findViewById(R.id.fab_play));
        Intent team = awaitStarted(card, CompleteTeamActivity.class);

        assertTeamScreenOfNewTeam(team, 103);
    }

    @Test
    public void leavingFromTheTeamScreenListsTheStandingsOnce() {
        signIn();
        LeagueActivity card = openCard(FIVES, null);
        RecyclerView rows = page(card, 0).getView().findViewById(R.id.rv_players);
        row(rows, R.id.tvPlayerName, "Lena Park");
        click(card.findViewById(R.id.fab_play));
        Intent team = awaitStarted(card, CompleteTeamActivity.class);
        CompleteTeamActivity teamScreen = Robolectric.buildActivity(CompleteTeamActivity.class, team).setup().get();
        await(() -> teamScreen.getSelected() != null);
        // no player picked: back offers to leave
        teamScreen.onBackPressed();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        await(teamScreen::isFinishing);

        shadowOf(card).receiveResult(team, shadowOf(teamScreen).getResultCode(), shadowOf(teamScreen).getResultIntent());
        // the standings are asked for again
        long asked = System.currentTimeMillis();
        await(() -> System.currentTimeMillis() - asked > 1000 && rows.getAdapter().getItemCount() >= 3);
        List<String> names = texts(rows, R.id.tvPlayerName);
        assertEquals(names.toString(), 3, names.size());
    }

    @Test
    public void playInLobbyRefusedShowsServerError() {
        signIn();
        LeagueListActivity lobby = startApp();
        click(lobbyCard(lobby, VETERANS).findViewById(R.id.btn_play));

        assertRefusedByServer();
        assertEquals(View.INVISIBLE, lobbyCard(lobby, VETERANS).findViewById(R.id.circle_progress).getVisibility());
    }

    @Test
    public void enteringRefusedLeagueShowsServerError() {
        signIn();
        LeagueActivity card = openCard(VETERANS, null);
        click(card.findViewById(R.id.fab_play));

        assertRefusedByServer();
        assertNull(shadowOf(card).getNextStartedActivity());
    }

    @Test
    public void matchListFromTeamScreenShowsLeagueMatches() {
        signIn();
        LeagueActivity card = openCard(FIVES, null);
        click(card.findViewById(R.id.fab_play));
        Intent team = awaitStarted(card, CompleteTeamActivity.class);
        Activity teamScreen = Robolectric.buildActivity(CompleteTeamActivity.class, team).setup().get();
        click(teamScreen.findViewById(R.id.txt_team));
        Intent intent = awaitStarted(teamScreen, MatchListActivity.class);

        MatchListActivity matchList = Robolectric.buildActivity(MatchListActivity.class, intent).setup().get();
        RecyclerView rv = matchList.findViewById(R.id.rv_match);
        await(() -> shows(rv, "Oakfield Rovers"));
        assertTrue(shows(rv, "Northbridge FC"));
        assertTrue(shows(rv, "Riverside United"));
        assertTrue(shows(rv, "Harbor City"));

        // a row picks its first team: here the away side of the first match
        click(row(rv, R.id.txtHomeTeam, "Oakfield Rovers").findViewById(R.id.ltField));
        assertTrue(matchList.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(matchList).getResultCode());
        assertEquals(4, shadowOf(matchList).getResultIntent().getIntExtra("team_id", 0));
        assertEquals("Oakfield Rovers", shadowOf(matchList).getResultIntent().getStringExtra("team_name"));
    }

    // ---- helpers ----

    /** The named league's card in the lobby, scrolled into view once the list is there. */
    private static View lobbyCard(LeagueListActivity lobby, String name) {
        return row(lobby.findViewById(R.id.rvLeagues), R.id.txt_league_name, name);
    }

    /** Clicks the named league's card in the lobby and starts the card as the lobby asks. */
    private static LeagueActivity openCard(String name, Integer openedTab) {
        LeagueListActivity lobby = startApp();
        click(lobbyCard(lobby, name).findViewById(R.id.lt_top));
        Intent intent = awaitStarted(lobby, LeagueActivity.class);
        if (openedTab != null) {
            intent.putExtra(LeagueActivity.OPENED_TAB, openedTab);
        }
        shadowOf(lobby).clearNextStartedActivities(); // only the card is followed
        LeagueActivity card = Robolectric.buildActivity(LeagueActivity.class, intent).setup().get();
        await(() -> ((ViewPager) card.findViewById(R.id.viewpager)).getAdapter() != null);
        return card;
    }

    /** The team screen is opened for the team the stand-in now has for the user in the league. */
    private static void assertTeamScreenOfNewTeam(Intent team, int leagueId) {
        LeagueEntity league = league(leagueId);
        assertNotNull("the stand-in has a team of the user in the league", league.fantasyTeam);
        assertEquals(league.fantasyTeam.id, ((FantasyTeamModel) team.getParcelableExtra("arg_fantasy_team")).id);
        assertEquals(leagueId, ((LeagueModel) team.getParcelableExtra("arg_team")).id);
    }

    /** The stand-in refused to enter the veterans' league (105): its message shows, no team is made. */
    private static void assertRefusedByServer() {
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Your level does not allow this league", ShadowToast.getTextOfLatestToast());
        assertNull(league(105).fantasyTeam);
    }

    /** The league as the stand-in has it now for the signed-in user. */
    private static LeagueEntity league(int id) {
        return api().getLeagueById(locale(), id).toBlocking().first().getResult();
    }

    private static Fragment page(LeagueActivity card, int tab) {
        ViewPager pager = card.findViewById(R.id.viewpager);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
    }

    /** Selects a tab as a tap on it does and returns its page. */
    private static Fragment select(LeagueActivity card, int tab) {
        TabLayout tabs = card.findViewById(R.id.tabs);
        tabs.getTabAt(tab).select();
        idle();
        Fragment page = page(card, tab);
        assertNotNull(page.getView());
        return page;
    }

    /** Whether a shown text view under root has this text. */
    private static boolean shows(View root, String text) {
        return root != null && textViews(root).stream().anyMatch(t -> text.equals(t.getText().toString()));
    }
}
