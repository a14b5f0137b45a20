/*
 * View holder for a news informer item with a caption, a text and a flexbox of players. It binds
 * its views, then routes taps on the close image through a debouncing listener to the shared
 * callback. It passes itself along, so the receiver can read its position.
 */
package today.kixx.presentation.view.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;

import today.kixx.R;
import today.kixx.presentation.view.adapters.callback.InformerCallback;
import today.kixx.presentation.view.listeners.DelayDebouncingOnClickListener;

public class InformerNewsHolder extends InformerHolder {
  /**
   * setPos and getPos below read and write this field, not the one declared in InformerHolder,
   * which stays -1.
   */
  private int position = -1;

  public InformerNewsHolder(View itemView, InformerCallback callback) {
    super(itemView, callback);
    ButterKnife.bind(this, itemView);
    // The listener field is already set at this point, because field initializers run after
    // super() returns and before this body.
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
  @BindView(R.id.fl_players)
  public FlexboxLayout flPlayers;

  private DelayDebouncingOnClickListener debouncingOnClickListener = new DelayDebouncingOnClickListener() {

    @Override
    public void doClick(View v) {
      // Dispatch is by the id of the clicked view. A tap on iv_close calls onCloseClick, and an id
      // that matches neither case is ignored.
      switch (v.getId()) {
        case R.id.iv_close:
          callback.onCloseClick(InformerNewsHolder.this);
          break;
        case R.id.tv_button:
          callback.onLinkClick(InformerNewsHolder.this);
          break;
        default:

      }
    }
  };
}
