package today.kixx.presentation.view.utils;

public class ImageUtils {

    /**
     * Maps both null and empty to null, so callers need to check only for null.
     */
    public static String getImageUrl(String url) {
        if(url != null && !url.isEmpty()) return url;
        else return null;
    }

    public static Boolean isUrlValid(String url) {
        if(url != null && !url.isEmpty()) return true;
        else return false;
    }
}
