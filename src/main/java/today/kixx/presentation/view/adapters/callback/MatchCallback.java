/*
 * A single optional click hook that takes any RecyclerView holder; the default does nothing.
 */
package today.kixx.presentation.view.adapters.callback;

import android.support.v7.widget.RecyclerView;

public abstract class MatchCallback {

    public void onClick(RecyclerView.ViewHolder holder) {
    }
}
