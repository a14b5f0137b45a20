/*
 * Shows the current user's wallet: balances, the split between main and bonus accounts, minimum
 * deposit and withdrawal, and a live countdown for an active bonus. onCreate reads the user from
 * App. onViewCreated picks one of three states (non-money user, money user awaiting activation,
 * active money user) by toggling the bound view groups, filling texts and wiring buttons that open
 * WebViewActivity or BonusActivity. onActivityResult either asks the host ProfileListener to
 * refresh or shows a bonus returned by BonusActivity. onBonus and onEmptyBonus share
 * flBonusContainer, the lazily fetched inflater and one CountDownTimer, which onDetach cancels.
 */
package today.kixx.presentation.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import today.kixx.App;
import today.kixx.R;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.event.EventAnalyticsModel;
import today.kixx.analytic.event.MoneyAnalyticsModel;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.presentation.model.BonusModel;
import today.kixx.presentation.model.UserModel;
import today.kixx.presentation.view.ProfileListener;
import today.kixx.presentation.view.activities.BonusActivity;
import today.kixx.presentation.view.activities.WebViewActivity;
import today.kixx.presentation.view.utils.ButterKnifeUtils;
import today.kixx.presentation.view.utils.Utils;

public class WalletFragment extends BaseFragment {

    @BindView(R.id.tvBalance) TextView tvBalance;
    @BindView(R.id.flBonusContainer) FrameLayout flBonusContainer;
    @BindView(R.id.tvMainAccMoney) TextView tvMainAccMoney;
    @BindView(R.id.tvBonusAccMoney) TextView tvBonusAccMoney;
    @BindView(R.id.tvVirtualMoney) TextView tvVirtualMoney;
    @BindView(R.id.tvMinDeposit) TextView tvMinDeposit;
    @BindView(R.id.tvMinWithdrawal) TextView tvMinWithdrawal;
    @BindView(R.id.btnAddFunds) AppCompatButton btnAddFunds;
    @BindView(R.id.btnWithdraw) AppCompatButton btnWithdraw;

    /**
     * Every view of the money-user wallet, shown or hidden as one group. tvMainAccMoney,
     * tvBonusAccMoney and both buttons are also bound to their own fields, so a visibility change
     * here reaches them too.
     */
    @BindViews({R.id.txtMainCashLabel, R.id.tvMainAccMoney, R.id.tvBonusAccMoneyTitle, R.id.tvBonusAccMoney, R.id.txtVirtualCashLabel, R.id.tvVirtualMoney, R.id.tvWalletInfo, R.id.tvWalletInfoCurrency, R.id.txtMinDeposit, R.id.tvMinDeposit, R.id.txtMinWithdrawal, R.id.tvMinWithdrawal, R.id.txtMinWithdrawalCurrency, R.id.txtMinDepositCurrency, R.id.btnAddFunds, R.id.btnWithdraw})
    List<View> moneyStateViews;

    /**
     * Hidden together when cash equals the withdrawal limit, so no main/bonus split is displayed.
     */
    @BindViews({R.id.tvBonusAccMoney, R.id.tvBonusAccMoneyTitle, R.id.tvMainAccMoney, R.id.txtMainCashLabel})
    List<View> moneyDiffViews;

    /**
     * Activation prompt and its button, visible only for a money user who has not activated the
     * wallet.
     */
    @BindViews({R.id.llActivateWallet, R.id.btnActivateWallet})
    List<View> defaultStateViews;

    /**
     * Read once in onCreate and used by onViewCreated and the withdraw click handler, so it must
     * be non-null by the time the view is created.
     */
    private UserModel user;
    /**
     * Set in onAttach only if the host implements ProfileListener; otherwise it stays null and the
     * refresh after a transfer is skipped.
     */
    private ProfileListener listener = null;
    /**
     * Fetched from the context on first use by onBonus or onEmptyBonus and reused after that.
     */
    private LayoutInflater inflater = null;
    /**
     * At most one timer is live: onBonus cancels the previous one before starting a new one, and
     * onDetach cancels it.
     */
    private CountDownTimer countdown;

    /**
     * These point into the card inflated by the latest onBonus call; the timer's onTick writes the
     * remaining time into the date fields.
     */
    private TextView tvBonusText;
    private TextView tvBonusExpireDate;
    private TextView tvBonusDateDay;
    private TextView tvBonusDateHour;
    private TextView tvBonusDateMinute;
    private TextView tvBonusDateDayLabel;
    private TextView tvBonusDateHourLabel;
    private TextView tvBonusDateMinuteLabel;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        // Binding must happen here, before onViewCreated reads the bound fields and lists.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = App.getInstance().getCurrentUser();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (user.isMoneyUser()) {
            // Shown first, then hidden again if the not-activated branch below runs.
            ButterKnife.apply(moneyStateViews, ButterKnifeUtils.SET_VISIBILITY, true);
            if (user.isValidNotActivatedUser()) {
                ButterKnife.apply(defaultStateViews, ButterKnifeUtils.SET_VISIBILITY, true);
                ButterKnife.apply(moneyStateViews, ButterKnifeUtils.SET_VISIBILITY, false);
                AppCompatButton btnActivate = view.findViewById(R.id.btnActivateWallet);

                // Amounts are kept in hundredths: money 12345 shows as 123.45.
                tvBalance.setText(getString(R.string.main_balance_rub, String.valueOf(user.money / 100f)));

                btnActivate.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    // Mode 1 is paired with the "activate" event; the activity starts without a
                    // request code, so no profile refresh follows.
                    intent.putExtra("mode", 1);
                    startActivity(intent);
                    AnalyticsNew.event(new EventAnalyticsModel(new MoneyAnalyticsModel(MoneyAnalyticsModel.Money.TRANSFER, "activate"), getScreenAnalytics()));
                });
            } else {
                tvBalance.setText(getString(R.string.main_balance, String.valueOf(user.cash / 100f)));
                // The main account shows the withdrawal limit and the bonus account the rest of
                // the cash.
                tvMainAccMoney.setText(getString(R.string.main_balance, String.valueOf(user.withdrawalLimit / 100f)));
                // Example: cash 15000 and withdrawalLimit 10000 give 5000, shown as 50.0; equal
                // values give 0 and hide the split rows.
                float bonusMoney = user.cash - user.withdrawalLimit;
                if (bonusMoney != 0) {
                    tvBonusAccMoney.setText(getString(R.string.main_balance, String.valueOf(bonusMoney / 100f)));
                } else {
                    ButterKnife.apply(moneyDiffViews, ButterKnifeUtils.SET_VISIBILITY, false);
                }
                tvVirtualMoney.setText(getString(R.string.main_profile_virtual_money, String.valueOf(user.money / 100f)));


                // Whole amounts show without a decimal: 50000 shows 500, while 50050 passes the
                // remainder test and shows 500.5. The else branch divides as integers, which is
                // exact because the remainder is zero.
                if (user.minimumDeposit % 100 > 0) {
                    tvMinDeposit.setText(getString(R.string.main_balance, String.valueOf(user.minimumDeposit / 100f)));
                } else {
                    tvMinDeposit.setText(getString(R.string.main_balance, String.valueOf((int) user.minimumDeposit / 100)));
                }

                // Same whole-versus-fractional formatting as the minimum deposit.
                if (user.minimalWithdrawalAmount % 100 > 0) {
                    tvMinWithdrawal.setText(getString(R.string.main_balance, String.valueOf(user.minimalWithdrawalAmount / 100f)));
                } else {
                    tvMinWithdrawal.setText(getString(R.string.main_balance, String.valueOf((int) user.minimalWithdrawalAmount / 100)));
                }

                // The card placed in flBonusContainer is a live countdown if the user has a bonus,
                // otherwise the empty card that opens BonusActivity.
                if (user.bonus != null) {
                    onBonus(user.bonus);
                } else {
                    onEmptyBonus();
                }
            }

            // Request code 3 makes onActivityResult ask the listener to refresh the profile when
            // the web view returns.
            btnAddFunds.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("mode", 2);
                startActivityForResult(intent, 3);
                AnalyticsNew.event(new EventAnalyticsModel(new MoneyAnalyticsModel(MoneyAnalyticsModel.Money.TRANSFER, "add"), getScreenAnalytics()));
            });

            btnWithdraw.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);

                // A withdrawal value of 1 selects mode 3 and the "withdraw" event; any other value
                // selects mode 4 and "withdraw_na". Both use request code 3, so either path
                // refreshes the profile.
                if (user.withdrawal == 1) {
                    intent.putExtra("mode", 3);
                    AnalyticsNew.event(new EventAnalyticsModel(new MoneyAnalyticsModel(MoneyAnalyticsModel.Money.TRANSFER, "withdraw"), getScreenAnalytics()));
                } else {
                    intent.putExtra("mode", 4);
                    AnalyticsNew.event(new EventAnalyticsModel(new MoneyAnalyticsModel(MoneyAnalyticsModel.Money.TRANSFER, "withdraw_na"), getScreenAnalytics()));
                }
                startActivityForResult(intent, 3);
            });
        } else {

            // A non-money user sees neither the activation prompt nor the wallet rows, only the
            // balance taken from money.
            ButterKnife.apply(defaultStateViews, ButterKnifeUtils.SET_VISIBILITY, false);
            ButterKnife.apply(moneyStateViews, ButterKnifeUtils.SET_VISIBILITY, false);
            tvBalance.setText(getString(R.string.main_balance_rub, String.valueOf(user.money / 100f)));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 comes from add funds and withdraw and refreshes whatever the result code.
        // Any other request, such as code 0 from BonusActivity, needs result code 0 and data
        // carrying bonus_model, which then replaces the bonus card.
        if (requestCode == 3) {
            if (listener != null) {
                listener.onProfileUpdate();
            }
        } else if (resultCode == 0 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle.containsKey("bonus_model")) {
                onBonus((BonusModel) bundle.getParcelable("bonus_model"));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ProfileListener) {
            listener = (ProfileListener) context;
        }
    }

    private void onEmptyBonus() {
        // getContext needs the fragment to be attached for this lookup.
        if (inflater == null) {
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        LinearLayout bonusView = (LinearLayout) inflater.inflate(R.layout.layout_wallet_bonus_empty, null);
        // Removing the old card first leaves the container with exactly one child.
        flBonusContainer.removeAllViews();
        flBonusContainer.addView(bonusView);

        // Request code 0 routes BonusActivity's answer to the bonus_model branch of
        // onActivityResult.
        bonusView.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), BonusActivity.class);
            startActivityForResult(intent, 0);
        });
    }

    private void onBonus(BonusModel model) {
        if (inflater == null) {
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        LinearLayout bonusView = (LinearLayout) inflater.inflate(R.layout.layout_wallet_bonus, null);
        flBonusContainer.removeAllViews();
        flBonusContainer.addView(bonusView);
        // The fields are re-pointed at the new card so the timer writes into the views on screen.
        tvBonusDateDay = bonusView.findViewById(R.id.tvBonusDateDay);
        tvBonusDateHour = bonusView.findViewById(R.id.tvBonusDateHour);
        tvBonusDateMinute = bonusView.findViewById(R.id.tvBonusDateMinute);
        tvBonusDateDayLabel = bonusView.findViewById(R.id.tvBonusDateDayLabel);
        tvBonusDateHourLabel = bonusView.findViewById(R.id.tvBonusDateHourLabel);
        tvBonusDateMinuteLabel = bonusView.findViewById(R.id.tvBonusDateMinuteLabel);
        tvBonusText = bonusView.findViewById(R.id.tvBonusText);
        tvBonusExpireDate = bonusView.findViewById(R.id.tvBonusExpireDate);

        // Without text, tvBonusText keeps the layout's default.
        if (model.text != null) {
            tvBonusText.setText(model.text);
        }
        tvBonusExpireDate.setText(getString(R.string.bonus_expire_date, Utils.convertToDatePointed(model.expiredAt)));

        Calendar calendar = Calendar.getInstance();
        // expiredAt is in seconds, so it is scaled to milliseconds before the current time is
        // subtracted; the result is the timer's total length.
        long diff = model.expiredAt * 1000L - calendar.getTimeInMillis();
        calendar.setTimeInMillis(diff);
        // Cancelling first stops an older timer from writing into the re-pointed fields or calling
        // onEmptyBonus over this card.
        if (countdown != null) {
            countdown.cancel();
        }
        countdown = new CountDownTimer(diff, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isDetached()) {
                    // The remaining time is split by peeling off whole days, then hours, then
                    // minutes: 90,061,000 ms gives 1 day, 1 hour, 1 minute, 1 second.
                    long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                    millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                    long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                    millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                    long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                    millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                    long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

                    // Under a day the three slots shift down one unit, so 3,725,000 ms shows 1
                    // hour, 2 minutes, 5 seconds with matching labels; from one day up they show
                    // days, hours and minutes.
                    if (days < 1) {
                        tvBonusDateDay.setText(getString(R.string.date_format_for_bonus, hours));
                        tvBonusDateHour.setText(getString(R.string.date_format_for_bonus, minutes));
                        tvBonusDateMinute.setText(getString(R.string.date_format_for_bonus, seconds));
                        tvBonusDateDayLabel.setText(getString(R.string.hour));
                        tvBonusDateHourLabel.setText(getString(R.string.minute));
                        tvBonusDateMinuteLabel.setText(getString(R.string.second));
                    } else {
                        tvBonusDateDay.setText(getString(R.string.date_format_for_bonus, days));
                        tvBonusDateHour.setText(getString(R.string.date_format_for_bonus, hours));
                        tvBonusDateMinute.setText(getString(R.string.date_format_for_bonus, minutes));
                        tvBonusDateDayLabel.setText(getString(R.string.day));
                        tvBonusDateHourLabel.setText(getString(R.string.hour));
                        tvBonusDateMinuteLabel.setText(getString(R.string.minute));
                    }
                }
            }

            @Override
            public void onFinish() {
                // When the bonus runs out, the card is swapped for the empty one that opens
                // BonusActivity.
                onEmptyBonus();
            }
        };
        countdown.start();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops further ticks once the fragment is detached; onTick also checks isDetached.
        if (countdown != null) {
            countdown.cancel();
        }
    }

    @Override
    public void onAnalyticsScreen() {
        AnalyticsNew.screen(getScreenAnalytics());
    }

    @Override
    public ScreenAnalyticsModel getScreenAnalytics() {
        // A new model on every call, used for screen tracking and as the screen attached to each
        // money event.
        return new ScreenAnalyticsModel(ScreenAnalyticsModel.Screen.PROFILE_WALLET);
    }
}
