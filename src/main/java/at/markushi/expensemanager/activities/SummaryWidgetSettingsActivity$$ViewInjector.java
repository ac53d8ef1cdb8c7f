/*
 * Binds the widget settings screen's three views by looking up each id in the source through the
 * finder and assigning it to the matching field on the target.
 */
package at.markushi.expensemanager.activities;

import android.view.View;
import android.widget.CheckBox;

import at.markushi.expensemanager.R;

import butterknife.Views;

public class SummaryWidgetSettingsActivity$$ViewInjector
{
	public static void inject(Views.Finder finder, final SummaryWidgetSettingsActivity target, Object source)
	{
		View view;
		view = finder.findById(source, R.id.widget_dark);
		target.darkWidget = view;
		view = finder.findById(source, R.id.use_dark_theme);
		// The cast throws ClassCastException if the view under this id in the layout is not a
		// CheckBox.
		target.useDarkTheme = (CheckBox) view;
		view = finder.findById(source, R.id.widget_light);
		target.lightWidget = view;
	}
}
