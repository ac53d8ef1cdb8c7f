/*
 * Fills WelcomeFragment's view fields from its inflated layout and wires the action button to
 * onGetStartedClicked; unbind reverses both. Each single lookup throws when an id is absent or the
 * view has the wrong type, so the layout must contain every listed id. The button is found once as
 * a plain View, kept for the listener and cast to Button for the field. The indicator and icon
 * arrays come from lookups of the same kind, and unbind nulls target before any field so a
 * repeated call throws.
 */
package at.markushi.expensemanager.view.welcome;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.widget.RoundProgressIndicator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.W1;

public class WelcomeFragment_ViewBinding implements Unbinder {
  public WelcomeFragment target;

  /**
   * Holds the action view for unbind, which nulls target.actionButton before it removes the
   * listener.
   */
  public View actionView;

  public WelcomeFragment_ViewBinding(WelcomeFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'pageIndicator'", RoundProgressIndicator.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    View view;
    // The uncast view is captured inside the same expression, so one object serves both as the
    // Button field and as the view that gets the listener.
    target.actionButton = Utils.castView(
        view = Utils.findRequiredView(source, R.id.action, "field 'actionButton' and method 'onGetStartedClicked'"), R.id.action, "field 'actionButton'", Button.class);
    actionView = view;
    // dispatches clicks to onGetStartedClicked
    view.setOnClickListener(new W1(9, target));
    target.intro = Utils.findRequiredViewAsType(source, R.id.intro_container, "field 'intro'", LinearLayout.class);
    target.progressContainer = Utils.findRequiredView(source, R.id.progress_container, "field 'progressContainer'");
    target.receipt0 = Utils.findRequiredView(source, R.id.img_receipt0, "field 'receipt0'");
    target.progress0 = Utils.findRequiredViewAsType(source, R.id.progress0, "field 'progress0'", RoundProgressIndicator.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", RoundProgressIndicator.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress2, "field 'progress2'", RoundProgressIndicator.class);
    // Uses the same three ids as progress0, progress1 and progress2, so the array holds those same
    // view objects in that order; changes made through either are visible through the other.
    target.indicators = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.progress0, "field 'indicators'", RoundProgressIndicator.class), Utils.findRequiredViewAsType(source, R.id.progress1, "field 'indicators'", RoundProgressIndicator.class), Utils.findRequiredViewAsType(source, R.id.progress2, "field 'indicators'", RoundProgressIndicator.class));
    // Each icon lookup is required, so the array has three entries whenever construction succeeds.
    target.icons = Utils.arrayFilteringNull(Utils.findRequiredView(source, R.id.icon0, "field 'icons'"), Utils.findRequiredView(source, R.id.icon1, "field 'icons'"), Utils.findRequiredView(source, R.id.icon2, "field 'icons'"));
  }

  @Override
  public final void unbind() {
    WelcomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pageIndicator = null;
    target.root = null;
    target.actionButton = null;
    target.intro = null;
    target.progressContainer = null;
    target.receipt0 = null;
    target.progress0 = null;
    target.progress1 = null;
    target.progress2 = null;
    target.indicators = null;
    target.icons = null;

    // Detaching the listener removes the W1 object built with the fragment from the button.
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
