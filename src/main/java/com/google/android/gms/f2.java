package com.google.android.gms;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import at.markushi.expensemanager.model.data.CategorySummary;

/**
 * Order of the home list (Da): the larger debit sum first (the header placeholder, then the
 * expenses heading and the expense categories), then the larger credit sum (the income heading and
 * the income categories); on equal sums a heading (type 0 or 1) before a category (type 2).
 */
public final class f2 extends SortedListAdapterCallback<CategorySummary> {

    public f2(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public int compare(CategorySummary lhs, CategorySummary rhs) {
        int byDebit = Long.compare(rhs.debitSum, lhs.debitSum);
        int byCredit = Long.compare(rhs.creditSum, lhs.creditSum);
        return byDebit != 0 ? byDebit : byCredit != 0 ? byCredit : Integer.compare(lhs.type, rhs.type);
    }

    @Override
    public boolean areContentsTheSame(CategorySummary oldItem, CategorySummary newItem) {
        return oldItem.debitSum == newItem.debitSum && oldItem.creditSum == newItem.creditSum
                && oldItem.debitShare == newItem.debitShare && oldItem.creditShare == newItem.creditShare
                && String.valueOf(oldItem.getName()).equals(newItem.getName())
                && oldItem.getColor() == newItem.getColor() && oldItem.getEmblem() == newItem.getEmblem();
    }

    @Override
    public boolean areItemsTheSame(CategorySummary item1, CategorySummary item2) {
        return item1.equals(item2);
    }
}
