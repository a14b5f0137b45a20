/*
 * Base view holder for informer items. It keeps the click callback given at construction and an
 * item position, which is -1 until setPos() is called. Subclasses read callback from their click
 * handlers.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import today.kixx.presentation.view.adapters.callback.InformerCallback;

public class InformerHolder extends RecyclerView.ViewHolder {
  protected int position = -1;
  protected final InformerCallback callback;

  public InformerHolder(View itemView, InformerCallback callback) {
    super(itemView);
    this.callback = callback;
  }


  public void setPos(int pos) {
    position = pos;
  }

  public int getPos() {
    return position;
  }
}
