/*
 * Holds a balance row's balance and history text views; nothing here binds them, so the fields
 * stay null until BalanceHolder_ViewBinding sets them.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import today.kixx.R;

public class BalanceHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.txtBalance)
    public TextView txtBalance;
    @BindView(R.id.txtHistory)
    public TextView txtHistory;

    protected BalanceHolder() {
        super(null);
    }
}
