/*
 * Feeds a home-screen RecyclerView from a SortedList of CategorySummary rows. Position 0 always
 * shows a header bound from the fragment's cycle, its state and the last HomeData; rows whose id
 * is "+" or "-" show a heading with a net amount; every other row shows a category label, an
 * amount and a progress bar. nul turns a HomeData into a new row list. It adds a placeholder entry
 * and then, depending on the fragment's state.auX, either adds income and expense headings or
 * drops entries with positive creditSum. It then reconciles the SortedList against that list
 * inside one batched update, so the changes reach the list's callback as one batch.
 */
package com.google.android.gms;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.CategorySummary;
import at.markushi.expensemanager.model.data.HomeData;
import at.markushi.expensemanager.view.main.HomeFragment;
import at.markushi.expensemanager.view.util.viewholder.HeadingViewHolder;
import at.markushi.expensemanager.view.util.viewholder.HomeHeaderViewHolder;
import at.markushi.expensemanager.view.util.viewholder.OverviewViewHolder;
import at.markushi.expensemanager.view.widget.CustomTypefaceSpan;

import java.util.ArrayList;
import java.util.List;

public final class Da extends RecyclerView.Adapter
{
    /**
     * Owning fragment; binding and nul read its state, cycle, accountId and strings.
     */
    public final HomeFragment aUX;
    public final LayoutInflater aUx;
    public final f2 auX;

    public final SortedList AUx;
    /**
     * Last HomeData passed to nul; only the header row binds it.
     */
    public HomeData AuX;

    public Da(HomeFragment fragment, Context context, HomeData HomeData)
    {
        this.aUX = fragment;
        aUx = LayoutInflater.from(context);

        // This callback is stored in the sorted list; nul batches its updates.
        auX = new f2(this);
        // sorted backing list of summaries, starting with room for 10 entries
        AUx = new SortedList(CategorySummary.class, auX, 10);

        // Called last because nul reads aUX and writes into AUx, so both must already be assigned.
        nul(HomeData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view, int viewType)
    {
        switch (viewType)
        {
            case 0:
                return new HomeHeaderViewHolder(aUx.inflate(R.layout.view_home_overview, view, false), this);
            case 1:
                return new HeadingViewHolder(aUx.inflate(R.layout.list_item_category_header, view, false));
            // Any unknown view type falls through to the overview holder, as in onBindViewHolder.
            default:
            case 2:
                return new OverviewViewHolder(aUx.inflate(R.layout.list_item_category_overview, view, false), this);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        int type = getItemViewType(position);

        // Fetched for every type, including position 0, where the header binding does not use it.
        CategorySummary summary = (CategorySummary) AUx.get(position);
        switch (type)
        {
            case 0:
                ((HomeHeaderViewHolder) holder).bindHeader(
                        aUX.getContext(),
                        aUX.cycle,
                        aUX.state,
                        AuX
                );
                break;
            case 1:
                HeadingViewHolder headingHolder = (HeadingViewHolder) holder;
                // Only the "-" heading shows its divider; for example creditSum 0 and debitSum
                // 4500 give cents of -4500.
                boolean special = "-".equals(summary.getId());
                headingHolder.amountFormatter.cents = summary.creditSum - summary.debitSum;
                headingHolder.txtLabel.setText(summary.getName());
                headingHolder.txtAmount.setText(headingHolder.amountFormatter
                        .format(true, true));
                headingHolder.divider.setVisibility(special ? View.VISIBLE : View.GONE);
                break;
            default:
            case 2:
                OverviewViewHolder categoryHolder = (OverviewViewHolder) holder;
                Ea state = aUX.state;
                long balance;
                // state.auX picks the amount: 0 shows debitSum, negated when state.AUx is set; 1
                // shows creditSum; any other value shows the net, e.g. creditSum 1000 and debitSum
                // 250 give 750.
                if (state.auX == 0)
                {
                    boolean negate = state.AUx;
                    balance = negate ? -summary.debitSum : summary.debitSum;
                }
                else if (state.auX == 1)
                {
                    balance = summary.creditSum;
                }
                else
                {
                    balance = summary.creditSum - summary.debitSum;
                }

                categoryHolder.amountFormatter.cents = balance;
                String labelText = summary.getName() + " " + categoryHolder.amountFormatter.format(true, true);

                SpannableString label = new SpannableString(labelText);
                // The span starts at the name's length, so it covers the space and the formatted
                // amount but not the name.
                label.setSpan(new CustomTypefaceSpan(Yo.aux(categoryHolder.label.getContext())), summary.getName().length(), labelText.length(), 0);
                categoryHolder.label.setText(label);

                categoryHolder.letterView.set(summary);

                categoryHolder.progress.setDrawEmpty(false);
                // The bar shows the larger of the two shares, floored at 0.01: shares of 0.003 and
                // 0 give 0.01.
                float maxShare = Math.max(0.01F, Math.max(summary.debitShare, summary.creditShare));
                // animate only when the holder is rebound to the same category
                if (categoryHolder.categorySummary != null &&
                        categoryHolder.categorySummary.equals(summary))
                    categoryHolder.progress.animateTo(maxShare, 720L);
                else
                    categoryHolder.progress.setProgress(maxShare);
                // Stored after the comparison above, so the next bind of this holder can tell
                // whether it shows the same category again.
                categoryHolder.categorySummary = summary;
                break;
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // Position 0 is always the header, whatever entry the sorted list holds there.
        if (position == 0)
            return 0;
        CategorySummary summary = (CategorySummary) AUx.get(position);
        if ("-".equals(summary.getId()))
            return 1;
        else if ("+".equals(summary.getId()))
            return 1;
        else
            return 2;
    }

    @Override
    public int getItemCount()
    {
        // Includes the placeholder entry that nul adds.
        return AUx.size();
    }

    public void nul(HomeData homeData)
    {
        this.AuX = homeData;

        List<CategorySummary> summaries = new ArrayList<>(homeData.categories.size() + 1);

        // placeholder entry occupying the header position
        CategorySummary spacerItem = new CategorySummary(2);
        spacerItem.setAccountId(aUX.accountId);
        spacerItem.setId("-1");
        spacerItem.setName("FAKE");
        spacerItem.creditSum = 0;
        // creditSum 0 keeps the placeholder through the creditSum > 0 filter below, and its
        // positive debitSum stops the backward scan at index 0 at the latest, so the insert index
        // never drops below 0.
        spacerItem.debitSum = Long.MAX_VALUE;
        summaries.add(spacerItem);
        summaries.addAll(homeData.categories);

        // Headings are built only in mode 2, and only when the HomeData has positive creditSum;
        // other modes instead drop every entry with positive creditSum.
        if (aUX.state.auX == 2)
        {
            if (homeData.creditSum > 0)
            {
                // The scan walks back past trailing entries with debitSum <= 0: for [placeholder,
                // A debit 500, B debit 0, C debit 0] it stops at A, index 1, and the income
                // heading is inserted there, before A.
                int i = summaries.size() - 1;
                while (i >= 0 && summaries.get(i).debitSum <= 0)
                    i--;
                CategorySummary incomes = new CategorySummary(1);
                incomes.setId("+");
                incomes.setName(aUX.getString(R.string.income));
                incomes.creditSum = homeData.creditSum;
                summaries.add(i, incomes);

                CategorySummary expenses = new CategorySummary(0);
                expenses.setId("-");
                expenses.setName(aUX.getString(R.string.expenses));
                expenses.debitSum = homeData.debitSum;
                // Added after the income heading so that the index found by the scan still refers
                // to the list it was computed on.
                summaries.add(1, expenses);
            }
        }
        else
        {
            // Walks backwards so that removing an entry does not shift the indices still to be
            // visited.
            for (int i = summaries.size() - 1; i >= 0; --i)
                if (summaries.get(i).creditSum > 0)
                    summaries.remove(i);
        }

        // replace the sorted list's content within one batched update
        SortedList sortedList = AUx;
        sortedList.beginBatchedUpdates();
        try
        {
            // collect entries that are no longer present
            List<CategorySummary> removed = new ArrayList<>(summaries.size());
            for (int i = 0; i < sortedList.size(); i++)
            {
                CategorySummary existing = (CategorySummary) sortedList.get(i);
                boolean found = false;
                for (CategorySummary candidate : summaries)
                {
                    if (candidate.equals(existing))
                    {
                        found = true;
                        break;
                    }
                }
                if (!found && existing != null)
                    removed.add(existing);
            }

            // Removal happens in a separate pass because removing inside the index loop above
            // would shift later entries and skip some of them.
            for (CategorySummary summary : removed)
            {
                // indexOf finds the entry through the list's callback rather than equals; -1 means
                // it was not found, and nothing is removed.
                int index = sortedList.indexOf(summary);
                if (index != -1)
                    sortedList.removeItemAt(index);
            }

            // update entries that are still present
            for (CategorySummary summary : summaries)
            {
                for (int i = 0; i < sortedList.size(); i++)
                {
                    if (((CategorySummary) sortedList.get(i)).equals(summary))
                    {
                        // Swapping in the new instance carries over changed sums; the list may
                        // move the entry if its sort position changed.
                        sortedList.updateItemAt(i, summary);
                        break;
                    }
                }
            }

            // add entries that are new
            for (CategorySummary summary : summaries)
            {
                boolean present = false;
                for (int i = 0; i < sortedList.size(); i++)
                {
                    if (summary.equals((CategorySummary) sortedList.get(i)))
                    {
                        present = true;
                        break;
                    }
                }
                // Entries matched by equals are skipped, so equal summaries are added at most once
                // per call.
                if (!present)
                    sortedList.add(summary);
            }
        }
        finally
        {
            // Closes the batch even when a step throws, so the list does not stay in batch mode
            // holding back its notifications.
            sortedList.endBatchedUpdates();
        }
    }
}
