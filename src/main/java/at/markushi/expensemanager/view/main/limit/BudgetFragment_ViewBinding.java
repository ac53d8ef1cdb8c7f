/*
 * Fills the fragment's list and today fields from the inflated view, failing if either id is
 * absent or has another type. Unbinding sets both fields to null and drops the fragment reference.
 */
package at.markushi.expensemanager.view.main.limit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.main.TodayIndicatorView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BudgetFragment_ViewBinding implements Unbinder {
  public BudgetFragment target;

  public BudgetFragment_ViewBinding(BudgetFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", TodayIndicatorView.class);
  }

  @Override
  public final void unbind() {
    BudgetFragment target = this.target;
    // A cleared target marks a binding already undone, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.today = null;
  }
}
