/*
 * Wires a transaction row's views into its holder. The constructor looks up the title, sum,
 * weekday and category views by id and stores them in the holder's public fields. unbind() later
 * nulls those fields and the stored target, so each binding object can be unbound only once.
 */
package at.markushi.expensemanager.view.util;

import android.view.View;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.widget.CategoryIconView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HistoryAdapter$TransactionViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter$TransactionViewHolder target;

  public HistoryAdapter$TransactionViewHolder_ViewBinding(HistoryAdapter$TransactionViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.sum = Utils.findRequiredViewAsType(source, R.id.sum, "field 'sum'", TextView.class);
    target.weekday = Utils.findRequiredViewAsType(source, R.id.weekday, "field 'weekday'", TextView.class);
    // The category_letter id is bound as a CategoryIconView into categoryLetter, the field whose
    // set() the adapter calls with a category or an account-derived value.
    target.categoryLetter = Utils.findRequiredViewAsType(source, R.id.category_letter, "field 'categoryLetter'", CategoryIconView.class);
  }

  @Override
  public void unbind() {
    HistoryAdapter$TransactionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.sum = null;
    target.weekday = null;
    target.categoryLetter = null;
  }
}
