/*
 * A GridLayoutManager that tilts each visible child by a random angle between -8 and +8 degrees,
 * pivoting on the child's bottom centre. After each layout pass and each vertical or horizontal
 * scroll, the superclass places the children first and updateArcViewPositions then reapplies the
 * tilt. Angles are cached per adapter position in viewRotationsMap, so an item keeps the same tilt
 * when it is rebound or scrolled back into view; nothing in this class clears the map.
 */
package today.kixx.presentation.view.ui.TourGuide;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import java.util.Random;

public class FunnyLayoutManager extends GridLayoutManager {
    /**
     * Tilt in degrees keyed by adapter position, shared by the layout and both scroll paths and
     * grown as new positions appear.
     */
    private final SparseArray<Float> viewRotationsMap;
    private final Random random;

    public FunnyLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        viewRotationsMap = new SparseArray<>();
        random = new Random();
    }

    public FunnyLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        viewRotationsMap = new SparseArray<>();
        random = new Random();
    }

    public FunnyLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        viewRotationsMap = new SparseArray<>();
        random = new Random();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);

        // Runs after super so it acts on the children the superclass has just attached and
        // positioned.
        updateArcViewPositions();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // scrolled is the distance actually moved, which can be less than dy at the list ends; it
        // is returned unchanged so RecyclerView sees the true amount consumed.
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        updateArcViewPositions();
        return scrolled;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        updateArcViewPositions();
        return scrolled;
    }

    private void updateArcViewPositions() {
        float centralItemPosX = getWidth() / 2;
        double r = 2 * getWidth();
        double r2 = r * r;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            double delta = 0;

            // rotate around the bottom center of the item
            float pivotX = child.getWidth() / 2;
            // Integer division, so a 101px-wide child pivots at x=50, y=its full height.
            float pivotY = child.getHeight();

            child.setPivotX(pivotX);
            child.setPivotY(pivotY);

            // keep a stable random tilt per adapter position
            int position = getPosition(child);
            // A position seen before reuses its stored angle; only a new position draws a fresh
            // random one.
            Float rotation = viewRotationsMap.get(position);
            if (rotation == null) {
                rotation = generateBaseViewRotation();
                viewRotationsMap.put(position, rotation);
            }
            child.setRotation((float) (rotation + delta));
        }
    }

    private float generateBaseViewRotation() {
        float angleItemBounce = 8; // degrees
        // nextFloat gives [0,1), scaled to [0,16) and shifted to [-8,8); e.g. 0.75 gives 12 - 8 =
        // 4 degrees.
        return random.nextFloat() * angleItemBounce * 2 - angleItemBounce;
    }
}
