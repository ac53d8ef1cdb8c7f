package at.markushi.expensemanager.view.main.transaction;

import at.markushi.expensemanager.model.data.CategoryListData;

import com.google.android.gms.cOm4;

import java.util.ArrayList;

public final class TransactionCategoryCallback implements cOm4 {

    public final TransactionFragment fragment;

    public TransactionCategoryCallback(final TransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void Aux(final Object list) {
        CategoryListData data = (CategoryListData) list;

        // selectedCategory is null when the map has no entry for the transaction's category id,
        // which skips the scroll step below.
        fragment.selectedCategory = data.categoryMap.get(fragment.transaction.getCategoryId());

        // Replace the adapter's categories and reset its selection
        CategoryAdapter adapter = fragment.categoryAdapter;
        // The selection is cleared together with the list, so no selection outlives the categories
        // it was made from.
        adapter.selection = null;
        ArrayList categories = adapter.categories;
        categories.clear();
        categories.addAll(data.categoryList);
        adapter.AUx();
        // Only an existing transaction with a matched category gets positioned. indexOf yields -1
        // if no list entry equals the mapped category.
        if (!fragment.transaction.isNew() && fragment.selectedCategory != null) {
            int selectedPosition = data.categoryList.indexOf(fragment.selectedCategory);
            fragment.categoryListView.COM3(selectedPosition);
        }
    }
}
