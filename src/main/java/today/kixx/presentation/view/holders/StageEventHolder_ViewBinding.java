/*
 * Fills the value texts, avatar, bar, reached-level text, dismiss text, three share icons and
 * stage label of a StageEventHolder from its row view, and nulls them on unbind. No listeners are
 * set here, because the holder attaches its own shared click listener.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class StageEventHolder_ViewBinding implements Unbinder {
  private StageEventHolder target;

  @UiThread
  public StageEventHolder_ViewBinding(StageEventHolder target, View source) {
    this.target = target;

    // Each type-checked lookup throws if the id is missing or the view has another type.
    target.tvOldValue = Utils.findRequiredViewAsType(source, R.id.tvOldValue, "field 'tvOldValue'", TextView.class);
    target.tvNewValue = Utils.findRequiredViewAsType(source, R.id.tvNewValue, "field 'tvNewValue'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    // vBar is fetched as a plain View, so any view type with that id is accepted.
    target.vBar = Utils.findRequiredView(source, R.id.vBar, "field 'vBar'");
    target.tvReachedLvl = Utils.findRequiredViewAsType(source, R.id.tvReachedLvl, "field 'tvReachedLvl'", TextView.class);
    target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tvDismiss, "field 'tvDismiss'", TextView.class);
    target.ivFacebook = Utils.findRequiredViewAsType(source, R.id.ivFacebook, "field 'ivFacebook'", ImageView.class);
    target.ivTwitter = Utils.findRequiredViewAsType(source, R.id.ivTwitter, "field 'ivTwitter'", ImageView.class);
    target.ivVK = Utils.findRequiredViewAsType(source, R.id.ivVK, "field 'ivVK'", ImageView.class);
    // gtvStage is checked only as a TextView, so a subclass such as a gradient text view also
    // passes.
    target.gtvStage = Utils.findRequiredViewAsType(source, R.id.gtvStage, "field 'gtvStage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StageEventHolder target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's listener stays attached to its views; only the field references are cleared
    // here.
    target.tvOldValue = null;
    target.tvNewValue = null;
    target.ivAvatar = null;
    target.vBar = null;
    target.tvReachedLvl = null;
    target.tvDismiss = null;
    target.ivFacebook = null;
    target.ivTwitter = null;
    target.ivVK = null;
    target.gtvStage = null;
  }
}
