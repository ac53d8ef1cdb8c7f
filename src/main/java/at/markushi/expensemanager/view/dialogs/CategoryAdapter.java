/*
 * Renders each Category as a row for CategorySelectionDialog and reuses row views through a
 * ViewHolder kept in the view tag. Every bind reads the dialog's mode and selectedIds, so the
 * dialog only has to change its set and call notifyDataSetChanged to refresh the checkboxes.
 */
package at.markushi.expensemanager.view.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentActivity;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.Category;

import butterknife.ButterKnife;

import java.util.ArrayList;

public final class CategoryAdapter extends ArrayAdapter<Category> {

    public final CategorySelectionDialog dialog;

    public CategoryAdapter(CategorySelectionDialog dialog, FragmentActivity context, ArrayList<Category> categories) {
        // Resource id 0 is passed because getView inflates its own row layout instead of using
        // ArrayAdapter's default text row.
        super(context, 0, categories);
        this.dialog = dialog;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Category category = getItem(position);
        CategorySelectionDialog$CategoryAdapter$ViewHolder holder;

        // A null convertView means no recycled row is available. Inflating with attachToRoot false
        // lets the ListView add the row itself. The tag keeps the bound holder, so later reuse
        // skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_category,
                    parent, false);
            holder = new CategorySelectionDialog$CategoryAdapter$ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (CategorySelectionDialog$CategoryAdapter$ViewHolder) convertView.getTag();
        }

        CategorySelectionDialog dialog = this.dialog;
        // single selection mode shows no checkboxes
        if (dialog.mode == 0) {
            holder.checkbox.setVisibility(View.GONE);
        } else {
            holder.checkbox.setVisibility(View.VISIBLE);
            // The checked state is recomputed from the dialog's set on every bind, because a
            // recycled row still carries the previous item's state.
            holder.checkbox.setChecked(dialog.selectedIds.contains(category.getId()));
        }

        holder.letter.set(category);
        holder.title.setText(category.getName());

        return convertView;
    }
}
