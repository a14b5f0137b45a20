package today.kixx.presentation.view.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Utils {

    /**
     * Amounts come already divided by 100 and are shown with two decimals and a point, e.g. 12.5
     * gives "12.50" and 30 gives "30.00".
     */
    public static String moneyFormat(float value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * time is in seconds, e.g. 1520000000 gives "02 March 2018" (month name in the device
     * language).
     */
    public static String convertToDate(long time) {
        return format("dd MMMM yyyy", time);
    }

    /**
     * time is in seconds, e.g. 1520000000 gives "02.03.2018".
     */
    public static String convertToDatePointed(long time) {
        return format("dd.MM.yyyy", time);
    }

    /**
     * time is in seconds, e.g. 1520000000 gives "02/03/2018".
     */
    public static String convertTo_ddMMyyyy(long time) {
        return format("dd/MM/yyyy", time);
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time * 1000L));
    }

    /**
     * Upper-cases the first letter only, e.g. "март" gives "Март". Null and empty come back as
     * they are.
     */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) return text;
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /**
     * Uses equals, like indexOf, so a true result means indexOf finds the item.
     */
    public static <T> boolean contains(List<T> list, T item) {
        return list != null && list.contains(item);
    }

    /**
     * File path of a picked image. A content uri with no file path behind it is copied into the
     * cache directory and that copy's path is returned. Null when the uri cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();

        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column >= 0 && cursor.moveToFirst() && cursor.getString(column) != null)
                    return cursor.getString(column);
            } finally {
                cursor.close();
            }
        }

        String name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "attachment";
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) return null;
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
        return file.getPath();
    }
}
