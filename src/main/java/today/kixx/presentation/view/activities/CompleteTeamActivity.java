/*
 * Hosts the lineup editor for one fantasy team in a league. It loads the league and team, tracks
 * the chosen players against per-role slot counts and a star budget, and saves, auto-fills or
 * leaves the team through injected presenters. Data arrives either as parcelables in the intent or
 * as a bare league id, which chains getLeague, onLeague, enter and onEnterLeague before
 * initFantasyTeam builds the fragments and counters. The selection callbacks onAdd and onRemove
 * update the available and lock maps, teamsId and the progress ring, while the star and player
 * count callbacks decide which floating buttons show. A guided tour, whose step is persisted
 * through SPUtils, advances on tooltip clicks, menu toggles and player changes, and hides or
 * blocks controls until it ends.
 */
package today.kixx.presentation.view.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import today.kixx.App;
import today.kixx.R;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.event.EventAnalyticsModel;
import today.kixx.analytic.event.GameAnalyticsModel;
import today.kixx.analytic.event.SimpleEventAnalyticsModel;
import today.kixx.data.net.response.ErrorApiResponse;
import today.kixx.events.LeaveTeamEvent;
import today.kixx.events.TeamChangedEvent;
import today.kixx.presentation.di.components.DaggerMessageComponent;
import today.kixx.presentation.di.components.MessageComponent;
import today.kixx.presentation.model.AutoCompleteTeamModel;
import today.kixx.presentation.model.FantasyTeamModel;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.model.MessageModel;
import today.kixx.presentation.model.PlayerModel;
import today.kixx.presentation.presenter.AutoCompleteTeamPresenter;
import today.kixx.presentation.presenter.EnterLeaguePresenter;
import today.kixx.presentation.presenter.LeaguePresenter;
import today.kixx.presentation.presenter.LeaveLeaguePresenter;
import today.kixx.presentation.presenter.SyncLeaguePresenter;
import today.kixx.presentation.view.AutoCompleteTeamView;
import today.kixx.presentation.view.EnterLeagueView;
import today.kixx.presentation.view.LeagueView;
import today.kixx.presentation.view.LeaveLeagueView;
import today.kixx.presentation.view.SyncLeagueView;
import today.kixx.presentation.view.fragments.CompleteTeamFragment;
import today.kixx.presentation.view.fragments.FieldFragment;
import today.kixx.presentation.view.fragments.SearchFragment;
import today.kixx.presentation.view.listeners.DelayDebouncingOnClickListener;
import today.kixx.presentation.view.listeners.DelayDebouncingOnMenuToggleListener;
import today.kixx.presentation.view.listeners.OnSelectedListener;
import today.kixx.presentation.view.ui.CircularProgressDrawable;
import today.kixx.presentation.view.ui.TourGuide.Bubble.ArrowDirection;
import today.kixx.presentation.view.ui.TourGuide.Overlay;
import today.kixx.presentation.view.ui.TourGuide.SmartTourGuide;
import today.kixx.presentation.view.ui.TourGuide.ToolTip;
import today.kixx.presentation.view.ui.TourGuide.TourGuide;
import today.kixx.presentation.view.ui.TourGuide.TourGuideListener;
import today.kixx.presentation.view.utils.SPUtils;

public class CompleteTeamActivity extends BaseActivity implements Thread.UncaughtExceptionHandler, AutoCompleteTeamView,
        EnterLeagueView, LeagueView, LeaveLeagueView, SyncLeagueView, OnSelectedListener {
    /**
     * Views bound by ButterKnife.bind in onCreate; none of them can be touched before that call.
     */
    @BindView(R.id.lt_container)
    FrameLayout ltContainer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sv_search)
    MaterialSearchView svSearch;
    @BindView(R.id.menu)
    FloatingActionMenu menu;
    @BindView(R.id.fab_autocomplete)
    FloatingActionButton fabAutoComplete;
    @BindView(R.id.fab_save)
    FloatingActionButton fabSave;
    /**
     * Container for the FieldFragment; the menu toggle listener makes it visible when the floating
     * menu opens and invisible when it closes.
     */
    @BindView(R.id.lt_field)
    FrameLayout ltField;
    /**
     * Shows the CircularProgressDrawable built at the end of initFantasyTeam; the tour hides it
     * during steps 3 to 7 and restores it in step 8.
     */
    @BindView(R.id.img_progress)
    ImageView imgProgress;
    /**
     * Anchor view on which every tour tooltip in this activity is played.
     */
    @BindView(R.id.got_it)
    View gotIt;
    /**
     * Taken from the league model in initData, or from the "league_id" extra when no league
     * parcelable was passed.
     */
    private int mLeagueId;
    /**
     * Size of a full lineup (the league's playersCountMax). It is the divisor for the progress
     * ring, the key for the arrangement rules and the selector of the starting star budget.
     */
    private int mPlayersCount;
    /**
     * Stays 1 until initFantasyTeam copies the team's countMatches over it.
     */
    private int mMatchesCount = 1;
    /**
     * Hex color strings that are handed to Color.parseColor. initData must set both before
     * initFantasyTeam, the back dialog or the wait dialog parse them.
     */
    private String mColor;
    private String mAdditionalColor;
    private FantasyTeamModel mFantasyTeam;
    private int mFantasyId;
    /**
     * Current lineup. It stays null until initFantasyTeam runs, and onBackPressed uses that null
     * to tell a screen that is still loading.
     */
    private ArrayList<PlayerModel> mFantasyPlayers;
    /**
     * Snapshot of the lineup taken at load when it was non-empty; onBackPressed compares against
     * it to decide whether to ask about unsaved changes.
     */
    private ArrayList<PlayerModel> mCopyFantasyPlayers = new ArrayList<>();
    /**
     * Latest progress ring animation; each add or remove replaces it with a new one and starts it.
     */
    private Animator currentAnimation;
    private CompleteTeamFragment.SortAdapter mSortAdapter;
    private MaterialDialog dialogWait;
    private Thread.UncaughtExceptionHandler previousHandler;
    /**
     * Remaining star budget: the base for the lineup size minus each chosen player's mark, later
     * overwritten by onStarsCountChanged. A negative value means the lineup is over budget and
     * blocks saving.
     */
    private int stars;
    /**
     * Starting budget for the lineup size; base minus current stars is the figure sent with the
     * team-success analytics event.
     */
    private int baseStarsCount;
    /**
     * Number of empty slots. It starts as mPlayersCount minus the loaded players, and
     * onPlayersCountChanged replaces it afterwards.
     */
    private int currentPlayerCount;
    /**
     * Club ids of the chosen players. onAdd adds an id, and onRemove drops it only when no other
     * chosen player shares that club.
     */
    private Set<Integer> teamsId = new HashSet<>();
    /**
     * Remaining slots per role id, copied from the arrangement rules. Key 5 acts as a shared pool
     * that absorbs players whose own role count is already used up.
     */
    private HashMap<Integer, Integer> available;
    /**
     * Unmodified copy of the rule counts. onRemove compares against it to know whether a freed
     * slot belongs to the role or to pool 5.
     */
    private HashMap<Integer, Integer> original;
    /**
     * Marks roles, including pool 5, whose slots are used up. It is handed to fragments through
     * getLock and updateIfNeeded.
     */
    private SparseBooleanArray lock;
    DelayDebouncingOnMenuToggleListener toggleListener;
    /**
     * Latest search text. The debounced runnable reads it when it fires, so only the newest text
     * is searched.
     */
    private String searchQuery;
    /**
     * Filter options shared with the fragments; onCreate creates an empty map if none exists, and
     * onUpdateOption replaces the whole map.
     */
    HashMap<String, String> mOption;
    private LeagueModel mLeague;
    private SearchFragment searchFragment;
    private CompleteTeamFragment mTeamFragment;
    /**
     * Index of the sort adapter page that is refreshed after the search closes or an autocomplete
     * result arrives.
     */
    private int mSelectFragment;
    /**
     * Non-null only while the floating menu is open. The toggle listener creates a new one on open
     * and nulls it on close, so callers check isAdded before using it.
     */
    private FieldFragment fieldFragment;
    /**
     * Persists the tour step and the first-run value across launches.
     */
    SPUtils utils;
    /**
     * Tooltip currently shown by the tour. Each step overwrites it, and onCleanUpTour dismisses
     * it.
     */
    TourGuide mTGButtonDone;
    /**
     * Ring drawable animated by progressAnimation through its "progress" and "ringColor"
     * properties.
     */
    CircularProgressDrawable drawable;
    /**
     * The five presenters are filled in by messageComponent.inject in onCreate and given this
     * activity as their view right after that, before any of them is called.
     */
    @Inject
    SyncLeaguePresenter syncLeaguePresenter;
    @Inject
    EnterLeaguePresenter enterLeaguePresenter;
    @Inject
    LeaveLeaguePresenter leaveLeaguePresenter;
    @Inject
    LeaguePresenter leaguePresenter;
    @Inject
    AutoCompleteTeamPresenter autoCompleteTeamPresenter;

    public int getBaseStarsCount() {
        return baseStarsCount;
    }

    @Override
    public Set<Integer> getTeamsId() {
        return teamsId;
    }

    /**
     * Disables the whole menu until onSync or one of the error callbacks enables it again.
     * dialogWait exists only after initFantasyTeam, so saving needs a loaded team.
     */
    @OnClick(R.id.fab_save)
    public void onSave() {
        AnalyticsNew.event(new SimpleEventAnalyticsModel(SimpleEventAnalyticsModel.Type.LINEUP, "save", fieldFragment.getScreenAnalytics(mLeagueId)));
        DelayDebouncingOnMenuToggleListener.setViewAndChildrenEnabled(menu, false);
        dialogWait.show();
        // Sends every chosen player id, random ones included, as one comma-separated string.
        syncLeaguePresenter.sync(mFantasyId, getIds());
    }

    /**
     * Sends only the ids the user picked himself. The reply arrives in onPlayers, which swaps out
     * the random players for the new ones; the menu stays disabled until then or until an error
     * callback runs.
     */
    @OnClick(R.id.fab_autocomplete)
    public void onAutoComplete() {
        AnalyticsNew.event(new SimpleEventAnalyticsModel(SimpleEventAnalyticsModel.Type.LINEUP, "random", fieldFragment.getScreenAnalytics(mLeagueId)));
        DelayDebouncingOnMenuToggleListener.setViewAndChildrenEnabled(menu, false);
        autoCompleteTeamPresenter.autoCompleteTeam(mFantasyId, getSettedIds());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The previous default handler is put back only while this activity is still the default,
        // so a handler installed later by other code is not replaced.
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        }
        leaguePresenter.destroy();
        leaveLeaguePresenter.destroy();
        syncLeaguePresenter.destroy();
        autoCompleteTeamPresenter.destroy();
    }

    @Override
    public int getPlayersCount() {
        return mPlayersCount;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        svSearch.setMenuItem(item);
        // Search text goes to the SearchFragment in two ways: typing schedules a delayed search,
        // and submitting either applies a new query at once or, for the same query, just hides the
        // keyboard.
        svSearch.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // For a repeated query the keyboard is hidden and true is returned. For a new
                // query the search runs immediately and false is returned; for example, submitting
                // "ron" after typing "ron" returns true.
                boolean doRequest;
                if (searchQuery.equals(query)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(svSearch.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    doRequest = true;
                } else {
                    searchQuery = query;
                    // The pending delayed search is dropped because the same query is being
                    // applied right now; otherwise it would run a second time.
                    handler.removeCallbacks(runnable);
                    searchFragment.onTextChanged(query);
                    toolbar.setTitle(query);
                    doRequest = false;
                }
                return doRequest;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Empty text, such as a cleared field, is ignored, so the previous results and
                // title stay.
                if (!newText.equals("")) {
                    searchFragment.onRemoveItems();
                    searchFragment.onShowProgress();
                    searchQuery = newText;
                    handler.removeCallbacks(runnable);
                    // 750 ms debounce: typing "me" and then "mes" within that window cancels the
                    // first post, so only "mes" reaches the fragment.
                    handler.postDelayed(runnable, 750);
                }
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow goes through onBackPressed, so the tour lock and the leave/save
        // dialogs also apply to it.
        boolean retorno = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                retorno = super.onOptionsItemSelected(item);
                break;
        }

        return retorno;
    }

    /**
     * Joins every player id with commas and no spaces; for ids 3, 7 and 9 the result is "3,7,9",
     * and an empty lineup gives "".
     */
    public String getIds() {
        StringBuilder builder = new StringBuilder();
        for (PlayerModel item : mFantasyPlayers) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(item.id);
        }
        return builder.toString();
    }

    /**
     * Builds the same list but skips players flagged random; with player 3 random and player 7
     * picked, the result is "7".
     */
    public String getSettedIds() {
        StringBuilder builder = new StringBuilder();
        for (PlayerModel item : mFantasyPlayers) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            if (!item.random) {
                builder.append(item.id);
            }
        }
        return builder.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_team);
        ButterKnife.bind(this);
        // setDefaultUncaughtExceptionHandler is static on Thread, so calling it through
        // currentThread() sets the process-wide default handler. The previous handler is put back
        // in onDestroy.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.currentThread().setDefaultUncaughtExceptionHandler(this);
        MessageComponent messageComponent = DaggerMessageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        messageComponent.inject(this);
        leaveLeaguePresenter.setView(this);
        syncLeaguePresenter.setView(this);
        autoCompleteTeamPresenter.setView(this);
        leaguePresenter.setView(this);
        enterLeaguePresenter.setView(this);
        utils = new SPUtils(this);

        setSupportActionBar(toolbar);

        // Add back button in toolbar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Posted to the toolbar's queue, so the title is set after onCreate has returned rather
        // than during it.
        toolbar.post(() ->
                toolbar.setTitle(R.string.lt_lineup));

        // Keeps an existing options map; otherwise getOption would hand the fragments null.
        if (mOption == null) {
            mOption = new HashMap<>();
        }

        // Two launch paths. With a league parcelable the team parcelable is used directly; with
        // only an id the league and team are fetched and initFantasyTeam runs later from
        // onEnterLeague.
        if (getIntent() != null) {
            mLeague = getIntent().getParcelableExtra("arg_team");
            if (mLeague == null) {
                mLeagueId = getIntent().getIntExtra("league_id", 0);
                leaguePresenter.getLeague(mLeagueId);
            } else {
                // initData must come first because initFantasyTeam parses the colors it sets.
                initData(mLeague);
                mFantasyTeam = getIntent().getParcelableExtra("arg_fantasy_team");
                initFantasyTeam(mFantasyTeam);
            }
        }
    }

    /**
     * Copies the id, the lineup size and the colors from the league, and tints the two action
     * buttons when a tournament is present.
     */
    private void initData(final LeagueModel league) {
        this.mLeagueId = league.id;
        this.mPlayersCount = league.playersCountMax;
        if (league.tournament != null) {
            this.mColor = league.tournament.color;
        } else {
            // Without a tournament both colors come from string resources and the buttons keep
            // their layout colors.
            this.mColor = getString(R.string.default_tournament_color);
            this.mAdditionalColor = getString(R.string.default_tournament_additionalcolor);
        }
        if (league.tournament != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the tournament colors must be valid color strings.
            mAdditionalColor = league.tournament.additionalColor;
            int color = Color.parseColor(league.tournament.additionalColor);
            fabSave.setColorNormal(color);
            fabAutoComplete.setColorNormal(Color.parseColor(league.tournament.color));
        }
    }

    /**
     * Fraction last shown by the ring; it is the start value of the next animation, so the ring
     * moves from the old fill to the new one.
     */
    float progress = 0;

    /**
     * Fills the ring to players divided by lineup size over 900 ms while fading its color from
     * grey to the main red. For example, with 8 slots, going from 3 to 4 players animates from
     * 0.375 to 0.5.
     */
    private Animator progressAnimation() {
        final ObjectAnimator progressAnimation = ObjectAnimator.ofFloat(drawable, "progress", progress, (float) mFantasyPlayers.size() / mPlayersCount);
        progress = (float) mFantasyPlayers.size() / mPlayersCount;
        AnimatorSet animation = new AnimatorSet();
        progressAnimation.setDuration(900);
        progressAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator colorAnimator = ObjectAnimator.ofInt(drawable, "ringColor",
                Color.parseColor("#808080"), getResources().getColor(R.color.colorMainRed));
        colorAnimator.setEvaluator(new ArgbEvaluator());
        colorAnimator.setDuration(900);
        animation.playTogether(progressAnimation, colorAnimator);
        return animation;
    }

    /**
     * Builds the icon swap used when the floating menu toggles: the icon shrinks to 0.2 scale in
     * 50 ms, then grows back to full size in 150 ms with an overshoot.
     */
    private void setMenuAnimation() {

        AnimatorSet set = new AnimatorSet();

        final ObjectAnimator scaleOutX = ObjectAnimator.ofFloat(menu.getMenuIconView(), "scaleX", 1.0f, 0.2f);
        final ObjectAnimator scaleOutY = ObjectAnimator.ofFloat(menu.getMenuIconView(), "scaleY", 1.0f, 0.2f);

        final ObjectAnimator scaleInX = ObjectAnimator.ofFloat(menu.getMenuIconView(), "scaleX", 0.2f, 1.0f);
        final ObjectAnimator scaleInY = ObjectAnimator.ofFloat(menu.getMenuIconView(), "scaleY", 0.2f, 1.0f);

        scaleOutX.setDuration(50);
        scaleOutY.setDuration(50);

        scaleInX.setDuration(150);
        scaleInY.setDuration(150);

        scaleInX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The menu is disabled while the icon grows back and enabled again at the end. The
                // close or add icon is chosen from the open state at the moment the growth starts.
                menu.setEnabled(false);
                menu.getMenuIconView().setImageResource(menu.isOpened()
                        ? R.drawable.ic_close : R.drawable.ic_add);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                menu.setEnabled(true);
            }
        });

        set.play(scaleOutX).with(scaleOutY);
        // The growth is chained after the shrink, so the icon changes only while it is at its
        // smallest.
        set.play(scaleInX).with(scaleInY).after(scaleOutX);
        set.setInterpolator(new OvershootInterpolator(2));

        menu.setIconToggleAnimatorSet(set);
    }

    @Override
    public List<PlayerModel> getSelected() {
        return mFantasyPlayers;
    }

    /**
     * Whether another chosen player plays for the same club, so the club stays in teamsId.
     */
    public boolean hasTeammate(PlayerModel model) {
        for (PlayerModel m : mFantasyPlayers) {
            if (m.id != model.id && m.team != null && m.team.id == model.team.id) return true;
        }
        return false;
    }

    private HashMap<Integer, Integer> getAvailable() {
        return available;
    }

    @Override
    public SparseBooleanArray getLock() {
        return lock;
    }

    private HashMap<Integer, Integer> getOriginal() {
        return original;
    }

    @Override
    public int getStars() {
        return stars;
    }

    @Override
    public int getCurrentPlayerCount() {
        return currentPlayerCount;
    }

    @Override
    public String getColor() {
        return mColor;
    }

    @Override
    public String getAdditionalColor() {
        return mAdditionalColor;
    }

    /**
     * Adds the player, then takes one slot from its role. When the role has none left, a slot is
     * taken from pool 5 instead.
     */
    @Override
    public void onAdd(PlayerModel model) {
        mFantasyPlayers.add(model);
        mTeamFragment.addPlayer(model);
        // Every player's role id must be a key in the rules map; a missing key unboxes null and
        // throws.
        int temp = getAvailable().get(model.ampluaId);
        // Example: with available[role] at 1 the count drops to 0 and the role is locked; at 0 the
        // player falls through to pool 5.
        if (temp > 0) {
            --temp;
            getAvailable().put(model.ampluaId, temp);
            if (temp < 1) {
                lock.put(model.ampluaId, true);
            }
        } else {
            // Once pool 5 is locked, an extra player changes no counts at all.
            if (!lock.get(5, false)) {
                // Example: pool 5 at 2 becomes 1; at 1 it becomes 0 and is locked; at 0 it is
                // simply locked.
                int diff = getAvailable().get(5);
                if (diff > 0) {
                    getAvailable().put(5, --diff);
                    if (diff < 1) {
                        lock.put(5, true);
                    }
                } else {
                    lock.put(5, true);
                }
            }
        }
        if (model.team != null)
            teamsId.add(model.team.id);
        currentAnimation = progressAnimation();
        currentAnimation.start();
        // Adding a player during tour step 4 or step 7 moves the tour on to step 5 or step 8 and
        // shows that step's tooltip.
        if (utils.getTour() == TourGuide.STEP.STEP_4) {
            utils.setTour(TourGuide.STEP.STEP_5);
            onStep5(mTeamFragment.mPopular);
        }
        if (utils.getTour() == TourGuide.STEP.STEP_7) {
            utils.setTour(TourGuide.STEP.STEP_8);
            onStep8(mTeamFragment.mPopular);
        }
    }

    /**
     * Returns a slot to the player's role or to pool 5. The player is still in the lineup while
     * the counts are worked out.
     */
    @Override
    public void onRemove(PlayerModel model) {
        ArrayList<PlayerModel> role = new ArrayList<>();
        for (PlayerModel m : mFantasyPlayers) {
            // Every remaining player loses its random flag, so after any removal autocomplete no
            // longer treats earlier random picks as random.
            m.random = false;
            if (m.ampluaId == model.ampluaId) {
                role.add(m);
            }
        }
        // The slot is returned only when the role has used some of its slots, that is, when its
        // original count is above its available count.
        if (getOriginal().get(model.ampluaId) > getAvailable().get(model.ampluaId)) {
            // Example: original[role] is 2 and three players hold the role, the removed one
            // included; the third player came from pool 5, so pool 5 gets the slot back. With two
            // players the role's own count goes up instead.
            if (role.size() > getOriginal().get(model.ampluaId)) {
                if (lock.get(5)) {
                    lock.put(5, false);
                }
                int diff = getAvailable().get(5);

                getAvailable().put(5, ++diff);
                if (fieldFragment != null && fieldFragment.isAdded()) {
                    // The open field view is told the new pool 5 count directly, since it is not
                    // rebuilt here.
                    fieldFragment.setUnknownAmplua(diff);
                }
            } else {
                if (lock.get(model.ampluaId)) {
                    lock.put(model.ampluaId, false);
                }
                int diff = getAvailable().get(model.ampluaId);

                getAvailable().put(model.ampluaId, ++diff);
            }
        }
        // The club id stays while another chosen player belongs to the same club, because teamsId
        // holds each club only once.
        if (model.team != null && !hasTeammate(model))
            teamsId.remove(model.team.id);
        mFantasyPlayers.remove(model);
        mTeamFragment.removePlayer(model);
        currentAnimation = progressAnimation();
        currentAnimation.start();
    }

    /**
     * Stores the new budget and recomputes both action buttons, since save and autocomplete both
     * depend on it.
     */
    @Override
    public void onStarsCountChanged(int count) {
        stars = count;
        setSaveVisibility();
        setAutocompleteVisibility();
    }

    /**
     * Tour step 12, or step 11 with no empty slots left, ends the tour by resetting it to step 0
     * and clearing its tooltips.
     */
    @Override
    public void onPlayersCountChanged(int count) {
        currentPlayerCount = count;
        if (utils.getTour() == TourGuide.STEP.STEP_12) {
            utils.setTour(TourGuide.STEP.STEP_0);
            onCleanUpTour(null);
        }
        if (utils.getTour() == TourGuide.STEP.STEP_11 && count == 0) {
            utils.setTour(TourGuide.STEP.STEP_0);
            onCleanUpTour(null);
        }
        setSaveVisibility();
    }

    /**
     * Hides save while the tour is strictly between steps 1 and 12. Otherwise save shows only when
     * no slots are empty and the budget is not negative; for example, 0 empty slots with -1 stars
     * keeps it hidden.
     */
    private void setSaveVisibility() {

        if (utils.getTour().getValue() > TourGuide.STEP.STEP_1.getValue() && utils.getTour().getValue() < TourGuide.STEP.STEP_12.getValue()) {
            fabSave.setVisibility(View.GONE);
        } else {
            // A full lineup opens the menu so the save button can be seen.
            if (currentPlayerCount == 0) {
                menu.open(true);
            }
            if (stars >= 0 && currentPlayerCount == 0) {
                fabSave.setVisibility(View.VISIBLE);
            } else {
                fabSave.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Outside the tour, autocomplete shows when random players exist or when the stars cover the
     * empty slots; for example, 3 empty slots with 2 stars hides it.
     */
    public void setAutocompleteVisibility() {
        if (!(utils.getTour().getValue() > TourGuide.STEP.STEP_1.getValue() && utils.getTour().getValue() < TourGuide.STEP.STEP_12.getValue())) {
            boolean hasRandom = false;
            for (PlayerModel player : mFantasyPlayers) {
                if (player.random) {
                    hasRandom = true;
                    break;
                }
            }
            // The label offers to fill the team while slots are empty and to re-roll when only
            // random players remain; in neither case it stays as it was.
            if (currentPlayerCount > 0) {
                fabAutoComplete.setLabelText(getString(R.string.ao_settle));
            } else if (hasRandom) {
                fabAutoComplete.setLabelText(getString(R.string.lt_random));
            }
            if (hasRandom || (currentPlayerCount > 0 && stars >= currentPlayerCount)) {
                // It is made visible only while the field fragment is attached; otherwise its
                // visibility is left unchanged.
                if (fieldFragment != null && fieldFragment.isAdded())
                    fabAutoComplete.setVisibility(View.VISIBLE);
            } else {
                fabAutoComplete.setVisibility(View.GONE);
            }
        } else {
            fabAutoComplete.setVisibility(View.GONE);
        }

    }

    /**
     * Closes the menu and forwards the role to the team fragment. At tour step 11 the autocomplete
     * tooltip is kept instead of being cleared.
     */
    public void onRoleClick(int ampluaId, boolean showBubble) {
        if (mTeamFragment != null) {
            menu.close(true);
            if (utils.getTour() != TourGuide.STEP.STEP_11)
                onCleanUpTour(null);
            mTeamFragment.onRoleClick(ampluaId, showBubble);
        }
    }

    /**
     * Needs mTeamFragment, which exists only after initFantasyTeam. It clears tooltips in the team
     * fragment, in the field fragment if attached, and the current one here.
     */
    public void onCleanUpTour(Fragment parent) {
        mTeamFragment.onCleanUpTour(parent);
        if (fieldFragment != null && fieldFragment.isAdded()) {
            fieldFragment.onCleanUp();
        }
        if (mTGButtonDone != null)
            mTGButtonDone.cleanUp();
    }

    public void disableScroll() {
        if (mTeamFragment != null)
            mTeamFragment.disableScroll();
    }

    /**
     * First tooltip of the tour. Its click records step 3, hides the menu and opens role 3 in the
     * team fragment.
     */
    public void onStep2() {
        ViewGroup cv = (ViewGroup) LayoutInflater.from(this)
                .inflate(R.layout.custom_tooltip, null);
        TextView tvTitle = cv.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.lt_line_up_hint);
        mTGButtonDone = TourGuide.init(this).with(TourGuide.Technique.Click)
                .setToolTip(new ToolTip()
                        .setTitle(getResources().getString(R.string.lt_line_up_hint))
                        .setGravity(Gravity.END)
                        .setCustomView(cv)
                        .setShadow(false)
                        .setOnClickListener(new DelayDebouncingOnClickListener() {
                            @Override
                            public void doClick(View v) {
                                CompleteTeamActivity.this.utils.setTour(TourGuide.STEP.STEP_3);
                                CompleteTeamActivity.this.onPreStep3();
                                CompleteTeamActivity.this.onRoleClick(3, false);
                            }
                        })).playOn(gotIt);

    }

    public void onPreStep3() {
        menu.setVisibility(View.INVISIBLE);
    }

    /**
     * parent and anchor are captured by the click listener and passed on unchanged through steps
     * 3.5 and 4, where step 4 clicks the add button inside anchor.
     */
    public void onStep3(Fragment parent, View anchor) {

        onCleanUpTour(parent);
        menu.setVisibility(View.INVISIBLE);
        imgProgress.setVisibility(View.INVISIBLE);
        mTeamFragment.onStep3(parent, anchor);
        ViewGroup cv = (ViewGroup) LayoutInflater.from(this)
                .inflate(R.layout.custom_tooltip, null);
        TextView tvTitle = cv.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.lt_lineup_hint_0);
        mTGButtonDone = TourGuide.init(this).with(TourGuide.Technique.Click)
                .setToolTip(new ToolTip()
                        .setTitle(getResources().getString(R.string.lt_lineup_hint_0))
                        .setGravity(Gravity.END)
                        .setCustomView(cv)
                        .setShadow(false)
                        .setOnClickListener(new DelayDebouncingOnClickListener() {
                            @Override
                            public void doClick(View v) {
                                CompleteTeamActivity.this.utils.setTour(TourGuide.STEP.STEP_3_5);
                                CompleteTeamActivity.this.onStep3_5(parent, anchor);
                            }
                        })).setOverlay(new Overlay()
                        .setStyle(Overlay.Style.Rectangle)
                        .setBackgroundColor(Color.parseColor("#00ffffff"))
                ).playOn(gotIt);
    }

    /**
     * Same layout as step 3 with another team fragment hint; its click records step 4 before
     * showing it.
     */
    public void onStep3_5(Fragment parent, View anchor) {
        onCleanUpTour(parent);
        menu.setVisibility(View.INVISIBLE);
        imgProgress.setVisibility(View.INVISIBLE);
        mTeamFragment.onStep3_5(parent, anchor);

        ViewGroup cv = (ViewGroup) LayoutInflater.from(this)
                .inflate(R.layout.custom_tooltip, null);
        TextView tvTitle = cv.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.lt_lineup_hint_0);
        mTGButtonDone = TourGuide.init(this).with(TourGuide.Technique.Click)
                .setToolTip(new ToolTip()
                        .setTitle(getResources().getString(R.string.lt_lineup_hint_0))
                        .setGravity(Gravity.END)
                        .setCustomView(cv)
                        .setShadow(false)
                        .setOnClickListener(new DelayDebouncingOnClickListener() {
                            @Override
                            public void doClick(View v) {
                                CompleteTeamActivity.this.utils.setTour(TourGuide.STEP.STEP_4);
                                CompleteTeamActivity.this.onStep4(parent, anchor);
                            }
                        })).setOverlay(new Overlay()
                        .setStyle(Overlay.Style.Rectangle)
                        .setBackgroundColor(Color.parseColor("#00ffffff"))
                ).playOn(gotIt);
    }

    /**
     * Last step that uses the anchor; its click adds the highlighted player for the user.
     */
    public void onStep4(Fragment parent, View anchor) {
        onCleanUpTour(parent);
        menu.setVisibility(View.INVISIBLE);
        imgProgress.setVisibility(View.INVISIBLE);
        mTeamFragment.onStep4(parent, anchor);

        ViewGroup cv = (ViewGroup) LayoutInflater.from(this)
                .inflate(R.layout.custom_tooltip, null);
        TextView tvTitle = cv.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.lt_line_up_hint);
        mTGButtonDone = TourGuide.init(this).with(TourGuide.Technique.Click)
                .setToolTip(new ToolTip()
                        .setTitle(getResources().getString(R.string.lt_line_up_hint))
                        .setGravity(Gravity.END)
                        .setCustomView(cv)
                        .setShadow(false)
                        .setOnClickListener(new DelayDebouncingOnClickListener() {
                            @Override
                            public void doClick(View v) {
                                // The tour is moved to STEP_5 before the add button is clicked,
                                // so the onAdd the click reaches does not start step 5 a second
                                // time, since that happens only when onAdd sees STEP_4.
                                CompleteTeamActivity.this.utils.setTour(TourGuide.STEP.STEP_5);
                                anchor.findViewById(R.id.btnAdd).performClick();
                                CompleteTeamActivity.this.onStep5(parent);
                            }
                        })).playOn(gotIt);
    }

    /**
     * Reached from step 4's click or from onAdd at step 4; its click records step 6.
     */
    public void onStep5(Fragment parent) {
        onCleanUpTour(parent);
        menu.setVisibility(View.INVISIBLE);
        imgProgress.setVisibility(View.INVISIBLE);
        mTeamFragment.onStep5();

        ViewGroup cv = (ViewGroup) LayoutInflater.from(this)
                .inflate(R.layout.custom_tooltip, null);
        TextView tvTitle = cv.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.lt_lineup_hint_0);
        mTGButtonDone = TourGuide.init(this).with(TourGuide.Technique.Click)
                .setToolTip(new ToolTip()
                        .setTitle(getResources().getString(R.string.lt_lineup_hint_0))
                        .setGravity(Gravity.END)
                        .setCustomView(cv)
                        .setShadow(false)
                        .setOnClickListener(new DelayDebouncingOnClickListener() {
                            @Override
                            public void doClick(View v) {
                                CompleteTeamActivity.this.utils.setTour(TourGuide.STEP.STEP_6);
                                CompleteTeamActivity.this.onStep6(parent);
                            }
                        })).playOn(gotIt);
    }

    /**
     * Its click first switches the team fragment to role 1, then records step 7.
     */
    public void onStep6(Fragment parent) {
        onCleanUpTour(parent);
        menu.setVisibility(View.INVISIBLE);
        imgProgress.setVisibility(View.INVISIBLE);
        mTeamFragment.onStep6();


        ViewGroup cv = (ViewGroup) LayoutInflater.from(this)
                .inflate(R.layout.custom_tooltip, null);
        TextView tvTitle = cv.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.lt_lineup_hint_1);
        mTGButtonDone = TourGuide.init(this).with(TourGuide.Technique.Click)
                .setToolTip(new ToolTip()
                        .setTitle(getResources().getString(R.string.lt_lineup_hint_1))
                        .setGravity(Gravity.END)
                        .setCustomView(cv)
                        .setShadow(false)
                        .setOnClickListener(new DelayDebouncingOnClickListener() {
                            @Override
                            public void doClick(View v) {
                                CompleteTeamActivity.this.onRoleClick(1, false);
                                CompleteTeamActivity.this.utils.setTour(TourGuide.STEP.STEP_7);
                                CompleteTeamActivity.this.onStep7(parent);
                            }
                        })).playOn(gotIt);
    }

    public void onStep7(Fragment parent) {
        onCleanUpTour(parent);
        menu.setVisibility(View.INVISIBLE);
        imgProgress.setVisibility(View.INVISIBLE);
        // The menu's children are disabled here as well as hidden, and onStep8 enables them again.
        DelayDebouncingOnMenuToggleListener.setViewAndChildrenEnabled(menu, false);
        mTeamFragment.onStep7();

        ViewGroup cv = (ViewGroup) LayoutInflater.from(this)
                .inflate(R.layout.custom_tooltip, null);
        TextView tvTitle = cv.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.lt_lineup_hint_1);
        mTGButtonDone = TourGuide.init(this).with(TourGuide.Technique.Click)
                .setToolTip(new ToolTip()
                        .setTitle(getResources().getString(R.string.lt_line_up_hint))
                        .setGravity(Gravity.END)
                        .setCustomView(cv)
                        .setShadow(false)
                        .setOnClickListener(new DelayDebouncingOnClickListener() {
                            @Override
                            public void doClick(View v) {
                                // The tour moves on only when the popular list has a first player.
                                // Otherwise the click does nothing and the tour stays at step 7.
                                if (CompleteTeamActivity.this.mTeamFragment.mPopular.getPlayerModelAtPosition(0) != null) {
                                    // The step is set to 8 before the player is added, so an onAdd
                                    // call from that add sees step 8 rather than step 7 and does
                                    // not start step 8 a second time.
                                    CompleteTeamActivity.this.utils.setTour(TourGuide.STEP.STEP_8);
                                    CompleteTeamActivity.this.onStep8(parent);
                                    CompleteTeamActivity.this.mTeamFragment.mPopular.addPlayerModelatPosition(0);
                                }
                            }
                        })).playOn(gotIt);
    }

    /**
     * Restores the menu and the progress ring, then points a bubble at the ring. The listener
     * stores that bubble as the current tooltip so later cleanups can dismiss it.
     */
    public void onStep8(Fragment parent) {
        mTeamFragment.showFilter();
        menu.setVisibility(View.VISIBLE);
        imgProgress.setVisibility(View.VISIBLE);
        DelayDebouncingOnMenuToggleListener.setViewAndChildrenEnabled(menu, true);
        onCleanUpTour(parent);
        SmartTourGuide.bubble(this, new TourGuideListener() {
            @Override
            public void onTour(TourGuide tour) {
                CompleteTeamActivity.this.mTGButtonDone = tour;
            }
        }, imgProgress, Gravity.TOP, R.string.select_progress, ArrowDirection.BOTTOM, new Overlay().setStyle(Overlay.Style.Circle));
    }

    /**
     * Called when the menu opens at step 8. It closes the search, clears tooltips and records step
     * 9.
     */
    public void onStep9() {
        svSearch.closeSearch();
        onCleanUpTour(null);
        utils.setTour(TourGuide.STEP.STEP_9);
    }

    /**
     * Called when the menu closes at step 9. Its tooltip click marks the team fragment with 2 and
     * hands over to step 11.
     */
    public void onStep10() {
        onCleanUpTour(null);
        mTeamFragment.onStep10(stars, currentPlayerCount);

        ViewGroup cv = (ViewGroup) LayoutInflater.from(this)
                .inflate(R.layout.custom_tooltip, null);
        TextView tvTitle = cv.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.lt_lineup_hint_1);
        mTGButtonDone = TourGuide.init(this).with(TourGuide.Technique.Click)
                .setToolTip(new ToolTip()
                        .setTitle(getResources().getString(R.string.lt_line_up_hint))
                        .setGravity(Gravity.END)
                        .setCustomView(cv)
                        .setShadow(false)
                        .setOnClickListener(new DelayDebouncingOnClickListener() {
                            @Override
                            public void doClick(View v) {
                                CompleteTeamActivity.this.onCleanUpTour(null);
                                CompleteTeamActivity.this.mTeamFragment.onMarkClick(2);
                                CompleteTeamActivity.this.utils.setTour(TourGuide.STEP.STEP_11);
                                CompleteTeamActivity.this.onStep11();
                            }
                        })).playOn(gotIt);
    }

    /**
     * Records step 11 itself, so it can be entered from step 10's click. Its click requests an
     * autocomplete and ends the tour at step 0.
     */
    public void onStep11() {
        this.onCleanUpTour(null);
        utils.setTour(TourGuide.STEP.STEP_11);
        ViewGroup cv = (ViewGroup) LayoutInflater.from(this)
                .inflate(R.layout.custom_tooltip, null);
        TextView tvTitle = cv.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.lt_autocomplete_hint);
        mTGButtonDone = TourGuide.init(this).with(TourGuide.Technique.Click)
                .setToolTip(new ToolTip()
                        .setTitle(getResources().getString(R.string.lt_autocomplete_hint))
                        .setGravity(Gravity.END)
                        .setCustomView(cv)
                        .setShadow(false)
                        .setOnClickListener(new DelayDebouncingOnClickListener() {
                            @Override
                            public void doClick(View v) {
                                CompleteTeamActivity.this.onCleanUpTour(null);
                                CompleteTeamActivity.this.autoCompleteTeamPresenter.autoCompleteTeam(CompleteTeamActivity.this.mFantasyId, CompleteTeamActivity.this.getSettedIds());
                                CompleteTeamActivity.this.utils.setTour(TourGuide.STEP.STEP_0);
                            }
                        })).playOn(gotIt);
    }

    @Override
    public void setSelectFragment(int selected) {
        mSelectFragment = selected;
    }

    @Override
    public int getSelectFragment() {
        return mSelectFragment;
    }

    @Override
    public SearchFragment getSearchFragment() {
        return searchFragment;
    }

    @Override
    public HashMap<String, String> getOption() {
        return mOption;
    }

    @Override
    public void onUpdateOption(HashMap<String, String> option) {
        this.mOption = option;
    }

    @Override
    public CompleteTeamFragment.SortAdapter getSortAdapter() {
        return mSortAdapter;
    }

    @Override
    public void setSortAdapter(CompleteTeamFragment.SortAdapter sortAdapter) {
        mSortAdapter = sortAdapter;
    }

    /**
     * While the tour is strictly between STEP_0 and STEP_11, back does nothing, so the user cannot
     * leave mid-tour. Otherwise back closes the menu first, then the search, and only then asks
     * how to leave, or simply finishes while the team is still loading.
     */
    @Override
    public void onBackPressed() {
        if (utils.getTour().getValue() > TourGuide.STEP.STEP_0.getValue() && utils.getTour().getValue() < TourGuide.STEP.STEP_11.getValue()) {
            // Back is ignored while the tour is running
        } else {
            if (menu.isOpened()) {
                menu.close(true);
            } else if (svSearch.isSearchOpen()) {
                svSearch.closeSearch();
                // Only when the search fragment is attached is it removed and the selected page
                // refreshed with the lock map, so roles filled while searching show as locked.
                if (getSupportFragmentManager().getFragments().contains(searchFragment)) {
                    toolbar.setTitle(R.string.lt_lineup);
                    removeFragment(searchFragment);
                    getSortAdapter().getItem(getSelectFragment()).updateIfNeeded(getLock());
                }
            } else if (mFantasyPlayers == null) {
                finish();
            } else {
                // All three dialog variants share buttons tinted with the additional color.
                MaterialDialog.Builder dialog = (new MaterialDialog.Builder(this))
                        .buttonRippleColor(Color.parseColor(mAdditionalColor))
                        .positiveColor(Color.parseColor(mAdditionalColor))
                        .negativeColor(Color.parseColor(mAdditionalColor));
                // An over-budget lineup offers either leaving the league (negative button) or
                // going back to picking (positive button, which only dismisses).
                if (stars < 0) {
                    Timber.tag("AppLog").d("Превышение количества звезд");
                    dialog.title(R.string.lt_team_reservation)
                            .content(R.string.lt_team_auto_transfer_text)
                            .negativeText(R.string.lt_team_pick)
                            .positiveText(R.string.lt_team_go_on)
                            .onNegative((dialog1, which) -> {
                                AnalyticsNew.event(new EventAnalyticsModel(new GameAnalyticsModel(GameAnalyticsModel.Game.NOT_ENOUGH_STARS, "1"), mTeamFragment.getScreenAnalytics()));
                                dialogWait.show();
                                leaveLeaguePresenter.leaveLeague(mLeagueId);
                            })
                            .onPositive((dialog12, which) -> {
                                AnalyticsNew.event(new EventAnalyticsModel(new GameAnalyticsModel(GameAnalyticsModel.Game.NOT_ENOUGH_STARS, "0"), mTeamFragment.getScreenAnalytics()));
                                dialog12.dismiss();
                            });

                    dialog.build().show();
                } else {
                    // A full lineup either asks the user to save or leave when isNew equals 1, or
                    // asks about unsaved changes otherwise.
                    if (mFantasyPlayers.size() == mPlayersCount) {
                        Timber.tag("AppLog").d("Команда готова к игре");
                        if (mFantasyTeam.isNew == 1) {
                            dialog
                                    .title(R.string.lt_team_ready_title)
                                    .content(R.string.lt_team_ready_text)
                                    .negativeText(R.string.lt_team_ready_leave)
                                    .positiveText(R.string.lt_team_ready_save)
                                    .onNegative((dialog14, which) -> {
                                        dialogWait.show();
                                        leaveLeaguePresenter.leaveLeague(mLeagueId);
                                    })
                                    .onPositive((dialog13, which) -> {
                                        dialogWait.show();
                                        syncLeaguePresenter.sync(mFantasyId, getIds());
                                        AnalyticsNew.event(new EventAnalyticsModel(new GameAnalyticsModel(GameAnalyticsModel.Game.TEAM_SUCCESS, String.valueOf(getBaseStarsCount() - getStars())), mTeamFragment.getScreenAnalytics()));
                                    });

                            dialog.build().show();
                        } else {
                            // Asks only when some current player is missing from the snapshot. A
                            // lineup loaded empty keeps an empty snapshot, so any players at all
                            // trigger the prompt.
                            if (mCopyFantasyPlayers != null && !mCopyFantasyPlayers.containsAll(mFantasyPlayers)) {
                                dialog
                                        .content(R.string.lt_close_without_save)
                                        .negativeText(R.string.lt_close_wo_save)
                                        .positiveText(R.string.lt_save)
                                        .onNegative((dialog15, which) -> CompleteTeamActivity.this.finish())
                                        .onPositive((dialog16, which) -> {
                                            dialogWait.show();
                                            syncLeaguePresenter.sync(mFantasyId, getIds());
                                            AnalyticsNew.event(new EventAnalyticsModel(new GameAnalyticsModel(GameAnalyticsModel.Game.TEAM_SUCCESS, String.valueOf(getBaseStarsCount() - getStars())), mTeamFragment.getScreenAnalytics()));
                                        });

                                dialog.build().show();
                            } else {
                                finish();
                            }
                        }
                    } else {//no ready team
                        Timber.tag("AppLog").d("Команда не готова к игре");
                        // An incomplete lineup offers leaving the league or saving what is there.
                        dialog.title(R.string.lt_team_not_ready_title)
                                .content(R.string.lt_team_not_ready_text)
                                .negativeText(R.string.lt_team_not_ready_leave)
                                .positiveText(R.string.lt_team_not_ready_save)
                                .onNegative((dialog17, which) -> {
                                    AnalyticsNew.event(new EventAnalyticsModel(new GameAnalyticsModel(GameAnalyticsModel.Game.CANCEL, "0"), mTeamFragment.getScreenAnalytics()));
                                    dialogWait.show();
                                    leaveLeaguePresenter.leaveLeague(mLeagueId);
                                })
                                .onPositive((dialog18, which) -> {
                                    AnalyticsNew.event(new EventAnalyticsModel(new GameAnalyticsModel(GameAnalyticsModel.Game.CANCEL, "1"), mTeamFragment.getScreenAnalytics()));
                                    dialogWait.show();
                                    syncLeaguePresenter.sync(mFantasyId, getIds());
                                });

                        dialog.build().show();
                    }
                }

            }
        }
    }

    /**
     * Created while the activity is constructed, so it posts to the thread that builds activities.
     */
    Handler handler = new Handler();

    /**
     * Debounced search step; it reads searchQuery when it runs, not when it was posted.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            searchFragment.onTextChanged(searchQuery);
            toolbar.setTitle(searchQuery);
        }
    };

    /**
     * Clears the cached user teams and posts both events before finishing, so listeners learn
     * about the leave.
     */
    @Override
    public void onLeaveLeague(MessageModel model) {
        App.getInstance().setObservableUserTeams(null);
        EventBus.getDefault().post(new TeamChangedEvent());
        EventBus.getDefault().post(new LeaveTeamEvent(mLeagueId));

        // The launching intent is reused as the result, with the league id and a flag saying the
        // user no longer has a team here.
        final Intent data = getIntent()
                .putExtra("league_id", mLeagueId)
                .putExtra(LeagueActivity.IS_USER_TEAM, false);
        setResult(Activity.RESULT_CANCELED, data);
        Toast.makeText(this, R.string.lt_team_success_leave, Toast.LENGTH_LONG).show();

        DelayDebouncingOnMenuToggleListener.setViewAndChildrenEnabled(menu, true);
        dialogWait.dismiss();
        finish();
    }

    /**
     * Mirror of onLeaveLeague for a save: the result is RESULT_OK and the flag says the user has a
     * team.
     */
    @Override
    public void onSync(MessageModel model) {
        Toast.makeText(this, R.string.lt_team_success_save, Toast.LENGTH_LONG).show();
        App.getInstance().setObservableUserTeams(null);
        EventBus.getDefault().post(new TeamChangedEvent(mFantasyId));
        final Intent data = getIntent()
                .putExtra("league_id", mLeagueId)
                .putExtra(LeagueActivity.IS_USER_TEAM, true);
        setResult(Activity.RESULT_OK, data);
        DelayDebouncingOnMenuToggleListener.setViewAndChildrenEnabled(menu, true);
        dialogWait.dismiss();
        finish();
    }

    /**
     * Removes the current random players through onRemove so their slots come back, then adds the
     * returned players flagged random through onAdd.
     */
    @Override
    public void onPlayers(AutoCompleteTeamModel autoCompleteTeamModel) {
        // The random players are collected first because onRemove changes the list and clears
        // random flags while it runs.
        ArrayList<PlayerModel> toDelete = new ArrayList<>();
        for (PlayerModel model : mFantasyPlayers) {
            if (model.random) {
                toDelete.add(model);
            }
        }
        for (PlayerModel model : toDelete) {
            onRemove(model);
        }
        if (autoCompleteTeamModel.newPlayers != null) {
            for (PlayerModel player : autoCompleteTeamModel.newPlayers) {
                player.random = true;
                onAdd(player);
            }
            // Refreshes the selected page with the new lock state, and rebuilds the field if it is
            // open, since FieldFragment receives its data only through newInstance.
            getSortAdapter().getItem(getSelectFragment()).updateIfNeeded(getLock());
            if (fieldFragment != null && fieldFragment.isAdded()) {
                fieldFragment = FieldFragment.newInstance(mFantasyPlayers, mPlayersCount,
                        available.get(5), stars, mLeagueId);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.lt_field, fieldFragment);
                fragmentTransaction.commit();
            }

        }
        DelayDebouncingOnMenuToggleListener.setViewAndChildrenEnabled(menu, true);
    }

    /**
     * Every failure callback enables the menu again and closes the wait dialog, so the user can
     * retry.
     */
    @Override
    public void onServerError(String message) {
        DelayDebouncingOnMenuToggleListener.setViewAndChildrenEnabled(menu, true);
        dialogWait.dismiss();
        Toast.makeText(this, R.string.lt_bad_team_text, Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public void onError(String message) {
        DelayDebouncingOnMenuToggleListener.setViewAndChildrenEnabled(menu, true);
        dialogWait.dismiss();
        Toast.makeText(this, message, Toast.LENGTH_LONG)
                .show();
        // The autocomplete button is enabled again here as well.
        fabAutoComplete.setEnabled(true);
    }

    @Override
    public void onSyncConnectionError() {
        DelayDebouncingOnMenuToggleListener.setViewAndChildrenEnabled(menu, true);
        dialogWait.dismiss();
        Toast.makeText(this, getString(R.string.connection_error), Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public void onLeaveLeagueConnectionError() {
        DelayDebouncingOnMenuToggleListener.setViewAndChildrenEnabled(menu, true);
        dialogWait.dismiss();
        Toast.makeText(this, getString(R.string.connection_error), Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public int getMatchesCount() {
        return mMatchesCount;
    }

    /**
     * Only OutOfMemoryError gets special handling here: it resets the first-run value and the
     * tour, then closes the screen. Every other throwable is printed and passed on to the handler
     * that was in place before.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (e.getClass().equals(OutOfMemoryError.class)) {
            utils.setFirst(2);
            utils.setTour(TourGuide.STEP.STEP_0);
            finish();
        }
        // The stack trace is printed for every throwable, an OutOfMemoryError included after
        // finish has been requested.
        e.printStackTrace();
        if (!e.getClass().equals(OutOfMemoryError.class) && previousHandler != null) {
            previousHandler.uncaughtException(t, e);
        }
    }

    /**
     * Any status other than 1 closes the screen. Otherwise initData runs and the league is
     * entered, which leads to onEnterLeague or to one of the finishing error callbacks.
     */
    @Override
    public void onLeague(LeagueModel model) {
        if (model.status != 1) {
            finish();
            return;
        }
        initData(model);
        enterLeaguePresenter.enter(mLeagueId);
    }

    @Override
    public void onLeagueConnectionError() {
        finish();
    }

    @Override
    public void onEnterLeague(FantasyTeamModel model, LeagueModel league) {
        initFantasyTeam(model);
    }

    @Override
    public void onServerError(ErrorApiResponse error, LeagueModel model) {
        finish();
    }

    @Override
    public void onEnterLeagueConnectionError(LeagueModel model) {
        finish();
    }

    /**
     * Sets up everything that depends on a loaded team: counters, snapshot, wait dialog, colors,
     * fragments, search, menu behavior and the progress ring. It also starts the tour when the
     * stored step is 1.
     */
    private void initFantasyTeam(FantasyTeamModel model) {
        mFantasyTeam = model;
        this.mFantasyId = mFantasyTeam.id;
        this.mFantasyPlayers = mFantasyTeam.players;
        this.mMatchesCount = mFantasyTeam.countMatches;
        // A team with no player list is treated as an empty lineup.
        if (mFantasyPlayers == null) {
            mFantasyPlayers = new ArrayList<>();
        }
        if (!mFantasyPlayers.isEmpty()) {
            mCopyFantasyPlayers = new ArrayList<>(mFantasyPlayers);
        }
        // The wait dialog cannot be cancelled; only the presenter callbacks dismiss it.
        dialogWait = new MaterialDialog.Builder(this)
                .progress(true, 0)
                .widgetColor(Color.parseColor(mAdditionalColor))
                .content(R.string.lt_team_saving)
                .cancelable(false)
                .build();
        ltContainer.setBackgroundColor(Color.parseColor(mColor));
        // The status bar is tinted on API 21 and above with each channel at 75 percent; for
        // example, red 200 becomes 150.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(
                    Color.rgb(
                            (int) (Color.red(Color.parseColor(mColor)) * 0.75),
                            (int) (Color.green(Color.parseColor(mColor)) * 0.75),
                            (int) (Color.blue(Color.parseColor(mColor)) * 0.75))
            );

        }
        // The toolbar uses 85 percent of each channel, so a red of 200 becomes 170, a little
        // lighter than the status bar.
        toolbar.setBackgroundColor(
                Color.rgb(
                        (int) (Color.red(Color.parseColor(mColor)) * 0.85),
                        (int) (Color.green(Color.parseColor(mColor)) * 0.85),
                        (int) (Color.blue(Color.parseColor(mColor)) * 0.85))
        );

        searchFragment = SearchFragment.newInstance(mLeagueId);
        mTeamFragment = CompleteTeamFragment.newInstance(mLeagueId, mPlayersCount);
        replaceFragment(R.id.lt_fragment, mTeamFragment);
        // Two separate copies of the rules map, so changes to available never change original.
        original = new HashMap<>(App.getInstance().getRules().getArrangementRules(mPlayersCount));
        available = new HashMap<>(App.getInstance().getRules().getArrangementRules(mPlayersCount));
        lock = new SparseBooleanArray(5);
        // Starts with every slot empty; the loop below counts down once for each loaded player.
        currentPlayerCount = mPlayersCount;
        // Each of the lineup sizes 5, 8 and 11 reads its budget from an integer resource. Any
        // other size leaves stars and baseStarsCount as they were.
        switch (mPlayersCount) {
            case 5:
                stars = getResources().getInteger(R.integer.five_players);
                baseStarsCount = stars;
                break;
            case 8:
                stars = getResources().getInteger(R.integer.eight_players);
                baseStarsCount = stars;
                break;
            case 11:
                stars = getResources().getInteger(R.integer.full_players);
                baseStarsCount = stars;
                break;
        }


        // Replays onAdd's slot bookkeeping for each loaded player, without the animation or tour
        // steps, and takes each player's mark off the budget; with 8 slots and 3 players, 5 remain
        // empty.
        if (!mFantasyPlayers.isEmpty()) {
            for (PlayerModel item :
                    mFantasyPlayers) {
                stars -= item.mark;
                currentPlayerCount--;
                int temp = getAvailable().get(item.ampluaId);
                if (temp > 0) {
                    --temp;
                    getAvailable().put(item.ampluaId, temp);
                    if (temp < 1) {
                        getLock().put(item.ampluaId, true);
                    }
                } else {
                    if (!getLock().get(5, false)) {
                        int diff = getAvailable().get(5);
                        if (diff > 0) {
                            getAvailable().put(5, --diff);
                            if (diff < 1) {
                                getLock().put(5, true);
                            }
                        } else {
                            getLock().put(5, true);
                        }
                    }
                }
            }
        }


        svSearch.setVoiceSearch(false);
        svSearch.setCursorDrawable(R.drawable.custom_cursor);
        svSearch.setEllipsize(true);
        svSearch.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                toolbar.setTitle(R.string.lt_search_hint);
                // The search fragment is added only when it is neither tagged in the manager nor
                // already added, so reopening the search does not stack copies.
                if (CompleteTeamActivity.this.getSupportFragmentManager().findFragmentByTag("search") == null && !searchFragment.isAdded()) {
                    addFragment(R.id.lt_fragment, searchFragment);
                }
            }

            @Override
            public void onSearchViewClosed() {
                Timber.tag("AppLog").d("onSearchViewClosed");
                // Restores the menu and the ring, and removes the search fragment the same way
                // back does.
                menu.setVisibility(View.VISIBLE);
                imgProgress.setVisibility(View.VISIBLE);
                if (getSupportFragmentManager().getFragments().contains(searchFragment)) {
                    toolbar.setTitle(R.string.lt_lineup);
                    removeFragment(searchFragment);
                    getSortAdapter().getItem(getSelectFragment()).updateIfNeeded(getLock());
                }
                AnalyticsNew.screen(mTeamFragment.getScreenAnalytics());
            }
        });
        // Drives what happens on menu toggles: opening shows the field and picks the action
        // buttons, and closing removes the field and moves the tour from step 9 or 11.
        toggleListener =
                new DelayDebouncingOnMenuToggleListener(menu) {
                    @Override
                    public void doToggle(boolean opened) {
                        if (opened) {
                            // Save appears in the menu only for a full lineup within budget,
                            // matching setSaveVisibility.
                            if (currentPlayerCount == 0 && stars >= 0) {
                                fabSave.showButtonInMenu(false);
                            } else {
                                fabSave.hideButtonInMenu(false);
                            }
                            boolean hasRandom = false;
                            for (PlayerModel player : mFantasyPlayers) {
                                if (player.random) {
                                    hasRandom = true;
                                    break;
                                }
                            }
                            if (hasRandom || (currentPlayerCount > 0 && stars >= currentPlayerCount)) {
                                // Uses the same test as setAutocompleteVisibility but hides the
                                // button for tour steps 1 through 10 inclusive.
                                if (utils.getTour().getValue() >= TourGuide.STEP.STEP_1.getValue() && utils.getTour().getValue() <= TourGuide.STEP.STEP_10.getValue()) {
                                    fabAutoComplete.setVisibility(View.GONE);
                                } else {
                                    fabAutoComplete.setVisibility(View.VISIBLE);
                                }
                            } else {
                                fabAutoComplete.setVisibility(View.GONE);
                            }
                            // At step 11 the autocomplete tooltip is dismissed while the menu is
                            // open; closing the menu shows it again.
                            if (utils.getTour() == TourGuide.STEP.STEP_11 && mTGButtonDone != null) {
                                mTGButtonDone.cleanUp();
                            }
                            ltField.setVisibility(View.VISIBLE);
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(svSearch.getWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                            // A new FieldFragment is built on each open from the current lineup,
                            // pool 5 count and stars, so it always reflects the latest state.
                            replaceFragment(R.id.lt_field, (fieldFragment = FieldFragment.newInstance(mFantasyPlayers,
                                    mPlayersCount, available.get(5), stars, mLeagueId)));
                            if (utils.getTour() == TourGuide.STEP.STEP_8) {
                                onStep9();
                            }
                            AnalyticsNew.event(new SimpleEventAnalyticsModel(SimpleEventAnalyticsModel.Type.LINEUP, "show", fieldFragment.getScreenAnalytics(mLeagueId)));
                            AnalyticsNew.screen(fieldFragment.getScreenAnalytics(mLeagueId));
                        } else {
                            ltField.setVisibility(View.INVISIBLE);

                            // Closing the menu mid-tour clears the tour's tooltips before the
                            // field is removed.
                            if (utils.getTour().getValue() > TourGuide.STEP.STEP_0.getValue() && utils.getTour().getValue() < TourGuide.STEP.STEP_11.getValue()) {
                                onCleanUpTour(null);
                            }
                            removeFragment(fieldFragment);
                            fieldFragment = null;
                            // Closing the menu at step 9 moves the tour to step 10.
                            if (utils.getTour() == TourGuide.STEP.STEP_9) {
                                utils.setTour(TourGuide.STEP.STEP_10);
                                onStep10();
                            }
                            // Closing at step 11 shows the autocomplete tooltip again without
                            // changing the stored step; its click requests the autocomplete and
                            // ends the tour.
                            if (utils.getTour() == TourGuide.STEP.STEP_11) {
                                ViewGroup cv = (ViewGroup) LayoutInflater.from(CompleteTeamActivity.this)
                                        .inflate(R.layout.custom_tooltip, null);
                                TextView tvTitle = cv.findViewById(R.id.tv_title);
                                tvTitle.setText(R.string.lt_autocomplete_hint);
                                mTGButtonDone = TourGuide.init(CompleteTeamActivity.this).with(TourGuide.Technique.Click)
                                        .setToolTip(new ToolTip()
                                                .setTitle(getResources().getString(R.string.lt_autocomplete_hint))
                                                .setGravity(Gravity.END)
                                                .setCustomView(cv)
                                                .setShadow(false)
                                                .setOnClickListener(v -> {
                                                    CompleteTeamActivity.this.onCleanUpTour(null);
                                                    CompleteTeamActivity.this.autoCompleteTeamPresenter.autoCompleteTeam(CompleteTeamActivity.this.mFantasyId, CompleteTeamActivity.this.getSettedIds());
                                                    CompleteTeamActivity.this.utils.setTour(TourGuide.STEP.STEP_0);
                                                })).playOn(gotIt);
                            }

                            AnalyticsNew.screen(mTeamFragment.getScreenAnalytics());
                        }
                    }
                };
        menu.setOnMenuToggleListener(toggleListener);

        setMenuAnimation();
        svSearch.setVoiceSearch(false);
        svSearch.setEllipsize(true);
        drawable = new CircularProgressDrawable.Builder()
                .setRingWidth(getResources().getDimensionPixelSize(R.dimen.drawable_ring_size))
                .create();
        imgProgress.setImageDrawable(drawable);

        // Stored step 1 starts the tour: the menu opens without animation and the first tooltip
        // appears.
        if (utils.getTour() == TourGuide.STEP.STEP_1) {
            menu.open(false);
            onStep2();
        }
    }
}
