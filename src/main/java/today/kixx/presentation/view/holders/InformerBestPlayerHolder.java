/*
 * Holds the views of a player informer card whose close icon is wired to a debounced listener.
 * That listener reports to the InformerCallback, which is inherited through the parent
 * constructor. It also keeps the adapter position given through setPos, which starts at -1 until
 * set.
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

public class InformerBestPlayerHolder extends InformerHolder {
    @BindView(R.id.cv_content)
    public View cvContent;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.iv_avatar)
    public CircleImageView ivAvatar;
    @BindView(R.id.gtv_caption)
    public TextView gtvCaption;
    @BindView(R.id.tv_text)
    public TextView tvText;
    @BindView(R.id.tv_points)
    public TextView tvPoints;

    /**
     * -1 marks a holder whose position has not been set, and getPos returns it until setPos is
     * called.
     */
    private int position = -1;

    public InformerBestPlayerHolder(View itemView, InformerCallback callback) {
        super(itemView, callback);
        ButterKnife.bind(this, itemView);

        // The listener field is initialized before this constructor body runs, so it is non-null
        // here.
        ivClose.setOnClickListener(debouncingOnClickListener);
    }

    /**
     * Dispatches by view id to the matching callback method, passing this holder. Ids not listed
     * are ignored.
     */
    private DelayDebouncingOnClickListener debouncingOnClickListener =
            new DelayDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    switch (v.getId()) {
                        case R.id.iv_close:

                            callback.onCloseClick(InformerBestPlayerHolder.this);
                            break;

                        case R.id.tv_button:

                            callback.onLinkClick(InformerBestPlayerHolder.this);
                            break;
                    }
                }
            };

    /**
     * Stores the position exactly as given, with no range check.
     */
    @Override
    public void setPos(int position) {
        this.position = position;
    }

    @Override
    public int getPos() {
        return position;
    }
}
