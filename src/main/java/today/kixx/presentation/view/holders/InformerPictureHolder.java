/*
 * View holder for a picture informer item holding a content view, an image and a button text.
 * After binding, only the button gets the debouncing listener. That listener's handler passes this
 * holder to the callback's onLinkClick.
 */
package today.kixx.presentation.view.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;
import today.kixx.presentation.view.adapters.callback.InformerCallback;
import today.kixx.presentation.view.listeners.DelayDebouncingOnClickListener;

public class InformerPictureHolder extends InformerHolder {
  /**
   * Own position field, -1 until setPos is called. It hides the base class field of the same name.
   */
  private int position = -1;

  public InformerPictureHolder(View itemView, InformerCallback callback) {
    super(itemView, callback);
    ButterKnife.bind(this, itemView);
    tvButton.setOnClickListener(debouncingOnClickListener);
  }

  @Override
  public void setPos(int pos) {
    this.position = pos;
  }

  @Override
  public int getPos() {
    return position;
  }

  @BindView(R.id.cv_content)
  public View cvContent;
  @BindView(R.id.iv_image)
  public ImageView ivImage;
  @BindView(R.id.tv_button)
  public TextView tvButton;

  private DelayDebouncingOnClickListener debouncingOnClickListener = new DelayDebouncingOnClickListener() {

    @Override
    public void doClick(View v) {
      // Dispatch is by the id of the clicked view. An id matching neither case is ignored.
      switch (v.getId()) {
        case R.id.iv_close:
          callback.onCloseClick(InformerPictureHolder.this);
          break;
        case R.id.tv_button:
          callback.onLinkClick(InformerPictureHolder.this);
          break;
        default:

      }
    }
  };
}
