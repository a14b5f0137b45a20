/*
 * Puts a MoPubRecyclerAdapter between a RecyclerView and the caller's adapter. Every adapter
 * callback here returns what the MoPub adapter returns, and every change the MoPub adapter reports
 * is announced again by this adapter through the observer set up in the constructor. The caller
 * registers ad renderers, loads ads for an ad unit and calls destroy when done.
 */
package today.kixx.presentation.view.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubNativeAdPositioning;
import com.mopub.nativeads.MoPubRecyclerAdapter;

/**
 * Wraps a list adapter so that MoPub native ads are placed between its rows. MoPubRecyclerAdapter
 * is final, so this adapter holds one and hands every call to it; its change notices are passed on
 * to the RecyclerView. Positions the wrapped adapter's holders keep are their own, not the
 * positions in this adapter.
 */
public class CustomMopubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Its positions count ad rows as well as content rows, so every position passed in or returned
     * here is in that combined numbering.
     */
    private final MoPubRecyclerAdapter adapter;

    public CustomMopubAdapter(Activity activity, RecyclerView.Adapter originalAdapter,
                              MoPubNativeAdPositioning.MoPubServerPositioning adPositioning) {
        adapter = new MoPubRecyclerAdapter(activity, originalAdapter, adPositioning);
        // Without this observer the RecyclerView would miss every insert, removal or refresh the
        // MoPub adapter reports, such as ad rows placed after loading; each callback repeats its
        // arguments unchanged.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // RecyclerView reports moves of one item only.
                if (itemCount == 1) {
                    notifyItemMoved(fromPosition, toPosition);
                } else {
                    // A move of several items has no single notice here, so the whole list is
                    // redrawn instead.
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void registerAdRenderer(MoPubAdRenderer adRenderer) {
        // The MoPub adapter uses the renderer to build and fill its ad rows.
        adapter.registerAdRenderer(adRenderer);
    }

    public void loadAds(String adUnitId) {
        // Ads are requested for this unit; rows they fill reach the list later through the insert
        // notices relayed above.
        adapter.loadAds(adUnitId);
    }

    public void destroy() {
        adapter.destroy();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are the MoPub adapter's, covering its ad rows and the wrapped adapter's own
        // types.
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // Includes placed ad rows, so it is larger than the wrapped list once ads are in.
        return adapter.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        adapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        adapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        adapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        adapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        adapter.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return adapter.onFailedToRecycleView(holder);
    }
}
