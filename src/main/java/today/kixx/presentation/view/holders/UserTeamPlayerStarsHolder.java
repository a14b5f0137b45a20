/*
 * Player row that adds a StarsView rating to the common player views. Binding happens in the
 * inherited constructor, which resolves UserTeamPlayerStarsHolder_ViewBinding for this class.
 */
package today.kixx.presentation.view.holders;

import android.annotation.SuppressLint;
import android.view.View;

import butterknife.BindView;

import today.kixx.R;
import today.kixx.presentation.view.ui.StarsView;

@SuppressLint("ResourceType")
public class UserTeamPlayerStarsHolder extends UserTeamPlayerCommonHolder {

    @BindView(R.id.lt_rating)
    public StarsView ltRating;

    public UserTeamPlayerStarsHolder(View itemView) {
        super(itemView);
    }

}
