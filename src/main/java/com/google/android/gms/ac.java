package com.google.android.gms;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.main.HomeFragment;
import at.markushi.expensemanager.view.main.distribution.CategoryDistributionsFragment;
import at.markushi.expensemanager.view.main.history.HistoryFragment;
import at.markushi.expensemanager.view.main.limit.BudgetFragment;
import at.markushi.expensemanager.view.main.statistics.StatisticsFragment;

/**
 * The home screen's five tabs: labels, icons, and the fragment of each tab, once for the free
 * app and once when upgraded. History is tab 0 and the overview tab 2.
 */
public final class ac {
    /** Tab labels. */
    public static final int[] AuX = {
            R.string.tab_history, R.string.tab_statistics, R.string.tab_overview, R.string.tab_budget,
            R.string.tab_distribution
    };
    /** Tab icons. */
    public static final int[] aUX = {
            R.drawable.ic_tab_history, R.drawable.ic_tab_statistics, R.drawable.ic_tab_overview,
            R.drawable.ic_tab_budget, R.drawable.ic_tab_distribution
    };
    /** Tab fragments of the free app. */
    public static final Class[] con = {
            HistoryFragment.class, StatisticsFragment.class, HomeFragment.class, BudgetFragment.class,
            DistributionUpgradeFragment.class
    };
    /** Tab fragments when upgraded. */
    public static final Class[] AUX = {
            HistoryFragment.class, StatisticsFragment.class, HomeFragment.class, BudgetFragment.class,
            CategoryDistributionsFragment.class
    };

    private ac() {
    }
}
