/*
 * Connects LimitViewHolder's view fields to the views found in an inflated row and later releases
 * them. The constructor looks up each id and fails if a view is absent or of the wrong type.
 * unbind clears the fields, and because it nulls target first, a second unbind throws instead of
 * running twice.
 */
package at.markushi.expensemanager.view.util.viewholder;

import android.view.View;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.widget.RoundProgressIndicator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LimitViewHolder_ViewBinding implements Unbinder {
  public LimitViewHolder target;

  public LimitViewHolder_ViewBinding(LimitViewHolder target, View source) {
    this.target = target;

    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'txtLabel'", TextView.class);
    target.txtCurrent = Utils.findRequiredViewAsType(source, R.id.current, "field 'txtCurrent'", TextView.class);
    target.txtRemaining = Utils.findRequiredViewAsType(source, R.id.remaining, "field 'txtRemaining'", TextView.class);
    target.progressIndicator = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressIndicator'", RoundProgressIndicator.class);
  }

  @Override
  public final void unbind() {
    LimitViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLabel = null;
    target.txtCurrent = null;
    target.txtRemaining = null;
    target.progressIndicator = null;
  }
}
