/*
 * Signs in, mostly as the money user, and follows the wallet, sidebar header and dialogs into
 * BonusActivity and WebViewActivity. The "mode" extra on each WebViewActivity intent picks the
 * page: 1 loads the help page, 2 (add funds) and 3 (withdraw) load project_url, and 4 loads the
 * rules. Bonus tests type a code, press activate, and then check either the result intent and the
 * server balance or the error on the field. The add-funds test feeds onPageFinished by hand to
 * show that only a payment-success URL closes the page, with result code 2.
 */
package today.kixx.settings;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import today.kixx.App;
import today.kixx.KixxTest;
import today.kixx.R;
import today.kixx.data.net.ApiClient;
import today.kixx.presentation.model.BonusModel;
import today.kixx.presentation.view.activities.BonusActivity;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.activities.ProfileActivity;
import today.kixx.presentation.view.activities.WebViewActivity;
import today.kixx.presentation.view.dialogs.FormDialog;
import today.kixx.presentation.view.dialogs.MoneyDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bonus code and the web pages (add funds, withdraw, help, rules) of a money user's wallet and sidebar. */
public class WalletTest extends KixxTest {
    /**
     * The seeded user whose wallet has money features; the withdraw check relies on this user
     * being allowed to withdraw.
     */
    private static final String MONEY = "money@example.com";

    /** The wallet tab of the profile the sidebar header opens. */
    private static ProfileActivity openWallet() {
        // Page 3 of the profile pager is the wallet; its bonus container only exists once that
        // page is built, hence the wait.
        ProfileActivity profile = start(profileFromSidebar());
        ((ViewPager) profile.findViewById(R.id.pager)).setCurrentItem(3);
        await(() -> profile.findViewById(R.id.flBonusContainer) != null);
        return profile;
    }

    private static BonusActivity openBonus() {
        ProfileActivity profile = openWallet();
        ((ViewGroup) profile.findViewById(R.id.flBonusContainer)).getChildAt(0).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(BonusActivity.class.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    private static void activate(BonusActivity bonus, String code) {
        ((EditText) bonus.findViewById(R.id.etBonus)).setText(code);
        bonus.findViewById(R.id.btnActivate).performClick();
    }

    @Test
    public void bonusCodeFromTheWalletAddsToTheBalance() {
        signIn(MONEY, PASSWORD);
        // Read before opening the screen, so the later check can expect exactly before + 10000
        // after activation.
        int before = (int) serverUser().money;
        BonusActivity bonus = openBonus();

        activate(bonus, "welcome100");

        // On success the screen finishes and returns a BonusModel under "bonus_model"; the
        // lowercase code comes back as WELCOME100.
        await(bonus::isFinishing);
        ShadowActivity shadow = shadowOf(bonus);
        BonusModel model = shadow.getResultIntent().getParcelableExtra("bonus_model");
        assertEquals("WELCOME100", model.code);
        assertEquals("Welcome bonus", model.title);
        assertEquals(before + 10000, (int) serverUser().money);
    }

    @Test
    public void unknownOrUsedCodeShowsTheServersMessage() {
        signIn(MONEY, PASSWORD);
        // Spends SPRING25 through the API first, blocking on its first reply, so the screen's
        // later try is a repeat use.
        new ApiClient().getApi().activateBonus(App.getInstance().getPreference().getLocale(), "SPRING25")
                .toBlocking().first();
        BonusActivity bonus = openBonus();
        TextInputLayout field = bonus.findViewById(R.id.tilBonus);
        Button button = bonus.findViewById(R.id.btnActivate);

        activate(bonus, "NOSUCHCODE");
        // The button is enabled again once the request ends, so that marks when the server's
        // message is on the field.
        await(button::isEnabled);
        assertEquals("This bonus code does not exist.", String.valueOf(field.getError()));

        activate(bonus, "SPRING25");
        await(() -> "You have already used this bonus code.".equals(String.valueOf(field.getError())));
        // A failed code keeps the screen open and the button usable for another try.
        assertTrue(button.isEnabled());
        assertFalse(bonus.isFinishing());
    }

    @Test
    public void emptyCodeIsCaughtByTheScreen() {
        signIn(MONEY, PASSWORD);
        BonusActivity bonus = openBonus();
        Button button = bonus.findViewById(R.id.btnActivate);
        // Activate starts disabled while the field is empty.
        assertFalse(button.isEnabled());

        // Spaces alone keep the button disabled, so no request is made, no error is set and the
        // screen stays open.
        activate(bonus, "   ");
        assertFalse(button.isEnabled());
        await(() -> true);
        assertFalse(bonus.isFinishing());
        assertTrue(TextUtils.isEmpty(((TextInputLayout) bonus.findViewById(R.id.tilBonus)).getError()));
    }

    @Test
    public void addFundsPageCarriesTheSessionAndClosesOnPaymentDone() {
        signIn(MONEY, PASSWORD);
        LeagueListActivity lobby = lobby();
        header(lobby).findViewById(R.id.btnPlus).performClick();
        Intent intent = awaitStarted(lobby);
        // The header's plus button asks for mode 2, the add-funds page.
        assertEquals(2, intent.getIntExtra("mode", 0));
        WebViewActivity page = start(intent);

        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webView));
        assertEquals(page.getString(R.string.project_url), web.getLastLoadedUrl());
        // The first stored cookie is the session, and it is sent as the Cookie header of the page
        // load.
        String session = App.getInstance().getPreference().getCookie().iterator().next();
        assertEquals(session, web.getLastAdditionalHttpHeaders().get("Cookie"));
        assertEquals(page.getString(R.string.project_title), page.getSupportActionBar().getTitle().toString());

        WebView view = page.findViewById(R.id.webView);
        // onPageFinished is called by hand: the project URL itself leaves the page open, while a
        // payment/success URL finishes it with result code 2.
        web.getWebViewClient().onPageFinished(view, page.getString(R.string.project_url));
        assertFalse("an ordinary page stays open", page.isFinishing());
        web.getWebViewClient().onPageFinished(view, "https://example.com/payment/success?id=7");
        assertTrue(page.isFinishing());
        assertEquals(2, shadowOf(page).getResultCode());
    }

    @Test
    public void walletButtonsOpenTheirPages() {
        signIn(MONEY, PASSWORD);
        ProfileActivity profile = openWallet();

        profile.findViewById(R.id.btnAddFunds).performClick();
        assertEquals(2, shadowOf(profile).getNextStartedActivityForResult().intent.getIntExtra("mode", 0));
        profile.findViewById(R.id.btnWithdraw).performClick();
        Intent withdraw = shadowOf(profile).getNextStartedActivityForResult().intent;
        // Mode 3 is the withdraw page, which still loads project_url.
        assertEquals("the seeded money user may withdraw", 3, withdraw.getIntExtra("mode", 0));
        WebViewActivity page = start(withdraw);
        assertEquals(page.getString(R.string.project_url), shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void moneyAndFormDialogsLeadToTheirPages() {
        // The default user, not the money one: both dialogs are built by hand on the lobby.
        signIn();
        LeagueListActivity lobby = lobby();
        shadowOf(lobby).clearNextStartedActivities(); // the lobby opens the events feed on its own

        MoneyDialog money = new MoneyDialog(lobby);
        money.show();
        settle(); // a dialog takes taps once on screen: its views are attached at its first frame
        click(money.findViewById(R.id.lt_funds));
        assertFalse(money.isShowing());
        assertEquals(2, shadowOf(lobby).getNextStartedActivity().getIntExtra("mode", 0));

        FormDialog form = new FormDialog(lobby);
        form.show();
        settle();
        click(form.findViewById(R.id.go_activate_form));
        assertFalse(form.isShowing());
        Intent intent = shadowOf(lobby).getNextStartedActivity();
        // The form dialog's button asks for mode 1, the help page, with the help title.
        assertEquals(1, intent.getIntExtra("mode", 0));
        WebViewActivity help = start(intent);
        assertEquals("https://example.com/en_us/help", shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(help.getString(R.string.help_title), help.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void withdrawWithoutPermissionOpensTheRules() {
        signIn(MONEY, PASSWORD);
        // Built directly with mode 4, the case of withdrawing without permission, which loads the
        // rules page instead.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(App.getInstance(), WebViewActivity.class).putExtra("mode", 4)).setup().get();
        assertEquals("https://example.com/en_us/rules", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
