/*
 * Looks up the three views CycleRangeHolder needs from source and assigns them to its fields;
 * unbind sets them back to null.
 */
package at.markushi.expensemanager.view.util.viewholder;

import android.view.View;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.main.TodayIndicatorView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CycleRangeHolder_ViewBinding implements Unbinder {
  public CycleRangeHolder target;

  public CycleRangeHolder_ViewBinding(CycleRangeHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view there has
    // another type, and names the field in its message.
    target.cycleStartView = Utils.findRequiredViewAsType(source, R.id.cycle_start, "field 'cycleStartView'", TextView.class);
    target.cycleEndView = Utils.findRequiredViewAsType(source, R.id.cycle_end, "field 'cycleEndView'", TextView.class);
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", TodayIndicatorView.class);
  }

  @Override
  public void unbind() {
    CycleRangeHolder target = this.target;
    // Only one unbind is allowed, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cycleStartView = null;
    target.cycleEndView = null;
    target.today = null;
  }
}
