/*
 * Wraps the progress bar of a loading row in a transaction list; its only work is binding that bar
 * in the constructor.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;

public class TransactionProgressHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.progress)
    public ProgressBar progress;

    public TransactionProgressHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }
}
