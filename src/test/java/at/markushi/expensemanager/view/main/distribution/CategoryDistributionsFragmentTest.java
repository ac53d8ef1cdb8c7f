/*
 * Tests the category distribution tab. One expense of 2500 is added today and the tab is started
 * through TabTestSupport.startTab. The chart must then hold exactly one fully opaque bubble that
 * stays inside its right padding, with the empty view hidden.
 */
package at.markushi.expensemanager.view.main.distribution;

import android.view.View;
import android.widget.ImageView;

import at.markushi.expensemanager.TestSupport;
import at.markushi.expensemanager.view.main.TabTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CategoryDistributionsFragmentTest {

    @Test
    public void showsABubblePerCategoryWithExpenses() throws Exception {
        TabTestSupport.addExpense(2500, 0, null);
        CategoryDistributionsFragment fragment = TabTestSupport.startTab(CategoryDistributionsFragment.class);
        TestSupport.waitUntil(() -> fragment.chart.getChildCount() > 0);

        assertEquals(1, fragment.chart.getChildCount());
        ImageView bubble = (ImageView) fragment.chart.getChildAt(0);
        assertEquals(255, bubble.getImageAlpha());
        // A fresh layout pass gives the bubble its size. Until then its width is 0 and the bounds
        // check would prove nothing.
        fragment.chart.requestLayout();
        TestSupport.waitUntil(() -> bubble.getWidth() > 0);
        assertTrue(bubble.getRight() <= fragment.chart.getWidth() - fragment.chart.getPaddingRight());
        assertEquals(View.GONE, fragment.empty.getVisibility());
    }
}
