/*
 * Routes a debounced click to one handler method on a stored target, choosing the handler by an
 * integer id fixed at construction. Each id from 0 to 9 selects a different screen, dialog or
 * activity type, and any other id goes to a welcome view holder.
 */
package com.google.android.gms;

import android.view.View;

import at.markushi.expensemanager.view.dialogs.CategorySelectionDialog;
import at.markushi.expensemanager.view.main.CategoryOverviewFragment;
import at.markushi.expensemanager.view.main.HomeFragment;
import at.markushi.expensemanager.view.main.history.HistoryFilterActivity;
import at.markushi.expensemanager.view.main.statistics.StatisticsFragment;
import at.markushi.expensemanager.view.settings.CategoriesFragment;
import at.markushi.expensemanager.view.settings.SchedulesFragment;
import at.markushi.expensemanager.view.upgrade.UpgradeFragment;
import at.markushi.expensemanager.view.util.appwidget.SummaryWidgetSettingsActivity;
import at.markushi.expensemanager.view.util.viewholder.WelcomeViewHolder;
import at.markushi.expensemanager.view.welcome.WelcomeFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class W1 extends DebouncingOnClickListener
{
    public final int aUx;
    public final Object AUx;
    
    /**
     * The target must be of the type that this id selects in doClick; otherwise the cast there
     * throws ClassCastException on the first click.
     */
    public W1(final int id, final Object target) {
        this.aUx = id;
        this.AUx = target;
    }
    
    @Override
    public final void doClick(final View view) {
        // The clicked view is not consulted; only the stored id decides which method runs.
        switch (this.aUx) {
            case 9: {
                ((WelcomeFragment)this.AUx).onGetStartedClicked();
                break;
            }
            case 8: {
                ((UpgradeFragment)this.AUx).onUpgradeClicked();
                break;
            }
            case 7: {
                ((SummaryWidgetSettingsActivity)this.AUx).onFabClicked();
                break;
            }
            case 6: {
                ((StatisticsFragment)this.AUx).onFilterClicked();
                break;
            }
            case 5: {
                ((SchedulesFragment)this.AUx).onFabClicked();
                break;
            }
            case 4: {
                ((HomeFragment)this.AUx).onFabClicked();
                break;
            }
            case 3: {
                ((HistoryFilterActivity)this.AUx).onAllCategoriesClicked();
                break;
            }
            case 2: {
                ((CategorySelectionDialog)this.AUx).onSelectAllClicked();
                break;
            }
            case 1: {
                ((CategoryOverviewFragment)this.AUx).onBackClicked();
                break;
            }
            case 0: {
                ((CategoriesFragment)this.AUx).onFabClicked();
                break;
            }
            // Catches every id outside 0 to 9, including negative ones.
            default: {
                ((WelcomeViewHolder)this.AUx).onMoreInfoClicked();
                break;
            }
        }
    }
}
