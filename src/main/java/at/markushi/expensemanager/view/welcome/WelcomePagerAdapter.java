/*
 * Supplies pager pages from a list of WelcomeItem entries, creating each page's fragment from the
 * entry's class and handing it the entry as its "data" argument.
 */
package at.markushi.expensemanager.view.welcome;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public final class WelcomePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Must be set before the adapter is attached; getCount reads it, and a null list fails.
     */
    public ArrayList items;

    public WelcomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Fragment getItem(int position) {
        WelcomeItemFragment.WelcomeItem item = (WelcomeItemFragment.WelcomeItem) items.get(position);
        try {
            // Needs an accessible no-argument constructor; any exception in this block makes
            // getItem return null.
            Fragment fragment = (Fragment) item.clazz.newInstance();
            Bundle args = new Bundle();
            args.putParcelable("data", item);
            fragment.setArguments(args);
            return fragment;
        } catch (Exception ex) {
            return null;
        }
    }
}
