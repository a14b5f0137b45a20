/*
 * Fills the row, caption, icon and dropdown fields of a SidebarMenuItemViewHolder from its row
 * view and nulls them on unbind. No listeners are attached here, because the holder sets them in
 * bind.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;
import today.kixx.presentation.view.ui.GradientTextView;

public class SidebarMenuItemViewHolder_ViewBinding implements Unbinder {
  private SidebarMenuItemViewHolder target;

  @UiThread
  public SidebarMenuItemViewHolder_ViewBinding(SidebarMenuItemViewHolder target, View source) {
    this.target = target;

    // llItem is fetched as a plain View; the other three are type-checked and throw on a mismatch.
    target.llItem = Utils.findRequiredView(source, R.id.llItem, "field 'llItem'");
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tvCaption, "field 'tvCaption'", GradientTextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.ivDropdown = Utils.findRequiredViewAsType(source, R.id.ivDropdown, "field 'ivDropdown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SidebarMenuItemViewHolder target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.tvCaption = null;
    target.ivIcon = null;
    target.ivDropdown = null;
  }
}
