/*
 * Wires a history group row's views into its holder. The constructor looks up the divider,
 * indicator, title and sum by id and stores them in the holder's fields, and unbind() later clears
 * those same fields. Each binding object serves one holder and can be unbound only once.
 */
package at.markushi.expensemanager.view.util;

import android.view.View;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.widget.IndicatorView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HistoryAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter$GroupViewHolder target;

  public HistoryAdapter$GroupViewHolder_ViewBinding(HistoryAdapter$GroupViewHolder target, View source) {
    this.target = target;

    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", IndicatorView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.sum = Utils.findRequiredViewAsType(source, R.id.sum, "field 'sum'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryAdapter$GroupViewHolder target = this.target;
    // A second unbind() finds target already nulled and throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divider = null;
    target.indicator = null;
    target.title = null;
    target.sum = null;
  }
}
