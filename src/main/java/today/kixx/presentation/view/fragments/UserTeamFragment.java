/*
 * Shows one league entry of the user's fantasy team: the league header, a countdown or the final
 * result, and the list of picked players, and it routes the edit, leave and play actions. onCreate
 * injects the four presenters, reads the LeagueModel from the arguments, hands each presenter this
 * view and registers on EventBus. onViewCreated fills the header through onLeague, builds the
 * adapter and asks for the players. Presenter answers come back through the view interfaces:
 * onFantasyPlayerList fills the adapter and decides whether the play button shows,
 * onFantasyTeamResultList enables it, and onEnterLeague and onLeaveLeague open the team editor or
 * broadcast the change. The timer, bus registration and presenters are released in onDestroyView
 * and onDestroy.
 */
package today.kixx.presentation.view.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

import today.kixx.App;
import today.kixx.R;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.event.EventAnalyticsModel;
import today.kixx.analytic.event.GameAnalyticsModel;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.data.net.response.ErrorApiResponse;
import today.kixx.events.LeaveTeamEvent;
import today.kixx.events.TeamChangedEvent;
import today.kixx.presentation.di.components.DaggerLeagueComponent;
import today.kixx.presentation.di.components.LeagueComponent;
import today.kixx.presentation.model.FantasyPlayerModel;
import today.kixx.presentation.model.FantasyTeamModel;
import today.kixx.presentation.model.FantasyTeamResultModel;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.model.MessageModel;
import today.kixx.presentation.presenter.EnterLeaguePresenter;
import today.kixx.presentation.presenter.FantasyPlayersPresenter;
import today.kixx.presentation.presenter.FantasyTeamResultPresenter;
import today.kixx.presentation.presenter.LeaveLeaguePresenter;
import today.kixx.presentation.view.EnterLeagueView;
import today.kixx.presentation.view.FantasyPlayerListView;
import today.kixx.presentation.view.FantasyTeamResultView;
import today.kixx.presentation.view.LeaveLeagueView;
import today.kixx.presentation.view.activities.CompleteTeamActivity;
import today.kixx.presentation.view.activities.HistoryFieldActivity;
import today.kixx.presentation.view.activities.LeagueActivity;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.adapters.UserTeamPlayerListAdapter;
import today.kixx.presentation.view.adapters.callback.UserTeamCreateCallback;
import today.kixx.presentation.view.adapters.callback.UserTeamEditCallback;
import today.kixx.presentation.view.holders.BaseHolder;
import today.kixx.presentation.view.ui.HistoryDividerItemDecoration;
import today.kixx.presentation.view.utils.ScreenUtils;

/**
 * Implements the four view interfaces so that each presenter calls back into this one fragment;
 * each presenter receives this view in onCreate.
 */
public class UserTeamFragment extends BaseFragment implements EnterLeagueView, FantasyPlayerListView, FantasyTeamResultView, LeaveLeagueView {

    /**
     * Loads the team result; the only effect here is enabling fabPlay once a result arrives.
     */
    @Inject
    FantasyTeamResultPresenter fantasyTeamResultsPresenter;

    /**
     * Holds the last player list from the presenter, null slots included, and is sent whole to
     * HistoryFieldActivity; it is created empty in onCreate and refilled in onFantasyPlayerList.
     */
    ArrayList<FantasyPlayerModel> fantasyPlayers;

    /**
     * Copied from the league in onCreate and passed to HistoryFieldActivity together with
     * usersCount; it stays 0 when no league was given.
     */
    private int userPlace;
    private int usersCount;

    /**
     * Takes the tournament color as its background in onLeague when that color is non-empty.
     */
    @BindView(R.id.llContent) View llContent;

    @BindView(R.id.tvLeagueName) TextView tvLeagueName;
    @BindView(R.id.tvTitleTeamPrize) TextView tvTitleTeamPrize;
    @BindView(R.id.tvTeamPrize) TextView tvTeamPrize;

    /**
     * Shown while the league status is 1, and hidden for every other status.
     */
    @BindView(R.id.llFuture) View llFuture;
    @BindView(R.id.tvStartsIn) TextView tvStartsIn;
    @BindView(R.id.tvTitlePrize) TextView tvTitlePrize;
    @BindView(R.id.tvPrize) TextView tvPrize;
    @BindView(R.id.tvWins) TextView tvWins;


    /**
     * Shown for any status other than 1, with the team's points and prize.
     */
    @BindView(R.id.llEnded) View llEnded;
    @BindView(R.id.tvStatsReady) TextView tvStatsReady;
    @BindView(R.id.tvTeamPoints) TextView tvTeamPoints;
    @BindView(R.id.tvTeamRate) TextView tvTeamRate;



   /**
    * Disabled in onViewCreated and enabled only once the team result has loaded; it is visible
    * only when the team is full.
    */
   @BindView(R.id.fabPlay) FloatingActionButton fabPlay;

    @BindView(R.id.rvPlayers)RecyclerView rvPlayers;

    @Inject
    FantasyPlayersPresenter fantasyPlayersPresenter;
    @Inject
    EnterLeaguePresenter enterLeaguePresenter;
    @Inject
    LeaveLeaguePresenter leaveLeaguePresenter;

    /**
     * Built in onViewCreated with the edit, leave and create callbacks, and filled by
     * onFantasyPlayerList.
     */
    UserTeamPlayerListAdapter mAdapter;

    /**
     * Request code for CompleteTeamActivity, which is started through the parent fragment so that
     * the result is delivered there.
     */
    public static int COMPLETE_TEAM_REQUEST = 6;


    /**
     * Bound to flLeague; it does nothing until a league has been read from the arguments.
     */
    @OnClick(R.id.flLeague) public void showLeague() {
        if(league != null) {
            Intent intent = new Intent(getActivity(), LeagueActivity.class);
            intent.putExtra(LeagueActivity.LEAGUE_MODEL, league);
            intent.putExtra(LeagueActivity.IS_USER_TEAM, true);
            startActivity(intent);
        }
    }

    /**
     * The view binding attaches this to fabPlay, but onViewCreated later replaces that listener,
     * so taps on fabPlay run the listener set there instead, which also sends league_id.
     */
    @OnClick(R.id.fabPlay) public void showField() {
        Intent intent = new Intent(getActivity(), HistoryFieldActivity.class);
        intent.putParcelableArrayListExtra("fantasy_players", fantasyPlayers);
        intent.putExtra("players_count", league.playersCountMax);
        intent.putExtra("user_place", userPlace);
        intent.putExtra("users_count", usersCount);
        startActivity(intent);
    }

    /**
     * The league goes into the arguments bundle under LEAGUE_MODEL, where onCreate reads it back,
     * so it is available again when the fragment is recreated.
     */
    public static UserTeamFragment newInstance(LeagueModel team) {
        
        Bundle args = new Bundle();
        args.putParcelable(LeagueActivity.LEAGUE_MODEL, team);
        UserTeamFragment fragment = new UserTeamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Read from the arguments in onCreate and null when they lack it; many methods here read it
     * without a check.
     */
    private LeagueModel league;

    /**
     * Countdown to the league deadline while the status is 1; it is cancelled in onDestroyView so
     * that it stops writing to tvStartsIn after the views are gone.
     */
    private CountDownTimer startsInTimer;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_team, container, false);
        // Binds the @BindView fields and click handlers before onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (startsInTimer != null) {
            startsInTimer.cancel();
            startsInTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Registration happens in onCreate, so it is undone here rather than in onDestroyView; the
        // check limits unregister to the case where register actually ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Each presenter is released once the fragment itself is finished.
        enterLeaguePresenter.destroy();
        fantasyPlayersPresenter.destroy();
        fantasyTeamResultsPresenter.destroy();
        leaveLeaguePresenter.destroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first: the presenters stay null until inject runs, and the setView
        // calls below use them.
        LeagueComponent leagueComponent = DaggerLeagueComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        leagueComponent.inject(this);

        // The league may be missing; then league stays null, and userPlace and usersCount stay 0.
        if(getArguments() != null && getArguments().containsKey(LeagueActivity.LEAGUE_MODEL)) {
            league = getArguments().getParcelable(LeagueActivity.LEAGUE_MODEL);
            if(league != null) {
                userPlace = league.userPlace;
                usersCount = league.usersCount;
            }
        }

        fantasyPlayers = new ArrayList<>();

        fantasyPlayersPresenter.setView(this);
        fantasyTeamResultsPresenter.setView(this);

        enterLeaguePresenter.setView(this);
        leaveLeaguePresenter.setView(this);

        // EventBus rejects a second register of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stays disabled until onFantasyTeamResultList, so the field screen cannot open before the
        // result request has answered.
        fabPlay.setEnabled(false);

        // onLeague reads league fields directly, so it runs only when a league exists.
        if(league != null) {
            onLeague();
        }

        rvPlayers.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvPlayers.setLayoutManager(manager);

        // The players request starts here, and its answer arrives through onFantasyPlayerList,
        // which fills mAdapter.
        fantasyPlayersPresenter.getFantasyPlayers(league);
        mAdapter = new UserTeamPlayerListAdapter.Builder(getActivity())
                .withProgress(true)
                .callback(
                        new UserTeamEditCallback() {
                            @Override
                            public void onEditClick(BaseHolder holder) {
                                // Editing re-enters the league; success comes back in
                                // onEnterLeague, which opens CompleteTeamActivity.
                                enterLeaguePresenter.enter(league);
                            }

                            @Override
                            public void onAbondoneClick(BaseHolder holder) {
                                if (getActivity() != null) {
                                    // Without a tournament, the dialog uses the fixed color
                                    // #2d2d2d for its ripple and both buttons.
                                    String dialogColor = league.tournament != null
                                            ? league.tournament.additionalColor : "#2d2d2d";
                                    new MaterialDialog.Builder(getActivity())
                                            .buttonRippleColor(Color.parseColor(dialogColor))
                                            .positiveColor(Color.parseColor(dialogColor))
                                            .negativeColor(Color.parseColor(dialogColor))
                                            .title(R.string.dialog_question_delete)
                                            .positiveText(R.string.dialog_question_delete_yes)
                                            .onPositive((materialDialog, dialogAction) -> {
                                                // Reports the leave choice as "1" on confirm; the
                                                // cancel branch below reports "0".
                                                AnalyticsNew.event(new EventAnalyticsModel(new GameAnalyticsModel(GameAnalyticsModel.Game.LEAVE, "1"),
                                                        getScreenAnalytics()));
                                                // The outcome returns through onLeaveLeague or
                                                // onLeaveLeagueConnectionError.
                                                leaveLeaguePresenter.leaveLeague(league.id);
                                            })
                                            .negativeText(R.string.dialog_question_delete_cancel)
                                            .onNegative((dialog, which) -> {
                                                dialog.dismiss();
                                                AnalyticsNew.event(new EventAnalyticsModel(new GameAnalyticsModel(GameAnalyticsModel.Game.LEAVE, "0"),
                                                        getScreenAnalytics()));
                                            })
                                            .build().show();
                                }
                            }
                        })
                .callback(
                        new UserTeamCreateCallback() {
                            @Override
                            public void onCreateClick(BaseHolder holder) {
                                // The host activity must be a LeagueListActivity for this cast to
                                // succeed.
                                if (getActivity() != null) {
                                    ((LeagueListActivity) getActivity()).createTeam();
                                }
                            }
                        })
                .league(league)
                .build();

        rvPlayers.setAdapter(mAdapter);
        rvPlayers.addItemDecoration(new HistoryDividerItemDecoration(ScreenUtils.dpToPx(10)));

        // Replaces the showField listener set by the view binding and also passes league_id; the
        // debouncing listener drops repeat taps that arrive before it re-enables itself.
        fabPlay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Intent intent = new Intent(getActivity(), HistoryFieldActivity.class);
                intent.putParcelableArrayListExtra("fantasy_players", fantasyPlayers);
                intent.putExtra("players_count", league.playersCountMax);
                intent.putExtra("user_place", userPlace);
                intent.putExtra("users_count", usersCount);
                intent.putExtra("league_id", league.id);
                startActivity(intent);
            }
        });
    }

    /**
     * Reloads the players only when the event's fantasy team id equals this league's team id;
     * changes to other teams are ignored.
     */
    @Subscribe
    public void onChangeTeam(TeamChangedEvent event) {
        if(event.getFantasyTeamId() == league.fantasyTeam.id) {
            fantasyPlayersPresenter.getFantasyPlayers(league);
        }
    }

    /**
     * Reloads the players for the same league when used as a retry action.
     */
    View.OnClickListener onRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            fantasyPlayersPresenter.getFantasyPlayers(league);
        }
    };

    /**
     * Fills the header from league; league and league.fantasyTeam must be non-null because both
     * are read without checks.
     */
    public void onLeague() {

        // A missing or empty tournament color keeps the layout's own background; a non-empty color
        // is parsed for the background and again for the view tag.
        if (league.tournament != null && league.tournament.color != null && league.tournament.color.length() > 0) {
            llContent.setBackgroundColor(Color.parseColor(league.tournament.color));
            llContent.setTag(Color.parseColor(league.tournament.color));
        }
        tvLeagueName.setText(league.name);
        // Statuses 2 and 3 show the results line, and waitingForResults == 1 picks the waiting
        // text; any other status hides the line.
        if (league.status == 3 || league.status == 2) {
            tvStatsReady.setVisibility(View.VISIBLE);
            if (league.waitingForResults == 1) {
                tvStatsReady.setText(R.string.dialog_waiting_results_top);
            } else {
                tvStatsReady.setText(R.string.dialog_results_top);
            }
        } else {
            tvStatsReady.setVisibility(View.GONE);
        }
        Timber.tag("Result").d(league.toString());
        // Its answer enables fabPlay in onFantasyTeamResultList.
        fantasyTeamResultsPresenter.getFantasyTeamResult(league.id, league.fantasyTeam.id);


        // Renders place over total with the place in bold; for example, userPlace 3 and usersCount
        // 40 give a bold 3 followed by /40.
        tvTeamRate.setText(Html.fromHtml("<b>" + league.userPlace + "</b>/" + league.usersCount));

        // Status 1 shows the upcoming block with a countdown; every other status shows the ended
        // block with points and prize.
        if (league.status == 1) {
            llFuture.setVisibility(View.VISIBLE);
            llEnded.setVisibility(View.INVISIBLE);

            // The deadline is in seconds, so multiplying by 1000 gives milliseconds comparable
            // with now; for example, a deadline 90 seconds away gives an interval of 90000 ms and
            // about 90 one-second ticks.
            long startDate = league.deadline * 1000L;
            long now = Calendar.getInstance().getTimeInMillis();
            long interval = startDate - now;
            // Any previous timer is cancelled so that two timers never write tvStartsIn at once.
            if (startsInTimer != null) {
                startsInTimer.cancel();
            }
            // A deadline already past gives an interval of zero or less, and the timer then
            // finishes at once, hiding tvStartsIn.
            startsInTimer = new CountDownTimer(interval, 1000){

                @Override
                public void onTick(long l) {

                    String s = LeagueListActivity.getDurationBreakdown(l);
                    tvStartsIn.setText(s);
                }

                @Override
                public void onFinish() {
                    tvStartsIn.setVisibility(View.GONE);
                }
            }.start();

            // A zero prize pool hides the prize and its title, but the text below is still set.
            if (league.totalPrize == 0) {
                tvPrize.setVisibility(View.INVISIBLE);
                tvTitlePrize.setVisibility(View.INVISIBLE);
            }
            tvPrize.setText(String.valueOf(
                    getString(R.string.prize, String.valueOf(league.totalPrize / 100))));

            tvWins.setText(Html.fromHtml("<b>" + league.winnersCount + "</b>/" + league.usersCount));

        } else {
            llFuture.setVisibility(View.INVISIBLE);
            llEnded.setVisibility(View.VISIBLE);

            tvTeamPoints.setText(String.valueOf(league.fantasyTeam.fantasyPoints));
            if(league.fantasyTeam.prize > 0) {
                // The prize is cut to an int and then divided as a float, so 2550 shows as 25.5
                // and 2500 as 25.0.
                tvTeamPrize.setText(getString(R.string.prize, String.valueOf(((int) league.fantasyTeam.prize) / ((float) 100))));
                tvTeamPrize.setVisibility(View.VISIBLE);
                tvTitleTeamPrize.setVisibility(View.VISIBLE);
            } else {
                tvTeamPrize.setText(null);
                tvTeamPrize.setVisibility(View.INVISIBLE);
                tvTitleTeamPrize.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Builds the extras from the fragment's league field, not from the team argument.
     */
    @Override
    public void onEnterLeague(FantasyTeamModel fantasyTeam, LeagueModel team) {

        // The host must be a LeagueListActivity; its renewProfile is called before the editor
        // opens.
        if (getActivity() != null) {
            ((LeagueListActivity) getActivity()).renewProfile();
        }

        Intent intent = new Intent(getActivity(), CompleteTeamActivity.class);
        intent.putExtra("arg_fantasy_team", fantasyTeam);
        intent.putExtra("arg_team", league);
        intent.putParcelableArrayListExtra("fantasy_players", fantasyTeam.players);
        intent.putExtra("league_id", league.id);
        intent.putExtra("players_count", league.playersCountMax);

        if (league.tournament != null) {
            intent.putExtra("color", league.tournament.color);
            intent.putExtra("additional_color", league.tournament.additionalColor);
        }

        // Started from the parent fragment so that the COMPLETE_TEAM_REQUEST result reaches it;
        // with no parent fragment, nothing is started.
        if (getParentFragment() != null) {
            getParentFragment().startActivityForResult(intent, COMPLETE_TEAM_REQUEST);
        }


    }

    @Override
    public void onServerError(ErrorApiResponse response, LeagueModel team) {
        Toast.makeText(getActivity(), R.string.leagues_error_connection, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onEnterLeagueConnectionError(LeagueModel team) {
        Toast.makeText(getActivity(), getString(R.string.error_connection), Toast.LENGTH_LONG).show();
    }

    /**
     * After leaving, the App's cached user teams are set to null, and two events tell subscribers
     * that the teams changed and which league id was left.
     */
    @Override
    public void onLeaveLeague(MessageModel message) {
        if (getActivity() != null) {
            ((LeagueListActivity) getActivity()).renewProfile();
        }
        Toast.makeText(getActivity(), R.string.message_delete_success, Toast.LENGTH_LONG).show();
        App.getInstance().setObservableUserTeams(null);
        EventBus.getDefault().post(new TeamChangedEvent());
        EventBus.getDefault().post(new LeaveTeamEvent(league.id));
    }

    @Override
    public void onLeaveLeagueConnectionError() {
        message(getString(R.string.error_connection));
    }

    /**
     * Only the arrival matters: the result object is not read, and fabPlay simply becomes usable.
     */
    @Override
    public void onFantasyTeamResultList(FantasyTeamResultModel result) {
        fabPlay.setEnabled(true);
    }

    /**
     * The adapter and fantasyPlayers get the same list; null entries are kept in fantasyPlayers
     * but not counted, so the play button shows only when the non-null count equals
     * playersCountMax. For example, 9 players and 2 nulls against a maximum of 11 keep it hidden.
     */
    @Override
    public void onFantasyPlayerList(List<FantasyPlayerModel> result) {
        mAdapter.addItems(result);

        int count = 0;
        fantasyPlayers.clear();
        for(FantasyPlayerModel model : result) {
            fantasyPlayers.add(model);

            if(model != null) {
                count ++;
            }
        }

        if(count == league.playersCountMax) {
            fabPlay.setVisibility(View.VISIBLE);
        } else {
            fabPlay.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onFantasyPlayersListError() {
        // On failure only the adapter's progress indicator is hidden; the play button keeps its
        // previous state.
        mAdapter.hideProgress();
    }

    /**
     * Called when the fragment's visibility to the user changes; only becoming visible reports a
     * screen view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if(isVisibleToUser) {
            onAnalyticsScreen();
        }
    }

    @Override
    public void onAnalyticsScreen() {
        // Reports the screen 150 ms later through a Handler on the calling thread's looper.
        new Handler().postDelayed(() -> {
            AnalyticsNew.screen(getScreenAnalytics());
        }, 150);
    }

    @Override
    public ScreenAnalyticsModel getScreenAnalytics() {
        // The league id is written onto the TEAMS screen value only when a league exists;
        // otherwise its id is left as it was.
        ScreenAnalyticsModel.Screen screen = ScreenAnalyticsModel.Screen.TEAMS;
        if(league != null) {
            screen.id = league.id;
        }
        
        return new ScreenAnalyticsModel(screen);
    }
}
