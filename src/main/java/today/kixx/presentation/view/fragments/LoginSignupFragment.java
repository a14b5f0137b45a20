/*
 * Runs the sign-up screen, which offers VK, Facebook and Twitter sign-in and links to email
 * sign-in and to the login screen. Each social button starts that SDK's flow and records an
 * ATTEMPT event. The provider's reply comes back through onActivityResult, which hands it to the
 * VK callback, the Twitter button and the Facebook CallbackManager. Their success handlers pass
 * the tokens to authPresenter and show the progress dialog. The presenters answer through the
 * AuthView and SignupView methods: success stores the user, sets the first-login flag, sends a
 * push tag and replaces the activity with the league list, while errors dismiss both dialogs.
 * Injection in onCreate must come before onViewCreated, which builds the dialogs and callbacks
 * that onActivityResult later uses.
 */
package today.kixx.presentation.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import today.kixx.presentation.view.activities.SignupActivity;
import today.kixx.presentation.view.ui.SNTwitterLoginButton;
import today.kixx.presentation.view.utils.SPUtils;

public class LoginSignupFragment extends BaseFragment implements AuthView, SignupView {

    /**
     * Non-cancelable progress dialog shown while a social token is being exchanged; onAuth and
     * every error callback except onError(String) dismiss it.
     */
    private MaterialDialog dialog;

    /**
     * Second non-cancelable progress dialog; onSignup and the error callbacks dismiss it alongside
     * dialog.
     */
    private MaterialDialog dialogSign;

    /**
     * Twitter SDK button that runs its own login on click; it only receives results because
     * onActivityResult forwards them to it.
     */
    @BindView(R.id.twitter_login)
    SNTwitterLoginButton btnLoginWithTwitter;

    /**
     * Collects Facebook login results; created in onViewCreated, so onActivityResult can only use
     * it once the view exists.
     */
    private CallbackManager callbackManager;

    /**
     * Used to set the first-login flag after a successful sign-up or social auth.
     */
    private SPUtils spUtils;

    /**
     * Handle returned by ButterKnife.bind and released in onDestroyView, so the fragment does not
     * keep view references after its view is gone.
     */
    private Unbinder unbinder;

    /**
     * Filled by userComponent.inject in onCreate, then given this fragment as its view in
     * onViewCreated.
     */
    @Inject
    SignupPresenter signupPresenter;


    @Inject
    AuthPresenter authPresenter;

    /**
     * Asks VK for wall and photos access; the answer arrives in onActivityResult and goes to
     * callback. The ATTEMPT event is recorded even when there is no activity and no login was
     * started.
     */
    @OnClick(R.id.vk_login)
    public void onVkLogin() {
        if (getActivity() != null)
            VKSdk.login(getActivity(), VKScope.WALL, VKScope.PHOTOS);

        SignAnalyticsModel signAnalyticsModel = new SignAnalyticsModel(AuthEnum.UP, SignEnum.VK, StatusEnum.ATTEMPT);
        EventAnalyticsModel eventAnalyticsModel = new EventAnalyticsModel(signAnalyticsModel, getScreenAnalytics());
        AnalyticsNew.event(eventAnalyticsModel);
    }

    @OnClick(R.id.email_signin)
    void emailSignIn() {
        // The cast requires the host to be SignupActivity; any other host would throw
        // ClassCastException.
        if (getActivity() != null)
            ((SignupActivity) getActivity()).onEmailSignIn();
    }

    @OnClick(R.id.facebook_login)
    public void onFacebookLogin() {

        // Passing the fragment rather than its activity sends the Facebook result to this
        // fragment's onActivityResult, where callbackManager picks it up.
        LoginManager.getInstance().logInWithReadPermissions
                (LoginSignupFragment.this,
                        Arrays.asList("public_profile", "user_friends"));

        SignAnalyticsModel signAnalyticsModel = new SignAnalyticsModel(AuthEnum.UP, SignEnum.FACEBOOK, StatusEnum.ATTEMPT);
        EventAnalyticsModel eventAnalyticsModel = new EventAnalyticsModel(signAnalyticsModel, getScreenAnalytics());
        AnalyticsNew.event(eventAnalyticsModel);

    }


    /**
     * Opens the login screen and finishes this activity, so Back does not return to sign-up.
     */
    @OnClick(R.id.button_login)
    public void onLogin() {

        if (getActivity() == null) return;

        Intent intent = new Intent(getActivity(), AuthActivity.class);
        startActivity(intent);

        getActivity().finish();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; ButterKnife then fills btnLoginWithTwitter
        // and wires the four click handlers.
        View view = inflater.inflate(2131427421, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against a view that was never bound, for example when onCreateView did not
        // complete.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds the user component from the application and activity modules; inject fills both
        // presenters, and onViewCreated depends on that.
        UserComponent userComponent = DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();

        userComponent.inject(this);
    }

    /**
     * VK result handler given to VKSdk.onActivityResult. On success the VK access token goes to
     * authPresenter, and the progress dialog stays up until onAuth or an error callback dismisses
     * it.
     */
    VKCallback<VKAccessToken> callback = new VKCallback<VKAccessToken>() {
        @Override
        public void onResult(VKAccessToken res) {

            authPresenter.authWithVk(res.accessToken);
            dialog.show();

            SignAnalyticsModel signAnalyticsModel = new SignAnalyticsModel(AuthEnum.UP, SignEnum.VK, StatusEnum.SUCCESS);
            EventAnalyticsModel eventAnalyticsModel = new EventAnalyticsModel(signAnalyticsModel, getScreenAnalytics());
            AnalyticsNew.event(eventAnalyticsModel);
        }

        // Logs and records an ERROR event only; no dialog was shown yet, so there is none to
        // dismiss.
        @Override
        public void onError(VKError error) {

            if (error != null)
                Timber.tag("AppLog").d(error.toString());

            SignAnalyticsModel signAnalyticsModel = new SignAnalyticsModel(AuthEnum.UP, SignEnum.VK, StatusEnum.ERROR);
            EventAnalyticsModel eventAnalyticsModel = new EventAnalyticsModel(signAnalyticsModel, getScreenAnalytics());
            AnalyticsNew.event(eventAnalyticsModel);

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // VKSdk returns true when it consumed a VK request and called callback; only otherwise
        // does the superclass see the result.
        if (!VKSdk.onActivityResult(requestCode, resultCode, data, callback))

            super.onActivityResult(requestCode, resultCode, data);

        // The Twitter button and the Facebook manager are offered every result, whatever VKSdk
        // returned.
        btnLoginWithTwitter.onActivityResult(requestCode, resultCode, data);

        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Presenters get their view here, after injection in onCreate, so their replies can reach
        // the callbacks below.
        signupPresenter.setView(this);
        authPresenter.setView(this);

        // Both dialogs are built only while attached to an activity; they differ only in their
        // content string.
        if (getActivity() != null) {
            dialog = new MaterialDialog.Builder(getActivity())
                    .progress(true, 0)
                    .cancelable(false)
                    .content(2131755066)
                    .build();

            dialogSign = new MaterialDialog.Builder(getActivity())
                    .progress(true, 0)
                    .cancelable(false)
                    .content(2131755136)
                    .build();

        }

        spUtils = new SPUtils(getActivity());

        // On success the session's secret is passed before its token, which is the order
        // authWithTwitter takes.
        btnLoginWithTwitter.setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> response) {

                Timber.tag("Twitter").d(String.valueOf(response.data));

                authPresenter.authWithTwitter(response.data.getAuthToken().secret, response.data.getAuthToken().token);
                dialog.show();

                SignAnalyticsModel signAnalyticsModel = new SignAnalyticsModel(AuthEnum.UP, SignEnum.TWITTER, StatusEnum.SUCCESS);
                EventAnalyticsModel eventAnalyticsModel = new EventAnalyticsModel(signAnalyticsModel, getScreenAnalytics());
                AnalyticsNew.event(eventAnalyticsModel);
            }

            @Override
            public void failure(TwitterException keyError) {
                Timber.tag("Twitter").e(keyError.toString());

                SignAnalyticsModel signAnalyticsModel = new SignAnalyticsModel(AuthEnum.UP, SignEnum.TWITTER, StatusEnum.ERROR);
                EventAnalyticsModel eventAnalyticsModel = new EventAnalyticsModel(signAnalyticsModel, getScreenAnalytics());
                AnalyticsNew.event(eventAnalyticsModel);


            }
        });

        // The manager is created and registered with LoginManager here, so Facebook results
        // forwarded from onActivityResult reach the callback below.
        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                Timber.tag("Facebook").d(String.valueOf(loginResult.getAccessToken()));

                authPresenter.authWithFacebook(loginResult.getAccessToken().getToken());
                dialog.show();

                SignAnalyticsModel signAnalyticsModel = new SignAnalyticsModel(AuthEnum.UP, SignEnum.FACEBOOK, StatusEnum.SUCCESS);
                EventAnalyticsModel eventAnalyticsModel = new EventAnalyticsModel(signAnalyticsModel, getScreenAnalytics());
                AnalyticsNew.event(eventAnalyticsModel);
            }

            @Override
            public void onCancel() {
                // A cancelled login is recorded with the same ERROR status as a failed one.
                Timber.tag("Facebook").d("Cancel");

                SignAnalyticsModel signAnalyticsModel = new SignAnalyticsModel(AuthEnum.UP, SignEnum.FACEBOOK, StatusEnum.ERROR);
                EventAnalyticsModel eventAnalyticsModel = new EventAnalyticsModel(signAnalyticsModel, getScreenAnalytics());
                AnalyticsNew.event(eventAnalyticsModel);
            }

            @Override
            public void onError(FacebookException exception) {

                Timber.tag("Facebook").e("Error %s", exception.toString());

                SignAnalyticsModel signAnalyticsModel = new SignAnalyticsModel(AuthEnum.UP, SignEnum.FACEBOOK, StatusEnum.ERROR);
                EventAnalyticsModel eventAnalyticsModel = new EventAnalyticsModel(signAnalyticsModel, getScreenAnalytics());
                AnalyticsNew.event(eventAnalyticsModel);
            }
        });

        // Records the SIGN_UP screen each time the view is created.
        onAnalyticsScreen();

    }


    /**
     * email sign
     *
     * @param user
     */

    @Override
    public void onSignup(UserModel user) {

        // Email sign-up success: stores the user id and model in App, marks first login, sets
        // result code 3 on the activity, tags the push user with the id, then opens the league
        // list.
        Timber.tag("Result ").d(user.toString());

        App.getInstance().setUserId(user.id);
        App.getInstance().setUser(user);

        spUtils.setFirstLogin(true);

        // The activity that started this screen receives result code 3 once this one finishes.
        if (getActivity() != null)
            getActivity().setResult(3);

        OneSignal.sendTag("user_id", String.valueOf(user.id));

        dialogSign.dismiss();

        // Everything above runs even when detached; only the navigation needs an activity.
        if (getActivity() == null) return;

        startActivity(new Intent(getActivity(), LeagueListActivity.class));

        getActivity().finish();
    }

    @Override
    public void onSignUpError(List<ErrorApiResponse> errors) {
        // Dismisses both dialogs because either sign-up or social auth may be in progress.
        dialogSign.dismiss();
        dialog.dismiss();
        // Shows only the first error's message; get(0) throws if the list is empty.
        message(errors.get(0).message);
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onError(String error, String userStatus) {
        // The message is shown before both dialogs are dismissed; userStatus is not used.
        message(error);
        dialogSign.dismiss();
        dialog.dismiss();
    }

    @Override
    public void onInternalError() {
        // Internal and connection failures only dismiss both dialogs and show no message.
        dialog.dismiss();
        dialogSign.dismiss();
    }

    @Override
    public void onConnectionError() {
        dialog.dismiss();
        dialogSign.dismiss();
    }

    /**
     * social auth
     *
     * @param model
     */

    @Override
    public void onAuth(UserModel model, String userStatus) {

        // Social-auth success follows the same steps as onSignup, but dismisses dialog, the one
        // the social callbacks showed; userStatus is not used.
        Timber.tag("Result ").d(model.toString());

        App.getInstance().setUserId(model.id);
        App.getInstance().setUser(model);

        spUtils.setFirstLogin(true);

        if (getActivity() != null)
            getActivity().setResult(3);

        OneSignal.sendTag("user_id", String.valueOf(model.id));

        dialog.dismiss();
        if (getActivity() == null) return;
        startActivity(new Intent(getActivity(), LeagueListActivity.class));
        getActivity().finish();

    }

    @Override
    public void onAnalyticsScreen() {
        AnalyticsNew.screen(getScreenAnalytics());
    }

    @Override
    public ScreenAnalyticsModel getScreenAnalytics() {
        // The same SIGN_UP screen is reported for every event this fragment records.
        return new ScreenAnalyticsModel(ScreenAnalyticsModel.Screen.SIGN_UP);
    }
}
