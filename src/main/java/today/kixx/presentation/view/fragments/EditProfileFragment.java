/*
 * Edit-profile screen: shows the current user's avatar, name, email, country, favorite club and
 * team name, validates edits as they are typed, and sends only the changed fields to
 * ChangeUserInfoPresenter. onCreate injects the three presenters, onCreateView binds the views,
 * and onViewCreated attaches the presenters and fills the form from user. Country and club are
 * picked in TeamListActivity under request codes 1 and 2, and the avatar is picked from the
 * gallery under code 3 once storage permission is granted. A successful save stores the new user,
 * then either finishes the activity or first uploads the avatar, whose callback finishes it. The
 * error callbacks restore the form so the user can retry.
 */
package today.kixx.presentation.view.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import today.kixx.App;
import today.kixx.R;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.event.EventAnalyticsModel;
import today.kixx.analytic.event.ProfileAnalyticsModel;
import today.kixx.analytic.event.SimpleEventAnalyticsModel;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.presentation.di.components.DaggerUserComponent;
import today.kixx.presentation.di.components.UserComponent;
import today.kixx.presentation.model.ChangeUserModel;
import today.kixx.presentation.model.CountryModel;
import today.kixx.presentation.model.RandomNameModel;
import today.kixx.presentation.model.TeamModel;
import today.kixx.presentation.model.UserModel;
import today.kixx.presentation.presenter.ChangeUserInfoPresenter;
import today.kixx.presentation.presenter.RandomteamNamePresenter;
import today.kixx.presentation.presenter.UploadAvatarPresenter;
import today.kixx.presentation.view.RandomTeamNameView;
import today.kixx.presentation.view.UploadAvatarView;
import today.kixx.presentation.view.activities.TeamListActivity;
import today.kixx.presentation.view.utils.ImageUtils;
import today.kixx.presentation.view.utils.Utils;

public class EditProfileFragment extends BaseFragment implements RandomTeamNameView, UploadAvatarView {
    @Inject
    RandomteamNamePresenter randomteamNamePresenter;
    @Inject
    ChangeUserInfoPresenter changeUserInfoPresenter;
    @Inject
    UploadAvatarPresenter uploadAvatarPresenter;
    /**
     * Sent as country_id on save; starts as user.country and is replaced by a picker result.
     */
    CountryModel country;
    /**
     * Sent as favorite_club_id on save; starts as user.favoriteClub and is replaced by a picker
     * result.
     */
    TeamModel team;
    /**
     * Raw title of the last random name, before any apostrophe replacement; save reads etTeamName,
     * not this field.
     */
    String teamName;
    /**
     * Set once a gallery image is picked; decides whether a successful save uploads the avatar or
     * finishes at once.
     */
    boolean avatarChanged = false;
    /**
     * Read once when the fragment is constructed; the save logic compares edits against it, and it
     * is replaced after a successful save or upload.
     */
    UserModel user = App.getInstance().getCurrentUser();
    /**
     * Filesystem path resolved from the picked image Uri and later handed to uploadAvatar.
     */
    private String attachement;

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.etUserName)
    AppCompatEditText etUserName;
    @BindView(R.id.etEmail)
    AppCompatEditText etEmail;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.tvTeam)
    TextView tvTeam;
    @BindView(R.id.etTeamName)
    AppCompatEditText etTeamName;
    @BindView(R.id.llEmail)
    ViewGroup llEmail;

    @BindView(R.id.tvRandomName)
    TextView tvRandomName;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvSaveChanges)
    TextView tvSaveChanges;
    @BindView(R.id.ivFlag)
    ImageView ivFlag;
    @BindView(R.id.ivTeam)
    ImageView ivTeam;
    @BindView(R.id.circleProgress)
    ProgressBar circleProgress;
    @BindView(R.id.llCountry)
    LinearLayout llCountry;

    @BindView(R.id.tvWrongName)
    TextView tvWrongName;
    @BindView(R.id.tvWrongTeam)
    TextView tvWrongTeam;
    @BindView(R.id.txtCountryAbout)
    TextView txtCountryAbout;
    @BindView(R.id.tvUpdatePhoto)
    TextView tvUpdatePhoto;
    @BindView(R.id.tvSelectCountry)
    TextView tvSelectCountry;


    @OnClick(R.id.tvUpdatePhoto)
    public void onUpdatePhoto() {
        // Either opens the gallery at once or requests permission, which reopens it in
        // onRequestPermissionsResult; the analytics event is logged either way.
        verifyStoragePermissions(getActivity());
        AnalyticsNew.event(new SimpleEventAnalyticsModel(
                SimpleEventAnalyticsModel.Type.PROFILE,
                "new_photo",
                getScreenAnalytics()));
    }

    @OnClick(R.id.llCountry)
    public void onCountryClick() {
        getCountriesList();
    }

    @OnClick(R.id.llTeam)
    public void onTeamClick() {
        getTeamList();
    }

    /**
     * Shared by tvRandomName and tvSaveChanges, which are registered in onViewCreated; dispatch is
     * by view id.
     */
    private View.OnClickListener debouncingOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvRandomName:
                    // Kept disabled until onRandomTeamName or onError re-enables it, so only one
                    // random-name request runs at a time.
                    tvRandomName.setEnabled(false);
                    randomteamNamePresenter.getRandomTeamName();
                    break;
                case R.id.tvSaveChanges:
                    // Locks the form and swaps the save label for a spinner; every failure path
                    // (email check, onError, upload and connection errors) must undo all three
                    // steps.
                    setEnabled(llContent, false);
                    tvSaveChanges.setVisibility(View.INVISIBLE);
                    circleProgress.setVisibility(View.VISIBLE);
                    circleProgress.getIndeterminateDrawable().setColorFilter(getActivity().getResources().getColor(R.color.dashboard_message_holder_background),
                            PorterDuff.Mode.MULTIPLY);

                    // Only changed fields go in the map. Example: name and email unchanged,
                    // country set, no club, team name unchanged gives {country_id}.
                    Map<String, String> options = new HashMap<>();
                    String name = etUserName.getText().toString();

                    // A blank name is simply left out, so the server keeps the old one.
                    if (name != null && !name.isEmpty()) {
                        if (!user.name.equals(name)) {
                            options.put("name", name);
                        }
                    }

                    String email = etEmail.getText().toString();

                    String old_email = user.email;

                    // A missing stored email counts as empty, so a user without email who leaves
                    // the field blank sends nothing.
                    if(old_email == null)
                        old_email = "";
                    if (!email.equals(old_email)) {
                        if (email.length() < 5 || !email.contains("@")) {
                            etEmail.requestFocus();
                            message(getResources().getString(R.string.email));
                            tvSaveChanges.setVisibility(View.VISIBLE);
                            setEnabled(llContent, true);
                            circleProgress.setVisibility(View.INVISIBLE);
                            return;
                        }
                        options.put("email", email);
                    }

                    // Country and club are sent whenever set, even if they equal the stored
                    // values.
                    if (country != null)
                        options.put("country_id", String.valueOf(country.id));

                    if (team != null)
                        options.put("favorite_club_id", String.valueOf(team.id));

                    String teamName = etTeamName.getText().toString();
                    // Sent only when it differs from user.nickName and is not blank after
                    // trimming.
                    if (!teamName.equals(user.nickName) && !teamName.trim().isEmpty()) {
                        options.put("team_name", teamName);
                    }

                    AnalyticsNew.event(new SimpleEventAnalyticsModel(
                            SimpleEventAnalyticsModel.Type.PROFILE,
                            "save_changes",
                            getScreenAnalytics()));
                    // The result comes back through onChangeUserInfo or onError.
                    changeUserInfoPresenter.changeUserInfo(options);
                    break;
            }
        }
    };

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Destroys all three presenters with the fragment.
     */
    public void onDestroy() {
        super.onDestroy();
        randomteamNamePresenter.destroy();
        changeUserInfoPresenter.destroy();
        uploadAvatarPresenter.destroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the user component from the base fragment's application component and activity
        // module. Injection fills the presenters, so it must run before onViewCreated uses them.
        UserComponent userComponent = DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();

        userComponent.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // getView is null when no view exists yet; otherwise the soft keyboard is hidden on every
        // resume.
        if (getView() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attaching this fragment to each presenter routes their callbacks to the methods below.
        randomteamNamePresenter.setView(this);
        changeUserInfoPresenter.setView(this);
        uploadAvatarPresenter.setView(this);

        tvSaveChanges.setOnClickListener(debouncingOnClickListener);
        tvRandomName.setOnClickListener(debouncingOnClickListener);

        pbProgress.setVisibility(View.INVISIBLE);

        Picasso.with(getActivity())
                .load(ImageUtils.getImageUrl(user.avatar))
                .error(R.drawable.avatar)
                .placeholder(R.drawable.avatar)
                .into(ivAvatar);

        // Html.fromHtml decodes entities in the stored name, e.g. "&amp;" shows as "&".
        etUserName.setText(Html.fromHtml(user.name));
        // The watcher is added after setText, so the initial fill does not run validation; each
        // later edit re-runs it.
        etUserName.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                validate(s.toString());
            }
        });
        // An existing email locks the field and makes the name field's keyboard action Done, with
        // forward focus going to the team name. Without one, the email stays editable and Next
        // moves to it.
        if (user.email != null && !user.email.isEmpty()) {
            etEmail.setText(user.email);
            etEmail.setEnabled(false);
            etEmail.setFocusable(false);
            etUserName.setNextFocusForwardId(R.id.etTeamName);
            etUserName.setImeOptions(EditorInfo.IME_ACTION_DONE);

        } else {
            etEmail.setEnabled(true);
            etEmail.setFocusable(true);
            etUserName.setNextFocusForwardId(R.id.etEmail);
            etUserName.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
        // Copying the stored country and club means save sends them back even if nothing new is
        // picked.
        country = user.country;
        onCountry(country);

        team = user.favoriteClub;
        onTeam(team);

        etTeamName.setText(Html.fromHtml(user.nickName));
        etTeamName.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                validateTeam(s.toString());
            }
        });
        // Moving focus to the avatar keeps the edit texts from taking initial focus.
        ivAvatar.requestFocus();
        // advancedFeatures == 1 locks country choice: the disabled llCountry no longer fires
        // onCountryClick, the text is greyed and the explanation is shown.
        if (user.advancedFeatures == 1) {
            llCountry.setEnabled(false);
            tvCountry.setTextColor(ContextCompat.getColor(getContext(), R.color.stuck_in_fifth));
            txtCountryAbout.setVisibility(View.VISIBLE);
        }
        onAnalyticsScreen();
    }

    /**
     * Returns true only for non-blank text made wholly of Basic Latin characters (U+0000 to
     * U+007F). "Jose" passes; "José" fails at 'é'; "   " fails the blank check. Each outcome also
     * toggles the save button.
     */
    public boolean validate(String nameString) {
        boolean res = true;
        boolean valid = false;

        for (char c : nameString.toCharArray()) {
            if (Character.UnicodeBlock.of(c) != Character.UnicodeBlock.BASIC_LATIN) {
                res = false;
                break;
            }
        }
        if (!res) {
            etUserName.setHint(R.string.error_name);
            etUserName.requestFocus();
            etUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.close_circle, 0);
            tvWrongName.setVisibility(View.VISIBLE);
            tvSaveChanges.setEnabled(false);
        } else {
            // The blank branch leaves tvWrongName as it was, so a warning from an earlier
            // non-Latin entry stays visible.
            if (nameString.trim().isEmpty()) {
                etUserName.setHint(R.string.reg_enter_name);
                etUserName.requestFocus();
                etUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.close_circle, 0);
                tvSaveChanges.setEnabled(false);
            } else {
                tvSaveChanges.setEnabled(true);
                etUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvWrongName.setVisibility(View.GONE);
                valid = true;
            }
        }
        return valid;
    }

    /**
     * Same rules as validate, applied to etTeamName, but the typographic apostrophe U+2019 is also
     * allowed: "Lions’ Den" passes.
     */
    public boolean validateTeam(String nameString) {
        boolean res = true;
        boolean valid = false;

        // Typographic apostrophe is allowed in team names besides basic Latin
        for (char c : nameString.toCharArray()) {
            if ((Character.UnicodeBlock.of(c) != Character.UnicodeBlock.BASIC_LATIN)
                    && (c != '’')) {
                res = false;
                break;
            }
        }
        if (!res) {
            etTeamName.setHint(R.string.error_name);
            etTeamName.requestFocus();
            etTeamName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.close_circle, 0);
            tvWrongTeam.setVisibility(View.VISIBLE);
            tvSaveChanges.setEnabled(false);
        } else {
            if (nameString.toString().trim().isEmpty()) {
                etTeamName.setHint(R.string.reg_enter_name);
                etTeamName.requestFocus();
                etTeamName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.close_circle, 0);
                tvSaveChanges.setEnabled(false);
            } else {
                tvSaveChanges.setEnabled(true);
                etTeamName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvWrongTeam.setVisibility(View.GONE);
                valid = true;
            }
        }
        return valid;
    }

    /**
     * Null shows the placeholder text in a dimmer color and hides the flag.
     */
    public void onCountry(CountryModel country) {
        if (country != null) {
            tvCountry.setText(country.name);
            tvCountry.setTextColor(getResources().getColor(R.color.white_normal));
            Picasso.with(getActivity())
                    .load(ImageUtils.getImageUrl(country.flag))
                    .error(R.drawable.avatar)
                    .placeholder(R.drawable.avatar)
                    .into(ivFlag);
            ivFlag.setVisibility(View.VISIBLE);
        } else {
            tvCountry.setTextColor(getResources().getColor(R.color.half_white_74));
            tvCountry.setText(R.string.edit_profile_country);
            ivFlag.setVisibility(View.GONE);
        }
    }

    /**
     * Null shows the placeholder text and hides the logo; otherwise loads the club logo.
     */
    public void onTeam(TeamModel team) {
        if (team != null) {
            tvTeam.setText(team.name);
            tvTeam.setTextColor(getResources().getColor(R.color.white_normal));
            Picasso.with(getActivity())
                    .load(ImageUtils.getImageUrl(team.logo))
                    .error(R.drawable.small_logo)
                    .placeholder(R.drawable.small_logo)
                    .into(ivTeam);
            ivTeam.setVisibility(View.VISIBLE);
        } else {
            tvTeam.setTextColor(getResources().getColor(R.color.half_white_74));
            tvTeam.setText(R.string.edit_profile_team);
            ivTeam.setVisibility(View.GONE);
        }
    }

    public void getTeamList() {
        // The "search_for" extra picks which list TeamListActivity shows; onActivityResult reads
        // the result under the same string as key.
        Intent i = new Intent(getActivity(), TeamListActivity.class);
        i.putExtra("search_for", "search_for_team");
        startActivityForResult(i, 2);
    }

    public void getCountriesList() {
        Intent i = new Intent(getActivity(), TeamListActivity.class);
        i.putExtra("search_for", "search_for_country");
        startActivityForResult(i, 1);
    }

    /**
     * Request codes: 1 is country, 2 is club, 3 is a gallery image. A cancelled or empty result
     * keeps the current selection.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 2) {
                team = data.getParcelableExtra("search_for_team");
                onTeam(team);

            } else if (requestCode == 1) {
                country = data.getParcelableExtra("search_for_country");
                onCountry(country);
            }
        }

        if ((requestCode == 3) && (resultCode == Activity.RESULT_OK)) {
            if (data == null) {
                return;
            }

            Uri selectedImage = data.getData();
            // The path is kept for the upload, while the preview loads straight from the Uri.
            attachement = Utils.getPath(getActivity(), selectedImage);
            avatarChanged = true;
            setAttachementView(selectedImage);
        }
    }

    public void verifyStoragePermissions(Activity activity) {
        // A permission request code, answered in onRequestPermissionsResult, so it does not clash
        // with activity request code 1.
        final int REQUEST_EXTERNAL_STORAGE = 1;
        String[] PERMISSIONS_STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };

        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 3);
        }
    }


    /**
     * Affects only the direct children of view, not deeper descendants.
     */
    private void setEnabled(ViewGroup view, boolean enabled) {
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            child.setEnabled(enabled);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Re-checks the permission instead of reading grantResults and ignores requestCode; if it
        // is denied, nothing happens.
        int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 3);
        }
    }

    /**
     * Shows the picked image as a local preview; fit waits until ivAvatar has a size, and RGB_565
     * uses half the memory of ARGB_8888.
     */
    private void setAttachementView(Uri uri) {
        Picasso.with(getActivity())
                .load(uri)
                .fit()
                .centerInside()
                .config(Bitmap.Config.RGB_565)
                .into(ivAvatar);
    }

    public void onRandomTeamName(RandomNameModel name) {
        // Turns an apostrophe followed by a space into a plain apostrophe with no space, then any
        // remaining ’ into '. For example, "Lions’ Den" becomes "Lions'Den" and "O’Brien" becomes
        // "O'Brien".
        String res = name.title.replace("’ ", "'").replace('’', '\'');
        etTeamName.setText(Html.fromHtml(res));
        teamName = name.title;
        tvRandomName.setEnabled(true);
        AnalyticsNew.event(new EventAnalyticsModel(
                new ProfileAnalyticsModel(name.title),
                getScreenAnalytics()
        ));
    }

    public void onChangeUserInfo(ChangeUserModel changeUserModel) {
        // A missing model or user is treated as a failed save.
        if (changeUserModel == null || changeUserModel.user == null) {
            onError(null);
            return;
        }
        user = changeUserModel.user;
        // RESULT_OK tells the calling activity that the profile changed, even if the avatar upload
        // later fails.
        getActivity().setResult(Activity.RESULT_OK);
        App.getInstance().setUser(changeUserModel.user);

        // The avatar is uploaded only after the profile save succeeds; the upload result decides
        // when the screen closes.
        if (avatarChanged) {
            uploadAvatarPresenter.uploadAvatar(attachement);
            pbProgress.setVisibility(View.VISIBLE);
            tvUpdatePhoto.setBackground(null);
            tvUpdatePhoto.setText(R.string.uploading);
        } else {
            getActivity().finish();
        }
    }

    /**
     * The message argument is ignored and a generic error is shown; the form and the random-name
     * button are re-enabled.
     */
    public void onError(String message) {
        message(getResources().getString(R.string.error));
        tvSaveChanges.setVisibility(View.VISIBLE);
        setEnabled(llContent, true);
        circleProgress.setVisibility(View.INVISIBLE);
        tvRandomName.setEnabled(true);
    }

    /**
     * avatarChanged is reset and the activity finishes even when the model is null; the avatar is
     * refreshed only when a user comes back.
     */
    public void onUploadAvatar(ChangeUserModel changeUserModel) {
        avatarChanged = false;
        if ((changeUserModel != null) && (changeUserModel.user != null)) {
            App.getInstance().setUser(changeUserModel.user);
            user = changeUserModel.user;

            Picasso
                    .with(getActivity())
                    .load(ImageUtils.getImageUrl(user.avatar))
                    .error(R.drawable.avatar)
                    .placeholder(R.drawable.avatar)
                    .into(ivAvatar);
        }
        pbProgress.setVisibility(View.INVISIBLE);
        tvUpdatePhoto.setBackgroundResource(R.drawable.upload_photo_selector);
        tvUpdatePhoto.setText(R.string.upload_photo);
        getActivity().finish();
    }

    /**
     * Shows the given message and restores the upload label and form without finishing;
     * avatarChanged stays true, so the next save retries the upload.
     */
    public void onErrornUploadAvatar(String message) {
        message(message);
        pbProgress.setVisibility(View.INVISIBLE);
        tvUpdatePhoto.setBackgroundResource(R.drawable.upload_photo_selector);
        tvUpdatePhoto.setText(R.string.upload_photo);
        tvSaveChanges.setVisibility(View.VISIBLE);
        setEnabled(llContent, true);
        circleProgress.setVisibility(View.INVISIBLE);
    }

    /**
     * Same restore as an upload error, but with a long connection toast instead of the server
     * message.
     */
    public void onConnectionError() {
        Toast.makeText(getActivity(), getString(R.string.no_connection_long), Toast.LENGTH_LONG).show();
        pbProgress.setVisibility(View.INVISIBLE);
        tvUpdatePhoto.setBackgroundResource(R.drawable.upload_photo_selector);
        tvUpdatePhoto.setText(R.string.upload_photo);
        tvSaveChanges.setVisibility(View.VISIBLE);
        setEnabled(llContent, true);
        circleProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnalyticsScreen() {
        AnalyticsNew.screen(getScreenAnalytics());
    }

    @Override
    public ScreenAnalyticsModel getScreenAnalytics() {
        // Builds a new model on each call; used for both screen and event analytics.
        return new ScreenAnalyticsModel(ScreenAnalyticsModel.Screen.PROFILE_EDIT);
    }
}
