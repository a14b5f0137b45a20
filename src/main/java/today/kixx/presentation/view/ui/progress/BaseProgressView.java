package today.kixx.presentation.view.ui.progress;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Base of the progress views: holds the progress (a percentage by default, 0 to
 * maximum_progress), the stroke and text paints and the sizes a subclass draws with. Each
 * constructor calls init, where a subclass sets up its own state and the paints.
 */
public abstract class BaseProgressView extends View {

    /**
     * Space in pixels kept free around the drawing inside the view (4 dp).
     */
    protected int PADDING = dpToPx(4);
    /**
     * Width in pixels of the progress stroke (3 dp).
     */
    protected float strokeWidth = dpToPx(3);
    protected Context context;
    protected int progress;
    protected int maximum_progress = 100;
    protected Paint backgroundPaint;
    protected Paint foregroundPaint;
    protected Paint textPaint;
    /**
     * The sizes the view was offered, stored by the subclass while measuring.
     */
    protected int width;
    protected int height;

    public BaseProgressView(Context context) {
        super(context);
        init(context);
    }

    public BaseProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    protected abstract void init(Context context);

    /**
     * Progress in units of maximum_progress (percent by default); values outside 0 to
     * maximum_progress are clamped. The view is measured again, since the label may change width.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, maximum_progress));
        requestLayout();
        invalidate();
    }

    /**
     * Size of the percentage label, in pixels.
     */
    public void setTextSize(int px) {
        textPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    /**
     * The track under the progress: a faint white stroke.
     */
    protected void initBackgroundColor() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(Color.argb(64, 255, 255, 255));
    }

    /**
     * The progress itself: a white stroke with round ends.
     */
    protected void initForegroundColor() {
        foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeWidth(strokeWidth);
        foregroundPaint.setStrokeCap(Paint.Cap.ROUND);
        foregroundPaint.setColor(Color.WHITE);
    }

    /**
     * The percentage label: white, 10 sp.
     */
    protected void initTextColor() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    private int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics()));
    }
}
