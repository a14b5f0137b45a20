/*
 * Connects a LoginEMailFragment to its inflated layout. The constructor looks up the Twitter
 * button, the two text fields and the login button and stores them on the fragment. It also
 * attaches click listeners that forward taps on five views to onLogin, onVkLogin, onFacebookLogin,
 * onResetPassword and onRegister. Each clickable view is kept in a field here so that unbind can
 * later remove its listener; unbind may run only once after the constructor.
 */
package today.kixx.presentation.view.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import today.kixx.R;
import today.kixx.presentation.view.ui.SNTwitterLoginButton;

public class LoginEMailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already released.
   */
  private LoginEMailFragment target;

  private View view2131296314;

  private View view2131296642;

  private View view2131296640;

  private View view2131296840;

  private View view2131296538;

  public LoginEMailFragment_ViewBinding(final LoginEMailFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // quoted text names the field or method in that error.
    target.btnLoginWithTwitter = Utils.findRequiredViewAsType(source, R.id.btn_login_twitter, "field 'btnLoginWithTwitter'", SNTwitterLoginButton.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The login button is both stored on the fragment and given a click handler, so its
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onLogin'");
    target.btnLogin = view;
    view2131296314 = view;
    // The debouncing listener drops clicks that arrive before the previous click has been handled
    // on the main thread, so a quick double tap calls onLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_vk, "method 'onVkLogin'");
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVkLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login_facebook, "method 'onFacebookLogin'");
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.restore_password, "method 'onResetPassword'");
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.registration, "method 'onRegister'");
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
  }

  @Override
  public void unbind() {
    LoginEMailFragment target = this.target;
    // A second unbind call fails here rather than working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLoginWithTwitter = null;
    target.etEmail = null;
    target.etPassword = null;
    target.btnLogin = null;

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the fragment.
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
  }
}
