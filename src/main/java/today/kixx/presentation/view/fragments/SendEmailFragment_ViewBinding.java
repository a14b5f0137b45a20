/*
 * Binds the email field and connects two click targets to the fragment: tvEmail runs email and
 * tvRegister runs onRegister. Each goes through a DebouncingOnClickListener, which suppresses
 * rapid repeat clicks. The clicked views are kept in fields so unbind can remove their listeners.
 * unbind also sets target to null, so a second call throws.
 */
package today.kixx.presentation.view.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import today.kixx.R;

public class SendEmailFragment_ViewBinding implements Unbinder {
  private SendEmailFragment target;

  private View emailView;
  private View registerView;

  public SendEmailFragment_ViewBinding(final SendEmailFragment target, View source) {
    this.target = target;

    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    // tvEmail is only a click target and is not stored on the fragment, so it is found without a
    // type check.
    View view = Utils.findRequiredView(source, R.id.tvEmail, "method 'email'");
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.email();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onRegister'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
  }

  @Override
  public void unbind() {
    SendEmailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;

    emailView.setOnClickListener(null);
    emailView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
