package today.kixx.presentation.view.listeners;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Scroll listener for paged lists. The owner requests page 0 itself; when the list is scrolled
 * near its end, onLoadMore is called with the next page number (1, 2, ...). No further page is
 * asked for until the list has grown since the last request, so an empty or failed page stops
 * the paging until the list grows again or clearCache is called.
 */
public abstract class EndlessListener extends RecyclerView.OnScrollListener {

    /**
     * How many items may still be below the last visible one when the next page is asked for.
     */
    private static final int VISIBLE_THRESHOLD = 5;
    /**
     * Item count of a list whose page 0 has not arrived: a lone header or progress row.
     */
    private static final int EMPTY_TOTAL = 1;

    private final LinearLayoutManager layoutManager;
    private int previousTotal = EMPTY_TOTAL;
    private boolean loading = true;
    private int currentPage = 0;

    public EndlessListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // The page asked for has arrived once the list is longer than when it was asked for.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
        }

        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + VISIBLE_THRESHOLD) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage);
            // Counted after onLoadMore, so a progress row it adds is not taken for the new page.
            previousTotal = layoutManager.getItemCount();
        }
    }

    /**
     * Starts the paging again from page 0, for a list that is cleared and loaded anew.
     */
    public void clearCache() {
        previousTotal = EMPTY_TOTAL;
        loading = true;
        currentPage = 0;
    }

    public abstract void onLoadMore(int page);
}
