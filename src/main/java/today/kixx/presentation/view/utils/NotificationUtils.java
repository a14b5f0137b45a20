/*
 * Posts one notification titled with the app name, whose tap opens LeagueListActivity. Any
 * "(victory)" in the text becomes a victory-hand emoji before AndroidEmoji.ensure processes it. On
 * Android O and later, the "KIXX" channel is created just before posting, because the notification
 * names that channel id.
 */
package today.kixx.presentation.view.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import today.kixx.R;
import today.kixx.presentation.view.activities.LeagueListActivity;

public class NotificationUtils {

    public static void showNotification(Context context, String text) {
        // Null text is passed on as null rather than replaced.
        String notificationString = text != null ? text.replace("(victory)", "✌") : null;

        CharSequence notificationText = AndroidEmoji.ensure(notificationString, context);

        Intent actionIntent = new Intent(context, LeagueListActivity.class);
        // Together these flags reuse an existing LeagueListActivity on top of the stack instead of
        // stacking a new copy.
        actionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with request code 0 for this
        // intent and builds a fresh one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, actionIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.big_icon);
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_stat_fantacup)
                .setContentText(notificationText)
                .setLargeIcon(bm)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setContentTitle(context.getString(R.string.app_name))
                .setChannelId("KIXX")
                .build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                String name = context.getString(R.string.app_channel_name);
                NotificationChannel notificationChannel = new NotificationChannel("KIXX", name, importance);
                // Creating a channel whose id already exists does not reset the user's settings
                // for it, so this can run on every call.
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        if (notificationManager != null) {
            // The fixed id 1 makes each new notification replace the previous one instead of
            // adding another.
            notificationManager.notify(1, notification);
        }
    }
}
