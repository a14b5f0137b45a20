package today.kixx.presentation.view.utils;

import android.text.TextUtils;
import android.util.Patterns;

public class ValidationUtils {

    /**
     * Empty or null is not valid; anything else must match Android's e-mail address pattern.
     */
    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
