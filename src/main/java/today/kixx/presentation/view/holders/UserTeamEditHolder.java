/*
 * Row holder with tvEdit and tvAbodone buttons. Both buttons share one
 * DelayDebouncingOnClickListener, whose doClick picks the UserTeamEditCallback method by view id
 * and passes this holder along. The holder's own onClick stays empty, since neither button is
 * wired to it.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;
import today.kixx.presentation.view.adapters.callback.UserTeamEditCallback;
import today.kixx.presentation.view.listeners.DelayDebouncingOnClickListener;

public class UserTeamEditHolder  extends BaseHolder{
    @BindView(R.id.tv_edit)
    public AppCompatButton tvEdit;
    @BindView(R.id.tv_abodone)
    public AppCompatButton tvAbodone;

    /**
     * Created during field initialization, so it already exists when the constructor body wires
     * the buttons.
     */
    private DelayDebouncingOnClickListener debouncingOnClickListener = new DelayDebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            switch (v.getId()){
                case R.id.tv_edit:
                    ((UserTeamEditCallback)callback).onEditClick(UserTeamEditHolder.this);
                    break;
                case R.id.tv_abodone:
                    ((UserTeamEditCallback)callback).onAbondoneClick(UserTeamEditHolder.this);
                    break;
            }
        }
    };

    public UserTeamEditHolder(View itemView, UserTeamEditCallback callback) {
        super(itemView, callback);
        ButterKnife.bind(this, itemView);

        tvEdit.setOnClickListener(debouncingOnClickListener);

        tvAbodone.setOnClickListener(debouncingOnClickListener);

    }

    @Override
    public void onClick(View v) {
    }
}
