/*
 * Draws a home-screen widget that shows the summed amount and the date range of the current cycle
 * for the app's account. Every broadcast passes through onReceive, which stores the account and
 * settings in fields before the framework dispatches to onUpdate or onAppWidgetOptionsChanged.
 * Both of those call buildRemoteViews, which reads those fields through formatSummary. Each
 * widget's theme choice lives in a SharedPreferences file named widget_summary_<id>, which the
 * settings screen writes and onDeleted removes again. sendUpdateBroadcast lets other code trigger
 * a redraw of every placed instance.
 */
package at.markushi.expensemanager.view.util.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.RemoteViews;

import at.markushi.expensemanager.App;
import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.Account;
import at.markushi.expensemanager.model.data.TimeSpanData;
import at.markushi.expensemanager.util.cycle.Cycle;
import at.markushi.expensemanager.util.cycle.ParcelableCycle;
import at.markushi.expensemanager.util.cycle.TimeSpan;
import at.markushi.expensemanager.view.main.HomeActivity;
import at.markushi.expensemanager.view.main.transaction.TransactionActivity;

import com.google.android.gms.Amount;
import com.google.android.gms.PreferenceKeys;
import com.google.android.gms.TransactionQueries;
import com.google.android.gms.dm;

import java.io.File;

public class SummaryAppWidgetProvider extends AppWidgetProvider {

    /**
     * Equals AppWidgetManager.INVALID_APPWIDGET_ID, the same value the settings screen falls back
     * to when its intent carries no widget id.
     */
    public static final int DEFAULT_ID = AppWidgetManager.INVALID_APPWIDGET_ID;

    /**
     * Set by onReceive on each broadcast and read by buildRemoteViews, so both fields hold
     * whatever the latest broadcast stored.
     */
    public dm settings;
    public Account account;

    /**
     * Sends ACTION_APPWIDGET_UPDATE explicitly to this provider with the ids of all its placed
     * widgets, so each one is rebuilt through onReceive and then onUpdate; with no widgets placed
     * the array is empty and onUpdate draws nothing.
     */
    public static void sendUpdateBroadcast(ContextWrapper wrapper) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(wrapper);
        int[] ids = appWidgetManager.getAppWidgetIds(
                new ComponentName(wrapper.getPackageName(), SummaryAppWidgetProvider.class.getName()));

        Intent intent = new Intent(wrapper, SummaryAppWidgetProvider.class);
        intent.setPackage(wrapper.getPackageName());
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        wrapper.sendBroadcast(intent);
    }

    /**
     * With income tracking on, shows credit minus debit, using the carry-over totals when
     * carry-over is enabled; otherwise shows the debit alone. Example: credit 5000 and debit 1200
     * give 3800 with income on and 1200 with it off.
     */
    public static String formatSummary(Context context, Account account,
                                       dm settings) {
        boolean incomeEnabled = (Boolean) settings.aux(PreferenceKeys.INCOME_ENABLED);
        boolean carryOverEnabled = (Boolean) settings.aux(PreferenceKeys.CYCLE_CARRY_OVER_ENABLED);
        Cycle cycle = ((ParcelableCycle) settings.aux(PreferenceKeys.CYCLE)).cycle;

        // Only the span that contains the current time is summed; its totals are read from the
        // TimeSpanData that is passed to fillTimeSpanTotals.
        TimeSpan timeSpan = cycle.getTimeSpan(System.currentTimeMillis());
        TimeSpanData summary = new TimeSpanData(timeSpan);
        TransactionQueries.fillTimeSpanTotals(context, null, account.getId(), summary);

        long displayAmount;
        if (incomeEnabled) {
            long credit = carryOverEnabled ? summary.carryOverCredit : summary.credit;
            long debit = carryOverEnabled ? summary.carryOverDebit : summary.debit;
            displayAmount = credit - debit;
        } else {
            displayAmount = summary.debit;
        }

        Amount formatter = new Amount(context, displayAmount);
        return formatter.format(true, true);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Stored before super.onReceive because the base class dispatches to onUpdate and the
        // other callbacks from there, and those read account and settings; a null account throws
        // before any dispatch.
        Account account = ((App) context.getApplicationContext()).getAccount();
        if (account == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        this.account = account;
        settings = dm.Aux(context);
        super.onReceive(context, intent);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Each id gets its own options bundle, so widgets of different sizes each get a matching
        // text size.
        for (int i = 0; i < appWidgetIds.length; i++) {
            int widgetId = appWidgetIds[i];
            Bundle options = appWidgetManager.getAppWidgetOptions(widgetId);
            RemoteViews remoteViews = buildRemoteViews(context, widgetId, options);
            appWidgetManager.updateAppWidget(appWidgetIds[i], remoteViews);
        }
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Removes the per-widget preference file that buildRemoteViews and the settings screen
        // open by name, e.g. widget_summary_42.xml for id 42; exceptions are swallowed so one
        // failing id does not stop the loop.
        for (int appWidgetId : appWidgetIds)
            try {
                File sharedPrefs = new File(new File(context.getFilesDir().getParentFile(),
                        "shared_prefs"), "widget_summary_" + appWidgetId + ".xml");
                if (sharedPrefs.exists()) sharedPrefs.delete();
            } catch (Exception ignore) {
            }
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        // A resize rebuilds the views at once with the new options, so the text size follows the
        // new width.
        RemoteViews remoteViews = buildRemoteViews(context, appWidgetId, newOptions);
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    public final RemoteViews buildRemoteViews(Context context, int widgetId, Bundle options) {
        SharedPreferences sharedPreferences = context.getApplicationContext()
                .getSharedPreferences("widget_summary_" + widgetId, 0);
        // Dark is the default, so a widget whose preference was never written renders dark.
        boolean isDark = sharedPreferences.getBoolean("theme.dark", true);

        // approximate widget width in cells
        int portraitWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        // Assumes about 70 dp per cell: a min width of 250 rounds 3.57 up to 4 and gets 24 sp, 110
        // rounds to 2 and gets 18 sp, and a missing option reads as 0 and also gets 18 sp.
        int widthTile = Math.round(((float) portraitWidth) / 70f);

        String summary = formatSummary(context, account, settings);
        Cycle cycle = ((ParcelableCycle) settings.aux(PreferenceKeys.CYCLE)).cycle;
        String timeRange = cycle.getFormatter(Cycle.FORMATTER_MODE_WIDGET).format(context, cycle.getTimeSpan(System.currentTimeMillis()));

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                isDark ? R.layout.widget_summary_dark : R.layout.widget_summary_light);
        remoteViews.setTextViewTextSize(R.id.sum, TypedValue.COMPLEX_UNIT_SP,
                widthTile > 2 ? 24 : 18);
        remoteViews.setTextViewText(R.id.sum, summary);
        remoteViews.setTextViewText(R.id.period, timeRange);

        // Tapping the add button opens TransactionActivity with the fromNotification extra, and
        // tapping the sum opens HomeActivity in a cleared new task; both PendingIntents use
        // request code 0 with FLAG_UPDATE_CURRENT.
        PendingIntent pAdd = PendingIntent.getActivity(context, 0,
                new Intent(context, TransactionActivity.class)
                        .putExtra("fromNotification", true), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Intent intentHome = new Intent(context, HomeActivity.class);
        intentHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intentHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pHome = PendingIntent.getActivity(context, 0, intentHome, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        remoteViews.setOnClickPendingIntent(R.id.btn_add, pAdd);
        remoteViews.setOnClickPendingIntent(R.id.monthly_sum, pHome);
        return remoteViews;
    }
}
