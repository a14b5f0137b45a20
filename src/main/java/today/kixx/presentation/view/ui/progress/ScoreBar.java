/*
 * Draws a horizontal bar split at value / maxValue into a left and a right segment. Each segment
 * has a rounded outer end and its own horizontal gradient, a slanted gap separates them, and a
 * shadowed round thumb sits on the split point. The constructor reads colours and sizes from
 * styled attributes, and onMeasure fixes the view size from the bar width and the thumb.
 * onSizeChanged and setValue rebuild both gradients so they end at the slanted edges. onDraw
 * rebuilds both paths each frame from the same split formula.
 */
package today.kixx.presentation.view.ui.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import today.kixx.R;

public class ScoreBar extends View {

    private int leftStartColor;
    private int leftEndColor;
    private int rightStartColor;
    private int rightEndColor;
    private int value;
    private int maxValue;

    /**
     * Bar thickness, also the side of the corner squares, so each end becomes a half circle.
     */
    private float barHeight;
    /**
     * Horizontal width of the gap between the two segments.
     */
    private float dashSpace;
    /**
     * Slant of the gap edges in degrees; each edge runs barHeight / tan(dashAngle) horizontally.
     */
    private int dashAngle;

    private int thrambleColor;
    private float thrumbleRadius;
    private float shadowWidth;

    /**
     * Bar length, around which onMeasure adds room for the thumb.
     */
    private float width;

    private LinearGradient leftGradient;
    private LinearGradient rightGradient;

    private Paint paintLeft;
    private Paint paintRight;
    private Paint paintThrumble;

    private RectF barBounds;
    private RectF bounds;

    private Path leftPart;
    private Path rightPart;

    private RectF leftTopCorner;
    private RectF leftBottomCorner;

    private RectF rightTopCorner;
    private RectF rightBottomCorner;

    public ScoreBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Entries are read by index within the ScoreBar styleable; value defaults to 0 and
        // maxValue to 100, and most other entries fall back to the field's current, still zero
        // value.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ScoreBar, 0, 0);
        try {
            leftStartColor = a.getInt(4, leftStartColor);
            leftEndColor = a.getInt(3, leftEndColor);
            rightStartColor = a.getInt(7, rightStartColor);
            rightEndColor = a.getInt(6, rightEndColor);
            value = a.getInt(11, 0);
            maxValue = a.getInt(5, 100);
            barHeight = a.getDimension(0, barHeight);
            dashSpace = a.getDimension(2, dashSpace);
            dashAngle = a.getInt(1, dashAngle);
            thrambleColor = a.getInt(9, thrambleColor);
            thrumbleRadius = a.getDimension(10, thrumbleRadius);
            shadowWidth = a.getDimension(8, thrumbleRadius);
            width = a.getDimension(12, thrumbleRadius);
        } finally {
            // Recycling in finally returns the array even if a read throws.
            a.recycle();
        }
        // Runs after the attributes because the thumb paint uses thrambleColor and shadowWidth.
        init();
    }

    /**
     * The paths use the new limit on the next draw, but the gradients keep the old split until
     * setValue or a size change rebuilds them.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        // A value above maxValue hides the view and keeps the old value; a value equal to maxValue
        // is accepted.
        if (value > maxValue) {
            setVisibility(INVISIBLE);
        } else {
            this.value = value;
            bounds.set(0, 0, getWidth(), getHeight());
            barBounds.set(0, 0, getWidth(), getHeight());
            // Centres a width by barHeight rectangle; a 224 by 28 view with width 200 and
            // barHeight 8 is inset 12 horizontally and 10 vertically.
            barBounds.inset((getWidth() - width) / 2, (getHeight() - barHeight) / 2);
            // The left gradient spans from x 0 to the top of the left segment's slanted edge, that
            // segment's rightmost point.
            leftGradient = new LinearGradient(0, 0, barBounds.left + barBounds.width() * value / maxValue - dashSpace / 2 + (float) ((barBounds.height() / Math.tan(Math.PI * dashAngle / 180)) / 2), 0, leftStartColor, leftEndColor, Shader.TileMode.CLAMP);
            // The right gradient spans from the bottom of the right segment's slanted edge, its
            // leftmost point, to the bar's right end.
            rightGradient = new LinearGradient(barBounds.left + barBounds.width() * value / maxValue + dashSpace / 2 - (float) ((barBounds.height() / Math.tan(Math.PI * dashAngle / 180)) / 2), 0, barBounds.right, 0, rightStartColor, rightEndColor, Shader.TileMode.CLAMP);
            invalidate();
            requestLayout();
        }
    }

    private void init() {
        paintLeft = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLeft.setStyle(Paint.Style.FILL);
        paintRight = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRight.setStyle(Paint.Style.FILL);
        paintThrumble = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintThrumble.setStyle(Paint.Style.FILL);
        paintThrumble.setColor(thrambleColor);
        paintThrumble.setShadowLayer(shadowWidth, 0, shadowWidth / 2, Color.BLACK);

        barBounds = new RectF();
        bounds = new RectF();

        leftPart = new Path();
        rightPart = new Path();

        leftTopCorner = new RectF();
        leftBottomCorner = new RectF();

        rightTopCorner = new RectF();
        rightBottomCorner = new RectF();

        // barBounds is still empty here, so onSizeChanged or setValue replaces these gradients
        // using real bounds.
        leftGradient = new LinearGradient(0 , 0, barBounds.left + barBounds.width() * value / maxValue - dashSpace / 2 + (float)((barBounds.height() / Math.tan(Math.PI * dashAngle / 180)) / 2), 0, leftStartColor, leftEndColor, Shader.TileMode.CLAMP);
        rightGradient = new LinearGradient(barBounds.left + barBounds.width() * value / maxValue + dashSpace / 2 - (float)((barBounds.height() / Math.tan(Math.PI * dashAngle / 180)) / 2), 0, barBounds.right, 0, rightStartColor, rightEndColor, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
        barBounds.set(0, 0, w, h);
        barBounds.inset((getWidth() - width) / 2, (getHeight() - barHeight) / 2);
        leftGradient = new LinearGradient(0, 0, barBounds.left + barBounds.width() * value / maxValue - dashSpace / 2 + (float)((barBounds.height() / Math.tan(Math.PI * dashAngle / 180)) / 2), 0, leftStartColor, leftEndColor, Shader.TileMode.CLAMP);
        rightGradient = new LinearGradient(barBounds.left + barBounds.width() * value / maxValue + dashSpace / 2 - (float)((barBounds.height() / Math.tan(Math.PI * dashAngle / 180)) / 2), 0, barBounds.right, 0, rightStartColor, rightEndColor, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputed each frame from the current size, so the paths follow the view even without
        // onSizeChanged.
        barBounds.set(0, 0, getWidth(), getHeight());
        barBounds.inset((getWidth() - width) / 2, (getHeight() - barHeight) / 2);

        leftPart.reset();

        // Each arcTo below has forceMoveTo set and starts exactly where the previous segment ends;
        // filling closes each contour.
        leftPart.moveTo(barBounds.left, barBounds.top + barHeight / 2);
        leftTopCorner.set(barBounds.left, barBounds.top, barBounds.left + barHeight, barBounds.top + barHeight);
        // A quarter arc from nine to twelve o'clock of a barHeight square forms the upper half of
        // the rounded left end.
        leftPart.arcTo(leftTopCorner, -180, 90, true);

        // With split s = left + width * value / maxValue and o = barHeight / tan(dashAngle) / 2,
        // the edge's top is s - dashSpace/2 + o and its bottom s - dashSpace/2 - o; left 0, width
        // 200, value 30 of 100, dashSpace 8, barHeight 20 and 45 degrees give s 60, o 10, top 66,
        // bottom 46.
        leftPart.lineTo(barBounds.left + barBounds.width() * value / maxValue - dashSpace / 2 + (float)((barBounds.height() / Math.tan(Math.PI * dashAngle / 180)) / 2), barBounds.top);
        leftPart.lineTo(barBounds.left + barBounds.width() * value / maxValue - dashSpace / 2 - (float)((barBounds.height() / Math.tan(Math.PI * dashAngle / 180)) / 2), barBounds.bottom);

        leftPart.lineTo(barBounds.left + barHeight / 2 , barBounds.bottom);
        leftBottomCorner.set(barBounds.left, barBounds.bottom - barHeight, barBounds.left + barHeight, barBounds.bottom);
        // -270 is six o'clock, so this arc runs from the bottom back up to the left end's
        // midpoint.
        leftPart.arcTo(leftBottomCorner, -270, 90, true);

        leftPart.lineTo(barBounds.left, barBounds.top + barHeight / 2);
        paintLeft.setShader(leftGradient);
        canvas.drawPath(leftPart, paintLeft);

        rightPart.reset();
        rightPart.moveTo(barBounds.right, barBounds.bottom - barHeight / 2);

        rightBottomCorner.set(barBounds.right - barHeight, barBounds.bottom - barHeight, barBounds.right, barBounds.bottom);
        // Sweeps from three to six o'clock of the lower right corner, rounding the lower half of
        // the right end.
        rightPart.arcTo(rightBottomCorner, 0, 90, true);

        // The right edge mirrors the left one, shifted dashSpace right; in the example above its
        // bottom is 54 and its top 74, leaving a parallel 8 pixel gap.
        rightPart.lineTo(barBounds.left + barBounds.width() * value / maxValue + dashSpace / 2 - (float)((barBounds.height() / Math.tan(Math.PI * dashAngle / 180)) / 2), barBounds.bottom);
        rightPart.lineTo(barBounds.left + barBounds.width() * value / maxValue + dashSpace / 2 + (float)((barBounds.height() / Math.tan(Math.PI * dashAngle / 180)) / 2), barBounds.top);

        rightPart.lineTo(barBounds.right - barHeight / 2, barBounds.top);
        rightTopCorner.set(barBounds.right - barHeight, barBounds.top, barBounds.right, barBounds.top + barHeight);
        // A quarter arc from twelve to three o'clock completes the rounded right end.
        rightPart.arcTo(rightTopCorner, -90, 90, true);

        rightPart.lineTo(barBounds.right, barBounds.bottom - barHeight / 2);

        paintRight.setShader(rightGradient);
        canvas.drawPath(rightPart, paintRight);
        // Shape shadow layers are not drawn under hardware acceleration on older Android versions,
        // so a software layer is set before the thumb is drawn.
        setLayerType(View.LAYER_TYPE_SOFTWARE, paintThrumble);
        // The thumb centre is the unshifted split point, midway between the two slanted edges, at
        // the bar's vertical centre.
        canvas.drawCircle(barBounds.left + barBounds.width() * value / maxValue, (barBounds.top + barBounds.bottom) / 2, thrumbleRadius, paintThrumble);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs; radius 10, shadow 2 and width 200 give a 224 by 28 view,
        // with twice the shadow reserved above and below the thumb.
        int strictHeight = (int)((thrumbleRadius + shadowWidth * 2) * 2);
        int strictWidth = (int)((thrumbleRadius + shadowWidth) * 2 + width);
        super.onMeasure(MeasureSpec.makeMeasureSpec(strictWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(strictHeight, MeasureSpec.EXACTLY));
    }
}
