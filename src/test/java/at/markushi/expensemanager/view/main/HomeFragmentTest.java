/*
 * Robolectric tests of the overview fragment that sits in the home screen's content container.
 * Each test first seeds entries or settings through TabTestSupport, TestSupport and the data
 * store. It then launches the home screen with HomeActivityTest.launch and polls with
 * TestSupport.waitUntil, because the fragment fills its views asynchronously. The cases are the
 * welcome card on a new install, the empty view when entries lie outside the current period, the
 * period total and category share, headings with income enabled, and the toolbar menu actions.
 */
package at.markushi.expensemanager.view.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.TestSupport;
import at.markushi.expensemanager.model.data.Category;
import at.markushi.expensemanager.model.data.TransactionItem;
import at.markushi.expensemanager.view.settings.SettingsActivity;
import at.markushi.expensemanager.view.util.viewholder.OverviewViewHolder;

import com.google.android.gms.AppDatabase;
import com.google.android.gms.PreferenceKeys;
import com.google.android.gms.dm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Reads the fragment in the content container; the cast fails the test if the launch shows a
     * different tab.
     */
    static HomeFragment overview(HomeActivity activity) {
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    @Test
    public void newInstallShowsTheWelcomeCard() throws Exception {
        HomeFragment fragment = overview(HomeActivityTest.launch(null));
        // The welcome card is added to homeContent later, so the test waits for it before checking
        // that it shows and that the list is hidden.
        TestSupport.waitUntil(() -> fragment.homeContent.findViewById(R.id.welcome) != null);
        assertEquals(View.VISIBLE, fragment.homeContent.findViewById(R.id.welcome).getVisibility());
        assertEquals(View.GONE, fragment.listView.getVisibility());
    }

    @Test
    public void entriesOfAnotherPeriodOnlyShowTheEmptyView() throws Exception {
        // A nonzero day id makes addExpense store it in place of the default day, so the entry is
        // not counted in the current period.
        TabTestSupport.addExpense(500, 2001001, null);
        HomeFragment fragment = overview(HomeActivityTest.launch(null));
        TestSupport.waitUntil(() -> fragment.emptyView.getVisibility() == View.VISIBLE);
        assertNull(fragment.homeContent.findViewById(R.id.welcome));
    }

    @Test
    public void periodTotalAndCategoryShareShow() throws Exception {
        // 1250 spent today. The header sum reads 12.50, and as the only category with spending it
        // gets the whole share, progress 1.
        Category category = TabTestSupport.addExpense(1250, 0, null);
        HomeFragment fragment = overview(HomeActivityTest.launch(null));
        // More than one child means the header and at least one category row are laid out, so
        // position 1 is the first category.
        TestSupport.waitUntil(() -> fragment.listView.getAdapter() != null && fragment.listView.getChildCount() > 1);
        RecyclerView list = fragment.listView;
        TextView sum = list.findViewById(R.id.view_home_current_cycle_sum);
        assertEquals("12.50", sum.getText().toString());
        OverviewViewHolder row = (OverviewViewHolder) list.findViewHolderForAdapterPosition(1);
        assertTrue(row.label.getText().toString().startsWith(category.getName() + " 12.50"));
        assertEquals(1f, row.progress.getProgress(), 0.001f);
    }

    @Test
    public void withIncomeEachHeadingStandsAboveItsCategory() throws Exception {
        TabTestSupport.addExpense(1975, 0, null);
        // The entry from addEntry becomes income once a credit of 43000 is set and it is saved
        // again.
        TransactionItem income = TestSupport.addEntry(TestSupport.freshApp(), 0);
        income.setCredit(43000);
        income.save(AppDatabase.getInstance(TestSupport.freshApp()).getDataStore());
        // Set before the launch. The test expects five rows, two of them headings, only with this
        // value in place.
        dm.Aux(TestSupport.freshApp()).aUx(PreferenceKeys.INCOME_ENABLED, true);
        HomeFragment fragment = overview(HomeActivityTest.launch(null));
        // Waiting for the exact count of five keeps the view-type checks from reading an earlier,
        // shorter load.
        TestSupport.waitUntil(() -> fragment.listView.getAdapter() != null && fragment.listView.getAdapter().getItemCount() == 5);
        // Rows: header, "Expenses", its category, "Income", its category (view type 1 is a heading).
        assertEquals(1, fragment.listView.getAdapter().getItemViewType(1));
        assertEquals(1, fragment.listView.getAdapter().getItemViewType(3));
    }

    @Test
    public void menuOpensSettingsAndSendsFeedback() {
        HomeActivity activity = HomeActivityTest.launch(null);
        HomeFragment fragment = overview(activity);
        // performIdentifierAction runs the item's handler directly; the activity it starts is
        // recorded by the shadow, not launched.
        fragment.toolbar.getMenu().performIdentifierAction(R.id.settings, 0);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Each getNextStartedActivity call removes the intent it returns, so this reads the
        // feedback intent and not the settings one.
        fragment.toolbar.getMenu().performIdentifierAction(R.id.feedback, 0);
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, feedback.getAction());
        assertEquals("Expense Manager Feedback", feedback.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
