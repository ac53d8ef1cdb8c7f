/*
 * Builds the settings screen from R.xml.settings and sets each preference from a value read with
 * settings.aux, while the attached listeners handle changes. onCreate gets settings before any
 * binding. updateReminderPreferences and updateGroupingSummary read it and are run again to rebind
 * after a stored value changes. Between onStart and onStop the fragment is registered on the
 * default EventBus. Its onEvent handlers store a new cycle, request location permission, or handle
 * codes 100 and 101 by switching theme or enabling the reminder.
 */
package com.google.android.gms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.View;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import at.markushi.expensemanager.App;
import at.markushi.expensemanager.R;
import at.markushi.expensemanager.util.cycle.ParcelableCycle;
import at.markushi.expensemanager.view.settings.SettingsActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("deprecation")
public class SettingsFragment extends PreferenceFragment {

    /**
     * A public no-argument constructor lets the framework re-create the fragment from saved state.
     */
    public SettingsFragment() {
    }


    /**
     * The reminder checkbox is ticked only when the stored flag is true and
     * ReminderScheduler.hasRequiredPermission also passes, so a lost permission shows unchecked
     * without changing the stored flag. Each Boolean or Integer cast unboxes, so a null from
     * settings.aux throws NullPointerException.
     */
    public final void updateReminderPreferences() {
        CheckBoxPreference reminderEnabledPreference = (CheckBoxPreference) findPreference(getString(R.string.settings_user_reminder_enabled));
        reminderEnabledPreference.setChecked((Boolean) settings.aux(PreferenceKeys.REMINDER_ENABLED)
                && ReminderScheduler.hasRequiredPermission(getActivity()));
        reminderEnabledPreference.setOnPreferenceChangeListener(new PreferenceChangeHandler(this, 0));

        CheckBoxPreference notificationRestrictionPreference = (CheckBoxPreference) findPreference(getString(R.string.settings_user_reminder_restriction));
        notificationRestrictionPreference.setChecked((Boolean) settings.aux(PreferenceKeys.REMINDER_SMART_ENABLED));
        notificationRestrictionPreference.setOnPreferenceChangeListener(new PreferenceChangeHandler(this, 1));

        // hour and minute are captured by the click listener now; after they change, this method
        // must run again before the listener sees the new values.
        final int hour   = (Integer) settings.aux(PreferenceKeys.REMINDER_HOUR);
        final int minute = (Integer) settings.aux(PreferenceKeys.REMINDER_MINUTE);
        DateFormat format = java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT);
        // The result is 24-hour unless the locale's short time pattern contains an a marker. For
        // example, h:mm a gives false, HH:mm gives true, and a format that is not a
        // SimpleDateFormat also gives true.
        final boolean is24Hour = !((format instanceof SimpleDateFormat) && ((SimpleDateFormat) format).toPattern().contains("a"));

        Preference reminderTimePreferences = findPreference(getString(R.string.settings_user_reminder_when));
        reminderTimePreferences.setSummary(formatReminderTime());
        reminderTimePreferences.setOnPreferenceClickListener(new ReminderTimeClickListener(this, reminderTimePreferences, hour, minute, is24Hour));
    }

    /**
     * Formats the stored hour and minute in the locale's short time style on today's date. For
     * example, hour 7 and minute 5 with pattern h:mm a give 7:05 AM. Seconds remain from the
     * current time, but the short style does not print them.
     */
    public final String formatReminderTime() {
        int hour   = (Integer) settings.aux(PreferenceKeys.REMINDER_HOUR);
        int minute = (Integer) settings.aux(PreferenceKeys.REMINDER_MINUTE);
        DateFormat format = java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);

        return format.format(calendar.getTime());
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, accountId keeps its current value, which is null for a fresh
        // instance.
        Bundle args = getArguments();
        if (args != null){
            accountId = args.getString("accountId");
        }

        Context context = getActivity();
        App app = App.instance;
        // settings must be assigned before updateGroupingSummary and updateReminderPreferences run
        // below, because both read it.
        settings = dm.Aux(context);
        sharedConfig = app.appComponent.AUX.get();
        // The preference hierarchy must be loaded before any findPreference call in this method.
        addPreferencesFromResource(R.xml.settings);

        Preference themeModePreference = findPreference(getString(R.string.settings_theme_mode));
        int currentThemeSettingInt = (int) settings.aux(PreferenceKeys.THEME_LIGHT);
        int index;
        int resId;
        // Stored 0 maps to dark at index 0 and 1 maps to light at index 1. Any other value, such
        // as the 2 written by applyTheme(2), maps to auto at index 2. Each index must match the
        // entry order of this ListPreference.
        switch (currentThemeSettingInt) {
            case 0:
                resId = R.string.theme_dark;
                index = 0;
                break;
            case 1:
                resId = R.string.theme_light;
                index = 1;
                break;
            default:
                resId = R.string.theme_auto;
                index = 2;
                break;
        }
        ListPreference listPreference = (ListPreference) themeModePreference;
        listPreference.setValueIndex(index);
        listPreference.setSummary(resId);
        listPreference.setOnPreferenceChangeListener(new PreferenceChangeHandler(this, 4));

        // The cast throws ClassCastException if the host is not a FragmentActivity. Only the
        // currency listener receives the activity; the other listeners receive the fragment.
        FragmentActivity fragmentManagerProvider = (FragmentActivity) getActivity();

        updateGroupingSummary();

        Preference currencyPreference = findPreference(getString(R.string.settings_user_currency));
        currencyPreference.setOnPreferenceClickListener(new SettingsClickListener(9, fragmentManagerProvider));

        CheckBoxPreference incomeEnabledPreference = (CheckBoxPreference) findPreference(getString(R.string.settings_income_management));
        incomeEnabledPreference.setChecked((boolean) settings.aux(PreferenceKeys.INCOME_ENABLED));
        incomeEnabledPreference.setOnPreferenceChangeListener(new PreferenceChangeHandler(this, 2));

        CheckBoxPreference carryOverPreference = (CheckBoxPreference) findPreference(getString(R.string.settings_carry_over));
        carryOverPreference.setChecked((boolean) settings.aux(PreferenceKeys.CYCLE_CARRY_OVER_ENABLED));
        carryOverPreference.setOnPreferenceChangeListener(new PreferenceChangeHandler(this, 3));

        Preference categoriesPreference = findPreference(getString(R.string.settings_user_categories));
        categoriesPreference.setOnPreferenceClickListener(new SettingsClickListener(2, this));

        Preference schedulesPreference = findPreference(getString(R.string.settings_user_schedules));
        schedulesPreference.setOnPreferenceClickListener(new SettingsClickListener(3, this));

        updateReminderPreferences();


        Preference exportPreference = findPreference(getString(R.string.settings_export));
        exportPreference.setOnPreferenceClickListener(new SettingsClickListener(1, this));

        Preference aboutPreference = findPreference(getString(R.string.settings_about));
        aboutPreference.setOnPreferenceClickListener(new SettingsClickListener(8, this));

        Preference introPreference = findPreference(getString(R.string.settings_intro));
        introPreference.setOnPreferenceClickListener(new SettingsClickListener(0, this));

        Preference promoCodePreference = findPreference(getString(R.string.settings_promo_code));
        promoCodePreference.setOnPreferenceClickListener(new SettingsClickListener(7, this));

        Preference ratePreference = findPreference(getString(R.string.settings_rate));
        ratePreference.setOnPreferenceClickListener(new SettingsClickListener(6, this));

        Preference licencesPreference = findPreference(getString(R.string.settings_licences));
        licencesPreference.setOnPreferenceClickListener(new SettingsClickListener(5, this));

        Preference backupPreference = findPreference(getString(R.string.settings_backup));
        backupPreference.setOnPreferenceClickListener(new SettingsClickListener(4, this));
    }

    /**
     * The summary and the click listener both take the cycle read at this moment, so the method
     * must run again after the cycle changes.
     */
    public final void updateGroupingSummary() {
        Preference groupingPreference = findPreference(getString(R.string.settings_advanced_grouping));
        ParcelableCycle cycleAdapter = (ParcelableCycle) settings.aux(PreferenceKeys.CYCLE);
        groupingPreference.setSummary(cycleAdapter.cycle.getName());
        groupingPreference.setOnPreferenceClickListener(new GroupingClickListener(this, cycleAdapter));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(q4 event) {
        // The new cycle is stored before updateGroupingSummary so that the refresh reads it back.
        settings.aUx(PreferenceKeys.CYCLE, new ParcelableCycle(event.aux));
        updateGroupingSummary();
    }


    @Override
    public final void onStart() {
        super.onStart();
        // This pairs with unregister in onStop. EventBus throws if the same subscriber registers
        // twice, so the pair must stay balanced, and events arrive only while the fragment is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * accountId is set only from the arguments bundle in onCreate.
     */
    public String accountId;
    public dm settings;
    public ErrorReporter sharedConfig;

    /**
     * Height passed to setDividerHeight in onViewCreated.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * The value is stored first, so the SettingsActivity started below reads the new theme when it
     * is created. Calling overridePendingTransition after finish gives the closing activity a fade
     * animation.
     */
    public final void applyTheme(int selectedValue) {
        // save
        settings.aUx(PreferenceKeys.THEME_LIGHT, selectedValue);

        // apply the theme
        getActivity().finish();
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        Intent intent = new Intent(getActivity(), SettingsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(intent);

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Remove dividers for the list
        super.onViewCreated(view, savedInstanceState);

        View listView = view.findViewById(android.R.id.list);
        // The instanceof test also rejects a null result when the layout has no view with
        // android.R.id.list.
        if(listView instanceof ListView) {
            ((ListView) listView).setDividerHeight(DEFAULT_VALUE);
        }
    }

    /**
     * Only value 100 triggers the request, which also uses 100 as its request code; other values
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntHolder intHolder) {
        //noinspection ConstantConditions
        if (intHolder.value == 100) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 100);
        }
    }

    /**
     * Code 100 stores theme value 2 and restarts the activity. Code 101 stores the reminder as
     * enabled, rebinds the reminder preferences, sets REMINDER_LAST_SHOWN_DAY_ID to -1 through the
     * new ReminderScheduler's store, and schedules the reminder. Any other code does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Cursor2 intHolder) {
        int requestCode = intHolder.pos;
        //noinspection ConstantConditions
        if (requestCode == 100) {
            applyTheme(2); //DEFAULT OR AUTO
        } else if (requestCode == 101) {
            // This is written before updateReminderPreferences so the checkbox reads true,
            // although it stays unchecked while the permission is missing.
            settings.aUx(PreferenceKeys.REMINDER_ENABLED, Boolean.TRUE);
            updateReminderPreferences();
            ReminderScheduler reminderScheduler = new ReminderScheduler(getActivity());
            ((dm) reminderScheduler.settingsOrData).aUx(PreferenceKeys.REMINDER_LAST_SHOWN_DAY_ID, -1);
            reminderScheduler.scheduleReminder();
        }
    }

    public SettingsFragment(int unused) {
    }
}
