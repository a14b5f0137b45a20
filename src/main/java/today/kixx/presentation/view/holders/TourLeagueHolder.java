/*
 * Row holder for a league inside a tour list, exposing the league name and a circular progress
 * bar. Taps on the name are reported to a TourLeagueCallback with this holder.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;
import today.kixx.presentation.view.adapters.callback.TourLeagueCallback;
import today.kixx.presentation.view.listeners.DelayDebouncingOnClickListener;

public class TourLeagueHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txtLeagueName)
    public TextView txtLeagueName;
    @BindView(R.id.circleProgress)
    public ProgressBar circleProgress;
    private final TourLeagueCallback callback;

    /**
     * The listener is created when the field is initialised, before the constructor assigns
     * callback. This still works because callback is read only when a click arrives, after
     * construction has finished.
     */
    private DelayDebouncingOnClickListener debouncingOnClickListener = new DelayDebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            callback.onClick(TourLeagueHolder.this);
        }
    };
    public TourLeagueHolder(View itemView, TourLeagueCallback callback) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.callback = callback;
        txtLeagueName.setOnClickListener(debouncingOnClickListener);
    }
}
