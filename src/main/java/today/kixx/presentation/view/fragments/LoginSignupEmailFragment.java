/*
 * Runs the email sign-up screen and the VK, Facebook and Twitter sign-ins, turning presenter
 * callbacks into field errors, progress dialogs and navigation. Views are bound in onCreateView
 * and presenters injected in onCreate. onViewCreated then attaches the presenters, builds both
 * dialogs and registers the text watchers and social callbacks, so each handler depends on that
 * order. A click starts an attempt, a progress dialog shows once a request reaches a presenter,
 * and onSignup, onAuth or an error callback dismisses it. Both success paths store the user in
 * App, tag OneSignal with the user id and replace this activity with LeagueListActivity.
 */
package today.kixx.presentation.view.fragments;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.onesignal.OneSignal;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import today.kixx.App;
import today.kixx.R;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.event.EventAnalyticsModel;
import today.kixx.analytic.event.sign.AuthEnum;
import today.kixx.analytic.event.sign.SignAnalyticsModel;
import today.kixx.analytic.event.sign.SignEnum;
import today.kixx.analytic.event.sign.StatusEnum;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.data.net.response.ErrorApiResponse;
import today.kixx.presentation.di.components.DaggerUserComponent;
import today.kixx.presentation.di.components.UserComponent;
import today.kixx.presentation.model.UserModel;
import today.kixx.presentation.presenter.AuthPresenter;
import today.kixx.presentation.presenter.SignupPresenter;
import today.kixx.presentation.view.AuthView;
import today.kixx.presentation.view.SignupView;
import today.kixx.presentation.view.activities.AuthActivity;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.ui.SNTwitterLoginButton;
import today.kixx.presentation.view.utils.SPUtils;

/**
 * Implements both AuthView and SignupView, so the social-auth presenter and the email-signup
 * presenter call back into the same fragment and share its dialogs and error views.
 */
public class LoginSignupEmailFragment extends BaseFragment implements AuthView, SignupView {
    @BindView(R.id.btn_signup)
    View btnSignup;

    @BindView(R.id.btn_login_twitter)
    SNTwitterLoginButton btnLoginWithTwitter;
    @BindView(R.id.et_username)
    EditText etUserName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_username_error)
    TextView tvUserNameError;
    @BindView(R.id.tv_email_error)
    TextView tvEmailError;
    @BindView(R.id.tv_pass_error)
    TextView tvPassError;

    @Inject
    SignupPresenter signupPresenter;
    @Inject
    AuthPresenter authPresenter;

    /**
     * Progress dialog for social sign-in requests; it is shown after a VK, Twitter or Facebook
     * token is handed to authPresenter.
     */
    private MaterialDialog dialog;
    /**
     * Progress dialog for the email sign-up request. The error callbacks dismiss both dialogs
     * because they cannot tell which one is showing.
     */
    private MaterialDialog dialogSign;
    private SPUtils spUtils;

    /**
     * Created in onViewCreated, and onActivityResult forwards every result to it, so a result must
     * not arrive before the view exists.
     */
    private CallbackManager callbackManager;

    /**
     * The VK result returns through onActivityResult to the callback field. The attempt event is
     * sent even when there is no activity and no login starts.
     */
    @OnClick(R.id.btn_login_vk)
    public void onVkLogin() {
        if (getActivity() != null) {
            VKSdk.login(getActivity(), "wall", "photos");
        }
        sendEvent(AuthEnum.UP, SignEnum.VK, StatusEnum.ATTEMPT);
    }

    /**
     * Nothing is sent unless validate passes. The text watcher keeps this button disabled until
     * all three fields hold non-blank text.
     */
    @OnClick(R.id.btn_signup)
    void signup() {
        if (validate()) {
            dialogSign.show();
            signupPresenter.signup(etEmail.getText().toString(), etUserName.getText().toString(), etPassword.getText().toString());
            sendEvent(AuthEnum.UP, SignEnum.MAIL, StatusEnum.ATTEMPT);
        }
    }

    /**
     * Facebook's answer comes back through callbackManager in onActivityResult and reaches the
     * callback registered in onViewCreated.
     */
    @OnClick(R.id.btn_login_facebook)
    public void onFacebookLogin() {
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_friends"));
        sendEvent(AuthEnum.UP, SignEnum.FACEBOOK, StatusEnum.ATTEMPT);
    }

    /**
     * Opens AuthActivity and finishes the current activity, so Back does not return to this
     * sign-up screen.
     */
    @OnClick(R.id.btn_login)
    public void onLogin() {
        Intent intent = new Intent(getActivity(), AuthActivity.class);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * On success the VK access token goes to authPresenter, and the outcome later arrives in
     * onAuth or one of the error callbacks.
     */
    VKCallback<VKAccessToken> callback = new VKCallback<VKAccessToken>() {
        @Override
        public void onResult(VKAccessToken res) {
            authPresenter.authWithVk(res.accessToken);
            dialog.show();
            sendEvent(AuthEnum.UP, SignEnum.VK, StatusEnum.SUCCESS);
        }

        @Override
        public void onError(VKError error) {
            if (error != null)
                Timber.tag("AppLog").d(error.toString());
            sendEvent(AuthEnum.UP, SignEnum.VK, StatusEnum.ERROR);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_email_sign_up, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * The presenters are injected here, before onViewCreated calls setView on them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserComponent userComponent = DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        userComponent.inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // VKSdk consumes a result only if it belongs to a VK login. Otherwise the default handling
        // runs.
        if (!VKSdk.onActivityResult(requestCode, resultCode, data, callback)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
        // The Twitter button and the Facebook callback manager receive every result, whether or
        // not VK handled it.
        btnLoginWithTwitter.onActivityResult(requestCode, resultCode, data);
        this.callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenters need their view attached before any sign-up or auth request can report
        // back.
        signupPresenter.setView(this);
        authPresenter.setView(this);
        // The dialogs are built only when an activity is present. Otherwise they stay null while
        // the callbacks still call show and dismiss on them.
        if (getActivity() != null) {
            dialog = new MaterialDialog.Builder(getActivity())
                    .progress(true, 0)
                    .cancelable(false)
                    .content(R.string.wait)
                    .build();
            dialogSign = new MaterialDialog.Builder(getActivity())
                    .progress(true, 0)
                    .cancelable(false)
                    .content(R.string.create)
                    .build();
        }
        spUtils = new SPUtils(getActivity());
        btnSignup.setEnabled(false);
        // Re-checks all three fields after any edit. For example, a name of "  " trims to empty
        // and keeps the button disabled even when email and password are filled.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnSignup.setEnabled(!(etUserName.getText().toString().trim().isEmpty() || etEmail.getText().toString().trim().isEmpty() || etPassword.getText().toString().trim().isEmpty()));
            }
        };
        etEmail.addTextChangedListener(watcher);
        etPassword.addTextChangedListener(watcher);
        etUserName.addTextChangedListener(watcher);
        // Editing the email clears any error the server or validation put there: the text, the
        // error icon, the red tint and the error view.
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvEmailError.setText(null);
                etEmail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_email, 0, 0, 0);
                etEmail.getBackground().mutate().setColorFilter(getResources().getColor(R.color.gray_placeholder), PorterDuff.Mode.SRC_ATOP);
                tvEmailError.setVisibility(View.GONE);
            }
        });
        // After resetting the error state it validates the name again, so a non-Latin character
        // shows the error as soon as it is typed.
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvUserNameError.setText(null);
                etUserName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_account, 0, 0, 0);
                etUserName.getBackground().mutate().setColorFilter(getResources().getColor(R.color.gray_placeholder), PorterDuff.Mode.SRC_ATOP);
                tvUserNameError.setVisibility(View.GONE);
                validateUserName();
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvPassError.setText(null);
                etPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_password, 0, 0, 0);
                etPassword.getBackground().mutate().setColorFilter(getResources().getColor(R.color.gray_placeholder), PorterDuff.Mode.SRC_ATOP);
                tvPassError.setVisibility(View.GONE);
            }
        });

        btnLoginWithTwitter.setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                Timber.tag("Twitter").d(String.valueOf(result.data));
                // The token's secret is passed first and the token second. The progress dialog
                // stays up until onAuth or an error callback dismisses it.
                authPresenter.authWithTwitter(result.data.getAuthToken().secret, result.data.getAuthToken().token);
                dialog.show();
                sendEvent(AuthEnum.UP, SignEnum.TWITTER, StatusEnum.SUCCESS);
            }

            @Override
            public void failure(TwitterException exception) {
                Timber.tag("Twitter").e(exception.toString());
                sendEvent(AuthEnum.UP, SignEnum.TWITTER, StatusEnum.ERROR);
            }
        });

        // Registers the Facebook callback once per view creation. A cancelled login is reported as
        // an ERROR event, the same as a failure.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Timber.tag("Facebook").d(String.valueOf(loginResult.getAccessToken()));
                        authPresenter.authWithFacebook(loginResult.getAccessToken().getToken());
                        dialog.show();
                        sendEvent(AuthEnum.UP, SignEnum.FACEBOOK, StatusEnum.SUCCESS);
                    }

                    @Override
                    public void onCancel() {
                        Timber.tag("Facebook").d("Cancel");
                        sendEvent(AuthEnum.UP, SignEnum.FACEBOOK, StatusEnum.ERROR);
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Timber.tag("Facebook").e("Error %s", exception.toString());
                        sendEvent(AuthEnum.UP, SignEnum.FACEBOOK, StatusEnum.ERROR);
                    }
                });


        // Reports the screen view only after all the views and callbacks are in place.
        onAnalyticsScreen();
    }

    /**
     * The server accepted the email sign-up. The user is stored app-wide and marked as a first
     * login before this activity is replaced.
     */
    @Override
    public void onSignup(UserModel userModel) {
        Timber.tag("Result ").d(userModel.toString());
        App.getInstance().setUserId(userModel.id);
        App.getInstance().setUser(userModel);
        spUtils.setFirstLogin(true);
        if (getActivity() != null) {
            // Result code 3 is left for the activity that started this one, set before this
            // activity finishes.
            getActivity().setResult(3);
        }
        OneSignal.sendTag("user_id", String.valueOf(userModel.id));
        dialogSign.dismiss();
        if (getActivity() != null) {
            startActivity(new Intent(getActivity(), LeagueListActivity.class));
            getActivity().finish();
        }
        sendEvent(AuthEnum.UP, SignEnum.MAIL, StatusEnum.SUCCESS);
    }

    /**
     * Puts all three fields back into their neutral state, with the plain icon, grey tint and
     * hidden, empty error view, so errors from an earlier attempt do not remain.
     */
    private void cleanErrors() {
        tvUserNameError.setText(null);
        etUserName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_account, 0, 0, 0);
        etUserName.getBackground().mutate().setColorFilter(getResources().getColor(R.color.gray_placeholder), PorterDuff.Mode.SRC_ATOP);
        tvUserNameError.setVisibility(View.GONE);
        tvEmailError.setText(null);
        etEmail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_email, 0, 0, 0);
        etEmail.getBackground().mutate().setColorFilter(getResources().getColor(R.color.gray_placeholder), PorterDuff.Mode.SRC_ATOP);
        tvEmailError.setVisibility(View.GONE);
        tvPassError.setText(null);
        etPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_password, 0, 0, 0);
        etPassword.getBackground().mutate().setColorFilter(getResources().getColor(R.color.gray_placeholder), PorterDuff.Mode.SRC_ATOP);
        tvPassError.setVisibility(View.GONE);
    }

    /**
     * Each field's messages are joined with a trailing space; for example password errors ["too
     * short", "needs a digit"] become "too short needs a digit ". Fields are checked in the order
     * password, email, name, so when several fail the name field ends up with focus. Errors with
     * no field map leave the form unchanged.
     */
    @Override
    public void onSignUpError(List<ErrorApiResponse> errors) {
        cleanErrors();
        dialogSign.dismiss();
        dialog.dismiss();
        for (ErrorApiResponse error : errors) {
            if (error.fields != null) {
                if (error.fields.containsKey("password")) {
                    StringBuilder res = new StringBuilder();
                    for (String s : error.fields.get("password")) {
                        res.append(s).append(" ");
                    }
                    tvPassError.setText(res.toString());
                    tvPassError.setVisibility(View.VISIBLE);
                    etPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_password, 0, R.drawable.ic_error, 0);
                    etPassword.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                    etPassword.requestFocus();
                }
                if (error.fields.containsKey("email")) {
                    StringBuilder res = new StringBuilder();
                    for (String s : error.fields.get("email")) {
                        res.append(s).append(" ");
                    }
                    tvEmailError.setText(res.toString());
                    tvEmailError.setVisibility(View.VISIBLE);
                    etEmail.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                    etEmail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_email, 0, R.drawable.ic_error, 0);
                    etEmail.requestFocus();
                }
                if (error.fields.containsKey("name")) {
                    StringBuilder res = new StringBuilder();
                    for (String s : error.fields.get("name")) {
                        res.append(s).append(" ");
                    }
                    tvUserNameError.setText(res.toString());
                    tvUserNameError.setVisibility(View.VISIBLE);
                    etUserName.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                    etUserName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_account, 0, R.drawable.ic_error, 0);
                    etUserName.requestFocus();
                }
            }
        }
        sendEvent(AuthEnum.UP, SignEnum.MAIL, StatusEnum.ERROR);
    }

    /**
     * Shows the server message and closes whichever progress dialog is open.
     */
    @Override
    public void onError(String message, String type) {
        message(message);
        dialogSign.dismiss();
        dialog.dismiss();
    }

    @Override
    public void onError(String message) {

    }

    /**
     * Only dismisses the dialogs and reports a mail sign-up error. No message is shown to the
     * user.
     */
    @Override
    public void onInternalError() {
        dialog.dismiss();
        dialogSign.dismiss();
        sendEvent(AuthEnum.UP, SignEnum.MAIL, StatusEnum.ERROR);
    }

    @Override
    public void onConnectionError() {
        dialog.dismiss();
        dialogSign.dismiss();
    }

    /**
     * Short-circuits, so an email without "@" returns false before the password and name checks
     * run, and only the email error is shown.
     */
    private boolean validate() {
        return (validateEmail() && validatePassword() && validateUserName());
    }

    /**
     * The only email rule is the presence of "@": "a@" passes and "ab" fails. On failure the error
     * icon and error view appear, but no error text is set.
     */
    private boolean validateEmail() {
        boolean isValid = false;

        if (!etEmail.getText().toString().contains("@")) {
            etEmail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_email, 0, R.drawable.ic_error, 0);
            tvEmailError.setVisibility(View.VISIBLE);
        } else {
            isValid = true;
        }
        return isValid;
    }

    private boolean validatePassword() {
        boolean isValid = false;
        if (etPassword.getText().toString().trim().length() < 0) {
            etPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_password, 0, R.drawable.ic_error, 0);
            tvPassError.setVisibility(View.VISIBLE);
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Characters are tested one char at a time against the U+0000–U+007F block. "Ivan" passes,
     * while "Iván" fails at "á" (U+00E1). An empty name passes.
     */
    private boolean validateUserName() {
        boolean isValid = false;
        boolean res = true;
        // the user name may only contain basic Latin characters
        for (char c : etUserName.getText().toString().toCharArray()) {
            if (Character.UnicodeBlock.of(c) != Character.UnicodeBlock.BASIC_LATIN) {
                res = false;
                break;
            }
        }
        if (!res) {
            etUserName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_account, 0, R.drawable.ic_error, 0);
            etUserName.getBackground().mutate().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            tvUserNameError.setText(R.string.error_eng_only);
            tvUserNameError.setVisibility(View.VISIBLE);
        } else
            isValid = true;
        return isValid;
    }

    /**
     * Successful social sign-in. It follows the same store, tag and navigate steps as onSignup,
     * but sets the first-login flag only if it is not already set.
     */
    @Override
    public void onAuth(UserModel model, String type) {
        cleanErrors();
        Timber.tag("Result ").d(model.toString());
        App.getInstance().setUserId(model.id);
        App.getInstance().setUser(model);
        if (!spUtils.getFirstLogin()) {
            spUtils.setFirstLogin(true);
        }
        if (getActivity() != null) {
            getActivity().setResult(3);
        }
        OneSignal.sendTag("user_id", String.valueOf(model.id));
        dialog.dismiss();
        startActivity(new Intent(getActivity(), LeagueListActivity.class));
        getActivity().finish();
    }

    @Override
    public void onAnalyticsScreen() {
        AnalyticsNew.screen(getScreenAnalytics());
    }

    @Override
    public ScreenAnalyticsModel getScreenAnalytics() {
        return new ScreenAnalyticsModel(ScreenAnalyticsModel.Screen.SIGN_UP_MAIL);
    }

    /**
     * Every event is tagged AuthEnum.UP and paired with this screen's analytics model, so sign-up
     * attempts, successes and errors all count against the mail sign-up screen.
     */
    private void sendEvent(AuthEnum auth, SignEnum type, StatusEnum status) {
        SignAnalyticsModel signAnalyticsModel = new SignAnalyticsModel(auth, type, status);
        EventAnalyticsModel eventAnalyticsModel = new EventAnalyticsModel(signAnalyticsModel, getScreenAnalytics());
        AnalyticsNew.event(eventAnalyticsModel);
    }
}
