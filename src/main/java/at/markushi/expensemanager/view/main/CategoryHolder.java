/*
 * Holds one category row with a checkbox, icon and name, and forwards a click anywhere on the row
 * to the filter screen. bind stores the category and fills the views. onClick later passes this
 * holder and that stored category to toggleCategory, so bind must have run before the row can be
 * clicked.
 */
package at.markushi.expensemanager.view.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.Category;
import at.markushi.expensemanager.view.main.history.HistoryFilterActivity;
import at.markushi.expensemanager.view.widget.CategoryIconView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.a2;

public class CategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * onClick casts this field to HistoryFilterActivity, and the constructor accepts only that
     * type, so the cast holds.
     */
    public final a2 callback;
    public Category category;

    @BindView(R.id.checkbox)
    public CheckBox checkBox;
    @BindView(R.id.letter)
    public CategoryIconView icon;
    @BindView(R.id.title)
    public TextView txtName;

    public CategoryHolder(HistoryFilterActivity callback, View itemView) {
        super(itemView);
        this.callback = callback;
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    public final void bind(Category category, boolean checked) {
        this.category = category;
        icon.set(category);
        txtName.setText(category.getName());
        checkBox.setChecked(checked);
    }

    @Override
    public final void onClick(View v) {
        Category category = this.category;
        ((HistoryFilterActivity) callback).toggleCategory(this, category);
    }

}
