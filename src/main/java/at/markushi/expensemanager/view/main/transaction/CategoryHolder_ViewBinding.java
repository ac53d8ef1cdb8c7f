/*
 * Connects a CategoryHolder to its item views: the constructor looks up the icon and title by id
 * and stores them in the holder's fields, and unbind clears those fields again and may run only
 * once.
 */
package at.markushi.expensemanager.view.main.transaction;

import android.view.View;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.widget.CategoryIconView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CategoryHolder_ViewBinding implements Unbinder {
    public CategoryHolder holder;

    public CategoryHolder_ViewBinding(final CategoryHolder categoryHolder, final View view) {
        holder = categoryHolder;

        // Throws if no view with this id exists or it has another type, naming the field in the
        // message.
        categoryHolder.iconView = Utils.findRequiredViewAsType(view, R.id.icon, "field 'iconView'",
                CategoryIconView.class);
        categoryHolder.titleView = Utils.findRequiredViewAsType(view, R.id.title, "field " +
                "'titleView'", TextView.class);
    }

    @Override
    public final void unbind() {
        CategoryHolder categoryHolder = this.holder;
        // A second unbind finds holder null and fails instead of clearing twice.
        if (categoryHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        categoryHolder.iconView = null;
        categoryHolder.titleView = null;
    }
}
