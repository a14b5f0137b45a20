/*
 * Signs a user in with email and password, or through VK, Facebook or Twitter, and passes each
 * credential or token to AuthPresenter while a progress dialog shows. Results from the social SDKs
 * arrive in onActivityResult, which hands them to the VK SDK, the Twitter button and the Facebook
 * callback manager. On success, onAuth stores the user in App, tags the device in OneSignal and
 * replaces this screen with the league list. onError with a method, onInternalError and
 * onConnectionError dismiss the dialog and show a message. Login attempts and their outcomes are
 * sent as analytics events tied to this screen.
 */
package today.kixx.presentation.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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
import com.vk.sdk.VKScope;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;

import java.util.Arrays;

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
import today.kixx.analytic.screen.ScreenAnalyticsModel.Screen;
import today.kixx.presentation.di.components.DaggerUserComponent;
import today.kixx.presentation.di.components.UserComponent;
import today.kixx.presentation.model.UserModel;
import today.kixx.presentation.presenter.AuthPresenter;
import today.kixx.presentation.view.AuthView;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.activities.SendEmailActivity;
import today.kixx.presentation.view.activities.SignupActivity;
import today.kixx.presentation.view.ui.SNTwitterLoginButton;
import today.kixx.presentation.view.utils.SPUtils;

public class LoginEMailFragment extends BaseFragment implements AuthView {
    @Inject
    AuthPresenter authPresenter;

    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    View btnLogin;
    @BindView(R.id.btn_login_twitter)
    SNTwitterLoginButton btnLoginWithTwitter;

    private SPUtils spUtils;

    private CallbackManager callbackManager;

    /**
     * Built in onViewCreated only when an activity is attached; every show and dismiss below
     * depends on it.
     */
    private MaterialDialog dialog;

    @OnClick(R.id.btn_login_vk)
    public void onVkLogin() {
        if (getActivity() == null)
            return;
        // The VK result comes back through onActivityResult to the callback field below.
        VKSdk.login(getActivity(), VKScope.WALL, VKScope.PHOTOS);
        sendEvent(AuthEnum.IN, SignEnum.VK, StatusEnum.ATTEMPT);
    }

    @OnClick(R.id.bt_login_facebook)
    public void onFacebookLogin() {
        // The Facebook result reaches the callback registered on callbackManager in onViewCreated.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_friends"));
        sendEvent(AuthEnum.IN, SignEnum.FACEBOOK, StatusEnum.ATTEMPT);
    }

    @OnClick(R.id.restore_password)
    public void onResetPassword() {
        startActivity(new Intent(getActivity(), SendEmailActivity.class));
    }

    @OnClick(R.id.registration)
    public void onRegister() {
        startActivity(new Intent(getActivity(), SignupActivity.class));
        if (getActivity() == null)
            return;
        getActivity().finish();
    }


    @OnClick(R.id.btn_login)
    public void onLogin() {
        // Uses the same rules as the watcher that enables the button, so a click can't send fields
        // that fail them.
        if (validate()) {
            authPresenter.auth(etEmail.getText().toString(),
                    etPassword.getText().toString());
            dialog.show();
        }
    }


    public LoginEMailFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View containerView = inflater.inflate(R.layout.fragment_login_email, container, false);
        ButterKnife.bind(this, containerView);
        return containerView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserComponent component = DaggerUserComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        component.inject(this);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        authPresenter.setView(this);
        spUtils = new SPUtils(getActivity());
        if (getActivity() != null)
            dialog = new MaterialDialog.Builder(getActivity())
                    .progress(true, 0)
                    .content(R.string.pb_loading)
                    .build();
        btnLoginWithTwitter.setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                Timber.tag("Twitter").d(String.valueOf(result.data));
                // The presenter takes the secret first and then the token.
                authPresenter.authWithTwitter(result.data.getAuthToken().secret,
                        result.data.getAuthToken().token);
                dialog.show();
                sendEvent(AuthEnum.IN, SignEnum.TWITTER, StatusEnum.SUCCESS);
            }

            @Override
            public void failure(TwitterException exception) {
                Timber.tag("Twitter").e(exception.toString());
                sendEvent(AuthEnum.IN, SignEnum.TWITTER, StatusEnum.ERROR);
            }
        });
        // Created here, after the view, and used in onActivityResult to pass Facebook results on.
        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Timber.tag("Facebook").d(String.valueOf(loginResult.getAccessToken()));
                        authPresenter.authWithFacebook(loginResult.getAccessToken().getToken());
                        dialog.show();
                        sendEvent(AuthEnum.IN, SignEnum.FACEBOOK, StatusEnum.SUCCESS);
                    }

                    @Override
                    public void onCancel() {
                        Timber.tag("Facebook").d("Cancel");
                        sendEvent(AuthEnum.IN, SignEnum.FACEBOOK, StatusEnum.ERROR);
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Timber.tag("Facebook").e("Error %s", error.toString());
                        sendEvent(AuthEnum.IN, SignEnum.FACEBOOK, StatusEnum.ERROR);
                    }
        });
        // Starts disabled; after each edit of either field, the watcher enables it only if
        // validate passes.
        btnLogin.setEnabled(false);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                btnLogin.setEnabled(validate());
            }
        };
        etEmail.addTextChangedListener(watcher);
        etPassword.addTextChangedListener(watcher);

        onAnalyticsScreen();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released with the view, since the presenter got this view in onViewCreated.
        authPresenter.destroy();
    }

    @Override
    public void onAuth(UserModel user, String method) {
        Timber.tag("Result ").d(user.toString());
        // Stores the user's id and model in App before the league list is started below.
        App.getInstance().setUserId(user.id);
        App.getInstance().setUser(user);
        spUtils.setFirstLogin(true);
        // Sets result code 3 on the activity before it finishes, so its caller receives that code.
        if (getActivity() != null)
            getActivity().setResult(3);
        // Tags the device in OneSignal with the user's id as a string.
        OneSignal.sendTag("user_id", String.valueOf(user.id));
        dialog.dismiss();
        if (getActivity() != null) {
            startActivity(new Intent(getActivity(), LeagueListActivity.class));
            getActivity().finish();
        }
        // Only email sign-ins send their success event here; the social flows send theirs when the
        // token arrives.
        if (method.equals(SignEnum.MAIL.type))
            sendEvent(AuthEnum.IN, SignEnum.MAIL, StatusEnum.SUCCESS);
    }

    /**
     * Empty: this form neither dismisses the dialog nor shows a message.
     */
    @Override
    public void onError(String message) {
    }

    @Override
    public void onError(String message, String method) {
        dialog.dismiss();
        message(message);
        if (method.equals(SignEnum.MAIL.type))
            sendEvent(AuthEnum.IN, SignEnum.MAIL, StatusEnum.ERROR);
    }


    @Override
    public void onInternalError() {
        message(getString(R.string.internal_error_message));
        dialog.dismiss();
    }

    @Override
    public void onConnectionError() {
        message(getString(R.string.internal_error_message));
        dialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // VKSdk.onActivityResult returns true when it handled the result, and only otherwise does
        // the base class get it. The Twitter button and the Facebook manager receive every result.
        if (!VKSdk.onActivityResult(requestCode, resultCode, data, callback)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
        btnLoginWithTwitter.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A VK token goes to the presenter with the dialog shown; the error argument may be null,
     * hence the check before logging.
     */
    VKCallback<VKAccessToken> callback = new VKCallback<VKAccessToken>() {
        @Override
        public void onResult(VKAccessToken res) {
            authPresenter.authWithVk(res.accessToken);
            dialog.show();
            sendEvent(AuthEnum.IN, SignEnum.VK, StatusEnum.SUCCESS);
        }

        @Override
        public void onError(VKError error) {
            if (error != null)
                Timber.tag("AppLog").d(error.toString());
            sendEvent(AuthEnum.IN, SignEnum.VK, StatusEnum.ERROR);
        }
    };

    private boolean validatePassword() {
        // At least 5 characters after trimming; "abcd " trims to 4 and fails.
        return !(etPassword.getText().toString().trim().length() < 5);
    }

    private boolean validateEmail() {
        // Non-empty after trimming and containing "@" anywhere, so "a@" passes.
        return !(etEmail.getText().toString().trim().length() == 0 ||
                !etEmail.getText().toString().contains("@"));
    }

    private boolean validate() {
        return validateEmail() && validatePassword();
    }

    @Override
    public void onAnalyticsScreen() {
        AnalyticsNew.screen(getScreenAnalytics());
    }

    @Override
    public ScreenAnalyticsModel getScreenAnalytics() {
        return new ScreenAnalyticsModel(Screen.SIGN_IN_MAIL);
    }

    /**
     * Every event is tied to the SIGN_IN_MAIL screen model, whichever sign-in type it reports.
     */
    private void sendEvent(AuthEnum auth, SignEnum type, StatusEnum status) {
        SignAnalyticsModel model = new SignAnalyticsModel(auth, type, status);
        EventAnalyticsModel event = new EventAnalyticsModel(model, getScreenAnalytics());
        AnalyticsNew.event(event);
    }
}
