/*
 * Fills HomeHeaderViewHolder's details, sum, two currency-symbol and spinner fields from source,
 * checking each view's type, and sets them all back to null in unbind.
 */
package at.markushi.expensemanager.view.util.viewholder;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import at.markushi.expensemanager.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeHeaderViewHolder_ViewBinding implements Unbinder {
  public HomeHeaderViewHolder target;

  public HomeHeaderViewHolder_ViewBinding(HomeHeaderViewHolder target, View source) {
    this.target = target;

    target.txtDetails = Utils.findRequiredViewAsType(source, R.id.overview_details, "field 'txtDetails'", TextView.class);
    target.txtSum = Utils.findRequiredViewAsType(source, R.id.view_home_current_cycle_sum, "field 'txtSum'", TextView.class);
    target.txtCurrencyBefore = Utils.findRequiredViewAsType(source, R.id.currency_symbol_before, "field 'txtCurrencyBefore'", TextView.class);
    target.txtCurrencyAfter = Utils.findRequiredViewAsType(source, R.id.currency_symbol_after, "field 'txtCurrencyAfter'", TextView.class);
    // The spinner field is package-private, and this helper can still set it because it is in the
    // same package.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.time_span_selection, "field 'spinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    HomeHeaderViewHolder target = this.target;
    // A second unbind call throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDetails = null;
    target.txtSum = null;
    target.txtCurrencyBefore = null;
    target.txtCurrencyAfter = null;
    target.spinner = null;
  }
}
