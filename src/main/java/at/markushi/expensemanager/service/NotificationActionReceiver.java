/*
 * Handles the reminder's "disable" action. It turns the notification setting off in the store and
 * removes the daily reminder, using the same ID_DAILY that ReminderReceiver posts it with.
 * ReminderReceiver checks this setting first, so later reminders are not posted.
 */
package at.markushi.expensemanager.service;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import at.markushi.expensemanager.store.Store;

public class NotificationActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Store.getInstance(context).setSetting("feature.notification.enabled", false);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(ReminderReceiver.ID_DAILY);
    }
}
