/*
 * Adds one expense in a category, opens home on the overview, and taps that category's row. It
 * then follows the started intent into CategoryOverviewActivity, whose title must show the
 * category's name.
 */
package at.markushi.expensemanager.view.main;

import android.content.Intent;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.TestSupport;
import at.markushi.expensemanager.model.data.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryOverviewTest {

    @Test
    public void tappingACategoryOpensItsOverview() throws Exception {
        Category category = TabTestSupport.addExpense(800, 0, null);
        HomeActivity home = HomeActivityTest.launch(null);
        HomeFragment fragment = HomeFragmentTest.overview(home);
        // The tap waits until the list has bound position 1, which the test treats as the new
        // category's row.
        TestSupport.waitUntil(() -> fragment.listView.findViewHolderForAdapterPosition(1) != null);
        fragment.listView.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(CategoryOverviewActivity.class.getName(), intent.getComponent().getClassName());
        // The overview identifies its category only by the id in the string extra named
        // categoryId.
        assertEquals(category.getId(), intent.getStringExtra("categoryId"));

        // The overview is built from the captured intent itself, so it gets exactly the extras
        // home sent.
        CategoryOverviewActivity overview = Robolectric.buildActivity(CategoryOverviewActivity.class, intent).setup().get();
        HomeActivityTest.settle();
        assertEquals(category.getName(), ((TextView) overview.findViewById(R.id.title)).getText().toString());
    }
}
