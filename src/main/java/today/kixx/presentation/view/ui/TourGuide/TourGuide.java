package today.kixx.presentation.view.ui.TourGuide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A coach mark. {@link #playOn(View)} lays, when an {@link Overlay} is set, a full-screen dimmed
 * layer over the activity's window with a hole around the view, and shows, when a
 * {@link ToolTip} is set, the tooltip's view beside the view. Touches inside the hole reach the
 * view; the layer takes all others. {@link #cleanUp()} removes both.
 */
public class TourGuide {

    /**
     * The steps of the lineup tour, in order. SPUtils stores getValue() and reads it back as an
     * index of values(), so a step's value is its ordinal.
     */
    public enum STEP {
        STEP_0, STEP_1, STEP_2, STEP_3, STEP_3_5, STEP_4, STEP_5, STEP_6, STEP_7, STEP_8, STEP_9,
        STEP_10, STEP_11, STEP_12;

        public int getValue() {
            return ordinal();
        }
    }

    public enum Technique {
        Click
    }

    protected Activity mActivity;
    protected Technique mTechnique;
    protected ToolTip mToolTip;
    protected Overlay mOverlay;

    private View mHighlightedView;
    private ViewGroup mDecorView;
    private OverlayLayout mOverlayLayout;
    private View mToolTipView;

    // The target and the tooltip get their sizes and places only when laid out, so the hole is
    // redrawn and the tooltip placed again after every layout while the guide shows.
    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (mOverlayLayout != null) {
                mOverlayLayout.invalidate();
            }
            placeToolTip();
        }
    };

    protected TourGuide(Activity activity) {
        mActivity = activity;
    }

    public static TourGuide init(Activity activity) {
        return new TourGuide(activity);
    }

    public TourGuide with(Technique technique) {
        mTechnique = technique;
        return this;
    }

    public TourGuide setToolTip(ToolTip toolTip) {
        mToolTip = toolTip;
        return this;
    }

    public TourGuide setOverlay(Overlay overlay) {
        mOverlay = overlay;
        return this;
    }

    public TourGuide playOn(View view) {
        mHighlightedView = view;
        mDecorView = (ViewGroup) mActivity.getWindow().getDecorView();
        if (mOverlay != null) {
            mOverlayLayout = new OverlayLayout(mActivity, view, mOverlay);
            mDecorView.addView(mOverlayLayout, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mToolTip != null) {
            float density = mActivity.getResources().getDisplayMetrics().density;
            mToolTipView = mToolTip.mCustomView;
            if (mToolTipView == null) {
                TextView textView = new TextView(mActivity);
                textView.setText(mToolTip.mTitle);
                textView.setTextColor(Color.BLACK);
                textView.setBackgroundColor(Color.WHITE);
                int padding = (int) (8 * density);
                textView.setPadding(padding, padding, padding, padding);
                mToolTipView = textView;
            }
            if (mToolTip.mShadow) {
                mToolTipView.setElevation(4 * density);
            }
            if (mToolTip.mOnClickListener != null) {
                mToolTipView.setOnClickListener(mToolTip.mOnClickListener);
            }
            mDecorView.addView(mToolTipView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            placeToolTip();
        }
        mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
        return this;
    }

    /**
     * Removes the layer and the tooltip; a guide already cleaned up, or never played, is left as
     * it is.
     */
    public void cleanUp() {
        if (mDecorView == null) {
            return;
        }
        ViewTreeObserver observer = mDecorView.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(mLayoutListener);
        }
        if (mOverlayLayout != null) {
            mDecorView.removeView(mOverlayLayout);
            mOverlayLayout = null;
        }
        if (mToolTipView != null) {
            mDecorView.removeView(mToolTipView);
            mToolTipView = null;
        }
        mDecorView = null;
    }

    /**
     * Places the tooltip by its gravity: TOP above the target, BOTTOM below it, START/END before
     * or after it, centred on an axis the gravity leaves open; then kept inside the window.
     */
    private void placeToolTip() {
        if (mToolTipView == null || mDecorView == null) {
            return;
        }
        int decorWidth = mDecorView.getWidth();
        int decorHeight = mDecorView.getHeight();
        int width = mToolTipView.getWidth();
        int height = mToolTipView.getHeight();
        if (width == 0 || height == 0) {
            mToolTipView.measure(
                    View.MeasureSpec.makeMeasureSpec(decorWidth, decorWidth > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(decorHeight, decorHeight > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED));
            width = mToolTipView.getMeasuredWidth();
            height = mToolTipView.getMeasuredHeight();
        }
        int[] target = new int[2];
        int[] decor = new int[2];
        mHighlightedView.getLocationInWindow(target);
        mDecorView.getLocationInWindow(decor);
        int targetX = target[0] - decor[0];
        int targetY = target[1] - decor[1];
        int targetWidth = mHighlightedView.getWidth();
        int targetHeight = mHighlightedView.getHeight();

        int gravity = Gravity.getAbsoluteGravity(mToolTip.mGravity, mDecorView.getLayoutDirection());
        int x;
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                x = targetX - width;
                break;
            case Gravity.RIGHT:
                x = targetX + targetWidth;
                break;
            default:
                x = targetX + (targetWidth - width) / 2;
        }
        int y;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                y = targetY - height;
                break;
            case Gravity.BOTTOM:
                y = targetY + targetHeight;
                break;
            default:
                y = targetY + (targetHeight - height) / 2;
        }
        if (decorWidth > 0) {
            x = Math.max(0, Math.min(x, decorWidth - width));
        }
        if (decorHeight > 0) {
            y = Math.max(0, Math.min(y, decorHeight - height));
        }
        mToolTipView.setX(x);
        mToolTipView.setY(y);
    }

    /**
     * The dimmed layer: the overlay's colour everywhere but a circle or rectangle around the
     * target. A touch in the hole is passed on to the views below; any other touch is taken.
     */
    private static class OverlayLayout extends FrameLayout {

        private final View mTarget;
        private final Overlay mOverlay;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final RectF mHole = new RectF();
        private final float mCirclePadding;
        private final int[] mTargetLocation = new int[2];
        private final int[] mLocation = new int[2];

        OverlayLayout(Context context, View target, Overlay overlay) {
            super(context);
            mTarget = target;
            mOverlay = overlay;
            setWillNotDraw(false);
            mPaint.setColor(overlay.mBackgroundColor);
            mPaint.setStyle(Paint.Style.FILL);
            mCirclePadding = 8 * context.getResources().getDisplayMetrics().density;
        }

        private void updateHole() {
            mTarget.getLocationInWindow(mTargetLocation);
            getLocationInWindow(mLocation);
            float left = mTargetLocation[0] - mLocation[0];
            float top = mTargetLocation[1] - mLocation[1];
            mHole.set(left, top, left + mTarget.getWidth(), top + mTarget.getHeight());
        }

        private float radius() {
            return Math.max(mHole.width(), mHole.height()) / 2 + mCirclePadding;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            updateHole();
            mPath.reset();
            mPath.setFillType(Path.FillType.EVEN_ODD);
            mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (mOverlay.mStyle == Overlay.Style.Circle) {
                mPath.addCircle(mHole.centerX(), mHole.centerY(), radius(), Path.Direction.CW);
            } else {
                mPath.addRect(mHole, Path.Direction.CW);
            }
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            updateHole();
            boolean inHole;
            if (mOverlay.mStyle == Overlay.Style.Circle) {
                float dx = ev.getX() - mHole.centerX();
                float dy = ev.getY() - mHole.centerY();
                float radius = radius();
                inHole = dx * dx + dy * dy <= radius * radius;
            } else {
                inHole = mHole.contains(ev.getX(), ev.getY());
            }
            return !inHole;
        }
    }
}
