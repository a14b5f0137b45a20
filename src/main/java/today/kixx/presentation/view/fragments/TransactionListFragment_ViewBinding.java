/*
 * Looks up TransactionListFragment's five views by id, stores each in its field and routes spinner
 * selections to onTransactionFilter. The spinner view is also kept in spTransactionFilterView so
 * that unbind can detach the listener. The constructor fails if any of the five views is missing
 * or has the wrong type. unbind nulls every field and throws IllegalStateException if it is called
 * a second time.
 */
package today.kixx.presentation.view.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class TransactionListFragment_ViewBinding implements Unbinder {
    private TransactionListFragment target;

    private View spTransactionFilterView;

    @UiThread
    public TransactionListFragment_ViewBinding(final TransactionListFragment target, View source) {
        this.target = target;

        target.rvTransactionList = Utils.findRequiredViewAsType(source, R.id.rv_transaction_list, "field 'rvTransactionList'", RecyclerView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", ViewGroup.class);
        target.cvTransactionList = Utils.findRequiredViewAsType(source, R.id.cv_transaction_list, "field 'cvTransactionList'", CardView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.sp_transaction_filter, "field 'spTransactionFilter' and method 'onTransactionFilter'");
        target.spTransactionFilter = Utils.castView(view, R.id.sp_transaction_filter, "field 'spTransactionFilter'", AppCompatSpinner.class);
        spTransactionFilterView = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onTransactionFilter();
            }

            @Override
            public void onNothingSelected(AdapterView<?> p0) {

            }
        });

        target.llTransactionFilter = Utils.findRequiredViewAsType(source, R.id.ll_transaction_filter, "field 'llTransactionFilter'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TransactionListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTransactionList = null;
        target.llContent = null;
        target.cvTransactionList = null;
        target.spTransactionFilter = null;
        target.llTransactionFilter = null;

        ((AdapterView<?>) spTransactionFilterView).setOnItemSelectedListener(null);
        spTransactionFilterView = null;
    }
}
