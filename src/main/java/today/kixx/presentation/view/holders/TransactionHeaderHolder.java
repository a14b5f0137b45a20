/*
 * Keeps the title text and group checkbox of a transaction header row. It sets no listeners, so
 * any checkbox handling has to be wired by the adapter.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;

public class TransactionHeaderHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.txtTitle)
    public TextView txtTitle;
    @BindView(R.id.cbGroup)
    public CheckBox cbGroup;
    public TransactionHeaderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
