/*
 * Binds TourLeagueListFragment's two view fields by id from the inflated layout and clears them
 * again. The constructor fails through findRequiredViewAsType if either view is missing or has the
 * wrong type. unbind nulls both fields and throws IllegalStateException on a second call, because
 * the first call already cleared target.
 */
package today.kixx.presentation.view.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class TourLeagueListFragment_ViewBinding implements Unbinder {
    private TourLeagueListFragment target;

    @UiThread
    public TourLeagueListFragment_ViewBinding(TourLeagueListFragment target, View source) {
        this.target = target;

        target.rvLeagues = Utils.findRequiredViewAsType(source, R.id.rv_leagues, "field 'rvLeagues'", RecyclerView.class);
        target.ltContainer = Utils.findRequiredViewAsType(source, R.id.lt, "field 'ltContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TourLeagueListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLeagues = null;
        target.ltContainer = null;
    }
}
