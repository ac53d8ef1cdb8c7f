/*
 * Assigns WelcomeItemFragment's stage, title and description views from the inflated frame and
 * clears them on unbind. Lookups fail on an absent id or a wrong type, and a second unbind throws
 * because target is nulled first.
 */
package at.markushi.expensemanager.view.welcome;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import at.markushi.expensemanager.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WelcomeItemFragment_ViewBinding implements Unbinder {
  public WelcomeItemFragment target;

  public WelcomeItemFragment_ViewBinding(WelcomeItemFragment target, View source) {
    this.target = target;

    target.stage = Utils.findRequiredViewAsType(source, R.id.stage, "field 'stage'", FrameLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'txtTitle'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'txtDescription'", TextView.class);
  }

  @Override
  public final void unbind() {
    WelcomeItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stage = null;
    target.txtTitle = null;
    target.txtDescription = null;
  }
}
