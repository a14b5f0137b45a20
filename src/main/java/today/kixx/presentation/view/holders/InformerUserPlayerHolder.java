/*
 * Deprecated view holder that declares five bound view fields for a player informer item. Unlike
 * the other informer holders, it takes no callback, and its only constructor is protected.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import today.kixx.R;

@Deprecated
public class InformerUserPlayerHolder extends RecyclerView.ViewHolder {
  protected InformerUserPlayerHolder() {
    super(null);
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
}
