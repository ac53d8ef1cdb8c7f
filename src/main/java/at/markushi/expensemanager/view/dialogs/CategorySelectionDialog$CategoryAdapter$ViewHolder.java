/*
 * Holds the three child views of one category row, filled by ButterKnife binding so
 * CategoryAdapter can reuse them when a row is recycled.
 */
package at.markushi.expensemanager.view.dialogs;

import android.widget.CheckBox;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.widget.CategoryIconView;

import butterknife.BindView;

class CategorySelectionDialog$CategoryAdapter$ViewHolder {

    @BindView(R.id.checkbox)
    CheckBox checkbox;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.letter)
    CategoryIconView letter;

    public CategorySelectionDialog$CategoryAdapter$ViewHolder() {
    }

}
