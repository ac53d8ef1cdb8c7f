/*
 * Feeds DiffUtil the difference between the budget data an adapter shows and new data. Both lists
 * count one header row plus one row per category, so a position above zero is reduced by one to
 * index the categories. Limits are looked up by category id in each data set's own limits map.
 */
package at.markushi.expensemanager.view.main.limit;

import androidx.recyclerview.widget.DiffUtil;

import at.markushi.expensemanager.model.data.CategorySummary;
import at.markushi.expensemanager.model.data.HomeData;
import at.markushi.expensemanager.model.data.Limit;

import com.google.android.gms.q1;

/**
 * Compares the budget rows the adapter holds with newData: row 0 is the cycle range, which is
 * always rebound; rows 1..n are the categories, the same when their id is, unchanged when their
 * sum and limit are too.
 */
public final class BudgetDiffCallback extends DiffUtil.Callback {
    public final HomeData oldData;
    public final HomeData newData;

    public BudgetDiffCallback(q1 adapter, HomeData newData) {
        this.oldData = adapter.AuX;
        this.newData = newData;
    }

    @Override
    public int getOldListSize() {
        // Null old data means nothing is shown yet. The old list is then empty, and every new row
        // is reported as inserted.
        return oldData == null ? 0 : oldData.categories.size() + 1;
    }

    @Override
    public int getNewListSize() {
        return newData.categories.size() + 1;
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // The header matches only the header. A header compared with a category row is never the
        // same item.
        if (oldPosition == 0 || newPosition == 0) {
            return oldPosition == newPosition;
        }
        return key(oldData.categories.get(oldPosition - 1)).equals(key(newData.categories.get(newPosition - 1)));
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        if (oldPosition == 0) {
            return false;
        }
        CategorySummary before = oldData.categories.get(oldPosition - 1);
        CategorySummary after = newData.categories.get(newPosition - 1);
        return before.debitSum == after.debitSum
                && amount(oldData.limits.get(key(before))) == amount(newData.limits.get(key(after)));
    }

    /**
     * A null id is mapped to the empty string, so the equals call and the limits lookup never
     * receive null.
     */
    private static String key(CategorySummary summary) {
        return summary.getId() == null ? "" : summary.getId();
    }

    /**
     * A missing limit and a limit without an amount both count as 0. For example, a change from no
     * limit to a limit of 0 is reported as unchanged.
     */
    private static long amount(Limit limit) {
        return limit == null || limit.getAmount() == null ? 0 : limit.getAmount();
    }
}
