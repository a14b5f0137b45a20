/*
 * Holds a RecyclerView row that shows only a progress bar, exposed as pbProgress once
 * ButterKnife.bind has filled it in the constructor.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;

public class ProgressHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.pbProgress)
    public ProgressBar pbProgress;

    public ProgressHolder(View v) {
        super(v);
        // Must run after super(v) so the row view is in place; until it runs, pbProgress stays
        // null.
        ButterKnife.bind(this, v);
    }
}
