/*
 * Configuration screen for a summary widget. It previews the widget in both themes with the live
 * summary and range, and stores the chosen theme in that widget's widget_summary_<id> preferences
 * through ThemeCheckListener. Each time it pauses, it asks every widget to redraw.
 */
package at.markushi.expensemanager.view.util.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.util.cycle.Cycle;
import at.markushi.expensemanager.util.cycle.ParcelableCycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.BaseThemedActivity;
import com.google.android.gms.PreferenceKeys;

public class SummaryWidgetSettingsActivity extends BaseThemedActivity {
    @BindView(R.id.use_dark_theme)
    CheckBox useDarkTheme;
    @BindView(R.id.widget_dark)
    View darkWidget;
    @BindView(R.id.widget_light)
    View lightWidget;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary_widget_settings);
        ButterKnife.bind(this);

        // Without an id extra, widgetId stays INVALID_APPWIDGET_ID and the preferences file is
        // named after that value.
        Bundle extras = getIntent().getExtras();
        int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
        if (extras != null) {
            widgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        int defaultId = SummaryAppWidgetProvider.DEFAULT_ID;

        SharedPreferences sharedPreferences = getApplicationContext()
                .getSharedPreferences("widget_summary_" + widgetId, 0);

        // Uses the same text as the widget itself, produced by the provider's formatSummary and
        // the cycle's widget formatter.
        String summary = SummaryAppWidgetProvider.formatSummary(this, account, settings);
        Cycle cycle = ((ParcelableCycle) settings.aux(PreferenceKeys.CYCLE)).cycle;
        String timeRange = cycle.getFormatter(Cycle.FORMATTER_MODE_WIDGET).format(this, cycle.getTimeSpan(System.currentTimeMillis()));

        ((TextView) lightWidget.findViewById(R.id.sum)).setText(summary);
        ((TextView) lightWidget.findViewById(R.id.period)).setText(timeRange);
        ((TextView) darkWidget.findViewById(R.id.sum)).setText(summary);
        ((TextView) darkWidget.findViewById(R.id.period)).setText(timeRange);

        lightWidget.setVisibility(View.GONE);
        // Checked before the listener is attached, so this initial state writes no preference; the
        // provider's default of dark matches it.
        useDarkTheme.setChecked(true);

        useDarkTheme.setOnCheckedChangeListener(new ThemeCheckListener(this, sharedPreferences));

        // RESULT_OK with the widget id tells the widget host that configuration succeeded, so the
        // host keeps the widget; because the result is set up front, it applies however the screen
        // is left.
        Intent resultValue = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        setResult(RESULT_OK, resultValue);

    }

    @OnClick(R.id.fab)
    public void onFabClicked() {
        finish();
    }

    @Override
    public final void onPause() {
        // Broadcasts on every pause, so a theme change reaches all placed widgets even when the
        // screen is left without pressing the fab.
        SummaryAppWidgetProvider.sendUpdateBroadcast(this);
        super.onPause();
    }
}
