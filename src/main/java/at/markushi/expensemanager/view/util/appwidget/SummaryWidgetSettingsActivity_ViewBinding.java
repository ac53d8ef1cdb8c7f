/*
 * Binds SummaryWidgetSettingsActivity's checkbox and its two preview views from the source view,
 * and attaches the fab's click listener; unbind clears all of it again.
 */
package at.markushi.expensemanager.view.util.appwidget;

import android.view.View;
import android.widget.CheckBox;

import at.markushi.expensemanager.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.W1;

public class SummaryWidgetSettingsActivity_ViewBinding implements Unbinder {
  public SummaryWidgetSettingsActivity target;

  public View fabView;

  public SummaryWidgetSettingsActivity_ViewBinding(SummaryWidgetSettingsActivity target, View source) {
    this.target = target;

    target.useDarkTheme = Utils.findRequiredViewAsType(source, R.id.use_dark_theme, "field 'useDarkTheme'", CheckBox.class);
    target.darkWidget = Utils.findRequiredView(source, R.id.widget_dark, "field 'darkWidget'");
    target.lightWidget = Utils.findRequiredView(source, R.id.widget_light, "field 'lightWidget'");
    View view;
    // The fab view is kept in a field only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.fab, "method 'onFabClicked'");
    fabView = view;
    view.setOnClickListener(new W1(7, target));
  }

  @Override
  public void unbind() {
    SummaryWidgetSettingsActivity target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.useDarkTheme = null;
    target.darkWidget = null;
    target.lightWidget = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
