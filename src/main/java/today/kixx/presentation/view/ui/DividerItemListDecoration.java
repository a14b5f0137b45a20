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
 * Draws R.drawable.divider under every row but the last, inset from the left and right edges by
 * the given amounts in dp; e.g. (context, 16, 0) starts the line 16 dp in and runs it to the
 * right edge.
 */
public class DividerItemListDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int insetLeft;
    private final int insetRight;

    public DividerItemListDecoration(Context context, int insetLeftDp, int insetRightDp) {
        divider = ContextCompat.getDrawable(context, R.drawable.divider);
        float density = context.getResources().getDisplayMetrics().density;
        insetLeft = Math.round(insetLeftDp * density);
        insetRight = Math.round(insetRightDp * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.bottom = divider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + insetLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - insetRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }
}
