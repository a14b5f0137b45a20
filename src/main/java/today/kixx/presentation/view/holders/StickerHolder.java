/*
 * Keeps the single sticker ImageView of a RecyclerView row, bound once in the constructor so the
 * adapter can set a new image each time the row is reused.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;

public class StickerHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.ivSticker)
    public ImageView ivSticker;
    public StickerHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }
}
