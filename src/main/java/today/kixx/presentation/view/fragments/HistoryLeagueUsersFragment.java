/*
 * Shows a league's standings table together with the current user's own place, points and prize.
 * onCreate injects both presenters, hands them this fragment as their view, then reads the values
 * that newInstance packed. onViewCreated builds the list adapter and loads page 0, and an endless
 * scroll listener fetches later pages, each appended through onUsersResultList. Tapping a card
 * expands it and fetches that team's fantasy players, with a retry view on failure, while onClick
 * opens the row owner's public profile. Screen analytics are sent after a short delay.
 */
package today.kixx.presentation.view.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import today.kixx.R;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.event.EventAnalyticsModel;
import today.kixx.analytic.event.TeamAnalyticsModel;
import today.kixx.analytic.event.team.TeamEnum;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.presentation.di.components.DaggerLeagueComponent;
import today.kixx.presentation.di.components.LeagueComponent;
import today.kixx.presentation.model.FantasyPlayerModel;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.model.UserResultModel;
import today.kixx.presentation.presenter.HistoryFantasyPlayersPresenter;
import today.kixx.presentation.presenter.UsersResultPresenter;
import today.kixx.presentation.view.UsersResultView;
import today.kixx.presentation.view.activities.LeagueActivity;
import today.kixx.presentation.view.activities.PublicProfileActivity;
import today.kixx.presentation.view.adapters.FantasyPlayerListAdapter;
import today.kixx.presentation.view.adapters.UserResultListAdapter;
import today.kixx.presentation.view.adapters.callback.UserResultCallback;
import today.kixx.presentation.view.holders.UserResultHolder;
import today.kixx.presentation.view.listeners.EndlessListener;
import today.kixx.presentation.view.ui.DividerItemDecoration;
import today.kixx.presentation.view.utils.HistoryFantasyPlayerListView;
import today.kixx.presentation.view.utils.Utils;

public class HistoryLeagueUsersFragment extends BaseFragment implements UsersResultView, HistoryFantasyPlayerListView {


    @BindView(R.id.rvPlayers)
    RecyclerView rvPlayers;
    @BindView(R.id.tvMembers)
    TextView tvMembers;
    @BindView(R.id.tvTeamRate)
    TextView tvTeamRate;
    @BindView(R.id.tvTeamPoints)
    TextView tvTeamPoints;
    @BindView(R.id.tvTeamPrize)
    TextView tvTeamPrize;
    @BindView(R.id.tvTitleTeamPrize)
    TextView tvTitleTeamPrize;

    /**
     * Scroll listener that requests further result pages; it is created in onViewCreated with the
     * list's layout manager.
     */
    private EndlessListener endlessListener;

    /**
     * Adapter of result rows; both row callbacks and the retry handler look up models in it by
     * holder position.
     */
    UserResultListAdapter mAdapter;
    @Inject
    UsersResultPresenter usersResultPresenter;
    @Inject
    HistoryFantasyPlayersPresenter fantasyPlayersPresenter;
    private int leagueId;
    private LeagueModel league;
    /**
     * Header values for the current user, each kept at 0 when its argument key is absent;
     * userPrize is in hundredths and divided by 100 when shown.
     */
    private int userPlace = 0;
    private float userPrize = 0;
    private int userPoints = 0;
    private float userPrizeEuro=0;



    public static HistoryLeagueUsersFragment newInstance(final LeagueModel league, int userPlace, float userPrize, int userPoints, float  userPrizeEuro) {
        Bundle args = new Bundle();
        args.putParcelable(LeagueActivity.LEAGUE_MODEL, league);
        args.putInt(LeagueActivity.USER_PLACE, userPlace);
        args.putFloat(LeagueActivity.USER_PRIZE, userPrize);
        args.putFloat(LeagueActivity.USER_PRIZE_EURO, userPrizeEuro);
        args.putInt(LeagueActivity.USER_POINTS, userPoints);
        HistoryLeagueUsersFragment fragment = new HistoryLeagueUsersFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_league_users, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        usersResultPresenter.destroy();
        fantasyPlayersPresenter.destroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before setView, and both come before reading the arguments, so the
        // presenters are ready before onViewCreated sends any request.
        LeagueComponent leagueComponent = DaggerLeagueComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        leagueComponent.inject(this);

        fantasyPlayersPresenter.setView(this);
        usersResultPresenter.setView(this);

        // Each value is read only if its key exists, so an absent key keeps the field's default.
        if (getArguments() != null) {
            if (getArguments().containsKey(LeagueActivity.LEAGUE_ID)) {
                leagueId = getArguments().getInt(LeagueActivity.LEAGUE_ID);
            }
            if (getArguments().containsKey(LeagueActivity.LEAGUE_MODEL)) {
                league = getArguments().getParcelable(LeagueActivity.LEAGUE_MODEL);
            }
            if (getArguments().containsKey(LeagueActivity.USER_PLACE)) {
                userPlace = getArguments().getInt(LeagueActivity.USER_PLACE);
            }
            if (getArguments().containsKey(LeagueActivity.USER_PRIZE)) {
                userPrize = getArguments().getFloat(LeagueActivity.USER_PRIZE);
            }
            if (getArguments().containsKey(LeagueActivity.USER_POINTS)) {
                userPoints = getArguments().getInt(LeagueActivity.USER_POINTS);
            }
            if (getArguments().containsKey(LeagueActivity.USER_PRIZE_EURO)) {
                userPrizeEuro = getArguments().getFloat(LeagueActivity.USER_PRIZE_EURO);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());


        // Rows use the tournament color, or "#2D2D2D" when there is no tournament, and money
        // display is on when isPayed is 1.
        mAdapter = new UserResultListAdapter.Builder(getActivity())
                .callback(new UserResultCallback() {
                    @Override
                    public void onClick(UserResultHolder holder) {
                        super.onClick(holder);

                        try {
                            if (holder.getAdapterPosition()!=-1) {
                                final UserResultModel model = mAdapter.getItem(holder.getAdapterPosition());
                                if (model != null) {
                                    Intent intent = new Intent(getActivity(), PublicProfileActivity.class);
                                    intent.putExtra(PublicProfileActivity.PLAYER_ID, model.userId);
                                    startActivity(intent);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // Cards expand only when the league status is not 1. A collapsed card requests
                    // its players only when its inner list holds fewer than two rows, so a card
                    // filled earlier is not fetched again. Each expand or collapse logs a SHOW or
                    // HIDE team event with the team id.
                    @Override
                    public void onCardClick(UserResultHolder holder) {
                        super.onCardClick(holder);
                        final UserResultModel model = mAdapter.getItem(holder.getAdapterPosition());
                        if (model != null && league.status != 1) {
                            if (!holder.isExpanded()) {
                                if (holder.rvFantasyPlayers.getAdapter().getItemCount() < 2) {
                                    fantasyPlayersPresenter.getFantasyPlayers(String.valueOf(model.id), holder);
                                }
                                holder.setExpanded(true);
                                AnalyticsNew.event(new EventAnalyticsModel(new TeamAnalyticsModel(TeamEnum.SHOW, model.id), getScreenAnalytics()));
                            } else {
                                holder.setExpanded(false);
                                AnalyticsNew.event(new EventAnalyticsModel(new TeamAnalyticsModel(TeamEnum.HIDE, model.id), getScreenAnalytics()));
                            }
                        }
                    }
                })
                .setLeagueColor(Color.parseColor(league.tournament != null ? league.tournament.color : "#2D2D2D"))
                .withProgress(true)
                .withMoney(league.isPayed == 1)
                .build();
        rvPlayers.setHasFixedSize(true);
        rvPlayers.setLayoutManager(manager);
        rvPlayers.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.divider));
        rvPlayers.setAdapter(mAdapter);

        // onLoadMore receives the page number to fetch. Page 0 is requested directly below, so the
        // listener only drives the pages after it.
        endlessListener = new EndlessListener(manager) {
            @Override
            public void onLoadMore(int page) {
                usersResultPresenter.getUsersResult(league.id, page);
            }
        };
        rvPlayers.addOnScrollListener(endlessListener);
        // onLeague stores the same league again and logs it.
        onLeague(league);
        usersResultPresenter.getUsersResult(league.id, 0);

        // The header shows points and place, and the member count as "/usersCount"; place 3 in a
        // 40-team league reads 3 and /40.
        tvTeamPoints.setText(String.valueOf(userPoints));
        tvTeamRate.setText(String.valueOf(userPlace));
        tvMembers.setText(String.format("/%s", league.usersCount));
        // A coin prize takes precedence over real money, so userPrize 1500 is shown from 15. The
        // last branch uses INVISIBLE, which hides the prize views but keeps their space.
        if (league.fantasyTeam.prize > 0) {
            tvTeamPrize.setText(getString(R.string.prize, Utils.moneyFormat(userPrize/100)));
            tvTeamPrize.setVisibility(View.VISIBLE);
            tvTitleTeamPrize.setVisibility(View.VISIBLE);
        } else if (league.fantasyTeam.realMoney > 0) {
            tvTeamPrize.setText(getString(R.string.euro_currency, Utils.moneyFormat(league.fantasyTeam.realMoney/100)));
            tvTeamPrize.setVisibility(View.VISIBLE);
            tvTitleTeamPrize.setVisibility(View.VISIBLE);
        } else {
            tvTeamPrize.setText(null);
            tvTeamPrize.setVisibility(View.INVISIBLE);
            tvTitleTeamPrize.setVisibility(View.INVISIBLE);
        }


    }

    public void onLeague(LeagueModel leagueModel) {
        this.league = leagueModel;
        Timber.tag("Result").d(leagueModel.toString());

    }

    @Override
    public void onUsersResultList(List<UserResultModel> result, int total) {
        // Appends one page of results to the adapter along with the total count.
        mAdapter.addItems(result, total);
    }

    /**
     * Appends the fetched players to the inner list of the card that requested them.
     */
    @Override
    public void onFantasyPlayerList(List<FantasyPlayerModel> result, UserResultHolder holder) {
        ((FantasyPlayerListAdapter) holder.rvFantasyPlayers.getAdapter()).addItems(result);
    }

    /**
     * Hides the inner progress and shows the holder's error view. Retry re-reads the row at the
     * holder's current position, hides the error, restores the progress and asks for that team's
     * players again.
     */
    @Override
    public void onFantasyPlayersListError(final UserResultHolder holder) {
        final FantasyPlayerListAdapter adapter = ((FantasyPlayerListAdapter) holder.rvFantasyPlayers.getAdapter());
        adapter.hideProgress();
        holder.getConnectionUtils().full(v -> {
            final UserResultModel model = mAdapter.getItem(holder.getAdapterPosition());
            if (model != null) {
                holder.getConnectionUtils().hide();
                adapter.showProgress();
                fantasyPlayersPresenter.getFantasyPlayers(String.valueOf(model.id), holder);
            }

        });
    }

    @Override
    public void onAnalyticsScreen() {
        // Sends the screen event 150 ms later through a Handler bound to the calling thread's
        // looper.
        new Handler().postDelayed(() -> {
            AnalyticsNew.screen(getScreenAnalytics());
        }, 150);
    }

    /**
     * Sets id on the shared GAME_TABLE constant before wrapping it, so the id stays on that
     * constant for later readers. With no league, the constant keeps whatever id it had before.
     */
    @Override
    public ScreenAnalyticsModel getScreenAnalytics() {
        ScreenAnalyticsModel.Screen screen = ScreenAnalyticsModel.Screen.GAME_TABLE;
        if (league != null) {
            screen.id = league.id;
        }
        return new ScreenAnalyticsModel(screen);
    }


}
