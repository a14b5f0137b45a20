/*
 * Collects an email address for password restore, checks it loosely, sends it through the
 * presenter and reports the outcome. onCreate injects dependencies, and onViewCreated attaches the
 * presenter and builds the progress dialog. email shows that dialog before sending, and each
 * presenter callback dismisses it. A successful send shows the message and closes the activity, an
 * error shows its message and keeps the screen open, and internal or connection errors only
 * dismiss the dialog. The screen view and the restore tap are reported to analytics.
 */
package today.kixx.presentation.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import today.kixx.R;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.event.SimpleEventAnalyticsModel;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.presentation.di.components.DaggerUserComponent;
import today.kixx.presentation.di.components.UserComponent;
import today.kixx.presentation.presenter.SendEmailPresenter;
import today.kixx.presentation.view.SendEmailView;
import today.kixx.presentation.view.activities.AuthActivity;

public class SendEmailFragment extends BaseFragment implements SendEmailView {

    @BindView(R.id.etEmail) EditText etEmail;
    private MaterialDialog dialog;
    /**
     * Assigned by SendEmailFragment_MembersInjector; it must be set before onViewCreated calls
     * setView.
     */
    SendEmailPresenter sendEmailPresenter;

    @OnClick(R.id.tvEmail)
    public void email() {
        // Only an address that passes shows the dialog, sends and logs the event; one that fails
        // just gets the error icon from validateEmail. The dialog exists only after onViewCreated
        // has run.
        if(validateEmail()) {
            dialog.show();
            sendEmailPresenter.email(etEmail.getText().toString());

            SimpleEventAnalyticsModel eventAnalyticsModel = new
                    SimpleEventAnalyticsModel(SimpleEventAnalyticsModel.Type.SIGN, "password_restore", getScreenAnalytics());
            AnalyticsNew.event(eventAnalyticsModel);
        }
    }

    @OnClick(R.id.tvRegister)
    public void onRegister() {
        Intent intent = new Intent(getActivity(), AuthActivity.class);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_send_email, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter's view and the dialog are set up here rather than in onCreate; email and
        // the presenter callbacks use dialog, so they depend on this having run.
        sendEmailPresenter.setView(this);
        dialog = new MaterialDialog.Builder(getActivity())
                .progress(true, 0)
                .content(R.string.waiting)
                .build();

        onAnalyticsScreen();

    }

    @Override
    public void onSendEmail(String message) {
        dialog.dismiss();
        // The dialog is dismissed first. If the fragment has been detached, getActivity is null
        // and both the message and finish are skipped.
        if (getActivity() == null) {
            return;
        }
        message(message);
        getActivity().finish();
    }

    @Override
    public void onError(String message) {
        dialog.dismiss();
        message(message);
    }

    @Override
    public void onInternalError() {
        dialog.dismiss();
    }

    @Override
    public void onConnectionError() {
        dialog.dismiss();
    }

    private boolean validateEmail() {
        boolean flag = false;
        if(etEmail.getText().toString().trim().length() == 0
                || !etEmail.getText().toString().contains("@")
                || !etEmail.getText().toString().contains(".")) {
            etEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.ic_error_mini, 0);
        } else {
            etEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            flag = true;
        }

        return flag;
    }

    @Override
    public void onAnalyticsScreen() {
        AnalyticsNew.screen(getScreenAnalytics());
    }

    @Override
    public ScreenAnalyticsModel getScreenAnalytics() {
        return new ScreenAnalyticsModel(ScreenAnalyticsModel.Screen.SIGN_IN_RESTORE);
    }
}
