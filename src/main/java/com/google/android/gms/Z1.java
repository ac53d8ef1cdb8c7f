package com.google.android.gms;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import at.markushi.expensemanager.model.data.BaseEntity;
import at.markushi.expensemanager.model.data.Category;
import at.markushi.expensemanager.model.data.Limit;
import at.markushi.expensemanager.model.data.TimeSpanData;
import at.markushi.expensemanager.util.cycle.LabeledTimeSpan;
import at.markushi.expensemanager.view.main.CategoryOverviewActivity;
import at.markushi.expensemanager.view.main.HomeFragment;
import at.markushi.expensemanager.view.main.limit.BudgetFragment;
import at.markushi.expensemanager.view.main.statistics.StatisticsFragment;
import at.markushi.expensemanager.view.main.transaction.CategoryHolder;
import at.markushi.expensemanager.view.main.transaction.TransactionCategoryAdapter;
import at.markushi.expensemanager.view.main.transaction.TransactionFragment;
import at.markushi.expensemanager.view.settings.CategoriesActivity;
import at.markushi.expensemanager.view.util.adapter.StatisticsAdapter$ViewHolder;
import at.markushi.expensemanager.view.util.viewholder.LimitViewHolder;
import at.markushi.expensemanager.view.util.viewholder.OverviewViewHolder;

/**
 * One click listener for several kinds of views. kind picks the branch in onClick and fixes how
 * holder and target are cast, so a mismatched pair fails with ClassCastException only when
 * clicked.
 */
public final class Z1 implements View.OnClickListener {
    public final int aUx;
    public final Object auX;
    public final Object AUx;

    /**
     * kind 0 to 3 select the adapter branches. Any other value falls through to the toolbar
     * branch.
     */
    public Z1(Pj holder, Object target, int kind) {
        aUx = kind;
        auX = holder;
        AUx = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.aUx;
        Object target = AUx;
        Object source = this.auX;
        switch (kind) {
            case 0:
                {
                    TransactionCategoryAdapter adapter = (TransactionCategoryAdapter) target;
                    CategoryHolder holder = (CategoryHolder) source;
                    Category category = holder.category;
                    // A holder without a category opens CategoriesActivity with request code 2002
                    // instead of selecting anything.
                    if (category != null) {
                        TransactionFragment fragment = adapter.fragment;
                        if (category == null) {
                            fragment.getClass();
                        } else {
                            // Clicking the selected category again clears the selection
                            if (category.equals(fragment.selectedCategory)) {
                                fragment.selectedCategory = null;
                                TransactionCategoryAdapter categoryAdapter = fragment.categoryAdapter;
                                CategoryHolder previous = categoryAdapter.selectedHolder;
                                if (previous != null) {
                                    previous.updateSelection(false, true);
                                }
                                categoryAdapter.selectedHolder = null;
                                categoryAdapter.selectedCategoryId = null;
                            } else {
                                fragment.selectedCategory = category;
                                TransactionCategoryAdapter categoryAdapter = fragment.categoryAdapter;
                                String categoryId = category.getId();
                                // The previous holder is cleared before the new one is marked, so
                                // at most one holder shows as selected.
                                CategoryHolder previous = categoryAdapter.selectedHolder;
                                if (previous != null) {
                                    previous.updateSelection(false, true);
                                }
                                categoryAdapter.selectedHolder = holder;
                                holder.updateSelection(true, true);
                                categoryAdapter.selectedCategoryId = categoryId;
                            }
                            // Marks the fragment as changed even when the selection was cleared.
                            // In that case the transaction gets a null category.
                            fragment.changed = true;
                            fragment.transaction.setCategory(fragment.selectedCategory);
                        }
                    } else {
                        Fragment fragment = adapter.fragment;
                        fragment.getClass();
                        fragment.startActivityForResult(new Intent(fragment.nul(), CategoriesActivity.class), 2002);
                    }
                    return;
                }
            case 1:
                {
                    Fragment fragment = (BudgetFragment) target;
                    LimitViewHolder holder = (LimitViewHolder) source;
                    BaseEntity summary = holder.categorySummary;
                    Limit limit = holder.limit;
                    fragment.getClass();
                    String id = summary.getId();
                    // A category without a limit opens the dialog with value 0.
                    long value = limit == null ? 0L : limit.getAmount().longValue();
                    lPT1 dialog = new lPT1();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putLong("value", value);
                    dialog.cOM2(bundle);
                    // Shown under the tag "dialog-limit" through the fragment's manager.
                    dialog.coM3(fragment.NUl(), "dialog-limit");
                    return;
                }
            case 2:
                {
                    Da adapter = (Da) target;
                    OverviewViewHolder holder = (OverviewViewHolder) source;
                    BaseEntity summary = holder.categorySummary;
                    HomeFragment fragment = adapter.aUX;
                    // The holder's letter view is the shared element, under the name
                    // "category_icon". The animation runs only because options.toBundle() is
                    // passed to startActivity below.
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(fragment.nul(),
                            Pair.create((new Hh[]{new Hh(holder.letterView)})[0].aux, "category_icon"));
                    Intent intent = new Intent(fragment.nul(), CategoryOverviewActivity.class);
                    // The label is formatted from the current cycle before the span is built, so
                    // the span carries the same text this screen formats.
                    String label = fragment.cycle.getFormatter().format(fragment.nul(), fragment.state.timeSpan);
                    LabeledTimeSpan span = new LabeledTimeSpan(fragment.state.timeSpan);
                    span.label = label;
                    intent.putExtra("timeSpan", (Parcelable) span);
                    intent.putExtra("accountId", summary.getAccountId());
                    intent.putExtra("categoryId", summary.getId());
                    fragment.nul().startActivity(intent, options.toBundle());
                    return;
                }
            case 3:
                {
                    StatisticsAdapter$ViewHolder holder = (StatisticsAdapter$ViewHolder) source;
                    TimeSpanData data = holder.timeSpan;
                    // Clicks on rows without time span data do nothing.
                    if (data != null) {
                        ((StatisticsFragment) (Jm) target).showPin(data, holder);
                    }
                    return;
                }
            default:
                {
                    io_2 toolbar = (io_2) source;
                    Window.Callback callback = toolbar.cOn;
                    // Forwards only when a callback is set and toolbar.COn is true. It always uses
                    // feature id 0 and the menu item built in the toolbar constructor.
                    if (callback != null && toolbar.COn) {
                        callback.onMenuItemSelected(0, (Com5) target);
                    }
                    return;
                }
        }
    }

    /**
     * Toolbar form. kind 4 routes clicks to the default branch, and the menu item is built once
     * from the toolbar's context and title, then reused on every click.
     */
    public Z1(io_2 toolbar) {
        aUx = 4;
        this.auX = toolbar;
        Context context = toolbar.aux.getContext();
        CharSequence title = toolbar.AUX;
        Com5 menuItem = new Com5();
        menuItem.auX = 4096;
        menuItem.aUX = 4096;
        menuItem.COn = null;
        menuItem.coN = null;
        menuItem.CoN = false;
        menuItem.cON = false;
        menuItem.CON = 16;
        menuItem.con = context;
        menuItem.aux = title;
        AUx = menuItem;
    }
}
