/*
 * Search listener with separate click and select hooks for any RecyclerView holder; both are empty
 * by default.
 */
package today.kixx.presentation.view.adapters.callback;

import android.support.v7.widget.RecyclerView;

public abstract class SearchCallback {

    public void onClick(RecyclerView.ViewHolder holder) {

    }

    public void onSelect(RecyclerView.ViewHolder holder) {

    }
}
