package today.kixx.presentation.view.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list whose scrolling can be switched off (during the coach marks) and on again.
 */
public class ScrollDisabeledLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public ScrollDisabeledLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
