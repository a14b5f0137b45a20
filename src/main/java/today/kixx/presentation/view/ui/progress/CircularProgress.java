/*
 * Draws a square progress ring. onMeasure sizes the view to its shorter side, shrinks the ring's
 * rectangle to leave room for a percentage label outside it, and gives the foreground paint a
 * horizontal gradient. onDraw then sweeps an arc in proportion to progress and places the label
 * beside the arc's far end. Paints, padding, strokeWidth and the progress fields come from
 * BaseProgressView. rectF is shared by the measure and draw passes and stays empty until a measure
 * has run.
 */
package today.kixx.presentation.view.ui.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * 环形进度条
 */
public class CircularProgress extends BaseProgressView {
    /**
     * Sweep of the filled arc in degrees, recomputed on every draw.
     */
    private float angle;
    /**
     * Gap between the ring and its label, also reserved around the ring in onMeasure.
     */
    protected int TEXT_PADDING = getResources().getDimensionPixelSize(2131165267);
    private int min;
    private RectF rectF;

    public CircularProgress(Context context) {
        super(context);
    }

    public CircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 初始化
     * @param context
     */
    @Override
    protected void init(Context context) {
        this.context = context;
        rectF = new RectF();
        setProgress(0);
        initBackgroundColor();
        initForegroundColor();
        initTextColor();
    }

    @Override
    protected void initBackgroundColor() {
        // This class draws no track behind the arc; its own onDraw uses only foregroundPaint and
        // textPaint.
        backgroundPaint = null;
    }

    @Override
    protected void initForegroundColor() {
        super.initForegroundColor();
    }

    @Override
    protected void initTextColor() {
        super.initTextColor();
    }

    /**
     * 绘制方法重写
     * @param canvas
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: progress 25 with a maximum of 100 gives a 90 degree sweep.
        angle = progress * 360 / maximum_progress;
        float startAngle = -90;
        // A progress of 0 or 1 draws no arc, only the label.
        if (progress > 1) {
            // Android measures angles clockwise from three o'clock, so the arc starts 360 - angle
            // past twelve o'clock and sweeps back to it; a 90 degree sweep runs from 180 (nine
            // o'clock) to 270 (twelve o'clock), so the arc grows counterclockwise.
            canvas.drawArc(rectF, startAngle + (360 - angle), angle, false, foregroundPaint);
        }
        // Passes the arc's start offset from twelve o'clock, which drawText2 turns back into the
        // sweep.
        drawText2(canvas, 360 - angle);
    }

    /**
     * 绘制文本内容
     * @param canvas
     * @param angle
     */
    private void drawText2(Canvas canvas, float angle) {
        float radius = rectF.width() / 2;
        // Recovers the sweep in radians; for 90 degrees endBarX is centerX - radius and endBarY is
        // centerY, the nine o'clock point where the arc begins.
        float endBarRad = (float) ((360 - angle) * Math.PI / 180);
        float endBarX = (float) (rectF.centerX() - radius * Math.sin(endBarRad));
        float endBarY = (float) (rectF.centerY() - radius * Math.cos(endBarRad));
        String text = String.format(Locale.getDefault(), "%d%%", progress);
        Rect textRect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textRect);

        float x;
        // On the ring's left half (sweep under 180 degrees) the label goes left of the point,
        // otherwise right, clear of the stroke.
        if (endBarRad < Math.PI) {
            x = endBarX - textRect.width() - TEXT_PADDING - strokeWidth;
        } else {
            x = endBarX + TEXT_PADDING + strokeWidth;
        }

        float y;
        // In the lower half the baseline moves down by the text height so the label sits below the
        // point; elsewhere it sits above.
        if (endBarRad > Math.PI / 2 && endBarRad < Math.PI * 3 / 2) {
            y = endBarY + textRect.height() + TEXT_PADDING + strokeWidth;
        } else {
            y = endBarY - TEXT_PADDING - strokeWidth;
        }

        canvas.drawText(text, x, y, textPaint);
    }

    /**
     * 设置尺寸
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // setDimensions forces a square view whose side is min.
        min = setDimensions(widthMeasureSpec, heightMeasureSpec);
        String text = String.format(Locale.getDefault(), "%d%%", progress);
        Rect textRect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textRect);
        // RectF(left, top, right, bottom)
        // 矩形范围的四个部分
        float left = (0) + strokeWidth / 2;
        // Half the stroke is inset so the stroke stays inside the view.
        float top = (0) + strokeWidth / 2;
        float right = min - strokeWidth / 2;
        float bottom = min - strokeWidth / 2;

        // 设置矩形的坐标
        left = left + PADDING + TEXT_PADDING;
        top = top + PADDING + TEXT_PADDING;
        right = right - PADDING - TEXT_PADDING;
        bottom = bottom - PADDING - TEXT_PADDING;

        // 当前宽高计算方法
        float currentW = Math.max(textRect.width(), textRect.height()) + TEXT_PADDING + strokeWidth;

        // 设置圆环坐标位置
        left = left + currentW;
        // Each side also gives up the label's larger dimension plus TEXT_PADDING and strokeWidth,
        // measured with the current progress text, so the label drawn outside the ring fits.
        top = top + currentW;
        right = right - currentW;
        bottom = bottom - currentW;


        rectF.set(left, top, right, bottom);
        // The gradient runs from x 0 to x rectF.width() between two resource colours and is
        // clamped beyond; it is rebuilt on each measure as the ring size changes.
        Shader shader = new LinearGradient(0, 0, rectF.width(), 0,
                context.getResources().getColor(2131099813),
                context.getResources().getColor(2131099815),
                Shader.TileMode.CLAMP);
        foregroundPaint.setShader(shader);
    }

    /**
     * 设置宽高
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     * @return
     */
    protected int setDimensions(int widthMeasureSpec, int heightMeasureSpec) {
        // Stores the default sizes in the inherited width and height and returns the smaller one,
        // so 300 by 400 gives a 300 by 300 view.
        height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int min = Math.min(width, height);
        setMeasuredDimension(min, min);
        return min;
    }
}
