/*
 * Checks the signed-in user's profile screen and another user's public profile by building the
 * activities under Robolectric against a stub server and reading texts from their views. The rows
 * helper turns any RecyclerView into one string per item by creating and binding a holder for
 * every adapter position itself, so items not laid out on screen count as well; contains then
 * searches those strings for a fragment. Asynchronous loads are met with await on such conditions,
 * and activity results, as from the bonus code screen, are passed back by hand with receiveResult.
 * The tests cover statistics with a retry after a connection error, about me, stickers, wallet and
 * bonus, paged and grouped transactions, the currency filter and the public profile.
 */
package today.kixx.profile;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import today.kixx.App;
import today.kixx.KixxTest;
import today.kixx.R;
import today.kixx.presentation.view.activities.BonusActivity;
import today.kixx.presentation.view.activities.ProfileActivity;
import today.kixx.presentation.view.activities.PublicProfileActivity;
import today.kixx.presentation.view.fragments.StatisticFragment;
import today.kixx.stub.api.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The signed-in user's profile opened from the sidebar (header, statistics, about me,
 * achievements, wallet, transactions) and another user's public profile.
 */
public class ProfileTest extends KixxTest {

    /** The texts of every row of a list as its adapter binds them, one string a row. */
    @SuppressWarnings("unchecked")
    static List<String> rows(RecyclerView list) {
        // The unchecked cast lets the helper call createViewHolder and bindViewHolder with the
        // plain ViewHolder type, whatever holder class the adapter really uses.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets a fresh holder of its own view type, so header, progress and data
            // rows are all read without relying on what the list has laid out; the list only
            // serves as parent for inflation.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            StringBuilder row = new StringBuilder();
            // Empty texts are skipped and each kept text ends in " | ", so texts "A" and "B" give
            // "A | B |" once trim drops the final space; a row without text becomes an empty
            // string.
            for (TextView t : textViews(holder.itemView)) {
                if (t.getText().length() > 0) row.append(t.getText()).append(" | ");
            }
            rows.add(row.toString().trim());
        }
        return rows;
    }

    /**
     * True when any row contains the fragment as a substring; an empty list gives false.
     */
    private static boolean contains(List<String> rows, String part) {
        for (String r : rows) if (r.contains(part)) return true;
        return false;
    }

    @Test
    public void sidebarOpensProfileWithStatisticsAboutMeAndAchievements() {
        signIn();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, profileFromSidebar()).setup().get();

        Toolbar toolbar = profile.findViewById(R.id.toolbar);
        assertEquals("Alex Carter", toolbar.getTitle().toString());
        assertEquals("3", text(profile, R.id.txt_level));
        assertEquals("420", text(profile, R.id.tv_xp));
        // The coin balance is shown with two decimals and the word coins; this user has no real
        // money, so the real money view is gone.
        assertEquals("2550.00 coins", text(profile, R.id.txt_money));
        assertEquals(View.GONE, profile.findViewById(R.id.tv_real_money).getVisibility());
        assertEquals("Amateur", text(profile, R.id.txt_license));
        TabLayout tabs = profile.findViewById(R.id.tabs);
        // Five tabs, with about me at index 1, which is the to_open_tab value the editor tests
        // pass.
        assertEquals(5, tabs.getTabCount());
        assertEquals("About me", tabs.getTabAt(1).getText().toString());

        // Statistics: the won league and the lucky players, both from the stand-in.
        RecyclerView stats = profile.findViewById(R.id.rv_statistic);
        // The wait covers both texts, because the rows are then read by index and either one may
        // arrive later.
        await(() -> contains(rows(stats), "trophy won") && contains(rows(stats), "Premier Cup: round 1 classic"));
        List<String> statRows = rows(stats);
        // The header row's non-empty texts joined: total XP, last week's XP, three counters and
        // the XP still needed for the next level.
        assertEquals("420 | 60 XP last week | 7 | 3 | 1 | 180 XP to level 4 |", statRows.get(0));
        assertTrue(statRows.get(1), statRows.get(1).startsWith("Premier Cup: round 1 classic | Premier Cup |")
                && statRows.get(1).endsWith("| 75 coins |"));
        // Lucky players: surname, club, role, trophies.
        assertTrue(statRows.get(2), statRows.get(2).matches("\\w+ \\| [\\w ]+ \\| (Goalkeeper|Defender|Midfielder|Forward) \\| \\d+ \\| \\d+ troph.*"));

        // About me.
        assertEquals("Denmark", text(profile, R.id.tv_country));
        assertEquals("Northbridge FC", text(profile, R.id.tv_team));
        assertEquals("Carter Eleven", text(profile, R.id.tv_team_name));

        // Achievements: the sticker collections with the rewards received.
        ((ViewPager) profile.findViewById(R.id.pager)).setCurrentItem(2);
        // The stickers list is looked up after moving the pager to index 2 and then waited on,
        // since its items arrive after the page is shown.
        RecyclerView stickers = profile.findViewById(R.id.rv_rewards);
        await(() -> stickers.getAdapter().getItemCount() > 0);
        List<String> rows = rows(stickers);
        assertEquals("Season starter | Stickers for your first steps |", rows.get(0));
        // A sticker received more than once ends with its count, here ×2.
        assertTrue(rows.get(2), rows.get(2).startsWith("Full squad |") && rows.get(2).endsWith("×2 |"));
    }

    @Test
    public void statisticsThatFailedToLoadReloadFromTheRetryButton() {
        signIn();
        Intent intent = profileFromSidebar();
        ProfileActivity profile;
        // Stopping the server before the activity is built makes its first statistics load fail;
        // the finally block starts a new server on port 8089 even if building throws, so the rest
        // of the test and later tests still have one.
        server.stop();
        try {
            profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
            // Lets the failed requests and pending main-thread work run before the error is
            // reported to the fragment.
            settle();
            // as the presenter reports a request that found no network (UnknownHostException)
            statistics(profile).onUserLeagueListConnectionError();
        } finally {
            server = StubServer.start(8089);
        }
        signIn(); // the new stand-in knows no session yet
        // The retry button lives in the fragment's own view; its click must start a new load that
        // now reaches the restarted server.
        click(statistics(profile).getView().findViewById(R.id.fbRetry));
        RecyclerView stats = profile.findViewById(R.id.rv_statistic);
        await(() -> contains(rows(stats), "trophy won"));
    }

    /**
     * Returns the first StatisticFragment among the activity's fragments and fails the test if
     * none is attached.
     */
    private static StatisticFragment statistics(ProfileActivity profile) {
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
            if (f instanceof StatisticFragment) return (StatisticFragment) f;
        }
        throw new AssertionError("no statistics");
    }

    @Test
    public void walletShowsBalancesAndTheBonusTakenFromItsEntry() {
        signIn("money@example.com", PASSWORD);
        Intent intent = profileFromSidebar();
        // The lobby has loaded the money summary into the user.
        await(() -> App.getInstance().getCurrentUser().cash == 450000);
        // The activity is built only after cash reaches 450000, which the header shows as
        // €4500.00, i.e. 450000 / 100 with two decimals.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        assertEquals("€4500.00", text(profile, R.id.tv_real_money));
        assertEquals("€3000.00", text(profile, R.id.tv_bonus_acc_money));

        ((ViewPager) profile.findViewById(R.id.pager)).setCurrentItem(3);
        // The wallet page formats the same amounts with one decimal, unlike the header's two.
        assertEquals("€4500.0", text(profile, R.id.tvBalance));
        assertEquals("€1500.0", text(profile, R.id.tvMainAccMoney));
        assertEquals("€3000.0", text(profile, R.id.tvBonusAccMoney));
        assertEquals("900.0 coins", text(profile, R.id.tvVirtualMoney));
        assertEquals("€10", text(profile, R.id.tvMinDeposit));
        assertEquals("€20", text(profile, R.id.tvMinWithdrawal));

        // No bonus yet: the entry opens the bonus code screen, whose bonus the wallet then shows.
        ViewGroup bonus = profile.findViewById(R.id.flBonusContainer);
        // The first child of the bonus container is the entry shown while no bonus is taken.
        bonus.getChildAt(0).performClick();
        Intent code = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(BonusActivity.class.getName(), code.getComponent().getClassName());
        BonusActivity bonusActivity = Robolectric.buildActivity(BonusActivity.class, code).setup().get();
        ((TextView) bonusActivity.findViewById(R.id.etBonus)).setText("DEPOSIT50");
        bonusActivity.findViewById(R.id.btnActivate).performClick();
        await(bonusActivity::isFinishing);
        // The bonus screen's result is handed back to the profile against the original request,
        // after which the wallet shows the activated bonus text.
        shadowOf(profile).receiveResult(code, shadowOf(bonusActivity).getResultCode(), shadowOf(bonusActivity).getResultIntent());
        assertEquals("+50% on your next deposit up to 50", text(profile, R.id.tvBonusText));
    }

    @Test
    public void transactionsSwitchBetweenFlatAndGroupedByLeague() {
        signIn();
        // Index 4 opens the transactions tab directly, without the sidebar's intent.
        Intent intent = new Intent().putExtra("to_open_tab", 4);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        RecyclerView list = profile.findViewById(R.id.rv_transaction_list);
        // Row 0 is the header with the currency and the Group checkbox, so more than two items
        // means data rows have arrived.
        await(() -> list.getAdapter().getItemCount() > 2);
        List<String> flat = rows(list);
        assertTrue(flat.get(0), flat.get(0).startsWith("Coins | Group"));
        // Flat: each row names its league.
        assertTrue(flat.toString(), contains(flat, ": Premier Cup: round 3 eights |"));

        // The checkbox sits inside the list, in that header row.
        CheckBox group = list.findViewById(R.id.cbGroup);
        group.performClick();
        // Grouped means the league name is its own row and no row carries it after a colon; the
        // wait needs both, since the flat rows can linger until the reload.
        await(() -> contains(rows(list), "Premier Cup: round 3 eights") && !contains(rows(list), ": Premier Cup"));
        List<String> grouped = rows(list);
        // Grouped: a league header row, then its rows without the league's name.
        int header = grouped.indexOf("Premier Cup: round 3 eights |");
        assertTrue(grouped.toString(), header > 0);
        assertTrue(grouped.get(header + 1), grouped.get(header + 1).startsWith("Winnings withdrawal |"));

        // The choice is kept: the next visit starts grouped; unticking goes back to flat.
        ActivityController<ProfileActivity> again = Robolectric.buildActivity(ProfileActivity.class, intent).setup();
        // A second activity reads the kept choice, so its header checkbox starts ticked and the
        // list starts grouped.
        RecyclerView list2 = again.get().findViewById(R.id.rv_transaction_list);
        await(() -> rows(list2).contains("Premier Cup: round 3 eights |"));
        CheckBox group2 = list2.findViewById(R.id.cbGroup);
        assertTrue(group2.isChecked());
        group2.performClick();
        await(() -> contains(rows(list2), ": Premier Cup: round 3 eights |"));
    }

    @Test
    public void transactionsLoadTheNextPageAtTheEndOfTheList() {
        signIn();
        // Twelve entries into and exits from a paid league: 24 more transactions than the seed's.
        for (int i = 0; i < 12; i++) {
            // Each enter and leave of league 108 adds two transactions, so twelve rounds add 24.
            api().enterLeague(locale(), 108).toBlocking().first();
            api().leaveLeague(locale(), 108).toBlocking().first();
        }
        // Asks for up to 100 from offset 0 to learn the full count the list must reach after
        // paging.
        int total = api().getTransactions(locale(), "android", 100, 0).toBlocking().first().getResult().size();
        int page = App.getInstance().getResources().getInteger(R.integer.transaction_page_count);
        // There must be more transactions than one page, or there would be no second page to load.
        assertTrue(total > page);

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra("to_open_tab", 4)).setup().get();
        RecyclerView list = profile.findViewById(R.id.rv_transaction_list);
        // The first page shows page data rows plus the header, hence 1 + page.
        await(() -> rows(list).size() == 1 + page);
        // The seeded deposit of 1000.00 is the oldest, on the second page.
        assertFalse(contains(rows(list), "| 1000.00 coins"));
        // Scrolling to the last loaded position asks for the next page; afterwards every
        // transaction is shown, with the oldest at index total.
        list.scrollToPosition(page);
        await(() -> rows(list).size() == 1 + total);
        assertTrue(rows(list).get(total), rows(list).get(total).startsWith("Deposit |")
                && rows(list).get(total).endsWith("| 1000.00 coins |"));
    }

    @Test
    public void moneyUserFiltersTransactionsByCurrency() {
        signIn("money@example.com", PASSWORD);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra("to_open_tab", 4)).setup().get();
        RecyclerView list = profile.findViewById(R.id.rv_transaction_list);
        AppCompatSpinner filter = profile.findViewById(R.id.sp_transaction_filter);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ll_transaction_filter).getVisibility());
        // Two rows: the header and the only real-money transaction, a deposit.
        await(() -> rows(list).size() == 2);
        assertEquals("Real money | Group |", rows(list).get(0));
        assertTrue(rows(list).get(1), rows(list).get(1).startsWith("Deposit |") && rows(list).get(1).endsWith("€2000.00 |"));

        // As a pick from the drop-down: Robolectric's setSelection(int) would report it twice.
        filter.setSelection(1, false);
        // After the pick the header switches to coins and the list reloads with only the coin
        // deposit, so no 2000.00 row remains.
        await(() -> rows(list).get(0).startsWith("Coins"));
        await(() -> rows(list).size() == 2 && rows(list).get(1).endsWith("500.00 coins |"));
        assertFalse(contains(rows(list), "2000.00"));
    }

    @Test
    public void publicProfileShowsAnotherUserAndTheirAchievements() {
        signIn("newbie@example.com", PASSWORD);
        // As the standings open it (LeagueUsersFragment; the tap itself is LeagueTest's).
        PublicProfileActivity activity = Robolectric.buildActivity(PublicProfileActivity.class,
                new Intent().putExtra(PublicProfileActivity.PLAYER_ID, 1)).setup().get();
        // The other user loads asynchronously; a non-empty level text marks the profile as loaded
        // before the fields are read.
        await(() -> text(activity, R.id.tvLevel).length() > 0);
        assertEquals("Alex Carter", text(activity, R.id.etUserName));
        assertEquals("Carter Eleven", text(activity, R.id.etTeamName));
        assertEquals("Denmark", text(activity, R.id.tvCountry));
        assertEquals("3", text(activity, R.id.tvLevel));
        assertEquals("1", text(activity, R.id.tvWins));
        RecyclerView achievements = activity.findViewById(R.id.rvAchievements);
        // The user's three achievements, shown as stickers.
        await(() -> achievements.getAdapter().getItemCount() == 3);
        // With achievements present, their caption is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvAchievementsCaption).getVisibility());
    }
}
