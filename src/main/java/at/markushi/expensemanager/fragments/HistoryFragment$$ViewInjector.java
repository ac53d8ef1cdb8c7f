/*
 * Binds the two list views of a HistoryFragment from an inflated source by looking up
 * R.id.listview and R.id.list_timeframe through the Butter Knife finder.
 */
package at.markushi.expensemanager.fragments;

import android.widget.ListView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.ui.EdgeEffectExpandableListView;

import butterknife.Views;

public class HistoryFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final HistoryFragment target, Object source) {
    target.listView = (EdgeEffectExpandableListView) finder.findById(source, R.id.listview);
    target.timeFrameListView = (ListView) finder.findById(source, R.id.list_timeframe);
  }
}
