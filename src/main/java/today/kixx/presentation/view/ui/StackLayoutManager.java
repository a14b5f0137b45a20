package today.kixx.presentation.view.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays the cards out as a stack: the first item on top, the next ones under it, each a little
 * smaller and lower so their lower edges show. Only the top cards are laid out; the list does not
 * scroll, a card leaves by being swiped away.
 */
public class StackLayoutManager extends RecyclerView.LayoutManager {

    private static final int MAX_VISIBLE = 3;
    private static final float SCALE_STEP = 0.05f;
    private final int offsetStep;

    public StackLayoutManager(Context context) {
        offsetStep = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = Math.min(getItemCount(), MAX_VISIBLE);
        // Added from the deepest card up, so the first item is drawn last, on top.
        for (int position = count - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2;
            int top = getPaddingTop() + position * offsetStep;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);

            // Scaled about its bottom edge, so each card's lower edge shows offsetStep below the
            // card above it.
            float scale = 1 - position * SCALE_STEP;
            view.setPivotX(view.getMeasuredWidth() / 2f);
            view.setPivotY(view.getMeasuredHeight());
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
