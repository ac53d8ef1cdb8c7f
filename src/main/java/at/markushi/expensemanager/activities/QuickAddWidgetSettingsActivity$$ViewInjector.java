package at.markushi.expensemanager.activities;

import at.markushi.expensemanager.R;

import butterknife.Views;

// Generated code from Butter Knife. Do not modify!
public class QuickAddWidgetSettingsActivity$$ViewInjector {
  /**
   * Runs from Views.inject after setContentView, so R.id.listview must be in that layout.
   */
  public static void inject(Views.Finder finder, QuickAddWidgetSettingsActivity target, Object source) {
    target.listView = (android.widget.ListView) finder.findById(source, R.id.listview);
  }
}
