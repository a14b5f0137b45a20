/*
 * Connects a LoginFragment to its inflated layout. The Twitter login button is looked up and
 * stored on the fragment. The VK, Facebook, email and registration views get click listeners that
 * call onVkLogin, onFacebookLogin, onEmailLogin and onRegister. Each clickable view is kept in a
 * field so unbind can remove its listener, and unbind may run only once.
 */
package today.kixx.presentation.view.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import today.kixx.R;
import today.kixx.presentation.view.ui.SNTwitterLoginButton;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to reject a second call.
   */
  private LoginFragment target;

  private View view2131296642;

  private View view2131296640;

  private View view2131296639;

  private View view2131296538;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Lookups throw if the id is missing or the view has the wrong type, naming the field or
    // method in the message.
    target.btnLoginWithTwitter = Utils.findRequiredViewAsType(source, R.id.btn_login_twitter, "field 'btnLoginWithTwitter'", SNTwitterLoginButton.class);
    view = Utils.findRequiredView(source, R.id.btn_login_vk, "method 'onVkLogin'");
    view2131296642 = view;
    // Debouncing drops clicks that arrive before the previous click has been handled, so one quick
    // double tap starts one VK login.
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
    view = Utils.findRequiredView(source, R.id.btn_login_email, "method 'onEmailLogin'");
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailLogin();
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
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the Twitter button is a field on the fragment; the other views are cleared below along
    // with their listeners.
    target.btnLoginWithTwitter = null;

    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
  }
}
