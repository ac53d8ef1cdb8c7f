/*
 * Drives home-screen widgets that each show one expense category as a coloured button, which opens
 * NewExpenseActivity preset to that category. onUpdate, onAppWidgetOptionsChanged and the static
 * updateWidgets all rebuild views through getUpdates. getUpdates reads the widget's own
 * preferences via QuickAddWidgetSettingsActivity and looks the category up in Store. onDeleted
 * removes those per-widget preferences.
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
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.activities.NewExpenseActivity;
import at.markushi.expensemanager.activities.QuickAddWidgetSettingsActivity;
import at.markushi.expensemanager.data.Category;
import at.markushi.expensemanager.store.Store;

public class QuickAddAppWidgetProvider extends AppWidgetProvider {

    @SuppressLint("NewApi")
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Each id gets its own RemoteViews because the category, and with it the colour, label and
        // click intent, is stored per widget.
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
        // A resize or options change rebuilds the whole view exactly as a regular update does.
        RemoteViews updateViews = getUpdates(context, appWidgetId);
        appWidgetManager.updateAppWidget(appWidgetId, updateViews);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);

        for (int i : appWidgetIds){
            // Preferences are keyed by widget id, so each deleted id clears only its own set.
            QuickAddWidgetSettingsActivity.deleteSharedPreferences(context, i);
        }

    }

    public static void updateWidgets(Context context){

        // get all appwidgetids of this provider and update them
        AppWidgetManager man = AppWidgetManager.getInstance(context);
        // Finds every placed instance of this provider by its component name, so code can refresh
        // them without waiting for a system update.
        int[] ids = man.getAppWidgetIds(new ComponentName(context.getPackageName(), QuickAddAppWidgetProvider.class.getName()));

        for (int appWidgetId : ids){
            RemoteViews updateViews = getUpdates(context, appWidgetId);
            man.updateAppWidget(appWidgetId, updateViews);
        }

    }

    @SuppressLint("SimpleDateFormat")
    private static RemoteViews getUpdates(Context context, int appWidgetId){

        SharedPreferences preferences = QuickAddWidgetSettingsActivity.getSharedPreferences(context, appWidgetId);

        // get the selected category, or use first
        int categoryId = preferences.getInt("category.id", 1);
        // Gray and "-" remain only when neither the stored category nor category 1 exists. In that
        // case categoryId keeps the stored or default value.
        int color = Color.GRAY;
        String categoryName = "-";

        Category category = Store.getInstance(context).getCategory(categoryId);
        // Fallback: if the stored id points to a missing category (say 7 after deletion), category
        // 1 is tried. When it exists, categoryId becomes 1 for the click intent.
        if (category == null){
            category = Store.getInstance(context).getCategory(1);
        }

        if (category != null){
            color = category.color;
            categoryId = category.id;
            categoryName = category.name;
        }

        RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_quick_add);
        // setInt invokes setBackgroundColor on the container view when the host inflates the
        // layout.
        updateViews.setInt(R.id.container, "setBackgroundColor", color);
        updateViews.setTextViewText(R.id.name, categoryName);

        Bundle extras = new Bundle();
        extras.putInt("categoryId", categoryId);

        Intent start = new Intent(context, NewExpenseActivity.class);
        start.putExtras(extras);

        // The widget id is the request code because PendingIntents that differ only in extras
        // count as equal. With a shared code, every widget would open with one categoryId.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing intent, so a changed category
        // takes effect.
        PendingIntent addIntent = PendingIntent.getActivity(context, appWidgetId, start, PendingIntent.FLAG_UPDATE_CURRENT);
        updateViews.setOnClickPendingIntent(R.id.btn_add, addIntent);

        return updateViews;
    }

}
