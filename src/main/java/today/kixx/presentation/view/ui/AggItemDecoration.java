package today.kixx.presentation.view.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import today.kixx.presentation.view.utils.ScreenUtils;

/**
 * Leaves 1 dp on every side of each tile, so neighbouring tiles of a grid stand 2 dp apart.
 */
public class AggItemDecoration extends RecyclerView.ItemDecoration {

    private final int space = ScreenUtils.dpToPx(1);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
