/*
 * Assigns the list view from an inflated layout to the package-visible field of a
 * TransactionListFragment.
 */
package at.markushi.expensemanager.fragments;

import android.widget.ListView;

import at.markushi.expensemanager.R;

import butterknife.Views;

public class TransactionListFragment$$ViewInjector {
    public static void inject(Views.Finder finder, final TransactionListFragment target, Object source) {
        target.listView = (ListView) finder.findById(source, R.id.listview);
    }
}
