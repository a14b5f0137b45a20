/*
 * Binds a TourActivity to its layout. The constructor looks up the sign-in button and the
 * background image in the given root view, stores them in the activity's fields and makes a tap on
 * the button call signIn(). unbind() later clears those fields and the click listener so the
 * activity is no longer referenced.
 */
package today.kixx.presentation.view.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import today.kixx.R;

public class TourActivity_ViewBinding implements Unbinder {
  private TourActivity target;

  private View btnSignInView;

  public TourActivity_ViewBinding(final TourActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'signIn'");
    target.btnSignIn = view;
    btnSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    TourActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSignIn = null;
    target.ivBackground = null;

    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
  }
}
