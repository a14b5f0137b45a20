/*
 * A TextView that draws its text with a horizontal linear gradient while its selected flag is set,
 * and in one solid colour otherwise. The colours and the initial flag come from the
 * GradientTextButton styleable attributes; setSelected updates the flag and invalidates, so onDraw
 * picks the paint for the next frame.
 */
package today.kixx.presentation.view.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import today.kixx.R;

public class GradientTextView extends TextView {
    private LinearGradient gradient;
    private int colorSelectedStart;
    private int colorSelectedEnd;
    private int colorUnSelectedStart;
    private int colorUnSelectedEnd;
    private boolean selected;

    public GradientTextView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        initTypedArray(ctx, attrs);
    }

    public GradientTextView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs, -1);
        initTypedArray(ctx, attrs);
    }

    public GradientTextView(Context ctx) {
        super(ctx, null, -1);
        initTypedArray(ctx, null);
    }

    /**
     * The field alone drives drawing; invalidate makes onDraw apply the new shader or colour.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        invalidate();
    }

    private void initTypedArray(Context context, AttributeSet set) {

        TypedArray ta = context.getTheme()
                .obtainStyledAttributes(set, R.styleable.GradientTextButton, 0, 0);

        // The defaults are the fields' current values, which are still 0 here, so an absent colour
        // attribute yields 0.
        colorSelectedStart = ta.getInt(R.styleable.GradientTextButton_colorSelectedStart, colorSelectedStart);
        colorSelectedEnd = ta.getInt(R.styleable.GradientTextButton_colorSelectedEnd, colorSelectedEnd);
        colorUnSelectedStart = ta.getInt(R.styleable.GradientTextButton_colorUnSelectedStart, colorUnSelectedStart);
        colorUnSelectedEnd = ta.getInt(R.styleable.GradientTextButton_colorUnSelectedEnd, colorUnSelectedEnd);

        selected = ta.getBoolean(R.styleable.GradientTextButton_selected, selected);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (selected) {
            // The gradient is rebuilt each draw to span 0..getWidth(); at width 200 the start
            // colour sits at x=0 and the end at x=200, and CLAMP holds the end colours beyond.
            gradient = new LinearGradient(0, 0, getWidth(), 0, colorSelectedStart, colorSelectedEnd, Shader.TileMode.CLAMP);
            getPaint().setShader(gradient);
        } else {
            // The Paint is reused between draws, so the shader must be cleared or the gradient
            // would persist after deselection.
            getPaint().setShader(null);
            setTextColor(colorUnSelectedStart);
        }
        super.onDraw(canvas);
    }
}
