/*
 * Drives the e-mail sign-in form and the password-reset screen as a user does, against the test
 * server that KixxTest resets before each test. Each test builds AuthActivity, opens the form with
 * openEmailSignIn, types and taps, then uses await to wait for the reply, which arrives later on
 * the main thread. The assertions compare the server's own message texts, which screen was started
 * and what App keeps.
 */
package today.kixx.auth;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import today.kixx.App;
import today.kixx.KixxTest;
import today.kixx.R;
import today.kixx.presentation.view.activities.AuthActivity;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.activities.SendEmailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in by e-mail and the password e-mail, from the sign-in screen on. */
public class SignInTest extends KixxTest {

    @Test
    public void signInByEmail() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        View form = openEmailSignIn(auth);
        type(form, R.id.et_email, EMAIL);
        type(form, R.id.et_password, PASSWORD);
        // click only passes the tap to an enabled, shown button, so this also proves that a valid
        // e-mail and password enable it.
        click(form.findViewById(R.id.btn_login));

        Intent next = awaitStarted(auth);
        assertEquals(LeagueListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(auth.isFinishing());
        assertEquals(EMAIL, App.getInstance().getCurrentUser().email);
        assertEquals(App.getInstance().getCurrentUser().id, App.getInstance().getUserId());
        // A stored cookie shows that the session from the sign-in answer was kept for later
        // requests.
        assertFalse(App.getInstance().getPreference().getCookie().isEmpty());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        View form = openEmailSignIn(auth);
        type(form, R.id.et_email, EMAIL);
        type(form, R.id.et_password, "wrong-password");
        click(form.findViewById(R.id.btn_login));

        // The server's refusal arrives later, so the test waits for a toast before reading its
        // text.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("These credentials do not match our records.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(auth).getNextStartedActivity());
        assertNull(App.getInstance().getCurrentUser());
    }

    @Test
    public void emptyOrMalformedFieldSendsNothing() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        View form = openEmailSignIn(auth);
        View login = form.findViewById(R.id.btn_login);
        // An empty form leaves the button disabled, and a malformed e-mail with a valid password
        // keeps it disabled.
        assertFalse(login.isEnabled());
        type(form, R.id.et_email, "user.example.com");
        type(form, R.id.et_password, PASSWORD);
        assertFalse(login.isEnabled());
        // A disabled button still hands a performed click to its listener: the form must stop it.
        login.performClick();
        // idle runs whatever the click posted, so a request or dialog it started would be caught
        // by the checks below.
        idle();
        type(form, R.id.et_email, EMAIL);
        type(form, R.id.et_password, "");
        assertFalse(login.isEnabled());
        login.performClick();
        idle();
        // The fragment's own check stops both: no progress dialog, no request, nothing started.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    @Test
    public void passwordEmail() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        click(openEmailSignIn(auth).findViewById(R.id.restore_password));
        // Opening the reset screen needs no server call, so its intent is read right after the
        // click.
        Intent intent = shadowOf(auth).getNextStartedActivity();
        assertEquals(SendEmailActivity.class.getName(), intent.getComponent().getClassName());

        SendEmailActivity send = Robolectric.buildActivity(SendEmailActivity.class, intent).setup().get();
        ((EditText) send.findViewById(R.id.etEmail)).setText("nobody@example.com");
        click(send.findViewById(R.id.tvEmail));
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("We can't find a user with that e-mail address.", ShadowToast.getTextOfLatestToast());
        assertFalse(send.isFinishing());

        ((EditText) send.findViewById(R.id.etEmail)).setText(EMAIL);
        click(send.findViewById(R.id.tvEmail));
        // Success finishes the screen. The test waits on isFinishing rather than on a toast
        // because the earlier toast is still the latest and would end a toast wait at once.
        await(send::isFinishing);
        assertEquals("We have e-mailed your password reset link!", ShadowToast.getTextOfLatestToast());
    }
}
