package today.kixx.presentation.view.utils;

import android.text.format.DateUtils;

public class CustomDateUtils {

    /**
     * time is in milliseconds, like DateUtils.isToday: true when it falls on the day after today.
     */
    public static boolean isTomorrow(long time) {
        return DateUtils.isToday(time - DateUtils.DAY_IN_MILLIS);
    }
}
