/*
 * Supplies a RecyclerView with one row per Category in the categories list, each row showing the
 * category's icon and name. The row whose category id equals selectedCategoryId is marked as
 * selected. onCreateViewHolder inflates a row and attaches a Z1 click listener built from the
 * holder and this adapter. onBindViewHolder fills the row and keeps selectedHolder pointing at the
 * holder that currently shows the selected category, or at null once that holder is recycled for a
 * different one.
 */
package at.markushi.expensemanager.view.main.transaction;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.Category;
import at.markushi.expensemanager.view.widget.CategoryIconView;

import butterknife.ButterKnife;

import com.google.android.gms.Z1;

import java.util.ArrayList;

public final class TransactionCategoryAdapter
        extends RecyclerView.Adapter {

    /**
     * Nothing in this adapter adds to the list, but getItemCount and onBindViewHolder read it
     * directly, so any change needs a RecyclerView notify call before the list redraws.
     */
    public final ArrayList categories = new ArrayList();
    public final TransactionFragment fragment;
    public CategoryHolder selectedHolder;
    public String selectedCategoryId;
    public final LayoutInflater inflater;

    public TransactionCategoryAdapter(FragmentActivity context,
            TransactionFragment fragment, String selectedCategoryId) {
        this.inflater = LayoutInflater.from(context);
        this.fragment = fragment;
        this.selectedCategoryId = selectedCategoryId;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View view =
                inflater.inflate(R.layout.list_item_category_select, parent,
                        false);
        CategoryHolder holder = new CategoryHolder(view);
        ButterKnife.bind(holder, view);
        view.setOnClickListener(new Z1(holder, this, 0));
        return holder;
    }

    @Override
    public final int getItemViewType(int position) {
        // Every row shares one view type, so any recycled holder can be rebound at any position.
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
            int position) {
        CategoryHolder holder = (CategoryHolder) viewHolder;
        // The comparison uses equals on the category id, so a null selectedCategoryId selects no
        // row, while a category with a null id would throw here.
        boolean selected =
                ((Category) categories.get(position)).getId().equals(
                        selectedCategoryId);
        // remember the holder that currently shows the selected category
        if (selected) {
            selectedHolder = holder;
        } else if (holder == selectedHolder) {
            // A recycled holder that last showed the selected category is now showing another one,
            // so it must stop being the selected holder.
            selectedHolder = null;
        }
        Category category = (Category) categories.get(position);
        holder.category = category;
        CategoryIconView iconView = holder.iconView;
        iconView.category = category;
        // The icon itself is always drawn unselected; the selection flag is passed to
        // holder.updateSelection afterwards instead.
        iconView.selected = false;
        iconView.updateIcon();
        holder.titleView.setText(category.getName());
        holder.updateSelection(selected, false);
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }
}
