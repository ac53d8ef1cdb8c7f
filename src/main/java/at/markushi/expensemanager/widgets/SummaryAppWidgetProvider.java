/*
 * Drives home-screen widgets that show the current month's name and the summed expenses from
 * Store, with an add button and a tap area that opens HomeActivity. onUpdate,
 * onAppWidgetOptionsChanged and the static updateWidgets all rebuild views through getUpdates.
 * getUpdates combines the per-widget theme from SummaryWidgetSettingsActivity preferences with the
 * global income setting from Store. onDeleted clears each removed widget's preferences.
 */
package at.markushi.expensemanager.widgets;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.activities.HomeActivity;
import at.markushi.expensemanager.activities.NewExpenseActivity;
import at.markushi.expensemanager.activities.SummaryWidgetSettingsActivity;
import at.markushi.expensemanager.store.Store;
import at.markushi.expensemanager.ui.UnitTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SummaryAppWidgetProvider extends AppWidgetProvider {

    @SuppressLint("NewApi")
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Each widget is rebuilt separately because the theme is chosen per widget id.
        for (int i = 0; i < appWidgetIds.length; i++) {

            RemoteViews updateViews = getUpdates(context, appWidgetIds[i]);
            appWidgetManager.updateAppWidget(appWidgetIds[i], updateViews);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId,
                                          Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        RemoteViews updateviews = getUpdates(context, appWidgetId);
        appWidgetManager.updateAppWidget(appWidgetId, updateviews);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);

        for (int i : appWidgetIds){
            // Preferences are keyed by widget id, so only the deleted widgets lose their theme
            // choice.
            SummaryWidgetSettingsActivity.deleteSharedPreferences(context, i);
        }

    }

    public static void updateWidgets(Context context){

        // get all appwidgetids of this provider and update them
        AppWidgetManager man = AppWidgetManager.getInstance(context);
        // Finds every placed instance of this provider by its component name, so code can refresh
        // them outside the system update cycle.
        int[] ids = man.getAppWidgetIds(new ComponentName(context.getPackageName(), SummaryAppWidgetProvider.class.getName()));

        for (int appWidgetId : ids){
            RemoteViews updateViews = getUpdates(context, appWidgetId);
            man.updateAppWidget(appWidgetId, updateViews);
        }

    }

    @SuppressLint({"SimpleDateFormat", "InlinedApi"})
    private static RemoteViews getUpdates(Context context, int appWidgetId){

        SharedPreferences preferences = SummaryWidgetSettingsActivity.getSharedPreferences(context, appWidgetId);
        // The theme defaults to dark when this widget has no stored choice. It selects both the
        // layout and the icon set.
        boolean dark = preferences.getBoolean("theme.dark", true);

        // The income flag is global rather than per widget and is off by default.
        boolean incomeFeatureEnabled = Store.getInstance().getSetting("feature.income", false, Boolean.class);

        Calendar now = Calendar.getInstance();
        // Grouping type is passed as a fixed 2 rather than read from the feature.grouping setting.
        // The label is always the full month name, from the "MMMM" pattern in the default locale.
        Double[] stats = Store.getInstance().getExpensesSum(now, 2);
        SimpleDateFormat df = new SimpleDateFormat("MMMM");
        String monthName = df.format(now.getTime());
        // Only index 2 of the returned array is displayed.
        String sum = UnitTextView.format(context, stats[2], true);

        RemoteViews updateViews = new RemoteViews(context.getPackageName(),
                dark ? R.layout.widget_summary_dark : R.layout.widget_summary_lite);
        updateViews.setTextViewText(R.id.sum, sum);
        updateViews.setTextViewText(R.id.period, monthName);

        Intent addIntent = new Intent(context, NewExpenseActivity.class);
        // Both PendingIntents use request code 0 and no flags. The system still keeps them apart
        // because their target activities differ.
        PendingIntent pendingAddIntent = PendingIntent.getActivity(context, 0, addIntent, 0);

        Intent budgetIntent = new Intent(context, HomeActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity forward instead of stacking a
        // new instance on top of it.
        budgetIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // From Honeycomb on, NEW_TASK plus CLEAR_TASK starts HomeActivity in a fresh task with
        // that task's earlier activities removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            budgetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        PendingIntent pendingBudgetIntent = PendingIntent.getActivity(context, 0, budgetIntent, 0);

        // Four icons are possible. For example, dark with income on uses ic_action_remove, and
        // lite with income off uses ic_action_add_black.
        if (dark){
            // dark needs light icons
            updateViews.setImageViewResource(R.id.btn_add, incomeFeatureEnabled ? R.drawable.ic_action_remove : R.drawable.ic_action_add);
        } else {
            // lite needs dark icons
            updateViews.setImageViewResource(R.id.btn_add, incomeFeatureEnabled ? R.drawable.ic_action_minus_black : R.drawable.ic_action_add_black);
        }

        updateViews.setOnClickPendingIntent(R.id.btn_add, pendingAddIntent);
        // Tapping the monthly_sum area opens HomeActivity, while btn_add opens NewExpenseActivity.
        updateViews.setOnClickPendingIntent(R.id.monthly_sum, pendingBudgetIntent);

        return updateViews;
    }

}
