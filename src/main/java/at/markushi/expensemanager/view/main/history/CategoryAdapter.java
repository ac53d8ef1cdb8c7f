/*
 * Supplies the category rows of the history filter screen. Each row is inflated from the category
 * item layout and wrapped in a CategoryHolder tied to the activity. It is then bound with its
 * category and with whether the shared filter holds that category's id. The filter object is the
 * same one the activity edits, so a notifyDataSetChanged call after an edit redraws every checked
 * state.
 */
package at.markushi.expensemanager.view.main.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.Category;
import at.markushi.expensemanager.view.main.CategoryHolder;

import java.util.ArrayList;

public final class CategoryAdapter
        extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public final HistoryFilterActivity.Filter filter;
    public final HistoryFilterActivity activity;
    public final ArrayList<Category> categories;

    public CategoryAdapter(HistoryFilterActivity context, ArrayList<Category> categories, HistoryFilterActivity.Filter filter, HistoryFilterActivity activity) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.categories = categories;
        this.filter = filter;
        this.activity = activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching to the RecyclerView; the parent only
        // supplies layout params.
        View v = this.inflater.inflate(R.layout.list_item_category, parent, false);
        return new CategoryHolder(this.activity, v);
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryHolder categoryHolder = (CategoryHolder) holder;
        Category category = this.categories.get(position);
        // The checked state is looked up by id on every bind, so it follows edits from
        // toggleCategory or from the select-all row.
        categoryHolder.bind(category, this.filter.categories.contains(category.getId()));
    }
}
