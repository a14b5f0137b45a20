/*
 * Covers creating an account through SignupActivity and the first-run tour that leads to it,
 * against the test server reset before each test. The signUp helper opens the e-mail form, fills
 * in name, e-mail and password, and taps sign-up; each test then waits for the next screen or for
 * a field error. The tour test follows the whole path: choosing a league opens its team screen,
 * that screen's OK result moves the tour on to sign-up, and the new account then owns the chosen
 * league.
 */
package today.kixx.auth;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import today.kixx.App;
import today.kixx.KixxTest;
import today.kixx.R;
import today.kixx.data.entity.LeagueEntity;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.view.activities.AuthActivity;
import today.kixx.presentation.view.activities.CompleteTeamActivity;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.activities.SignupActivity;
import today.kixx.presentation.view.activities.TourActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-up by e-mail and the first-run tour that leads to it. */
public class SignUpTest extends KixxTest {

    /** SignupActivity, "Sign up with e-mail" pressed, the form filled in and sent. */
    private static SignupActivity signUp(Intent intent, String name, String email, String password) {
        // Tests that start sign-up directly pass null here; the tour test passes the intent that
        // TourActivity started.
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class, intent).setup().get();
        click(signup.findViewById(R.id.email_signin));
        // The e-mail fields appear only after email_signin is tapped, so they are looked up from
        // the root of the sign-up button's view tree.
        View form = signup.findViewById(R.id.btn_signup).getRootView();
        type(form, R.id.et_username, name);
        type(form, R.id.et_email, email);
        type(form, R.id.et_password, password);
        click(signup.findViewById(R.id.btn_signup));
        return signup;
    }

    @Test
    public void signUpByEmail() {
        SignupActivity signup = signUp(null, "New Player", "new@example.com", "secret1");

        Intent next = awaitStarted(signup);
        assertEquals(LeagueListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, shadowOf(signup).getResultCode());
        assertEquals("new@example.com", App.getInstance().getCurrentUser().email);
        // The stand-in now knows the account.
        assertEquals(App.getInstance().getCurrentUser().id, signIn("new@example.com", "secret1").id);
    }

    @Test
    public void emailTakenShowsFieldError() {
        SignupActivity signup = signUp(null, "Another", EMAIL, "secret1");

        TextView error = signup.findViewById(R.id.tv_email_error);
        // The taken-address error appears only once the server answers, so the test waits for the
        // field to become visible.
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("The email has already been taken.", error.getText().toString().trim());
        assertNull(shadowOf(signup).getNextStartedActivity());
        assertNull(App.getInstance().getCurrentUser());
    }

    @Test
    public void tourLeadsToSignUp() {
        TourActivity tour = Robolectric.buildActivity(TourActivity.class).setup().get();
        RecyclerView list = tour.findViewById(R.id.rv_leagues);
        // Both counts are awaited because the rows are read below through getChildAt, which needs
        // laid-out child views and not just adapter items.
        await(() -> list.getAdapter().getItemCount() >= 3 && list.getChildCount() >= 3);
        TextView first = list.getChildAt(0).findViewById(R.id.txtLeagueName);
        assertEquals("Premier Cup: round 3 classic", first.getText().toString());
        assertEquals("Continental League: round 3 classic", text(list.getChildAt(1), R.id.txtLeagueName));

        // Choosing a league enters it and opens its team.
        click(first);
        Intent team = awaitStarted(tour);
        assertEquals(CompleteTeamActivity.class.getName(), team.getComponent().getClassName());
        // The first row's league reaches the team screen as the arg_team extra, together with a
        // true arg_tour flag.
        assertEquals(101, ((LeagueModel) team.getParcelableExtra("arg_team")).id);
        assertTrue(team.getBooleanExtra("arg_tour", false));

        // Back from the team: on to sign-up, and the new account keeps the team.
        shadowOf(tour).receiveResult(team, Activity.RESULT_OK, null);
        // On that result the tour starts sign-up, finishes itself and sets App.isEmailDialogShow,
        // all checked below.
        Intent next = awaitStarted(tour);
        assertEquals(SignupActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(App.getInstance().isEmailDialogShow);
        assertTrue(tour.isFinishing());

        SignupActivity signup = signUp(next, "Tour Player", "tour@example.com", "secret1");
        assertEquals(LeagueListActivity.class.getName(), awaitStarted(signup).getComponent().getClassName());
        // The server's team list for the just-created account, read with its kept session, must
        // start with the league picked in the tour.
        List<LeagueEntity> teams = api().getUserTeams(locale()).toBlocking().first().getResult();
        assertEquals(101, teams.get(0).id);
    }

    @Test
    public void tourSignIn() {
        TourActivity tour = Robolectric.buildActivity(TourActivity.class).setup().get();
        click(tour.findViewById(R.id.btn_sign_in));
        // Going to sign-in needs no request, so the started intent is read at once.
        Intent next = shadowOf(tour).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(tour.isFinishing());
    }
}
