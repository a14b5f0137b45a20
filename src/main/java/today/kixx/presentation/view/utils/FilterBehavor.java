/*
 * Repositions a CoordinatorLayout child whenever an AppBarLayout or CollapsingToolbarLayout it
 * depends on moves. The child's new y is computed from the dependency's bottom edge and the
 * child's own height.
 */
package today.kixx.presentation.view.utils;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * Behavior to keep top filter attached with the toolbar
 */
public class FilterBehavor extends CoordinatorLayout.Behavior<View> {

    private final Context mContext;

    public FilterBehavor(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout || dependency instanceof CollapsingToolbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        final int topMaxDistance = 0;

        final int topMinDistance = 0;

        int y = topMaxDistance + child.getHeight();
        y -= dependency.getBottom() - topMinDistance;

        // Moves the child only when the dependency's bottom is at most the child's height. With
        // both distances 0, a height of 100 and a bottom of 60 give y 40 and absY -60; a bottom of
        // 150 gives y -50, and the child keeps its position.
        if (y >= 0) {
            final int diff = topMaxDistance - topMinDistance;
            final int absY = diff + y - child.getHeight();
            child.setY(absY);
        }

        // Returning true tells CoordinatorLayout that the child's position may have changed.
        return true;
    }
}
