/*
 * Single-page pager for a category drill-down. The only page is a TransactionListFragment, built
 * from a query object filled with the host fragment's category and time span and opened for the
 * host's account.
 */
package com.google.android.gms;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import at.markushi.expensemanager.view.main.CategoryOverviewFragment;
import at.markushi.expensemanager.view.settings.TransactionListFragment;

/**
 * The pager of the category drill-down: page 0 lists the category's visible entries in the
 * fragment's time span.
 */
public final class c2 extends FragmentPagerAdapter {
    public final CategoryOverviewFragment fragment;

    public c2(CategoryOverviewFragment fragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Fragment getItem(int position) {
        // A new query and fragment are built on each call. FragmentPagerAdapter calls getItem only
        // when no fragment exists yet for the position, so later changes to the host's category or
        // span do not reach an already created page.
        so query = new so();
        query.AuX = Boolean.TRUE;
        query.aUX = 0;
        query.AUx = fragment.category;
        query.aUx = fragment.timeSpan;
        return TransactionListFragment.newInstance(fragment.accountId, null, query);
    }
}
