/*
 * View holder for a text informer item with a caption, a text, a close image and a button. The
 * button and the close image share one debouncing listener. Its handler tells them apart by view
 * id and forwards this holder to the callback as a link click or a close click.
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

public class InformerTextHolder extends InformerHolder {
  /**
   * Own position field, -1 until setPos is called. It hides the one in InformerHolder.
   */
  private int position = -1;

  public InformerTextHolder(View itemView, InformerCallback callback) {
    super(itemView, callback);
    ButterKnife.bind(this, itemView);
    // Both views must be bound first. Before ButterKnife.bind runs they are null, and this call
    // would throw.
    tvButton.setOnClickListener(debouncingOnClickListener);
    ivClose.setOnClickListener(debouncingOnClickListener);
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
  @BindView(R.id.iv_close)
  public ImageView ivClose;
  @BindView(R.id.gtv_caption)
  public TextView gtvCaption;
  @BindView(R.id.tv_text)
  public TextView tvText;
  @BindView(R.id.tv_button)
  public TextView tvButton;

  private DelayDebouncingOnClickListener debouncingOnClickListener = new DelayDebouncingOnClickListener() {

    @Override
    public void doClick(View v) {
      // Example: a tap on the close image carries id iv_close, so onCloseClick runs. A tap on the
      // button carries tv_button and runs onLinkClick.
      switch (v.getId()) {
        case R.id.iv_close:
          callback.onCloseClick(InformerTextHolder.this);
          break;
        case R.id.tv_button:
          callback.onLinkClick(InformerTextHolder.this);
          break;
        default:

      }
    }
  };
}
