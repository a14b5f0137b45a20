package today.kixx.presentation.view.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import today.kixx.R;

/**
 * Draws R.drawable.divider under every row but the last, inset from the left and right edges by
 * the given amounts in dp; e.g. (context, 16, 0) starts the line 16 dp in and runs it to the
 * right edge.
 */
public class DividerItemListDecoration extends DividerItemDecoration {

    public DividerItemListDecoration(Context context, int insetLeftDp, int insetRightDp) {
        super(ContextCompat.getDrawable(context, R.drawable.divider),
                Math.round(insetLeftDp * context.getResources().getDisplayMetrics().density),
                Math.round(insetRightDp * context.getResources().getDisplayMetrics().density));
    }
}
