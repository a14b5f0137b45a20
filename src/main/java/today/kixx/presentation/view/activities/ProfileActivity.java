package today.kixx.presentation.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import javax.inject.Inject;

import today.kixx.App;
import today.kixx.R;
import today.kixx.presentation.di.components.DaggerMessageComponent;
import today.kixx.presentation.di.components.MessageComponent;
import today.kixx.presentation.model.UserModel;
import today.kixx.presentation.presenter.LogoutPresenter;
import today.kixx.presentation.view.LogoutView;
import today.kixx.presentation.view.ProfileListener;
import today.kixx.presentation.view.adapters.LeagueFragmentPagerAdapter;
import today.kixx.presentation.view.dialogs.LogoutDialogBuilder;
import today.kixx.presentation.view.dialogs.LogoutDialogCallback;
import today.kixx.presentation.view.fragments.BaseFragment;
import today.kixx.presentation.view.fragments.CollectionsListFragment;
import today.kixx.presentation.view.fragments.PersonalFragment;
import today.kixx.presentation.view.fragments.StatisticFragment;
import today.kixx.presentation.view.fragments.TransactionListFragment;
import today.kixx.presentation.view.fragments.WalletFragment;
import today.kixx.presentation.view.ui.GradientTextView;
import today.kixx.presentation.view.ui.progress.CircularProgress;
import today.kixx.presentation.view.utils.ButterKnifeUtils;
import today.kixx.presentation.view.utils.ImageUtils;
import today.kixx.presentation.view.utils.Utils;

/**
 * The signed-in user's profile: a header with avatar, level, experience, balances and licence, and
 * the tabs statistics, personal ("about me"), achievements, wallet and transactions. The
 * "to_open_tab" extra picks the tab shown first. Logging out from the menu leads to sign-in.
 */
public class ProfileActivity extends BaseActivity implements LogoutView, ProfileListener {
  @BindView(R.id.tabs) TabLayout tabs;
  @BindView(R.id.pager) ViewPager pager;
  @BindView(R.id.pv_percents) CircularProgress pvPercents;
  @BindView(R.id.img_avatar) CircleImageView imgAvatar;
  @BindView(R.id.tv_xp) TextView tvXP;
  @BindView(R.id.txt_level) TextView txtLevel;
  @BindView(R.id.txt_money) TextView txtMoney;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.tv_real_money) GradientTextView tvRealMoney;
  @BindView(R.id.tv_main_acc_money) TextView tvMainAccMoney;
  @BindView(R.id.tv_bonus_acc_money) TextView tvBonusAccMoney;
  @BindView(R.id.tv_main_acc_label) TextView tvMainAccLabel;
  @BindView(R.id.tv_bonus_acc_label) TextView tvBonusAccLabel;
  @BindView(R.id.tv_entry_fees_label) TextView tvEntryFeesLabel;
  @BindView(R.id.tv_entry_fees) TextView tvEntryFees;
  @BindView(R.id.btn_plus) AppCompatButton btnPlus;
  @BindView(R.id.txt_license) TextView txtLicense;
  @BindView(R.id.txt_license_description) TextView txtLicenseDescription;
  @BindView(R.id.lt_license) LinearLayout ltLicense;
  @BindViews({R.id.tv_real_money, R.id.tv_main_acc_label, R.id.tv_main_acc_money, R.id.tv_bonus_acc_label,
      R.id.tv_bonus_acc_money, R.id.btn_plus, R.id.tv_entry_fees_label, R.id.tv_entry_fees})
  List<View> moneyStateViews;
  @BindViews({R.id.tv_main_acc_label, R.id.tv_bonus_acc_label, R.id.tv_main_acc_money, R.id.tv_bonus_acc_money})
  List<View> accStateViews;

  @Inject LogoutPresenter presenter;

  private UserModel user;

  @OnClick(R.id.lt_license)
  public void onLicense() {
    if (user != null) {
      startActivity(new Intent(this, LicenseActivity.class)
          .putExtra("model", user.license)
          .putExtra("next", user.nextLicense));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_profile);
    ButterKnife.bind(this);

    MessageComponent component = DaggerMessageComponent.builder()
        .applicationComponent(getApplicationComponent())
        .build();
    component.inject(this);
    presenter.setView(this);

    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    // The order matches the tab titles; "to_open_tab" 1 is the personal tab.
    final LeagueFragmentPagerAdapter adapter = new LeagueFragmentPagerAdapter(getSupportFragmentManager(),
        getResources().getStringArray(R.array.profile_tabs));
    adapter.add(new StatisticFragment());
    adapter.add(new PersonalFragment());
    adapter.add(new CollectionsListFragment());
    adapter.add(new WalletFragment());
    adapter.add(new TransactionListFragment());
    pager.setAdapter(adapter);
    pager.setCurrentItem(getIntent().getIntExtra("to_open_tab", 0));
    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        ((BaseFragment) adapter.getItem(position)).onAnalyticsScreen();
      }
    });
    tabs.setupWithViewPager(pager);
    ((BaseFragment) adapter.getItem(pager.getCurrentItem())).onAnalyticsScreen();
  }

  /** Shows the user as App holds it now, so changes made in EditProfileActivity show on return. */
  @Override
  protected void onResume() {
    super.onResume();
    showUser(App.getInstance().getCurrentUser());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.destroy();
  }

  /**
   * Fills the header the way the sidebar header does. Money rows show only for an activated money
   * user; main and bonus accounts only when the cash is more than the withdrawable part.
   */
  private void showUser(UserModel user) {
    this.user = user;
    if (user == null) {
      return;
    }
    if (getSupportActionBar() != null && user.name != null) {
      getSupportActionBar().setTitle(Html.fromHtml(user.name));
    }
    Picasso.with(this).load(ImageUtils.getImageUrl(user.avatar))
        .error(R.drawable.ic_user_placeholder)
        .placeholder(R.drawable.ic_user_placeholder)
        .into(imgAvatar);
    tvXP.setText(String.valueOf(user.experience));
    txtLevel.setText(String.valueOf(user.level));
    txtMoney.setText(getString(R.string.money_format, Utils.moneyFormat(user.money / 100F)));
    // Progress within the current level in percent, as in the sidebar header.
    pvPercents.setProgress((user.experience - user.experiencePrevLevel) * 100
        / (user.experienceNextLevel - user.experiencePrevLevel));

    if (user.isMoneyUser() && !user.isValidNotActivatedUser()) {
      ButterKnife.apply(moneyStateViews, ButterKnifeUtils.SET_VISIBILITY, true);
      tvRealMoney.setText(getString(R.string.euro_format, Utils.moneyFormat(user.cash / 100F)));
      if (user.cash - user.withdrawalLimit == 0) {
        ButterKnife.apply(accStateViews, ButterKnifeUtils.SET_VISIBILITY, false);
      } else {
        tvMainAccMoney.setText(getString(R.string.euro_format, Utils.moneyFormat(user.withdrawalLimit / 100F)));
        tvBonusAccMoney.setText(getString(R.string.euro_format,
            Utils.moneyFormat((user.cash - user.withdrawalLimit) / 100F)));
      }
      tvEntryFees.setText(getString(R.string.euro_format, Utils.moneyFormat(user.atStake / 100F)));
      btnPlus.setOnClickListener(v -> {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("mode", 2);
        startActivity(intent);
      });
    } else {
      ButterKnife.apply(moneyStateViews, ButterKnifeUtils.SET_VISIBILITY, false);
    }

    if (user.license != null) {
      txtLicense.setText(user.license.name);
      txtLicenseDescription.setText(user.license.description);
      ltLicense.setVisibility(View.VISIBLE);
    } else {
      ltLicense.setVisibility(View.GONE);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.profile, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean b = true;

    switch (item.getItemId()) {
      case R.id.mn_logout:
        // Logs out only after the user confirms.
        new LogoutDialogBuilder()
            .setQuestionText(getString(R.string.logout_question))
            .setPositiveText(getString(R.string.logout_yes))
            .setNegativeText(getString(R.string.logout_no))
            .actions(new LogoutDialogCallback() {
              @Override
              public void onPositive() {
                presenter.logout();
              }

              @Override
              public void onNegative() {
              }
            })
            .show(this);
        break;
      default:
        b = super.onOptionsItemSelected(item);
    }

    return b;
  }

  /**
   * The session is over: sign-in opens in a new task, so no screen of the old session stays
   * behind it.
   */
  @Override
  public void onLogout() {
    startActivity(new Intent(this, AuthActivity.class)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    finish();
  }

  @Override
  public void onErrorLogout() {
    Toast.makeText(this, R.string.error, Toast.LENGTH_LONG).show();
  }

  /**
   * Called by WalletFragment after a transfer page closes; shows the user as App holds it now.
   */
  @Override
  public void onProfileUpdate() {
    showUser(App.getInstance().getCurrentUser());
  }
}
