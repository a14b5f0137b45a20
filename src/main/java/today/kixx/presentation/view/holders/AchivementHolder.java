/*
 * Holds one achievement row's sticker image and two text views; AchivementHolder_ViewBinding
 * assigns these public fields from a layout by resource id.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import today.kixx.R;

public class AchivementHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.ivSticker)
    public ImageView ivSticker;
    @BindView(R.id.tvCaption)
    public TextView tvCaption;
    @BindView(R.id.tvText)
    public TextView tvText;

    protected AchivementHolder() {
        super(null);
    }
}
