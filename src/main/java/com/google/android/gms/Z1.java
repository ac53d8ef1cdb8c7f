/*
 * Serves clicks on four kinds of RecyclerView rows with one listener class; the kind chosen at
 * construction decides which onClick branch runs and how the stored holder and target are cast, so
 * they must match that kind or a ClassCastException follows. Kind 0 toggles the transaction's
 * category or opens category management. Kind 1 opens the limit dialog with the row's id and
 * current amount. Kind 2 opens the category overview for the home screen's current time span with
 * a shared-element animation. Kind 3 pins statistics data. Any other kind does nothing.
 */
package com.google.android.gms;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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

public final class Z1 implements View.OnClickListener {
    /**
     * Branch selector read on each click.
     */
    public final int aUx;
    /**
     * Row view holder whose bound data drives the click.
     */
    public final Object auX;
    /**
     * Adapter or fragment that owns the row and receives the action.
     */
    public final Object AUx;

    /**
     * kind 0 to 3 select the adapter branches.
     */
    public Z1(RecyclerView.ViewHolder holder, Object target, int kind) {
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
                    // A holder with no bound category opens the categories screen instead of
                    // changing the selection.
                    if (category != null) {
                        TransactionFragment fragment = adapter.fragment;
                        if (category == null) {
                            fragment.getClass();
                        } else {
                            // Clicking the selected category again clears the selection
                            if (category.equals(fragment.selectedCategory)) {
                                fragment.selectedCategory = null;
                                TransactionCategoryAdapter categoryAdapter = fragment.categoryAdapter;
                                // The previously highlighted holder is cleared first so only one
                                // row shows as selected.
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
                                CategoryHolder previous = categoryAdapter.selectedHolder;
                                if (previous != null) {
                                    previous.updateSelection(false, true);
                                }
                                categoryAdapter.selectedHolder = holder;
                                holder.updateSelection(true, true);
                                // The adapter keeps both the holder and the id of the current
                                // selection.
                                categoryAdapter.selectedCategoryId = categoryId;
                            }
                            // Marks the edit as changed and pushes the resulting selection, which
                            // is null after a toggle-off, into the transaction.
                            fragment.changed = true;
                            fragment.transaction.setCategory(fragment.selectedCategory);
                        }
                    } else {
                        Fragment fragment = adapter.fragment;
                        fragment.getClass();
                        // Request code 2002 is what the fragment's onActivityResult will see when
                        // the categories screen returns.
                        fragment.startActivityForResult(new Intent(fragment.getActivity(), CategoriesActivity.class), 2002);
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
                    // A row without a limit passes 0, e.g. no limit gives value 0, while a limit
                    // of 500 gives 500.
                    long value = limit == null ? 0L : limit.getAmount().longValue();
                    lPT1 dialog = new lPT1();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putLong("value", value);
                    dialog.setArguments(bundle);
                    // Shown in the fragment's child manager under the tag "dialog-limit".
                    dialog.show(fragment.getChildFragmentManager(), "dialog-limit");
                    return;
                }
            case 2:
                {
                    Da adapter = (Da) target;
                    OverviewViewHolder holder = (OverviewViewHolder) source;
                    BaseEntity summary = holder.categorySummary;
                    HomeFragment fragment = adapter.aUX;
                    // The letter view is shared under the transition name "category_icon", which
                    // the opened activity has to use to animate it.
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(fragment.getActivity(),
                            Pair.create((View) holder.letterView, "category_icon"));
                    Intent intent = new Intent(fragment.getActivity(), CategoryOverviewActivity.class);
                    // Labels a copy of the fragment's current span with the cycle formatter's text
                    // so the next screen gets both range and label in one Parcelable.
                    String label = fragment.cycle.getFormatter().format(fragment.getActivity(), fragment.state.aUx);
                    LabeledTimeSpan span = new LabeledTimeSpan(fragment.state.aUx);
                    span.label = label;
                    intent.putExtra("timeSpan", (Parcelable) span);
                    intent.putExtra("accountId", summary.getAccountId());
                    intent.putExtra("categoryId", summary.getId());
                    fragment.getActivity().startActivity(intent, options.toBundle());
                    return;
                }
            case 3:
                {
                    StatisticsAdapter$ViewHolder holder = (StatisticsAdapter$ViewHolder) source;
                    TimeSpanData data = holder.timeSpan;
                    // Rows without time span data ignore the click.
                    if (data != null) {
                        ((StatisticsFragment) (Jm) target).showPin(data, holder);
                    }
                    return;
                }
        }
    }
}
