/*
 * Holds the views of an informer card with an avatar, text views, a close icon and a button. The
 * close icon and the button share one debounced listener that tells the InformerCallback which was
 * tapped, passing the holder. The adapter position is stored through setPos and read back by
 * getPos, and it is -1 until set.
 */
package today.kixx.presentation.view.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import today.kixx.R;
import today.kixx.presentation.view.adapters.callback.InformerCallback;
import today.kixx.presentation.view.listeners.DelayDebouncingOnClickListener;

public class InformerBestUserHolder extends InformerHolder {
    @BindView(R.id.cv_content)
    public View cvContent;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_button)
    public TextView tvButton;
    @BindView(R.id.iv_avatar)
    public CircleImageView ivAvatar;
    @BindView(R.id.gtv_caption)
    public TextView gtvCaption;
    @BindView(R.id.tv_text)
    public TextView tvText;
    @BindView(R.id.tv_wins)
    public TextView tvWins;
    @BindView(R.id.tv_tops)
    public TextView tvTops;

    /**
     * Stays -1 until setPos runs.
     */
    private int position = -1;

    public InformerBestUserHolder(View itemView, InformerCallback callback) {
        super(itemView, callback);
        ButterKnife.bind(this, itemView);

        // The views have to be bound first, since both calls use bound fields. The listener field
        // is already set because field initializers run before the constructor body continues.
        tvButton.setOnClickListener(debouncingOnClickListener);
        ivClose.setOnClickListener(debouncingOnClickListener);
    }

    /**
     * Routes by view id: the close icon goes to onCloseClick and the button goes to onLinkClick,
     * each with this holder. Other ids do nothing.
     */
    private DelayDebouncingOnClickListener debouncingOnClickListener =
            new DelayDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    switch (v.getId()) {
                        case R.id.iv_close:

                            callback.onCloseClick(InformerBestUserHolder.this);
                            break;

                        case R.id.tv_button:

                            callback.onLinkClick(InformerBestUserHolder.this);
                            break;
                    }
                }
            };

    @Override
    public void setPos(int position) {
        this.position = position;
    }

    /**
     * Returns the last value passed to setPos, or -1 if there was none.
     */
    @Override
    public int getPos() {
        return position;
    }
}
