/*
 * Drives FeedbackActivity and the lobby's RateDialog as a signed-in user, then checks what the app
 * sent and stored. Each feedback test fills the three fields, taps toolbar actions through the
 * toolbar's own menu, and reads back what KixxTest's server recorded as feedback text. The
 * attachment test grants read permission and answers the ACTION_PICK request with a file URI to a
 * 2048-byte cache file, so the file's name and size can be matched in the sent payload. The rate
 * dialog tests count runs through the preference's onLogged and open the lobby before and after
 * the fourth run. They then follow the dialog's buttons to the store or to feedback and check the
 * market_rated flag in user.xml.
 */
package today.kixx.settings;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import today.kixx.App;
import today.kixx.KixxTest;
import today.kixx.R;
import today.kixx.presentation.view.activities.FeedbackActivity;
import today.kixx.presentation.view.dialogs.RateDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback from the sidebar, with and without a picture, and the rate dialog the lobby shows. */
public class FeedbackTest extends KixxTest {

    /**
     * Sets every field, empty strings included, so a test can leave exactly one field empty or
     * blank while the others are valid.
     */
    private static void fill(Activity a, String name, String email, String message) {
        ((EditText) a.findViewById(R.id.et_feedback_username)).setText(name);
        ((EditText) a.findViewById(R.id.et_feedback_email)).setText(email);
        ((EditText) a.findViewById(R.id.et_feedback_message)).setText(message);
    }

    /**
     * The send and attach actions sit on the Toolbar's own menu, not the activity's options menu,
     * so taps and enabled checks both go through this.
     */
    private static Menu menu(Activity a) {
        return ((Toolbar) a.findViewById(R.id.toolbar)).getMenu();
    }

    /** Taps a toolbar action; a disabled one does nothing. */
    private static void tap(Activity a, int item) {
        menu(a).performIdentifierAction(item, 0);
    }

    /** The screen reports the feedback sent and closes; returns the one feedback the stand-in received. */
    private static String awaitSent(FeedbackActivity feedback) {
        // Sending is asynchronous, so the wait polls until a toast appears before its text is
        // compared with the success string.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(feedback.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        // Exactly one entry is expected, so a double send fails here as well as a missing one.
        List<String> received = server.feedback();
        assertEquals(1, received.size());
        return received.get(0);
    }

    @Test
    public void feedbackIsSent() {
        signIn();
        FeedbackActivity feedback = openFromMenu(R.string.menu_lt_feedback, FeedbackActivity.class);
        fill(feedback, "Alex", "alex@example.com", "The lobby is slow");
        tap(feedback, R.id.mn_feedback_send);

        String received = awaitSent(feedback);
        // The payload is matched as text: the name must appear as the JSON pair "name":"Alex", and
        // the e-mail and message only need to appear somewhere in it.
        assertTrue(received, received.contains("\"name\":\"Alex\"")
                && received.contains("alex@example.com") && received.contains("The lobby is slow"));
        // Without a picked picture the payload must have no "file" key at all.
        assertFalse(received, received.contains("\"file\""));
    }

    @Test
    public void feedbackWithPickedPictureIsSentAsAttachment() throws IOException {
        signIn();
        // The permission is granted before the attach tap, and the tap is then expected to start
        // the picker as the next activity for result.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FeedbackActivity feedback = openFromMenu(R.string.menu_lt_feedback, FeedbackActivity.class);
        fill(feedback, "Alex", "alex@example.com", "See the picture");

        tap(feedback, R.id.mn_feedback_attach);
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // 2048 zero bytes give a known length: the payload must report file_size 2048 and the bare
        // name screen.png as file.
        File picture = new File(feedback.getCacheDir(), "screen.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[2048]);
        }
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // Once the pick is accepted, the attachment row is visible and shows only the file name,
        // not the path.
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.c_feedback_attachement).getVisibility());
        assertEquals("screen.png", text(feedback, R.id.tv_feedback_file_name));

        tap(feedback, R.id.mn_feedback_send);
        String received = awaitSent(feedback);
        assertTrue(received, received.contains("\"file\":\"screen.png\"")
                && received.contains("\"file_size\":2048"));
    }

    @Test
    public void emptyFieldIsCaughtByTheForm() {
        signIn();
        FeedbackActivity feedback = openFromMenu(R.string.menu_lt_feedback, FeedbackActivity.class);

        // An empty e-mail keeps Send disabled, so the form stops it before any tap.
        fill(feedback, "Alex", "", "No e-mail");
        assertFalse("Send waits for every field", menu(feedback).findItem(R.id.mn_feedback_send).isEnabled());

        // A name of spaces passes the enabled check, so this case is caught only on tap.
        fill(feedback, "   ", "alex@example.com", "Blank name");
        tap(feedback, R.id.mn_feedback_send);
        EditText name = feedback.findViewById(R.id.et_feedback_username);
        // Index 2 of getCompoundDrawables is the right-hand drawable, where the field's error icon
        // is expected.
        assertNotNull("the name shows its error icon", name.getCompoundDrawables()[2]);
        assertFalse(feedback.isFinishing());
        // Neither case may reach the server: its feedback list stays empty.
        assertTrue(server.feedback().isEmpty());
    }

    private static boolean rated() {
        // Reads market_rated from the user.xml preferences, which is false until either dialog
        // button sets it.
        return App.getInstance().getSharedPreferences("user.xml", Context.MODE_PRIVATE).getBoolean("market_rated", false);
    }

    /** The splash counts a run each start; the lobby asks on the fourth. */
    private static RateDialog rateDialogOnFourthRun() {
        // Three onLogged calls stand for three runs, so the lobby opened next must not prompt yet.
        for (int run = 1; run <= 3; run++) App.getInstance().getPreference().onLogged();
        lobby();
        assertNull("no prompt before the fourth run", ShadowDialog.getLatestDialog());
        App.getInstance().getPreference().onLogged();
        lobby();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // String.valueOf keeps a null dialog printable in the failure message instead of throwing.
        assertTrue(String.valueOf(dialog), dialog instanceof RateDialog && dialog.isShowing());
        shadowOf(App.getInstance()).clearNextStartedActivities(); // the lobby opens the events feed on its own
        return (RateDialog) dialog;
    }

    @Test
    public void rateDialogOpensTheStoreAndMarksRated() {
        signIn();
        RateDialog dialog = rateDialogOnFourthRun();
        // The dialog shows the signed-in user's name, here the seeded "Alex Carter".
        assertEquals("Alex Carter", ((TextView) dialog.findViewById(R.id.txt_user_name)).getText().toString());

        click(dialog.findViewById(R.id.go_market));

        Intent store = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + App.getInstance().getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());
        assertTrue(rated());
    }

    @Test
    public void rateDialogProblemOpensFeedbackAndMarksRated() {
        signIn();
        RateDialog dialog = rateDialogOnFourthRun();

        click(dialog.findViewById(R.id.problems));

        Intent next = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        // Choosing "problems" counts as rated too, so the prompt is not shown again.
        assertTrue(rated());
    }
}
