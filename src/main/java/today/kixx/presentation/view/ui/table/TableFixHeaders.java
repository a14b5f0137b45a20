package today.kixx.presentation.view.ui.table;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A table whose header row (row -1) and first column (column -1) stay in place while the cells
 * scroll under them. Every view comes from the adapter when it is set or its data changes; the
 * top-left corner is row -1, column -1. Sizes come from the adapter: getFirstWidth for the first
 * column, getWidth(column) and getHeight(row), with getHeight(-1) for the header row.
 */
public class TableFixHeaders extends ViewGroup {

    private static class CellParams extends LayoutParams {
        final int row;
        final int column;

        CellParams(int width, int height, int row, int column) {
            super(width, height);
            this.row = row;
            this.column = column;
        }
    }

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    private final int touchSlop;

    private TableAdapter adapter;
    private int firstWidth;
    private int headerHeight;
    /** Where each column and row starts within the scrolling part, and its total size last. */
    private int[] columnStarts = new int[1];
    private int[] rowStarts = new int[1];
    private int offsetX;
    private int offsetY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public TableFixHeaders(Context context) {
        this(context, null);
    }

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(TableAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(dataSetObserver);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(dataSetObserver);
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        offsetX = 0;
        offsetY = 0;
        firstWidth = 0;
        headerHeight = 0;
        columnStarts = new int[1];
        rowStarts = new int[1];
        if (adapter != null) {
            // As in the library this stands in for, a count below 0 shows no such cells.
            int rows = Math.max(0, adapter.getRowCount());
            int columns = Math.max(0, adapter.getColumnCount());
            firstWidth = adapter.getFirstWidth();
            headerHeight = adapter.getHeight(-1);
            columnStarts = new int[columns + 1];
            for (int c = 0; c < columns; c++) columnStarts[c + 1] = columnStarts[c] + adapter.getWidth(c);
            rowStarts = new int[rows + 1];
            for (int r = 0; r < rows; r++) rowStarts[r + 1] = rowStarts[r] + adapter.getHeight(r);

            // Added in drawing order: the cells first, then the first column, the header row and
            // the corner over them.
            for (int r = 0; r < rows; r++)
                for (int c = 0; c < columns; c++)
                    addCell(r, c, adapter.getWidth(c), adapter.getHeight(r));
            for (int r = 0; r < rows; r++) addCell(r, -1, firstWidth, adapter.getHeight(r));
            for (int c = 0; c < columns; c++) addCell(-1, c, adapter.getWidth(c), headerHeight);
            addCell(-1, -1, firstWidth, headerHeight);
        }
        requestLayout();
        invalidate();
    }

    private void addCell(int row, int column, int width, int height) {
        View view = adapter.getView(row, column, null, this);
        addView(view, new CellParams(width, height, row, column));
    }

    private int contentWidth() {
        return firstWidth + columnStarts[columnStarts.length - 1];
    }

    private int contentHeight() {
        return headerHeight + rowStarts[rowStarts.length - 1];
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            child.measure(MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(resolveSize(contentWidth(), widthMeasureSpec),
                resolveSize(contentHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        scrollCells(0, 0);
    }

    /** Moves the scrolling part by dx, dy within its bounds and places every view. */
    private void scrollCells(float dx, float dy) {
        offsetX = Math.max(0, Math.min(Math.round(offsetX + dx), contentWidth() - getWidth()));
        offsetY = Math.max(0, Math.min(Math.round(offsetY + dy), contentHeight() - getHeight()));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            CellParams lp = (CellParams) child.getLayoutParams();
            int left = lp.column < 0 ? 0 : firstWidth + columnStarts[lp.column] - offsetX;
            int top = lp.row < 0 ? 0 : headerHeight + rowStarts[lp.row] - offsetY;
            child.layout(left, top, left + lp.width, top + lp.height);
        }
        invalidate();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        CellParams lp = (CellParams) child.getLayoutParams();
        canvas.save();
        // A scrolled view is cut off where it passes under the fixed header row or first column.
        canvas.clipRect(lp.column < 0 ? 0 : firstWidth, lp.row < 0 ? 0 : headerHeight,
                lp.column < 0 ? firstWidth : getWidth(), lp.row < 0 ? headerHeight : getHeight());
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return more;
    }

    private boolean canScroll() {
        return contentWidth() > getWidth() || contentHeight() > getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - lastX);
                float dy = Math.abs(event.getY() - lastY);
                // Only a drag along a direction the table can scroll is taken from the parent.
                if ((dx > touchSlop && dx >= dy && contentWidth() > getWidth())
                        || (dy > touchSlop && dy > dx && contentHeight() > getHeight())) {
                    dragging = true;
                    lastX = event.getX();
                    lastY = event.getY();
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return canScroll();
            case MotionEvent.ACTION_MOVE:
                scrollCells(lastX - event.getX(), lastY - event.getY());
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
