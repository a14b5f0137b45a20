/*
 * Connects a LicenseEventHolder to its layout. It stores the three text views in the holder and
 * attaches click listeners to the four buttons, which call the holder's onFacebook, onTwitter,
 * onVK and onOkay. The button views are kept in fields so unbind can detach those listeners as
 * well as null the holder's text view fields. unbind may run once per instance.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import today.kixx.R;

public class LicenseEventHolder_ViewBinding implements Unbinder {
  private LicenseEventHolder target;

  /**
   * Button views kept solely so unbind can remove their listeners; the holder has no fields for
   * them.
   */
  private View viewFacebook;
  private View viewTwitter;
  private View viewVK;
  private View viewOkay;

  @UiThread
  public LicenseEventHolder_ViewBinding(final LicenseEventHolder target, View source) {
    this.target = target;

    target.txtFlag = Utils.findRequiredViewAsType(source, R.id.txt_flag, "field 'txtFlag'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.txtTypeDescription = Utils.findRequiredViewAsType(source, R.id.txt_type_description, "field 'txtTypeDescription'", TextView.class);
    // One local is reused for each button: it is found by id, remembered in its field, then given
    // a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_fb, "method 'onFacebook'");
    viewFacebook = view;
    // ButterKnife's DebouncingOnClickListener ignores taps that follow an accepted tap until
    // clicks are re-enabled on the next main-thread pass, so a quick double tap calls onFacebook
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tw, "method 'onTwitter'");
    viewTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vk, "method 'onVK'");
    viewVK = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVK();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_okay, "method 'onOkay'");
    viewOkay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LicenseEventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFlag = null;
    target.txtType = null;
    target.txtTypeDescription = null;

    // Removing the listeners stops the buttons from keeping the holder reachable through the
    // anonymous listener classes.
    viewFacebook.setOnClickListener(null);
    viewFacebook = null;
    viewTwitter.setOnClickListener(null);
    viewTwitter = null;
    viewVK.setOnClickListener(null);
    viewVK = null;
    viewOkay.setOnClickListener(null);
    viewOkay = null;
  }
}
