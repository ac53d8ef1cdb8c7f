/*
 * Configuration screen for a summary home-screen widget. It reads the widget id from the launching
 * intent, opens that widget's own preference file, and shows light and dark previews filled with
 * the current month name and an expense sum. Toggling the checkbox stores the theme flag and swaps
 * which preview is visible. The result is RESULT_OK with the widget id, and each pause asks the
 * widget provider to refresh. The static helpers open and delete the per-widget preference file,
 * both naming it "widget_summary_" plus the id.
 */
package at.markushi.expensemanager.activities;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.activities.base.SherlockTrackingActivity;
import at.markushi.expensemanager.store.Store;
import at.markushi.expensemanager.ui.UnitTextView;
import at.markushi.expensemanager.util.ActionBarHelper;
import at.markushi.expensemanager.widgets.SummaryAppWidgetProvider;

import butterknife.InjectView;
import butterknife.Views;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SummaryWidgetSettingsActivity extends SherlockTrackingActivity
{
	@InjectView(R.id.widget_light)
	View lightWidget;

	@InjectView(R.id.widget_dark)
	View darkWidget;

	@InjectView(R.id.use_dark_theme)
	CheckBox useDarkTheme;

	/**
	 * Opened in onCreate for the current widget id; the checkbox listener writes the theme flag
	 * here.
	 */
	SharedPreferences widgetPreferences;

	/**
	 * Key of the boolean theme flag in the per-widget preferences; true selects the dark look.
	 */
	public static final String SETTING_USE_DARK_THEME = "theme.dark";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// Stays 0 when the intent has no extras; with extras but no id it becomes
		// INVALID_APPWIDGET_ID, and preferences then open under that value.
		int widgetId = 0;
		if (extras != null)
		{
			widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
					AppWidgetManager.INVALID_APPWIDGET_ID);
		}
		ActionBarHelper.setupDoneActionBar(this, getSupportActionBar(),
				new Runnable()
				{

					@Override
					public void run()
					{
						finish();
					}
				});

		widgetPreferences = getSharedPreferences(this, widgetId);
		setContentView(R.layout.activity_widget_settings);
		// Must follow setContentView so the ids resolve in the inflated layout; the view fields
		// are null until this runs.
		Views.inject(this, this);

		boolean incomeManagementEnabled = Store.getInstance()
				.getSetting("feature.income", false, Boolean.class);

		Calendar now = Calendar.getInstance();
		// Only the third element of the returned array feeds the preview sum.
		Double[] base = Store.getInstance().getExpensesSum(now, 2);
		// MMMM yields the full month name in the default locale.
		SimpleDateFormat df = new SimpleDateFormat("MMMM");
		String period = df.format(now.getTime());
		String sum = UnitTextView.format(this, base[2], true);

		((TextView) lightWidget.findViewById(R.id.sum)).setText(sum);
		((TextView) lightWidget.findViewById(R.id.period)).setText(period);
		((TextView) darkWidget.findViewById(R.id.sum)).setText(sum);
		((TextView) darkWidget.findViewById(R.id.period)).setText(period);
		((ImageView) darkWidget.findViewById(R.id.btn_add)).setImageResource(
				incomeManagementEnabled ? R.drawable.ic_action_remove : R.drawable.ic_action_add);
		((ImageView) lightWidget.findViewById(R.id.btn_add)).setImageResource(
				incomeManagementEnabled ? R.drawable.ic_action_remove : R.drawable.ic_action_add_black);

		// Previews start in the dark state to match the checked box.
		lightWidget.setVisibility(View.GONE);

		// setChecked runs before the listener is attached, so this initial state writes nothing to
		// preferences.
		useDarkTheme.setChecked(true);
		useDarkTheme.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				widgetPreferences.edit().putBoolean(SETTING_USE_DARK_THEME, isChecked).commit();
				lightWidget.setVisibility(isChecked ? View.GONE : View.VISIBLE);
				darkWidget.setVisibility(isChecked ? View.VISIBLE : View.GONE);
			}
		});

		// Set up front, so leaving through Done or the back key still returns the widget id with
		// RESULT_OK.
		Intent resultValue = new Intent();
		resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
		setResult(RESULT_OK, resultValue);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Runs on every pause so the widgets redraw with whatever theme was stored.
		SummaryAppWidgetProvider.updateWidgets(this);
	}

	public static SharedPreferences getSharedPreferences(Context context, int widgetId)
	{
		// The file name depends only on the id, e.g. id 7 opens "widget_summary_7", so any caller
		// with the same id reaches the same preferences.
		return context.getApplicationContext().getSharedPreferences(
				"widget_summary_" + widgetId, Context.MODE_PRIVATE);
	}

	public static void deleteSharedPreferences(Context context, int widgetId)
	{
		try
		{
			// Removes the XML backing file from the shared_prefs folder beside the files
			// directory; any exception is ignored, so a failed delete leaves the file in place
			// without notice.
			File file = new File(new File(context.getFilesDir().getParentFile(), "shared_prefs"),
					"widget_summary_" + widgetId + ".xml");
			if (file.exists())
				file.delete();
		}
		catch (Exception ex)
		{

		}
	}
}
