/*
 * Binds WelcomeViewHolder's three views and routes taps on the more-info view to the holder;
 * unbind clears the fields and detaches that click listener.
 */
package at.markushi.expensemanager.view.util.viewholder;

import android.view.View;
import android.widget.TextView;

import at.markushi.expensemanager.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.W1;

public class WelcomeViewHolder_ViewBinding implements Unbinder {
  public WelcomeViewHolder target;

  /**
   * Kept apart from target.moreInfo so unbind can still reach the view to remove the listener
   * after the holder's fields are nulled.
   */
  public View moreInfoView;

  public WelcomeViewHolder_ViewBinding(WelcomeViewHolder target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'txtTitle'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'txtDescription'", TextView.class);
    View view;
    target.moreInfo = Utils.findRequiredView(source, R.id.more_info, "field 'moreInfo' and method 'onMoreInfoClicked'");
    view = target.moreInfo;
    moreInfoView = view;
    // dispatches clicks to onMoreInfoClicked
    view.setOnClickListener(new W1(10, target));
  }

  @Override
  public final void unbind() {
    WelcomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDescription = null;
    target.moreInfo = null;

    // Removing the listener detaches the W1 object, which was constructed with the holder, from
    // the view.
    moreInfoView.setOnClickListener(null);
    moreInfoView = null;
  }
}
