package today.kixx.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Alarms do not outlive a reboot: BOOT_COMPLETED arms the reminders again, the two-weeks one at
 * its stored time.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new LocalAlarmReceiver().setAlarmOnBoot(context);
    }
}
