package today.kixx.presentation.view.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import today.kixx.presentation.view.utils.ScreenUtils;

/**
 * Spaces the rows (players, league cards) 4 dp apart, with 4 dp above the first one too.
 */
public class PlayerItemDecoration extends RecyclerView.ItemDecoration {

    private final int space = ScreenUtils.dpToPx(4);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
