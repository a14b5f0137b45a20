package today.kixx.auth;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.facebook.internal.FacebookInitProvider;

import org.junit.Before;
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
import today.kixx.presentation.view.fragments.LoginEMailFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in by e-mail and the password e-mail, from the sign-in screen on. */
public class SignInTest extends KixxTest {

    @Before
    public void initFacebook() {
        startFacebookSdk();
    }

    /**
     * Every sign-in screen calls LoginManager.getInstance(), which needs the Facebook SDK
     * initialised. On a device facebook-core's FacebookInitProvider (merged into the app's
     * manifest) does it before App.onCreate; Robolectric creates no providers at start, so this
     * creates it as the system would.
     */
    static void startFacebookSdk() {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "today.kixx.FacebookInitProvider");
    }

    /** AuthActivity, "Sign in with e-mail" pressed: the e-mail sign-in form. */
    static View openEmailSignIn(AuthActivity auth) {
        click(auth.findViewById(R.id.btn_login_email));
        Fragment shown = auth.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(shown instanceof LoginEMailFragment);
        return shown.getView();
    }

    /**
     * Taps the view and lets the main thread run: ButterKnife's click debouncing is re-armed by a
     * message on the main looper, as between two taps on a device.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void signInByEmail() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        View form = openEmailSignIn(auth);
        type(form, R.id.et_email, EMAIL);
        type(form, R.id.et_password, PASSWORD);
        click(form.findViewById(R.id.btn_login));

        Intent next = awaitStarted(auth);
        assertEquals(LeagueListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(auth.isFinishing());
        assertEquals(EMAIL, App.getInstance().getUser_2().email);
        assertEquals(App.getInstance().getUser_2().id, App.getInstance().getUserId());
        assertFalse(App.getInstance().getPreference().getCookie().isEmpty());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        View form = openEmailSignIn(auth);
        type(form, R.id.et_email, EMAIL);
        type(form, R.id.et_password, "wrong-password");
        click(form.findViewById(R.id.btn_login));

        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("These credentials do not match our records.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(auth).getNextStartedActivity());
        assertNull(App.getInstance().getUser_2());
    }

    @Test
    public void emptyOrMalformedFieldSendsNothing() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        View form = openEmailSignIn(auth);
        View login = form.findViewById(R.id.btn_login);
        assertFalse(login.isEnabled());
        type(form, R.id.et_email, "user.example.com");
        type(form, R.id.et_password, PASSWORD);
        assertFalse(login.isEnabled());
        click(login);
        type(form, R.id.et_email, EMAIL);
        type(form, R.id.et_password, "");
        assertFalse(login.isEnabled());
        click(login);
        // The fragment's own check stops both: no progress dialog, no request, nothing started.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    @Test
    public void passwordEmail() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        click(openEmailSignIn(auth).findViewById(R.id.restore_password));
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
        await(send::isFinishing);
        assertEquals("We have e-mailed your password reset link!", ShadowToast.getTextOfLatestToast());
    }
}
