/*
 * Robolectric test for the summary home screen widget. It binds widget id 7 to
 * SummaryAppWidgetProvider and configures it through SummaryWidgetSettingsActivity. It then checks
 * the sum shown in the rendered view, first with one entry and again after a second entry and a w4
 * event posted on the EventBus.
 */
package at.markushi.expensemanager.view.util.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import at.markushi.expensemanager.App;
import at.markushi.expensemanager.TestSupport;
import at.markushi.expensemanager.R;

import com.google.android.gms.w4;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SummaryWidgetTest {

    @Test
    public void placedWidgetShowsThePeriodSumAndRefreshesOnDataChange() throws Exception {
        App app = TestSupport.freshApp();
        TestSupport.addEntry(app, 1234);
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager widgets = shadowOf(manager);
        // The shadow manager refuses to bind widget ids unless binding is allowed first.
        widgets.setAllowedToBindAppWidgets(true);
        int id = 7;
        manager.bindAppWidgetIdIfAllowed(id, new ComponentName(app, SummaryAppWidgetProvider.class));

        Intent configure = new Intent(app, SummaryWidgetSettingsActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        ActivityController<SummaryWidgetSettingsActivity> screen = Robolectric.buildActivity(SummaryWidgetSettingsActivity.class, configure).setup();
        screen.get().findViewById(R.id.use_dark_theme).performClick();
        screen.get().findViewById(R.id.fab).performClick();
        screen.pause();
        // The widget view is drawn asynchronously, so the test polls until the manager holds a
        // view for id 7.
        TestSupport.waitUntil(() -> widgets.getViewFor(id) != null);

        // Each widget has its own preferences file named widget_summary_ plus the id. The default
        // here is true, so reading false shows the theme click stored false.
        assertFalse(app.getSharedPreferences("widget_summary_" + id, 0).getBoolean("theme.dark", true));
        String sum = ((TextView) widgets.getViewFor(id).findViewById(R.id.sum)).getText().toString();
        // The 1234 entry shows up with "12" in the sum, and the actual text is included in the
        // failure message.
        assertTrue(sum, sum.contains("12"));

        TestSupport.addEntry(app, 1000);
        EventBus.getDefault().post(new w4());
        // Adding 1000 brings the total to 2234, so after the w4 event the sum must come to contain
        // "22".
        TestSupport.waitUntil(() -> ((TextView) widgets.getViewFor(id).findViewById(R.id.sum)).getText().toString().contains("22"));
        // The refresh updates the widget already bound, so there is still only one widget id.
        assertEquals(1, manager.getAppWidgetIds(new ComponentName(app, SummaryAppWidgetProvider.class)).length);
    }
}
