/*
 * Binds the checkbox, icon and name views of a CategoryHolder by id, and clears them again on
 * unbind.
 */
package at.markushi.expensemanager.view.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.widget.CategoryIconView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CategoryHolder_ViewBinding implements Unbinder {
    public CategoryHolder target;

    public CategoryHolder_ViewBinding(CategoryHolder target, View source) {
        this.target = target;
        // Each lookup fails with an error naming the field if the id is missing or the view has
        // another type.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'",
                CheckBox.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.letter, "field 'icon'",
                CategoryIconView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.title, "field 'txtName'",
                TextView.class);
    }

    @Override
    public final void unbind() {
        CategoryHolder target = this.target;
        // target is cleared first, so a second unbind finds null and throws instead of clearing
        // the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.checkBox = null;
            target.icon = null;
            target.txtName = null;
        }
    }
}
