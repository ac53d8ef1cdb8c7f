package com.google.android.gms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import at.markushi.expensemanager.model.reminder.ReminderReceiver;
import at.markushi.expensemanager.view.main.HomeActivity;
import at.markushi.expensemanager.view.main.transaction.TransactionActivity;

import java.util.Calendar;

/**
 * Serves two roles that share the same fields: the daily reminder scheduler (context, settings,
 * alarm manager, hour and minute) and a byte buffer segment in a circular linked list
 * (data, owner/shared flags, previous/next links, read position and limit).
 */
public final class ReminderScheduler {
    /**
     * Which role is active depends on the constructor used. The reminder constructor stores a
     * dm here; the segment constructors store a byte array.
     */
    public final Object settingsOrData;
    /**
     * In a segment this is the owner flag. Only an owner segment may be written into (see
     * writeTo).
     */
    public final boolean smartOrOwner;
    /**
     * In a segment this is the shared flag. A shared segment is never compacted, because another
     * segment may read the same array.
     */
    public boolean enabledOrShared;
    public Object contextOrPrev;
    public Object alarmOrNext;
    public int hourOrPos;
    public int minuteOrLimit;

    /**
     * Reads the reminder settings once. Later settings changes are not seen until a new instance
     * is built, and the stored values must be a Boolean and an Integer.
     */
    public ReminderScheduler(Context context) {
        this.contextOrPrev = context;
        this.settingsOrData = dm.Aux(context);
        this.alarmOrNext = (AlarmManager) context.getSystemService("alarm");
        this.enabledOrShared = ((Boolean) ((dm) this.settingsOrData).aux(PreferenceKeys.REMINDER_ENABLED)).booleanValue();
        this.smartOrOwner = ((Boolean) ((dm) this.settingsOrData).aux(PreferenceKeys.REMINDER_SMART_ENABLED)).booleanValue();
        this.hourOrPos = ((Integer) ((dm) this.settingsOrData).aux(PreferenceKeys.REMINDER_HOUR)).intValue();
        this.minuteOrLimit = ((Integer) ((dm) this.settingsOrData).aux(PreferenceKeys.REMINDER_MINUTE)).intValue();
    }

    /**
     * Packs the year and the day of the year (at most 366) into one int, so each calendar day gets
     * its own key. For example, day 45 of year Y gives Y*1000 + 45.
     */
    public static int dayOfYearKey() {
        Calendar instance = Calendar.getInstance();
        return (instance.get(1) * 1000) + instance.get(6);
    }

    /**
     * True when notifications may be posted: always before API 33, from then on only with the
     * POST_NOTIFICATIONS permission.
     */
    public static boolean hasRequiredPermission(Context context) {
        return Build.VERSION.SDK_INT < 33
                || context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Does nothing when hasRequiredPermission says no. Any earlier alarm is left as is.
     */
    public void scheduleReminder() {
        int i = this.minuteOrLimit;
        int i2 = this.hourOrPos;
        Context context = (Context) this.contextOrPrev;
        if (hasRequiredPermission(context)) {
            Calendar instance = Calendar.getInstance();
            instance.set(Calendar.HOUR_OF_DAY, i2);
            instance.set(Calendar.MINUTE, i);
            instance.set(Calendar.SECOND, 0);
            instance.set(Calendar.MILLISECOND, 0);
            // Already shown today: move the reminder to the next day.
            if (dayOfYearKey() == ((Integer) ((dm) this.settingsOrData).aux(PreferenceKeys.REMINDER_LAST_SHOWN_DAY_ID)).intValue()) {
                instance.add(6, 1);
                instance.set(Calendar.HOUR_OF_DAY, i2);
                instance.set(Calendar.MINUTE, i);
            }
            // The fixed action, package and request code resolve to the same PendingIntent on
            // every call, so each new schedule replaces the previous alarm.
            Intent intent = new Intent(context, ReminderReceiver.class);
            intent.setAction("show_notification");
            intent.setPackage(context.getPackageName());
            ((AlarmManager) this.alarmOrNext).set(0, instance.getTimeInMillis(), PendingIntent.getBroadcast(context, 4004, intent, 201326592));
        }
    }

    /**
     * The caller picks the request code i; different codes keep separate PendingIntents. z chooses
     * TransactionActivity over HomeActivity.
     */
    public PendingIntent createPendingIntent(int i, boolean z) {
        Context context = (Context) this.contextOrPrev;
        Intent intent = new Intent(context, z ? TransactionActivity.class : HomeActivity.class);
        intent.setPackage(context.getPackageName());
        intent.addFlags(536870912);
        intent.addFlags(268435456);
        intent.putExtra("fromNotification", true);
        return PendingIntent.getActivity(context, i, intent, 201326592);
    }
}
