/*
 * Receives category list data as an RxJava Action1 and applies it to the transaction fragment: it
 * looks up the transaction's category, refills the adapter's list and redraws, and for a
 * transaction already saved it scrolls the list to that category.
 */
package at.markushi.expensemanager.view.main.transaction;

import at.markushi.expensemanager.model.data.CategoryListData;

import rx.functions.Action1;

import java.util.ArrayList;

public final class TransactionCategoryCallback implements Action1 {

    public final TransactionFragment fragment;

    public TransactionCategoryCallback(final TransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(final Object list) {
        // Fails with a ClassCastException if anything other than CategoryListData arrives.
        CategoryListData data = (CategoryListData) list;

        // Map lookup by the transaction's category id; a missing id leaves selectedCategory null.
        fragment.selectedCategory = data.categoryMap.get(fragment.transaction.getCategoryId());

        // Replace the adapter's categories and reset its selection
        TransactionCategoryAdapter adapter = fragment.categoryAdapter;
        adapter.selectedHolder = null;
        // The adapter's own list is cleared and refilled in place, so the adapter keeps the same
        // list object.
        ArrayList categories = adapter.categories;
        categories.clear();
        categories.addAll(data.categoryList);
        adapter.notifyDataSetChanged();
        // New transactions, or ones whose category was not found, keep the current scroll
        // position.
        if (!fragment.transaction.isNew() && fragment.selectedCategory != null) {
            int selectedPosition = data.categoryList.indexOf(fragment.selectedCategory);
            fragment.categoryListView.scrollToPosition(selectedPosition);
        }
    }
}
