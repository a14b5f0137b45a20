/*
 * Connects LoginSignupEmailFragment to its inflated layout. The constructor looks up each view by
 * id, stores it in the fragment's @BindView fields and attaches click listeners that call the
 * fragment's @OnClick methods. unbind undoes all of this. The view2131296323, view2131296640,
 * view2131296642 and view2131296535 fields hold the four clickable views only so that unbind can
 * detach their listeners.
 */
package today.kixx.presentation.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import today.kixx.R;
import today.kixx.presentation.view.ui.SNTwitterLoginButton;

public class LoginSignupEmailFragment_ViewBinding implements Unbinder {
    private LoginSignupEmailFragment target;

    private View view2131296323;

    private View view2131296640;

    private View view2131296642;

    private View view2131296535;

    /**
     * Each lookup is required: a missing id makes the lookup fail, and the quoted description
     * names the field or method in the error. btnSignup is both a bound field and a click target,
     * so it is stored twice.
     */
    public LoginSignupEmailFragment_ViewBinding(final LoginSignupEmailFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_signup, "field 'btnSignup' and method 'signup'");
        target.btnSignup = view;
        view2131296323 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
        // sign-ups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signup();
            }
        });
        target.btnLoginWithTwitter = Utils.findRequiredViewAsType(source, R.id.btn_login_twitter, "field 'btnLoginWithTwitter'", SNTwitterLoginButton.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUserName'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.tvUserNameError = Utils.findRequiredViewAsType(source, R.id.tv_username_error, "field 'tvUserNameError'", TextView.class);
        target.tvEmailError = Utils.findRequiredViewAsType(source, R.id.tv_email_error, "field 'tvEmailError'", TextView.class);
        target.tvPassError = Utils.findRequiredViewAsType(source, R.id.tv_pass_error, "field 'tvPassError'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_login_vk, "method 'onVkLogin'");
        view2131296642 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVkLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_facebook, "method 'onFacebookLogin'");
        view2131296640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFacebookLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLogin'");
        view2131296535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogin();
            }
        });
    }

    /**
     * A second call throws because target is already null. Clearing the fields and listeners stops
     * the fragment and the views from holding each other after the view is destroyed.
     */
    @Override
    public void unbind() {
        LoginSignupEmailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSignup = null;
        target.btnLoginWithTwitter = null;
        target.etUserName = null;
        target.etEmail = null;
        target.etPassword = null;
        target.tvUserNameError = null;
        target.tvEmailError = null;
        target.tvPassError = null;

        view2131296323.setOnClickListener(null);
        view2131296323 = null;
        view2131296640.setOnClickListener(null);
        view2131296640 = null;
        view2131296642.setOnClickListener(null);
        view2131296642 = null;
        view2131296535.setOnClickListener(null);
        view2131296535 = null;
    }
}
