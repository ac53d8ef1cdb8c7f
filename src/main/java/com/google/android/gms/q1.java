/*
 * RecyclerView adapter for the budget screen, fed from outside through its HomeData and Cycle
 * fields. It shows nothing until the data is set. Position 0 is then a cycle-range row, and each
 * later position shows one category summary with the limit found for that category's id. Limit
 * rows get their click listener when the holder is created.
 */
package com.google.android.gms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.CategorySummary;
import at.markushi.expensemanager.model.data.HomeData;
import at.markushi.expensemanager.util.cycle.Cycle;
import at.markushi.expensemanager.view.main.limit.BudgetFragment;
import at.markushi.expensemanager.view.util.viewholder.CycleRangeHolder;
import at.markushi.expensemanager.view.util.viewholder.LimitViewHolder;

import butterknife.ButterKnife;

/**
 * The budget list: row 0 shows the range of the current cycle, rows 1..n one category (or the
 * overall budget) each, with its limit. A tap on a category row opens the limit dialog.
 */
public final class q1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LayoutInflater inflater;
    public final BudgetFragment fragment;
    public HomeData AuX;
    public Cycle auX;

    public q1(Context context, BudgetFragment fragment) {
        this.inflater = LayoutInflater.from(context);
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // One extra item for the range row, so 3 categories give 4 items. Null data gives 0 items,
        // which hides the range row too.
        return AuX == null ? 0 : AuX.categories.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the range row and type 1 a limit row. onCreateViewHolder and onBindViewHolder
        // both rely on these values.
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.list_item_cycle_range, parent, false);
            CycleRangeHolder holder = new CycleRangeHolder(view);
            ButterKnife.bind(holder, view);
            return holder;
        }
        View view = inflater.inflate(R.layout.list_item_limit, parent, false);
        LimitViewHolder holder = new LimitViewHolder(view);
        ButterKnife.bind(holder, view);
        // The listener is attached when the holder is created, not on bind, so one listener serves
        // every position the holder is recycled to.
        view.setOnClickListener(new Z1(holder, fragment, 1));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            ((CycleRangeHolder) holder).bindCycle(auX);
            return;
        }
        // Shifted by one for the range row: position 1 shows category 0.
        CategorySummary summary = AuX.categories.get(position - 1);
        // Summaries without an id are looked up under the empty-string key.
        String key = summary.getId() == null ? "" : summary.getId();
        ((LimitViewHolder) holder).bind(summary, AuX.limits.get(key));
    }
}
