/*
 * Shows the sign-in screen with VK, Facebook, Twitter, email and registration entry points, and
 * passes each provider token to AuthPresenter, which reports back through the AuthView callbacks.
 * onCreate injects the presenter. onViewCreated attaches this fragment as its view, builds the
 * progress dialog and registers the Twitter and Facebook callbacks, and onActivityResult relays
 * SDK results to the VK, Twitter and Facebook handlers. A successful provider result shows the
 * dialog and starts server authentication; onAuth then stores the user and opens
 * LeagueListActivity, while the error callbacks dismiss the dialog and show a message. Attempts,
 * successes and failures are sent as sign-in analytics events.
 */
package today.kixx.presentation.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import today.kixx.presentation.di.components.DaggerUserComponent;
import today.kixx.presentation.di.components.UserComponent;
import today.kixx.presentation.model.UserModel;
import today.kixx.presentation.presenter.AuthPresenter;
import today.kixx.presentation.view.AuthView;
import today.kixx.presentation.view.activities.AuthActivity;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.activities.SignupActivity;
import today.kixx.presentation.view.ui.SNTwitterLoginButton;
import today.kixx.presentation.view.utils.SPUtils;

public class LoginFragment extends BaseFragment implements AuthView {

    /**
     * Filled by the injection in onCreate and used from onViewCreated on, so injection must happen
     * first.
     */
    @Inject
    AuthPresenter authPresenter;

    @BindView(R.id.btn_login_twitter)
    SNTwitterLoginButton btnLoginWithTwitter;

    /**
     * Created in onViewCreated; onAuth uses it to flag the first login.
     */
    private SPUtils spUtils;
    /**
     * Indeterminate progress dialog shown while the server checks a provider token and dismissed
     * by onAuth and the error callbacks; it is built only when the fragment has an activity.
     */
    private MaterialDialog dialog;
    /**
     * Holds the Facebook login callback, and onActivityResult must forward results to it for
     * onSuccess, onCancel or onError to fire.
     */
    private CallbackManager callbackManager;

    /**
     * Starts the VK SDK login with the wall and photos scopes, and the result comes back through
     * onActivityResult. The attempt event is sent even when there is no activity and no login was
     * started.
     */
    @OnClick(R.id.btn_login_vk)
    public void onVkLogin() {
        if (getActivity() != null)
            VKSdk.login(getActivity(), "wall", "photos");
        sendEvent(AuthEnum.IN, SignEnum.VK, StatusEnum.ATTEMPT);
    }

    /**
     * Requests the public_profile and user_friends read permissions with this fragment as the
     * caller, so the result returns through this fragment's onActivityResult.
     */
    @OnClick(R.id.bt_login_facebook)
    public void onFacebookLogin() {
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_friends"));
        sendEvent(AuthEnum.IN, SignEnum.FACEBOOK, StatusEnum.ATTEMPT);
    }

    /**
     * Delegates to the hosting activity, which must be an AuthActivity or the cast throws.
     */
    @OnClick(R.id.btn_login_email)
    public void onEmailLogin() {
        if (getActivity() != null)
            ((AuthActivity) getActivity()).onEmailLogin();
    }

    /**
     * Opens the sign-up screen and finishes the current activity, so going back does not return to
     * sign-in.
     */
    @OnClick(R.id.registration)
    public void onRegister() {
        startActivity(new Intent(getActivity(), SignupActivity.class));
        if (getActivity() != null)
            getActivity().finish();
    }

    /**
     * Receives the VK login result that onActivityResult hands over. On success the access token
     * goes to the presenter, and the progress dialog stays up until onAuth or an error callback
     * dismisses it.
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
            // The error can be null, so it is logged only when present; the error event is sent
            // either way.
            if (error != null)
                Timber.tag("AppLog").d(error.toString());
            sendEvent(AuthEnum.IN, SignEnum.VK, StatusEnum.ERROR);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding here fills btnLoginWithTwitter before onViewCreated sets its callback.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds a user component from the application component and the activity module and
        // injects authPresenter; onCreate runs before onCreateView, so the presenter is ready by
        // onViewCreated.
        UserComponent userComponent = DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        userComponent.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter needs its view set before any provider callback can start an auth request
        // that reports back.
        authPresenter.setView(this);
        spUtils = new SPUtils(getActivity());
        if (getActivity() != null)
            dialog = new MaterialDialog.Builder(getActivity()).progress(true, 0).content(R.string.loading).build();

        btnLoginWithTwitter.setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                Timber.tag("Twitter").d(String.valueOf(result.data));
                // The Twitter session's secret is passed first and the token second.
                authPresenter.authWithTwitter(result.data.getAuthToken().secret, result.data.getAuthToken().token);
                dialog.show();
                sendEvent(AuthEnum.IN, SignEnum.TWITTER, StatusEnum.SUCCESS);
            }

            @Override
            public void failure(TwitterException exception) {
                Timber.tag("Twitter").e(exception.toString());
                sendEvent(AuthEnum.IN, SignEnum.TWITTER, StatusEnum.ERROR);
            }
        });

        // A new CallbackManager is created each time the view is created, and the Facebook
        // callback is registered on it; LoginManager's result reaches it only through
        // onActivityResult.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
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
                // Cancelling the Facebook dialog is reported with the ERROR status, the same as a
                // real failure.
                sendEvent(AuthEnum.IN, SignEnum.FACEBOOK, StatusEnum.ERROR);
            }

            @Override
            public void onError(FacebookException exception) {
                Timber.tag("Facebook").e("Error %s", exception.toString());
                sendEvent(AuthEnum.IN, SignEnum.FACEBOOK, StatusEnum.ERROR);
            }
        });

        //analytics
        onAnalyticsScreen();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter together with the view it was given in onViewCreated.
        authPresenter.destroy();
    }

    @Override
    public void onAuth(UserModel model, String type) {
        Timber.tag("Result ").d(model.toString());
        App.getInstance().setUserId(model.id);
        App.getInstance().setUser(model);
        spUtils.setFirstLogin(true);

        if (getActivity() != null)
            getActivity().setResult(3);

        // The id is sent as a string tag, so id 42 becomes "42" under user_id.
        OneSignal.sendTag("user_id", String.valueOf(model.id));

        dialog.dismiss();
        startActivity(new Intent(getActivity(), LeagueListActivity.class));
        getActivity().finish();
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onError(String message, String type) {
        dialog.dismiss();
        message(message);
    }

    @Override
    public void onInternalError() {
        message(getString(R.string.error_internal));
        dialog.dismiss();
    }

    @Override
    public void onConnectionError() {
        message(getString(R.string.error_internal));
        dialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!VKSdk.onActivityResult(requestCode, resultCode, data, callback)) super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
            message(getResources().getString(R.string.vk_auth_error));

        btnLoginWithTwitter.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    //ANALYTICS
    @Override
    public ScreenAnalyticsModel getScreenAnalytics() {
        // Every event from sendEvent carries this SIGN_IN screen model as its context.
        return new ScreenAnalyticsModel(ScreenAnalyticsModel.Screen.SIGN_IN);
    }

    /**
     * Called at the end of onViewCreated, once the provider callbacks are registered.
     */
    @Override
    public void onAnalyticsScreen() {
        AnalyticsNew.screen(getScreenAnalytics());
    }

    /**
     * Wraps the direction (always IN here), the provider and the status in a sign model, pairs it
     * with the SIGN_IN screen model and sends it. For example, a cancelled Facebook login yields
     * IN, FACEBOOK, ERROR.
     */
    private void sendEvent(AuthEnum auth, SignEnum type, StatusEnum status) {
        SignAnalyticsModel signAnalyticsModel = new SignAnalyticsModel(auth, type, status);
        EventAnalyticsModel eventAnalyticsModel = new EventAnalyticsModel(signAnalyticsModel, getScreenAnalytics());
        AnalyticsNew.event(eventAnalyticsModel);
    }
}
