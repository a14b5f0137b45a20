/*
 * Fills CollectionsListFragment's four view fields from the inflated layout and clears them on
 * unbind. The constructor looks up each id and checks its type. unbind nulls the fields and its
 * own target reference so the fragment no longer holds views. The field names and ids must match
 * the annotations on the fragment.
 */
package today.kixx.presentation.view.fragments;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class CollectionsListFragment_ViewBinding implements Unbinder {
    private CollectionsListFragment target;

    public CollectionsListFragment_ViewBinding(final CollectionsListFragment target, final View source) {
        this.target = target;

        target.rvRewards = Utils.findRequiredViewAsType(source, R.id.rv_rewards, "field 'rvRewards'", RecyclerView.class);
        // flContent is typed as the ViewGroup base class, so any layout container with this id
        // satisfies the lookup.
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", ViewGroup.class);
        target.cvRewardList = Utils.findRequiredViewAsType(source, R.id.cv_reward_list, "field 'cvRewardList'", CardView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);

    }

    @Override
    public void unbind() {
        // Because target is cleared at the end, a second unbind returns here without touching the
        // fragment.
        if (target == null) {
            return;
        }
        target.rvRewards = null;
        target.flContent = null;
        target.cvRewardList = null;
        target.pbProgress = null;
        target = null;
    }
}
