/*
 * Row holder with one create button: it registers itself as that button's click listener and hands
 * each click to the UserTeamCreateCallback given to the constructor, passing itself as the
 * argument.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;
import today.kixx.presentation.view.adapters.callback.UserTeamCreateCallback;

public class UserTeamCreateHolder  extends BaseHolder{
    @BindView(R.id.tv_create)
    public AppCompatButton tvCreate;

    public UserTeamCreateHolder(View itemView, UserTeamCreateCallback callback) {
        super(itemView, callback);
        ButterKnife.bind(this, itemView);

        tvCreate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views other than tv_create match no case and are ignored.
        switch (v.getId()){
            case R.id.tv_create:
                ((UserTeamCreateCallback)callback).onCreateClick(this);
                break;
        }
    }
}
