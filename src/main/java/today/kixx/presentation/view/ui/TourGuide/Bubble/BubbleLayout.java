package today.kixx.presentation.view.ui.TourGuide.Bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * A white rounded box with a triangular arrow on its top or bottom edge. The arrow points at a
 * horizontal screen position, so it stays on its target wherever the box itself is placed. The
 * layout's own padding is kept and the arrow's height is added on the arrow's side.
 */
public class BubbleLayout extends FrameLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final int[] mLocation = new int[2];
    private final float mArrowWidth;
    private final float mArrowHeight;
    private final float mCornerRadius;
    private final int mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom;

    private ArrowDirection mArrowDirection = ArrowDirection.TOP;
    private int mArrowScreenPosition;
    private int mDrawnScreenX = Integer.MIN_VALUE;

    // The arrow is placed from the box's screen position, which changes when the box is moved
    // without being redrawn; a move found before drawing redraws it.
    private final ViewTreeObserver.OnPreDrawListener mPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            getLocationOnScreen(mLocation);
            if (mLocation[0] != mDrawnScreenX) {
                invalidate();
            }
            return true;
        }
    };

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        mArrowWidth = 16 * density;
        mArrowHeight = 8 * density;
        mCornerRadius = 8 * density;
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        mPaddingLeft = getPaddingLeft();
        mPaddingTop = getPaddingTop();
        mPaddingRight = getPaddingRight();
        mPaddingBottom = getPaddingBottom();
        applyPadding();
    }

    public void setArrowDirection(ArrowDirection arrowDirection) {
        mArrowDirection = arrowDirection;
        applyPadding();
        invalidate();
    }

    /**
     * @param x horizontal screen position (px) the arrow's tip points at
     */
    public void setArrowScreenPosition(int x) {
        mArrowScreenPosition = x;
        invalidate();
    }

    private void applyPadding() {
        int arrow = (int) mArrowHeight;
        setPadding(mPaddingLeft,
                mPaddingTop + (mArrowDirection == ArrowDirection.TOP ? arrow : 0),
                mPaddingRight,
                mPaddingBottom + (mArrowDirection == ArrowDirection.BOTTOM ? arrow : 0));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(mPreDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(mPreDrawListener);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        getLocationOnScreen(mLocation);
        mDrawnScreenX = mLocation[0];
        float width = getWidth();
        float height = getHeight();
        float half = mArrowWidth / 2;
        float min = mCornerRadius + half;
        float max = width - mCornerRadius - half;
        float arrowX = mArrowScreenPosition - mLocation[0];
        arrowX = max < min ? width / 2 : Math.max(min, Math.min(max, arrowX));

        // Both the box and the arrow are wound clockwise, so where they overlap stays filled.
        mPath.reset();
        if (mArrowDirection == ArrowDirection.TOP) {
            mRect.set(0, mArrowHeight, width, height);
            mPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
            mPath.moveTo(arrowX - half, mArrowHeight + 1);
            mPath.lineTo(arrowX, 0);
            mPath.lineTo(arrowX + half, mArrowHeight + 1);
        } else {
            mRect.set(0, 0, width, height - mArrowHeight);
            mPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
            mPath.moveTo(arrowX + half, height - mArrowHeight - 1);
            mPath.lineTo(arrowX, height);
            mPath.lineTo(arrowX - half, height - mArrowHeight - 1);
        }
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }
}
