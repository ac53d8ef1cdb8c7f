/*
 * Tests the budget tab. An expense of 8000 is added, then 50 is typed into the limit dialog of the
 * overall row. The row must then show the 3000 overspend and a full progress ring. overallRow
 * picks that row as the one whose category summary has an empty id.
 */
package at.markushi.expensemanager.view.main.limit;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.TestSupport;
import at.markushi.expensemanager.view.main.TabTestSupport;
import at.markushi.expensemanager.view.util.viewholder.LimitViewHolder;
import at.markushi.expensemanager.view.widget.RoundProgressIndicator;

import com.google.android.gms.Amount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BudgetFragmentTest {

    @Test
    public void aLimitSetInTheAmountDialogShowsAsOverBudget() throws Exception {
        TabTestSupport.addExpense(8000, 0, null);
        BudgetFragment fragment = TabTestSupport.startTab(BudgetFragment.class);
        // More than one item means at least one row past position 0 has loaded, and overallRow
        // starts its search at 1.
        TestSupport.waitUntil(() -> fragment.adapter.getItemCount() > 1);

        overallRow(fragment).itemView.performClick();
        // The dialog is added by the fragment's child fragment manager under the tag dialog-limit,
        // possibly after a delay.
        TestSupport.waitUntil(() -> fragment.getChildFragmentManager().findFragmentByTag("dialog-limit") != null);
        Dialog dialog = ((DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("dialog-limit")).getDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText("50");
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // 8000 spent leaves 3000 over only if the typed 50 becomes a limit of 5000 in the same
        // unit as the 8000.
        String over = fragment.getString(R.string.over_budget_amount, new Amount(fragment.getActivity(), 3000).format(true, true));
        // Rows rebind after the limit is saved, so the holder is looked up again on each poll.
        TestSupport.waitUntil(() -> over.equals(((TextView) overallRow(fragment).itemView.findViewById(R.id.remaining)).getText().toString()));
        // Spending past the limit shows a full ring, progress 1.
        assertEquals(1f, ((RoundProgressIndicator) overallRow(fragment).itemView.findViewById(R.id.progress)).getProgress(), 0.001f);
    }

    private static LimitViewHolder overallRow(BudgetFragment fragment) {
        for (int i = 1; i < fragment.adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = fragment.list.findViewHolderForAdapterPosition(i);
            // A null holder is a row not laid out, so it is skipped.
            if (holder != null && android.text.TextUtils.isEmpty(((LimitViewHolder) holder).categorySummary.getId())) {
                return (LimitViewHolder) holder;
            }
        }
        throw new AssertionError("no overall budget row");
    }
}
