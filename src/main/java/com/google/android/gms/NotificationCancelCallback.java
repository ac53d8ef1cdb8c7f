package com.google.android.gms;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.NotificationManagerCompat;

/**
 * Message 0, sent a second after an app screen starts: the daily reminder is no longer needed,
 * so its notification is removed.
 */
public final class NotificationCancelCallback implements Handler.Callback {
    /** Id of the reminder notification (ReminderReceiver). */
    public static final int REMINDER_NOTIFICATION_ID = 1001;

    public final Activity activity;

    public NotificationCancelCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        NotificationManagerCompat.from(activity).cancel(REMINDER_NOTIFICATION_ID);
        return true;
    }
}
