/*
 * Binds LimitsFragment's today indicator and list view from the source by id.
 */
package at.markushi.expensemanager.fragments;

import at.markushi.expensemanager.R;

import butterknife.Views;

public class LimitsFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final at.markushi.expensemanager.fragments.LimitsFragment target, Object source) {
    target.todayIndicator = (at.markushi.expensemanager.ui.TodayIndicator) finder.findById(source, R.id.today);
    target.listView = (android.widget.ListView) finder.findById(source, R.id.listview);
  }
}
