/*
 * Connects an EmailEventHolder to its layout: five views are assigned to holder fields, and three
 * views get debounced listeners calling onSubscribe, onLater and onOk. Each clickable view is also
 * stored here so unbind can detach its listener after nulling the holder's fields; a second unbind
 * throws.
 */
package today.kixx.presentation.view.holders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import today.kixx.R;

public class EmailEventHolder_ViewBinding implements Unbinder {
  private EmailEventHolder target;

  /**
   * These three references exist only for unbind; the holder keeps btnSubscribe itself but not the
   * other two.
   */
  private View btnSubscribeView;
  private View onLaterView;
  private View onOkView;

  public EmailEventHolder_ViewBinding(final EmailEventHolder target, View source) {
    this.target = target;

    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.ltRequest = Utils.findRequiredViewAsType(source, R.id.ltRequest, "field 'ltRequest'", LinearLayout.class);
    target.ltResponse = Utils.findRequiredViewAsType(source, R.id.ltResponse, "field 'ltResponse'", LinearLayout.class);
    // btnSubscribe is both a field and a click target, so it is looked up once, cast for the
    // field, and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.btnSubscribe, "field 'btnSubscribe' and method 'onSubscribe'");
    target.btnSubscribe = Utils.castView(view, R.id.btnSubscribe, "field 'btnSubscribe'", Button.class);
    btnSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribe();
      }
    });
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
    // The same local is reused for each click target; this lookup is required and throws if the
    // source lacks that id.
    view = Utils.findRequiredView(source, 2131296941, "method 'onLater'");
    onLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLater();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onOk'");
    onOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOk();
      }
    });
  }

  @Override
  public void unbind() {
    EmailEventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.ltRequest = null;
    target.ltResponse = null;
    target.btnSubscribe = null;
    target.txtEmail = null;

    // Listeners are removed so the views no longer call into the cleared holder.
    btnSubscribeView.setOnClickListener(null);
    btnSubscribeView = null;
    onLaterView.setOnClickListener(null);
    onLaterView = null;
    onOkView.setOnClickListener(null);
    onOkView = null;
  }
}
