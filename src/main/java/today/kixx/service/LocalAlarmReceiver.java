/*
 * Schedules and handles two local reminder alarms: a weekly Friday 14:00 alarm and a one-shot
 * alarm about fourteen days out. Both come back to this receiver as broadcasts tagged with the
 * app's package name and a request code. setAlarm, setAlarmOnStart and setAlarmOnBoot arm them
 * through the private setters, which cancel the alarm instead when the stored push state is 0.
 * onReceive filters each firing by day, hour, recent login and the last Friday notice kept in
 * SPUtils. It then hands the chosen text to ExerciseJobService through JobScheduler on Lollipop
 * and later, or to LocalSchedulingService as a wakeful service before that.
 */
package today.kixx.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.text.format.DateUtils;

import java.util.Calendar;

import today.kixx.R;
import today.kixx.presentation.view.utils.SPUtils;

public class LocalAlarmReceiver extends WakefulBroadcastReceiver {

    /**
     * 7 * 24 * 3600 * 1000 = 604,800,000 ms, which still fits in int arithmetic before widening to
     * long.
     */
    public static long WEEKLY = 7 * 24 * 3600 * 1000;
    public static String PACKAGE_ARG = "package_arg";
    public static String REQUEST_CODE = "request_code";
    public static String ALARM_TEXT = "alarm_text";
    public static int REQUEST_CODE_FRIDAY = 1;
    public static int REQUEST_CODE_TWO_WEEKS = 2;

    private PendingIntent alarmIntent;
    private AlarmManager alarmManager;
    SPUtils utils;
    /**
     * Static, so every job scheduled in this process gets the next id, counting from 1 again after
     * a process restart.
     */
    private static int sJobId = 1;

    @Override
    public void onReceive(Context context, Intent intent) {

        String packageName = intent.getStringExtra(PACKAGE_ARG);
        // Broadcasts without the matching package extra are ignored entirely.
        if (packageName != null &&
                packageName.equals(context.getApplicationContext().getPackageName())) {

            Bundle bundle = intent.getExtras();
            // A missing extra reads as 0, which matches neither code and ends in the final else
            // return.
            int requestCode = bundle.getInt(REQUEST_CODE);

            Intent service = new Intent(context, LocalSchedulingService.class);

            if (utils == null) {
                utils = new SPUtils(context);
            }

            String alarmText = "";

            if (requestCode == REQUEST_CODE_FRIDAY) {
                long nextFridayAlarmTime = utils.getNextFridayAlarmTime();
                long now = System.currentTimeMillis();
                if (nextFridayAlarmTime < now) {
                    // Integer division advances only by whole weeks, to the latest weekly slot not
                    // after now; a slot 20 days old moves forward 14 days and still lies 6 days
                    // back.
                    nextFridayAlarmTime += (now - nextFridayAlarmTime) / WEEKLY * WEEKLY;
                    utils.setNextFridayAlarmTime(nextFridayAlarmTime);
                }
                long lastLoginTimePref = utils.getLastLoginTime();

                // Skips when the last login came less than a day before the slot, which includes
                // any login after it, since the difference is then negative.
                if (nextFridayAlarmTime - lastLoginTimePref < DateUtils.DAY_IN_MILLIS) {
                    return;
                }

                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(System.currentTimeMillis());
                if (c.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
                    long lastTime = utils.getLastFridayAlarmTime();
                    // Allows at most one Friday notice within any 24 hours, even if the repeating
                    // alarm is delivered more than once.
                    if (Math.abs(lastTime - System.currentTimeMillis())
                            < DateUtils.DAY_IN_MILLIS) {
                        return;
                    }
                    utils.setLastFridayAlarmTime(System.currentTimeMillis());
                    alarmText = context.getResources().getString(R.string.nearest_workout);
                } else {
                    return;
                }
            } else if (requestCode == REQUEST_CODE_TWO_WEEKS) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(System.currentTimeMillis());
                // On Fridays the reminder is never shown; it is pushed to 11:00 the next day.
                if (c.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
                    setNearestElevenAlarm(context);
                    return;
                } else {
                    // Only 11:00 through 22:59 pass; at 23:30 on a Thursday the alarm moves to
                    // Friday 11:00, which the Friday branch then defers to Saturday 11:00.
                    int hour = c.get(Calendar.HOUR_OF_DAY);
                    if (hour > 22 || hour < 11) { //в позднее или раннее время
                        setNearestElevenAlarm(context);
                        return;
                    }
                    alarmText = context.getResources().getString(R.string.workout_ended);
                }
            } else {
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ComponentName component = new ComponentName(context, ExerciseJobService.class);
                JobInfo.Builder builder = new JobInfo.Builder(sJobId++, component);
                // NETWORK_TYPE_ANY makes the job wait until some network connection is available.
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                builder.setRequiresDeviceIdle(false);
                builder.setRequiresCharging(false);
                PersistableBundle pb = new PersistableBundle();
                pb.putString("message", alarmText);
                builder.setExtras(pb);
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                if (jobScheduler != null) {
                    jobScheduler.schedule(builder.build());
                }
            } else {
                // Before Lollipop the text travels as ALARM_TEXT to LocalSchedulingService,
                // started under a wake lock.
                service.putExtra(ALARM_TEXT, alarmText);
                startWakefulService(context, service);
            }
        }
    }

    /**
     * After a reboot, keeps the stored two-week time where it is still in the future instead of
     * restarting the 14-day count.
     */
    public void setAlarmOnBoot(Context context) {
        if (utils == null) {
            utils = new SPUtils(context);
        }
        if (utils.getPushState() == 1) {
            setFridayAlarm(context);
            setTwoWeeksAlarmReBoot(context);
        }
    }

    /**
     * Restarts the two-week countdown at 14 days from now.
     */
    public void setAlarmOnStart(Context context) {
        if (utils == null) {
            utils = new SPUtils(context);
        }
        if (utils.getPushState() == 1) {
            setFridayAlarm(context);
            setTwoWeeksAlarm(context);
        }
    }

    /**
     * Unlike the other entry points it does not check push state here; each private setter cancels
     * its alarm when the state is 0.
     */
    public void setAlarm(Context context) {
        if (utils == null) {
            utils = new SPUtils(context);
        }
        setFridayAlarm(context);
        setTwoWeeksAlarm(context);
    }

    private void setFridayAlarm(Context context) {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intentToFire = new Intent(context, LocalAlarmReceiver.class);
        intentToFire.setAction(context.getApplicationContext().getPackageName());
        intentToFire.putExtra(PACKAGE_ARG, context.getApplicationContext().getPackageName());
        intentToFire.putExtra(REQUEST_CODE, REQUEST_CODE_FRIDAY);
        // The same request code, action and FLAG_UPDATE_CURRENT give the same PendingIntent each
        // time, so a new call replaces the earlier alarm and cancel reaches it.
        alarmIntent = PendingIntent.getBroadcast(context, REQUEST_CODE_FRIDAY,
                intentToFire, PendingIntent.FLAG_UPDATE_CURRENT);

        if (utils.getPushState() == 0) {
            alarmManager.cancel(alarmIntent);
        } else {

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Picks Friday of the current calendar week, which may already be past; AlarmManager
            // then delivers at once, and onReceive's day and dedupe checks decide whether anything
            // is shown.
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
            calendar.set(Calendar.HOUR_OF_DAY, 14);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long time = calendar.getTimeInMillis();
            // Stored so onReceive can compare the slot against the last login and catch up after
            // missed weeks.
            utils.setNextFridayAlarmTime(time);
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time, WEEKLY, alarmIntent);
        }
    }

    private void setNearestElevenAlarm(Context context) {
        Calendar calendar = Calendar.getInstance();
        // Adding one day before setting 11:00:00.000 yields 11:00 tomorrow; Friday 15:00 becomes
        // Saturday 11:00.
        calendar.setTimeInMillis(System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS);
        calendar.set(Calendar.HOUR_OF_DAY, 11);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intentToFire = new Intent(context, LocalAlarmReceiver.class);
        intentToFire.setAction(context.getApplicationContext().getPackageName());
        intentToFire.putExtra(PACKAGE_ARG, context.getApplicationContext().getPackageName());
        intentToFire.putExtra(REQUEST_CODE, REQUEST_CODE_TWO_WEEKS);
        alarmIntent = PendingIntent.getBroadcast(context,
                REQUEST_CODE_TWO_WEEKS, intentToFire, PendingIntent.FLAG_UPDATE_CURRENT);

        if (utils.getPushState() == 0) {
            alarmManager.cancel(alarmIntent);
        } else {
            // Saved so that setTwoWeeksAlarmReBoot can restore this time after a restart.
            utils.setNextTwoWeeksAlarmTime(calendar.getTimeInMillis());
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
        }
    }

    private void setTwoWeeksAlarmReBoot(Context context) {

        long lastSet = utils.getNextTwoWeeksAlarmTime();
        // Default is 30 minutes from now, used when the stored time is missing or already past, so
        // an overdue reminder still comes soon after boot.
        long timeToSet = System.currentTimeMillis() + DateUtils.HOUR_IN_MILLIS / 2;
        long currTime = System.currentTimeMillis();
        if (lastSet > currTime)
            timeToSet = lastSet;

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intentToFire = new Intent(context, LocalAlarmReceiver.class);
        intentToFire.setAction(context.getApplicationContext().getPackageName());
        intentToFire.putExtra(PACKAGE_ARG, context.getApplicationContext().getPackageName());
        intentToFire.putExtra(REQUEST_CODE, REQUEST_CODE_TWO_WEEKS);
        alarmIntent = PendingIntent.getBroadcast(context,
                REQUEST_CODE_TWO_WEEKS, intentToFire, PendingIntent.FLAG_UPDATE_CURRENT);

        if (utils.getPushState() == 0) {
            alarmManager.cancel(alarmIntent);
        } else {
            utils.setNextTwoWeeksAlarmTime(timeToSet);
            alarmManager.set(AlarmManager.RTC_WAKEUP, timeToSet, alarmIntent);
        }
    }

    private void setTwoWeeksAlarm(Context context) {
        long timeToSet = System.currentTimeMillis() + 14 * DateUtils.DAY_IN_MILLIS;
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intentToFire = new Intent(context, LocalAlarmReceiver.class);
        intentToFire.setAction(context.getApplicationContext().getPackageName());
        intentToFire.putExtra(PACKAGE_ARG, context.getApplicationContext().getPackageName());
        intentToFire.putExtra(REQUEST_CODE, REQUEST_CODE_TWO_WEEKS);
        alarmIntent = PendingIntent.getBroadcast(context,
                REQUEST_CODE_TWO_WEEKS, intentToFire, PendingIntent.FLAG_UPDATE_CURRENT);

        if (utils.getPushState() == 0) {
            alarmManager.cancel(alarmIntent);
        } else {
            utils.setNextTwoWeeksAlarmTime(timeToSet);
            alarmManager.set(AlarmManager.RTC_WAKEUP, timeToSet, alarmIntent);
        }
    }
}
