/*
 * Connects LoginSignupFragment to its inflated layout. The constructor finds the Twitter button
 * and four clickable views, and findRequiredView throws if any id is missing. Each click goes
 * through a DebouncingOnClickListener, which drops rapid repeat clicks, to the matching fragment
 * method: VK login, email sign-in, Facebook login or the login screen. The four view fields keep
 * the clickable views so unbind can remove their listeners. unbind clears target first, so a
 * second call throws IllegalStateException instead of touching views already released.
 */
package today.kixx.presentation.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import today.kixx.R;
import today.kixx.presentation.view.ui.SNTwitterLoginButton;

public class LoginSignupFragment_ViewBinding implements Unbinder {
  private LoginSignupFragment target;

  /**
   * Field names carry the view's resource id; each holds one clickable view so unbind can clear
   * its listener.
   */
  private View view2131296642;

  private View view2131296639;

  private View view2131296640;

  private View view2131296535;

  @UiThread
  public LoginSignupFragment_ViewBinding(final LoginSignupFragment target, View source) {
    this.target = target;

    View view;
    target.btnLoginWithTwitter = Utils.findRequiredViewAsType(source, R.id.twitter_login, "field 'btnLoginWithTwitter'", SNTwitterLoginButton.class);
    view = Utils.findRequiredView(source, R.id.vk_login, "method 'onVkLogin'");
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVkLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_signin, "method 'emailSignIn'");
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emailSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_login, "method 'onFacebookLogin'");
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_login, "method 'onLogin'");
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSignupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views are released, so a repeated unbind is caught by the check
    // above.
    this.target = null;

    target.btnLoginWithTwitter = null;

    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
  }
}
