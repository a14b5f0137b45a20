/*
 * Connects a RewardEventHolder row to its views: it fills the sticker, caption, month and
 * win-message fields and wires the close, Facebook, Twitter and VK buttons to the matching holder
 * methods. Each button view is kept in its own field so that unbind can remove its listener.
 * Unbind nulls the holder fields, detaches the four listeners and may run only once.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import today.kixx.R;

public class RewardEventHolder_ViewBinding implements Unbinder {
  private RewardEventHolder target;

  private View view2131296317;

  private View view2131296474;

  private View view2131296486;

  private View view2131296489;

  @UiThread
  public RewardEventHolder_ViewBinding(final RewardEventHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has a different type, so a layout
    // mismatch fails when the row is created.
    target.imgSticker = Utils.findRequiredViewAsType(source, R.id.imgSticker, "field 'imgSticker'", ImageView.class);
    target.txtCaption = Utils.findRequiredViewAsType(source, R.id.txtCaption, "field 'txtCaption'", TextView.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txtMonth, "field 'txtMonth'", TextView.class);
    target.txtWinMessage = Utils.findRequiredViewAsType(source, R.id.txtWinMessage, "field 'txtWinMessage'", TextView.class);
    // The shared local view is reused for each button; its value is copied into a field before
    // being overwritten.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onDismiss'");
    view2131296317 = view;
    // DebouncingOnClickListener drops clicks until its posted re-enable runs, so a double tap on
    // close calls onDismiss once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFacebook, "method 'onFacebook'");
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTwitter, "method 'onTwitter'");
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVk, "method 'onVK'");
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVK();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardEventHolder target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSticker = null;
    target.txtCaption = null;
    target.txtMonth = null;
    target.txtWinMessage = null;

    // Listeners are cleared before the fields are dropped, so the buttons stop calling into the
    // released holder.
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
  }
}
