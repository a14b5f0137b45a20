package today.kixx.presentation.view.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import today.kixx.R;

/**
 * Draws a divider under every row but the last. The list may end with a second section (the
 * last secondSectionLength rows); the row just before it gets no divider, so no line joins the
 * two sections. A null divider means R.drawable.divider.
 */
public class LuckyItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private int secondSectionLength;

    public LuckyItemDecoration(Context context, Drawable divider) {
        this.divider = divider != null ? divider : ContextCompat.getDrawable(context, R.drawable.divider);
    }

    public void setSecondSectionLength(int secondSectionLength) {
        this.secondSectionLength = secondSectionLength;
    }

    private boolean hasDivider(int position, int itemCount) {
        if (position == RecyclerView.NO_POSITION || position >= itemCount - 1) return false;
        return secondSectionLength <= 0 || position != itemCount - secondSectionLength - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(parent.getChildAdapterPosition(view), state.getItemCount())) {
            outRect.bottom = divider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent.getChildAdapterPosition(child), state.getItemCount())) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }
}
