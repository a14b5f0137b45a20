/*
 * Shows one league's detail screen: a header with a deadline countdown, start time, fee, prize and
 * team size, above a four-page tab pager. Dagger injects the presenter in onCreate and ButterKnife
 * binds the views in onCreateView. onViewCreated then either asks the presenter to load the league
 * by id or passes a model from the arguments straight to onLeague. onLeague is also this view's
 * presenter callback. It tints the toolbar and status bar, fills the header through showLeague,
 * builds the pager and lets the page listener set the play button. The countdown timer is the one
 * resource held across calls; each render replaces it, and onDestroyView cancels it.
 */
package today.kixx.presentation.view.fragments;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import com.github.clans.fab.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import today.kixx.R;
import today.kixx.presentation.di.components.DaggerLeagueComponent;
import today.kixx.presentation.di.components.LeagueComponent;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.presenter.LeaguePresenter;
import today.kixx.presentation.view.LeagueView;
import today.kixx.presentation.view.activities.LeagueActivity;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.adapters.LeagueFragmentPagerAdapter;

public class LeagueFragment extends BaseFragment implements LeagueView {

  @Inject
  LeaguePresenter leaguePresenter;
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
  @BindView(R.id.tvEuroSign)
  TextView tvEuroSign;
  @BindView(R.id.tvPrice)
  TextView tvPrice;
  @BindView(R.id.tv_prize)
  TextView tvPrize;
  @BindView(R.id.tv_prize_format)
  TextView tvPrizeFormat;
  @BindView(R.id.fab_play)
  FloatingActionButton fabPlay;
  /**
   * The last model rendered. It stays null until onLeague runs, and the page listener reads it to
   * decide whether the play button shows.
   */
  private LeagueModel league;
  private boolean isUserTeam = false;
  /**
   * Index of the pager page selected first. It comes from the arguments and defaults to 0.
   */
  private int openedTab = 0;
  private boolean isPayed = false;
  /**
   * Counts down to the deadline and writes into tvStartsIn. At most one is live, because
   * showLeague cancels the old timer before creating a new one.
   */
  private CountDownTimer countDownTimer;

  /**
   * Builds arguments for the case where the league must be fetched. onViewCreated checks LEAGUE_ID
   * before LEAGUE_MODEL, so the id wins if both keys are present.
   */
  public static LeagueFragment newInstance(int leagueId, boolean isUserTeam, int openedTab) {
    Bundle args = new Bundle();
    args.putInt(LeagueActivity.LEAGUE_ID, leagueId);
    args.putBoolean(LeagueActivity.IS_USER_TEAM, isUserTeam);
    args.putInt(LeagueActivity.OPENED_TAB, openedTab);
    LeagueFragment fragment = new LeagueFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Carries a ready model, which is rendered without any presenter request.
   */
  public static LeagueFragment newInstance(LeagueModel league, boolean isUserTeam, int openedTab) {
    Bundle args = new Bundle();
    args.putParcelable(LeagueActivity.LEAGUE_MODEL, league);
    args.putBoolean(LeagueActivity.IS_USER_TEAM, isUserTeam);
    args.putInt(LeagueActivity.OPENED_TAB, openedTab);
    LeagueFragment fragment = new LeagueFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The framework re-creates fragments through this no-argument constructor, so state must travel
   * in the arguments Bundle and not in constructor parameters.
   */
  public LeagueFragment() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    final View view = inflater.inflate(R.layout.fragment_league, container, false);

    // Binding before returning the view means every @BindView field is set by the time
    // onViewCreated runs.
    ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final LeagueComponent leagueComponent =
        DaggerLeagueComponent.builder()
            .applicationComponent(getApplicationComponent())
            .activityModule(getActivityModule())
            .build();

    // onCreate runs before onViewCreated, so leaguePresenter is already non-null when setView and
    // getLeague are called.
    leagueComponent.inject(this);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The view is attached before getLeague so that the presenter has somewhere to deliver
    // onLeague or the connection error.
    leaguePresenter.setView(this);
    if (getArguments() != null) {
      isUserTeam = getArguments().getBoolean(LeagueActivity.IS_USER_TEAM);
      openedTab = getArguments().getInt(LeagueActivity.OPENED_TAB, 0);
      if (getArguments().containsKey(LeagueActivity.LEAGUE_ID)) {
        int leagueId = getArguments().getInt(LeagueActivity.LEAGUE_ID);
        leaguePresenter.getLeague(leagueId);
      } else if (getArguments().containsKey(LeagueActivity.LEAGUE_MODEL)) {
        LeagueModel league = getArguments().getParcelable(LeagueActivity.LEAGUE_MODEL);
        onLeague(league);
      }
    }
  }

  @Override public void onLeague(LeagueModel model) {

    league = model;
    // Tinting needs both a toolbar and a tournament. Color.parseColor throws on a colour string it
    // cannot parse.
    if (getToolbar() != null && league.tournament != null) {
      getToolbar().setTitle(league.tournament.name);
      int mColor = Color.parseColor(model.tournament.color);

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        Window window = getActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The status bar uses 75% of each channel and the toolbar 85%, truncated to int. For
        // example, a red of 200 becomes 150 and 170, and 255 becomes 191 and 216.
        window.setStatusBarColor(Color.rgb((int) (Color.red(mColor) * 0.75),
            (int) (Color.green(mColor) * 0.75), (int) (Color.blue(mColor) * 0.75)));
      }
      getToolbar().setBackgroundColor(Color.rgb((int) (Color.red(mColor) * 0.85),
          (int) (Color.green(mColor) * 0.85), (int) (Color.blue(mColor) * 0.85)));
    }

    showLeague(league);

    final LeagueFragmentPagerAdapter adapter = new LeagueFragmentPagerAdapter(getChildFragmentManager(),
        getResources().getStringArray(R.array.league_tabs));

    // When status is 2 or 3 and the user has a fantasy team, the first page shows history with
    // that team's place, prize and points. Otherwise it shows the live users page.
    if (league != null && (league.status == 3 || league.status == 2) && league.fantasyTeam != null) {
      adapter.add(
          HistoryLeagueUsersFragment.newInstance(league, league.fantasyTeam.place, league.fantasyTeam.prize, league.fantasyTeam.fantasyPoints, league.fantasyTeam.prizeEuro));
    } else {
      adapter.add(LeagueUsersFragment.newInstance(league, isUserTeam));
    }
    // Pages are added in a fixed order. The listener's switch treats index 0 as the users page,
    // and the tab titles come from R.array.league_tabs in the same order.
    adapter.add(LeagueMatchesFragment.newInstance(league));
    adapter.add(LeagueNewsFragment.newInstance(league.id));
    adapter.add(LeagueRulesFragment.newInstance(league));

    viewpager.setAdapter(adapter);
    viewpager.addOnPageChangeListener(listener);
    viewpager.setCurrentItem(openedTab);
    // Calling the listener by hand sets the play button for the first page even when selecting it
    // fires no page-change event.
    listener.onPageSelected(viewpager.getCurrentItem());
    // This listener is added after setCurrentItem, so it reports only later page changes. The
    // initial page is reported once, explicitly, after the tabs are set up.
    viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i2) {

      }

      @Override
      public void onPageSelected(int i) {
        ((BaseFragment) adapter.getItem(i)).onAnalyticsScreen();
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });
    // The tabs take their titles and selection state from the pager's adapter.
    tabs.setupWithViewPager(viewpager);
    ((BaseFragment) adapter.getItem(viewpager.getCurrentItem())).onAnalyticsScreen();
  }

  @Override public void onLeagueConnectionError() {
    message(getString(R.string.message_connection_error));
  }

  @Override public void onDestroyView() {
    // The timer is cancelled before the views go away so that a later tick cannot write into a
    // released TextView.
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
    super.onDestroyView();
  }

  private void showLeague(LeagueModel model) {

    // The deadline is in seconds and is converted to milliseconds. If it has already passed,
    // remains is zero or negative, the timer finishes at once and shows league_finished.
    long remains = model.deadline * 1000L - Calendar.getInstance().getTimeInMillis();

    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    // Ticks once per second. Each tick formats the remaining milliseconds through
    // getDurationBreakdown.
    countDownTimer = new CountDownTimer(remains, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
      tvStartsIn.setText(LeagueListActivity.getDurationBreakdown(millisUntilFinished));
      }

      @Override
      public void onFinish() {

      tvStartsIn.setText(R.string.league_finished);

      }
    }.start();

    tvLeagueLongName.setText(model.name);
    // The pattern comes from a string resource and is formatted in the device's default locale.
    final SimpleDateFormat deadlineFormat =
        new SimpleDateFormat(getString(R.string.format_time_day_of_month), Locale.getDefault());
    // shown two minutes ahead of the start time
    tvDate.setText(deadlineFormat.format(new Date((model.start * 1000L) - 120000L)));
    // With zero or one user, the description is hidden instead of filled.
    if (model.users.size() > 1) {
      tvInfo.setText(model.descriptionCalculationFormat);
    } else {
      tvInfo.setVisibility(View.GONE);
    }
    // cost takes precedence over feeAmount. Integer division drops the remainder, so a cost of 250
    // shows as 2.
    if (model.cost != 0) {
      final String fee = String.valueOf(getString(R.string.format_fee, String.valueOf(model.cost / 100)));
      tvPrice.setText(Html.fromHtml(getString(R.string.participating_league) + "<b> " + fee + "</b>"));
    } else if  (model.feeAmount != 0) {
      String fee;
      // A remainder keeps the fraction: 250 becomes "2.5" through float division, while 300
      // becomes "3". Neither form pads to two decimals.
      if (model.feeAmount % 100 > 0) {
        fee = String.valueOf(getString(R.string.format_fee_amount, String.valueOf((float) model.feeAmount / 100)));
      } else {
        fee = String.valueOf(getString(R.string.format_fee_amount, String.valueOf(model.feeAmount / 100)));
      }
      tvPrice.setText(Html.fromHtml(getString(R.string.participating_league) + "<b> " + fee + "</b>"));
    } else {
      // When both cost and feeAmount are zero, the league is labelled free.
      tvPrice.setText(Html.fromHtml("<b> " + getString(R.string.fee_free) + "</b>"));
    }
    // Only 5, 8 and 11 have labels. Any other maximum leaves the text from the layout unchanged.
    if (model.playersCountMax == 5) {
      tvPlayersAside.setText(R.string.players_5);
    } else if (model.playersCountMax == 8) {
      tvPlayersAside.setText(R.string.players_8);
    } else if (model.playersCountMax == 11) {
      tvPlayersAside.setText(R.string.players_11);
    }
    if (model.tournament != null) {
      setColors(model.tournament.color, model.tournament.additionalColor);
    }
    // totalPrize wins over realBankAfterCommission and uses format_fee with whole units. The
    // second branch uses total_prize and keeps a fraction: 1250 becomes "12.5", and 1200 becomes
    // "12".
    if (model.totalPrize > 0) {
      tvPrize.setVisibility(View.VISIBLE);
      tvPrizeFormat.setVisibility(View.VISIBLE);
      tvPrize.setText(getActivity().getString(R.string.format_fee, String.valueOf(model.totalPrize / 100)));
    } else if (model.realBankAfterCommission > 0) {
      tvPrize.setVisibility(View.VISIBLE);
      tvPrizeFormat.setVisibility(View.VISIBLE);
      if (model.realBankAfterCommission % 100 > 0) {
        tvPrize.setText(getActivity().getString(R.string.total_prize,
            String.valueOf((float) model.realBankAfterCommission / 100)));
      } else {
        tvPrize.setText(getActivity().getString(R.string.total_prize,
            String.valueOf(model.realBankAfterCommission / 100)));
      }
    } else {
      // With no prize in either field, both prize views are hidden.
      tvPrize.setVisibility(View.GONE);
      tvPrizeFormat.setVisibility(View.GONE);
    }

    if (model.isPayed == 1) {
      tvEuroSign.setVisibility(View.VISIBLE);
      Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.badge_euro_small_tax);
      // mutate() gives this drawable its own state, so the colour filter does not tint other users
      // of the same resource.
      icon.mutate();
      if (model.tournament != null) {
        // MULTIPLY tints the badge with the tournament's additional colour. Without a tournament,
        // the badge keeps its own colours.
        icon.setColorFilter(Color.parseColor(model.tournament.additionalColor), PorterDuff.Mode.MULTIPLY);
      }
      tvEuroSign.setBackground(icon);
    } else {
      tvEuroSign.setVisibility(View.GONE);
    }
  }

  /**
   * Colours the header and the selected tab text with the main colour, and unselected tab text
   * with the additional colour. Both strings must be parseable by Color.parseColor.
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
      window.setStatusBarColor(Color.rgb((int) (Color.red(mainColor) * 0.75),
          (int) (Color.green(mainColor) * 0.75), (int) (Color.blue(mainColor) * 0.75)));
    }
  }

  /**
   * Shows the play button only on page 0, and there only when the first page is not the history
   * page. INVISIBLE keeps the button's layout space, and an index above 3 leaves its visibility as
   * it was.
   */
  public final ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
      switch (position) {
        case 0:
          if (league == null || (league.status != 3 && league.status != 2) || league.fantasyTeam == null) {
            fabPlay.setVisibility(View.VISIBLE);
          } else {
            fabPlay.setVisibility(View.INVISIBLE);
          }
          break;
        case 1:
          fabPlay.setVisibility(View.INVISIBLE);
          break;
        case 2:
          fabPlay.setVisibility(View.INVISIBLE);
          break;
        case 3:
          fabPlay.setVisibility(View.INVISIBLE);
          break;
      }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
  };
}
