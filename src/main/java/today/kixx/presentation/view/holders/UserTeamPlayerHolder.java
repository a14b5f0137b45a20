/*
 * Player row that adds info, container, points and events views to the common player views. It
 * does not call ButterKnife.bind itself, because the inherited constructor already binds these
 * fields through UserTeamPlayerHolder_ViewBinding.
 */
package today.kixx.presentation.view.holders;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import today.kixx.R;

@SuppressLint("ResourceType")
public class UserTeamPlayerHolder extends UserTeamPlayerCommonHolder {

    @BindView(R.id.ll_info)
    public View llInfo;
    @BindView(R.id.lt_container)
    public ViewGroup ltContainer;
    @BindView(R.id.tv_points)
    public TextView tvPoints;
    @BindView(R.id.ll_events)
    public LinearLayout llEvents;
    @BindView(R.id.tv_events)
    public TextView tvEvents;

    public UserTeamPlayerHolder(View itemView) {
        super(itemView);
    }
}
