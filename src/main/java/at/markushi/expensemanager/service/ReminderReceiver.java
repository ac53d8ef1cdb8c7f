/*
 * Posts the daily reminder notification when it receives a broadcast, unless the user disabled it
 * or the restricted mode applies. The notification opens HomeActivity when tapped. It also offers
 * an "add expense" action that opens NewExpenseActivity and a "disable" action handled by
 * NotificationActionReceiver. It always uses ID_DAILY, so a new reminder replaces the old one and
 * the disable action can cancel it.
 */
package at.markushi.expensemanager.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.activities.HomeActivity;
import at.markushi.expensemanager.activities.NewExpenseActivity;
import at.markushi.expensemanager.store.Store;

public class ReminderReceiver extends BroadcastReceiver{

    /**
     * Shared with NotificationActionReceiver, which cancels the notification under this id.
     */
    public static final int ID_DAILY = 1;

    NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Defaults to true, so reminders post until the disable action writes false.
        boolean enabled = Store.getInstance(context.getApplicationContext()).getSetting("feature.notification.enabled", true, Boolean.class);
        if (enabled) {
            // in restricted mode, skip the reminder if the user already added data today
            boolean restricted = Store.getInstance().getSetting("feature.notification.restriced", false, Boolean.class);
            boolean expenseForToday = Store.getInstance().hasUserDataForToday(false);
            // Only changes which icon the add action shows, not its label or target.
            boolean incomeEnabled = Store.getInstance().getSetting("feature.income", false, Boolean.class);

            if (!restricted || !expenseForToday) {
                nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Removes any earlier reminder before posting the new one under the same id.
                nm.cancel(ID_DAILY);

                // Both use request code 0 but target different activities, so they stay distinct
                // pending intents.
                PendingIntent launchIntent = PendingIntent.getActivity(context, 0, new Intent(context, HomeActivity.class), 0);
                PendingIntent addIntent = PendingIntent.getActivity(context, 0, new Intent(context, NewExpenseActivity.class), 0);

                Intent disableReminderIntent = new Intent(context, NotificationActionReceiver.class);

                // FLAG_UPDATE_CURRENT reuses an existing matching pending intent and replaces its
                // extras.
                PendingIntent disableReminderPendingIntent = PendingIntent.getBroadcast(context, 0, disableReminderIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

                if (incomeEnabled) {
                    builder.addAction(R.drawable.ic_action_remove, context.getString(R.string.add_expense), addIntent);
                } else {
                    builder.addAction(R.drawable.ic_action_add, context.getString(R.string.add_expense), addIntent);
                }
                builder.addAction(R.drawable.ic_action_cancel, context.getString(R.string.disable), disableReminderPendingIntent);
                builder.setContentIntent(launchIntent);
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification));
                builder.setSmallIcon(R.drawable.ic_notification);
                builder.setContentTitle(context.getString(R.string.app_name));
                builder.setContentText(context.getText(R.string.reminder_title));
                // Tapping the notification body also dismisses it.
                builder.setAutoCancel(true);

                Notification notification = builder.build();

                nm.notify(ID_DAILY, notification);
            }
        }
    }
}
