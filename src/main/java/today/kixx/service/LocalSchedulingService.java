package today.kixx.service;

import android.app.ActivityManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;

import java.util.List;

import today.kixx.R;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.utils.AndroidEmoji;

public class LocalSchedulingService extends IntentService {

    public LocalSchedulingService() {
        super("LocalSchedulingService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // if open now, don't show push
        boolean isFore = isForeground(getApplicationContext().getPackageName());
        if (!isFore && intent != null && intent.getExtras() != null) {
            String alarmText = intent.getExtras().getString(LocalAlarmReceiver.ALARM_TEXT);
            sendNotification(alarmText);
        }
    }

    public boolean isForeground(String myPackage) {
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = null;
        boolean is = false;

        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (manager != null) {
            runningTaskInfo = manager.getRunningTasks(1);
        }

        if (runningTaskInfo != null && !runningTaskInfo.isEmpty()) {
            ComponentName componentInfo = runningTaskInfo.get(0).topActivity;
            is = componentInfo.getPackageName().equals(myPackage);
        }
        return is;
    }

    private void sendNotification(String alarmText) {
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        String checkedString = null;

        if (alarmText != null) {
            // Replaces the "(victory)" token with U+270C before emoji handling.
            checkedString = alarmText.replace("(victory)", "\u270C");
        }


        CharSequence chs = AndroidEmoji.ensure(checkedString, getApplicationContext());

        Intent nullIntent = new Intent(this, LeagueListActivity.class);
        nullIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_CANCEL_CURRENT invalidates the content intent of any earlier
        // notification.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                nullIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        Bitmap bm = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_launcher_large);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setContentText(chs)
                        .setContentTitle(getString(R.string.app_name))
                        .setSmallIcon(R.drawable.ic_stat_notify)
                        .setLargeIcon(bm)
                        .setColor(Color.TRANSPARENT)
                        .setContentIntent(contentIntent)
                        .setAutoCancel(true);

        Notification notif = mBuilder.build();

        if (mNotificationManager != null) {
            // The fixed id 1 means each reminder replaces the previous one rather than stacking.
            mNotificationManager.notify(1, notif);
        }

    }
}
