/*
 * Attaches WalletFragment's ButterKnife fields to the views of an inflated layout and later
 * releases them. The constructor looks up every id in the source view, checking the type for
 * single fields, and builds the three view lists; unbind clears the same fields. One binding
 * object serves a single target, and unbind may run only once.
 */
package today.kixx.presentation.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class WalletFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can clear the fragment's fields; null after unbind.
     */
    private WalletFragment target;

    @UiThread
    public WalletFragment_ViewBinding(WalletFragment target, View source) {
        this.target = target;

        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
        target.flBonusContainer = Utils.findRequiredViewAsType(source, R.id.flBonusContainer, "field 'flBonusContainer'", FrameLayout.class);
        target.tvMainAccMoney = Utils.findRequiredViewAsType(source, R.id.tvMainAccMoney, "field 'tvMainAccMoney'", TextView.class);
        target.tvBonusAccMoney = Utils.findRequiredViewAsType(source, R.id.tvBonusAccMoney, "field 'tvBonusAccMoney'", TextView.class);
        target.tvVirtualMoney = Utils.findRequiredViewAsType(source, R.id.tvVirtualMoney, "field 'tvVirtualMoney'", TextView.class);
        target.tvMinDeposit = Utils.findRequiredViewAsType(source, R.id.tvMinDeposit, "field 'tvMinDeposit'", TextView.class);
        target.tvMinWithdrawal = Utils.findRequiredViewAsType(source, R.id.tvMinWithdrawal, "field 'tvMinWithdrawal'", TextView.class);
        target.btnAddFunds = Utils.findRequiredViewAsType(source, R.id.btnAddFunds, "field 'btnAddFunds'", AppCompatButton.class);
        target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btnWithdraw, "field 'btnWithdraw'", AppCompatButton.class);

        // Several ids are looked up again here, so the same view objects sit in a single field and
        // in one or two lists; hiding a list hides them everywhere.
        target.moneyStateViews = Utils.listOf(
                Utils.findRequiredView(source, R.id.txtMainCashLabel, "field 'moneyStateViews'"),
                Utils.findRequiredView(source, R.id.tvMainAccMoney, "field 'moneyStateViews'"),
                Utils.findRequiredView(source, R.id.tvBonusAccMoneyTitle, "field 'moneyStateViews'"),
                Utils.findRequiredView(source, R.id.tvBonusAccMoney, "field 'moneyStateViews'"),
                Utils.findRequiredView(source, R.id.txtVirtualCashLabel, "field 'moneyStateViews'"),
                Utils.findRequiredView(source, R.id.tvVirtualMoney, "field 'moneyStateViews'"),
                Utils.findRequiredView(source, R.id.tvWalletInfo, "field 'moneyStateViews'"),
                Utils.findRequiredView(source, R.id.tvWalletInfoCurrency, "field 'moneyStateViews'"),
                Utils.findRequiredView(source, R.id.txtMinDeposit, "field 'moneyStateViews'"),
                Utils.findRequiredView(source, R.id.tvMinDeposit, "field 'moneyStateViews'"),
                Utils.findRequiredView(source, R.id.txtMinWithdrawal, "field 'moneyStateViews'"),
                Utils.findRequiredView(source, R.id.tvMinWithdrawal, "field 'moneyStateViews'"),
                Utils.findRequiredView(source, R.id.txtMinWithdrawalCurrency, "field 'moneyStateViews'"),
                Utils.findRequiredView(source, R.id.txtMinDepositCurrency, "field 'moneyStateViews'"),
                Utils.findRequiredView(source, R.id.btnAddFunds, "field 'moneyStateViews'"),
                Utils.findRequiredView(source, R.id.btnWithdraw, "field 'moneyStateViews'"));


        target.moneyDiffViews = Utils.listOf(
                Utils.findRequiredView(source, R.id.tvBonusAccMoney, "field 'moneyDiffViews'"),
                Utils.findRequiredView(source, R.id.tvBonusAccMoneyTitle, "field 'moneyDiffViews'"),
                Utils.findRequiredView(source, R.id.tvMainAccMoney, "field 'moneyDiffViews'"),
                Utils.findRequiredView(source, R.id.txtMainCashLabel, "field 'moneyDiffViews'"));


        // Both views must exist in the layout even for users who never see the activation prompt.
        target.defaultStateViews = Utils.listOf(
                Utils.findRequiredView(source, R.id.llActivateWallet, "field 'defaultStateViews'"),
                Utils.findRequiredView(source, R.id.btnActivateWallet, "field 'defaultStateViews'"));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clears the back reference and the fragment's bound fields and lists.
        WalletFragment target = this.target;
        // A second unbind fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected while the fragment lives on; any code
        // reading them afterwards sees null.
        target.tvBalance = null;
        target.flBonusContainer = null;
        target.tvMainAccMoney = null;
        target.tvBonusAccMoney = null;
        target.tvVirtualMoney = null;
        target.tvMinDeposit = null;
        target.tvMinWithdrawal = null;
        target.btnAddFunds = null;
        target.btnWithdraw = null;
        target.moneyStateViews = null;
        target.moneyDiffViews = null;
        target.defaultStateViews = null;
    }
}
