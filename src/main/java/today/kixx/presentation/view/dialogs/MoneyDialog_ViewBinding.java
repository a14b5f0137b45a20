/*
 * Routes clicks on MoneyDialog's lt_funds view to goAddFunds through a debouncing listener, and
 * unbind removes that listener. The view is stored only for unbind, and a second unbind throws
 * IllegalStateException because target has already been nulled.
 */
package today.kixx.presentation.view.dialogs;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import today.kixx.R;

public class MoneyDialog_ViewBinding implements Unbinder {

    private MoneyDialog target;

    private View goAddFundsView;

    public MoneyDialog_ViewBinding(final MoneyDialog target, View source) {
        this.target = target;

        // Throws if the layout has no lt_funds view, naming goAddFunds in the message.
        View view = Utils.findRequiredView(source, R.id.lt_funds, "method 'goAddFunds'");
        goAddFundsView = view;
        goAddFundsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goAddFunds();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoneyDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        goAddFundsView.setOnClickListener(null);
        goAddFundsView = null;
    }
}
