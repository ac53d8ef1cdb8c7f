/*
 * Calls ReminderReceiver.onReceive directly with the show_notification action. It then reads
 * Robolectric's shadow notification and alarm managers to see what the receiver posted and
 * scheduled.
 */
package at.markushi.expensemanager.model.reminder;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import at.markushi.expensemanager.App;
import at.markushi.expensemanager.TestSupport;
import at.markushi.expensemanager.view.main.transaction.TransactionActivity;

import com.google.android.gms.PreferenceKeys;
import com.google.android.gms.ReminderScheduler;
import com.google.android.gms.dm;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReminderReceiverTest {

    /**
     * Robolectric builds a fresh app for each test, so these services and the settings start empty
     * every time.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    @Before
    public void allowNotifications() {
        // Grants the runtime permission that posting notifications needs on newer SDK levels, so a
        // missing notification reflects the receiver's choice and not a denial.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    @Test
    public void alarmShowsTheReminderOnceADayWithAnAddAction() {
        new ReminderReceiver().onReceive(app, new Intent("show_notification"));

        // Both tests look the reminder up by id 1001.
        Notification notification = shadowOf(notifications).getNotification(1001);
        assertNotNull(notification);
        // getSavedIntent unwraps the PendingIntent behind the first action, so its target activity
        // and extras can be checked.
        Intent add = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        assertEquals(TransactionActivity.class.getName(), add.getComponent().getClassName());
        assertTrue(add.getBooleanExtra("fromNotification", false));

        // Shown today, so the next alarm is tomorrow at the reminder time, and a second alarm today
        // shows nothing new.
        ShadowAlarmManager.ScheduledAlarm next = shadowOf(alarms).getNextScheduledAlarm();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(next.getTriggerAtMs());
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        // No reminder setting is written in this test, so the alarm lands at hour 18 from the
        // defaults.
        assertEquals(18, at.get(Calendar.HOUR_OF_DAY));

        // Clearing the shown notification first means a null lookup after the second call proves
        // the receiver chose not to post, rather than leaving the old one.
        notifications.cancelAll();
        new ReminderReceiver().onReceive(app, new Intent("show_notification"));
        assertNull(shadowOf(notifications).getNotification(1001));
    }

    @Test
    public void smartReminderSkipsADayWithAnEntry() {
        // Smart mode is switched on and an entry is stored before the alarm fires, so the day
        // already has an entry.
        dm.Aux(app).aUx(PreferenceKeys.REMINDER_SMART_ENABLED, true);
        TestSupport.addEntry(app, 500);

        new ReminderReceiver().onReceive(app, new Intent("show_notification"));

        assertNull(shadowOf(notifications).getNotification(1001));
        // The skipped day is still stored as last shown. This is the same mark that kept the first
        // test's second alarm silent.
        assertEquals(ReminderScheduler.dayOfYearKey(), dm.Aux(app).aux(PreferenceKeys.REMINDER_LAST_SHOWN_DAY_ID));
    }
}
