package today.kixx.presentation.view.utils;

import android.content.Context;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import okhttp3.OkHttpClient;

public class ImageUtils {

    private static Picasso okHttpPicasso;

    /**
     * The one Picasso on an OkHttp3 downloader that the adapters share; each instance keeps its own
     * threads and cache for as long as the process runs.
     */
    public static Picasso getOkHttpPicasso(Context context) {
        if (okHttpPicasso == null) {
            okHttpPicasso = new Picasso.Builder(context.getApplicationContext())
                    .downloader(new OkHttp3Downloader(new OkHttpClient()))
                    .build();
        }
        return okHttpPicasso;
    }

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
