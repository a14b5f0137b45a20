/*
 * Shows another user's public profile: avatar, name, country flag, team name, level, wins and a
 * two-column paged grid of achievements. onCreate injects both presenters. onViewCreated attaches
 * them and requests the profile and page 0 of achievements for the PLAYER_ID argument, or finishes
 * the activity when arguments exist without that key. onPublicInfo and onAchievementList fill the
 * views, and the EndlessListener handed to StickerListAdapter requests later pages as the grid
 * scrolls.
 */
package today.kixx.presentation.view.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import today.kixx.R;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.presentation.di.components.DaggerLeagueComponent;
import today.kixx.presentation.di.components.LeagueComponent;
import today.kixx.presentation.model.AchievementModel;
import today.kixx.presentation.model.CountryModel;
import today.kixx.presentation.model.PublicProfileModel;
import today.kixx.presentation.presenter.PublicProfilePresenter;
import today.kixx.presentation.presenter.UserAchievementsPresenter;
import today.kixx.presentation.view.AchievementsView;
import today.kixx.presentation.view.PublicProfileView;
import today.kixx.presentation.view.activities.PublicProfileActivity;
import today.kixx.presentation.view.adapters.StickerListAdapter;
import today.kixx.presentation.view.listeners.EndlessListener;
import today.kixx.presentation.view.ui.TourGuide.FunnyLayoutManager;
import today.kixx.presentation.view.utils.ImageUtils;

public class PublicProfileFragment extends BaseFragment implements AchievementsView, PublicProfileView {

    @Inject
    PublicProfilePresenter publicProfilePresenter;

    @Inject
    UserAchievementsPresenter userAchievementsPresenter;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.etUserName)
    TextView etUserName;
    @BindView(R.id.iv_flag)
    ImageView ivFlag;
    @BindView(R.id.etTeamName)
    TextView etTeamName;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tv_wins)
    TextView tvWins;
    @BindView(R.id.rvAchievements)
    RecyclerView rvAchievements;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tvAchievementsCaption)
    TextView tvAchievementsCaption;

    private StickerListAdapter adapter;

    /**
     * Player whose profile is shown; it stays 0 until read from the arguments, and
     * getScreenAnalytics only attaches an id when it is positive.
     */
    int playerId;


    public static PublicProfileFragment newInstance(int playerId) {
        Bundle bundle = new Bundle();
        bundle.putInt(PublicProfileActivity.PLAYER_ID, playerId);
        PublicProfileFragment profileFragment = new PublicProfileFragment();
        profileFragment.setArguments(bundle);

        return profileFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_profile_public, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        publicProfilePresenter.destroy();
        userAchievementsPresenter.destroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LeagueComponent leagueComponent = DaggerLeagueComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();

        leagueComponent.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        publicProfilePresenter.setView(this);
        userAchievementsPresenter.setView(this);

        // Without braces the else binds to the inner if, so the activity finishes only when
        // arguments exist but lack PLAYER_ID; missing arguments or activity just skip the
        // requests.
        if (getActivity() != null && getArguments() != null)
            if (getArguments().containsKey(PublicProfileActivity.PLAYER_ID)) {
                playerId = getArguments().getInt(PublicProfileActivity.PLAYER_ID);
                publicProfilePresenter.getPublicInfo(playerId);
                userAchievementsPresenter.getAchievements(playerId, getActivity().getResources().getInteger(R.integer.findBy), 0);
            }
            else getActivity().finish();

        FunnyLayoutManager layoutManager = new FunnyLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);

        // View type 0 spans both columns and type 3 fills one. adapter is assigned further down,
        // and the lookup is only called during layout once the adapter is set.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adapter.getItemViewType(position)) {
                    case 0:
                        return 2;
                    case 3:
                        return 1;
                }
                return -1;
            }
        });

        rvAchievements.setLayoutManager(layoutManager);
        rvAchievements.setHasFixedSize(true);
        adapter = new StickerListAdapter.Builder(getActivity(), rvAchievements)
                .withProgress()
                .setEndlessListener(new EndlessListener(layoutManager) {
                    @Override
                    public void onLoadMore(int page) {
                        // Later pages use the same player and page size as the first request.
                        userAchievementsPresenter.getAchievements(playerId, getActivity().getResources().getInteger(R.integer.findBy), page);
                    }
                })
                .build();

        rvAchievements.setAdapter(adapter);

        onAnalyticsScreen();

    }

    /**
     * A null country hides the flag but leaves tvCountry's previous text unchanged.
     */
    public void onCountry(CountryModel country) {
        if (country != null) {
            tvCountry.setText(country.name);
            Picasso.with(getActivity())
                    .load(ImageUtils.getImageUrl(country.flag))
                    .error(R.drawable.default_logo)
                    .placeholder(R.drawable.default_logo)
                    .into(ivFlag);
            ivFlag.setVisibility(View.VISIBLE);
        } else {
            ivFlag.setVisibility(View.GONE);
        }
    }


    @Override
    public void onPublicInfo(PublicProfileModel userModel) {
        Picasso.with(getActivity())
                .load(ImageUtils.getImageUrl(userModel.avatar))
                .error(R.drawable.default_logo)
                .placeholder(R.drawable.default_logo)
                .into(ivAvatar);
        etUserName.setText(userModel.name);
        onCountry(userModel.country);
        // The nickname is parsed as HTML, so markup in it is rendered rather than shown as text.
        etTeamName.setText(Html.fromHtml(userModel.nickName));
        tvLevel.setText(String.valueOf(userModel.level));
        tvWins.setText(String.valueOf(userModel.wins));
    }


    @Override
    public void onAchievementList(List<AchievementModel> achievementList, int total) {
        adapter.addItems(achievementList);
        // The caption is visible only while the adapter reports at least one item after the new
        // page is added.
        if (adapter.getItemCount() > 0)
            tvAchievementsCaption.setVisibility(View.VISIBLE);
        else tvAchievementsCaption.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {
        // Always shows the fixed network error text; the message argument is not used.
        message(getResources().getString(R.string.msg_network_error_message));
    }

    @Override
    public void onAnalyticsScreen() {
        AnalyticsNew.screen(getScreenAnalytics());
    }

    @Override
    public ScreenAnalyticsModel getScreenAnalytics() {
        // The id is written onto the PROFILE_USER enum constant itself, so it stays on that shared
        // constant for later uses.
        ScreenAnalyticsModel.Screen screen = ScreenAnalyticsModel.Screen.PROFILE_USER;
        if (playerId > 0)
            screen.id = playerId;
        return new ScreenAnalyticsModel(screen);
    }
}
