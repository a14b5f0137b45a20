package today.kixx.presentation.view.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list that can be moved to a given row, e.g. the newest entry after the list is
 * rebuilt.
 */
public class LogLayoutManager extends LinearLayoutManager {

    public LogLayoutManager(Context context) {
        super(context);
    }

    public void setPos(int pos) {
        // A negative position (an empty list) leaves the list where it is.
        if (pos >= 0) {
            scrollToPosition(pos);
        }
    }
}
