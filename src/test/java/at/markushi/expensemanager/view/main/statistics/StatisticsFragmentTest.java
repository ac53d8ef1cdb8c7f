/*
 * Tests the statistics tab with an entry of 3000 from TestSupport.addEntry and a scheduled expense
 * of 1000 from addExpense. Of the 4000 total, 3000 gives 75% running and 1000 gives 25% regular. A
 * tapped bar pins the 4000.
 */
package at.markushi.expensemanager.view.main.statistics;

import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.TestSupport;
import at.markushi.expensemanager.view.main.TabTestSupport;

import com.google.android.gms.Amount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StatisticsFragmentTest {

    @Test
    public void showsTheSharesOfRecurringExpensesAndPinsTheAmountOfATappedBar() throws Exception {
        TestSupport.addEntry(TestSupport.freshApp(), 3000);
        TabTestSupport.addExpense(1000, 0, "schedule");
        StatisticsFragment fragment = TabTestSupport.startTab(StatisticsFragment.class);
        // The adapter and the regular share are both filled asynchronously, so the test waits for
        // both before reading any text.
        TestSupport.waitUntil(() -> fragment.list.getAdapter() != null
                && fragment.txtDebitRegular.getText().length() > 0);

        assertEquals("75%", fragment.txtDebitRunning.getText().toString());
        assertEquals("25%", fragment.txtDebitRegular.getText().toString());
        // One slice for the uncategorized entry, one for the category.
        assertEquals(2, fragment.pieChartView.segments.size());

        // One span (this cycle) and the closing row.
        assertEquals(2, fragment.list.getAdapter().getItemCount());
        RecyclerView.ViewHolder bar = fragment.list.findViewHolderForAdapterPosition(0);
        bar.itemView.performClick();
        // The pinned text is the bar's total, 3000 plus 1000, formatted as the app formats
        // amounts.
        assertEquals(new Amount(fragment.getActivity(), 4000).format(true, true), fragment.pinView.getText().toString());
    }
}
