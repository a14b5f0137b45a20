/*
 * Shows one player's page: photo, names, lineup badge, star rating, a bar chart of fantasy points,
 * aggregate tiles, a per-match statistics table and a paged news list. newInstance packs a league
 * id, a player id and two color strings into arguments. onCreate injects the two presenters, reads
 * those arguments and builds a blocking progress dialog. onViewCreated attaches the presenters,
 * starts the player and first news requests and sets up the lists. The presenters answer through
 * onPlayer, onPlayerNews and onError, and either onPlayer or onError dismisses the dialog; English
 * or Russian labels from string-array resources choose which aggregate and statistic values
 * appear.
 */
package today.kixx.presentation.view.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import today.kixx.App;
import today.kixx.R;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.presentation.di.components.ApplicationComponent;
import today.kixx.presentation.di.components.DaggerPlayerComponent;
import today.kixx.presentation.di.components.PlayerComponent;
import today.kixx.presentation.di.modules.ActivityModule;
import today.kixx.presentation.model.AggValueModel;
import today.kixx.presentation.model.AggregateModel;
import today.kixx.presentation.model.PlayerModel;
import today.kixx.presentation.model.PlayerNewsModel;
import today.kixx.presentation.model.StatModel;
import today.kixx.presentation.presenter.PlayerNewsPresenter;
import today.kixx.presentation.presenter.PlayerPresenter;
import today.kixx.presentation.view.PlayerNewsView;
import today.kixx.presentation.view.PlayerView;
import today.kixx.presentation.view.adapters.AggListAdapter;
import today.kixx.presentation.view.adapters.PlayerNewsListAdapter;
import today.kixx.presentation.view.adapters.StatTableAdapter;
import today.kixx.presentation.view.adapters.callback.PlayerNewsCallback;
import today.kixx.presentation.view.holders.PlayerNewsHolder;
import today.kixx.presentation.view.listeners.EndlessListener;
import today.kixx.presentation.view.ui.AggItemDecoration;
import today.kixx.presentation.view.ui.CircleTransform;
import today.kixx.presentation.view.ui.DividerItemListDecoration;
import today.kixx.presentation.view.ui.table.TableFixHeaders;
import today.kixx.presentation.view.utils.ButterKnifeUtils;

/**
 * Implements both view interfaces so one fragment receives the callbacks of both presenters.
 */
public class PlayerFragment extends BaseFragment implements PlayerNewsView, PlayerView {

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them.
     */
    private static final String BUNDLE_LEAGUEID = "league_id";
    private static final String BUNDLE_PLAYERID = "player_id";
    private static final String BUNDLE_COLOR = "color";
    private static final String BUNDLE_ADDCOLOR = "additional_color";
    @Inject
    PlayerPresenter playerPresenter;
    @Inject
    PlayerNewsPresenter playerNewsPresenter;
    @BindView(R.id.ll_main_container)
    LinearLayout ltMainContainer;
    @BindView(R.id.player_img)
    CircleImageView imgPlayer;
    @BindView(R.id.bc_diagram)
    BarChart bcDiagram;
    @BindView(R.id.first_name)
    TextView txtFirstName;
    @BindView(R.id.last_name)
    TextView txtLastName;
    @BindView(R.id.position)
    TextView txtPosition;
    @BindView(R.id.team)
    TextView txtTeam;
    @BindView(R.id.rv_aggregate)
    RecyclerView rvAgg;
    @BindView(R.id.ll_rating)
    LinearLayout ltRating;
    @BindView(R.id.ll_container)
    LinearLayout ltContainer;
    @BindView(R.id.table)
    TableFixHeaders table;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.fl_news)
    View flNews;
    @BindViews({R.id.ll_lineup, R.id.tv_lineup})
    List<View> inLineUpViews;
    /**
     * Non-cancelable spinner that covers the player load; it is tinted with the additional color.
     */
    private MaterialDialog dialogWait;
    /**
     * Stays 0 when the fragment has no arguments, since int fields default to 0.
     */
    private int mLeagueId;
    private int mPlayerId;
    /**
     * Color strings read with Color.parseColor: mColor tints the header container and
     * mAdditionalColor tints the dialog widget.
     */
    private String mColor;
    private String mAdditionalColor;
    /**
     * Created in onPlayer; the span lookup set up in onViewCreated reads it.
     */
    private AggListAdapter aggAdapter;
    private PlayerNewsListAdapter newsAdapter;
    /**
     * Public; null until onPlayer stores the player it received.
     */
    public PlayerModel playerModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fills every BindView field, so the views are usable from onViewCreated on.
        View view = inflater.inflate(R.layout.fragment_player, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected ApplicationComponent getApplicationComponent() {
        // Casts the hosting activity's Application to App to reach the shared component.
        return ((App) getActivity().getApplication()).getApplicationComponent();
    }

    @Override
    protected ActivityModule getActivityModule() {
        return new ActivityModule(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so the presenters exist before onViewCreated calls setView on them.
        PlayerComponent playerComponent = DaggerPlayerComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        playerComponent.inject(this);

        // Without arguments, both ids stay 0 and both color strings stay null.
        if (getArguments() != null) {
            mLeagueId = getArguments().getInt(BUNDLE_LEAGUEID);
            mPlayerId = getArguments().getInt(BUNDLE_PLAYERID);
            mColor = getArguments().getString(BUNDLE_COLOR);
            mAdditionalColor = getArguments().getString(BUNDLE_ADDCOLOR);
        }

        // Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
        // on unknown formats, so newInstance must be given a valid additional color.
        dialogWait = new MaterialDialog.Builder(getActivity())
                .progress(true, 0)
                .widgetColor(Color.parseColor(mAdditionalColor))
                .content(R.string.message_loading)
                .cancelable(false).build();
    }

    /**
     * Builds the arguments that onCreate reads; a fragment created any other way has none.
     */
    public static PlayerFragment newInstance(int leagueId, int playerId, String color, String additionalColor) {

        Bundle args = new Bundle();
        args.putInt(BUNDLE_LEAGUEID, leagueId);
        args.putInt(BUNDLE_PLAYERID, playerId);
        args.putString(BUNDLE_COLOR, color);
        args.putString(BUNDLE_ADDCOLOR, additionalColor);

        PlayerFragment fragment = new PlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both presenters get this view before any request is sent, so their callbacks have a
        // target.
        playerPresenter.setView(this);
        playerNewsPresenter.setView(this);
        // Stays up until onPlayer or onError dismisses it; the news request does not touch it.
        dialogWait.show();
        playerPresenter.getPlayerById(mLeagueId, mPlayerId);
        // The first news page is 0; the endless listener requests later pages with the same
        // news_limit.
        playerNewsPresenter.getPlayerNews(mPlayerId, getActivity().getResources().getInteger(R.integer.news_limit), 0);

        // mColor must parse just like the dialog color does.
        ltContainer.setBackgroundColor(Color.parseColor(mColor));

        rvAgg.setHasFixedSize(true);
        // The lookup below reads aggAdapter, which is null until onPlayer; rvAgg gets no adapter
        // before then, so no spans are requested earlier.
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);

        // The grid has 3 columns. An item spans 2 of them when aggAdapter.isLastInRowOfTwo is
        // true for that position.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: an item spanning 2 next to a 1-span item fills all 3 columns of its
                // row.
                return aggAdapter.isLastInRowOfTwo(position) ? 2 : 1;
            }
        });

        // The endless listener watches scrolling through this manager, and it is later installed
        // on rvNews.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);

        rvAgg.setLayoutManager(manager);
        rvAgg.addItemDecoration(new AggItemDecoration());

        rvNews.setHasFixedSize(true);
        rvNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvNews.addItemDecoration(new AggItemDecoration());

        newsAdapter = new PlayerNewsListAdapter.Builder(getActivity(), rvNews)
                .setEndlessListener(new EndlessListener(linearLayoutManager) {
                    @Override
                    public void onLoadMore(int page) {
                        playerNewsPresenter.getPlayerNews(mPlayerId, getActivity().getResources().getInteger(R.integer.news_limit), page);
                    }
                })
                .withProgress(true)
                .callback(new PlayerNewsCallback() {
                    @Override
                    public void onClick(PlayerNewsHolder holder) {
                        super.onClick(holder);
                    }

                    @Override
                    public void onLinkClick(PlayerNewsHolder holder) {
                        // The clicked row's adapter position selects the news item, and its link
                        // is opened with an ACTION_VIEW intent.
                        PlayerNewsModel newsModel = newsAdapter.getItem(holder.getAdapterPosition());
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(newsModel.link));
                        startActivity(browserIntent);
                    }
                }).build();

        // Hidden until onPlayerNews brings at least one item.
        flNews.setVisibility(View.GONE);
        rvNews.setHasFixedSize(true);
        rvNews.setLayoutManager(linearLayoutManager);
        rvNews.setAdapter(newsAdapter);
        rvNews.addItemDecoration(new DividerItemListDecoration(getActivity(), 16, 0));

        // Reports the player-stat screen each time the view is created.
        onAnalyticsScreen();
    }


    @Override
    public void onPlayer(PlayerModel player) {
        // Picasso shows the placeholder until the photo loads, then crops it to a circle.
        Picasso.with(getActivity()).load(Uri.parse(player.bigPhoto)).placeholder(R.drawable.no_player_150).transform(new CircleTransform()).into(imgPlayer);

        txtFirstName.setText(player.firstName);
        txtLastName.setText(player.secondName);

        // A value of 1 shows both lineup views together; any other value hides them.
        if (player.started == 1) {
            ButterKnife.apply(inLineUpViews, ButterKnifeUtils.SET_VISIBILITY, true);
        } else {
            ButterKnife.apply(inLineUpViews, ButterKnifeUtils.SET_VISIBILITY, false);
        }

        playerModel = player;


        // Adds one star view per point of mark: a mark of 3 adds three stars, and zero or a
        // negative mark adds none.
        for (int i = 0; i < player.mark; i++) {
            ImageView view = (ImageView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_img_star, null);
            ltRating.addView(view);
        }

        // entries holds the bars, colors holds one color per bar in the same order, and values
        // holds one empty label per point.
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();

        for (int i = 0; i < player.fantasyPoints.size(); i++) {
            Integer value = player.fantasyPoints.get(i);
            values.add("");
            if (value != null) {
                if (value < 0) {
                    // The x index is reversed, so the first list element becomes the rightmost
                    // bar: with 5 points, i = 0 gives x = 4. A negative score is drawn at its
                    // absolute height in the dist color, so -2 becomes a bar of height 2.
                    BarEntry bar = new BarEntry(Math.abs(value), player.fantasyPoints.size() - i - 1);
                    colors.add(getResources().getColor(R.color.diagramm_dist));
                    entries.add(bar);
                } else if (value == 0) {
                    // A score of 0 gets a 0.4 stub so that the bar stays visible.
                    BarEntry bar = new BarEntry(0.4f, player.fantasyPoints.size() - i - 1);
                    colors.add(getResources().getColor(R.color.diagramm_dist));
                    entries.add(bar);
                } else {
                    BarEntry bar = new BarEntry(value, player.fantasyPoints.size() - i - 1);
                    // Color bands: 1 to 3 is bad, 4 to 8 is normal, and 9 and above is good; a
                    // score of 6, for example, is normal.
                    if (value > 0 && value < 4) {
                        colors.add(getResources().getColor(R.color.diagramm_bad));
                    } else if (value >= 4 && value < 9) {
                        colors.add(getResources().getColor(R.color.diagramm_normal));
                    } else {
                        colors.add(getResources().getColor(R.color.diagramm_good));
                    }
                    entries.add(bar);
                }
            } else {
                // A missing score becomes a zero-height bar that still takes its slot, so later
                // bars keep their x positions.
                colors.add(getResources().getColor(R.color.diagramm_bad));
                entries.add(new BarEntry(0, player.fantasyPoints.size() - i - 1));
            }
        }

        BarDataSet d = new BarDataSet(entries, "");
        d.setColors(colors);

        ArrayList<IBarDataSet> sets = new ArrayList<>();
        sets.add(d);

        BarData data = new BarData(values, sets);
        // Values above the bars drop their decimals, so 7.0 is shown as 7.
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return (new DecimalFormat("###")).format(value);
            }
        });

        bcDiagram.setData(data);
        bcDiagram.setDescription("");
        bcDiagram.animateY(700, Easing.EasingOption.EaseInCubic);
        bcDiagram.setDrawValueAboveBar(true);
        bcDiagram.getAxisRight().setEnabled(false);
        bcDiagram.getAxisLeft().setEnabled(false);
        bcDiagram.getXAxis().setEnabled(false);
        // The left axis is capped at 8; with the axes, legend and touch disabled, the chart is a
        // bare strip of bars.
        bcDiagram.getAxisLeft().setAxisMaxValue(8);
        bcDiagram.setViewPortOffsets(0, 7, 0, 0);
        bcDiagram.setTouchEnabled(false);

        Legend l = bcDiagram.getLegend();
        l.setEnabled(false);

        // Both stay empty unless ampluaId is 1 to 4; in that case the tiles and the table get no
        // columns and the position text is left unchanged.
        String[] aggType = new String[0];
        String[] statType = new String[0];

        switch (player.ampluaId) {
            case 1:
                aggType = getResources().getStringArray(R.array.aggregate_goalkeeper);
                statType = getResources().getStringArray(R.array.statistic_goalkeeper);
                txtPosition.setText(getString(R.string.goalkeeper));
                break;
            case 2:
                aggType = getResources().getStringArray(R.array.aggregate_defender);
                statType = getResources().getStringArray(R.array.statistic_defender);
                txtPosition.setText(getString(R.string.defender));
                break;
            // Midfielders and forwards share label arrays and differ only in the position text.
            case 3:
                aggType = getResources().getStringArray(R.array.aggregate_midfielder_forward);
                statType = getResources().getStringArray(R.array.statistic_midfielder_forward);
                txtPosition.setText(getString(R.string.midfielder));
                break;
            case 4:
                aggType = getResources().getStringArray(R.array.aggregate_midfielder_forward);
                statType = getResources().getStringArray(R.array.statistic_midfielder_forward);
                txtPosition.setText(getString(R.string.forward));
                break;
        }

        txtTeam.setText(player.team.name);

        // Setting this adapter is what gives the span lookup a non-null aggAdapter.
        aggAdapter = new AggListAdapter(getAgg(aggType, player.aggregate));
        rvAgg.setAdapter(aggAdapter);

        // The table receives the labels as headers, the raw stats, and the matching value rows
        // from getStatistic.
        StatTableAdapter adapter = new StatTableAdapter(getActivity(), statType, player.stats, getStatistic(player.stats, statType));
        table.setAdapter(adapter);
        table.setVisibility(View.VISIBLE);

        // Ends the wait that onViewCreated started.
        dialogWait.dismiss();
    }

    /**
     * Maps each label to one aggregate value as text, keeping the array order. A label with no
     * matching case adds no tile, so the result can be shorter than aggType; "AVG" matches only
     * its English spelling.
     */
    private ArrayList<AggValueModel> getAgg(String[] aggType, AggregateModel aggregate) {
        ArrayList<AggValueModel> models = new ArrayList<>(aggType.length);
        for (String type : aggType) {
            switch (type) {
                case "Points":
                case "Очки":
                    models.add(new AggValueModel(type, "" + aggregate.totalPoints));
                    break;
                case "Goals":
                case "Голы":
                    models.add(new AggValueModel(type, "" + aggregate.goals));
                    break;
                case "Assists":
                case "Передачи":
                    models.add(new AggValueModel(type, "" + aggregate.goalPasses));
                    break;
                case "AVG":
                    models.add(new AggValueModel(type, "" + aggregate.avgPoints));
                    break;
                case "Clean Sheet":
                case "Сухие матчи":
                    models.add(new AggValueModel(type, "" + aggregate.cleanSheet));
                    break;
                case "Conceded AVG":
                case "Пропускаемость":
                    models.add(new AggValueModel(type, "" + aggregate.avgConceded));
                    break;
            }
        }
        return models;
    }

    @Override
    public void onPlayerNews(List<PlayerNewsModel> news) {
        // Each page is appended to what is already there, never replacing it.
        newsAdapter.addItems(news);
        // Once shown, the section stays visible; if the first page is empty, it stays hidden.
        if (newsAdapter.getItemCount() > 0)
            flNews.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
        // Only closes the dialog; the views keep whatever they already showed.
        dialogWait.dismiss();
    }

    /**
     * Builds one row per match model and, within each row, one cell per matching label in the
     * order of type. A label with no case adds no cell, so a row can be shorter than type.
     */
    private List<List<Integer>> getStatistic(List<StatModel> models, String[] type) {
        List<List<Integer>> result = new ArrayList<>();

        for (StatModel model : models) {
            ArrayList<Integer> list = new ArrayList<>();
            for (String s : type) {
                switch (s) {
                    case "Points":
                    case "Очки":
                        list.add(model.fantasyPoints);
                        break;
                    case "Minutes":
                    case "Минуты":
                        list.add(model.minutesPlayed);
                        break;
                    case "Goals":
                    case "Голы":
                        if (model.goals != 0)
                            list.add(model.goals);
                        else
                            list.add(0);
                        break;
                    case "Assists":
                    case "Передачи":
                        list.add(model.goalPasses);
                        break;
                    case "Yellow Cards":
                    case "ЖК":
                        list.add(model.yellowCards);
                        break;
                    case "Red Cards":
                    case "КК":
                        list.add(model.redCards);
                        break;
                    case "Pen. Missed":
                    case "Незабитые пенальти":
                        list.add(model.penaltyMissed);
                        break;
                    case "Penalty Kick Saved":
                    case "Отбитые пенальти":
                        if (model.gkPenaltySaves != 0)
                            list.add(model.gkPenaltySaves);
                        else
                            list.add(0);
                        break;
                    case "Clean Sheet":
                    case "Сухие матчи":
                        if (model.cleanSheet != 0)
                            list.add(model.cleanSheet);
                        else
                            list.add(0);
                        break;
                }
            }
            result.add(list);
        }

        return result;
    }

    @Override
    public void onAnalyticsScreen() {
        // Sends the screen model built by getScreenAnalytics.
        AnalyticsNew.screen(getScreenAnalytics());
    }

    @Override
    public ScreenAnalyticsModel getScreenAnalytics() {
        ScreenAnalyticsModel.Screen screen = ScreenAnalyticsModel.Screen.PLAYER_STAT;
        // A league id of 0, which is the default without arguments, leaves the id already set on
        // the enum constant unchanged.
        if (mLeagueId > 0)
            screen.id = mLeagueId;
        return new ScreenAnalyticsModel(screen);
    }

}
