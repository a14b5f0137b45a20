package today.kixx.presentation.view.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Ring that fills clockwise from 12 o'clock as progress goes from 0 to 1. "progress" and
 * "ringColor" are animated by name through ObjectAnimator.
 */
public class CircularProgressDrawable extends Drawable {

    private final Paint paint;
    private final RectF arcBounds = new RectF();
    private final int ringWidth;
    private float progress;

    private CircularProgressDrawable(int ringWidth, int ringColor) {
        this.ringWidth = ringWidth;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(ringColor);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The stroke is centred on the arc, so the arc is inset by half the ring width to stay
        // inside the bounds.
        float size = Math.min(bounds.width(), bounds.height());
        float half = ringWidth / 2f;
        arcBounds.set(bounds.centerX() - size / 2 + half, bounds.centerY() - size / 2 + half,
                bounds.centerX() + size / 2 - half, bounds.centerY() + size / 2 - half);
        canvas.drawArc(arcBounds, -90, 360 * progress, false, paint);
    }

    /**
     * A fraction of the ring, 0 to 1; e.g. 0.25 fills a quarter.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    public void setRingColor(int ringColor) {
        paint.setColor(ringColor);
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private int ringWidth;
        /**
         * Grey, the colour every ring colour animation starts from.
         */
        private int ringColor = 0xFF808080;

        public Builder setRingWidth(int ringWidth) {
            this.ringWidth = ringWidth;
            return this;
        }

        public CircularProgressDrawable create() {
            return new CircularProgressDrawable(ringWidth, ringColor);
        }
    }
}
