/*
 * Fills a row ViewHolder's checkbox, title and icon fields from an inflated row and clears them
 * again on unbind. The binding keeps the holder as target until unbind, which can succeed only
 * once.
 */
package at.markushi.expensemanager.view.dialogs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.widget.CategoryIconView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CategorySelectionDialog$CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CategorySelectionDialog$CategoryAdapter$ViewHolder target;

    public CategorySelectionDialog$CategoryAdapter$ViewHolder_ViewBinding(CategorySelectionDialog$CategoryAdapter$ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the layout lacks the id or the
        // view has another type, so a layout change shows up at bind time rather than as a later
        // null.
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.letter = Utils.findRequiredViewAsType(source, R.id.letter, "field 'letter'", CategoryIconView.class);
    }

    @Override
    public final void unbind() {
        CategorySelectionDialog$CategoryAdapter$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkbox = null;
        target.title = null;
        target.letter = null;
    }
}
