/*
 * Persists the dark-theme checkbox into one widget's preferences and switches the settings
 * screen's previews so that only the preview matching the chosen theme is visible.
 */
package at.markushi.expensemanager.view.util.appwidget;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;

public final class ThemeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SummaryWidgetSettingsActivity activity;
    public final SharedPreferences preferences;

    public ThemeCheckListener(SummaryWidgetSettingsActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // apply writes in the background; widgets pick up the new value when the update broadcast
        // sent on pause rebuilds them.
        preferences.edit().putBoolean("theme.dark", isChecked).apply();
        activity.lightWidget.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        activity.darkWidget.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
