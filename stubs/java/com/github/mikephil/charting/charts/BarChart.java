// Plain stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): the library is not
// served by the registry here. A small working bar chart with the members the app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Draws each set's bars side by side in slots of equal width, one slot per x label, the bar at
 * its entry's x index, from 0 up to its value on a scale whose top is the left axis maximum when
 * set, else the largest value.
 */
public class BarChart extends View {

    /** The part of a slot left empty beside its bar. */
    private static final float BAR_SPACE = 0.15f;

    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private final DecimalFormat defaultFormat = new DecimalFormat("#0.0");

    private BarData data;
    private String description = "";
    private boolean drawValueAboveBar = true;
    private boolean touchEnabled = true;
    private boolean customOffsets;
    private float phaseY = 1f;
    private ValueAnimator animator;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barPaint.setStyle(Paint.Style.FILL);
        valuePaint.setColor(Color.BLACK);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9,
                getResources().getDisplayMetrics()));
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    /** Grows the bars from 0 to their values over durationMillis. */
    public void animateY(int durationMillis, final Easing.EasingOption easing) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = Easing.ease(easing, (Float) animation.getAnimatedValue());
                invalidate();
            }
        });
        phaseY = 0f;
        animator.start();
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
        invalidate();
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Sets the space, in pixels, between the view's edges and the area the bars are drawn in. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        customOffsets = true;
        viewPortHandler.restrainViewPort(left, top, right, bottom);
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Unless setViewPortOffsets was called, the drawing area is inset on every side by one and
        // a half times the value text size (for example, 9dp text gives 13.5dp of padding). The
        // real chart instead works out its offsets from its axis labels and legend.
        if (!customOffsets) {
            float pad = valuePaint.getTextSize() * 1.5f;
            viewPortHandler.restrainViewPort(pad, pad, pad, pad);
        }
        viewPortHandler.setChartDimens(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The chart has no gestures of its own; with touch off it does not take touches at all.
        return touchEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF content = viewPortHandler.getContentRect();
        if (data != null && content.width() > 0 && content.height() > 0) {
            drawBars(canvas, content);
        }
        // Each enabled axis is drawn only as a single gray line along the drawing area's edge.
        // There are no labels, grid lines or ticks, unlike the real chart, which draws axis labels
        // and grid lines by default.
        if (axisLeft.isEnabled())
            canvas.drawLine(content.left, content.top, content.left, content.bottom, axisPaint);
        if (axisRight.isEnabled())
            canvas.drawLine(content.right, content.top, content.right, content.bottom, axisPaint);
        if (xAxis.isEnabled())
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, axisPaint);
        // The legend is drawn as a row of colored squares with labels along the bottom-left
        // corner. Data sets without a label are skipped, and the real legend's layout options do
        // not exist here.
        if (legend.isEnabled() && data != null)
            drawLegend(canvas);
        if (description != null && !description.isEmpty()) {
            valuePaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - 4, getHeight() - 4, valuePaint);
            valuePaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    private void drawBars(Canvas canvas, RectF content) {
        List<IBarDataSet> sets = data.getDataSets();
        int slots = data.getXValCount();
        for (IBarDataSet set : sets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                slots = Math.max(slots, set.getEntryForIndex(i).getXIndex() + 1);
            }
        }
        if (slots == 0 || sets.isEmpty()) return;

        float max = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaxValue()
                : axisRight.isAxisMaxCustom() ? axisRight.getAxisMaxValue() : data.getYMax();
        if (max <= 0) max = 1f;

        float slotWidth = content.width() / slots;
        float barWidth = slotWidth * (1f - BAR_SPACE) / sets.size();
        ValueFormatter formatter = data.getValueFormatter();

        for (int s = 0; s < sets.size(); s++) {
            IBarDataSet set = sets.get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float left = content.left + entry.getXIndex() * slotWidth + slotWidth * BAR_SPACE / 2f
                        + s * barWidth;
                float top = content.bottom - content.height() * (entry.getVal() / max) * phaseY;
                barRect.set(left, Math.max(content.top, Math.min(top, content.bottom)), left + barWidth,
                        content.bottom);
                barPaint.setColor(set.getColor(i));
                canvas.drawRect(barRect, barPaint);

                if (set.isDrawValuesEnabled()) {
                    String text = formatter != null
                            ? formatter.getFormattedValue(entry.getVal(), entry, s, viewPortHandler)
                            : defaultFormat.format(entry.getVal());
                    float y = drawValueAboveBar ? barRect.top - valuePaint.descent() - 2
                            : barRect.top - valuePaint.ascent() + 2;
                    canvas.drawText(text, barRect.centerX(), y, valuePaint);
                }
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        float size = valuePaint.getTextSize();
        float x = 4;
        float y = getHeight() - 4;
        valuePaint.setTextAlign(Paint.Align.LEFT);
        for (IBarDataSet set : data.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
            barPaint.setColor(set.getColor(0));
            canvas.drawRect(x, y - size, x + size, y, barPaint);
            x += size * 1.5f;
            canvas.drawText(set.getLabel(), x, y, valuePaint);
            x += valuePaint.measureText(set.getLabel()) + size;
        }
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }
}
