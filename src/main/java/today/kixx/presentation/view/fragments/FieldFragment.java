/*
 * Shows a lineup on a football field as rows of player cards for goalkeeper, defenders (up to two
 * rows), midfielders (up to two rows) and forwards, plus a row of slots with no fixed role.
 * newInstance packs the arguments, onCreate reads them back, and onViewCreated calls init. init
 * picks the slots per role from the player count, sorts the players by ampluaId and fills each row
 * through setPlayerInfo, which adds one card per player and then empty placeholder cards. Tapping
 * a placeholder sends the role index to the host CompleteTeamActivity. Deleting a card tells the
 * OnSelectedListener host, rebuilds that role's rows, refreshes the others and gives the player's
 * mark back to the star counter. Tour steps 2 and 9 attach bubbles once layout has finished.
 */
package today.kixx.presentation.view.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import today.kixx.App;
import today.kixx.R;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.event.EventAnalyticsModel;
import today.kixx.analytic.event.LineupAnalyticsModel;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.presentation.model.PlayerModel;
import today.kixx.presentation.view.activities.CompleteTeamActivity;
import today.kixx.presentation.view.holders.FieldHolder;
import today.kixx.presentation.view.listeners.OnSelectedListener;
import today.kixx.presentation.view.ui.CircleTransform;
import today.kixx.presentation.view.ui.TourGuide.Bubble.ArrowDirection;
import today.kixx.presentation.view.ui.TourGuide.Overlay;
import today.kixx.presentation.view.ui.TourGuide.SmartTourGuide;
import today.kixx.presentation.view.ui.TourGuide.TourGuide;
import today.kixx.presentation.view.ui.TourGuide.TourGuideListener;
import today.kixx.presentation.view.utils.SPUtils;
import today.kixx.presentation.view.utils.ScreenUtils;

public class FieldFragment extends BaseFragment {
    /**
     * Count deleted midfielders (tempMF) and defenders (tempDF), starting from 1 and 0. They feed
     * the placeholder correction in setPlayerInfo for 11-player lineups.
     */
    private int tempMF = 1;
    private int tempDF = 0;
    /**
     * Players per role, refilled by init and shrunk by the delete handler; getCountAmpluaPlayers
     * reads their sizes to decide how many placeholders a row gets.
     */
    ArrayList<PlayerModel> mGoalkeeperList = new ArrayList<>(1);
    ArrayList<PlayerModel> mDefenderList = new ArrayList<>();
    ArrayList<PlayerModel> mMidfielderList = new ArrayList<>();
    ArrayList<PlayerModel> mForward = new ArrayList<>();
    /* TOUR GUIDE */
    TourGuide mTGMask;
    private static String SCREEN = "game/" + App.getInstance().getUserId() + "/lineup";
    private static String NOT_ENOUGH_STARS = "not_enough_stars";
    private static String TEAM_SUCCESS = "team_success";
    private static String TEAM_SHOW = "team_show";
    /**
     * One shared Animation instance, used for every blinking random-player marker in both
     * setPlayerInfo and reNew.
     */
    Animation blinkAnimation;
    /**
     * The host context, cast in onAttach; delete clicks report to it and read the select and
     * search fragments through it.
     */
    private OnSelectedListener mListener;
    private ArrayList<PlayerModel> mPlayerList;
    private int mPlayersCount;
    private int mAnyCount;
    /**
     * The star balance. A negative value is shown in the ltDisable overlay and a non-negative one
     * in txtStars, and the delete handler parses these texts back.
     */
    private int mStars;
    /**
     * Slots per position index: 0 goalkeeper, 1 defenders, 2 midfielders, 3 forwards, matching the
     * position values passed to setPlayerInfo.
     */
    private List<Integer> mArrangement;
    private int leagueId;
    @BindView(R.id.ltDefender1)
    LinearLayout ltDefender1;
    @BindView(R.id.ltDefender2)
    LinearLayout ltDefender2;
    @BindView(R.id.ltMidfielder1)
    LinearLayout ltMidfielder1;
    @BindView(R.id.ltMidfielder2)
    LinearLayout ltMidfielder2;
    @BindView(R.id.ltForward)
    LinearLayout ltForward;
    @BindView(R.id.ltGoalkeeper)
    LinearLayout ltGoalkeeper;
    @BindView(R.id.lt_field_any)
    LinearLayout ltAny;
    @BindView(R.id.lt_field_any_info)
    LinearLayout ltAnyInfo;
    @BindView(R.id.lt_disable)
    LinearLayout ltDisable;
    @BindView(R.id.txt_disable)
    TextView txtDisable;
    @BindView(R.id.txt_stars)
    TextView txtStars;

    /**
     * The keys written here must match the ones onCreate reads; a fragment built without this
     * factory keeps every field at its default.
     */
    public static FieldFragment newInstance(ArrayList<PlayerModel> playerList, int playersCount, int anyCount, int stars, int leagueId) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("selected_player_list", playerList);
        args.putInt("players_count", playersCount);
        args.putInt("any_counts", anyCount);
        args.putInt("stars", stars);
        args.putInt("league_id", leagueId);
        FieldFragment fragment = new FieldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_base_field, container, false);
        // Binds the @BindView fields to the inflated layout, so init, called later from
        // onViewCreated, can use them.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPlayerList = getArguments().getParcelableArrayList("selected_player_list");
            mPlayersCount = getArguments().getInt("players_count");
            mAnyCount = getArguments().getInt("any_counts");
            mStars = getArguments().getInt("stars");
            leagueId = getArguments().getInt("league_id");
        }
        // Loaded once per fragment, so every card's marker runs the same animation object.
        blinkAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnSelectedListener; any other context makes this cast throw
        // ClassCastException.
        mListener = (OnSelectedListener) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs first so ltForward and ltAny already have child cards for the tour steps to
        // anchor on.
        init();
        if (getActivity() != null) {
            SPUtils utils = new SPUtils(getActivity());
                /*  TOUR */
            if (utils.getTour() == TourGuide.STEP.STEP_1) {
                onStep2();
            }
            if (utils.getTour() == TourGuide.STEP.STEP_9) {
                onStep9();
            }
        }
    }

    public void onCleanUp() {
        // mTGMask holds the last tour handed back by a bubble callback, so only that tour is
        // cleaned up.
        if (mTGMask != null) mTGMask.cleanUp();
    }

    /**
     * Points the step 2 bubble at the photo of the first forward card and stops the activity from
     * scrolling. The card exists because init always adds at least a placeholder there when
     * forwards have free slots.
     */
    public void onStep2() {
        ((CompleteTeamActivity) getActivity()).disableScroll();
        final View player = ltForward.getChildAt(0).findViewById(R.id.imgPlayer);
        // Waits for a global layout pass so the anchor has its final position, then removes itself
        // so the bubble appears only once.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int density = getResources().getDisplayMetrics().densityDpi;
                int currentapiVersion = Build.VERSION.SDK_INT;
                // On screens at or below high density, or on API 19 and below, the bubble sits
                // under the player with its arrow pointing up; otherwise it sits above with the
                // arrow pointing down.
                if (density <= DisplayMetrics.DENSITY_HIGH || currentapiVersion <= 19) {
                    SmartTourGuide.bubble(getActivity(), new TourGuideListener() {
                        @Override
                        public void onTour(TourGuide tour) {
                            mTGMask = tour;
                        }
                    }, player, Gravity.BOTTOM, R.string.tg_complete_team_step2, ArrowDirection.TOP, new Overlay().setStyle(Overlay.Style.Circle));
                } else {
                    SmartTourGuide.bubble(getActivity(), new TourGuideListener() {
                        @Override
                        public void onTour(TourGuide tour) {
                            mTGMask = tour;
                        }
                    }, player, Gravity.TOP, R.string.tg_complete_team_step2, ArrowDirection.BOTTOM, new Overlay().setStyle(Overlay.Style.Circle));
                }
                getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void onStep9() {
        // With no any-role slots the child is null, so no bubble is shown, but the listener is
        // still removed after the first layout pass.
        final View any = ltAny.getChildAt(0);
        ltAny.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (any != null) {
                    SmartTourGuide.bubble(getActivity(), new TourGuideListener() {
                        @Override
                        public void onTour(TourGuide tour) {
                            mTGMask = tour;
                        }
                    }, any, Gravity.TOP, R.string.tg_complete_team_step9, ArrowDirection.BOTTOM);
                }
                ltAny.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void init() {
        // A negative balance shows the overlay holding the deficit and leaves txtStars untouched;
        // a balance of zero or more goes into txtStars.
        if (mStars < 0) {
            txtDisable.setText(String.valueOf(mStars));
            ltDisable.setVisibility(View.VISIBLE);
        } else {
            txtStars.setText(String.valueOf(mStars));
        }
        // Slots for indices 0 to 4 are chosen by lineup size. For example, 11 gives 1 goalkeeper,
        // 3 defenders, 4 midfielders and 1 forward. Any other count leaves mArrangement as it was.
        switch (mPlayersCount) {
            case 5:
                mArrangement = Arrays.asList(1, 1, 1, 1, 1);
                break;
            case 8:
                mArrangement = Arrays.asList(1, 2, 2, 1, 2);
                break;
            case 11:
                mArrangement = Arrays.asList(1, 3, 4, 1, 2);
                break;
        }
        // The lists are cleared so that running init again does not add the same players twice.
        mGoalkeeperList.clear();
        mDefenderList.clear();
        mMidfielderList.clear();
        mForward.clear();
        // ampluaId 1 to 4 selects goalkeeper, defender, midfielder or forward; players with any
        // other id are placed in no row.
        for (PlayerModel m : mPlayerList) {
            switch (m.ampluaId) {
                case 1:
                    mGoalkeeperList.add(m);
                    break;
                case 2:
                    mDefenderList.add(m);
                    break;
                case 3:
                    mMidfielderList.add(m);
                    break;
                case 4:
                    mForward.add(m);
                    break;
            }
        }
        // Forward and goalkeeper rows are drawn only when their lists hold at most four players.
        if (mForward.size() <= 4)
            setPlayerInfo(mForward, ltForward, 3);
        // More than four defenders are split three in the first row and the rest in the second.
        // For example, 5 gives 3 + 2. Both sublists are views backed by mDefenderList.
        if (mDefenderList.size() <= 4)
            setPlayerInfo(mDefenderList, ltDefender1, 1);
        else {
            List<PlayerModel> line1 = mDefenderList.subList(0, 3);
            List<PlayerModel> line2 = mDefenderList.subList(3, mDefenderList.size());
            setPlayerInfo(line1, ltDefender1, 1);
            setPlayerInfo(line2, ltDefender2, 1);
            ltDefender2.setVisibility(View.VISIBLE);
        }
        // Five midfielders split as 3 + 2; six or more put four in the first row, so 6 gives 4 +
        // 2.
        if (mMidfielderList.size() <= 4)
            setPlayerInfo(mMidfielderList, ltMidfielder1, 2);
        else {
            List<PlayerModel> line1;
            List<PlayerModel> line2;
            if (mMidfielderList.size() > 5) {
                line1 = mMidfielderList.subList(0, 4);
                line2 = mMidfielderList.subList(4, mMidfielderList.size());
            } else {
                line1 = mMidfielderList.subList(0, 3);
                line2 = mMidfielderList.subList(3, mMidfielderList.size());
            }
            setPlayerInfo(line1, ltMidfielder1, 2);
            setPlayerInfo(line2, ltMidfielder2, 2);
            ltMidfielder2.setVisibility(View.VISIBLE);
        }
        if (mGoalkeeperList.size() <= 4) {
            setPlayerInfo(mGoalkeeperList, ltGoalkeeper, 0);
        }
        // Adds one circular slot per mAnyCount, labelled with amplua_char[4]; tapping a slot opens
        // selection with role -1 and logs a SELECT event.
        if (mAnyCount > 0) {
            ltAny.setVisibility(View.VISIBLE);
            ltAnyInfo.setVisibility(View.VISIBLE);
            for (int i = 0; i < mAnyCount; i++) {
                // A null url makes Picasso start no request and show only the placeholder bitmap
                // drawn below.
                String url = null;
                int width = (int) getActivity().getResources().getDimension(R.dimen.size_player_selection);
                int height = (int) getActivity().getResources().getDimension(R.dimen.size_player_selection);
                Bitmap b;
                Rect bounds = new Rect();
                Paint textPaint;
                textPaint = new Paint();
                textPaint.setColor(getActivity().getResources().getColor(R.color.world_blue2));
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                textPaint.setAntiAlias(true);
                textPaint.setTextSize((int) getActivity().getResources().getDimension(R.dimen.text_size_medium));
                String amplua_char[] = getActivity().getResources().getStringArray(R.array.amplua_char);
                // Draws a square RGB_565 bitmap filled with the field color. The letter is
                // centered: x = (width - text width) / 2, and the baseline y = (height + glyph
                // height) / 2. For example, height 100 and glyph height 20 give a baseline of 60,
                // so the glyph spans 40 to 60.
                b = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                Canvas c = new Canvas(b);
                String ch = amplua_char[4];
                // The bounds are measured for the first character only, which is what the vertical
                // centering uses.
                textPaint.getTextBounds(ch, 0, 1, bounds);
                c.drawColor(getActivity().getResources().getColor(R.color.fb_field));
                c.drawText(ch, (c.getWidth() - textPaint.measureText(ch)) / 2, (c.getHeight() + bounds.height()) / 2, textPaint);
                final CircleImageView image = new CircleImageView(getActivity());
                Picasso.with(getActivity())
                        .load(url)
                        .placeholder(new BitmapDrawable(getActivity().getResources(), b))
                        .transform(new CircleTransform())
                        .into(image);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(ScreenUtils.dpToPx(4), 0, ScreenUtils.dpToPx(4), 0);
                ltAny.addView(image, params);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((CompleteTeamActivity) getActivity()).onRoleClick(-1, true);
                        AnalyticsNew.event(new EventAnalyticsModel(new LineupAnalyticsModel(LineupAnalyticsModel.Lineup.SELECT, -1), getScreenAnalytics()));
                    }
                });
            }
        } else {
            // INVISIBLE rather than GONE keeps the info row's space in the layout.
            ltAnyInfo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Rebuilds the unknown-role slots for a new count. As in init, tapping one opens selection
     * with role -1.
     */
    public void setUnknownAmplua(int count) {
        // ltAny is emptied first, so the new count replaces the old slots instead of adding to
        // them.
        mAnyCount = count;
        ltAny.removeAllViews();
        if (mAnyCount > 0) {
            ltAny.setVisibility(View.VISIBLE);
            ltAnyInfo.setVisibility(View.VISIBLE);
            for (int i = 0; i < mAnyCount; i++) {
                String url = null;
                int width = (int) getActivity().getResources().getDimension(R.dimen.size_player_selection);
                int height = (int) getActivity().getResources().getDimension(R.dimen.size_player_selection);
                Bitmap b;
                Rect bounds = new Rect();
                Paint textPaint;
                textPaint = new Paint();
                textPaint.setColor(getActivity().getResources().getColor(R.color.world_blue2));
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                textPaint.setAntiAlias(true);
                textPaint.setTextSize((int) getActivity().getResources().getDimension(R.dimen.text_size_medium));
                String amplua_char[] = getActivity().getResources().getStringArray(R.array.amplua_char);
                b = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                Canvas c = new Canvas(b);
                String ch = amplua_char[4];
                textPaint.getTextBounds(ch, 0, 1, bounds);
                c.drawColor(getActivity().getResources().getColor(R.color.fb_field));
                c.drawText(ch, (c.getWidth() - textPaint.measureText(ch)) / 2, (c.getHeight() + bounds.height()) / 2, textPaint);
                CircleImageView image = new CircleImageView(getActivity());
                Picasso.with(getActivity())
                        .load(url)
                        .placeholder(new BitmapDrawable(getActivity().getResources(), b))
                        .transform(new CircleTransform())
                        .into(image);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(ScreenUtils.dpToPx(4), 0, ScreenUtils.dpToPx(4), 0);
                ltAny.addView(image, params);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((CompleteTeamActivity) getActivity()).onRoleClick(-1, true);
                        AnalyticsNew.event(new EventAnalyticsModel(new LineupAnalyticsModel(LineupAnalyticsModel.Lineup.SELECT, -1), getScreenAnalytics()));
                    }
                });
            }
        } else {
            ltAnyInfo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reapplies the random-player look to every card in a row: a random player is dimmed to 0.4
     * with a blinking marker, anyone else gets full alpha, a hidden marker and its animation
     * cleared. Views whose tag is not a FieldHolder, and holders with no player such as
     * placeholders, are skipped.
     */
    private void reNew(LinearLayout lt) {
        for (int i = 0; i < lt.getChildCount(); i++) {
            View v = lt.getChildAt(i);
            final Object t = v.getTag();
            if (t != null && t instanceof FieldHolder) {
                FieldHolder holder = (FieldHolder) t;
                if (holder.player != null) {
                    if (holder.player.random) {
                        holder.imgPlayer.setAlpha(0.4f);
                        holder.vRandomPlayer.setVisibility(View.VISIBLE);
                        holder.vRandomPlayer.startAnimation(blinkAnimation);
                    } else {
                        holder.imgPlayer.setAlpha(1f);
                        holder.vRandomPlayer.setVisibility(View.INVISIBLE);
                        holder.vRandomPlayer.clearAnimation();
                    }
                }
            }
        }
    }

    /**
     * Appends to lt without clearing it, so callers that rebuild a row call removeAllViews first.
     * Cards for playerList come first, then placeholders up to mArrangement.get(position).
     */
    public void setPlayerInfo(List<PlayerModel> playerList, final LinearLayout lt, final int position) {

        final int available = mArrangement.get(position);
        for (final PlayerModel m : playerList) {
            final View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_field_player_selection, null, false);
            final FieldHolder h = new FieldHolder(v, m);
            // Delete order: the listener removes the player, the select fragment and the optional
            // search fragment refresh, the player's role rows are rebuilt from the shrunk list,
            // the other rows get reNew, stars are restored and a REMOVE event is logged.
            h.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onRemove(m);
                    mListener.getSortAdapter().getItem(mListener.getSelectFragment())
                            .updateIfNeeded(mListener.getLock());
                    if (mListener.getSearchFragment() != null)
                        mListener.getSearchFragment().updateIfNeeded(mListener.getLock());
                    // The goalkeeper row is rebuilt with the position captured from this card,
                    // which is 0 for goalkeepers.
                    if (m.ampluaId == 1) {
                        mGoalkeeperList.remove(m);
                        ltGoalkeeper.removeAllViews();
                        setPlayerInfo(mGoalkeeperList, ltGoalkeeper, position);
                        reNew(ltForward);
                        reNew(ltDefender1);
                        reNew(ltDefender2);
                        reNew(ltMidfielder1);
                        reNew(ltMidfielder2);
                    } else if (m.ampluaId == 2) {
                        mDefenderList.remove(m);
                        ltDefender1.removeAllViews();
                        ltDefender2.removeAllViews();
                        ltDefender1.setLayoutTransition(null);
                        ltDefender2.setLayoutTransition(null);
                        // Applies the same split rule as init, and the second row is hidden again
                        // once four or fewer defenders remain.
                        if (mDefenderList.size() <= 4) {
                            setPlayerInfo(mDefenderList, ltDefender1, 1);
                            ltDefender2.setVisibility(View.GONE);
                        } else {
                            List<PlayerModel> line1 = mDefenderList.subList(0, 3);
                            List<PlayerModel> line2 = mDefenderList.subList(3, mDefenderList.size());
                            setPlayerInfo(line1, ltDefender1, 1);
                            setPlayerInfo(line2, ltDefender2, 1);
                            ltDefender2.setVisibility(View.VISIBLE);
                        }
                        reNew(ltForward);
                        reNew(ltMidfielder1);
                        reNew(ltMidfielder2);
                        reNew(ltGoalkeeper);
                        // Counts the defender deletion for the 11-player correction in the
                        // placeholder code.
                        tempDF++;
                    } else if (m.ampluaId == 3) {
                        mMidfielderList.remove(m);
                        ltMidfielder1.removeAllViews();
                        ltMidfielder2.removeAllViews();
                        ltMidfielder1.setLayoutTransition(null);
                        ltMidfielder2.setLayoutTransition(null);
                        if (mMidfielderList.size() <= 4) {
                            setPlayerInfo(mMidfielderList, ltMidfielder1, 2);
                            ltMidfielder2.setVisibility(View.GONE);
                        } else {
                            List<PlayerModel> line1;
                            List<PlayerModel> line2;
                            if (mMidfielderList.size() > 5) {
                                line1 = mMidfielderList.subList(0, 4);
                                line2 = mMidfielderList.subList(4, mMidfielderList.size());
                            } else {
                                line1 = mMidfielderList.subList(0, 3);
                                line2 = mMidfielderList.subList(3, mMidfielderList.size());
                            }
                            setPlayerInfo(line1, ltMidfielder1, 2);
                            setPlayerInfo(line2, ltMidfielder2, 2);
                            ltMidfielder2.setVisibility(View.VISIBLE);
                        }
                        reNew(ltForward);
                        reNew(ltDefender1);
                        reNew(ltDefender2);
                        reNew(ltGoalkeeper);
                        tempMF++;
                    } else if (m.ampluaId == 4) {
                        mForward.remove(m);
                        ltForward.removeAllViews();
                        // lt is the row this card was added to, and for a forward that is
                        // ltForward.
                        setPlayerInfo(mForward, lt, position);
                        reNew(ltDefender1);
                        reNew(ltDefender2);
                        reNew(ltMidfielder1);
                        reNew(ltMidfielder2);
                        reNew(ltGoalkeeper);
                    }
                    // While the overlay shows a deficit, the removed player's mark is added to it.
                    // A result of 0 or more hides the overlay and moves to txtStars; for example,
                    // -3 + 5 = 2. A result still below zero, such as -3 + 1 = -2, stays in the
                    // overlay.
                    if (ltDisable.getVisibility() == View.VISIBLE) {
                        int marks = Integer.valueOf(txtDisable.getText().toString()) + m.mark;
                        if (marks > -1) {
                            ltDisable.setVisibility(View.INVISIBLE);
                            txtStars.setText(String.valueOf(marks));
                        } else {
                            txtDisable.setText(String.valueOf(marks));
                        }
                    } else {
                        // With no overlay, the mark is simply added to the number shown in
                        // txtStars.
                        int marks = Integer.valueOf(txtStars.getText().toString()) + m.mark;
                        txtStars.setText(String.valueOf(marks));
                    }

                    AnalyticsNew.event(new EventAnalyticsModel(new LineupAnalyticsModel(LineupAnalyticsModel.Lineup.REMOVE, position), getScreenAnalytics()));
                }
            });
            // A filled card shows the second name and the rating. A random player is dimmed and
            // blinks; the photo is loaded from bigPhoto with a placeholder drawable and cropped to
            // a circle.
            h.txtPlayerName.setText(m.secondName);
            h.ltRating.setStars(m.mark, -1);
            if (m.random) {
                h.imgPlayer.setAlpha(0.4f);
                h.vRandomPlayer.setVisibility(View.VISIBLE);
                h.vRandomPlayer.startAnimation(blinkAnimation);
            } else {
                h.vRandomPlayer.setVisibility(View.INVISIBLE);
            }
            Picasso.with(getActivity())
                    .load(Uri.parse(m.bigPhoto))
                    .placeholder(R.drawable.holder_large1)
                    .transform(new CircleTransform())
                    .into(h.imgPlayer);
            lt.addView(v);
        }
        // Fill the remaining free slots of this line with empty placeholders
        if (getCountAmpluaPlayers(position) < available) {
            // For 11 players, after enough defender or midfielder deletions, the placeholders are
            // reduced by the counter minus the slots. For example, 4 midfield slots, tempMF 5 and
            // 2 midfielders left give a correction of 1, so 4 - 2 - 1 = 1 placeholder.
            int correction = 0;
            if (mPlayersCount == 11) {
                if (position == 1 && tempDF < 4 && tempDF >= available && getCountAmpluaPlayers(position) > 0) {
                    correction = tempDF - available;
                } else if (position == 2 && tempMF < 6 && tempMF >= available && getCountAmpluaPlayers(position) > 0) {
                    correction = tempMF - available;
                }
            }
            // The paint is set up once for the row; each placeholder then gets its own bitmap
            // labelled with amplua_char[position], centered as in init.
            String url = null;
            int width = (int) getActivity().getResources().getDimension(R.dimen.size_player_selection);
            int height = (int) getActivity().getResources().getDimension(R.dimen.size_player_selection);
            Bitmap b;
            Rect bounds = new Rect();
            Paint textPaint;
            textPaint = new Paint();
            textPaint.setColor(getActivity().getResources().getColor(R.color.world_blue2));
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            textPaint.setAntiAlias(true);
            textPaint.setTextSize((int) getActivity().getResources().getDimension(R.dimen.text_size_medium));
            String amplua_char[] = getActivity().getResources().getStringArray(R.array.amplua_char);
            // A result of zero or less adds no placeholders.
            for (int i = 0; i < available - getCountAmpluaPlayers(position) - correction; i++) {
                final View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_field_player_selection, null, false);
                final FieldHolder h = new FieldHolder(v, null);
                b = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                Canvas c = new Canvas(b);
                String ch = amplua_char[position];
                textPaint.getTextBounds(ch, 0, 1, bounds);
                c.drawColor(getActivity().getResources().getColor(R.color.fb_field));
                c.drawText(ch, (c.getWidth() - textPaint.measureText(ch)) / 2, (c.getHeight() + bounds.height()) / 2, textPaint);
                Picasso.with(getActivity())
                        .load(url)
                        .placeholder(new BitmapDrawable(getActivity().getResources(), b))
                        .transform(new CircleTransform())
                        .into(h.imgPlayer);
                // The label names the role of the empty slot; positions outside 0 to 3 keep the
                // layout's default text.
                switch (position) {
                    case 0:
                        h.txtPlayerName.setText(getString(R.string.goalkeeper));
                        break;
                    case 1:
                        h.txtPlayerName.setText(getString(R.string.defender));
                        break;
                    case 2:
                        h.txtPlayerName.setText(getString(R.string.midfielder));
                        break;
                    case 3:
                        h.txtPlayerName.setText(getString(R.string.forward));
                        break;
                }
                // If the tour is at step 1, the tap closes the bubble, stores STEP_3 and calls
                // onPreStep3 before opening role selection; a SELECT event with the position is
                // then logged.
                h.imgPlayer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SPUtils utils = new SPUtils(getActivity());
                        if (utils.getTour() == TourGuide.STEP.STEP_1) {
                            if (mTGMask != null) mTGMask.cleanUp();
                            utils.setTour(TourGuide.STEP.STEP_3);
                            ((CompleteTeamActivity) getActivity()).onPreStep3();
                        }
                        ((CompleteTeamActivity) getActivity()).onRoleClick(position, true);

                        AnalyticsNew.event(new EventAnalyticsModel(new LineupAnalyticsModel(LineupAnalyticsModel.Lineup.SELECT, position), getScreenAnalytics()));
                    }
                });
                // Placeholders have no player, so delete and rating are hidden.
                h.imgDelete.setVisibility(View.INVISIBLE);
                h.ltRating.setVisibility(View.INVISIBLE);
                // Placeholders for a second midfield or defence row go into the first row of that
                // role, so empty slots always sit in the front row.
                if (lt.equals(ltMidfielder2))
                    ltMidfielder1.addView(v);
                else if (lt.equals(ltDefender2))
                    ltDefender1.addView(v);
                else
                    lt.addView(v);
            }
        }
    }

    /**
     * Returns the size of the whole role list, not of one row's slice, for indices 0 to 3; any
     * other index gives 0.
     */
    public int getCountAmpluaPlayers(int position) {
        return position == 1 ? mDefenderList.size() :
                position == 2 ? mMidfielderList.size() :
                        position == 0 ? mGoalkeeperList.size() :
                                position == 3 ? mForward.size() :
                                        0;
    }

    @Override
    public void onAnalyticsScreen() {
        // Logs a screen view using the model built by getScreenAnalytics.
        AnalyticsNew.screen(getScreenAnalytics());
    }

    @Override
    public ScreenAnalyticsModel getScreenAnalytics() {
        // Assigning id changes the GAME_LINEUP object itself, so with a leagueId of 0 or less the
        // id set by an earlier call stays.
        ScreenAnalyticsModel.Screen screen = ScreenAnalyticsModel.Screen.GAME_LINEUP;
        if (leagueId > 0) {
            screen.id = leagueId;
        }
        return new ScreenAnalyticsModel(screen);
    }

    /**
     * Same as the method above, but takes the league id as a parameter instead of reading the
     * field.
     */
    public ScreenAnalyticsModel getScreenAnalytics(int leagueId) {
        ScreenAnalyticsModel.Screen screen = ScreenAnalyticsModel.Screen.GAME_LINEUP;
        if (leagueId > 0) {
            screen.id = leagueId;
        }
        return new ScreenAnalyticsModel(screen);
    }
}
