/*
 * Assigns OverviewViewHolder's label, progress and letter views from an inflated row and clears
 * them again on unbind. Lookups fail at construction when an id is absent or has the wrong type.
 * amountFormatter and categorySummary are not view bindings, so neither step touches them. A
 * second unbind throws because target is nulled on the first.
 */
package at.markushi.expensemanager.view.util.viewholder;

import android.view.View;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.widget.CategoryIconView;
import at.markushi.expensemanager.view.widget.RoundProgressIndicator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OverviewViewHolder_ViewBinding implements Unbinder {
  public OverviewViewHolder target;

  public OverviewViewHolder_ViewBinding(OverviewViewHolder target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RoundProgressIndicator.class);
    target.letterView = Utils.findRequiredViewAsType(source, R.id.category_letter, "field 'letterView'", CategoryIconView.class);
  }

  @Override
  public final void unbind() {
    OverviewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.progress = null;
    target.letterView = null;
  }
}
