package today.kixx.presentation.view.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import today.kixx.R;

/**
 * Draws a divider under every row but the last. The list may end with a second section (the
 * last secondSectionLength rows); the row just before it gets no divider, so no line joins the
 * two sections. A null divider means R.drawable.divider.
 */
public class LuckyItemDecoration extends DividerItemDecoration {

    private int secondSectionLength;

    public LuckyItemDecoration(Context context, Drawable divider) {
        super(divider != null ? divider : ContextCompat.getDrawable(context, R.drawable.divider), 0, 0);
    }

    public void setSecondSectionLength(int secondSectionLength) {
        this.secondSectionLength = secondSectionLength;
    }

    @Override
    protected boolean hasDivider(int position, int itemCount) {
        return super.hasDivider(position, itemCount)
                && (secondSectionLength <= 0 || position != itemCount - secondSectionLength - 1);
    }
}
