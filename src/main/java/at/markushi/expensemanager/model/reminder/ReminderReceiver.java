package at.markushi.expensemanager.model.reminder;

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

import com.google.android.gms.B4;
import com.google.android.gms.D6;
import com.google.android.gms.Ep;
import com.google.android.gms.Qm;
import com.google.android.gms.dm;
import com.google.android.gms.fg;
import com.google.android.gms.fk;
import com.google.android.gms.hg;
import com.google.android.gms.ig;

@SuppressWarnings("ConstantConditions")
public class ReminderReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();

        final fk reminderScheduler = new fk(context);

        // Only this action can post a notification; any other action goes straight to auX().
        if ("show_notification".equals(action)) {
            final dm settingsStore = (dm) reminderScheduler.auX;

            if (reminderScheduler.aUx) {
                if (reminderScheduler.AUx) {
                    // Count the visible entries of type 0 within the current day
                    final String[] selectionArgs = new String[3];
                    // The span is used half-open, from inclusive and to exclusive, matching the >=
                    // and < in the selection.
                    final TimeSpan timeSpan = new DailyCycle(1).getTimeSpan(System.currentTimeMillis());
                    final B4 database = Qm.Aux(context).aUx();
                    selectionArgs[0] = String.valueOf(timeSpan.from);
                    selectionArgs[1] = String.valueOf(timeSpan.to);
                    selectionArgs[2] = String.valueOf(0);
                    final D6 table = database.aux.AUx(TransactionItem.class);
                    final Cursor cursor = database.Aux.query(false, B4.aUx(table.Aux()), null,
                            "timestamp >= ? AND timestamp < ? AND type = ? AND visible = 1", selectionArgs,
                            null, null, null, null);
                    if (cursor.getPosition() > -1) {
                        cursor.getPosition();
                    }
                    // Only the row count is used, and the cursor is closed before any row is read.
                    final int hasRecords = cursor.getCount();
                    cursor.close();

                    // When today already has a matching entry, no reminder is shown, but the day
                    // is still stored before returning, just as after showing one.
                    if (hasRecords > 0) {
                        settingsStore.aUx(Ep.coN, fk.Aux());
                        reminderScheduler.auX();
                        return;
                    }
                }

                int lastShowDay = ((Integer) settingsStore.aux(Ep.coN)).intValue();
                // At most one notification per fk.Aux() value, because that value is stored after
                // every run on this path.
                if (fk.Aux() != lastShowDay) {
                    // Notification channels exist only from API 26, so older versions skip this
                    // block.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                        if (ig.AUx(manager) == null) {
                            ig.coN();
                            manager.createNotificationChannel(
                                    ig.auX(context.getString(R.string.daily_reminder))
                            );
                        }
                    }

                    final hg nb = new hg(context, "reminder");
                    nb.cON.icon = R.drawable.ic_notification;
                    nb.COn = context.getResources().getColor(R.color.secondary);

                    nb.AUx = hg.Aux(context.getString(R.string.app_name));
                    nb.auX = hg.Aux(context.getString(R.string.reminder_title));

                    // Request codes 2002 and 3003 differ so Android keeps the tap intent and the
                    // action intent as separate PendingIntents.
                    nb.AuX = reminderScheduler.aux(2002, false);

                    nb.aUx();

                    final String addEntry = context.getString(R.string.add_entry);
                    final PendingIntent pendingIntentAdd = reminderScheduler.aux(3003, true);
                    nb.Aux.add(new fg(R.drawable.ic_add, addEntry, pendingIntentAdd));

                    final NotificationManager notificationManager = (NotificationManager)
                            context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // The fixed id 1001 replaces an earlier reminder instead of stacking a second
                    // one.
                    notificationManager.notify(1001, nb.aux());
                }
            }

            // Stored even when aUx is false or the day already matched, so the check above always
            // compares against the latest run.
            settingsStore.aUx(Ep.coN, fk.Aux());
            reminderScheduler.auX();
        } else {
            reminderScheduler.auX();
        }
    }
}
