/*
 * Row holder for a user entry that binds the avatar, the player name and a header view. Taps on
 * the header are reported to a UserCallback with this holder.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;
import today.kixx.presentation.view.adapters.callback.UserCallback;

public class UserHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.ivAvatar)
    public ImageView ivAvatar;
    @BindView(R.id.tvPlayerName)
    public TextView tvPlayerName;

    @BindView(R.id.header)
    View header;
    private final UserCallback callback;

    public UserHolder(View itemView, UserCallback callback) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.callback = callback;

        // header is the only view registered with this listener, so clicks arrive with the header
        // id and call onCardClick. The default branch, which calls onClick, runs only for some
        // other view registered with this holder.
        header.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.header:
                callback.onCardClick(this);
                break;
            default:
                callback.onClick(this);
        }
    }
}
