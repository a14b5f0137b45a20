/*
 * Looks up the ivSticker image view in the row and stores it on a StickerHolder. Unbind nulls it
 * and clears the target, so the binding cannot be cleared twice.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class StickerHolder_ViewBinding implements Unbinder {
  private StickerHolder target;

  @UiThread
  public StickerHolder_ViewBinding(StickerHolder target, View source) {
    this.target = target;

    // Throws if the row has no ivSticker view or if that view is not an ImageView.
    target.ivSticker = Utils.findRequiredViewAsType(source, R.id.ivSticker, "field 'ivSticker'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSticker = null;
  }
}
