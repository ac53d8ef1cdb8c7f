/*
 * Handles reminder alarm broadcasts: a "show_notification" action may post the daily reminder, and
 * every path ends by calling scheduleReminder so that the next alarm is set. Before posting, it
 * checks enabledOrShared, and when smartOrOwner is also set it skips the notification if today
 * already has a visible entry of type 0. Today's dayOfYearKey() is passed under
 * REMINDER_LAST_SHOWN_DAY_ID at the end of each pass and compared with the value read on the next
 * one, so a matching key skips the post.
 */
package at.markushi.expensemanager.model.reminder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.TransactionItem;
import at.markushi.expensemanager.util.cycle.DailyCycle;
import at.markushi.expensemanager.util.cycle.TimeSpan;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.AppDatabase;
import com.google.android.gms.PreferenceKeys;
import com.google.android.gms.ReminderScheduler;
import com.google.android.gms.dm;

import nl.qbusict.cupboard.DatabaseCompartment;

@SuppressWarnings("ConstantConditions")
public class ReminderReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();

        final ReminderScheduler reminderScheduler = new ReminderScheduler(context);

        // A null action fails this equals check and, like any other action, only reschedules.
        if ("show_notification".equals(action)) {
            final dm settingsStore = (dm) reminderScheduler.settingsOrData;

            if (reminderScheduler.enabledOrShared) {
                if (reminderScheduler.smartOrOwner) {
                    // Count the visible entries of type 0 within the current day
                    final String[] selectionArgs = new String[3];
                    // The span holds day ids, inclusive at both ends, matching the >= and <= in the
                    // selection.
                    final TimeSpan timeSpan = new DailyCycle(1).getTimeSpan(System.currentTimeMillis());
                    final DatabaseCompartment database = AppDatabase.getInstance(context).getDataStore();
                    selectionArgs[0] = String.valueOf(timeSpan.from);
                    selectionArgs[1] = String.valueOf(timeSpan.to);
                    selectionArgs[2] = String.valueOf(0);
                    final Cursor cursor = database.query(TransactionItem.class).withSelection(
                            "dayId >= ? AND dayId <= ? AND type = ? AND visible = 1", selectionArgs).getCursor();
                    // Only whether the count is above zero matters. The cursor is closed before
                    // branching, so it is released on both paths.
                    final int hasRecords = cursor.getCount();
                    cursor.close();

                    // Today already has an entry, so no reminder is needed. The day key is still
                    // passed and the next alarm scheduled before the early return, which would
                    // otherwise leave no alarm set.
                    if (hasRecords > 0) {
                        settingsStore.aUx(PreferenceKeys.REMINDER_LAST_SHOWN_DAY_ID, ReminderScheduler.dayOfYearKey());
                        reminderScheduler.scheduleReminder();
                        return;
                    }
                }

                // The value is cast to Integer and compared with today's key. An equal key means
                // today was already handled, so nothing is posted.
                int lastShowDay = ((Integer) settingsStore.aux(PreferenceKeys.REMINDER_LAST_SHOWN_DAY_ID)).intValue();
                if (ReminderScheduler.dayOfYearKey() != lastShowDay) {
                    // Notification channels exist from API 26, and on those versions a
                    // notification posted to a channel that was never created is not shown. The
                    // "reminder" channel is therefore created once and then reused.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                        if (manager.getNotificationChannel("reminder") == null) {
                            manager.createNotificationChannel(
                                    new NotificationChannel("reminder", context.getString(R.string.daily_reminder), NotificationManager.IMPORTANCE_DEFAULT)
                            );
                        }
                    }

                    final NotificationCompat.Builder nb = new NotificationCompat.Builder(context, "reminder");
                    nb.setSmallIcon(R.drawable.ic_notification);
                    nb.setColor(context.getResources().getColor(R.color.secondary));

                    nb.setContentTitle(context.getString(R.string.app_name));
                    nb.setContentText(context.getString(R.string.reminder_title));

                    // The body tap uses request code 2002 with false, and the Add action uses 3003
                    // with true. The distinct codes keep the two PendingIntents apart.
                    nb.setContentIntent(reminderScheduler.createPendingIntent(2002, false));

                    nb.setAutoCancel(true);

                    final String addEntry = context.getString(R.string.add_entry);
                    final PendingIntent pendingIntentAdd = reminderScheduler.createPendingIntent(3003, true);
                    nb.addAction(R.drawable.ic_add, addEntry, pendingIntentAdd);

                    final NotificationManager notificationManager = (NotificationManager)
                            context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // With the fixed id 1001, a later post replaces a reminder still on screen
                    // instead of adding a second one.
                    notificationManager.notify(1001, nb.build());
                }
            }

            // Reached on every show_notification pass without an early return, including when
            // reminders are disabled or today was already handled.
            settingsStore.aUx(PreferenceKeys.REMINDER_LAST_SHOWN_DAY_ID, ReminderScheduler.dayOfYearKey());
            reminderScheduler.scheduleReminder();
        } else {
            reminderScheduler.scheduleReminder();
        }
    }
}
