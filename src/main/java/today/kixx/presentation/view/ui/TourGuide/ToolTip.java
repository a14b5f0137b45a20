package today.kixx.presentation.view.ui.TourGuide;

import android.view.Gravity;
import android.view.View;

/**
 * Settings of the view a {@link TourGuide} shows next to its target. The gravity places it around
 * the target (TOP above, BOTTOM below, START/END beside it, centred on the other axis otherwise).
 * The custom view is shown as it is; without one, a plain text with the title is shown.
 */
public class ToolTip {

    String mTitle;
    int mGravity = Gravity.CENTER;
    View mCustomView;
    boolean mShadow = true;
    View.OnClickListener mOnClickListener;

    public ToolTip setTitle(String title) {
        mTitle = title;
        return this;
    }

    public ToolTip setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public ToolTip setCustomView(View view) {
        mCustomView = view;
        return this;
    }

    public ToolTip setShadow(boolean shadow) {
        mShadow = shadow;
        return this;
    }

    public ToolTip setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }
}
