/*
 * Shows a paged, filterable list of leagues with native ads mixed in, and lets the user open a
 * league or enter it with a team. onCreate injects five presenters through two Dagger components
 * and registers on EventBus. onViewCreated binds the presenters to this view, builds the request
 * option map, asks the lobby presenter for the first page of 20, and wires the list adapter,
 * endless scrolling and the ad adapter. Filter widgets and tournament choices rebuild the map in
 * getFilter, log a filter analytics event, then clear the list and reload with the tournament
 * color. Presenter callbacks feed back league pages, enter results and errors, and the shared
 * stateEntering flag blocks new enter or open clicks until a result, error or resume clears it.
 */
package today.kixx.presentation.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.MoPubNativeAdPositioning;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.ViewBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

import today.kixx.App;
import today.kixx.R;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.event.EventAnalyticsModel;
import today.kixx.analytic.event.FilterAnalyticsModel;
import today.kixx.analytic.event.SimpleEventAnalyticsModel;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.data.net.response.ErrorApiResponse;
import today.kixx.events.TeamChangedEvent;
import today.kixx.presentation.di.components.DaggerFantasyTeamComponent;
import today.kixx.presentation.di.components.DaggerLeagueComponent;
import today.kixx.presentation.di.components.FantasyTeamComponent;
import today.kixx.presentation.di.components.LeagueComponent;
import today.kixx.presentation.model.FantasyTeamModel;
import today.kixx.presentation.model.FilterTournamentModel;
import today.kixx.presentation.model.InformerModel;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.model.MessageModel;
import today.kixx.presentation.model.MetaModel;
import today.kixx.presentation.model.UserModel;
import today.kixx.presentation.presenter.EnterLeaguePresenter;
import today.kixx.presentation.presenter.LeaguePresenter;
import today.kixx.presentation.presenter.LobbyPresenter;
import today.kixx.presentation.presenter.SendInformerHidedPresenter;
import today.kixx.presentation.presenter.UserTeamsPresenter;
import today.kixx.presentation.view.EnterLeagueView;
import today.kixx.presentation.view.InformersView;
import today.kixx.presentation.view.LeagueView;
import today.kixx.presentation.view.LobbyView;
import today.kixx.presentation.view.UserTeamListView;
import today.kixx.presentation.view.activities.CompleteTeamActivity;
import today.kixx.presentation.view.activities.LeagueActivity;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.activities.ProfileActivity;
import today.kixx.presentation.view.activities.WebViewActivity;
import today.kixx.presentation.view.adapters.CustomMopubAdapter;
import today.kixx.presentation.view.adapters.LeagueListAdapter;
import today.kixx.presentation.view.adapters.callback.InformerCallback;
import today.kixx.presentation.view.adapters.callback.LeagueCallback;
import today.kixx.presentation.view.dialogs.FormDialog;
import today.kixx.presentation.view.dialogs.MoneyDialog;
import today.kixx.presentation.view.holders.InformerHolder;
import today.kixx.presentation.view.holders.LeagueHolder;
import today.kixx.presentation.view.listeners.EndlessListener;
import today.kixx.presentation.view.ui.PlayerItemDecoration;
import today.kixx.presentation.view.utils.ConnectionUtils;
import today.kixx.presentation.view.utils.SPUtils;

public class LeagueListFragment extends BaseFragment implements EnterLeagueView, InformersView, LeagueView, LobbyView, UserTeamListView {

    /**
     * Event names passed to onFilterChanged(String); each one selects which analytics event is
     * logged before the reload.
     */
    private static String TOURNAMENT_FILTER = "tournament_filter";
    private static String PLAYERS_COUNT_FILTER = "players_count_filter";
    private static String RECOMMENDED_FILTER = "recommended_filter";
    private static String GAME_TYPE_FILTER = "game_type_filter";
    /**
     * Filled by the component inject calls in onCreate, given this view in onViewCreated and
     * destroyed in onDestroy.
     */
    @Inject EnterLeaguePresenter enterLeaguePresenter;
    @Inject LobbyPresenter lobbyPresenter;
    @Inject SendInformerHidedPresenter sendInformerHidedPresenter;
    @Inject LeaguePresenter leaguePresenter;
    @Inject UserTeamsPresenter userTeamsPresenter;
    /**
     * Bound by ButterKnife in onCreateView, so these views are usable only from onViewCreated
     * onwards.
     */
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.lt_container)
    FrameLayout ltContainer;
    @BindView(R.id.rv_leagues)
    RecyclerView rvLeagues;
    @BindView(R.id.cbRecommended)
    AppCompatCheckBox cbRecommended;
    @BindView(R.id.spPlayers)
    AppCompatSpinner spPlayers;
    @BindView(R.id.spPrice)
    AppCompatSpinner spPrice;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.txt_show_filter)
    TextView txtShowFilter;
    @BindView(R.id.ll_show_filter)
    LinearLayout llShowFilter;
    @BindView(R.id.spTournament)
    TextView spTournament;
    /**
     * adapter holds leagues, informers and the progress row; adAdapter wraps it and is the adapter
     * the RecyclerView actually shows.
     */
    private LeagueListAdapter adapter;
    private CustomMopubAdapter adAdapter;
    private ConnectionUtils connection;
    private EndlessListener endlessListener;
    /**
     * Query parameters for getLeagueList. getFilter replaces this field with a new map, and the
     * endless listener and retry listener read the field at call time, so they always page with
     * the latest filter.
     */
    private HashMap<String, String> option = new HashMap<>();
    private FilterTournamentModel selectedTournament;
    /**
     * Last handled spinner positions; a selection event that reports the same position as before
     * does not trigger a reload.
     */
    private int spPlayersPreviousPosition = 0;
    private int spPricePreviousPosition = 0;
    private UserModel user;
    /**
     * True while an enter request is pending; set in the league click callback and cleared on
     * resume, on enter errors and in onUpdateHolder.
     */
    private boolean stateEntering = false;

    /**
     * Retry clears the error view and the list, then asks again from the first page with the
     * current options.
     */
    View.OnClickListener onRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            connection.hide();
            adapter.removeItems();
            lobbyPresenter.getLeagueList(20, 0, option);
        }
    };

    /**
     * The tournament is stored under "tournament_id", the key onViewCreated reads back to preset
     * the filter.
     */
    public static LeagueListFragment newInstance(FilterTournamentModel model) {
        Bundle args = new Bundle();
        args.putParcelable("tournament_id", model);
        LeagueListFragment fragment = new LeagueListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_league_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onEnterLeague does not clear the flag, so returning to this screen is what allows
        // entering a league again after a successful enter.
        stateEntering = false;
        onAnalyticsScreen();
    }

    @Override
    public void onDestroy() {
        // adAdapter stays null when the activity was missing in onViewCreated or the view was
        // never created.
        if (adAdapter != null) {
            adAdapter.destroy();
        }
        super.onDestroy();
        enterLeaguePresenter.destroy();
        lobbyPresenter.destroy();
        sendInformerHidedPresenter.destroy();
        leaguePresenter.destroy();
        userTeamsPresenter.destroy();
        // Pairs with the guarded registrations in onCreate and onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // name and avatar stay null when no user is logged in, and doVote receives the nulls.
        String name = null;
        String avatar = null;
        user = App.getInstance().getCurrentUser();
        SPUtils preference = new SPUtils(getActivity());
        if (user != null) {
            name = user.name;
            avatar = user.avatar;
        }
        preference.doVote(name, avatar);
        stateEntering = false;
        // Both components inject the same fields; the FantasyTeamComponent call runs second, so
        // its presenter instances are the ones kept.
        LeagueComponent leagueComponent = DaggerLeagueComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        leagueComponent.inject(this);
        FantasyTeamComponent fantasyTeamComponent = DaggerFantasyTeamComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        fantasyTeamComponent.inject(this);
        // EventBus throws when the same subscriber registers twice, hence the isRegistered check
        // here and again in onViewCreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast assumes the host is always LeagueListActivity; the same holds for
        // setLeagueColor, onUserEvents and onTournamentSelect.
        if (getActivity() != null) {
            ((LeagueListActivity) getActivity()).getToolbar().setTitle(R.string.create_team);
        }

        // onCreate may have run before a user was available, so the lookup is retried before the
        // filter is built.
        if (user == null) {
            user = App.getInstance().getCurrentUser();
        }

        // initFilter needs the user to choose which slice of the price entries the spinner offers.
        initFilter(user);

        if (getContext() != null) {
            // The default color is applied first and replaced below when a tournament argument is
            // present.
            setLeagueColor(ContextCompat.getColor(getContext(), R.color.colorTournamentDefault));
        }
        spTournament.setText(R.string.all);
        ltContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorTournamentDefault));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // Views must be set before the first getLeagueList call so its results and errors reach
        // this fragment.
        lobbyPresenter.setView(this);
        userTeamsPresenter.setView(this);
        enterLeaguePresenter.setView(this);
        leaguePresenter.setView(this);
        sendInformerHidedPresenter.setView(this);
        // Shows the empty and error layouts inside ltContainer, with the long connection error
        // text.
        connection = new ConnectionUtils(ltContainer,
                R.layout.connection_empty,
                R.layout.connection_error_full,
                R.string.error_server_connection_long);
        // Starting options mirror getFilter's rules: recommended leagues with status 1, and
        // is_payed 0 for users that are not money users.
        option.put("recommended", "true");
        option.put("status", "1");
        if (user != null && !user.isMoneyUser()) {
            option.put("is_payed", "0");
        }
        // Tournament ids are joined with commas, e.g. [3, 7, 12] becomes "3,7,12"; an empty or
        // null id list adds no tournament_id.
        if (getArguments() != null && getArguments().containsKey("tournament_id")) {
            this.selectedTournament = getArguments().<FilterTournamentModel>getParcelable("tournament_id");
            if (this.selectedTournament != null) {
                spTournament.setText(selectedTournament.name);
                ltContainer.setBackgroundColor(Color.parseColor(selectedTournament.color));
                llShowFilter.setBackgroundColor(Color.parseColor(selectedTournament.color));
                setLeagueColor(selectedTournament.color);
                List<Integer> list = selectedTournament.tournaments;
                if (list != null && list.size() > 0) {
                    StringBuilder ids = new StringBuilder(String.valueOf(list.get(0)));
                    for (int i = 1; i < list.size(); i++) {
                        ids.append(",").append(list.get(i));
                    }
                    option.put("tournament_id", ids.toString());
                }
            }
        }
        lobbyPresenter.getLeagueList(20, 0, option);
        // onLoadMore passes the page number from the listener with the same page size of 20; the
        // listener shares mLayoutManager with the RecyclerView.
        endlessListener = new EndlessListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                lobbyPresenter.getLeagueList(20, page, option);
            }
        };
        adapter = new LeagueListAdapter.Builder(getActivity(), rvLeagues)
                .setEndlessListener(endlessListener)
                .withProgress(true)
                .callback(new LeagueCallback() {
                    @Override
                    public void onClick(LeagueHolder holder) {
                        super.onClick(holder);
                        // Only one enter request at a time; repeated taps while one is pending are
                        // ignored.
                        if (!stateEntering) {
                            stateEntering = true;
                            // The row shows progress until onEnterLeague,
                            // onEnterLeagueConnectionError or onUpdateHolder clears isProgress and
                            // refreshes the row by id.
                            enterLeaguePresenter.enter(adapter.getItem(holder.getPos()));
                            adapter.getItem(holder.getPos()).isProgress = true;
                            adapter.updateHolder(holder.getPos());
                        }
                    }

                    @Override
                    public void onCardClick(LeagueHolder holder) {
                        super.onCardClick(holder);
                        // Opening details is also blocked while an enter request is pending.
                        if (!stateEntering) {
                            showLeague(adapter.getItem(holder.getPos()));
                        }
                    }
                })
                .informerCallback(new InformerCallback() {
                    @Override
                    public void onCloseClick(InformerHolder holder) {
                        // A null result means the position holds no informer; otherwise the hide
                        // is sent and the row removed locally without waiting for the reply.
                        InformerModel informer = adapter.getInformerItem(holder.getPos());
                        if (informer != null) {
                            sendInformerHidedPresenter.setSendInformerHided(informer.id);
                            adapter.removeItemAt(holder.getPos());
                        }
                    }

                    @Override
                    public void onLinkClick(InformerHolder holder) {
                        // The "Profile/About_me" action opens the profile on tab index 1; any
                        // other informer with link_android opens that link through ACTION_VIEW,
                        // and one without a link does nothing.
                        InformerModel informerModel = adapter.getInformerItem(holder.getAdapterPosition());
                        if (informerModel != null && "Profile/About_me".equals(informerModel.action)) {
                            Intent intent = new Intent(getActivity(), ProfileActivity.class);
                            intent.putExtra("to_open_tab", 1);
                            startActivity(intent);
                        } else if (informerModel != null && informerModel.link_android != null) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(informerModel.link_android));
                            startActivity(browserIntent);
                        }
                    }

                    @Override
                    public void onAddFundsClick() {
                        // Opens the web view in mode 2.
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("mode", 2);
                        startActivity(intent);
                    }
                })
                .build();
        // Ads are only set up with an activity present; MoPubServerPositioning takes ad slot
        // positions from the MoPub server, and both renderers share the native_ad_unit layout and
        // its main image view.
        if (getActivity() != null) {

            adAdapter = new CustomMopubAdapter(getActivity(), adapter, new MoPubNativeAdPositioning.MoPubServerPositioning());

            MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(
                    new ViewBinder.Builder(R.layout.native_ad_unit)
                            .mainImageId(R.id.native_main_image)
                            .build());
            adAdapter.registerAdRenderer(moPubStaticNativeAdRenderer);
            adAdapter.registerAdRenderer(new FacebookAdRenderer(new ViewBinder.Builder(R.layout.native_ad_unit).mainImageId(R.id.native_main_image).build()));


            // The RecyclerView is given the ad adapter, which places the league adapter's rows
            // around the ads; without an activity no adapter is set here.
            rvLeagues.setAdapter(adAdapter);

            String moPubId = getActivity().getString(R.string.mopub_native_id);
            adAdapter.loadAds(moPubId);
        }


        // Must be the same manager the EndlessListener was built with, or its scroll checks would
        // not match this list.
        rvLeagues.setLayoutManager(mLayoutManager);
        rvLeagues.addItemDecoration(new PlayerItemDecoration());


        // The scroll range is read on the first callback and cached. The app bar is fully
        // collapsed when range plus offset is 0, e.g. range 200 and offset -200: then the "show
        // filter" text replaces the checkbox. isShow ensures the swap back happens once when the
        // bar opens again.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                if (scrollRange + verticalOffset == 0) {
                    txtShowFilter.setVisibility(View.VISIBLE);
                    cbRecommended.setVisibility(View.INVISIBLE);
                    isShow = true;
                } else {
                    if (isShow) {
                        txtShowFilter.setVisibility(View.INVISIBLE);
                        cbRecommended.setVisibility(View.VISIBLE);
                        isShow = false;
                    }
                }
            }
        });
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * A null model changes nothing: no label update and no reload.
     */
    public void onIntent(FilterTournamentModel model) {
        // With a tournament, the whole filter is rebuilt from the widgets and that tournament
        // before the reload.
        this.selectedTournament = model;
        if (this.selectedTournament != null) {
            spTournament.setText(selectedTournament.name);
            onFilterChanged(getFilter(), selectedTournament.color);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.tag("LeagueListFragment").d("onActivityResult");
        // Request code 5 carries the tournament choice; the result must be RESULT_OK and contain
        // extras.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK && data.getExtras() != null) {
            this.selectedTournament = data.getExtras().getParcelable("tournament_arg");
            if (this.selectedTournament != null) {
                spTournament.setText(selectedTournament.name);
                llShowFilter.setBackgroundColor(Color.parseColor(selectedTournament.color));
            } else {
                // A null tournament_arg is replaced by a placeholder named with the "all" string,
                // so later color lookups still find a tournament object.
                this.selectedTournament = new FilterTournamentModel();
                selectedTournament.name = getString(R.string.all);
                spTournament.setText(selectedTournament.name);
                if (getContext() != null) {
                    // Stored as "#AARRGGBB" so Color.parseColor can read it back
                    this.selectedTournament.color = String.format("#%08X", ContextCompat.getColor(getContext(), R.color.colorTournamentDefault));
                    this.selectedTournament.additionalColor = String.format("#%08X", ContextCompat.getColor(getContext(), R.color.colorTournamentDefault));
                }
            }
            // Logs the tournament filter event and reloads the list with the new filter and color.
            onFilterChanged(TOURNAMENT_FILTER);
        }
    }

    /**
     * A changed team refreshes the user's teams, which arrive in onUserTeamList.
     */
    @Subscribe
    public void onTeamChanged(TeamChangedEvent event) {
        userTeamsPresenter.getUserTeamList();
    }

    /**
     * The league detail screen receives the model and whether the user already has a team in it.
     */
    public void showLeague(LeagueModel leagueModel) {
        Intent intent = new Intent(getActivity(), LeagueActivity.class);
        intent.putExtra(LeagueActivity.LEAGUE_MODEL, leagueModel);
        intent.putExtra(LeagueActivity.IS_USER_TEAM, leagueModel.userHasTeam);
        startActivity(intent);
    }

    /**
     * Price entries are sliced by user type: money users get array indexes 3 to 6 (copyOfRange
     * excludes 7, so four entries), others get 0 to 2. getFilter's switch positions refer to this
     * slice, so position 3 can only occur for money users.
     */
    public void initFilter(UserModel user) {
        if (getActivity() != null) {
            ArrayAdapter<String> adapterPlayers = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item, getResources().getStringArray(R.array.league_players));
            adapterPlayers.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item_dark);
            spPlayers.setAdapter(adapterPlayers);
            String [] priceStrings = getResources().getStringArray(R.array.league_price);
            String [] finalPriceStrings;
            if (user != null && user.isMoneyUser()) {
                finalPriceStrings = Arrays.copyOfRange(priceStrings, 3, 7);
            }
            else {
                finalPriceStrings = Arrays.copyOfRange(priceStrings, 0, 3);
            }
            ArrayAdapter<String> adapterPrice = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item, finalPriceStrings);
            adapterPrice.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item_dark);
            spPrice.setAdapter(adapterPrice);
        }

    }

    /**
     * Builds a fresh map each time, so nothing from earlier filters carries over; status is always
     * "1" and the recommended remove only matters on the new empty map. Position 0 of the players
     * spinner means no limit, and other positions send that array entry as players_count_max.
     */
    public HashMap<String, String> getFilter() {
        option = new HashMap<>();
        option.put("status", "1");
        if (cbRecommended.isChecked()) {
            option.put("recommended", "true");
        } else {
            option.remove("recommended");
        }
        if (spPlayers.getSelectedItemPosition() != 0) {
            option.put("players_count_max", getResources().getStringArray(R.array.league_players)[spPlayers.getSelectedItemPosition()]);
        }
        if (user != null && !user.isMoneyUser()) {
            option.put("is_payed", "0");
        }
        int spPricePosition = spPrice.getSelectedItemPosition();
        // Example: a money user at position 2 gets min_cost "1" and is_payed "0"; at position 3
        // is_payed "1". Non-money users already have is_payed "0" from above, and position 1 adds
        // max_cost "0".
        switch (spPricePosition) {
            case 1:
                option.put("max_cost", "0");
                if (user != null && user.isMoneyUser()) {
                    option.put("is_payed", "0");
                }
                break;
            case 2:
                option.put("min_cost", "1");
                if (user != null && user.isMoneyUser()) {
                    option.put("is_payed", "0");
                }
                break;
            case 3:
                option.put("is_payed", "1");
                break;
            default:
                break;
        }

        if (this.selectedTournament != null) {
            List<Integer> list = selectedTournament.tournaments;
            if (list != null && list.size() > 0) {
                StringBuilder ids = new StringBuilder(String.valueOf(list.get(0)));
                for (int i = 1; i < list.size(); i++) {
                    ids.append(",").append(list.get(i));
                }
                option.put("tournament_id", ids.toString());
            }
        }
        return option;
    }

        /**
         * Builds the filter, logs the analytics event chosen by event_name, then recolors and
         * reloads. The local option shadows the field but holds the same map, since getFilter also
         * stores it in the field.
         */
        public void onFilterChanged(String event_name) {
        HashMap<String, String> option = getFilter();
            if (event_name.equals(TOURNAMENT_FILTER)) {
                String ids = "all";
                if (option.get("tournament_id") != null && !option.get("tournament_id").isEmpty()) {
                    ids = option.get("tournament_id");
                }
                FilterAnalyticsModel filterAnalyticsModel = new FilterAnalyticsModel(FilterAnalyticsModel.Filter.TOURNAMENT, ids);
                EventAnalyticsModel eventAnalyticsModel = new EventAnalyticsModel(filterAnalyticsModel, getScreenAnalytics());
                AnalyticsNew.event(eventAnalyticsModel);
            }
            // Labels are found by substring in the order 5, 8, 11; e.g. a players entry "11"
            // contains neither "5" nor "8", so it is logged as "11".
            if (event_name.equals(PLAYERS_COUNT_FILTER)) {
                String ids = "any";
                if (option.get("players_count_max") != null && !option.get("players_count_max").isEmpty()) {
                    String players = option.get("players_count_max");
                    if (players.contains("5")) {
                        ids = "5";
                    } else if (players.contains("8")) {
                        ids = "8";
                    } else if (players.contains("11")) {
                        ids = "11";
                    }
                }
                FilterAnalyticsModel filterAnalyticsModel = new FilterAnalyticsModel(FilterAnalyticsModel.Filter.PLAYERS_COUNT, ids);
                EventAnalyticsModel eventAnalyticsModel = new EventAnalyticsModel(filterAnalyticsModel, getScreenAnalytics());
                AnalyticsNew.event(eventAnalyticsModel);
            }
            // A "true" recommended value is logged as "1"; an absent one as "0".
            if (event_name.equals(RECOMMENDED_FILTER)) {
                String ids = "0";
                if (option.get("recommended") != null && !option.get("recommended").isEmpty()) {
                    ids = option.get("recommended");
                    if ("true".equals(option.get("recommended"))) {
                        ids = "1";
                    }
                }
                FilterAnalyticsModel filterAnalyticsModel = new FilterAnalyticsModel(FilterAnalyticsModel.Filter.RECOMMENDED, ids);
                EventAnalyticsModel eventAnalyticsModel = new EventAnalyticsModel(filterAnalyticsModel, getScreenAnalytics());
                AnalyticsNew.event(eventAnalyticsModel);
            }
            // Later checks win: is_payed "1" gives paid even when min_cost or max_cost is set,
            // then min_cost gives training, max_cost gives free, otherwise any.
            if (event_name.equals(GAME_TYPE_FILTER)) {
                String ids = "any";
                if (option.get("max_cost") != null && !option.get("max_cost").isEmpty()) {
                    ids = "free";
                }
                if (option.get("min_cost") != null && !option.get("min_cost").isEmpty()) {
                    ids = "training";
                }
                if ("1".equals(option.get("is_payed"))) {
                    ids = "paid";
                }
                FilterAnalyticsModel filterAnalyticsModel = new FilterAnalyticsModel(FilterAnalyticsModel.Filter.GAME_TYPE, ids);
                EventAnalyticsModel eventAnalyticsModel = new EventAnalyticsModel(filterAnalyticsModel, getScreenAnalytics());
                AnalyticsNew.event(eventAnalyticsModel);
        }

            // A selected tournament supplies both of its colors as strings for Color.parseColor;
            // without one, the default tournament color resource is used for both.
            if (selectedTournament != null) {
                adapter.setOneTournament(Color.parseColor(selectedTournament.color), Color.parseColor(selectedTournament.additionalColor));
                onFilterChanged(option, selectedTournament.color);
            } else if (getContext() != null) {
                adapter.setOneTournament(ContextCompat.getColor(getContext(), R.color.colorTournamentDefault), ContextCompat.getColor(getContext(), R.color.colorTournamentDefault));
                onFilterChanged(option, ContextCompat.getColor(getContext(), R.color.colorTournamentDefault));
            }
        }

    /**
     * Parses the color string, e.g. "#FF336699", and hands over to the int overload.
     */
    public void onFilterChanged(HashMap<String, String> option, String color) {
        onFilterChanged(option, Color.parseColor(color));
    }

    /**
     * Clears errors and rows, requests page 0 again, recolors, and resets the endless listener so
     * paging restarts from the beginning.
     */
    public void onFilterChanged(HashMap<String, String> option, int tournamentColor) {
        connection.hide();
        adapter.removeItems();
        lobbyPresenter.getLeagueList(20, 0, option);
        ltContainer.setBackgroundColor(tournamentColor);
        setLeagueColor(tournamentColor);
        endlessListener.clearCache();
    }

    /**
     * Accepts the same string formats Color.parseColor does.
     */
    public void setLeagueColor(String color) {
        int tournamentColor = Color.parseColor(color);
        setLeagueColor(tournamentColor);
    }

    /**
     * Example: color rgb(255, 100, 0) gives a toolbar of rgb(216, 85, 0), since 255 * 0.85 =
     * 216.75 truncates to 216, and a status bar of rgb(191, 75, 0). Color.rgb always yields full
     * alpha. The status bar is only tinted from Lollipop on, which needs the system bar background
     * flag set first.
     */
    public void setLeagueColor(int tournamentColor) {
        if (getActivity() != null) {

            // Toolbar and status bar use darker shades of the tournament color
            ((LeagueListActivity) getActivity()).getToolbar().setBackgroundColor(Color.rgb((int) (Color.red(tournamentColor) * 0.85),
                    (int) (Color.green(tournamentColor) * 0.85),
                    (int) (Color.blue(tournamentColor) * 0.85)));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getActivity().getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.rgb((int) (Color.red(tournamentColor) * 0.75),
                        (int) (Color.green(tournamentColor) * 0.75),
                        (int) (Color.blue(tournamentColor) * 0.75)));
            }
            llFilter.setBackgroundColor(tournamentColor);
            llShowFilter.setBackgroundColor(tournamentColor);
        }
    }

    /**
     * Clears the row progress before leaving. Paid leagues, with cost above 0, start team
     * completion from the activity with request code 1, so the activity receives the result; free
     * leagues start it from the fragment.
     */
    @Override
    public void onEnterLeague(FantasyTeamModel fantasyTeam, LeagueModel leagueModel) {
        Intent intent = new Intent(getActivity(), CompleteTeamActivity.class);
        intent.putExtra("arg_fantasy_team", fantasyTeam);
        intent.putExtra("arg_team", leagueModel);
        leagueModel.isProgress = false;
        adapter.updateHolderById(leagueModel.id);
        if (leagueModel.cost > 0 && getActivity() != null) {
            getActivity().startActivityForResult(intent, 1);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Clears the pending flag so the user can tap enter again, and removes the row progress.
     */
    @Override
    public void onEnterLeagueConnectionError(LeagueModel leagueModel) {
        stateEntering = false;
        Toast.makeText(getActivity(), getString(R.string.error_server_connection_short), Toast.LENGTH_LONG).show();
        leagueModel.isProgress = false;
        adapter.updateHolderById(leagueModel.id);

    }

    /**
     * Status 406 on a paid league opens the money dialog, 430 opens the form dialog, and any other
     * error shows the server message; every case then clears the pending state and row progress.
     */
    @Override
    public void onServerError(ErrorApiResponse error, LeagueModel leagueModel) {
        if (error.status == 406 && leagueModel.isPayed == 1) {
            MoneyDialog dialog = new MoneyDialog(getActivity());
            dialog.show();
        } else if (error.status == 430) {
            FormDialog dialog = new FormDialog(getActivity());
            dialog.show();
        } else {
            Toast.makeText(getActivity(), error.message, Toast.LENGTH_LONG).show();
        }
        onUpdateHolder(leagueModel);
    }

    /**
     * Shared cleanup after an enter failure: clears the flag and the row progress, and refreshes
     * that row by league id.
     */
    private void onUpdateHolder(LeagueModel leagueModel) {
        stateEntering = false;
        leagueModel.isProgress = false;
        adapter.updateHolderById(leagueModel.id);
    }

    /**
     * Re-enables the checkbox disabled in onRecommendedCheckChanged. The empty view only appears
     * when the page is empty and the total is 0; then the app bar collapses and the progress row
     * is hidden. Otherwise leagues and informers are added.
     */
    @Override
    public void onLeagueList(List<LeagueModel> leagues, int total, List<InformerModel> informers) {
        cbRecommended.setEnabled(true);
        connection.hide();
        if (leagues.isEmpty() && total == 0) {
            appbar.setExpanded(false, true);
            adapter.hideProgress();
            connection.empty();
        } else {
            adapter.addItems(leagues, total, informers);
        }
    }

    /**
     * Errors are only shown while the progress row is visible. With more than one item, meaning
     * content besides the progress row, a partial retry view is used; otherwise the full error
     * view replaces the list and the app bar collapses.
     */
    @Override
    public void onConnectionError() {
        cbRecommended.setEnabled(true);
        if (adapter.isShowProgress()) {
        if (adapter.getItemCount() > 1) {
            connection.part(onRetryListener);
        } else {
            appbar.setExpanded(false, true);
            connection.full(onRetryListener);
            adapter.hideProgress();
        }
        }
    }

    /**
     * Forwards user event metadata to the host activity, when it is still attached.
     */
    @Override
    public void onUserEvents(MetaModel meta) {
        if (getActivity() != null) {
            ((LeagueListActivity) getActivity()).onUserEvents(meta);
        }
    }

    /**
     * onCloseClick removes the informer row itself when it sends the hide, so this reply is not
     * used.
     */
    @Override
    public void onSendInformerHided(MessageModel message) {

    }

    @Override
    public void onUserTeamList(List<LeagueModel> myLeagueList) {
        // Runs only when the list holds content: more than one item, or a single non-null item.
        // The two removeAll calls, which compare by equals, yield leagues left and leagues joined;
        // e.g. old {A, B} and new {B, C} give {A, C}, and getLeague is called for A and C, with
        // results applied in onLeague.
        if (adapter.getItemCount() > 1 || (adapter.getItemCount() == 1 && adapter.getItem(0) != null)) {
            // Reload leagues the user joined or left since the last update
            List<LeagueModel> oldTeamList = adapter.getUserLeagues();
            Collection<LeagueModel> fst = new ArrayList<>(oldTeamList);
            fst.removeAll(myLeagueList);
            Collection<LeagueModel> scd = new ArrayList<>(myLeagueList);
            scd.removeAll(oldTeamList);
            List<LeagueModel> res = new ArrayList<>();
            res.addAll(fst);
            res.addAll(scd);
            for (LeagueModel changed : res) {

                leaguePresenter.getLeague(changed.id);
            }
        }
        // Stored after the diff so the next update compares against this list; the full refresh
        // redraws every row's team state.
        adapter.setUserLeagues(myLeagueList);
        adapter.notifyDataSetChanged();

    }

    /**
     * Delegates to the adapter; nothing in this fragment calls it.
     */
    public void onUpdateLeagueList() {
        adapter.updateLeagueList();
    }

    /**
     * Replaces the matching league in the adapter with the fresh copy fetched by onUserTeamList.
     */
    @Override
    public void onLeague(LeagueModel league) {
        adapter.updateItem(league);
    }

    /**
     * Shows the short connection error text through message.
     */
    @Override
    public void onLeagueConnectionError() {
        message(getString(R.string.error_server_connection_short));
    }

    @Override
    public void onAnalyticsScreen() {
        // The screen name is the LOBBY value's string in lower case.
        AnalyticsNew.screen(ScreenAnalyticsModel.Screen.LOBBY.toString().toLowerCase());
    }

    @OnClick(R.id.txt_show_filter)
    public void openFilter() {
        // Logs a filter "show" event and expands the app bar, undoing the collapsed state handled
        // in onOffsetChanged.
        AnalyticsNew.event(new SimpleEventAnalyticsModel(SimpleEventAnalyticsModel.Type.FILTER, "show", getScreenAnalytics()));
        appbar.setExpanded(true);
    }

    @OnCheckedChanged(R.id.cbRecommended)
    public void onRecommendedCheckChanged() {
        // Disabled until onLeagueList or onConnectionError re-enables it, so the checkbox cannot
        // be toggled again while a reload runs.
        cbRecommended.setEnabled(false);
        onFilterChanged(RECOMMENDED_FILTER);
    }

    @OnItemSelected(R.id.spPlayers)
    public void onPlayersCheckChanged() {
        // Reloads only when the position really changed, then records the new position.
        if (spPlayers.getSelectedItemPosition() != spPlayersPreviousPosition) {
            onFilterChanged(PLAYERS_COUNT_FILTER);
            spPlayersPreviousPosition = spPlayers.getSelectedItemPosition();
        }
    }

    @OnItemSelected(R.id.spPrice)
    public void onPriceCheckChanged() {
        // Same position check as the players spinner, logged as the game type filter.
        if (spPrice.getSelectedItemPosition() != spPricePreviousPosition) {
            onFilterChanged(GAME_TYPE_FILTER);
            spPricePreviousPosition = spPrice.getSelectedItemPosition();
        }
    }

    @OnClick(R.id.spTournament)
    public void onTournamentSelect() {
        // The host activity handles the tournament picking.
        if (getActivity() != null) {
            ((LeagueListActivity) getActivity()).getTournament();
        }
    }

    /**
     * With null, the label shows the "all" string and selectedTournament stays null, so getFilter
     * adds no tournament_id and onFilterChanged uses the default color.
     */
    public void onTournament(FilterTournamentModel tournament) {
        this.selectedTournament = tournament;
        if (this.selectedTournament != null) {
            spTournament.setText(selectedTournament.name);
            llShowFilter.setBackgroundColor(Color.parseColor(selectedTournament.color));
        } else {
            FilterTournamentModel defaultTournament = new FilterTournamentModel();
            defaultTournament.name = getString(R.string.all);
            spTournament.setText(defaultTournament.name);
            if (getContext() != null) {
                defaultTournament.color = String.valueOf(ContextCompat.getColor(getContext(), R.color.colorTournamentDefault));
                defaultTournament.additionalColor = String.valueOf(ContextCompat.getColor(getContext(), R.color.colorTournamentDefault));
            }
        }
        onFilterChanged(TOURNAMENT_FILTER);
    }

    /**
     * Screen model attached to every analytics event this fragment sends.
     */
    @Override
    public ScreenAnalyticsModel getScreenAnalytics() {
        return new ScreenAnalyticsModel(ScreenAnalyticsModel.Screen.LOBBY);
    }


}
