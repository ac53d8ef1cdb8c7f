/*
 * Validates and stores changes to SettingsFragment preferences. The constructor's int picks the
 * preference an instance handles: the reminder switch, the smart reminder switch, the income
 * switch, the carry-over switch, or, for any other value, the theme list. Returning false rejects
 * the change, so the preference keeps its old value. Reminder changes also reset the last shown
 * day and reschedule through ReminderScheduler. The reminder and theme branches first check a
 * permission.
 */
package com.google.android.gms;

import android.app.Activity;
import android.os.Build;
import android.preference.Preference;

import androidx.core.app.ActivityCompat;

import at.markushi.expensemanager.R;

public final class PreferenceChangeHandler implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment Aux;
    public final int aux;

    public PreferenceChangeHandler(SettingsFragment fragment, int i) {
        this.aux = i;
        this.Aux = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // Values 0 to 3 pick a boolean preference; every other value is handled as the theme list,
        // whose new value arrives as a string.
        switch (this.aux) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                SettingsFragment settingsFragment = this.Aux;
                // Enabling without the permission is refused. On SDK 33 and later a notification
                // permission request is started first; below that the change is simply rejected.
                // Disabling always goes through.
                if (!ReminderScheduler.hasRequiredPermission(settingsFragment.getActivity()) && booleanValue) {
                    Activity activity = settingsFragment.getActivity();
                    if (Build.VERSION.SDK_INT >= 33) {
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 101);
                    }
                    return false;
                }
                settingsFragment.settings.aUx(PreferenceKeys.REMINDER_ENABLED, obj);
                // Before scheduling, the stored last shown day is cleared to -1.
                ReminderScheduler reminderScheduler = new ReminderScheduler(settingsFragment.getActivity());
                ((dm) reminderScheduler.settingsOrData).aUx(PreferenceKeys.REMINDER_LAST_SHOWN_DAY_ID, -1);
                reminderScheduler.scheduleReminder();
                return true;
            case 1:
                this.Aux.settings.aUx(PreferenceKeys.REMINDER_SMART_ENABLED, (Boolean) obj);
                ReminderScheduler reminderScheduler2 = new ReminderScheduler(this.Aux.getActivity());
                ((dm) reminderScheduler2.settingsOrData).aUx(PreferenceKeys.REMINDER_LAST_SHOWN_DAY_ID, -1);
                reminderScheduler2.scheduleReminder();
                return true;
            case 2:
                Boolean enabled = (Boolean) obj;
                boolean booleanValue2 = enabled.booleanValue();
                this.Aux.settings.aUx(PreferenceKeys.INCOME_ENABLED, enabled);
                // Turning income off also stores carry-over as false; turning it on leaves
                // carry-over as it was.
                if (booleanValue2) {
                    return true;
                }
                this.Aux.settings.aUx(PreferenceKeys.CYCLE_CARRY_OVER_ENABLED, Boolean.FALSE);
                return true;
            case 3:
                this.Aux.settings.aUx(PreferenceKeys.CYCLE_CARRY_OVER_ENABLED, (Boolean) obj);
                return true;
            default:
                int i;
                // Maps "0" to 0 and "1" to 1; any other string becomes 2, the automatic theme.
                if (obj.equals("0")) {
                    i = 0;
                } else if (obj.equals("1")) {
                    i = 1;
                } else {
                    i = 2;
                }
                // The automatic theme needs the coarse location permission.
                if (i == 2) {
                    // A check result other than 0 shows an explanation dialog and rejects the
                    // change without calling applyTheme.
                    if (this.Aux.getActivity().checkPermission("android.permission.ACCESS_COARSE_LOCATION", android.os.Process.myPid(), android.os.Process.myUid()) != 0) {
                        MessageDialog.newInstance(this.Aux.getString(R.string.theme_auto_permission_title), 100, this.Aux.getString(R.string.theme_auto_permission_description)).show(this.Aux.getFragmentManager(), "dialog-location-permission");
                        return false;
                    }
                }
                this.Aux.applyTheme(i);
                return true;
        }
    }
}
