/*
 * Holds the single header TextView for a group of transactions in a RecyclerView list. The adapter
 * sets its text, and the holder has no behaviour of its own.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;

public class TransactionGroupHeaderHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txtTransactionGroupHeader)
    public TextView txtTransactionGroupHeader;

    public TransactionGroupHeaderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
