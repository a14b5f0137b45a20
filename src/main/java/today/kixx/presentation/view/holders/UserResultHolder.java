/*
 * Row holder for a user's result in a league list, with a team section that can be shown or
 * hidden. The adapter sets owner, winner and league colour, then calls setExpanded, which redraws
 * the border stroke, content background, rank badge and expand arrow from those flags. Taps on the
 * player name and the expand area go to a UserResultCallback. A ConnectionUtils is built over
 * flContainer with a no-connection layout.
 */
package today.kixx.presentation.view.holders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;
import today.kixx.presentation.view.adapters.callback.UserResultCallback;
import today.kixx.presentation.view.utils.ConnectionUtils;
import today.kixx.presentation.view.utils.ScreenUtils;

public class UserResultHolder  extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.tvUserNumber)
    public TextView tvUserNumber;

    @BindView(R.id.ivAvatar)
    public ImageView ivAvatar;

    @BindView(R.id.tvPlayerName)
    public TextView tvPlayerName;

    @BindView(R.id.tvUserRate)
    public TextView tvUserRate;

    @BindView(R.id.tvUserBet)
    public TextView tvUserBet;

    @BindView(R.id.rvFantasyPlayers)
    public RecyclerView rvFantasyPlayers;

    @BindView(R.id.flContainer)
    public FrameLayout flContainer;

    @BindView(R.id.ll_header)
    View header;

    @BindView(R.id.vBorder)
    public View vBorder;

    @BindView(R.id.flExpand)
    public View flExpand;

    @BindView(R.id.llTeam)
    public View llTeam;

    @BindView(R.id.header)
    public View llContent;

    @BindView(R.id.ivExpand)
    public ImageView ivExpand;

    private final UserResultCallback callback;

    /**
     * Starts collapsed and changes only through setExpanded, so isExpanded reports the last value
     * passed there.
     */
    private boolean expanded = false;
    /**
     * Holds a colour int, not a resource id, because setExpanded passes it straight to setStroke
     * for a collapsed owner's border. It stays 0, a fully transparent colour, until setLeagueColor
     * runs.
     */
    private int leagueColor;
    private boolean owner;
    private boolean winner = false;

    public UserResultHolder(View itemView, UserResultCallback callback) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.callback = callback;
        flExpand.setOnClickListener(this);
        tvPlayerName.setOnClickListener(this);
        // The helper is created once per holder and kept, so getConnectionUtils returns this same
        // instance on every call, across recycling.
        utils = new ConnectionUtils(flContainer, R.layout.layout_no_connection_transparent);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Reads owner, winner and leagueColor, so their setters must run before this call for new
     * values to show.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        Context context = llContent.getContext();
        // mutate() gives this view its own drawable state, so changing the stroke does not
        // recolour other views sharing that background resource. A null background skips every
        // stroke change below.
        Drawable background = vBorder.getBackground() != null ? vBorder.getBackground().mutate() : null;
        // Expanded: team section shown, 2dp red stroke whatever owner is, white content, no rank
        // background, and the arrow hidden while still keeping its space.
        if(expanded){
            llTeam.setVisibility(View.VISIBLE);
            if (background instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) background;
                gradientDrawable.setStroke(ScreenUtils.dpToPx(2), ContextCompat.getColor(context, R.color.color_red_1) );
            }
            llContent.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
            tvUserNumber.setBackground(null);
            ivExpand.setVisibility(View.INVISIBLE);
        }
        else {
            // GONE removes the team section from layout, so the collapsed row shrinks instead of
            // leaving a blank gap.
            llTeam.setVisibility(View.GONE);
            // A collapsed owner's border uses the league colour; everyone else gets the red
            // stroke.
            if(owner){
                if (background instanceof GradientDrawable) {
                    GradientDrawable gradientDrawable = (GradientDrawable) background;
                    gradientDrawable.setStroke(ScreenUtils.dpToPx(2), leagueColor );
                }
            }else {
                if (background instanceof GradientDrawable) {
                    GradientDrawable gradientDrawable = (GradientDrawable) background;
                    gradientDrawable.setStroke(ScreenUtils.dpToPx(2), ContextCompat.getColor(context, R.color.color_red_1) );
                }
            }

            llContent.setBackgroundColor(ContextCompat.getColor(context, R.color.gray));
            // The green rank badge appears only while collapsed; expanding always clears it.
            if(winner){
                tvUserNumber.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
            }else {
                tvUserNumber.setBackground(null);
            }

            ivExpand.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes effect on the next setExpanded(false) call, not immediately.
     */
    public void setWinner(boolean winner) {
        this.winner = winner;
    }

    ConnectionUtils utils;

    public ConnectionUtils getConnectionUtils() {
        return utils;
    }

    @Override
    public void onClick(View v) {
        // Name taps call onClick. Taps on flExpand, and on any other view using this listener,
        // call onCardClick.
        switch (v.getId()){
            case R.id.tvPlayerName:
                callback.onClick(this);
                break;
            case R.id.flExpand:
                callback.onCardClick(this);
                break;
            default:
                callback.onCardClick(this);
                break;
        }
    }

    /**
     * Expects an already resolved colour int, and shows only on the next collapsed redraw of an
     * owner row.
     */
    public void setLeagueColor(int leagueColor) {
        this.leagueColor = leagueColor;
    }

    /**
     * Chooses between the league colour and red for the collapsed border, applied at the next
     * setExpanded(false).
     */
    public void setOwner(boolean owner) {
        this.owner = owner;
    }
}
