package today.kixx.services;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;
import com.yandex.metrica.YandexMetrica;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowInstrumentation;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import today.kixx.App;
import today.kixx.R;
import today.kixx.presentation.model.UserModel;
import today.kixx.presentation.view.activities.CompleteTeamActivity;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.activities.SplashActivity;
import today.kixx.service.ExerciseJobService;
import today.kixx.service.LocalAlarmReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Local reminders and opening a push: what reaches the app from outside its screens. Neither needs
 * the server. LocalAlarmReceiver reads the wall clock (the day of the week and the hour decide
 * whether a reminder is shown), so today.kixx.service runs instrumented here, on Robolectric's
 * clock; and a push's back stack is started through Context.startActivitiesAsUser, which
 * Robolectric's Instrumentation does not record, so StackInstrumentation records it as it records
 * single starts. That config is another Robolectric sandbox, with its own copy of KixxTest's static
 * server, which could not take the port the first copy holds: so this class does not extend
 * KixxTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "today.kixx.service", shadows = NotificationsTest.StackInstrumentation.class)
public class NotificationsTest {

    /** Records the activities of a task stack (TaskStackBuilder.startActivities) one by one. */
    @Implements(Instrumentation.class)
    public static class StackInstrumentation extends ShadowInstrumentation {
        @Implementation
        protected int execStartActivitiesAsUser(Context who, IBinder contextThread, IBinder token,
                Activity target, Intent[] intents, Bundle options, int userId) {
            execStartActivities(who, contextThread, token, target, intents, options);
            return ActivityManager.START_SUCCESS;
        }
    }

    private static Object registered(String handlerField) throws Exception {
        Field builderField = OneSignal.class.getDeclaredField("mInitBuilder");
        builderField.setAccessible(true);
        Object builder = builderField.get(null);
        Field handler = builder.getClass().getDeclaredField(handlerField);
        handler.setAccessible(true);
        return handler.get(builder);
    }

    private static OSNotification notification(String additionalData) throws Exception {
        OSNotification notification = new OSNotification();
        notification.payload = new OSNotificationPayload();
        notification.payload.additionalData = new JSONObject(additionalData);
        return notification;
    }

    private static void open(String additionalData) throws Exception {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = notification(additionalData);
        ((OneSignal.NotificationOpenedHandler) registered("mNotificationOpenedHandler")).notificationOpened(result);
    }

    /**
     * The handlers App registers with OneSignal: a received push is reported; an opened one with a
     * league id opens the lobby on that league, and with a team ("lineup") the team screen over
     * the lobby.
     */
    @Test
    public void pushOpensTheScreenItNames() throws Exception {
        App app = App.getInstance();
        app.setUser(new UserModel(1)); // signed in

        ((OneSignal.NotificationReceivedHandler) registered("mNotificationReceivedHandler"))
                .notificationReceived(notification("{\"league_id\": 201}"));
        List<YandexMetrica.Event> events = YandexMetrica.getReportedEvents();
        assertTrue(events.get(events.size() - 1).json.contains("\"push\":{\"get\":\"201\"}"));

        open("{\"league_id\": 201}");
        Intent lobby = shadowOf(app).getNextStartedActivity();
        assertEquals(LeagueListActivity.class.getName(), lobby.getComponent().getClassName());
        assertEquals(201, lobby.getIntExtra("league_id", 0));

        open("{\"league_id\": 201, \"lineup\": 1}");
        // Robolectric hands back the last started first: the top of the stack, then what is under it.
        Intent team = shadowOf(app).getNextStartedActivity();
        Intent under = shadowOf(app).getNextStartedActivity();
        assertEquals(LeagueListActivity.class.getName(), under.getComponent().getClassName());
        assertEquals(CompleteTeamActivity.class.getName(), team.getComponent().getClassName());
        assertEquals(201, team.getIntExtra("league_id", 0));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** After a reboot the reminders are armed again, the two-weeks one at the time it had. */
    @Test
    public void bootRearmsTheTwoWeeksAlarmAtItsStoredTime() {
        App app = App.getInstance();
        SystemClock.setCurrentTimeMillis(at(2027, Calendar.JANUARY, 4, 12));
        Robolectric.buildActivity(SplashActivity.class).setup();
        AlarmManager manager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = shadowOf(manager);
        long stored = alarms.getScheduledAlarms().stream().filter(a -> a.getIntervalMs() == 0)
                .findFirst().get().getTriggerAtMs();
        // A reboot drops every alarm.
        alarms.getScheduledAlarms().forEach(a -> manager.cancel(a.operation));

        SystemClock.setCurrentTimeMillis(at(2027, Calendar.JANUARY, 9, 8));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, alarms.getScheduledAlarms().size());
        assertTrue(alarms.getScheduledAlarms().stream().anyMatch(a -> a.getTriggerAtMs() == stored));
    }

    private static long at(int year, int month, int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, hour, 0, 0);
        return c.getTimeInMillis();
    }

    /**
     * The splash arms the Friday (weekly) and the two-weeks reminders; the two-weeks alarm, fired
     * on a weekday afternoon, hands its text to ExerciseJobService, whose notification opens the
     * lobby.
     */
    @Test
    public void splashArmsRemindersWhoseNotificationOpensLobby() {
        App app = App.getInstance();
        SystemClock.setCurrentTimeMillis(at(2027, Calendar.JANUARY, 4, 12)); // a Monday, noon
        Robolectric.buildActivity(SplashActivity.class).setup();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(2, scheduled.size());
        ShadowAlarmManager.ScheduledAlarm friday = null;
        ShadowAlarmManager.ScheduledAlarm twoWeeks = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            if (alarm.getIntervalMs() == LocalAlarmReceiver.WEEKLY) friday = alarm;
            else twoWeeks = alarm;
        }
        assertNotNull(friday);
        assertEquals(at(2027, Calendar.JANUARY, 8, 14), friday.getTriggerAtMs());
        assertNotNull(twoWeeks);
        assertEquals(at(2027, Calendar.JANUARY, 18, 12), twoWeeks.getTriggerAtMs());

        SystemClock.setCurrentTimeMillis(twoWeeks.getTriggerAtMs());
        alarms.fireAlarm(twoWeeks);
        shadowOf(Looper.getMainLooper()).idle();

        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(1, jobs.getAllPendingJobs().size());
        JobInfo job = jobs.getAllPendingJobs().get(0);
        assertEquals(ExerciseJobService.class.getName(), job.getService().getClassName());

        ExerciseJobService service = Robolectric.setupService(ExerciseJobService.class);
        service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0,
                false, false, false, null, null, null));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getNotification(1);
        assertNotNull(shown);
        // "(victory)" is shown as U+270C in the emoji font of the app's assets.
        CharSequence text = shown.extras.getCharSequence(Notification.EXTRA_TEXT);
        String expected = app.getString(R.string.workout_ended).replace("(victory)", "\u270C");
        assertEquals(expected, text.toString());
        int victory = expected.indexOf('\u270C');
        MetricAffectingSpan[] font = ((Spanned) text).getSpans(victory, victory + 1, MetricAffectingSpan.class);
        assertEquals(1, font.length);
        TextPaint paint = new TextPaint();
        font[0].updateMeasureState(paint);
        assertNotNull(paint.getTypeface());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(LeagueListActivity.class.getName(), opens.getComponent().getClassName());
    }
}
