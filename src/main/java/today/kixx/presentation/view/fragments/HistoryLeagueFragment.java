/*
 * Shows one league's detail screen. On view creation it asks the presenter for the league whose id
 * came in the arguments. When the list arrives, it fills the header from the first entry and
 * builds four tabs. Dagger injection in onCreate must run first, because onViewCreated hands the
 * fragment to the injected presenter as its view. showLeague writes the name, dates, price, prize,
 * players-per-side label and euro badge, while setColors and the toolbar block tint the header,
 * tabs, toolbar and status bar from the tournament colors. Each page change reports the shown
 * child fragment to analytics.
 */
package today.kixx.presentation.view.fragments;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import today.kixx.App;
import today.kixx.R;
import today.kixx.presentation.di.components.DaggerLeagueComponent;
import today.kixx.presentation.di.components.LeagueComponent;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.presenter.UserLeaguesPresenter;
import today.kixx.presentation.view.UserLeagueListView;
import today.kixx.presentation.view.activities.LeagueActivity;
import today.kixx.presentation.view.adapters.LeagueFragmentPagerAdapter;
import today.kixx.presentation.view.utils.Utils;

public class HistoryLeagueFragment extends BaseFragment implements UserLeagueListView {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.header)
    View header;
    @BindView(R.id.tvStartsIn)
    TextView tvStartsIn;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvLeagueLongName)
    TextView tvLeagueLongName;
    @BindView(R.id.tvPlayersAside)
    TextView tvPlayersAside;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPrize)
    TextView tvPrize;
    @BindView(R.id.tvPrizeFormat)
    TextView tvPrizeFormat;
    @BindView(R.id.tvEuroSign)
    TextView tvEuroSign;



    /**
     * Last league passed to showLeague; the local of the same name in onUserLeagueList is a
     * separate variable.
     */
    LeagueModel model;
    @Inject
    UserLeaguesPresenter userLeaguesPresenter;
    /**
     * Index of the page to select once the pager is built. It is read from the arguments in
     * onViewCreated before the request is sent, so it is set when onUserLeagueList runs.
     */
    private int openedTab;

    public HistoryLeagueFragment() {
    }

    /**
     * Packs the league id and the tab index into the arguments under LeagueActivity's keys.
     * onViewCreated reads both back and finishes the activity if the id key is absent.
     */
    public static HistoryLeagueFragment newInstance(int leagueId, int openedTab) {
        Bundle args = new Bundle();
        args.putInt(LeagueActivity.LEAGUE_ID, leagueId);
        args.putInt(LeagueActivity.OPENED_TAB, openedTab);
        HistoryLeagueFragment fragment = new HistoryLeagueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_league, container, false);
        // Binds the annotated fields to views of the inflated layout; showLeague and setColors
        // rely on every one of them being bound.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the league component from the application component and the activity module, then
        // fills the injected presenter field. This runs before onCreateView and onViewCreated,
        // which both depend on the presenter.
        LeagueComponent leagueComponent = DaggerLeagueComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        leagueComponent.inject(this);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        userLeaguesPresenter.setView(this);
        // Prize texts start hidden; showLeague reveals them only for a coin prize, a euro bank, or
        // status 4 or 5.
        tvPrize.setVisibility(View.GONE);
        tvPrizeFormat.setVisibility(View.GONE);

        // With no arguments at all, nothing is requested and the screen stays empty. With
        // arguments but no league id, the hosting activity is finished.
        if (getArguments() != null) {
            if (getArguments().containsKey(LeagueActivity.LEAGUE_ID)) {
                int leagueId = getArguments().getInt(LeagueActivity.LEAGUE_ID);
                openedTab  =  getArguments().getInt(LeagueActivity.OPENED_TAB);
                Map<String, String> option = new HashMap<>();
                option.put("id", String.valueOf(leagueId));
                // Passes 10 and 0 with a single option mapping "id" to the league id, e.g. {"id":
                // "42"}. The answer returns through onUserLeagueList or
                // onUserLeagueListConnectionError.
                userLeaguesPresenter.getUserLeagues(10, 0, option);
            } else {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter when the fragment itself is destroyed, which comes after its view
        // is torn down.
        userLeaguesPresenter.destroy();
    }


    @Override
    public void onUserLeagueList(List<LeagueModel> leagueList, int total
            , int spec) {
        // A null or empty list leaves the header and pager untouched; otherwise only the first
        // league is used.
        if (leagueList != null && leagueList.size() > 0) {
            LeagueModel model = leagueList.get(0);
            showLeague(model);
            // Tab titles come from the league_tab array. The add order below fixes the page
            // indexes: 0 users, 1 matches, 2 news, 3 rules.
            final LeagueFragmentPagerAdapter adapter = new LeagueFragmentPagerAdapter(getChildFragmentManager(), getResources().getStringArray(R.array.league_tab));
            // The users tab receives the current user's place, prize, points and real money from
            // the league's fantasy team.
            adapter.add(HistoryLeagueUsersFragment.newInstance(model, model.fantasyTeam.place, model.fantasyTeam.prize, model.fantasyTeam.fantasyPoints, model.fantasyTeam.realMoney));
            adapter.add(LeagueMatchesFragment.newInstance(model));
            adapter.add(LeagueNewsFragment.newInstance(model.id));
            adapter.add(LeagueRulesFragment.newInstance(model));
            viewpager.setAdapter(adapter);
            tabs.setupWithViewPager(viewpager);
            viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
            // Selects the requested page before the custom listener below is added, so this first
            // selection never reaches onPageSelected. ViewPager clamps an index past the last page
            // to the last page.
            viewpager.setCurrentItem(openedTab);
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                // Every page added above is a BaseFragment, so the cast holds; each selected page
                // logs its own analytics screen.
                @Override
                public void onPageSelected(int position) {
                    ((BaseFragment)adapter.getItem(position)).onAnalyticsScreen();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // trigger first tab
            ((BaseFragment)adapter.getItem(viewpager.getCurrentItem())).onAnalyticsScreen();
        }
    }

    @Override
    public void onUserLeagueListConnectionError() {
        // Passes the connection error string to message; the header and tabs keep whatever they
        // showed before.
        message(getString(R.string.connection_error));
    }


    /**
     * Stores the league in the model field, fills the header texts and applies the tournament
     * colors to the header, tabs, toolbar and status bar.
     */
    private void showLeague(final LeagueModel model) {
        this.model = model;
        tvStartsIn.setVisibility(View.INVISIBLE);
        tvLeagueLongName.setText(Html.fromHtml(model.name));
        SimpleDateFormat deadlineFormat = new SimpleDateFormat(getString(R.string.date_deadline), Locale.getDefault());
        // start is in seconds. It is converted to milliseconds and moved back two minutes, so
        // start 1700 gives a Date at 1,580,000 ms, formatted with the date_deadline pattern in the
        // device locale.
        tvDate.setText(deadlineFormat.format(new Date((model.start * 1000L) - (120 * 1000L))));
        tvInfo.setText(model.descriptionCalculationFormat);
        // A coin cost takes precedence over a euro fee; both are stored in hundredths. Cost 250
        // shows 2 coins because integer division drops the remainder, while feeAmount 1250 is
        // formatted from 12.5.
        if (model.cost != 0) {
            String fee = getString(R.string.coins, String.valueOf(model.cost / 100));
            tvPrice.setText(Html.fromHtml(getString(R.string.price_format) + "<b> " + fee + "</b>"));
        } else if (model.feeAmount != 0) {
            String fee = getString(R.string.euro_currency, Utils.moneyFormat((float)model.feeAmount/100));
            tvPrice.setText(Html.fromHtml(getString(R.string.price_format) + "<b> " + fee + "</b>"));
        } else {
            // With neither a cost nor a fee, the price reads as free, in bold and without the
            // price_format prefix.
            tvPrice.setText(Html.fromHtml("<b> " + getString(R.string.price_free) + "</b>"));
        }
        // Any other maximum leaves tvPlayersAside with the text the layout gave it.
        if (model.playersCountMax == 5) {
            tvPlayersAside.setText(R.string.league_type_calcutta);
        } else if (model.playersCountMax == 8) {
            tvPlayersAside.setText(R.string.league_type_8);
        } else if (model.playersCountMax == 11) {
            tvPlayersAside.setText(R.string.league_type_11);
        }

        // Without a tournament, the header and tabs keep their layout colors.
        if (model.tournament != null) {
            setColors(model.tournament.color, model.tournament.additionalColor);
        }

        // Prize selection follows the same pattern as the price: the coin total first, then the
        // euro bank after commission, then status 4 or 5 showing only the prize_pool_payed text.
        // For example, totalPrize 10000 shows 100 coins.
        if (model.totalPrize > 0) {
            tvPrize.setVisibility(View.VISIBLE);
            tvPrizeFormat.setVisibility(View.VISIBLE);
            tvPrize.setText(getActivity().getString(R.string.coins, String.valueOf(model.totalPrize / 100)));
        } else if (model.realBankAfterCommission > 0) {
            tvPrize.setVisibility(View.VISIBLE);
            tvPrizeFormat.setVisibility(View.VISIBLE);
            tvPrize.setText(getActivity().getString(R.string.euro_currency, Utils.moneyFormat(model.realBankAfterCommission / 100.0F)));
        } else if (model.status == 5 || model.status == 4) {
            tvPrize.setVisibility(View.GONE);
            tvPrizeFormat.setVisibility(View.VISIBLE);
            tvPrizeFormat.setText(getString(R.string.prize_pool_payed));
        }else {
            tvPrize.setVisibility(View.GONE);
            tvPrizeFormat.setVisibility(View.GONE);
        }



        // The euro badge appears only for a money user on a league whose isPayed is 1.
        if (App.getInstance().getCurrentUser().isMoneyUser() && model.isPayed==1)
        {

            tvEuroSign.setVisibility(View.VISIBLE);
            // mutate gives this drawable its own state, so the multiply tint with the additional
            // color does not carry over to other uses of bg_icon_money.
            Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.bg_icon_money).mutate();
            if (model.tournament != null) {
                icon.setColorFilter(Color.parseColor(model.tournament.additionalColor), PorterDuff.Mode.MULTIPLY);
            }
            tvEuroSign.setBackground(icon);
        }
        else {
            tvEuroSign.setVisibility(View.GONE);
        }
        // toolbar
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar shows the tournament name. The status bar takes 75% and the toolbar 85% of
        // each channel of the main color, so red 200 becomes 150 and 170, with the int cast
        // dropping fractions.
        if (getToolbar() != null && model.tournament != null) {
            getToolbar().setTitle(model.tournament.name);
            int mColor = Color.parseColor(model.tournament.color);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getActivity().getWindow();
                // The status bar color only takes effect from Lollipop on, and only while the
                // window draws system bar backgrounds, hence the flag.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.rgb((int) (Color.red(mColor) * 0.75), (int) (Color.green(mColor) * 0.75), (int) (Color.blue(mColor) * 0.75)));
            }
            getToolbar().setBackgroundColor(Color.rgb((int) (Color.red(mColor) * 0.85), (int) (Color.green(mColor) * 0.85), (int) (Color.blue(mColor) * 0.85)));
        }
    }

    /**
     * Both arguments must be strings Color.parseColor accepts, such as "#RRGGBB", otherwise it
     * throws IllegalArgumentException. Unselected tabs get the additional color, while the
     * selected tab and the indicator use the main color.
     */
    private void setColors(String color, String additional_color) {
        int mainColor = Color.parseColor(color);
        int addColor = Color.parseColor(additional_color);
        header.setBackgroundColor(mainColor);
        tabs.setTabTextColors(addColor, mainColor);
        tabs.setSelectedTabIndicatorColor(mainColor);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.rgb((int) (Color.red(mainColor) * 0.75), (int) (Color.green(mainColor) * 0.75), (int) (Color.blue(mainColor) * 0.75)));
        }
    }
}
