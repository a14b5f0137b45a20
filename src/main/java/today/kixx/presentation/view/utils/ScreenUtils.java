package today.kixx.presentation.view.utils;

import android.content.res.Resources;

public class ScreenUtils {

    /**
     * Uses the screen density, e.g. 2 dp on a density 3.0 screen gives 6 px.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
