/*
 * Drives the profile editor end to end under Robolectric. Each test signs in, opens
 * ProfileActivity on its second tab, clicks the edit link and builds EditProfileActivity from the
 * intent that click started. Country and club are chosen by building TeamListActivity from the
 * editor's result request, tapping its first row and handing the list's result code and intent
 * back to the editor, because the shadows only record started activities and do not deliver
 * results themselves. After Save the tests wait for the editor to finish, then read the stored
 * user through serverUser() to check accepted changes, an uploaded avatar and a rejected e-mail
 * that leaves the form open.
 */
package today.kixx.profile;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import today.kixx.App;
import today.kixx.KixxTest;
import today.kixx.R;
import today.kixx.data.entity.UserEntity;
import today.kixx.presentation.view.activities.EditProfileActivity;
import today.kixx.presentation.view.activities.ProfileActivity;
import today.kixx.presentation.view.activities.TeamListActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Editing the profile from the "about me" tab: name, team name, country, favourite club and
 * avatar go to the stand-in, which keeps them; a field it rejects shows its message.
 */
public class EditProfileTest extends KixxTest {

    /** Opens the editor as the "about me" tab does. */
    private static ActivityController<EditProfileActivity> editFromAboutMe(ActivityController<ProfileActivity> profile) {
        // The click only records the started intent in the shadow; the editor is then built from
        // that exact intent, so it runs with the extras the profile really passed.
        profile.get().findViewById(R.id.tv_edit_profile).performClick();
        Intent intent = shadowOf(profile.get()).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the editor through create, start and resume, so its fields are already
        // filled when the test reads them.
        return Robolectric.buildActivity(EditProfileActivity.class, intent).setup();
    }

    /** Opens the list the editor asked for, taps its first entry and hands the result back. */
    private static String pickFirst(EditProfileActivity editor, int row, String searchFor) {
        // The row click starts the list for a result; the request intent is kept because
        // receiveResult later matches the answer against it, and its search_for extra is what
        // tells the country picker from the club picker.
        editor.findViewById(row).performClick();
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(TeamListActivity.class.getName(), request.getComponent().getClassName());
        assertEquals(searchFor, request.getStringExtra("search_for"));
        TeamListActivity list = Robolectric.buildActivity(TeamListActivity.class, request).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvPlayer);
        // A row takes one tap in half a second (DelayDebouncingOnClickListener): the user's pause.
        settle();
        // Waits until the adapter has applied its pending updates and position 0 has a bound
        // holder; before that findViewHolderForAdapterPosition can return null and the tap below
        // would have nothing to hit.
        await(() -> !rv.hasPendingAdapterUpdates() && rv.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(0);
        // The name is read before the tap, since the list finishes afterwards and callers compare
        // this name with what the editor shows.
        String name = text(first.itemView, R.id.tvName);
        first.itemView.findViewById(R.id.ltTeam).performClick();
        // The list may not finish at once after the tap, so the test waits before reading its
        // result.
        await(list::isFinishing);
        // Feeds the list's code and intent back against the original request; this is the only way
        // the picked value reaches the editor.
        shadowOf(editor).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        return name;
    }

    @Test
    public void editedNameTeamCountryAndClubAreStoredAndShown() {
        signIn();
        ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra("to_open_tab", 1)).setup();
        EditProfileActivity editor = editFromAboutMe(profile).get();
        assertEquals("Alex Carter", text(editor, R.id.etUserName));
        // The account from signIn() already has an e-mail, so its field is disabled, unlike the
        // account used in the rejected-email test.
        assertFalse(editor.findViewById(R.id.etEmail).isEnabled());

        ((EditText) editor.findViewById(R.id.etUserName)).setText("Alex Stone");
        ((EditText) editor.findViewById(R.id.etTeamName)).setText("Stone Age");
        // Each pick is a full round trip through the list, and the first row's name is asserted so
        // the expected value is pinned in the test.
        String country = pickFirst(editor, R.id.llCountry, "search_for_country");
        assertEquals("Austria", country);
        assertEquals(country, text(editor, R.id.tvCountry));
        String club = pickFirst(editor, R.id.llTeam, "search_for_team");
        assertEquals("Ashford Dynamo", club);
        assertEquals(club, text(editor, R.id.tvTeam));

        // Save finishes the editor only once the update is done, so the values are checked on the
        // server's copy of the user, not in the editor.
        editor.findViewById(R.id.tvSaveChanges).performClick();
        await(editor::isFinishing);
        UserEntity stored = serverUser();
        assertEquals("Alex Stone", stored.name);
        assertEquals("Stone Age", stored.nickName);
        assertEquals("Austria", stored.country.name);
        assertEquals("Ashford Dynamo", stored.favoriteClub.name);

        // Back on the profile, its title and "about me" show the new values.
        profile.pause().resume();
        // Pausing and resuming gives the profile a fresh resume pass after the edit; title and
        // about-me fields are read only after it.
        assertEquals("Alex Stone", profile.get().getSupportActionBar().getTitle().toString());
        assertEquals("Austria", text(profile.get(), R.id.tv_country));
        assertEquals("Ashford Dynamo", text(profile.get(), R.id.tv_team));
        assertEquals("Stone Age", text(profile.get(), R.id.tv_team_name));
    }

    @Test
    public void pickedAvatarIsUploadedAfterSaving() throws IOException {
        signIn();
        Application app = App.getInstance();
        // The permission is granted before the editor opens, since the picked photo is read from a
        // file.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A few fixed bytes written to a cache file serve as the picked photo; the same array is
        // later compared with what the avatar URL returns.
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        File photo = new File(app.getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(jpeg);
        }

        ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra("to_open_tab", 1)).setup();
        EditProfileActivity editor = editFromAboutMe(profile).get();
        editor.findViewById(R.id.tvUpdatePhoto).performClick();
        // The photo button starts an ACTION_PICK request, which the test answers with a file Uri
        // in place of a gallery choice.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The avatar is sent only with Save; afterwards the stored avatar is a URL ending in .jpg
        // and the app's current user carries the same value.
        editor.findViewById(R.id.tvSaveChanges).performClick();
        await(editor::isFinishing);
        String avatar = serverUser().avatar;
        assertTrue(avatar, avatar.endsWith(".jpg"));
        assertEquals(avatar, App.getInstance().getCurrentUser().avatar);
        // Opening that URL fetches the upload back, so its bytes must equal the written array
        // exactly.
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(jpeg, readAll(in));
        }
    }

    /**
     * Reads until read() returns -1, copying only the n bytes each call filled, so a short read
     * adds no stale buffer bytes; an empty stream gives an empty array.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) != -1) out.write(b, 0, n);
        return out.toByteArray();
    }

    @Test
    public void rejectedEmailShowsTheErrorAndKeepsTheForm() {
        // A VK account has no e-mail yet, so its editor lets the user type one.
        signedIn(api().authWithVk("vk-token-1").toBlocking().first().getResult());

        ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra("to_open_tab", 1)).setup();
        EditProfileActivity editor = editFromAboutMe(profile).get();
        EditText email = editor.findViewById(R.id.etEmail);
        // An account signed in through the token call has no e-mail yet, so here the field is
        // editable.
        assertTrue(email.isEnabled());
        email.setText(EMAIL);
        editor.findViewById(R.id.tvSaveChanges).performClick();

        // The generic error string arrives as a toast; the editor then stays open, Save stays
        // visible and the stored e-mail is still null, so nothing was saved.
        await(() -> editor.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(editor.isFinishing());
        assertEquals(android.view.View.VISIBLE, editor.findViewById(R.id.tvSaveChanges).getVisibility());
        assertEquals(null, serverUser().email);
    }
}
