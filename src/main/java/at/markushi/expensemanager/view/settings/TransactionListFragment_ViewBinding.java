/*
 * Connects TransactionListFragment.list to the view with id R.id.list, and findRequiredViewAsType
 * throws if that view is missing or is not a ListView. unbind clears the field and the target, so
 * a second call throws IllegalStateException.
 */
package at.markushi.expensemanager.view.settings;

import android.view.View;
import android.widget.ListView;

import at.markushi.expensemanager.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TransactionListFragment_ViewBinding implements Unbinder {
  public TransactionListFragment target;

  public TransactionListFragment_ViewBinding(TransactionListFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  public void unbind() {
    TransactionListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
