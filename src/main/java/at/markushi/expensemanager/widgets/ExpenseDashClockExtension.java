/*
 * Publishes a DashClock extension entry that shows the summed expenses for the current period and
 * the period's name. onInitialize registers a refresh for each time the screen turns on.
 * onUpdateData reads the grouping setting from Store and uses the same value for both the sum
 * query and the DateFormatUtil label. It then publishes the result with a tap action that opens
 * HomeActivity.
 */
package at.markushi.expensemanager.widgets;

import android.annotation.SuppressLint;
import android.content.Intent;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.activities.HomeActivity;
import at.markushi.expensemanager.store.Store;
import at.markushi.expensemanager.ui.UnitTextView;
import at.markushi.expensemanager.util.DateFormatUtil;

import com.google.android.apps.dashclock.api.DashClockExtension;
import com.google.android.apps.dashclock.api.ExtensionData;

import java.util.Calendar;

public class ExpenseDashClockExtension extends DashClockExtension {

    @Override
    protected void onInitialize(boolean isReconnect) {
        super.onInitialize(isReconnect);
        // Asks the host to call onUpdateData whenever the screen turns on, so the total is
        // refreshed when the user looks at the device.
        setUpdateWhenScreenOn(true);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void onUpdateData(int reason) {

        Calendar now = Calendar.getInstance();
        // Grouping type defaults to 2 when nothing is stored. Passing the same value to
        // getPeriodName and getExpensesSum keeps the label and the sum describing the same span.
        int groupingType = Store.getInstance()
                         .getSetting("feature.grouping", 2, Integer.class);

        String period = DateFormatUtil.getPeriodName(this, Calendar.getInstance(), groupingType);
        Double[] base = Store.getInstance().getExpensesSum(now, groupingType);
        // Only the element at index 2 of the returned array is displayed, formatted through
        // UnitTextView.
        String sum = UnitTextView.format(this, base[2], true);



        // The same sum text serves as both the collapsed status and the expanded title, with the
        // period name as the expanded body.
        publishUpdate(new ExtensionData()
                .visible(true)
                .icon(R.drawable.ic_notification)
                .status(sum)
                .expandedTitle(sum)
                .expandedBody(period)
                .clickIntent(new Intent(this, HomeActivity.class)));

    }
}
