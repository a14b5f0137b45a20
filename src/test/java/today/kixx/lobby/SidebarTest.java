/*
 * Robolectric tests of the lobby's drawer. They cover the header with the user's level,
 * experience, coins and wallet, the rows of the user's teams, menu entries that swap the fragment
 * in main_container or start activities, and logging out from the profile. sidebar waits for the
 * header, the teams and the league list, opens the drawer and empties the queue of started
 * activities, so each later read returns only what the test's own tap started. shown and started
 * read the outcome of a tap: the fragment now in main_container, or a description of the next
 * started intent.
 */
package today.kixx.lobby;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.stream.Collectors;

import today.kixx.R;
import today.kixx.KixxTest;
import today.kixx.data.entity.LeagueEntity;
import today.kixx.data.entity.UserEntity;
import today.kixx.data.entity.UserMoneyInfoEntity;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.presentation.view.activities.AboutActivity;
import today.kixx.presentation.view.activities.AuthActivity;
import today.kixx.presentation.view.activities.FeedbackActivity;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.activities.LicenseActivity;
import today.kixx.presentation.view.activities.ProfileActivity;
import today.kixx.presentation.view.activities.SettingsActivity;
import today.kixx.presentation.view.activities.WebViewActivity;
import today.kixx.presentation.view.fragments.HistoryFragment;
import today.kixx.presentation.view.fragments.LeagueListFragment;
import today.kixx.presentation.view.fragments.UserTeamListFragment;
import today.kixx.presentation.view.utils.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drawer of the lobby (SidebarFragment): the user, the user's teams and the menu entries.
 */
public class SidebarTest extends KixxTest {

    /**
     * The sidebar once the header shows the user (/users/info and /users/money) and the teams
     * (/users/my_teams) have come; the lobby list has loaded too, and what it started (the events
     * feed) is set aside.
     */
    static RecyclerView sidebar(LeagueListActivity lobby) {
        // The header and the team rows are items of this one RecyclerView, told apart by their
        // text views.
        RecyclerView rv = lobby.findViewById(R.id.rv_teams);
        await(() -> !texts(rv, R.id.tvUserName).isEmpty() && !texts(rv, R.id.tvLeagueName).isEmpty());
        leagues(lobby);
        openDrawer(lobby);
        shadowOf(lobby).clearNextStartedActivities();
        return rv;
    }

    static Fragment shown(LeagueListActivity lobby) {
        // Settles pending work first, so a fragment change caused by a tap is in place before the
        // container is read.
        settle();
        return lobby.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    @Test
    public void sidebarShowsTheUserAndTheirTeams() {
        LeagueListActivity lobby = startLobby(EMAIL);
        RecyclerView rv = sidebar(lobby);
        UserEntity user = serverUser();

        View header = header(lobby);
        assertEquals("Alex Carter", text(header, R.id.tvUserName));
        assertEquals(String.valueOf(user.level), text(header, R.id.tvLevel));
        assertEquals(String.valueOf(user.experience), text(header, R.id.tvXP));
        // Money is held in hundredths and divided by 100 before formatting, then followed by the
        // word coins.
        assertEquals(Utils.moneyFormat(user.money / 100F) + " coins", text(header, R.id.tvMoney));
        assertEquals("Amateur", text(header, R.id.txtLicense));

        List<LeagueEntity> teams = api().getUserTeams("en_us").toBlocking().first().getResult();
        // The team rows must list the leagues in the same order the backend returns them.
        assertEquals(teams.stream().map(l -> l.name).collect(Collectors.toList()), texts(rv, R.id.tvLeagueName));

        // The menu's captions are drawn in a colour that shows.
        TextView caption = row(rv, R.id.tvCaption, "Feedback").findViewById(R.id.tvCaption);
        // The caption is drawn into a 1x1 bitmap before its current text colour is read; an alpha
        // of 0 would mean the text cannot be seen.
        caption.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        assertNotEquals(0, Color.alpha(caption.getCurrentTextColor()));

        // A team opens the user's teams at that league.
        click(row(rv, R.id.tvLeagueName, teams.get(0).name).findViewById(R.id.vSubItem));
        assertTrue(shown(lobby) instanceof UserTeamListFragment);
    }

    @Test
    public void moneyUserSeesTheWalletBalance() {
        // This user has a real-money wallet; the test waits for its real-money field rather than
        // going through sidebar.
        LeagueListActivity lobby = startLobby("money@example.com");
        RecyclerView rv = lobby.findViewById(R.id.rv_teams);
        await(() -> !texts(rv, R.id.tvRealMoney).isEmpty());
        openDrawer(lobby);
        UserMoneyInfoEntity wallet = api().getUserMoneyInfo("en_us", "android").toBlocking().first().getResult();

        View header = header(lobby);
        assertEquals("€" + Utils.moneyFormat(wallet.cash / 100F), text(header, R.id.tvRealMoney));
        assertEquals("€" + Utils.moneyFormat(wallet.withdrawalLimit / 100F), text(header, R.id.tvMainAccMoney));
        // Amounts are in cents: the main account shows withdrawalLimit, the bonus account cash
        // minus withdrawalLimit; for example cash 5000 and limit 3000 give 50, 30 and 20 before
        // moneyFormat.
        assertEquals("€" + Utils.moneyFormat((wallet.cash - wallet.withdrawalLimit) / 100F), text(header, R.id.tvBonusAccMoney));

        click(header.findViewById(R.id.btnPlus));
        Intent funds = shadowOf(lobby).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), funds.getComponent().getClassName());
        // The plus button opens the web view in mode 2.
        assertEquals(2, funds.getIntExtra("mode", 0));
    }

    /**
     * Returns the started class name or, for an intent with no component, its action and data
     * joined by a space, or null when nothing was started; the rate entry is checked in the second
     * form.
     */
    static String started(LeagueListActivity lobby) {
        Intent next = shadowOf(lobby).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.getAction() + " " + next.getData()
                : next.getComponent().getClassName();
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        LeagueListActivity lobby = startLobby(EMAIL);
        sidebar(lobby);

        // Fragment entries replace main_container inside the lobby and are checked through shown.
        tapMenu(lobby, "My teams");
        assertTrue(shown(lobby) instanceof UserTeamListFragment);
        tapMenu(lobby, "History");
        assertTrue(shown(lobby) instanceof HistoryFragment);
        tapMenu(lobby, "Lobby");
        assertTrue(shown(lobby) instanceof LeagueListFragment);

        // These entries start activities instead, read one by one from the queue.
        tapMenu(lobby, "About");
        assertEquals(AboutActivity.class.getName(), started(lobby));
        tapMenu(lobby, "Feedback");
        assertEquals(FeedbackActivity.class.getName(), started(lobby));
        tapMenu(lobby, "Settings");
        assertEquals(SettingsActivity.class.getName(), started(lobby));
        tapMenu(lobby, "Rate the app");
        // Rate the app sends an implicit VIEW intent at the store details URI for the app package.
        assertEquals(Intent.ACTION_VIEW + " market://details?id=today.kixx", started(lobby));

        click(header(lobby).findViewById(R.id.ltLicense));
        assertEquals(LicenseActivity.class.getName(), started(lobby));
        click(header(lobby).findViewById(R.id.tvUserName));
        assertEquals(ProfileActivity.class.getName(), started(lobby));
    }

    @Test
    public void logoutFromTheProfileEndsTheSession() {
        LeagueListActivity lobby = startLobby(EMAIL);
        sidebar(lobby);
        click(header(lobby).findViewById(R.id.tvUserName));
        Intent open = shadowOf(lobby).getNextStartedActivity();

        // The profile is built from the intent the lobby started, as Robolectric does not launch
        // it.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, open).setup().get();
        // clickMenuItem returns true when the logout item was handled; that shows a confirmation
        // dialog.
        assertTrue(shadowOf(profile).clickMenuItem(R.id.mn_logout));
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(profile.getString(R.string.logout_question), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Confirming logs out, and AuthActivity starts only after that has finished.
        Intent auth = awaitStarted(profile);
        assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());
        ApiResponse<UserEntity> after = api().getUserInfo("en_us").toBlocking().first();
        assertNull(after.getResult());
        // After logout the backend refuses the user info, with no result and 403 as the first
        // error.
        assertEquals(403, after.getErrors().get(0).status);
    }
}
