/*
 * Holds the expandable sidebar header, which shows avatar, name, level, XP, money fields and a
 * license block. The constructor binds every view and sends clicks on the top area or the user
 * name to onProfileClick and clicks on the license block to onLicenseClick. setHolderState
 * switches between two view groups: a money group (balances and the plus button) and an activate
 * group (activation info and button). The caller picks the state; the holder never changes it
 * itself.
 */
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

import today.kixx.R;
import today.kixx.presentation.view.adapters.callback.ProfileCallback;
import today.kixx.presentation.view.ui.GradientTextView;
import today.kixx.presentation.view.ui.progress.CircularProgress;
import today.kixx.presentation.view.utils.ButterKnifeUtils;

public class SidebarHeaderViewHolder extends ParentViewHolder {

    /**
     * btnActivate and tvActivateInfo are both in this group and are also bound singly below, so
     * they can be reached both ways.
     */
    @BindViews({R.id.tvActivateInfo, R.id.btnActivate})
    List<View> activateStateViews;

    @BindView(R.id.btnActivate)
    public AppCompatButton btnActivate;

    @BindView(R.id.btnPlus)
    public AppCompatButton btnPlus;

    @BindView(R.id.imgAvatar)
    public CircleImageView ivAvatar;
    @BindView(R.id.ltLicense)
    public FrameLayout ltLicense;
    /**
     * btnPlus belongs to the money group, so its visibility follows the money state together with
     * the balance texts.
     */
    @BindViews({R.id.tvRealMoney, R.id.tvMainAccLabel, R.id.tvMainAccMoney, R.id.tvBonusAccLabel, R.id.tvBonusAccMoney, R.id.btnPlus})
    List<View> moneyStateViews;

    @BindView(R.id.pvPercents)
    public CircularProgress pvPercents;

    @BindView(R.id.holder_sidebar_header_ll_top)
    public View top;
    @BindView(R.id.tvActivateInfo)
    public TextView tvActivateInfo;
    @BindView(R.id.tvBonusAccLabel)
    public TextView tvBonusAccLabel;
    @BindView(R.id.tvBonusAccMoney)
    public TextView tvBonusAccMoney;
    @BindView(R.id.tvLevel)
    public TextView tvLevel;
    @BindView(R.id.tvMainAccLabel)
    public TextView tvMainAccLabel;
    @BindView(R.id.tvMainAccMoney)
    public TextView tvMainAccMoney;
    @BindView(R.id.tvMoney)
    public TextView tvMoney;
    @BindView(R.id.tvRealMoney)
    public GradientTextView tvRealMoney;
    @BindView(R.id.tvTitleLevel)
    public TextView tvTitleLevel;
    @BindView(R.id.holder_sidebar_header_tv_xp_title)
    public TextView tvTitleXP;
    @BindView(R.id.tvUserName)
    public TextView tvUserName;
    @BindView(R.id.tvXP)
    public TextView tvXP;

    @BindView(R.id.txtLicense)
    public TextView txtLicense;

    public SidebarHeaderViewHolder(View itemView, ProfileCallback callback) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The lambdas capture callback, so the holder keeps the callback for as long as its views
        // live.
        top.setOnClickListener(v -> callback.onProfileClick());
        tvUserName.setOnClickListener(v -> callback.onProfileClick());
        ltLicense.setOnClickListener(v -> callback.onLicenseClick());
    }

    /**
     * A null state throws NullPointerException at the switch, because switching on an enum unboxes
     * it.
     */
    public void setHolderState(StateEnum state) {

        switch (state){
            case DEFAULT:
                // DEFAULT passes false to both groups.
                ButterKnife.apply(moneyStateViews, ButterKnifeUtils.SET_VISIBILITY, false);
                ButterKnife.apply(activateStateViews, ButterKnifeUtils.SET_VISIBILITY, false);
                break;
            case MONEY:
                // MONEY passes true only to the money group and false to the activate group.
                ButterKnife.apply(moneyStateViews, ButterKnifeUtils.SET_VISIBILITY, true);
                ButterKnife.apply(activateStateViews, ButterKnifeUtils.SET_VISIBILITY, false);
                break;
            case ACTIVATE:
                // ACTIVATE passes true only to the activate group and false to the money group.
                ButterKnife.apply(moneyStateViews, ButterKnifeUtils.SET_VISIBILITY, false);
                ButterKnife.apply(activateStateViews, ButterKnifeUtils.SET_VISIBILITY, true);
                break;
        }
    }

    /**
     * Lists the three header states that setHolderState accepts.
     */
    public enum StateEnum {
        DEFAULT(),
        MONEY(),
        ACTIVATE()
    }
}
