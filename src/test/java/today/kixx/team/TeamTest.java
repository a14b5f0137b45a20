package today.kixx.team;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.clans.fab.FloatingActionMenu;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import today.kixx.App;
import today.kixx.KixxTest;
import today.kixx.R;
import today.kixx.data.entity.FantasyPlayerEntity;
import today.kixx.data.entity.LeagueEntity;
import today.kixx.data.entity.mapper.utils.EntityUtils;
import today.kixx.presentation.mapper.FantasyTeamModelDataMapper;
import today.kixx.presentation.mapper.utils.ModelUtils;
import today.kixx.presentation.model.FantasyTeamModel;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.model.PlayerModel;
import today.kixx.presentation.view.activities.CompleteTeamActivity;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.activities.PlayerActivity;
import today.kixx.presentation.view.adapters.PlayerListAdapter;
import today.kixx.presentation.view.fragments.PlayerListFragment;
import today.kixx.presentation.view.holders.PlayerHolder;
import today.kixx.presentation.view.ui.TourGuide.TourGuide;
import today.kixx.presentation.view.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Building a team in a league the user entered (CompleteTeamActivity), saving it, leaving the
 * league, against the server stand-in. League 103 is a free five-a-side league (1 goalkeeper, 1
 * defender, 1 midfielder, 1 forward, 1 free outfield place; 10 stars; at most 2 players a club).
 */
@Config(qualifiers = "w400dp-h1200dp")
public class TeamTest extends KixxTest {
    static final String NEWBIE = "newbie@example.com";
    static final int FIVES = 103;

    /** Signs in and runs the start as the launcher does, so the rules are stored. */
    static void start(String email) {
        signIn(email, PASSWORD);
        startSplash();
    }

    /** As NEWBIE after the start, the team screen of league 103, entered as the lobby enters it. */
    static CompleteTeamActivity enteredFives() {
        start(NEWBIE);
        return open(enteredIntent(FIVES));
    }

    /**
     * The intent the lobby's and the league card's onEnterLeague start the team screen with: the
     * league and the fantasy team the enter call returned, mapped as the app maps them.
     */
    static Intent enteredIntent(int leagueId) {
        LeagueModel league = ModelUtils.transform(EntityUtils.transform(
                api().getLeagueById(locale(), leagueId).toBlocking().first().getResult()));
        FantasyTeamModel team = new FantasyTeamModelDataMapper().transform(EntityUtils.transform(
                api().enterLeague(locale(), leagueId).toBlocking().first().getResult()));
        Intent intent = new Intent(App.getInstance(), CompleteTeamActivity.class);
        intent.putExtra("arg_fantasy_team", team);
        intent.putExtra("arg_team", league);
        return intent;
    }

    static CompleteTeamActivity open(Intent intent) {
        CompleteTeamActivity a = Robolectric.buildActivity(CompleteTeamActivity.class, intent).setup().get();
        await(() -> a.getSortAdapter() != null && list(a).getView() != null
                && adapter(a).getItemCount() > 1 && adapter(a).getItem(0) != null);
        return a;
    }

    static PlayerListFragment list(CompleteTeamActivity a) {
        return a.getSortAdapter().getItem(a.getSelectFragment());
    }

    static RecyclerView rows(CompleteTeamActivity a) {
        return list(a).getView().findViewById(R.id.rv_player);
    }

    static PlayerListAdapter adapter(CompleteTeamActivity a) {
        return (PlayerListAdapter) rows(a).getAdapter();
    }

    /** The holder of the first row that matches, scrolled into view. */
    static PlayerHolder row(RecyclerView rv, Predicate<PlayerModel> which) {
        PlayerListAdapter adapter = (PlayerListAdapter) rv.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            PlayerModel p = adapter.getItem(i);
            if (p != null && which.test(p)) {
                rv.scrollToPosition(i);
                idle();
                return (PlayerHolder) rv.findViewHolderForAdapterPosition(i);
            }
        }
        throw new AssertionError("no such row");
    }

    static PlayerHolder row(CompleteTeamActivity a, int playerId) {
        return row(rows(a), p -> p.id == playerId);
    }

    /** Taps each row's add button, which must be offered. */
    static void add(CompleteTeamActivity a, int... playerIds) {
        for (int playerId : playerIds) {
            PlayerHolder h = row(a, playerId);
            assertEquals("add offered for " + playerId, View.VISIBLE, h.btnAdd.getVisibility());
            h.btnAdd.performClick();
            idle();
        }
    }

    static boolean locked(PlayerHolder h) {
        return h.ltLock.getVisibility() == View.VISIBLE && h.btnAdd.getVisibility() != View.VISIBLE;
    }

    static Set<Integer> ids(List<PlayerModel> players) {
        Set<Integer> out = new HashSet<>();
        for (PlayerModel p : players) {
            out.add(p.id);
        }
        return out;
    }

    /** The leagues of the user's teams, as the stand-in lists them (my_teams). */
    static Set<Integer> myLeagues() {
        Set<Integer> out = new HashSet<>();
        for (LeagueEntity l : api().getUserTeams(locale()).toBlocking().first().getResult()) {
            out.add(l.id);
        }
        return out;
    }

    static Set<Integer> savedPlayers(int fantasyId) {
        Set<Integer> out = new HashSet<>();
        for (FantasyPlayerEntity p : api().getFantasyPlayers(locale(), String.valueOf(fantasyId)).toBlocking().first().getResult()) {
            out.add(p.id);
        }
        return out;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String string(int id) {
        return App.getInstance().getString(id);
    }

    @Test
    public void buildsAndSavesTeamFromTheLobby() {
        LeagueListActivity lobby = startLobby(NEWBIE);
        click(row(lobby.findViewById(R.id.rvLeagues), R.id.txt_league_name, "Premier Cup: round 3 fives").findViewById(R.id.btn_play));
        Intent intent = awaitStarted(lobby);
        int fantasyId = ((FantasyTeamModel) intent.getParcelableExtra("arg_fantasy_team")).id;
        CompleteTeamActivity a = open(intent);
        View save = a.findViewById(R.id.fab_save);
        // goalkeeper, defender, midfielder, forward and a second midfielder in the free place
        add(a, 402, 105, 309, 211, 409);
        settle();
        assertEquals(0, a.getCurrentPlayerCount());
        assertEquals(5, a.getStars());
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        await(a::isFinishing);
        assertEquals(string(R.string.lt_team_success_save), toast());
        assertEquals(new HashSet<>(Arrays.asList(402, 105, 309, 211, 409)), savedPlayers(fantasyId));
        assertTrue(myLeagues().contains(FIVES));
    }

    @Test
    public void refusedTeamShowsBadTeam() {
        CompleteTeamActivity a = enteredFives();
        // three players of one club: the stand-in allows two
        add(a, 102, 105, 109, 211, 309);
        settle();
        a.findViewById(R.id.fab_save).performClick();
        await(() -> string(R.string.lt_bad_team_text).equals(toast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void fullRoleLocksAndUndoFreesIt() {
        CompleteTeamActivity a = enteredFives();
        add(a, 402);
        // the only goalkeeper place is taken: the other goalkeepers lock
        assertTrue(locked(row(a, 202)));
        add(a, 105);
        // the defender place is taken, the free place is left: defenders are still offered
        assertFalse(locked(row(a, 104)));
        add(a, 104);
        assertEquals(3, a.getSelected().size());
        assertEquals(2, a.getCurrentPlayerCount());
        assertEquals(10 - 1 - 1 - 2, a.getStars());
        // the free place is gone too: defenders lock, midfielders (own place) do not
        assertTrue(locked(row(a, 203)));
        assertFalse(locked(row(a, 409)));
        PlayerHolder keller = row(a, 104);
        assertEquals(View.VISIBLE, keller.btnUndo.getVisibility());
        keller.btnUndo.performClick();
        idle();
        assertEquals(3, a.getCurrentPlayerCount());
        assertEquals(10 - 1 - 1, a.getStars());
        assertFalse(locked(row(a, 203)));
    }

    @Test
    public void undoOfOneOfTwoClubMatesKeepsTheClubChosen() {
        CompleteTeamActivity a = enteredFives();
        // two Oakfield midfielders, then one of them is dropped
        add(a, 408, 409);
        row(a, 409).btnUndo.performClick();
        idle();
        // a Northbridge goalkeeper, defender and forward
        add(a, 101, 105, 110);
        // Oakfield (408) and Northbridge are chosen, so the last place locks no Northbridge player
        assertFalse(locked(row(a, 109)));
    }

    @Test
    public void overBudgetHidesSaveAndAsksToLeaveOrPick() {
        CompleteTeamActivity a = enteredFives();
        // 2 + 3 + 2 + 3 + 2 = 12 stars of 10
        add(a, 101, 103, 408, 110, 206);
        settle();
        assertEquals(-2, a.getStars());
        assertEquals(View.GONE, a.findViewById(R.id.fab_save).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.fab_autocomplete).getVisibility());
        a.onBackPressed(); // closes the menu that opened on the full team
        settle();
        a.onBackPressed();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.lt_team_reservation), dialog.getTitleView().getText().toString());
    }

    @Test
    public void autocompleteFillsTheFreePlacesAndKeepsHandPicks() {
        CompleteTeamActivity a = enteredFives();
        add(a, 402);
        FloatingActionMenu menu = a.findViewById(R.id.menu);
        menu.open(false);
        idle();
        settle();
        View auto = a.findViewById(R.id.fab_autocomplete);
        assertEquals(View.VISIBLE, auto.getVisibility());
        auto.performClick();
        await(() -> a.getSelected().size() == 5);
        assertEquals(0, a.getCurrentPlayerCount());
        assertTrue(a.getStars() >= 0);
        List<PlayerModel> random = new ArrayList<>();
        for (PlayerModel p : a.getSelected()) {
            if (p.random) random.add(p);
        }
        assertEquals(4, random.size());
        assertTrue(ids(a.getSelected()).contains(402));
        // a second run replaces only the random picks
        settle();
        auto.performClick();
        await(() -> a.getSelected().size() == 5 && a.getSelected().stream().noneMatch(p -> random.stream().anyMatch(r -> r == p)));
        assertTrue(ids(a.getSelected()).contains(402));
        assertEquals(0, a.getCurrentPlayerCount());
    }

    @Test
    public void playerCardOpensPlayerActivity() {
        CompleteTeamActivity a = enteredFives();
        row(a, 309).cvPlayer.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(309, next.getIntExtra("player_id", 0));
        assertEquals(FIVES, next.getIntExtra("league_id", 0));
    }

    @Test
    public void searchFindsAndAddsPlayers() {
        CompleteTeamActivity a = enteredFives();
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        idle();
        MaterialSearchView sv = a.findViewById(R.id.sv_search);
        sv.setQuery("vance", false);
        settle();
        RecyclerView found = a.getSearchFragment().getView().findViewById(R.id.rvPlayer);
        await(() -> found.getAdapter().getItemCount() == 2);
        PlayerHolder h = row(found, p -> p.id == 310);
        h.btnAdd.performClick();
        idle();
        assertEquals(ids(a.getSelected()), new HashSet<>(Collections.singletonList(310)));
        a.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, row(a, 310).btnUndo.getVisibility());
    }

    @Test
    public void roleFilterSortAndPaging() {
        CompleteTeamActivity a = enteredFives();
        Spinner roles = a.findViewById(R.id.sp_amplua);
        roles.setSelection(2);
        idle();
        await(() -> adapter(a).getItemCount() > 1 && adapter(a).getItem(0) != null);
        for (int i = 0; i < adapter(a).getItemCount(); i++) {
            PlayerModel p = adapter(a).getItem(i);
            if (p != null) assertEquals(2, p.ampluaId);
        }
        roles.setSelection(0);
        idle();
        ViewPager pager = a.findViewById(R.id.pager);
        pager.setCurrentItem(0);
        idle();
        await(() -> adapter(a).getItemCount() > 1 && adapter(a).getItem(0) != null);
        assertEquals(0, a.getSelectFragment());
        // A-Z by second name; 44 players come in pages of 20
        PlayerListAdapter az = adapter(a);
        assertTrue(az.getItem(0).secondName.compareTo(az.getItem(1).secondName) <= 0);
        RecyclerView rv = rows(a);
        rv.scrollToPosition(az.getItemCount() - 1);
        idle();
        rv.scrollBy(0, 10);
        await(() -> az.getItemCount() > 21);
    }

    @Test
    public void leavesFromTheTeamScreen() {
        CompleteTeamActivity a = enteredFives();
        assertTrue(myLeagues().contains(FIVES));
        add(a, 402);
        a.onBackPressed();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.lt_team_not_ready_title), dialog.getTitleView().getText().toString());
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        await(a::isFinishing);
        assertEquals(string(R.string.lt_team_success_leave), toast());
        assertFalse(myLeagues().contains(FIVES));
    }

    @Test
    public void openedByLeagueIdEntersAndLists() {
        // a push for a line-up passes only league_id
        start(NEWBIE);
        CompleteTeamActivity a = open(new Intent(App.getInstance(), CompleteTeamActivity.class)
                .putExtra("league_id", FIVES));
        assertEquals(5, a.getPlayersCount());
        assertTrue(myLeagues().contains(FIVES));
    }

    @Test
    public void backWhileTheLeagueLoadsClosesTheScreen() {
        start(NEWBIE);
        CompleteTeamActivity a;
        // The stand-in answers only after back (it serves one request at a time, holding its own lock).
        synchronized (server) {
            a = Robolectric.buildActivity(CompleteTeamActivity.class, new Intent(App.getInstance(), CompleteTeamActivity.class)
                    .putExtra("league_id", FIVES)).setup().get();
            a.onBackPressed();
        }
        assertTrue(a.isFinishing());
    }

    /** The direct child of the window's decor view that shows the text (a coach mark). */
    static View mark(CompleteTeamActivity a, String text) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (shows(decor.getChildAt(i), text)) return decor.getChildAt(i);
        }
        return null;
    }

    static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void coachMarksShowAndAdvance() {
        start(NEWBIE);
        SPUtils sp = new SPUtils(App.getInstance());
        // the first-use tour's league pick (TourLeagueListFragment.onEnterLeague)
        sp.setTour(TourGuide.STEP.STEP_1);
        Intent intent = enteredIntent(FIVES).putExtra("arg_tour", true);
        CompleteTeamActivity a = Robolectric.buildActivity(CompleteTeamActivity.class, intent).setup().get();
        idle();
        settle();
        View step2 = mark(a, string(R.string.lt_line_up_hint));
        assertNotNull(step2);
        // The menu's close (its toggle comes after the close animation) ends before the list of
        // forwards arrives, as on a real network: the stand-in answers only after it (it serves
        // one request at a time, holding its own lock).
        synchronized (server) {
            step2.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        await(() -> mark(a, string(R.string.onBoard_lineUp_addPlayer)) != null);
        assertEquals(TourGuide.STEP.STEP_3, sp.getTour());
        PlayerModel first = adapter(a).getItem(0);
        assertEquals(4, first.ampluaId);
        mark(a, string(R.string.lt_lineup_hint_0)).performClick();
        settle();
        assertNotNull(mark(a, string(R.string.onBoard_lineUp_site)));
        mark(a, string(R.string.lt_lineup_hint_0)).performClick();
        settle();
        assertEquals(TourGuide.STEP.STEP_4, sp.getTour());
        assertNotNull(mark(a, App.getInstance().getString(R.string.onBoard_lineUp_clickPlayer, first.name)));
        mark(a, string(R.string.lt_line_up_hint)).performClick();
        settle();
        // step 4 adds the player it pointed at
        assertEquals(TourGuide.STEP.STEP_5, sp.getTour());
        assertEquals(ids(a.getSelected()), new HashSet<>(Collections.singletonList(first.id)));
        assertNull(mark(a, string(R.string.onBoard_lineUp_addPlayer)));
        assertNotNull(mark(a, string(R.string.tg_complete_team_step5)));
    }

}
