/*
 * One object acts as both the preference's click listener and the picker's callback, so the time
 * given at construction only sets where the picker opens.
 */
package com.google.android.gms;

import android.app.TimePickerDialog;
import android.preference.Preference;
import android.widget.TimePicker;

/**
 * Opens a time picker at the stored reminder time; a picked time is stored, the reminder is
 * scheduled for it and the summary is shown again.
 */
@SuppressWarnings("deprecation")
public final class ReminderTimeClickListener implements Preference.OnPreferenceClickListener, TimePickerDialog.OnTimeSetListener {
    public final SettingsFragment fragment;
    public final Preference preference;
    public final int hour;
    public final int minute;
    public final boolean is24Hour;

    public ReminderTimeClickListener(SettingsFragment fragment, Preference preference, int hour, int minute, boolean is24Hour) {
        this.fragment = fragment;
        this.preference = preference;
        this.hour = hour;
        this.minute = minute;
        this.is24Hour = is24Hour;
    }

    @Override
    public final boolean onPreferenceClick(Preference clicked) {
        // The start time comes from the final fields, so a time stored after this listener was
        // built does not move the picker unless a new listener is made.
        new TimePickerDialog(fragment.getActivity(), this, hour, minute, is24Hour).show();
        // Returning true marks the click as handled.
        return true;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
        // The picker always reports the hour as 0 to 23; is24Hour only changes how the dialog
        // displays it.
        fragment.settings.aUx(PreferenceKeys.REMINDER_HOUR, hourOfDay);
        fragment.settings.aUx(PreferenceKeys.REMINDER_MINUTE, minuteOfHour);
        // Both values are written before the scheduler runs, and the summary is refreshed only
        // after scheduling.
        new ReminderScheduler(fragment.getActivity()).scheduleReminder();
        fragment.updateReminderPreferences();
    }
}
