package today.kixx.presentation.view.holders;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import today.kixx.presentation.view.adapters.callback.ProfileCallback;
import today.kixx.presentation.view.ui.GradientTextView;
import today.kixx.presentation.view.ui.progress.CircularProgress;
import today.kixx.presentation.view.utils.ButterKnifeUtils;

public class SidebarHeaderViewHolder extends ParentViewHolder {

    /**
     * This group is shown only in the ACTIVATE state.
     */
    @BindViews
    List<View> activateStateViews;

    @BindView
    public AppCompatButton btnActivate;

    @BindView
    public AppCompatButton btnPlus;

    @BindView
    public CircleImageView ivAvatar;
    @BindView
    public FrameLayout ltLicense;
    /**
     * This group is shown only in the MONEY state.
     */
    @BindViews
    List<View> moneyStateViews;

    @BindView
    public CircularProgress pvPercents;

    @BindView
    public View top;
    @BindView
    public TextView tvActivateInfo;
    @BindView
    public TextView tvBonusAccLabel;
    @BindView
    public TextView tvBonusAccMoney;
    @BindView
    public TextView tvLevel;
    @BindView
    public TextView tvMainAccLabel;
    @BindView
    public TextView tvMainAccMoney;
    @BindView
    public TextView tvMoney;
    @BindView
    public GradientTextView tvRealMoney;
    @BindView
    public TextView tvTitleLevel;
    @BindView
    public TextView tvTitleXP;
    @BindView
    public TextView tvUserName;
    @BindView
    public TextView tvXP;

    @BindView
    public TextView txtLicense;

    public SidebarHeaderViewHolder(View itemView, ProfileCallback callback) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // top and tvUserName both open the profile. The lambdas read callback at click time, so a
        // null callback fails only when tapped.
        top.setOnClickListener(v -> callback.onProfileClick());
        tvUserName.setOnClickListener(v -> callback.onProfileClick());
        ltLicense.setOnClickListener(v -> callback.onLicenseClick());
    }

    /**
     * A null state throws NullPointerException at the switch.
     */
    public void setHolderState(StateEnum state) {

        switch (state){
            // Every case sets both groups, so a state change never leaves the previous group's
            // visibility in place.
            case DEFAULT:
                ButterKnife.apply(moneyStateViews, ButterKnifeUtils.SET_VISIBILITY, false);
                ButterKnife.apply(activateStateViews, ButterKnifeUtils.SET_VISIBILITY, false);
                break;
            case MONEY:
                ButterKnife.apply(moneyStateViews, ButterKnifeUtils.SET_VISIBILITY, true);
                ButterKnife.apply(activateStateViews, ButterKnifeUtils.SET_VISIBILITY, false);
                break;
            case ACTIVATE:
                ButterKnife.apply(moneyStateViews, ButterKnifeUtils.SET_VISIBILITY, false);
                ButterKnife.apply(activateStateViews, ButterKnifeUtils.SET_VISIBILITY, true);
                break;
        }
    }

    public enum StateEnum {
        DEFAULT(),
        MONEY(),
        ACTIVATE()
    }
}
